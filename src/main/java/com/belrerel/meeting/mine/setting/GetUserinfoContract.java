/*
 * Declares the view and presenter interfaces that pair up: each presenter request (fetch a user by
 * id, edit user fields from a map, get an upload config for a file name) is answered on the view
 * by one success or one failure method, failures typed as Object.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

public class GetUserinfoContract {
    public interface GetUserinfoView extends IBaseView {
        void getUserinfoSuccess(GetUserinfoResponse getUserinfoResponse);

        void getUserinfoFailed(Object response);

        void editUserinfoSuccess(BaseBean<String> baseBean);

        void editUserinfoFailed(Object response);

        void fileUploadGetConfigSuccess(AliConfig aliConfig);

        void fileUploadGetConfigFailed(Object response);


    }

    public interface GetUserinfoPresenter {
        void getUserinfo(String userid);

        void editUserinfo(Map map);

        void fileUploadGetConfig(String filename);

    }
}
