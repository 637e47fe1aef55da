/*
 * Connects PlaceScanHistoryActivity to its layout: ten views are looked up by id and assigned to
 * the activity's fields. Three buttons with no fields of their own, the drawer close icon and the
 * clear and confirm filter buttons, forward taps to the activity's click method. References to
 * those three views are kept only so unbind can remove their listeners. unbind then nulls all ten
 * fields and hands off to the base binder.
 */
package com.belrerel.meeting.mine;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlaceScanHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PlaceScanHistoryActivity target;

    private View view2131296939;
    private View view2131296507;
    private View view2131296525;

    @UiThread
    public PlaceScanHistoryActivity_ViewBinding(PlaceScanHistoryActivity target) {
        // Without a root view, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlaceScanHistoryActivity_ViewBinding(final PlaceScanHistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.textviewIncomeAll = Utils.findRequiredViewAsType(source, R.id.textview_income_all, "field 'textviewIncomeAll'", TextView.class);
        target.textviewIncomeYesterday = Utils.findRequiredViewAsType(source, R.id.textview_income_yesterday, "field 'textviewIncomeYesterday'", TextView.class);
        target.textviewTotal = Utils.findRequiredViewAsType(source, R.id.textview_total, "field 'textviewTotal'", TextView.class);
        target.textviewBg = Utils.findRequiredViewAsType(source, R.id.textview_bg, "field 'textviewBg'", TextView.class);
        // Field and id names differ here, as they do for refreshLayout and constraintLayout; the
        // id, not the field name, is what must exist in the layout.
        target.textYs = Utils.findRequiredViewAsType(source, R.id.textview_yesterday, "field 'textYs'", TextView.class);
        // The refresh container must be a SmartRefreshLayout; if the layout declares another
        // class, the cast fails when the screen binds.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", RelativeLayout.class);
        target.filterRv = Utils.findRequiredViewAsType(source, R.id.filterRv, "field 'filterRv'", RecyclerView.class);
        target.recycleviewScan = Utils.findRequiredViewAsType(source, R.id.recycleview_scan, "field 'recycleviewScan'", RecyclerView.class);
        // The click-only views are fetched untyped because nothing but a listener is attached to
        // them.
        view = Utils.findRequiredView(source, R.id.iv_draw_close, "method 'click'");
        view2131296939 = view;
        // Debouncing drops a second tap that arrives before the first has been handled. All three
        // buttons pass the tapped view to the same click method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearFilter, "method 'click'");
        view2131296507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmFilter, "method 'click'");
        view2131296525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PlaceScanHistoryActivity target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textviewIncomeAll = null;
        target.textviewIncomeYesterday = null;
        target.textviewTotal = null;
        target.textviewBg = null;
        target.textYs = null;
        target.refreshLayout = null;
        target.constraintLayout = null;
        target.filterLayout = null;
        target.filterRv = null;
        target.recycleviewScan = null;

        // Listeners are detached before the references are dropped, so the buttons stop calling
        // into the activity.
        view2131296939.setOnClickListener(null);
        view2131296939 = null;
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
        view2131296525.setOnClickListener(null);
        view2131296525 = null;

        // Base-class bindings are released last.
        super.unbind();
    }
}
