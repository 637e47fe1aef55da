/*
 * Starts an activity, either from its class or from a ready intent; the class form builds the
 * intent and delegates to the intent form.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.content.Intent;

public class GotoPageUtil {

    public static void gotoPageAct(Context context, Class<?> cls) {
        gotoPageAct(context, new Intent(context, cls));
    }

    public static void gotoPageAct(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
