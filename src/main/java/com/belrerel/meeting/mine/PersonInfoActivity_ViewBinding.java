/*
 * Connects PersonInfoActivity to its layout: each field is looked up by id under a root view and
 * cast to its type. The avatar, follow button and message button all forward taps to the
 * activity's click method. Those three views are kept so unbind can detach their listeners. unbind
 * clears every reference it set, after which the binder cannot be used again.
 */
package com.belrerel.meeting.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class PersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PersonInfoActivity target;

    private View view2131296909;
    private View view2131298192;
    private View view2131298548;

    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // With no explicit root, lookups search the window's decor view, that is, the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        // The base binder runs first, so base-class fields are bound before this screen's own.
        super(target, source);

        this.target = target;

        View view;
        target.tvAttentionStatus = Utils.findRequiredViewAsType(source, R.id.tv_attention_status, "field 'tvAttentionStatus'", TextView.class);
        // One lookup serves both the field and the click listener, which is why the view is
        // fetched untyped and then cast.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'click'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        view2131296909 = view;
        // ButterKnife's debouncing listener drops a second tap that arrives before the first has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'click'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        view2131298192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        // The message button has no field, so it is looked up only to attach the click route.
        view = Utils.findRequiredView(source, R.id.tv_sendmsg, "method 'click'");
        view2131298548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // A second unbind fails here because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAttentionStatus = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvAttention = null;
        target.tvSex = null;
        target.tvPosition = null;
        target.tvTel = null;
        target.tvCompany = null;
        target.tvEmail = null;
        target.ivCard = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // listener classes.
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131298192.setOnClickListener(null);
        view2131298192 = null;
        view2131298548.setOnClickListener(null);
        view2131298548 = null;

        // Base-class references are released last, after this screen's own.
        super.unbind();
    }
}
