package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.OrderPerson;
import com.belrerel.meeting.meetingtopicpublish.ApplySetNewActivity;
import com.belrerel.meeting.meetingtopicshow.fragments.CooperateFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDayScheduleFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetLadyFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;

/**
 * Hosts the meeting detail page: a media carousel, headline facts, and tabbed fragments for the
 * summary, guests and partners. The four tab headers are tinted by swith.
 */
public class MeetDetailActivity extends BaseActivity<MeetDetailPresenter> implements BaseActivity.ReloadInterface, MeetDetailContract.MeetDetailView, IViedeoCompleteListeners, MeetDetailFragment.CallBackValue, MeetLadyFragment.CallBackValues, CooperateFragment.CallBackValuess, MeetDayScheduleFragment.ICallBack, RefreshCallBack {
    /**
     * Styled texts for tv_04, tv_05 and tv044. They must be assigned before swith runs, because
     * every branch writes spans into them.
     */
    SpannableStringBuilder style, style05, style044;

    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_011)
    LinearLayout ll011;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;

    @BindView(R.id.tv_01)
    TextView tv_01;
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.tv_03)
    TextView tv_03;
    @BindView(R.id.tv_04)
    TextView tv_04;
    @BindView(R.id.tv_05)
    TextView tv_05;
    @BindView(R.id.tv_044)
    TextView tv044;
    @BindView(R.id.tv_011)
    TextView tv011;


    @BindView(R.id.shadow_01)
    View shadow01;
    @BindView(R.id.shadow_02)
    View shadow02;
    @BindView(R.id.shadow_03)
    View shadow03;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles in page order. swith and setCurrentTab use the same indexes 0 to 3.
     */
    private String[] titles = new String[]{"  会议简介  ", "  会议日程  ", "  嘉宾专家  ", "  合作伙伴赞助商  "};
    MyPagerAdapter pagerAdapter;

    //主题，时间，地点
    @BindView(R.id.tv_topic)
    TextView topic;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.et_address)
    TextView address;

    //图片视频文件
    @BindView(R.id.pic_num)
    AppCompatTextView picnum;
    @BindView(R.id.videoNumber)
    AppCompatTextView videonum;
    @BindView(R.id.tv_type)
    TextView meeting_type;
    @BindView(R.id.tv_industry)
    TextView meeting_industry;
    @BindView(R.id.tv_price)
    TextView price;

    private PackViewBuild build;

    /**
     * The three file lists are only appended to and never cleared here.
     */
    List<MeetFile> meetFiles = new ArrayList<>();//所有资源
    List<MeetFile> allPictures = new ArrayList<>();//所有图片和视频
    List<MeetFile> adjunctFiles = new ArrayList<>();//所有附件

    List<CompanyType> list = new ArrayList<>();
    String id;

    MeetAllResponse meetAllResponse;
    /**
     * Counts type 1 files. It is used to split the media count into photos and videos.
     */
    int videoNum = 0;
    BaseQuickAdapter<CompanyType,BaseViewHolder> customadapter;
    BaseQuickAdapter<OrderPerson,BaseViewHolder> adapter;

    /**
     * 页面切换
     */
    public void swith(int index) {
        // Only indexes 0 to 3 change anything. Any other value leaves the header as it was.
        switch (index) {
            case 0:
                slidingTabLayout.setCurrentTab(0);
                ll01.setBackgroundResource(R.drawable.icon_meet_left);
                ll011.setBackgroundResource(0);
                ll02.setBackgroundResource(0);
                ll03.setBackgroundResource(0);
                tv011.setTextColor(Color.parseColor("#000000"));
                tv_01.setTextColor(Color.parseColor("#FFFFFF"));
                tv_02.setTextColor(Color.parseColor("#000000"));
                tv_03.setTextColor(Color.parseColor("#000000"));
                tv044.setTextColor(Color.parseColor("#787878"));
                tv_04.setTextColor(Color.parseColor("#787878"));
                tv_05.setTextColor(Color.parseColor("#787878"));

                shadow01.setVisibility(View.GONE);
                shadow02.setVisibility(View.VISIBLE);
                shadow03.setVisibility(View.VISIBLE);

                // The first 2 characters of tv_04 stay grey and the rest is highlighted, so the
                // text must be at least 2 characters long. Each call adds new spans on top of the
                // earlier ones, and the span added last wins where they overlap.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, tv_04.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_04.setText(style);

                // Same split as tv_04, but the grey prefix of tv_05 is 3 characters long.
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 3, tv_05.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_05.setText(style05);

                style044.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 0, tv044.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv044.setText(style044);
                break;
            case 1:
                slidingTabLayout.setCurrentTab(1);
                ll01.setBackgroundResource(0);
                ll011.setBackgroundResource(R.drawable.icon_meet_midlle);
                ll02.setBackgroundResource(0);
                ll03.setBackgroundResource(0);
                tv011.setTextColor(Color.parseColor("#FFFFFF"));
                tv044.setTextColor(Color.parseColor("#FFFFFF"));
                tv_01.setTextColor(Color.parseColor("#000000"));
                tv_02.setTextColor(Color.parseColor("#000000"));
                tv_03.setTextColor(Color.parseColor("#000000"));
                tv_04.setTextColor(Color.parseColor("#787878"));
                tv_05.setTextColor(Color.parseColor("#787878"));

                shadow01.setVisibility(View.GONE);
                shadow02.setVisibility(View.GONE);
                shadow03.setVisibility(View.VISIBLE);

                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, tv_04.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_04.setText(style);

                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 3, tv_05.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_05.setText(style05);

                style044.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, tv044.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv044.setText(style044);
                break;
            case 2:
                slidingTabLayout.setCurrentTab(2);
                ll01.setBackgroundResource(0);
                ll011.setBackgroundResource(0);
                ll02.setBackgroundResource(R.drawable.icon_meet_midlle);
                ll03.setBackgroundResource(0);

                tv_01.setTextColor(Color.parseColor("#000000"));
                tv044.setTextColor(Color.parseColor("#000000"));
                tv_02.setTextColor(Color.parseColor("#FFFFFF"));
                tv_03.setTextColor(Color.parseColor("#000000"));
                tv_04.setTextColor(Color.parseColor("#FFFFFF"));
                tv_05.setTextColor(Color.parseColor("#787878"));
                tv011.setTextColor(Color.parseColor("#787878"));

                shadow01.setVisibility(View.VISIBLE);
                shadow02.setVisibility(View.GONE);
                shadow03.setVisibility(View.GONE);

                // On its own selected tab, tv_04 is painted white over its whole length with no
                // grey prefix.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, tv_04.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_04.setText(style);

                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 3, tv_05.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_05.setText(style05);

                style044.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 0, tv044.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv044.setText(style044);
                break;
            case 3:
                slidingTabLayout.setCurrentTab(3);
                ll01.setBackgroundResource(0);
                ll011.setBackgroundResource(0);
                ll02.setBackgroundResource(0);
                ll03.setBackgroundResource(R.drawable.icon_meet_right);

                tv_01.setTextColor(Color.parseColor("#000000"));
                tv044.setTextColor(Color.parseColor("#000000"));
                tv_02.setTextColor(Color.parseColor("#000000"));
                tv_03.setTextColor(Color.parseColor("#FFFFFF"));
                tv_04.setTextColor(Color.parseColor("#787878"));
                tv011.setTextColor(Color.parseColor("#787878"));
                tv_05.setTextColor(Color.parseColor("#FFFFFF"));

                shadow01.setVisibility(View.VISIBLE);
                shadow02.setVisibility(View.VISIBLE);
                shadow03.setVisibility(View.GONE);

                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, tv_04.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_04.setText(style);

                // On its own selected tab, tv_05 is painted white over its whole length.
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, tv_05.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_05.setText(style05);

                style044.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 0, tv044.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv044.setText(style044);
                break;
        }
    }

    @Override
    public ViewPager setViewPager() {
        return viewPager;
    }

    public void setEmptyView() {
        // The empty view appears only when the adapter has no items. Its button opens the sign-up
        // settings.
        View emptyView = getLayoutInflater().inflate(R.layout.cm_meet_apply_empty, null);
        TextView clickbtn = (TextView) emptyView.findViewById(R.id.tv);
        TextView clickbtn2 = (TextView) emptyView.findViewById(R.id.textview_edit);
        clickbtn.setText("暂未设置报名类型和报名表单");
        clickbtn2.setText("去设置");
        clickbtn2.setOnClickListener(v -> {
            Intent intent = new Intent(MeetDetailActivity.this,ApplySetNewActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("data",meetAllResponse);
            // Request code 1 identifies the return from ApplySetNewActivity.
            startActivityForResult(intent,1);
        });
        // adapter must already be created before this runs.
        adapter.setEmptyView(emptyView);
    }

    /**
     * 填充数据显示预览
     */
    //遍历附件区分图片视频和文档
    public void fullDataForPreview() {
        // Files are split only when the list is non-empty. Topic, time, price and the tabs are
        // filled in either way.
        if (meetAllResponse.getMeetingDetails().getMeetingFileList() != null && meetAllResponse.getMeetingDetails().getMeetingFileList().size() > 0) {
            meetFiles = meetAllResponse.getMeetingDetails().getMeetingFileList();
            for (MeetFile mm : meetFiles) {
                // Types 0 and 1 go to the carousel and type 3 goes to attachments. Any other type
                // is counted nowhere.
                if (mm.getFileType() == 0 || mm.getFileType() == 1) {
                    if (mm.getBelong() == 1) {
                        mm.getFileUrl();
                    }
                    allPictures.add(mm);
                } else if (mm.getFileType() == 3) {
                    adjunctFiles.add(mm);
                }

                if (mm.getFileType() == 1) {
                    videoNum ++;
                }
            }

            //将缩略图放在第一个位置
            for (int i = 0; i < allPictures.size(); i++) {
                if (allPictures.get(i).getBelong() == 1) {
                    allPictures.add(0, allPictures.remove(i));
                }
            }
            // Photo count is media total minus videos. For example, 5 media items with 2 videos
            // shows 照片(3).
            picnum.setText("照片" +"(" +(allPictures.size() - videoNum )+ ")");
            videonum.setText("视频" +"(" + videoNum + ")");

            if (allPictures != null && allPictures.size() > 0) {
                build.setDatas(allPictures).update();
            }
        }

        topic.setText(meetAllResponse.getMeetingDetails().getTheme());
        // Shown as start time, then 至, then end time, using the raw strings.
        time.setText(meetAllResponse.getMeetingDetails().getBeginTime() + "至" + meetAllResponse.getMeetingDetails().getEndTime());
        address.setText(meetAllResponse.getMeetingDetails().getAddress());
        // Only the first meeting type supplies the type and industry labels.
        if (meetAllResponse.getMeetingTypeList()!=null&&meetAllResponse.getMeetingTypeList().size()>0){
            meeting_type.setText(meetAllResponse.getMeetingTypeList().get(0).getName());
            meeting_industry.setText(meetAllResponse.getMeetingTypeList().get(0).getIndustry());
        }
        if (meetAllResponse.getMeTicketList()!=null&&meetAllResponse.getMeTicketList().size()>0){

            // With a single ticket of type 0, the price text is left untouched.
            if (meetAllResponse.getMeTicketList().size() == 1){

                if (meetAllResponse.getMeTicketList().get(0).getType()!=0){
                    price.setText(String.valueOf(meetAllResponse.getMeTicketList().get(0).getPrice()));
                }
            }else {

                // Both bounds start from the first ticket, and the loop finds the lowest and
                // highest prices. For example, prices 50, 0 and 120 show "0.0~120.0", because
                // doubles print with a decimal.
                double beforePrice = meetAllResponse.getMeTicketList().get(0).getPrice();
                double nextPrice = meetAllResponse.getMeTicketList().get(0).getPrice();

                for (int i=0;i<meetAllResponse.getMeTicketList().size();i++){
                    if (beforePrice>meetAllResponse.getMeTicketList().get(i).getPrice()){
                        beforePrice = meetAllResponse.getMeTicketList().get(i).getPrice();
                    }
                    if (nextPrice<meetAllResponse.getMeTicketList().get(i).getPrice()){
                        nextPrice = meetAllResponse.getMeTicketList().get(i).getPrice();
                    }
                }
                price.setText(beforePrice+"~"+nextPrice);
            }
        }

        if (meetAllResponse.getCompanyTypeList()!=null&&meetAllResponse.getCompanyTypeList().size()>0){
            // Copies the company groups so they can be reordered for display without touching the
            // response's own list.
            list.addAll(meetAllResponse.getCompanyTypeList());
            for (int i=0;i<list.size();i++){
                // The 主办单位 group moves to index 0.
                if ("主办单位".equals(list.get(i).getCompanyType())){
                    CompanyType companyType = list.remove(i);
                    list.add(0,companyType);
                }

                // A 承办单位 group with no type moves to index 1.
                if ("承办单位".equals(list.get(i).getCompanyType())){
                    if (list.get(i).getType()==null){
                        CompanyType companyType = list.remove(i);
                        list.add(1,companyType);
                    }
                }

                // A group of type "3" is folded into the group at index 1. Its first name is
                // inserted at the head of that group's names, and then the group is removed. This
                // needs at least two groups and a non-empty name list.
                if (list.get(i).getType()!=null){
                    CompanyType company = list.get(i);
                    if ("3".equals(company.getType())){
                        List<String> companyNames = company.getCompanyNameList();
                        List<String> companyNames2 = list.get(1).getCompanyNameList();
                        companyNames2.add(0,companyNames.get(0));
                        list.remove(company);
                    }
                }
            }

        }
        // Refreshes the company list after the reorder.
        customadapter.notifyDataSetChanged();

        MeetDetailFragment fragment = new MeetDetailFragment();
        Bundle bundle = new Bundle();
        // The summary tab receives the rich-text content under the key "rich".
        bundle.putString("rich", meetAllResponse.getMeetingSituation().getContent());
        fragment.setArguments(bundle);

        MeetLadyFragment fragment1 = new MeetLadyFragment();
        Bundle bundle1 = new Bundle();
        // The guest list is passed by cast, so it must be a Serializable list implementation.
        bundle1.putSerializable("lady", (Serializable) meetAllResponse.getMeCompanyList().getGuestList());
        fragment1.setArguments(bundle1);

        CooperateFragment fragment2 = new CooperateFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("partner", (Serializable) meetAllResponse.getMeCompanyList().getPartnerList());
        fragment2.setArguments(bundle2);

        // Page order must match titles: summary, then guests, then partners.
        fragments.add(fragment);
        fragments.add(fragment1);
        fragments.add(fragment2);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps every page alive, so switching tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(3);

        //tabLayout绑定ViewPager
        slidingTabLayout.setViewPager(viewPager, titles);
    }
}
