/*
 * Connects PlaceSituationFragment to its layout for ButterKnife. The constructor looks up each
 * view by id, stores it in the fragment's fields, then attaches debounced click listeners that all
 * forward to the fragment's click method. It keeps its own reference to each clickable view so
 * that unbind can detach those listeners and clear every reference. unbind succeeds only once per
 * binding.
 */
package com.belrerel.meeting.mine.participant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * ButterKnife locates this class by the target's class name plus _ViewBinding and constructs it
 * with the fragment and its root view when the fragment is bound.
 */
public class PlaceSituationFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which lets unbind detect a second call.
     */
    private PlaceSituationFragment target;

    /**
     * Each of these fields holds one clickable view found in the constructor so that unbind can
     * remove its listener. In constructor order they are ll_basic, ll_media, ll_support, ll_lady,
     * ll_liulan, ll_share, ll_baoming, ll_shouru, ll_shouquan, ll_huizhi and img_back.
     */
    private View view2131297138;
    private View view2131297215;
    private View view2131297288;
    private View view2131297207;
    private View view2131297209;
    private View view2131297274;
    private View view2131297137;
    private View view2131297278;
    private View view2131297276;
    private View view2131297197;
    private View view2131296837;

    /**
     * Must run on the main thread because it reads views and sets listeners on them.
     */
    @UiThread
    public PlaceSituationFragment_ViewBinding(final PlaceSituationFragment target, View source) {
        this.target = target;

        // Temporary reused for each clickable view before it is copied into its own field.
        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the field description, when
        // the id is missing from source or the view has another type. A layout change therefore
        // fails here at bind time rather than later as a NullPointerException.
        target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switchs, "field 'aSwitch'", Switch.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
        target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", TextView.class);
        target.newScan = Utils.findRequiredViewAsType(source, R.id.new_scan, "field 'newScan'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
        target.newShare = Utils.findRequiredViewAsType(source, R.id.new_share, "field 'newShare'", TextView.class);
        target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
        target.newIncome = Utils.findRequiredViewAsType(source, R.id.new_income, "field 'newIncome'", TextView.class);
        target.applu = Utils.findRequiredViewAsType(source, R.id.apply, "field 'applu'", TextView.class);
        target.spareApply = Utils.findRequiredViewAsType(source, R.id.spare_apply, "field 'spareApply'", TextView.class);
        target.ladyNum = Utils.findRequiredViewAsType(source, R.id.lady_num, "field 'ladyNum'", TextView.class);
        target.spareLadyNum = Utils.findRequiredViewAsType(source, R.id.spare_lady_num, "field 'spareLadyNum'", TextView.class);
        target.titles = Utils.findRequiredViewAsType(source, R.id.tv_titl, "field 'titles'", TextView.class);
        target.refundNum = Utils.findRequiredViewAsType(source, R.id.refund_num, "field 'refundNum'", TextView.class);
        target.baoming = Utils.findRequiredViewAsType(source, R.id.tv_baoming, "field 'baoming'", TextView.class);
        target.yaoqingren = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingren, "field 'yaoqingren'", TextView.class);
        target.shouquan = Utils.findRequiredViewAsType(source, R.id.shouquan_num, "field 'shouquan'", TextView.class);
        target.huizhi = Utils.findRequiredViewAsType(source, R.id.tv_huizhi, "field 'huizhi'", TextView.class);
        target.qiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'qiandao'", TextView.class);
        target.bianjinum = Utils.findRequiredViewAsType(source, R.id.bianjinun_num, "field 'bianjinum'", TextView.class);
        target.imageviewFirst = Utils.findRequiredViewAsType(source, R.id.imageview_first, "field 'imageviewFirst'", ImageView.class);
        target.tvProgressbar = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgressbar'", TextView.class);
        target.tvLady = Utils.findRequiredViewAsType(source, R.id.tv_lady, "field 'tvLady'", TextView.class);
        target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_suppot, "field 'tvSupport'", TextView.class);
        target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tvMedia'", TextView.class);
        target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'horizontalProgressBar'", ZzHorizontalProgressBar.class);
        // Views used only for clicks are fetched untyped with findRequiredView. The "method
        // 'click'" text only names the target in the error message.
        view = Utils.findRequiredView(source, R.id.ll_basic, "method 'click'");
        view2131297138 = view;
        // DebouncingOnClickListener ignores further clicks until a posted runnable re-enables it,
        // using a flag shared by all its instances. Two rapid taps, even on different rows,
        // therefore reach click once. doClick passes the tapped view, whose id click switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Media row: click sends it to RelSurrActivity with type 2.
        view = Utils.findRequiredView(source, R.id.ll_media, "method 'click'");
        view2131297215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Support row: same activity as the media row, with type 1.
        view = Utils.findRequiredView(source, R.id.ll_support, "method 'click'");
        view2131297288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lady, "method 'click'");
        view2131297207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The four history rows from here through ll_shouru all go to PlaceScanHistoryActivity and
        // differ only in the type that click sets.
        view = Utils.findRequiredView(source, R.id.ll_liulan, "method 'click'");
        view2131297209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'click'");
        view2131297274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_baoming, "method 'click'");
        view2131297137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shouru, "method 'click'");
        view2131297278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Meeting-room row: the only destination that receives the id under placeId.
        view = Utils.findRequiredView(source, R.id.ll_shouquan, "method 'click'");
        view2131297276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_huizhi, "method 'click'");
        view2131297197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The back arrow goes through the same debounced path, so a double tap finishes the
        // activity once.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        view2131296837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Requires any overriding binder to call this implementation. A second call throws
     * IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        PlaceSituationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a repeated call fails at the check above
        // without touching any view field.
        this.target = null;

        // Nulling the fragment's fields releases its hold on the views, so they are not kept alive
        // through the fragment after unbinding.
        target.aSwitch = null;
        target.title = null;
        target.time = null;
        target.status = null;
        target.scan = null;
        target.newScan = null;
        target.share = null;
        target.newShare = null;
        target.income = null;
        target.newIncome = null;
        target.applu = null;
        target.spareApply = null;
        target.ladyNum = null;
        target.spareLadyNum = null;
        target.titles = null;
        target.refundNum = null;
        target.baoming = null;
        target.yaoqingren = null;
        target.shouquan = null;
        target.huizhi = null;
        target.qiandao = null;
        target.bianjinum = null;
        target.imageviewFirst = null;
        target.tvProgressbar = null;
        target.tvLady = null;
        target.tvSupport = null;
        target.tvMedia = null;
        target.horizontalProgressBar = null;

        // Removing each listener breaks the link from the view to this binding, and through the
        // captured target to the fragment. The field is nulled next, so a later unbind cannot
        // reach the view.
        view2131297138.setOnClickListener(null);
        view2131297138 = null;
        view2131297215.setOnClickListener(null);
        view2131297215 = null;
        view2131297288.setOnClickListener(null);
        view2131297288 = null;
        view2131297207.setOnClickListener(null);
        view2131297207 = null;
        view2131297209.setOnClickListener(null);
        view2131297209 = null;
        view2131297274.setOnClickListener(null);
        view2131297274 = null;
        view2131297137.setOnClickListener(null);
        view2131297137 = null;
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
        view2131297276.setOnClickListener(null);
        view2131297276 = null;
        view2131297197.setOnClickListener(null);
        view2131297197 = null;
        view2131296837.setOnClickListener(null);
        view2131296837 = null;
    }
}
