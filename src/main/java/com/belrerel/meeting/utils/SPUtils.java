/*
 * Stores simple values, string lists and Gson-serialised objects in one private SharedPreferences
 * file named chain. The preferences handle is fetched through ContextUtil.getContext() on the
 * first get or save call, then cached in sp for every later call. Every write goes through
 * commit(). Lists are kept as a JSON array string. Objects are kept as JSON text under either
 * their class name or a caller-supplied key, so each read must use the same key scheme as the
 * matching save.
 */
package com.belrerel.meeting.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * SharedPreferences工具类
 *
 */
public class SPUtils {

    private static final String SP_NAME = "chain";
    /**
     * Shared by all methods. It stays null until some get or save method runs, and remove and
     * clear depend on that.
     */
    private static SharedPreferences sp;

    @SuppressLint("ApplySharedPref")
    public static void saveLong(String key, long value) {
        if (sp == null)
            sp = ContextUtil.getContext().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        // commit() blocks the calling thread until the preferences file has been written.
        sp.edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        if (sp == null)
            sp = ContextUtil.getContext().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    @SuppressLint("ApplySharedPref")
    public static void saveBoolean(String key, boolean value) {
        if (sp == null)
            sp = ContextUtil.getContext().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (sp == null)
            sp = ContextUtil.getContext().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    @SuppressLint("ApplySharedPref")
    public static void saveInt(String key, int value) {
        if (sp == null)
            sp = ContextUtil.getContext().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        if (sp == null)
            sp = ContextUtil.getContext().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    @SuppressLint("ApplySharedPref")
    public static String saveString(String key, String value) {
        if (sp == null)
            sp = ContextUtil.getContext().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
        // Returns the key it was given, not the stored value.
        return key;
    }

    public static String getString(String key, String defValue) {
        if (sp == null)
            sp = ContextUtil.getContext().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    @SuppressLint("ApplySharedPref")
    public static void saveArray(String key, List<String> list) {
        if (sp == null)
            sp = ContextUtil.getContext().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Each element becomes one JSON string and list order is kept, so a list of a and b is
        // stored as the text ["a","b"].
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            array.put(list.get(i));
        }
        editor.putString(key, array.toString());
        editor.commit();
    }

    public static List<String> getArray(String key) {
        if (sp == null)
            sp = ContextUtil.getContext().getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);

        // A missing key reads as the empty string, which skips parsing and gives an empty list.
        String result = sp.getString(key, "");

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    String value = array.getString(i);
                    list.add(value);
                }
            } catch (JSONException e1) {
                // A parse failure discards any elements already added, so the caller gets either
                // the whole list or an empty one.
                list.clear();
            }
        }
        return list;
    }

    /**
     * Reads the JSON that saveClazz stored under the class's full name. Returns null when nothing
     * is stored, when the text is empty, or when Gson cannot turn it into clazz.
     */
    public static <T> T getClazz(Class<T> clazz) {
        String result = getString(getKey(clazz), null);
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            try {
                return new Gson().fromJson(result, clazz);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static void saveClazz(Object object) {
        String cache = new Gson().toJson(object);
        // The key comes from the runtime class. An instance of a subclass is therefore stored
        // under the subclass name, and getClazz with the parent class will not find it.
        saveString(getKey(object.getClass()), cache);
    }

    private static String getKey(Class<?> clazz) {
        return clazz.getName();
    }

    /**
     * Takes an explicit key and a Type, so generic types such as a parameterised list can be read
     * back. The key must match the one given to saveObject, and any parse error yields null.
     */
    public static <T> T getObject(Type type, String key) {
        String result = getString(key, null);
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            try {
                return new Gson().fromJson(result, type);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static void saveObject(Object object, String key) {
        String cache = new Gson().toJson(object);
        saveString(key, cache);
    }

    private static String getKey(Type type) {
        // A Class uses its name, matching getKey(Class). Other types use Type.toString().
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }

    /**
     * The key is derived from the type, so this removes what saveClazz stored for a Class, not
     * what saveObject stored under a caller-chosen key.
     */
    public static void removeObject(Context context, Type type) {
        remove(getKey(type));
    }

    public static void removeClazz(Context context, Class<?> clazz) {
        remove(getKey(clazz));
    }

    @SuppressLint("ApplySharedPref")
    public static void remove(String key) {
        // Does nothing while sp is still null, that is, before any get or save call in this
        // process has opened the file.
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    public static void clear() {
        // Removes every key in the chain file, under the same condition that sp has already been
        // opened.
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
        }
    }
}
