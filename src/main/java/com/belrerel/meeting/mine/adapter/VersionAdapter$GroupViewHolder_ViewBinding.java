/*
 * Fills the three view fields of a VersionAdapter group row (title, update icon and expand text)
 * when the holder is built. unbind nulls them so the holder stops pointing at the row's views.
 */
package com.belrerel.meeting.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class VersionAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private VersionAdapter.GroupViewHolder target;

    @UiThread
    public VersionAdapter$GroupViewHolder_ViewBinding(VersionAdapter.GroupViewHolder holder, View source) {
        this.target = holder;
        // Each lookup throws when its id is missing from the row layout or names a view of another
        // type, so a renamed id fails when the row is inflated.
        holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.iv_update = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'iv_update'", ImageView.class);
        holder.tv_expand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tv_expand'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        VersionAdapter.GroupViewHolder holder = this.target;
        // target doubles as the "still bound" marker. Clearing it first makes any later call fall
        // through to the exception below.
        if (holder != null) {
            this.target = null;
            holder.tv_title = null;
            holder.iv_update = null;
            holder.tv_expand = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
