/*
 * Display helpers: dp to px conversion, screen size, the navigation bar height from a framework
 * resource, and rendering a view into a bitmap that SaveImageUtil stores.
 */
package com.belrerel.meeting.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Screen sizes, dp to px, and saving a view's picture to the gallery.
 */
public class ScreenUtils {

    /** dp to px with the system density. */
    public static int px(float dp) {
        // Uses the system resources, so no context is needed; adding 0.5 rounds the result, e.g.
        // 24dp at density 2.75 gives 66.5, which becomes 66.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // Looked up by name among the framework's resources; gives 0 when the resource does not
        // exist.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Draws view into a bitmap and stores it in the gallery; true when saved. */
    public static boolean shotScreen(Activity activity, View view) {
        // A view that has not been laid out has zero size, which createBitmap rejects, so it is
        // refused here.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return SaveImageUtil.saveImageToGallery(activity, bitmap);
    }
}
