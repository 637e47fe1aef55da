/*
 * Shows a meeting room's calendar for a given range and marks the days the server reports as
 * unavailable. It also posts a date selection back to the caller. The `launch`/`launcher` entry
 * points fill Intent extras, and `initData` unpacks them. `initData` then builds the month list
 * with `DateUtils.getCalendarPriceNew` and asks `MtRmDetailPresenter` for the room's blocked
 * dates. `getUserCannotBuyNew` stamps status and `dayType` onto matching days in `mDatas`, shows
 * the count in the top bar and refreshes the grids. Confirming with `adjustPeriod` posts `day`,
 * the marks and `selectDatas` under "meet_room_select_date" and closes the screen.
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
import com.belrerel.meeting.adapter.place.meetRoom.MtRoomSelectDateNewAdapter;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MtRmSelectDatNeweActivity extends BaseRefreshActivity<MtRmDetailPresenter, MtDateBean<MtCalendarPriceBean>> implements MtRmDetailView {


    /**
     * Intent extra keys shared by the entry points and `initData`; the "isver" key is written as a
     * literal in both places instead.
     */
    private static String HALF_PRICE = "halfPrice";
    private static String BEGIN = "begin";
    private static String END = "end";
    private static String NAME = "name";
    private static String DIFFER = "differ";

    private static String PRICE = "price";

    private static String MT_RM_ID = "mtRmId";

    private static String SELECT_DATE_BEAN = "mtRoomSelectDateBean";

    private String halfPrice;
    private String price;
    private String mtRmId;
    private String begin;
    private String end;
    private String name;
    /**
     * Defaults to 0 when the Intent lacks the extra.
     */
    private int differ;

    /**
     * Chosen days keyed by Integer, shared by reference with each month's adapter and sent back on
     * confirm.
     */
    private Map<Integer, MtCalendarPriceBean> selectDatas = new HashMap<>();
    private int markStart = -1;
    private int markEnd = -1;

    /**
     * Decides whether the bottom confirm bar is shown; false unless a launch variant passes true.
     */
    boolean isver;

    /**
     * Carries only the room id and prices; with no bean, the marks stay -1, `selectDatas` stays
     * empty and `day` stays 0.
     */
    public static void launch(Context context, String mtRmId, String halfPrice, String price) {

        Intent intent = new Intent(context, MtRmSelectDatNeweActivity.class);
        intent.putExtra(MT_RM_ID, mtRmId);
        intent.putExtra(HALF_PRICE, halfPrice);
        intent.putExtra(PRICE, price);
        context.startActivity(intent);
    }

    public static void launch(Context context, String halfPrice, String price, MtRoomSelectDateBean bean, String mtRmId) {

        Intent intent = new Intent(context, MtRmSelectDatNeweActivity.class);
        intent.putExtra(HALF_PRICE, halfPrice);
        intent.putExtra(PRICE, price);
        intent.putExtra(SELECT_DATE_BEAN, bean);
        intent.putExtra(MT_RM_ID, mtRmId);
        context.startActivity(intent);
    }

    public static void launch(Context context, String halfPrice, String price, MtRoomSelectDateBean bean, boolean isver) {

        Intent intent = new Intent(context, MtRmSelectDatNeweActivity.class);
        intent.putExtra(HALF_PRICE, halfPrice);
        intent.putExtra(PRICE, price);
        intent.putExtra(SELECT_DATE_BEAN, bean);
        intent.putExtra("isver", isver);
        context.startActivity(intent);
    }

    public static void launch(Context context, String halfPrice, String price, MtRoomSelectDateBean bean, boolean isver, String mtRmId) {

        Intent intent = new Intent(context, MtRmSelectDatNeweActivity.class);
        intent.putExtra(HALF_PRICE, halfPrice);
        intent.putExtra(PRICE, price);
        intent.putExtra(SELECT_DATE_BEAN, bean);
        intent.putExtra(MT_RM_ID, mtRmId);
        intent.putExtra("isver", isver);
        context.startActivity(intent);
    }

    /**
     * The only entry point that supplies `begin`, `end`, `differ` and `name`; the others leave
     * them null or 0 when `initData` reads them into `getCalendarPriceNew` and `setTitle`.
     */
    public static void launcher(Context context, String mtRmId, String begin, String end, int differ, String name) {

        Intent intent = new Intent(context, MtRmSelectDatNeweActivity.class);
        intent.putExtra(MT_RM_ID, mtRmId);
        intent.putExtra(BEGIN, begin);
        intent.putExtra(END, end);
        intent.putExtra(DIFFER, differ);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    /**
     * Top-bar text view that `getUserCannotBuyNew` reuses to report how many days are already
     * taken.
     */
    AppCompatTextView submit;

    @Override
    protected void initTopLayout(RelativeLayout topLayout) {
        topLayout.setVisibility(View.VISIBLE);
        View top_layout = View.inflate(this, R.layout.ac_mt_schedule_top, null);
        submit = top_layout.findViewById(R.id.submit);
        topLayout.addView(top_layout);
    }

    private AppCompatTextView dayNumber;
    private AppCompatTextView adjustPeriod;
    private AppCompatTextView adjustCancel;

    /**
     * The day count of the passed selection, posted back with it on confirm.
     */
    private double day;

    @Override
    protected void initBottomLayout(RelativeLayout bottomLayout) {
        // The bar is still inflated and wired when hidden, so the fields below are never null
        // after this runs.
        if (isver) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        View bottom_layout = View.inflate(this, R.layout.ac_mt_schedule_bottom, null);
        dayNumber = bottom_layout.findViewById(R.id.dayNumber);
        adjustPeriod = bottom_layout.findViewById(R.id.adjustPeriod);
        adjustCancel = bottom_layout.findViewById(R.id.adjustCancel);
        // Both buttons route to this activity's `onClick`; `adjustCancel` has no case there and
        // only gets what `super.onClick` does.
        adjustPeriod.setOnClickListener(this);
        adjustCancel.setOnClickListener(this);
        adjustPeriod.setText("确定");
        bottomLayout.addView(bottom_layout);
    }

    private MyPopWindow myPopWindow;

    @Override
    protected void initData() {
        // Created before the scroll listener below, which dismisses it whenever the list's scroll
        // state changes.
        myPopWindow = new MyPopWindow(this);
        getRefreshLayout().setBackgroundColor(getResources().getColor(android.R.color.white));

        Intent intent = getIntent();
        if (intent != null) {
            halfPrice = intent.getStringExtra(HALF_PRICE);
            price = intent.getStringExtra(PRICE);
            mtRmId = intent.getStringExtra(MT_RM_ID);
            begin = intent.getStringExtra(BEGIN);
            end = intent.getStringExtra(END);
            name = intent.getStringExtra(NAME);
            differ = intent.getIntExtra(DIFFER, 0);
            isver = intent.getBooleanExtra("isver", false);

            MtRoomSelectDateBean bean = intent.getParcelableExtra(SELECT_DATE_BEAN);
            if (bean != null) {
                // The passed map replaces the field outright rather than being merged into it.
                selectDatas = bean.getSelectDatas();
                markStart = bean.getMarkStart();
                markEnd = bean.getMarkEnd();
                day = bean.getDayNumber();
            }
        }

        // Must be built before the request below: `getUserCannotBuyNew` matches the returned dates
        // against this list.
        mDatas = DateUtils.getCalendarPriceNew(differ, mtRmId, begin, end);
        // Requests the room's blocked dates; they are applied in `getUserCannotBuyNew`.
        mPresenter.getUserCannotBuyNew(mtRmId);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (myPopWindow != null && myPopWindow.isShowing()) {
                    myPopWindow.dismiss();
                }

            }
        });
        // Null title unless the screen was opened through `launcher`.
        setTitle(name);
    }


    @Override
    public int getItemLayout() {
        return R.layout.ac_mt_calendar_price;
    }

    /**
     * Holds only the adapter of the month bound most recently; earlier months' adapters are not
     * kept here.
     */
    MtRoomSelectDateNewAdapter mtRoomSelectDateAdapter;

    @Override
    public void convertDataToView(BaseViewHolder helper, MtDateBean item) {
        helper.setText(R.id.month, item.getDate());

        RecyclerView dateRV = helper.getView(R.id.dateRV);
        // A fresh adapter per bind, so each month's grid starts from the shared marks and
        // `selectDatas`.
        mtRoomSelectDateAdapter = new MtRoomSelectDateNewAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every cell takes one column; unlike the preview screen, no first-cell offset is
                // applied.
                return 1;
            }
        });
        dateRV.setLayoutManager(layoutManager);
        dateRV.setNestedScrollingEnabled(false);
        dateRV.setAdapter(mtRoomSelectDateAdapter);

        mtRoomSelectDateAdapter.setDatas(item.getMonths(), markStart, markEnd, selectDatas);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.adjustPeriod:

                MtRoomSelectDateBean bean = new MtRoomSelectDateBean();
                // Passed through unchanged from the incoming bean, or 0 when none was given.
                bean.setDayNumber(day);
                bean.setMarkStart(markStart);
                bean.setMarkEnd(markEnd);
                // The cast requires a HashMap: the field's initial value is one, and a map taken
                // from the incoming bean must be one too.
                bean.setSelectDatas((HashMap<Integer, MtCalendarPriceBean>) selectDatas);
                EventBus.getDefault().post(new EventBusBean("meet_room_select_date", bean));
                finish();
                break;
        }
    }

    @Override
    public MtRmDetailPresenter loadPresenter() {
        return new MtRmDetailPresenter();
    }

    @Override
    public void getMtRmInfo(MeetRoomBean bean) {

    }

    @Override
    public void getUserCannotBuy(List<OrderRoomDate> bean) {
    }

    @Override
    public void getUserCannotBuyNew(List<OrderRoomDate> bean) {
        // Counts matched days. Example: two returned dates, each equal to one calendar day, give
        // 2.
        int position = 0;
        // With either list empty nothing is matched, but the count text and refreshes below still
        // run and show 0.
        if (this.mDatas != null && this.mDatas.size() > 0
                && bean != null && bean.size() > 0) {

            // Each returned date is compared with every day of every month, so the work grows with
            // returned dates × total calendar days.
            for (int i = 0; i < bean.size(); i++) {
                for (int j = 0; j < this.mDatas.size(); j++) {
                    List<MtCalendarPriceBean> beanList = this.mDatas.get(j).getMonths();
                    for (int m = 0; m < beanList.size(); m++) {

                        // Days or returned entries with a null `xdate` are skipped; the rest match
                        // by string equality.
                        if (beanList.get(m).getXdate() != null && bean.get(i).getXdate() != null
                                && beanList.get(m).getXdate().equals(bean.get(i).getXdate())) {
                            position++;

                            // Every matched day gets the returned status, but only statuses 2, 3
                            // and 4 change `dayType`; any other status leaves `dayType` as it was.
                            beanList.get(m).setStatus(bean.get(i).getStatus());

                            // Maps status to `dayType`: 2→1, 3→2, 4→3.
                            switch (bean.get(i).getStatus()) {

                                case 2:
                                    //已预定用已定
                                    beanList.get(m).setDayType(1);
                                    break;
                                case 3:
                                    //不可预约
                                    beanList.get(m).setDayType(2);
                                    break;
                                case 4:
                                    //已过期
                                    beanList.get(m).setDayType(3);
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // Every matched day counts, whatever its status; a count of 5 reads "该会议室已预订出5天".
        submit.setText("该会议室已预订出" + position + "天");
        // Rebinds the month list so the updated day beans are redrawn.
        adapter.notifyDataSetChanged();
        // no month has been bound yet when the calendar list is empty
        if (mtRoomSelectDateAdapter != null) {
            mtRoomSelectDateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

}
