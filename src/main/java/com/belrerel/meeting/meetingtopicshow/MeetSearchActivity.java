/*
 * Search screen for meetings. It loads hot keywords through the presenter, shows the saved search
 * history, and turns a chosen keyword into one of two outcomes, set by the incoming "type" extra:
 * either a result returned to MapFindMeetActivity, or a launch of
 * MeetAndPlaceFilgrateListActivity. A keyword can be typed, tapped in the history list or tapped
 * among the hot tags. History lives in historyList, which backs the RecyclerView adapter and is
 * saved through SPUtils under "history". All three selection paths pass the keyword to
 * doSaveHistory and then update the history panel's visibility. Presenter callbacks for meeting
 * lists also send results back to the map screen and finish.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.zaaach.citypicker.model.City;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetSearchActivity extends BaseActivity<SearchMeetPresenter> implements SearchMeetContract.SearchMeetView {
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    /**
     * Built over historyList itself, so list changes show only after a notify call; doSaveHistory
     * does not notify, but onResume does.
     */
    BaseQuickAdapter<String, BaseViewHolder> adapter;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    TagAdapter<String> tagAdapter;
    /**
     * Filled by getHotKeyWordSuccess; tagAdapter reads this same list instance.
     */
    List<String> hot = new ArrayList<>();
    /**
     * Last chosen keyword; it is copied into each result Intent sent back to the map screen,
     * including those built in presenter callbacks.
     */
    String name;
    //1: 从地图页面搜索，结果返回地图页；其他：跳转到列表页
    int type;
    City city;
    CM_LocationBean cm_locationBean;
    /**
     * Query parameters: "city" holds the chosen city's name, or the located city when no city was
     * chosen, and is removed when the chosen city is named "全国".
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Stays empty in this class; searchMeetFailed sends it as the "meet" extra so the map screen
     * still receives a list.
     */
    List<MeetingShow> meetList = new ArrayList<>();

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        // Defaults to -1 when the extra is missing, which takes the list-page branch in every
        // handler.
        type = getIntent().getIntExtra("type", -1);
        // The chosen city is read with a generic TypeToken and the location by class; either may
        // be null when nothing was saved.
        city = (City) SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecity");
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        // The response arrives in getHotKeyWordSuccess, which fills hot and redraws the tags.
        mPresenter.getHotKeyWord();
        // The chosen city takes precedence; the located city is used only when no city was saved.
        if (city != null) {
            if ("全国".equals(city.getName())) {
                if (map.containsKey("city")) {
                    map.remove("city");
                }
            } else {
                map.put("city", city.getName());
            }
        } else {
            if (cm_locationBean != null) {
                map.put("city", cm_locationBean.getCity());
            }
        }
        List<String> history = (List<String>) SPUtils.getObject(new TypeToken<List<String>>() {
        }.getType(), "history");
        // Copied into the existing historyList instead of being assigned, so the one list instance
        // is both what the adapter below is given and what doSaveHistory later saves.
        if (history != null && history.size() > 0) {
            historyList.addAll(history);
        }
        // Hides the history panel when nothing was saved.
        showOrHide();
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_searchhistory, historyList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_history, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                name = historyList.get(position);
                // With type 1 the keyword goes back as the result and the screen finishes; the
                // history save below still runs first.
                if (type == 1) {
                    Intent intent = new Intent(MeetSearchActivity.this, MapFindMeetActivity.class);
                    intent.putExtra("name", name);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("search", historyList.get(position));
                    bundle.putInt("type", 0);
                    go2Activity(MeetAndPlaceFilgrateListActivity.class, bundle);
                }
                // Moves the tapped entry to the front, e.g. ["a","b","c"] tapping "b" gives
                // ["b","a","c"].
                doSaveHistory(historyList, historyList.get(position));
                showOrHide();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        tagAdapter =
                new TagAdapter<String>(hot) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(MeetSearchActivity.this).inflate(R.layout.tv,
                                mFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                name = hot.get(position);
                if (type == 1) {
                    Intent intent = new Intent(MeetSearchActivity.this, MapFindMeetActivity.class);
                    intent.putExtra("name", name);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("search", hot.get(position));
                    bundle.putInt("type", 0);
                    go2Activity(MeetAndPlaceFilgrateListActivity.class, bundle);
                }
                // A hot keyword not yet in history is inserted at the front; one already present
                // is moved there.
                doSaveHistory(historyList, hot.get(position));
                showOrHide();
                return true;
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search, and blank or whitespace-only input
                // is ignored, although name is still overwritten with it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = editText.getText().toString();
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        if (type == 1) {
                            Intent intent = new Intent(MeetSearchActivity.this, MapFindMeetActivity.class);
                            intent.putExtra("name", name);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("search", editText.getText().toString());
                            bundle.putInt("type", 0);
                            go2Activity(MeetAndPlaceFilgrateListActivity.class, bundle);
                        }
                        doSaveHistory(historyList, editText.getText().toString());
                        showOrHide();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }

    /**
     * Puts string at index 0 of historyList, inserting it if absent, and saves the list each time
     * it changes. The loop counts non-matching entries in index. A match is removed and re-added
     * at the front, which keeps the size and shifts only earlier entries, so the next element
     * checked is the one that followed it. Trace: ["a","b","c"] with "c" ends with index 2 and
     * ["c","a","b"]; with "d" index reaches 3.
     */
    public void doSaveHistory(List<String> list, String string) {
        if (historyList.size() > 0) {
            int index = 0;
            for (int i = 0; i < historyList.size(); i++) {
                if (string.equals(historyList.get(i))) {
                    historyList.remove(string);
                    historyList.add(0, string);
                    SPUtils.saveObject(historyList, "history");
                } else {
                    index++;
                }
            }
            // index equals the size only when no entry matched, so the new keyword is prepended
            // once.
            if (index == historyList.size()) {
                historyList.add(0, string);
                SPUtils.saveObject(historyList, "history");
            }
        } else {

            // Empty history: the keyword becomes the only entry.
            historyList.add(0, string);
            SPUtils.saveObject(historyList, "history");
        }

    }

    /**
     * Shows the history panel only when at least one entry exists.
     */
    public void showOrHide() {
        if (historyList != null && historyList.size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_search;
    }

    @Override
    public SearchMeetPresenter loadPresenter() {
        return new SearchMeetPresenter();
    }

    /**
     * Single list shared by the adapter, the three selection handlers and the persisted "history"
     * key.
     */
    List<String> historyList = new ArrayList<>();

    /**
     * iv_delete opens a confirmation dialog for clearing history; tv_cancel just closes the
     * screen.
     */
    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                MulDialog meetBottomDialog = new DialogDefBuilder().with(MeetSearchActivity.this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.clear_search_dialog)
                        .setCenterMargin(53, 53)
                        .create();
                meetBottomDialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View root) {
                        AppCompatTextView confirm =
                                (AppCompatTextView) root.findViewById(R.id.confirm);
                        AppCompatTextView cancel =
                                (AppCompatTextView) root.findViewById(R.id.cancel);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Order matters: the list is emptied and the adapter refreshed
                                // before showOrHide runs, so it sees zero entries and hides the
                                // panel; the saved key is deleted as well.
                                historyList.clear();
                                adapter.notifyDataSetChanged();
                                SPUtils.remove("history");
                                showOrHide();
                                meetBottomDialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                meetBottomDialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up entries that doSaveHistory added before the list page was opened, since that
        // method never notifies the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodMeetListSuccess(BaseBean<MeetingShowConditions> response) {
        Intent intent = new Intent(MeetSearchActivity.this, MapFindMeetActivity.class);
        intent.putExtra("meet", response.getData());
        intent.putExtra("name", name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getGoodMeetListFailed(Object response) {

    }

    @Override
    public void getHotKeyWordSuccess(BaseBean<List<String>> response) {
        // Appends rather than replaces, so a second successful response would add its keywords
        // again; notifyDataChanged redraws the tags.
        hot.addAll(response.getData());
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void getHotKeyWordFailed(Object response) {

    }

    @Override
    public void searchMeetSuccess(BaseBean<MeetingShow> response) {

    }

    @Override
    public void searchMeetFailed(Object response) {
        // Casts the failure object to BaseBean to show its message, then returns the empty
        // meetList and the keyword to the map screen.
        ToastUtils.showToast(this, ((BaseBean)response).getMsg());
        Intent intent = new Intent(MeetSearchActivity.this, MapFindMeetActivity.class);
        intent.putExtra("meet", (Serializable) meetList);
        intent.putExtra("name", name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
