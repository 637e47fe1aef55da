/*
 * Maps users between an SQLite table and UserInfo2 objects. Lookups, inserts and updates run
 * either synchronously or through Result continuations, and every one goes through UserDbExecutor
 * except getUserId, which uses the database it is given. After a successful write, applyUserValues
 * sends the written ContentValues on to ConversationManager, SdkState and UserSyncHelper, so
 * conversation titles and target info follow the user row. Most public entry points first call
 * Callbacks.checkSdkInited and return a neutral value (0, null, false or an empty result) when it
 * fails. Every cursor opened here is closed by the helper that reads it.
 */
package cn.zensaro.biz.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.biz.SdkState;
import cn.zensaro.biz.conversation.UserInfo2;
import cn.zensaro.biz.store.ConversationManager;
import cn.zensaro.biz.store.UserCache;
import cn.zensaro.biz.util.Callbacks;
import cn.zensaro.biz.util.SelectionBuilder;
import cn.zensaro.biz.util.UserSyncHelper;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.task.Continuation;
import cn.zensaro.common.task.Result;
import cn.zensaro.storage.db.Database;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserStore {
   /**
    * Filled once by the static block at the end of the class and then only read; indices are
    * fixed, e.g. strings[1] is the table name passed to every query and update here, and
    * strings[3] is the tag used by most Logger calls.
    */
   static final String[] strings;

   /**
    * Reads one int column from the first row and closes the cursor on every path; a null cursor,
    * an empty cursor or a failed moveToNext all give 0, and an exception closes the cursor before
    * it is rethrown.
    */
   private static int queryInt(Cursor cursor, String columnName) {
      int value = 0;
      if (cursor != null && cursor.getCount() > 0) {
         try {
            if (cursor.moveToNext()) {
               value = cursor.getInt(cursor.getColumnIndex(columnName));
            }
         } catch (Throwable e) {
            cursor.close();
            throw e;
         }
      } else if (cursor == null) {
         return 0;
      }

      cursor.close();
      return value;
   }

   /**
    * The selection is the key column name followed directly by strings[13], with the key value
    * passed in selectionArgs; the SDK-init check is not made here.
    */
   private static int queryIntByKey(String keyColumn, String[] selectionArgs, String columnName) {
      return queryInt(UserDbExecutor.query(strings[1], new String[0], keyColumn + strings[13], selectionArgs, (String)null, (String)null), columnName);
   }

   /**
    * Looks the id up by user name alone, without the app key, so the first matching row wins when
    * the same name exists under several app keys.
    */
   public static long getUserId(SQLiteDatabase database, String userName) {
      if (!Callbacks.checkSdkInited(strings[33])) {
         return 0L;
      } else {
         Cursor cursor = database.query(strings[1], new String[]{strings[0]}, SelectionBuilder.buildEqualsSelection(new String[]{strings[10]}), new String[]{userName}, (String)null, (String)null, (String)null);
         if (cursor != null && cursor.getCount() > 0) {
            long userId;
            try {
               // Returning here still runs the finally block, so the cursor is closed even when
               // the row cannot be reached.
               if (!cursor.moveToNext()) {
                  return 0L;
               }

               userId = cursor.getLong(cursor.getColumnIndex(strings[0]));
            } finally {
               cursor.close();
            }

            return userId;
         } else {
            if (cursor != null) {
               cursor.close();
            }

            return 0L;
         }
      }
   }

   /**
    * Matches on both user name and app key; 0 means either the SDK is not initialised or no row
    * matched.
    */
   public static long findUserId(String userName, String appKey) {
      return !Callbacks.checkSdkInited(strings[31]) ? 0L : readUserId(UserDbExecutor.query(strings[1], new String[0], SelectionBuilder.buildEqualsSelection(new String[]{strings[10], strings[12]}), new String[]{userName, appKey}, (String)null, (String)null));
   }

   /**
    * The base columns are always written; each flag adds an optional group, and a column left out
    * of the values is left unchanged by an update, so callers pass false to keep stored blacklist,
    * no-disturb or friend data.
    */
   static ContentValues buildUserValues(UserInfo2 user, boolean withBlacklist, boolean withNoDisturb, boolean withFriendInfo) {
      ContentValues values = new ContentValues();
      values.put(strings[0], user.getUserID());
      values.put(strings[10], user.getUserName());
      values.put(strings[29], user.getNickname());
      values.put(strings[24], user.getSignature());
      values.put(strings[26], user.getGenderText());
      values.put(strings[22], user.getBirthday());
      values.put(strings[23], user.getRegion());
      values.put(strings[17], user.getAvatar());
      values.put(strings[12], user.getAppKey());
      values.put(strings[27], user.getStar());
      values.put(strings[20], user.getAddress());
      values.put(strings[28], user.getmTime());
      values.put(strings[19], user.getExtra());
      if (withBlacklist) {
         values.put(strings[21], user.getBlacklist());
      }

      if (withNoDisturb) {
         values.put(strings[18], user.getNoDisturb());
      }

      if (withFriendInfo) {
         // Friendship is stored as 1 or 0; readUser treats only 1 as a friend.
         values.put(strings[15], user.isFriend() ? 1 : 0);
         values.put(strings[25], user.getNotename());
         values.put(strings[30], user.getNoteText());
      }

      return values;
   }

   /**
    * Updates the row whose strings[0] column equals userId, then applies the same values to the
    * cached UserInfo2.
    */
   public static Result<Boolean> updateUser(final ContentValues values, final long userId) {
      if (!Callbacks.checkSdkInited(strings[2])) {
         return Result.success(false);
      }
      return UserDbExecutor.updateAsync(strings[1], values, SelectionBuilder.buildEqualsSelection(new String[]{strings[0]}), new String[]{String.valueOf(userId)}).continueWith(new Continuation() {
         @Override
         public final Object then(Result task) throws Exception {
            boolean updated = (Boolean)task.getResult();
            if (updated) {
               // UserCache may have no entry for this id; applyUserValues does nothing with a null
               // user, so only the database changes in that case.
               applyUserValues(UserCache.getInstance().get(userId), values);
            }

            return updated;
         }
      });
   }

   /**
    * Upserts a user asynchronously: a count query keyed by user name and app key decides between
    * updateUserAsync and insertUserAsync. A null user resolves to false immediately.
    */
   public static Result<Boolean> saveUser(final UserInfo2 user) {
      if (user == null) {
         Logger.warn(strings[3], strings[16]);
         return Result.success(false);
      } else {
         // Brings the Gender enum in line with the gender text before anything is written.
         setUserGender(user);
         String userName = user.getUserName();
         String appKey = user.getAppKey();
         Result existsCheck;
         if (!Callbacks.checkSdkInited(strings[8])) {
            existsCheck = Result.success(false);
         } else {
            StringBuilder sql = new StringBuilder(strings[11]);
            String[] keyColumns = new String[]{strings[10], strings[12]};
            // hasRecord reads the strings[14] column of the count query, so any positive value
            // means the row already exists.
            existsCheck = UserDbExecutor.rawQueryAsync(sql.append(SelectionBuilder.buildEqualsSelection(keyColumns)).toString(), new String[]{userName, appKey}).continueWith(new Continuation() {
               @Override
               public final Object then(Result task) throws Exception {
                  return hasRecord((Cursor)task.getResult());
               }
            });
         }

         // An existing row is updated, otherwise the user is inserted.
         return existsCheck.continueWithAsync(new Continuation() {
            @Override
            public final Result then(Result task) throws Exception {
               if ((Boolean)task.getResult()) {
                  // Updating with all three flags false keeps the stored blacklist, no-disturb and
                  // friend columns, while notify true still propagates the change.
                  return updateUserAsync(user, true, false, false, false);
               }
               // A fresh insert writes every column group, because buildUserValues is called with
               // all flags true inside insertUserAsync.
               return insertUserAsync(user);
            }
         });
      }
   }

   /**
    * Bulk update by id; a null or empty id collection resolves to false without touching the
    * database.
    */
   public static Result<Boolean> updateUsers(final Collection<Long> userIds, final ContentValues values) {
      if (Callbacks.checkSdkInited(strings[2]) && userIds != null && !userIds.isEmpty()) {
         // The ids are written directly into the IN clause, which is why selectionArgs is null.
         String selection = SelectionBuilder.buildInSelection(strings[0], userIds);
         return UserDbExecutor.updateAsync(strings[1], values, selection, (String[])null).continueWith(new Continuation() {
            @Override
            public final Object then(Result task) throws Exception {
               if ((Boolean)task.getResult()) {
                  // Each cached user in the set gets the same values; ids with no cache entry are
                  // skipped by applyUserValues.
                  for (Long userId : userIds) {
                     applyUserValues(UserCache.getInstance().get(userId), values);
                  }
               }

               return (Boolean)task.getResult();
            }
         });
      } else {
         return Result.success(false);
      }
   }

   /**
    * Saves a batch inside a single UserDbExecutor transaction task; the flags are forwarded
    * unchanged to saveUserWithFlags for every user, and the result carries no value.
    */
   public static Result<Void> saveUsers(final List<UserInfo2> users, final boolean notify, final boolean withBlacklist, final boolean withNoDisturb, final boolean withFriendInfo) {
      return UserDbExecutor.execute(new UserDbExecutor.TransactionTask() {
         // Log texts for this task only, decoded with their own mask cycle when the anonymous
         // class is loaded.
         private static final String[] logStrings;

         static {
            String[] encoded = {"", "", ""};
            String[] decoded = new String[encoded.length];
            for (int index = 0; index < encoded.length; index++) {
               char[] chars = encoded[index].toCharArray();
               int position = 0;
               do {
                  int mask;
                  switch (position % 5) {
                  case 0:
                     mask = 119;
                     break;
                  case 1:
                     mask = 68;
                     break;
                  case 2:
                     mask = 58;
                     break;
                  case 3:
                     mask = 117;
                     break;
                  default:
                     mask = 10;
                  }

                  chars[position] = (char)(chars[position] ^ mask);
                  position++;
               } while (position < chars.length);
               decoded[index] = new String(chars).intern();
            }
            logStrings = decoded;
         }

         @Override
         public final Object execInTransaction(Database database) throws JMessageException {
            Logger.debug(logStrings[0], logStrings[1]);
            // Users are saved one by one and synchronously on the transaction's thread; the
            // boolean each save returns is discarded.
            for (UserInfo2 user : users) {
               saveUserWithFlags(user, notify, withBlacklist, withNoDisturb, withFriendInfo);
            }
            Logger.debug(logStrings[0], logStrings[2]);
            return null;
         }
      });
   }

   /**
    * Returns null when the SDK is not initialised or no row has this id.
    */
   public static UserInfo2 getUser(long userId) {
      String selection = SelectionBuilder.buildEqualsSelection(new String[]{strings[0]});
      String[] selectionArgs = new String[]{String.valueOf(userId)};
      return !Callbacks.checkSdkInited(strings[8]) ? null : readFirstUser(UserDbExecutor.query(strings[1], (String[])null, selection, selectionArgs, (String)null, (String)null));
   }

   /**
    * Reads every row matching the strings[41] selection; returns null when the SDK is not
    * initialised and an empty list when nothing matches.
    */
   public static List<UserInfo> getAllUsers() {
      return !Callbacks.checkSdkInited(strings[42]) ? null : readUserList(UserDbExecutor.query(strings[1], (String[])null, strings[41], (String[])null, (String)null, (String)null));
   }

   /**
    * Reads each row into the map keyed by user id, closing the cursor in all cases; a null cursor
    * leaves the map untouched.
    */
   private static void fillUserMap(Cursor cursor, Map<Long, UserInfo2> users) {
      if (cursor != null && cursor.getCount() > 0) {
         try {
            while(cursor.moveToNext()) {
               UserInfo2 user = readUser(cursor);
               // Replaces whatever value the caller stored for this id with the user read from the
               // row; ids with no row keep their original value.
               users.put(user.getUserID(), user);
            }
         } finally {
            cursor.close();
         }
      } else if (cursor != null) {
         cursor.close();
      }

      users.values();
   }

   /**
    * Refreshes the given map in place from the database, using its keys as the ids to load.
    */
   public static void loadUsers(Map<Long, UserInfo2> users) {
      if (Callbacks.checkSdkInited(strings[5])) {
         Set<Long> userIds = users.keySet();
         String selection = SelectionBuilder.buildInSelection(strings[0], userIds);
         String sql;
         // An empty key set yields an empty IN clause; the query is skipped and only log lines are
         // written.
         if (TextUtils.isEmpty(selection)) {
            Logger.debug(strings[3], strings[6]);
            sql = null;
         } else {
            StringBuilder builder = new StringBuilder(strings[7]);
            sql = builder.append(selection).toString();
         }

         if (sql == null) {
            Logger.error(strings[3], strings[4]);
         } else {
            fillUserMap(UserDbExecutor.rawQuery(sql, (String[])null), users);
         }
      }
   }

   /**
    * Synchronous counterpart of saveUser, used by saveUsers. It returns true only when a row was
    * updated or inserted, and a null user gives false.
    */
   public static boolean saveUserWithFlags(UserInfo2 user, boolean notify, boolean withBlacklist, boolean withNoDisturb, boolean withFriendInfo) {
      boolean saved = false;
      if (user == null) {
         Logger.warn(strings[3], strings[9]);
         return false;
      }

      setUserGender(user);
      String userName = user.getUserName();
      String appKey = user.getAppKey();
      // Existence is checked with the same name-and-app-key count query as saveUser; if the SDK is
      // not initialised the insert path is taken.
      if (Callbacks.checkSdkInited(strings[8])
            && hasRecord(UserDbExecutor.rawQuery(new StringBuilder(strings[11]).append(SelectionBuilder.buildEqualsSelection(new String[]{strings[10], strings[12]})).toString(), new String[]{userName, appKey}))) {
         if (Callbacks.checkSdkInited(strings[2])) {
            if (user == null) {
               return false;
            }

            // Only the update path honours the caller's flags, and it propagates the change only
            // when notify is set.
            ContentValues values = buildUserValues(user, withBlacklist, withNoDisturb, withFriendInfo);
            saved = UserDbExecutor.update(strings[1], values, SelectionBuilder.buildEqualsSelection(new String[]{strings[10], strings[12]}), new String[]{user.getUserName(), user.getAppKey()});
            if (saved && notify) {
               applyUserValues(user, values);
               return saved;
            }
         }
      } else {
         // A new row always gets every column group, whatever the flags say.
         ContentValues values = buildUserValues(user, true, true, true);
         long rowId = UserDbExecutor.insertWithConflict(strings[1], values, 4);
         // A positive row id counts as success, e.g. rowId 7 propagates the values and returns
         // true, while 0 or -1 returns false.
         if (rowId > 0L) {
            applyUserValues(user, values);
         }

         if (rowId > 0L) {
            saved = true;
         }
      }

      return saved;
   }

   /**
    * Inserts every column group and propagates only when the insert returns a positive row id; the
    * result resolves to that success flag.
    */
   static Result insertUserAsync(final UserInfo2 user) {
      final ContentValues values = buildUserValues(user, true, true, true);
      return UserDbExecutor.insertAsync(strings[1], values).continueWithAsync(new Continuation() {
         @Override
         public final Result then(Result task) throws Exception {
            long rowId = (Long)task.getResult();
            if (rowId > 0L) {
               applyUserValues(user, values);
            }
            return Result.success(rowId > 0L);
         }
      });
   }

   /**
    * Updates the row keyed by user name and app key with the flag-selected columns; a null user or
    * an uninitialised SDK resolves to false.
    */
   static Result updateUserAsync(final UserInfo2 user, final boolean notify, boolean withBlacklist, boolean withNoDisturb, boolean withFriendInfo) {
      if (Callbacks.checkSdkInited(strings[2]) && user != null) {
         final ContentValues values = buildUserValues(user, withBlacklist, withNoDisturb, withFriendInfo);
         return UserDbExecutor.updateAsync(strings[1], values, SelectionBuilder.buildEqualsSelection(new String[]{strings[10], strings[12]}), new String[]{user.getUserName(), user.getAppKey()}).continueWith(new Continuation() {
            @Override
            public final Object then(Result task) throws Exception {
               boolean updated = (Boolean)task.getResult();
               if (updated && notify) {
                  applyUserValues(user, values);
               }
               return updated;
            }
         });
      }
      return Result.success(false);
   }

   /**
    * Builds a UserInfo2 from the current cursor row without moving the cursor; callers position it
    * first.
    */
   private static UserInfo2 readUser(Cursor cursor) {
      if (cursor == null) {
         return null;
      } else {
         UserInfo2 user = new UserInfo2();
         user.setUserID(cursor.getLong(cursor.getColumnIndex(strings[0])));
         user.setUserName(cursor.getString(cursor.getColumnIndex(strings[10])));
         user.setNickname(cursor.getString(cursor.getColumnIndex(strings[29])));
         user.setNotename(cursor.getString(cursor.getColumnIndex(strings[25])));
         user.setNoteText(cursor.getString(cursor.getColumnIndex(strings[30])));
         user.setSignature(cursor.getString(cursor.getColumnIndex(strings[24])));
         user.setBirthday(cursor.getString(cursor.getColumnIndex(strings[22])));
         user.setRegion(cursor.getString(cursor.getColumnIndex(strings[23])));
         user.setAddress(cursor.getString(cursor.getColumnIndex(strings[20])));
         user.setStar(cursor.getInt(cursor.getColumnIndex(strings[27])));
         user.setBlacklist(cursor.getInt(cursor.getColumnIndex(strings[21])));
         user.setNoDisturb(cursor.getInt(cursor.getColumnIndex(strings[18])));
         String genderText = cursor.getString(cursor.getColumnIndex(strings[26]));
         user.setFriend(cursor.getInt(cursor.getColumnIndex(strings[15])) == 1);
         user.setExtra(cursor.getString(cursor.getColumnIndex(strings[19])));
         user.setGenderText(genderText);
         // Runs after setGenderText so the enum is derived from the value just read.
         setUserGender(user);
         user.setAvatar(cursor.getString(cursor.getColumnIndex(strings[17])));
         user.setmTime(cursor.getInt(cursor.getColumnIndex(strings[28])));
         String appKey = cursor.getString(cursor.getColumnIndex(strings[12]));
         if (TextUtils.isEmpty(appKey)) {
            // Rows without an app key get the current one, in memory and in the table.
            user.setAppKey(JCoreInterface.getAppKey());
            String userName = user.getUserName();
            if (Callbacks.checkSdkInited(strings[39])) {
               if (userName == null) {
                  Logger.info(strings[3], strings[40]);
               } else {
                  ContentValues values = new ContentValues();
                  values.put(strings[12], JCoreInterface.getAppKey());
                  // The write is keyed by user name only and is not awaited; the returned user
                  // already holds the current app key whether or not the write succeeds.
                  UserDbExecutor.updateAsync(strings[1], values, SelectionBuilder.buildEqualsSelection(new String[]{strings[10]}), new String[]{userName});
                  return user;
               }
            }

            Result.success(false);
         } else {
            user.setAppKey(appKey);
         }

         return user;
      }
   }

   /**
    * String counterpart of queryInt: the result is "" when there is no cursor or no row, but may
    * be null when the column itself holds null.
    */
   private static String queryString(Cursor cursor, String columnName) {
      String value = "";
      if (cursor != null && cursor.getCount() > 0) {
         try {
            if (cursor.moveToNext()) {
               value = cursor.getString(cursor.getColumnIndex(columnName));
            }
         } catch (Throwable e) {
            cursor.close();
            throw e;
         }
      } else if (cursor == null) {
         return "";
      }

      cursor.close();
      return value;
   }

   /**
    * Same selection scheme as queryIntByKey, reading a text column instead.
    */
   private static String queryStringByKey(String keyColumn, String[] selectionArgs, String columnName) {
      return queryString(UserDbExecutor.query(strings[1], new String[0], keyColumn + strings[13], selectionArgs, (String)null, (String)null), columnName);
   }

   /**
    * Propagates written values outside the table: conversation note, avatar path, target info, an
    * SdkState change mark and a user sync; a null user does nothing.
    */
   private static void applyUserValues(UserInfo2 user, ContentValues values) {
      if (user != null) {
         String userName = user.getUserName();
         String appKey = user.getAppKey();
         long userId = user.getUserID();
         String nickname = values.getAsString(strings[29]);
         String noteName = values.getAsString(strings[25]);
         boolean updateNote = true;
         // The conversation title follows the note name, falling back to the nickname.
         if (TextUtils.isEmpty(noteName)) {
            if (!TextUtils.isEmpty(nickname)) {
               // With no note name in the values but a nickname present, the nickname becomes the
               // title only if the stored note name is empty, e.g. stored note "" and nickname
               // "Ann" gives title "Ann", while a stored note "Boss" leaves the title alone.
               if (TextUtils.isEmpty(queryStringByKey(strings[0], new String[]{String.valueOf(userId)}, strings[25]))) {
                  Logger.debug(strings[3], strings[35]);
                  noteName = nickname;
               } else {
                  noteName = null;
                  updateNote = false;
               }
            } else if (noteName != null
                  && !TextUtils.isEmpty(noteName = queryStringByKey(strings[0], new String[]{String.valueOf(userId)}, strings[29]))) {
               Logger.debug(strings[3], strings[34]);
            } else {
               noteName = null;
               updateNote = false;
            }
         } else {
            Logger.debug(strings[3], strings[36]);
         }

         if (updateNote) {
            Logger.debug(strings[3], strings[37] + noteName);
            ConversationManager.getInstance().setConversationNote(ConversationType.single, userName, appKey, noteName);
         }

         // The avatar file path is stored as the single conversation's extra.
         if (user.getAvatarFile() != null) {
            Logger.debug(strings[3], strings[38] + user.getAvatarFile());
            ConversationManager.getInstance().setConversationExtra(ConversationType.single, userName, appKey, user.getAvatarFile().getAbsolutePath());
         }

         ConversationManager.getInstance().updateTargetInfo(userName, appKey, values);
         // SdkState is marked changed only when the no-disturb column was written, which happens
         // only when buildUserValues was called with withNoDisturb set.
         if (values.containsKey(strings[18])) {
            SdkState.markChanged();
         }

         UserSyncHelper.syncUser(userName, appKey, userId);
      }
   }

   /**
    * Returns a two-element array of user name and app key; both entries stay null when no row
    * matches, and the array itself is null when the SDK is not initialised.
    */
   public static String[] getUserNameAndAppKeys(long userId) {
      return !Callbacks.checkSdkInited(strings[32]) ? null : readUserNameAndAppKey(UserDbExecutor.query(strings[1], new String[0], SelectionBuilder.buildEqualsSelection(new String[]{strings[0]}), new String[]{String.valueOf(userId)}, (String)null, (String)null));
   }

   /**
    * Returns 0 when no row has this id, the same value a stored 0 gives.
    */
   public static int getBlacklist(long userId) {
      return queryIntByKey(strings[0], new String[]{String.valueOf(userId)}, strings[21]);
   }

   /**
    * Walks every matching row and keeps the last one read; the cursor is closed on success and on
    * exception.
    */
   private static UserInfo2 readFirstUser(Cursor cursor) {
      UserInfo2 result = null;
      if (cursor != null && cursor.getCount() > 0) {
         try {
            while(cursor.moveToNext()) {
               UserInfo2 user = readUser(cursor);
               result = user;
            }
         } catch (Throwable e) {
            cursor.close();
            throw e;
         }
      } else if (cursor == null) {
         return null;
      }

      cursor.close();
      return result;
   }

   /**
    * Sets the Gender enum from the gender text; when the text matches none of the compared values
    * the enum is left as it was.
    */
   private static void setUserGender(UserInfo2 user) {
      String genderText = user.getGenderText();
      if (genderText.equals("")) {
         user.setGender(UserInfo.Gender.unknown);
      } else if (genderText.equals("")) {
         user.setGender(UserInfo.Gender.male);
      } else if (genderText.equals("")) {
         user.setGender(UserInfo.Gender.female);
      }

   }

   /**
    * As with getBlacklist, a missing row and a stored 0 both give 0.
    */
   public static int getNoDisturb(long userId) {
      return queryIntByKey(strings[0], new String[]{String.valueOf(userId)}, strings[18]);
   }

   /**
    * Closes the cursor in every case and returns true only when the count column read from the
    * last row is positive.
    */
   private static boolean hasRecord(Cursor cursor) {
      int count;
      if (cursor != null && cursor.getCount() > 0) {
         count = 0;
         try {
            while(cursor.moveToNext()) {
               count = cursor.getInt(cursor.getColumnIndex(strings[14]));
            }
         } finally {
            cursor.close();
         }
      } else {
         if (cursor != null) {
            cursor.close();
         }
         count = 0;
      }

      return count > 0;
   }

   /**
    * Returns the stored 1 or 0 friend flag, or 0 when no row matches.
    */
   public static int getFriendFlag(long userId) {
      return queryIntByKey(strings[0], new String[]{String.valueOf(userId)}, strings[15]);
   }

   private static String[] readUserNameAndAppKey(Cursor cursor) {
      String[] result = new String[2];
      if (cursor != null && cursor.getCount() > 0) {
         try {
            if (cursor.moveToNext()) {
               result[0] = cursor.getString(cursor.getColumnIndex(strings[10]));
               result[1] = cursor.getString(cursor.getColumnIndex(strings[12]));
            }
         } catch (Throwable e) {
            cursor.close();
            throw e;
         }
      } else if (cursor == null) {
         return result;
      }

      cursor.close();
      return result;
   }

   /**
    * Returns 0 when there is no cursor or no matching row; findUserId relies on this to report an
    * unknown user.
    */
   private static long readUserId(Cursor cursor) {
      long userId = 0L;
      if (cursor != null && cursor.getCount() > 0) {
         try {
            if (cursor.moveToNext()) {
               userId = cursor.getLong(cursor.getColumnIndex(strings[0]));
            }
         } catch (Throwable e) {
            cursor.close();
            throw e;
         }
      } else if (cursor == null) {
         return 0L;
      }

      cursor.close();
      return userId;
   }

   /**
    * Returns "" when no row matches, and may return null when the column is null.
    */
   public static String getNotename(long userId) {
      return queryStringByKey(strings[0], new String[]{String.valueOf(userId)}, strings[25]);
   }

   public static String getNoteText(long userId) {
      return queryStringByKey(strings[0], new String[]{String.valueOf(userId)}, strings[30]);
   }

   /**
    * Never returns null; a null or empty cursor gives an empty list.
    */
   private static List<UserInfo> readUserList(Cursor cursor) {
      List<UserInfo> users = new ArrayList<>();
      if (cursor != null && cursor.getCount() > 0) {
         try {
            while(cursor.moveToNext()) {
               users.add(readUser(cursor));
            }
         } catch (Throwable e) {
            cursor.close();
            throw e;
         }
      } else if (cursor == null) {
         return users;
      }

      cursor.close();
      return users;
   }

   // Column names and log texts are stored XOR-encoded and decoded once at class load.
   static {
      String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", ""};
      String[] decoded = new String[encoded.length];
      // Each entry is decoded separately, with the mask chosen by the character's position modulo
      // five.
      for (int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;
         do {
            int mask;
            switch (position % 5) {
            case 0:
               mask = 67;
               break;
            case 1:
               mask = 1;
               break;
            case 2:
               mask = 64;
               break;
            case 3:
               mask = 21;
               break;
            default:
               mask = 55;
            }

            chars[position] = (char)(chars[position] ^ mask);
            position++;
         } while (position < chars.length);
         // Interning makes each decoded text share one instance with any equal string literal.
         decoded[index] = new String(chars).intern();
      }
      strings = decoded;
   }
}
