/*
 * Wires a SettingActivity to its layout. Text views and a container are looked up by id into
 * activity fields, and six clickable views get debounced listeners that all call the activity's
 * onViewClicked(View). Two of the six clickable views are also stored on the activity; the others
 * are reachable only through private references kept here for unbind(). unbind() clears the
 * fields, detaches every listener and then defers to the superclass, and it may run only once.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared first in unbind(); a null value marks the binding as already released.
     */
    private SettingActivity target;

    private View modifyPasswordClickView;
    private View llClickView;
    private View aboutAppClickView;
    private View scoreMeClickView;
    private View clearCacheClickView;
    private View quitLoginClickView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches the whole window through the decor view, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // These two are looked up without listeners; a missing id or a wrong view type throws
        // IllegalStateException at bind time.
        target.tvGoBind = Utils.findRequiredViewAsType(source, R.id.tv_go_bind, "field 'tvGoBind'", TextView.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_modify_password, "field 'modifyPassword' and method 'onViewClicked'");
        target.modifyPassword = Utils.castView(view, R.id.tv_modify_password, "field 'modifyPassword'", TextView.class);
        modifyPasswordClickView = view;
        // All six listeners route to one handler, so onViewClicked must branch on the clicked
        // view's id; the debounce drops an immediate repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
        target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
        llClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here on, views get a listener only and no activity field, which is why the lookup
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_about_app, "method 'onViewClicked'");
        aboutAppClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_score_me, "method 'onViewClicked'");
        scoreMeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
        clearCacheClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quite_login, "method 'onViewClicked'");
        quitLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoBind = null;
        target.tvCacheSize = null;
        target.modifyPassword = null;
        target.ll = null;

        // Each listener references the activity, so detaching it here keeps a retained view from
        // holding the activity after unbind.
        modifyPasswordClickView.setOnClickListener(null);
        modifyPasswordClickView = null;
        llClickView.setOnClickListener(null);
        llClickView = null;
        aboutAppClickView.setOnClickListener(null);
        aboutAppClickView = null;
        scoreMeClickView.setOnClickListener(null);
        scoreMeClickView = null;
        clearCacheClickView.setOnClickListener(null);
        clearCacheClickView = null;
        quitLoginClickView.setOnClickListener(null);
        quitLoginClickView = null;

        // The superclass releases its own bindings last, after this class has cleared everything
        // it set up.
        super.unbind();
    }
}
