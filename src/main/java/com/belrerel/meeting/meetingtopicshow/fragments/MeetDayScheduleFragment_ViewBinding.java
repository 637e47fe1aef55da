/*
 * Connects MeetDayScheduleFragment's annotated fields to views found by id in the source view, and
 * sends clicks on the expand view to the fragment's click method. unbind undoes this by clearing
 * the fields and the listener, and can run only once.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class MeetDayScheduleFragment_ViewBinding implements Unbinder {
    private MeetDayScheduleFragment target;

    /**
     * Keeps the expand view so unbind can remove its click listener.
     */
    private View view2131296872;

    @UiThread
    public MeetDayScheduleFragment_ViewBinding(final MeetDayScheduleFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source or the view has the wrong
        // type, so binding fails early.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.isExpand, "field 'expand' and method 'click'");
        target.expand = Utils.castView(view, R.id.isExpand, "field 'expand'", TextView.class);
        view2131296872 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'linearLayout'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetDayScheduleFragment target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views in the bound layout.
        target.recyclerView = null;
        target.expand = null;
        target.lll = null;
        target.linearLayout = null;
        target.iv = null;

        view2131296872.setOnClickListener(null);
        view2131296872 = null;
    }
}
