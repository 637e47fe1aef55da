package com.belrerel.meeting.main.fragments;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.SectionAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.bean.MeetFiltrate;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.fragments.AttentionFragment;
import com.belrerel.meeting.meetingtopicshow.listener.MeetingFragmentListener;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.SPUtils;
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

public class MeetMainFragment extends BaseFragment<MeetmainPresenter> implements MeetingFragmentListener, MeetmainContract.MeetmainView, AttentionFragment.CallBackValues,OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_selected_city)
    TextView selectedCity;
    @BindView(R.id.rv_about_me)
    RecyclerView rvAaboutMe;
    @BindView(R.id.dl_recycleView)
    RecyclerView dlRecycleview;
    SectionAdapter sectionAdapter;
    MyPagerAdapter pagerAdapter;

    List<MeetFiltrate> list = new ArrayList<MeetFiltrate>();
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.slidingTabLayoutTop)
    SlidingTabLayout slidingTabLayoutTop;
    @BindView(R.id.viewPager)
    CustomViewpager viewPager;
    @BindView(R.id.entersmartRefreshLayout)
    SmartRefreshLayout entersmartRefreshLayout;
    @BindView(R.id.tv_total)
    TextView total;
    @BindView(R.id.twotv_selected_city)
    TextView twoselectedCity;
    @BindView(R.id.twotv_total)
    TextView twotv_total;

    private Enterpager enterpager;
    /**
     * Both request maps start at page 1 with 14 items per page.
     */
    private int pageSize = 14;
    private int pageNum = 1;
    private List<Fragment> fragments = new ArrayList<>();
    List<DialogBean> chooseList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    int currentPosition = 1;
    boolean isshow = false;
    Map<String, Object> refreshMap = new HashMap<>();
    Map<String, Object> meetMap = new HashMap<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The listener is attached, but both refresh and load-more stay disabled on this layout.
        entersmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        entersmartRefreshLayout.setEnableLoadMore(false);
        entersmartRefreshLayout.setEnableRefresh(false);
        enterpager = new Enterpager();

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        // Disabling focus keeps it from pulling the parent's scroll position when it gets content.
        rvAaboutMe.setNestedScrollingEnabled(false);
        rvAaboutMe.setHasFixedSize(false);
        rvAaboutMe.setFocusable(false);

        // The user id is added only when "isLand" is true. Without it, requests go out with paging
        // fields only.
        if (SPUtils.getBoolean("isLand", false)) {
            refreshMap.put("userId", UserInfoManager.getInstance().getUserId());
        }
        // refreshMap names the page field "currentPage", while meetMap below names it "nowPage".
        // Each map keeps its own key name.
        refreshMap.put("currentPage", pageNum);
        refreshMap.put("pageSize", pageSize);

        meetMap.put("nowPage", pageNum);
        meetMap.put("pageSize", pageSize);

        if (SPUtils.getBoolean("isLand", false)) {
            meetMap.put("userId", UserInfoManager.getInstance().getUserId());
        }
        // chooseList is read back from the "choose" entry with Gson's TypeToken, so the stored
        // JSON must be a list of DialogBean.
        chooseList = (List<DialogBean>) SPUtils.getObject(new TypeToken<List<DialogBean>>() {}.getType(), "choose");

        // Header rows carry the section title and the same num as the items that follow them.
        list.add(new MeetFiltrate(true,"会议行业",0));
        // Each section's first real item is pre-checked and marked first, so every group starts
        // with exactly one selection.
        MeetFiltrate all = new MeetFiltrate(new String("不限"),0);
        all.setCheck(true);
        all.setFirst(true);
        list.add(all);
        MeetFiltrate it = new MeetFiltrate(new String("IT互联网"),0);
         list.add(it);
        MeetFiltrate technology = new MeetFiltrate(new String("科技"),0);
         list.add(technology);
        MeetFiltrate design = new MeetFiltrate(new String("设计"),0);
         list.add(design);
        MeetFiltrate HSE = new MeetFiltrate(new String("工业 "),0);
         list.add(HSE);
        MeetFiltrate clean = new MeetFiltrate(new String("能源+新能源 "),0);
         list.add(clean);
        MeetFiltrate rural = new MeetFiltrate(new String("农业"),0);
         list.add(rural);
        MeetFiltrate estate = new MeetFiltrate(new String("地产"),0);
         list.add(estate);
        MeetFiltrate launch = new MeetFiltrate(new String("创业"),0);
         list.add(launch);
        MeetFiltrate finance = new MeetFiltrate(new String("金融"),0);
        list.add(finance);
        MeetFiltrate service = new MeetFiltrate(new String("服务业"),0);
        list.add(service);
        MeetFiltrate health = new MeetFiltrate(new String("健康+医疗"),0);
        list.add(health);
        MeetFiltrate educate = new MeetFiltrate(new String("教育"),0);
        list.add(educate);
        MeetFiltrate marketing = new MeetFiltrate(new String("营销"),0);
        list.add(marketing);
        MeetFiltrate sports = new MeetFiltrate(new String("文娱"),0);
        list.add(sports);
        MeetFiltrate game = new MeetFiltrate(new String("游戏"),0);
        list.add(game);
        MeetFiltrate other = new MeetFiltrate(new String("其他"),0);
        list.add(other);

        list.add(new MeetFiltrate(true,"会议类型",1));
        MeetFiltrate allType = new MeetFiltrate(new String("不限"),1);
        allType.setCheck(true);
        allType.setFirst(true);
        list.add(allType);
        MeetFiltrate nationalWide = new MeetFiltrate(new String("行业大会"),1);
        list.add(nationalWide);
        MeetFiltrate builde = new MeetFiltrate(new String("会展"),1);
        list.add(builde);
        MeetFiltrate decorate = new MeetFiltrate(new String("培训讲座"),1);
        list.add(decorate);
        MeetFiltrate government = new MeetFiltrate(new String("政府会议"),1);
        list.add(government);
        MeetFiltrate recruit = new MeetFiltrate(new String("招商推介"),1);
        list.add(recruit);
        MeetFiltrate business = new MeetFiltrate(new String("商务会议"),1);
        list.add(business);
        MeetFiltrate discuss = new MeetFiltrate(new String("交流研讨"),1);
        list.add(discuss);
        MeetFiltrate publish = new MeetFiltrate(new String("发布会"),1);
        list.add(publish);
        MeetFiltrate cource = new MeetFiltrate(new String("课程"),1);
        list.add(cource);
        MeetFiltrate award = new MeetFiltrate(new String("颁奖答谢"),1);
        list.add(award);
        MeetFiltrate party = new MeetFiltrate(new String("晚会年会"),1);
        list.add(party);

        list.add(new MeetFiltrate(true,"会议状态",5));
        MeetFiltrate allState = new MeetFiltrate(new String("不限"),5);
        allState.setCheck(true);
        allState.setFirst(true);
        list.add(allState);
        MeetFiltrate ongoing = new MeetFiltrate(new String("进行中"),5);
        list.add(ongoing);
        MeetFiltrate nostart = new MeetFiltrate(new String("未开始"),5);
        list.add(nostart);
        MeetFiltrate over = new MeetFiltrate(new String("已结束"),5);
        list.add(over);

        list.add(new MeetFiltrate(true,"排序",2));
        MeetFiltrate rank = new MeetFiltrate(new String("综合排序"),2);
        rank.setCheck(true);
        rank.setFirst(true);
        list.add(rank);
        MeetFiltrate newcome = new MeetFiltrate(new String("最新发布"),2);
        list.add(newcome);
        MeetFiltrate foucus = new MeetFiltrate(new String("热门点击"),2);
        list.add(foucus);
        MeetFiltrate nember = new MeetFiltrate(new String("最多参与"),2);
        list.add(nember);
        MeetFiltrate nearby = new MeetFiltrate(new String("离我最近"),2);
        list.add(nearby);

        list.add(new MeetFiltrate(true,"费用",3));
        MeetFiltrate unlimit = new MeetFiltrate(new String("不限"),3);
        unlimit.setCheck(true);
        unlimit.setFirst(true);
        list.add(unlimit);
        MeetFiltrate free = new MeetFiltrate(new String("免费"),3);
        list.add(free);
        MeetFiltrate invoice = new MeetFiltrate(new String("收费"),3);
        list.add(invoice);

        list.add(new MeetFiltrate(true,"时段",4));
        MeetFiltrate first = new MeetFiltrate(new String("不限"),4);
        first.setCheck(true);
        first.setFirst(true);
        list.add(first);
        MeetFiltrate today = new MeetFiltrate(new String("今天"),4);
        list.add(today);
        MeetFiltrate tomorrow = new MeetFiltrate(new String("明天"),4);
        list.add(tomorrow);
        MeetFiltrate weekend = new MeetFiltrate(new String("周末"),4);
        list.add(weekend);
        MeetFiltrate week = new MeetFiltrate(new String("近一周"),4);
        list.add(week);
        MeetFiltrate month = new MeetFiltrate(new String("近一月"),4);
        list.add(month);


        sectionAdapter = new SectionAdapter(R.layout.item_draw_content, R.layout.item_draw, list);
        sectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is single-choice within a group, where a group is the set of items
                // sharing the same num. Header rows are ignored, and items in other groups keep
                // their state.
                MeetFiltrate meetFiltrate=list.get(position);
                if(!meetFiltrate.isHeader)
                {
                    int size=list.size();
                    for(int i=0;i<size;i++)
                    {
                        // num is a group id, not the section's order in the list. The state
                        // section uses 5 even though it sits third.
                        if(list.get(i).num==meetFiltrate.num)
                        {
                            if(i==position)
                            {
                                list.get(i).setCheck(true);
                            }
                            else
                            {
                                list.get(i).setCheck(false);
                            }
                        }
                    }
                    sectionAdapter.notifyDataSetChanged();
                }
            }
        });
        // The filter grid uses 3 columns. Header rows span the full width only if SectionAdapter
        // arranges it.
        dlRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dlRecycleview.setAdapter(sectionAdapter);

        if (!isshow) {
            // Tabs 0 ("关注") and 1 ("推荐") are always present. Chosen interests follow from position
            // 2. The index passed is i+2 from chooseList, so an entry skipped below leaves a gap
            // in those numbers.
            fragments.add(AttentionFragment.getInstance("关注",viewPager,0));
            fragments.add(AttentionFragment.getInstance("推荐",viewPager,1));
            titles.add("关注");
            titles.add("推荐");

            for(int i=0;i<chooseList.size();i++)
            {
                if(chooseList!=null&&chooseList.get(i)!=null&&chooseList.get(i).getTitle()!=null)
                {
                    fragments.add(AttentionFragment.getInstance(chooseList.get(i).getTitle(),viewPager,i+2));
                    titles.add(chooseList.get(i).getTitle());
                }
            }
            // The same titles array feeds the pager and both tab bars. Their tab positions
            // therefore line up with fragments and with titles, which onPageSelected indexes by
            // position.
            pagerAdapter=new MyPagerAdapter(getChildFragmentManager(),fragments,titles.toArray(new String[titles.size()]));
            viewPager.setAdapter(pagerAdapter);
            slidingTabLayoutTop.setViewPager(viewPager,titles.toArray(new String[titles.size()]));
            slidingTabLayout.setViewPager(viewPager,titles.toArray(new String[titles.size()]));
            //默认设置为“推荐”
            slidingTabLayout.setCurrentTab(1,true);
            // The height reset is posted so it runs after the tab bar and pager have been laid
            // out.
            slidingTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.resetHeight(1);
                }
            });

            //调用接口，将值传过去
            if(SPUtils.getBoolean("isLand", false))
            {
                StringBuilder stringBuilder = new StringBuilder();
                // The interests are sent only when the "isLand" flag is set, together with the
                // stored user id.
                for (int i=0;i<chooseList.size();i++)
                {
                    stringBuilder.append(chooseList.get(i).getTitle()+",");
                }
                // The last character is cut to drop the trailing comma. For example, "A,B,"
                // becomes "A,B".
                mPresenter.setInterest(stringBuilder.toString().substring(0,stringBuilder.length()-1), UserInfoManager.getInstance().getUserId());
            }

        }

        // Every initView resets the saved "choosecity" to "全国", along with both city labels.
        City cityPicker = new City("全国", null, null, "100000");
        SPUtils.saveObject(cityPicker,"choosecity");
        selectedCity.setText("全国");
        twoselectedCity.setText("全国");

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The views are checked for null because the listener can fire when they are not
                // bound.
                if (total != null)
                    total.setVisibility(View.GONE);
                if (twotv_total != null) {
                    twotv_total.setVisibility(View.GONE);
                }
                // The pager is resized for each selected page. It is given the new position so the
                // height follows that page's content.
                viewPager.resetHeight(position);
                // currentPosition starts at 1 to match the default "推荐" tab.
                currentPosition = position;
                // The first 18 entries of list are exactly the industry section. Index 0 is the
                // header, index 1 is its "不限" item, and indices 2 to 17 are the sixteen
                // industries. Adding, removing or reordering industry items in initView shifts
                // this range, so this loop and the one in the else branch would touch the wrong
                // entries.
                if(currentPosition==0)
                {
                    // On the "关注" tab, the industry filter goes back to "不限" and every other
                    // industry is cleared.
                    int size=18;
                    for(int i=0;i<size;i++)
                    {
                        if(i==1)
                        {
                            list.get(1).setCheck(true);
                        }
                        else
                        {
                            list.get(i).setCheck(false);
                        }
                    }
                }
                else
                {
                    int size=18;
                    // The loop below rewrites index 1 anyway, because "不限" never equals a chosen
                    // tab title.
                    list.get(1).setCheck(false);
                    for(int i=0;i<size;i++)
                    {
                        // The tab title must equal the item text exactly, including the trailing
                        // spaces in "工业 " and "能源+新能源 ". If no industry item matches the tab,
                        // every industry entry ends up unchecked, including "不限".
                        if(titles.get(position).equals(list.get(i).getT()))
                        {
                            list.get(i).setCheck(true);
                        }
                        else
                        {
                            list.get(i).setCheck(false);
                        }
                    }
                }

                // A full refresh is used because any of the first 18 rows may have changed.
                sectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
