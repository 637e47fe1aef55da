/*
 * Binds a CityChooseActivity's city list, side index bar, a text view, and two clickable views.
 * Both clickable views call target.click with the view that was tapped. The location row is stored
 * in the activity as llOpenLocation. The back view is only wired for clicks and never exposed as a
 * field. unbind nulls the activity fields, then detaches both listeners through the view
 * references kept here, then defers to the base binding.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.zaaach.citypicker.view.SideIndexBar;

public class CityChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CityChooseActivity target;

  /**
   * Kept so unbind can detach the listener even after target.llOpenLocation has been nulled.
   */
  private View llOpenLocationClickView;

  /**
   * The only reference to the back view. The activity has no field for it.
   */
  private View ivBackClickView;

  @UiThread
  public CityChooseActivity_ViewBinding(CityChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChooseActivity_ViewBinding(CityChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    // The IDs here use the cp_ prefix rather than matching the field names. A layout must still
    // contain views with exactly these IDs and types.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'mIndexBar'", SideIndexBar.class);
    target.quan = Utils.findRequiredViewAsType(source, R.id.quanguo, "field 'quan'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_open_location, "field 'llOpenLocation' and method 'click'");
    target.llOpenLocation = Utils.castView(view, R.id.ll_open_location, "field 'llOpenLocation'", LinearLayout.class);
    llOpenLocationClickView = view;
    // Clicks on the location row and the back view both reach the same click method. Which one
    // fired can be told only from the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The description mentions just the method, because this view is bound only for its click and
    // not to a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CityChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.quan = null;
    // Only four activity fields exist to clear. The back view was never assigned to one.
    target.llOpenLocation = null;

    llOpenLocationClickView.setOnClickListener(null);
    llOpenLocationClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;

    super.unbind();
  }
}
