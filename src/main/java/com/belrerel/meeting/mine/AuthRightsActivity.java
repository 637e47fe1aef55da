/*
 * Shows a fixed list of five certification benefits and one button that opens the certification
 * page. createView reads the "which" extra, fills the list and binds the adapter. The button click
 * passes that same value on to MeetingAuthNewActivity and closes this page.
 */
package com.belrerel.meeting.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.Rights;
import com.belrerel.meeting.mine.authentication.MeetingAuthNewActivity;

import java.util.ArrayList;
import java.util.List;

//认证权益
public class AuthRightsActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Each row binds a Rights item's title and description as text, and its drawable resource as
     * the image view's background.
     */
    BaseQuickAdapter<Rights, BaseViewHolder> adapter;
    List<Rights> list = new ArrayList<>();
    //从上级页面传过来，原样传给认证页
    int which;

    @Override
    public void createView(Bundle bundle) {
        setTitle("认证权益");
        // Defaults to 0 when the caller passed no "which" extra.
        which = getIntent().getIntExtra("which", 0);
        // All five items are added before the adapter is built, so the adapter starts with every
        // row and needs no notify call.
        list.add(new Rights(R.drawable.icon_jiaoyi, "线上交易", "实现场地租赁/会议售票线上交易"));
        list.add(new Rights(R.drawable.icon_biaoshi, "认证标识", "提升主办方真实性，场地/会议更具权威性"));
        list.add(new Rights(R.drawable.icon_gongxinli, "提升公信力", "提升主办方品牌信誉度，大幅提升会议报名量和场地购买量"));
        list.add(new Rights(R.drawable.icon_tuijian, "优先推荐", "场地和会议可被优先推荐"));
        list.add(new Rights(R.drawable.icon_paimin, "提升排名", "增加排名靠前几率"));
        adapter = new BaseQuickAdapter<Rights, BaseViewHolder>(R.layout.item_right, list) {
            @Override
            protected void convert(BaseViewHolder helper, Rights item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_des, item.getDes());
                helper.setBackgroundRes(R.id.iv_pic, item.getPic());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.bt_auth)
    void click(View view) {
        switch (view.getId()) {
            case R.id.bt_auth:
                Intent intent = new Intent(this, MeetingAuthNewActivity.class);
                intent.putExtra("which", which);
                startActivity(intent);
                // finish() takes this page off the back stack, so pressing back on the
                // certification page does not return to this benefits list.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_authright;
    }

    @Override
    public BasePresenter loadPresenter() {
        // Returning null means this page runs without a presenter.
        return null;
    }
}
