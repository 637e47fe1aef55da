/*
 * Edits the basic information of an existing meeting on one activity screen. The id from the
 * launching intent is used to load the saved draft through the presenter, and fromDraftAndFullData
 * copies that response into the labels and into local lists. Each edit comes from an inline
 * dialog, a time picker, a child activity whose result lands in onActivityResult, or an EventBus
 * message. Most edits add keys to the shared map and call publishFirstStep with the whole map. A
 * successful publish is followed by getMeetId, and getMeetIdSuccess reads the types tag to choose
 * the feedback shown, then resets it to 0.
 */
package com.belrerel.meeting.mine.participant;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.ApplySetBean;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.bean.DaySchduleTimeBean;
import com.belrerel.meeting.bean.DayScheduleBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingCompany;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingSituation;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.bean.MeetingType;
import com.belrerel.meeting.bean.Type;
import com.belrerel.meeting.main.ui.site.release.activitys.RelMapActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.AddLadyOrPartnerActivity;
import com.belrerel.meeting.meetingtopicpublish.AddMeetingCompanyActivity;
import com.belrerel.meeting.meetingtopicpublish.AddMeetingHoldActivity;
import com.belrerel.meeting.meetingtopicpublish.AdjunctUploadActivity;
import com.belrerel.meeting.meetingtopicpublish.ApplySetActivity;
import com.belrerel.meeting.meetingtopicpublish.CompanySetActivity;
import com.belrerel.meeting.meetingtopicpublish.ConstructTelActivity;
import com.belrerel.meeting.meetingtopicpublish.EditMeetDetailActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetingIndustryActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetingTypeActivity;
import com.belrerel.meeting.meetingtopicpublish.PlaceChooseActivity;
import com.belrerel.meeting.meetingtopicpublish.PublishMeetCoverActivity;
import com.belrerel.meeting.meetingtopicpublish.SetTicketActivity;
import com.belrerel.meeting.meetingtopicshow.DayScheduleActivity;
import com.belrerel.meeting.meetingtopicshow.HomeKeyWatcher;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.msg.AddLadyMsg;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;
import com.xiao.nicevideoplayers.NiceVideoPlayerManagers;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An activity built on BaseActivity. It receives the presenter's DraftView callbacks (draft load,
 * publish, id refresh, classify delete, preview) and the player's completion callback, so all
 * network results come back through the methods below.
 */
public class EditMeetingFragment extends BaseActivity<EditmeetPresenter> implements EditmeetContract.DraftView, IViedeoCompleteListeners {
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_begintime)
    TextView beginView;
    @BindView(R.id.tv_overtime)
    TextView overView;
    @BindView(R.id.iv)
    ImageView imageView;
    /**
     * Creates a fresh EditmeetPresenter on every call. All presenter requests below go through
     * mPresenter.
     */
    @Override
    public EditmeetPresenter loadPresenter() {
        return new EditmeetPresenter();
    }

    /**
     * Starts this screen with only the meeting id extra. createView reads it back as meetId. No
     * "edit" extra is set here, so the release tip image stays visible when the screen is opened
     * this way.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, EditMeetingFragment.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * tv_loca holds the area part of the address, up to and including the first "区". tv_location
     * holds the rest. Every address sent to the server is these two strings joined in that order.
     */
    @BindView(R.id.tv_loca)
    TextView tv_loca;
    @BindView(R.id.tv_location)
    TextView tv_location;

    @BindView(R.id.tv_zixun)
    TextView zixun;
    @BindView(R.id.tv_meeting_lady)
    TextView tv_meeting_lady;
    @BindView(R.id.tv_meeting_cooperate)
    TextView tv_meeting_cooperate;
    @BindView(R.id.tv_change_pic)
    AppCompatTextView changePic;
    /**
     * Watches for the home key. The listener sets pressedHome, and onStop reads that flag to
     * decide whether the video player is suspended or released.
     */
    private HomeKeyWatcher mHomeKeyWatcher;
    private boolean pressedHome;
    /**
     * Shared by the custom-name, company and email dialogs. Their confirm and cancel listeners
     * dismiss whatever dialog this field holds at the moment of the click, which is the most
     * recently created one.
     */
    MulDialog dia = null;
    /**
     * Taken from the intent in createView and sent with every presenter call. fromDraftAndFullData
     * replaces it with the draft's id, but only when the draft has a non-empty theme.
     */
    String meetId;
    @BindView(R.id.ll_location)
    LinearLayout ll;

    /**
     * Day schedule list. It is handed to DayScheduleActivity and replaced by its result. The first
     * day's first slot gives the begin time, and the last day's last slot gives the end time.
     */
    List<DayScheduleBean> dayScheduleBeans = new ArrayList<>();

    /**
     * Lists customeCompanyTypeList. Each row shows the category and its first company name, plus a
     * delete icon.
     */
    BaseQuickAdapter<CompanyType, BaseViewHolder> adapter;
    //待删除的自定义分类位置
    int adapterPosition;

    @BindView(R.id.tv_hold)
    TextView tv_hold;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.industry)
    TextView tv_industry;
    @BindView(R.id.et_topic)
    TextView etTopic;
    @BindView(R.id.tv_meeting_detail)
    TextView editTextview;
    @BindView(R.id.et_custome_name)
    TextView etcus;
    @BindView(R.id.iv_third)
    ImageView ivthird;
    @BindView(R.id.iv_first)
    ImageView ivfirst;
    @BindView(R.id.iv_second)
    ImageView ivsecond;
    @BindView(R.id.iv_custome_name)
    ImageView ivcus;

    @BindView(R.id.cb_selects)
    CheckBox cb;
    @BindView(R.id.et_compay)
    TextView etcompany;
    @BindView(R.id.et_email)
    TextView etemail;
    @BindView(R.id.rl_title_views)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_meeting_pattern)
    TextView tv_meeting_pattern;
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;

    @BindView(R.id.packDefault)
    View packDefault;

    @BindView(R.id.rv_classify)
    RecyclerView recyclerView;
    @BindView(R.id.pic_num)
    AppCompatTextView picnum;
    @BindView(R.id.videoNumber)
    AppCompatTextView videonum;
    private PackViewBuild build;

    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    private TxVideoPlayerControllers controller;

    @BindView(R.id.img_releasemeettip)
    ImageView img_releasemeettip;

    /**
     * Request codes for startActivityForResult. onActivityResult switches on these values, so each
     * one must stay distinct.
     */
    private static final int EDIT_ADDRESS_CALLBACK = 0;
    private static final int EDIT_INDUSTRY_CALLBACK = 1;
    private static final int EDIT_PATTERN_CALLBACK = 2;
    private static final int EDIT_TICKET_CALLBACK = 3;
    private static final int EDIT_CONSTRUCT_CALLBACK = 4;
    private static final int EDIT_HOLD_COMPANY_CALLBACK = 5;
    private static final int EDIT_JOIN_COMPANY_CALLBACK = 6;
    private static final int EDIT_CUSTOM_COMPANY_CALLBACK = 7;
    private static final int EDIT_CUSTOM_CLIK_CALLBACK = 8;
    private static final int EDIT_MEET_DETAIL__CALLBACK = 9;
    private static final int EDIT_MEET_GUEST__CALLBACK = 10;
    private static final int EDIT_MEET_PAETNER_CALLBACK = 11;
    private static final int FROM_DRAFT__CALLBACK = 12;
    private static final int ADJUNCT__CALLBACK = 13;
    private static final int APPLY_SET_CALLBACK = 15;
    private static final int DAY_SCHEDULE_SET_CALLBACK = 16;

    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_publish;
    }

    /**
     * types tags the pending edit so getMeetIdSuccess can choose its feedback: 1 or 2 for begin or
     * end time, 3 for custom name, 4 for company, 5 for email. It keeps its value until
     * getMeetIdSuccess resets it to 0. A value set by a result callback that does not publish is
     * therefore still seen by the next publish that does not set its own tag.
     */
    String type;
    int types;
    String rich;
    PoiInfo address;
    String construct;
    CompanyType holdCompanyType;
    CompanyType joinCompanyType;
    String unit;
    CompanyType customCompanyType;
    String industrys;
    /**
     * industry and meeting_pattern start at -1, a value no list index can take.
     */
    int industry = -1;
    int meeting_pattern = -1;
    /**
     * Custom company categories backing the adapter. fromDraftAndFullData clears and refills it.
     * The add and edit results append to it or replace an element in place.
     */
    List<CompanyType> customeCompanyTypeList = new ArrayList<>();
    List<MeetFile> adjunctFiles = new ArrayList<>();
    /**
     * Video count for the "视频(n)" label. fromDraftAndFullData adds to it, and onEventMainThread
     * recounts it from zero.
     */
    int videoNum = 0;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_ticket_set)
    TextView ticketSet;
    @BindView(R.id.tv_unit_can)
    TextView tvUnitCan;
    @BindView(R.id.tv_email_can)
    TextView tvEmailCan;
    @BindView(R.id.adjunct)
    TextView adjunct;

    /**
     * meetAllResponse holds the last loaded draft, and fromDraftAndFullData reads it. The ticket
     * result also writes its list back into it.
     */
    MeetAllResponse meetAllResponse = new MeetAllResponse();
    MeetAllResponse resultmeetAllResponse = new MeetAllResponse();

    List<MeetingTicket> list = new ArrayList<>();
    List<MeCompanyBean> partner = new ArrayList<>();
    List<MeCompanyBean> ladies = new ArrayList<>();
    MeetingDetail meetingDetail = new MeetingDetail();
    List<CompanyType> companyTypes = new ArrayList<>();
    MeetingCompany meetingCompany = new MeetingCompany();
    MeetingSituation meetingSituation = new MeetingSituation();

    List<MeetingType> meetingTypes = new ArrayList<>();
    List<MeetFile> meetFiles = new ArrayList<>();
    List<Type> typesList = new ArrayList<>();
    List<Type> leixingList = new ArrayList<>();
    private List<MeetFile> allMeetFiles = new ArrayList<>();
    private ArrayList<MeetFile> allPictures = new ArrayList<>();

    /**
     * Marks which sections have content, with the key equal to the value: 1 theme, 2 begin, 3 end,
     * 4 address, 5 industry, 6 meeting type, 7 tickets, 8 host, 9 co-organiser, 10 details, 11
     * pictures or video. Keys are added here and never removed.
     */
    Map<String, String> judgeIsFull = new HashMap<>();
    /**
     * Set to true whenever a picker, child result or picture event changes data on this screen.
     */
    boolean isEdit = false;
    ApplySetBean applySetBean;

    String et;
    /**
     * The publish payload. It starts with createPerson and id, and every edit adds or overwrites
     * its own keys. publishFirstStep always receives the whole map, so earlier edits are sent
     * again with each later one. Only beginTime and endTime are ever removed, when the schedule
     * comes back empty.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * The edit text of the dialog configured most recently. Confirm listeners and the delayed
     * keyboard Runnable both read this field, not a local variable.
     */
    AppCompatEditText content;
    @BindView(R.id.tv_apply)
    TextView tvapply;

    boolean isDetail = false;

    /**
     * Set to true once a video finishes. After that, tapping a video item calls restart instead of
     * start.
     */
    boolean isCompleteVideo = false;
    /**
     * Opens MeetDetailActivity in mode 3, passing the returned meeting object under "meet".
     */
    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> meetingDetailsShow) {
        Intent intent = new Intent(this, MeetDetailActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("meet", meetingDetailsShow.getData());
        startActivity(intent);
    }

    /**
     * Preview failures are ignored and no message is shown.
     */
    @Override
    public void getShowFailed(Object error) {

    }

    /**
     * Removes the row only after the server confirms the delete, then refreshes the list and asks
     * for the meeting id again. remove(get(i)) removes the first element equal to that item, which
     * is the same slot unless an earlier element compares equal.
     */
    @Override
    public void deleteCompanySetClassifySuccess(BaseBean<String> baseBean) {
        ToastUtils.showToast(this, baseBean.getMsg());
        customeCompanyTypeList.remove(customeCompanyTypeList.get(adapterPosition));
        adapter.notifyDataSetChanged();
        mPresenter.getMeetId(meetId);
    }

    /**
     * Delete failures leave the list unchanged and show nothing.
     */
    @Override
    public void deleteCompanySetClassifyFailed(Object error) {

    }

    /**
     * Returns true so this screen takes part in EventBus delivery. The AddLadyMsg subscriber and
     * onEventMainThread both depend on it.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Guest results arrive here because ll_lady starts its editor without a request code. A
     * non-empty list replaces ladies and the guest list in meetingCompany. An empty or null list
     * only clears the label and keeps the previous guests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddLadyMsg msg) {
        if (msg.getList() != null && msg.getList().size() > 0) {
            ladies = msg.getList();
            tv_meeting_lady.setText("已填写");
            meetingCompany.setGuestList(ladies);
        } else {
            tv_meeting_lady.setText("");
        }
    }

    /**
     * Setup order matters. Views are configured first, and setViewPager runs before any data can
     * arrive because setBanner dereferences build. The id is read before it goes into map and
     * before openDrafts is called. fromDraftAndFullData also calls adapter.notifyDataSetChanged,
     * so the adapter must exist by the time the draft response is delivered.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议基本信息");

        // Any non-null "edit" extra hides the release tip image.
        if (getIntent().getStringExtra("edit") != null) {
            img_releasemeettip.setVisibility(View.GONE);
        }
        // On this edit screen the change-picture link is shown, and the bottom bar and service
        // section are hidden.
        changePic.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.GONE);
        llService.setVisibility(View.GONE);

        // These text views are made unfocusable, so a tap reaches the click handler that opens an
        // input dialog instead of bringing up the keyboard on the label itself.
        etemail.setFocusable(false);
        etemail.setFocusableInTouchMode(false);
        etcompany.setFocusable(false);
        etcompany.setFocusableInTouchMode(false);
        etTopic.setFocusable(false);
        etTopic.setFocusableInTouchMode(false);
        etcus.setFocusable(false);
        etcus.setFocusableInTouchMode(false);

        // The carousel must be built before setBanner, which fromDraftAndFullData and the picture
        // event both call.
        setViewPager();

        //检测home
        mHomeKeyWatcher = new HomeKeyWatcher(this);
        mHomeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {

                pressedHome = true;
            }

        });
        // Cleared before watching starts. onStart clears it again each time the screen becomes
        // visible.
        pressedHome = false;
        mHomeKeyWatcher.startWatch();
        // map is given its two fixed keys here. Every later publish carries them.
        meetId = getIntent().getStringExtra("id");
        map.put("createPerson", UserInfoManager.getInstance().getUserId());
        map.put("id", meetId);
        //从草稿进入需要获取数据
        mPresenter.openDrafts(meetId);
        adapter = new BaseQuickAdapter<CompanyType, BaseViewHolder>(R.layout.item_addclassify, customeCompanyTypeList) {
            @Override
            protected void convert(BaseViewHolder helper, final CompanyType item) {
                // getCompanyNameList().get(0) means each custom category must hold at least one
                // company name, or binding the row throws.
                helper.setText(R.id.tv_classify, item.getCompanyType());
                helper.setText(R.id.tv_cus, item.getCompanyNameList().get(0).getCompanyName());
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's current adapter position at click time, so the index
                        // is right even after earlier rows were removed.
                        adapterPosition = helper.getAdapterPosition();
                        //删除当前自定义分类
                        mPresenter.deleteCompanySetClassify(item.getId());
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //点击自定义公司
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(EditMeetingFragment.this, CompanySetActivity.class);
                intent.putExtra("custome", customeCompanyTypeList.get(position));
                intent.putExtra("id",meetId);
                intent.putExtra("position", position);
                startActivityForResult(intent, EDIT_CUSTOM_CLIK_CALLBACK);
            }
        });
        //自定义名称获得焦点时选中自定义项
        etcus.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                    ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                    ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                    ivcus.setBackgroundResource(R.drawable.limit_check);
                }
            }
        });
        // Each toggle publishes at once. changeAddressState is 1 when checked and 0 when not, and
        // it is sent together with everything else already in map.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb.isChecked()) {
                    map.put("changeAddressState", 1);
                } else {
                    map.put("changeAddressState", 0);
                }
                mPresenter.publishFirstStep(map);
            }
        });


    }

    /**
     * Builds the picture carousel and the video controller. videoComplete calls this again, which
     * creates a new controller and a new builder, and then setBanner fills in the data.
     */
    private void setViewPager() {
        controller = new TxVideoPlayerControllers(this, this);
        controller.setTitle("");
        nice_video_player.setController(controller);
        build = new PackViewBuild<>()
                .setDefaultImage(R.drawable.banner_default)
                .setMode(ViewPagerEnum.noBanner.getCode())
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setChild(R.id.videoNumber)
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5, 1, 5, 1)
                .setMargin(10, 10, 10, 10)
                .setGrivate(ViewPagerEnum.bottomOrLeft.getCode())
                .setDefaultImage(R.drawable.icon_placeholder)
                .setBookMarkMode(ViewPagerEnum.noIndicator.getCode())
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The play icon is shown only when the page index is inside allPictures
                        // and that item has fileType 1. The size check keeps get from running past
                        // the end while the list is shorter than the pager.
                        if (allPictures == null || allPictures.size() <= position || allPictures.get(position).getFileType() != 1) {
                            playImage.setVisibility(View.GONE);
                        } else {
                            playImage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (allPictures == null || allPictures.size() <= position || allPictures.get(position).getFileType() != 1) {
                            playImage.setVisibility(View.GONE);
                        } else {
                            playImage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        // fileType 0 opens the cover editor in mode 3 with every meeting file.
                        // fileType 1 hides the play icon, shows the inline player and sets it up
                        // with getPictures cast to a String. The player restarts if a video
                        // already finished once, and starts otherwise. Any other file type does
                        // nothing.
                        MeetFile meetFile = allPictures.get(position);
                        if (meetFile.getFileType() == 0) {
                            PublishMeetCoverActivity.launch(EditMeetingFragment.this, meetId, 3, allMeetFiles);
                        } else if (meetFile.getFileType() == 1) {
                            playImage.setVisibility(View.GONE);
                            nice_video_player.setVisibility(View.VISIBLE);
                            nice_video_player.setUp((String) meetFile.getPictures(), null);
                            if (isCompleteVideo) {
                                nice_video_player.restart();
                            } else {
                                nice_video_player.start();
                            }
                        }
                    }
                });
        build.create(packViewPager);
    }

    /**
     * Handles the picture editor's result, sent with state "release_edit_picture_site_mt". The
     * carried list replaces allMeetFiles, and the picture and attachment lists are rebuilt from
     * it.
     */
    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        if (eventBusBean != null) {
            if (eventBusBean.getState().equals("release_edit_picture_site_mt")) {
                allMeetFiles = (ArrayList<MeetFile>) eventBusBean.getDataCarrier();
                allPictures.clear();
                adjunctFiles.clear();
                if (allMeetFiles.size() > 0) {
                    for (MeetFile meetFile : allMeetFiles) {
                        // The nested checks together keep only fileType 0 with belong 1 as
                        // pictures, so videos are left out of the carousel here. fileType 3 goes
                        // to the attachments. For example, an image with belong 1, an image with
                        // belong 2, a video and a type 3 file give 1 picture, 1 attachment and
                        // videoNum 1.
                        if (meetFile.getFileType() == 0 || meetFile.getFileType() == 1) {
                            if (meetFile.getFileType() != 1 && meetFile.getBelong() != 3) {
                                if (meetFile.getBelong() == 1) {
                                    allPictures.add(meetFile);
                                }
                            }
                        } else if (meetFile.getFileType() == 3) {
                            adjunctFiles.add(meetFile);
                        }
                    }
                    // Videos are counted over the whole list, independently of the filtering
                    // above. Key "11" marks the media section as filled whenever the list is not
                    // empty.
                    videoNum = 0;
                    judgeIsFull.put("11", "11");
                    isEdit = true;
                    for (int i = 0; i < allMeetFiles.size(); i++) {
                        if (allMeetFiles.get(i).getFileType() == 1) {
                            videoNum++;
                        }
                    }
                }
                //显示照片和视频的个数
                picnum.setText("照片(" + allPictures.size() + ")");
                videonum.setText("视频(" + videoNum + ")");
                setBanner();
            }
        }
    }

    /**
     * One handler for every tappable row on the form, dispatched on the view id. Inline text edits
     * publish from their dialog's confirm button. Rows backed by child activities wait for
     * onActivityResult.
     */
    @OnClick({R.id.iv_first, R.id.ll_day,R.id.iv_second,R.id.iv_third, R.id.packDefault,
            R.id.et_compay, R.id.text_right, R.id.ll_industry, R.id.tv_zb, R.id.tv_cb, R.id.ll_edit, R.id.tv_dsf,R.id.ll_cons,R.id.ll_over,R.id.ll_begin,
            R.id.ll_hold, R.id.ll_join, R.id.ll_add, R.id.ll_lady,R.id.et_topic,R.id.ll_partner,R.id.ll_adjunct,R.id.tv_change_pic,
            R.id.ll_detail, R.id.ll_is_ticket_set, R.id.ll_meeting_pattern, R.id.ll_apply,R.id.tv_location,R.id.et_custome_name,R.id.et_email, R.id.iv_custome_name, R.id.img_back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.packDefault:
                // Both the empty-carousel placeholder and the change-picture link open the cover
                // editor in mode 3 with all current files.
                PublishMeetCoverActivity.launch(this, meetId, 3, allMeetFiles);
                break;
            case R.id.tv_change_pic:
                PublishMeetCoverActivity.launch(this, meetId, 3, allMeetFiles);
                break;
            case R.id.et_custome_name:
                // types is set to 3 before the dialog opens. Cancelling therefore leaves it at 3
                // for the next getMeetIdSuccess.
                types = 3;
                dia = new DialogDefBuilder().with(this)
                        .setDialogEnum(-1).setLayoutId(R.layout.ac_change_theme_dialog).setCenterMargin(53, 53)
                        .create();
                dia.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        AppCompatTextView cancel = view.findViewById(R.id.cancel);
                        AppCompatTextView confirm = view.findViewById(R.id.confirm);
                        TextView super_title = view.findViewById(R.id.submit);
                        content = view.findViewById(R.id.content);
                        super_title.setText("自定义名称 (限5个字)");
                        // Setting filters replaces any existing ones on the field.
                        // MaxTextLengthFilter(5) trims input to 5 characters and shows a toast
                        // when it does.
                        content.setFilters(new InputFilter[]{new MaxTextLengthFilter(5)});
                        content.setText(etcus.getText().toString());
                        // Puts the cursor after the prefilled text so typing appends.
                        content.setSelection(content.length());
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String title = content.getText().toString().trim();
                                // Blank or whitespace-only input shows a toast and keeps the
                                // dialog open. Nothing is published.
                                if (!TextUtils.isEmpty(title)) {
                                    dia.dismiss();
                                    et = title;
                                    meetingDetail.setCompanyRole("2003");
                                    //选中
                                    ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                                    ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                                    ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                                    ivcus.setBackgroundResource(R.drawable.limit_check);
                                    // Sends companyRole "2004" with the typed name. The etcus
                                    // label is updated only in getMeetIdSuccess, from et, once the
                                    // server round trip succeeds.
                                    map.put("companyRoleName",  title);
                                    map.put("companyRole",  "2004");
                                    mPresenter.publishFirstStep(map);
                                } else {
                                    ToastUtils.showToast(EditMeetingFragment.this, "请填写名称");
                                }

                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dia.dismiss();
                            }
                        });
                    }
                });
                // Runs 100 ms later and reads the shared content field, which configCustView above
                // has set to this dialog's edit text. The keyboard is then requested for that
                // field.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInputFromWindow(EditMeetingFragment.this, content);
                    }
                }, 100);
                break;
            // Edits the detail part of the address, up to 35 characters. No types tag is set, so
            // the feedback after publishing depends on whatever types holds at that moment.
            case R.id.tv_location:
                final MulDialog dialogs = new DialogDefBuilder().with(this)
                        .setDialogEnum(-1).setLayoutId(R.layout.ac_change_theme_dialog).setCenterMargin(38, 38)
                        .create();
                dialogs.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        AppCompatTextView cancel = view.findViewById(R.id.cancel);
                        TextView super_title = view.findViewById(R.id.submit);
                        super_title.setText("会议详细地址");
                        AppCompatTextView confirm = view.findViewById(R.id.confirm);
                        content = view.findViewById(R.id.content);
                        content.setFilters(new InputFilter[]{new MaxTextLengthFilter(35)});
                        content.setText(tv_location.getText().toString());
                        content.setSelection(content.length());
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String title = content.getText().toString().trim();
                                if (!TextUtils.isEmpty(title)) {
                                    dialogs.dismiss();
                                    tv_location.setText(title);
                                    // The stored address is the area label followed by the detail.
                                    // An area "A区" and a detail "B路" give "A区B路".
                                    map.put("address",tv_loca.getText().toString().concat(tv_location.getText().toString()));
                                    mPresenter.publishFirstStep(map);
                                } else {
                                    ToastUtils.showToast(EditMeetingFragment.this, "请填写完整信息");
                                }

                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogs.dismiss();
                            }
                        });
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInputFromWindow(EditMeetingFragment.this, content);
                    }
                }, 100);
                break;
            // Opens a preview of the meeting in MeetDetailActivity, mode 2, by id.
            case R.id.text_right:
                Bundle meet = new Bundle();
                meet.putString("id", meetId);
                meet.putInt("type", 2);
                go2Activity(MeetDetailActivity.class, meet);
                break;
            // Edits the theme, up to 35 characters. Unlike the company and email edits, etTopic is
            // updated at once, before the publish succeeds.
            case R.id.et_topic:
                final MulDialog dialog = new DialogDefBuilder().with(this)
                        .setDialogEnum(-1).setLayoutId(R.layout.ac_change_theme_dialog).setCenterMargin(53, 53)
                        .create();
                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        AppCompatTextView cancel = view.findViewById(R.id.cancel);
                        AppCompatTextView confirm = view.findViewById(R.id.confirm);
                        content = view.findViewById(R.id.content);
                        content.setFilters(new InputFilter[]{new MaxTextLengthFilter(35)});
                        content.setText(etTopic.getText().toString());
                        content.setSelection(content.length());
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String title = content.getText().toString().trim();
                                if (!TextUtils.isEmpty(title)) {
                                    dialog.dismiss();
                                    etTopic.setText(title);
                                    map.put("theme", title);
                                    mPresenter.publishFirstStep(map);
                                } else {
                                    ToastUtils.showToast(EditMeetingFragment.this, "请填写具体地址");
                                }

                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInputFromWindow(EditMeetingFragment.this, content);
                    }
                }, 100);
                break;
            case R.id.ll_partner:
                Intent paert = new Intent(this, AddLadyOrPartnerActivity.class);
                // The current partner list is cast to Serializable and passed in. The editor's
                // result arrives under EDIT_MEET_PAETNER_CALLBACK.
                paert.putExtra("partner", (Serializable) partner);
                paert.putExtra("id", meetId);
                paert.putExtra("type", 2);
                startActivityForResult(paert, EDIT_MEET_PAETNER_CALLBACK);
                break;
            case R.id.ll_lady:
                Intent lady = new Intent();
                lady.setClass(this, AddLadyOrPartnerActivity.class);
                lady.putExtra("ladies", (Serializable) ladies);
                lady.putExtra("type", 1);
                lady.putExtra("id", meetId);
                // Started without a request code, so no onActivityResult case applies. The guest
                // list comes back through the AddLadyMsg subscriber instead.
                startActivity(lady);
                break;
            // Same dialog as et_custome_name. Here types becomes 3 only on confirm, so cancelling
            // leaves types unchanged.
            case R.id.iv_custome_name:
                dia = new DialogDefBuilder().with(this)
                        .setDialogEnum(-1).setLayoutId(R.layout.ac_change_theme_dialog).setCenterMargin(53, 53)
                        .create();
                dia.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        AppCompatTextView cancel = view.findViewById(R.id.cancel);
                        AppCompatTextView confirm = view.findViewById(R.id.confirm);
                        TextView super_title = view.findViewById(R.id.submit);
                        content = view.findViewById(R.id.content);
                        super_title.setText("自定义名称 (限5个字)");
                        content.setFilters(new InputFilter[]{new MaxTextLengthFilter(5)});
                        content.setText(etcus.getText().toString());
                        content.setSelection(content.length());
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String title = content.getText().toString().trim();
                                if (!TextUtils.isEmpty(title)) {
                                    dia.dismiss();
                                    types = 3;
                                    et = title;
                                    meetingDetail.setCompanyRole("2004");
                                    //选中
                                    ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                                    ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                                    ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                                    ivcus.setBackgroundResource(R.drawable.limit_check);

                                    map.put("companyRoleName",  title);
                                    map.put("companyRole",  "2004");
                                    mPresenter.publishFirstStep(map);
                                } else {
                                    ToastUtils.showToast(EditMeetingFragment.this, "请填写名称");
                                }

                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dia.dismiss();
                            }
                        });
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInputFromWindow(EditMeetingFragment.this, content);
                    }
                }, 100);
                break;
            case R.id.ll_join:
                Intent join = new Intent(this, AddMeetingCompanyActivity.class);
                join.putExtra("join_company", joinCompanyType);
                // Passes both the structured co-organiser and the free-text unit under "lo", so
                // the editor opens with whichever one is set.
                join.putExtra("lo", unit);
                join.putExtra("id", meetId);
                startActivityForResult(join, EDIT_JOIN_COMPANY_CALLBACK);
                break;
            case R.id.ll_hold:
                Intent hold = new Intent(this, AddMeetingHoldActivity.class);
                hold.putExtra("hold", holdCompanyType);
                hold.putExtra("id", meetId);
                startActivityForResult(hold, EDIT_HOLD_COMPANY_CALLBACK);
                break;
            case R.id.iv_first:
            case R.id.tv_zb:
                // Each fixed role (2001, 2002, 2003) sets types to 0, so getMeetIdSuccess shows no
                // toast. It also clears any custom role name, both on screen and in map, by
                // sending an empty companyRoleName.
                types = 0;
                meetingDetail.setCompanyRole("2001");
                meetingDetail.setCompanyRoleName("");
                etcus.clearFocus();
                etcus.setText("");
                //选中
                ivfirst.setBackgroundResource(R.drawable.limit_check);
                ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                map.put("companyRole",  "2001");
                map.put("companyRoleName",  "");
                mPresenter.publishFirstStep(map);
                break;
            case R.id.iv_second:
            case R.id.tv_cb:
                types = 0;
                meetingDetail.setCompanyRole("2002");
                meetingDetail.setCompanyRoleName("");
                etcus.clearFocus();
                etcus.setText("");
                //选中
                ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                ivsecond.setBackgroundResource(R.drawable.limit_check);
                ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                map.put("companyRole",  "2002");
                map.put("companyRoleName",  "");
                mPresenter.publishFirstStep(map);
                break;
            case R.id.iv_third:
            case R.id.tv_dsf:
                types = 0;
                meetingDetail.setCompanyRole("2003");
                meetingDetail.setCompanyRoleName("");
                etcus.clearFocus();
                etcus.setText("");
                //选中
                ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                ivthird.setBackgroundResource(R.drawable.limit_check);
                ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                map.put("companyRole",  "2003");
                map.put("companyRoleName",  "");
                mPresenter.publishFirstStep(map);
                break;
            case R.id.et_compay:
                // types 4 makes getMeetIdSuccess copy et into etcompany after a successful
                // publish. Company names are limited to 15 characters.
                types = 4;
                dia = new DialogDefBuilder().with(this)
                        .setDialogEnum(-1).setLayoutId(R.layout.ac_change_theme_dialog).setCenterMargin(53, 53)
                        .create();
                dia.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        AppCompatTextView cancel = view.findViewById(R.id.cancel);
                        AppCompatTextView confirm = view.findViewById(R.id.confirm);
                        TextView super_title = view.findViewById(R.id.submit);
                        content = view.findViewById(R.id.content);
                        super_title.setText("所在单位名称");
                        content.setFilters(new InputFilter[]{new MaxTextLengthFilter(15)});
                        content.setText(etcompany.getText().toString());
                        content.setSelection(content.length());
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String title = content.getText().toString().trim();
                                if (!TextUtils.isEmpty(title)) {
                                    dia.dismiss();
                                    meetingDetail.setCompanyName(title);
                                    et = title;
                                    map.put("companyName", title);
                                    mPresenter.publishFirstStep(map);
                                } else {
                                    ToastUtils.showToast(EditMeetingFragment.this, "请填写单位名称");
                                }

                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dia.dismiss();
                            }
                        });
                    }
                });

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInputFromWindow(EditMeetingFragment.this, content);
                    }
                }, 100);
                break;
            case R.id.et_email:
                // types 5 makes getMeetIdSuccess copy et into etemail. No length filter is set on
                // this dialog's field.
                types = 5;
                dia = new DialogDefBuilder().with(this)
                        .setDialogEnum(-1).setLayoutId(R.layout.ac_change_theme_dialog).setCenterMargin(53, 53)
                        .create();
                dia.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        AppCompatTextView cancel = view.findViewById(R.id.cancel);
                        AppCompatTextView confirm = view.findViewById(R.id.confirm);
                        TextView super_title = view.findViewById(R.id.submit);
                        content = view.findViewById(R.id.content);
                        super_title.setText("邮箱地址");
                        content.setText(etemail.getText().toString());
                        content.setSelection(content.length());
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String title = content.getText().toString().trim();
                                if (!TextUtils.isEmpty(title)) {
                                    dia.dismiss();
                                    meetingDetail.setEmail(title);
                                    et = title;
                                    map.put("email", title);
                                    mPresenter.publishFirstStep(map);
                                } else {
                                    ToastUtils.showToast(EditMeetingFragment.this, "请填写邮箱地址");
                                }

                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dia.dismiss();
                            }
                        });
                    }
                });

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInputFromWindow(EditMeetingFragment.this, content);
                    }
                }, 100);
                break;
            case R.id.ll_add:
                Intent company = new Intent(this, CompanySetActivity.class);
                company.putExtra("id",meetId);
                // A null "custome" extra asks the editor for a new category. The result is
                // appended in EDIT_CUSTOM_COMPANY_CALLBACK.
                company.putExtra("custome", (Serializable) null);
                startActivityForResult(company, EDIT_CUSTOM_COMPANY_CALLBACK);
                break;
            case R.id.ll_meeting_pattern:
                Intent pattern = new Intent(this, MeetingTypeActivity.class);
                // Each child editor gets the current local copy of its data, so it opens showing
                // what this screen holds. Its result replaces that copy in onActivityResult.
                pattern.putExtra("meeting", (Serializable) leixingList);
                pattern.putExtra("id", meetId);
                startActivityForResult(pattern, EDIT_PATTERN_CALLBACK);
                break;
            case R.id.ll_edit:
                Intent intent = new Intent(this, EditMeetDetailActivity.class);
                intent.putExtra("id", meetId);
                intent.putExtra("edit", rich);
                startActivityForResult(intent, EDIT_MEET_DETAIL__CALLBACK);
                break;
            case R.id.ll_industry:
                Intent in = new Intent(this, MeetingIndustryActivity.class);
                in.putExtra("id", meetId);
                in.putExtra("industry", (Serializable) typesList);
                startActivityForResult(in, EDIT_INDUSTRY_CALLBACK);
                break;
            case R.id.ll_is_ticket_set:
                Intent ticket = new Intent(this, SetTicketActivity.class);
                ticket.putExtra("id", meetId);
                ticket.putExtra("type", 1);
                ticket.putExtra("ticket", (Serializable) list);
                startActivityForResult(ticket, EDIT_TICKET_CALLBACK);
                break;
            case R.id.ll_cons:
                Intent cons = new Intent(this, ConstructTelActivity.class);
                cons.putExtra("construct", construct);
                cons.putExtra("id", meetId);
                startActivityForResult(cons, EDIT_CONSTRUCT_CALLBACK);
                break;
            case R.id.ll_adjunct:
                Intent adjunct = new Intent(this, AdjunctUploadActivity.class);
                adjunct.putExtra("id", meetId);
                adjunct.putExtra("file", (Serializable) adjunctFiles);
                startActivityForResult(adjunct, ADJUNCT__CALLBACK);
                break;
            case R.id.ll_apply:
                Intent apply = new Intent(this, ApplySetActivity.class);
                apply.putExtra("id", meetId);
                apply.putExtra("apply", applySetBean);
                startActivityForResult(apply, APPLY_SET_CALLBACK);
                break;
            // The begin-time picker opens only while the begin label or the schedule label is
            // empty. Once both are set, the time can only be changed through the day schedule, and
            // this branch offers to open it.
            case R.id.ll_begin:
                if (TextUtils.isEmpty(beginView.getText().toString()) || TextUtils.isEmpty(tvDay.getText().toString())) {
                    // Pattern without zero padding, so a month of 3 and an hour of 9 are written
                    // as "3" and "9". The same text goes to the label, to meetingDetail and to
                    // map.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d H:mm");
                    Calendar selectedDate = Calendar.getInstance();
                    Calendar startDate = Calendar.getInstance();
                    Calendar endDate = Calendar.getInstance();
                    // Upper bound for the picker wheels. The month argument 1 means February,
                    // because Calendar months start at 0. startDate is now, so earlier times
                    // cannot be picked.
                    endDate.set(2030, 1, 1);
                    //时间选择器
                    TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            // Choosing a begin time also sets the end to 5 minutes later
                            // (5*60*1000 = 300000 ms). Picking 9:00 gives "9:00开始" and "9:05结束",
                            // and both times go into map before publishing with types 1.
                            isEdit = true;
                            map.put("beginTime", sdf.format(date));
                            types = 1;

                            beginView.setText(sdf.format(date) + "开始");
                            meetingDetail.setBeginTime(sdf.format(date));
                            overView.setText((sdf.format(new Date(date.getTime()+5*60*1000))) + "结束");
                            meetingDetail.setEndTime(sdf.format(new Date(date.getTime()+5*60*1000)));
                            map.put("endTime", sdf.format(new Date(date.getTime()+5*60*1000)));
                            judgeIsFull.put("2", "2");
                            mPresenter.publishFirstStep(map);

                        }
                    })
                            .setType(new boolean[]{true, true, true, true, true, false})
                            .setCancelText("取消")//取消按钮文字
                            .setSubmitText("确定")//确认按钮文字
                            .setContentTextSize(18)//滚轮文字大小
                            .setTitleSize(20)//标题文字大小
                            .setTitleText("选择开始时间")//标题文字
                            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                            .isCyclic(true)//是否循环滚动
                            .setTitleColor(Color.BLACK)//标题文字颜色
                            .setSubmitColor(Color.RED)//确定按钮文字颜色
                            .setCancelColor(Color.GRAY)//取消按钮文字颜色
                            .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                            .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                            .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                            .setRangDate(startDate, endDate)//起始终止年月日设定
                            .setLabel("年", "月", "日", "时", "分", "秒")
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .build();
                    pvTime.show();
                } else {
                    // This local dia shadows the field of the same name, so the shared dialog used
                    // by the text edits is left alone. Confirming opens DayScheduleActivity with
                    // the current schedule.
                    final MulDialog dia = new DialogDefBuilder().with(this)
                            .setDialogEnum(-1).setLayoutId(R.layout.place_location_dialog).setCenterMargin(53, 53)
                            .create();
                    dia.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            AppCompatTextView confirm = view.findViewById(R.id.confirm);
                            AppCompatTextView calcal = view.findViewById(R.id.cancel);
                            AppCompatTextView title = view.findViewById(R.id.submit);
                            AppCompatTextView title2 = view.findViewById(R.id.submitsub);
                            confirm.setText("确定");
                            title2.setText("修改会议时间，请先调整会议日程");
                            title.setText("提示");
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dia.dismiss();
                                    Intent intent = new Intent(EditMeetingFragment.this, DayScheduleActivity.class);
                                    intent.putExtra("id", meetId);
                                    intent.putExtra("data", (Serializable) dayScheduleBeans);
                                    startActivityForResult(intent, DAY_SCHEDULE_SET_CALLBACK);

                                }
                            });
                            calcal.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dia.dismiss();
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.ll_over:
                // The reverse of ll_begin. When an end time and a schedule both exist, the user is
                // sent to the schedule. Otherwise a begin time is required before the end picker
                // can open.
                if (!TextUtils.isEmpty(overView.getText().toString()) && !TextUtils.isEmpty(tvDay.getText().toString())) {
                    final MulDialog dia = new DialogDefBuilder().with(this)
                            .setDialogEnum(-1).setLayoutId(R.layout.place_location_dialog).setCenterMargin(53, 53)
                            .create();
                    dia.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            AppCompatTextView confirm = view.findViewById(R.id.confirm);
                            AppCompatTextView calcal = view.findViewById(R.id.cancel);
                            AppCompatTextView title = view.findViewById(R.id.submit);
                            AppCompatTextView title2 = view.findViewById(R.id.submitsub);
                            confirm.setText("确定");
                            title2.setText("修改会议时间，请先调整会议日程");
                            title.setText("提示");
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dia.dismiss();
                                    Intent intent = new Intent(EditMeetingFragment.this, DayScheduleActivity.class);
                                    intent.putExtra("id", meetId);
                                    intent.putExtra("data", (Serializable) dayScheduleBeans);
                                    startActivityForResult(intent, DAY_SCHEDULE_SET_CALLBACK);

                                }
                            });
                            calcal.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dia.dismiss();
                                }
                            });
                        }
                    });
                } else {
                    if (TextUtils.isEmpty(beginView.getText().toString())) {
                        ToastUtils.showToast(this, "请先设置开始时间");
                        // Returns from click entirely. No picker is built without a begin time.
                        return;
                    }
                    SimpleDateFormat sdfover = new SimpleDateFormat("yyyy-M-d H:mm");
                    Calendar selectedDate = Calendar.getInstance();
                    Calendar startDate = Calendar.getInstance();
                    Calendar endDate = Calendar.getInstance();
                    endDate.set(2030, 1, 1);
                    //时间选择器
                    TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            isEdit = true;
                            // endtime must be set before timeCompareFor runs, because that method
                            // reads this field rather than taking a parameter.
                            endtime = sdfover.format(date);
                            // The end time is stored and published, with types 2, only if it is
                            // not before the begin time. If it is earlier, timeCompareFor shows a
                            // toast and nothing changes.
                            if (timeCompareFor()) {
                                map.put("endTime", sdfover.format(date));
                                types = 2;
                                overView.setText((sdfover.format(date)) + "结束");
                                meetingDetail.setEndTime(sdfover.format(date));
                                judgeIsFull.put("3", "3");
                                mPresenter.publishFirstStep(map);
                            }
                        }
                    })
                            .setType(new boolean[]{true, true, true, true, true, false})
                            .setCancelText("取消")//取消按钮文字
                            .setSubmitText("确定")//确认按钮文字
                            .setContentTextSize(18)//滚轮文字大小
                            .setTitleSize(20)//标题文字大小
                            .setTitleText("选择结束时间")//标题文字
                            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                            .isCyclic(true)//是否循环滚动
                            .setTitleColor(Color.BLACK)//标题文字颜色
                            .setSubmitColor(Color.RED)//确定按钮文字颜色
                            .setCancelColor(Color.GRAY)//取消按钮文字颜色
                            .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                            .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                            .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                            .setRangDate(startDate, endDate)//起始终止年月日设定
                            .setLabel("年", "月", "日", "时", "分", "秒")
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .build();
                    pvTime.show();
                }
                break;
            case R.id.ll_day:
                Intent day = new Intent(this, DayScheduleActivity.class);
                day.putExtra("id", meetId);
                day.putExtra("data", (Serializable) dayScheduleBeans);
                startActivityForResult(day, DAY_SCHEDULE_SET_CALLBACK);
                break;
            case R.id.ll_detail:
                // A non-empty area label means an address already exists. The list item then reads
                // "修改地点" (change place) instead of "选择地点" (choose place), and both lead to the
                // same map picker.
                if (tv_loca.getText().toString()!=null&&tv_loca.getText().toString().length()>0){
                    new DialogListBuilder().with(this).setDialogEnum(DialogEnum.list.getCode())
                            .setDialogGrivate(DialogEnum.bottom.getCode())
                            .setCenterMargin(10, 10)
                            .setCancel("取消", true).addData(new DialogListBean().setTop("修改地点", true))
                            .setClick(new IDialogListCancelClick() {
                                @Override
                                public void btnClick(View v, int position) {
                                    Log.e("点击", "" + position);
                                    switch (position) {
                                        case 0:
                                            // The map picker opens only when coarse location, fine
                                            // location and phone state are all granted. Otherwise
                                            // a toast is shown and all three are requested with
                                            // request code 100, which onRequestPermissionsResult
                                            // handles.
                                            if (ActivityCompat.checkSelfPermission(EditMeetingFragment.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(EditMeetingFragment.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(EditMeetingFragment.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                                Intent intent = new Intent(EditMeetingFragment.this, RelMapActivity.class);
                                                // With no address or no coordinates yet, -1 is
                                                // passed for latitude and longitude.
                                                intent.putExtra(RelMapActivity.LATITUDE, address != null && address.getLocation() != null ? address.getLocation().latitude : -1);
                                                intent.putExtra(RelMapActivity.LONGITUDE, address != null && address.getLocation() != null ? address.getLocation().longitude : -1);
                                                intent.putExtra(RelMapActivity.TYPE, 1);
                                                EditMeetingFragment.this.startActivityForResult(intent, EDIT_ADDRESS_CALLBACK);
                                            } else {
                                                Toast.makeText(EditMeetingFragment.this, "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
                                                // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
                                                ActivityCompat.requestPermissions(EditMeetingFragment.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 100);
                                            }
                                            break;
                                        case 1:
                                            go2Activity(PlaceChooseActivity.class);
                                            break;
                                    }
                                }

                                @Override
                                public void cancelClick(View v) {

                                }
                            }).create();
                }else {
                    new DialogListBuilder().with(this).setDialogEnum(DialogEnum.list.getCode())
                            .setDialogGrivate(DialogEnum.bottom.getCode())
                            .setCenterMargin(10, 10)
                            .setCancel("取消", true).addData(new DialogListBean().setTop("选择地点", true))
                            .setClick(new IDialogListCancelClick() {
                                @Override
                                public void btnClick(View v, int position) {
                                    Log.e("点击", "" + position);
                                    switch (position) {
                                        case 0:
                                            if (ActivityCompat.checkSelfPermission(EditMeetingFragment.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(EditMeetingFragment.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(EditMeetingFragment.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                                Intent intent = new Intent(EditMeetingFragment.this, RelMapActivity.class);
                                                intent.putExtra(RelMapActivity.LATITUDE, address != null && address.getLocation() != null ? address.getLocation().latitude : -1);
                                                intent.putExtra(RelMapActivity.LONGITUDE, address != null && address.getLocation() != null ? address.getLocation().longitude : -1);
                                                intent.putExtra(RelMapActivity.TYPE, 1);
                                                EditMeetingFragment.this.startActivityForResult(intent, EDIT_ADDRESS_CALLBACK);
                                            } else {
                                                Toast.makeText(EditMeetingFragment.this, "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
                                                // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
                                                ActivityCompat.requestPermissions(EditMeetingFragment.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 100);
                                            }
                                            break;
                                        case 1:
                                            go2Activity(PlaceChooseActivity.class);
                                            break;
                                    }
                                }

                                @Override
                                public void cancelClick(View v) {

                                }
                            }).create();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the response in the field first, because fromDraftAndFullData reads meetAllResponse
     * rather than its argument.
     */
    @Override
    public void openDraftsSuccess(BaseBean<MeetAllResponse> response) {
        meetAllResponse = response.getData();
        fromDraftAndFullData(meetAllResponse);
    }

    /**
     * A failed draft load leaves every field on the screen empty and shows nothing.
     */
    @Override
    public void openDraftsFailed(Object error) {
    }

    /**
     * A child that finishes without a result Intent changes nothing, because of the null check.
     * resultCode is not examined, so any result that carries data is applied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case FROM_DRAFT__CALLBACK:
                fromDraftAndFullData(meetAllResponse);
                break;
            case EDIT_ADDRESS_CALLBACK://选择地图
                if (data != null) {
                    address = data.getParcelableExtra("poiinfo");
                    if (address != null) {
                        isEdit = true;
                        types = 8;
                        judgeIsFull.put("4", "4");
                        // An address containing "区" is split at that character. "A区B路" shows "A区"
                        // and "B路". With more than one "区", only the first two pieces are used:
                        // "A区B区C" shows "A区" and "B". Without "区", the area is built from
                        // province, city and district, and the detail from the address plus the
                        // place name.
                        if (address.getAddress().contains("区")) {
                            imageView.setVisibility(View.VISIBLE);
                            ll.setVisibility(View.VISIBLE);
                            tv_loca.setText(address.getAddress().split("区")[0]+"区");
                            tv_location.setText(address.getAddress().split("区").length > 1 ? address.getAddress().split("区")[1] : "");
                        } else {
                            imageView.setVisibility(View.VISIBLE);
                            ll.setVisibility(View.VISIBLE);
                            tv_loca.setText(String.format("%s%s%s", TextUtils.isEmpty(address.getProvince()) ? "" : address.getProvince(), address.getCity(), address.getArea()));
                            tv_location.setText(String.format("%s%s", address.getAddress(), address.getName()));
                        }

                        meetingDetail.setAddress(tv_loca.getText().toString()+tv_location.getText().toString());
                        // getLocation() is dereferenced here without a check, so the picker must
                        // return a PoiInfo that has coordinates.
                        meetingDetail.setLatitude(String.valueOf(address.getLocation().latitude));
                        meetingDetail.setLongitude(String.valueOf(address.getLocation().longitude));
                        map.put("address", tv_loca.getText().toString().concat(tv_location.getText().toString()));
                        map.put("longitude",address.getLocation().longitude);
                        map.put("latitude",address.getLocation().latitude);
                        // Publishes the joined address together with the numeric longitude and
                        // latitude.
                        mPresenter.publishFirstStep(map);
                    } else {
                        imageView.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        tv_loca.setText("");

                    }
                }
                break;
            case EDIT_INDUSTRY_CALLBACK://选择行业
                typesList = (List<Type>) data.getSerializableExtra("industry");
                if (typesList != null && typesList.size() > 0) {
                    isEdit = true;
                    StringBuilder sb1 = new StringBuilder();
                    //拼接
                    for (int k = 0; k < typesList.size(); k++) {
                        sb1.append(typesList.get(k).getType() + "、");
                    }
                    tv_industry.setText(sb1.toString().substring(0, sb1.length() - 1));
                    judgeIsFull.put("5", "5");
                } else {
                    tv_industry.setText("");
                }
                break;
            case EDIT_PATTERN_CALLBACK://选择会议类型

                // Same joining as the industry case, for the meeting-type names.
                leixingList = (List<Type>) data.getSerializableExtra("pattern");
                if (leixingList != null && leixingList.size() > 0) {
                    isEdit = true;
                    StringBuilder sb1 = new StringBuilder();
                    //拼接
                    for (int k = 0; k < leixingList.size(); k++) {
                        sb1.append(leixingList.get(k).getType() + "、");
                    }
                    tv_meeting_pattern.setText(sb1.toString().substring(0, sb1.length() - 1));
                    judgeIsFull.put("6", "6");
                } else {
                    tv_meeting_pattern.setText("");
                }
                break;
            case EDIT_TICKET_CALLBACK://选票
                list = (ArrayList<MeetingTicket>) data.getSerializableExtra("ticket");

                if (list != null && list.size() > 0) {
                    isEdit = true;
                    types = 10;
                    int t = 0;
                    // Adds up the ticket types. A sum of 0 means every ticket has type 0 ("免费票",
                    // free). A sum equal to the count, with 0/1 types, means every ticket has type
                    // 1 ("收费票", paid). Anything else is shown as mixed. Types 0, 1, 1 give 2,
                    // which is neither 0 nor 3, so mixed.
                    for (int k = 0; k < list.size(); k++) {
                        t += list.get(k).getType();
                    }
                    if (t == 0) {
                        ticketSet.setText("免费票");
                    } else if (t == list.size()) {
                        ticketSet.setText("收费票");
                    } else {
                        ticketSet.setText("免费票/收费票");
                    }
                    judgeIsFull.put("7", "7");
                    meetAllResponse.setMeTicketList(list);
                } else {
                    ticketSet.setText("");
                }

                break;
            case EDIT_CONSTRUCT_CALLBACK://选择电话
                construct = data.getStringExtra("construct");
                if (construct != null && construct.length() > 0) {
                    //有特殊字符 "."
                    if (construct.contains(".")) {
                        // The contact string is split on a literal dot; the backslashes escape the
                        // regex. "a.b" shows "a", ".b" shows "b", and "a." shows "a" because split
                        // drops trailing empty strings. A lone "." splits into nothing, and three
                        // or more parts also clear the label.
                        String[] s = construct.split("\\.");
                        if (s.length == 2) {
                            if (TextUtils.isEmpty(s[0]) && TextUtils.isEmpty(s[1])) {
                                zixun.setText("");
                            } else {
                                zixun.setText(TextUtils.isEmpty(s[0]) ? s[1] : s[0]);
                            }
                        } else if (s.length == 1){
                            zixun.setText(s[0]);
                        } else {
                            zixun.setText("");
                        }
                    } else {
                        zixun.setText(construct);
                    }
                } else {
                    zixun.setText("");
                }
                break;
            case EDIT_HOLD_COMPANY_CALLBACK://主办单位
                holdCompanyType = (CompanyType) data.getSerializableExtra("hold");
                // The first company name is shown only when the returned category has at least one
                // entry. Otherwise the label is cleared.
                if (holdCompanyType != null && holdCompanyType.getCompanyNameList() != null && holdCompanyType.getCompanyNameList().size() > 0) {
                    types = 3;
                    isEdit = true;
                    tv_hold.setText(holdCompanyType.getCompanyNameList().get(0).getCompanyName());
                    judgeIsFull.put("8", "8");
                } else {
                    tv_hold.setText("");
                }
                break;
            case EDIT_JOIN_COMPANY_CALLBACK://承办单位

                joinCompanyType = (CompanyType) data.getSerializableExtra("join");
                unit = data.getStringExtra("lo");
                // A free-text unit under "lo" takes priority for the label over the structured
                // co-organiser. Key "9" and types 4 are set only when a structured co-organiser
                // came back. When neither came back, the label is cleared.
                if (unit != null) {
                    tv_join.setText(unit);
                } else if (joinCompanyType != null && joinCompanyType != null && joinCompanyType.getCompanyNameList() != null && joinCompanyType.getCompanyNameList().size() > 0) {
                    tv_join.setText(joinCompanyType.getCompanyNameList().get(0).getCompanyName());
                }
                if (joinCompanyType != null) {
                    isEdit = true;
                    judgeIsFull.put("9", "9");
                    types = 4;
                } else if (unit == null) {
                    tv_join.setText("");
                }
                break;
            case EDIT_CUSTOM_COMPANY_CALLBACK://添加自定义公司
                customCompanyType = (CompanyType) data.getSerializableExtra("custome");
                if (customCompanyType != null) {
                    isEdit = true;
                    types = 9;
                    customeCompanyTypeList.add(customCompanyType);
                    //刷新
                    adapter.notifyDataSetChanged();
                }
                break;
            case EDIT_CUSTOM_CLIK_CALLBACK://修改自定义公司
                // A missing position defaults to -1 and the result is ignored. Otherwise the
                // element is replaced in the same slot, so the list order is kept.
                int position = data.getIntExtra("position",-1);
                if (position>-1) {
                    CompanyType customCompanyType = (CompanyType) data.getSerializableExtra("custome");
                    customeCompanyTypeList.remove(position);
                    customeCompanyTypeList.add(position,customCompanyType);
                    //刷新
                    adapter.notifyDataSetChanged();
                }
                break;
            case EDIT_MEET_DETAIL__CALLBACK://更新编辑
                // A non-empty rich-text result marks the details as filled and is kept in rich, so
                // the next edit starts from it.
                rich = data.getStringExtra("edit");
                if (rich != null && rich.length() > 0) {
                    isEdit = true;
                    types = 11;
                    editTextview.setText("已填写");
                    meetingSituation.setContent(rich);
                    judgeIsFull.put("10", "10");
                } else {
                    editTextview.setText("");
                }
                break;
            case EDIT_MEET_PAETNER_CALLBACK://合作伙伴
                partner = (ArrayList<MeCompanyBean>) data.getSerializableExtra("partner");
                if (partner != null && partner.size() > 0) {
                    isEdit = true;
                    types = 7;
                    tv_meeting_cooperate.setText("已填写");
                    meetingCompany.setPartnerList(partner);
                } else {
                    tv_meeting_cooperate.setText("");
                }
                break;
            case ADJUNCT__CALLBACK://附件
                // The label reads "编辑文件" (edit files) when attachments exist and "文件上传" (upload
                // files) when there are none.
                adjunctFiles = (List<MeetFile>) data.getSerializableExtra("file");
                if (adjunctFiles != null && adjunctFiles.size() > 0) {
                    isEdit = true;
                    adjunct.setText("编辑文件");
                } else {
                    adjunct.setText("文件上传");
                }
                break;
            case APPLY_SET_CALLBACK:
                applySetBean = (ApplySetBean) data.getSerializableExtra("apply");
                if (applySetBean != null) {
                    isEdit = true;
                    // The first two settings are shown as the fixed name and phone entries. With
                    // more than two, the third setting's name is added and "..." is always
                    // appended. A null settings list leaves the label as it was.
                    if (applySetBean.getMeetSettingList() != null) {
                        if (applySetBean.getMeetSettingList().size() > 2) {
                            tvapply.setHint("");
                            tvapply.setText("姓名、手机号、" + applySetBean.getMeetSettingList().get(2).getName() + "...");
                        } else {
                            tvapply.setHint("");
                            tvapply.setText("姓名、手机号");
                        }
                    }
                } else {
                    tvapply.setText("");
                }
                break;
            case DAY_SCHEDULE_SET_CALLBACK:
                dayScheduleBeans = (List<DayScheduleBean>) data.getSerializableExtra("data");
                if (dayScheduleBeans == null || dayScheduleBeans.size() == 0) {
                    tvDay.setText("");
                } else {
                    tvDay.setText("已填写");
                }
                // Derives the meeting span from the schedule. For days D1 (9:00–10:00) and D2
                // (14:00–15:00), the labels show D1 9:00 and D2 15:00 and map receives "D1 9:00"
                // and "D2 15:00". The labels use two spaces between date and time, while map uses
                // one.
                if (dayScheduleBeans != null && dayScheduleBeans.size() != 0) {
                    DayScheduleBean sta = dayScheduleBeans.get(0);
                    DayScheduleBean end = dayScheduleBeans.get(dayScheduleBeans.size() - 1);
                    List<DaySchduleTimeBean> beans = sta.getDetails();
                    List<DaySchduleTimeBean> beansEnd = end.getDetails();
                    if (beans != null && beans.size() != 0 && beansEnd != null && beansEnd.size() != 0) {
                        String stime = beans.get(0).getBeginTime();
                        String endtime = beansEnd.get(beansEnd.size() - 1).getEndTime();
                        beginView.setText((sta.getXdate() + "  " + stime) + "开始");
                        overView.setText((end.getXdate() + "  " + endtime) + "结束");
                        map.put("beginTime", (sta.getXdate() + " " + stime));
                        map.put("endTime", (end.getXdate() + " " + endtime));

                    }
                } else {
                    // An empty schedule clears both time labels and removes the time keys from
                    // map, so the next publish does not send the old span. The map change itself
                    // is not published here.
                    beginView.setText("");
                    overView.setText("");
                    if (map.containsKey("beginTime")) {
                        map.remove("beginTime");
                    }
                    if (map.containsKey("endTime")) {
                        map.remove("endTime");
                    }
                }
                break;
        }

    }

    /**
     * Handles the request started from the place dialog, code 100. Only grantResults[0], coarse
     * location, is checked before the map picker opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(EditMeetingFragment.this, RelMapActivity.class);
                intent.putExtra(RelMapActivity.LATITUDE, address != null && address.getLocation() != null ? address.getLocation().latitude : -1);
                intent.putExtra(RelMapActivity.LONGITUDE, address != null && address.getLocation() != null ? address.getLocation().longitude : -1);
                intent.putExtra(RelMapActivity.TYPE, 1);
                EditMeetingFragment.this.startActivityForResult(intent, EDIT_ADDRESS_CALLBACK);
            } else {
                Toast.makeText(EditMeetingFragment.this, "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Removes the 2-character suffix ("开始" or "结束") from each label and parses the rest as
     * "yyyy-MM-dd HH:mm". It returns false, with a toast, when the begin time is before the
     * current minute or after the end. Equal begin and end times pass, and a parse failure also
     * returns true.
     */
    public boolean timeCompare() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date da = new Date(System.currentTimeMillis());
        // substring(0, length - 2) throws on a label shorter than two characters, so both labels
        // must be filled before this is called.
        String f = (beginView.getText().toString().substring(0, beginView.getText().toString().length() - 2));
        String e = (overView.getText().toString().substring(0, overView.getText().toString().length() - 2));
        // "Now" is formatted and parsed back, which drops seconds, so a begin time in the current
        // minute still counts as not in the past.
        String na = (sdf.format(da));
        try {
            Date date = sdf.parse(f);
            Date date2 = sdf.parse(e);
            Date date3 = sdf.parse(na);
            if (date.getTime() < date3.getTime()) {
                ToastUtils.showToast(this, "会议开始时间必须大于当前时间");
                return false;
            } else if (date.getTime() > date2.getTime()) {
                ToastUtils.showToast(this, "会议结束时间必须大于开始时间");
                return false;
            } else {
                return true;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return true;
    }

    /**
     * The end time just chosen in the end picker, in "yyyy-M-d H:mm" form. It is written before
     * timeCompareFor reads it.
     */
    String endtime;

    /**
     * Checks only that the begin label is not after endtime. Equal times pass, and a parse failure
     * returns true, so the end time is then accepted.
     */
    public boolean timeCompareFor() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date da = new Date(System.currentTimeMillis());
        String f = (beginView.getText().toString().substring(0, beginView.getText().toString().length() - 2));
        String e = endtime;
        try {
            Date date = sdf.parse(f);
            Date date2 = sdf.parse(e);
            if (date.getTime() > date2.getTime()) {
                ToastUtils.showToast(this, "会议结束时间必须大于开始时间");
                return false;
            } else {
                return true;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return true;
    }

    /**
     * Makes the field focusable again, gives it focus and asks the input method service to show
     * the keyboard for it. The caller posts this with a delay so the dialog's field exists first.
     */
    public static void showSoftInputFromWindow(Activity activity, AppCompatEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 会议图片和视频轮播
     */
    private void setBanner() {
        // The placeholder is shown only when there are no pictures. The builder then receives the
        // current allPictures list and refreshes the carousel.
        if (allPictures != null && allPictures.size() > 0) {
            packDefault.setVisibility(View.GONE);
        } else {
            packDefault.setVisibility(View.VISIBLE);
        }
        build.setDatas(allPictures).update();
    }

    /**
     * Fills the screen from the loaded draft. Both callers pass the meetAllResponse field, and the
     * body reads that field directly. Sections are filled only when the response has data for
     * them, so missing sections keep their current views.
     */
    public void fromDraftAndFullData(MeetAllResponse response) {

        // The custom category list is cleared before the company loop below refills it. The other
        // lists are appended to.
        customeCompanyTypeList.clear();
        if (meetAllResponse != null) {
            dayScheduleBeans = meetAllResponse.getSchedules();
            if (dayScheduleBeans == null || dayScheduleBeans.size() == 0) {
                tvDay.setText("");
            } else {
                tvDay.setText("已填写");
            }
            if (meetAllResponse.getMeetingDetails() != null) {
                // The checkbox is checked only when changeAddressState is 1.
                if (meetAllResponse.getMeetingDetails().getChangeAddressState() == 1) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);

                }
                // The draft's meeting settings replace applySetBean only when present, so a value
                // from the apply editor survives a reload without settings.
                if (meetAllResponse.getMeetingSetting()!=null){
                    applySetBean = meetAllResponse.getMeetingSetting();
                }
                if (applySetBean != null) {
                    if (applySetBean.getMeetSettingList() != null) {
                        if (applySetBean.getMeetSettingList().size() > 2) {
                            tvapply.setHint("");
                            // Unlike the apply result, "..." is added only when there are more
                            // than three settings. Four settings show the name, the phone and the
                            // third name followed by "...". Exactly three settings show no
                            // ellipsis.
                            tvapply.setText("姓名、手机号、" + applySetBean.getMeetSettingList().get(2).getName() + (applySetBean.getMeetSettingList().size() > 3 ? "..." : ""));
                        } else {
                            tvapply.setHint("");
                            tvapply.setText("姓名、手机号");
                        }
                    }
                } else {
                    tvapply.setText("");
                }
                if (meetAllResponse.getMeetingDetails().getCompanyRole()!=null){
                    // Role codes 2001, 2002 and 2003 check the first, second and third indicators,
                    // and 2004 checks the custom one. Any other code leaves all four as they are.
                    switch (meetAllResponse.getMeetingDetails().getCompanyRole()) {
                        case "2001":
                            ivfirst.setBackgroundResource(R.drawable.limit_check);
                            ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                            ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                            ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                            break;
                        case "2002":
                            ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                            ivsecond.setBackgroundResource(R.drawable.limit_check);
                            ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                            ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                            break;
                        case "2003":
                            ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                            ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                            ivthird.setBackgroundResource(R.drawable.limit_check);
                            ivcus.setBackgroundResource(R.drawable.limit_uncheck);
                            break;
                        case "2004":
                            ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                            ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                            ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                            ivcus.setBackgroundResource(R.drawable.limit_check);
                            break;
                    }
                }
                if (meetAllResponse.getMeetingDetails().getCompanyRoleName()!=null)
                etcus.setText(meetAllResponse.getMeetingDetails().getCompanyRoleName());
                // The "can" hint next to the company and email labels is shown only once a value
                // exists.
                if (meetAllResponse.getMeetingDetails().getCompanyName() != null) {
                    etcompany.setText(meetAllResponse.getMeetingDetails().getCompanyName());
                    tvUnitCan.setVisibility(View.VISIBLE);
                }
                if (meetAllResponse.getMeetingDetails().getEmail() != null) {
                    etemail.setText(meetAllResponse.getMeetingDetails().getEmail());
                    tvEmailCan.setVisibility(View.VISIBLE);
                }
                //获取会议图片和视频
                if (meetAllResponse.getMeetingDetails().getMeetingFileList() != null && meetAllResponse.getMeetingDetails().getMeetingFileList().size() > 0) {
                    // allMeetFiles and meetFiles are both assigned from getMeetingFileList(). Both
                    // are read from it, so the cover editor receives what the draft returned.
                    meetFiles = meetAllResponse.getMeetingDetails().getMeetingFileList();
                    allMeetFiles = meetAllResponse.getMeetingDetails().getMeetingFileList();
                    meetingDetail.setMeetingFileList(meetFiles);
                    if (allPictures == null) {
                        allPictures = new ArrayList<>();
                    }
                    // Here pictures and videos with belong 1 both enter allPictures, and fileType
                    // 3 goes to the attachments. Three images and one video, all with belong 1,
                    // give 4 carousel items, videoNum 1, and the labels "照片(3)" and "视频(1)" after
                    // the subtraction below.
                    for (MeetFile meetFile : meetFiles) {
                        if (meetFile.getFileType() == 0 || meetFile.getFileType() == 1) {
                            if (meetFile.getBelong() == 1) {
                                allPictures.add(meetFile);
                            }
                            judgeIsFull.put("11", "11");
                        } else if (meetFile.getFileType() == 3) {
                            adjunctFiles.add(meetFile);
                        }
                        if (meetFile.getFileType() == 1) {
                            videoNum++;
                        }
                    }
                    //显示照片和视频的个数
                    picnum.setText("照片(" + (allPictures.size() - videoNum) + ")");
                    videonum.setText("视频(" + videoNum + ")");
                    // The attachment row reads "编辑附件" (edit attachments) only when the draft has
                    // at least one fileType 3 file.
                    if (adjunctFiles.size() > 0) {
                        adjunct.setText("编辑附件");
                    }

                    setBanner();
                }
                // meetId is replaced by the draft's own id only in this branch, when a theme
                // exists.
                if (meetAllResponse.getMeetingDetails().getTheme() != null && meetAllResponse.getMeetingDetails().getTheme().length() > 0) {
                    etTopic.setText(meetAllResponse.getMeetingDetails().getTheme());
                    meetingDetail.setTheme(meetAllResponse.getMeetingDetails().getTheme());
                    judgeIsFull.put("1", "1");
                    meetId = meetAllResponse.getMeetingDetails().getId();
                    meetingDetail.setId(meetId);
                }
                // Begin and end times are shown in the server's format with the "开始"/"结束" suffix,
                // which timeCompare later removes by length.
                if (meetAllResponse.getMeetingDetails().getBeginTime() != null && meetAllResponse.getMeetingDetails().getBeginTime().length() > 0) {
                    beginView.setText(meetAllResponse.getMeetingDetails().getBeginTime() + "开始");
                    meetingDetail.setBeginTime(meetAllResponse.getMeetingDetails().getBeginTime());
                    judgeIsFull.put("2", "2");
                }
                if (meetAllResponse.getMeetingDetails().getEndTime() != null && meetAllResponse.getMeetingDetails().getEndTime().length() > 0) {
                    overView.setText(meetAllResponse.getMeetingDetails().getEndTime() + "结束");
                    meetingDetail.setEndTime(meetAllResponse.getMeetingDetails().getEndTime());
                    judgeIsFull.put("3", "3");
                }
                if (meetAllResponse.getMeetingDetails().getAddress() != null && meetAllResponse.getMeetingDetails().getAddress().length() > 0) {
                    meetingDetail.setAddress(meetAllResponse.getMeetingDetails().getAddress());
                    meetingDetail.setLongitude(meetAllResponse.getMeetingDetails().getLongitude());
                    meetingDetail.setLatitude(meetAllResponse.getMeetingDetails().getLatitude());
                    // An address is kept as a PoiInfo so the map picker can open at it.
                    // Coordinates are attached only when both latitude and longitude strings are
                    // non-empty, and Double.valueOf requires them to be numeric text.
                    address = new PoiInfo();
                    address.setAddress(meetAllResponse.getMeetingDetails().getAddress());
                    if (meetAllResponse.getMeetingDetails().getLatitude() != null && meetAllResponse.getMeetingDetails().getLatitude().length() > 0 && meetAllResponse.getMeetingDetails().getLongitude() != null && meetAllResponse.getMeetingDetails().getLongitude().length() > 0) {
                        address.setLocation(new LatLng(Double.valueOf(meetAllResponse.getMeetingDetails().getLatitude()), Double.valueOf(meetAllResponse.getMeetingDetails().getLongitude())));
                    }
                    judgeIsFull.put("4", "4");

                    // Same split as the map result. "A区B路" fills both labels. "A区" splits into one
                    // piece and fills only the area. An address without "区" goes entirely into
                    // tv_loca, and tv_location is left unchanged.
                    if (meetAllResponse.getMeetingDetails().getAddress().contains("区")) {
                        imageView.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.VISIBLE);
                        if (meetAllResponse.getMeetingDetails().getAddress().split("区").length > 1) {
                            tv_loca.setText(meetAllResponse.getMeetingDetails().getAddress().split("区")[0]+"区");
                            tv_location.setText(meetAllResponse.getMeetingDetails().getAddress().split("区")[1]);
                        }else {
                            tv_loca.setText(meetAllResponse.getMeetingDetails().getAddress().split("区")[0]+"区");
                        }
                    } else {
                        tv_loca.setText(meetAllResponse.getMeetingDetails().getAddress());
                    }
                }
            }

            // Only the first entry of the meeting type list is read. Its name and industry strings
            // are split on "、" into Type objects, so "A、B" becomes [A, B], and then joined back
            // for display. Both lists are appended to, not cleared.
            if (meetAllResponse.getMeetingTypeList() != null && meetAllResponse.getMeetingTypeList().size() > 0) {
                if (meetAllResponse.getMeetingTypeList().get(0).getName() != null) {
                    type = meetAllResponse.getMeetingTypeList().get(0).getName();
                    judgeIsFull.put("6", "6");
                    if (meetAllResponse.getMeetingTypeList().get(0).getName().contains("、")) {
                        String[] datas = meetAllResponse.getMeetingTypeList().get(0).getName().split("、");
                        List<String> questionTypelist2=new ArrayList<>();
                        questionTypelist2= Arrays.asList(datas);
                        for (int i = 0; i < questionTypelist2.size(); i++) {
                            Type tp = new Type(questionTypelist2.get(i));
                            leixingList.add(tp);
                        }
                    } else {
                        Type tp = new Type(meetAllResponse.getMeetingTypeList().get(0).getName());
                        leixingList.add(tp);
                    }
                    StringBuilder sb1 = new StringBuilder();
                    //拼接
                    for (int k = 0; k < leixingList.size(); k++) {
                        sb1.append(leixingList.get(k).getType() + "、");
                    }
                    tv_meeting_pattern.setText(sb1.toString().substring(0, sb1.length() - 1));

                }
                if (meetAllResponse.getMeetingTypeList().get(0).getIndustry() != null) {
                    industrys = meetAllResponse.getMeetingTypeList().get(0).getIndustry();
                    judgeIsFull.put("5", "5");
                    if (meetAllResponse.getMeetingTypeList().get(0).getIndustry().contains("、")) {
                        String[] datas = meetAllResponse.getMeetingTypeList().get(0).getIndustry().split("、");
                        List<String> stringList = new ArrayList<>();
                        stringList = Arrays.asList(datas);
                        for (int i = 0; i < stringList.size(); i++) {
                            Type tp = new Type(stringList.get(i));
                            typesList.add(tp);
                        }
                    } else {
                        Type tp = new Type(meetAllResponse.getMeetingTypeList().get(0).getIndustry());
                        typesList.add(tp);
                    }
                    StringBuilder sb1 = new StringBuilder();
                    //拼接
                    for (int k = 0; k < typesList.size(); k++) {
                        sb1.append(typesList.get(k).getType() + "、");
                    }
                    tv_industry.setText(sb1.toString().substring(0, sb1.length() - 1));
                }
            }

            // Same ticket summary as EDIT_TICKET_CALLBACK. A sum of types equal to 0, equal to the
            // count, or anything else picks free, paid or mixed.
            if (meetAllResponse.getMeTicketList() != null && meetAllResponse.getMeTicketList().size() > 0) {
                list = meetAllResponse.getMeTicketList();
                int t = 0;
                for (int k = 0; k < list.size(); k++) {
                    t += list.get(k).getType();
                }
                if (t == 0) {
                    ticketSet.setText("免费票");
                } else if (t == list.size()) {
                    ticketSet.setText("收费票");
                } else {
                    ticketSet.setText("免费票/收费票");
                }
                judgeIsFull.put("7", "7");


            }
            if (meetAllResponse.getMeetingSituation() != null) {
                if (meetAllResponse.getMeetingSituation() != null && meetAllResponse.getMeetingSituation().getContent() != null && meetAllResponse.getMeetingSituation().getContent().length() > 0) {
                    editTextview.setText("已填写");
                    rich = meetAllResponse.getMeetingSituation().getContent();
                    meetingSituation.setContent(meetAllResponse.getMeetingSituation().getContent());
                    judgeIsFull.put("10", "10");
                }


            }
            if (meetAllResponse.getMobile() != null && meetAllResponse.getMobile().length() > 0) {
                meetAllResponse.setMobile(meetAllResponse.getMobile());
                // The stored contact goes through the same dot-splitting rules as the contact
                // editor's result.
                construct = meetAllResponse.getMobile();
                if (construct != null && construct.length() > 0) {
                    //有特殊字符 "."
                    if (construct.contains(".")) {
                        String[] s = construct.split("\\.");
                        if (s.length == 2) {
                            if (TextUtils.isEmpty(s[0]) && TextUtils.isEmpty(s[1])) {
                                zixun.setText("");
                            } else {
                                zixun.setText(TextUtils.isEmpty(s[0]) ? s[1] : s[0]);
                            }
                        } else if (s.length == 1){
                            zixun.setText(s[0]);
                        } else {
                            zixun.setText("");
                        }
                    } else {
                        zixun.setText(construct);
                    }
                } else {
                    zixun.setText("");
                }
            }

            if (meetAllResponse.getCompanyTypeList() != null && meetAllResponse.getCompanyTypeList().size() > 0) {
                // Each category is classified once, in this order. "主办单位" (host) becomes
                // holdCompanyType. "承办单位" (co-organiser) with a null type becomes joinCompanyType.
                // Type "3" supplies the free-text unit from its first company name. Anything else
                // is added to the custom list.
                for (int i = 0; i < meetAllResponse.getCompanyTypeList().size(); i++) {
                    if (meetAllResponse.getCompanyTypeList().get(i).getCompanyType().equals("主办单位")) {
                        judgeIsFull.put("8", "8");
                        holdCompanyType = meetAllResponse.getCompanyTypeList().get(i);

                        if (holdCompanyType != null && holdCompanyType.getCompanyNameList() != null && holdCompanyType.getCompanyNameList().size() > 0) {
                            tv_hold.setText(holdCompanyType.getCompanyNameList().get(0).getCompanyName());
                        }
                    } else if (meetAllResponse.getCompanyTypeList().get(i).getCompanyType().equals("承办单位") && meetAllResponse.getCompanyTypeList().get(i).getType() == null) {
                        judgeIsFull.put("9", "9");
                        joinCompanyType = meetAllResponse.getCompanyTypeList().get(i);
                    } else if (meetAllResponse.getCompanyTypeList().get(i).getType() != null && meetAllResponse.getCompanyTypeList().get(i).getType().equals("3")) {
                        unit = meetAllResponse.getCompanyTypeList().get(i).getCompanyNameList().get(0).getCompanyName();
                    } else {
                        customeCompanyTypeList.add(meetAllResponse.getCompanyTypeList().get(i));
                    }
                }
                // A non-empty unit takes priority over the structured co-organiser for the label,
                // as in the co-organiser result.
                if (TextUtils.isEmpty(unit) == false) {
                    tv_join.setText(unit);
                } else if (joinCompanyType != null && joinCompanyType.getCompanyNameList() != null && joinCompanyType.getCompanyNameList().size() > 0) {
                    tv_join.setText(joinCompanyType.getCompanyNameList().get(0).getCompanyName());
                }
                // The adapter must already exist, which createView ensures before any response can
                // be handled.
                adapter.notifyDataSetChanged();
            }
            if (meetAllResponse.getMeCompanyList() != null) {
                if (meetAllResponse.getMeCompanyList().getPartnerList() != null && meetAllResponse.getMeCompanyList().getPartnerList().size() > 0) {
                    tv_meeting_cooperate.setText("已填写");
                    meetingCompany.setPartnerList(meetAllResponse.getMeCompanyList().getPartnerList());
                    // Draft partners and guests are appended to the current lists rather than
                    // replacing them.
                    partner.addAll(meetAllResponse.getMeCompanyList().getPartnerList());
                }
                if ((meetAllResponse.getMeCompanyList().getGuestList() != null) && (meetAllResponse.getMeCompanyList().getGuestList().size() > 0)) {
                    tv_meeting_lady.setText("已填写");
                    meetingCompany.setGuestList(meetAllResponse.getMeCompanyList().getGuestList());
                    ladies.addAll(meetAllResponse.getMeCompanyList().getGuestList());
                }
            }
        }

    }

    /**
     * Every successful publish is followed by a getMeetId request. Its success handler, not this
     * one, shows the feedback.
     */
    @Override
    public void publishFirstStepSuccess(BaseBean<String> response) {
        mPresenter.getMeetId(meetId);
    }

    @Override
    public void getMeetIdSuccess(BaseBean<String> response) {
        // Time edits (types 1 or 2) get a dialog saying the change succeeded and suggesting that
        // registrants be told by message or phone. Types 3, 4 and 5 show a toast and copy et into
        // the custom-name, company or email label. Any other value shows nothing.
        if (types == 1 || types == 2) {
            final List<String> datalist = new ArrayList<>();
            datalist.add(beginView.getText().toString());
            datalist.add(overView.getText().toString());
            final MulDialog dia = new DialogDefBuilder().with(this)
                    .setDialogEnum(-1).setLayoutId(R.layout.ac_not_support_refund_dialog).setCenterMargin(53, 53)
                    .create();
            dia.configCustView(new MulDialog.ConfigView() {
                @Override
                public void configCustView(View view) {
                    TextView confirm = view.findViewById(R.id.submit);
                    TextView change = view.findViewById(R.id.submitsub);
                    TextView gotit = view.findViewById(R.id.gotit);
                    confirm.setText("修改成功");
                    change.setText("建议您发短信或打电话通知报名人");
                    gotit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dia.dismiss();
                        }
                    });
                }
            });


        } else {
            if (types == 3) {
                ToastUtils.showToast(this, "修改成功");
                etcus.setText(et);
            } else if (types == 4) {
                etcompany.setText(et);
                ToastUtils.showToast(this, "修改成功");
            } else if (types == 5) {
                etemail.setText(et);
                ToastUtils.showToast(this, "修改成功");
            }

        }
        // Reset after every success, so a later publish that sets no tag stays silent. If the
        // request fails, types is not reset.
        types = 0;
    }

    /**
     * Failures are ignored. Labels that wait for this success, company, email and custom name,
     * keep their old text.
     */
    @Override
    public void getMeetIdFailed(Object error) {

    }

    @Override
    public void publishFirstStepFailed(Object error) {

    }

    /**
     * Watching resumes and pressedHome is cleared each time the screen becomes visible, so only a
     * home press during this visit affects onStop.
     */
    @Override
    public void onStart() {
        //检测home
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
        super.onStart();
        NiceVideoPlayerManagers.instance().resumeNiceVideoPlayer();
    }

    /**
     * After a home press the player is suspended and can resume in onStart. Any other way of
     * leaving the screen releases it.
     */
    @Override
    public void onStop() {
        if (pressedHome) {
            NiceVideoPlayerManagers.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManagers.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        mHomeKeyWatcher.stopWatch();
    }

    /**
     * When playback ends, the inline player is hidden and the carousel is rebuilt. setViewPager
     * creates a new builder, and setBanner then gives it the current pictures.
     */
    @Override
    public void videoComplete() {
        isCompleteVideo = true;
        nice_video_player.setVisibility(View.GONE);
        setViewPager();
        setBanner();
    }

    /**
     * Limits text length. It computes how many characters still fit after the replaced range is
     * taken out, and truncates the incoming text to that number.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced span [dstart, dend) is removed from the
            // existing text. With max 5, existing "abcd" and "xyz" typed at the end, keep = 5 − 4
            // = 1 and cut = 3. The toast shows and only "x" is inserted.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int cut = (end - start);
            if (keep < cut) {
                ToastUtils.showToast(EditMeetingFragment.this, "最多只能输入" + mMaxLength + "个字");
            }
            // No room left rejects the input by returning empty text. Returning null tells the
            // InputFilter framework to keep the source unchanged.
            if (keep <= 0) {
                return "";
            } else if (keep >= cut) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }
}
