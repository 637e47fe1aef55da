/*
 * Connects the fragment's fields to views in the inflated layout and sends clicks on three of them
 * to the fragment's single onClick method. The constructor does the binding once, and unbind
 * undoes it. It keeps its own references to the clickable views so their listeners can be removed
 * later. tvAddTicket and recyclerview are bound without a listener.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class FileFragement_ViewBinding implements Unbinder {
    private FileFragement target;

    private View textviewClickView;
    private View tvFileHelpClickView;
    private View llAddAdjunctClickView;

    @UiThread
    public FileFragement_ViewBinding(final FileFragement target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.textview, "field 'textview' and method 'onClick'");
        target.textview = Utils.castView(view, R.id.textview, "field 'textview'", TextView.class);
        // Kept so that unbind can remove the listener after the fragment's field has been set to
        // null.
        textviewClickView = view;
        // A debouncing listener drops rapid repeat clicks before they reach the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_file_help, "field 'tvFileHelp' and method 'onClick'");
        target.tvFileHelp = Utils.castView(view, R.id.tv_file_help, "field 'tvFileHelp'", TextView.class);
        tvFileHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAddTicket = Utils.findRequiredViewAsType(source, R.id.tv_add_ticket, "field 'tvAddTicket'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_adjunct, "field 'llAddAdjunct' and method 'onClick'");
        target.llAddAdjunct = Utils.castView(view, R.id.ll_add_adjunct, "field 'llAddAdjunct'", LinearLayout.class);
        llAddAdjunctClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileFragement target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textview = null;
        target.tvFileHelp = null;
        target.tvAddTicket = null;
        target.llAddAdjunct = null;
        target.recyclerview = null;

        textviewClickView.setOnClickListener(null);
        textviewClickView = null;
        tvFileHelpClickView.setOnClickListener(null);
        tvFileHelpClickView = null;
        llAddAdjunctClickView.setOnClickListener(null);
        llAddAdjunctClickView = null;
    }
}
