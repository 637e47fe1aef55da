/*
 * Declares the contact-number save: the presenter's addConstructTel takes dwid and mobile, and the
 * view gets addConstructTelSuccess with a BaseBean<String> or addConstructTelFailed with an
 * untyped object.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;

/**
 * 会议联系电话
 */

public class MeetConstructTelContract {
    public interface MeetConstructView extends IBaseView {
        void addConstructTelSuccess(BaseBean<String> o);

        void addConstructTelFailed(Object o);
    }

    public interface MeetConstructPresenter {
        void addConstructTel(String dwid, String mobile);
    }

}
