/*
 * Draws a month-style booking calendar. Each cell shows a day number with full and half prices, a
 * status word, or nothing, and the user marks an entry-to-exit range on it. The caller passes the
 * cells, the start and end keys of the range (-1 when unset) and a map of selected days, all keyed
 * by an integer built from year, two-digit month and two-digit day. Binding compares each cell's
 * key with the range, colors the cell and writes highlighted cells back into that same map. Taps
 * go to ItemClick, and the caller can then call setDatas again. For venues that are not verified
 * no day can be selected; a tap opens a dialog that offers to phone the venue's first contact.
 */
package com.belrerel.meeting.adapter.place.meetRoom;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.utils.CM_Permissions;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.List;
import java.util.Map;

/**
 *  status 0 营业   1 休息  2 过去  3 下午下单  4 上午
 */
public class MtRoomSelectDateAdapter extends RecyclerView.Adapter<MtRoomSelectDateAdapter.MtRoomSelectDateHolder> {
    /**
     * Calendar cells in display order; cells whose year is 0 are placeholders that are hidden when
     * bound.
     */
    private List<MtCalendarPriceBean> months;
    /**
     * Key of the entry date, or -1 when nothing has been chosen, which draws every verified cell
     * in its default style.
     */
    private int markStart;
    /**
     * Key of the exit date; while it is -1, no key can fall between the marks, so only the entry
     * cell is marked.
     */
    private int markEnd;
    /**
     * The caller's map, held by reference; setSelectView adds each highlighted cell to it, and
     * lookups use the same keys as markStart and markEnd.
     */
    private Map<Integer,MtCalendarPriceBean> selectDatas;
    public void setDatas(List<MtCalendarPriceBean> months,int markStart,int markEnd,Map<Integer,MtCalendarPriceBean> selectDatas){
        this.months = months;
        this.markStart = markStart;
        this.markEnd = markEnd;
        this.selectDatas = selectDatas;
        notifyDataSetChanged();
    }
    /**
     * Set only by the second setDatas overload; the other overload leaves it as it was, possibly
     * null, and then the dial step in the dialog does nothing.
     */
    MeetRoomBean meetRoomBean ;
    public void setDatas(List<MtCalendarPriceBean> months, int markStart, int markEnd, Map<Integer,MtCalendarPriceBean> selectDatas, MeetRoomBean meetRoomBean){
        this.months = months;
        this.markStart = markStart;
        this.markEnd = markEnd;
        this.selectDatas = selectDatas;
        this.meetRoomBean = meetRoomBean;
        notifyDataSetChanged();
    }
    private Context mContext;
    @NonNull
    @Override
    public MtRoomSelectDateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept from the first parent and later cast to Activity for the dialog, the permission
        // check and starting the dialer, so the list must be hosted in an Activity context.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View itemView = View.inflate(mContext, R.layout.adapter_mt_calendar_price, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MtRoomSelectDateHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MtRoomSelectDateHolder holder, int i) {
        MtCalendarPriceBean mtCalendarPriceBean = months.get(i);
        // Placeholder cells keep their slot in the grid but take no space.
        if(mtCalendarPriceBean.getYear() == 0){
            holder.item.setVisibility(View.GONE);
        }else{
            holder.item.setVisibility(View.VISIBLE);
        }
        // Builds a sortable yyyyMMdd integer by putting a 0 before one-digit months and days:
        // month 3 and day 7 end in "0307", and month 11 and day 12 end in "1112". The range checks
        // below rely on this numeric order matching calendar order.
        int key = Integer.parseInt(String.format("%s%s%s%s%s",mtCalendarPriceBean.getYear(),mtCalendarPriceBean.getMonth()<10?0:"",mtCalendarPriceBean.getMonth(),mtCalendarPriceBean.getDay()<10?0:"",mtCalendarPriceBean.getDay()));
        // Type 1 marks today, which shows a word in place of its day number.
        holder.day.setText(mtCalendarPriceBean.getType() == 1 ? "今天" : String.format("%s", mtCalendarPriceBean.getDay()));
        if (mtCalendarPriceBean.isIsver()) {//场地已认证
            if (mtCalendarPriceBean.getType() == 1 || mtCalendarPriceBean.getStatus() == 2) {//今天或过去日期
                holder.noPrice.setVisibility(View.VISIBLE);
                holder.priceLayout.setVisibility(View.GONE);

                holder.halfPriceLayout.setVisibility(View.GONE);
            } else if (mtCalendarPriceBean.getStatus() == 1) {
                holder.noPrice.setVisibility(View.VISIBLE);
                holder.noPrice.setText("休息");
                holder.priceLayout.setVisibility(View.GONE);

                holder.halfPriceLayout.setVisibility(View.GONE);
            } else if (mtCalendarPriceBean.getStatus() == 3 || mtCalendarPriceBean.getStatus() == 4) {
                holder.noPrice.setVisibility(View.GONE);
                holder.priceLayout.setVisibility(View.GONE);
                holder.halfPriceLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mtCalendarPriceBean.getHalfPrice())) {
                    holder.halfPrice.setText(mtCalendarPriceBean.getHalfPrice());
                } else {
                    holder.noPrice.setText("可预定");
                    holder.noPrice.setVisibility(View.VISIBLE);
                    holder.priceLayout.setVisibility(View.GONE);

                    holder.halfPriceLayout.setVisibility(View.GONE);
                }

            } else if(mtCalendarPriceBean.getType() == 2) {
                holder.noPrice.setVisibility(View.GONE);
                holder.priceLayout.setVisibility(View.GONE);
                holder.halfPriceLayout.setVisibility(View.GONE);
            }else{//营业
                holder.noPrice.setVisibility(View.GONE);
                holder.priceLayout.setVisibility(View.VISIBLE);
                holder.halfPriceLayout.setVisibility(View.VISIBLE);
                // A price that is empty, "0.00" or "0" counts as unset, so the cell shows the
                // bookable word in place of both prices.
                if (!TextUtils.isEmpty(mtCalendarPriceBean.getPrice()) && !"0.00".equals(mtCalendarPriceBean.getPrice()) && !"0".equals(mtCalendarPriceBean.getPrice())) {
                    holder.halfPrice.setText(mtCalendarPriceBean.getHalfPrice());
                    holder.price.setText(mtCalendarPriceBean.getPrice());
                } else {
                    holder.noPrice.setText("可预定");
                    holder.noPrice.setVisibility(View.VISIBLE);
                    holder.priceLayout.setVisibility(View.GONE);

                    holder.halfPriceLayout.setVisibility(View.GONE);
                }

            }
            MtCalendarPriceBean selectMonth = selectDatas.get(key);
            // The key is stored on the cell view, and that view is what the ItemClick callbacks
            // receive.
            holder.item.setTag(key);
            if (markStart == -1) {//点开选日期页面，默认展示
                setDefault(holder,mtCalendarPriceBean);
            } else if (key == markStart || key == markEnd) {
                MtCalendarPriceBean bean = selectDatas.get(key);
                if (bean != null && bean.isSelect()) {
                    setDefault(holder,mtCalendarPriceBean);
                } else {
                    // Without a stored bean, the cell keeps the day type it already carries.
                    if (bean != null) {
                        int dayType = bean.getDayType();
                        mtCalendarPriceBean.setDayType(dayType);
                    }
                    setSelectView(holder,mtCalendarPriceBean,key);
                }
                // Reset to full size first, then shrunk again wherever a label replaces the day
                // number.
                holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                //适配当天入场当天离场情况
                if(markEnd == -1 && markStart == key){//入场日期
                    holder.day.setText("入场");
                    holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                } else if(markStart == key && markEnd != markStart) {
                    holder.day.setText("入场");
                    holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                } else if (markEnd == key && markEnd != markStart) {
                    holder.day.setText("离场");
                    holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                } else if (markStart == markEnd) {
                    holder.day.setText("入/离场");
                    holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                }
            } else if (key > markStart && key < markEnd) {
                //处理入场-离场之间的状态
                MtCalendarPriceBean bean = selectDatas.get(key);
                // Days inside the range that are rest or past days, or whose stored bean is
                // flagged selected, are drawn as unselected.
                if (mtCalendarPriceBean.getStatus() == 1 || mtCalendarPriceBean.getStatus() == 2 || (bean != null && bean.isSelect())) {
                    setDefault(holder,mtCalendarPriceBean);
                } else {
                    if(bean!=null){
                        int dayType = bean.getDayType();
                        mtCalendarPriceBean.setDayType(dayType);
                    }
                    // The cell is highlighted only when a day type is known, either from the
                    // stored bean or already on the cell; with day type 0 no style is applied
                    // here.
                    if (mtCalendarPriceBean.getDayType()!=0){
                        setSelectView(holder, mtCalendarPriceBean, key);
                    }
                }
            } else {
                // Cells outside the range, and every cell when markEnd is below the key, are drawn
                // unselected.
                setDefault(holder,mtCalendarPriceBean);
            }
            // Fires when the last position is bound while the map has at least one entry, by which
            // time the cells bound in this pass have written their entries into the map.
            if (itemClick != null && i == months.size() -1 && selectDatas.size() >0) {
                itemClick.update();
            }

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Today, other-month, past and rest cells ignore taps; every other verified
                    // cell reports the tap through select.
                    if (mtCalendarPriceBean.getType() == 1 || mtCalendarPriceBean.getType() == 2 || mtCalendarPriceBean.getStatus() == 2 || mtCalendarPriceBean.getStatus() == 1) {
                        //过去日期不支持
                    } else {
                        itemClick.select(v, mtCalendarPriceBean);
                    }
                }
            });
        }else{//场地未认证

                // Cells of an unverified venue show a price or an open/rest word, but they never
                // take part in a range.
                if (mtCalendarPriceBean.getType() == 2) {
                    holder.noPrice.setVisibility(View.GONE);
                    holder.priceLayout.setVisibility(View.GONE);
                    holder.halfPriceLayout.setVisibility(View.GONE);
                } else if (mtCalendarPriceBean.getStatus() == 0) {
                    // The same unset-price rule as for verified venues applies, but here the
                    // fallback word means open rather than bookable.
                    if (!TextUtils.isEmpty(mtCalendarPriceBean.getPrice()) && !"0.00".equals(mtCalendarPriceBean.getPrice()) && !"0".equals(mtCalendarPriceBean.getPrice())) {
                        holder.noPrice.setVisibility(View.GONE);
                        holder.priceLayout.setVisibility(View.VISIBLE);
                        holder.halfPriceLayout.setVisibility(View.VISIBLE);

                        holder.halfPrice.setText(mtCalendarPriceBean.getHalfPrice());
                        holder.price.setText(mtCalendarPriceBean.getPrice());
                    } else {
                        holder.noPrice.setText("营业");
                        holder.noPrice.setVisibility(View.VISIBLE);
                        holder.priceLayout.setVisibility(View.GONE);
                        holder.halfPriceLayout.setVisibility(View.GONE);
                    }
                } else if(mtCalendarPriceBean.getStatus() == 1){
                    holder.noPrice.setText("休息");
                    holder.noPrice.setVisibility(View.VISIBLE);
                    holder.priceLayout.setVisibility(View.GONE);
                    holder.halfPriceLayout.setVisibility(View.GONE);
                }

                // Cells of an unverified venue are always drawn unselected, because no range can
                // be chosen for them.
                setDefault(holder,mtCalendarPriceBean);

                holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A centered dialog built from ac_place_call_dialog; its views are filled
                        // in by the ConfigView callback below.
                        MulDialog confirmDialog = new DialogDefBuilder().with((Activity) mContext)
                                .setDialogEnum(-1)
                                .setLayoutId(R.layout.ac_place_call_dialog)
                                .setCenterMargin(53, 53)
                                .create();

                        MulDialog.ConfigView configView = new MulDialog.ConfigView() {
                            @Override
                            public void configCustView(View v) {
                                // gotit closes the dialog and login starts the phone flow; the
                                // title and message say the venue is unverified, dates cannot be
                                // picked, and the venue can be phoned to arrange things offline.
                                AppCompatTextView gotit = (AppCompatTextView) v.findViewById(R.id.gotit);
                                AppCompatTextView login = (AppCompatTextView) v.findViewById(R.id.login);
                                AppCompatTextView submit = (AppCompatTextView) v.findViewById(R.id.submit);
                                AppCompatTextView submitsub = (AppCompatTextView) v.findViewById(R.id.submitsub);
                                submit.setText("提示");

                                submitsub.setText("该场地未认证，无法选择档期，\n您可电话联系场地方线下沟通交易。");

                                gotit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmDialog.dismiss();
                                    }
                                });
                                login.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // CALL_PHONE is requested first. If it is refused, nothing
                                        // happens; if it is granted, the dialer opens only when
                                        // the venue has at least one contact, and the first
                                        // contact's number is used.
                                        new CM_Permissions().checkPermissions((Activity) mContext, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                                            @Override
                                            public void granted() {
                                                if (meetRoomBean != null && meetRoomBean.getPlaceContacts() != null && meetRoomBean.getPlaceContacts().size() > 0) {
                                                    // ACTION_DIAL opens the dialer with the number
                                                    // filled in, and the user still has to place the
                                                    // call.
                                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                                    Uri data = Uri.parse("tel:" + meetRoomBean.getPlaceContacts().get(0).getPhone());
                                                    intent.setData(data);
                                                    ((Activity) mContext).startActivity(intent);
                                                }
                                            }

                                            @Override
                                            public void error(boolean has) {

                                            }
                                        });

                                    }
                                });
                            }
                        };
                        // Hands the callback to the dialog, which applies it to the dialog's view.
                        confirmDialog.configCustView(configView);
                    }
                });

        }
    }
    /**
     * 设置已选择部分
     * */
    private void setSelectView(@NonNull MtRoomSelectDateHolder holder, MtCalendarPriceBean mtCalendarPriceBean,int key){
        // Highlighted cells use white text on the range background, and the small price tags
        // switch to the accent color on a white chip.
        setTextview(holder.day, R.color.white,16);
        setTextview(holder.noPrice, R.color.white,11);
        setTextview(holder.price, android.R.color.white,10);
        setTextview(holder.priceImg, R.color.color_FE666B,7);
        setTextview(holder.halfPrice, android.R.color.white,10);
        setTextview(holder.halfPriceImg, R.color.color_FE666B,7);
        holder.priceImg.setBackgroundResource(R.drawable.color_white_3);
        holder.halfPriceImg.setBackgroundResource(R.drawable.color_white_3);
        holder.item.setBackgroundResource(R.drawable.rel_open_date_startorend);
        // 1 全天  2 上午  3 下午
        if(mtCalendarPriceBean.getDayType()==1){
            holder.iv_daytype.setVisibility(View.VISIBLE);
            holder.iv_daytype.setBackgroundResource(R.drawable.icon_allday);
        }else if(mtCalendarPriceBean.getDayType()==2){
            holder.iv_daytype.setVisibility(View.VISIBLE);
            holder.iv_daytype.setBackgroundResource(R.drawable.icon_morning);
        }else if(mtCalendarPriceBean.getDayType()==3){
            holder.iv_daytype.setVisibility(View.VISIBLE);
            holder.iv_daytype.setBackgroundResource(R.drawable.icon_afternoon);
        }else{
            holder.iv_daytype.setVisibility(View.VISIBLE);
            if(mtCalendarPriceBean.getStatus() == 3){
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_afternoon);
            }else if(mtCalendarPriceBean.getStatus() == 4){
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_morning);
            }else {
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_allday);
            }

        }
        // Puts the highlighted day into the shared map, replacing any entry with the same key, so
        // the caller and later binds see it.
        selectDatas.put(key, mtCalendarPriceBean);
        // Points the cell's listener at selectSecond; in onBindViewHolder, the listener set after
        // this call replaces it.
        setSelectSecondClick(holder, mtCalendarPriceBean);
    }
    /**
     * 设置未选择部分
     * */
    private void setDefault(@NonNull MtRoomSelectDateHolder holder, MtCalendarPriceBean mtCalendarPriceBean) {
        // Today gets the accent day color, other-month days grey, and current-month days dark; any
        // other type keeps the day and word colors from the cell's earlier bind.
        if (mtCalendarPriceBean.getType() == 1) {//今天
            setTextview(holder.day, R.color.color_fe666b,16);
            setTextview(holder.noPrice, R.color.color_A0A0A0,11);
        } else if (mtCalendarPriceBean.getType() == 2) {//非本月的部分
            setTextview(holder.day, R.color.color_c8c8c8,17);
            setTextview(holder.noPrice, R.color.color_c8c8c8,11);
        } else if (mtCalendarPriceBean.getType() == 3) {//当月未被选中部分
            setTextview(holder.day, R.color.color_323232,17);
            setTextview(holder.noPrice, R.color.color_A0A0A0,11);
        }
        // Prices go back to dark text, and the tags turn white.
        setTextview(holder.price, R.color.color_505050,10);
        setTextview(holder.priceImg, android.R.color.white, 7);
        setTextview(holder.halfPrice, R.color.color_505050,10);
        setTextview(holder.halfPriceImg, android.R.color.white,7);

        // Clears any range drawable left from an earlier bind and hides the day-type icon.
        holder.item.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
        holder.iv_daytype.setVisibility(View.GONE);
    }

    /**
     * 通用的文字颜色大小设置
     * */
    private void setTextview(AppCompatTextView appCompatTextView, int textcolor, int textsize){
        // The color argument is a resource id resolved through the context, and the size is in sp.
        appCompatTextView.setTextColor(mContext.getResources().getColor(textcolor));
        appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textsize);
    }

    /**
     * 设置第二次点击
     * */
    private void setSelectSecondClick(@NonNull MtRoomSelectDateHolder holder, MtCalendarPriceBean mtCalendarPriceBean) {
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped when no listener has been set.
                if (itemClick != null)
                    itemClick.selectSecond(v, mtCalendarPriceBean);
            }
        });
    }

    /**
     * 设置未选择部分的点击事件
     * */
    private void setUnSelectClick(@NonNull MtRoomSelectDateHolder holder, MtCalendarPriceBean mtCalendarPriceBean) {
        if (mtCalendarPriceBean.getType() == 1 ) {

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null)
                        itemClick.select(v,mtCalendarPriceBean);
                }
            });

        } else if (mtCalendarPriceBean.getType() == 3) {
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null)
                        itemClick.select(v,mtCalendarPriceBean);
                }
            });

        } else {
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null)
                        itemClick.unSelect(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setDatas supplies the months.
        return months == null ? 0 : months.size();
    }

    public class MtRoomSelectDateHolder extends RecyclerView.ViewHolder {
        /**
         * The whole cell; it carries the key tag, the background and the click listener.
         */
        private ConstraintLayout item;
        private AppCompatTextView day;

        private LinearLayout priceLayout;
        private LinearLayout halfPriceLayout;
        private AppCompatTextView priceImg;
        private AppCompatTextView price;
        private AppCompatTextView halfPriceImg;
        private AppCompatTextView halfPrice;
        /**
         * Shows the status word (today, rest, open or bookable) when no price is shown.
         */
        private AppCompatTextView noPrice;
        /**
         * Shows the whole-day, morning or afternoon icon, and only on highlighted cells.
         */
        private ImageView iv_daytype;
        public MtRoomSelectDateHolder(View itemView) {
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

            iv_daytype = itemView.findViewById(R.id.iv_daytype);
        }
    }

    /**
     * Set by the caller through setItemClick; the verified-cell tap handler calls select on it
     * without checking it first.
     */
    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * select reports a tap on a bookable day, selectSecond a tap on a highlighted day, unSelect
     * carries only the view, and update is called after the last cell binds while selectDatas is
     * non-empty.
     */
    public interface ItemClick {
        void select(View v,MtCalendarPriceBean mtCalendarPriceBean);

        void selectSecond(View v,MtCalendarPriceBean mtCalendarPriceBean);

        void unSelect(View v);

        void update();
    }
}
