/*
 * Binds a PersonMeetingFragment's list and refresh container from a given root view after the
 * superclass binding, and releases them in unbind(), which throws if it is called twice.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.NestListFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonMeetingFragment_ViewBinding extends NestListFragment_ViewBinding {
    private PersonMeetingFragment target;

    @UiThread
    public PersonMeetingFragment_ViewBinding(PersonMeetingFragment target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups are required: a layout that lacks either id, or holds a different view type
        // under it, fails here with IllegalStateException.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PersonMeetingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        super.unbind();
    }
}
