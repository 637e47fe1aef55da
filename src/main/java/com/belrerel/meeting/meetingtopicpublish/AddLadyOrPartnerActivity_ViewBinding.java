/*
 * Connects AddLadyOrPartnerActivity's fields to views found in its layout, and forwards clicks on
 * the confirm text and the add-new row to its click method. unbind undoes this, and may be called
 * only once.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddLadyOrPartnerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddLadyOrPartnerActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131298244;
    private View view2131296384;

    @UiThread
    public AddLadyOrPartnerActivity_ViewBinding(AddLadyOrPartnerActivity target) {
        // The window's decor view is the root from which views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLadyOrPartnerActivity_ViewBinding(final AddLadyOrPartnerActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // tv_confirm both fills the field and sends its clicks to click.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvconfirm' and method 'click'");
        target.tvconfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvconfirm'", TextView.class);
        view2131298244 = view;
        // DebouncingOnClickListener passes clicks on to doClick, which forwards them to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvshow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvshow'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);

        view = Utils.findRequiredView(source, R.id.bottom_layout_1, "method 'click'");
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddLadyOrPartnerActivity target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvconfirm = null;
        target.tvshow = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_added = null;
        target.tvTips = null;

        view2131298244.setOnClickListener(null);
        view2131298244 = null;
        view2131296384.setOnClickListener(null);
        view2131296384 = null;

        super.unbind();
    }
}
