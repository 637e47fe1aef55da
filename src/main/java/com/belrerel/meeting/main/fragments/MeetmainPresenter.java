/*
 * Routes the meeting-main fragment's requests to a MeetmainModel and sends each answer back to the
 * fragment. A request method casts the model stored under "key", starts the call with an anonymous
 * callback and returns without waiting. When the model answers, the callback drops the result if
 * getView() is null or the bean is null; otherwise it calls the view's success or failure handler
 * for that request. Nothing is kept in fields, and a new model is built for each request.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.main.fragments.entity.HaveEnterMeet;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack;
import com.belrerel.meeting.mine.setting.EditUserinfoCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ties the presenter to MeetMainFragment, so every getView() call below returns that fragment
 * type.
 */
public class MeetmainPresenter extends BasePresenter<MeetMainFragment> implements MeetmainContract.MeetmainPresenter {
    /**
     * No caching: each call makes a new MeetmainModel, so two requests in a row use two separate
     * model objects.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MeetmainModel());
    }

    /**
     * Puts iModels[0] under "key" and ignores any further models; calling it with no models throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    //设置兴趣
    @Override
    public void setInterest( final String userId, String tag) {
        ((MeetmainModel) getIModelMap().get("key")).setInterest(userId, tag, new DraftCallBack<BaseBean<String>>() {
            // On success the bean is forwarded to setIntrestSuccess without the presenter reading
            // its contents.
            @Override
            public void onSuccess(BaseBean<String> data) {
                // A detached view (getView() returning null) causes the response to be discarded.
                if (getView() == null) {
                    return;
                }
                // A null bean is skipped without any fallback call, so the view never learns of
                // that response.
                if (data != null) {
                    getView().setIntrestSuccess(data);
                }
            }

            // On failure the same guards apply before setIntrestFailed receives the bean.
            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().setIntrestFailed(data);
                }
            }
        });
    }

    //查询兴趣
    @Override
    public void getInterest(String userId) {
        ((MeetmainModel) getIModelMap().get("key")).getInterest(userId, new DraftCallBack<BaseBean<List<String>>>() {
            // The bean wraps a list of strings; an empty list is non-null and so still reaches
            // getInterestSuccess.
            @Override
            public void onSuccess(BaseBean<List<String>> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().getInterestSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<List<String>> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().getInterestFailed(data);
                }
            }
        });
    }

    //查询州市区
    @Override
    public void getSiteRegionCode(Map<String, Object> params) {
        ((MeetmainModel) getIModelMap().get("key")).getSiteRegionCode(params, new DraftCallBack<BaseBean<List<LocationCodeBean>>>() {
            // The caller builds the params map; the presenter passes it along and returns
            // LocationCodeBean lists to the view.
            @Override
            public void onSuccess(BaseBean<List<LocationCodeBean>> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().getSiteRegionCodeSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<List<LocationCodeBean>> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().getSiteRegionCodeFailed(data);
                }
            }
        });
    }

    //个人信息update
    @Override
    public void editUserinfo(Map map) {
        ((MeetmainModel) getIModelMap().get("key")).editUserinfo(map, new EditUserinfoCallBack<BaseBean<String>>() {
            // Here the model gets an EditUserinfoCallBack and then getView(), taken at request
            // time and possibly null.
            @Override
            public void onSuccess(BaseBean<String> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().editUserinfoSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().editUserinfoFailed(data);
                }
            }
        },getView());
    }
    //我的会议
    @Override
    public void getMeetListAboutMe(Map<String, Object> params) {
        ((MeetmainModel) getIModelMap().get("key")).getMeetListAboutMe(params, new EditUserinfoCallBack<BaseBean<MeetingShowConditions>>() {
            // Also passes getView() after the callback; results arrive wrapped as
            // MeetingShowConditions beans.
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().getMeetListAboutMeSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().getMeetListAboutMetFailed(data);
                }
            }
        },getView());
    }

    //校验企业会议是否进入
    @Override
    public void findIsHaveEnterMeet(String meetId) {
        ((MeetmainModel) getIModelMap().get("key")).findIsHaveEnterMeet(meetId, new DraftCallBack<BaseBean<HaveEnterMeet>>() {
            // Looks up entry state for meetId and delivers a HaveEnterMeet bean, or
            // findIsHaveEnterMeetfiled on failure.
            @Override
            public void onSuccess(BaseBean<HaveEnterMeet> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().findIsHaveEnterMeetSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<HaveEnterMeet> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().findIsHaveEnterMeetfiled(data);
                }
            }
        });
    }
    //获取企业列表
    @Override
    public void meetingdetailsListEnterPage(String meetId, final int page, int row, int  lng,
                                            String lat) {
        ((MeetmainModel) getIModelMap().get("key")).meetingdetailsListEnterPage(meetId,page,row,lng,lat, new DraftCallBack<BaseBean<Enterpager>>() {
            // The fourth argument is the int named lng and the fifth the String named lat; with
            // meetId, page and row they go to the model unchanged in this order.
            @Override
            public void onSuccess(BaseBean<Enterpager> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().meetingdetailsListEnterPageSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<Enterpager> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().meetingdetailsListEnterPagefiled(data);
                }
            }
        });
    }

    //获取企业列表第二种
    @Override
    public void meetingdetailsListEnterPageTwo(String meetId, final int page, int row, int lng, String lat) {
        ((MeetmainModel) getIModelMap().get("key")).meetingdetailsListEnterPageTwo(meetId,page,row,lng,lat, new DraftCallBack<BaseBean<Enterpager>>() {
            // Same argument order as meetingdetailsListEnterPage, but answers through the
            // Two-suffixed view methods so the fragment can tell the two requests apart.
            @Override
            public void onSuccess(BaseBean<Enterpager> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().meetingdetailsListEnterPageTwoSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<Enterpager> data) {
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    getView().meetingdetailsListEnterPageTwofiled(data);
                }
            }
        });
    }

    /**
     * Deletion reports through CommonCallBack with early-return guards, the same effect as the
     * nested ifs elsewhere.
     */
    @Override
    public void deleteMeeting(String meetId) {
        ((MeetmainModel) getIModelMap().get("key")).deleteMeeting(meetId, new CommonCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> data) {
                {
                    // The inner braces form a plain nested block and change nothing about when
                    // deleteMeetingSuccess is called.
                    if (getView() == null) {
                        return;
                    }
                    if (data == null) {
                        return;
                    }
                    getView().deleteMeetingSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<Object> data) {
                if (getView() == null) {
                    return;
                }
                if (data == null) {
                    return;
                }
                getView().deleteMeetingFailed(data);
            }
        });
    }

    /**
     * Fetches a single meeting by mdMeetingId and passes the resulting
     * Enterpager.MeetingShowListEnterBean bean to the fragment.
     */
    @Override
    public void findRefreshMeetByMdIdMeetFragment(String mdMeetingId) {
        ((MeetmainModel) getIModelMap().get("key")).findRefreshMeetByMdIdMeetFragment(mdMeetingId, new CommonCallBack<BaseBean<Enterpager.MeetingShowListEnterBean>>() {
            @Override
            public void onSuccess(BaseBean<Enterpager.MeetingShowListEnterBean> data) {
                if (getView() == null) {
                    return;
                }
                if (data == null) {
                    return;
                }
                getView().findRefreshMeetByMdIdMeetFragmentSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<Enterpager.MeetingShowListEnterBean> data) {
                if (getView() == null) {
                    return;
                }
                if (data == null) {
                    return;
                }
                getView().findRefreshMeetByMdIdMeetFragmentFailed(data);
            }
        });
    }
}
