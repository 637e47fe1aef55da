/*
 * Shows the details of one meeting, picked by the "id" intent extra, for the current user.
 * createView chooses which header block is visible and asks the presenter for the meeting. The
 * screen is filled only when findMeetDetailsEnterByIdSuccess runs: it fills the text views,
 * colours the status badge, sorts the meeting's files by fileType into three lists and builds a
 * three-page ViewPager over them. The tab row above the pager is restyled in two places that must
 * stay in step: onClick, which styles a tab and then moves the pager, and onPageSelected, which
 * styles the tab for a swiped-to page.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.MeetinfoBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.SigninActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.SignupHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity bound to MeetdetialPresenter through BaseActivity; its views are injected by
 * ButterKnife from ac_enterprisemeetdetial, which getLayoutId supplies.
 */
public class ActivityenterprisemeetDetial extends BaseActivity<MeetdetialPresenter> implements MeetdetialContract.MeetdetialContractView{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.meetsummary)
    TextView meetsummary;
    @BindView(R.id.num_summaryphoto)
    TextView num_summaryphoto;
    @BindView(R.id.otherfile)
    TextView otherfile;
    @BindView(R.id.num_otherfile)
    TextView num_otherfile;
    @BindView(R.id.otherphoto)
    TextView otherphoto;
    @BindView(R.id.num_otherphoto)
    TextView num_otherphoto;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.relative_summaryphoto)
    RelativeLayout relative_summaryphoto;
    @BindView(R.id.relative_otherphoto)
    RelativeLayout relative_otherphoto;
    @BindView(R.id.relative_file)
    RelativeLayout relative_file;
    @BindView(R.id.relative_summary)
    RelativeLayout relativeSummary;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_name)
    TextView messageName;
    @BindView(R.id.message_relese_person)
    TextView messageRelesePerson;
    @BindView(R.id.message_hasconform)
    TextView messageHasconform;
    @BindView(R.id.message_result)
    RelativeLayout messageResult;
    @BindView(R.id.viewpagertitle)
    LinearLayout viewpagertitle;
    @BindView(R.id.meetplace_server)
    TextView meetplaceServer;
    @BindView(R.id.meettime_server)
    TextView meettimeServer;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.hassignup)
    TextView hassignup;
    @BindView(R.id.hassingin)
    TextView hassingin;
    @BindView(R.id.rl_hassignup)
    RelativeLayout rl_hassignup;
    @BindView(R.id.rl_hassingin)
    RelativeLayout rl_hassingin;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;


    /**
     * Raw "path" extra. Only the exact value "message" changes the layout; null or any other value
     * gives the summary header.
     */
    private String message;
    /**
     * Fragments behind the pager, in page order. The adapter reads this list, so it stays null
     * until the success callback builds it.
     */
    private ArrayList<Fragment> list;
    /**
     * Files with fileType 0, shown on page 1 and counted in num_otherphoto.
     */
    private ArrayList<MeetinfoBean.MeetingFileListBean> listphoto;
    /**
     * Files with fileType 5, shown on page 0 and counted in num_summaryphoto.
     */
    private ArrayList<MeetinfoBean.MeetingFileListBean> listphotosummary;
    /**
     * Files with fileType 3, shown on page 2 and counted in num_otherfile.
     */
    private ArrayList<MeetinfoBean.MeetingFileListBean> listfile;
    /**
     * Meeting id from the "id" extra. It is used for the details request and forwarded under the
     * same key to the sign-up and sign-in screens.
     */
    private String mdId;
    private String joinNum;
    private String signNum;

    @Override
    public int getLayoutId() {
        return R.layout.ac_enterprisemeetdetial;
    }

    @Override
    public MeetdetialPresenter loadPresenter() {
        return new MeetdetialPresenter();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // If the extra is absent this is null and is passed on as is.
        mdId = intent.getStringExtra("id");
        message = intent.getStringExtra("path");
        // The null check comes first, so a missing extra takes the else branch instead of
        // throwing.
        if(message!=null&&message.equals("message")){
            messageResult.setVisibility(View.VISIBLE);
            relativeSummary.setVisibility(View.GONE);
        }else{
            messageResult.setVisibility(View.GONE);
            relativeSummary.setVisibility(View.VISIBLE);
        }
        // Until the presenter reports success, the pager has no adapter and the counts show their
        // layout defaults.
        mPresenter.findMeetDetailsEnterById(UserInfoManager.getInstance().getUserId(),mdId);

    }
   private String TAG=ActivityenterprisemeetDetial.this.getClass().getSimpleName();

    @Override
    public void findMeetDetailsEnterByIdSuccess(BaseBean<MeetinfoBean> meetInfoBaseBean) {
        // The theme goes to both the header and the activity title. Both header blocks are filled
        // whatever their visibility, so toggling them would need no refetch.
        title.setText(meetInfoBaseBean.getData().getTheme());
        setTitle(meetInfoBaseBean.getData().getTheme());
        name.setText(meetInfoBaseBean.getData().getCreater().getName());
        // Counts are plain string concatenation: confirmNum 8 becomes "8人", and orderNum 12 on the
        // next lines becomes "(12)".
        number.setText(meetInfoBaseBean.getData().getConfirmNum()+"人");
        meettimeServer.setText(meetInfoBaseBean.getData().getMeetTimeText());
        meetplaceServer.setText(meetInfoBaseBean.getData().getAddress());
        hassignup.setText("("+meetInfoBaseBean.getData().getOrderNum()+")");
        hassingin.setText("("+meetInfoBaseBean.getData().getSignNum()+")");
        messageTitle.setText(meetInfoBaseBean.getData().getTheme());
        messageName.setText(meetInfoBaseBean.getData().getCreater().getName());
        messageHasconform.setText(meetInfoBaseBean.getData().getConfirmNum()+"人");
        // Prefixing "" turns the tag into a string, so a missing tag shows as "null".
        status.setText(""+meetInfoBaseBean.getData().getStatusTag());
        //0已发布1进行中2已结束
        if(meetInfoBaseBean.getData().getStatus().equals("0")){
            rl_status.setBackground(getResources().getDrawable(R.drawable.bg_futher));
        }else if(meetInfoBaseBean.getData().getStatus().equals("1")){
            rl_status.setBackground(getResources().getDrawable(R.drawable.bg_nowing));
        }else if(meetInfoBaseBean.getData().getStatus().equals("2")){
            rl_status.setBackground(getResources().getDrawable(R.drawable.bg_dead));
        }
        // Fresh lists on every success, so a repeated callback replaces the buckets rather than
        // adding to them.
        listphoto= new ArrayList<MeetinfoBean.MeetingFileListBean>();
        listphotosummary=new ArrayList<MeetinfoBean.MeetingFileListBean>();
        listfile=new ArrayList<MeetinfoBean.MeetingFileListBean>();
        List<MeetinfoBean.MeetingFileListBean> meetingFileList = meetInfoBaseBean.getData().getMeetingFileList();
        // Each file goes to at most one bucket, and any other fileType is dropped from both the
        // pages and the counts. Example: types [0,5,5,3,2] give summary 2, other photos 1, files
        // 1, and the type 2 file is ignored. The file list must be non-null for this loop.
        for (MeetinfoBean.MeetingFileListBean meetingFileListBean : meetingFileList) {
            if(meetingFileListBean.getFileType()==0){
                listphoto.add(meetingFileListBean);
            }else if(meetingFileListBean.getFileType()==3){
                listfile.add(meetingFileListBean);
            }else if(meetingFileListBean.getFileType()==5){
                listphotosummary.add(meetingFileListBean);
            }
        }
        // The counts are set from the bucket sizes before the pager is built, so an empty bucket
        // shows "(0)".
        num_summaryphoto.setText("("+listphotosummary.size()+")");
        num_otherphoto.setText("("+listphoto.size()+")");
        num_otherfile.setText("("+listfile.size()+")");
        initviewpager(listphotosummary,listphoto,listfile);
    }



    /**
     * Page order is fixed here: page 0 gets the fileType 5 list, page 1 the fileType 0 list and
     * page 2 the fileType 3 list. The indices used by setCurrentItem in onClick and by
     * onPageSelected rely on this order.
     */
    private void initviewpager(ArrayList<MeetinfoBean.MeetingFileListBean> listsummaryphoto,ArrayList<MeetinfoBean.MeetingFileListBean>listphoto,ArrayList<MeetinfoBean.MeetingFileListBean> listfile) {
        MeetotherphotoFragment photoFragment = MeetotherphotoFragment.newInstance( listsummaryphoto);
        MeetsummaryFragment fapphotoFragment = MeetsummaryFragment.newInstance(listphoto);
        MeetfileFragment fileFragment = MeetfileFragment.newInstance( listfile);
        // The list is assigned before the adapter is created because getItem and getCount read it.
        list = new ArrayList<Fragment>();
        list.add(photoFragment);
        list.add(fapphotoFragment);
        list.add(fileFragment);
        Myviewpageradapter adapter = new Myviewpageradapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // A limit of 3 covers the two pages beside the current one, so all three fragments stay
        // alive while swiping.
        viewpager.setOffscreenPageLimit(3);
        // A new listener is added on each call. Its only work is restyling the tabs when the user
        // swipes.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Each case paints the selected tab with its orange drawable and white text. The
                // other two tabs get their yellow drawables, black labels and color_fe666b counts.
                // Each case matches the onClick branch for the same page, so change both together.
                switch (position){
                    case 0:
                        relative_summaryphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_orange));
                        relative_otherphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow_middle));
                        relative_file.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow_right));
                        meetsummary.setTextColor(getResources().getColor(R.color.white));
                        num_summaryphoto.setTextColor(getResources().getColor(R.color.white));
                        otherphoto.setTextColor(getResources().getColor(R.color.color_000000));
                        num_otherphoto.setTextColor(getResources().getColor(R.color.color_fe666b));
                        otherfile.setTextColor(getResources().getColor(R.color.color_000000));
                        num_otherfile.setTextColor(getResources().getColor(R.color.color_fe666b));
                        break;
                    case 1:
                        relative_summaryphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow));
                        relative_otherphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_middler_orange));
                        relative_file.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow_right));
                        otherphoto.setTextColor(getResources().getColor(R.color.white));
                        num_otherphoto.setTextColor(getResources().getColor(R.color.white));
                        meetsummary.setTextColor(getResources().getColor(R.color.color_000000));
                        num_summaryphoto.setTextColor(getResources().getColor(R.color.color_fe666b));
                        otherfile.setTextColor(getResources().getColor(R.color.color_000000));
                        num_otherfile.setTextColor(getResources().getColor(R.color.color_fe666b));
                        break;
                    case 2:
                        relative_summaryphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow));
                        relative_otherphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow_middle));
                        relative_file.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_orangergiht));
                        otherfile.setTextColor(getResources().getColor(R.color.white));
                        otherfile.setTextColor(getResources().getColor(R.color.white));
                        num_otherfile.setTextColor(getResources().getColor(R.color.white));
                        otherphoto.setTextColor(getResources().getColor(R.color.color_000000));
                        num_otherphoto.setTextColor(getResources().getColor(R.color.color_fe666b));
                        meetsummary.setTextColor(getResources().getColor(R.color.color_000000));
                        num_summaryphoto.setTextColor(getResources().getColor(R.color.color_fe666b));
                        break;

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Called by the presenter on failure. No state is changed, so the screen keeps its layout
     * defaults.
     */
    @Override
    public void findMeetDetailsEnterByIdFailed(Object msg) {

    }

    @Override
    @OnClick({R.id.img_back,R.id.relative_summaryphoto,R.id.relative_otherphoto,R.id.relative_file,R.id.rl_hassignup,R.id.rl_hassingin})
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.img_back:
                // Back handling is left to BaseActivity's leftImageClick.
                leftImageClick();
                break;
            //综述
            case R.id.relative_summaryphoto:
                relative_summaryphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_orange));
                relative_otherphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow_middle));
                relative_file.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow_right));
                meetsummary.setTextColor(getResources().getColor(R.color.white));
                num_summaryphoto.setTextColor(getResources().getColor(R.color.white));
                otherphoto.setTextColor(getResources().getColor(R.color.color_000000));
                num_otherphoto.setTextColor(getResources().getColor(R.color.color_fe666b));
                otherfile.setTextColor(getResources().getColor(R.color.color_000000));
                num_otherfile.setTextColor(getResources().getColor(R.color.color_fe666b));
                viewpager.setCurrentItem(0,true);
                break;
            //图片资料
            case R.id.relative_otherphoto:
                relative_summaryphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow));
                relative_otherphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_middler_orange));
                relative_file.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow_right));
                otherphoto.setTextColor(getResources().getColor(R.color.white));
                num_otherphoto.setTextColor(getResources().getColor(R.color.white));
                meetsummary.setTextColor(getResources().getColor(R.color.color_000000));
                num_summaryphoto.setTextColor(getResources().getColor(R.color.color_fe666b));
                otherfile.setTextColor(getResources().getColor(R.color.color_000000));
                num_otherfile.setTextColor(getResources().getColor(R.color.color_fe666b));
                viewpager.setCurrentItem(1,true);
                break;
            //其他文件
            case R.id.relative_file:
                relative_summaryphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow));
                relative_otherphoto.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_yellow_middle));
                relative_file.setBackground(getResources().getDrawable(R.drawable.ac_meetdetial_orangergiht));
                otherfile.setTextColor(getResources().getColor(R.color.white));
                otherfile.setTextColor(getResources().getColor(R.color.white));
                num_otherfile.setTextColor(getResources().getColor(R.color.white));
                otherphoto.setTextColor(getResources().getColor(R.color.color_000000));
                num_otherphoto.setTextColor(getResources().getColor(R.color.color_fe666b));
                meetsummary.setTextColor(getResources().getColor(R.color.color_000000));
                num_summaryphoto.setTextColor(getResources().getColor(R.color.color_fe666b));
                viewpager.setCurrentItem(2,true);
                break;
            // The sign-up and sign-in rows open their list screens with the meeting id under the
            // key "id". This is the key this activity itself reads in createView.
            case R.id.rl_hassignup:
                Intent intent0 = new Intent(this, SignupHistory.class);
                intent0.putExtra("id",mdId);
                startActivity(intent0);
                break;
            case R.id.rl_hassingin:
                Intent intent1 = new Intent(this, SigninActivity.class);
                intent1.putExtra("id",mdId);
                startActivity(intent1);
                break;

        }
    }

    /**
     * Inner, non-static adapter, so it reads the outer activity's list field. It hands out the
     * fragments already built in initviewpager instead of creating new ones.
     */
    public class Myviewpageradapter extends FragmentPagerAdapter {
        public Myviewpageradapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // The position comes from the pager and stays within 0 to getCount()-1, which is 0 to
            // 2 for the three fragments.
            return list.get(position);
        }
        @Override
        public int getCount() {
            return list.size();
        }
    }
}
