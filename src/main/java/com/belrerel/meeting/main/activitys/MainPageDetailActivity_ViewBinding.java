/*
 * Binds MainPageDetailActivity's detail views, including a WebView and a recommendation
 * RecyclerView, and routes seven clickable views to its click(View) method. The constructor
 * interleaves plain lookups with clickable ones. iv_back_detail and ll_attention are both stored
 * as fields and given listeners. unbind mirrors construction: it nulls all fifteen activity
 * fields, detaches each stored view's listener, and then calls the base unbind. Each lookup is
 * required and type-checked, so the layout must contain every id with a compatible view class or
 * construction throws.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of MainPageDetailActivity on top of what BaseActivity_ViewBinding binds. */
public class MainPageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind.
   */
  private MainPageDetailActivity target;

  /**
   * The seven stored views exist only for listener removal in unbind. This one is the
   * iv_back_detail view, which the activity also holds as ivBackDetail.
   */
  private View view2131296681;

  private View view2131296818;

  private View view2131296755;

  private View view2131296807;

  private View view2131296849;

  private View view2131296866;

  private View view2131297602;

  @UiThread
  public MainPageDetailActivity_ViewBinding(MainPageDetailActivity target) {
    // Uses the decor view, so the search spans the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPageDetailActivity_ViewBinding(final MainPageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the ivBackDetail field, after castView confirms an ImageView, and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back_detail, "field 'ivBackDetail' and method 'click'");
    target.ivBackDetail = Utils.castView(view, R.id.iv_back_detail, "field 'ivBackDetail'", ImageView.class);
    view2131296681 = view;
    // Like every listener here, this one forwards to click(View), so the activity dispatches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The field named webView is bound from id wv. The field name and the id differ here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.tvMeetRelate = Utils.findRequiredViewAsType(source, R.id.tv_meet_relate, "field 'tvMeetRelate'", TextView.class);
    target.tvRecommand = Utils.findRequiredViewAsType(source, R.id.tv_recommand, "field 'tvRecommand'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvWhat = Utils.findRequiredViewAsType(source, R.id.tv_what, "field 'tvWhat'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // Same pattern as iv_back_detail: ll_attention is cast to LinearLayout for the field and also
    // made clickable.
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'linearLayout' and method 'click'");
    target.linearLayout = Utils.castView(view, R.id.ll_attention, "field 'linearLayout'", LinearLayout.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // recyclerView is bound from id rv_recommand, not from an id named recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommand, "field 'recyclerView'", RecyclerView.class);
    // The remaining five views are click-only and have no matching activity field.
    view = Utils.findRequiredView(source, R.id.iv_quick, "method 'click'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'click'");
    view2131296807 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_good, "method 'click'");
    view2131296866 = view;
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
  }

  @Override
  public void unbind() {
    MainPageDetailActivity target = this.target;
    // A second unbind throws here before any state changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so any new binding line above needs a
    // matching line here.
    target.ivBackDetail = null;
    target.tvPlayTime = null;
    target.tvTitles = null;
    target.tvName = null;
    target.webView = null;
    target.tvDescription = null;
    target.tvGood = null;
    target.tvCover = null;
    target.tvMeetRelate = null;
    target.tvRecommand = null;
    target.ivAvatar = null;
    target.tvWhat = null;
    target.tvAttention = null;
    target.linearLayout = null;
    target.recyclerView = null;

    // Listeners are removed in the same order they were attached.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;

    // Base bindings are released last.
    super.unbind();
  }
}
