/*
 * Looks up the profile views of BasicInfoActivity and sends taps on seven of them to the single
 * onViewClicked(View) handler. Because every listener calls the same method with the tapped view,
 * the activity must tell the sources apart by the view it receives, typically its id. Each
 * clickable view is also kept in its own field so unbind can detach its listener. Lookups run in
 * the constructor and are reversed in unbind, which clears the target fields first, then the
 * listeners, then calls the base binding.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.RCImageView;

/** Binds the views and click handlers of BasicInfoActivity on top of what BaseActivity_ViewBinding binds. */
public class BasicInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BasicInfoActivity target;

  /**
   * These seven fields hold the clickable views, one per listener, independent of the activity's
   * fields.
   */
  private View view2131297136;

  private View view2131297805;

  private View view2131297806;

  private View view2131297804;

  private View view2131297800;

  private View view2131296394;

  private View view2131296857;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // Needs the content view already set, since the search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Finding the view once and casting it afterwards lets a single lookup fill the field and
    // carry the listener; a wrong type makes the cast throw with the quoted field name.
    view = Utils.findRequiredView(source, R.id.rciv_user_head, "field 'rcivUserHead' and method 'onViewClicked'");
    target.rcivUserHead = Utils.castView(view, R.id.rciv_user_head, "field 'rcivUserHead'", RCImageView.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners here call the same handler, so adding a new clickable view means extending
        // the branching inside onViewClicked as well.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex' and method 'onViewClicked'");
    target.tvUserSex = Utils.castView(view, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv, tvUserEmail and tvUserEmails are bound for display only and get no listener.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_job, "field 'tvUserJob' and method 'onViewClicked'");
    target.tvUserJob = Utils.castView(view, R.id.tv_user_job, "field 'tvUserJob'", TextView.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_company, "field 'tvUserCompany' and method 'onViewClicked'");
    target.tvUserCompany = Utils.castView(view, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    view2131297800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.tvUserEmails = Utils.findRequiredViewAsType(source, R.id.tv_user_emails, "field 'tvUserEmails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_upload, "field 'cardUpload' and method 'onViewClicked'");
    target.cardUpload = Utils.castView(view, R.id.card_upload, "field 'cardUpload'", ImageView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_email has no matching activity field; this stored reference is the only handle to it,
    // which is why unbind must use it to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onViewClicked'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, so the activity must unbind exactly once.
    BasicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcivUserHead = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tv = null;
    target.tvUserJob = null;
    target.tvUserCompany = null;
    target.tvUserEmail = null;
    target.tvUserEmails = null;
    target.cardUpload = null;

    // Listeners are detached through the stored views, because the matching target fields were
    // nulled just above.
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131297800.setOnClickListener(null);
    view2131297800 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;

    // The base binding is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
