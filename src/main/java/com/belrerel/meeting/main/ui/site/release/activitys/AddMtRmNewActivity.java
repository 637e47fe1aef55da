/*
 * Shows the meeting rooms of one site as a list and keeps that list in step with room additions,
 * edits and deletions. createView reads the site id from the launching Intent and asks
 * RelSitePresenter for the site; getSiteInfo seeds meetRoomBeans, which setMeetList binds to a new
 * PublishMeetAdapter. Added and edited rooms arrive as EventBus events with the states
 * add_meet_room_success and edit_meet_room_success. A delete goes through a confirmation dialog,
 * then the presenter's deleteMtRm, then the deleteMtRm callback, which prunes the list and updates
 * the count label.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.PublishMeetAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.main.ui.meetRoom.release.activitys.AddMtRmActivity;
import com.belrerel.meeting.main.ui.site.release.IView.RelSiteView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelSitePresenter;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AddMtRmNewActivity extends BaseActivity<RelSitePresenter> implements RelSiteView {
    @BindView(R.id.recyclerView)
    RecyclerView meetRV;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_added)
    TextView addMeet;
    /**
     * Backing list for the room adapter; the event handler and deleteMtRm change it in place
     * before refreshing the view.
     */
    ArrayList<MeetRoomBean> meetRoomBeans = new ArrayList<>();
    private PublishMeetAdapter meetAdapter;
    private String placeId;
    /**
     * Keys under which launch stores its extras; createView reads the site id back under PLACE_ID.
     */
    private static String PLACE_ID = "placeId";
    private static String MT_RM_ID = "mtRmId";

    public static void launch(Context context, String placeId, String mtRmId) {
        Intent intent = new Intent(context, AddMtRmNewActivity.class);
        intent.putExtra(PLACE_ID, placeId);
        intent.putExtra(MT_RM_ID, mtRmId);
        context.startActivity(intent);
    }

    /**
     * Puts only the site id, so the room id extra is absent from this Intent.
     */
    public static void launch(Context context, String placeId) {
        Intent intent = new Intent(context, AddMtRmNewActivity.class);
        intent.putExtra(PLACE_ID, placeId);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("添加会议室");
        Intent intent = getIntent();
        // With no Intent, placeId stays null and is still passed to the presenter.
        if (intent != null) {
            placeId = intent.getStringExtra(PLACE_ID);
        }
        // The result arrives later through getSiteInfo, which fills the room list.
        mPresenter.getSiteInfo(placeId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_mt_room;
    }

    @Override
    public RelSitePresenter loadPresenter() {
        return new RelSitePresenter();
    }

    @OnClick({R.id.bottom_layout_1})
    void click(View v) {
        switch (v.getId()) {
            case R.id.bottom_layout_1:
                // Opens the room editor for this site with an empty string as the room id; this
                // list changes only when a matching EventBus event arrives.
                AddMtRmActivity.launch(AddMtRmNewActivity.this, placeId, "");
                break;
        }
    }

    @Override
    public void getSiteId(String siteId) {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void getSiteInfo(SiteBean bean) {
        // Appends the site's rooms without checking for duplicates, so each call adds them again;
        // addAll throws if getMeetingRoom returns null.
        meetRoomBeans.addAll(bean.getMeetingRoom());
        setMeetList(meetRoomBeans);
    }

    @Override
    public void onEventMainThread(EventBusBean bean) {
        super.onEventMainThread(bean);
        // A null bean or any other state leaves the list untouched, and the carrier is cast to
        // MeetRoomBean, so any other payload type throws ClassCastException.
        if (bean != null && "add_meet_room_success".equals(bean.getState())) {
            // Added rooms are appended only if their id is not listed yet
            MeetRoomBean meetRoomBean = (MeetRoomBean) bean.getDataCarrier();
            if (meetRoomBean != null) {
                // Every listed room needs a non-null id for the equals check; with rooms A and B
                // listed, an added A is ignored while an added C becomes the third entry.
                if (meetRoomBeans.size() != 0) {
                    boolean isExit = false;
                    for (int i = 0; i < meetRoomBeans.size(); i++) {
                        if (meetRoomBeans.get(i).getId().equals(meetRoomBean.getId())) {
                            isExit = true;
                            break;
                        }
                    }
                    if (!isExit) {
                        meetRoomBeans.add(meetRoomBean);
                    }
                } else {
                    meetRoomBeans.add(meetRoomBean);
                }
            }
            // Runs even when the carrier is null, so the adapter is rebuilt on every add event.
            setMeetList(meetRoomBeans);
        } else if (bean != null && "edit_meet_room_success".equals(bean.getState())) {
            // Edited rooms replace the entry with the same id
            MeetRoomBean meetRoomBean = (MeetRoomBean) bean.getDataCarrier();
            boolean isExit = false;
            if (meetRoomBean != null) {
                // If the id is not found in a non-empty list, the edit is dropped, yet an empty
                // list takes it as a new entry; editing A while A and B are listed puts the new
                // object at index 0.
                if (meetRoomBeans.size() != 0) {
                    int index = 0;
                    for (int i = 0; i < meetRoomBeans.size(); i++) {
                        if (meetRoomBeans.get(i).getId().equals(meetRoomBean.getId())) {
                            index = i;
                            isExit = true;
                            break;
                        }
                    }
                    if (isExit) {
                        meetRoomBeans.set(index, meetRoomBean);
                    }
                } else {
                    meetRoomBeans.add(meetRoomBean);
                }
            }
            setMeetList(meetRoomBeans);
        }
    }

    /**
     * Builds a new layout manager and adapter on each call rather than updating the old ones, and
     * reassigns meetAdapter so that deleteMtRm notifies the current adapter.
     */
    private void setMeetList(ArrayList<MeetRoomBean> list) {
        // An empty list leaves the count label unchanged; only deleteMtRm writes the empty-state
        // text.
        if (list != null && list.size() > 0) {
            addMeet.setText(String.format("已添加%s间", list.size()));
        }
        // Turns off nested scrolling so the RecyclerView moves with its scrolling parent.
        meetRV.setNestedScrollingEnabled(false);
        meetRV.setLayoutManager(new LinearLayoutManager(this));
        meetAdapter = new PublishMeetAdapter();
        meetRV.setAdapter(meetAdapter);
        meetAdapter.setDatas(list);
        // A tap on a row opens a confirmation dialog naming the room; only the confirm button
        // acts, and the list changes only when the presenter later calls deleteMtRm.
        meetAdapter.setItemClick((position, meetRoomBean) -> new DialogDefBuilder().with(this)
                .setCenterMargin(50,50)
                .setContent(String.format("确认删除%s", meetRoomBean.getName()),13,R.color.color_030303)
                .setSubmit("提示",17,R.color.color_030303)
                .setCancel("取消",17,R.color.color_007AFF)
                .setConfirm("确定",17,R.color.color_007AFF)
                .setSubmitTopPadd(30)
                .setmContentTopPadd(0)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefClick() {
                    @Override
                    public void confirmClick(View v) {
                        mPresenter.deleteMtRm(meetRoomBean.getId());
                    }
                }).create());
    }

    @Override
    public void getSaveDraftList(List<SiteBean> beans) {

    }

    @Override
    public void deleteMtRm(String meetRoomId) {
        // Removes the room whose id matches, then notifies the existing adapter instead of
        // rebinding.
        for (int i = 0; i < meetRoomBeans.size(); i++) {
            if (meetRoomBeans.get(i).getId().equals(meetRoomId)) {
                meetRoomBeans.remove(i);
            }
        }
        // Requires setMeetList to have run at least once, because until then meetAdapter is null.
        meetAdapter.notifyDataSetChanged();
        // Deleting the only room leaves a size of 0, so the label switches from the count to the
        // empty-state text.
        if (meetRoomBeans != null && meetRoomBeans.size() > 0) {
            addMeet.setText(String.format("已添加%s间", meetRoomBeans.size()));
        } else {
            addMeet.setText("未添加");
        }
    }

    @Override
    public void saveOrRelease(int status) {
    }
}
