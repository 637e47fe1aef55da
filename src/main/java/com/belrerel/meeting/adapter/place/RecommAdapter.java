/*
 * Shows recommended sites in a list that starts collapsed to two entries plus a toggle row, and
 * shows one placeholder row when there is no data. getItemCount and getItemViewType together
 * derive the row layout from datas, expandNumber and isExpand. onCreateViewHolder and RecommHolder
 * inflate a layout and look up its views by row type, and onBindViewHolder fills site rows or
 * wires up the toggle. Tapping the toggle flips isExpand, asks GetMoreRecommandListener for more
 * data and redraws every row; tapping a site opens SiteDetailActivity with that site's id.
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
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.utils.DistanceUtils;

import java.util.List;



public class RecommAdapter extends RecyclerView.Adapter<RecommAdapter.RecommHolder> {
    private Context mContext;
    /**
     * Typed as Object, but every site row is cast to SiteListBean.SiteListDataBean when it is
     * bound.
     */
    private List<Object> datas;
    private GetMoreRecommandListener getMoreRecommandListener;


    /**
     * Number of sites shown while collapsed; in that mode the toggle row sits at this index.
     */
    private int expandNumber = 2;
    private boolean isExpand = false;


    public void setDatas(List<Object> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setGetMoreRecommandListener(GetMoreRecommandListener getMoreRecommandListener) {
        this.getMoreRecommandListener = getMoreRecommandListener;
    }

    public interface GetMoreRecommandListener {
        void getMoreData();
    }

    @NonNull
    @Override
    public RecommHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        // Context from the first parent, reused for inflating, Glide loads and launching the
        // detail screen.
        if (this.mContext == null) this.mContext = container.getContext();
        View view;
        if (viewType == CM_Adapter.DEFAULT) {
            view = View.inflate(mContext, R.layout.cm_empty, null);
        } else if (viewType == CM_Adapter.EXPAND) {
            view = View.inflate(mContext, R.layout.cm_empty_more, null);
            // Inflated without a parent, so full width and wrapped height are set explicitly here
            // and for site rows.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else {
            view = View.inflate(mContext, R.layout.adapter_recomm_new, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        return new RecommHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == CM_Adapter.DEFAULT) {

        } else if (viewType == CM_Adapter.EXPAND) {
            holder.moreContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipped before notifying so that getItemCount and getItemViewType already
                    // see the new mode during the redraw.
                    isExpand = !isExpand;
                    getMoreRecommandListener.getMoreData();
                    notifyDataSetChanged();
                }
            });
        } else {
            final SiteListBean.SiteListDataBean siteListDataBean = (SiteListBean.SiteListDataBean) datas.get(position);
            // Glide applies CenterCrop first and then RoundedCorners(6), so the corners are
            // rounded on the cropped image.
            Glide.with(mContext).load(siteListDataBean.getHomepagePic()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(holder.hotelImage);
            holder.meetName.setText(siteListDataBean.getName());
            holder.area.setText("面积" + siteListDataBean.getArea() + "m²");
            holder.pNumber.setText("容纳" + siteListDataBean.getFalleryful() + "人");
            holder.venue.setText("会场" + siteListDataBean.getCount() + "间");
            // An empty height shows a fixed placeholder word instead of a blank value.
            holder.guestRoom.setText(String.format("内高：%sm", TextUtils.isEmpty(siteListDataBean.getHigh()) ? "未填写" : siteListDataBean.getHigh()));
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SiteDetailActivity.launch(mContext, siteListDataBean.getId());
                }
            });
            // The prefix is chosen by whether DistanceUtils.show returns 1. The distance text is
            // getDistanceTag, falling back to getDistanceCityTag when that is null.
            holder.meetPrice.setText(
                    String.format("距离%s%s"
                            , DistanceUtils.show(siteListDataBean) == 1 ? "市中心" : "您"
                            , siteListDataBean.getDistanceTag() != null ? siteListDataBean.getDistanceTag() : siteListDataBean.getDistanceCityTag()
                    )
            );
        }
    }


    @Override
    public int getItemCount() {
        // Null data gives 1 placeholder row. With 5 sites, collapsed gives 3 rows (two sites plus
        // the toggle at index 2) and expanded gives 6 rows (five sites plus the toggle at index
        // 5). With 1 or 2 sites it gives exactly that many rows and no toggle, and with 0 sites it
        // gives 1 placeholder row.
        return datas == null ? 1 : datas.size() > expandNumber ? isExpand ? datas.size() + 1 : expandNumber + 1 : datas.size() > 0 ? datas.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 of a null or empty list is the placeholder.
        if ((datas == null || datas.isEmpty()) && position == 0) {
            return CM_Adapter.DEFAULT;
        } else if (!isExpand && position == expandNumber) {
            return CM_Adapter.EXPAND;
        } else if (isExpand && position == datas.size()) {
            return CM_Adapter.EXPAND;
        }
        // Every other row is a site row and uses the default view type.
        return super.getItemViewType(position);
    }

    public class RecommHolder extends RecyclerView.ViewHolder {
        private LinearLayout item;
        private AppCompatImageView hotelImage;
        private AppCompatTextView meetName;
        private AppCompatTextView area;
        private AppCompatTextView meetPrice;
        private AppCompatTextView pNumber;
        private AppCompatTextView venue;
        private AppCompatTextView guestRoom;
        private AppCompatTextView moreContent;

        public RecommHolder(View itemView, int viewType) {
            super(itemView);
            // Only views present in the inflated layout are looked up; the fields for the other
            // row types stay null in this holder.
            if (viewType == CM_Adapter.DEFAULT) {

            } else if (viewType == CM_Adapter.EXPAND) {
                moreContent = itemView.findViewById(R.id.moreContent);
            } else {
                hotelImage = itemView.findViewById(R.id.hotelImage);
                meetPrice = itemView.findViewById(R.id.meetPrice);
                meetName = itemView.findViewById(R.id.meetName);
                area = itemView.findViewById(R.id.area);
                pNumber = itemView.findViewById(R.id.pNumber);
                venue = itemView.findViewById(R.id.venue);
                guestRoom = itemView.findViewById(R.id.guestRoom);
                item = itemView.findViewById(R.id.item);
            }

        }
    }


}
