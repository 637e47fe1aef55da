/*
 * Declares the profile-editing view's two result methods and the presenter's single request, which
 * takes a map of fields to update.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;

import java.util.Map;

public class EditUserinfoContract {
    public interface EditUserinfoView extends IBaseView{
        void editUserinfoSuccess(BaseBean<String> response);
        void editUserinfoFailed(Object data);
    }
    public interface EditUserinfoPresenter{
        void editUserinfo(Map map);
    }
}
