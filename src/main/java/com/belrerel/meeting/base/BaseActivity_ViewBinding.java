/*
 * ButterKnife binding for BaseActivity. The constructor finds the title bar views in the given
 * root, assigns them to BaseActivity's fields and wires back, right text and right image to one
 * debounced listener that calls target.onClick. unbind clears those fields and listeners. The
 * activity bindings that extend this class call it last.
 */
package com.belrerel.meeting.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

/**
 * Binds BaseActivity's title bar; back, right text and right image clicks go to onClick.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View viewImgBack;
  private View viewTextRight;
  private View viewImgRight;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // For an activity, the root searched is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    // One listener serves all three views. ButterKnife's DebouncingOnClickListener drops a click
    // that comes before the main thread has re-enabled it after the previous one, so a quick
    // double tap on back calls onClick once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView throws IllegalStateException naming the field when the id is absent, so the
    // layout has to contain every id bound here.
    target.titleBar = Utils.findRequiredView(source, R.id.base_title_bar, "field 'titleBar'");
    target.line = Utils.findRequiredView(source, R.id.base_line, "field 'line'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewImgBack = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = viewImgBack;
    viewImgBack.setOnClickListener(click);
    viewTextRight = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    // castView also fails with IllegalStateException when the view is not a TextView.
    target.textRight = Utils.castView(viewTextRight, R.id.text_right, "field 'textRight'", TextView.class);
    viewTextRight.setOnClickListener(click);
    viewImgRight = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(viewImgRight, R.id.img_right, "field 'imgRight'", ImageView.class);
    viewImgRight.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.line = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.textRight = null;
    target.imgRight = null;

    // Clearing the listeners makes the views stop referring to this binding and, through it, the
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
