/*
 * Attaches AddTicketPatternActivity's ticket form to the activity's fields and sends taps on its
 * limit, price, free or paid, refund, sale period and appoint-join views to the activity's
 * click(View) method. The text inputs for ticket name, price, count and rights, along with the
 * radio group and several labels, are bound as plain fields with no listener. Each clickable view
 * is also kept in a private field so that unbind() can take its listener off. The constructor has
 * to run after the base binding and after the activity's layout is set, and unbind() must be
 * called only once.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of AddTicketPatternActivity on top of what BaseActivity_ViewBinding binds. */
public class AddTicketPatternActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind(); the null check there stops a second unbind call.
   */
  private AddTicketPatternActivity target;

  /**
   * Each private View field below holds one clickable view, only so that unbind() can reach it.
   * There is one for each listener set in the constructor, twelve in all.
   */
  private View view2131296742;

  private View view2131296727;

  private View view2131296914;

  private View view2131297521;

  private View view2131296362;

  private View view2131296367;

  private View view2131297578;

  private View view2131296922;

  private View view2131296923;

  private View view2131297458;

  private View view2131297675;

  private View view2131296817;

  @UiThread
  public AddTicketPatternActivity_ViewBinding(AddTicketPatternActivity target) {
    // Uses the window's decor view as the root to search from, so every id below must be somewhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTicketPatternActivity_ViewBinding(final AddTicketPatternActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing. castView then throws if
    // the view is not an ImageView, and the quoted text is the wording of that error message.
    view = Utils.findRequiredView(source, R.id.iv_nolimit, "field 'nolimit' and method 'click'");
    target.nolimit = Utils.castView(view, R.id.iv_nolimit, "field 'nolimit'", ImageView.class);
    view2131296742 = view;
    // Every clickable view in this form uses the same click(View) handler, so the activity has to
    // branch on the view or its id. A tap that comes while a previous debounced click is still
    // being handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_limit, "field 'limit' and method 'click'");
    target.limit = Utils.castView(view, R.id.iv_limit, "field 'limit'", ImageView.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'click'");
    target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain field bindings such as the limit input and the icon get no listener, so unbind() only
    // sets them to null.
    target.etlimit = Utils.findRequiredViewAsType(source, R.id.et_limit, "field 'etlimit'", EditText.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'down' and method 'click'");
    target.down = Utils.castView(view, R.id.tv_down, "field 'down'", TextView.class);
    view2131297521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The refund-support row is only bound, not made clickable. Taps go to the separate refund
    // text view bound further down.
    target.ll_is_support_refund = Utils.findRequiredViewAsType(source, R.id.ll_is_support_refund, "field 'll_is_support_refund'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_free, "field 'bt_free' and method 'click'");
    // The free and paid radio buttons each have a click listener of their own, besides belonging
    // to the radio group bound below.
    target.bt_free = Utils.castView(view, R.id.bt_free, "field 'bt_free'", RadioButton.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_needmoney, "field 'bt_needmoney' and method 'click'");
    target.bt_needmoney = Utils.castView(view, R.id.bt_needmoney, "field 'bt_needmoney'", RadioButton.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The radio group has no listener here, so any check-change handling has to be set up by the
    // activity itself.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvAppoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint_join, "field 'tvAppoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_issupport_refund, "field 'tv_issupport_refund' and method 'click'");
    target.tv_issupport_refund = Utils.castView(view, R.id.tv_issupport_refund, "field 'tv_issupport_refund'", TextView.class);
    view2131297578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The four ticket inputs are bound without listeners; the activity reads their text whenever
    // it needs it.
    target.et_ticket_right = Utils.findRequiredViewAsType(source, R.id.et_ticket_right, "field 'et_ticket_right'", EditText.class);
    target.et_ticketnum = Utils.findRequiredViewAsType(source, R.id.et_ticketnum, "field 'et_ticketnum'", EditText.class);
    target.et_ticketmoney = Utils.findRequiredViewAsType(source, R.id.et_ticketmoney, "field 'et_ticketmoney'", EditText.class);
    target.et_ticketpattern = Utils.findRequiredViewAsType(source, R.id.et_ticketpattern, "field 'et_ticketpattern'", EditText.class);
    // The sale row is bound to the field named linearLayout and the custom-sale row to
    // linearLayoutCus. Both also go to click(View).
    view = Utils.findRequiredView(source, R.id.ll_sale, "field 'linearLayout' and method 'click'");
    target.linearLayout = Utils.castView(view, R.id.ll_sale, "field 'linearLayout'", LinearLayout.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salecus, "field 'linearLayoutCus' and method 'click'");
    target.linearLayoutCus = Utils.castView(view, R.id.ll_salecus, "field 'linearLayoutCus'", LinearLayout.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The custom begin and end time views send taps to click(View), while the sale-time label
    // between them is only bound.
    view = Utils.findRequiredView(source, R.id.tv_begincus, "field 'beginView' and method 'click'");
    target.beginView = Utils.castView(view, R.id.tv_begincus, "field 'beginView'", TextView.class);
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_saletime = Utils.findRequiredViewAsType(source, R.id.tv_saletime, "field 'tv_saletime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_overcus, "field 'overView' and method 'click'");
    target.overView = Utils.castView(view, R.id.tv_overcus, "field 'overView'", TextView.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The appoint-join row gets a click listener but no field on the activity, so it is not nulled
    // with the fields in unbind(). Only its listener is removed.
    view = Utils.findRequiredView(source, R.id.ll_appoint_join, "method 'click'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTicketPatternActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the activity is set back to null here, which keeps the
    // activity from holding views after unbind.
    target.nolimit = null;
    target.limit = null;
    target.ll_price = null;
    target.etlimit = null;
    target.iv = null;
    target.down = null;
    target.ll_is_support_refund = null;
    target.bt_free = null;
    target.bt_needmoney = null;
    target.rg = null;
    target.tvAppoint = null;
    target.tv_issupport_refund = null;
    target.et_ticket_right = null;
    target.et_ticketnum = null;
    target.et_ticketmoney = null;
    target.et_ticketpattern = null;
    target.linearLayout = null;
    target.linearLayoutCus = null;
    target.beginView = null;
    target.tv_saletime = null;
    target.overView = null;

    // Each stored clickable view has its listener removed and is then dropped, twelve pairs
    // matching the twelve listeners from the constructor.
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;

    // The base binding is cleared last, after this class's own bindings.
    super.unbind();
  }
}
