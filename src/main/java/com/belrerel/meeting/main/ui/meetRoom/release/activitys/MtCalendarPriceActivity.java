/*
 * Lets the user pick days on a multi-month calendar, give them a full and a half price, and send
 * them to be saved and handed back to the caller. launch packs the room id, default prices and any
 * earlier picks into the intent, and initData reads them back and builds the month rows.
 * convertDataToView gives each month its own seven-column grid adapter, but every adapter shares
 * the one selectData map, which is keyed by each day view's tag. The adjust dialog writes the
 * typed prices into the picked beans. Saving goes through the presenter, whose addMtPriceSet
 * callback posts the map on EventBus and closes the screen.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.release.meet.MtCalendarPriceAdapter;
import com.belrerel.meeting.base.BaseRefreshActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.bean.release.meet.MtDateBean;
import com.belrerel.meeting.main.ui.meetRoom.release.IView.MtCalendarPriceView;
import com.belrerel.meeting.main.ui.meetRoom.release.presenter.MtCalendarPricePresenter;
import com.belrerel.meeting.utils.DateUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class MtCalendarPriceActivity
        extends BaseRefreshActivity<MtCalendarPricePresenter, MtDateBean<MtCalendarPriceBean>>
        implements MtCalendarPriceView {

    /**
     * Starts the calendar pricing screen. selectData goes in as a Serializable extra, so days
     * picked earlier open already selected. The extra keys used here must match the ones read in
     * initData.
     */
    public static void launch(Context context, String mtRmId, String halfPrice, String price, HashMap<String, MtCalendarPriceBean> selectData) {
        Intent intent = new Intent(context, MtCalendarPriceActivity.class);
        intent.putExtra("mtRmId", mtRmId);
        intent.putExtra(HALF_PRICE, halfPrice);
        intent.putExtra(PRICE, price);
        intent.putExtra(SELECT_DATAS, selectData);
        context.startActivity(intent);
    }

    /**
     * These are the intent extra keys shared by launch and initData; the room id key is written as
     * a literal in both places instead.
     */
    private static String HALF_PRICE = "halfPrice";
    private static String PRICE = "price";
    private static String SELECT_DATAS = "selectData";
    private String mtRmId;
    private String halfPrice;
    private String price;
    /**
     * Holds the picked days, keyed by the day view's tag. This one instance is handed to every
     * month adapter, so it holds picks across all months. initData replaces it with the map taken
     * from the intent.
     */
    private HashMap<String, MtCalendarPriceBean> selectData = new HashMap<>();

    @Override
    protected void initTopLayout(RelativeLayout topLayout) {
        // Reuses the schedule screen's top layout but hides its submit view, because saving here
        // goes through the title bar's right text.
        topLayout.setVisibility(View.VISIBLE);
        View view = View.inflate(this, R.layout.ac_mt_schedule_top, null);
        view.findViewById(R.id.submit).setVisibility(View.GONE);
        topLayout.addView(view);
    }

    /**
     * These three bottom-bar views are updated on every change to the selection.
     */
    private AppCompatTextView dayNumber;
    private AppCompatTextView adjustPeriod;
    private AppCompatTextView adjustCancel;

    @Override
    protected void initBottomLayout(RelativeLayout bottomLayout) {
        bottomLayout.setVisibility(View.VISIBLE);
        View view = View.inflate(this, R.layout.ac_mt_schedule_bottom, null);
        dayNumber = view.findViewById(R.id.dayNumber);
        adjustPeriod = view.findViewById(R.id.adjustPeriod);
        adjustCancel = view.findViewById(R.id.adjustCancel);

        adjustPeriod.setOnClickListener(this);
        adjustCancel.setOnClickListener(this);

        // Relabels the bottom button, which the schedule screen uses to open a status list, so
        // that here it opens the price dialog.
        adjustPeriod.setText("调整价格");
        bottomLayout.addView(view);
    }

    @Override
    protected void initData() {
        setTitle("日历调价");
        setRightText("保存");
        getRefreshLayout().setBackgroundColor(getResources().getColor(android.R.color.white));
        Intent intent = getIntent();
        if (intent != null) {
            mtRmId = intent.getStringExtra("mtRmId");
            halfPrice = intent.getStringExtra(HALF_PRICE);
            price = intent.getStringExtra(PRICE);
            // Swaps in the caller's map for the empty one made when the field was set up, so the
            // grids built later in convertDataToView show and toggle the earlier picks.
            selectData = (HashMap<String, MtCalendarPriceBean>) getIntent().getSerializableExtra(SELECT_DATAS);
        }
        // Builds all month rows locally from the passed room id and prices; this screen asks the
        // presenter for no data, so these rows are the whole calendar.
        mDatas = DateUtils.getCalendarPrice(3, mtRmId, halfPrice, price);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void convertDataToView(final BaseViewHolder helper, final MtDateBean item) {
        helper.setText(R.id.month, item.getDate());
        RecyclerView dateRV = helper.getView(R.id.dateRV);
        final MtCalendarPriceAdapter adapter = new MtCalendarPriceAdapter();
        // There are seven columns. The span lookup widens the first cell to
        // item.getOccupyColumns() columns, so with a value of 3 the second cell starts in the
        // fourth column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0)
                    return item.getOccupyColumns();
                else
                    return 1;
            }
        });
        dateRV.setLayoutManager(layoutManager);
        // Nested scrolling is off so the inner grid does not scroll by itself inside the outer
        // month list.
        dateRV.setNestedScrollingEnabled(false);
        dateRV.setAdapter(adapter);
        // Passing selectData lets the adapter mark days already picked. Each bind makes a new
        // adapter, so the pick state lives in the map, not in any adapter.
        adapter.setDatas(item.getMonths(), selectData);
        adapter.setItemClick(new MtCalendarPriceAdapter.ItemClick() {
            @Override
            public void select(View view, MtCalendarPriceBean date) {
                isClick = true;
                // The day view's tag is the map key, and a key already present is removed, so
                // repeated clicks toggle a day. A new pick records its month row from
                // getAdapterPosition; that row later finds the month in mDatas.
                String key = ((String) view.getTag());
                MtCalendarPriceBean bean = selectData.get(key);
                if (bean == null) {
                    date.setPosition(helper.getAdapterPosition());
                    selectData.put(key, date);
                } else selectData.remove(key);

                // An empty map greys the adjust button, hides the clear button and shows the
                // prompt hint. Otherwise the count is shown, so three picks show 已选择3天.
                if (selectData.size() == 0) {
                    adjustCancel.setVisibility(View.GONE);
                    adjustPeriod.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
                    dayNumber.setText("");
                    dayNumber.setHint("请在日历上选择日期");
                } else {
                    adjustCancel.setVisibility(View.VISIBLE);
                    adjustPeriod.setBackgroundColor(getResources().getColor(R.color.color_FC6D6D));
                    dayNumber.setText(String.format("已选择%s天", selectData.size()));
                }
            }

            @Override
            public void unSelect(View view) {
                isClick = true;
            }
        });
    }

    @Override
    public int getItemLayout() {
        return R.layout.ac_mt_calendar_price;
    }

    @Override
    public MtCalendarPricePresenter loadPresenter() {
        return new MtCalendarPricePresenter();
    }

    private MulDialog cmDialog;
    /**
     * Set by any pick, clear or adjust tap and never reset; leftImageClick reads it to ask before
     * leaving.
     */
    private boolean isClick = false;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.adjustCancel:
                isClick = true;
                // Clearing the map unpicks days in every month at once, because all grid adapters
                // read this same map. The adapter refreshed here is not the per-month local
                // adapter from convertDataToView.
                selectData.clear();
                adjustCancel.setVisibility(View.GONE);
                adjustPeriod.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
                dayNumber.setText("");
                dayNumber.setHint("请在日历上选择日期");
                adapter.notifyDataSetChanged();
                break;
            case R.id.adjustPeriod:
                isClick = true;
                // Builds a custom dialog shown at the bottom, from a layout holding full and half
                // price fields; its views are wired up in configCustView below.
                cmDialog = new DialogDefBuilder()
                        .with(this)
                        .setDialogEnum(-1)//Dialog类型
                        .setDialogGrivate(DialogEnum.bottom.getCode())//Dialog显示位置
                        .setLayoutId(R.layout.ac_mt_dialog_calendar_price)
                        .create();

                cmDialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        AppCompatTextView cancelView = view.findViewById(R.id.cancel);
                        AppCompatTextView confirmView = view.findViewById(R.id.confirm);
                        final AppCompatEditText et_price = view.findViewById(R.id.et_price);//全价
                        final AppCompatEditText et_half = view.findViewById(R.id.et_half);//半价
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cmDialog.dismiss();
                            }
                        });
                        confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String fullPriceText = et_price.getText().toString();
                                String halfPriceText = et_half.getText().toString();
                                // Both fields must be non-empty, and a missing one shows a toast
                                // and keeps the dialog open. The text is stored as typed, with no
                                // numeric check.
                                if (TextUtils.isEmpty(fullPriceText)) {
                                    ToastUtils.showShort("请填写全价");
                                    return;
                                }
                                if (TextUtils.isEmpty(halfPriceText)) {
                                    ToastUtils.showShort("请填写半价");
                                    return;
                                }
                                // Each picked bean gets both prices and is written back into its
                                // month row at index day - 1. For example, day 15 of the month in
                                // row 2 goes to index 14 of mDatas.get(2).getMonths().
                                Set<String> strings = selectData.keySet();
                                Iterator<String> iterator = strings.iterator();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    MtCalendarPriceBean calendarPriceBean = selectData.get(key);
                                    int position = calendarPriceBean.getPosition();
                                    calendarPriceBean.setPrice(fullPriceText);
                                    calendarPriceBean.setHalfPrice(halfPriceText);
                                    mDatas.get(position).getMonths().set(calendarPriceBean.getDay() - 1, calendarPriceBean);
                                    adapter.notifyDataSetChanged();
                                    cmDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Sends a copy of the picked beans as a list. The presenter answers through addMtPriceSet,
        // which posts the map and finishes.
        mPresenter.addMtPriceSet(new ArrayList(selectData.values()));
    }

    @Override
    public void leftImageClick() {
        // If there were edits, a dialog asks before leaving: its first button finishes without
        // saving, and its second runs the same save path as the title bar. Without edits, the
        // default back handling runs.
        if (isClick) {
            new DialogDefBuilder().with(this)
                    .setCenterMargin(50, 50)
                    .setContent(String.format("是否放弃本次编辑？")
                            , 13, R.color.color_030303)
                    .setCancel("放弃", 17, R.color.color_007AFF)
                    .setConfirm("保存", 17, R.color.color_007AFF)
                    .setmContentTopPadd(29).setmContentBottomPadd(29).setmContentLeftPadd(29).setmContentRightPadd(29)
                    .setSubmitBold(true).setCanAndConBold(true)
                    .setClick(new IDialogDefCancelClick() {
                        @Override
                        public void cancelClick(View v) {
                            finish();
                        }

                        @Override
                        public void confirmClick(View v) {
                            rightTextClick();
                        }
                    }).create();
        } else
            super.leftImageClick();
    }

    @Override
    public void addMtPriceSet(List<String> set) {
        // Posts the whole picked map, not the list the presenter passes in, under the tag
        // meet_calendar_price, then closes the screen.
        EventBus.getDefault().post(new EventBusBean("meet_calendar_price", selectData));
        finish();
    }
}
