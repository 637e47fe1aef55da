/*
 * Binds AddMtRmNewActivity's view fields and click handler to views found under a root view, and
 * releases all of them in unbind.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddMtRmNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddMtRmNewActivity target;

    private View bottomLayout1View;

    @UiThread
    public AddMtRmNewActivity_ViewBinding(AddMtRmNewActivity target) {
        // Uses the window's decor view as the root in which the ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMtRmNewActivity_ViewBinding(final AddMtRmNewActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the error
        // message names the field.
        target.meetRV = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'meetRV'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.addMeet = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'addMeet'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bottom_layout_1, "method 'click'");
        bottomLayout1View = view;
        // The debouncing listener ignores further clicks until the first one is handled, so quick
        // repeated taps call click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddMtRmNewActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meetRV = null;
        target.refreshLayout = null;
        target.addMeet = null;

        // Detaches the listener so the view no longer holds a reference to this binding or the
        // activity.
        bottomLayout1View.setOnClickListener(null);
        bottomLayout1View = null;

        super.unbind();
    }
}
