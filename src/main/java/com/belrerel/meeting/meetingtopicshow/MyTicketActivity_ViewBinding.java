/*
 * Binds MyTicketActivity's views by id under a root view and stores them in the activity's fields.
 * Five views are wired so their clicks go to the activity's click(View). unbind undoes this: it
 * nulls every field, detaches each listener and drops the kept views. A second unbind throws.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.RCImageView;

public class MyTicketActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value means the binding is already
   * released.
   */
  private MyTicketActivity target;

  /**
   * The five view fields hold the clickable views so unbind can detach their listeners.
   */
  private View view2131297213;

  private View view2131297162;

  private View view2131297145;

  private View view2131298206;

  private View view2131296887;

  @UiThread
  public MyTicketActivity_ViewBinding(MyTicketActivity target) {
    // Searches the whole window's decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTicketActivity_ViewBinding(final MyTicketActivity target, View source) {
    // The base binding runs first and is released last in unbind.
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_look is both stored on the activity and routed to click(View).
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'll_look' and method 'click'");
    target.ll_look = Utils.castView(view, R.id.ll_look, "field 'll_look'", LinearLayout.class);
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_company is also stored and clickable. The activity's company and isFollow fields are
    // separate TextViews bound further down.
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'll_company' and method 'click'");
    target.ll_company = Utils.castView(view, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Display-only views; each must exist with the stated class, or findRequiredViewAsType throws.
    target.applynum = Utils.findRequiredViewAsType(source, R.id.tv_applyinfo, "field 'applynum'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.tv_ticketmoney, "field 'total'", TextView.class);
    target.actual = Utils.findRequiredViewAsType(source, R.id.tv_actualpaymoney, "field 'actual'", TextView.class);
    target.orderid = Utils.findRequiredViewAsType(source, R.id.tv_ticket_ordernum, "field 'orderid'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.tv_ticket_createtime, "field 'createTime'", TextView.class);
    target.payMode = Utils.findRequiredViewAsType(source, R.id.tv_ticket_whichpay, "field 'payMode'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'company'", TextView.class);
    // Field names do not always match their ids. For example, isFollow is bound to R.id.tv_company
    // and company to R.id.tv_companyname, so search the layout by id.
    target.isFollow = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'isFollow'", TextView.class);
    // The layout must use RCImageView at iv_pic, or the cast throws.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", RCImageView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // The quoted description names the field llbuy, which is bound to the view R.id.ll_buy.
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llbuy' and method 'click'");
    target.llbuy = Utils.castView(view, R.id.ll_buy, "field 'llbuy'", LinearLayout.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.buynum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'buynum'", TextView.class);
    target.buydes = Utils.findRequiredViewAsType(source, R.id.tv_buy_des, "field 'buydes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_book, "field 'book' and method 'click'");
    // book is cast to AppCompatTextView, so the layout view at tv_book must be that class or a
    // subclass of it.
    target.book = Utils.castView(view, R.id.tv_book, "field 'book'", AppCompatTextView.class);
    view2131298206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvservice = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvservice'", TextView.class);
    // item_meet is only clicked and not stored on the activity; view2131296887 is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.item_meet, "method 'click'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTicketActivity target = this.target;
    // Reading target before nulling it lets a second call throw instead of running on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no views once unbound.
    target.recyclerView = null;
    target.ll_look = null;
    target.ll_company = null;
    target.applynum = null;
    target.iv = null;
    target.name = null;
    target.time = null;
    target.address = null;
    target.total = null;
    target.actual = null;
    target.orderid = null;
    target.createTime = null;
    target.payMode = null;
    target.company = null;
    target.isFollow = null;
    target.iv_pic = null;
    target.llPay = null;
    target.llbuy = null;
    target.buynum = null;
    target.buydes = null;
    target.book = null;
    target.tvservice = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding stops calling click(View).
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131298206.setOnClickListener(null);
    view2131298206 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;

    // The base class releases its own bindings after this class's bindings are cleared.
    super.unbind();
  }
}
