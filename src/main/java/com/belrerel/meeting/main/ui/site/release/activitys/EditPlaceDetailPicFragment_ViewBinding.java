/*
 * Binds the fragment's recyclerView, tvCover and tv_added from a root view and routes taps on
 * tv_cover to the fragment's click method; unbind reverses every assignment and removes the
 * listener.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class EditPlaceDetailPicFragment_ViewBinding implements Unbinder {
    private EditPlaceDetailPicFragment target;

    private View tvCoverView;

    @UiThread
    public EditPlaceDetailPicFragment_ViewBinding(final EditPlaceDetailPicFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source, naming the field in its
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'click'");
        target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
        // Kept so unbind can remove the click listener from the same view later.
        tvCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final EditPlaceDetailPicFragment target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvCover = null;
        target.tv_added = null;

        tvCoverView.setOnClickListener(null);
        tvCoverView = null;
    }
}
