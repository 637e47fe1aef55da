/*
 * Wires a MeetingSituationFragment to its layout on the UI thread. The constructor looks up each
 * required view under source, casts it into a field of the target, and attaches a debouncing
 * listener to eighteen clickable views. Every one of those listeners calls the single
 * target.click(View), which must tell the views apart by the view it receives. The clickable views
 * are kept in this binding's own fields so that unbind() can detach their listeners later.
 * unbind() must run once, after construction: it clears the target's view fields and every
 * listener, and a second call throws IllegalStateException.
 */
package com.belrerel.meeting.mine.participant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/** Binds the views and click handlers of MeetingSituationFragment. */
public class MeetingSituationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set first in the constructor and nulled by unbind(), so a null
   * here means the bindings are already cleared.
   */
  private MeetingSituationFragment target;

  /**
   * Holds the view only so unbind() can remove the listener set on it. Each of the view… fields
   * below does the same for one clickable view. None of these views is handed to the fragment.
   */
  private View view2131296626;

  private View view2131296824;

  private View view2131296873;

  private View view2131296915;

  private View view2131296918;

  private View view2131296885;

  private View view2131297710;

  private View view2131297602;

  private View view2131296938;

  private View view2131296823;

  private View view2131296815;

  private View view2131296924;

  private View view2131296847;

  private View view2131296872;

  private View view2131296883;

  private View view2131296946;

  private View view2131296891;

  private View view2131296937;

  /**
   * Utils.findRequiredViewAsType throws when an id is missing from source or the view is not of
   * the requested class, and the quoted text names the failing field in that error. A layout that
   * lacks any of these ids therefore fails here, at bind time, rather than leaving a field null.
   */
  @UiThread
  public MeetingSituationFragment_ViewBinding(final MeetingSituationFragment target, View source) {
    this.target = target;

    // Reused as scratch for each click lookup, then copied into that view's own field.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.imageviewFirst = Utils.findRequiredViewAsType(source, R.id.imageview_first, "field 'imageviewFirst'", ImageView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", TextView.class);
    target.newScan = Utils.findRequiredViewAsType(source, R.id.new_scan, "field 'newScan'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.newShare = Utils.findRequiredViewAsType(source, R.id.new_share, "field 'newShare'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.newIncome = Utils.findRequiredViewAsType(source, R.id.new_income, "field 'newIncome'", TextView.class);
    // Field names and ids need not match, as with applu on apply. The quoted text only labels
    // error messages, so keep it in step when renaming a field.
    target.applu = Utils.findRequiredViewAsType(source, R.id.apply, "field 'applu'", TextView.class);
    target.huizhi = Utils.findRequiredViewAsType(source, R.id.tv_huizhi, "field 'huizhi'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'qiandao'", TextView.class);
    target.shouquan = Utils.findRequiredViewAsType(source, R.id.shouquan_num, "field 'shouquan'", TextView.class);
    target.spareApply = Utils.findRequiredViewAsType(source, R.id.spare_apply, "field 'spareApply'", TextView.class);
    target.spareLadyNum = Utils.findRequiredViewAsType(source, R.id.spare_lady_num, "field 'spareLadyNum'", TextView.class);
    target.bianjinum = Utils.findRequiredViewAsType(source, R.id.bianjinun_num, "field 'bianjinum'", TextView.class);
    target.ladyNum = Utils.findRequiredViewAsType(source, R.id.lady_num, "field 'ladyNum'", TextView.class);
    target.refundNum = Utils.findRequiredViewAsType(source, R.id.refund_num, "field 'refundNum'", TextView.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switchs, "field 'aSwitch'", Switch.class);
    // Casting to exact container classes, as here and for llAdd, means that changing the container
    // type in the layout file makes the bind throw.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.yaoqingren = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingren, "field 'yaoqingren'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_suppot, "field 'tvSupport'", TextView.class);
    target.baoming = Utils.findRequiredViewAsType(source, R.id.tv_baoming, "field 'baoming'", TextView.class);
    target.tvShouquanEdit = Utils.findRequiredViewAsType(source, R.id.tv_shouquanedit, "field 'tvShouquanEdit'", TextView.class);
    target.tvHoldSet = Utils.findRequiredViewAsType(source, R.id.tv_hold_set, "field 'tvHoldSet'", TextView.class);
    target.tvApplySet = Utils.findRequiredViewAsType(source, R.id.tv_apply_set, "field 'tvApplySet'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    target.tvLady = Utils.findRequiredViewAsType(source, R.id.tv_lady, "field 'tvLady'", TextView.class);
    target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tvMedia'", TextView.class);
    target.tvContactSet = Utils.findRequiredViewAsType(source, R.id.tv_contact_set, "field 'tvContactSet'", TextView.class);
    target.tvProgressbar = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgressbar'", TextView.class);
    // The bar is a third-party ZzHorizontalProgressBar, and tvProgressbar above is a separate
    // TextView. The element at pb must be that class or a subclass.
    target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'horizontalProgressBar'", ZzHorizontalProgressBar.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.tv_titl, "field 'titles'", TextView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    // Click-only bindings start here: findRequiredView skips the cast because a plain View is
    // enough to attach a listener. These views are never stored in the fragment, only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view2131296626 = view;
    // DebouncingOnClickListener ignores any click that arrives before its posted re-enable step
    // has run, on this view or on another bound view. A quick double tap therefore reaches
    // target.click once, through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eighteen listeners call the same target.click(p0). p0 is the tapped view, so a new
        // clickable row also needs its own branch in the fragment's click method.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_basic, "method 'click'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huizhi, "method 'click'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "method 'click'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund, "method 'click'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_liulan, "method 'click'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_republish, "method 'click'");
    view2131297710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'click'");
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouru, "method 'click'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoming, "method 'click'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_Set, "method 'click'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_schedule, "method 'click'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_set, "method 'click'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hold_set, "method 'click'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lady, "method 'click'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_support, "method 'click'");
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_media, "method 'click'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouquanedit, "method 'click'");
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingSituationFragment target = this.target;
    // A repeat call fails loudly rather than dereferencing view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are cleared. Views bound just for clicks were never
    // put into the fragment.
    target.title = null;
    target.time = null;
    target.imageviewFirst = null;
    target.scan = null;
    target.newScan = null;
    target.share = null;
    target.newShare = null;
    target.income = null;
    target.newIncome = null;
    target.applu = null;
    target.huizhi = null;
    target.qiandao = null;
    target.shouquan = null;
    target.spareApply = null;
    target.spareLadyNum = null;
    target.bianjinum = null;
    target.ladyNum = null;
    target.refundNum = null;
    target.aSwitch = null;
    target.relativeLayout = null;
    target.yaoqingren = null;
    target.tvSupport = null;
    target.baoming = null;
    target.tvShouquanEdit = null;
    target.tvHoldSet = null;
    target.tvApplySet = null;
    target.tvSchedule = null;
    target.tvLady = null;
    target.tvMedia = null;
    target.tvContactSet = null;
    target.tvProgressbar = null;
    target.horizontalProgressBar = null;
    target.status = null;
    target.titles = null;
    target.llAdd = null;

    // Removing the anonymous listener, which captures target, stops the view from keeping the
    // fragment reachable. Nulling the field then lets this binding drop the view itself.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131297710.setOnClickListener(null);
    view2131297710 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
  }
}
