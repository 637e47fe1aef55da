/*
 * Shows a calendar of MtCalendarPriceBean days as a RecyclerView grid, styling each cell from the
 * bean's year, type, status and dayType. The caller hands over the day list and a selection map
 * through setDatas, which rebinds every cell. onBindViewHolder resets each cell view it touches on
 * every bind, so recycled holders pick up the new day's look. The helper methods restyle a cell as
 * selected or default and attach click listeners. These listeners report taps through the
 * ItemClick set by setItemClick. setSelectView also writes into the shared selection map, keyed by
 * adapter position.
 */
package com.belrerel.meeting.adapter.place.meetRoom;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;

import java.util.List;
import java.util.Map;

public class MtRoomSelectDateNewAdapter extends RecyclerView.Adapter<MtRoomSelectDateNewAdapter.MtRoomSelectDateHolder> {

    /**
     * Cached from the first parent in onCreateViewHolder; onBindViewHolder reads it for the white
     * background, which works because a holder is always created before it is bound.
     */
    private Context mContext;
    /**
     * Adapter positions index this list directly; a null list yields zero items.
     */
    private List<MtCalendarPriceBean> months;
    private int markStart;
    private int markEnd;
    private ItemClick itemClick;
    /**
     * Maps adapter position to the selected day bean. It holds the caller's own map, so entries
     * put here are visible to whoever passed it in.
     */
    private Map<Integer, MtCalendarPriceBean> selectDatas;

    public void setDatas(List<MtCalendarPriceBean> months, int markStart, int markEnd, Map<Integer, MtCalendarPriceBean> selectDatas) {
        this.months = months;
        this.markStart = markStart;
        this.markEnd = markEnd;
        this.selectDatas = selectDatas;
        // Replaces all state at once, so every visible cell is rebound against the new list and
        // marks.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MtRoomSelectDateHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        // Inflating with a null parent drops the layout root's params, so the next lines set full
        // width and wrap-content height explicitly.
        View inflate = View.inflate(mContext, R.layout.adapter_mt_calendar_price, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(lp);
        return new MtRoomSelectDateHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MtRoomSelectDateHolder holder, final int i) {
        MtCalendarPriceBean mtCalendarPriceBean = months.get(i);
        // A year of 0 hides the cell with GONE; the rest of the bind still runs, so a recycled
        // holder is reset either way.
        if (mtCalendarPriceBean.getYear() == 0) {
            holder.item.setVisibility(View.GONE);
        } else {
            holder.item.setVisibility(View.VISIBLE);
        }
        Integer.parseInt(String.format("%s%s%s%s%s", mtCalendarPriceBean.getYear(), mtCalendarPriceBean.getMonth() < 10 ? 0 : "", mtCalendarPriceBean.getMonth(), mtCalendarPriceBean.getDay() < 10 ? 0 : "", mtCalendarPriceBean.getDay()));
        // Type 1 shows the fixed label 今天 in place of a number; other types print the day through
        // %s, e.g. day 7 becomes "7".
        if (mtCalendarPriceBean.getType() == 1) {
            holder.day.setText("今天");
        } else {
            holder.day.setText(String.format("%s", mtCalendarPriceBean.getDay()));
        }

        // Statuses 2, 3 and 4 show the noPrice label and any other status hides it; both price
        // layouts are hidden in either branch.
        if (mtCalendarPriceBean.getStatus() == 2 || mtCalendarPriceBean.getStatus() == 3 || mtCalendarPriceBean.getStatus() == 4) {
            holder.noPrice.setVisibility(View.VISIBLE);
            holder.priceLayout.setVisibility(View.GONE);

            holder.halfPriceLayout.setVisibility(View.GONE);


        } else {
            holder.noPrice.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);

            holder.halfPriceLayout.setVisibility(View.GONE);


        }

        // Type 2 greys both texts, type 3 uses near-black, and any other type, including 1, turns
        // only the day number red. Day text is 16sp in all three branches.
        if (mtCalendarPriceBean.getType() == 2) {
            setTextview(holder.day, Color.parseColor("#B7B7B7"), 16);
            setTextview(holder.noPrice, Color.parseColor("#B7B7B7"), 11);


        } else if (mtCalendarPriceBean.getType() == 3) {
            setTextview(holder.day, Color.parseColor("#1C1C1C"), 16);
            setTextview(holder.noPrice, Color.parseColor("#1C1C1C"), 11);
        } else {
            setTextview(holder.day, Color.parseColor("#FE666B"), 16);
        }
        // A non-zero dayType gets the highlighted background; 1 shows the all-day icon, 2 the
        // morning icon, 3 the afternoon icon.
        if (mtCalendarPriceBean.getDayType() != 0) {
            holder.item.setBackgroundResource(R.drawable.rel_open_date_startorend_new);

            if (mtCalendarPriceBean.getDayType() == 1) {
                holder.iv_daytype.setVisibility(View.VISIBLE);
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_allday_new);
            } else if (mtCalendarPriceBean.getDayType() == 2) {
                holder.iv_daytype.setVisibility(View.VISIBLE);
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_moring_new);
            } else if (mtCalendarPriceBean.getDayType() == 3) {
                holder.iv_daytype.setVisibility(View.VISIBLE);
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_afternoon_new);
            }
        } else {
            // With dayType 0 the cell falls back to a white background and the icon is hidden.
            holder.item.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
            holder.iv_daytype.setVisibility(View.GONE);
        }
    }

    // 选中样式
    private void setSelectView(@NonNull MtRoomSelectDateHolder holder, MtCalendarPriceBean mtCalendarPriceBean, int i) {
        setTextview(holder.day, R.color.white, 16);
        setTextview(holder.noPrice, R.color.white, 11);
        setTextview(holder.price, android.R.color.white, 10);
        setTextview(holder.priceImg, R.color.color_FE666B, 7);
        setTextview(holder.halfPrice, android.R.color.white, 10);
        setTextview(holder.halfPriceImg, R.color.color_FE666B, 7);

        holder.priceImg.setBackgroundResource(R.drawable.color_white_3);
        holder.halfPriceImg.setBackgroundResource(R.drawable.color_white_3);

        // The highlighted background is always applied. When dayType is 0, the icon comes from
        // status instead: 3 gives the afternoon icon, 4 the morning icon, and any other value the
        // all-day icon.
        holder.item.setBackgroundResource(R.drawable.rel_open_date_startorend_new);
        if (mtCalendarPriceBean.getDayType() == 1) {
            holder.iv_daytype.setVisibility(View.VISIBLE);
            holder.iv_daytype.setBackgroundResource(R.drawable.icon_allday_new);
        } else if (mtCalendarPriceBean.getDayType() == 2) {
            holder.iv_daytype.setVisibility(View.VISIBLE);
            holder.iv_daytype.setBackgroundResource(R.drawable.icon_moring_new);
        } else if (mtCalendarPriceBean.getDayType() == 3) {
            holder.iv_daytype.setVisibility(View.VISIBLE);
            holder.iv_daytype.setBackgroundResource(R.drawable.icon_afternoon_new);
        } else {
            holder.iv_daytype.setVisibility(View.VISIBLE);
            if (mtCalendarPriceBean.getStatus() == 3) {
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_afternoon_new);
            } else if (mtCalendarPriceBean.getStatus() == 4) {
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_moring_new);
            } else {
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_allday_new);
            }
        }




        // Records the bean under its position in the shared map. It then rewires the cell so a
        // further tap goes to selectSecond rather than select.
        selectDatas.put(i, mtCalendarPriceBean);
        setSelectSecondClick(holder, mtCalendarPriceBean);
    }

    private void setDefault(@NonNull MtRoomSelectDateHolder holder, MtCalendarPriceBean mtCalendarPriceBean) {
        // Day text style depends on type 1, 2 or 3; any other type leaves the day text style from
        // the previous bind.
        if (mtCalendarPriceBean.getType() == 1) {
            setTextview(holder.day, R.color.color_fe666b, 16);
            setTextview(holder.noPrice, R.color.color_A0A0A0, 11);
        } else if (mtCalendarPriceBean.getType() == 2) {
            setTextview(holder.day, R.color.color_c8c8c8, 17);
            setTextview(holder.noPrice, R.color.color_c8c8c8, 11);
        } else if (mtCalendarPriceBean.getType() == 3) {
            setTextview(holder.day, R.color.color_323232, 17);
            setTextview(holder.noPrice, R.color.color_A0A0A0, 11);
        }

        setTextview(holder.price, R.color.color_505050, 10);
        setTextview(holder.priceImg, android.R.color.white, 7);
        setTextview(holder.halfPrice, R.color.color_505050, 10);
        setTextview(holder.halfPriceImg, android.R.color.white, 7);

        // Both the background and the icon are reset, undoing what setSelectView applied.
        holder.item.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));

        holder.iv_daytype.setVisibility(View.GONE);
    }

    private void setSelectSecondClick(@NonNull MtRoomSelectDateHolder holder, MtCalendarPriceBean mtCalendarPriceBean) {
        // The bean is captured in the listener, and itemClick is checked at tap time, so a
        // listener set after binding still receives the tap.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.selectSecond(v, mtCalendarPriceBean);
                }
            }
        });
    }

    private void setUnSelectClick(@NonNull MtRoomSelectDateHolder holder, MtCalendarPriceBean mtCalendarPriceBean) {
        // Types 1 and 3 are tappable days and report select with their bean; every other type
        // reports unSelect with only the view.
        if (mtCalendarPriceBean.getType() == 1 || mtCalendarPriceBean.getType() == 3) {
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.select(v, mtCalendarPriceBean);
                    }
                }
            });
        } else {
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.unSelect(v);
                    }
                }
            });
        }
    }


    /**
     * Looks up every child view once per inflated cell, so binds don't repeat findViewById.
     */
    public class MtRoomSelectDateHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout item;
        private AppCompatTextView day;
        private LinearLayout priceLayout;
        private LinearLayout halfPriceLayout;
        private AppCompatTextView priceImg;
        private AppCompatTextView price;
        private AppCompatTextView halfPriceImg;
        private AppCompatTextView noPrice;
        private AppCompatTextView halfPrice;
        private ImageView iv_daytype;


        public MtRoomSelectDateHolder(View inflate) {
            super(inflate);
            item = inflate.findViewById(R.id.item);
            day = inflate.findViewById(R.id.day);
            priceLayout = inflate.findViewById(R.id.priceLayout);
            halfPriceLayout = inflate.findViewById(R.id.halfPriceLayout);
            priceImg = inflate.findViewById(R.id.priceImg);
            price = inflate.findViewById(R.id.price);
            halfPriceImg = inflate.findViewById(R.id.halfPriceImg);
            halfPrice = inflate.findViewById(R.id.halfPrice);
            noPrice = inflate.findViewById(R.id.noPrice);
            iv_daytype = inflate.findViewById(R.id.iv_daytype);
        }
    }


    private void setTextview(AppCompatTextView view, int colorId, int textSize) {
        // colorId goes straight to setTextColor as a packed ARGB value, such as the result of
        // Color.parseColor in onBindViewHolder.
        view.setTextColor(colorId);
        // Size is in SP units, so it scales with the user's font-size setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    public int getItemCount() {
        // Null-safe, so the adapter can be attached before setDatas is called.
        return months == null ? 0 : months.size();
    }

    //设置点击事件
    public void setItemClick(ItemClick itemClick) {
        // Null is allowed; each click listener checks for it before calling.
        this.itemClick = itemClick;
    }

    /**
     * select, unSelect and selectSecond are called from the click helpers above; update is not
     * called anywhere in this adapter.
     */
    public interface ItemClick {

        void select(View View, MtCalendarPriceBean mtCalendarPriceBean);

        void unSelect(View View);

        void selectSecond(View View, MtCalendarPriceBean mtCalendarPriceBean);

        void update();
    }
}
