/*
 * Marquee delegate for browse-history items, built on the shared row layout and the bind helper of
 * ImageTextItemViewDelegate.
 */
package com.belrerel.meeting.utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetHistory;
import com.xj.marqueeview.base.ItemViewDelegate;
import com.xj.marqueeview.base.ViewHolder;

/**
 * Marquee row of a meeting's browse history: who looked and when.
 */
public class ImageTextItemViewDelegateNew implements ItemViewDelegate<MeetHistory> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_meet_scan_history;
    }

    @Override
    public boolean isForViewType(MeetHistory item, int position) {
        // Only imageText entries of the history list are drawn by this delegate.
        return item.mItemViewType == MeetHistory.ItemViewType.imageText;
    }

    @Override
    public void convert(ViewHolder holder, MeetHistory item, int position) {
        // The browse count is wrapped in fixed text for the description, and the creation time
        // fills the right-hand slot.
        ImageTextItemViewDelegate.bind(holder, item.getMainPic(), item.getUserName(),
                "浏览" + item.getBrowseNums() + "次", item.getCreateTime());
    }
}
