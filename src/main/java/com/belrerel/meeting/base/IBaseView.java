/*
 * Contract a presenter uses to show or hide loading and report request errors.
 */
package com.belrerel.meeting.base;

public interface IBaseView {

    void showLoading(String loadingText);

    void showLoading();

    void hideLoading();

    /**
     * 显示错误提示信息
     */
    void errorTip(int requestCode, String message);
}
