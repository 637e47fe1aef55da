/*
 * Declares the account screen's result methods and the presenter's three requests: binding through
 * a map of fields, unbinding by openid and login type, and loading user info by id. Only unbind
 * failure passes a typed BaseBean; the other failure methods take Object.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

public class BindAccountContract {
    public interface BindAccountView extends IBaseView{
        void bindAccountSuccess(BaseBean<String> response);
        void bindAccountFailed(Object data);
        void unbindAccountSuccess(BaseBean<String> response);
        void unbindAccountFailed(BaseBean<String> data);
        void getUserinfoSuccess(GetUserinfoResponse response);
        void getUserinfoFailed(Object data);
    }
    public interface BindAccountPresenter{
        void bindAccount(Map map);
        void unbindAccount(String openid,String loginType);
        void getUserinfo(String id);
    }
}
