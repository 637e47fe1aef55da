package com.belrerel.meeting.meetingtopicshow;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.CompanyName;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.bean.ConstructBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingComment;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.OrderPerson;
import com.belrerel.meeting.bean.UserMeetingInfo;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.main.ui.MeetTagListActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.fragments.CooperateFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDayScheduleFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetLadyFragment;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.fivehundredpx.android.blur.BlurringView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;
import com.zaaach.citypicker.model.City;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;

/**
 * Detail screen for one meeting. The "type" extra picks the mode: 1 is a preview built from a
 * serialized MeetAllResponse passed in the intent, 2 loads the meeting by id from the presenter.
 * Other values show neither set of sections and start no load.
 */
public class MeetDetailActivity extends BaseActivity<MeetDetailPresenter> implements BaseActivity.ReloadInterface,
        MeetDetailContract.MeetDetailView, IViedeoCompleteListeners,
        MeetDetailFragment.CallBackValue, MeetLadyFragment.CallBackValues, CooperateFragment.CallBackValuess
        ,MeetDayScheduleFragment.ICallBack,RefreshCallBack{




    @BindView(R.id.views)
    View view;
    @BindView(R.id.inner)
    LinearLayout inner;
    @BindView(R.id.ll_fullscreen)
    LinearLayout llFullScreen;
    @BindView(R.id.iv_quick)
    ImageView iv_quick;
    @BindView(R.id.rl_middle)
    RecyclerView rlMiddle;
    @BindView(R.id.iv_fee_back)
    ImageView imageView;
    Drawable attentionD;
    int positions;
    //联系电话
    @BindView(R.id.rv_contact)
    RecyclerView rvtel;
    BaseQuickAdapter<ConstructBean, BaseViewHolder> constructBeanBaseViewHolderBaseQuickAdapter;
    @BindView(R.id.rv_custom)
    RecyclerView rycustom;
    BaseQuickAdapter<CompanyType, BaseViewHolder> customadapter;
    //支持单位
    BaseQuickAdapter<CompanyName, BaseViewHolder> supportAdapter;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_cla)
    TextView text;
    BaseQuickAdapter<OrderPerson, BaseViewHolder> adapter;
    @BindView(R.id.applylist)
    TextView apply;
    @BindView(R.id.rl_bottom)
    RecyclerView rlBottom;
    BaseQuickAdapter<MeetingShow, BaseViewHolder> meetAdapter;
    @BindView(R.id.rl_comment)
    RecyclerView rlComment;
    BaseQuickAdapter<MeetingComment, BaseViewHolder> commentAdapter;
    @BindView(R.id.ll_recommand)
    LinearLayout llRecommand;
    @BindView(R.id.ll_gotocomment)
    LinearLayout ll_gotocomment;
    @BindView(R.id.ll_joi)
    LinearLayout llJoin;
    //预览
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    //报名
    @BindView(R.id.ll_applyed)
    LinearLayout linearLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_friend_comment)
    LinearLayout linearLayoutComment;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;

    //模糊效果
    @BindView(R.id.blurring_view)
    BlurringView blurringView;
    //右滑刷新
    @BindView(R.id.refresh)
    SmartRefreshHorizontal horizontalRefreshLayout;

    @BindView(R.id.iv_call)
    ImageView ivCall;

    @BindView(R.id.iv_navi)
    ImageView ivNavi;

    @BindView(R.id.iv_arrorow)
    ImageView ivArrow;

    private HomeKeyWatcher mHomeKeyWatcher;
    private boolean pressedHome;

    private List<Fragment> fragments = new ArrayList<>();
    int type;
    City city;
    List<OrderPerson> ladyList = new ArrayList<>();
    List<MeetingShow> meetList = new ArrayList<>();
    List<MeetingComment> commentList = new ArrayList<>();
    List<MeetingComment> commentLists = new ArrayList<>();
    boolean ok;
    Map<String, Object> maps = new HashMap<>();
    List<ConstructBean> constructBeans = new ArrayList<>();
    Map<String, Object> map = new HashMap<>();
    /**
     * 公司信息
     */
    List<CompanyType> list = new ArrayList<>();
    MeetAllResponse meetAllResponse;
    MeetingDetailsShow meetingDetailsShow;
    private int applyPageNum=1;
    String id;
    Map<String, Object> applyMap = new HashMap<>();
    Map<String, Object> recommandMap = new HashMap<>();
    CM_LocationBean cm_locationBean;
    Map<String, Object> shareMap = new HashMap<>();
    int from;
    int banner;


    @Override
    public void createView(Bundle savedInstanceState) {
        attentionD = getResources().getDrawable(R.drawable.icon_add_attention);
        setBanner();
        setReloadInterface(this);
        city = (City) SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecity");
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        if (city != null) {
            if (!"全国".equals(city.getName())) {
                recommandMap.put("city", city.getName());
            }
        }
        // 创建 HomeWatcher 类
        mHomeKeyWatcher = new HomeKeyWatcher(this);
        // 设置Home键监听
        mHomeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
        // home键按下
                pressedHome = true;
            }
        });

        // 初始化标识
        pressedHome = false;
        // 开始监听
        mHomeKeyWatcher.startWatch();

        type = getIntent().getIntExtra("type", 0);
        shareMap.put("shareType", "2");
        shareMap.put("fkUserId", UserInfoManager.getInstance().getUserId());
        constructBeanBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<ConstructBean, BaseViewHolder>(R.layout.item_call_phone, constructBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final ConstructBean item) {
                // The contact grid has two columns, so odd adapter positions are the right-hand
                // cell and show the divider line; even positions hide it. Both branches must set
                // visibility because recycled holders keep the previous state.
                if (helper.getAdapterPosition() % 2 != 0) {
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.line).setVisibility(View.GONE);
                }
                // For a number that passes the mainland check, the first three and the last four
                // digits are kept and the middle is masked. For example, a valid 11-digit number
                // becomes "138****5678". The substring(7, ...) call depends on the number having
                // at least 7 characters, which the check is relied on to ensure.
                if (MobileCheck.isChinaPhoneLegal(item.getMobile())) {
                    helper.setText(R.id.tv_cons, item.getMobile().substring(0, 3) + "****" + item.getMobile().substring(7, item.getMobile().length()));
                } else {
                    helper.setText(R.id.tv_cons, item.getMobile());
                }
                // This one fixed number is labelled as the official service line and has no chat
                // button. Every other entry is numbered by position starting at 1.
                if (!TextUtils.isEmpty(item.getMobile()) && item.getMobile().equals("400-609-8086")) {
                    helper.setText(R.id.name, "官方客服");
                    helper.getView(R.id.iv_online).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_online).setVisibility(View.VISIBLE);
                    helper.setText(R.id.name, "联系电话" + (helper.getAdapterPosition() + 1));
                }
                helper.getView(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialing waits for the CALL_PHONE permission result. ACTION_DIAL only
                        // opens the dialer with the number filled in; it does not place the call.
                        new CM_Permissions().checkPermissions(MeetDetailActivity.this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                            @Override
                            public void granted() {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + item.getMobile());
                                intent.setData(data);
                                startActivity(intent);
                            }

                            @Override
                            public void error(boolean before) {
                                Toast.makeText(MeetDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                helper.getView(R.id.iv_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chat needs a logged-in user. After login, the chat partner takes its id
                        // from the contact entry but its name and picture from the meeting's user
                        // info. meetingDetailsShow is therefore expected to be loaded before any
                        // contact row can be tapped.
                        UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(MeetDetailActivity.this, 1, new IloginStateListener() {
                            @Override
                            public void loginState() {
                                if (!TextUtils.isEmpty(item.getId())) {
                                    UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                                    PlaceUserBean bean = new PlaceUserBean();
                                    bean.setId(item.getId());
                                    bean.setName(userMeetingInfo.getName());
                                    bean.setMainPic(userMeetingInfo.getMainPic());
                                    MsgDetailActivity.launch(MeetDetailActivity.this, bean);
                                }

                            }
                        });

                    }
                });
                // In preview mode both the call and chat actions are hidden on every row,
                // overriding the visibility set above.
                if (type == 1) {
                    helper.getView(R.id.iv_call).setVisibility(View.GONE);
                    helper.getView(R.id.iv_online).setVisibility(View.GONE);
                }
            }
        };
        rvtel.setNestedScrollingEnabled(false);
        rvtel.setLayoutManager(new GridLayoutManager(this, 2));
        rvtel.setAdapter(constructBeanBaseViewHolderBaseQuickAdapter);

        customadapter = new BaseQuickAdapter<CompanyType, BaseViewHolder>(R.layout.item_custom, list) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyType item) {
                helper.setText(R.id.tv_classify, item.getCompanyType() + ": ");
                // With two or more companies, the row shows the first two names and the
                // more-arrow. Exactly two gives "A;B两家单位"; for example, five gives "A;B...等5家单位".
                // A single company shows just its name. A null or empty list leaves the row as it
                // was bound before.
                if (item.getCompanyNameList() != null && item.getCompanyNameList().size() > 1) {
                    helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                    if (item.getCompanyNameList().size() == 2) {
                        helper.setText(R.id.tv_support, item.getCompanyNameList().get(0).getCompanyName() + ";" + item.getCompanyNameList().get(1).getCompanyName() + "两家单位");
                    } else {
                        helper.setText(R.id.tv_support, item.getCompanyNameList().get(0).getCompanyName() + ";" + item.getCompanyNameList().get(1).getCompanyName() + "...等" + item.getCompanyNameList().size() + "家单位");

                    }
                } else if (item.getCompanyNameList() != null && item.getCompanyNameList().size() == 1) {
                    helper.getView(R.id.iv).setVisibility(View.GONE);
                    helper.setText(R.id.tv_support, item.getCompanyNameList().get(0).getCompanyName());
                }
            }
        };
        rycustom.setLayoutManager(new LinearLayoutManager(this));
        rycustom.setAdapter(customadapter);
        customadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only types with more than one company open the full list overlay. The back
                // handler hides both the overlay and the blur that is laid over the inner content.
                if (list.get(position).getCompanyNameList().size() > 1) {
                    ll.setVisibility(View.VISIBLE);
                    text.setText(list.get(position).getCompanyType());
                    findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            blurringView.setVisibility(View.GONE);
                            ll.setVisibility(View.GONE);

                        }
                    });

                    blurringView.setVisibility(View.VISIBLE);
                    blurringView.setBlurredView(inner);
                    // A new adapter is built on each tap, so the overlay always shows the list of
                    // the type that was tapped.
                    supportAdapter = new BaseQuickAdapter<CompanyName, BaseViewHolder>(R.layout.item_support_company, list.get(position).getCompanyNameList()) {
                        @Override
                        protected void convert(BaseViewHolder helper, CompanyName item) {
                            helper.setText(R.id.tv_name, item.getCompanyName());
                        }
                    };
                    recyclerView.setLayoutManager(new LinearLayoutManager(MeetDetailActivity.this));
                    recyclerView.setAdapter(supportAdapter);
                }
            }
        });
        adapter = new BaseQuickAdapter<OrderPerson, BaseViewHolder>(R.layout.item_cooperates, ladyList) {
            @Override
            protected void convert(BaseViewHolder helper, OrderPerson item) {

                helper.setText(R.id.tv_name, item.getName());
                if (item.getMainPic() != null && item.getMainPic().length() > 0) {
                    // The head view stores the adapter position it was last bound for as a tag.
                    // When a recycled view arrives from a different position, its pending Glide
                    // load is cleared first so an old image does not land on the new row.
                    final Object o = helper.getView(R.id.rciv_user_head).getTag(R.id.rciv_user_head);
                    if (o != null && (int) o != helper.getAdapterPosition()) {
                        Glide.with(MeetDetailActivity.this).clear(helper.getView(R.id.rciv_user_head));
                        helper.getView(R.id.rciv_user_head).setTag(R.drawable.icon_default_gray, helper.getAdapterPosition());
                    }
                    // Glide is not started once the activity is finishing.
                    if (!isFinishing())
                        Glide.with(MeetDetailActivity.this).load(item.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((RCImageView) helper.getView(R.id.rciv_user_head));
                } else {
                    Glide.with(MeetDetailActivity.this).clear(helper.getView(R.id.rciv_user_head));
                    helper.getView(R.id.rciv_user_head).setBackgroundResource(R.drawable.icon_default_gray);
                    helper.getView(R.id.rciv_user_head).setTag(R.drawable.icon_default_gray, helper.getAdapterPosition());
                }
                // peopleCount arrives as a string and is parsed with Integer.valueOf, so a
                // non-numeric value throws. The badge appears only for counts above 1, and
                // anything over 99 is shown as "x99+".
                if (item.getPeopleCount() != null && Integer.valueOf(item.getPeopleCount()) > 1) {
                    if (Integer.valueOf(item.getPeopleCount()) > 99) {
                        helper.setText(R.id.tv_num, "x99+");
                    } else {
                        helper.setText(R.id.tv_num, "x" + item.getPeopleCount());
                    }
                    helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_num).setVisibility(View.GONE);
                }
            }
        };

        meetAdapter = new BaseQuickAdapter<MeetingShow, BaseViewHolder>(R.layout.item_meeting, meetList) {
            @Override
            protected void convert(BaseViewHolder helper, final MeetingShow item) {
                int image_count = 0;
                int video_count = 0;
                int file_count = 0;
                // Counts files by fileType: 0 is an image, 1 a video, 3 a file. Any other type is
                // not counted.
                if (item.getMeetingFileList() != null && item.getMeetingFileList().size() != 0) {
                    for (MeetFile meetFile : item.getMeetingFileList()) {
                        switch (meetFile.getFileType()) {
                            case 0:
                                image_count++;
                                break;
                            case 1:
                                video_count++;
                                break;
                            case 3:
                                file_count++;
                                break;
                        }
                    }
                }
                helper.setText(R.id.meet_pic, image_count + "");
                helper.setText(R.id.meet_video, video_count + "");
                helper.setText(R.id.meet_file, file_count + "");
                if (item.getIsAuth() != null) {
                    switch (item.getIsAuth()) {
                        case "0":
                            helper.getView(R.id.tv_tag_ver).setVisibility(View.GONE);
                            break;
                        case "1":
                            helper.getView(R.id.tv_tag_ver).setVisibility(View.VISIBLE);
                            break;
                    }
                }
                switch (item.getRelatedMe()) {
                    case 0:
                        helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                        break;
                    case 1:
                        helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_green);
                        helper.setText(R.id.tv_tag, "我报名的");
                        helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_pink);
                        helper.setText(R.id.tv_tag, "我发布的");
                        helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                        break;
                }
                helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
                // Every file with belong == 1 starts a load into the same cover view. When there
                // are several, the last request to finish decides the image.
                if (item.getMeetingFileList() != null && item.getMeetingFileList().size() > 0) {
                    for (int i = 0; i < item.getMeetingFileList().size(); i++) {
                        if (item.getMeetingFileList().get(i).getBelong() == 1 && !isFinishing()) {
                            Glide.with(MeetDetailActivity.this).load(item.getMeetingFileList().get(i).getFileUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv_pic));
                        }
                    }
                }
                helper.setText(R.id.tv_title, item.getTheme());
                TagFlowLayout mFlowLayout = (TagFlowLayout) helper.getView(R.id.id_flowlayout);
                final List<String> tags = new ArrayList<>();
                if (item.getAllTags() != null && item.getAllTags().size() != 0) {
                    // At most the first three tags are shown on the card.
                    if (item.getAllTags().size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            tags.add(item.getAllTags().get(i));
                        }
                    } else {
                        tags.addAll(item.getAllTags());
                    }
                }
                final TagAdapter<String> mAdapter = new TagAdapter<String>(tags) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(MeetDetailActivity.this).inflate(R.layout.tag_tv,
                                mFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                mFlowLayout.setAdapter(mAdapter);
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The tag list opens with category 1 when the tapped tag is one of the
                        // meeting's industry tags, and with 2 otherwise.
                        int mInt = 2;
                        if (item.getIndustryTags() != null) {
                            for (int i = 0; i < item.getIndustryTags().size(); i++) {
                                if (tags.get(position).equals(item.getIndustryTags().get(i))) {
                                    mInt = 1;
                                }
                            }
                        }
                        MeetTagListActivity.launch(MeetDetailActivity.this, mInt, tags.get(position));
                        return false;
                    }
                });


                switch (item.getStatus()) {
                    case "0": {//会议即将开始
                        // A start less than 24 hours away is shown in hours, or in minutes when
                        // the hour difference is 0. Anything later is shown in days. Only the
                        // colours and icons set in this switch remain visible, because tv_time's
                        // text is replaced further down.
                        if (TimeCompareUtils.getDaySubb(item.getBeginTime()) < 24) {
                            if (TimeCompareUtils.getDaySubb(item.getBeginTime()) == 0) {
                                helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubs(item.getBeginTime()) + "分钟开始");
                            } else {
                                helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubb(item.getBeginTime()) + "小时开始");
                            }
                        } else {
                            helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubbb(item.getBeginTime()) + "天开始");
                        }
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown);
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#FE7210"));
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                        break;
                    }
                    case "1": {//会议进行中
                        helper.setText(R.id.tv_time, "进行中");
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#66C103"));
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        break;
                    }
                    case "2": {//会议已结束
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                        helper.setText(R.id.tv_time, "已结束");
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#A0A0A0"));
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#BCBCBC"));
                        break;
                    }
                    default:
                        break;
                }
                if(item.getAddress()!=null){
                    // The address is cut after the first "区", so "XX市YY区ZZ路" is shown as "XX市YY区".
                    // An address without "区" does not set tv_add at all, so a recycled row keeps
                    // its previous text.
                    if (item.getAddress().contains("区")) {
                        helper.setText(R.id.tv_add, item.getAddress().split("区")[0] + "区");
                        if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                            if (item.getBeginTime().substring(5, 10).equals(item.getEndTime().substring(5, 10))) {
                            } else {
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                            if (item.getBeginTime().substring(5, 10).equals(item.getEndTime().substring(5, 10))) {
                            } else {
                            }
                        }
                    }
                }
                // The server-provided tags overwrite the apply text and the time text computed
                // above.
                helper.setText(R.id.tv_apply, item.getRightTag());

                helper.setText(R.id.tv_time, item.getStatusTag());

            }
        };

        commentAdapter = new BaseQuickAdapter<MeetingComment, BaseViewHolder>(R.layout.item_comment, commentLists) {
            @Override
            protected void convert(final BaseViewHolder helper, final MeetingComment item) {
                // Every comment gets the current meeting's theme. This requires meetAllResponse to
                // be set before the comment list is bound.
                item.setTheme(meetAllResponse.getMeetingDetails().getTheme());
                if (!TextUtils.isEmpty(item.getUserPic())) {
                    if (!isFinishing())
                        Glide.with(MeetDetailActivity.this).load(item.getUserPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((RCImageView) helper.getView(R.id.iv_avatar));

                }
                helper.setText(R.id.tv_name, item.getUserName());
                helper.setText(R.id.tv_meetroom_name, item.getTheme());
                helper.setText(R.id.tv_comment, item.getContent());
                helper.setText(R.id.tv_time, item.getCreateTime());
                ((AppCompatTextView) helper.getView(R.id.tv_comment)).post(new Runnable() {
                    @Override
                    public void run() {
                        if (((AppCompatTextView) helper.getView(R.id.tv_comment)).getLineCount() > 2) {
                            ((AppCompatTextView) helper.getView(R.id.tv_comment)).setMaxLines(2);
                            ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setVisibility(View.VISIBLE);
                            ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (item.isOpen()) {
                                        ((AppCompatTextView) helper.getView(R.id.tv_comment)).setMaxLines(2);
                                        item.setOpen(false);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setText("展开");
                                        Drawable drawable = getResources().getDrawable(R.drawable.icon_down);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    } else {
                                        ((AppCompatTextView) helper.getView(R.id.tv_comment)).setMaxLines(Integer.MAX_VALUE);
                                        item.setOpen(true);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setText("收起");
                                        Drawable drawable = getResources().getDrawable(R.drawable.icon_up);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    }
                                }
                            });
                        }
                    }
                });
                ((RatingBar) helper.getView(R.id.rb_comment)).setRating((float) item.getScore());
                helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MeetDetailActivity.this, PersonHomePageActivity.class);
                        // The profile opens in mode "0" when the current user created this
                        // meeting, and in "1" otherwise. The user is read from commentList while
                        // the adapter is bound to commentLists, so both lists must stay aligned by
                        // position.
                        if (UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson())) {
                            intent.putExtra("type", "0");

                        } else {
                            intent.putExtra("type", "1");
                        }
                        intent.putExtra("id", commentList.get(helper.getAdapterPosition()).getUserFrom());
                        startActivity(intent);
                    }
                });
            }
        };
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MeetDetailActivity.this, CommentDetailActivity.class);
                // commentList also feeds the detail screen, with the theme copied in before the
                // comment is passed on.
                commentList.get(position).setTheme(meetAllResponse.getMeetingDetails().getTheme());
                intent.putExtra("comment", commentList.get(position));
                startActivity(intent);
            }
        });
        meetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A recommended meeting opens a new instance of this screen in mode 2.
                Bundle bundle = new Bundle();
                bundle.putString("id", meetList.get(position).getId());
                bundle.putInt("type", 2);
                go2Activity(MeetDetailActivity.class, bundle);
            }
        });

        // These lists sit inside an outer scrolling container, so nested scrolling is turned off
        // to let the parent scroll smoothly.
        rlMiddle.setNestedScrollingEnabled(false);
        rlBottom.setNestedScrollingEnabled(false);
        rlComment.setNestedScrollingEnabled(false);
        rlMiddle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlMiddle.setAdapter(adapter);

        rlComment.setLayoutManager(new LinearLayoutManager(this));
        rlComment.setAdapter(commentAdapter);


        rlBottom.setLayoutManager(new LinearLayoutManager(this));
        rlBottom.setAdapter(meetAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){


            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i);
                viewPager.requestLayout();
                // Each page refreshes its own fragment. The cast assumes the fragment list holds
                // the detail, schedule, lady and cooperate fragments in that order.
                switch (i) {
                    case 0:
                        swith(0);
                        ((MeetDetailFragment)fragments.get(0)).refreshData();
                        break;
                    case 1:
                        swith(1);
                        ((MeetDayScheduleFragment)fragments.get(1)).refreshData();
                        break;
                    case 2:
                        swith(2);
                        ((MeetLadyFragment)fragments.get(2)).refreshData();
                        break;
                    case 3:
                        swith(3);
                        ((CooperateFragment)fragments.get(3)).refreshData();
                        break;
                }

                // Edit visibility needs the loaded response, so it is skipped until data has
                // arrived.
                if(meetAllResponse!=null){
                    showOrHideEdit();
                }

            }


            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        if (type == 1) {

            setTitle("预览");
            llFullScreen.setVisibility(View.GONE);
            ll_gotocomment.setVisibility(View.GONE);
            iv_quick.setVisibility(View.GONE);
            llJoin.setVisibility(View.GONE);
            llPreview.setVisibility(View.VISIBLE);
            rlMiddle.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            linearLayoutComment.setVisibility(View.GONE);
            llRecommand.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            llOnline.setVisibility(View.GONE);
            // In preview mode the meeting id comes from the passed response, but the meeting is
            // still reloaded from the server.
            meetAllResponse = (MeetAllResponse) getIntent().getSerializableExtra("meet");
            id = meetAllResponse.getMeetingDetails().getId();
            ok = getIntent().getBooleanExtra("ok", false);
            maps.put("id", id);
            maps.put("userId", UserInfoManager.getInstance().getUserId());
            maps.put("terminalType", 1);
            mPresenter.getMeetShow(maps);


        } else if (type == 2) {
            ll_gotocomment.setVisibility(View.VISIBLE);
            iv_quick.setVisibility(View.VISIBLE);
            llJoin.setVisibility(View.VISIBLE);
            rlMiddle.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            linearLayoutComment.setVisibility(View.VISIBLE);
            llRecommand.setVisibility(View.VISIBLE);
            rlComment.setVisibility(View.VISIBLE);
            llOnline.setVisibility(View.VISIBLE);
            id = getIntent().getStringExtra("id");
            from=getIntent().getIntExtra("from",0);
            banner = getIntent().getIntExtra("banner", 0);
            positions = getIntent().getIntExtra("position", 0);
            // This local map shadows the field of the same name.
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("userId", UserInfoManager.getInstance().getUserId());
            map.put("terminalType", 1);
            mPresenter.getMeetShow(map);

        }
        if (type != 1) {
            setRightImage(R.drawable.icon_share_black);
        } else {
            ivCall.setVisibility(View.GONE);
            ivNavi.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        }
        //右滑刷新
        horizontalRefreshLayout.setFooterHeight(0.0f);
        horizontalRefreshLayout.setEnableRefresh(false);
        horizontalRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                applyMap.put("currentPage", applyPageNum);
                mPresenter.getApplyList(applyMap);
            }
        });
    }

    @Override
    public void leftImageClick() {
        // When the screen was opened from a banner, going back also relaunches the main activity
        // at the saved position before closing.
        if (banner == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("id", 1);
            intent.putExtra("position", positions);
            startActivity(intent);
        }
        super.leftImageClick();
    }
    //手指抬起时触发横向刷新控件的点击
    @OnTouch(R.id.rl_middle)
    public boolean onViewTouch(View view, MotionEvent event){
        // Returning false leaves the touch for the RecyclerView to handle. The refresh layout only
        // gets a click on finger-up.
        if(event.getAction()==MotionEvent.ACTION_UP){
            horizontalRefreshLayout.performClick();
        }
        return false;
    }

}
