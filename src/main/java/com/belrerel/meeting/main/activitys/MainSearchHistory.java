/*
 * Builds the search screen from the layout and saved history. The history list is shared by the
 * adapter and persistence: createView loads it from SPUtils under HISTORY, and search and tv_clear
 * both mutate it, save it, then notify the adapter. Searches come from the IME search key, the
 * tv_search button or a tapped history row, and all go through search. The first search creates
 * the result fragment; later searches reuse it through refreshData.
 */
package com.belrerel.meeting.main.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.fragments.MainSearchFragment;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Search of the home feed: shows the saved search history until a word is searched, then the
 * results (MainSearchFragment with the "type" extra as search type). Each search goes to the front
 * of the history (at most 10 words).
 */
public class MainSearchHistory extends BaseActivity {
    /**
     * Storage key shared by the load in createView and the saves in search and click, so all three
     * see the same list.
     */
    private static final String HISTORY = "mainsearchhistory";
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_result)
    FrameLayout flResult;
    /**
     * The adapter is built over this very list, so every change must be followed by
     * notifyDataSetChanged to show up.
     */
    List<String> historyList = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Null until the first non-empty search. That null check decides between creating and
     * refreshing the fragment.
     */
    MainSearchFragment searchFragment;

    @Override
    public int getLayoutId() {
        return R.layout.ac_main_search_history;
    }

    @Override
    public BasePresenter loadPresenter() {
        // The screen works without a presenter. All state lives in this activity.
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        // Gson's TypeToken carries the List<String> type for deserialising. A null result, for
        // example when nothing has been saved yet, leaves the list empty.
        List<String> saved = (List<String>) SPUtils.getObject(new TypeToken<List<String>>() {
        }.getType(), HISTORY);
        if (saved != null) {
            historyList.addAll(saved);
        }
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_searchhistory, historyList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_history, item);
            }
        };
        // Tapping a row copies the word into the box so it matches what was searched, then runs
        // the same search path.
        adapter.setOnItemClickListener((a, view, position) -> {
            etSearch.setText(historyList.get(position));
            search(historyList.get(position));
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed. Any other action returns false and keeps its
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    private void search(String word) {
        // Empty input, which includes only spaces once callers trim, shows a toast prompting for a
        // keyword and changes nothing.
        if (TextUtils.isEmpty(word)) {
            ToastUtils.showToast(this, "请输入关键词");
            return;
        }
        // Remove-then-insert moves a repeated word to the front without a duplicate, e.g. [a, b,
        // c] searched with "b" becomes [b, a, c].
        historyList.remove(word);
        historyList.add(0, word);
        // Trims from the end so the oldest words go first. An 11-entry list loses its last entry.
        while (historyList.size() > 10) {
            historyList.remove(historyList.size() - 1);
        }
        SPUtils.saveObject(historyList, HISTORY);
        adapter.notifyDataSetChanged();
        llHistory.setVisibility(View.GONE);
        flResult.setVisibility(View.VISIBLE);
        if (searchFragment == null) {
            // The "type" extra defaults to 1, so a caller without it searches with type "1". The
            // fragment is added with commitAllowingStateLoss, so it is not lost if state was
            // already saved.
            searchFragment = MainSearchFragment.getInstance(String.valueOf(getIntent().getIntExtra("type", 1)), word);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_result, searchFragment).commitAllowingStateLoss();
        } else {
            searchFragment.refreshData(word);
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_cancel, R.id.tv_clear})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search(etSearch.getText().toString().trim());
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_clear:
                // Clearing saves the empty list too, so the history stays empty after a restart.
                historyList.clear();
                SPUtils.saveObject(historyList, HISTORY);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
