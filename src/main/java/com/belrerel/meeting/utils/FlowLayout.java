/*
 * Shows a horizontal row of circular avatars built from a list of managers. setUrls rebuilds the
 * children, and both setters re-run layoutAvatars, so the margins and stacking follow the current
 * overlap flag whichever setter is called first.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Row of round manager avatars; with setFlag(true) they overlap, the first on top.
 */
public class FlowLayout extends LinearLayout {
    private boolean overlap;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlag(boolean overlap) {
        this.overlap = overlap;
        layoutAvatars();
    }

    public void setUrls(List<MeetManager> managers) {
        removeAllViews();
        // Each avatar is a 24dp square.
        int size = ScreenUtils.px(24);
        for (MeetManager manager : managers) {
            ImageView iv = new ImageView(getContext());
            Glide.with(getContext()).load(manager.getMainPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.img_default_head))
                    .into(iv);
            addView(iv, new LayoutParams(size, size));
        }
        layoutAvatars();
    }

    private void layoutAvatars() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            // Overlap is a negative 8dp left margin on every avatar but the first, so each one
            // covers a third of its left neighbour.
            lp.leftMargin = i > 0 && overlap ? -ScreenUtils.px(8) : 0;
            // A higher translationZ draws on top: with three avatars the values are 3, 2, 1, so
            // the first sits above the rest.
            getChildAt(i).setTranslationZ(count - i);
        }
        // Margins changed in place only take effect after a new layout pass.
        requestLayout();
    }
}
