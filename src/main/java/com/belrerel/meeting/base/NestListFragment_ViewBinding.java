/*
 * Butter Knife binding for NestListFragment: the constructor finds the required RecyclerView in
 * the source view and assigns it to the fragment field. unbind clears both that field and the
 * stored target.
 */
package com.belrerel.meeting.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class NestListFragment_ViewBinding implements Unbinder {
  private NestListFragment target;

  @UiThread
  public NestListFragment_ViewBinding(NestListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.recyclerView is missing or is not a RecyclerView, so
    // the layout must contain one.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NestListFragment target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
