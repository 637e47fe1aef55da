/*
 * Binds PlaceIncomeActivity's two income labels and its list view by id, casting each to its
 * declared type; no clicks are routed. unbind clears the three fields and can run only once.
 */
package com.belrerel.meeting.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class PlaceIncomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PlaceIncomeActivity target;

    @UiThread
    public PlaceIncomeActivity_ViewBinding(PlaceIncomeActivity target) {
        // Without a root view, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlaceIncomeActivity_ViewBinding(PlaceIncomeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.textviewIncomeAll = Utils.findRequiredViewAsType(source, R.id.textview_income_all, "field 'textviewIncomeAll'", TextView.class);
        target.textviewIncomeYesterday = Utils.findRequiredViewAsType(source, R.id.textview_income_yesterday, "field 'textviewIncomeYesterday'", TextView.class);
        target.recycleviewIncome = Utils.findRequiredViewAsType(source, R.id.recycleview_income, "field 'recycleviewIncome'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PlaceIncomeActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textviewIncomeAll = null;
        target.textviewIncomeYesterday = null;
        target.recycleviewIncome = null;

        // Base-class references are released after this screen's own.
        super.unbind();
    }
}
