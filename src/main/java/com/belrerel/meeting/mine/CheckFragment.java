/*
 * Shows one page of ticket-check records for a meeting, filtered by the "type" argument.
 * getInstance stores the type and meeting id as arguments. initView builds the request map from
 * them, asks CheckHistoryPresenter for the list and sets up the adapter. The presenter later calls
 * checkHistoryListSuccess, which appends the rows and installs the empty view.
 */
package com.belrerel.meeting.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingSao;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckFragment extends BaseFragment<CheckHistoryPresenter> implements CheckHistoryContract.CheckHistoryView {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    BaseQuickAdapter<Sao, BaseViewHolder> adapter;
    /**
     * Backing list shared with the adapter. Rows are appended to it in place and become visible
     * after notifyDataSetChanged.
     */
    List<Sao> list = new ArrayList<>();
    private int pageSize = 15;
    private int pageNum = 1;
    String type = "0";
    String mdId;
    /**
     * Request parameters: the meeting id, page number, page size and the isSao filter taken from
     * type.
     */
    Map<String,Object> map = new HashMap<>();

    @Override
    protected CheckHistoryPresenter loadPresenter() {
        return new CheckHistoryPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getArguments() is used without a null check, which holds when the fragment is made
        // through getInstance. type defaults to "0".
        type = getArguments().getString("type", "0");
        mdId = getArguments().getString("id");
        map.put("mdId",mdId);
        map.put("currentPage",pageNum);
        map.put("pageSize",pageSize);
        // 0未验票 1已验票
        switch (type) {
            case "0":
                map.put("isSao",0);
                break;
            case "1":
                map.put("isSao",1);
                break;
        }
        // The request is issued before the adapter exists. checkHistoryListSuccess uses the
        // adapter, so the response has to be delivered after initView returns.
        mPresenter.checkHistoryList(map);
        adapter = new BaseQuickAdapter<Sao, BaseViewHolder>(R.layout.item_invocie, list) {
            @Override
            protected void convert(BaseViewHolder helper, Sao item) {
                // The tv_teyao view in the shared item layout is hidden on every row.
                helper.getView(R.id.tv_teyao).setVisibility(View.GONE);
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_tel, item.getMobile());
                helper.setText(R.id.invoice, item.getTicketName());
                helper.setText(R.id.tv_money, String.valueOf(item.getPrice()));
                // Skips the image load when the picture URL is null or empty.
                if (!TextUtils.isEmpty(item.getMainPic())) {
                    GlideUtil.load(getActivity(), item.getMainPic(), (ImageView) helper.getView(R.id.iv_avatar));
                }
                // isSao 0 shows the pending label. Any other value is shown as checked, in a
                // different text color.
                if (item.getIsSao() == 0) {
                    helper.setText(R.id.tv_status, "待验票");
                    ((TextView) helper.getView(R.id.tv_status)).setTextColor(Color.parseColor("#7ED321"));
                } else {
                    helper.setText(R.id.tv_status, "已验票");
                    ((TextView) helper.getView(R.id.tv_status)).setTextColor(Color.parseColor("#A0A0A0"));
                }

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                list.get(position).getIsSao();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }


    /**
     * Builds a full-size empty view with the text "暂无数据" and gives it to the adapter. The adapter
     * shows it while the list has no rows.
     */
    public void setEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        ((TextView) emptyView.findViewById(R.id.tv)).setText("暂无数据");
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_check;
    }

    /**
     * Factory that stores the filter type ("0" unchecked, "1" checked) and the meeting id as
     * arguments, which initView reads back.
     */
    public static CheckFragment getInstance(String type, String id) {
        CheckFragment sf = new CheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        sf.setArguments(bundle);
        return sf;

    }

    @Override
    public void checkHistoryListSuccess(BaseBean<MeetingSao> listBaseBean) {
        // getData() and its sao list are used without null checks; the presenter only rules out a
        // null outer bean.
        list.addAll(listBaseBean.getData().getSaoList());
        adapter.notifyDataSetChanged();
        setEmptyView();
    }

    @Override
    public void checkHistoryListFailed(Object failBaseBean) {

    }
}
