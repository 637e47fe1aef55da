/*
 * Lets the user pick a site search term from typed text, a saved history list or hot tags fetched
 * from the server. It then either hands the term back to the caller or opens the filtered list
 * screen. History lives in historyList, which is saved through SPUtils under "placehistory" after
 * each change and shown by adapter inside the llHistory panel that showOrHide toggles. Hot tags
 * arrive asynchronously: createView asks the presenter, and getHotSearchSite appends them to hot
 * for tagAdapter. All three input paths share one flow: branch on type, then doSaveHistory to move
 * or insert the term at the front, then showOrHide.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.content.Context;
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
import com.belrerel.meeting.bean.place.SiteSearchBean;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteSearchView;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteSearchPresenter;
import com.belrerel.meeting.meetingtopicshow.MeetAndPlaceFilgrateListActivity;
import com.belrerel.meeting.utils.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SiteSearchActivity extends BaseActivity<SiteSearchPresenter> implements SiteSearchView {
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    /**
     * Hot terms from the presenter; the list starts empty and getHotSearchSite fills it, and it
     * backs tagAdapter.
     */
    List<SiteSearchBean> hot = new ArrayList<>();
    TagAdapter<SiteSearchBean> tagAdapter;
    BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Search history, newest first; the same list object backs adapter, so a change only shows
     * after a notify.
     */
    List<String> historyList = new ArrayList<>();
    /**
     * 1 means the screen was opened for a result and returns the chosen term; the default -1, when
     * no extra is given, opens the list screen instead.
     */
    int type;
    String name;
    /**
     * Starts without a type extra, so type stays -1 and every pick opens
     * MeetAndPlaceFilgrateListActivity instead of returning a result.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SiteSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        type = getIntent().getIntExtra("type", -1);
        mPresenter.getHotSearchSite();
        // Restores saved history before the adapter is built, so the first layout already shows
        // it; a missing or empty saved list leaves historyList empty.
        List<String> list = SPUtils.getObject(new TypeToken<List<String>>() {
        }.getType(), "placehistory");
        if (list != null && list.size() > 0) {
            historyList.addAll(list);
        }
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
                // The tapped entry becomes the term; with type 1 it goes back as the "name" extra
                // with RESULT_OK, otherwise it goes as "search" with type 1 to the list screen.
                name = historyList.get(position);
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("search", historyList.get(position));
                    bundle.putInt("type", 1);
                    go2Activity(MeetAndPlaceFilgrateListActivity.class, bundle);
                }
                // Moves the tapped entry to the front; adapter is not notified here, so the new
                // order shows when onResume redraws after returning from the list screen.
                doSaveHistory(historyList, historyList.get(position));
                showOrHide();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        tagAdapter = new TagAdapter<SiteSearchBean>(hot) {
            @Override
            public View getView(FlowLayout parent, int position, SiteSearchBean name) {
                TextView tv = (TextView) LayoutInflater.from(SiteSearchActivity.this).inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(name.getName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same flow as a history tap, but the term is the hot tag's name, and it is added
                // to history if new. Returning true marks the tap as handled.
                name = hot.get(position).getName();
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    finish();  //关闭掉这个Activity
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("search", hot.get(position).getName());
                    bundle.putInt("type", 1);
                    go2Activity(MeetAndPlaceFilgrateListActivity.class, bundle);
                }
                doSaveHistory(historyList, hot.get(position).getName());
                showOrHide();
                return true;
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int s, KeyEvent event) {
                if (s == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input is ignored, but the untrimmed text is what gets sent
                    // and saved, so " a" and "a" end up as separate history entries.
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        if (type == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("name", editText.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();  //关闭掉这个Activity
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("search", editText.getText().toString());
                            bundle.putInt("type", 1);
                            go2Activity(MeetAndPlaceFilgrateListActivity.class, bundle);
                        }

                        doSaveHistory(historyList, editText.getText().toString());
                        showOrHide();
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Shows the history panel only when there is at least one entry; every path that changes
     * historyList calls this afterwards.
     */
    public void showOrHide() {
        if (historyList != null && historyList.size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps one copy of str in historyList, at index 0, and saves the list after each change.
     * Example: with ["a","b","c"] and "b", the match at index 1 is removed and reinserted at 0,
     * giving ["b","a","c"]; count ends at 2, not 3, so nothing more is added. With "d", count
     * reaches 3 and "d" is prepended.
     */
    public void doSaveHistory(List<String> list, String str) {
        // counts entries that differ from str; equal to the size means str is new
        int count = 0;
        if (historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                if (str.equals(historyList.get(i))) {
                    historyList.remove(str);
                    historyList.add(0, str);
                    SPUtils.saveObject(historyList, "placehistory");
                } else {
                    count++;
                }
            }
            if (count == historyList.size()) {
                historyList.add(0, str);
                SPUtils.saveObject(historyList, "placehistory");
            }
        } else {
            historyList.add(0, str);
            SPUtils.saveObject(historyList, "placehistory");
        }
    }


    @Override
    public SiteSearchPresenter loadPresenter() {
        return new SiteSearchPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_place_search;
    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Builds a custom-layout confirm dialog; configCustView below wires its confirm
                // and cancel buttons.
                MulDialog dialog = new DialogDefBuilder().with(this).setDialogEnum(-1).setLayoutId(R.layout.clear_search_dialog).setCenterMargin(53, 53).create();
                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {

                        AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
                        AppCompatTextView cancel = (AppCompatTextView) view.findViewById(R.id.cancel);

                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears the list in memory, redraws it and deletes the saved key,
                                // so a later launch restores nothing.
                                historyList.clear();
                                adapter.notifyDataSetChanged();
                                SPUtils.remove("placehistory");
                                showOrHide();
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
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
        // Redraws history on return, picking up reorders and inserts that doSaveHistory made while
        // another screen was in front.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getHotSearchSite(List<SiteSearchBean> beans) {
        // Appends rather than replaces, so each call adds to the tags already shown.
        hot.addAll(beans);
        tagAdapter.notifyDataChanged();
    }
}
