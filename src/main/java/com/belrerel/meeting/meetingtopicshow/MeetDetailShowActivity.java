/*
 * Shows one meeting's details and its file library. The meeting comes from the intent's "data"
 * extra or, when that is absent, from a getMeetDetailForShow request keyed by the "id" extra. Both
 * paths end in setData. setData fills the header views, sorts the meeting's files into four lists,
 * hands each list to one of four tab fragments and wires those fragments to the ViewPager and
 * SlidingTabLayout. The lists and the fragment list are fields that setData appends to, so it runs
 * once per activity instance. The "position" extra picks the tab shown first.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailAdjunctFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailCoverFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailPicFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailVideoFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetDetailShowActivity extends BaseActivity {
    @BindView(R.id.iv_cover)
    ImageView ivCover;//封面视图
    @BindView(R.id.tv_titles)
    TextView tvTitles;//标题
    @BindView(R.id.tv_time)
    TextView tvTime;//会议时间
    @BindView(R.id.tv_count)
    TextView tvCount;//状态标签
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;//tablayout
    @BindView(R.id.viewPager)
    ViewPager viewPager;//viewpager
    MyPagerAdapter pagerAdapter;// 适配器
    /**
     * Placeholder labels only; setData replaces them with labels that carry each list's count
     * before the adapter and tabs are built.
     */
    private String[] titles = {"宣传主页", "图片 ", "视频 ", "文件"};// tab的Tiles
    private List<Fragment> fragments = new ArrayList<>();//fragment集合
    List<MeetFile> coverFiles = new ArrayList<>();//宣传主页的集合
    List<MeetFile> picFiles = new ArrayList<>();//图片的集合
    List<MeetFile> videoFiles = new ArrayList<>();//视频的集合
    List<MeetFile> adjunctFiles = new ArrayList<>();//文件的集合
    /**
     * Request parameters for getMeetDetailForShow, filled only when the intent carries no meeting
     * object.
     */
    Map<String,Object> maps=new HashMap<>();
    /**
     * Tab index to open first, read from the "position" extra, 0 when the extra is absent.
     */
    int position;
    MeetAllResponse meetAllResponse;
    String id;
    /**
     * Set in onDestroy and read by the network callback, so a response that arrives after the
     * activity is gone returns before touching any view.
     */
    private boolean destroyed;
    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议资料库");
        meetAllResponse= (MeetAllResponse) getIntent().getSerializableExtra("data");
        id=getIntent().getStringExtra("id");
        position=getIntent().getIntExtra("position",0);
        if(meetAllResponse==null){
            maps.put("userId", UserInfoManager.getInstance().getUserId());
            maps.put("terminalType", 1);
            maps.put("id", id);
            // On a 200 code the drafts object inside the response becomes the meeting and setData
            // builds the screen. On any other code or on an error setData is never called, so the
            // header stays empty and no tabs are built.
            Http.getHttpService().getMeetDetailForShow(maps).compose(new CommonTransformer<>()).subscribe(new CommonObserver<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance()) {
                @Override
                public void onNext(BaseBean<MeetingDetailsShow> o) {
                    super.onNext(o);
                    if (destroyed) {
                        return;
                    }
                    if (o.getCode()==200){
                        meetAllResponse=o.getData().getDraftsVo();
                        setData();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }else{
            setData();
        }

    }
    public void setData(){
        /**
         * 设置详情数据
         */
        if(meetAllResponse!=null){
            if(meetAllResponse.getMeetingDetails()!=null&&meetAllResponse.getMeetingDetails().getMeetingFileList()!=null){
                for (MeetFile file:meetAllResponse.getMeetingDetails().getMeetingFileList()){
                    // Files with belong 1 supply the header image. If several match, each starts a
                    // Glide load into the same ImageView and the later request replaces the
                    // earlier one, so the last match is shown.
                    if(file.getBelong()==1){
                        Glide.with(this)
                                .load(file.getFileUrl())//加载网络url
                                .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(6)))
                                .into(ivCover);
                    }
                }
                tvTitles.setText(meetAllResponse.getMeetingDetails().getTheme());//设置tvTitles
                //会议时间
                if(!TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getEndTime())&&!TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getBeginTime())){
                    // When both times share their first four characters, the end time is shown
                    // from index 5 on, dropping the repeated prefix: begin "ABCD-01" and end
                    // "ABCD-02" give "ABCD-01至02". Otherwise both are shown in full. This branch
                    // needs both strings to have at least five characters.
                    if(meetAllResponse.getMeetingDetails().getEndTime().substring(0,4).equals(meetAllResponse.getMeetingDetails().getBeginTime().substring(0,4))){
                        tvTime.setText(meetAllResponse.getMeetingDetails().getBeginTime()+"至"+meetAllResponse.getMeetingDetails().getEndTime().substring(5));//设置会议时间
                    }else{
                        tvTime.setText(meetAllResponse.getMeetingDetails().getBeginTime()+"至"+meetAllResponse.getMeetingDetails().getEndTime());//设置会议时间

                    }

                }

                tvCount.setText(meetAllResponse.getMeetingDetails().getStatusTag());//设置标签名字
                // Status "0", "1" and "2" each pick a background and a text colour for the tag;
                // any other value keeps the styling from the layout.
                if(meetAllResponse.getMeetingDetails().getStatus()!=null){
                    switch (meetAllResponse.getMeetingDetails().getStatus()){
                        case "0":
                            tvCount.setBackgroundResource(R.drawable.bg_ffdcdd_2);
                            tvCount.setTextColor(Color.parseColor("#FE666B"));
                            break;
                        case "1":
                            tvCount.setBackgroundResource(R.drawable.bg_dff6c9_2);
                            tvCount.setTextColor(Color.parseColor("#60B61E"));
                            break;
                        case "2":
                            tvCount.setBackgroundResource(R.drawable.bg_f3f3f3_2);
                            tvCount.setTextColor(Color.parseColor("#A0A0A0"));
                            break;
                    }
                }
            }
        }
        /**
         * 资料库的集合
         */
        if(meetAllResponse!=null&&meetAllResponse.getMeetingDetails()!=null&&meetAllResponse.getMeetingDetails().getMeetingFileList()!=null){
            for (MeetFile file:meetAllResponse.getMeetingDetails().getMeetingFileList()){
                // Image files (type 0) go to the picture tab when belong is 3 and to the cover tab
                // otherwise, so the belong 1 header image also lands there. Type 1 goes to video
                // and type 3 to files. Any other type appears in no tab.
                if(file.getFileType()==0){
                    if(file.getBelong()==3) {
                        picFiles.add(file);
                    }else{
                        coverFiles.add(file);
                    }
                }else if(file.getFileType()==1){
                    videoFiles.add(file);
                }else if (file.getFileType()==3){
                    adjunctFiles.add(file);
                }
            }
        }
        //设置标签文字
        titles = new String[]{"宣传主页(" + coverFiles.size() + ")", "图片(" + picFiles.size() + ")", "视频(" + videoFiles.size()+ ")", "文件(" + adjunctFiles.size()+ ")"};
        MeetDetailCoverFragment meetDetailCoverFragment=new MeetDetailCoverFragment();
        Bundle coverBundle=new Bundle();
        // Each list is passed whole as the "data" argument, and the cast holds because ArrayList
        // is Serializable. The other three fragments follow the same pattern.
        coverBundle.putSerializable("data", (Serializable) coverFiles);
        meetDetailCoverFragment.setArguments(coverBundle);

        MeetDetailPicFragment meetDetailPicFragment=new MeetDetailPicFragment();
        Bundle picBundle=new Bundle();
        picBundle.putSerializable("data", (Serializable) picFiles);
        meetDetailPicFragment.setArguments(picBundle);

        MeetDetailVideoFragment meetDetailVideoFragment=new MeetDetailVideoFragment();
        Bundle videoBundle=new Bundle();
        videoBundle.putSerializable("data", (Serializable) videoFiles);
        meetDetailVideoFragment.setArguments(videoBundle);

        MeetDetailAdjunctFragment meetDetailAdjunctFragment=new MeetDetailAdjunctFragment();
        Bundle adjunctBundle=new Bundle();
        adjunctBundle.putSerializable("data", (Serializable) adjunctFiles);
        meetDetailAdjunctFragment.setArguments(adjunctBundle);
        // The add order fixes the page order and must match the order of titles: cover, pictures,
        // videos, files.
        fragments.add(meetDetailCoverFragment);
        fragments.add(meetDetailPicFragment);
        fragments.add(meetDetailVideoFragment);
        fragments.add(meetDetailAdjunctFragment);

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);//创建 pagerAdapter
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps all four pages' fragments alive once created, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        slidingTabLayout.setViewPager(viewPager, titles);//关联 tablayout
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the tab index taken from the "position" extra.
        viewPager.setCurrentItem(position);
        // Colours the count part of each label. The span starts at the opening parenthesis, which
        // sits at index 4 in the four-character cover label and at index 2 in the others. For
        // example, with 2 cover and 5 picture files the labels are "宣传主页(2)" and "图片(5)", and the
        // span covers "(2)" and "(5)". The bound 4 and these offsets depend on the titles built
        // above.
        for (int i = 0; i < 4; i++) {
            TextView msgTabView = slidingTabLayout.getTitleView(i);
            String text = msgTabView.getText().toString();
            SpannableStringBuilder span;
            switch (i) {
                case 0:
                    span = new SpannableStringBuilder(text);
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 4, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    msgTabView.setText(span);
                    break;
                case 1:
                    span = new SpannableStringBuilder(text);
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    msgTabView.setText(span);
                    break;
                case 2:
                    span = new SpannableStringBuilder(text);
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    msgTabView.setText(span);
                    break;
                case 3:
                    span = new SpannableStringBuilder(text);
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    msgTabView.setText(span);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meet_detail_show;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
