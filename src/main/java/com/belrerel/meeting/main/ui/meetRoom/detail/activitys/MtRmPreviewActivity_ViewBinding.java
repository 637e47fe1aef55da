/*
 * Connects the preview screen's bound view fields and its dateLayout click to the views under a
 * given root, and detaches them again. The constructor first lets the base binding run, then looks
 * up each required view by id, casts it to the field's type, and wires dateLayout to onViewClick
 * through a debouncing listener. unbind clears target first, so a second call throws. It then
 * nulls every field and the click listener before handing off to the base unbind.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

public class MtRmPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private MtRmPreviewActivity target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View view2131296584;

    @UiThread
    public MtRmPreviewActivity_ViewBinding(MtRmPreviewActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MtRmPreviewActivity_ViewBinding(final MtRmPreviewActivity target, View source) {
        // Base class binds its own fields before this class touches the subclass fields.
        super(target, source);

        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing from
        // the layout or has another type.
        target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
        target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
        target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
        target.mtRoomName = Utils.findRequiredViewAsType(source, R.id.mtRoomName, "field 'mtRoomName'", AppCompatTextView.class);
        target.mtRoomPrice = Utils.findRequiredViewAsType(source, R.id.mtRoomPrice, "field 'mtRoomPrice'", AppCompatTextView.class);
        target.mtRoomPosition = Utils.findRequiredViewAsType(source, R.id.mtRoomPosition, "field 'mtRoomPosition'", AppCompatTextView.class);
        target.selectDate = Utils.findRequiredViewAsType(source, R.id.selectDate, "field 'selectDate'", AppCompatTextView.class);
        target.isSelect = Utils.findRequiredViewAsType(source, R.id.isSelect, "field 'isSelect'", AppCompatTextView.class);
        target.selectDateRV = Utils.findRequiredViewAsType(source, R.id.selectDateRV, "field 'selectDateRV'", RecyclerView.class);
        target.mtRoomFloor = Utils.findRequiredViewAsType(source, R.id.mtRoomFloor, "field 'mtRoomFloor'", AppCompatTextView.class);
        target.mtRoomPillar = Utils.findRequiredViewAsType(source, R.id.mtRoomPillar, "field 'mtRoomPillar'", AppCompatTextView.class);
        target.mtRoomArea = Utils.findRequiredViewAsType(source, R.id.mtRoomArea, "field 'mtRoomArea'", AppCompatTextView.class);
        target.mtRoomWindow = Utils.findRequiredViewAsType(source, R.id.mtRoomWindow, "field 'mtRoomWindow'", AppCompatTextView.class);
        target.mtRoomLWH = Utils.findRequiredViewAsType(source, R.id.mtRoomLWH, "field 'mtRoomLWH'", AppCompatTextView.class);
        target.mtRoomFaciRV = Utils.findRequiredViewAsType(source, R.id.mtRoomFaciRV, "field 'mtRoomFaciRV'", RecyclerView.class);
        target.layoutRV = Utils.findRequiredViewAsType(source, R.id.layoutRV, "field 'layoutRV'", RecyclerView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", AppCompatTextView.class);
        view2131296584 = Utils.findRequiredView(source, R.id.dateLayout, "method 'onViewClick'");
        // The debouncing listener drops a click that follows too closely after another, so rapid
        // taps open the date screen only once.
        view2131296584.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MtRmPreviewActivity target = this.target;
        // Guards against a double unbind, since target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.packViewPager = null;
        target.playImage = null;
        target.nice_video_player = null;
        target.mtRoomName = null;
        target.mtRoomPrice = null;
        target.mtRoomPosition = null;
        target.selectDate = null;
        target.isSelect = null;
        target.selectDateRV = null;
        target.mtRoomFloor = null;
        target.mtRoomPillar = null;
        target.mtRoomArea = null;
        target.mtRoomWindow = null;
        target.mtRoomLWH = null;
        target.mtRoomFaciRV = null;
        target.layoutRV = null;
        target.remark = null;

        // Removing the listener stops the view from keeping the activity reachable after
        // unbinding.
        view2131296584.setOnClickListener(null);
        view2131296584 = null;

        // Base bindings are cleared last, mirroring the order in the constructor.
        super.unbind();
    }
}
