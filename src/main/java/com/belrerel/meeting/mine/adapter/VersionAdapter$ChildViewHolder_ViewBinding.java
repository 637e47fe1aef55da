/*
 * Binds and releases the one detail text view of a VersionAdapter child row. The constructor finds
 * the view by id in the inflated row and stores it on the holder, and unbind clears it again.
 */
package com.belrerel.meeting.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class VersionAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    private VersionAdapter.ChildViewHolder target;

    @UiThread
    public VersionAdapter$ChildViewHolder_ViewBinding(VersionAdapter.ChildViewHolder holder, View source) {
        this.target = holder;
        // The lookup throws, naming the field, when the row layout has no view with this id or the
        // view is not a TextView, so a layout mismatch fails as soon as the row is built.
        holder.tv_update_detail = Utils.findRequiredViewAsType(source, R.id.tv_update_detail, "field 'tv_update_detail'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        VersionAdapter.ChildViewHolder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.tv_update_detail = null;
            return;
        }
        // This is reached on a second unbind, because the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
