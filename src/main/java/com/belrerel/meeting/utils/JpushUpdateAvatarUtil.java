/*
 * Fetches an image file by url with Glide and passes the downloaded file to the JMessage client as
 * the current user's avatar.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Downloads the user's picture and sets it as the IM avatar.
 */
public class JpushUpdateAvatarUtil {

    public static void updateJpushAvatar(Context context, String url) {
        // A null or empty url leaves the avatar unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // downloadOnly yields the file itself rather than a decoded bitmap, which is the form
        // updateUserAvatar takes.
        Glide.with(context).downloadOnly().load(url).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                // No callback is passed, so the result of the update is not observed.
                JMessageClient.updateUserAvatar(resource, null);
            }
        });
    }
}
