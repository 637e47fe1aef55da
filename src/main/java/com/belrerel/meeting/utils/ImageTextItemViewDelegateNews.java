/*
 * Marquee delegate for sign-up entries, built on the shared row layout and the bind helper of
 * ImageTextItemViewDelegate.
 */
package com.belrerel.meeting.utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetSign;
import com.xj.marqueeview.base.ItemViewDelegate;
import com.xj.marqueeview.base.ViewHolder;

/**
 * Marquee row of a meeting's sign-ups with their ticket: name, ticket and price.
 */
public class ImageTextItemViewDelegateNews implements ItemViewDelegate<MeetSign> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_meet_scan_history;
    }

    @Override
    public boolean isForViewType(MeetSign item, int position) {
        // Only imageText entries are drawn by this delegate.
        return item.mItemViewType == MeetSign.ItemViewType.imageText;
    }

    @Override
    public void convert(ViewHolder holder, MeetSign item, int position) {
        // The ticket name goes straight into the description slot and the price into the
        // right-hand slot, with no count text built.
        ImageTextItemViewDelegate.bind(holder, item.getMainPic(), item.getName(), item.getTicketName(), item.getPrice());
    }
}
