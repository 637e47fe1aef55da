/*
 * Declares view and presenter interfaces for a password change plus user-info edit and fetch: the
 * presenter takes a user id with old password and two new-password strings, an edit map, or a user
 * id, and the view gets one success and one Object-typed failure method for each.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ModifyPasswordResponse;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

public class ModifyPasswordContract {
    public interface ModifyPasswordView extends IBaseView {
        void modifyPasswordSuccess(ModifyPasswordResponse ModifyPasswordResponse);

        void modifyPasswordFailed(Object response);

        void editUserinfoSuccess(BaseBean<String> ModifyPasswordResponse);

        void editUserinfoFailed(Object response);

        void getUserinfoSuccess(GetUserinfoResponse response);

        void getUserinfoFailed(Object response);


    }

    public interface ModifyPasswordPresenter {
        void modifyPassword(String user_id,String oldPwd,String newPwd,String newPwd1);

        void editUserinfo(Map map);

        void getUserinfo(String userid);


    }
}
