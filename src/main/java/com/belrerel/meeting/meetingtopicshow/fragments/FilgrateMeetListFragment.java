/*
 * Shows a list of meetings under a header that holds a row of tag labels in a flow layout. The
 * list rows and the tags are filled with fixed values in initView. Tapping a row puts that row's
 * Meet into a Bundle and opens MeetDetailActivity with it. No presenter is supplied.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.Meet;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on the mDatas list and adapter provided by BaseListFragment, and gets the row layout from
 * getItemLayout.
 */
public class FilgrateMeetListFragment extends BaseListFragment<BasePresenter,Meet> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The hot list must be filled before the TagAdapter below is built from it, because the
        // adapter is handed this same list.
        hot.add("IT互联网");
        hot.add("创业者");
        hot.add("时尚美食");
        hot.add("美妆");
        hot.add("新媒体");

        mDatas.add(new Meet("2018第二届金融衍生品&风险管理 论坛","2018.10.09 北京朝阳",250.0,1));
        mDatas.add(new Meet("2018第二届金融衍生品&风险管理 论坛","2018.10.09 北京朝阳",250.0,1));
        mDatas.add(new Meet("2018第二届金融衍生品&风险管理 论坛","2018.10.09 北京朝阳",250.0,1));
        mDatas.add(new Meet("2018第二届金融衍生品&风险管理 论坛","2018.10.09 北京朝阳",250.0,1));
        // The rows are added straight into mDatas, so the adapter must be told to redraw. The
        // listener sends taps to onItemClick below.
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(this);

        // Passing false inflates the header with the RecyclerView's layout params but does not
        // attach it; setHeaderView attaches it at the end of initView.
        View mheadview = LayoutInflater.from(getActivity()).inflate(R.layout.filtrate_head_view, getRecyclerView(), false);
        mheadview.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });



        TagFlowLayout mFlowLayout = (TagFlowLayout) mheadview.findViewById(R.id.id_flowlayout);
        mFlowLayout.setAdapter(new TagAdapter<String>(hot) {
            @Override
            public View getView(FlowLayout parent, int position, String param) {

                // Each tag gets its own new TextView, inflated from R.layout.tv and holding the
                // label text.
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(param);
                return tv;
            }
        });




        setHeaderView(mheadview);
    }

    /**
     * Labels for the header's flow layout, filled in initView; the initializer runs at
     * construction, so the list exists before initView.
     */
    List<String> hot = new ArrayList<>();

    @Override
    public void convertDataToView(BaseViewHolder helper, Meet item) {

    }

    @Override
    public int getItemLayout() {
        return R.layout.item_meeting;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle= new Bundle();
        // The position indexes mDatas directly, and Meet must be Serializable to go into the
        // Bundle under the key "meet".
        bundle.putSerializable("meet",mDatas.get(position));
        go2Activity(MeetDetailActivity.class,bundle);
    }

    /**
     * Only passes the view through to the base class.
     */
    @Override
    protected void setHeaderView(View saticView) {
        super.setHeaderView(saticView);
    }
}
