/*
 * Connects the new meeting-main fragment to its model for interests, region codes, user info,
 * meeting lists, enterprise lists, entry checks, deletion and single-meeting refresh. Each public
 * request method gets a model from getIModelMap, passes it the caller's arguments and an anonymous
 * callback, and returns at once. The result arrives later through onSuccess or onFailed. Each
 * callback checks that getView() still returns a fragment and that the response bean is non-null,
 * then hands the bean to the matching success or failure method on the view. The presenter keeps
 * no request state of its own between calls.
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
 * Binds the view type to MeetMainNewFragment, so getView() returns that fragment and its result
 * handlers can be called without a cast.
 */
public class MeetmainNewPresenter extends BasePresenter<MeetMainNewFragment> implements MeetmainNewContract.MeetmainNewPresenter {
    /**
     * Builds a new MeetmainNewModel and a new map on every call, so each request method below
     * works with its own model instance; nothing is cached in a field.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MeetmainNewModel());
    }

    /**
     * Stores only the first model, under the fixed key "key" that every request method reads back
     * with a cast; extra models are ignored, and an empty argument list throws
     * ArrayIndexOutOfBoundsException at iModels[0].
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
        ((MeetmainNewModel) getIModelMap().get("key")).setInterest(userId, tag, new DraftCallBack<BaseBean<String>>() {
            // Runs when the model reports the interest tag update succeeded; the bean goes to the
            // view as is, with no check of its code or payload here.
            @Override
            public void onSuccess(BaseBean<String> data) {
                // When getView() returns null, the response is dropped with no retry or queueing.
                if (getView() == null) {
                    return;
                }
                // A null bean leads to no view call at all, so the fragment gets neither a success
                // nor a failure notice for that request.
                if (data != null) {
                    getView().setIntrestSuccess(data);
                }
            }

            // Uses the same two guards as onSuccess, routing the bean to setIntrestFailed instead.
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
        ((MeetmainNewModel) getIModelMap().get("key")).getInterest(userId, new DraftCallBack<BaseBean<List<String>>>() {
            // Hands the view the bean wrapping the interest strings; an empty list still passes
            // the null check and is forwarded.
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
        ((MeetmainNewModel) getIModelMap().get("key")).getSiteRegionCode(params, new DraftCallBack<BaseBean<List<LocationCodeBean>>>() {
            // Forwards region codes as a list of LocationCodeBean; the params map is passed to the
            // model untouched, so its keys are set by the caller.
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
        ((MeetmainNewModel) getIModelMap().get("key")).editUserinfo(map, new EditUserinfoCallBack<BaseBean<String>>() {
            // Unlike the DraftCallBack requests, the user-info update takes an
            // EditUserinfoCallBack and, after it, the current view from getView(), read when the
            // request starts and possibly null.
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
        ((MeetmainNewModel) getIModelMap().get("key")).getMeetListAboutMe(params, new EditUserinfoCallBack<BaseBean<MeetingShowConditions>>() {
            // Follows the editUserinfo pattern, also handing getView() to the model; a
            // MeetingShowConditions bean reaches the view on success.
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
        ((MeetmainNewModel) getIModelMap().get("key")).findIsHaveEnterMeet(meetId, new DraftCallBack<BaseBean<HaveEnterMeet>>() {
            // Returns the HaveEnterMeet bean for the given meetId; on failure the bean goes to
            // findIsHaveEnterMeetfiled.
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
    public void meetingdetailsListEnterPage(String meetId, int page, int row, int  enterpriseType,
                                            String longitude_latitude) {
        ((MeetmainNewModel) getIModelMap().get("key")).meetingdetailsListEnterPage(meetId,page,row,enterpriseType,longitude_latitude, new DraftCallBack<BaseBean<Enterpager>>() {
            // meetId, page, row, enterpriseType and longitude_latitude reach the model unchanged
            // and in this order; the presenter does no paging arithmetic, so page and row are
            // exactly what the fragment supplies.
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
    public void meetingdetailsListEnterPageTwo(String meetId, int page, int row, int enterpriseType, String longitude_latitude) {
        ((MeetmainNewModel) getIModelMap().get("key")).meetingdetailsListEnterPageTwo(meetId,page,row,enterpriseType,longitude_latitude, new DraftCallBack<BaseBean<Enterpager>>() {
            // Takes the same arguments as meetingdetailsListEnterPage but reports through the
            // Two-suffixed view methods, so the fragment can tell which list request answered.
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
     * Deletion uses CommonCallBack, and its guards are written as early returns; the view still
     * hears nothing when getView() or the bean is null.
     */
    @Override
    public void deleteMeeting(String meetId) {
        ((MeetmainNewModel) getIModelMap().get("key")).deleteMeeting(meetId, new CommonCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> data) {
                {
                    // The extra braces only open a nested block; the checks act the same as in
                    // onFailed.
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
     * Asks the model for one meeting item by mdMeetingId and delivers it as an
     * Enterpager.MeetingShowListEnterBean bean to the view.
     */
    @Override
    public void findRefreshMeetByMdIdMeetFragment(String mdMeetingId) {
        ((MeetmainNewModel) getIModelMap().get("key")).findRefreshMeetByMdIdMeetFragment(mdMeetingId, new CommonCallBack<BaseBean<Enterpager.MeetingShowListEnterBean>>() {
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
