/*
 * Keeps an in-memory cache of conversations in front of the conversation table that
 * ConversationDao reads and writes. Most setters write the database first and then look up the
 * cached conversation with findConversation, patching it when present and only logging when
 * absent. The obtain methods always go to the database and cache what they get, while
 * getOrCreateConversation checks the cache first and falls back to a database fetch.
 * listConversations compares the table's row count with the cache size to decide whether to reload
 * everything. All instance access goes through the lazily created singleton.
 */
package cn.zensaro.biz.store;

import android.content.ContentValues;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.base.cache.CacheMap;
import cn.zensaro.base.cache.impl.LinkedCacheMap;
import cn.zensaro.biz.SdkState;
import cn.zensaro.biz.conversation.ChatMessage;
import cn.zensaro.biz.conversation.Conversation2;
import cn.zensaro.biz.conversation.InternalGroupInfo;
import cn.zensaro.biz.conversation.UserInfo2;
import cn.zensaro.biz.session.SessionRecordManager;
import cn.zensaro.biz.user.ConversationDao;
import cn.zensaro.biz.util.Callbacks;
import cn.zensaro.common.log.Logger2;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 会话的内存缓存，修改时同步更新数据库中的会话记录
 */
public final class ConversationManager {
    /**
     * Created on first call to getInstance and kept for the life of the process.
     */
    private static ConversationManager instance;

    /**
     * Filled once by the static initializer; ContentValues column keys and log text are all looked
     * up from it by index.
     */
    private static final String[] strings;
    /**
     * Set to File.separator by the static initializer and used only to join targetId and appKey in
     * single-conversation cache keys.
     */
    private static final String separator;
    /**
     * Keyed by buildCacheKey, so each key holds one conversation; entries leave it only through
     * deleteConversation or clearAllConversations.
     */
    private CacheMap<String, Conversation2> conversationCache = new LinkedCacheMap<>();

    private ConversationManager() {
    }

    /**
     * Synchronized on the class, so two threads making the first call concurrently still end up
     * sharing one instance.
     */
    public static synchronized ConversationManager getInstance() {
        if (instance == null) {
            instance = new ConversationManager();
        }
        return instance;
    }

    /**
     * Result goes into the caller's AtomicInteger instead of a return value. Example: three
     * conversations with 2, 5 and 4 unread, where the one with 5 is on no-disturb, give 2 + 4 = 6.
     * Passing false and null skips sorting and filtering, but the call can still reload every row
     * when the cache size and row count differ.
     */
    public static void countUnreadMessages(AtomicInteger atomicInteger) {
        int count = 0;
        ConversationManager conversationManager = ConversationManager.getInstance();
        List<Conversation2> conversations = conversationManager.listConversations(false, null);

        for (Conversation2 conversation : conversations) {
            if (!conversation.isNoDisturb()) {
                count += conversation.getUnReadMsgCnt();
            }
        }

        atomicInteger.set(count);
    }

    /**
     * A null conversation is logged and reported as false instead of being stored; no caller in
     * this class reads the returned flag.
     */
    private boolean cacheConversation(Conversation2 conversation) {
        if (conversation == null) {
            Logger2.w(strings[1], strings[29]);
            return false;
        } else {
            String cacheKey = buildCacheKey(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey());
            conversationCache.put(cacheKey, conversation);
            return true;
        }
    }

    /**
     * Reads the count from the database only; the cached Conversation2 objects are not consulted.
     */
    public static int getUnreadCount(ConversationType conversationType, String targetId, String appKey) {
        return ConversationDao.queryUnreadCount(conversationType, targetId, appKey);
    }

    /**
     * Looks only in the cache and never falls back to the database, so null here means not cached,
     * not necessarily not stored. An empty targetId is logged and yields null without building a
     * key.
     */
    private Conversation2 findConversation(ConversationType conversationType, String targetId, String appKey) {
        Conversation2 conversation = null;
        if (TextUtils.isEmpty(targetId)) {
            Logger2.w(strings[1], strings[9]);
        } else {
            String cacheKey = buildCacheKey(conversationType, targetId, appKey);

            if (!TextUtils.isEmpty(cacheKey)) {
                conversation = conversationCache.get(cacheKey);
            } else {
                Logger2.w(strings[1], strings[9]);
            }
        }
        return conversation;
    }

    /**
     * Example: single, "alice", "k1" gives "alice" + File.separator + "k1", which on Android is
     * "alice/k1". For every other type the key is targetId alone, so appKey is ignored and
     * non-single conversations with equal targetIds share one key. A null appKey is appended as
     * the text "null"; a null targetId makes the StringBuilder constructor throw.
     */
    private static String buildCacheKey(ConversationType conversationType, String targetId, String appKey) {
        String cacheKey = null;
        if (conversationType == ConversationType.single) {
            cacheKey = new StringBuilder(targetId).append(separator).append(appKey).toString();
        } else {
            cacheKey = targetId;
        }
        return cacheKey;
    }

    /**
     * The group id becomes its decimal string with an empty appKey, the same form
     * getOrCreateGroupConversation uses, so both reach the same cache key.
     */
    public final Conversation2 obtainGroupConversation(long gid) {
        Conversation2 conversation = this.obtainConversation(ConversationType.group, String.valueOf(gid), "");
        return conversation;
    }

    /**
     * Always queries the database, even when the conversation is already cached, then stores the
     * result; a null result is only logged and not cached.
     */
    public final Conversation2 obtainConversation(ConversationType conversationType, String targetId, String appKey) {
        Conversation2 conversation = ConversationDao.queryConversation(conversationType, targetId, appKey);
        this.cacheConversation(conversation);
        return conversation;
    }

    /**
     * Inserts a new row with the given title and timestamp through ConversationDao and caches the
     * returned object.
     */
    public final Conversation2 obtainConversationAt(ConversationType conversationType, String targetId, String appKey, String title, long timestamp) {
        Conversation2 conversation = ConversationDao.insertConversation(conversationType, targetId, appKey, title, timestamp, false);
        this.cacheConversation(conversation);
        return conversation;
    }

    public final Conversation2 obtainSingleConversation(String targetId, String appKey) {
        return this.obtainConversation(ConversationType.single, targetId, appKey);
    }

    /**
     * Returns a new list, so removing or sorting entries does not touch the cache itself.
     */
    public final List<Conversation2> listConversations(boolean sortAtLastMsgDate, ConversationType conversationType) {
        ArrayList conversations = new ArrayList();
        Collection<Conversation2> conversationCache = this.conversationCache.values();
        int count = ConversationDao.countConversations((String) null, (String[]) null);
        /**
         * 如果conversationCache与数据库中会话数目不相同
         * 则从数据库中加载所有会话并重新加入缓存
         */
        Logger2.i(strings[1], new StringBuilder(strings[7]).append(count).append(strings[6]).append(conversationCache.size()).toString());
        // Only the sizes are compared. Example: 5 rows in the table and 3 cached entries trigger a
        // full load of all 5 rows, each put into the cache; 5 and 5 just copy the cached values.
        if (count != conversationCache.size()) {
            ConversationDao.loadConversations(conversations);
            Iterator loadedIterator = conversations.iterator();
            while (loadedIterator.hasNext()) {
                this.cacheConversation((Conversation2) loadedIterator.next());
            }
        } else {
            conversations.addAll(conversationCache);
        }

        Logger2.i(strings[1], new StringBuilder(strings[5]).append(conversations.size()).toString());
        Iterator iterator;
        // Filtering uses Iterator.remove so entries can be dropped while iterating without a
        // ConcurrentModificationException; a null type keeps every conversation.
        if (conversationType != null) {
            iterator = conversations.iterator();

            while (iterator.hasNext()) {
                Conversation2 conversation = (Conversation2) iterator.next();
                if (conversation.getType() != conversationType) {
                    iterator.remove();
                }
            }
        }
        // Sorting is optional; without it the order is whatever the database load or the cache's
        // values view produced.
        if (sortAtLastMsgDate) {
            Collections.sort(conversations, new ConversationComparator());
        }

        return conversations;
    }

    /**
     * With updateDb true the write goes through updateValues and success is assumed; with false,
     * updateValuesChecked is used and its result decides. The cached count changes only when
     * success is true, so a failed checked update leaves memory and table consistent.
     */
    public final boolean setUnreadCount(ConversationType conversationType, String targetId, String appKey, int count, boolean updateDb) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[4], count);
        boolean success;
        if (updateDb) {
            ConversationDao.updateValues(conversationType, targetId, appKey, contentValues);
            success = true;
        } else {
            success = ConversationDao.updateValuesChecked(conversationType, targetId, appKey, contentValues);
        }
        if (success) {
            Conversation2 conversation = findConversation(conversationType, targetId, appKey);
            if (conversation != null) {
                conversation.setUnReadMsgCnt(count);
            } else {
                Logger2.i(strings[1], strings[3]);
            }
        }

        return success;
    }

    /**
     * Writes the date to the table, then sets it on the cached conversation and calls refresh;
     * returns true whether or not the conversation was cached.
     */
    public final boolean setLastMsgDate(ConversationType conversationType, String targetId, String appKey, long lastMsgDate) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[28], lastMsgDate);
        ConversationDao.updateValues(conversationType, targetId, appKey, contentValues);
        Conversation2 conversation = findConversation(conversationType, targetId, appKey);
        if (conversation != null) {
            conversation.setLastMsgDate(lastMsgDate);
            conversation.refresh();
        } else {
            Logger2.i(strings[1], strings[3]);
        }
        return true;
    }

    /**
     * The table is updated first, then the cached copy. For a text or prompt message the displayed
     * text comes from its content; for any other content type the method returns early, so
     * message, type and time are updated but the previous last-message text stays. A null message
     * clears the last message, resets the type to text and sets the text to "". Every path returns
     * true.
     */
    public final boolean updateLastMessage(ConversationType conversationType, String targetId, String appKey, ChatMessage message) {
        ConversationDao.updateLastMessage(conversationType, targetId, appKey, message);
        Conversation2 conversation = findConversation(conversationType, targetId, appKey);
        if (conversation != null) {
            String messageText = "";
            if (message != null) {
                conversation.setLastChatMessage(message);
                conversation.setContentType(message.getContentType());
                conversation.setLastMessageTime(message.getCreateTime());
                if (ContentType.text == message.getContentType()) {
                    messageText = ((TextContent) message.getContent()).getText();
                } else if (ContentType.prompt == message.getContentType()) {
                    messageText = ((PromptContent) message.getContent()).getPromptText();
                } else {
                    return true;
                }
            } else {
                conversation.setLastMessage((Message) null);
                conversation.setContentType(ContentType.text);
            }
            conversation.setLastMessageText(messageText);
        } else {
            Logger2.i(strings[1], strings[3]);
        }

        return true;
    }

    /**
     * The cache is touched only when the title update in the table succeeds, and that same result
     * is returned.
     */
    public final boolean setConversationTitle(ConversationType conversationType, String targetId, String appKey, String title) {
        boolean success = ConversationDao.updateTitle(conversationType, targetId, appKey, title);
        if (success) {
            Conversation2 conversation = findConversation(conversationType, targetId, appKey);
            if (conversation != null) {
                conversation.setTitle(title);
            } else {
                Logger2.i(strings[1], strings[3]);
            }
        }

        return success;
    }

    /**
     * Patches the cached UserInfo2 of a single conversation from whichever keys are present in the
     * values; nothing is written to the database here. Null values or a missing target info give
     * false, while a conversation that is not cached gives true since there is nothing to patch.
     */
    public final boolean updateTargetInfo(String targetId, String appKey, ContentValues conversationValues) {
        boolean success = false;
        if (conversationValues == null) {
            Logger2.w(strings[1], strings[19]);
            return false;
        }

        Conversation2 conversation = findConversation(ConversationType.single, targetId, appKey);
        if (conversation == null) {
            return true;
        }

        // The target info of a single conversation is cast to UserInfo2; fields absent from the
        // values keep their current values.
        UserInfo2 userInfo2 = (UserInfo2) conversation.getTargetInfo();
        if (userInfo2 == null) {
            Logger2.i(strings[1], strings[3]);
            return false;
        }

        Logger2.i(strings[1], new StringBuilder(strings[11]).append(conversationValues.toString()).toString());
        if (conversationValues.containsKey(strings[15])) {
            userInfo2.setAvatarPath(conversationValues.getAsString(strings[15]));
        }

        if (conversationValues.containsKey(strings[20])) {
            userInfo2.setCity(conversationValues.getAsString(strings[20]));
        }

        if (conversationValues.containsKey(strings[22])) {
            userInfo2.setAvatarMediaId(conversationValues.getAsString(strings[22]));
        }

        if (conversationValues.containsKey(strings[12])) {
            userInfo2.setGender(conversationValues.getAsInteger(strings[12]).intValue());
        }

        if (conversationValues.containsKey(strings[16])) {
            userInfo2.setExtraInfo(conversationValues.getAsString(strings[16]));
        }

        if (conversationValues.containsKey(strings[26])) {
            userInfo2.setNickname(conversationValues.getAsString(strings[26]));
        }

        if (conversationValues.containsKey(strings[17])) {
            userInfo2.setSignature(conversationValues.getAsString(strings[17]));
        }

        if (conversationValues.containsKey(strings[21])) {
            userInfo2.setRegion(conversationValues.getAsString(strings[21]));
        }

        if (conversationValues.containsKey(strings[18])) {
            userInfo2.setFlag(conversationValues.getAsInteger(strings[18]).intValue());
        }

        if (conversationValues.containsKey(strings[10])) {
            userInfo2.setNotename(conversationValues.getAsString(strings[10]));
        }

        if (conversationValues.containsKey(strings[23])) {
            userInfo2.setNoteText(conversationValues.getAsString(strings[23]));
        }

        if (conversationValues.containsKey(strings[24])) {
            userInfo2.setBirthday(conversationValues.getAsLong(strings[24]).longValue());
        }

        if (conversationValues.containsKey(strings[25])) {
            Logger2.i(strings[1], new StringBuilder(strings[14]).append(conversationValues.getAsInteger(strings[25])).toString());
            userInfo2.setPlatform(conversationValues.getAsInteger(strings[25]).intValue());
        }

        if (conversationValues.containsKey(strings[27])) {
            // No-disturb is on only when the stored value equals 1; 0 or 2, for example, both turn
            // it off. The local flag is reused here, but the method still returns true.
            success = conversationValues.getAsInteger(strings[27]).intValue() == 1;
            userInfo2.setNoDisturb(success);
        }

        if (conversationValues.containsKey(strings[13])) {
            userInfo2.setAddress(conversationValues.getAsString(strings[13]));
        }

        return true;
    }

    /**
     * Same id-to-string conversion as obtainGroupConversation, but goes through the cache-first
     * lookup and login check.
     */
    public final Conversation2 getOrCreateGroupConversation(long gid) {
        return this.getOrCreateConversation(ConversationType.group, String.valueOf(gid), "");
    }

    /**
     * Returns null without touching cache or table when the logged-in check fails.
     */
    public final Conversation2 getOrCreateConversation(ConversationType conversationType, String targetId, String appKey) {
        if (!Callbacks.checkLoggedInCallback(strings[2], null)) {
            return null;
        }
        Conversation2 conversation = null;
        // For single conversations an empty appKey is replaced with the app's own key before the
        // key is built, so "" and that key resolve to the same cache entry.
        if (ConversationType.single == conversationType && TextUtils.isEmpty(appKey)) {
            appKey = JCoreInterface.getAppKey();
        }

        //检查会话列表中是否存在该会话
        conversation = findConversation(conversationType, targetId, appKey);
        if (conversation == null) {
            //数据库中查会话记录
            conversation = ConversationDao.fetchConversation(conversationType, targetId, appKey);
            if (conversation != null) {
                //加入会话列表缓存
                cacheConversation(conversation);
            }
        }
        return conversation;
    }

    public final Conversation2 getOrCreateSingleConversation(String targetId, String appKey) {
        return this.getOrCreateConversation(ConversationType.single, targetId, appKey);
    }

    /**
     * Iterates over a copied list of the cached values and changes only in-memory group info, not
     * the table; the target info of each group conversation is cast to InternalGroupInfo.
     */
    public final void resetGroupUnreadCount() {
        ArrayList conversations = new ArrayList(this.conversationCache.values());
        Iterator iterator = conversations.iterator();

        while (iterator.hasNext()) {
            Conversation2 conversation = (Conversation2) iterator.next();
            if (ConversationType.group == conversation.getType()) {
                InternalGroupInfo groupInfo = (InternalGroupInfo) conversation.getTargetInfo();
                groupInfo.setUnreadCount(0);
            }
        }

    }

    /**
     * The same text is applied as both note name and note text on the cached conversation after
     * the table update; the result is true either way.
     */
    public final boolean setConversationNote(ConversationType conversationType, String targetId, String appKey, String noteText) {
        ConversationDao.updateNote(conversationType, targetId, appKey, noteText);
        Conversation2 conversation = this.findConversation(conversationType, targetId, appKey);
        if (conversation != null) {
            conversation.setNoteName(noteText);
            conversation.setNoteText(noteText);
        } else {
            Logger2.i(strings[1], strings[3]);
        }

        return true;
    }

    /**
     * Unlike resetGroupUnreadCount, this walks the cache's live values view instead of a copy;
     * again only in-memory group info changes.
     */
    public final void resetGroupBadgeCount() {
        Iterator iterator = this.conversationCache.values().iterator();

        while (iterator.hasNext()) {
            Conversation2 conversation = (Conversation2) iterator.next();
            if (ConversationType.group == conversation.getType()) {
                InternalGroupInfo groupInfo = (InternalGroupInfo) conversation.getTargetInfo();
                groupInfo.setBadgeCount(0);
            }
        }

    }

    /**
     * Writes the extra field to the table, then mirrors it into the cached conversation if
     * present; always returns true.
     */
    public final boolean setConversationExtra(ConversationType conversationType, String targetId, String appKey, String extra) {
        ConversationDao.updateExtra(conversationType, targetId, appKey, extra);
        Conversation2 conversation = this.findConversation(conversationType, targetId, appKey);
        if (conversation != null) {
            conversation.setExtra(extra);
        } else {
            Logger2.i(strings[1], strings[3]);
        }
        return true;
    }

    /**
     * Fails with false when the logged-in check rejects the call; otherwise delegates to
     * deleteConversation.
     */
    public final boolean deleteSingleConversation(String targetId, String appKey) {
        if (!Callbacks.checkLoggedInCallback(strings[30], null)) {
            return false;
        } else {
            return this.deleteConversation(ConversationType.single, targetId, appKey);
        }
    }

    /**
     * Empties only the memory cache; table rows stay, so the next listConversations sees a count
     * mismatch and reloads them, unless the table is also empty.
     */
    public final void clearAllConversations() {
        this.conversationCache.clear();
    }

    /**
     * Synchronized on the singleton so two deletes cannot interleave. The conversation is resolved
     * through getOrCreateConversation, so when the login check fails or nothing is found, nothing
     * is deleted but true is still returned.
     */
    public final synchronized boolean deleteConversation(ConversationType conversationType, String targetId, String appKey) {
        Conversation2 conversation = this.getOrCreateConversation(conversationType, targetId, appKey);
        if (conversation != null) {
            ConversationDao.removeConversation(conversationType, targetId, appKey, conversation.getId());
            // Example: a conversation with 4 unread messages lowers the global unread total by 4;
            // a no-disturb conversation is skipped because its unread messages were not counted.
            if (!conversation.isNoDisturb()) {
                SdkState.adjustUnreadCount(-conversation.getUnReadMsgCnt());
            }

            SessionRecordManager.getInstance().removeSession(targetId, appKey);
            String cacheKey;
            // The key is built only for a non-empty targetId, matching the guard in
            // findConversation.
            if (TextUtils.isEmpty(targetId)) {
                Logger2.w(strings[1], strings[8]);
            } else {
                cacheKey = buildCacheKey(conversationType, targetId, appKey);
                this.conversationCache.remove(cacheKey);
            }
        }

        return true;
    }

    /**
     * Resets the count in the table first, then zeroes the cached copy if present; always returns
     * true.
     */
    public final boolean clearUnreadCount(ConversationType conversationType, String targetId, String appKey) {
        ConversationDao.resetUnreadCount(conversationType, targetId, appKey);
        Conversation2 conversation = this.findConversation(conversationType, targetId, appKey);
        if (conversation != null) {
            conversation.setUnReadMsgCnt(0);
        } else {
            Logger2.i(strings[1], strings[0]);
        }
        return true;
    }

    // 按最后一条消息的时间倒序排列
    private final class ConversationComparator implements Comparator {
        /**
         * Instances are created only inside listConversations for sorting.
         */
        private ConversationComparator() {
        }

        /**
         * Orders by last message date, newest first. Example: dates 100 and 200 return 1, so the
         * 200 entry sorts ahead; equal dates return 0, and since Collections.sort is stable, ties
         * keep their earlier order.
         */
        @Override
        public final int compare(Object first, Object second) {
            if (((Conversation2) first).getLastMsgDate() > ((Conversation2) second).getLastMsgDate()) {
                return -1;
            } else {
                return ((Conversation2) first).getLastMsgDate() < ((Conversation2) second).getLastMsgDate() ? 1 : 0;
            }
        }
    }

    static {
        // Builds the 31 entries of strings one per pass, driven by state, which starts at -1 and
        // advances to 29. The -1 pass writes slot 0 and each later state writes the next slot, up
        // to slot 30.
        String[] decoded = new String[31];
        String encoded = "";
        int state = -1;
        int index = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position;
            boolean decoding;
            if (length <= 1) {
                position = 0;
                decoding = true;
            } else {
                position = 0;
                decoding = false;
            }
            while (true) {
                if (decoding) {
                    int keyIndex = position;
                    while (true) {
                        char current = chars[position];
                        int key;
                        // Each character is XORed with one of five fixed values, picked by its
                        // position modulo 5.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 85;
                                break;
                            case 1:
                                key = 89;
                                break;
                            case 2:
                                key = 72;
                                break;
                            case 3:
                                key = 61;
                                break;
                            default:
                                key = 109;
                                break;
                        }
                        chars[position] = (char) (current ^ key);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        position = length;
                    }
                    position = keyIndex;
                    decoding = false;
                    continue;
                }
                if (length <= position) {
                    // Interned so equal values share a single String instance.
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            decoded[index] = value;
                            index = 2;
                            encoded = "";
                            state = 1;
                            break;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            encoded = "";
                            state = 2;
                            break;
                        case 2:
                            decoded[index] = value;
                            index = 4;
                            encoded = "";
                            state = 3;
                            break;
                        case 3:
                            decoded[index] = value;
                            encoded = "";
                            state = 4;
                            index = 5;
                            break;
                        case 4:
                            decoded[index] = value;
                            index = 6;
                            encoded = "";
                            state = 5;
                            break;
                        case 5:
                            decoded[index] = value;
                            index = 7;
                            encoded = "";
                            state = 6;
                            break;
                        case 6:
                            decoded[index] = value;
                            index = 8;
                            encoded = "";
                            state = 7;
                            break;
                        case 7:
                            decoded[index] = value;
                            index = 9;
                            encoded = "";
                            state = 8;
                            break;
                        case 8:
                            decoded[index] = value;
                            index = 10;
                            encoded = "";
                            state = 9;
                            break;
                        case 9:
                            decoded[index] = value;
                            index = 11;
                            encoded = "";
                            state = 10;
                            break;
                        case 10:
                            decoded[index] = value;
                            index = 12;
                            encoded = "";
                            state = 11;
                            break;
                        case 11:
                            decoded[index] = value;
                            index = 13;
                            encoded = "";
                            state = 12;
                            break;
                        case 12:
                            decoded[index] = value;
                            index = 14;
                            encoded = "";
                            state = 13;
                            break;
                        case 13:
                            decoded[index] = value;
                            index = 15;
                            encoded = "";
                            state = 14;
                            break;
                        case 14:
                            decoded[index] = value;
                            index = 16;
                            encoded = "";
                            state = 15;
                            break;
                        case 15:
                            decoded[index] = value;
                            index = 17;
                            encoded = "";
                            state = 16;
                            break;
                        case 16:
                            decoded[index] = value;
                            encoded = "";
                            state = 17;
                            index = 18;
                            break;
                        case 17:
                            decoded[index] = value;
                            encoded = "";
                            state = 18;
                            index = 19;
                            break;
                        case 18:
                            decoded[index] = value;
                            encoded = "";
                            state = 19;
                            index = 20;
                            break;
                        case 19:
                            decoded[index] = value;
                            encoded = "";
                            state = 20;
                            index = 21;
                            break;
                        case 20:
                            decoded[index] = value;
                            encoded = "";
                            state = 21;
                            index = 22;
                            break;
                        case 21:
                            decoded[index] = value;
                            encoded = "";
                            state = 22;
                            index = 23;
                            break;
                        case 22:
                            decoded[index] = value;
                            encoded = "";
                            state = 23;
                            index = 24;
                            break;
                        case 23:
                            decoded[index] = value;
                            encoded = "";
                            state = 24;
                            index = 25;
                            break;
                        case 24:
                            decoded[index] = value;
                            encoded = "";
                            state = 25;
                            index = 26;
                            break;
                        case 25:
                            decoded[index] = value;
                            encoded = "";
                            state = 26;
                            index = 27;
                            break;
                        case 26:
                            decoded[index] = value;
                            encoded = "";
                            state = 27;
                            index = 28;
                            break;
                        case 27:
                            decoded[index] = value;
                            encoded = "";
                            state = 28;
                            index = 29;
                            break;
                        case 28:
                            decoded[index] = value;
                            index = 30;
                            encoded = "";
                            state = 29;
                            break;
                        case 29:
                            decoded[index] = value;
                            // Both final fields are assigned only here, after the last slot is
                            // filled, and the labelled break ends the loop.
                            strings = decoded;
                            separator = File.separator;
                            break outer;
                        default:
                            decoded[index] = value;
                            encoded = "";
                            state = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                decoding = true;
            }
        }
    }
}
