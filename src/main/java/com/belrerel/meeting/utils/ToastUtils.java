/*
 * Shows short or long toasts, either from a given context or from ContextUtil's shared context.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts; showShort/showLong use the application context.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        // Using the application context keeps the toast from holding on to a passed activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
