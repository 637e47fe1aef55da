/*
 * Connects EnterpriseActivity's fields to views in its layout through ButterKnife and routes
 * clicks on seven views to onViewClicked. Construction looks up each id, fails if a required view
 * is absent, and keeps every clicked view so that unbind can detach its listener. unbind clears
 * the activity's view fields and those listeners, then calls the base unbind; it can succeed only
 * once per binding.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class EnterpriseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EnterpriseActivity target;

  /**
   * Views that carry click listeners, kept only so that unbind can remove those listeners.
   */
  private View etTopicClickView;
  private View tvBegintimeClickView;
  private View tvOvertimeClickView;
  private View tvLocaClickView;
  private View tvProtocolClickView;
  private View immediatelyRelaseClickView;
  private View llServiceClickView;

  @UiThread
  public EnterpriseActivity_ViewBinding(EnterpriseActivity target) {
    // Uses the window's decor view as the lookup root, so any id inside the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseActivity_ViewBinding(final EnterpriseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The two anchor layouts, like the checkbox bound further down, get no click listener.
    target.themelin = Utils.findRequiredViewAsType(source, R.id.themelin, "field 'themelin'", LinearLayout.class);
    target.lldetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'lldetail'", LinearLayout.class);
    // The description string names the field and method in the failure message if the id is
    // absent; castView then requires the view to be an EditText.
    view = Utils.findRequiredView(source, R.id.et_topic, "field 'etTopic' and method 'onViewClicked'");
    target.etTopic = Utils.castView(view, R.id.et_topic, "field 'etTopic'", EditText.class);
    etTopicClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked;
    // every clickable view here uses the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begintime, "field 'tvBegintime' and method 'onViewClicked'");
    target.tvBegintime = Utils.castView(view, R.id.tv_begintime, "field 'tvBegintime'", TextView.class);
    tvBegintimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_overtime, "field 'tvOvertime' and method 'onViewClicked'");
    target.tvOvertime = Utils.castView(view, R.id.tv_overtime, "field 'tvOvertime'", TextView.class);
    tvOvertimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loca, "field 'tvLoca' and method 'onViewClicked'");
    target.tvLoca = Utils.castView(view, R.id.tv_loca, "field 'tvLoca'", EditText.class);
    tvLocaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediately_relase, "field 'immediatelyRelase' and method 'onViewClicked'");
    target.immediatelyRelase = Utils.castView(view, R.id.immediately_relase, "field 'immediatelyRelase'", TextView.class);
    immediatelyRelaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", CheckBox.class);
    // ll_service only gets a click listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseActivity target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themelin = null;
    target.lldetail = null;
    target.etTopic = null;
    target.tvBegintime = null;
    target.tvOvertime = null;
    target.tvLoca = null;
    target.tvProtocol = null;
    target.immediatelyRelase = null;
    target.ivCheck = null;

    // The click views are this binding's own references, so their listeners can still be removed
    // after the activity's fields are nulled.
    etTopicClickView.setOnClickListener(null);
    etTopicClickView = null;
    tvBegintimeClickView.setOnClickListener(null);
    tvBegintimeClickView = null;
    tvOvertimeClickView.setOnClickListener(null);
    tvOvertimeClickView = null;
    tvLocaClickView.setOnClickListener(null);
    tvLocaClickView = null;
    tvProtocolClickView.setOnClickListener(null);
    tvProtocolClickView = null;
    immediatelyRelaseClickView.setOnClickListener(null);
    immediatelyRelaseClickView = null;
    llServiceClickView.setOnClickListener(null);
    llServiceClickView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
