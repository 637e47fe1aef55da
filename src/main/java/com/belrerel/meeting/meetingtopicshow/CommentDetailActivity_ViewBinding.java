/*
 * Binds CommentDetailActivity's six display views by id, after BaseActivity_ViewBinding has bound
 * the base class's views, and nulls them again in unbind. There are no click handlers, only field
 * lookups.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of CommentDetailActivity and routes its clicks; clears them in unbind.
 */
public class CommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the view is missing or of another type, so createView may use
    // the fields directly.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvTheme is bound to tv_meetroom_name; the field and id names differ.
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_meetroom_name, "field 'tvTheme'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Throws on a repeated unbind, since target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTheme = null;
    target.tvScore = null;
    target.tvComment = null;
    target.tvTime = null;

    // The base class's bindings are cleared after this class's own.
    super.unbind();
  }
}
