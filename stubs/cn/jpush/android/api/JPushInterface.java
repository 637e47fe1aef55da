// Stand-in for the JPush SDK: no push service can be reached here. The alias given to setAlias is kept in
// the shared preferences "jpush" under "alias".
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /**
     * Empty; JPush's init starts its push service.
     */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }
}
