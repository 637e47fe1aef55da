/*
 * Binds the views of CommentPublishActivity in the Butter Knife style: each field is looked up by
 * id under a root view and assigned to the activity, and unbind later sets them all to null. The
 * parent binding handles whatever BaseActivity binds.
 */
package com.belrerel.meeting.mine.comment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class CommentPublishActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentPublishActivity target;

  @UiThread
  public CommentPublishActivity_ViewBinding(CommentPublishActivity target) {
    // The one-argument form uses the window's decor view as the root, so it only finds views after
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentPublishActivity_ViewBinding(CommentPublishActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used only in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'imageView'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'ratingBar'", RatingBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'editText'", EditText.class);
    target.tvNiming = Utils.findRequiredViewAsType(source, R.id.tv_niming, "field 'tvNiming'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'checkBox'", CheckBox.class);
    target.pictureRV = Utils.findRequiredViewAsType(source, R.id.pictureRV, "field 'pictureRV'", RecyclerView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.tv_rat, "field 'names'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentPublishActivity target = this.target;
    // A second unbind finds target already null and throws, because this method clears target
    // before releasing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ratingBar = null;
    target.editText = null;
    target.tvNiming = null;
    target.checkBox = null;
    target.pictureRV = null;
    target.names = null;

    // The subclass fields are cleared first, then the parent releases its own bindings.
    super.unbind();
  }
}
