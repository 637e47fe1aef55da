/*
 * Builds group event-notification content, mainly through create. create works out the display
 * names of the affected members, whether the current user is among them, and the display names of
 * up to 300 other existing members. For member-added events the existing-member set is first
 * widened with the new ids. Every constructor path ends in the private constructor, which fixes
 * the content type to event notification.
 */
package cn.zensaro.biz.conversation;

import cn.zensaro.biz.SdkConfig;
import cn.zensaro.biz.util.Callbacks;
import cn.zensaro.common.log.LogUtil;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.enums.ContentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupEventNotificationContent extends EventNotificationContent {
	private static final String LOG_TAG = "";
	private static final String STRINGS = "";
	
	private GroupEventNotificationContent(final long groupID, final long operator, final EventNotificationType type,
			final List<String> usernames, final List<String> userDisplayNames, final boolean isContainsMyself) {
		this.groupID = groupID;
		this.operator = operator;
		this.eventNotificationType = type;
		this.userNames = usernames;
		this.userDisplayNames = userDisplayNames;
		this.isContainsMyself = isContainsMyself;
		this.contentType = ContentType.eventNotification;
	}
	
	public GroupEventNotificationContent(final long groupID, final long operator, final EventNotificationType type,
			final List<String> usernames, final List<String> userDisplayNames, final boolean isContainsMyself, final List<String> otherMemberDisplayNames) {
		this(groupID, operator, type, usernames, userDisplayNames, isContainsMyself);
		this.otherMemberDisplayNames = otherMemberDisplayNames;
	}
	
	public GroupEventNotificationContent(final long groupID, final long operator, final EventNotificationType type,
			final boolean isContainsMyself, final String extra) {
		// Used for events described by an extra string rather than member lists, so all name lists
		// stay null.
		this(groupID, operator, type, (List<String>) null, null, isContainsMyself, null);
		this.extra = extra;
	}
	
	public static GroupEventNotificationContent create(final long groupID, final long operator, final EventNotificationType type, final List<Long> memberIds,
			final List<String> usernames, final Set<Long> allMemberIds) {
		// Returns null when either list is empty, so callers must handle a missing notification.
		if (memberIds.isEmpty() || usernames.isEmpty()) {
			LogUtil.info(LOG_TAG, STRINGS);
			return null;
		}
		
		Set<Long> oldMembers = allMemberIds;
		if (type == EventNotificationType.group_member_added) { // 加人通知时
			if (allMemberIds == null) {
				oldMembers = new HashSet<Long>(memberIds);
			} else {
				// Mutates the caller's set. For example, allMemberIds {1,2} with memberIds [3]
				// becomes {1,2,3} for the caller too.
				oldMembers.addAll(memberIds);
			}
		}
		
		final List<String> userDisplayNames = Callbacks.getMemberNames(groupID, memberIds);
		final boolean isContainsMyself = memberIds.contains(SdkConfig.getMyUid());
		List<String> otherMemberDisplayNames = null;
		// Stays null for non-added events when no member set is given, so otherMemberDisplayNames
		// is then null.
		if (oldMembers != null) {
			List<Long> oldMembersList;
			// Which 300 ids survive depends on the set's iteration order.
			if (oldMembers.size() > 300) { // 成员过多时只取前 300 个
				final Long[] tmp = new Long[oldMembers.size()];
				oldMembers.toArray(tmp);
				oldMembersList = new ArrayList<Long>(Arrays.asList(Arrays.copyOf(tmp, 300))); // Arrays.asList() 转换出来的类型没有 remove() 方法。
			} else {
				oldMembersList = new ArrayList<Long>(oldMembers);
			}
			
			// A long argument cannot narrow to remove(int), so it boxes and removes the operator's
			// id by value rather than by index.
			oldMembersList.remove(operator);
			oldMembersList.remove(SdkConfig.getMyUid());
			otherMemberDisplayNames = Callbacks.getMemberNames(groupID, oldMembersList);
		}
		
		return new GroupEventNotificationContent(groupID, operator, type, usernames, userDisplayNames, isContainsMyself, otherMemberDisplayNames);
	}
	
	public final void setCustom(String custom) {
		this.custom = custom;
	}
	
	@Override
	public List<String> getOtherMemberDisplayNames() {
		return this.otherMemberDisplayNames;
	}
	
	@Override
	public List<String> getUserDisplayNames() {
		return this.userDisplayNames;
	}
}
