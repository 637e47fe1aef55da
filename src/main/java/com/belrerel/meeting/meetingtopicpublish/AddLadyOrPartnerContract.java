/*
 * Defines the requests the activity makes of its presenter and the callbacks it gets back: a
 * success and a failure method for listing, adding and deleting entries.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetingLadyOrPartnerResponse;

import java.util.List;
import java.util.Map;

public  class AddLadyOrPartnerContract {
    public interface AddLadyOrPartnerPresenter{

     /**
      * The map carries the user, page, type and meeting parameters.
      */
     void    getLadyOrPartnerList(Map<String,Object> map);

     void addLadyOrPartner(List<MeCompanyBean> bean);

     /**
      * Deletes one entry by its id.
      */
     void deleteLadyOrPartner(String id);
    }

    public interface  AddLadyOrPartnerView extends  IBaseView{
        void getLadyOrPartnertListSuccess(BaseBean<MeetingLadyOrPartnerResponse> bean);

        void getLadyOrPartnerListFailed(Object obj);

        void addLadyOrPartnerSuccess(Object obj);

        void addLadyOrPartnerFailed(Object obj);

        void deleteLadyOrPartnerSuccess(Object obj);

        void deleteLadyOrPartnerFailed(Object obj);
    }
}
