/*
 * Requests one user's list over HTTP and hands the answer to the bound MainDialogFragment,
 * choosing the success or failure callback by the response code. The request goes straight to
 * BaseModel's shared HTTP service and does not pass through the model map, which only wraps a
 * BaseModel under "key".
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of MainDialogFragment: loads the dynamic list of one user (recommend/getDynamicById).
 */
public class MainDialogPresenter extends BasePresenter<MainDialogFragment> implements MainDialogContract.MainDialogPresenter {
    /**
     * Builds a new map around a fresh BaseModel on every call; nothing here caches it.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new BaseModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        // Only the first model is kept, under "key"; an empty argument list throws
        // ArrayIndexOutOfBoundsException at iModels[0].
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getMainDialogList(Map<String, Object> params) {
        BaseModel.getHttpService().getMainAttentionListById(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<MainAttentionResponseBean>>(CM_Application.getInstance(), getView()) {
                    @Override
                    public void onNext(BaseBean<MainAttentionResponseBean> bean) {
                        // The base observer sees the bean first; the view may have been detached
                        // by the time the response arrives, hence the null check that follows.
                        super.onNext(bean);
                        if (getView() == null || bean == null) {
                            return;
                        }
                        // Only code 200 counts as success; any other code, e.g. 401, goes to
                        // getMainDialogListFailed with the same bean.
                        if (bean.getCode() == 200) {
                            getView().getMainDialogListSuccess(bean);
                        } else {
                            getView().getMainDialogListFailed(bean);
                        }
                    }
                });
    }
}
