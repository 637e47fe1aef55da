/*
 * Shows a list of meeting rooms as cards with a picture, name, price, area, width and capacity,
 * each with an edit button and a delete button. setDatas swaps in the list and redraws it.
 * onBindViewHolder fills each card from its MeetRoomBean and sends both button clicks through the
 * private setItemClick, which tells them apart by view id. Edit opens AddMtRmActivity for that
 * room, and delete goes to the ItemClick callback registered through the public
 * setItemClick(ItemClick).
 */
package com.belrerel.meeting.adapter.place;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.main.ui.meetRoom.release.activitys.AddMtRmActivity;
import com.belrerel.meeting.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishMeetAdapter extends RecyclerView.Adapter<PublishMeetAdapter.PublishMeetHolder> {
    /**
     * Taken from the first parent in onCreateViewHolder and then reused for image loading and for
     * launching the edit screen.
     */
    private Context mContext;
    private List<MeetRoomBean> datas;

    private ItemClick itemClick;

    public interface ItemClick {
        void deleteMeet(int position, MeetRoomBean meetRoomBean);
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show only after another notify.
     */
    public void setDatas(ArrayList<MeetRoomBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public PublishMeetHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        if (this.mContext == null) this.mContext = container.getContext();
        // Inflated without a parent, so the root gets no layout params; full width and wrapped
        // height are set explicitly below.
        View view = View.inflate(mContext, R.layout.adapter_publish_meet, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new PublishMeetHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull PublishMeetHolder holder, final int position) {
        final MeetRoomBean bean = datas.get(position);
        holder.doom.setText("编辑");
        GlideUtil.load(mContext, bean.getMeetingPic(), holder.hotelImage);
        holder.meetName.setText(bean.getName());
        // The first match wins: priceType 1 gives the fixed text, else the all-day price, else the
        // half-day price, else the fixed text again. A price string must parse as a double and is
        // cut to an int, so "350.8" shows 350.
        holder.meetPrice.setText(bean.getPriceType() == 1 ? "面议"
                : !TextUtils.isEmpty(bean.getPriceAllday()) ? String.format("￥%s元/天起", new Double(bean.getPriceAllday()).intValue())
                : !TextUtils.isEmpty(bean.getPriceHalfday()) ? String.format("￥%s元/半天起", new Double(bean.getPriceHalfday()).intValue())
                : "面议");
        holder.meetArea.setText(String.format("面积：%sm²", bean.getArea()));
        holder.meetWidth.setText(String.format("%sm", bean.getWidth()));
        holder.meetNumber.setText(String.format("容纳：%s人", bean.getFalleryful()));
        // Both buttons share one handler, and the position and bean captured here are those of
        // this bind.
        holder.doom.setOnClickListener(v -> {
            setItemClick(v, position, bean);
        });
        holder.deleteMeet.setOnClickListener(v -> {
            setItemClick(v, position, bean);
        });
    }

    /**
     * Dispatches by the clicked view's id and ignores any other id.
     */
    private void setItemClick(View v, int position, MeetRoomBean bean) {
        switch (v.getId()) {
            case R.id.doom:
                AddMtRmActivity.launch(mContext, bean.getPlaceId(), bean.getId());
                break;
            case R.id.deleteMeet:
                // Delete does nothing until a callback has been registered.
                if (null != itemClick) itemClick.deleteMeet(position, bean);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    public class PublishMeetHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView deleteMeet;
        private AppCompatImageView hotelImage;
        private AppCompatTextView meetName;
        private AppCompatTextView meetPrice;
        private AppCompatTextView meetArea;
        private AppCompatTextView meetWidth;
        private AppCompatTextView meetNumber;
        private AppCompatTextView doom;

        public PublishMeetHolder(View itemView, int viewType) {
            super(itemView);
            deleteMeet = itemView.findViewById(R.id.deleteMeet);
            hotelImage = itemView.findViewById(R.id.hotelImage);
            meetName = itemView.findViewById(R.id.meetName);
            meetPrice = itemView.findViewById(R.id.meetPrice);
            meetArea = itemView.findViewById(R.id.meetArea);
            meetWidth = itemView.findViewById(R.id.meetWidth);
            meetNumber = itemView.findViewById(R.id.meetNumber);
            doom = itemView.findViewById(R.id.doom);
        }
    }


    /**
     * The callback receives the card's position and bean when the delete button is tapped.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

}
