/*
 * Binds the views of MeetAndPlaceFilgrateListActivity's layout to the activity's fields and wires
 * ten clickable views to the activity's single click(View) method, then undoes all of it in
 * unbind. The two-argument constructor looks up each view by id in the given root, stores fifteen
 * of them on the target, and keeps the ten clickable views in its own fields so their listeners
 * can be removed later. unbind clears the target's fields and the listeners before handing over to
 * the base class. A second unbind throws, so each binding can be cleared only once.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MeetAndPlaceFilgrateListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only until unbind; a null target marks the binding as cleared.
     */
    private MeetAndPlaceFilgrateListActivity target;

    /**
     * Each clickable view is kept here only so unbind can detach its listener; these fields are
     * not read anywhere else in the binding.
     */
    private View view2131296953;
    private View view2131298544;
    private View view2131298378;
    private View view2131296935;
    private View view2131296525;
    private View view2131296507;
    private View view2131296939;
    private View view2131296354;
    private View view2131296974;
    private View view2131296988;

    /**
     * Uses the window's decor view as the search root, so every id must be found somewhere in the
     * activity's whole window.
     */
    @UiThread
    public MeetAndPlaceFilgrateListActivity_ViewBinding(MeetAndPlaceFilgrateListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetAndPlaceFilgrateListActivity_ViewBinding(final MeetAndPlaceFilgrateListActivity target, View source) {
        // The base class is bound first, before any of this screen's lookups.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type; the quoted text names the field in that message.
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        // Views that are both fields and click targets are found once, cast for the field, then
        // given a listener; the description string names both uses.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'click'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        view2131296953 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid taps call click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same click method, so the activity must tell the
                // sources apart by the view it is given.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selected_city, "field 'tvSelectedCity' and method 'click'");
        target.tvSelectedCity = Utils.castView(view, R.id.tv_selected_city, "field 'tvSelectedCity'", TextView.class);
        view2131298544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", RelativeLayout.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'click'");
        target.tvLookAll = Utils.castView(view, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
        view2131298378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_meeting, "field 'drawerLayout'", DrawerLayout.class);
        target.filterRv = Utils.findRequiredViewAsType(source, R.id.filterRv, "field 'filterRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'click'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view2131296935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // From here on the clickable views have no field on the activity; only the listener is
        // set, and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.confirmFilter, "method 'click'");
        view2131296525 = view;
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
        view = Utils.findRequiredView(source, R.id.iv_draw_close, "method 'click'");
        view2131296939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'click'");
        view2131296354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map, "method 'click'");
        view2131296974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'click'");
        view2131296988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Reads and nulls the target first; after that, any later call finds null and throws, so
     * unbind works only once.
     */
    @Override
    public void unbind() {
        MeetAndPlaceFilgrateListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the bound views.
        target.tvTotal = null;
        target.llHistory = null;
        target.mFlowLayout = null;
        target.etSearch = null;
        target.llSearch = null;
        target.ivFinish = null;
        target.tvSelectedCity = null;
        target.refreshLayout = null;
        target.recycleview = null;
        target.filterLayout = null;
        target.tvNo = null;
        target.tvLookAll = null;
        target.drawerLayout = null;
        target.filterRv = null;
        target.ivDelete = null;

        // Listeners are removed before the views are released, which stops the anonymous
        // listeners, each holding the target, from calling click after unbinding.
        view2131296953.setOnClickListener(null);
        view2131296953 = null;
        view2131298544.setOnClickListener(null);
        view2131298544 = null;
        view2131298378.setOnClickListener(null);
        view2131298378 = null;
        view2131296935.setOnClickListener(null);
        view2131296935 = null;
        view2131296525.setOnClickListener(null);
        view2131296525 = null;
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
        view2131296939.setOnClickListener(null);
        view2131296939 = null;
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
        view2131296974.setOnClickListener(null);
        view2131296974 = null;
        view2131296988.setOnClickListener(null);
        view2131296988 = null;

        // The base class is unbound last, the reverse of the constructor order.
        super.unbind();
    }
}
