/*
 * Lists the people signed up for one meeting in pages of 20. Pull-to-refresh reloads page 1, and
 * load-more asks for the page after the last one that arrived. Every request goes through
 * load(page), which reuses the shared request map of meeting id, page size and current page. On a
 * good answer it either replaces or extends list before notifying the adapter. The static helpers
 * turn a server time string into whole hours or minutes elapsed since then.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.OrderPerson;
import com.belrerel.meeting.bean.OrderPersonList;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The people who signed up for a meeting ("id" extra), page by page. Also holds the "how long ago"
 * helpers the lists use for times.
 */
public class ApplyedActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter; it is changed in place and never replaced, so the
     * adapter keeps seeing it.
     */
    List<OrderPerson> list = new ArrayList<>();
    BaseQuickAdapter<OrderPerson, BaseViewHolder> adapter;
    /**
     * Request parameters kept across calls; only currentPage changes after createView.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Last page that loaded successfully; load-more asks for pageNum + 1.
     */
    int pageNum = 1;

    /**
     * Whole hours from the time ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm") to now; an
     * unreadable time counts as long ago.
     */
    public static int getDaySub(String time) {
        long millis = millisSince(time);
        // Example: a time 90 minutes ago gives 5,400,000 ms, so 1 here and 90 in getDaySubs. A
        // future time gives 0, and an empty or unreadable one gives Integer.MAX_VALUE.
        return millis < 0 ? Integer.MAX_VALUE : (int) (millis / 3600000L);
    }

    /**
     * Whole minutes from the time to now, read as in getDaySub.
     */
    public static int getDaySubs(String time) {
        long millis = millisSince(time);
        return millis < 0 ? Integer.MAX_VALUE : (int) (millis / 60000L);
    }

    private static long millisSince(String time) {
        // -1 marks a time that cannot be read; real differences are never negative because of the
        // Math.max below.
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        // The longer pattern is tried first; a time without seconds fails it with ParseException
        // and is then read by the second.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                // The string is read in the device's default time zone; a time later than now
                // clamps to 0.
                return Math.max(0, System.currentTimeMillis() - new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime());
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_applyed;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("报名人");
        // The meeting id comes from the "id" extra; a missing extra puts null into the map.
        map.put("mdId", getIntent().getStringExtra("id"));
        map.put("pageSize", 20);
        adapter = new BaseQuickAdapter<OrderPerson, BaseViewHolder>(R.layout.item_applyed, list) {
            @Override
            protected void convert(BaseViewHolder helper, OrderPerson item) {
                if (!TextUtils.isEmpty(item.getMainPic())) {
                    GlideUtil.load(ApplyedActivity.this, item.getMainPic(), (ImageView) helper.getView(R.id.iv_avatar));
                }
                helper.setText(R.id.tv_name, item.getName());
                // An empty count shows nothing rather than a bare "人" suffix.
                helper.setText(R.id.tv_count, TextUtils.isEmpty(item.getPeopleCount()) ? "" : item.getPeopleCount() + "人");
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // pageNum only advances on a successful answer, so a failed load-more asks for the
                // same page again next time.
                load(pageNum + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                load(1);
            }
        });
        load(1);
    }

    private void load(final int page) {
        map.put("currentPage", page);
        Http.getHttpService().getApplyList(map).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<OrderPersonList>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<OrderPersonList> bean) {
                        super.onNext(bean);
                        // Both spinners are stopped whichever one started the request, since load
                        // does not know which triggered it.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (bean.getCode() != 200) {
                            errorTip(bean.getCode(), bean.getMsg());
                            return;
                        }
                        // pageNum and the list are touched only after a 200 code, so an error
                        // keeps the rows already shown.
                        pageNum = page;
                        if (page == 1) {
                            // Page 1 replaces the list, so a refresh drops the rows of later
                            // pages; other pages append.
                            list.clear();
                        }
                        // A missing data object or list still notifies the adapter, leaving a
                        // page-1 list empty.
                        if (bean.getData() != null && bean.getData().getOrderPeople() != null) {
                            list.addAll(bean.getData().getOrderPeople());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
