/*
 * Pairs the presenter request that loads the main dialog list from a parameter map with the view
 * callbacks for success, which carry the response bean, and for failure.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;

import java.util.Map;

public class MainDialogContract {
    public interface MainDialogPresenter {
        void getMainDialogList(Map<String, Object> params);
    }

    public interface MainDialogView extends IBaseView {
        void getMainDialogListSuccess(BaseBean<MainAttentionResponseBean> baseBean);

        void getMainDialogListFailed(Object object);
    }
}
