/*
 * Wraps each invitation-related HTTP endpoint in a method that starts the request and reports the
 * decoded response to a callback. Each method takes the service from BaseModel, applies
 * CommonTransformer, and subscribes with an observer created with the application instance. In
 * onNext, a response whose code is 200 goes to onSuccess and any other code goes to onFailed; the
 * whole BaseBean is passed either way. For the CommonCallBack methods a transport error is only
 * logged, while getMeetShow passes it to DemoCallBack.onError and gives the view to its observer.
 * No state is kept between calls.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.AddGroupMember;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.AddmeetingGroup;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterpriseShare;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.InvateBasedata;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invitation;

import java.util.List;
import java.util.Map;

public class InvateModel extends BaseModel {
    /**
     * 获得邀请基础数据
     */
    public void getbaseData(String groupId, String meetingId, String type, final CommonCallBack callBack) {

        // The method returns once the subscription is made; the callback fires later, when the
        // observer receives the response.
        getHttpService().getbaseData(groupId,meetingId,type).compose(new CommonTransformer<BaseBean<InvateBasedata>>())
                .subscribe(new CommonObserver<BaseBean<InvateBasedata>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<InvateBasedata> kkWorldBaseBean) {
                // super.onNext runs first so the base observer's own handling comes before the
                // callback.
                super.onNext(kkWorldBaseBean);
                // Only code 200 counts as success. For example, a body with code 500 still arrives
                // through onNext and goes to onFailed, not to onError.
                if (kkWorldBaseBean.getCode() == 200) {
                    callBack.onSuccess(kkWorldBaseBean);
                } else {
                    callBack.onFailed(kkWorldBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // String.valueOf turns a null message into the text "null" instead of throwing.
                // Neither callback method is called on this path, so the caller receives no result
                // for the request.
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }

    /**
     * 新增分组
     */
    public void addmeetingroup(Map params,final CommonCallBack callBack) {

        // The raw Map is passed to the service as given, so its keys and values are not checked
        // here.
        getHttpService().addMeetingGroup(params).compose(new CommonTransformer<BaseBean<AddmeetingGroup>>())
                .subscribe(new CommonObserver<BaseBean<AddmeetingGroup>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<AddmeetingGroup> kkWorldBaseBean) {
                super.onNext(kkWorldBaseBean);
                if (kkWorldBaseBean.getCode() == 200) {
                    callBack.onSuccess(kkWorldBaseBean);
                } else {
                    callBack.onFailed(kkWorldBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }

    /**
     * 添加分组人员
     */
    public void addgroupMember(AddGroupMember params,final CommonCallBack callBack) {

        // On success the payload is the list of member beans, not a single object.
        getHttpService().addGroupMembers(params).compose(new CommonTransformer<BaseBean<List<InvateBasedata.GroupListBean.MemberListBean>>>())
                .subscribe(new CommonObserver<BaseBean<List<InvateBasedata.GroupListBean.MemberListBean>>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<List<InvateBasedata.GroupListBean.MemberListBean>> kkWorldBaseBean) {
                super.onNext(kkWorldBaseBean);
                if (kkWorldBaseBean.getCode() == 200) {
                    callBack.onSuccess(kkWorldBaseBean);
                } else {
                    callBack.onFailed(kkWorldBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }

    /**
     * 移除人员
     */
    public void removeGroupMembers(List<AddGroupMember> params,final CommonCallBack callBack) {

        // The payload is typed Object because only the response code decides success or failure.
        getHttpService().removeGroupMembers(params).compose(new CommonTransformer<BaseBean<Object>>())
                .subscribe(new CommonObserver<BaseBean<Object>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<Object> kkWorldBaseBean) {
                super.onNext(kkWorldBaseBean);
                if (kkWorldBaseBean.getCode() == 200) {
                    callBack.onSuccess(kkWorldBaseBean);
                } else {
                    callBack.onFailed(kkWorldBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }

    /**
     * 移除组
     */
    public void removeGroup(List<String> params,final CommonCallBack callBack) {

        // Each string in the list is passed to the service unchanged; an empty list is sent as is.
        getHttpService().removeGroup(params).compose(new CommonTransformer<BaseBean<Object>>())
                .subscribe(new CommonObserver<BaseBean<Object>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<Object> kkWorldBaseBean) {
                super.onNext(kkWorldBaseBean);
                if (kkWorldBaseBean.getCode() == 200) {
                    callBack.onSuccess(kkWorldBaseBean);
                } else {
                    callBack.onFailed(kkWorldBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }

    /**
     * 邀请
     */
    public void sendInvitations(Invitation params,final CommonCallBack callBack) {

        // The Invitation object is sent whole; its fields are not validated here.
        getHttpService().sendInvitations(params).compose(new CommonTransformer<BaseBean<Object>>())
                .subscribe(new CommonObserver<BaseBean<Object>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<Object> kkWorldBaseBean) {
                super.onNext(kkWorldBaseBean);
                if (kkWorldBaseBean.getCode() == 200) {
                    callBack.onSuccess(kkWorldBaseBean);
                } else {
                    callBack.onFailed(kkWorldBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }

    /**
     * 按id删除邀请人
     */
    public void deleteInviterByid(List<String> params,final CommonCallBack callBack) {

        // Same shape as removeGroup: a list of strings is sent as is and only the code matters.
        getHttpService().deleteInviterByid(params).compose(new CommonTransformer<BaseBean<Object>>())
                .subscribe(new CommonObserver<BaseBean<Object>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<Object> kkWorldBaseBean) {
                super.onNext(kkWorldBaseBean);
                if (kkWorldBaseBean.getCode() == 200) {
                    callBack.onSuccess(kkWorldBaseBean);
                } else {
                    callBack.onFailed(kkWorldBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }

    /**
     * 编辑分组名
     */
    public void editgroupname(String groupId, String groupName, String meetingId, final CommonCallBack callBack) {

        // All three values are forwarded as separate arguments in the order the service expects.
        getHttpService().editgroupname(groupId,groupName,meetingId).compose(new CommonTransformer<BaseBean<Object>>())
                .subscribe(new CommonObserver<BaseBean<Object>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<Object> kkWorldBaseBean) {
                super.onNext(kkWorldBaseBean);
                if (kkWorldBaseBean.getCode() == 200) {
                    callBack.onSuccess(kkWorldBaseBean);
                } else {
                    callBack.onFailed(kkWorldBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }

    public void enterpriseshare(String meetingId, final CommonCallBack callBack) {

        // The EnterpriseShare payload reaches the callback unchanged inside the BaseBean.
        getHttpService().enterpriseshare(meetingId).compose(new CommonTransformer<BaseBean<EnterpriseShare>>())
                .subscribe(new CommonObserver<BaseBean<EnterpriseShare>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<EnterpriseShare> kkWorldBaseBean) {
                super.onNext(kkWorldBaseBean);
                if (kkWorldBaseBean.getCode() == 200) {
                    callBack.onSuccess(kkWorldBaseBean);
                } else {
                    callBack.onFailed(kkWorldBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }

    public void getInvitationQRcode(String meetingId, final CommonCallBack callBack) {

        // The QR code arrives as a String payload; this method does not interpret its content.
        getHttpService().getInvitationQRcode(meetingId).compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<String> kkWorldBaseBean) {
                super.onNext(kkWorldBaseBean);
                if (kkWorldBaseBean.getCode() == 200) {
                    callBack.onSuccess(kkWorldBaseBean);
                } else {
                    callBack.onFailed(kkWorldBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }

    public void getMeetShow(Map<String, Object> map,  final DemoCallBack callBack,IBaseView view) {
        // Unlike the methods above, this one uses CommonObserver1 with the view passed in, and it
        // reports results through a DemoCallBack.
        getHttpService().getMeetDetailForShow(map).compose(new CommonTransformer<BaseBean<MeetingDetailsShow>>())
                .subscribe(new CommonObserver1<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance(),view) {
            @Override
            public void onNext(BaseBean<MeetingDetailsShow> kkWorldBaseBean) {
                super.onNext(kkWorldBaseBean);
                if (kkWorldBaseBean.getCode() == 200) {
                    callBack.onSuccess(kkWorldBaseBean);
                } else {
                    callBack.onFailed(kkWorldBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base observer's handling, the error goes to the callback so the
                // presenter can put the page into its error state.
                callBack.onError(e);

            }
        });

    }

}
