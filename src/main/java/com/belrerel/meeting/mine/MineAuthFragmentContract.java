/*
 * Declares the view and presenter interfaces for a user-auth screen. It covers fetching and
 * editing user info, version info, an auth call by URL and a user-auth lookup by guid. Each view
 * method pairs with a presenter call: success methods take typed beans and failure methods take a
 * plain Object.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.Auth;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.BaseBeanData;
import com.belrerel.meeting.bean.VersionBean;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.List;
import java.util.Map;

public class MineAuthFragmentContract {


    public interface GetUserAuthView extends IBaseView {
        void getUserinfoSuccess(GetUserinfoResponse tModel);

        void getUserinfoFailed(Object tModel);

        void getVersionInfoSuccess(BaseBean<List<VersionBean>> tModel);

        void getVersionInfoFailed(Object tModel);

        void getAuthSuccess(BaseBean<Auth> tModel);

        void getAuthFailed(Object tModel);

        void editUserinfoSuccess(BaseBean<String> tModel);

        void editUserinfoFailed(Object tModel);

        /**
         * Only this result has no matching failure method in the view.
         */
        void findUserAuthInfoSuccess(BaseBeanData tModel);
    }

    public interface GetUserinfoPresenter {
        void getUserinfo(String guid);

        void getVersionInfo(String type);

        /**
         * Takes a raw Map, so the keys and value types it needs are not checked here.
         */
        void editUserinfo(Map data);

        /**
         * The int parameter is passed as naimeLength alongside the URL.
         */
        void getAuth(String url, int naimeLength);

        void findUserAuthInfo(String guid);
    }
}
