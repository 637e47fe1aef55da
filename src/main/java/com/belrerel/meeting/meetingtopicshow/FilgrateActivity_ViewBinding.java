/*
 * Connects FilgrateActivity's fields and its close-icon click to views in the layout using
 * ButterKnife helpers, and undoes that wiring in unbind. The constructor looks up the grid, the
 * confirm button and the skip label, and routes clicks on the delete icon to target.click. unbind
 * nulls those fields and detaches the listener, and it may run only once.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class FilgrateActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FilgrateActivity target;

    /**
     * Kept so that unbind can remove the click listener from the delete icon.
     */
    private View view7f0902a7;

    @UiThread
    public FilgrateActivity_ViewBinding(FilgrateActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilgrateActivity_ViewBinding(final FilgrateActivity target, View source) {
        super(target,source);
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_dialog, "field 'rv'", RecyclerView.class);
        target.gotoready = Utils.findRequiredViewAsType(source, R.id.bt_gotready, "field 'gotoready'", TextView.class);
        target.skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'skip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'click'");
        view7f0902a7 = view;
        // The debouncing listener ignores a click that comes too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FilgrateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.gotoready = null;
        target.skip = null;

        view7f0902a7.setOnClickListener(null);
        view7f0902a7 = null;

        super.unbind();
    }
}
