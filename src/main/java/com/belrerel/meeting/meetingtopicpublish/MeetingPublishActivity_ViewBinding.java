/*
 * Wires MeetingPublishActivity's fields to the views of its layout and routes clicks on thirty-one
 * views to the activity's single click(View) method. The constructor runs the base binding first,
 * then fills each field by a required lookup, and for every clickable view keeps a private
 * reference so unbind can later detach its listener. unbind walks the same path in reverse: it
 * nulls the activity's fields, removes every listener, then lets the base class clear its own
 * bindings. Binding must happen after the activity's layout is in place, and unbind may run only
 * once per binding.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

/** Binds the views and click handlers of MeetingPublishActivity on top of what BaseActivity_ViewBinding binds. */
public class MeetingPublishActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; it is set in the constructor and nulled by unbind, so a null value
   * means the bindings were already cleared.
   */
  private MeetingPublishActivity target;

  /**
   * Each field of this kind keeps one view that received a click listener, so unbind can remove
   * that listener; the fields appear in the same order in which the constructor binds them.
   */
  private View view2131296689;

  private View view2131296697;

  private View view2131296714;

  private View view2131296762;

  private View view2131296770;

  private View view2131297090;

  private View view2131297479;

  /**
   * From here on, the fields hold views that are bound only for their click listener and have no
   * matching field on the activity.
   */
  private View view2131296359;

  private View view2131296372;

  private View view2131296373;

  private View view2131296853;

  private View view2131296879;

  private View view2131296825;

  private View view2131296906;

  private View view2131296845;

  private View view2131296809;

  private View view2131296871;

  private View view2131296882;

  private View view2131297698;

  private View view2131296907;

  private View view2131296883;

  private View view2131297477;

  private View view2131296881;

  private View view2131296894;

  private View view2131296814;

  private View view2131297815;

  private View view2131296850;

  private View view2131296813;

  private View view2131296856;

  private View view2131297522;

  private View view2131296875;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's content are found;
   * calling this before the layout is set makes every required lookup fail.
   */
  @UiThread
  public MeetingPublishActivity_ViewBinding(MeetingPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id, or a view of another type, throws
   * IllegalStateException with the quoted field or method text in the message, so the layout must
   * contain all of these ids with matching types.
   */
  @UiThread
  public MeetingPublishActivity_ViewBinding(final MeetingPublishActivity target, View source) {
    // The base binding runs first, so any views it binds are already in place before the fields of
    // this class are filled.
    super(target, source);

    this.target = target;

    // A scratch variable reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    // Plain field bindings such as this one find the view and check its type in one call, and
    // attach no listener.
    target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb_selects, "field 'cb'", CheckBox.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'recyclerView'", RecyclerView.class);
    target.beginView = Utils.findRequiredViewAsType(source, R.id.tv_begintime, "field 'beginView'", TextView.class);
    target.overView = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'overView'", TextView.class);
    // Views that need both a field and a listener are found once and then cast, so the same
    // instance gets the listener and lands in the activity's field.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'checkBox' and method 'click'");
    target.checkBox = Utils.castView(view, R.id.iv_check, "field 'checkBox'", CheckBox.class);
    // The reference is kept here because the activity's own field is nulled in unbind before the
    // listeners are removed.
    view2131296689 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a fast double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same target.click, so that method has to tell the
        // views apart by the View it receives, for example by its id.
        target.click(p0);
      }
    });
    // iv is bound without a listener, unlike the iv_ views around it.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
    // Like iv_check, the three views iv_custome_name, iv_first, iv_second and iv_third each fill a
    // field and send their clicks to click.
    view = Utils.findRequiredView(source, R.id.iv_custome_name, "field 'ivcus' and method 'click'");
    target.ivcus = Utils.castView(view, R.id.iv_custome_name, "field 'ivcus'", ImageView.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first, "field 'ivfirst' and method 'click'");
    target.ivfirst = Utils.castView(view, R.id.iv_first, "field 'ivfirst'", ImageView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_second, "field 'ivsecond' and method 'click'");
    target.ivsecond = Utils.castView(view, R.id.iv_second, "field 'ivsecond'", ImageView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_third, "field 'ivthird' and method 'click'");
    target.ivthird = Utils.castView(view, R.id.iv_third, "field 'ivthird'", ImageView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The plain bindings from here to nice_video_player fill fields only; changing the type of one
    // of these views in the layout breaks its cast here.
    target.editTextview = Utils.findRequiredViewAsType(source, R.id.tv_meeting_detail, "field 'editTextview'", TextView.class);
    target.etcompany = Utils.findRequiredViewAsType(source, R.id.et_compay, "field 'etcompany'", EditText.class);
    target.etcus = Utils.findRequiredViewAsType(source, R.id.et_custome_name, "field 'etcus'", EditText.class);
    target.etemail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etemail'", EditText.class);
    target.ticketSet = Utils.findRequiredViewAsType(source, R.id.tv_ticket_set, "field 'ticketSet'", TextView.class);
    target.tv_hold = Utils.findRequiredViewAsType(source, R.id.tv_hold, "field 'tv_hold'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'tv_industry'", TextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.tv_meeting_cooperate = Utils.findRequiredViewAsType(source, R.id.tv_meeting_cooperate, "field 'tv_meeting_cooperate'", TextView.class);
    target.tv_meeting_lady = Utils.findRequiredViewAsType(source, R.id.tv_meeting_lady, "field 'tv_meeting_lady'", TextView.class);
    target.tv_loca = Utils.findRequiredViewAsType(source, R.id.tv_loca, "field 'tv_loca'", TextView.class);
    target.tv_meeting_pattern = Utils.findRequiredViewAsType(source, R.id.tv_meeting_pattern, "field 'tv_meeting_pattern'", TextView.class);
    target.adjunct = Utils.findRequiredViewAsType(source, R.id.adjunct, "field 'adjunct'", TextView.class);
    target.tvUnitCan = Utils.findRequiredViewAsType(source, R.id.tv_unit_can, "field 'tvUnitCan'", TextView.class);
    target.tvEmainCan = Utils.findRequiredViewAsType(source, R.id.tv_email_can, "field 'tvEmainCan'", TextView.class);
    target.tvkey = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvkey'", TextView.class);
    target.zixun = Utils.findRequiredViewAsType(source, R.id.tv_zixun, "field 'zixun'", TextView.class);
    // tv_location is bound as an EditText, so the view with that id must be an EditText or a
    // subclass of it, or the binding throws.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", EditText.class);
    target.tvapply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvapply'", TextView.class);
    // pic_num and videoNumber are checked against AppCompatTextView, so a plain TextView with
    // these ids would fail the type check.
    target.picnum = Utils.findRequiredViewAsType(source, R.id.pic_num, "field 'picnum'", AppCompatTextView.class);
    target.videonum = Utils.findRequiredViewAsType(source, R.id.videoNumber, "field 'videonum'", AppCompatTextView.class);
    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    // packDefault is stored as a plain View, so no cast is needed and any view type with this id
    // is accepted.
    view = Utils.findRequiredView(source, R.id.packDefault, "field 'packDefault' and method 'click'");
    target.packDefault = view;
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvShowCover = Utils.findRequiredViewAsType(source, R.id.tv_show_cover, "field 'tvShowCover'", TextView.class);
    target.tvShowPic = Utils.findRequiredViewAsType(source, R.id.tv_show_pic, "field 'tvShowPic'", TextView.class);
    target.tvShowVideo = Utils.findRequiredViewAsType(source, R.id.tv_show_video, "field 'tvShowVideo'", TextView.class);
    target.tvShowAdjunct = Utils.findRequiredViewAsType(source, R.id.tv_show_adjunct, "field 'tvShowAdjunct'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // tv_change_pic is bound as an AppCompatTextView and also routes its clicks to click.
    view = Utils.findRequiredView(source, R.id.tv_change_pic, "field 'changePic' and method 'click'");
    target.changePic = Utils.castView(view, R.id.tv_change_pic, "field 'changePic'", AppCompatTextView.class);
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
    // From here on the views get a listener but fill no field on the activity; the "method
    // 'click'" text appears only in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_draft, "method 'click'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_preview, "method 'click'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_publish, "method 'click'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'click'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_is_ticket_set, "method 'click'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_begin and ll_over, like every other listener here, reach click with their own view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.ll_begin, "method 'click'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_over, "method 'click'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cons, "method 'click'");
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'click'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hold, "method 'click'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_keyword, "method 'click'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_protocol, tv_cb, tv_zb and tv_dsf are bound by id just like the ll_ containers, so only
    // their ids tell them apart inside click.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'click'");
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_partner, "method 'click'");
    view2131296907 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_cb, "method 'click'");
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join, "method 'click'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meeting_pattern, "method 'click'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'click'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zb, "method 'click'");
    view2131297815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day, "method 'click'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adjunct, "method 'click'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'click'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dsf, "method 'click'");
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This is the last listener bound; it matches view2131296875, which unbind also clears last.
    view = Utils.findRequiredView(source, R.id.ll_industry, "method 'click'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Tears down this binding; calling it a second time throws IllegalStateException because the
   * target was already nulled on the first call.
   */
  @Override
  public void unbind() {
    MeetingPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before any other step, so a repeated call fails at the check above even
    // if later steps were to throw.
    this.target = null;

    // Nulling every bound field means the activity keeps no references to its views once unbound,
    // so any later use of these fields throws NullPointerException.
    target.etTopic = null;
    target.cb = null;
    target.ll = null;
    target.recyclerView = null;
    target.beginView = null;
    target.overView = null;
    target.checkBox = null;
    target.imageView = null;
    target.ivcus = null;
    target.ivfirst = null;
    target.ivsecond = null;
    target.ivthird = null;
    target.editTextview = null;
    target.etcompany = null;
    target.etcus = null;
    target.etemail = null;
    target.ticketSet = null;
    target.tv_hold = null;
    target.tv_industry = null;
    target.tv_join = null;
    target.tv_meeting_cooperate = null;
    target.tv_meeting_lady = null;
    target.tv_loca = null;
    target.tv_meeting_pattern = null;
    target.adjunct = null;
    target.tvUnitCan = null;
    target.tvEmainCan = null;
    target.tvkey = null;
    target.zixun = null;
    target.tv_location = null;
    target.tvapply = null;
    target.picnum = null;
    target.videonum = null;
    target.packViewPager = null;
    target.playImage = null;
    target.packDefault = null;
    target.tvShowCover = null;
    target.tvShowPic = null;
    target.tvShowVideo = null;
    target.tvShowAdjunct = null;
    target.tvDay = null;
    target.changePic = null;
    target.nice_video_player = null;

    // The listeners capture the final target, so removing them breaks the link from each view back
    // to the activity; each listener is removed before its reference is cleared.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131297815.setOnClickListener(null);
    view2131297815 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;

    // The base class unbinds last, reversing the constructor, where it bound first.
    super.unbind();
  }
}
