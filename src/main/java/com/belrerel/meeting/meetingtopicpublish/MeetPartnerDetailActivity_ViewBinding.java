/*
 * Wires a MeetPartnerDetailActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and attaches a debouncing click listener to five views,
 * all of which forward to the activity's single click method. Those five views are also kept in
 * this object's own fields so that unbind can detach their listeners later. unbind reverses the
 * work and clears the target, so it can succeed only once per binding.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MeetPartnerDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value is how unbind detects that it has
   * already run.
   */
  private MeetPartnerDetailActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the four view fields below do the same
   * for the other clickable views.
   */
  private View view2131296912;

  private View view2131297019;

  private View view2131297168;

  private View view2131297190;

  private View view2131297274;

  @UiThread
  public MeetPartnerDetailActivity_ViewBinding(MeetPartnerDetailActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be inside
    // the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetPartnerDetailActivity_ViewBinding(final MeetPartnerDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTelephone'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvIntroductShow = Utils.findRequiredViewAsType(source, R.id.tv_intro_show, "field 'tvIntroductShow'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvAdjunct = Utils.findRequiredViewAsType(source, R.id.tv_adjunct, "field 'tvAdjunct'", TextView.class);
    target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tvMedia'", TextView.class);
    target.tvAdjun = Utils.findRequiredViewAsType(source, R.id.tv_adjun, "field 'tvAdjun'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.recyclerViews = Utils.findRequiredViewAsType(source, R.id.recycleview_media, "field 'recyclerViews'", RecyclerView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_recommand, "field 'rv'", RecyclerView.class);
    target.tvEmptyMedia = Utils.findRequiredViewAsType(source, R.id.tv_empty_media, "field 'tvEmptyMedia'", TextView.class);
    target.tvEmptyIntro = Utils.findRequiredViewAsType(source, R.id.tv_empty_intro, "field 'tvEmptyIntro'", TextView.class);
    target.tvEmptyAd = Utils.findRequiredViewAsType(source, R.id.tv_empty_ad, "field 'tvEmptyAd'", TextView.class);
    // All five listeners call the same target.click, so the activity must tell the buttons apart
    // by the view it is passed, for example by its id.
    view = Utils.findRequiredView(source, R.id.iv_back_detail, "method 'click'");
    view2131296912 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quick, "method 'click'");
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover, "method 'click'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good, "method 'click'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'click'");
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetPartnerDetailActivity target = this.target;
    // Throws on a second call, since target has already been nulled just below on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTelephone = null;
    target.tvCompany = null;
    target.tvIntroductShow = null;
    target.recyclerView = null;
    target.tvVideo = null;
    target.tvPic = null;
    target.tvAdjunct = null;
    target.tvMedia = null;
    target.tvAdjun = null;
    target.tvJoin = null;
    target.recyclerViews = null;
    target.tvCover = null;
    target.tvGood = null;
    target.rv = null;
    target.tvEmptyMedia = null;
    target.tvEmptyIntro = null;
    target.tvEmptyAd = null;

    // Clearing each listener drops the view's hold on the anonymous listener, which references the
    // activity.
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;

    // The base binding is torn down last, after this class's own fields.
    super.unbind();
  }
}
