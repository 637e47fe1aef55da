/*
 * Declares the fans list contract: the presenter requests fans with a parameter map, and the view
 * receives a BaseBean<MyFensList> on success or an Object on failure.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyFensList;

import java.util.Map;

public class MyFansContract {


    public interface GetFansListPresenter{

        void getFansList(Map<String, Object> map);

    }

    public interface GetFansListView extends IBaseView {

        void getFansListSuccess(BaseBean<MyFensList> t);

        void getFansListFailed(Object t);

    }
}
