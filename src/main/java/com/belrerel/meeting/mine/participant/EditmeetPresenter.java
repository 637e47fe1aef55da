/*
 * Connects EditMeetingFragment to EditmeetModel. Each public method takes the model from a
 * one-entry map under the key "key", starts the matching request, and sends success or failure to
 * a matching pair of view methods. Each callback branch first checks that the view is still
 * attached and the bean is non-null, so a response that arrives after the fragment is gone is
 * dropped. The presenter stores no request data itself.
 */
package com.belrerel.meeting.mine.participant;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;
import java.util.Map;

public class EditmeetPresenter extends BasePresenter<EditMeetingFragment> implements EditmeetContract.DraftPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new map and a new EditmeetModel on every call, and each request method calls
        // this, so each request runs on its own model instance.
        return loadIModel(new EditmeetModel());
    }


    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        HashMap<String, IModel> hashMap = new HashMap<>();
        // Only the first model is stored, under the fixed key "key" that every request method
        // looks up. With no arguments, models[0] throws ArrayIndexOutOfBoundsException, and any
        // extra models are ignored.
        hashMap.put("key", models[0]);
        return hashMap;
    }


    //会议详情页预览
    @Override
    public void getMeetShow(Map<String, Object> map) {
        ((EditmeetModel) getIModelMap().get("key")).getMeetShow(map, new MeetPublishCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> bean) {
                // getView() can be null once the fragment has detached; the bean check also keeps
                // null beans away from the view methods.
                if (getView() != null && bean != null) {
                    getView().getMeetShowSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> bean) {
                if (getView() != null && bean != null) {
                    getView().getShowFailed(bean);
                }
            }
        });
    }

    @Override
    public void openDrafts(String draftId) {
        ((EditmeetModel) getIModelMap().get("key")).openDraft(draftId, new DraftCallBack<BaseBean<MeetAllResponse>>() {
            @Override
            public void onSuccess(BaseBean<MeetAllResponse> bean) {
                if (getView() != null && bean != null) {
                    getView().openDraftsSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetAllResponse> bean) {
                if (getView() != null && bean != null) {
                    getView().openDraftsFailed(bean);
                }
            }
        });
    }

    @Override
    public void getMeetId(String meetingJson) {
        ((EditmeetModel) getIModelMap().get("key")).getMeetId(meetingJson, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (getView() != null && bean != null) {
                    getView().getMeetIdSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if (getView() != null && bean != null) {
                    getView().getMeetIdFailed(bean);
                }
            }
        });
    }

    //编辑里点第一步
    @Override
    public void publishFirstStep(Map<String, Object> map) {
        ((EditmeetModel) getIModelMap().get("key")).publishFirstStep(map, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (getView() != null && bean != null) {
                    getView().publishFirstStepSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if (getView() != null && bean != null) {
                    getView().publishFirstStepFailed(bean);
                }
            }
        });
    }

    @Override
    public void deleteCompanySetClassify(String companyId) {
        ((EditmeetModel) getIModelMap().get("key")).deleteCompanySetClassify(companyId, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (getView() != null && bean != null) {
                    getView().deleteCompanySetClassifySuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if (getView() != null && bean != null) {
                    getView().deleteCompanySetClassifyFailed(bean);
                }
            }
        });
    }
}
