/*
 * init stores only the application context, so a passed activity is not retained. getContext
 * returns null until init has run.
 */
package com.belrerel.meeting.utils;

import android.content.Context;

/**
 * Holds the application context for helpers without one (set in CM_Application.onCreate).
 */
public class ContextUtil {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
