/*
 * Extends IBaseView with three add/cancel pairs of callbacks, each taking a String message, and
 * one callback that receives a MainAttentionResponseBean.
 */
package com.belrerel.meeting.main.ui.site.detail.IView;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.MainAttentionResponseBean;

public interface MainDetailView extends IBaseView {

    void addCollection(String message);

    void cancelCollection(String message);

    void addGood(String message);

    void cancelGood(String message);

    void payAttention(String message);

    void cancelAttention(String message);

    void getMainDetailRecommandList(MainAttentionResponseBean bean);

}
