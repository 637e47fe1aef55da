// Stand-in for the JMessage (JPush IM) SDK: receives a user's avatar; status 0 means found.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {
    public abstract void gotResult(int status, String desc, Bitmap bitmap);
}
