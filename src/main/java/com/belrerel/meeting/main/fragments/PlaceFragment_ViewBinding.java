/*
 * Binds PlaceFragment's RecyclerView from the inflated view on top of the bindings its superclass
 * binding sets up, and clears that field again on unbind.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseRefreshNewFragment_ViewBinding;

public class PlaceFragment_ViewBinding extends BaseRefreshNewFragment_ViewBinding {
    private PlaceFragment target;

    @UiThread
    public PlaceFragment_ViewBinding(PlaceFragment target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the layout has no view with this id or if that view is not a RecyclerView.
        target.rvAaboutMe = Utils.findRequiredViewAsType(source, R.id.rv_about_me, "field 'rvAaboutMe'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PlaceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a second unbind call throw, and this field is nulled
            // before the superclass releases its own bindings.
            this.target = null;
            target.rvAaboutMe = null;
            super.unbind();
        }
    }
}
