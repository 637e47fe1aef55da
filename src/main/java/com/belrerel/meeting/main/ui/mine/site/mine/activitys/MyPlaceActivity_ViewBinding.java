/*
 * Connects MyPlaceActivity to its layout. The constructor finds the list, the refresh layout and
 * the empty container by id and stores them in the activity's fields, and unbind clears those
 * fields again.
 */
package com.belrerel.meeting.main.ui.mine.site.mine.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPlaceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyPlaceActivity target;

    @UiThread
    public MyPlaceActivity_ViewBinding(MyPlaceActivity target) {
        // With no explicit root given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPlaceActivity_ViewBinding(MyPlaceActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing or if the view has a different type.
        target.recyvleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyvleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.empty, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyPlaceActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyvleview = null;
        target.refreshLayout = null;
        target.ll = null;

        super.unbind();
    }
}
