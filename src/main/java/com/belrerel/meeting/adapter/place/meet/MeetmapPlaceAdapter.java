/*
 * Fills the venue cards in the map venue search screen from a list of SiteListDataBean. setDatas
 * replaces the list and refreshes. getItemCount reads the list directly, so setDatas must run
 * before the RecyclerView asks for the count. Binding turns each venue's numbers into labelled
 * text, using 未填 for zero or empty values. It also decides whether the booking, tag, price unit
 * and feature labels are visible.
 */
package com.belrerel.meeting.adapter.place.meet;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.site.detail.activitys.SearchSiteMapActivity;
import com.belrerel.meeting.utils.GlideUtil;

import java.util.ArrayList;

/**
 * @ Description:   地图找场地适配器
 */
public class MeetmapPlaceAdapter extends RecyclerView.Adapter<MeetmapPlaceAdapter.classMeetMapHoldeView> {
    /**
     * Null until setDatas is called, and getItemCount dereferences it without a check.
     */
    private ArrayList<SiteListBean.SiteListDataBean> mdatas;
    private View view;
    /**
     * Used as the inflation context and for Glide loads.
     */
    private SearchSiteMapActivity mContext;


    public MeetmapPlaceAdapter(SearchSiteMapActivity searchSiteMapActivity) {
this.mContext=searchSiteMapActivity;
    }

    @Override
    public int getItemCount() {

        return mdatas.size();
    }

    public void setDatas(ArrayList<SiteListBean.SiteListDataBean> datas) {
        this.mdatas = datas;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public classMeetMapHoldeView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the activity with no parent, so the item's root layout params are not
        // taken from the RecyclerView.
        view = View.inflate(mContext, R.layout.item_meet_mapplace, null);
        return new classMeetMapHoldeView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull classMeetMapHoldeView holder, int position) {
        SiteListBean.SiteListDataBean data = mdatas.get(position);
        data.getId();
        holder.placeItem.setVisibility(View.VISIBLE);

        // INVISIBLE, not GONE, keeps the booking label's space so the card layout does not shift.
        if (data.getBargainNum() != 0) {
            holder.tvbook.setVisibility(View.VISIBLE);

        } else {
            holder.tvbook.setVisibility(View.INVISIBLE);

        }
        // psType 0 hides the tag, 1 shows icon_jingpin, and any other non-zero value shows
        // icon_place_newest.
        holder.ivtag.setVisibility(data.getPsType() == 0 ? View.GONE : View.VISIBLE);
        holder.ivtag.setBackgroundResource(data.getPsType() == 1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest);
        GlideUtil.load(mContext, data.getHomepagePicSmall(), holder.ivPlace, R.drawable.icon_placeholder);
        holder.siteName.setText(data.getName());


        // The personal distance tag is shown first if present; the prefix names the city centre
        // only when the city-centre distance is the one shown.
        holder.address.setText(String.format("距离%s%s", data.getDistanceTag() == null && data.getDistanceCityTag() != null ? "市中心" : "您", data.getDistanceTag() != null ? data.getDistanceTag() : data.getDistanceCityTag()));
        // Shows the city name followed by the zone name, and only when both objects and both names
        // are non-null. Otherwise the text is empty.
        holder.cityname.setText(data != null && data.getZone() != null && data.getZone().getName() != null && data.getCity() != null && data.getCity().getName() != null ? data.getCity().getName() + data.getZone().getName() : "");

        // An empty area or "0" shows 未填. For example, "120" shows 最大面积：120m².
        if (TextUtils.isEmpty(data.getArea()) || data.getArea().equals("0")) {
            holder.area.setText(String.format("最大面积：%s", "未填"));

        } else {
            holder.area.setText(String.format("最大面积：%sm²", data.getArea()));
        }
        // The unit labels around the price are hidden whenever the price cell shows a phrase
        // instead of a number.
        if (data.getPriceHalfday() == 0 || data.getCount() == 0) {

            holder.yuan.setVisibility(View.GONE);
            holder.qi.setVisibility(View.GONE);

        } else {
            holder.yuan.setVisibility(View.VISIBLE);
            holder.qi.setVisibility(View.VISIBLE);

        }
        // A zero room count overrides any price. Otherwise a zero half-day price shows 价格面议, and a
        // non-zero price is truncated by the int cast, so 1999.5 shows 1999.
        if (data.getCount() == 0) {
            holder.price.setText("暂无参考价");
        } else {
            holder.price.setText(data.getPriceHalfday() == 0 ? "价格面议" : String.format("%s", (int) data.getPriceHalfday()));
        }
        // Zero capacity shows 未填. For example, 50 shows 最多容纳：50人.
        holder.falleryful.setText(String.format("最多容纳：%s", data.getFalleryful() == 0 ? "未填" : data.getFalleryful() + "人"));
        holder.mtRmNumber.setText(String.format("会议室数量：%s", data.getCount() == 0 ? "未填" : data.getCount() + "间"));
        // Height follows the same rule as area: empty or "0" gives 未填, and anything else gets an m
        // suffix.
        holder.high.setText(String.format("最大内高：%s", !TextUtils.isEmpty(data.getHigh()) && !data.getHigh().equals("0") ? data.getHigh() + "m" : "未填"));
        // Formatting with %s turns a null type into the text "null".
        holder.label1.setText(String.format("%s", data.getType()));

        // Features must be non-null. With none, label2 is cleared and label3 is hidden.
        if (data.getFeatures().size() > 0) {
            if (data.getFeatures().size() == 1) {

                // With only one feature, label3 is hidden so no stale text from a recycled card
                // shows.
                holder.label2.setText(String.format("%s", data.getFeatures().get(0).getName()));
                holder.label3.setVisibility(View.GONE);

            } else if (data.getFeatures().size() >= 2) {
                holder.label2.setText(String.format("%s", data.getFeatures().get(0).getName()));
                holder.label3.setText(String.format("%s", data.getFeatures().get(1).getName()));
                // Both feature labels stay visible only when the first name has at most 3
                // characters and the second fewer than 3. Names of 3 and 2 characters show both
                // labels, while 3 and 3 hides label3.
                if (data.getFeatures().get(0).getName().length() > 3
                        || data.getFeatures().get(1).getName().length() >= 3) {

                    holder.label3.setVisibility(View.GONE);
                } else {
                    holder.label3.setVisibility(View.VISIBLE);

                }

            }
        } else {
            // label2 is cleared rather than hidden, so its view keeps its place in the layout.
            holder.label2.setText("");
            holder.label3.setVisibility(View.GONE);
        }
    }


    /**
     * Holds direct references to every card view, so binding avoids repeated lookups.
     */
    public class classMeetMapHoldeView extends RecyclerView.ViewHolder {
        LinearLayout placeItem;
        ImageView ivPlace;
        TextView siteName;
        TextView address;
        TextView area;
        TextView price;
        TextView falleryful;
        TextView mtRmNumber;
        TextView high;
        TextView label1;
        TextView label2;
        TextView label3;
        TextView yuan;
        TextView qi;
        TextView cityname;
        ImageView ivtag;
        TextView tvbook;

        public classMeetMapHoldeView(View view) {
            super(view);
            placeItem = view.findViewById(R.id.placeItem);
            ivPlace = view.findViewById(R.id.iv_place);
            siteName = view.findViewById(R.id.siteName);
            address = view.findViewById(R.id.address);
            area = view.findViewById(R.id.area);
            price = view.findViewById(R.id.price);
            falleryful = view.findViewById(R.id.falleryful);
            mtRmNumber = view.findViewById(R.id.mtRmNumber);
            high = view.findViewById(R.id.high);
            label1 = view.findViewById(R.id.label1);
            label2 = view.findViewById(R.id.label2);
            label3 = view.findViewById(R.id.label3);
            yuan = view.findViewById(R.id.yuan);
            qi = view.findViewById(R.id.qi);
            cityname = view.findViewById(R.id.cityname);
            ivtag = view.findViewById(R.id.iv_tag);
            tvbook = view.findViewById(R.id.tv_book);
        }
    }
}
