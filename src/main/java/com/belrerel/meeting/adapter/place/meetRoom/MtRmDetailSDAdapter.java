/*
 * Binds a row of day cells for a meeting room's calendar, each showing the weekday, the day number
 * and a price or status text. The drawing path depends on meetRoomBean. When the room is verified,
 * the cells take part in choosing an entry and an exit day, held in markStart and markEnd as
 * yyyyMMdd integers, and each selected day is written into the caller's selectDatas map. Otherwise
 * every cell is drawn plain, and a tap opens a notice dialog that can dial the room's first
 * contact. Taps and refresh requests go out through the ItemClick listener given to setItemClick.
 */
package com.belrerel.meeting.adapter.place.meetRoom;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.DateUtils;
import com.belrerel.meeting.utils.ScreenUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.List;
import java.util.Map;

public class MtRmDetailSDAdapter extends RecyclerView.Adapter<MtRmDetailSDAdapter.MtRmDetailSDHolder> {

    /**
     * Taken from the parent of the first created cell and reused for inflation, resources and the
     * Activity casts below; it stays null until onCreateViewHolder first runs.
     */
    private Context mContext;
    private List<MtCalendarPriceBean> datas;
    /**
     * Held by reference from setDatas, so it is shared with the caller: setSelectView writes each
     * selected day into it under its yyyyMMdd key, and binding reads it back to pick the styling
     * and day type.
     */
    private Map<Integer, MtCalendarPriceBean> selectDatas;

    /**
     * Entry and exit days as yyyyMMdd integers, compared directly with each cell's key; -1 means
     * not chosen, and a markStart of -1 makes every cell plain.
     */
    private int markStart;
    private int markEnd;
    private MeetRoomBean meetRoomBean;

    /**
     * Keeps the current meetRoomBean; while none is set, the cells are drawn as for a room that is
     * not verified.
     */
    public void setDatas(List<MtCalendarPriceBean> datas, int markStart, int markEnd, Map<Integer, MtCalendarPriceBean> selectDatas) {
        this.datas = datas;
        this.markStart = markStart;
        this.markEnd = markEnd;
        this.selectDatas = selectDatas;
        notifyDataSetChanged();
    }

    /**
     * Same as the other overload, but it also replaces meetRoomBean, which picks the verified or
     * unverified drawing path for every cell on the next bind.
     */
    public void setDatas(List<MtCalendarPriceBean> datas, int markStart, int markEnd, Map<Integer, MtCalendarPriceBean> selectDatas, MeetRoomBean meetRoomBean) {
        this.datas = datas;
        this.markStart = markStart;
        this.markEnd = markEnd;
        this.selectDatas = selectDatas;
        this.meetRoomBean = meetRoomBean;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public MtRmDetailSDHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null){
            mContext = viewGroup.getContext();
        }
        // Inflating with no parent drops the root's layout params from XML, so they are set here:
        // each cell is fixed at 65 by 65 (through ScreenUtils.px) with a 5 gap on its right.
        View view = View.inflate(mContext, R.layout.adapter_mt_rm_detail_sd, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ScreenUtils.px(65), ScreenUtils.px(65));
        params.setMargins(0,0, ScreenUtils.px(5), 0);
        view.setLayoutParams(params);
        return new MtRmDetailSDHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MtRmDetailSDHolder holder, int i) {
        MtCalendarPriceBean mtCalendarPriceBean = datas.get(i);

        // The weekday number from the bean is turned into its display text by DateUtils.getWeek
        // and prefixed with 周.
        holder.week.setText(String.format("周%s", DateUtils.getWeek(mtCalendarPriceBean.getWeek())));
        holder.date.setText(String.format("%s", mtCalendarPriceBean.getDay()));

        //判断是否需要显示营业的地方
        if (meetRoomBean != null && meetRoomBean.isIsver()){
            //有传营业日期 ：显示其他
            if (mtCalendarPriceBean.getStatus() == 2){
                holder.price.setText("已预定");
            }else if (mtCalendarPriceBean.getStatus() == 1){
                holder.price.setText("休息");
            }else if (mtCalendarPriceBean.getStatus() == 3 || mtCalendarPriceBean.getStatus() == 4){
                if (TextUtils.isEmpty(mtCalendarPriceBean.getHalfPrice()) || "0.00".equals(mtCalendarPriceBean.getHalfPrice()) || "0".equals(mtCalendarPriceBean.getHalfPrice())){
                    holder.price.setText("可预定");
                }else {
                    holder.price.setText("半天" + mtCalendarPriceBean.getHalfPrice());
                }
            }else {
                if (TextUtils.isEmpty(mtCalendarPriceBean.getPrice()) || "0.00".equals(mtCalendarPriceBean.getPrice()) || "0".equals(mtCalendarPriceBean.getPrice())){
                    holder.price.setText("可预定");
                }else {
                    // Day type 2 or 3 shows the half-day price after 半天; any other day type shows
                    // the full-day price after 全天. Either is reached only when the full price is
                    // set.
                    if (mtCalendarPriceBean.getDayType() == 2 || mtCalendarPriceBean.getDayType() == 3){
                        holder.price.setText("半天" + mtCalendarPriceBean.getHalfPrice());
                    }else {
                        holder.price.setText("全天" + mtCalendarPriceBean.getPrice());
                    }
                }

            }

            // Month and day below 10 get a leading 0, so month 5 and day 7 become "05" and "07"
            // after the year. The resulting integer then orders days in calendar order, which the
            // range checks below depend on.
            int key = Integer.parseInt(String.format("%s%s%s%s%s",
                    mtCalendarPriceBean.getYear(),
                    mtCalendarPriceBean.getMonth() < 10 ? 0 : "",
                    mtCalendarPriceBean.getMonth(),
                    mtCalendarPriceBean.getDay() < 10 ? 0 : "",
                    mtCalendarPriceBean.getDay()));
            holder.item.setTag(key);

            //未选择入场日期时显示默认样式
            if (markStart == -1){
                setDefault(holder, mtCalendarPriceBean);
            }else if (key == markStart || key == markEnd){
                //选择中 日期对应的值
                MtCalendarPriceBean cpb = selectDatas.get(key);
                // A stored entry already flagged isSelect is drawn plain. Otherwise its stored day
                // type, if any, is copied onto this row's bean, so the icon chosen in
                // setSelectView matches the earlier choice.
                if (cpb != null && cpb.isSelect()){
                    setDefault(holder, mtCalendarPriceBean);
                }else {
                    if (cpb != null){
                        mtCalendarPriceBean.setDayType(cpb.getDayType());
                    }
                    setSelectView(holder, mtCalendarPriceBean, key);
                }

                // With markStart equal to markEnd equal to key, the first three tests fail and the
                // cell reads 入/离场. With only an entry day set, or distinct days, it reads 入场 or
                // 离场.
                if (markEnd == -1 && markStart == key){
                    holder.date.setText("入场");
                }else if (markStart == key && markEnd != markStart){
                    holder.date.setText("入场");
                }else if (markEnd == key && markEnd != markStart){
                    holder.date.setText("离场");
                }else if (markStart == markEnd){
                    holder.date.setText("入/离场");
                }

                //更新入住离场天数，价格
                if (itemClick != null && (markEnd == -1 ? key == markStart : key == markEnd) && selectDatas.size() > 0){
                    itemClick.update();
                }
            }else if (key > markStart && key < markEnd){
                MtCalendarPriceBean cpb = selectDatas.get(key);
                if (mtCalendarPriceBean.getStatus() == 1 ||  mtCalendarPriceBean.getStatus() == 2 || (cpb != null && cpb.isSelect())){
                    setDefault(holder, mtCalendarPriceBean);
                }else if (mtCalendarPriceBean.getDayType() != 0){
                    setSelectView(holder, mtCalendarPriceBean, key);
                }
            }else {
                setDefault(holder, mtCalendarPriceBean);
            }

            //点击事件
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mtCalendarPriceBean.getStatus() != 2 && mtCalendarPriceBean.getStatus() != 1){
                        itemClick.itemClick(view, mtCalendarPriceBean);
                    }
                }
            });
        }else {//没有营业日期的提示


            // Unverified room: status 0 shows 营业, or the half-day price when one is set. Status 1
            // shows 休息.
            if (mtCalendarPriceBean.getStatus() == 0){
                if (TextUtils.isEmpty(mtCalendarPriceBean.getHalfPrice()) || "0.00".equals(mtCalendarPriceBean.getHalfPrice()) || "0".equals(mtCalendarPriceBean.getHalfPrice())){
                    holder.price.setText("营业");
                }else {
                    holder.price.setText("半天" + mtCalendarPriceBean.getHalfPrice());
                }
            }else if (mtCalendarPriceBean.getStatus() == 1){
                holder.price.setText("休息");
            }

            setDefault(holder, mtCalendarPriceBean);
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //获取dialog
                    MulDialog dialog = new DialogDefBuilder()
                            .with((Activity) mContext)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.ac_place_call_dialog)
                            .setCenterMargin(53, 53)
                            .create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            AppCompatTextView gotit = view.findViewById(R.id.gotit);
                            AppCompatTextView login = view.findViewById(R.id.login);
                            AppCompatTextView submit = view.findViewById(R.id.submit);
                            AppCompatTextView submitsub = view.findViewById(R.id.submitsub);
                            submit.setText("提示");
                            submitsub.setText("该场地未认证，无法选择档期，\n您可电话联系场地方线下沟通交易。");

                            gotit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            login.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //验证电话权限
                                    new CM_Permissions().checkPermissions((Activity) mContext, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                                        @Override
                                        public void granted() {

                                            // Needs at least one place contact; with none,
                                            // granting the permission does nothing.
                                            if (meetRoomBean != null &&
                                                    meetRoomBean.getPlaceContacts() != null &&
                                                    meetRoomBean.getPlaceContacts().size() > 0){
                                                // ACTION_DIAL opens the dialer with the first
                                                // contact's number filled in; it does not place the
                                                // call itself.
                                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                                Uri data = Uri.parse("tel:" + meetRoomBean.getPlaceContacts().get(0).getPhone());
                                                intent.setData(data);
                                                ((Activity) mContext).startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void error(boolean b) {

                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });
        }

    }

    /**
     * Draws a chosen day in white text with the selection background and a day-type icon. It also
     * records the bean in selectDatas under key and sets a tap handler that calls selectSecond.
     */
    private void setSelectView(@NonNull MtRmDetailSDHolder holder, MtCalendarPriceBean mtCalendarPriceBean, int key) {
        holder.week.setTextColor(mContext.getResources().getColor(android.R.color.white));
        holder.date.setTextColor(mContext.getResources().getColor(android.R.color.white));
        holder.price.setTextColor(mContext.getResources().getColor(android.R.color.white));

        // Day type 1, 2 and 3 map to the all-day, morning and afternoon icons. With no day type,
        // status 3 shows the afternoon icon, status 4 the morning icon, and any other status the
        // all-day icon.
        if (mtCalendarPriceBean.getDayType() == 1){
            holder.iv_daytype.setVisibility(View.VISIBLE);
            holder.iv_daytype.setBackgroundResource(R.drawable.icon_allday);
        }else if (mtCalendarPriceBean.getDayType() == 2){
            holder.iv_daytype.setVisibility(View.VISIBLE);
            holder.iv_daytype.setBackgroundResource(R.drawable.icon_morning);
        }else if (mtCalendarPriceBean.getDayType() == 3){
            holder.iv_daytype.setVisibility(View.VISIBLE);
            holder.iv_daytype.setBackgroundResource(R.drawable.icon_afternoon);
        }else {
            holder.iv_daytype.setVisibility(View.VISIBLE);
            if (mtCalendarPriceBean.getStatus() == 3){
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_afternoon);
            }else if (mtCalendarPriceBean.getStatus() == 4){
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_morning);
            }else {
                holder.iv_daytype.setBackgroundResource(R.drawable.icon_allday);
            }
        }

        holder.item.setBackgroundResource(R.drawable.rel_open_date_startorend);
        // Writes through to the caller's map, so the next bind and the update callback see this
        // day as selected.
        selectDatas.put(key, mtCalendarPriceBean);
        setSelectSecondClick(holder, mtCalendarPriceBean);
    }

    /**
     * Resets the date text to the day number, because a recycled cell may still show an entry or
     * exit label. It also hides the day-type icon. Resting and booked days get grey text and
     * background; all others get dark text.
     */
    private void setDefault(@NonNull MtRmDetailSDHolder holder, MtCalendarPriceBean mtCalendarPriceBean) {
        holder.week.setTextColor(mContext.getResources().getColor(R.color.color_9C9C9C));
        holder.date.setText(String.format("%s", mtCalendarPriceBean.getDay()));

        //已预定或休息 则灰色
        if (mtCalendarPriceBean.getStatus() == 2 || mtCalendarPriceBean.getStatus() == 1){
            holder.item.setBackgroundResource(R.drawable.color_gray_3);
            holder.price.setTextColor(mContext.getResources().getColor(R.color.color_9C9C9C));
            holder.date.setTextColor(mContext.getResources().getColor(R.color.color_9C9C9C));
        }else {
            holder.item.setBackgroundResource(R.drawable.color_black_3);
            holder.price.setTextColor(Color.parseColor("#323232"));
            holder.date.setTextColor(Color.parseColor("#323232"));
        }

        holder.iv_daytype.setVisibility(View.GONE);
    }

    /**
     * 选择第二位日期
     **/
    private void setSelectSecondClick(@NonNull MtRmDetailSDHolder holder, MtCalendarPriceBean mtCalendarPriceBean) {
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null-checked, so a tap before setItemClick does nothing.
                if (itemClick != null){
                    itemClick.selectSecond(view, mtCalendarPriceBean);
                }
            }
        });
    }

    /**
     * 取消选择的点击事件
     **/
    private void setUnSelectClick(@NonNull MtRmDetailSDHolder holder, MtCalendarPriceBean mtCalendarPriceBean) {
        // Type 2 with status 2 sends the tap to unSelect; every other combination goes to
        // itemClick like an ordinary cell.
        if (mtCalendarPriceBean.getType() == 2 && mtCalendarPriceBean.getStatus() == 2){// 已预定的日期点击时取消选择
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClick != null){
                        itemClick.unSelect(view);
                    }
                }
            });
        }else {
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClick != null){
                        itemClick.itemClick(view, mtCalendarPriceBean);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // With no list set yet, the strip is empty.
        return datas == null ? 0 : datas.size();
    }


    //item点击事件
    private ItemClick itemClick;

    /**
     * itemClick and selectSecond receive the tapped cell and its bean. unSelect receives only the
     * view. update is raised from binding, not from a tap.
     */
    public interface ItemClick{
        void itemClick(View view, MtCalendarPriceBean mtCalendarPriceBean);
        void selectSecond(View view, MtCalendarPriceBean mtCalendarPriceBean);
        void unSelect(View view);
        void update();
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Caches the cell's views once, so binding does not look them up again.
     */
    public class MtRmDetailSDHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout item;
        private AppCompatTextView week;
        private AppCompatTextView date;
        private AppCompatTextView price;
        private ImageView iv_daytype;

        public MtRmDetailSDHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            week = view.findViewById(R.id.week);
            date = view.findViewById(R.id.date);
            price = view.findViewById(R.id.price);
            iv_daytype = view.findViewById(R.id.iv_daytype);
        }
    }
}
