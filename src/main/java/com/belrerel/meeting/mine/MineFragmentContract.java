/*
 * Pairs the presenter and view interfaces for the mine screen: the presenter starts user info
 * fetch and edit requests, and the view receives the success or failure of each one.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

public class MineFragmentContract {

    public interface GetUserinfoPresenter{

        void getUserinfo(String userID);
        void editUserinfo(Map map);
    }

    public interface GetUserinfoView extends IBaseView {

        void getUserinfoSuccess(GetUserinfoResponse t);

        void getUserinfoFailed(Object t);

        void editUserinfoSuccess(BaseBean<String> t);

        void editUserinfoFailed(Object t);
    }

}
