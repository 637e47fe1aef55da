/*
 * Connects ActivitySignTable's four view fields to the views in its layout and sends taps on each
 * of them to onClick. unbind later undoes both steps. The one-argument constructor searches the
 * window's decor view. The two-argument one looks up each id, casts it to the field's type, keeps
 * the view for later listener removal and attaches a debouncing listener.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class ActivitySignTable_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, so a null here means the bindings are already released.
   */
  private ActivitySignTable target;

  /**
   * These are kept apart from the target's fields so their listeners can still be removed after
   * those fields are nulled.
   */
  private View imageviewView;
  private View filesizeView;
  private View meetnameView;
  private View exporttableView;

  @UiThread
  public ActivitySignTable_ViewBinding(ActivitySignTable target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySignTable_ViewBinding(final ActivitySignTable target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onClick'");
    target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", ImageView.class);
    imageviewView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives while an earlier one is
    // still pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filesize, "field 'filesize' and method 'onClick'");
    target.filesize = Utils.castView(view, R.id.filesize, "field 'filesize'", TextView.class);
    filesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meetname, "field 'meetname' and method 'onClick'");
    target.meetname = Utils.castView(view, R.id.meetname, "field 'meetname'", TextView.class);
    meetnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exporttable, "field 'exporttable' and method 'onClick'");
    target.exporttable = Utils.castView(view, R.id.exporttable, "field 'exporttable'", RelativeLayout.class);
    exporttableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySignTable target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.filesize = null;
    target.meetname = null;
    target.exporttable = null;

    imageviewView.setOnClickListener(null);
    imageviewView = null;
    filesizeView.setOnClickListener(null);
    filesizeView = null;
    meetnameView.setOnClickListener(null);
    meetnameView = null;
    exporttableView.setOnClickListener(null);
    exporttableView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
