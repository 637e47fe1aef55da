/*
 * Looks up the four views that RelBigPictureNewActivity uses (a PackViewPager, a NiceVideoPlayers
 * player, the playImage image and the ConstraintLayout with id layout) and stores them in the
 * activity's fields, then clears them on unbind. The base binding is set up first and torn down
 * last, so the activity's own fields are bound inside the parent's lifetime.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

public class RelBigPictureNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelBigPictureNewActivity target;

  @UiThread
  public RelBigPictureNewActivity_ViewBinding(RelBigPictureNewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelBigPictureNewActivity_ViewBinding(RelBigPictureNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
    target.playImage=Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    // The view id is layout while the field is constraintLayout; the quoted text only names the
    // field in the exception thrown when the view is missing.
    target.constraintLayout=Utils.findRequiredViewAsType(source, R.id.layout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RelBigPictureNewActivity target = this.target;
    // Nulling target first makes a second unbind call fail with this exception instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packViewPager = null;
    target.nice_video_player = null;
    target.playImage = null;
    target.constraintLayout = null;

    super.unbind();
  }
}
