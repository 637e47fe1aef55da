/*
 * Connects the QuickinvateActivity screen to InvateModel. Each contract method fetches a model,
 * starts the matching request and sends the result to a paired Success or Failed method on the
 * view. The callbacks run after the request finishes, so each one checks that the view is still
 * attached and the response is non-null before passing it on; otherwise the result is dropped.
 * getMeetShow also drives the loading indicator and the page state: NORMAL on success, ERROR on
 * failure or transport error. The model map is rebuilt on every call, so no model state carries
 * over between requests.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.InvateContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.AddGroupMember;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.AddmeetingGroup;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterpriseShare;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.InvateBasedata;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invitation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvatePresenter extends BasePresenter<QuickinvateActivity> implements InvateContract.InvatePresenters {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call creates a new InvateModel, so every request gets its own model instance.
        return loadIModel(new InvateModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        // Only the first model is stored, under "key", the name every method uses to fetch it.
        // Calling with no models throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> imap = new HashMap<>();
        imap.put("key", iModels[0]);
        return imap;

    }

    @Override
    public void getbaseDataByUser(String groupId, String meetingId, String type) {
        // The cast works because getIModelMap always puts an InvateModel under "key".
        final InvateModel iModel = (InvateModel) getIModelMap().get("key");
        iModel.getbaseData(groupId, meetingId,type, new CommonCallBack<BaseBean<InvateBasedata>>() {
            @Override
            public void onSuccess(BaseBean<InvateBasedata> kkWorldBaseBean) {
                // getView() returns null if the view detached before the response arrived; in that
                // case the result is discarded silently.
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().getbaseDataSuccess(kkWorldBaseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<InvateBasedata> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    // The whole BaseBean is handed to Failed so the view can read the non-200 code
                    // and message.
                    getView().getbaseDataFailed(kkWorldBaseBean);
                }
            }
        });
    }

    @Override
    public void addMeetingGroup( Map<String, Object> params) {
        final InvateModel iModel = (InvateModel) getIModelMap().get("key");
        iModel.addmeetingroup(params, new CommonCallBack<BaseBean<AddmeetingGroup>>() {
            @Override
            public void onSuccess(BaseBean<AddmeetingGroup> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    // The same view-and-bean check as above applies to every Success and Failed
                    // method in this class.
                    getView().addMeetingGroupSuccess(kkWorldBaseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<AddmeetingGroup> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().addMeetingGroupFailed(kkWorldBaseBean);
                }
            }
        });
    }

    @Override
    public void addGroupMembers(AddGroupMember member) {
        final InvateModel iModel = (InvateModel) getIModelMap().get("key");
        iModel.addgroupMember(member, new CommonCallBack<BaseBean<List<InvateBasedata.GroupListBean.MemberListBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<InvateBasedata.GroupListBean.MemberListBean>> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    // The view receives the server's member list inside the bean.
                    getView().addGroupMembersSuccess(kkWorldBaseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<List<InvateBasedata.GroupListBean.MemberListBean>> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().addGroupMembersFailed(kkWorldBaseBean);
                }
            }
        });
    }

    @Override
    public void removeGroupMembers(List<AddGroupMember> member) {
        final InvateModel iModel = (InvateModel) getIModelMap().get("key");
        iModel.removeGroupMembers(member, new CommonCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    // Object payload: the view can only tell success from failure by which method
                    // is called.
                    getView().removeGroupMembersSuccess(kkWorldBaseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<Object> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().removeGroupMembersFailed(kkWorldBaseBean);
                }
            }
        });
    }

    @Override
    public void removeGroup(List<String> member) {
        final InvateModel iModel = (InvateModel) getIModelMap().get("key");
        iModel.removeGroup(member, new CommonCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    // Routing is the same as for member removal; only the view methods differ.
                    getView().removeGroupSuccess(kkWorldBaseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<Object> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().removeGroupFailed(kkWorldBaseBean);
                }
            }
        });
    }
    @Override
    public void sendInvitations(Invitation params) {
        final InvateModel iModel = (InvateModel) getIModelMap().get("key");
        iModel.sendInvitations(params, new CommonCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    // Only a response with code 200 reaches sendInvitationsSuccess; every other
                    // code goes to sendInvitationsFailed.
                    getView().sendInvitationsSuccess(kkWorldBaseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<Object> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().sendInvitationsFailed(kkWorldBaseBean);
                }
            }
        });
    }

    @Override
    public void deleteInviterByid(List<String> id) {
        final InvateModel iModel = (InvateModel) getIModelMap().get("key");
        iModel.deleteInviterByid(id, new CommonCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    // The list of strings given by the caller is forwarded to the model as is.
                    getView().deleteInviterByidSuccess(kkWorldBaseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<Object> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().deleteInviterByidFailed(kkWorldBaseBean);
                }
            }
        });
    }

    @Override
    public void editgroupname(String groupId,String groupName,String meetingId) {
        final InvateModel iModel = (InvateModel) getIModelMap().get("key");
        iModel.editgroupname(groupId,groupName,meetingId, new CommonCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    // The view is not told the new name; it must use the name it sent.
                    getView().editgroupnameSuccess(kkWorldBaseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<Object> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().editgroupnameFailed(kkWorldBaseBean);
                }
            }
        });
    }

    @Override
    public void enterpriseshare(String meetingId) {
        final InvateModel iModel = (InvateModel) getIModelMap().get("key");
        iModel.enterpriseshare(meetingId, new CommonCallBack<BaseBean<EnterpriseShare>>() {
            @Override
            public void onSuccess(BaseBean<EnterpriseShare> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    // The EnterpriseShare payload reaches the view unchanged.
                    getView().enterpriseshareSuccess(kkWorldBaseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<EnterpriseShare> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().enterpriseshareFailed(kkWorldBaseBean);
                }
            }
        });
    }
    @Override
    public void getMeetShow(Map<String, Object> map) {
        // Loading is shown before the request starts so it covers the whole round trip.
        getView().showLoading();
        final InvateModel iModel = (InvateModel) getIModelMap().get("key");
        iModel.getMeetShow(map, new DemoCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> kkWorldBaseBean) {

                // Loading is hidden before the bean is checked, so a null response still clears
                // the spinner.
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null) {
                    // The page state changes only when the bean is non-null; with a null bean,
                    // loading is hidden but the page state stays as it was.
                    if(kkWorldBaseBean!=null){
                        getView().getMeetShowSuccess(kkWorldBaseBean);
                        getView().changePageState(BaseActivity.PageState.NORMAL);
                    }
                }

            }

            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> kkWorldBaseBean) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null) {
                    if(kkWorldBaseBean!=null){
                        getView().getShowFailed(kkWorldBaseBean);
                        // A non-200 response sends the bean to getShowFailed and switches the page
                        // to ERROR.
                        getView().changePageState(BaseActivity.PageState.ERROR);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

                // On a transport error there is no response body to pass on, so only the page
                // state is set to ERROR.
                if (getView() != null) {
                        getView().changePageState(BaseActivity.PageState.ERROR);
                }
            }
        }, getView());
    }
    /**
     * 生成邀请二维码
     *
     * @param meetingId
     */
    @Override
    public void getInvitationQRcode(String meetingId) {
        // The QR code string is passed to the view inside the bean, which is not read here.
        final InvateModel iModel = (InvateModel) getIModelMap().get("key");
        iModel.getInvitationQRcode(meetingId, new CommonCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().getInvitationQRcodeSuccess(kkWorldBaseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<String> kkWorldBaseBean) {
                if (getView() != null && kkWorldBaseBean != null) {
                    getView().getInvitationQRcodeFailed(kkWorldBaseBean);
                }
            }
        });
    }
}
