/*
 * Binds MeetLadyDetailActivity's view fields and five click targets, and builds on
 * BaseActivity_ViewBinding for the bindings the parent class owns. The one-argument constructor
 * uses the window's decor view as the source. The two-argument constructor lets the base bind
 * first, then fills the fields, then attaches one debounced listener per clickable view, each
 * forwarding to the activity's click method. Every required lookup throws if its id is missing or
 * has the wrong type. unbind clears the fields, then the listeners, and finally the base bindings.
 * Calling it twice throws because target is already null.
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

public class MeetLadyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetLadyDetailActivity target;

  private View view2131296912;

  private View view2131297019;

  private View view2131297168;

  private View view2131297190;

  private View view2131297274;

  @UiThread
  public MeetLadyDetailActivity_ViewBinding(MeetLadyDetailActivity target) {
    // The decor view covers the whole window, so every id in the activity's content layout can be
    // found. This works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetLadyDetailActivity_ViewBinding(final MeetLadyDetailActivity target, View source) {
    // The base class binds its own fields first, so they are ready before this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    // Fifteen fields are bound here, none of them clickable. A missing or mistyped view throws
    // with the quoted field name in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvIntroductShow = Utils.findRequiredViewAsType(source, R.id.tv_intro_show, "field 'tvIntroductShow'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAdjunct = Utils.findRequiredViewAsType(source, R.id.tv_adjunct, "field 'tvAdjunct'", TextView.class);
    target.tvAdjun = Utils.findRequiredViewAsType(source, R.id.tv_adjun, "field 'tvAdjun'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_recommand, "field 'rv'", RecyclerView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvEmptyIntro = Utils.findRequiredViewAsType(source, R.id.tv_empty_intro, "field 'tvEmptyIntro'", TextView.class);
    target.tvEmptyAd = Utils.findRequiredViewAsType(source, R.id.tv_empty_ad, "field 'tvEmptyAd'", TextView.class);
    // All five click views forward the clicked view to target.click, so that method has to tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back_detail, "method 'click'");
    view2131296912 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quick, "method 'click'");
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover, "method 'click'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good, "method 'click'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'click'");
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MeetLadyDetailActivity target = this.target;
    // Makes a second unbind fail instead of clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTelephone = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvIntroductShow = null;
    target.recyclerView = null;
    target.tvAdjunct = null;
    target.tvAdjun = null;
    target.rv = null;
    target.tvJoin = null;
    target.tvCover = null;
    target.tvGood = null;
    target.tvEmptyIntro = null;
    target.tvEmptyAd = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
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

    // The base bindings are cleared last, after this class's fields and listeners.
    super.unbind();
  }
}
