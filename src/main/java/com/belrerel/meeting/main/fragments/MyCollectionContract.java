/*
 * Pairs the presenter call that requests the collection list with the two view callbacks it
 * reports to: one for success with the bean and one for failure.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CollectionBean;

import java.util.Map;

public class MyCollectionContract {
    public interface MyCollectionPresenter {
        void getMyCollectionList(Map<String, Object> map);
    }

    public interface MyCollectionView extends IBaseView{
        void getMyCollectionListSuccess(BaseBean<CollectionBean> bean);

        void getMyCollectionListFailed(Object object);
    }
}
