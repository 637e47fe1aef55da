/*
 * Wires each @BindView field of MeetDetailFullScreenActivity to its view, looked up by id under a
 * root view that defaults to the window's decor view. Any missing view, or one of the wrong type,
 * raises an error naming the field, and unbind sets all these fields back to null. The order is
 * fixed: fields can be used only after the constructor has run, and unbind may run only once.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MeetDetailFullScreenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetDetailFullScreenActivity target;

  @UiThread
  public MeetDetailFullScreenActivity_ViewBinding(MeetDetailFullScreenActivity target) {
    // Defaults the lookup root to the decor view, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetDetailFullScreenActivity_ViewBinding(MeetDetailFullScreenActivity target, View source) {
    // The base binding handles the fields declared in BaseActivity before this class binds its
    // own.
    super(target, source);

    this.target = target;

    // The quoted text names the field in the exception Butterknife throws when the id is absent or
    // the view cannot be cast to the requested class.
    target.meetTabLayout = Utils.findRequiredViewAsType(source, R.id.meetTabLayout, "field 'meetTabLayout'", SlidingTabLayout.class);
    target.meetViewPager = Utils.findRequiredViewAsType(source, R.id.meetViewPager, "field 'meetViewPager'", ViewPager.class);
    // Plain View fields need no type check, so only presence is enforced.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.tv_022 = Utils.findRequiredViewAsType(source, R.id.tv_022, "field 'tv_022'", TextView.class);
    target.tv_033 = Utils.findRequiredViewAsType(source, R.id.tv_033, "field 'tv_033'", TextView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv_03'", TextView.class);
    target.tv_04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv_04'", TextView.class);
    target.tv_05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv_05'", TextView.class);
    target.view01 = Utils.findRequiredView(source, R.id.v_01, "field 'view01'");
    target.view02 = Utils.findRequiredView(source, R.id.v_02, "field 'view02'");
    target.view03 = Utils.findRequiredView(source, R.id.v_03, "field 'view03'");
    target.tv011 = Utils.findRequiredViewAsType(source, R.id.tv_011, "field 'tv011'", TextView.class);
    target.v011 = Utils.findRequiredView(source, R.id.v_011, "field 'v011'");
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll_03, "field 'll03'", LinearLayout.class);
    target.ll011 = Utils.findRequiredViewAsType(source, R.id.ll_011, "field 'll011'", LinearLayout.class);
    target.tv044 = Utils.findRequiredViewAsType(source, R.id.tv_044, "field 'tv044'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetDetailFullScreenActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetTabLayout = null;
    target.meetViewPager = null;
    target.view = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_022 = null;
    target.tv_033 = null;
    target.tv_03 = null;
    target.tv_04 = null;
    target.tv_05 = null;
    target.view01 = null;
    target.view02 = null;
    target.view03 = null;
    target.tv011 = null;
    target.v011 = null;
    target.ll01 = null;
    target.ll02 = null;
    target.ll03 = null;
    target.ll011 = null;
    target.tv044 = null;

    // The subclass fields are cleared before the base binding releases its own fields.
    super.unbind();
  }
}
