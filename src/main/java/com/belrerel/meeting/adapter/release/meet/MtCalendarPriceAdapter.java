/*
 * Renders calendar days, each with a day label, a full-price badge, a half-price badge and a
 * no-price label, and styles each day as selected or unselected. setDatas hands in the day list
 * and a map of selected days keyed by year-month-day, and onBindViewHolder looks each day up in
 * that map. A tap on a type 1 or type 3 day goes to ItemClick.select, after which every row is
 * redrawn so the caller's changes to the map show up. A tap on any other type goes to unSelect.
 */
package com.belrerel.meeting.adapter.release.meet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;

import java.util.List;
import java.util.Map;

/**
 * 会议室日历价格列表
 */

public class MtCalendarPriceAdapter extends RecyclerView.Adapter<MtCalendarPriceAdapter.MtCalendarPriceHolder> {

    private Context mContext;
    private List<MtCalendarPriceBean> months;
    /**
     * Owned by the caller and only read here; it must be non-null once binding starts, since every
     * bind calls get on it.
     */
    private Map<String, MtCalendarPriceBean> selectData;
    private ItemClick itemClick;

    public MtCalendarPriceAdapter() {
    }

    /**
     * Day listData
     *
     * @param datas Data listData
     */
    public void setDatas(List<MtCalendarPriceBean> datas, Map<String, MtCalendarPriceBean> selectData) {
        this.months = datas;
        this.selectData = selectData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MtCalendarPriceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        View view = View.inflate(mContext, R.layout.adapter_mt_calendar_price, null);
        // Inflated without a parent, so full-width, wrap-content row params are set explicitly.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MtCalendarPriceHolder(view);
    }

    public class MtCalendarPriceHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout item;
        private AppCompatTextView day;
        private LinearLayout priceLayout;
        private LinearLayout halfPriceLayout;
        private AppCompatTextView priceImg;
        private AppCompatTextView price;
        private AppCompatTextView halfPriceImg;
        private AppCompatTextView halfPrice;
        private AppCompatTextView noPrice;
        /**
         * Captured in the constructor, before any bind can replace them, so they are the layout's
         * own drawables.
         */
        private Drawable priceImgBg;
        private Drawable halfPriceImgBg;

        public MtCalendarPriceHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            day = itemView.findViewById(R.id.day);
            priceLayout = itemView.findViewById(R.id.priceLayout);
            halfPriceLayout = itemView.findViewById(R.id.halfPriceLayout);
            priceImg = itemView.findViewById(R.id.priceImg);
            price = itemView.findViewById(R.id.price);
            halfPriceImg = itemView.findViewById(R.id.halfPriceImg);
            halfPrice = itemView.findViewById(R.id.halfPrice);
            noPrice = itemView.findViewById(R.id.noPrice);
            priceImgBg = priceImg.getBackground();
            halfPriceImgBg = halfPriceImg.getBackground();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MtCalendarPriceHolder holder, int position) {
        MtCalendarPriceBean bean = months.get(position);
        // Type 1 shows the fixed "今天" label instead of its day number.
        holder.day.setText(bean.getType() == 1 ? "今天" : String.format("%s", bean.getDay()));
        // Four cases, by which of full and half price are empty: neither, only full, only half, or
        // both. For example, price "300" with an empty half price shows only the full-price badge
        // reading 300. When neither is set, noPrice is made visible only for types other than 2.
        if (TextUtils.isEmpty(bean.getPrice()) && TextUtils.isEmpty(bean.getHalfPrice())) {
            if (bean.getType() != 2) holder.noPrice.setVisibility(View.VISIBLE);
            holder.priceLayout.setVisibility(View.GONE);
            holder.halfPriceLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(bean.getPrice()) && TextUtils.isEmpty(bean.getHalfPrice())) {
            holder.noPrice.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.halfPriceLayout.setVisibility(View.GONE);
            holder.price.setText(bean.getPrice());
        } else if (TextUtils.isEmpty(bean.getPrice()) && !TextUtils.isEmpty(bean.getHalfPrice())) {
            holder.noPrice.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);
            holder.halfPriceLayout.setVisibility(View.VISIBLE);
            holder.halfPrice.setText(bean.getHalfPrice());
        } else {
            holder.noPrice.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.halfPriceLayout.setVisibility(View.VISIBLE);
            holder.price.setText(bean.getPrice());
            holder.halfPrice.setText(bean.getHalfPrice());
        }
        // The key joins the parts with "-", so 2024, 1, 11 and 2024, 11, 1 give different keys.
        String key = String.format("%s-%s-%s", bean.getYear(), bean.getMonth(), bean.getDay());
        // A day counts as selected when the map holds any entry under its key; the entry's value
        // is not used.
        MtCalendarPriceBean date = selectData.get(key);
        if (date == null) {//Unselected
            // Unselected day text is 16sp for type 1 and 17sp for types 2 and 3; types other than
            // 1, 2 and 3 get no day or noPrice styling in this branch.
            if (bean.getType() == 1) {//Now day
                setTextview(holder.day, R.color.color_fe666b, 16);
                setTextview(holder.noPrice, R.color.color_A0A0A0, 11);
            } else if (bean.getType() == 2) {
                setTextview(holder.day, R.color.color_c8c8c8, 17);
                setTextview(holder.noPrice, R.color.color_c8c8c8, 11);
            } else if (bean.getType() == 3) {
                setTextview(holder.day, R.color.color_323232, 17);
                setTextview(holder.noPrice, R.color.color_A0A0A0, 11);
            }
            // Price text and badge text get the same style for every unselected type.
            setTextview(holder.price, R.color.color_505050, 10);
            setTextview(holder.priceImg, android.R.color.white, 7);
            setTextview(holder.halfPrice, R.color.color_505050, 10);
            setTextview(holder.halfPriceImg, android.R.color.white, 7);
            ViewCompat.setBackground(holder.priceImg, holder.priceImgBg);
            ViewCompat.setBackground(holder.halfPriceImg, holder.halfPriceImgBg);
            holder.item.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
        } else {//On selected
            // Selected days get white text on the selected-day drawable whatever their type, so a
            // type 2 day present in the map is also drawn selected.
            setTextview(holder.day, R.color.white, 16);
            setTextview(holder.noPrice, R.color.white, 11);
            setTextview(holder.price, android.R.color.white, 10);
            setTextview(holder.priceImg, R.color.color_FE666B, 7);
            setTextview(holder.halfPrice, android.R.color.white, 10);
            setTextview(holder.halfPriceImg, R.color.color_FE666B, 7);
            // The selected branch swaps the price badge backgrounds, and the unselected branch
            // puts the layout's originals back.
            holder.priceImg.setBackgroundResource(R.drawable.color_white_3);
            holder.halfPriceImg.setBackgroundResource(R.drawable.color_white_3);
            holder.item.setBackgroundResource(R.drawable.rel_open_date_startorend);
        }
        // The key is stored as the row's tag, so whoever receives the clicked view can read the
        // day's key from it.
        holder.item.setTag(key);
        holder.item.setOnClickListener(v -> setItemCick(v, bean));
    }


    private void setItemCick(View v, MtCalendarPriceBean bean) {
        // Only types 1 and 3 are passed to select; notifyDataSetChanged runs after select so the
        // caller's map changes are redrawn, and neither runs when no listener is set.
        if (bean.getType() == 1 || bean.getType() == 3) {//The days selected
            if (itemClick != null) {
                itemClick.select(v, bean);
                notifyDataSetChanged();
            }
        } else {
            if (itemClick != null) itemClick.unSelect(v);
        }
    }


    /**
     * The size is in sp, so 16 gives 16 scale-independent pixels; the colour is a resource id
     * resolved through the cached context.
     */
    private void setTextview(AppCompatTextView view, int textColor, int textSize) {
        view.setTextColor(mContext.getResources().getColor(textColor));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows; unlike the cover list, there is no placeholder.
        return months == null ? 0 : months.size();
    }


    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * select receives the tapped view and its day; unSelect receives only the view, for taps on
     * days of any other type.
     */
    public interface ItemClick {
        void unSelect(View view);

        void select(View view, MtCalendarPriceBean bean);
    }
}
