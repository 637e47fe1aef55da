// Stand-in for the Weibo SDK: the image of a shared post.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
