/*
 * Connects EnterprisemeetSearchActivity to its layout. Each annotated field is looked up by id in
 * the source view, checked against its declared type and assigned. The five clickable views get
 * debounced listeners that forward to the activity's onClick, and are also held in fields so
 * unbind can detach those listeners after clearing every bound field, before handing over to the
 * parent's unbind.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EnterprisemeetSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private EnterprisemeetSearchActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View view2131297872;

  private View view2131296354;

  private View view2131296935;

  private View view2131296837;

  private View view2131296953;

  @UiThread
  public EnterprisemeetSearchActivity_ViewBinding(EnterprisemeetSearchActivity target) {
    // Binding against the window's decor view lets the lookups reach any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterprisemeetSearchActivity_ViewBinding(final EnterprisemeetSearchActivity target,
      View source) {
    // The parent binding runs first, for the views it owns.
    super(target, source);

    this.target = target;

    View view;
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llInner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'llInner'", LinearLayout.class);
    // A view with a click handler is fetched untyped first and then cast for the field, because
    // the same View also receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296935 = view;
    // DebouncingOnClickListener filters out repeated clicks arriving in quick succession before
    // forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.tvLookAll = Utils.findRequiredViewAsType(source, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_text, "field 'search_text' and method 'onClick'");
    target.search_text = Utils.castView(view, R.id.search_text, "field 'search_text'", TextView.class);
    view2131297872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back has a click handler but no field, so it is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterprisemeetSearchActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.recycleview = null;
    target.smartRefreshLayout = null;
    target.llInner = null;
    target.ivDelete = null;
    target.ivFinish = null;
    target.idFlowlayout = null;
    target.tvLookAll = null;
    target.tvNo = null;
    target.llHistory = null;
    target.et_search = null;
    target.search_text = null;
    target.back = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131297872.setOnClickListener(null);
    view2131297872 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;

    // Parent cleanup runs last, after this class's fields are cleared.
    super.unbind();
  }
}
