/*
 * Binds the history-invitee screen's eight views into the activity's fields, searching the decor
 * view when no source is given. Only the add button gets a click handler, which routes to the
 * activity's click(View) method through a debouncing listener. unbind nulls the eight fields,
 * detaches that listener and calls the base unbind last. A second call throws
 * IllegalStateException.
 */
package com.belrerel.meeting.meetingtopicpublish;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryJoinPeopleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoryJoinPeopleActivity target;

  /**
   * The add button is held here so that unbind can remove the listener, which captures the
   * activity.
   */
  private View view2131296393;

  @UiThread
  public HistoryJoinPeopleActivity_ViewBinding(HistoryJoinPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryJoinPeopleActivity_ViewBinding(final HistoryJoinPeopleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llbuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llbuy'", LinearLayout.class);
    target.buynum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'buynum'", TextView.class);
    target.buydes = Utils.findRequiredViewAsType(source, R.id.tv_buy_des, "field 'buydes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'click'");
    target.bt_add = Utils.castView(view, R.id.bt_add, "field 'bt_add'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The refresh layout is bound here, so its listener set in the activity's createView needs
    // this binding to have run first.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
    // cb gets no click binding here; its select-all handler is attached in the activity's
    // createView.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryJoinPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llbuy = null;
    target.buynum = null;
    target.buydes = null;
    target.bt_add = null;
    target.refreshLayout = null;
    target.tv_added = null;
    target.cb = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;

    super.unbind();
  }
}
