/*
 * Binds MainFileDetailActivity's header, file-info and counter views to its fields, and routes
 * seven clickable views to its one click(View) method. The constructor lets the base binding run
 * first. It then fills the plain text and image fields, and finally attaches a debouncing listener
 * to each clickable view. Only ll_attention is both a field and a click target. unbind reverses
 * everything: it nulls the activity fields, detaches and forgets each stored view, then runs the
 * base unbind. A missing id or a wrong view class makes construction throw.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of MainFileDetailActivity on top of what BaseActivity_ViewBinding binds. */
public class MainFileDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity between construction and unbind. Null afterwards marks the binding as
   * cleared.
   */
  private MainFileDetailActivity target;

  /**
   * Each of these seven fields keeps one clicked view only so unbind can remove its listener. This
   * one holds the ll_attention view.
   */
  private View view2131296818;

  private View view2131296681;

  private View view2131297595;

  private View view2131296866;

  private View view2131296849;

  private View view2131297602;

  private View view2131296755;

  @UiThread
  public MainFileDetailActivity_ViewBinding(MainFileDetailActivity target) {
    // Binds against the decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainFileDetailActivity_ViewBinding(final MainFileDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Plain field lookups: findRequiredViewAsType checks the view class as well as presence, e.g.
    // a non-TextView under tv_name throws here.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileFrom = Utils.findRequiredViewAsType(source, R.id.tv_file_from, "field 'tvFileFrom'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    // ll_attention is looked up once and used twice: castView checks it is a LinearLayout for
    // linearLayout, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'linearLayout' and method 'click'");
    target.linearLayout = Utils.castView(view, R.id.ll_attention, "field 'linearLayout'", LinearLayout.class);
    view2131296818 = view;
    // Every listener forwards to the same click(View). The activity tells the sources apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on the views are click-only. The activity gets no field for iv_back_detail,
    // tv_look, ll_good, ll_cover, ll_share or iv_quick.
    view = Utils.findRequiredView(source, R.id.iv_back_detail, "method 'click'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'click'");
    view2131297595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good, "method 'click'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover, "method 'click'");
    view2131296849 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_quick, "method 'click'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFileDetailActivity target = this.target;
    // Guards against unbinding twice. The second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields become null, so activity code that runs after unbind must not touch
    // them.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvAttention = null;
    target.tvFileType = null;
    target.tvFileName = null;
    target.tvFileFrom = null;
    target.tvCover = null;
    target.tvGood = null;
    target.tvTitles = null;
    target.linearLayout = null;

    // Listeners are cleared before the stored references are dropped, because the stored field is
    // the only path back to each view here.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131297595.setOnClickListener(null);
    view2131297595 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;

    // Base fields are released after this class's own.
    super.unbind();
  }
}
