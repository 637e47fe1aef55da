package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.bean.ConstructBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingCompany;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.bean.MeetingType;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.CompanySetNewActivity;
import com.belrerel.meeting.meetingtopicshow.fragments.CooperateFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDayScheduleFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetLadyFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;

/**
 * Detail screen for one meeting; fullData() reads meetingDetailsShow and meetAllResponse, so both
 * must be set before it runs, and it rebuilds every list, tab and fragment each time it is called.
 */
public class MeetDetailActivity extends BaseActivity<MeetDetailPresenter> implements BaseActivity.ReloadInterface, MeetDetailContract.MeetDetailView, IViedeoCompleteListeners, MeetDetailFragment.CallBackValue, MeetLadyFragment.CallBackValues, CooperateFragment.CallBackValuess, MeetDayScheduleFragment.ICallBack, RefreshCallBack {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.tv_044)
    TextView tv044;
    @BindView(R.id.tv_book)
    AppCompatTextView book;
    @BindView(R.id.tv_comment)
    AppCompatTextView tcComment;
    @BindView(R.id.tv_collect)
    AppCompatTextView collect;
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    private PackViewBuild build;

    @BindView(R.id.pic_num)
    AppCompatTextView picnum;
    @BindView(R.id.tv_meeting)
    TextView meetingnum;
    @BindView(R.id.tv_fans)
    TextView fans;
    @BindView(R.id.iv_pic)
    ImageView ivpic;
    @BindView(R.id.ll_role)
    LinearLayout llrole;
    @BindView(R.id.tv_show_cover)
    TextView tvShowCover;

    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_gotocomment)
    LinearLayout ll_gotocomment;
    int fansCount;

    //分类
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_011)
    LinearLayout ll011;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;

    @BindView(R.id.tv_attention)
    TextView attention;
    @BindView(R.id.auto)
    TextView auto;
    @BindView(R.id.tv_meet)
    TextView meet;

    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.adjunct_num)
    TextView adjuntnum;
    @BindView(R.id.tv_show_adjunct)
    TextView tvShowAdjunct;

    @BindView(R.id.ll_logintip)
    LinearLayout lllogintip;
    @BindView(R.id.tv_recommand)
    TextView textView;
    @BindView(R.id.tv_place_reco)
    TextView tvPlaceReco;
    @BindView(R.id.ll_place)
    LinearLayout llPlace;

    //主题
    @BindView(R.id.tv_topic)
    TextView topic;

    //时间
    @BindView(R.id.tv_time)
    TextView time;

    //地点
    @BindView(R.id.et_address)
    TextView address;

    //标签
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;

    @BindView(R.id.tv_type)
    TextView meeting_type;
    @BindView(R.id.tv_industry)
    TextView meeting_industry;

    //起价
    @BindView(R.id.tv_price)
    TextView price;
    @BindView(R.id.ll_cons)
    LinearLayout llcons;
    //商家
    @BindView(R.id.tv_mylo)
    TextView mylo;
    String fileurl;
    @BindView(R.id.applylist)
    TextView apply;

    @BindView(R.id.ll_recommand)
    LinearLayout llRecommand;
    @BindView(R.id.rl_bottom)
    RecyclerView rlBottom;
    @BindView(R.id.ll_buy)
    LinearLayout llbuy;
    @BindView(R.id.tv_buy_num)
    TextView buynum;
    @BindView(R.id.tv_buy_des)
    TextView buydes;
    Drawable attentionD;
    int from;
    @BindView(R.id.tv_edit_unit)
    TextView tvEditUnit;
    SpannableStringBuilder style,style05,style044;
    boolean isHaveRights;
    MeetingCompany meetingCompany;
    MeetAllResponse meetAllResponse;
    MeetingDetailsShow meetingDetailsShow;

    BaseQuickAdapter<CompanyType, BaseViewHolder> customadapter;
    int emptyType;
    int type;
    BaseQuickAdapter<ConstructBean,BaseViewHolder> constructBeanBaseViewHolderBaseQuickAdapter;

    MyPagerAdapter pagerAdapter;
    String id;

    // Fills the detail screen from the loaded meeting data.
    public void fullData() {
        // meetingDetailsShow is dereferenced here before the null check further down, so it must
        // already be non-null when fullData() runs.
        if ((meetingDetailsShow).getIdens() == null) {
            auto.setVisibility(View.VISIBLE);
            meet.setVisibility(View.GONE);
        } else {
            // An identity value of 0 anywhere in getIdens() switches to the verified view and sets
            // isVer; the loop never resets these, so later entries cannot undo a match.
            for (int i = 0; i < (meetingDetailsShow).getIdens().size(); i++) {
                if (((Integer) (meetingDetailsShow).getIdens().get(i)).intValue() == 0) {
                    auto.setVisibility(View.GONE);
                    meet.setVisibility(View.VISIBLE);
                    isVer = true;
                }
            }
        }
        // The recommendation, apply and comment requests below are only sent when the drafts data
        // and its meeting details are present.
        if((meetingDetailsShow == null) || (meetingDetailsShow.getDraftsVo() == null)
                || (meetingDetailsShow.getDraftsVo().getMeetingDetails() == null)){
            //数据异常
        }else {
            // In edit mode the recommendation and apply lists are not requested; the comment list
            // is always requested.
            if(!isEdit) {
                recommandMap.put("meetingId", id);
                recommandMap.put("currentPage", pageNum);
                recommandMap.put("pageSize", recommanPagesize);
                mPresenter.getGoodMeetList(recommandMap);

                applyMap.put("mdId", id);
                applyMap.put("currentPage", applyPageNum);
                applyMap.put("pageSize", applyPageSize);
                mPresenter.getApplyList(applyMap);
            }
            // Only the first page of comments, three items of type 1, is asked for here.
            commentMap.put("mdId", id);
            commentMap.put("currentPage", 1);
            commentMap.put("pageSize", 3);
            commentMap.put("type", 1);
            mPresenter.getCommentList(commentMap);

            if ((meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyRole()) != null) {
                llrole.setVisibility(View.VISIBLE);
                // Only the four role codes shown set tvrole; any other non-null code shows llrole
                // with the label left as it was.
                switch ((meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyRole())) {
                    case "2001":
                        //主办单位
                        tvrole.setText("主办单位");
                        break;
                    case "2002":
                        //承办单位
                        tvrole.setText("承办单位 ");
                        break;
                    case "2003":
                        tvrole.setText("第三方公司 ");
                        break;
                    case "2004":
                        tvrole.setText(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyRoleName());
                        break;
                }
            } else {
                llrole.setVisibility(View.GONE);
            }
            if (meetingDetailsShow.getDraftsVo().getMeetingDetails().getChangeAddressState() == 1) {
                tv_selects.setVisibility(View.VISIBLE);
            } else {
                tv_selects.setVisibility(View.GONE);
            }
            // constructBeans is cleared first so repeated calls to fullData() do not pile up
            // duplicate contact rows.
            constructBeans.clear();
            if (meetingDetailsShow.getDraftsVo().getMobile() != null) {
                // The mobile field may hold two numbers joined by a dot. For example
                // "13800000000.13900000000" splits into two entries, each added if non-empty. A
                // dot-free value is added whole.
                if (meetingDetailsShow.getDraftsVo().getMobile().contains(".")) {
                    // String.split drops trailing empty strings, so "123." gives length 1, while
                    // ".123" gives length 2 with an empty first part.
                    String[] s=meetingDetailsShow.getDraftsVo().getMobile().split("\\.");
                    if(s.length==1){
                        if(TextUtils.isEmpty(s[0])){
                            llcons.setVisibility(View.GONE);
                        }else {
                            constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(), s[0]));
                        }
                    }else
                    if(s.length==2){
                        // This uses the non-short-circuit &, so both isEmpty calls always run; the
                        // result is the same as && here.
                        if(TextUtils.isEmpty(s[0])&TextUtils.isEmpty(s[1])){
                            llcons.setVisibility(View.GONE);
                        }else {
                            if(!TextUtils.isEmpty(s[0])){
                                constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(), s[0]));
                            }
                            if(!TextUtils.isEmpty(s[1])){
                                constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(), s[1]));
                            }
                        }
                    }else {
                        llcons.setVisibility(View.GONE);
                    }
                } else {
                    constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(), meetingDetailsShow.getDraftsVo().getMobile()));
                }
                // A fixed service number is appended after the creator's own numbers whenever a
                // mobile field exists, so that list is never empty in this branch.
                constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(), "400-000-0000"));
                constructBeanBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
            }else {
                llcons.setVisibility(View.GONE);
            }
        }


        tvScan.setText(String.format("浏览: %s次","" +meetingDetailsShow.getTotalBrowseNum()));


        // The drawable is chosen on status "2" but only shown when the browse count is over 100;
        // at 100 or less the right-hand drawable is cleared.
        Drawable drawable = getResources().getDrawable(meetingDetailsShow.getDraftsVo().getMeetingDetails().getStatus().equals("2")?R.drawable.icon_scan_hot_gray:R.drawable.icon_scan_hot);
        tvScan.setCompoundDrawablesWithIntrinsicBounds(null, null, (meetingDetailsShow.getTotalBrowseNum() > 100) ? drawable : null, null);
        tvScan.setVisibility(View.VISIBLE);

        if (meetingDetailsShow.getIsCollection() == 1) {
            collect.setText("已收藏");
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_recover);
            collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        } else {
            collect.setText("收藏");
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_collect);
            collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);

        }

        //用户会议相关

        if (meetingDetailsShow.getUserMeetingInfo() != null) {
            // The counts are built by string concatenation so setText gets text; passing a bare
            // int would be read as a resource id.
            meetingnum.setText("" + meetingDetailsShow.getUserMeetingInfo().getMeetingCount());

            fans.setText("" + meetingDetailsShow.getUserMeetingInfo().getFensCount());
            // fansCount keeps the number as an int so later follow and unfollow changes can update
            // it without parsing the label.
            fansCount = meetingDetailsShow.getUserMeetingInfo().getFensCount();
            tvname.setText(meetingDetailsShow.getUserMeetingInfo().getName());
            if (meetingDetailsShow.getUserMeetingInfo().getMainPic() != null) {
                // Glide.with(Activity) throws for a destroyed activity, so loading is skipped when
                // the screen is finishing.
                if (!isFinishing()) {
                    Glide.with(this).load(meetingDetailsShow.getUserMeetingInfo().getMainPic()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(ivpic);
                }
            } else {
                ivpic.setBackgroundResource(R.drawable.icon_default_gray);
            }

            if (meetingDetailsShow.getUserMeetingInfo().getIsMyFollow() == 1) {
                attention.setText("已关注");

                attention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                llAttention.setBackgroundResource(R.drawable.bg_gray_attention);
            } else {
                attention.setText("关注");
                attention.setCompoundDrawablesWithIntrinsicBounds(attentionD, null, null, null);
                llAttention.setBackgroundResource(R.drawable.bg_red_attentions);
            }

        }
        // The theme is only used as the title when type is not 1.
        if (type != 1) {
            setTitle(meetingDetailsShow.getDraftsVo().getMeetingDetails().getTheme());
        }

        List<String> tags = new ArrayList<>();
        if (meetingDetailsShow.getDraftsVo().getMeetingDetails().getAllTags() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails().getAllTags().size() != 0) {
            List<String> indtype = (meetingDetailsShow.getDraftsVo().getMeetingDetails().getTypeTags());
            List<String> typetags = (meetingDetailsShow.getDraftsVo().getMeetingDetails().getIndustryTags());
            // When both the type and industry lists are present, the combined list is used.
            // Otherwise the section name is added around whichever list exists, so a missing side
            // is still labelled.
            if (((indtype != null && indtype.size() != 0) && (typetags != null && typetags.size() != 0))) {
                tags.addAll((meetingDetailsShow.getDraftsVo().getMeetingDetails().getAllTags()));
            } else {
                if ((indtype != null && indtype.size() != 0)) {
                    tags.add("所属行业");
                    tags.addAll((indtype));
                }
                if ((typetags != null && typetags.size() != 0)) {
                    tags.addAll((typetags));
                    tags.add("会议类型");

                }

            }


            // Stepping i back after a remove keeps the next element from being skipped, since
            // everything after it shifts down one place.
            for(int i = 0; i< tags.size(); i++){
                if(tags.get(i).equals("已认证")||tags.get(i).equals("未认证")){
                    tags.remove(i);
                    i--;
                }
            }

            // At most 7 tags are shown. Removing from the end keeps the indexes of the earlier
            // tags unchanged, e.g. 10 tags lose indexes 9, 8 and 7.
            if (tags.size() > 7) {
                for (int j = tags.size() - 1; j >= 7; j--) {
                    tags.remove(j);
                }
            }

        } else {

            // With no tags at all, the two section names still appear as placeholders.
            tags.add("所属行业");
            tags.add("会议类型");
        }

        tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(MeetDetailActivity.this).inflate(R.layout.tag_tv,
                        tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // Both lists are cleared so a reload does not duplicate pictures. adjunctFiles and
        // videoNum are not reset here, so they keep adding up across calls.
        allCovers.clear();
        allPictures.clear();
        if (meetAllResponse.getMeetingDetails().getMeetingFileList() != null && meetAllResponse.getMeetingDetails().getMeetingFileList().size() > 0) {
            meetFiles = meetAllResponse.getMeetingDetails().getMeetingFileList();
            int videocout = 0;//视频
            int covercount = 0;//封面
            int piccount = 0;//图片
            int adjuct = 0;//文件
            for (MeetFile meetfile : meetFiles) {
                // Types 0 and 1 go into the carousel. Type 1 is counted as video; type 0 is a
                // picture when belong is 3 and a cover otherwise.
                if ((meetfile.getFileType() == 0) || (meetfile.getFileType() == 1)) {
                    if (meetfile.getFileType() == 1) {
                        //视频
                        videocout = videocout + 1;
                    } else if (meetfile.getBelong() == 3) {//图片
                        piccount++;
                    } else {
                        covercount++;
                        allCovers.add(meetfile);
                    }

                    // The last file with belong 1 sets fileurl, so a later one overrides an
                    // earlier one.
                    if (meetfile.getBelong() == 1) {
                        fileurl = meetfile.getFileUrl();
                    }
                    allPictures.add(meetfile);
                }


                if (meetfile.getFileType() == 1) {
                    videoNum = videoNum + 1;
                }

                if (meetfile.getFileType() == 3) {
                    adjuct = adjuct + 1;
                    adjunctFiles.add(meetfile);
                }
            }

            // Each belong==1 item is moved to the front. If that index was past 0, the item after
            // it shifts into i and is not checked in this pass.
            for(int i=0;i<allPictures.size();i++){
                if(allPictures.get(i).getBelong()==1){
                    allPictures.add(0,allPictures.remove(i));
                }
            }

            // The photo count is the carousel size minus videoNum; because videoNum is not reset,
            // a second call can undercount.
            picnum.setText("照片(" + (allPictures.size() - videoNum) + ")");
            videonum.setText("视频(" + videoNum + ")");

            // The number bookmark and carousel are only set up when at least one cover exists. A
            // single cover turns off the banner mode, but the data passed is still the whole
            // picture list.
            if (allCovers != null && allCovers.size() > 0) {
                build.setBookMarkMode(ViewPagerEnum.number.getCode());
                build.create(packViewPager);
                if (allCovers.size() == 1) {
                    build.setMode(ViewPagerEnum.noBanner.getCode());
                }
                build.setDatas(allPictures).update();

            } else {
                build.setDefaultImage(R.drawable.icon_meet_preview_blank);
                build.setDatas(allPictures).update();
            }

            adjuntnum.setText("文件下载(" + adjunctFiles.size() + ")");

            if (covercount != 0) {
                tvShowCover.setText("宣传主页("+covercount+")");
                tvShowCover.setVisibility(View.VISIBLE);
            }else {
                tvShowCover.setVisibility(View.GONE);
            }

            if (piccount != 0) {
                tvShowPic.setText("图片(" + piccount + ")");
                tvShowPic.setVisibility(View.VISIBLE);
            }else {
                tvShowPic.setVisibility(View.GONE);
            }

            if (videocout != 0) {
                tvShowVideo.setText("视频("+  videocout+")" );
                tvShowVideo.setVisibility(View.VISIBLE);
            }else {
                tvShowVideo.setVisibility(View.GONE);
            }



            if (adjuct != 0) {
                tvShowAdjunct.setText("文件(" +adjuct + ")");
                tvShowAdjunct.setVisibility(View.VISIBLE);
            }else {
                tvShowAdjunct.setVisibility(View.GONE);
            }

            // The authorized creator sees the upload entries instead of the bottom lists
            if (type != 1 && UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson())
                    && !TextUtils.isEmpty(meetingDetailsShow.getAuthorizerStatus())
                    && meetingDetailsShow.getAuthorizerStatus().equals("1003")) {
                rlBottom.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                ll_gotocomment.setVisibility(View.GONE);
                tvShowEdit.setVisibility(View.VISIBLE);
                tvShowCover.setText("宣传主页(" + covercount + ")");
                tvShowCover.setVisibility(View.VISIBLE);
                tvShowPic.setText("图片上传(" + piccount + ")");
                tvShowPic.setVisibility(View.VISIBLE);
                tvShowVideo.setText("视频上传(" + videocout + ")");
                tvShowVideo.setVisibility(View.VISIBLE);
                tvShowAdjunct.setText("文件上传(" + adjuct + ")");
                tvShowAdjunct.setVisibility(View.VISIBLE);
            }
        }else {
            build.setDefaultImage(R.drawable.icon_meet_preview_blank);
            build.setDatas(allPictures).update();
        }

        if (UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson())) {
            llOnline.setVisibility(View.GONE);
        } else {
            llOnline.setVisibility(View.VISIBLE);
        }

        // isHaveRights uses the same creator-plus-"1003" rule but does not look at type; type is
        // checked separately where it matters.
        if ((UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson()))&&!TextUtils.isEmpty(meetingDetailsShow.getAuthorizerStatus())&&meetingDetailsShow.getAuthorizerStatus().equals("1003")) {
            isHaveRights = true;
        } else {
            isHaveRights = false;
        }

        if (isHaveRights) {
            llRecommand.setVisibility(View.GONE);
        }

        // This null check comes after meetAllResponse has already been used above, so it can never
        // be the first null guard.
        if(meetAllResponse!=null){
            // The label reads like "<first place>...等<total>家"; the place block is only shown to a
            // rights holder when type is not 1 and the total is not zero.
            tvPlaceReco.setText(meetAllResponse.getFirstPlaceName()+"...等"+meetAllResponse.getTotal()+"家");
            if((type!=1)&&isHaveRights){
                llPlace.setVisibility((meetAllResponse.getTotal()==0)?View.GONE:View.VISIBLE);
            }
        }


        if (!TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getTheme())) {
            topic.setText(meetAllResponse.getMeetingDetails().getTheme());
        }

        if (!TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getEndTime()) && (!TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getBeginTime()))) {
            // When both times share the first four characters, the first five characters of the
            // end time are dropped. For example "2020-05-01 09:00" to "2020-05-03 18:00" shows
            // "...至05-03 18:00". Both strings must be at least five characters long.
            if (meetAllResponse.getMeetingDetails().getEndTime().substring(0, 4).equals(meetAllResponse.getMeetingDetails().getBeginTime().substring(0, 4))) {
                time.setText(meetAllResponse.getMeetingDetails().getBeginTime() + "至" + meetAllResponse.getMeetingDetails().getEndTime().substring(5));
            } else {
                time.setText(meetAllResponse.getMeetingDetails().getBeginTime() + "至" + meetAllResponse.getMeetingDetails().getEndTime());
            }


        }
        if (!TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getAddress())) {
            address.setText(meetAllResponse.getMeetingDetails().getAddress());
        }
        //会议类型

        if(meetAllResponse.getMeetingTypeList() != null && meetAllResponse.getMeetingTypeList().size()>0){
            meeting_type.setText(((MeetingType) meetAllResponse.getMeetingTypeList().get(0)).getName());
            meeting_industry.setText(((MeetingType) meetAllResponse.getMeetingTypeList().get(0)).getIndustry());
        }

        // A single free ticket (type 0) leaves the price text as it was. Several tickets show
        // "min~max" as doubles, e.g. "0.0~199.0".
        if ((meetAllResponse.getMeTicketList() != null) && (meetAllResponse.getMeTicketList().size() > 0)) {
            if ((meetAllResponse.getMeTicketList().size()) == 1) {
                if ((((MeetingTicket) meetAllResponse.getMeTicketList().get(0)).getType()) != 0) {
                    //付费
                    price.setText(String.valueOf((((MeetingTicket) meetAllResponse.getMeTicketList().get(0)).getPrice())));
                }
            } else {
                double min = (((MeetingTicket) meetAllResponse.getMeTicketList().get(0)).getPrice());
                double max = (((MeetingTicket) meetAllResponse.getMeTicketList().get(0)).getPrice());


                for (int i = 0; i < (meetAllResponse.getMeTicketList().size()); i++) {
                    if (min > (((MeetingTicket) meetAllResponse.getMeTicketList().get(i)).getPrice())) {
                        min = ((((MeetingTicket) meetAllResponse.getMeTicketList().get(i)).getPrice()));
                    }

                    if (max < (((MeetingTicket) meetAllResponse.getMeTicketList().get(i)).getPrice())) {
                        max = ((((MeetingTicket) meetAllResponse.getMeTicketList().get(i)).getPrice()));
                    }
                }
                price.setText(min + "~" + max);
            }
        }


        list.clear();
        if (meetAllResponse.getCompanyTypeList() != null && meetAllResponse.getCompanyTypeList().size() > 0) {
            list.addAll((meetAllResponse.getCompanyTypeList()));
            // Host units are moved to index 0 and undertaking units to index 1, or 0 if alone. The
            // list is changed while it is walked, so an item moved past i can be looked at again.
            for (int i = 0; i < list.size(); i++) {
                if (("主办单位".equals(list.get(i).getCompanyType()))) {
                    list.add(0, list.remove(i));
                }


                if (("承办单位".equals(list.get(i).getCompanyType())) && list.get(i).getType() == null) {
                    list.add(list.size() == 1 ? 0 : 1, list.remove(i));
                }


                if (("承办单位".equals(list.get(i).getCompanyType())) && list.get(i).getType() != null && ("3").equals(list.get(i).getType())) {
                    list.add(list.size() == 1 ? 0 : 1, list.remove(i));
                }
            }
        }

        // customenumber is never reset in this method, so it keeps counting across calls; the
        // merge below only runs when it equals exactly 2.
        for (int i = 0; i < list.size(); i++) {
            if (("承办单位".equals(list.get(i).getCompanyType())) && list.get(i).getType() == null) {
                customenumber++;
            }


            if (("承办单位".equals(list.get(i).getCompanyType())) && list.get(i).getType() != null && ("3").equals(list.get(i).getType())) {
                customenumber++;
            }
        }

        // The merge puts the first name of the type "3" undertaking unit at the front of the
        // untyped undertaking unit's name list, then drops the type "3" entry.
        if (customenumber == 2) {
            for (int i = 0; i < list.size(); i++) {
                if (("承办单位".equals(list.get(i).getCompanyType())) && list.get(i).getType() == null) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getType() != null && ("3").equals(list.get(j).getType())) {
                            list.get(i).getCompanyNameList().add(0, list.get(j).getCompanyNameList().get(0));
                            list.remove(list.get(j));
                        }
                    }

                }
            }
        }

            if((meetingDetailsShow.getDraftsVo() != null) && (meetingDetailsShow.getDraftsVo().getMeetingDetails() != null)&& (!TextUtils.isEmpty(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyName()))){
                mylo.setText(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyName());
                tvEditUnit.setText("编辑");

            }else {
                tvEditUnit.setText("去填写");
            }

        // The edit-unit action is only shown to a rights holder when type is not 1. It opens the
        // company editor with request code 1 and passes the whole response.
        tvEditUnit.setVisibility((type!=1&&isHaveRights)?View.VISIBLE:View.GONE);
        tvEditUnit.setOnClickListener(view -> {
            Intent mIntent = new Intent(MeetDetailActivity.this, CompanySetNewActivity.class);
            mIntent.putExtra("id", id);
            mIntent.putExtra("data", meetAllResponse);
            startActivityForResult(mIntent, 1);
        });


        customadapter.notifyDataSetChanged();

        // emptyType is sent to all four fragments: 3 for type 1, 1 for a rights holder, and 2
        // otherwise.
        if(type==1){
            emptyType=3;
        }else {
            if(isHaveRights){
                emptyType=1;
            }else {
                emptyType=2;
            }
        }
        MeetDetailFragment meetDetailFragment = new MeetDetailFragment();
        Bundle mBundle=new Bundle();
        mBundle.putString("id",id);
        mBundle.putString("rich",meetAllResponse.getMeetingSituation()!=null?meetAllResponse.getMeetingSituation().getContent():"");
        mBundle.putInt("type",emptyType);
        mBundle.putString("title",meetAllResponse.getMeetingDetails().getTheme());
        mBundle.putBoolean("ok",isHaveRights);
        meetDetailFragment.setArguments(mBundle);

        MeetDayScheduleFragment meetDayScheduleFragment = new MeetDayScheduleFragment();
        Bundle dayBundle=new Bundle();
        dayBundle.putString("id",id);
        dayBundle.putBoolean("ok",isHaveRights);
        dayBundle.putSerializable("data", (Serializable) (meetAllResponse.getSchedules()));
        dayBundle.putInt("type",emptyType);
        dayBundle.putString("time",meetAllResponse.getMeetingDetails().getBeginTime());
        meetDayScheduleFragment.setArguments(dayBundle);

        MeetLadyFragment meetLadyFragment=new MeetLadyFragment();
        Bundle ladyBundle=new Bundle();
        meetingCompany = meetAllResponse.getMeCompanyList();
        // When the company list is missing, guests and partners are passed as null, so the
        // fragments must allow a null list.
        ladyBundle.putSerializable("lady",(meetingCompany != null) ?(Serializable) meetAllResponse.getMeCompanyList().getGuestList() : null);
        ladyBundle.putBoolean("ok",isHaveRights);
        ladyBundle.putString("id",id);
        ladyBundle.putInt("type",emptyType);
        meetLadyFragment.setArguments(ladyBundle);

        CooperateFragment cooperateFragment=new CooperateFragment();
        Bundle coobundle=new Bundle();
        coobundle.putString("id",id);
        coobundle.putInt("type",emptyType);
        coobundle.putSerializable("partner",(meetingCompany != null) ?(Serializable) meetAllResponse.getMeCompanyList().getPartnerList() : null);
        coobundle.putBoolean("ok",isHaveRights);
        cooperateFragment.setArguments(coobundle);

        // The fragments are rebuilt on every call. Their order here sets the page index used by
        // swith(0..3) and by the four tab clicks.
        fragments.clear();
        fragments.add(meetDetailFragment);
        fragments.add(meetDayScheduleFragment);
        fragments.add(meetLadyFragment);
        fragments.add(cooperateFragment);

        int ladylist=0;
        int coolist=0;
        int daylist=0;
        if(meetAllResponse.getMeCompanyList()!=null&&meetAllResponse.getMeCompanyList().getGuestList()!=null){
            ladylist=meetAllResponse.getMeCompanyList().getGuestList().size();
        }
        if(meetAllResponse.getMeCompanyList()!=null&&meetAllResponse.getMeCompanyList().getPartnerList()!=null){
            coolist=meetAllResponse.getMeCompanyList().getPartnerList().size();
        }

        if(meetAllResponse.getSchedules()!=null){
            daylist=meetAllResponse.getSchedules().size();
        }

        tv_04.setText("专家("+ladylist+")");
        tv_05.setText("赞助商("+coolist+")");
        tv044.setText("("+daylist+")");

        String add = tv_04.getText().toString();
        style = new SpannableStringBuilder(add);
        // The span starts after the two-character "专家" label, so only "(n)" is coloured. The
        // sponsor label has three characters, so its span starts at 3; the schedule label has no
        // prefix, so it starts at 0.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, add.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_04.setText(style);

          String add05 = tv_05.getText().toString();
        style05 = new SpannableStringBuilder(add05);

        style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 3, add05.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_05.setText(style05);

        String add044 = tv044.getText().toString();
        style044 = new SpannableStringBuilder(add044);
        style044.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 0, tv044.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv044.setText(style044);


        //控制切换
        ll01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swith(0);
                showOrHideEdit();
            }
        });

        ll011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swith(1);
                showOrHideEdit();
            }
        });

        ll02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swith(2);
                showOrHideEdit();
            }
        });

        ll03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swith(3);
                showOrHideEdit();
            }
        });


        //视图
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps all four pages alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(4);
        slidingTabLayout.setViewPager(viewPager,titles);
        // The sliding tab strip is hidden; ll01 to ll03 act as the tabs instead and call swith.
        slidingTabLayout.setVisibility(View.GONE);
        swith(0);

        // The "isLand" preference is read as the logged-in flag. When logged out, the bottom shows
        // "未登录" and the login tip; the book button is then left as it was.
        if (SPUtils.getBoolean("isLand", false)) {
            lllogintip.setVisibility(View.GONE);
            if((meetAllResponse.getMeTicketList() == null) || (meetAllResponse.getMeTicketList().size() == 0)){
                //尚未设置票务
                buydes.setText("发布方\n" + "暂未设置报名");
                buynum.setVisibility(View.GONE);
            }else {
                if(meetingDetailsShow.getBuyNum()==0){
                    buynum.setVisibility(View.GONE);
                    buydes.setText("未购票");
                }else {
                    // The count shows the signed-in number when there is one; otherwise it shows
                    // the number bought.
                    buynum.setText("" +"(" + (meetingDetailsShow.getSignNum()==0?meetingDetailsShow.getBuyNum():meetingDetailsShow.getSignNum()) + ")");
                    buydes.setText(meetingDetailsShow.getSignNum()==0? "已购票":"已签到");
                    buydes.setTextColor(Color.parseColor("#FF6469"));
                    llbuy.setBackgroundColor(Color.parseColor("#FFE7E8"));
                }
            }
        } else {
            buynum.setVisibility(View.GONE);
            buydes.setText("未登录");
            lllogintip.setVisibility(View.VISIBLE);
            buydes.setTextColor(Color.parseColor("#FF6469"));
            llbuy.setBackgroundColor(Color.parseColor("#FFE7E8"));
        }

        if (SPUtils.getBoolean("isLand", false)) {
            if((meetAllResponse.getMeTicketList() == null) || (meetAllResponse.getMeTicketList().size() == 0)){
                //尚未设置票务
                tcComment.setVisibility(View.GONE);
                book.setText("咨询发布方");
                book.setBackgroundColor(Color.parseColor("#FF576B"));
                book.setTextColor(Color.parseColor("#FFFFFF"));

            }else {
                if((meetingDetailsShow.getTicketLabel()!=null)){
                    // Every ticket label keeps the button enabled; only the text and colours
                    // change. An unknown label leaves the button as it was.
                    switch (meetingDetailsShow.getTicketLabel()) {
                        case "1001":
                            book.setText("立即报名");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#FF576B"));
                            book.setTextColor(Color.parseColor("#FFFFFF"));
                            break;

                        case "1002":
                            book.setText("继续报名");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#FF576B"));
                            book.setTextColor(Color.parseColor("#FFFFFF"));
                            break;

                        case "1004":
                            book.setText("报名已结束");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;

                        case "1006":
                            book.setText("会议已结束");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;

                        case "1007":
                            book.setText("暂未开售，不能报名");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;

                        case "1003":
                            book.setText("已限购");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;
                        case "1005":
                            book.setText("已售馨");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;

                        case "1008":
                            book.setText("已报名");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;

                    }
                }
            }
        }
        // This is called last so the edit controls follow the page selected by swith(0) above.
        showOrHideEdit();
    }

}
