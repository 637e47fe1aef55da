/*
 * Lets the user mark days on a multi-month calendar as bookable, booked or resting, and saves
 * those marks. initData builds local month rows and asks the presenter for the room's stored
 * schedule, which getMtSchedule merges into those rows by matching date strings. Every month's
 * grid adapter shares one selectData map of picked days. The status list dialog writes a status
 * code onto each picked bean and puts it back into its month row. Saving sends the picked beans
 * through the presenter, whose addMtSchedule callback posts the map on EventBus and finishes.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.release.meet.MtScheduleAdapter;
import com.belrerel.meeting.base.BaseRefreshActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.release.meet.MtDateBean;
import com.belrerel.meeting.bean.release.meet.MtScheduleDayBean;
import com.belrerel.meeting.main.ui.meetRoom.release.IView.MtScheduleView;
import com.belrerel.meeting.main.ui.meetRoom.release.presenter.MtSchedulePresenter;
import com.belrerel.meeting.utils.DateUtils;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class MtScheduleActivity extends BaseRefreshActivity<MtSchedulePresenter, MtDateBean<MtScheduleDayBean>>
        implements MtScheduleView {

    /**
     * Intent key for the room id, written by both launch overloads and read back in initData.
     */
    public static final String MT_RM_ID = "mtRmId";

    public static void launch(Context context, String mt_rm_id) {
        Intent intent = new Intent(context, MtScheduleActivity.class);
        intent.putExtra(MT_RM_ID, mt_rm_id);
        context.startActivity(intent);
    }
    /**
     * Overload that also attaches a map of picked days under the key data.
     */
    public static void launch(Context context, String mt_rm_id, HashMap<String, MtScheduleDayBean> selectData){
        Intent intent = new Intent(context, MtScheduleActivity.class);
        intent.putExtra(MT_RM_ID, mt_rm_id);
        intent.putExtra("data",selectData);
        context.startActivity(intent);
    }

    private String mtRmId;

    @Override
    protected void initTopLayout(RelativeLayout topLayout) {
        topLayout.setVisibility(View.VISIBLE);
        // The shared top layout is added as it is, with its submit view left showing, unlike on
        // the pricing screen.
        topLayout.addView(View.inflate(this, R.layout.ac_mt_schedule_top, null));
    }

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
        RelativeLayout adjustPeriodLayout = view.findViewById(R.id.adjustPeriodLayout);
        adjustPeriod.setOnClickListener(this);
        adjustCancel.setOnClickListener(this);
        // The layout around the adjust button also routes taps to onClick. onClick only has cases
        // for the adjustCancel and adjustPeriod ids, so a tap on the layout itself reaches only
        // super.onClick.
        adjustPeriodLayout.setOnClickListener(this);

        bottomLayout.addView(view);
    }

    @Override
    protected void initData() {
        setTitle("档期设置");
        setRightText("保存");
        mtRmId = getIntent().getStringExtra(MT_RM_ID);
        // The local month rows are built before the presenter request, so getMtSchedule has rows
        // to merge into when the answer comes.
        mDatas = DateUtils.getSchedule(3, mtRmId);
        mPresenter.getMtSchedule(mtRmId);
        getRefreshLayout().setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Holds the picked days, keyed by the day view's tag. Every month adapter gets this same
     * instance, so picks span all months, and the save and the EventBus post send its contents.
     */
    private HashMap<String, MtScheduleDayBean> selectData = new HashMap<>();

    @Override
    public void convertDataToView(final BaseViewHolder helper, final MtDateBean item) {
        helper.setText(R.id.month, item.getDate());
        RecyclerView dateRV = helper.getView(R.id.dateRV);
        final MtScheduleAdapter adapter = new MtScheduleAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        // Each month gets seven columns, and the first cell spans item.getOccupyColumns() of them;
        // with 2, the second cell begins in the third column.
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
        dateRV.setNestedScrollingEnabled(false);
        dateRV.setAdapter(adapter);
        adapter.setDatas(item.getMonths(),selectData);
        adapter.setItemClick(new MtScheduleAdapter.ItemClick() {
            @Override
            public void select(View view, MtScheduleDayBean date) {
                isClick = true;
                // The view tag is the key, and an existing key is removed, so clicks toggle. A new
                // pick stores its month row index, which later finds the bean's month in mDatas.
                String key = ((String) view.getTag());
                MtScheduleDayBean bean = selectData.get(key);
                if (bean == null) {
                    date.setPosition(helper.getAdapterPosition());
                    selectData.put(key, date);
                } else selectData.remove(key);

                // With nothing picked, the adjust button is also made unclickable, so the status
                // dialog cannot open on an empty selection. One or more picks make it clickable
                // again and show the count.
                if (selectData.size()==0){
                    adjustCancel.setVisibility(View.GONE);
                    adjustPeriod.setClickable(false);
                    adjustPeriod.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
                    dayNumber.setText("");
                    dayNumber.setHint("请在日历上选择日期");
                }else {
                    adjustCancel.setVisibility(View.VISIBLE);
                    adjustPeriod.setClickable(true);
                    adjustPeriod.setBackgroundColor(getResources().getColor(R.color.color_FC6D6D));
                    dayNumber.setText(String.format("已选择%s天",selectData.size()));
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
        return R.layout.ac_mt_schedule;
    }

    @Override
    public MtSchedulePresenter loadPresenter() {
        return new MtSchedulePresenter();
    }

    private boolean isClick = false;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.adjustCancel:
                isClick = true;
                // Clearing the shared map unpicks days in all months at once. The adjust button
                // becomes unclickable again, as in the empty-selection branch above.
                selectData.clear();
                adjustCancel.setVisibility(View.GONE);
                adjustPeriod.setClickable(false);
                adjustPeriod.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
                dayNumber.setText("");
                dayNumber.setHint("请在日历上选择日期");
                adapter.notifyDataSetChanged();
                break;
            case R.id.adjustPeriod:
                isClick = true;
                // Opens a list dialog at the bottom with three entries in the order 可预订, 已预订, 休息.
                // The index of the tapped entry arrives in btnClick as position.
                new DialogListBuilder().with(MtScheduleActivity.this)
                        .setDialogEnum(DialogEnum.list.getCode())
                        .setDialogGrivate(DialogEnum.bottom.getCode())
                        .setCancelBg(R.drawable.white)
                        .setCancelPadd(10, 0).setCancel("取消", true).setCancelColor(R.color.color_A0A0A0)
                        .setTopViewGroupBg(R.drawable.white)
                        .addData(new DialogListBean().setTop("可预订", false).setTopColor(R.color.color_323232))
                        .addData(new DialogListBean().setTop("已预订", false).setTopColor(R.color.color_323232))
                        .addData(new DialogListBean().setTop("休息", false).setTopColor(R.color.color_323232))
                        .setClick(new IDialogListCancelClick() {
                            @Override
                            public void btnClick(View view, int position) {
                                Set<String> strings = selectData.keySet();
                                Iterator<String> iterator = strings.iterator();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    MtScheduleDayBean mtScheduleDayBean = selectData.get(key);
                                    int adapterPosition = mtScheduleDayBean.getPosition();
                                    // Maps list position to a stored status: 0 gives 0, 1 gives 2,
                                    // and 2 gives 1, so list order and status codes differ. Any
                                    // other position leaves the status unchanged.
                                    switch (position){
                                        case 0:
                                            mtScheduleDayBean.setStatus(0);
                                            break;
                                        case 1:
                                            mtScheduleDayBean.setStatus(2);
                                            break;
                                        case 2:
                                            mtScheduleDayBean.setStatus(1);
                                            break;
                                    }
                                    // Writes the bean back into its month row at index day - 1;
                                    // for example, day 9 in row 1 lands at index 8 of
                                    // mDatas.get(1).getMonths().
                                    mDatas.get(adapterPosition).getMonths().set(mtScheduleDayBean.getDay() - 1, mtScheduleDayBean);
                                    adapter.notifyDataSetChanged();

                                    // The bar takes its empty look after the update. selectData
                                    // still holds the updated beans, though, so saving sends their
                                    // new statuses.
                                    adjustCancel.setVisibility(View.GONE);
                                    adjustPeriod.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
                                    dayNumber.setText("");
                                    dayNumber.setHint("请在日历上选择日期");
                                }
                            }

                            @Override
                            public void cancelClick(View v) {

                            }
                        }).create();
                break;
        }
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Copies the picked beans into a list for the presenter, which answers through
        // addMtSchedule.
        if (selectData.values()!=null) {
            mPresenter.addMtSchedule(new ArrayList(selectData.values()));
        }
    }

    @Override
    public void leftImageClick() {
        // If there were edits, the first dialog button leaves without saving and the second runs
        // the save path; otherwise the default back handling runs.
        if (isClick){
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
        }else super.leftImageClick();
    }

    @Override
    public void addMtSchedule(List<String> data) {
        // Posts the whole picked map under the tag meet_schedule_set, then closes the screen.
        EventBus.getDefault().post(new EventBusBean("meet_schedule_set",selectData));
        finish();
    }

    @Override
    public void getMtSchedule(List<MtScheduleDayBean> data) {

        // A null or empty answer skips the merge, but the day parsing, the bar update and the
        // refresh below still run.
        if (data == null || data.size() == 0) {

        } else {
            if (mDatas != null && mDatas.size() > 0) {
                if (data != null && data.size() > 0) {
                    // For each returned day, every local day in every month with an equal non-null
                    // date string takes the returned status and isHand. For example, 10 returned
                    // days checked against 3 months of about 30 days each make about 900
                    // comparisons.
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < mDatas.size(); j++) {
                            List<MtScheduleDayBean> months = mDatas.get(j).getMonths();
                            for (int k = 0; k < months.size(); k++) {
                                if (months.get(k).getXdate()!=null&&data.get(i).getXdate()!=null) {
                                    if (months.get(k).getXdate().equals(data.get(i).getXdate())) {
                                        months.get(k).setStatus(data.get(i).getStatus());
                                        months.get(k).setIsHand(data.get(i).getIsHand());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Sets each returned bean's day from the third dash-separated part of its date, so a date
        // ending in -07 gives 7. Beans with an empty date, or with isHand equal to 2, are skipped.
        // The date needs at least three parts, with a number as the third, or split and parseInt
        // throw.
        if (data != null) {
            for (MtScheduleDayBean scheduleDayBean:data){
                if (!TextUtils.isEmpty(scheduleDayBean.getXdate())&&scheduleDayBean.getIsHand()!=2){
                    String[] split = scheduleDayBean.getXdate().split("-");
                    scheduleDayBean.setDay(Integer.parseInt(split[2]));
                }
            }
        }

        // Makes the bottom bar match the current selection: an empty map gives the greyed,
        // unclickable button and the hint, and otherwise the picked-day count is shown.
        if (selectData.size()==0){
            adjustCancel.setVisibility(View.GONE);
            adjustPeriod.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
            adjustPeriod.setClickable(false);
            dayNumber.setText("");
            dayNumber.setHint("请在日历上选择日期");
        }else {
            adjustCancel.setVisibility(View.VISIBLE);
            adjustPeriod.setClickable(true);
            adjustPeriod.setBackgroundColor(getResources().getColor(R.color.color_FC6D6D));
            dayNumber.setText(String.format("已选择%s天",selectData.size()));
        }
        // Refreshes the list so the merged statuses from the presenter's answer are drawn.
        adapter.notifyDataSetChanged();
    }
}
