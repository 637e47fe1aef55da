/*
 * Binds five views of TelephoneConcatActivity by id: two RecyclerViews, a SideBar, a search
 * EditText and a TextView. No click handlers are set, so unbind only nulls these fields and then
 * lets the base binding release its own views. A second unbind throws, because target is cleared
 * the first time.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.meetingtopicpublish.utils.SideBar;

public class TelephoneConcatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TelephoneConcatActivity target;

  @UiThread
  public TelephoneConcatActivity_ViewBinding(TelephoneConcatActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelephoneConcatActivity_ViewBinding(TelephoneConcatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_concact, "field 'mRecyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    // The field mClearEditText is filled from the et_search view. The check is against EditText,
    // so any EditText subclass placed there in the layout passes.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mClearEditText'", EditText.class);
    target.tvChoosed = Utils.findRequiredViewAsType(source, R.id.tv_choosed, "field 'tvChoosed'", TextView.class);
    target.rvChoosed = Utils.findRequiredViewAsType(source, R.id.rv_choosed, "field 'rvChoosed'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TelephoneConcatActivity target = this.target;
    // Guards against a second unbind: the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.sideBar = null;
    target.mClearEditText = null;
    target.tvChoosed = null;
    target.rvChoosed = null;

    super.unbind();
  }
}
