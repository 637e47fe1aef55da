/*
 * Shows a meeting room's month-by-month price calendar with a date selection that was made
 * elsewhere, and hands that selection back on confirm. `launch` packs the prices and a
 * `MtRoomSelectDateBean` into the Intent. `initData` unpacks them into fields and builds `mDatas`,
 * one element per month. `convertDataToView` gives each month its own 7-column grid, fed the same
 * `markStart`, `markEnd` and `selectDatas`. A click on `adjustPeriod` repacks those fields into a
 * new bean, posts it on the default EventBus and closes the screen.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.meetRoom.MtRoomSelectDateAdapter;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.BaseRefreshActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.place.MtRoomSelectDateBean;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.bean.release.meet.MtDateBean;
import com.belrerel.meeting.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：预览
 */

public class MtRmPreviewDateActivity extends BaseRefreshActivity<BasePresenter, MtDateBean<MtCalendarPriceBean>> {

    /**
     * Intent extra keys; `launch` writes and `initData` reads them by these exact strings, so a
     * changed key on one side makes the other side read null.
     */
    private static String HALF_PRICE = "halfPrice";

    private static String PRICE = "price";

    private static String MT_RM_ID = "mtRmId";

    private static String SELECT_DATE_BEAN = "mtRoomSelectDateBean";


    private String halfPrice;
    private String price;
    private String mtRmId;

    /**
     * Chosen days keyed by Integer; the same map is passed to every month's adapter and posted
     * back on confirm.
     */
    private Map<Integer, MtCalendarPriceBean> selectDatas = new HashMap<>();
    /**
     * -1 marks "no start/end set" and stays so when the Intent has no bean.
     */
    private int markStart = -1;
    private int markEnd = -1;

    public static void launch(Context context, String halfPrice, String price, MtRoomSelectDateBean bean) {

        Intent intent = new Intent(context, MtRmPreviewDateActivity.class);
        intent.putExtra(HALF_PRICE, halfPrice);
        intent.putExtra(PRICE, price);
        intent.putExtra(SELECT_DATE_BEAN, bean);
        context.startActivity(intent);
    }

    @Override
    protected void initTopLayout(RelativeLayout topLayout) {
        topLayout.setVisibility(View.VISIBLE);
        View top_layout = View.inflate(this, R.layout.ac_mt_schedule_top, null);
        // The top bar's submit button has no role on this screen, so it is hidden.
        top_layout.findViewById(R.id.submit).setVisibility(View.GONE);
        topLayout.addView(top_layout);
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {

        setTitle("选择时段");
        getRefreshLayout().setBackgroundColor(getResources().getColor(android.R.color.white));

        Intent intent = getIntent();
        if (intent != null) {
            halfPrice = intent.getStringExtra(HALF_PRICE);
            price = intent.getStringExtra(PRICE);
            mtRmId = intent.getStringExtra(MT_RM_ID);

            MtRoomSelectDateBean bean = intent.getParcelableExtra(SELECT_DATE_BEAN);
            if (bean != null) {
                // The passed map replaces the field outright rather than being merged into it.
                selectDatas = bean.getSelectDatas();
                markStart = bean.getMarkStart();
                markEnd = bean.getMarkEnd();
            }
        }

        // `mDatas` is the list the base class renders; each element reaches `convertDataToView` as
        // one month.
        mDatas = DateUtils.getCalendarPrice(3, mtRmId, halfPrice, price);
    }

    @Override
    public int getItemLayout() {
        return R.layout.ac_mt_calendar_price;
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, MtDateBean item) {
        helper.setText(R.id.month, item.getDate());

        RecyclerView dateRV = helper.getView(R.id.dateRV);
        MtRoomSelectDateAdapter mtRoomSelectDateAdapter = new MtRoomSelectDateAdapter();
        // Seven columns per row; the first cell spans `getOccupyColumns()` columns, so a value of
        // 3 fills columns 1–3 and puts the next cell in column 4.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (position == 0) {
                    return item.getOccupyColumns();
                }
                return 1;
            }
        });
        dateRV.setLayoutManager(layoutManager);
        // Lets the inner grid move with the outer month list instead of scrolling by itself.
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
                bean.setMarkStart(markStart);
                bean.setMarkEnd(markEnd);
                bean.setSelectDatas(selectDatas);
                // Receivers pick this event out by the "meet_room_select_date" tag, so the string
                // must match on both sides.
                EventBus.getDefault().post(new EventBusBean("meet_room_select_date", bean));
                finish();
                break;
        }
    }
}
