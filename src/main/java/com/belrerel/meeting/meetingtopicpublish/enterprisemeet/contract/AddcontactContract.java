/*
 * Groups two interfaces for a contact screen: a view, extending IBaseView, with success and
 * failure callbacks, and a presenter with two request methods.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.ContectPersonBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.PushserverContactEntity;

import java.util.List;

public class AddcontactContract {
    public interface AddcontactView extends IBaseView {

        /**
         * The success payload is untyped Object content, unlike getcontactSuccess, which carries a
         * list of ContectPersonBean.
         */
        void firmMeetingInviterSuccess(BaseBean<Object> baseBean);

        void firmMeetingInviterFailed(Object e);

        void getcontactSuccess(BaseBean<List<ContectPersonBean>> baseBean);

        void getcontactFailed(Object e);

    }

    public interface AddcontactPresenters {

        /**
         * Takes a whole list of PushserverContactEntity in one call rather than one contact at a
         * time.
         */
        void Addcontact(List<PushserverContactEntity> contact);

        void getcontact(String meetingId, String type);
    }
}
