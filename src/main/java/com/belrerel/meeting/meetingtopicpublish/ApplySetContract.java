/*
 * Declares the view callbacks for saving a meeting's registration settings, either success with
 * the server reply or failure, and the presenter call that starts the save.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.ApplySetBean;
import com.belrerel.meeting.bean.BaseBean;

public class ApplySetContract {
    public interface ApplySetView extends IBaseView {
        void applySetSuccess(BaseBean<String> baseBean);

        void applySetFailed(Object baseBean);
    }

    public interface ApplySetPresenter {
        //设置报名
        void applySet(ApplySetBean applySet);
    }
}
