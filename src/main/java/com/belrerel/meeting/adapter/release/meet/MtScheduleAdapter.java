/*
 * Renders calendar days with a booking-state label and marks the days found in a caller-held
 * selection map. A day's status chooses its label: 0 is 可预订, 1 is 休息, and any other value is 已预订.
 * Binding both reads and edits the selection map, removing the entry for a type 2 day as that day
 * is drawn. Taps on type 1 or 3 days whose status is 0 or 1, or whose isHand is 1, go to
 * ItemClick.select and then a redraw of every row; other taps go to unSelect.
 */
package com.belrerel.meeting.adapter.release.meet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.release.meet.MtScheduleDayBean;

import java.util.List;
import java.util.Map;

public class MtScheduleAdapter extends RecyclerView.Adapter<MtScheduleAdapter.MtScheduleHolder> {

    private Context mContext;
    private List<MtScheduleDayBean> months;
    /**
     * Caller-owned map keyed by year, month and day joined with no separator; binding removes
     * entries from it, so it must be non-null and mutable.
     */
    private Map<String, MtScheduleDayBean> selectData;
    private ItemClick itemClick;

    /**
     * Day listData
     *
     * @param datas Data listData
     */
    public void setDatas(List<MtScheduleDayBean> datas, Map<String, MtScheduleDayBean> selectData) {
        this.months = datas;
        this.selectData = selectData;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the day list and keeps the map from the two-argument call, which must have run
     * before any bind reads it.
     */
    public void setDatas(List<MtScheduleDayBean> datas) {
        this.months = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MtScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        View view = View.inflate(mContext, R.layout.adapter_mt_schedule, null);
        // Inflated without a parent, so full-width, wrap-content row params are set explicitly.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MtScheduleHolder(view);
    }

    public class MtScheduleHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout item;
        private AppCompatTextView day;
        private AppCompatTextView scheduleType;

        public MtScheduleHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            day = itemView.findViewById(R.id.day);
            scheduleType = itemView.findViewById(R.id.scheduleType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MtScheduleHolder holder, int position) {
        MtScheduleDayBean bean = months.get(position);
        // For example, year 2024, month 3, day 5 gives "202435"; the same string is used for
        // lookup, for removal and as the row tag.
        String key = String.format("%s%s%s", bean.getYear(), bean.getMonth(), bean.getDay());
        //选中的
        MtScheduleDayBean date = selectData.get(key);
        holder.day.setText(bean.getType() == 1 ? "今天" : String.format("%s", bean.getDay()));
        switch (bean.getStatus()) {
            case 0:
                holder.scheduleType.setText("可预订");
                break;
            case 1:
                holder.scheduleType.setText("休息");
                break;
            default:
                holder.scheduleType.setText("已预订");
                break;
        }

        // A type 2 day is never drawn selected, even when the map holds its key.
        if (date != null && bean.getType() != 2) {//On selected
            setTextview(holder.day, R.color.white, 16);
            setTextview(holder.scheduleType, R.color.white, 11);
            holder.item.setBackgroundResource(R.drawable.rel_open_date_startorend);
        } else {//Unselected
            // Because of this removal, a type 2 day leaves the caller's selection as soon as it is
            // bound, so the map changes during binding and not only on a tap.
            if (date != null) {
                selectData.remove(key);
            }
            if (bean.getType() == 1) {//Now day
                setTextview(holder.day, R.color.color_fe666b, 16);
                // The label is dark when the day is bookable (status 0) or isHand is 1, and grey
                // otherwise; status 1 with isHand 0 is drawn grey, while setItemClick still
                // accepts it.
                setTextview(holder.scheduleType, (bean.getStatus() == 0 || bean.getIsHand() == 1) ? R.color.color_323232 : R.color.color_c8c8c8, 11);
            } else if (bean.getType() == 2) {
                setTextview(holder.day, R.color.color_c8c8c8, 17);
                setTextview(holder.scheduleType, R.color.color_c8c8c8, 11);
            } else if (bean.getType() == 3) {
                setTextview(holder.day, R.color.color_323232, 17);
                setTextview(holder.scheduleType, (bean.getStatus() == 0 || bean.getIsHand() == 1) ? R.color.color_323232 : R.color.color_c8c8c8, 11);
            }

            // Type 1 and type 3 days fall back to a plain white background, replacing the selected
            // drawable a recycled row may carry.
            holder.item.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
        }
        holder.item.setTag(key);
        holder.item.setOnClickListener(v -> setItemClick(v, bean));
    }


    private void setItemClick(View v, MtScheduleDayBean bean) {
        // Example: type 3, status 2, isHand 0 fails the second test and goes to unSelect; type 3,
        // status 2, isHand 1 passes and goes to select.
        if ((bean.getType() == 1 || bean.getType() == 3) && (bean.getStatus() == 0 || bean.getIsHand() == 1 || bean.getStatus() == 1)) {//The days selected
            if (itemClick != null) {
                itemClick.select(v, bean);
                notifyDataSetChanged();
            }
        } else {
            if (itemClick != null) itemClick.unSelect(v);
        }
    }

    /**
     * The size is in sp, and the colour is a resource id resolved through the context cached in
     * onCreateViewHolder.
     */
    private void setTextview(AppCompatTextView view, int textColor, int textSize) {
        view.setTextColor(mContext.getResources().getColor(textColor));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return months == null ? 0 : months.size();
    }


    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void unSelect(View view);

        void select(View view, MtScheduleDayBean bean);
    }
}
