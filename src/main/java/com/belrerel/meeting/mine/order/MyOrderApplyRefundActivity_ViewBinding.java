/*
 * Connects MyOrderApplyRefundActivity's annotated fields and click method to the views of its
 * layout, and disconnects them again. The one-argument constructor searches from the window's
 * decor view. The two-argument constructor looks up each view by id, stores it in the matching
 * field, and attaches click listeners to the reason field and the submit button that both call
 * target.click. unbind nulls the fields and detaches the listeners, and may run only once.
 */
package com.belrerel.meeting.mine.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MyOrderApplyRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null marks that the bindings have been cleared.
     */
    private MyOrderApplyRefundActivity target;
    /**
     * The two click views are kept here so unbind can remove their listeners; the submit button
     * has no field on the activity.
     */
    private View tvOrderAddtionView;


    private View btOrderApplyrefundsView;
    @UiThread
    public MyOrderApplyRefundActivity_ViewBinding(MyOrderApplyRefundActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderApplyRefundActivity_ViewBinding(final MyOrderApplyRefundActivity target, View source) {
        super(target, source);
        this.target =target;
        // A view that is missing or of the wrong type makes the lookup throw, and the quoted text
        // names the field in the error.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tv_meeting = Utils.findRequiredViewAsType(source, R.id.tv_meeting, "field 'tv_meeting'", TextView.class);
        target.tv_meeting_fir_dec = Utils.findRequiredViewAsType(source, R.id.tv_meeting_fir_dec, "field 'tv_meeting_fir_dec'", TextView.class);
        target.tv_meeting_sec_dec = Utils.findRequiredViewAsType(source, R.id.tv_meeting_sec_dec, "field 'tv_meeting_sec_dec'", TextView.class);
        target.tv_order_usetime = Utils.findRequiredViewAsType(source, R.id.tv_order_usetime, "field 'tv_order_usetime'", TextView.class);
        // Looked up once and then cast, because the same view serves as both a field and a click
        // source.
        View view = Utils.findRequiredView(source, R.id.tv_order_addtion, "field 'tv_order_addtion' and method 'click'");
        target.tv_order_addtion = Utils.castView(view, R.id.tv_order_addtion, "field 'tv_order_addtion'", TextView.class);
        tvOrderAddtionView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding, so one tap opens
        // one reason dialog.
        tvOrderAddtionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.tv_order_whobook = Utils.findRequiredViewAsType(source, R.id.tv_order_whobook, "field 'tv_order_whobook'", EditText.class);
        btOrderApplyrefundsView = Utils.findRequiredView(source, R.id.bt_order_applyrefunds, "method 'click'");
        btOrderApplyrefundsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }



    @Override
    public void unbind() {
        MyOrderApplyRefundActivity target = this.target;
        // A second unbind call throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tv_meeting = null;
        target.tv_meeting_fir_dec = null;
        target.tv_meeting_sec_dec = null;
        target.tv_order_usetime = null;
        target.tv_order_addtion = null;
        target.tv_order_whobook = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        tvOrderAddtionView.setOnClickListener(null);
        tvOrderAddtionView = null;
        btOrderApplyrefundsView.setOnClickListener(null);
        btOrderApplyrefundsView = null;
        // The superclass clears its own bindings last, after this class's fields are nulled.
        super.unbind();
    }
}
