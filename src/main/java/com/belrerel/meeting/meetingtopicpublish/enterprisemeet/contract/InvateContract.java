/*
 * Declares the largest contract in this package: a view interface of success and failure callbacks
 * and a presenter interface with eleven requests. They cover invitation base data, meeting groups
 * and their members, sending invitations, deleting inviters, a meeting show lookup, a QR code and
 * share data. Most requests take ids or lists of ids; sendInvitations and addGroupMembers take
 * entity objects, and addMeetingGroup and getMeetShow take maps.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.AddGroupMember;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.AddmeetingGroup;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterpriseShare;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.InvateBasedata;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invitation;

import java.util.List;
import java.util.Map;

public class InvateContract {
    public interface InvateView extends IBaseView {
        void getbaseDataSuccess(BaseBean<InvateBasedata> baseBean);
        void getbaseDataFailed(BaseBean<InvateBasedata> baseBean);

        /**
         * The callback type is the nested MemberListBean of InvateBasedata, so a change to that
         * nested class reaches this contract.
         */
        void addGroupMembersSuccess(BaseBean<List<InvateBasedata.GroupListBean.MemberListBean>> baseBean);
        void addGroupMembersFailed(BaseBean<List<InvateBasedata.GroupListBean.MemberListBean>> baseBean);
        void sendInvitationsSuccess(BaseBean<Object> baseBean);
        void sendInvitationsFailed(Object e);
        void addMeetingGroupSuccess(BaseBean<AddmeetingGroup> baseBean);
        void addMeetingGroupFailed(Object e);
        void deleteInviterByidSuccess(BaseBean<Object> baseBean);
        void deleteInviterByidFailed(Object e);
        void editgroupnameSuccess(BaseBean<Object> baseBean);
        void editgroupnameFailed(Object e);
        void removeGroupSuccess(BaseBean<Object> baseBean);
        void removeGroupFailed(Object e);
        void removeGroupMembersSuccess(BaseBean<Object> baseBean);
        void removeGroupMembersFailed(Object e);
        /**
         * The failure counterpart of getMeetShowSuccess is named getShowFailed, so search for that
         * name when tracing show lookups.
         */
        void getShowFailed(Object e);

        void getMeetShowSuccess(BaseBean<MeetingDetailsShow> baseBean);

        void getInvitationQRcodeSuccess(BaseBean<String> baseBean);

        void getInvitationQRcodeFailed(Object e);

        void enterpriseshareSuccess(BaseBean<EnterpriseShare> baseBean);

        void enterpriseshareFailed(Object e);
    }
    public interface InvatePresenters {
        void getbaseDataByUser(String userId,String groupId,String occupation);
        void addGroupMembers(AddGroupMember addGroupMember);
        void sendInvitations(Invitation invitation);
        void addMeetingGroup(Map<String, Object> asMap);
        void deleteInviterByid(List<String> mList);
        void editgroupname(String id, String name,String type);
        void removeGroup(List<String> groupList);
        /**
         * Takes a list of AddGroupMember, the same type addGroupMembers takes singly, so one call
         * can remove several members.
         */
        void removeGroupMembers(List<AddGroupMember> addGroupMemberList);
        void getMeetShow(Map<String, Object> asMap);

        void getInvitationQRcode(String md_id);

        void enterpriseshare(String md_id);
    }
}
