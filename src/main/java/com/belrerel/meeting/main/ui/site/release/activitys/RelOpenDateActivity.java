/*
 * Lets the user pick a venue's daily opening range from a 26-row hour list with two section
 * headers. The row positions of the chosen start and end are kept in markStart and markEnd. They
 * are preset from the launch extras when those form a valid range, updated on each tap, and passed
 * to the adapter with the rows after every change. Confirming converts the positions back to hours
 * and posts the event before closing. Confirming is refused while either mark is unset.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.release.RelOpenDateAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks a venue's daily opening hours: the first tap marks the opening hour, the second the
 * closing hour. The choice goes out as the "release_open_date" event with "date", "markStart" and
 * "markEnd" (hours as "HH").
 */
public class RelOpenDateActivity extends BaseActivity {
    private static final String OPEN = "open";
    private static final String CLOSE = "close";
    @BindView(R.id.openDateRV)
    RecyclerView openDateRV;
    /**
     * Fixed row labels, built once in createView.
     */
    private final List<String> datas = new ArrayList<>();
    private RelOpenDateAdapter mAdapter;
    /**
     * These are row positions, not hours, and -1 means not chosen.
     */
    private int markStart = -1;
    private int markEnd = -1;

    public static void launch(Context context, String openTime, String closeTime) {
        Intent intent = new Intent(context, RelOpenDateActivity.class);
        intent.putExtra(OPEN, openTime);
        intent.putExtra(CLOSE, closeTime);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_rel_open_date;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Rows: "上午" then 0:00-11:00, "下午" then 12:00-23:00; the adapter shows every 13th row as a header.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("开放时间");
        setRightText("确定");
        for (int hour = 0; hour < 24; hour++) {
            if (hour % 12 == 0) datas.add(hour == 0 ? "上午" : "下午");
            datas.add(hour + ":00");
        }
        // Open and close arrive as text such as "9:00", and anything that cannot be parsed becomes
        // -1.
        int open = hourOf(getIntent().getStringExtra(OPEN));
        int close = hourOf(getIntent().getStringExtra(CLOSE));
        // A range is preset only if both hours parsed and close is after open. For example, "9:00"
        // and "18:00" mark rows 10 and 20.
        if (open >= 0 && close > open) {
            markStart = positionOf(open);
            markEnd = positionOf(close);
        }
        mAdapter = new RelOpenDateAdapter();
        openDateRV.setLayoutManager(new LinearLayoutManager(this));
        openDateRV.setAdapter(mAdapter);
        mAdapter.setItemClick(position -> {
            // A tap starts a new range when none is started, when a range is already complete, or
            // when the tap is on or above the start row; otherwise it closes the range. With start
            // 10, a tap on row 20 sets the end, and a further tap on row 5 restarts the range with
            // start 5.
            if (markStart == -1 || markEnd != -1 || position <= markStart) {
                markStart = position;
                markEnd = -1;
            } else {
                markEnd = position;
            }
            mAdapter.setDatas(datas, markStart, markEnd);
        });
        mAdapter.setDatas(datas, markStart, markEnd);
    }

    private static int hourOf(String time) {
        try {
            // Takes the text before the first colon. A null string, a missing colon or a
            // non-number each throws a RuntimeException subclass and yields -1.
            return Integer.parseInt(time.substring(0, time.indexOf(':')).trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static int positionOf(int hour) {
        // One header row comes before hours 0-11 and two come before hours 12-23, so hour 9 is row
        // 10 and hour 12 is row 14.
        return hour < 12 ? hour + 1 : hour + 2;
    }

    private static int hourAt(int position) {
        // Inverse of positionOf for hour rows: row 10 gives 9, and row 20 gives 18.
        return position < 13 ? position - 1 : position - 2;
    }

    @Override
    public void rightTextClick() {
        if (markStart == -1 || markEnd == -1) {
            ToastUtils.showToast(this, "请选择开始和结束时间");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // With rows 10 and 20, date is "9:00-18:00", markStart is "09" and markEnd is "18".
        params.put("date", hourAt(markStart) + ":00-" + hourAt(markEnd) + ":00");
        params.put("markStart", String.format("%02d", hourAt(markStart)));
        params.put("markEnd", String.format("%02d", hourAt(markEnd)));
        // Posted before finish, so subscribers get the event as this screen closes.
        EventBus.getDefault().post(new EventBusBean("release_open_date", params));
        finish();
    }
}
