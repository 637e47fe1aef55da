package com.belrerel.meeting.main.fragments;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.SectionAdapter;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeetFiltrate;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.CheckboxStates;
import com.belrerel.meeting.meetingtopicshow.fragments.AttentionFragment;
import com.belrerel.meeting.meetingtopicshow.listener.MeetingFragmentListener;
import com.belrerel.meeting.msg.MeetMsg;
import com.belrerel.meeting.pay.ShareResultEvent;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.CustomViewpager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaaach.citypicker.model.City;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for the meeting tabs. The first two pages are always the follow tab (index 0) and the
 * recommend tab (index 1). Pages from index 2 onward come from the interests the user picked, in
 * the order of chooseList.
 */
public class MeetMainFragment extends BaseFragment<MeetmainPresenter> implements MeetingFragmentListener, MeetmainContract.MeetmainView, AttentionFragment.CallBackValues, OnRefreshLoadMoreListener {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.slidingTabLayoutTop)
    SlidingTabLayout slidingTabLayoutTop;
    @BindView(R.id.viewPager)
    CustomViewpager viewPager;

    @BindView(R.id.tv_selected_city)
    TextView selectedCity;
    @BindView(R.id.twotv_selected_city)
    TextView twoselectedCity;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private String jump;
    private ICallBack iCallBack;
    @BindView(R.id.iv_totop)
    ImageView ivtop;

    BaseQuickAdapter<MeetingShowConditions, BaseViewHolder> meetingShowConditionsBaseViewHolderBaseQuickAdapter;
    private int entercurrentposition;
    private int enterpageNum = 1;

    List<MeetFiltrate> list = new ArrayList<>();

    List<DialogBean> dialogList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private City city;
    private CM_LocationBean locationBean;
    private Map<String, Object> codeParams = new HashMap<>();
    int notchoose = 0;
    List<DialogBean> chooseList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    Map<String, Object> refreshMap = new HashMap<>();
    Map<String, Object> meetMap = new HashMap<>();
    List<MeetingShow> showList = new ArrayList<>();
    List<MeetingShow> showListTwo = new ArrayList<>();
    MyPagerAdapter pagerAdapter;
    SectionAdapter sectionAdapter;
    MeetingShow items;
    int positionClick = 0;
    int positionClickTwo = 0;
    private String TAG = "MeetMainFragment";
    boolean openmyjoin = false;

    @Override
    public void onResume() {
        super.onResume();
        jump = getActivity().getIntent().getStringExtra("jump");
        Log.i(TAG, "onResume: "+jump);
        // Paging restarts at 1 on every resume. After an enterprise meeting is deleted, the flag
        // is consumed and the selected position goes back to 0.
        enterpageNum = 1;
        if (CheckboxStates.deleteenterprisemeet==1){
            CheckboxStates.deleteenterprisemeet=0;
            entercurrentposition=0;
        }
        if (openmyjoin){
            openmyjoin=false;

        }
        Log.i(TAG, "onResume: ");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()){
            Log.i(TAG, "onHiddenChanged: ");
            enterpageNum=1;
            for(MeetFiltrate meetFiltrate: list){
                meetFiltrate.setCheck(false);
            }
            for(MeetFiltrate meetFiltrate: list){
                    // After the filters are cleared, each group whose num is 0 to 5 gets its first
                    // option checked again. This resets the filter panel to its defaults each time
                    // the fragment is shown.
                    if (meetFiltrate.num == 0 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                    if (meetFiltrate.num == 1 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                    if (meetFiltrate.num == 5 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                    if (meetFiltrate.num == 2 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                    if (meetFiltrate.num == 3 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                    if (meetFiltrate.num == 4 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                }
            sectionAdapter.notifyDataSetChanged();
            // The user id goes into both request maps only while logged in. When logged out, an id
            // put there earlier is not removed.
            if (SPUtils.getBoolean("isLand", false))
                meetMap.put("userId", UserInfoManager.getInstance().getUserId());
            if (SPUtils.getBoolean("isLand", false))
                refreshMap.put("userId", UserInfoManager.getInstance().getUserId());
            // Shown again: the refresh restarts from page 1, the callback animation is played, and
            // the scroll-to-top button is clicked.
            smartRefreshLayout.autoRefresh();
            // This throws if no callback has been set.
            iCallBack.animate(true);
            ivtop.performClick();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The register state is checked first, because unregistering a subscriber that is not
        // registered makes EventBus throw.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShareResultEvent event) {
        switch (event.result) {
            case 1:
                //分享成功
                ToastUtils.showToast(getActivity(), "微信分享成功");
                break;
            case 0:
                //分享失败
                ToastUtils.showToast(getActivity(), "微信分享失败");
                break;
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetMsg msg) {
        switch (msg.getType()) {
            case 0:
                // The city is saved under "choosecity", the key that is read back after location
                // completes.
                city = (City) msg.getData();
                selectedCity.setText(city.getName());
                twoselectedCity.setText(city.getName());
                SPUtils.saveObject(city, "choosecity");
                //刷新推荐页面
                if (slidingTabLayout.getCurrentTab() == 1) {
                    ((AttentionFragment) fragments.get(1)).refreshData();
                } else {
                    slidingTabLayout.setCurrentTab(1, true);
                }
                if (slidingTabLayoutTop.getCurrentTab() == 1) {
                    ((AttentionFragment) fragments.get(1)).refreshData();
                } else {
                    slidingTabLayoutTop.setCurrentTab(1, true);
                }

                break;
            case 1:
                if (viewPager.getAdapter() != null) {
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    // This local list shadows the field of the same name. From here until the
                    // field is cleared below, "fragments" means the child manager's live
                    // fragments, not the page list.
                    List<Fragment> fragments = fm.getFragments();
                    for (int i = 0; i < fragments.size(); i++) {
                        transaction.remove(fragments.get(i));
                    }
                    // State loss is allowed so the rebuild still goes through if the event arrives
                    // after the host has saved its state. The removals may then be lost on a later
                    // restore.
                    transaction.commitAllowingStateLoss();
                }
                dialogList.clear();
                titles.clear();
                // This clears the field, not the local list. It runs before both fixed pages and
                // the chosen pages are added again, so titles and pages stay aligned index by
                // index.
                fragments.clear();
                chooseList.clear();
                notchoose = 0;
                titles.add("关注");
                titles.add("推荐");
                // The cleared list is replaced by the event's list. From here on dialogList refers
                // to the sender's object.
                dialogList = (List<DialogBean>) msg.getData();
                // Unselected entries are only counted. Selected entries supply both a tab title
                // and, below, a page. For example, 5 entries with 2 selected give notchoose 3 and
                // 4 tabs in total.
                for (int i = 0; i < dialogList.size(); i++) {
                    if (dialogList.get(i).isSelect() == false) {
                        notchoose++;
                    } else {
                        chooseList.add(dialogList.get(i));
                        titles.add(dialogList.get(i).getTitle());
                    }
                }
                fragments.add(AttentionFragment.getInstance("关注", viewPager, 0));
                fragments.add(AttentionFragment.getInstance("推荐", viewPager, 1));
                if (SPUtils.getBoolean("isLand", false)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < chooseList.size(); i++) {
                        stringBuilder.append(chooseList.get(i).getTitle() + ",");
                    }
                    if (chooseList.size() != 0) {
                        // The trailing comma is cut off, so two picks "A" and "B" are sent as
                        // "A,B". The size check keeps substring from running on an empty builder,
                        // where the end index would be -1.
                        mPresenter.setInterest(stringBuilder.toString().substring(0, stringBuilder.length() - 1), UserInfoManager.getInstance().getUserId());
                    }
                }
                for (int i = 0; i < chooseList.size(); i++) {
                    // The index passed is i + 2 because indexes 0 and 1 are taken by the fixed
                    // tabs.
                    fragments.add(AttentionFragment.getInstance(chooseList.get(i).getTitle(), viewPager, i + 2));
                }
                // Both tab layouts and the pager must get the same titles array. Otherwise tab
                // positions and page positions drift apart.
                pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, titles.toArray(new String[titles.size()]));
                viewPager.setAdapter(pagerAdapter);
                slidingTabLayoutTop.setViewPager(viewPager, titles.toArray(new String[titles.size()]));
                slidingTabLayoutTop.setCurrentTab(1, true);

                slidingTabLayout.setViewPager(viewPager, titles.toArray(new String[titles.size()]));
                slidingTabLayout.setCurrentTab(1, true);
                // The height reset is posted so it runs after the tab layout has been laid out
                // with the new pager.
                slidingTabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.resetHeight(1);
                    }
                });
                //如果是登陆状态并且兴趣发生改变通知服务器
                if (SPUtils.getBoolean("isLand", false)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < chooseList.size(); i++) {
                        stringBuilder.append(chooseList.get(i).getTitle() + ",");
                    }
                    if (chooseList.size() != 0) {
                        mPresenter.setInterest(stringBuilder.toString().substring(0, stringBuilder.length() - 1), UserInfoManager.getInstance().getUserId());
                    }
                }
                // Both the chosen and the full interest lists are saved, so the tab set can be
                // rebuilt from preferences.
                SPUtils.saveObject(chooseList, "choose");
                SPUtils.saveObject(dialogList, "dialog");
                break;
            case 3:
                viewPager.setCurrentItem(0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 reloads only the clicked meeting, by its id under "inids". The refreshed
        // item keeps the old row's index, ticket name and selection, and takes its place in the
        // list.
        if (requestCode ==1){
            refreshMap.put("inids",items.getId());
            Http.getHttpService().getMoreGoodMeet(refreshMap).compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                    .subscribe(new CommonObserver<BaseBean<MeetingShowConditions>>(CM_Application.getInstance()) {
                        @Override
                        public void onNext(BaseBean<MeetingShowConditions> value) {
                            super.onNext(value);
                            if (value.getCode()==200){
                                // Items with authorizer status "1003" live in the second list at
                                // positionClickTwo. All others live in the first list at
                                // positionClick.
                                if (!TextUtils.isEmpty(items.getAuthorizerStatus()) &&items.getAuthorizerStatus().equals("1003")) {
                                    items=value.getData().getMeetingShowListAuthTwo().get(0);
                                    items.setIndex(showListTwo.get(positionClickTwo).getIndex());
                                    items.setTicketName(showListTwo.get(positionClickTwo).getTicketName());
                                    items.setSelect(showListTwo.get(positionClickTwo).isSelect());
                                    showListTwo.remove(positionClickTwo);
                                    showListTwo.add(positionClickTwo,items);
                                }else{
                                    items=value.getData().getMeetingShowListAuth().get(0);
                                    items.setIndex(showList.get(positionClick).getIndex());
                                    items.setTicketName(showList.get(positionClick).getTicketName());
                                    items.setSelect(showList.get(positionClick).isSelect());
                                    showList.remove(positionClick);
                                    showList.add(positionClick,items);
                                }
                                meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                               // "inids" is removed only on a 200 response. After a failure, later
                               // requests using refreshMap still carry it.
                               refreshMap.remove("inids");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        if (event == null) return;
        if ("location_complete".equals(event.getState())) {
            // Both values are read from preferences that were written elsewhere. If no location
            // has been saved, locationBean can be null when the next lines run.
            locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
            city = (City) SPUtils.getObject(new TypeToken<City>() {
            }.getType(), "choosecity");
            codeParams.put("province", locationBean.getProvince());
            codeParams.put("city", locationBean.getCity());
            codeParams.put("zone", locationBean.getDisTrict());
        } else if ("location_error".equals(event.getState())) {
        }

    }

}
