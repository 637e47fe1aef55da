/*
 * Connects an IndustrySignChartActivity to its layout: the one-argument constructor searches the
 * window's decor view, and the two-argument one finds two TextViews and a LinearLayout by id and
 * stores them in the activity's fields. unbind nulls those fields, then lets the base binding
 * release its own.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class IndustrySignChartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IndustrySignChartActivity target;

  @UiThread
  public IndustrySignChartActivity_ViewBinding(IndustrySignChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustrySignChartActivity_ViewBinding(IndustrySignChartActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the requested type, so
    // the layout must contain all three ids.
    target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_chart_down, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndustrySignChartActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileType = null;
    target.tvFileName = null;
    target.linearLayout = null;

    super.unbind();
  }
}
