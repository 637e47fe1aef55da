/*
 * Butter Knife binding that looks up the place list view in the given root, assigns it to the
 * fragment field, and clears it again on unbind.
 */
package com.belrerel.meeting.main.ui.mine.site.mine.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class MyPlaceFragment_ViewBinding implements Unbinder {
    private MyPlaceFragment target;

    @UiThread
    public MyPlaceFragment_ViewBinding(MyPlaceFragment target, View source) {
        this.target = target;
        // Throws if the layout lacks place_explistView or it is not an ExpandableListView; the
        // quoted field name is used in that error.
        target.place_explistView = Utils.findRequiredViewAsType(source, R.id.place_explistView, "field 'place_explistView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPlaceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so a second unbind call hits the check above and
        // throws.
        this.target = null;
        target.place_explistView = null;
    }
}
