/*
 * Attaches five views of MeetEneterpriseFragement by id and then nulls them in unbind(). Each
 * lookup throws if the id is absent from source or the view is not of the requested class, so the
 * layout must contain every one of these ids.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetEneterpriseFragement_ViewBinding implements Unbinder {
  private MeetEneterpriseFragement target;

  @UiThread
  public MeetEneterpriseFragement_ViewBinding(MeetEneterpriseFragement target, View source) {
    this.target = target;

    target.ivMeetingSearch = Utils.findRequiredViewAsType(source, R.id.iv_meeting_searchtwo, "field 'ivMeetingSearch'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_totaltwo, "field 'tvTotal'", TextView.class);
    target.searchLin = Utils.findRequiredViewAsType(source, R.id.search_lin, "field 'searchLin'", LinearLayout.class);
    target.enterrvAaboutMe = Utils.findRequiredViewAsType(source, R.id.rv_about_metwo, "field 'enterrvAaboutMe'", RecyclerView.class);
    target.entersmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.entersmartRefreshLayout, "field 'entersmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetEneterpriseFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind() hit the check above and
    // throw.
    this.target = null;

    target.ivMeetingSearch = null;
    target.tvTotal = null;
    target.searchLin = null;
    target.enterrvAaboutMe = null;
    target.entersmartRefreshLayout = null;
  }
}
