/*
 * Pairs the presenter and view interfaces of the demo flow: the presenter takes two strings, and
 * the view receives success, failure or error.
 */
package com.belrerel.meeting.demomvp;

import com.belrerel.meeting.base.IBaseView;

public class DemoContract {

    /**
     * Presenter
     */

    public interface DemoPresenter {
        void getDemoInfo(String first, String second);
    }

    /**
     * View
     */
    public interface DemoView extends IBaseView {
        void getInfoSuccess(Object obj);

        void getInfoFailed(String errorMsg);

        void getInfoError(Object error);
    }
}
