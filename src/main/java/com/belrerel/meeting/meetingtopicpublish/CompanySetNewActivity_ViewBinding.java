/*
 * Binds the views of a CompanySetNewActivity layout to that activity's fields and sends clicks
 * from seven views to its single click method, using ButterKnife's Utils lookups. The two-argument
 * constructor runs the base binding first, then looks up each view by id under source and casts it
 * to the field's type. Each view that gets a listener is also kept in a private field so unbind
 * can detach it. unbind clears this class's bindings before calling super.unbind, and it may run
 * only once.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Extends BaseActivity_ViewBinding, so views declared in the base activity are bound by super
 * rather than here.
 */
public class CompanySetNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set for the whole binding's lifetime; unbind sets it to null, and a null value is what marks
   * the bindings as cleared.
   */
  private CompanySetNewActivity target;

  /**
   * Each of these view fields holds a view that has a click listener, kept only so unbind can
   * remove the listener and drop the reference.
   */
  private View view2131296955;

  private View view2131297028;

  private View view2131297041;

  private View view2131296931;

  private View view2131297195;

  private View view2131297205;

  private View view2131297121;

  @UiThread
  public CompanySetNewActivity_ViewBinding(CompanySetNewActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySetNewActivity_ViewBinding(final CompanySetNewActivity target, View source) {
    // Base-class views are bound before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.iv_first, "field 'ivfirst' and method 'click'");
    target.ivfirst = Utils.castView(view, R.id.iv_first, "field 'ivfirst'", ImageView.class);
    view2131296955 = view;
    // The debouncing listener ignores rapid repeated clicks before it forwards one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same click method, so that method has to tell the views
        // apart through the view it is passed.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_second, "field 'ivsecond' and method 'click'");
    target.ivsecond = Utils.castView(view, R.id.iv_second, "field 'ivsecond'", ImageView.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_third, "field 'ivthird' and method 'click'");
    target.ivthird = Utils.castView(view, R.id.iv_third, "field 'ivthird'", ImageView.class);
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_custome_name, "field 'ivcus' and method 'click'");
    target.ivcus = Utils.castView(view, R.id.iv_custome_name, "field 'ivcus'", ImageView.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These views get no listener, so they are assigned to the target's fields and not kept here.
    target.etcus = Utils.findRequiredViewAsType(source, R.id.et_custome_name, "field 'etcus'", EditText.class);
    target.etcompany = Utils.findRequiredViewAsType(source, R.id.et_compay, "field 'etcompany'", EditText.class);
    target.etemail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etemail'", EditText.class);
    target.tv_hold = Utils.findRequiredViewAsType(source, R.id.tv_hold, "field 'tv_hold'", TextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'recyclerView'", RecyclerView.class);
    // The three ll_ views are bound only for clicks; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_hold, "method 'click'");
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join, "method 'click'");
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'click'");
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanySetNewActivity target = this.target;
    // A second unbind call lands here because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivfirst = null;
    target.ivsecond = null;
    target.ivthird = null;
    target.ivcus = null;
    target.etcus = null;
    target.etcompany = null;
    target.etemail = null;
    target.tv_hold = null;
    target.tv_join = null;
    target.recyclerView = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view reference is cleared.
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;

    // The base bindings are cleared last, the reverse of the order the constructor used.
    super.unbind();
  }
}
