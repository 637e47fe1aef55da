/*
 * Backs a person's home page with four requests: user info, follow, unfollow and profile details.
 * Each request takes a model from getIModelMap, calls the matching model method with a callback
 * and the current view, and sends the model's success or failure result to the matching view
 * method. getIModelMap builds a new single-entry map around a new PersonHomePageModel on each
 * call, so no two requests share a model instance. A result reaches the view only while a view is
 * attached and the payload is non-null; otherwise it is dropped without notice.
 */
package com.belrerel.meeting.main.activitys.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PersonDetail;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.HashMap;
import java.util.Map;

public class PersonHomePagePresenter extends BasePresenter<PersonHomePageActivity> implements PersonHomePageContract.MeetDetailPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Runs once per request, because every request method calls getIModelMap before it reaches
        // the model.
        return loadIModel(new PersonHomePageModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... args) {
        HashMap<String, IModel> modelHashMap = new HashMap<>();
        // Only the first argument is kept, under "key", the same key each request method reads
        // back and casts. With an empty argument list, args[0] throws
        // ArrayIndexOutOfBoundsException.
        modelHashMap.put("key", args[0]);
        return modelHashMap;
    }


    @Override
    public void getUserinfo(String userId) {
        ((PersonHomePageModel) getIModelMap().get("key")).getUserinfo(userId, new GetUserinfoCallBack<GetUserinfoResponse>() {
            @Override
            public void onSuccess(GetUserinfoResponse getUserinfoResponse) {
                // The view may detach while the request is in flight, so getView() is checked at
                // delivery time. A null response is skipped, so the view is never handed null.
                if (getView() != null && getUserinfoResponse != null)
                    getView().getUserinfoSuccess(getUserinfoResponse);
            }

            @Override
            public void onFailed(GetUserinfoResponse getUserinfoResponse) {
                // The failure path uses the same guards, so a failure with a null body never
                // reaches getUserinfoFailed.
                if (getView() != null && getUserinfoResponse != null)
                    getView().getUserinfoFailed(getUserinfoResponse);

            }
        }, getView());
    }


    @Override
    public void payAttention(Map<String, Object> payAttentionCmd) {
        ((PersonHomePageModel) getIModelMap().get("key")).payAttention(payAttentionCmd, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null)
                    getView().payAttentionSuccess(stringBaseBean);
            }

            @Override
            public void onFailed(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null)
                    getView().payAttentionFailed(stringBaseBean);

            }
        }, getView());
    }


    @Override
    public void cancelAttention(String id, String pageSize) {
        ((PersonHomePageModel) getIModelMap().get("key")).cacenPayAttention(id, pageSize, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null)
                    getView().cancelAttentionSuccess(stringBaseBean);
            }

            @Override
            public void onFailed(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null)
                    getView().cancelAttentionFailed(stringBaseBean);

            }
        }, getView());
    }


    @Override
    public void getInfo(Map<String, Object> getInfoCmd) {
        ((PersonHomePageModel) getIModelMap().get("key")).getInfo(getInfoCmd, new MeetPublishCallBack<BaseBean<PersonDetail>>() {
            @Override
            public void onSuccess(BaseBean<PersonDetail> stringBaseBean) {
                if (getView() != null && stringBaseBean != null)
                    getView().getInfoSuccess(stringBaseBean);
            }

            @Override
            public void onFailed(BaseBean<PersonDetail> stringBaseBean) {
                if (getView() != null && stringBaseBean != null)
                    getView().getInfoFailed(stringBaseBean);

            }
        }, getView());
    }
}
