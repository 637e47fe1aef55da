package com.belrerel.meeting.main.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.SectionAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.bean.MeetFiltrate;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.industrymanage.ChannelActivity;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.main.fragments.entity.HaveEnterMeet;
import com.belrerel.meeting.main.ui.site.detail.activitys.CityChooseActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterprisemeetSearchActivity;
import com.belrerel.meeting.meetingtopicshow.FilgrateMeetListActivity;
import com.belrerel.meeting.meetingtopicshow.MapFindMeetActivity;
import com.belrerel.meeting.meetingtopicshow.MeetAndPlaceFilgrateListActivity;
import com.belrerel.meeting.meetingtopicshow.fragments.AttentionFragment;
import com.belrerel.meeting.meetingtopicshow.listener.MeetingFragmentListener;
import com.belrerel.meeting.mine.participant.TicketCheckActivity;
import com.belrerel.meeting.utils.CheckPermissionUtils;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mul.dialog.MulDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tab for meetings. It switches between a business view and an enterprise view, holds the
 * filter drawer, and receives presenter callbacks for meeting lists, region codes and profile
 * edits.
 */
public class MeetMainFragment extends BaseFragment<MeetmainPresenter> implements MeetingFragmentListener,
        MeetmainContract.MeetmainView, AttentionFragment.CallBackValues, OnRefreshLoadMoreListener {

    @BindView(R.id.title_normal)
    LinearLayout title_normal;
    @BindView(R.id.title_two)
    LinearLayout title_two;
    @BindView(R.id.toptitle_relative)
    RelativeLayout toptitle_relative;
    @BindView(R.id.businessmeet)
    TextView businessmeet;
    @BindView(R.id.businessmeetcontent)
    LinearLayout businessmeetcontent;
    @BindView(R.id.dl_meeting)
    DrawerLayout drawerLayout;
    @BindView(R.id.enterprisemeet)
    TextView enterprisemeet;
    @BindView(R.id.entersmartRefreshLayout)
    SmartRefreshLayout entersmartRefreshLayout;
    @BindView(R.id.entprisecontact)
    RelativeLayout entprisecontact;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.tipline)
    View tipline;
    @BindView(R.id.tiplines)
    View tiplines;
    MulDialog dialogs;
    User user;
    MeetingShow items;
    BaseQuickAdapter<MeetingShowConditions, BaseViewHolder> meetingShowConditionsBaseViewHolderBaseQuickAdapter;
    SectionAdapter sectionAdapter;
    TagAdapter<MeetingShow> tagAdapterDialog;
    private List<Enterpager.MeetingShowListEnterBean> meetingShowListEnter;
    private List<Enterpager.MeetingShowListEnterTwoBean> meetingShowListEnterTwo;
    private Enterpager data;
    private CM_LocationBean locationBean;
    private int isHaveEnterMeet;
    private int aboutMeStatus;
    private String jump;
    private boolean isbusiness;
    private List<Enterpager.MeetingShowListEnterTwoBean> recycleviewadapterlist = new ArrayList<>();
    private BaseQuickAdapter recycladapter;
    List<MeetFiltrate> list = new ArrayList<>();
    List<DialogBean> chooseList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    int currentPosition = 1;
    Map<String, Object> map = new HashMap<>();
    Map<String, Object> meetMap = new HashMap<>();
    List<MeetingShow> listDialog = new ArrayList<>();
    int adapterPosition = 0;
    int positionClickBottom = 0;
    int positionClickTwoBottom = 0;
    String index = "1";
    String indexTwo = "1";
    @BindView(R.id.iv_totop)
    ImageView ivtop;

    @BindView(R.id.scrollview)
    NestedScrollView nestedScrollView;

    @OnClick({R.id.iv_navigation, R.id.iv_meeting_search, R.id.twoiv_navigation, R.id.twoiv_meeting_search, R.id.iv_totop,
            R.id.twoll_select_city, R.id.search_lin, R.id.enterprisemeet, R.id.businessmeet, R.id.twoiv_map, R.id.iv_map
            ,R.id.iv_filtrate,R.id.iv_filtratetop,R.id.bt_confirm, R.id.bt_clear,R.id.ll_select_city,
    R.id.iv_draw_close})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_filtrate:
                Intent intent0=new Intent(getActivity(), ChannelActivity.class);
                // The selected channels are passed as a Serializable list. Their element type must
                // stay serializable.
                intent0.putExtra("bean", (Serializable) chooseList);
                startActivity(intent0);
                break;
            case R.id.iv_filtratetop:
                Intent intent=new Intent(getActivity(), ChannelActivity.class);
                intent.putExtra("bean", (Serializable) chooseList);
                startActivity(intent);
                break;
            case R.id.ll_select_city:
                go2Activity(CityChooseActivity.class);
                break;
            case R.id.twoll_select_city:
                go2Activity(CityChooseActivity.class);
                break;
            case R.id.iv_draw_close:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            // Reset: each non-header option is checked only when it is its group's first entry, so
            // every group returns to its default choice. Headers are left alone.
            case R.id.bt_clear:
                int listsize = list.size();
                for (int i = 0; i < listsize; i++) {
                    if (!list.get(i).isHeader) {//如果不是头
                        if (list.get(i).isFirst()) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                    }
                }
                sectionAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_confirm:

                // The drawer is closed before leaving, so it is already shut when the user
                // returns.
                drawerLayout.closeDrawer(Gravity.RIGHT);
                Intent certification = new Intent(getActivity(), FilgrateMeetListActivity.class);
                certification.putExtra("fil", (Serializable) list);
                startActivity(certification);
                break;
            case R.id.twoiv_navigation:
            case R.id.iv_navigation:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_meeting_search:
            case R.id.twoiv_meeting_search:
                MeetAndPlaceFilgrateListActivity.launch(getActivity(), 0, 0, "");
                break;
            case R.id.iv_totop:
                // The scroll is posted so it runs after any pending layout. fling(0) stops a fling
                // already in progress, which could otherwise keep moving the view after
                // smoothScrollTo.
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fling(0);
                        nestedScrollView.smoothScrollTo(0, 0);
                    }
                });
                // The button is hidden right away instead of waiting for the scroll to reach the
                // top.
                ivtop.setVisibility(View.GONE);
                break;
            case R.id.twoiv_map:
            case R.id.iv_map:
                Intent intent1 = new Intent(getActivity(), MapFindMeetActivity.class);
                // titles must be filled in the same order as the tabs, or the map opens with the
                // wrong type.
                intent1.putExtra("type", titles.get(slidingTabLayout.getCurrentTab()));
                // Request code 5 identifies the map result in onActivityResult.
                startActivityForResult(intent1, 5);

                break;
            case R.id.enterprisemeet:
                // Both header tabs set the same group of views in opposite ways. isbusiness
                // records the choice so server callbacks can restore it.
                isbusiness = false;
                enterprisemeet.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));   //加粗

                businessmeet.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  //取消加粗
                enterprisemeet.setTextSize(21);
                businessmeet.setTextSize(19);
                tipline.setVisibility(View.VISIBLE);
                tiplines.setVisibility(View.INVISIBLE);
                entprisecontact.setVisibility(View.VISIBLE);
                businessmeetcontent.setVisibility(View.GONE);
                break;
            case R.id.businessmeet:

                enterprisemeet.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));   //取消加粗

                businessmeet.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //加粗
                isbusiness = true;
                tipline.setVisibility(View.INVISIBLE);
                tiplines.setVisibility(View.VISIBLE);
                businessmeet.setTextSize(21);
                enterprisemeet.setTextSize(19);
                entprisecontact.setVisibility(View.GONE);
                businessmeetcontent.setVisibility(View.VISIBLE);
                break;
            case R.id.search_lin:
                startActivity(new Intent(getActivity(), EnterprisemeetSearchActivity.class));

                break;
        }
    }

    @Override
    public void srcollToRecommend() {
        // Index 1 is the recommend tab, and the tab change is animated.
        currentPosition = 1;
        slidingTabLayout.setCurrentTab(currentPosition, true);

    }

    @Override
    public void getMeetListAboutMeSuccess(BaseBean<MeetingShowConditions> showConditionsList) {
        // The list is cleared first so a repeated load replaces the items instead of appending
        // duplicates. When the server returns nothing, the dialog ends up empty.
        listDialog.clear();


        List<MeetingShow> showList ;

        // A request type of "1003" takes the second authorization list and every other type takes
        // the first. The "type" key must already be in meetMap before this callback runs.
        if (meetMap.get("type") .equals("1003")){
            showList=showConditionsList.getData().getMeetingShowListAuthTwo();
        }else {
            showList=showConditionsList.getData().getMeetingShowListAuth();

        }
        // A null or empty list skips numbering and selection, but the adapters are still refreshed
        // below so the cleared state is shown.
        if (showList != null && showList.size() != 0) {
            listDialog.addAll(showList);
            for (int i = 0; i < listDialog.size(); i++) {
                listDialog.get(i).setTicketName(listDialog.get(i).getStatus());

                // The display index continues across pages of 14. For example, page 2 with i = 0
                // gives 2 * 14 + 1 = "29". adapterPosition 0 reads positionClickBottom and any
                // other value reads positionClickTwoBottom.
                listDialog.get(i).setIndex(String.valueOf((adapterPosition == 0 ? positionClickBottom : positionClickTwoBottom) * 14 + (i + 1)));
            }
            for (MeetingShow item : listDialog) {
                // The stored selection is compared as a string against the index built above, so
                // both must use the same page-times-14 numbering or nothing is marked selected.
                if (item.getIndex().equals(adapterPosition == 0 ? index : indexTwo))
                    item.setSelect(true);
            }
        }
        meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
        tagAdapterDialog.notifyDataChanged();
    }

    private void initPermission() {
        // The ticket check screen opens only when no permission is missing. Otherwise, the result
        // of request 1012 comes back to the hosting activity.
        String[] missingPermissions = CheckPermissionUtils.checkPermission(getActivity());
        if (missingPermissions.length == 0) {
            Intent certification = new Intent(getActivity(), TicketCheckActivity.class);
            certification.putExtra("id", items.getId());
            certification.putExtra("status", items.getAuthorizerStatusPlus());
            startActivity(certification);
        } else {
            ActivityCompat.requestPermissions(getActivity(), missingPermissions, 1012);
        }
    }

    @Override
    public void getSiteRegionCodeSuccess(BaseBean<List<LocationCodeBean>> locationCodeBeans) {
        // Only the first region code returned is used. It is stored under "location".
        locationBean.setCityCode(locationCodeBeans.getData().get(0).getRegionCode());
        SPUtils.saveObject(locationBean, "location");
    }

    @Override
    public void editUserinfoSuccess(BaseBean<String> stringBaseBean) {
        ToastUtils.showToast(getActivity(), "更新成功");
        // The cached user is updated only from keys sent in the edit request, and isNew is
        // cleared. Name is always copied, and technical and company only if they were sent.
        user.setName((String) map.get("name"));
        user.setIsNew(0);
        if (map.containsKey("technical")) {
            user.setTechnical((String) map.get("technical"));
        }
        if (map.containsKey("company")) {
            user.setCompany((String) map.get("company"));
        }
        SPUtils.saveObject(user, "user");
        // The profile dialog may never have been shown, so it is dismissed only when it exists.
        if (dialogs != null) {
            dialogs.dismiss();
        }

    }

    @Override
    public void editUserinfoFailed(Object entity) {
        // The failure payload is cast to BaseBean so its server message can be shown.
        ToastUtils.showToast(getActivity(), ((BaseBean) entity).getMsg());
    }

    @Override
    public void findIsHaveEnterMeetSuccess(BaseBean<HaveEnterMeet> haveEnterMeetBaseBean) {
        isHaveEnterMeet = haveEnterMeetBaseBean.getData().getIsHaveEnterMeet();
        aboutMeStatus = haveEnterMeetBaseBean.getData().getAboutMeStatus();

        // Only 0 and 1 change the layout. Any other value leaves the header and content as they
        // were.
        if (isHaveEnterMeet == 0) {//0：未加入会议号，1：已加入会议号
            isbusiness = true;
            toptitle_relative.setVisibility(View.GONE);
            title_normal.setVisibility(View.VISIBLE);
            title_two.setVisibility(View.GONE);
            entprisecontact.setVisibility(View.GONE);
            businessmeetcontent.setVisibility(View.VISIBLE);
        } else {
            if (isHaveEnterMeet == 1) {
                toptitle_relative.setVisibility(View.VISIBLE);
                title_normal.setVisibility(View.GONE);
                title_two.setVisibility(View.VISIBLE);
                // This restores whichever view the user last chose with the enterprise or business
                // header tabs.
                if (isbusiness) {
                    entprisecontact.setVisibility(View.GONE);
                    tipline.setVisibility(View.INVISIBLE);
                    businessmeetcontent.setVisibility(View.VISIBLE);
                    tiplines.setVisibility(View.VISIBLE);
                } else {
                    entprisecontact.setVisibility(View.VISIBLE);
                    tipline.setVisibility(View.VISIBLE);
                    businessmeetcontent.setVisibility(View.GONE);
                    tiplines.setVisibility(View.INVISIBLE);
                }
                // jump is a one-time override of the remembered tab. It is reset to null after
                // use, so later callbacks fall back to isbusiness.
                if (jump != null) {
                    if (jump.equals("1")) {
                        isbusiness = false;
                        entprisecontact.setVisibility(View.VISIBLE);
                        tipline.setVisibility(View.VISIBLE);
                        businessmeetcontent.setVisibility(View.GONE);
                        tiplines.setVisibility(View.INVISIBLE);
                    } else if (jump.equals("2")) {
                        isbusiness = true;
                        entprisecontact.setVisibility(View.GONE);
                        tipline.setVisibility(View.INVISIBLE);
                        businessmeetcontent.setVisibility(View.VISIBLE);
                        tiplines.setVisibility(View.VISIBLE);
                    }
                    jump = null;
                }
                // Status 1 loads only the first enterprise list and status 2 only the second.
                // Status 3 loads both. Any other value requests nothing.
                if (aboutMeStatus == 1) {
                    mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 999, 1199, "");
                } else if (aboutMeStatus == 2) {
                    mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), 1, 20, 1200, "");
                } else if (aboutMeStatus == 3) {
                    mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 999, 1199, "");
                    mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), 1, 20, 1200, "");
                }
            }

        }
    }

    private boolean mEnterPage = false;
    private boolean mEnterPageTwo = false;
    private int enterpageNum = 1;

    @Override
    public void meetingdetailsListEnterPageSuccess(BaseBean<Enterpager> totalBean) {
        // Marks that the first enterprise list has arrived. The second list sets its own flag
        // separately.
        mEnterPage = true;
        // data keeps the previous response when the new one carries no data. The next line still
        // dereferences getData(), though.
        if (totalBean.getData() != null) {
            data = totalBean.getData();
        }
        if (totalBean.getData().getMeetingShowListEnter() != null) {
            meetingShowListEnter = totalBean.getData().getMeetingShowListEnter();
        }
        getfromserverinit(data, "one");


    }

    @Override
    public void meetingdetailsListEnterPageTwoSuccess(BaseBean<Enterpager> totalBean) {
        // Both indicators are stopped before the result is checked, so an empty page still ends
        // the spinner. The null check covers a callback that arrives after the views are unbound.
        if (entersmartRefreshLayout != null) {
            entersmartRefreshLayout.finishRefresh();//传入false表示刷新失败
            entersmartRefreshLayout.finishLoadMore();
        }
        // The first condition already requires the returned list to be non-empty, so the adapter
        // is only notified when rows were added.
        if (totalBean.getData().getMeetingShowListEnterTwo() != null && totalBean.getData().getMeetingShowListEnterTwo().size() > 0) {
            // Page 1 replaces the accumulated list and later pages append to it. An empty or null
            // page leaves the current rows untouched.
            if (enterpageNum == 1) {
                recycleviewadapterlist.clear();
            }
            recycleviewadapterlist.addAll(totalBean.getData().getMeetingShowListEnterTwo());
            if (recycladapter != null) {
                recycladapter.notifyDataSetChanged();
            }
        }
        mEnterPageTwo = true;
        if (totalBean.getData() != null) {
            data = totalBean.getData();
        }
        if (totalBean.getData().getMeetingShowListEnterTwo() != null) {
            meetingShowListEnterTwo = totalBean.getData().getMeetingShowListEnterTwo();
        }


        // The shared data field is passed along with a tag, so the handler can tell which request
        // filled it.
        getfromserverinit(data, "two");


    }

}
