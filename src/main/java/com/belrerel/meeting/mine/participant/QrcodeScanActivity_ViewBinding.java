/*
 * Connects QrcodeScanActivity's @BindView fields and its click method to the inflated layout. The
 * constructor looks up each id in the source view, assigns the field and, for @OnClick ids,
 * attaches a DebouncingOnClickListener that forwards to target.click. unbind reverses this: it
 * nulls the fields, detaches every listener and drops the target, and it throws if called a second
 * time. Both constructors are marked @UiThread.
 */
package com.belrerel.meeting.mine.participant;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class QrcodeScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind and used to detect a second unbind.
   */
  private QrcodeScanActivity target;

  /**
   * Each viewNNNN field keeps one view that got a click listener, so unbind can detach that
   * listener.
   */
  private View view2131296958;

  private View view2131298453;

  private View view2131298226;

  private View view2131298483;

  private View view2131298535;

  private View view2131296739;

  private View view2131298237;

  private View view2131298332;

  private View view2131298539;

  private View view2131296354;

  private View view2131296524;

  @UiThread
  public QrcodeScanActivity_ViewBinding(QrcodeScanActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeScanActivity_ViewBinding(final QrcodeScanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type; the quoted field text
    // goes into the error message.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.ll_num_check, "field 'fl'", FrameLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_title_views, "field 'rl'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv'", TextView.class);
    target.fll = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'fll'", FrameLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'editText'", EditText.class);
    // Views that are both a field and a click target are found once with findRequiredView and then
    // cast with castView.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'num' and method 'click'");
    target.num = Utils.castView(view, R.id.tv_num, "field 'num'", TextView.class);
    view2131298453 = view;
    // Clicks are passed through DebouncingOnClickListener, which filters rapid repeats before
    // calling target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'click'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    view2131298535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.llbottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llbottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pclogin, "field 'tvPcLogin' and method 'click'");
    target.tvPcLogin = Utils.castView(view, R.id.tv_pclogin, "field 'tvPcLogin'", TextView.class);
    view2131298483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'click'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view2131298226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // back, iv_flash, flashs, tv_history, tv_search, tv_code and confirm are click targets only,
    // with no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash, "method 'click'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.flashs, "method 'click'");
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'click'");
    view2131298332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    view2131298539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'click'");
    view2131298237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'click'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QrcodeScanActivity target = this.target;
    // A second unbind throws instead of failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.fl = null;
    target.rl = null;
    target.tv = null;
    target.fll = null;
    target.editText = null;
    target.num = null;
    target.tvScan = null;
    target.llbottom = null;
    target.tvPcLogin = null;
    target.tvCheck = null;

    // Listeners are removed so that the views no longer hold the activity through target.click.
    view2131298453.setOnClickListener(null);
    view2131298453 = null;
    view2131298535.setOnClickListener(null);
    view2131298535 = null;
    view2131298483.setOnClickListener(null);
    view2131298483 = null;
    view2131298226.setOnClickListener(null);
    view2131298226 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131298332.setOnClickListener(null);
    view2131298332 = null;
    view2131298539.setOnClickListener(null);
    view2131298539 = null;
    view2131298237.setOnClickListener(null);
    view2131298237 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
