/*
 * Connects EnterpriseupdateActivity's annotated fields and its onViewClicked handler to views in
 * the activity's layout. The constructor finds each required view by id and casts it into the
 * activity's field. For the eight clickable ids it attaches a debouncing listener that forwards
 * the tapped view to onViewClicked, and keeps that view so the listener can be removed later.
 * unbind reverses this: it nulls the activity fields, detaches and drops each listener, then
 * delegates to the base binding. It may run only once.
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

/**
 * The constructor must run before the activity reads any bound field, and unbind must come after
 * the last one is used.
 */
public class EnterpriseupdateActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private EnterpriseupdateActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View etTopicClick;
    private View tvBegintimeClick;
    private View tvOvertimeClick;
    private View tvLocaClick;
    private View tvProtocolClick;
    private View immediatelyRelaseClick;
    private View cancleMeetClick;
    private View llServiceClick;

    @UiThread
    public EnterpriseupdateActivity_ViewBinding(EnterpriseupdateActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseupdateActivity_ViewBinding(final EnterpriseupdateActivity target, View source) {
        // The base binding runs first so that BaseActivity's own views are bound before this class
        // binds its own.
        super(target, source);

        this.target = target;

        // A missing id or a view of the wrong type throws, and the quoted description names the
        // field in the error message.
        target.themelin = Utils.findRequiredViewAsType(source, R.id.themelin, "field 'themelin'", LinearLayout.class);
        target.lldetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'lldetail'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click binding. castView then checks the type,
        // so a mismatch names 'etTopic' in the error.
        view = Utils.findRequiredView(source, R.id.et_topic, "field 'etTopic' and method 'onViewClicked'");
        target.etTopic = Utils.castView(view, R.id.et_topic, "field 'etTopic'", EditText.class);
        etTopicClick = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_begintime, "field 'tvBegintime' and method 'onViewClicked'");
        target.tvBegintime = Utils.castView(view, R.id.tv_begintime, "field 'tvBegintime'", TextView.class);
        tvBegintimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_overtime, "field 'tvOvertime' and method 'onViewClicked'");
        target.tvOvertime = Utils.castView(view, R.id.tv_overtime, "field 'tvOvertime'", TextView.class);
        tvOvertimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_loca, "field 'tvLoca' and method 'onViewClicked'");
        target.tvLoca = Utils.castView(view, R.id.tv_loca, "field 'tvLoca'", EditText.class);
        tvLocaClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        tvProtocolClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.immediately_relase, "field 'immediatelyRelase' and method 'onViewClicked'");
        target.immediatelyRelase = Utils.castView(view, R.id.immediately_relase, "field 'immediatelyRelase'", TextView.class);
        immediatelyRelaseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle_meet, "field 'cancle_meet' and method 'onViewClicked'");
        target.cancle_meet = Utils.castView(view, R.id.cancle_meet, "field 'cancle_meet'", TextView.class);
        cancleMeetClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox gets no listener; only its checked state is read, by noempaty.
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", CheckBox.class);
        // ll_service is bound only for its click and gets no activity field.
        view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
        llServiceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnterpriseupdateActivity target = this.target;
        // A second unbind call throws instead of failing on already-null references.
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
        target.cancle_meet = null;
        target.ivCheck = null;

        // Removing each listener drops that listener's reference to the activity held by the
        // views.
        etTopicClick.setOnClickListener(null);
        etTopicClick = null;
        tvBegintimeClick.setOnClickListener(null);
        tvBegintimeClick = null;
        tvOvertimeClick.setOnClickListener(null);
        tvOvertimeClick = null;
        tvLocaClick.setOnClickListener(null);
        tvLocaClick = null;
        tvProtocolClick.setOnClickListener(null);
        tvProtocolClick = null;
        immediatelyRelaseClick.setOnClickListener(null);
        immediatelyRelaseClick = null;
        cancleMeetClick.setOnClickListener(null);
        cancleMeetClick = null;
        llServiceClick.setOnClickListener(null);
        llServiceClick = null;
        // The base binding is cleared last, after this class has released its own references.
        super.unbind();
    }
}
