/*
 * Shows a notice screen with a tappable info line and a grid of five share targets, built from
 * three intent extras: "type", "meet" and "meetingId". The info line opens the meeting detail
 * screen for meetingId. A tap on a grid cell is routed by its position to a ShareUtils call that
 * takes the meet object. The switch relies on the order in which the five items are added to the
 * list.
 */
package com.belrerel.meeting.msg.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.Share;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgJoinInSucceedActivity extends BaseActivity {

    @BindView(R.id.rv_share)
    RecyclerView recyclerView;
    @BindView(R.id.id_info_s)
    TextView id_info_s;

    /**
     * Backing list for the grid; the index of each entry is the position the click switch matches
     * on.
     */
    List<Share> list = new ArrayList<>();
    BaseQuickAdapter<Share, BaseViewHolder> adapter;
    /**
     * Read from the "type" extra with default 0; share actions run only while this is 0.
     */
    int type;
    MeetAllResponse meetAllResponse;
    private String meetingId;

    @Override
    public int getLayoutId() {
        return R.layout.ac_join_applysucceed;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("参会提醒");
        type = getIntent().getIntExtra("type", 0);
        // If the "meet" extra is absent this stays null and is passed as is to every ShareUtils
        // call below.
        meetAllResponse = (MeetAllResponse) getIntent().getSerializableExtra("meet");
        meetingId = getIntent().getStringExtra("meetingId");
        id_info_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen with the id taken from the "meetingId" extra and a fixed
                // type of 2, whatever this screen's own type is.
                Intent intent=new Intent(MsgJoinInSucceedActivity.this, MeetDetailActivity.class);
                intent.putExtra("id",meetingId);
                intent.putExtra("type",2);
                startActivity(intent);
                }
        });
        // Insertion order fixes positions 0 to 4, which must line up with the cases in the click
        // switch; reordering these lines changes which share action each icon triggers.
        list.add(new Share("微信好友", R.drawable.share_wecat_friend));
        list.add(new Share("朋友圈", R.drawable.share_wecat_circle));
        list.add(new Share("QQ好友", R.drawable.share_qq));
        list.add(new Share("新浪微博", R.drawable.share_weibo));
        list.add(new Share("复制链接", R.drawable.share_link));
        adapter = new BaseQuickAdapter<Share, BaseViewHolder>(R.layout.item_share, list) {
            @Override
            protected void convert(BaseViewHolder helper, Share item) {
                helper.setText(R.id.tv_share, item.getTitle());
                // The icon is set as the view background, not as image content.
                helper.setBackgroundRes(R.id.iv_share, item.getImg());
            }
        };
        // Four columns for five items gives one full row of four and a second row holding only the
        // copy-link cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every case checks type == 0 first, so with any other type a tap does nothing;
                // positions outside 0 to 4 also fall through with no effect.
                switch (position) {
                    case 0:
                        if (type == 0) {

                           // Cases 0 and 1 call the same method and differ only in the boolean
                           // argument, true here and false for position 1.
                           ShareUtils.share2Wx(MsgJoinInSucceedActivity.this,true,0,meetAllResponse);
                        }
                        break;
                    case 1:
                        if (type == 0) {

                            ShareUtils.share2Wx(MsgJoinInSucceedActivity.this,false,0,meetAllResponse);
                        }
                        break;
                    case 2:
                        if (type == 0) {

                            ShareUtils.share2qq(MsgJoinInSucceedActivity.this,0,meetAllResponse);
                        }
                        break;
                    case 3:
                        if (type == 0) {

                            ShareUtils.shareToWeibo(MsgJoinInSucceedActivity.this,0,true,true,meetAllResponse);
                        }
                        break;
                    case 4:
                        if (type == 0) {

                            // Position 4 copies to the clipboard through ShareUtils instead of
                            // opening another app.
                            ShareUtils.copy2Clip(MsgJoinInSucceedActivity.this,0,meetAllResponse);
                        }
                        break;
                }
            }
        });
    }

}
