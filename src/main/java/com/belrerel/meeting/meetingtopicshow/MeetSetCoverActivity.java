/*
 * Lets the user pick one picture as the cover from a list passed in the "pictures" extra, shown in
 * a three-column grid. The current pick has belong "1"; when another is tapped, the old one is
 * reset to "2" and lastPosition moves. The confirm button posts the picked bean on EventBus and
 * closes the screen. launch is the entry point that fills the extra.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.release.MeetSetCoverAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MeetSetCoverActivity extends BaseActivity implements MeetSetCoverAdapter.CheckInterface {

    @BindView(R.id.setCoverRV)
    RecyclerView setCoverRV;
    @BindView(R.id.setCover)
    AppCompatTextView setCover;
    /**
     * Extra key shared by launch and createView.
     */
    private static String PICTURES = "pictures";

    private ArrayList<RePlaceFileBean> pictures;
    private MeetSetCoverAdapter mAdapter;
    /**
     * Starts at 0 because createView marks the first picture as the cover.
     */
    private int lastPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ac_meet_set_cover;
    }

    /**
     * 启动封面页
     *
     * @param context 上下文
     * @param list    需要传递的图片列表
     */
    public static void launch(Context context, ArrayList<RePlaceFileBean> list) {
        Intent intent = new Intent(context, MeetSetCoverActivity.class);
        intent.putExtra(PICTURES, list);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("编辑封面");
        Intent intent = getIntent();
        if (intent != null) {
            pictures = intent.getParcelableArrayListExtra(PICTURES);
        }
        //首张默认为封面
        pictures.get(0).setBelong("1");

        //初始化适配器
        mAdapter = new MeetSetCoverAdapter();
        // The adapter reports taps through checkChild.
        mAdapter.setCheckInterface(this);

        //设置布局管理器
        setCoverRV.setLayoutManager(new GridLayoutManager(this, 3));
        setCoverRV.setAdapter(mAdapter);
        // The data is set after the adapter is attached to the grid.
        mAdapter.setDatas(pictures);
        setCover.setOnClickListener(this::setClick);
    }

    /**
     * RecyclerView item 选择事件回调
     *
     * @param position 选择的位置
     */
    @Override
    public void checkChild(int position) {
        // Trace: with the cover at 0, tapping 2 marks item 2 "1" and item 0 "2" and sets
        // lastPosition to 2; tapping 2 again changes nothing.
        if (this.lastPosition != position) {
            pictures.get(position).setBelong("1");
            pictures.get(lastPosition).setBelong("2");
            lastPosition = position;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts the chosen cover under the "release_edit_cover" key, as the other cover screens do,
     * then closes the screen.
     */
    private void setClick(View view) {
        // Posts the bean object at lastPosition, so subscribers get the same instance that the
        // grid displayed with belong "1".
        EventBus.getDefault().post(new EventBusBean("release_edit_cover", pictures.get(lastPosition)));
        finish();
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
