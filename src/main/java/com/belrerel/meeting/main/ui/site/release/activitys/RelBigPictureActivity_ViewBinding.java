/*
 * Binds RelBigPictureActivity's views. It finds the required pager, video player and play image in
 * the source view and assigns them to the activity's fields. unbind nulls all three and may run
 * only once, throwing if the bindings were already cleared.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

public class RelBigPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelBigPictureActivity target;

  @UiThread
  public RelBigPictureActivity_ViewBinding(RelBigPictureActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelBigPictureActivity_ViewBinding(RelBigPictureActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so the layout must contain packViewPager, nice_video_player and
    // playImage.
    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RelBigPictureActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packViewPager = null;
    target.nice_video_player = null;
    target.playImage = null;

    super.unbind();
  }
}
