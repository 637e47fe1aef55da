/*
 * Turns server message records into ChatMessage objects and attaches them to local conversations.
 * parseMessage is the shared step. It reads the JSON body into a ChatMessage, rejects records that
 * lack required fields or carry an unsupported version, fills in defaults and server-side values,
 * and sets direction and status. syncMessages parses a batch, counts unread items against one
 * conversation and hands the sorted list to that conversation. fromPacket and fromProto each parse
 * a single record and pass it through toMessage, which lets the matching conversation process it,
 * while getConversation obtains a conversation and refreshes its title from the message.
 */
package cn.zensaro.biz.message.convert;

import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.common.json.JsonUtils;
import cn.zensaro.common.log.Logger2;
import cn.zensaro.common.task.Continuation;
import cn.zensaro.common.task.Result;
import cn.zensaro.biz.SdkConfig;
import cn.zensaro.biz.conversation.Conversation2;
import cn.zensaro.biz.conversation.ChatMessage;
import cn.zensaro.biz.message.proto.MessageProto;
import cn.zensaro.biz.message.proto.PacketProto;
import cn.zensaro.biz.message.proto.ReceiptProto;
import cn.zensaro.biz.session.SessionRecordManager;
import cn.zensaro.biz.store.ConversationManager;
import cn.zensaro.biz.util.StringUtils;
import cn.zensaro.biz.util.MessageCreateTimeComparator;
import com.google.gson.JsonElement;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members and keeps no state besides the string table below.
 */
public final class MessageConverter {

    /**
     * Decoded text used by every log call and session-error record here; index 3 is passed as the
     * log tag in each log call.
     */
    private static final String[] STRINGS;

    // String table, each entry decoded at class load by XOR with a repeating five-value key
    static {
        // Sized for 23 entries; the highest index read below is 22.
        String[] table = new String[23];
        for (int index = 0; index < table.length; index++) {
            char[] chars = "".toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                // The mask cycles with the character position, so characters 0, 5 and 10 share one
                // mask value.
                switch (pos % 5) {
                    case 0:
                        mask = 96;
                        break;
                    case 1:
                        mask = 118;
                        break;
                    case 2:
                        mask = 71;
                        break;
                    case 3:
                        mask = 94;
                        break;
                    default:
                        mask = 22;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ mask);
            }
            // Interned so equal entries share one instance.
            table[index] = new String(chars).intern();
        }
        STRINGS = table;
    }

    /**
     * Parses a batch of server message items for one target and stores them through a single
     * conversation. Items that fail to parse are skipped. If none parse, or no conversation can be
     * obtained, the result succeeds with a null list. Otherwise the result carries the sorted list
     * when the conversation's sync reports true, and null when it reports false or nothing.
     */
    public static Result<List<ChatMessage>> syncMessages(long targetId, List<MessageProto.MessageItem> protoList, Map<Long, ReceiptProto.ReceiptInfo> protoRecvReceiptInfos, Collection<Long> readMsgIds, final Collection<Long> failedMsgIds) {
        final List<ChatMessage> messageList = new ArrayList<ChatMessage>();
        ChatMessage lastMsg = null;
        Conversation2 conversation = null;
        int unreadMsgCount = 0;
        // The account's own uid decides direction: items sent by this account are treated as
        // outgoing.
        long myUid = SdkConfig.getUid();
        for (MessageProto.MessageItem protoMsg : protoList) {
            // 可选参数
            final MessageSendingOptions options = new MessageSendingOptions();
            // Options are rebuilt for each item from its notification settings; the proto flag is
            // negated because it marks a notification as suppressed.
            options.setShowNotification(!protoMsg.getOptions().getNoNotification());
            options.setCustomNotificationEnabled(protoMsg.getContent().getNotification().getCustomEnabled());
            options.setNotificationTitle(protoMsg.getContent().getNotification().getTitle().toStringUtf8());
            options.setNotificationText(protoMsg.getContent().getNotification().getText().toStringUtf8());
            options.setNotificationAtPrefix(protoMsg.getContent().getNotification().getAtPrefix().toStringUtf8());
            String jsonString = null;
            MessageDirect direct = null;
            long createTime = 0;
            long serverMsgId = 0;
            int unreceiptCnt = 0;
            long unreceiptMtime = 0;
            // Receipt data is looked up only for outgoing items, keyed by server message id;
            // incoming items keep zero counts and a zero time.
            if (protoMsg.getFromUid() == myUid) {
                ReceiptProto.ReceiptInfo receiptInfo = protoRecvReceiptInfos.get(protoMsg.getMsgId());
                if (receiptInfo != null) {
                    unreceiptCnt = receiptInfo.getUnreceiptCount();
                    unreceiptMtime = receiptInfo.getUnreceiptMtime();
                    Logger2.d(STRINGS[3], STRINGS[22] + unreceiptCnt + STRINGS[20] + unreceiptMtime);
                }
                jsonString = protoMsg.getContent().getJson().toStringUtf8();
                direct = MessageDirect.send;
                createTime = protoMsg.getCreateTime();
                serverMsgId = protoMsg.getMsgId();
            } else {
                jsonString = protoMsg.getContent().getJson().toStringUtf8();
                direct = MessageDirect.receive;
                createTime = protoMsg.getCreateTime();
                serverMsgId = protoMsg.getMsgId();
            }
            // Passing true makes parse failures record a session error.
            ChatMessage msg = parseMessage(jsonString, direct, createTime, serverMsgId, unreceiptCnt, unreceiptMtime, options, true);
            if (msg == null) {
                continue;
            }
            messageList.add(msg);
            // The conversation is resolved once, from the first item that parses, and reused for
            // every later item in the batch.
            if (conversation == null) {
                conversation = getConversation(msg);
            }
            if (conversation != null) {
                // Counts a message as unread only if it is incoming, not custom, newer than the
                // conversation's last message date, and its id is absent from readMsgIds. For
                // example, lastMsgDate 900 and message time 1000 with an id not in readMsgIds adds
                // one.
                if (msg.getDirect() == MessageDirect.receive
                && ContentType.custom != msg.getContentType()
                && msg.getCreateTime() > conversation.getLastMsgDate()) {
                    final Long id = msg.getServerMessageId();
                    if (!readMsgIds.contains(id)) {
                        unreadMsgCount++;
                    }
                }
                msg.setTargetInfo(conversation.getTargetInfo());
            }
            // Keeps the newest message by create time; on a tie the one earlier in the input
            // stays.
            if (lastMsg == null || msg.getCreateTime() > lastMsg.getCreateTime()) {
                lastMsg = msg;
            }
        }
        if (messageList.isEmpty()) {
            Logger2.warn(STRINGS[3], STRINGS[21]);
            return Result.success(null);
        }
        if (conversation == null) {
            Logger2.warn(STRINGS[3], STRINGS[19]);
            return Result.success(null);
        }
        // Sorted by create time before the conversation receives it; lastMsg was found separately,
        // so it does not depend on this order.
        Collections.sort(messageList, new MessageCreateTimeComparator());
        return conversation.syncMessages(targetId, messageList, readMsgIds, failedMsgIds, lastMsg, unreadMsgCount).continueWith(new Continuation<Boolean, List<ChatMessage>>() {
            @Override
            public List<ChatMessage> then(Result<Boolean> result) throws Exception {
                // A null or false sync result maps to a null list rather than to a failed result.
                if (result.getResult() == null || !result.getResult()) {
                    return null;
                } else {
                    return messageList;
                }
            }
        });
    }

    /**
     * Builds a ChatMessage from its JSON body plus the server-supplied time, id and receipt
     * values. Returns null when the JSON does not parse, a required field is missing, the version
     * is not 1, or a group or chatroom target id is not numeric. The last three cases also record
     * a session error, each with its own code, when isReportSessionError is true.
     */
    public static ChatMessage parseMessage(String jsonString, MessageDirect direct, long createTime, long serverMsgId, int unreceiptCnt, long unreceiptMtime, MessageSendingOptions options, boolean isReportSessionError) {
        // 基本校验
        ChatMessage chatMessage = JsonUtils.fromJson(jsonString, ChatMessage.class);
        if (chatMessage == null) {
            Logger2.warn(STRINGS[3], STRINGS[13]);
            return null;
        }
        // 版本
        final int version = chatMessage.getVersion();
        final String targetId = chatMessage.getTargetID();
        final String fromId = chatMessage.getFromID();
        final String contentTypeName = chatMessage.getContentTypeName();
        final JsonElement contentJson = chatMessage.getContentJson();
        // Rejects a version of 0 or below, an empty target or sender id, and a missing content
        // type name or content body; the next check then requires the version to be exactly 1.
        if (version <= 0 || StringUtils.isEmpty((CharSequence) targetId) || StringUtils.isEmpty((CharSequence) fromId) || contentTypeName == null || contentJson == null) {
            String ret = STRINGS[11];
            Logger2.e(STRINGS[3], STRINGS[6] + ret + STRINGS[12] + version + STRINGS[9] + targetId + STRINGS[10] + fromId + STRINGS[15] + contentTypeName + STRINGS[8] + contentJson);
            if (isReportSessionError) {
                SessionRecordManager.getInstance().record(871314, ret, null);
            }
            return null;
        }
        if (1 != chatMessage.getVersion()) {
            String ret = STRINGS[7];
            Logger2.e(STRINGS[3], STRINGS[6] + ret + STRINGS[12] + chatMessage.getVersion());
            if (isReportSessionError) {
                SessionRecordManager.getInstance().record(871313, ret, null);
            }
            return null;
        }
        // Group and chatroom ids must parse as a long; the parsed value is discarded, so an id
        // such as "12a" rejects the message.
        if (ConversationType.group == chatMessage.getTargetType() || ConversationType.chatroom == chatMessage.getTargetType()) {
            try {
                Long.parseLong(targetId);
            } catch (NumberFormatException e) {
                String ret = STRINGS[2];
                Logger2.e(STRINGS[3], STRINGS[18]);
                if (isReportSessionError) {
                    SessionRecordManager.getInstance().record(871315, ret, null);
                }
                return null;
            }
        }
        // 高层修正错误
        final ConversationType conType = chatMessage.getTargetType();
        final String targetAppKey = chatMessage.getTargetAppKey();
        final String fromAppKey = chatMessage.getFromAppKey();
        if (conType == null) {
            Logger2.info(STRINGS[3], STRINGS[14]);
            chatMessage.setTargetType(ConversationType.single);
        }
        // Missing app keys default to JCoreInterface.getAppKey(); the target key is filled only
        // for single conversations, while the sender key is filled for every type.
        if (conType == ConversationType.single && StringUtils.isEmpty((CharSequence) targetAppKey)) {
            chatMessage.setTargetAppKey(JCoreInterface.getAppKey());
        }
        if (StringUtils.isEmpty((CharSequence) fromAppKey)) {
            Logger2.info(STRINGS[3], STRINGS[16]);
            chatMessage.setFromAppKey(JCoreInterface.getAppKey());
        }
        // 补填信息
        chatMessage.setCreateTime(createTime);
        chatMessage.setServerMessageId(serverMsgId);
        ContentType msgType;
        try {
            // An unknown type name falls back to ContentType.unknown and keeps the raw JSON on the
            // message, while the original name is still stored below.
            msgType = ContentType.valueOf(contentTypeName);
        } catch (IllegalArgumentException e) {
            Logger2.warn(STRINGS[3], STRINGS[17]);
            msgType = ContentType.unknown;
            chatMessage.rawJson = jsonString;
        }
        chatMessage.setContentType(msgType);
        chatMessage.setContentTypeName(contentTypeName);
        // The content body is decoded with the resolved type, so an unrecognised name is decoded
        // as unknown content.
        MessageContent content = MessageContent.fromJson(contentJson, msgType);
        chatMessage.setContent(content);
        chatMessage.setDirect(direct);
        chatMessage.setSendingOptions(options);
        // 补重新设置某些值
        if (direct == MessageDirect.send) {
            chatMessage.setStatus(MessageStatus.send_success);
            chatMessage.setUnreceiptCnt(unreceiptCnt);
            chatMessage.setUnreceiptMtime(0L == unreceiptMtime ? createTime : unreceiptMtime);
        } else {
            // For incoming single chats the sender becomes the target, so the conversation is
            // keyed by the other party rather than by this account.
            if (conType == ConversationType.single) {
                chatMessage.setTargetAppKey(chatMessage.getFromAppKey());
                chatMessage.setTargetID(chatMessage.getFromID());
                chatMessage.setTargetName(chatMessage.getFromName());
            }
            // Content that needs an automatic download starts as receive_fail; other received
            // content, including null content, is receive_success.
            chatMessage.setStatus(chatMessage.getContent() != null && chatMessage.getContent().needAutoDownloadWhenRecv()?
                MessageStatus.receive_fail : MessageStatus.receive_success);
        }
        return chatMessage;
    }

    /**
     * Hands a parsed message to its conversation for processing. It uses the same unread rule as
     * syncMessages, without the readMsgIds check. Returns null for null input, when no
     * conversation is found, or when processMessage returns null.
     */
    private static Message toMessage(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return null;
        }
        Conversation2 conversation = getConversation(chatMessage);
        if (conversation == null) {
            Logger2.warn(STRINGS[3], STRINGS[19]);
            return null;
        }
        boolean isUnreadMsg = chatMessage.getDirect() == MessageDirect.receive
                && chatMessage.getContentType() != ContentType.custom
                && chatMessage.getCreateTime() > conversation.getLastMsgDate();
        ChatMessage msg = conversation.processMessage(chatMessage, isUnreadMsg);
        if (msg != null) {
            msg.setTargetInfo(conversation.getTargetInfo());
        }
        return msg;
    }

    /**
     * Converts one realtime packet into a stored Message. A null packet, empty JSON, or any
     * exception while parsing returns null and records the same session error code. The packet
     * create time is passed both as the create time and as the unreceipt time, offlineCnt is
     * passed as the unreceipt count, and no sending options are given.
     */
    public static Message fromPacket(PacketProto.MessagePacket messagePacket, int offlineCnt) {
        if (messagePacket != null) {
            boolean isSend = (messagePacket.getFromUid() == SdkConfig.getUid());
            MessageDirect direct = isSend ? MessageDirect.send : MessageDirect.receive;
            String json = messagePacket.getJson().toStringUtf8();
            if (!TextUtils.isEmpty(json)) {
                try {
                    Logger2.d(STRINGS[3], STRINGS[5] + json);
                    Message result = toMessage(MessageConverter.parseMessage(json, direct, messagePacket.getCreateTime(), messagePacket.getMsgId(), offlineCnt, messagePacket.getCreateTime(), null, true));
                    Logger2.d(STRINGS[3], STRINGS[0] + result);
                    return result;
                } catch (Exception e) {
                    Logger2.error(STRINGS[3], STRINGS[4] + e.getMessage(), e);
                    SessionRecordManager.getInstance().record(871315, STRINGS[2], null);
                }
            } else {
                Logger2.e(STRINGS[3], STRINGS[1]);
                SessionRecordManager.getInstance().record(871315, STRINGS[2], null);
            }
        } else {
            Logger2.e(STRINGS[3], STRINGS[1]);
            SessionRecordManager.getInstance().record(871315, STRINGS[2], null);
        }
        return null;
    }

    /**
     * Follows the same flow as fromPacket for a message item, except that sending options are
     * rebuilt from the item's notification settings as in syncMessages.
     */
    public static Message fromProto(MessageProto.MessageItem message, int offlineCnt) {
        if (message != null) {
            boolean isSend = (message.getFromUid() == SdkConfig.getUid());
            MessageDirect direct = isSend ? MessageDirect.send : MessageDirect.receive;
            String json = message.getContent().getJson().toStringUtf8();
            if (!TextUtils.isEmpty(json)) {
                try {
                    Logger2.d(STRINGS[3], STRINGS[5] + json);
                    // 可选参数
                    final MessageSendingOptions options = new MessageSendingOptions();
                    options.setShowNotification(!message.getOptions().getNoNotification());
                    options.setCustomNotificationEnabled(message.getContent().getNotification().getCustomEnabled());
                    options.setNotificationTitle(message.getContent().getNotification().getTitle().toStringUtf8());
                    options.setNotificationText(message.getContent().getNotification().getText().toStringUtf8());
                    options.setNotificationAtPrefix(message.getContent().getNotification().getAtPrefix().toStringUtf8());
                    Message result = toMessage(MessageConverter.parseMessage(json, direct, message.getCreateTime(), message.getMsgId(), offlineCnt, message.getCreateTime(), options, true));
                    Logger2.d(STRINGS[3], STRINGS[0] + result);
                    return result;
                } catch (Exception e) {
                    Logger2.error(STRINGS[3], STRINGS[4] + e.getMessage(), e);
                    SessionRecordManager.getInstance().record(871315, STRINGS[2], null);
                }
            } else {
                Logger2.e(STRINGS[3], STRINGS[1]);
                SessionRecordManager.getInstance().record(871315, STRINGS[2], null);
            }
        } else {
            Logger2.e(STRINGS[3], STRINGS[1]);
            SessionRecordManager.getInstance().record(871315, STRINGS[2], null);
        }
        return null;
    }

    /**
     * Obtains from ConversationManager the conversation for the message's target type, id, app key
     * and name at the message time, and returns null when none is obtained. Single chats take
     * their title from the sender name; other types use the target name.
     */
    private static Conversation2 getConversation(ChatMessage msg) {
        // 会话信息
        final String targetId = msg.getTargetID();
        final String conName = msg.getTargetName();
        final String targetAppKey = msg.getTargetAppKey();
        final ConversationType type = msg.getTargetType();
        Conversation2 conversation = ConversationManager.getInstance().obtainConversationAt(type, targetId, targetAppKey, conName, msg.getCreateTime());
        if (conversation == null) {
            return null;
        } else {
            // 补填
            if (type == ConversationType.single) {
                conversation.setTargetTitle(msg.getFromName());
            } else {
                conversation.setTargetTitle(conName);
            }
            return conversation;
        }
    }
}
