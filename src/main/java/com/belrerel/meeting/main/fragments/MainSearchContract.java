/*
 * Pairs the two sides of the main search screen: the presenter takes a request map for
 * getMainSearchList, and the view receives either the parsed success bean or the failure object.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;

import java.util.Map;

public class MainSearchContract {

    public interface MainSearchView extends IBaseView {
        void getMainSearchListSuccess(BaseBean<MainAttentionResponseBean> bean);

        void getMainSearchListFailed(Object o);
    }

    public interface MainSearchPresenter {
        void getMainSearchList(Map<String, Object> map);
    }
}
