/*
 * Declares the contract for loading a drafts list by a String id. The view receives a BaseBean
 * holding a list of MeetResponse on success, or an untyped object on failure.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.responsebean.MeetResponse;

import java.util.List;

public class MyMeetingContract {

    public interface MeetpublishPresenter {
        void getDraftsList(String id);

    }

    public interface MeetpublishView extends IBaseView {
        void getDraftsListSuccess(BaseBean<List<MeetResponse>> bean);
        void getDraftsListFailed(Object errorMsg);

    }


}
