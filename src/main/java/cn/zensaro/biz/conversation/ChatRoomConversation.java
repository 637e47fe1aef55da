/*
 * Models a chat-room conversation that keeps no local message store. Incoming messages only
 * refresh the latest-message record in ConversationManager, and counts, unread state, drafts,
 * titles and deletion are logged no-ops returning fixed values. Every message mutator first passes
 * the logged-in check, then edits the in-memory ChatMessage directly. Because nothing else is
 * kept, receipt and read updates can only reach the message returned by getLatestMessage. Target
 * info is a placeholder built on first request and filled in asynchronously.
 */
package cn.zensaro.biz.conversation;

import cn.zensaro.biz.httptask.task.GetChatRoomInfoTask;
import cn.zensaro.biz.store.ConversationManager;
import cn.zensaro.biz.network.packet.receipt.ReceiptInfo;
import cn.zensaro.biz.util.Callbacks;
import cn.zensaro.common.async.AsyncResult;
import cn.zensaro.common.event.EventDispatcher;
import cn.zensaro.common.log.LogUtil;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChatRoomConversation extends Conversation2 {
	private static final String LOG_TAG = "";
	private static final String[] STRINGS = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	
	@Override
	protected final Message storeMessage(final ChatMessage message) {
		// Uses >= so a message with the same timestamp as the current latest still replaces it.
		// The message is returned unchanged because there is no store to assign it a new identity.
		if (message.getCreateTime() >= super.getLastMsgDate()) {
			ConversationManager.getInstance().updateLatestMessage(this.type, this.targetId, this.targetAppKey, message);
		}
		
		return message;
	}
	
	@Override
	protected final boolean deleteLocalMessage(final int msgId) {
		LogUtil.info(LOG_TAG, STRINGS[22]);
		return false;
	}

	@Override
	public Object getTargetInfo() {
		if (!Callbacks.checkLoggedInCallback(STRINGS[25], null)) {
			return null;
		}
		
		// targetId must parse as a long or this throws. The placeholder is returned right away so
		// callers never wait on the network.
		if (super.targetInfo == null) { // 先返回一个默认的聊天室信息，再尝试取得完整信息
			final ChatRoomInfo info = new ChatRoomInfo(Long.parseLong(super.targetId));
			// The name is copied only when the title differs from the room id, so an id-only title
			// does not become the room name.
			if (!super.targetId.equals(super.title)) {
				info.setName(super.title);
			}
			super.targetInfo = info;
			
			final GetChatRoomInfoTask getChatRoomInfoTask = new GetChatRoomInfoTask(Collections.singleton(Long.parseLong(super.targetId)), new RequestCallback() {
				private static final String LOG_MESSAGE = "";
				
				@Override
				public final void gotResult(final int status, final String desc, final Object result) {
					final List<ChatRoomInfo> chatRoomInfos = (List<ChatRoomInfo>) result;
					if (status == 0 && chatRoomInfos.size() > 0) {
						final ChatRoomInfo targetInfo = (ChatRoomInfo) ChatRoomConversation.super.targetInfo;
						// Updates the placeholder in place, so any caller already holding it sees
						// the new fields.
						targetInfo.updateFrom(chatRoomInfos.get(0));
						// Falls back to the room id when the server gives no name, so the title is
						// never set to null.
						ChatRoomConversation.super.title = (targetInfo.getName() == null ? ChatRoomConversation.super.targetId : targetInfo.getName());
						EventDispatcher.getInstance().dispatch(new ConversationRefreshEvent(ChatRoomConversation.this, ConversationRefreshEvent.Reason.CONVERSATION_INFO_UPDATED));
					} else {
						// Clearing the cached info makes the next getTargetInfo call build a new
						// placeholder and retry the request.
						ChatRoomConversation.super.targetInfo = null;
						LogUtil.warn(LOG_TAG, LOG_MESSAGE);
					}
				}
			}, false);
			getChatRoomInfoTask.execute();
		}
		
		return super.targetInfo;
	}

	@Override
	protected final String getStoredTitle() {
		return super.title;
	}

	@Override
	public final void setTitle(final String title) {
		LogUtil.info(LOG_TAG, STRINGS[8]);
	}

	@Override
	public final AsyncResult<Void> updateReceiptStatus(final Collection<ReceiptInfo> receiptStatus) {
		if (!Callbacks.checkLoggedInCallback(STRINGS[10], null)) {
			return null;
		}
		
		// getLatestMessage is re-read for each receipt. A receipt only applies if its server id
		// matches that latest message, and all other receipts are dropped.
		for (final ReceiptInfo r: receiptStatus) {
			final ChatMessage message = (ChatMessage) super.getLatestMessage();
			if (message != null && r.getServerMsgId() == message.getServerMessageId()) {
				message.setUnreceiptCnt(r.getUnreceiptCount());
				message.setUnreceiptMtime(r.getUnreceiptMtime());
			}
		}
		
		// Returns an already-completed result because the work is synchronous. It returns null
		// instead when the login check fails.
		return AsyncResult.of((Void) null);
	}

	@Override
	public final boolean updateUnreceiptCount(final Message msg, final int unreceiptCount, final long unreceiptCntMtime) {
		if (!Callbacks.checkLoggedInCallback(STRINGS[9], null)) {
			return false;
		}
		
		final ChatMessage message = (ChatMessage) msg;
		// Only strictly newer updates win. With a stored mtime of 100, an incoming 100 returns
		// false and 101 returns true, so late or replayed updates cannot overwrite newer counts.
		if (unreceiptCntMtime > message.getUnreceiptMtime()) {
			message.setUnreceiptCnt(unreceiptCount);
			message.setUnreceiptMtime(unreceiptCntMtime);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final boolean setMessageTime(final Message msg, final long time) {
		if (!Callbacks.checkLoggedInCallback(STRINGS[7], null)) {
			return false;
		}
		
		((ChatMessage) msg).setCreateTime(time);
		return true;
	}

	@Override
	public final boolean setMessageContent(final Message msg, final MessageContent content) {
		if (!Callbacks.checkLoggedInCallback(STRINGS[14], null)) {
			return false;
		}
		
		if (msg != null && content != null) {
			final ChatMessage message = (ChatMessage) msg;
			message.setContentType(content.getContentType());
			// The type name is the enum's toString, keeping both content-type fields consistent
			// with the new content.
			message.setContentTypeName(content.getContentType().toString());
			message.setContent(content);
			
			return true;
		} else {
			LogUtil.error(LOG_TAG, new StringBuilder(STRINGS[12]).append(msg).append(STRINGS[13]).append(content).toString());
			return false;
		}
	}
	
	@Override
	public boolean updateMessageExtra(final Message msg, final String key, final String value) {
		if (!Callbacks.checkLoggedInCallback(STRINGS[16], null)) {
			return false;
		}
		
		// Each extra overload requires the message to already carry content, since the extra is
		// written into that content object.
		if (msg != null && msg.getContent() != null && key != null && value != null) {
			final ChatMessage message = (ChatMessage) msg;
			message.getContent().setStringExtra(key, value);
			return true;
		} else {
			LogUtil.error(LOG_TAG, new StringBuilder(STRINGS[18]).append(msg).append(STRINGS[17]).append(key).append(STRINGS[15]).append(value).toString());
			return false;
		}
	}
	
	@Override
	public boolean updateMessageExtra(final Message msg, final String key, final Boolean value) {
		if (!Callbacks.checkLoggedInCallback(STRINGS[16], null)) {
			return false;
		}
		
		if (msg != null && msg.getContent() != null && key != null && value != null) {
			final ChatMessage message = (ChatMessage) msg;
			message.getContent().setBooleanExtra(key, value);
			return true;
		} else {
			LogUtil.error(LOG_TAG, new StringBuilder(STRINGS[18]).append(msg).append(STRINGS[17]).append(key).append(STRINGS[15]).append(value).toString());
			return false;
		}
	}
	
	@Override
	public boolean updateMessageExtra(final Message msg, final String key, final Number value) {
		if (!Callbacks.checkLoggedInCallback(STRINGS[16], null)) {
			return false;
		}
		
		if (msg != null && msg.getContent() != null && key != null && value != null) {
			final ChatMessage message = (ChatMessage) msg;
			message.getContent().setNumberExtra(key, value);
			return true;
		} else {
			LogUtil.error(LOG_TAG, new StringBuilder(STRINGS[18]).append(msg).append(STRINGS[17]).append(key).append(STRINGS[15]).append(value).toString());
			return false;
		}
	}

	/**
	 * Hands the whole map to the content, unlike the single-key overloads, which add one entry
	 * each.
	 */
	@Override
	public boolean updateMessageExtras(final Message msg, final Map<String, String> extras) {
		if (!Callbacks.checkLoggedInCallback(STRINGS[2], null)) {
			return false;
		}
		
		if (msg != null && msg.getContent() != null && extras != null) {
			final ChatMessage message = (ChatMessage) msg;
			message.getContent().setExtras(extras);
			return true;
		} else {
			LogUtil.error(LOG_TAG, new StringBuilder(STRINGS[1]).append(msg).append(STRINGS[0]).append(extras).toString());
			return false;
		}
	}

	@Override
	public final boolean setMessageStatus(final Message msg, final MessageStatus status) {
		if (!Callbacks.checkLoggedInCallback(STRINGS[21], null)) {
			return false;
		}
		
		if (msg != null && status != null) {
			((ChatMessage) msg).setStatus(status);
			
			return true;
		} else {
			LogUtil.error(LOG_TAG, new StringBuilder(STRINGS[19]).append(msg).append(STRINGS[20]).append(status).toString());
			return false;
		}
	}

	@Override
	public final boolean setServerMessageId(final Message msg, final Long serverMsgId) {
		if (!Callbacks.checkLoggedInCallback(STRINGS[28], null)) {
			return false;
		}
		
		// Only positive ids are accepted. For example, 0 or -5 is logged and rejected, leaving the
		// message's existing id unchanged.
		if (msg != null && 0L < serverMsgId) {
			((ChatMessage) msg).setServerMessageId(serverMsgId);
			return true;
		} else {
			LogUtil.error(LOG_TAG, new StringBuilder(STRINGS[19]).append(msg).append(STRINGS[29]).append(serverMsgId).toString());
			return false;
		}
	}

	@Override
	public final synchronized int getMessageCount() {
		LogUtil.info(LOG_TAG, STRINGS[3]);
		// Always reports zero because chat-room messages are not counted locally.
		return 0;
	}

	@Override
	public final AsyncResult<Long> getMessageCountRange(final long startTime, final long endTime) {
		LogUtil.info(LOG_TAG, STRINGS[6]);
		return AsyncResult.of(0L);
	}

	@Override
	public final void setDraft(final String draft) {
		LogUtil.info(LOG_TAG, STRINGS[11]);
	}

	@Override
	public final boolean markMessagesRead(final Collection<Long> serverMsgIds) {
		if (!Callbacks.checkLoggedInCallback(STRINGS[4], null)) {
			return false;
		}
		
		// Like receipts, only the latest message can be marked. Long.equals boxes the message's
		// id, so matching is by value.
		for (final Long serverMsgId: serverMsgIds) {
			final ChatMessage message = (ChatMessage) super.getLatestMessage();
			if (message != null && serverMsgId.equals(message.getServerMessageId())) {
				message.setHaveRead(1);
			}
		}

		return true;
	}

	@Override
	public int getUnReadMsgCnt() {
		LogUtil.info(LOG_TAG, STRINGS[5]);
		return 0;
	}

	@Override
	public synchronized boolean resetUnreadCount() {
		LogUtil.info(LOG_TAG, STRINGS[27]);
		return false;
	}

	@Override
	public synchronized boolean setUnReadMessageCnt(final int newUnreadCnt) {
		LogUtil.info(LOG_TAG, STRINGS[26]);
		return false;
	}

	@Override
	public void retractMessage(final Message msg, final BasicCallback callback) {
		LogUtil.info(LOG_TAG, STRINGS[23]);
		// Retraction is not performed. The callback always receives this fixed status code
		// instead.
		Callbacks.dispatchResult(callback, 871326, STRINGS[24]);
	}
}
