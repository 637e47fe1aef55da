/*
 * Supplies one row type to a marquee view. The marquee uses isForViewType to pick this delegate,
 * inflates the shared row layout and calls convert to fill it. The static bind holds the filling
 * logic, which the delegates for the other item types reuse, so all three share one layout and
 * look.
 */
package com.belrerel.meeting.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.OrderPerson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.xj.marqueeview.base.ItemViewDelegate;
import com.xj.marqueeview.base.ViewHolder;

/**
 * Marquee row of a meeting's sign-ups: avatar, name and number of people.
 */
public class ImageTextItemViewDelegate implements ItemViewDelegate<OrderPerson> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_meet_scan_history;
    }

    @Override
    public boolean isForViewType(OrderPerson item, int position) {
        // Only items tagged imageText use this row; any other item needs a different delegate.
        return item.mItemViewType == OrderPerson.ItemViewType.imageText;
    }

    @Override
    public void convert(ViewHolder holder, OrderPerson item, int position) {
        // The count is wrapped in fixed text for the description, and the right-hand text is left
        // empty for this row type.
        bind(holder, item.getMainPic(), item.getName(), "报名" + item.getPeopleCount() + "人", "");
    }

    /** Fills the avatar / name / description / right-hand text of a marquee row. */
    static void bind(ViewHolder holder, String pic, String name, String description, String extra) {
        ImageView avatar = holder.getView(R.id.imageview_avatar);
        // The request is tied to the avatar view's context and cropped to a circle, and the
        // default head shows until the image arrives.
        Glide.with(avatar.getContext()).load(pic)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.img_default_head))
                .into(avatar);
        ((TextView) holder.getView(R.id.textview_name)).setText(name);
        ((TextView) holder.getView(R.id.textview_description)).setText(description);
        ((TextView) holder.getView(R.id.textview_money)).setText(extra);
    }
}
