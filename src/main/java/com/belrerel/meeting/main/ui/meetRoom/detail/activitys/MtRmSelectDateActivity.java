/*
 * Lets the user pick a span of days on a twelve-month price calendar for a meeting room, with each
 * day set to a full day, a morning or an afternoon, and posts the result through EventBus. A
 * launch overload packs the extras, and initData reads them, restores any earlier selection and
 * builds the month rows. It then asks the presenter for booked dates, which getUserCannotBuy
 * writes onto the matching day beans. convertDataToView gives each month a seven-column grid.
 * Clicks on the grid move markStart and markEnd, open a popup to change or delete a day, and call
 * update to recount. onClick on the confirm button packs markStart, markEnd, selectDatas and the
 * day count into one event.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.meetRoom.MtRoomSelectDateAdapter;
import com.belrerel.meeting.base.BaseRefreshActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.OrderRoomDate;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.MtRoomSelectDateBean;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.bean.release.meet.MtDateBean;
import com.belrerel.meeting.main.ui.meetRoom.detail.IView.MtRmDetailView;
import com.belrerel.meeting.main.ui.meetRoom.detail.presenter.MtRmDetailPresenter;
import com.belrerel.meeting.utils.DateUtils;
import com.belrerel.meeting.widgets.popwindow.MyPopWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Each row bound by convertDataToView is one MtDateBean month. The day beans inside it come from
 * mDatas, which initData fills.
 */
public class MtRmSelectDateActivity extends BaseRefreshActivity<MtRmDetailPresenter, MtDateBean<MtCalendarPriceBean>> implements MtRmDetailView {
    private AppCompatTextView adjustCancel;
    private AppCompatTextView adjustPeriod;
    /**
     * Total chosen days from update. It can end in .5 because half days count as half. It is
     * posted unchanged on confirm and stays 0 until update has run with a complete range.
     */
    private double day;
    private AppCompatTextView dayNumber;
    private String halfPrice;
    private MyPopWindow myPopWindow;
    private String mtRmId, price;
    /**
     * Extra keys shared by the launch overloads and initData. The "isver" and "data" keys are
     * plain string literals at each use, so both sides must spell them the same way.
     */
    private static String MT_RM_ID = "mtRmId";
    private static String HALF_PRICE = "halfPrice";
    private static String PRICE = "price";
    private static String SELECT_DATE_BEAN = "mtRoomSelectDateBean";
    //选中的开始日期
    private int markStart = -1;
    //选中的结束日期
    private int markEnd = -1;
    /**
     * Keyed by the int tag of each day view. markStart and markEnd are keys into this map.
     * initData may replace this instance with a restored one, and it is handed to every month's
     * grid adapter, so all months and popup handlers read and write the same map.
     */
    private Map<Integer, MtCalendarPriceBean> selectDatas = new HashMap<>();
    /**
     * Chooses the title and whether the bottom bar shows, and is passed to
     * DateUtils.getCalendarPrice when the months are built.
     */
    boolean isver;

    MeetRoomBean meetRoomBean;

    /**
     * Each overload starts this screen with a different subset of extras. Any extra that is left
     * out reads back in initData as null or false, and a missing selection bean leaves markStart
     * and markEnd at -1.
     */
    public static void launch(Context context, String mtRmId, String halfPrice, String price) {
        Intent intent = new Intent(context, MtRmSelectDateActivity.class);
        intent.putExtra(MT_RM_ID, mtRmId);
        intent.putExtra(HALF_PRICE, halfPrice);
        intent.putExtra(PRICE, price);
        context.startActivity(intent);
    }

    public static void launch(Context context, String halfPrice, String price, MtRoomSelectDateBean mtRoomSelectDateBean, String mtRmId) {
        Intent intent = new Intent(context, MtRmSelectDateActivity.class);
        intent.putExtra(HALF_PRICE, halfPrice);
        intent.putExtra(PRICE, price);
        intent.putExtra(SELECT_DATE_BEAN, mtRoomSelectDateBean);
        intent.putExtra(MT_RM_ID, mtRmId);
        context.startActivity(intent);
    }

    public static void launch(Context context, String halfPrice, String price, MtRoomSelectDateBean mtRoomSelectDateBean, boolean isver) {
        Intent intent = new Intent(context, MtRmSelectDateActivity.class);
        intent.putExtra(HALF_PRICE, halfPrice);
        intent.putExtra(PRICE, price);
        intent.putExtra(SELECT_DATE_BEAN, mtRoomSelectDateBean);
        intent.putExtra("isver",isver);
        context.startActivity(intent);
    }

    public static void launch(Context context, String halfPrice, String price, MtRoomSelectDateBean mtRoomSelectDateBean, boolean isver,String mtRmId) {
        Intent intent = new Intent(context, MtRmSelectDateActivity.class);
        intent.putExtra(HALF_PRICE, halfPrice);
        intent.putExtra(PRICE, price);
        intent.putExtra(SELECT_DATE_BEAN, mtRoomSelectDateBean);
        intent.putExtra(MT_RM_ID, mtRmId);
        intent.putExtra("isver",isver);
        context.startActivity(intent);
    }

    /**
     * This is the only overload that carries a MeetRoomBean. initData stores it and every month's
     * grid adapter receives it through setDatas.
     */
    public static void launch(Context context, String halfPrice, String price, MtRoomSelectDateBean mtRoomSelectDateBean, boolean isver,String mtRmId,MeetRoomBean meetRoomBean) {
        Intent intent = new Intent(context, MtRmSelectDateActivity.class);
        intent.putExtra(HALF_PRICE, halfPrice);
        intent.putExtra(PRICE, price);
        intent.putExtra(SELECT_DATE_BEAN, mtRoomSelectDateBean);
        intent.putExtra(MT_RM_ID, mtRmId);
        intent.putExtra("isver",isver);
        intent.putExtra("data",meetRoomBean);
        context.startActivity(intent);
    }

    @Override
    protected void initTopLayout(RelativeLayout relativeLayout) {
        // The submit button of the shared top layout is hidden, so on this screen a choice is
        // confirmed only from the bottom bar.
        relativeLayout.setVisibility(View.VISIBLE);
        View view = View.inflate(this, R.layout.ac_mt_schedule_top, null);
        view.findViewById(R.id.submit).setVisibility(View.GONE);
        relativeLayout.addView(view);
    }

    @Override
    protected void initBottomLayout(RelativeLayout relativeLayout) {

        // The bar is shown only when isver is true. Its views are still inflated and wired when it
        // is hidden, so update can always write to dayNumber and the buttons.
        if(isver){
            relativeLayout.setVisibility(View.VISIBLE);
        }else {
            relativeLayout.setVisibility(View.GONE);
        }
        View view = View.inflate(this, R.layout.ac_mt_schedule_bottom, null);
        dayNumber = (AppCompatTextView) view.findViewById(R.id.dayNumber);
        adjustPeriod = (AppCompatTextView) view.findViewById(R.id.adjustPeriod);
        adjustCancel = (AppCompatTextView) view.findViewById(R.id.adjustCancel);
        // Both buttons route to this activity's onClick. Only adjustPeriod has a case there.
        adjustPeriod.setOnClickListener(this);
        adjustCancel.setOnClickListener(this);
        adjustPeriod.setText("确定");
        relativeLayout.addView(view);
    }

    @Override
    protected void initData() {
        // The popup is created here, before the scroll listener and the day-click handlers that
        // call it.
        myPopWindow = new MyPopWindow(this);
        getRefreshLayout().setBackgroundColor(getResources().getColor(android.R.color.white));
        Intent intent = getIntent();
        if (intent != null) {
            halfPrice = intent.getStringExtra(HALF_PRICE);
            price = intent.getStringExtra(PRICE);
            mtRmId = intent.getStringExtra(MT_RM_ID);
            meetRoomBean = intent.getParcelableExtra("data");
            isver = intent.getBooleanExtra("isver",false);

            // Restores an earlier selection. The passed map and both marks replace the empty
            // defaults, so reopening the screen shows the same span and day types.
            MtRoomSelectDateBean mtRoomSelectDateBean = intent.getParcelableExtra(SELECT_DATE_BEAN);
            if (mtRoomSelectDateBean != null) {
                selectDatas = mtRoomSelectDateBean.getSelectDatas();
                markStart = mtRoomSelectDateBean.getMarkStart();
                markEnd = mtRoomSelectDateBean.getMarkEnd();
            }
        }
        // Builds twelve months of day beans into mDatas. This must run before getUserCannotBuy,
        // which walks mDatas to copy booking status.
        mDatas = DateUtils.getCalendarPrice(12, mtRmId, halfPrice, price,isver);
        // The result comes back through getUserCannotBuy.
        mPresenter.getUserCannotBuy(mtRmId);
        // The popup is anchored to a day view that moves while the list scrolls, so any scroll
        // state change closes it.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (myPopWindow != null && myPopWindow.isShowing()) {
                    myPopWindow.dismiss();
                }
            }
        });
        if(isver){
            setTitle("选择时段");
        }else {
            setTitle("营业档期");
        }

    }

    /**
     * Does nothing, because all twelve months are built up front in initData.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

    }

    /**
     * Holds only the grid adapter of the most recently bound month. Notifying the outer adapter
     * rebinds every month, and that is how the other grids refresh.
     */
    MtRoomSelectDateAdapter mtRoomSelectDateAdapter;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void convertDataToView(BaseViewHolder helper, MtDateBean item) {
        helper.setText(R.id.month, item.getDate());
        final RecyclerView dateRV = helper.getView(R.id.dateRV);
        // A new grid adapter is made on every bind, with seven columns and a span of 1 per cell.
        mtRoomSelectDateAdapter = new MtRoomSelectDateAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        dateRV.setLayoutManager(layoutManager);
        dateRV.setNestedScrollingEnabled(false);
        dateRV.setAdapter(mtRoomSelectDateAdapter);
        // markStart and markEnd are ints and are passed by value. A grid sees new marks only after
        // this bind runs again, which is why the handlers also notify the outer adapter.
        mtRoomSelectDateAdapter.setDatas(item.getMonths(), markStart, markEnd, selectDatas,meetRoomBean);
        mtRoomSelectDateAdapter.setItemClick(new MtRoomSelectDateAdapter.ItemClick() {
            @Override
            public void select(View view, final MtCalendarPriceBean mtCalendarPriceBean) {
                // dayType 0 means no type has been chosen yet, so a default is taken from status.
                // Status 3 gives dayType 3, status 4 gives dayType 2, and any other status gives
                // dayType 1.
                if (mtCalendarPriceBean.getDayType() == 0) {
                    if(mtCalendarPriceBean.getStatus() == 3){
                        mtCalendarPriceBean.setDayType(3);
                    }else if (mtCalendarPriceBean.getStatus() == 4){
                        mtCalendarPriceBean.setDayType(2);
                    }else {
                        mtCalendarPriceBean.setDayType(1);
                    }
                }
                    if (myPopWindow.isShowing()) {
                        myPopWindow.dismiss();
                    }
                    myPopWindow.showPopupWindow(view, mtCalendarPriceBean);
                    // The view tag is the int key used in selectDatas and in the marks.
                    final int date = (int) view.getTag();
                    // Example starting from an empty span. A tap on 10 sets markStart to 10. A tap
                    // on 15 falls to the last else and sets markEnd to 15. A tap on 5 is below the
                    // start, so markStart becomes 5. A tap on 20 extends markEnd to 20. A tap on
                    // 12 inside the span leaves both marks unchanged. Tapping the start again
                    // while no end is set makes a one-day span.
                    if (date == markStart || date == markEnd) {
                        if (markEnd == -1) {
                            markEnd = date;
                        }
                    } else {
                        if (markStart == -1) {
                            markStart = date;
                        } else if (date < markStart) {
                            if (markEnd == -1) {
                                markEnd = markStart;
                            }
                            markStart = date;
                        } else if (markEnd != -1 || date <= markStart) {
                            if (date > markEnd) {
                                markEnd = date;
                            } else {
                                int mark = markEnd;
                            }
                        } else {
                            markEnd = date;
                        }
                    }
                    // Refreshes the current grid and rebinds all months, then recounts the days.
                    mtRoomSelectDateAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                    update();
                    // The listener is replaced on each tap and captures this tap's date, so popup
                    // actions apply only to the day tapped last.
                    myPopWindow.setPopItemClick(new MyPopWindow.PopClick() {
                        @Override
                        public void morning(View view) {
                            // The morning, afternoon and all-day actions set dayType to 2, 3 and
                            // 1. The entry is removed and then put back under the same key with
                            // the same bean.
                            MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(date);
                            mtCalendarPriceBean.setDayType(2);
                            if (selectDatas.containsKey(date)) {
                                selectDatas.remove(date);
                            }
                            selectDatas.put(date, mtCalendarPriceBean);
                            mtRoomSelectDateAdapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                            update();
                        }

                        @Override
                        public void afternoon(View view) {
                            MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(date);
                            mtCalendarPriceBean.setDayType(3);
                            if (selectDatas.containsKey(date)) {
                                selectDatas.remove(date);
                            }
                            selectDatas.put(date, mtCalendarPriceBean);
                            mtRoomSelectDateAdapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                            update();
                        }

                        @Override
                        public void allDay(View view) {
                            MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(date);
                            mtCalendarPriceBean.setDayType(1);
                            if (selectDatas.containsKey(date)) {
                                selectDatas.remove(date);
                            }
                            selectDatas.put(date, mtCalendarPriceBean);
                            mtRoomSelectDateAdapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                            update();
                        }

                        @Override
                        public void delete(View view) {

                            // Deleting the start removes its entry and moves markStart to the
                            // smallest remaining key. If the map is now empty, both marks are
                            // cleared.
                            if (date == markStart) {
                                if (selectDatas.containsKey(date)) {
                                    selectDatas.remove(date);
                                }
                                if(selectDatas.size()>0){
                                    markStart = Collections.min(selectDatas.keySet());
                                }else {
                                    markStart = -1;
                                    markEnd = -1;
                                }

                            } else if (date == markEnd) {
                                if (selectDatas.containsKey(date)) {
                                    selectDatas.remove(date);
                                }
                                markEnd = Collections.max(selectDatas.keySet());
                            } else {
                                // A day inside the span is not removed. Its select flag is
                                // toggled, and update then leaves that day out of the count.
                                MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(date);
                                mtCalendarPriceBean.setSelect(!mtCalendarPriceBean.isSelect());

                                if (selectDatas.containsKey(date)) {
                                    selectDatas.remove(date);
                                }
                                selectDatas.put(date, mtCalendarPriceBean);
                            }
                            mtRoomSelectDateAdapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                            update();
                        }

                    });


            }

            @Override
            public void selectSecond(View view, final MtCalendarPriceBean mtCalendarPriceBean) {
                if (myPopWindow.isShowing()) {
                    myPopWindow.dismiss();
                }
                myPopWindow.showPopupWindow(view, mtCalendarPriceBean);
                final int date = (int) view.getTag();
                myPopWindow.setPopItemClick(new MyPopWindow.PopClick() {
                    @Override
                    public void morning(View view) {
                        MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(date);
                        mtCalendarPriceBean.setDayType(2);
                        if (selectDatas.containsKey(date)) {
                            selectDatas.remove(date);
                        }
                        selectDatas.put(date, mtCalendarPriceBean);
                        mtRoomSelectDateAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        update();
                    }

                    @Override
                    public void afternoon(View view) {
                        MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(date);
                        mtCalendarPriceBean.setDayType(3);
                        if (selectDatas.containsKey(date)) {
                            selectDatas.remove(date);
                        }
                        selectDatas.put(date, mtCalendarPriceBean);
                        mtRoomSelectDateAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        update();
                    }

                    @Override
                    public void allDay(View view) {
                        MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(date);
                        mtCalendarPriceBean.setDayType(1);
                        if (selectDatas.containsKey(date)) {
                            selectDatas.remove(date);
                        }
                        selectDatas.put(date, mtCalendarPriceBean);
                        mtRoomSelectDateAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        update();
                    }

                    @Override
                    public void delete(View view) {
                        if (date == markStart) {
                            if (selectDatas.containsKey(date)) {
                                selectDatas.remove(date);
                            }
                            if(selectDatas.size()>0){
                                markStart = Collections.min(selectDatas.keySet());
                            }else {
                                markStart = -1;
                                markEnd = -1;
                            }

                        } else if (date == markEnd) {
                            if (selectDatas.containsKey(date)) {
                                selectDatas.remove(date);
                            }
                            markEnd = Collections.max(selectDatas.keySet());
                        } else {
                            MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(date);
                            mtCalendarPriceBean.setSelect(!mtCalendarPriceBean.isSelect());

                            if (selectDatas.containsKey(date)) {
                                selectDatas.remove(date);
                            }
                            selectDatas.put(date, mtCalendarPriceBean);

                        }
                        mtRoomSelectDateAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        update();
                    }

                });
            }

            @Override
            public void unSelect(View v) {

            }

            @Override
            public void update() {
                // Counts only when the map has entries and both marks are set. Otherwise the
                // confirm button goes grey and the hint asks for an entry time.
                if(selectDatas.size() != 0 && markStart != -1 && markEnd != -1){

                int selectAll =0;
                int select = 0;
                // selectAll counts half days (type 2 or 3) that are still included. select counts
                // days that were toggled off.
                for (Integer date : selectDatas.keySet()) {
                    MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(date);
                    if(!mtCalendarPriceBean.isSelect()){
                        if (mtCalendarPriceBean.getDayType() == 2 || mtCalendarPriceBean.getDayType() == 3) {
                            selectAll++;
                        }
                    }

                    if(mtCalendarPriceBean.isSelect()){
                        select++;
                    }
                }
                int markStartMonth = 0;
                int markStartDay = 0;
                int markEndMonth = 0;
                int markEndDay = 0;
                // A mark whose key is missing from the map leaves its month and day at 0.
                if (markStart != -1&&selectDatas.containsKey(markStart)) {
                    MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(markStart);
                    markStartMonth = mtCalendarPriceBean.getMonth();
                    markStartDay = mtCalendarPriceBean.getDay();
                }
                if (markEnd != -1&&selectDatas.containsKey(markEnd)) {
                    MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(markEnd);
                    markEndMonth = mtCalendarPriceBean.getMonth();
                    markEndDay = mtCalendarPriceBean.getDay();
                }
                    adjustCancel.setVisibility(View.GONE);
                    // Colours the confirm button as active once a full span exists.
                    adjustPeriod.setBackgroundColor(getResources().getColor(R.color.color_FC6D6D));

                // half days count 0.5, toggled-off days are excluded
                day = selectDatas.size()  - selectAll* 0.5 - select;
                    // markEndMonth is 0 only when markEnd has no entry in the map. In that case
                    // only the start date is printed.
                    if (markEndMonth != 0) {
                        // An even number of half days always gives a whole total, so it is printed
                        // as an int. Example: 5 entries, 2 half days and 1 toggled off gives 5 - 1
                        // - 1 = 3, shown as "3". With 1 half day the total is 3.5, and the double
                        // is printed.
                        if (selectAll % 2 == 0) {
                            dayNumber.setText(String.format("%s-%s至%s-%s，共%s天", markStartMonth, markStartDay, markEndMonth, markEndDay, (int) day));
                        } else {
                            dayNumber.setText(String.format("%s-%s至%s-%s，共%s天", markStartMonth, markStartDay, markEndMonth, markEndDay, day));
                        }
                    } else {
                        if (selectAll % 2 == 0) {
                            dayNumber.setText(String.format("%s-%s，共%s天", markStartMonth, markStartDay, (int) day));
                        } else {
                            dayNumber.setText(String.format("%s-%s，共%s天", markStartMonth, markStartDay, day));
                        }
                    }
                }else {
                    adjustCancel.setVisibility(View.GONE);
                    adjustPeriod.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));

                    dayNumber.setText("");
                    dayNumber.setHint("请选择入场时间");
                }
            }
        });
    }

    /**
     * Layout for one month row, which holds the month label and the dateRV grid.
     */
    @Override
    public int getItemLayout() {
        return R.layout.ac_mt_calendar_price;
    }

    @Override
    public MtRmDetailPresenter loadPresenter() {
        return new MtRmDetailPresenter();
    }

    /**
     * Does nothing for this screen.
     */
    @Override
    public void getMtRmInfo(MeetRoomBean meetRoomBean) {

    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.adjustPeriod:
                // Packs the current count, both marks and the shared map. The cast needs the map
                // to be a HashMap at run time.
                MtRoomSelectDateBean mtRoomSelectDateBean = new MtRoomSelectDateBean();
                mtRoomSelectDateBean.setDayNumber(day);
                mtRoomSelectDateBean.setMarkStart(markStart);
                mtRoomSelectDateBean.setMarkEnd(markEnd);
                mtRoomSelectDateBean.setSelectDatas((HashMap) selectDatas);
                // Sends the selection under the "meet_room_select_date" tag and closes the screen.
                // If day was never computed, 0 is sent.
                EventBus.getDefault().post(new EventBusBean("meet_room_select_date", mtRoomSelectDateBean));
                finish();
                break;
        }
    }

    @Override
    public void getUserCannotBuy(List<OrderRoomDate> orderList) {
        // For every booked entry, each day of every month whose xdate equals the entry's xdate
        // takes the entry's status. Entries or days with a null xdate are skipped. That status
        // later sets a day's default dayType in select.
        if (mDatas != null && mDatas.size() > 0 && orderList != null && orderList.size() > 0) {
            for (int j = 0; j < orderList.size(); j++) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        List<MtCalendarPriceBean> mtCalendarPriceBeans = mDatas.get(i).getMonths();
                        for (int k = 0; k < mtCalendarPriceBeans.size(); k++) {
                            if (mtCalendarPriceBeans.get(k).getXdate() != null && orderList.get(j).getXdate() != null) {
                                if (mtCalendarPriceBeans.get(k).getXdate().equals(orderList.get(j).getXdate())) {
                                    mtCalendarPriceBeans.get(k).setStatus(orderList.get(j).getStatus());
                                }
                            }
                        }
                    }
            }
        }
        // Redraws every month so the new statuses show.
        adapter.notifyDataSetChanged();
        // The grid adapter exists only after the first month has been bound, so it is notified
        // only when it is set.
        if (mtRoomSelectDateAdapter != null) mtRoomSelectDateAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserCannotBuyNew(List<OrderRoomDate> orderList) {

    }
}
