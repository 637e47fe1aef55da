/*
 * Bridges the draft view and DraftModel: each contract method sends one request and passes the
 * model's callbacks on to the matching DraftView callbacks. Each request uses a fresh DraftModel
 * obtained through getIModelMap. A result is dropped when the view is no longer attached or when
 * the body or throwable is null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.responsebean.MeetResponse;

import java.util.HashMap;
import java.util.List;

public class DraftPresenter extends BasePresenter<DraftActivity> implements DraftContract.DraftPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {return loadIModel(new DraftModel());}

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getDraftsList(String userId) {
        ((DraftModel) getIModelMap().get("key")).getDraftList(userId, new DraftCallBack<BaseBean<List<MeetResponse>>>() {
            @Override
            public void onSuccess(BaseBean<List<MeetResponse>> bean) {
                // getView() is checked in every callback because it may be null by the time the
                // response arrives.
                if (getView() != null && bean != null) {
                    getView().getDraftsListSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<List<MeetResponse>> bean) {
                if (getView() != null && bean != null) {
                    getView().getDraftsListFailed(bean);
                }
            }
        });
    }

    @Override
    public void deleteDraft(String id) {
        ((DraftModel) getIModelMap().get("key")).deleteDraft(id, new DemoCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().deleteDraftsSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().deleteDraftsFailed(baseBean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Transport errors get their own view callback here; the list and open requests
                // have no error path.
                if (getView() != null && throwable != null) {
                    getView().deleteDraftsError(throwable);
                }
            }
        });
    }

    @Override
    public void openDrafts(String id) {
        ((DraftModel) getIModelMap().get("key")).openDraft(id, new DraftCallBack<BaseBean<MeetAllResponse>>() {
            @Override
            public void onSuccess(BaseBean<MeetAllResponse> bean) {
                if (getView() != null && bean != null) {
                    getView().openDraftsSuccess(bean);
                }
            }

            // Non-200 bodies go to openDraftsFailed, which shows the message from the body.
            @Override
            public void onFailed(BaseBean<MeetAllResponse> bean) {
                if (getView() != null && bean != null) {
                    getView().openDraftsFailed(bean);
                }
            }
        });
    }
}
