/*
 * Shows version information in an expandable list. createView attaches a VersionAdapter and asks
 * the presenter for the "android" platform. On success, each version's content entries are grouped
 * by version id, and the list and the map are both handed to the adapter. Requests to expand or
 * collapse a group come back from the adapter through expandGroup.
 */
package com.belrerel.meeting.mine;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.VersionBean;
import com.belrerel.meeting.bean.VersionContentBean;
import com.belrerel.meeting.mine.adapter.VersionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VersionInfoActivity extends BaseActivity<VersionInfoPresenter> implements VersionAdapter.ExpandInterface,VersionInfoContract.VersionInfoView {

    @BindView(R.id.version_explistView)
    ExpandableListView version_explistView;
    private VersionAdapter adapter;
    /**
     * Maps each VersionBean id to its content list. If two versions share an id, only the later
     * one's list is kept.
     */
    private Map<String, List<VersionContentBean>> maps=new HashMap<>();
    private List<VersionBean>versionBeans=new ArrayList<>();

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("版本信息");
        adapter = new VersionAdapter();
        adapter.setExpandInterface(this);
        version_explistView.setAdapter(adapter);
        version_explistView.setGroupIndicator(null);
        // The adapter has to exist before this request, because getVersionInfoSuccess writes into
        // it.
        mPresenter.getVersionInfo("android");

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_versioninfo;
    }

    @Override
    public VersionInfoPresenter loadPresenter() {
        return new VersionInfoPresenter();
    }

    @Override
    public void getVersionInfoSuccess(BaseBean<List<VersionBean>> bean) {
        // Appends instead of replacing, then rebuilds the map over the whole list. For example,
        // two calls that each return three versions leave six entries in versionBeans.
        versionBeans.addAll(bean.getData());
        for (VersionBean b: versionBeans) {
            maps.put(b.getId(),b.getContentList());
        }
        adapter.setData(versionBeans,maps,this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getVersionInfoFailed(Object error) {

    }

    @Override
    public void expandGroup(int groupPosition,boolean isExpand) {
        // isExpand is the group's current state, so true collapses the group and false expands it.
        if (isExpand){
            version_explistView.collapseGroup(groupPosition);
        }else{
            version_explistView.expandGroup(groupPosition);
        }

    }
}
