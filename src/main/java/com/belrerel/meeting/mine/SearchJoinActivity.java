/*
 * Searches one meeting's attendees by text and lists the matches. Each text change sends the full
 * current text and the meeting id from the launching intent to the presenter. A success callback
 * replaces the whole list, and each row shows the attendee, ticket, price and check status. The
 * cancel view closes the screen.
 */
package com.belrerel.meeting.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索参会者
 */

public class SearchJoinActivity extends BaseKeyBoardActivity<SearchJoinPresenter> implements SearchJoinContract.SearchJoinView{
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    BaseQuickAdapter<Sao,BaseViewHolder> adapter;
    List<Sao> list=new ArrayList<>();
    /**
     * Meeting id from the intent's "id" extra, sent with each search.
     */
    String mdId;
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("搜索参会者");
        mdId=getIntent().getStringExtra("id");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each edit, including one that clears the field, so an empty query is
                // sent too; results from overlapping requests are applied in the order they
                // arrive.
                mPresenter.searchJoinList(s.toString(),mdId);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter = new BaseQuickAdapter<Sao, BaseViewHolder>(R.layout.item_invocie,list) {
            @Override
            protected void convert(BaseViewHolder helper, Sao item) {
                // This screen hides the tv_teyao view that the shared item_invocie row layout
                // includes.
                helper.getView(R.id.tv_teyao).setVisibility(View.GONE);
                helper.setText(R.id.tv_name,item.getName());
                helper.setText(R.id.tv_tel,item.getMobile());
                helper.setText(R.id.invoice,item.getTicketName());
                helper.setText(R.id.tv_money,String.valueOf(item.getPrice()));
                // Without a picture no load is started, so the avatar view keeps whatever it
                // already shows.
                if(!TextUtils.isEmpty(item.getMainPic())){
                    GlideUtil.load(SearchJoinActivity.this,item.getMainPic(),(ImageView) helper.getView(R.id.iv_avatar));
                }
                // isSao 0 shows the awaiting-check label in green; any other value shows the
                // checked label in grey.
                if(item.getIsSao()==0){
                    helper.setText(R.id.tv_status,"待验票");
                    ((TextView)helper.getView(R.id.tv_status)).setTextColor(Color.parseColor("#7ED321"));
                }else {
                    helper.setText(R.id.tv_status,"已验票");
                    ((TextView)helper.getView(R.id.tv_status)).setTextColor(Color.parseColor("#A0A0A0"));
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public SearchJoinPresenter loadPresenter() {
        return new SearchJoinPresenter();
    }
    @OnClick({R.id.cancel})
    void click(View v){
        if(v.getId()==R.id.cancel){
            finish();
        }
    }

    @Override
    public void searchJoinListSuccess(BaseBean<List<Sao>> baseBean) {
        // Each success callback replaces the results rather than appending to them.
        list.clear();
        list.addAll(baseBean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void searchJoinListFailed(Object msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_search_join;
    }
}
