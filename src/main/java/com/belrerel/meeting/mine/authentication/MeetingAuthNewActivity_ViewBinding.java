/*
 * Binds MeetingAuthNewActivity's authentication form on top of the base activity binding. This
 * covers nine image views that are both fields and click targets, the check box, the bt_bottom
 * confirm button, the ll layout and the zf text, plus four views that are click targets only.
 * Every click target, whatever its ID, goes to the same click(View) method with the tapped view as
 * argument. The fourteen view fields exist so unbind can remove each listener: it nulls the
 * target's fields first, detaches the listeners in the order they were added, and then unbinds the
 * base.
 */
package com.belrerel.meeting.mine.authentication;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of MeetingAuthNewActivity on top of what BaseActivity_ViewBinding binds. */
public class MeetingAuthNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor after the base binding, and null once unbind has run, which is how a
   * second unbind is detected.
   */
  private MeetingAuthNewActivity target;

  /**
   * This field and the view fields below each hold one click target so that unbind can remove its
   * listener. Nothing else in this class reads them.
   */
  private View view2131296778;

  private View view2131296705;

  private View view2131296680;

  private View view2131296684;

  private View view2131296777;

  private View view2131296779;

  private View view2131296765;

  private View view2131296688;

  private View view2131296687;

  private View view2131296354;

  private View view2131297521;

  private View view2131297582;

  private View view2131296359;

  private View view2131297698;

  @UiThread
  public MeetingAuthNewActivity_ViewBinding(MeetingAuthNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingAuthNewActivity_ViewBinding(final MeetingAuthNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each paired lookup finds the view once, checks through castView that it is an ImageView, and
    // registers the same view for clicks. A missing ID or a wrong type throws
    // IllegalStateException and stops the binding at that point.
    view = Utils.findRequiredView(source, R.id.iv_yingye, "field 'yinye' and method 'click'");
    target.yinye = Utils.castView(view, R.id.iv_yingye, "field 'yinye'", ImageView.class);
    view2131296778 = view;
    // Each listener is a new debouncing instance, but in Butter Knife the enabled flag is shared
    // by all of them. A tap on one image therefore also blocks taps on the others until the posted
    // re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'click'");
    target.ivFace = Utils.castView(view, R.id.iv_face, "field 'ivFace'", ImageView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank, "field 'ivBank' and method 'click'");
    target.ivBank = Utils.castView(view, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxscan, "field 'ivWxScan' and method 'click'");
    target.ivWxScan = Utils.castView(view, R.id.iv_wxscan, "field 'ivWxScan'", ImageView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhenfucaigou, "field 'caigou' and method 'click'");
    target.caigou = Utils.castView(view, R.id.iv_zhenfucaigou, "field 'caigou'", ImageView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shouquan, "field 'shouquanweituo' and method 'click'");
    target.shouquanweituo = Utils.castView(view, R.id.iv_shouquan, "field 'shouquanweituo'", ImageView.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cardzheng, "field 'zheng' and method 'click'");
    target.zheng = Utils.castView(view, R.id.iv_cardzheng, "field 'zheng'", ImageView.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cardfan, "field 'fan' and method 'click'");
    target.fan = Utils.castView(view, R.id.iv_cardfan, "field 'fan'", ImageView.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The check box gets a field but no listener, so toggling it does not reach click(View).
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'checkBox'", CheckBox.class);
    // The confirm field is typed as Button, so castView throws if bt_bottom is some other view
    // type.
    view = Utils.findRequiredView(source, R.id.bt_bottom, "field 'confirm' and method 'click'");
    target.confirm = Utils.castView(view, R.id.bt_bottom, "field 'confirm'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain field lookups: ll and the tv_zf text have no click handler.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.zf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'zf'", TextView.class);
    // From here on the four views are click-only: tv_down, tv_jiesuan, bt_draft and tv_protocol
    // reach click(View) but give the activity no field.
    view = Utils.findRequiredView(source, R.id.tv_down, "method 'click'");
    view2131297521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "method 'click'");
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_draft, "method 'click'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'click'");
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingAuthNewActivity target = this.target;
    // Throws if unbind already ran, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields first is harmless, because the listeners are removed through
    // this class's own view fields, not through the target's fields.
    target.yinye = null;
    target.ivFace = null;
    target.ivBack = null;
    target.ivBank = null;
    target.ivWxScan = null;
    target.caigou = null;
    target.shouquanweituo = null;
    target.zheng = null;
    target.fan = null;
    target.checkBox = null;
    target.confirm = null;
    target.ll = null;
    target.zf = null;

    // Each view field is still non-null here: the constructor set all fourteen, and only this
    // method clears them.
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;

    // The base binding is released last, after every listener here has been removed.
    super.unbind();
  }
}
