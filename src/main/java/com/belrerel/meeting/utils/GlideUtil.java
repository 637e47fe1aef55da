/*
 * Wraps Glide requests into an ImageView. There is a plain load, one that shows a resource while
 * loading and on failure, and one that passes the image through a downscaling transformation
 * before display.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/**
 * Glide shortcuts; model is a url, path or drawable id.
 */
public class GlideUtil {

    public static void load(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void load(Context context, Object model, ImageView imageView, int placeholder) {
        // The same resource serves as both placeholder and error image, so a failed load looks the
        // same as one still pending.
        Glide.with(context).load(model).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    /** Loads a strongly blurred version of the picture (used as a header background). */
    public static void loadBlur(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(RequestOptions.bitmapTransform(new Blur())).into(imageView);
    }

    /** Blurs by scaling down to 1/16 with filtering; the view scales it back up. */
    private static class Blur extends BitmapTransformation {
        /**
         * Fixed bytes fed into the disk cache key, so transformed results are cached apart from
         * untransformed ones of the same model.
         */
        private static final byte[] ID = "com.belrerel.meeting.utils.GlideUtil.Blur".getBytes();

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Integer division by 16 with a floor of 1 keeps thin sources valid: a 1000x30 bitmap
            // becomes 62x1.
            int w = Math.max(1, toTransform.getWidth() / 16);
            int h = Math.max(1, toTransform.getHeight() / 16);
            // outWidth and outHeight are ignored; the true flag asks for filtering while scaling.
            return Bitmap.createScaledBitmap(toTransform, w, h, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            // Every Blur equals every other and hashes the same, so Glide treats them as one
            // transformation, matching the single fixed cache key.
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.hashCode();
        }
    }
}
