/*
 * Requests a list for an id and order number through getHttpService().searchApplyPeople. It then
 * routes each response body to a callback according to its response code.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.List;

public class SearchJoinModel extends BaseModel {

    public void   searchJoinList(String id,String orderNo,final GetUserinfoCallBack callBack){
        getHttpService().searchApplyPeople(id,orderNo)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<List<Sao>>>(CM_Application.getInstance()){

                    @Override
                    public void onNext(BaseBean<List<Sao>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // A body whose code is 200 goes to onSuccess. Any other code goes to
                        // onFailed with the same bean.
                        if (listBaseBean.getCode()==200){
                            callBack.onSuccess(listBaseBean);
                        }else{
                            callBack.onFailed(listBaseBean);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }

}
