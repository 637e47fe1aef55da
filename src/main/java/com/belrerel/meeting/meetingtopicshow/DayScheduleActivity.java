/*
 * Lets the user build a meeting's schedule as a list of days and hands it back to the caller; each
 * day holds a "details" array of time slots. createView turns the incoming bean list into Gson
 * JsonObjects in days, and the adapter shows those objects directly. click appends a slot to the
 * day with the typed date and creates that day if it is new. rightTextClick stamps every day with
 * the meeting id, converts the JSON back into DayScheduleBean objects and posts them. days is the
 * one list shared by the adapter, the delete buttons and the save step, so every change to it is
 * followed by notifyDataSetChanged.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.DayScheduleBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits a meeting's day-by-day schedule ("id" meeting, "data" the current List of DayScheduleBean,
 * optional "begin" first day). Days are kept in their JSON form while editing; "保存" stores them
 * (meetingdetails/saveMeetingSchedule) and returns the list under "data".
 */
public class DayScheduleActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.et_begin)
    EditText etBegin;
    @BindView(R.id.et_end)
    EditText etEnd;
    @BindView(R.id.et_theme)
    EditText etTheme;
    @BindView(R.id.et_speaker)
    EditText etSpeaker;

    /**
     * One Gson instance works both ways: bean list to JSON tree on entry, and JSON array back to
     * bean list on save.
     */
    private final Gson gson = new Gson();
    /**
     * The adapter is built on this same list, so changes made here appear after
     * notifyDataSetChanged without giving the adapter a new list.
     */
    private final List<JsonObject> days = new ArrayList<>();
    private BaseQuickAdapter<JsonObject, BaseViewHolder> adapter;
    /**
     * Meeting id from the "id" extra, written into each day as "mdId" on save; it is null when the
     * extra is missing.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.ac_day_schedule;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议日程");
        setRightText("保存");
        id = getIntent().getStringExtra("id");
        Serializable data = getIntent().getSerializableExtra("data");
        if (data != null) {
            // toJsonTree must produce an array, so "data" has to be a list or array; any other
            // Serializable makes getAsJsonArray throw.
            for (JsonElement day : gson.toJsonTree(data).getAsJsonArray()) {
                days.add(day.getAsJsonObject());
            }
        }
        String begin = getIntent().getStringExtra("begin");
        if (!TextUtils.isEmpty(begin)) {
            // Only the first 10 characters are kept, so a value shaped "yyyy-MM-dd HH:mm" shows as
            // "yyyy-MM-dd", the form click accepts.
            etDate.setText(begin.length() > 10 ? begin.substring(0, 10) : begin);
        }
        adapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.item_day_schedule_edit, days) {
            @Override
            protected void convert(BaseViewHolder helper, JsonObject item) {
                helper.setText(R.id.tv_date, text(item, "xdate"));
                StringBuilder sb = new StringBuilder();
                // A day without a "details" array shows an empty detail text instead of failing.
                if (item.has("details") && item.get("details").isJsonArray()) {
                    for (JsonElement e : item.getAsJsonArray("details")) {
                        JsonObject slot = e.getAsJsonObject();
                        // Each slot becomes one line "begin-end  theme  speaker"; missing or
                        // JSON-null fields print as empty strings through text.
                        sb.append(text(slot, "beginTime")).append("-").append(text(slot, "endTime")).append("  ")
                                .append(text(slot, "theme")).append("  ").append(text(slot, "speaker")).append('\n');
                    }
                }
                helper.setText(R.id.tv_detail, sb.toString().trim());
                // The listener is set again on every bind, so it removes the item the row shows
                // now. days.remove uses JsonObject equality, which compares contents, so the first
                // day equal to this one is the one removed.
                helper.getView(R.id.tv_delete).setOnClickListener(v -> {
                    days.remove(item);
                    notifyDataSetChanged();
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private static String text(JsonObject o, String key) {
        // Returns "" when the key is absent or JSON null; getAsString fails on a nested object or
        // array.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * Adds the typed time slot to its day, creating the day when it is new.
     */
    @OnClick(R.id.tv_add)
    void click(View view) {
        String date = etDate.getText().toString().trim();
        String theme = etTheme.getText().toString().trim();
        // The date must be exactly four, two and two digits. Times are checked untrimmed, so
        // "9:30" and "09:30" pass but " 9:30" or "930" fail. Theme is required and speaker is
        // optional.
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || !etBegin.getText().toString().matches("\\d{1,2}:\\d{2}")
                || !etEnd.getText().toString().matches("\\d{1,2}:\\d{2}") || TextUtils.isEmpty(theme)) {
            ToastUtils.showToast(this, "请填写日期(年-月-日)、时间(时:分)和议题");
            return;
        }
        JsonObject day = null;
        // There is no break, so if several days share the date, the last one gets the slot.
        for (JsonObject d : days) {
            if (date.equals(text(d, "xdate"))) {
                day = d;
            }
        }
        if (day == null) {
            day = new JsonObject();
            day.addProperty("xdate", date);
            day.add("details", new JsonArray());
            days.add(day);
        }
        JsonObject slot = new JsonObject();
        slot.addProperty("beginTime", etBegin.getText().toString());
        slot.addProperty("endTime", etEnd.getText().toString());
        slot.addProperty("theme", theme);
        slot.addProperty("speaker", etSpeaker.getText().toString().trim());
        day.getAsJsonArray("details").add(slot);
        // Date and times stay filled, so the next slot of the same day needs only a new theme;
        // theme and speaker are cleared.
        etTheme.setText("");
        etSpeaker.setText("");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void rightTextClick() {
        JsonArray array = new JsonArray();
        // Every day, loaded or new, gets the meeting id. addProperty overwrites an earlier mdId,
        // and the change stays on the objects in days even if the request fails.
        for (JsonObject day : days) {
            // The meeting the days belong to.
            day.addProperty("mdId", id);
            array.add(day);
        }
        // Converting through the JSON array carries the edited fields into DayScheduleBean; Gson
        // drops keys that have no matching bean field.
        final List<DayScheduleBean> list = gson.fromJson(array, new TypeToken<List<DayScheduleBean>>() {
        }.getType());
        Http.getHttpService().addDaySchedule(list).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<List<DayScheduleBean>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<DayScheduleBean>> bean) {
                        super.onNext(bean);
                        // Any code other than 200 shows the server message and keeps the screen
                        // open with its edits.
                        if (bean.getCode() != 200) {
                            errorTip(bean.getCode(), bean.getMsg());
                            return;
                        }
                        Intent intent = new Intent();
                        // The server's list is returned when present, otherwise the list that was
                        // sent, so the caller always gets a non-null list.
                        intent.putExtra("data", (Serializable) (bean.getData() != null ? bean.getData() : list));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
