/*
 * Declares the telephone screen's result methods and the presenter's five requests: sending a
 * code, binding a number with code, login way and openid, changing from an old to a new number
 * with a code, and checking the old number, or the new number with its code. The code request
 * reports a CodeResponse, the others report BaseBean<String>, and every failure method takes
 * Object.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.responsebean.CodeResponse;

public class BindOrModifyTelephoneContract {
    public interface BindOrModifyTelView extends IBaseView{
        void getInfoSuccess(CodeResponse response);
        void getInfoFailed(Object data);
        void bindTelSuccess(BaseBean<String> response);
        void bindTelFailed(Object data);
        void modifyTelSuccess(BaseBean<String> response);
        void modifyTelFailed(Object data);
        void checkOldTelSuccess(BaseBean<String> response);
        void checkOldTelFailed(Object data);
        void checkNewTelSuccess(BaseBean<String> response);
        void checkNewTelFailed(Object data);
    }
    public interface BindOrModifyTelPresenter{
        void getCode(String tel,String loginWay);
        void bindTel(String id,String tel,String code,String loginWay,String openid);
        void modifyTel(String id,String oldTel,String newTel,String code);
        void checkOldTel(String id,String tel);
        void checkNewTel(String id,String tel,String code);
    }
}
