// Stand-in for the JMessage (JPush IM) SDK: an IM user (user name, nickname, avatar file).
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {
    final String userName;
    String nickname;
    File avatar;

    UserInfo(String userName) {
        this.userName = userName;
    }

    UserInfo copy() {
        UserInfo c = new UserInfo(userName);
        c.nickname = nickname;
        c.avatar = avatar;
        return c;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        // Decodes the local file and calls back at once; JMessage may download the avatar first.
        Bitmap bitmap = avatar == null ? null : BitmapFactory.decodeFile(avatar.getPath());
        if (bitmap == null) callback.gotResult(1, "user has no avatar", null);
        else callback.gotResult(0, "Success", bitmap);
    }

    public enum Field {
        nickname
    }
}
