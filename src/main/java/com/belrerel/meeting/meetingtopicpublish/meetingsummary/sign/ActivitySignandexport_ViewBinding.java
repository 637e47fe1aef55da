/*
 * Binds ActivitySignandexport's fields to its layout. textView, resave_qrcode, export,
 * save_qrcodetwo and img_back each get a debouncing listener that forwards to onClick. imageview,
 * qrLayuout, resave_qrcodetwo and textView1 are only looked up and cast. img_back has no field on
 * the activity, so only its view is held here for listener removal. unbind clears all eight
 * activity fields and the five listeners, and can run once per instance.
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

public class ActivitySignandexport_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a null here marks the bindings as already released.
   */
  private ActivitySignandexport target;

  /**
   * These five click views are kept so unbind can detach their listeners after the activity's
   * fields are gone.
   */
  private View textViewView;
  private View resaveQrcodeView;
  private View exportView;
  private View saveQrcodetwoView;
  private View imgBackView;

  @UiThread
  public ActivitySignandexport_ViewBinding(ActivitySignandexport target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySignandexport_ViewBinding(final ActivitySignandexport target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing; the description string names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onClick'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    textViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that only need a
    // field and no listener.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.resave_qrcode, "field 'resaveQrcode' and method 'onClick'");
    target.resaveQrcode = Utils.castView(view, R.id.resave_qrcode, "field 'resaveQrcode'", RelativeLayout.class);
    resaveQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qrLayuout = Utils.findRequiredViewAsType(source, R.id.qr_layuout, "field 'qrLayuout'", RelativeLayout.class);
    // Only a field is bound for resave_qrcodetwo. Its id gets no click listener here, unlike
    // save_qrcodetwo and resave_qrcode.
    target.resave_qrcodetwo = Utils.findRequiredViewAsType(source, R.id.resave_qrcodetwo, "field 'resave_qrcodetwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.export, "field 'export' and method 'onClick'");
    target.export = Utils.castView(view, R.id.export, "field 'export'", TextView.class);
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_qrcodetwo, "field 'save_qrcodetwo' and method 'onClick'");
    target.save_qrcodetwo = Utils.castView(view, R.id.save_qrcodetwo, "field 'save_qrcodetwo'", TextView.class);
    saveQrcodetwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    // The description mentions only the method because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySignandexport target = this.target;
    // A second unbind throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageview = null;
    target.resaveQrcode = null;
    target.qrLayuout = null;
    target.resave_qrcodetwo = null;
    target.export = null;
    target.save_qrcodetwo = null;
    target.textView1 = null;

    textViewView.setOnClickListener(null);
    textViewView = null;
    resaveQrcodeView.setOnClickListener(null);
    resaveQrcodeView = null;
    exportView.setOnClickListener(null);
    exportView = null;
    saveQrcodetwoView.setOnClickListener(null);
    saveQrcodetwoView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    // The base binding is released after this class's own fields and listeners.
    super.unbind();
  }
}
