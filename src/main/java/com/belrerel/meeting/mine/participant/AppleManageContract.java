/*
 * Contract for participant management: the presenter's applyManage takes a map of request
 * parameters, and the view gets applyManageSuccess with a BaseBean<ApplyResponse> or
 * applyManageFailed with the error object.
 */
package com.belrerel.meeting.mine.participant;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.ApplyResponse;
import com.belrerel.meeting.bean.BaseBean;

import java.util.Map;

public class AppleManageContract {
    public interface ApplyManageView extends IBaseView {
        /**
         * 参会人管理
         */
        void applyManageFailed(Object t);

        void applyManageSuccess(BaseBean<ApplyResponse> info);
    }

    public interface ApplyManagePresenter {

        /**
         * 参会人管理
         */
        void applyManage(Map<String,Object> applyManage);


    }
}
