/*
 * Connects MtRmDetailActivity's fields to views of its layout, sends clicks on three views to the
 * activity's onViewClick, and undoes all of it in unbind. Construction must run on the UI thread
 * after the content view is set, because every view is looked up in the window's decor view. The
 * superclass binds its own views first. The three clickable views are kept in private fields so
 * that unbind can detach their listeners. unbind may run only once and clears this class's
 * bindings before the superclass's.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.base.MyScrollView;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

/** Binds the views and click handlers of MtRmDetailActivity on top of what BaseActivity_ViewBinding binds. */
public class MtRmDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private MtRmDetailActivity target;

  /**
   * The bookNow view, kept only so unbind can remove its click listener.
   */
  private View view2131296336;

  /**
   * The advisory view, kept for the same reason.
   */
  private View view2131296316;

  /**
   * The dateLayout view. The activity has no field for it, so this is the only reference to it.
   */
  private View view2131296466;

  @UiThread
  public MtRmDetailActivity_ViewBinding(MtRmDetailActivity target) {
    // With no explicit root, views are searched in the whole window, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MtRmDetailActivity_ViewBinding(final MtRmDetailActivity target, View source) {
    // Base bindings come first, so fields the superclass owns are filled before this class's
    // lookups run.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the layout lacks the id or the
    // view has a different type. A layout change therefore shows up here at startup rather than as
    // a later null.
    target.textviewLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.textview_layout_empty, "field 'textviewLayoutEmpty'", TextView.class);
    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    target.layoutRV = Utils.findRequiredViewAsType(source, R.id.layoutRV, "field 'layoutRV'", RecyclerView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.bookNow, "field 'bookNow' and method 'onViewClick'");
    target.bookNow = Utils.castView(view, R.id.bookNow, "field 'bookNow'", AppCompatTextView.class);
    view2131296336 = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a quick double tap on bookNow reaches onViewClick once. All three listeners call that same
    // method and pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advisory, "field 'advisory' and method 'onViewClick'");
    target.advisory = Utils.castView(view, R.id.advisory, "field 'advisory'", AppCompatTextView.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.selectDate = Utils.findRequiredViewAsType(source, R.id.selectDate, "field 'selectDate'", AppCompatTextView.class);
    target.imageNumber = Utils.findRequiredViewAsType(source, R.id.imageNumber, "field 'imageNumber'", AppCompatTextView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.videoNumber, "field 'videoNumber'", AppCompatTextView.class);
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
    target.mtRoomFaciRV = Utils.findRequiredViewAsType(source, R.id.mtRoomFaciRV, "field 'mtRoomFaciRV'", RecyclerView.class);
    target.mtRoomName = Utils.findRequiredViewAsType(source, R.id.mtRoomName, "field 'mtRoomName'", AppCompatTextView.class);
    target.mtRoomPrice = Utils.findRequiredViewAsType(source, R.id.mtRoomPrice, "field 'mtRoomPrice'", AppCompatTextView.class);
    target.mtRoomPosition = Utils.findRequiredViewAsType(source, R.id.mtRoomPosition, "field 'mtRoomPosition'", AppCompatTextView.class);
    target.mtRoomFloor = Utils.findRequiredViewAsType(source, R.id.mtRoomFloor, "field 'mtRoomFloor'", AppCompatTextView.class);
    target.mtRoomPillar = Utils.findRequiredViewAsType(source, R.id.mtRoomPillar, "field 'mtRoomPillar'", AppCompatTextView.class);
    target.mtRoomArea = Utils.findRequiredViewAsType(source, R.id.mtRoomArea, "field 'mtRoomArea'", AppCompatTextView.class);
    target.mtRoomWindow = Utils.findRequiredViewAsType(source, R.id.mtRoomWindow, "field 'mtRoomWindow'", AppCompatTextView.class);
    target.mtRoomLWH = Utils.findRequiredViewAsType(source, R.id.mtRoomLWH, "field 'mtRoomLWH'", AppCompatTextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", AppCompatTextView.class);
    target.tvhold = Utils.findRequiredViewAsType(source, R.id.tv_hold, "field 'tvhold'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", MyScrollView.class);
    target.selectDateRV = Utils.findRequiredViewAsType(source, R.id.selectDateRV, "field 'selectDateRV'", RecyclerView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvtitle'", AppCompatTextView.class);
    target.isSelect = Utils.findRequiredViewAsType(source, R.id.isSelect, "field 'isSelect'", AppCompatTextView.class);
    target.alldate = Utils.findRequiredViewAsType(source, R.id.allDate, "field 'alldate'", AppCompatTextView.class);
    target.tvShowPic = Utils.findRequiredViewAsType(source, R.id.tv_show_pic, "field 'tvShowPic'", TextView.class);
    target.tvShowVideo = Utils.findRequiredViewAsType(source, R.id.tv_show_video, "field 'tvShowVideo'", TextView.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    // Bound for clicks only, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.dateLayout, "method 'onViewClick'");
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MtRmDetailActivity target = this.target;
    // A second unbind throws instead of running again, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity outlive its views without holding on to them.
    target.textviewLayoutEmpty = null;
    target.packViewPager = null;
    target.layoutRV = null;
    target.bookNow = null;
    target.advisory = null;
    target.selectDate = null;
    target.imageNumber = null;
    target.videoNumber = null;
    target.nice_video_player = null;
    target.mtRoomFaciRV = null;
    target.mtRoomName = null;
    target.mtRoomPrice = null;
    target.mtRoomPosition = null;
    target.mtRoomFloor = null;
    target.mtRoomPillar = null;
    target.mtRoomArea = null;
    target.mtRoomWindow = null;
    target.mtRoomLWH = null;
    target.remark = null;
    target.tvhold = null;
    target.scrollView = null;
    target.selectDateRV = null;
    target.tvtitle = null;
    target.isSelect = null;
    target.alldate = null;
    target.tvShowPic = null;
    target.tvShowVideo = null;
    target.playImage = null;

    // The listeners capture target, so they are detached to stop the views from keeping the
    // activity reachable.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;

    // Superclass bindings are cleared last, the reverse of the construction order.
    super.unbind();
  }
}
