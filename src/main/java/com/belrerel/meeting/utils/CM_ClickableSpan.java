/*
 * Holds a context, the span's display text and an order number. A tap opens OrderBuyDetailActivity
 * with that number as the orderNumber extra.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderBuyDetailActivity;

/**
 * Link span of the order-complete text: tapping it opens the order's detail page; the "查看订单"
 * link is drawn red, other text keeps its colour.
 */
public class CM_ClickableSpan extends ClickableSpan {
    private final Context context;
    private final String text;
    private final String orderNumber;

    public CM_ClickableSpan(Context context, String text, String orderNumber) {
        this.context = context;
        this.text = text;
        this.orderNumber = orderNumber;
    }

    @Override
    public void onClick(View widget) {
        // A null or empty order number makes the tap do nothing, so spans built without an order
        // stay inert.
        if (!TextUtils.isEmpty(orderNumber)) {
            // No NEW_TASK flag is added, so context is expected to be an Activity.
            context.startActivity(new Intent(context, OrderBuyDetailActivity.class).putExtra("orderNumber", orderNumber));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Matched by exact string. Because super.updateDrawState is not called, spans with other
        // text keep the paint's current colour instead of the link colour.
        if ("查看订单".equals(text)) {
            ds.setColor(Color.parseColor("#FE666B"));
        }
        // Applies to every span, matched or not.
        ds.setUnderlineText(false);
    }
}
