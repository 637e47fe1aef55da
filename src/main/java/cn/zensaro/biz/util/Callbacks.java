/*
 * Shared helpers for the SDK's public entry points: guard checks for SDK state, login,
 * connectivity and arguments, delivery of results to callbacks, display-name lookup from the group
 * and user caches, server-time estimates, and comparators used to sort announcements, blacklist
 * entries, members, messages, user infos and longs. The guard methods log and return false rather
 * than throw. The callback variants also report a fixed error code to the caller's callback.
 * Callbacks are normally delivered through callCallback, which picks the UI or background executor
 * from each callback's isRunInUIThread flag. The notify methods look callbacks up in
 * CallbackRegistry by app key, request id and type.
 */
package cn.zensaro.biz.util;

import android.text.TextUtils;

import cn.zensaro.biz.SdkConfig;
import cn.zensaro.biz.SdkState;
import cn.zensaro.biz.chat.ConversationStore;
import cn.zensaro.biz.conversation.GroupInfoImpl;
import cn.zensaro.biz.conversation.MemberInfoImpl;
import cn.zensaro.biz.conversation.UserInfo2;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.store.GroupCache;
import cn.zensaro.biz.store.UserCache;
import cn.zensaro.biz.user.MessageCleaner;
import cn.zensaro.biz.user.SessionCleaner;
import cn.zensaro.common.log.Logger2;
import cn.zensaro.common.task.Result;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.GroupAnnouncement;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Callbacks {
	/**
	 * Created on first use by getNativeClient and reused after that; nothing in this class resets
	 * it.
	 */
	private static cn.zensaro.network.nativehttp.client.HttpClient client;
	/**
	 * Filled once by the static initializer below; the methods here read fixed indexes from it for
	 * log text and error descriptions.
	 */
	private static final String[] strings;

	// Decodes the string table.
	static {
		String[] decoded = new String[21];
		String str = "";
		int state = -1;
		int index = 0;
		outer:
		while (true) {
			char[] chars = str.toCharArray();
			int length = chars.length;
			int pos;
			int decoding;
			if (length <= 1) {
				pos = 0;
				decoding = 1;
			} else {
				pos = 0;
				decoding = 0;
			}
			while (true) {
				if (decoding != 0) {
					int keyIndex = pos;
					while (true) {
						char c = chars[pos];
						int key;
						switch (keyIndex % 5) {
							case 0:
								key = 72;
								break;
							case 1:
								key = 44;
								break;
							case 2:
								key = 101;
								break;
							case 3:
								key = 85;
								break;
							default:
								key = 104;
								break;
						}
						chars[pos] = (char) (c ^ key);
						keyIndex++;
						if (length != 0) {
							break;
						}
						pos = length;
					}
					pos = keyIndex;
					decoding = 0;
					continue;
				}
				if (length <= pos) {
					String value = new String(chars).intern();
					switch (state) {
						case 0:
							decoded[index] = value;
							index = 2;
							str = "";
							state = 1;
							break;
						case 1:
							decoded[index] = value;
							index = 3;
							str = "";
							state = 2;
							break;
						case 2:
							decoded[index] = value;
							index = 4;
							str = "";
							state = 3;
							break;
						case 3:
							decoded[index] = value;
							str = "";
							state = 4;
							index = 5;
							break;
						case 4:
							decoded[index] = value;
							index = 6;
							str = "";
							state = 5;
							break;
						case 5:
							decoded[index] = value;
							index = 7;
							str = "";
							state = 6;
							break;
						case 6:
							decoded[index] = value;
							str = "";
							state = 7;
							index = 8;
							break;
						case 7:
							decoded[index] = value;
							str = "";
							state = 8;
							index = 9;
							break;
						case 8:
							decoded[index] = value;
							str = "";
							state = 9;
							index = 10;
							break;
						case 9:
							decoded[index] = value;
							str = "";
							state = 10;
							index = 11;
							break;
						case 10:
							decoded[index] = value;
							str = "";
							state = 11;
							index = 12;
							break;
						case 11:
							decoded[index] = value;
							str = "";
							state = 12;
							index = 13;
							break;
						case 12:
							decoded[index] = value;
							str = "";
							state = 13;
							index = 14;
							break;
						case 13:
							decoded[index] = value;
							str = "";
							state = 14;
							index = 15;
							break;
						case 14:
							decoded[index] = value;
							str = "";
							state = 15;
							index = 16;
							break;
						case 15:
							decoded[index] = value;
							str = "";
							state = 16;
							index = 17;
							break;
						case 16:
							decoded[index] = value;
							str = "";
							state = 17;
							index = 18;
							break;
						case 17:
							decoded[index] = value;
							str = "";
							state = 18;
							index = 19;
							break;
						case 18:
							decoded[index] = value;
							index = 20;
							str = "";
							state = 19;
							break;
						case 19:
							decoded[index] = value;
							strings = decoded;
							break outer;
						default:
							decoded[index] = value;
							str = "";
							state = 0;
							index = 1;
							break;
					}
					break;
				}
				decoding = 1;
			}
		}
	}

	/**
	 * Lazy singleton built from SdkConfig's context. The method is synchronized so that two
	 * threads racing on the first call cannot each construct a client.
	 */
	public static synchronized cn.zensaro.network.nativehttp.client.HttpClient getNativeClient() {
		if (client == null) {
			client = new cn.zensaro.network.nativehttp.client.HttpClient(SdkConfig.getContext());
		}
		return client;
	}

	/**
	 * Any Exception thrown by the callback is caught and logged here. A faulty callback therefore
	 * cannot abort the executor task or a loop that is delivering results to several callbacks.
	 */
	private static void invokeCallback(BasicCallback callback, int code, String desc, Object... objects) {
		try {
			callback.gotResult(code, desc, objects);
		} catch (Exception e) {
			Logger2.warn(strings[3], new StringBuilder(strings[14]).append(e.getMessage()).toString());
			e.printStackTrace();
		}
	}

	/**
	 * Uses a null SdkState.instance as the sign that the SDK was never initialised; the method
	 * name is put into the log line.
	 */
	public static boolean checkSdkInited(String method){
		if(SdkState.instance == null){
			Logger2.info(strings[3], "" + method + strings[7]);
			return false;
		}
		return true;
	}

	/**
	 * The checks run in a fixed order, and the first one that fails decides the code: no SDK gives
	 * 871308, then no login gives 871300. Unlike checkLoggedInCallback, connectivity is not
	 * checked here.
	 */
	public static boolean checkLoggedInCallbackOnly(String method, BasicCallback basicCallback){
		int code;
		String desc;
		if (!checkSdkInited(method)){
			code = 871308;
			desc = strings[20];
		} else if (!checkLogin(method)) {
			code = 871300;
			desc = strings[18];
		} else {
			return true;
		}

		// The failure goes to the callback asynchronously, so the caller sees false right away and
		// the callback runs later; a null callback only produces a debug log.
		dispatchResult(basicCallback, code, desc);
		return false;
	}

	/**
	 * With sync true the callback runs on the calling thread before this returns. Otherwise it is
	 * queued on Result.uiExecutor when the callback asks for the UI thread, and on
	 * Result.backgroundExecutor in every other case.
	 */
	public static void callCallback(boolean sync, BasicCallback basicCallback, int code, String desc, Object... objects) {
		if (basicCallback != null) {
			if (!sync) {
				Executor executor = Result.backgroundExecutor;
				if (basicCallback.isRunInUIThread()) {
					executor = Result.uiExecutor;
				}
				Result.call(new Callable<Void>() {
					@Override
					public Void call() throws Exception {
						invokeCallback(basicCallback, code, desc, objects);
						return null;
					}
				}, executor);
			} else {
				invokeCallback(basicCallback, code, desc, objects);
			}
		} else {
			// A null callback is not an error; the result is simply dropped after a debug log.
			Logger2.debug(strings[3], strings[10]);
		}
	}

	public static void dispatchResult(BasicCallback basicCallback, final int code, final String desc, final Object... objects) {
		callCallback(false, basicCallback, code, desc, objects);
	}

	// Only the first collection is checked.
	private static boolean checkCollection(String method, Collection... collections) {
		for (int i = 0; i <= 0; i++) {
			if (collections[i].isEmpty()) {
				Logger2.info(strings[3], ""+ method + strings[6]);
				return false;
			}
			// A null element fails the check without writing a log line, unlike the empty and
			// oversize cases.
			if (collections[i].contains(null)) {
				return false;
			}
			// The size limit is inclusive: a collection of 500 elements passes, one of 501 fails.
			if (500 < collections[i].size()) {
				Logger2.info(strings[3], ""+ method + strings[5]);
				return false;
			}
		}
		return true;
	}

	/**
	 * Same ordering rule as checkLoggedInCallbackOnly, with the connection check between the
	 * others: no SDK gives 871308, no connection 871310, no login 871300. For example, an
	 * initialised but disconnected SDK reports 871310 even when no user is logged in.
	 */
	public static boolean checkLoggedInCallback(String method, BasicCallback basicCallback){
		int code;
		String desc;
		if (!checkSdkInited(method)){
			code = 871308;
			desc = strings[20];
		} else if (!SdkConfig.isConnected()){
			code = 871310;
			desc = strings[19];
		} else if (!checkLogin(method)) {
			code = 871300;
			desc = strings[18];
		} else {
			return true;
		}

		dispatchResult(basicCallback, code, desc);
		return false;
	}

	/**
	 * A current uid of 0 is treated as meaning that no user is logged in.
	 */
	public static boolean checkLogin(String method) {
		if (0L == SdkConfig.getCurrentUid()) {
			Logger2.info(strings[3], "" + method + strings[17]);
			return false;
		}
		return true;
	}

	/**
	 * Every argument must contain a non-whitespace character. For ("a", " ") the check fails at i
	 * = 1, and that index is written into the log. A call with no strings at all also returns
	 * false.
	 */
	public static boolean checkNotEmpty(String method, String... strings) {
		if (strings.length > 0) {
			for (int i = 0; i <= strings.length - 1; i++) {
				if (TextUtils.isEmpty(strings[i]) || TextUtils.isEmpty(strings[i].trim())) {
					Logger2.info(Callbacks.strings[3], "" + method + Callbacks.strings[13] + i + Callbacks.strings[12]);
					return false;
				}
			}
			return true;
		}
		// Reached only when the varargs array is empty.
		Logger2.info(Callbacks.strings[3], "" + method + Callbacks.strings[11]);
		return false;
	}

	// Only the first object is checked.
	public static boolean checkNotNull(String method, Object... objects){
		for (int i = 0; i <= 0; i++) {
			if (objects[i] == null) {
				Logger2.info(strings[3], ""+ method + strings[15]);
				return false;
			}
			// A Collection argument also has to pass checkCollection, so an empty list, a list
			// holding null, or a list of more than 500 entries fails here.
			if (objects[i] instanceof Collection) {
				if (!checkCollection(method, (Collection)objects[i])) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * With a cached group, each uid's group display name is preferred and the user cache's display
	 * name is the fallback. Without the group, or with null userIDs, the work passes to
	 * getUserNames.
	 */
	public static List<String> getDisplayNames(long groupId, List<Long> userIDs) {
		GroupInfoImpl group = GroupCache.getInstance().getGroup(groupId);
		if (userIDs != null && group != null) {
			List<String> list = new ArrayList<>();
			for (Long userID : userIDs) {
				long uid = userID;
				GroupMemberInfo memberInfo = group.getGroupMember(uid);
				String displayName;
				if (memberInfo != null) {
					displayName = memberInfo.getDisplayName();
				} else {
					UserInfo2 userInfo = UserCache.getInstance().getUser(uid);
					if (userInfo == null) {
						// A uid unknown to both the group and the user cache is skipped, so the
						// result can be shorter than userIDs and positions may no longer line up.
						continue;
					}
					displayName = userInfo.getDisplayName(true);
				}
				list.add(displayName);
			}
			return list;
		}
		// For null userIDs this yields an empty list, not null.
		return getUserNames(userIDs);
	}

	/**
	 * The names follow whatever UserCache.getUsers returns, so the count and order depend on which
	 * users are cached.
	 */
	private static List<String> getUserNames(List<Long> userIDs){
		List<String> list = new ArrayList();
		if(userIDs != null){
			Iterator iterator = UserCache.getInstance().getUsers(userIDs).iterator();
			while(iterator.hasNext()){
				UserInfo2 userInfo = (UserInfo2)iterator.next();
				list.add(userInfo.getDisplayName(true));
			}
		}
		return list;
	}

	/**
	 * Projects the last synced server time forward by the local time elapsed since the sync. For
	 * example, synced server 1,000,000 and synced local 400,000 with a current clock of 400,500
	 * give 1,000,500. A change to the device clock shifts the result.
	 */
	public static long getCurrentServerTime(){
		long sec = SdkConfig.getSyncedServerTime();
		long time = SdkConfig.getSyncedLocalTime();
		Logger2.debug(strings[3], new StringBuilder(strings[9]).append(sec).append(strings[8]).append(time).toString());
		return sec + (System.currentTimeMillis() - time);
	}

	/**
	 * Returns SdkConfig's stored value as it is, with no adjustment for time elapsed; it only adds
	 * a debug log.
	 */
	public static synchronized long getServerTime() {
		long l = SdkConfig.getServerTime();
		Logger2.debug(strings[3], new StringBuilder(strings[16]).append(l).toString());
		return l;
	}

	/**
	 * Each registered progress callback gets its own task on the executor it prefers. The
	 * callbacks stay in the registry, so later progress updates for the same key reach them again.
	 */
	public static void notifyProgress(final String appKey, final String requestId, final int type, final double progress) {
		Collection<ProgressUpdateCallback> callbacks = CallbackRegistry.getProgressCallbacks(appKey, requestId, type);
		if(callbacks != null){
			Iterator iterator = callbacks.iterator();
			while(iterator.hasNext()){
				final ProgressUpdateCallback progressUpdateCallback = (ProgressUpdateCallback)iterator.next();
				// Picking the executor per callback keeps UI-bound listeners on the UI thread
				// while the others run in the background.
				Executor executor = Result.backgroundExecutor;
				if(progressUpdateCallback.isRunInUIThread()) {
					executor = Result.uiExecutor;
				}
				Result.call(new Callable<Void>() {
					private static final String[] localStrings;

					// Decodes the string table.
					static {
						String[] decoded = new String[3];
						String str = "";
						int state = -1;
						int index = 0;
						outer:
						while (true) {
							char[] chars = str.toCharArray();
							int length = chars.length;
							int pos;
							int decoding;
							if (length <= 1) {
								pos = 0;
								decoding = 1;
							} else {
								pos = 0;
								decoding = 0;
							}
							while (true) {
								if (decoding != 0) {
									int keyIndex = pos;
									while (true) {
										char c = chars[pos];
										int key;
										switch (keyIndex % 5) {
											case 0:
												key = 15;
												break;
											case 1:
												key = 92;
												break;
											case 2:
												key = 11;
												break;
											case 3:
												key = 84;
												break;
											default:
												key = 89;
												break;
										}
										chars[pos] = (char) (c ^ key);
										keyIndex++;
										if (length != 0) {
											break;
										}
										pos = length;
									}
									pos = keyIndex;
									decoding = 0;
									continue;
								}
								if (length <= pos) {
									String value = new String(chars).intern();
									switch (state) {
										case 0:
											decoded[index] = value;
											index = 2;
											str = "";
											state = 1;
											continue outer;
										case 1:
											decoded[index] = value;
											localStrings = decoded;
											break outer;
										default:
											decoded[index] = value;
											str = "";
											state = 0;
											index = 1;
											continue outer;
									}
								}
								decoding = 1;
							}
						}
					}

					@Override
					public Void call() throws Exception {
						try{
							// dispatchResult queues the delivery once more, so the listener runs
							// in a later task. The catch here only covers failures while
							// scheduling it. The progress value is boxed into the callback's extra
							// arguments with code 0.
							dispatchResult(progressUpdateCallback, 0, localStrings[2], Double.valueOf(progress));
						} catch (Throwable ex){
							Logger2.error(localStrings[1], localStrings[0], ex);
						}
						return null;
					}
				}, executor);
			}
		}
	}

	/**
	 * Every result callback registered for the key triple gets the same code and message, each
	 * delivered asynchronously.
	 */
	public static void notifyCallbacks(String appKey, String requestId, ConversationType convType, int type, int code, String message) {
		Collection<BasicCallback> callbacks = CallbackRegistry.getResultCallbacks(appKey, requestId, type);
		if(callbacks != null){
			Iterator iterator= callbacks.iterator();
			while(iterator.hasNext()){
				final BasicCallback callback = (BasicCallback)iterator.next();
				dispatchResult(callback, code, message);
			}
		}
		// Removal happens after the loop has handed every callback to dispatchResult, and it runs
		// even when nothing was registered. ConversationStore is told that the request finished in
		// both cases.
		CallbackRegistry.removeCallbacks(appKey, requestId, type);
		ConversationStore.onRequestFinished(appKey, requestId, convType, type);
	}

	/**
	 * Does nothing until the set holds more than 500 ids. Then the first 300 in the set's
	 * iteration order are dropped; for example, 600 ids leave 300. The directory prefix decides
	 * which cleaner runs afterwards.
	 */
	public static void trimLargeSet(Set<Long> set, String directory) {
		if (500 < set.size()) {
			Logger2.debug(strings[3], new StringBuilder(strings[1]).append(set.size()).toString());
			List list = new ArrayList(set);
			// retainAll with the tail sublist removes the 300 leading elements in place, so the
			// caller's own set shrinks.
			set.retainAll(list.subList(300, list.size()));
			// The directory is matched against two prefixes from the string table. If neither
			// matches, only the set is trimmed and no cleaner runs.
			if (directory.startsWith(strings[4])) {
				SessionCleaner.clean(directory);
			} else if (directory.startsWith(strings[2])) {
				MessageCleaner.clean(directory);
			}
			Logger2.debug(strings[3], new StringBuilder(strings[0]).append(set.size()).toString());
		}
	}

	/**
	 * Orders announcements by top time, newest first, then by creation time, newest first, so
	 * pinned and recent items come to the front.
	 */
	public static final class AnnouncementComparator implements Comparator {
		@Override
		public final int compare(Object object1, Object object2) {
			GroupAnnouncement announcement1 = (GroupAnnouncement)object1;
			GroupAnnouncement announcement2 = (GroupAnnouncement)object2;
			if(announcement1.getTopTime() > announcement2.getTopTime()){
				return -1;
			}
			if(announcement1.getTopTime() < announcement2.getTopTime()){
				return 1;
			}
			if(announcement1.getCtime() > announcement2.getCtime()){
				return -1;
			}
			if(announcement1.getCtime() < announcement2.getCtime()){
				return 1;
			}
			return 0;
		}
	}

	/**
	 * Sorts newer blacklist entries first; entries with an equal ctime are ordered by ascending
	 * user id.
	 */
	public static final class BlacklistComparator implements Comparator {
		@Override
		public final int compare(Object object1, Object object2){
			JsonModels.BlacklistEntity entity1 = (JsonModels.BlacklistEntity)object1;
			JsonModels.BlacklistEntity entity2 = (JsonModels.BlacklistEntity)object2;
			if(entity1.ctime > entity2.ctime){
				return -1;
			}
			if(entity1.ctime < entity2.ctime){
				return 1;
			}
			// Reached only on a ctime tie; both entries must carry a userInfo at this point.
			UserInfo info1 = entity1.userInfo;
			UserInfo info2 = entity2.userInfo;
			if(info1.getUserID() > info2.getUserID()){
				return 1;
			}
			if(info1.getUserID() < info2.getUserID()){
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Orders members by join time, earliest first, then by ascending uid.
	 */
	public static final class GroupMemberComparator implements Comparator {
		@Override
		public final int compare(Object object1, Object object2){
			GroupMemberInfo info1 = (GroupMemberInfo)object1;
			GroupMemberInfo info2 = (GroupMemberInfo)object2;
			if(info1.getJoinGroupTime() > info2.getJoinGroupTime()){
				return 1;
			}
			if(info1.getJoinGroupTime() < info2.getJoinGroupTime()){
				return -1;
			}
			// The tie-break casts to MemberInfoImpl, so a GroupMemberInfo of any other type throws
			// ClassCastException when join times are equal.
			if(((MemberInfoImpl)info1).getUid() > ((MemberInfoImpl)info2).getUid()){
				return 1;
			}
			if(((MemberInfoImpl)info1).getUid() < ((MemberInfoImpl)info2).getUid()){
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Ascending numeric order; the Long values are unboxed, so a null element throws
	 * NullPointerException.
	 */
	public static final class LongComparator implements Comparator {
		@Override
		public final int compare(Object object1, Object object2){
			Long long1 = (Long)object1;
			Long long2 = (Long)object2;
			if(long1 > long2){
				return 1;
			}
			if(long1 < long2){
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Ascending by creation time, oldest message first; messages with equal times compare as 0, so
	 * a stable sort keeps their input order.
	 */
	public static final class MessageCreateTimeComparator implements Comparator {
		@Override
		public final int compare(Object object1, Object object2){
			Message message1 = (Message)object1;
			Message message2 = (Message)object2;
			if(message1.getCreateTime() > message2.getCreateTime()){
				return 1;
			}
			if(message1.getCreateTime() < message2.getCreateTime()){
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Ascending by user id; infos with equal ids compare as 0.
	 */
	public static final class UserIdComparator implements Comparator {
		@Override
		public final int compare(Object object1, Object object2){
			UserInfo info1 = (UserInfo)object1;
			UserInfo info2 = (UserInfo)object2;
			if(info1.getUserID() > info2.getUserID()){
				return 1;
			}
			if(info1.getUserID() < info2.getUserID()){
				return -1;
			}
			return 0;
		}
	}
}
