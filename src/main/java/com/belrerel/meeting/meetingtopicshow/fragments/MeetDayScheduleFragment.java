/*
 * Shows one meeting's day schedule as an outer list of DayScheduleBean rows, each holding a nested
 * list of DaySchduleTimeBean time slots. The data, the meeting id, a type code and flags come from
 * the fragment arguments. Together they decide whether the edit bar and its icon show, and which
 * texts the empty page uses. The edit bar, or the empty page's button, opens DayScheduleActivity
 * for a result, and that result refills the same list in place. The expand toggle switches the
 * list height between a fixed 250 dp and its measured full height, and reports each change through
 * ICallBack. That callback is the parent fragment or the host activity, depending on which
 * activity hosts the fragment.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.DaySchduleTimeBean;
import com.belrerel.meeting.bean.DayScheduleBean;
import com.belrerel.meeting.meetingtopicshow.DayScheduleActivity;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;
import com.belrerel.meeting.utils.CustomGridLayoutManager;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetDayScheduleFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Outer adapter with one row per DayScheduleBean. It is built over the same list instance that
     * onActivityResult later refills.
     */
    BaseQuickAdapter<DayScheduleBean, BaseViewHolder> adapter;
    /**
     * Reassigned each time an outer row binds, so it holds only the child adapter of the row bound
     * most recently.
     */
    BaseQuickAdapter<DaySchduleTimeBean, BaseViewHolder> adapters;

    @BindView(R.id.isExpand)
    TextView expand;
    @BindView(R.id.lll)
    LinearLayout lll;
    @BindView(R.id.ll_edit)
    LinearLayout linearLayout;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Replaced in initView by the arguments' "data" list.
     */
    List<DayScheduleBean> list = new ArrayList<>();
    String id;
    /**
     * Mode code 1 to 4 from the arguments. It picks the empty-page texts, and for 3 and 4 it
     * forces edit rights off.
     */
    int type;
    /**
     * Taken from the argument "ok" and decides whether the edit bar is shown.
     */
    boolean isHaveRight;
    boolean isFullscreen;
    /**
     * Passed on to DayScheduleActivity as "begin" when the edit bar is used.
     */
    String beginTime;
    /**
     * Height in dp measured on the last expand.
     */
    int hei;
    //是否展开
    boolean isExpand = false;

    /**
     * Set in onAttach. It receives true after an expand and false after a collapse.
     */
    ICallBack callBackValue;
    /**
     * Reassigned to the details list of whichever outer row bound last.
     */
    List<DaySchduleTimeBean> daySchduleTimeBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_meet_day_schedule;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getArguments must not be null. The caller supplies data, id, type, ok, full and time,
        // and only ok and full have defaults.
        Bundle mBundle = this.getArguments();
        list = (List<DayScheduleBean>) mBundle.getSerializable("data");
        id = mBundle.getString("id");
        type = mBundle.getInt("type");
        isHaveRight = mBundle.getBoolean("ok", false);
        isFullscreen = mBundle.getBoolean("full", false);
        beginTime = mBundle.getString("time");

        //类型3、4不显示编辑按钮
        if (type == 3 || type == 4) {
            isHaveRight = false;
        }
        //数据为空
        if (list == null || list.size() == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            if (isHaveRight) {
                linearLayout.setVisibility(View.VISIBLE);
                iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg);
            } else {
                linearLayout.setVisibility(View.GONE);
                iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg_small);
            }
        }
        //全屏
        if (isFullscreen) {
            // In fullscreen without rights, the icon itself is hidden as well as the bar.
            if (!isHaveRight) {
                iv.setVisibility(View.GONE);
            }
        }
        // Request code 1. Whatever comes back is handled in onActivityResult, which reloads the
        // list.
        linearLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DayScheduleActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("data", (Serializable) list);
            intent.putExtra("begin", beginTime);
            startActivityForResult(intent, 1);
        });
        adapter = new BaseQuickAdapter<DayScheduleBean, BaseViewHolder>(R.layout.item_show_day_schedule_parent, list) {
            @Override
            protected void convert(BaseViewHolder helper, DayScheduleBean item) {
                if (!TextUtils.isEmpty(item.getTheme()))
                    helper.setText(R.id.topic, item.getTheme());
                if (!TextUtils.isEmpty(item.getRoomName())) {
                    helper.getView(R.id.ll_room).setVisibility(View.VISIBLE);
                    helper.setText(R.id.room, item.getRoomName());
                } else
                    helper.getView(R.id.ll_room).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getXdate())) {
                    helper.setText(R.id.tv_choose_date, item.getXdate());
                }
                // Types 1 and 2 get fixed labels and type 3 shows the item's own type name. Type 0
                // or any other value leaves the label untouched.
                if (item.getType() != 0) {
                    switch (item.getType()) {
                        case 1:
                            helper.setText(R.id.tv_choose_type, "主会场");
                            break;
                        case 2:
                            helper.setText(R.id.tv_choose_type, "分会场");
                            break;
                        case 3:
                            helper.setText(R.id.tv_choose_type, item.getTypeName());
                            break;
                    }
                }
                // Each outer row binds its own details list to a new child adapter on its nested
                // RecyclerView.
                daySchduleTimeBeans = item.getDetails();
                RecyclerView recyclerView_child = (RecyclerView) helper.getView(R.id.rv_child);
                recyclerView_child.setNestedScrollingEnabled(false);
                recyclerView_child.setHasFixedSize(false);
                recyclerView_child.setFocusable(false);
                adapters = new BaseQuickAdapter<DaySchduleTimeBean, BaseViewHolder>(R.layout.item_show_day_schedule_child, daySchduleTimeBeans) {

                    @Override
                    protected void convert(BaseViewHolder child_helper, DaySchduleTimeBean item) {
                        SwipeMenuLayout sml = (SwipeMenuLayout) child_helper.getView(R.id.sml);
                        //关闭滑动删除功能
                        sml.setSwipeEnable(false);
                        // Types 2, 3 and 4 map to whole-day, morning and afternoon labels. Any
                        // other value leaves the label untouched.
                        if (item.getType() != 0) {
                            switch (item.getType()) {
                                case 2:
                                    child_helper.setText(R.id.tv_type, "全天");
                                    break;
                                case 3:
                                    child_helper.setText(R.id.tv_type, "上午");
                                    break;
                                case 4:
                                    child_helper.setText(R.id.tv_type, "下午");
                                    break;
                            }
                        }
                        // Only the begin time is checked, and the end time is appended as it is;
                        // 09:00 and 10:30 give "09:00-10:30".
                        if (!TextUtils.isEmpty(item.getBeginTime()))
                            child_helper.setText(R.id.tv_choose_time, item.getBeginTime() + "-" + item.getEndTime());
                        if (!TextUtils.isEmpty(item.getTheme()))
                            child_helper.setText(R.id.et_topic, item.getTheme());
                        if (!TextUtils.isEmpty(item.getSpeaker()))
                            child_helper.setText(R.id.et_name, item.getSpeaker());
                    }
                };
                CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getActivity());
                gridLayoutManager.setScrollEnabled(false);
                // Nested scrolling is off so the child list does not scroll on its own inside the
                // outer list.
                recyclerView_child.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView_child.setAdapter(adapters);
                recyclerView_child.setNestedScrollingEnabled(false);
            }
        };
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Must come after the adapter is created, because setEmptyView hands its view to the
        // adapter.
        setEmptyView();
    }

    /**
     * 设置空白页布局，按type显示不同的提示文字
     */
    public void setEmptyView() {
        //fragment已经被销毁,getActivity()为null
        if (getActivity() == null) {
            return;
        }
        // Inflated without a parent, so full-size layout params are set by hand before the view
        // goes to the adapter.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.cm_meet_detail_frag_empty, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        TextView tv_goto = (TextView) view.findViewById(R.id.textview_edit);
        // Type 1 shows the message, the tip and the fill-in button. Type 2 shows only the message,
        // type 3 shows the message and a tip, and type 4 uses type 1's texts without the button.
        // Any other type keeps the layout's own texts.
        switch (type) {
            case 1:
                tv_goto.setText("填写会议日程");
                tv.setText("暂未填写会议日程");
                tv_tip.setText("会议日程，可方便报名人查看日程安排");
                break;
            case 2:
                tv.setText("发布方很懒，还没有填写会议日程");
                tv_tip.setVisibility(View.GONE);
                tv_goto.setVisibility(View.GONE);
                break;
            case 3:
                tv.setText("未填写会议日程");
                tv_tip.setText("请发布后在会议列表-填写会议日程");
                tv_goto.setVisibility(View.GONE);
                break;
            case 4:
                tv_goto.setVisibility(View.GONE);
                tv.setText("暂未填写会议日程");
                tv_tip.setText("会议日程，可方便报名人查看日程安排");
                break;
        }
        // Same launch as the edit bar, but with an empty begin time.
        tv_goto.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DayScheduleActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("data", (Serializable) list);
            intent.putExtra("begin", "");
            startActivityForResult(intent, 1);
        });
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }

    @OnClick(R.id.isExpand)
    void click(View view) {
        // Toggles on isExpand. Collapsing sets 250 dp, and expanding measures the list with no
        // limit and uses that height. Either way, callBackValue must already be set by onAttach.
        if (view.getId() == R.id.isExpand) {
            //展开的状态，要收起
            if (isExpand) {
                ViewGroup.LayoutParams linearParams = recyclerView.getLayoutParams();
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Collapsed height is a fixed 250 dp. The expanded height hei is the full content
                // height, measured when expanding.
                linearParams.height = dp2px(getActivity(), 250);
                recyclerView.setLayoutParams(linearParams);
                expand.setText("全部展开");
                isExpand = false;
                Drawable right = getResources().getDrawable(R.drawable.icon_zhankai);
                expand.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                callBackValue.SendMessage(false);
            } else {
                ViewGroup.LayoutParams linearParams = recyclerView.getLayoutParams();
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Measuring with 0, 0 means an unspecified size, so the measured height is the
                // full content height.
                recyclerView.measure(0, 0);
                // Converted to dp and back. At density 2.0, 1201 px gives 601 dp, and 601 dp gives
                // 1202 px, so the height can shift by a pixel.
                hei = px2dp(getActivity(), recyclerView.getMeasuredHeight());
                linearParams.height = dp2px(getActivity(), hei);
                recyclerView.setLayoutParams(linearParams);
                expand.setText("收起");
                isExpand = true;
                Drawable right = getResources().getDrawable(R.drawable.icon_shouqi);
                expand.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                callBackValue.SendMessage(true);
            }

        }
    }

    public void refreshData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result reloads the list, whatever the request or result code. Its "data"
        // extra must be a List of DayScheduleBean.
        if (data != null) {
            // Cleared and refilled in place, not replaced, because the adapter still holds this
            // same list instance. If the arguments had no list, the adapter's own list is used.
            if (list == null) {
                list = adapter.getData();
            }
            list.clear();
            list.addAll((List<DayScheduleBean>) data.getSerializableExtra("data"));
            adapter.notifyDataSetChanged();
            //数据为空
            if (list == null || list.size() == 0) {
                linearLayout.setVisibility(View.GONE);
            } else {
                // Repeats initView's rule for the edit bar so it matches the new contents.
                if (isHaveRight) {
                    linearLayout.setVisibility(View.VISIBLE);
                    iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg_small);
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Under MeetingHomeActivity the parent fragment must implement ICallBack; anywhere else
        // the activity must. If not, the cast throws ClassCastException.
        if (getActivity() instanceof MeetingHomeActivity) {
            callBackValue = (ICallBack) getParentFragment();
        } else {
            callBackValue = (ICallBack) getActivity();
        }

    }

    /*
            1. dp和像素转换(dp->像素):
                   1) 原则:   根据实际不同机型的比例(density)关系，进行转换.
                   2) 目的:   适配不同机型
                   3)公式:
                        dp = 像素 / 比例(density)      density =  dpi / 160
                        像素 = dp * 比例(density)
                    4)演变公式(代码中会用到):
                        像素 = dp * dpi / 160;
         */
    public int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Rounds the same way; 250 dp at density 3.0 gives 750 px.
     */
    public int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 自定义回调函数
     */
    public interface ICallBack {
        /**
         * Called with true after the list expands and false after it collapses.
         */
        void SendMessage(boolean expand);
    }

    /**
     * Forces the collapsed state whatever isExpand is, and still notifies the callback.
     */
    public void pullData() {
        ViewGroup.LayoutParams linearParams = recyclerView.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linearParams.height = dp2px(getActivity(), 250);
        recyclerView.setLayoutParams(linearParams);
        expand.setText("全部展开");
        isExpand = false;
        Drawable right = getResources().getDrawable(R.drawable.icon_zhankai);
        expand.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        callBackValue.SendMessage(false);
    }
}
