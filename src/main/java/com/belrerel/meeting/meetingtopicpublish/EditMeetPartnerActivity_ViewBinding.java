/*
 * Finds the partner-editing screen's views inside a source view by resource id, stores them in the
 * activity's fields, and sends clicks on six views to the activity's single click(View) method.
 * The one-argument constructor uses the activity window's decor view as that source. unbind undoes
 * the work in reverse: it nulls the activity fields, removes the six click listeners, and then
 * lets the base binding clear its own views. A second call to unbind throws.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class EditMeetPartnerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. A null value is how unbind detects that the bindings
   * were already cleared.
   */
  private EditMeetPartnerActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener, even when the
   * activity has no field for it.
   */
  private View viewDelete;

  private View viewIntroduct;

  private View viewAdjunct;

  private View viewUploadMedia;

  private View viewConfirm;

  private View viewLlAvatar;

  @UiThread
  public EditMeetPartnerActivity_ViewBinding(EditMeetPartnerActivity target) {
    // Searching from the decor view covers the whole window content, so every id below must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMeetPartnerActivity_ViewBinding(final EditMeetPartnerActivity target, View source) {
    // The base binding runs first, so its views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is used only to build
    // that error message.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'click'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    viewDelete = view;
    // The debouncing listener filters rapid repeat clicks before it calls target.click. Because
    // the anonymous listener captures target, the view holds a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // findRequiredViewAsType finds the view and casts it in one step, and throws if the view has a
    // different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", EditText.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_introduct, "field 'tvIntroduct' and method 'click'");
    target.tvIntroduct = Utils.castView(view, R.id.tv_introduct, "field 'tvIntroduct'", TextView.class);
    viewIntroduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adjunct, "field 'tvAdjunct' and method 'click'");
    target.tvAdjunct = Utils.castView(view, R.id.tv_adjunct, "field 'tvAdjunct'", TextView.class);
    viewAdjunct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upload_media, "field 'uploadMedia' and method 'click'");
    target.uploadMedia = Utils.castView(view, R.id.upload_media, "field 'uploadMedia'", TextView.class);
    viewUploadMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvconfirm' and method 'click'");
    target.tvconfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvconfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'textView'", TextView.class);
    // ll_avatar has no field on the activity. It only gets a click handler, so viewLlAvatar is the
    // sole reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'click'");
    viewLlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditMeetPartnerActivity target = this.target;
    // Calling unbind twice fails fast here instead of dereferencing views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvCompanyName = null;
    target.tvIntroduct = null;
    target.tvAdjunct = null;
    target.ivAvatar = null;
    target.uploadMedia = null;
    target.tvconfirm = null;
    target.textView = null;

    // Removing each listener drops the captured activity reference that the view would otherwise
    // keep.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewIntroduct.setOnClickListener(null);
    viewIntroduct = null;
    viewAdjunct.setOnClickListener(null);
    viewAdjunct = null;
    viewUploadMedia.setOnClickListener(null);
    viewUploadMedia = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewLlAvatar.setOnClickListener(null);
    viewLlAvatar = null;

    // The base unbind runs last, after this class has released everything it bound.
    super.unbind();
  }
}
