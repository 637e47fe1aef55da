/*
 * Butterknife binding for AddHistoryPeopleInfoActivity. The constructor looks up required views in
 * the activity's layout by id, stores them in the activity's fields and routes clicks on
 * bt_checkall, bt_add and ll_add to target.click through debouncing listeners. It keeps each
 * clicked view so unbind can detach its listener. unbind then clears the fields and listeners and
 * must run once per binding: a second call throws.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class AddHistoryPeopleInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddHistoryPeopleInfoActivity target;

    /**
     * Holds the bt_checkall view so unbind can remove its listener; the next two fields do the
     * same for bt_add and ll_add.
     */
    private View view2131296403;

    private View view2131296393;

    private View view2131297121;

    @UiThread
    public AddHistoryPeopleInfoActivity_ViewBinding(AddHistoryPeopleInfoActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddHistoryPeopleInfoActivity_ViewBinding(final AddHistoryPeopleInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field in the message,
        // when the id is missing from the layout or the view has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_checkall, "field 'bt_checkall' and method 'click'");
        target.bt_checkall = Utils.castView(view, R.id.bt_checkall, "field 'bt_checkall'", Button.class);
        view2131296403 = view;
        // A DebouncingOnClickListener ignores clicks that arrive before its reset is posted, so a
        // quick double tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'click'");
        target.bt_add = Utils.castView(view, R.id.bt_add, "field 'bt_add'", Button.class);
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.llbuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llbuy'", LinearLayout.class);
        target.buynum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'buynum'", TextView.class);
        target.buydes = Utils.findRequiredViewAsType(source, R.id.tv_buy_des, "field 'buydes'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // ll_add has no field in the activity; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.ll_add, "method 'click'");
        view2131297121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddHistoryPeopleInfoActivity target = this.target;
        // A null target means unbind already ran, so calling it again fails here before anything
        // else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to views that no longer
        // belong to a live binding.
        target.recyclerView = null;
        target.bt_checkall = null;
        target.bt_add = null;
        target.llbuy = null;
        target.buynum = null;
        target.buydes = null;
        target.recyclerview = null;

        // The anonymous listeners capture target, so they are removed before the view references
        // are dropped.
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131297121.setOnClickListener(null);
        view2131297121 = null;

        // The base class clears its own bindings last, after this subclass has released its views.
        super.unbind();
    }
}
