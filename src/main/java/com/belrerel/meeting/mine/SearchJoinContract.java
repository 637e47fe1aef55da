/*
 * Declares the contract for the applicant search: the presenter takes an id and an order number,
 * and the view receives either success or failure.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;

import java.util.List;

public class SearchJoinContract {
    public interface  SearchJoinView extends IBaseView {


        void searchJoinListSuccess(BaseBean<List<Sao>> bean);

        void searchJoinListFailed(Object error);
    }

    public interface  SearchJoinPresenter{

        void   searchJoinList(String id,String orderNo);


    }
}
