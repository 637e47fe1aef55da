/*
 * Presenter contract for attaching a view, detaching it and returning the current view.
 */
package com.belrerel.meeting.base;

public interface IPresenter<V extends IBaseView> {

    void attachView(V view);

    void detachView();

    V getView();
}
