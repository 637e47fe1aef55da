/*
 * Builds a meeting from user input, stores it on the server, and finishes by publishing it, saving
 * it as a draft, or previewing it. Inline text fields and date pickers write straight into the
 * shared request map and the MeetingDetail object. Most other sections open a child screen under
 * its own request code, and onActivityResult merges that screen's result back into the same state.
 * Most editors need a server meeting id first: without one, a tap calls getMeetidfirst and
 * getMeetidfirstSuccess stores the id. The draft, preview and publish actions all send the map
 * through publishFirstStep, and publishFirstStepSuccess picks the next step from judgeIsPublish.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belrerel.meeting.base.BaseKeyBoardActivity;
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
import com.belrerel.meeting.bean.MeetingSituation;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.bean.MeetingType;
import com.belrerel.meeting.bean.Type;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.main.ui.site.release.activitys.RelMapActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.DayScheduleActivity;
import com.belrerel.meeting.meetingtopicshow.HomeKeyWatcher;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.msg.AddLadyMsg;
import com.belrerel.meeting.responsebean.MeetResponse;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the publish contract, so every presenter call comes back through one of
 * the Success/Failed methods below. It also receives video-completion events from the banner's
 * player controller.
 */
public class MeetingPublishActivity extends BaseKeyBoardActivity<MeetpublishPresenter> implements MeetPublishContract.MeetpublishView, IViedeoCompleteListeners {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them.
     * EDIT_MEET_GUEST__CALLBACK has no case there, because the guest list comes back through the
     * AddLadyMsg event instead.
     */
    private static final int EDIT_ADDRESS_CALLBACK = 0x00;
    private static final int EDIT_INDUSTRY_CALLBACK = 0x01;
    private static final int EDIT_PATTERN_CALLBACK = 0x02;
    private static final int EDIT_TICKET_CALLBACK = 0x03;
    private static final int EDIT_CONSTRUCT_CALLBACK = 0x04;
    private static final int EDIT_HOLD_COMPANY_CALLBACK = 0x05;
    private static final int EDIT_JOIN_COMPANY_CALLBACK = 0x06;
    private static final int EDIT_CUSTOM_COMPANY_CALLBACK = 0x07;
    private static final int EDIT_CUSTOM_CLIK_CALLBACK = 0x08;
    private static final int EDIT_MEET_DETAIL__CALLBACK = 0x09;
    private static final int EDIT_MEET_GUEST__CALLBACK = 10;
    private static final int EDIT_MEET_PAETNER_CALLBACK = 11;
    private static final int FROM_DRAFT__CALLBACK = 12;
    private static final int ADJUNCT__CALLBACK = 13;
    private static final int EDIT_KEYWORD_CALLBACK = 14;
    private static final int APPLY_SET_CALLBACK = 15;
    private static final int DAY_SCHEDULE_SET_CALLBACK = 16;
    /**
     * Request code for the combined coarse-location, fine-location and phone-state permission
     * request made before opening the map picker.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Request code for the storage permission request made before opening the attachment upload
     * screen.
     */
    private static final int REQUEST_PERMISSION_CODE = 2;
    @BindView(R.id.et_topic)
    EditText etTopic;
    /**
     * Its checked state becomes changeAddressState, 1 or 0, in both the map and meetingDetail
     * before each draft, preview or publish request.
     */
    @BindView(R.id.cb_selects)
    CheckBox cb;
    @BindView(R.id.ll_location)
    LinearLayout ll;
    @BindView(R.id.rv_classify)
    RecyclerView recyclerView;
    @BindView(R.id.tv_begintime)
    TextView beginView;
    @BindView(R.id.tv_overtime)
    TextView overView;
    /**
     * Agreement checkbox; selectRelease refuses to publish until it is checked, and preview passes
     * its state to the detail screen as "ok".
     */
    @BindView(R.id.iv_check)
    CheckBox checkBox;
    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.iv_custome_name)
    ImageView ivcus;
    @BindView(R.id.iv_first)
    ImageView ivfirst;
    @BindView(R.id.iv_second)
    ImageView ivsecond;
    @BindView(R.id.iv_third)
    ImageView ivthird;
    @BindView(R.id.tv_meeting_detail)
    TextView editTextview;
    @BindView(R.id.et_compay)
    EditText etcompany;
    @BindView(R.id.et_custome_name)
    EditText etcus;
    @BindView(R.id.et_email)
    EditText etemail;
    @BindView(R.id.tv_ticket_set)
    TextView ticketSet;
    @BindView(R.id.tv_hold)
    TextView tv_hold;
    @BindView(R.id.industry)
    TextView tv_industry;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_meeting_cooperate)
    TextView tv_meeting_cooperate;
    @BindView(R.id.tv_meeting_lady)
    TextView tv_meeting_lady;
    @BindView(R.id.tv_loca)
    TextView tv_loca;
    @BindView(R.id.tv_meeting_pattern)
    TextView tv_meeting_pattern;
    @BindView(R.id.adjunct)
    TextView adjunct;
    @BindView(R.id.tv_unit_can)
    TextView tvUnitCan;
    @BindView(R.id.tv_email_can)
    TextView tvEmainCan;
    @BindView(R.id.tv_keyword)
    TextView tvkey;
    @BindView(R.id.tv_zixun)
    TextView zixun;
    /**
     * Editable detail part of the address, paired with tv_loca, which holds the part up to and
     * including the district.
     */
    @BindView(R.id.tv_location)
    EditText tv_location;
    @BindView(R.id.tv_apply)
    TextView tvapply;
    @BindView(R.id.pic_num)
    AppCompatTextView picnum;
    @BindView(R.id.videoNumber)
    AppCompatTextView videonum;
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.packDefault)
    View packDefault;
    @BindView(R.id.tv_show_cover)
    TextView tvShowCover;
    @BindView(R.id.tv_show_pic)
    TextView tvShowPic;
    @BindView(R.id.tv_show_video)
    TextView tvShowVideo;
    @BindView(R.id.tv_show_adjunct)
    TextView tvShowAdjunct;
    @BindView(R.id.tv_day)
    TextView tvDay;
    /**
     * Link to the cover editor, visible only while the banner holds at least one image or video
     * (see setBanner).
     */
    @BindView(R.id.tv_change_pic)
    AppCompatTextView changePic;

    /**
     * Storage permissions requested together under REQUEST_PERMISSION_CODE when the attachment
     * screen needs them.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    private TxVideoPlayerControllers controller;
    private HomeKeyWatcher mHomeKeyWatcher;
    /**
     * Replaced in createView by the user object stored in SPUtils under "user"; its company and
     * email prefill the form.
     */
    User user = new User();
    /**
     * Aggregate of everything entered, passed whole to the preview and success screens.
     * fromDraftAndFullData replaces it with the object carried by the intent.
     */
    MeetAllResponse meetAllResponse = new MeetAllResponse();
    MeetAllResponse resultmeetAllResponse = new MeetAllResponse();
    /**
     * Ticket list from the ticket editor or a draft; its type sum picks the free, paid or mixed
     * label.
     */
    List<MeetingTicket> list = new ArrayList<>();
    List<MeCompanyBean> partner = new ArrayList<>();
    List<MeCompanyBean> ladies = new ArrayList<>();
    MeetingDetail meetingDetail = new MeetingDetail();
    /**
     * Rebuilt before every preview: cleared, then the hold and join entries followed by every
     * custom entry.
     */
    List<CompanyType> companyTypes = new ArrayList<>();
    MeetingCompany meetingCompany = new MeetingCompany();
    MeetingSituation meetingSituation = new MeetingSituation();
    /**
     * Each preview or publish snapshot appends one MeetingType built from industrys, meetId and
     * type.
     */
    List<MeetingType> meetingTypes = new ArrayList<>();
    List<MeetFile> meetFiles = new ArrayList<>();
    List<DayScheduleBean> dayScheduleBeans = new ArrayList<>();
    /**
     * Static reference to the running screen, set in createView.
     */
    public static MeetingPublishActivity instance = null;
    private PackViewBuild build;
    /**
     * Images (fileType 0) and videos (fileType 1) shown in the banner; page positions index this
     * list, so it must match the pager data pushed by setBanner.
     */
    private ArrayList<MeetFile> allPictures = new ArrayList<>();
    /**
     * Complete file list from a draft or from the cover editor, handed back to
     * PublishMeetCoverActivity so it can edit the existing set.
     */
    private List<MeetFile> allMeetFiles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_publish;
    }

    /**
     * Set by the home-key watcher; onStop uses it to choose between suspending and releasing the
     * video player.
     */
    boolean pressedHome;
    /**
     * Server-issued meeting id. It is empty until getMeetidfirstSuccess runs or a draft with a
     * non-empty theme is loaded; unit is the join-company text shown in tv_join.
     */
    String meetId, unit;
    /**
     * Last place chosen on the map, or rebuilt from a draft's address; its coordinates start the
     * map picker at that spot.
     */
    PoiInfo address;
    int industry = -1;
    int meeting_pattern = -1;
    /**
     * Backing list of the custom company RecyclerView; adding, replacing and deleting entries each
     * go through this list and then notifyDataSetChanged.
     */
    List<CompanyType> customeCompanyTypeList = new ArrayList<>();
    CompanyType holdCompanyType, joinCompanyType, customCompanyType;
    List<Type> typesList = new ArrayList<>();
    List<Type> leixingList = new ArrayList<>();
    BaseQuickAdapter<CompanyType, BaseViewHolder> adapter;
    /**
     * Joined meeting-type and industry names from a draft, used to build the MeetingType sent with
     * previews.
     */
    String type, industrys;
    List<MeetFile> adjunctFiles = new ArrayList<>();
    /**
     * Contact text from the construct editor, end time from the last picker pick (read by
     * timeCompareFor), and the rich meeting description.
     */
    String construct, endtime, rich;
    /**
     * types is the intent's "type" extra, -1 when absent. adapterPosition remembers which custom
     * row is being deleted. videoNum counts videos for the photo/video labels.
     */
    int types, adapterPosition, videoNum = 0;
    /**
     * 记录已填写的字段
     */
    Map<String, String> judgeIsFull = new HashMap<>();
    /**
     * Set by any edit or returned result; when true, the back arrow asks to save a draft instead
     * of closing.
     */
    boolean isEdit = false;
    List<String> keyword;
    ApplySetBean applySetBean;
    /**
     * Request body for publishFirstStep, filled one key at a time as fields change, so it always
     * holds the latest value of each field entered.
     */
    Map<String, Object> map = new HashMap<>();
    boolean isPublish = false;
    /**
     * 1 = 发布
     * 2 = 预览
     * 3 = 保存到草稿
     * 4 = 进入banner界面
     * 5 = 进入附件上传界面
     * 6 = 进入主办单位界面
     * 7 = 进入承办单位界面
     * 8 = 进入自定义项界面
     * 9 = 进入选择会议地点界面
     * 12 = 进入设置票务界面
     */
    int judgeIsPublish;
    /**
     * Set once a video plays to the end, so the next tap on a video page calls restart instead of
     * start.
     */
    boolean isCompleteVideo = false;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("发布会议");
        instance = this;

        user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        // Prefills company and email from the stored user and copies them into both meetingDetail
        // and the map, so they count as entered even if never typed.
        if (!TextUtils.isEmpty(user.getCompany())) {
            etcompany.setText(user.getCompany());
            tvUnitCan.setVisibility(View.VISIBLE);
            meetingDetail.setCompanyName(user.getCompany());
            map.put("companyName", user.getCompany());
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            etemail.setText(user.getEmail());
            tvEmainCan.setVisibility(View.VISIBLE);
            meetingDetail.setEmail(user.getEmail());
            map.put("email", user.getEmail());
        }
        // Default company-role code, the same one that the first indicator (iv_first / tv_zb)
        // assigns in click.
        meetingDetail.setCompanyRole("2001");
        map.put("companyRole", "2001");
        // Focusing the custom-name field highlights its indicator and clears the other three. The
        // role code itself only changes to "2004" once non-empty text is typed.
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


        // Limits the theme to 35 characters and shows a toast when input is cut; see
        // MaxTextLengthFilter.
        etTopic.setFilters(new InputFilter[]{new MaxTextLengthFilter(35)});
        // Watches for the home key so onStop can tell going home from leaving the screen;
        // onRestart starts watching again.
        mHomeKeyWatcher = new HomeKeyWatcher(this);
        mHomeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                pressedHome = true;
            }
        });
        pressedHome = false;
        mHomeKeyWatcher.startWatch();
        types = getIntent().getIntExtra("type", -1);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkBox.setChecked(b);
            }
        });

        etTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                isEdit = true;
                map.put("theme", s.toString().trim());
                meetingDetail.setTheme(s.toString());
                if (s.toString().length() > 0) {
                    judgeIsFull.put("1", "1");
                }

            }
        });

        etcus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                isEdit = true;
                if (!TextUtils.isEmpty(s.toString())) {
                    map.put("companyRoleName", s.toString().trim());
                    map.put("companyRole", "2004");
                    meetingDetail.setCompanyRoleName(s.toString());
                    meetingDetail.setCompanyRole("2004");
                }
            }
        });


        etcompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                isEdit = true;
                map.put("companyName", s.toString().trim());
                meetingDetail.setCompanyName(s.toString());
            }
        });

        etemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                isEdit = true;
                map.put("email", s.toString().trim());
                meetingDetail.setEmail(s.toString());
            }
        });
        tv_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ToastUtils.showToast(MeetingPublishActivity.this, "请填写具体地址");
                }


            }
        });
        // Must run before any setBanner call, because setBanner pushes data into the build object
        // created there.
        setViewPager();
        adapter = new BaseQuickAdapter<CompanyType, BaseViewHolder>(R.layout.item_addclassify, customeCompanyTypeList) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyType item) {
                // Each custom entry needs at least one company name: the second label reads the
                // first, and an empty list throws IndexOutOfBoundsException.
                helper.setText(R.id.tv_classify, item.getCompanyType());
                helper.setText(R.id.tv_cus, item.getCompanyNameList().get(0).getCompanyName());
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row position is saved before the asynchronous delete;
                        // deleteCompanySetClassifySuccess removes that row once the server
                        // confirms.
                        adapterPosition = helper.getAdapterPosition();
                        mPresenter.deleteCompanySetClassify(item.getId());
                    }
                });

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(MeetingPublishActivity.this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Opens the custom-company editor for the tapped entry; the EDIT_CUSTOM_CLIK_CALLBACK
            // result replaces the entry at the same position.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MeetingPublishActivity.this, CompanySetActivity.class);
                intent.putExtra("custome", customeCompanyTypeList.get(position));
                intent.putExtra("id", meetId);
                intent.putExtra("position", position);
                startActivityForResult(intent, EDIT_CUSTOM_CLIK_CALLBACK);
            }
        });
        if (getIntent() != null) {
            // Types 1 and 2 both load the passed meeting. Otherwise getDraftsList runs: existing
            // drafts bring up the draft dialog, and none leads straight to getMeetidfirst.
            if (types == 1) {
                fromDraftAndFullData(getIntent());
            } else if (types == 2) {
                fromDraftAndFullData(getIntent());
            } else {
                mPresenter.getDraftsList(UserInfoManager.getInstance().getUserId());
            }
        }

    }

    /**
     * Validates before publishing and stops at the first failing check, which shows its own toast.
     * The order is pictures, name, begin, end, location, industry, type, time order, then
     * agreement; timeCompare shows its own message when it fails.
     */
    public void selectRelease() {
        if (allPictures == null || allPictures.size() == 0) {
            ToastUtils.showToast(this, "请上传会议图片");
        } else if (TextUtils.isEmpty(etTopic.getText().toString())) {
            ToastUtils.showToast(this, "请填写会议名称");
        } else if (TextUtils.isEmpty(beginView.getText().toString())) {
            ToastUtils.showToast(this, "请选择会议开始时间");
        } else if (TextUtils.isEmpty(overView.getText().toString())) {
            ToastUtils.showToast(this, "请选择会议结束时间");
        } else if (TextUtils.isEmpty(tv_loca.getText().toString())) {
            ToastUtils.showToast(this, "请选择会议地点");
        } else if (TextUtils.isEmpty(tv_industry.getText().toString())) {
            ToastUtils.showToast(this, "请选择会议行业");
        } else if (TextUtils.isEmpty(tv_meeting_pattern.getText().toString())) {
            ToastUtils.showToast(this, "请选择会议类型");
        } else if (!timeCompare()) {

        } else if (!checkBox.isChecked()) {
            ToastUtils.showToast(this, "请勾选链会议协议");
        } else {
            // Called only from bt_publish, which sets judgeIsPublish to 1 first, so isPublish is
            // true on that path.
            if (judgeIsPublish == 1) {
                isPublish = true;
            } else {
                isPublish = false;
            }

            if (isPublish) {
                // The publish request sends only the map and the id, with previewClick 3. On
                // success publishFirstStepSuccess calls getMeetId, which leads to the success
                // screen.
                if (!TextUtils.isEmpty(meetId)) {
                    meetingDetail.setId(meetId);
                    // The detail's companyName is overwritten with the custom-role field text,
                    // while the map keeps the companyName taken from etcompany.
                    meetingDetail.setCompanyName(etcus.getText().toString());
                    if (cb.isChecked()) {
                        meetingDetail.setChangeAddressState(1);
                        map.put("changeAddressState", 1);
                    } else {
                        meetingDetail.setChangeAddressState(0);
                        map.put("changeAddressState", 0);
                    }

                    meetAllResponse.setMeetingDetails(meetingDetail);
                    map.put("createPerson", UserInfoManager.getInstance().getUserId());
                    map.put("id", meetId);
                    map.put("previewClick", 3);
                    mPresenter.publishFirstStep(map);

                } else {
                    // Without an id, one is requested first; getMeetidfirstSuccess sees
                    // judgeIsPublish 1 and sends the same previewClick 3 request.
                    mPresenter.getMeetidfirst();
                }

            } else {
                if (!TextUtils.isEmpty(meetId)) {
                    companyTypes.clear();
                    meetFiles.clear();
                    if (cb.isChecked()) {
                        meetingDetail.setChangeAddressState(1);
                        map.put("changeAddressState", 1);
                    } else {
                        meetingDetail.setChangeAddressState(0);
                        map.put("changeAddressState", 0);
                    }

                    meetFiles.addAll(adjunctFiles);
                    meetFiles.addAll(allPictures);
                    companyTypes.add(holdCompanyType);
                    companyTypes.add(joinCompanyType);
                    meetingTypes.add(new MeetingType(industrys, meetId, type));
                    companyTypes.addAll(customeCompanyTypeList);
                    meetingDetail.setId(meetId);
                    meetingDetail.setMeetingFileList(meetFiles);
                    meetAllResponse.setMeetingDetails(meetingDetail);
                    meetAllResponse.setCompanyTypeList(companyTypes);
                    meetAllResponse.setMeCompanyList(meetingCompany);
                    meetAllResponse.setMeetingSituation(meetingSituation);
                    meetAllResponse.setMeetingTypeList(meetingTypes);
                    meetAllResponse.setMeTicketList(list);
                    map.put("createPerson", UserInfoManager.getInstance().getUserId());
                    map.put("id", meetId);


                    mPresenter.publishFirstStep(map);
                } else {
                    mPresenter.getMeetidfirst();
                }
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // The first entry corresponds to the first permission requested; an empty
                // grantResults on a cancelled request counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(this, AdjunctUploadActivity.class);
                    intent.putExtra("id", meetId);
                    intent.putExtra("file", (Serializable) adjunctFiles);
                    startActivityForResult(intent, ADJUNCT__CALLBACK);

                } else {
                    Toast.makeText(getApplicationContext(), "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            // Only the first result, coarse location, decides whether the map opens; the
            // fine-location and phone-state results are not checked.
            case BAIDU_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MeetingPublishActivity.this, RelMapActivity.class);
                    // -1 tells the map picker there is no previous location when no address has
                    // been chosen.
                    intent.putExtra(RelMapActivity.LATITUDE, address == null ? -1 : address.getLocation().latitude);
                    intent.putExtra(RelMapActivity.LONGITUDE, address == null ? -1 : address.getLocation().longitude);
                    intent.putExtra(RelMapActivity.TYPE, 1);
                    startActivityForResult(intent, EDIT_ADDRESS_CALLBACK);
                } else {
                    // 没有权限
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Creates the video controller and the banner pager configuration. videoComplete calls it
     * again to rebuild the pager after a video ends, so any setup added here runs each time a
     * video finishes.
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
                .setBookMarkMode(ViewPagerEnum.number.getCode())
                .addOnPageChangeListener(new IVpPagerAll() {
                    // Shows the play icon only over video pages. The size check keeps a stale page
                    // position from indexing past allPictures while the list is being replaced.
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        if (allPictures != null && allPictures.size() > position && allPictures.get(position).getFileType() == 1) {
                            playImage.setVisibility(View.VISIBLE);
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (allPictures != null && allPictures.size() > position && allPictures.get(position).getFileType() == 1) {
                            playImage.setVisibility(View.VISIBLE);
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View v, int position) {
                        MeetFile file = allPictures.get(position);
                        if (file.getFileType() == 0) {
                            PublishMeetCoverActivity.launch(MeetingPublishActivity.this, meetId, 3, allMeetFiles);
                        } else if (file.getFileType() == 1) {
                            playImage.setVisibility(View.GONE);
                            nice_video_player.setVisibility(View.VISIBLE);
                            String url = (String) file.getPictures();
                            nice_video_player.setUp(url, null);
                            // After a completed playback the player needs restart; a fresh start
                            // is used otherwise.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case ADJUNCT__CALLBACK:
                    // The upload screen's list replaces the local one completely; the label
                    // switches between the edit-file and upload-file texts depending on whether
                    // any files came back.
                    adjunctFiles = (List<MeetFile>) data.getSerializableExtra("file");
                    if (adjunctFiles != null && adjunctFiles.size() > 0) {
                        isEdit = true;
                        adjunct.setText("编辑文件");
                    } else {
                        adjunct.setText("文件上传");
                    }
                    break;
                case DAY_SCHEDULE_SET_CALLBACK:
                    // An empty schedule clears both time labels and removes beginTime and endTime
                    // from the map, so publishing then fails the begin-time check.
                    dayScheduleBeans = (List<DayScheduleBean>) data.getSerializableExtra("data");
                    if (dayScheduleBeans == null || dayScheduleBeans.size() == 0) {
                        tvDay.setText("");
                    } else {
                        tvDay.setText("已填写");
                    }
                    if (dayScheduleBeans == null || dayScheduleBeans.size() == 0) {
                        beginView.setText("");
                        overView.setText("");
                        if (map.containsKey("beginTime")) {
                            map.remove("beginTime");
                        }
                        if (map.containsKey("endTime")) {
                            map.remove("endTime");
                        }
                    } else {
                        // Begin comes from the first day's first slot and end from the last day's
                        // last slot. For days [09:00–10:00, 14:00–15:00] and [16:00–17:30], begin
                        // is the first xdate with 09:00 and end the last xdate with 17:30. If
                        // either day has no slots, the previous labels and map values stay.
                        DayScheduleBean firstDaySchedule = dayScheduleBeans.get(0);
                        DayScheduleBean lastDaySchedule = dayScheduleBeans.get(dayScheduleBeans.size() - 1);
                        List<DaySchduleTimeBean> firstTime = firstDaySchedule.getDetails();
                        List<DaySchduleTimeBean> lastTime = lastDaySchedule.getDetails();
                        if (firstTime != null && firstTime.size() != 0 && lastTime != null && lastTime.size() != 0) {
                            String beginTime = firstTime.get(0).getBeginTime();
                            String endTime = lastTime.get(lastTime.size() - 1).getEndTime();
                            beginView.setText(firstDaySchedule.getXdate() + "  " + beginTime + "开始");
                            overView.setText(lastDaySchedule.getXdate() + "  " + endTime + "结束");
                            map.put("beginTime", firstDaySchedule.getXdate() + " " + beginTime);
                            map.put("endTime", lastDaySchedule.getXdate() + " " + endTime);
                        }
                    }
                    break;
                case APPLY_SET_CALLBACK:
                    // The label lists the two fixed fields, then the name of the third setting,
                    // then "..." when there are more than three. With four settings it shows the
                    // fixed pair, the third name and "...". A null bean clears the label; a bean
                    // with a null list leaves it unchanged.
                    applySetBean = (ApplySetBean) data.getSerializableExtra("apply");
                    if (applySetBean != null) {
                        isEdit = true;
                        if (applySetBean.getMeetSettingList() != null) {
                            if (applySetBean.getMeetSettingList().size() > 2) {
                                tvapply.setHint("");
                                tvapply.setText("姓名、手机号、" + applySetBean.getMeetSettingList().get(2).getName() + "" + (applySetBean.getMeetSettingList().size() > 3 ? "..." : ""));
                            } else {
                                tvapply.setHint("");
                                tvapply.setText("姓名、手机号");
                            }


                        }
                    } else {
                        tvapply.setText("");
                    }
                    break;
                case EDIT_KEYWORD_CALLBACK:
                    // Keywords are joined with commas and the trailing comma is cut off, so
                    // ["a","b"] becomes "a,b,", shown as "a,b". They update only the label and are
                    // not written to the map.
                    keyword = (List<String>) data.getSerializableExtra("key");
                    if (keyword != null && keyword.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        if (keyword != null && keyword.size() > 0) {
                            for (int i = 0; i < keyword.size(); i++) {
                                sb.append(keyword.get(i) + ",");
                            }
                            tvkey.setText(sb.toString().substring(0, sb.length() - 1));
                        }
                    } else {
                        tvkey.setText("");
                    }
                    break;
                case EDIT_ADDRESS_CALLBACK:
                    // On a successful pick, marks key "4" and splits the address at the district
                    // character into tv_loca and tv_location.
                    if (data != null) {
                        address = data.getParcelableExtra("poiinfo");
                        if (address != null) {
                            isEdit = true;
                            judgeIsFull.put("4", "4");
                            // Example: "X区Y路1号" shows "X区" in tv_loca and "Y路1号" in tv_location.
                            // Only the first two pieces of the split are used.
                            if (address.getAddress().contains("区")) {
                                imageView.setVisibility(View.VISIBLE);
                                ll.setVisibility(View.VISIBLE);
                                String[] addressParts = address.getAddress().split("区");
                                tv_loca.setText(addressParts[0] + "区");
                                if (addressParts.length > 1) {
                                    tv_location.setText(addressParts[1]);
                                }
                            } else {
                                imageView.setVisibility(View.VISIBLE);
                                ll.setVisibility(View.VISIBLE);
                                // Without a district marker, the summary is province (if any),
                                // city and area, and the detail field gets the street address
                                // followed by the place name.
                                tv_loca.setText(String.format("%s%s%s", TextUtils.isEmpty(address.getProvince()) ? "" : address.getProvince(), address.getCity(), address.getArea()));
                                tv_location.setText(String.format("%s%s", address.getAddress(), address.getName()));
                            }
                            // The stored address is the two fields joined together. meetingDetail
                            // keeps the coordinates as strings, while the map sends them as
                            // numbers.
                            meetingDetail.setAddress(tv_loca.getText().toString() + tv_location.getText().toString());
                            meetingDetail.setLatitude(String.valueOf(address.getLocation().latitude));
                            meetingDetail.setLongitude(String.valueOf(address.getLocation().longitude));
                            map.put("address", tv_loca.getText().toString().concat(tv_location.getText().toString()));
                            map.put("longitude", address.getLocation().longitude);
                            map.put("latitude", address.getLocation().latitude);
                        } else {
                            imageView.setVisibility(View.GONE);
                            ll.setVisibility(View.GONE);
                            tv_loca.setText("");
                        }

                    }
                    break;
                case EDIT_INDUSTRY_CALLBACK:
                    // Selected industries are joined with the single-character separator 、 and the
                    // last character is cut off. ["A","B"] builds "A、B、" and shows "A、B".
                    typesList = (List<Type>) data.getSerializableExtra("industry");
                    if (typesList != null && typesList.size() > 0) {
                        isEdit = true;
                        StringBuilder sb = new StringBuilder();
                        if (typesList != null && typesList.size() > 0) {
                            for (int i = 0; i < typesList.size(); i++) {
                                sb.append(typesList.get(i).getType() + "、");
                            }
                            tv_industry.setText(sb.toString().substring(0, sb.length() - 1));
                            judgeIsFull.put("5", "5");
                        }
                    } else {
                        tv_industry.setText("");
                    }
                    break;
                case EDIT_PATTERN_CALLBACK:
                    // Same joining as the industry case; leixingList is passed back to the type
                    // editor under "meeting" the next time it opens.
                    leixingList = (List<Type>) data.getSerializableExtra("pattern");
                    if (leixingList != null && leixingList.size() > 0) {
                        isEdit = true;
                        StringBuilder sb = new StringBuilder();
                        if (leixingList != null && leixingList.size() > 0) {
                            for (int i = 0; i < leixingList.size(); i++) {
                                sb.append(leixingList.get(i).getType() + "、");
                            }
                            tv_meeting_pattern.setText(sb.toString().substring(0, sb.length() - 1));
                            judgeIsFull.put("6", "6");
                        }
                    } else {
                        tv_meeting_pattern.setText("");
                    }

                    break;
                case EDIT_TICKET_CALLBACK:
                    // Assumes each ticket's type is 0 or 1 and sums them. A sum of 0 means every
                    // ticket is free, a sum equal to the count means every ticket is paid, and
                    // anything else is mixed. For example, types 0,1,1 give 2 out of 3, so the
                    // mixed label is shown.
                    list = (ArrayList<MeetingTicket>) data.getSerializableExtra("ticket");
                    if (list != null && list.size() > 0) {
                        isEdit = true;

                        int sum = 0;
                        for (int i = 0; i < list.size(); i++) {
                            sum += list.get(i).getType();
                        }

                        if (sum == 0) {
                            ticketSet.setText("免费票");
                        } else if (sum == list.size()) {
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
                case EDIT_CONSTRUCT_CALLBACK:
                    // The text is split on a literal dot, escaped because split takes a regex, and
                    // Java's split drops trailing empty pieces. "a.b" and "a." show "a"; ".b"
                    // shows "b"; "." gives no pieces and "a.b.c" gives three, so both show
                    // nothing.
                    construct = data.getStringExtra("construct");
                    if (construct != null && construct.length() > 0) {
                        isEdit = true;
                        if (construct.contains(".")) {
                            String[] strings = construct.split("\\.");
                            if (strings.length == 1) {
                                zixun.setText(strings[0]);
                            } else if (strings.length == 2) {
                                if (TextUtils.isEmpty(strings[0]) && TextUtils.isEmpty(strings[1])) {
                                    zixun.setText("");
                                } else {
                                    zixun.setText(TextUtils.isEmpty(strings[0]) ? strings[1] : strings[0]);
                                }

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

                case EDIT_HOLD_COMPANY_CALLBACK:
                    // The label shows only the first company of the hold entry; an entry with no
                    // names clears the label.
                    holdCompanyType = (CompanyType) data.getSerializableExtra("hold");
                    if (holdCompanyType != null && holdCompanyType.getCompanyNameList() != null && holdCompanyType.getCompanyNameList().size() > 0) {
                        isEdit = true;
                        tv_hold.setText(holdCompanyType.getCompanyNameList().get(0).getCompanyName());
                        judgeIsFull.put("8", "8");
                    } else {
                        tv_hold.setText("");
                    }
                    break;
                case EDIT_JOIN_COMPANY_CALLBACK:
                    joinCompanyType = (CompanyType) data.getSerializableExtra("join");
                    // Free text returned as "lo" takes precedence over the first join company's
                    // name for the label. The label is cleared only when both are missing.
                    unit = data.getStringExtra("lo");
                    if (!TextUtils.isEmpty(unit)) {
                        tv_join.setText(unit);
                    } else if (joinCompanyType != null && joinCompanyType.getCompanyNameList() != null && joinCompanyType.getCompanyNameList().size() > 0) {
                        tv_join.setText(joinCompanyType.getCompanyNameList().get(0).getCompanyName());
                    }
                    if (joinCompanyType != null && joinCompanyType.getCompanyNameList() != null && joinCompanyType.getCompanyNameList().size() > 0) {
                        isEdit = true;
                        judgeIsFull.put("9", "9");
                    } else if (TextUtils.isEmpty(unit)) {
                        tv_join.setText("");
                    }
                    break;
                case EDIT_CUSTOM_COMPANY_CALLBACK:
                    // Each returned entry is appended, so the list grows by one per successful
                    // return from the add screen.
                    customCompanyType = (CompanyType) data.getSerializableExtra("custome");
                    if (customCompanyType != null) {
                        isEdit = true;
                        customeCompanyTypeList.add(customCompanyType);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case EDIT_CUSTOM_CLIK_CALLBACK:
                    // position must be a valid index in the current list. The entry is swapped in
                    // place: removed, then the returned entry is inserted at the same index.
                    int position = data.getIntExtra("position", -1);
                    if (position > -1) {
                        CompanyType custome = (CompanyType) data.getSerializableExtra("custome");
                        customeCompanyTypeList.remove(position);
                        customeCompanyTypeList.add(position, custome);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case EDIT_MEET_DETAIL__CALLBACK:
                    // The rich description marks key "10" and goes into meetingSituation, which
                    // previews send through meetAllResponse.
                    rich = data.getStringExtra("edit");
                    if (rich != null && rich.length() > 0) {
                        isEdit = true;
                        editTextview.setText("已填写");
                        meetingSituation.setContent(rich);
                        judgeIsFull.put("10", "10");
                    } else {
                        editTextview.setText("");
                    }
                    break;
                case EDIT_MEET_PAETNER_CALLBACK:
                    // The returned list replaces partner and becomes the partner list in
                    // meetingCompany.
                    partner = (ArrayList<MeCompanyBean>) data.getSerializableExtra("partner");
                    if (partner != null && partner.size() > 0) {
                        isEdit = true;
                        tv_meeting_cooperate.setText("已填写");
                        meetingCompany.setPartnerList(partner);
                    } else {
                        tv_meeting_cooperate.setText("");
                    }
                    break;
                case FROM_DRAFT__CALLBACK://从草稿里来
                    if (data != null) {
                        this.fromDraftAndFullData(data);
                    }
                    break;

            }

        }
    }

    /**
     * Repopulates the whole form from the serialized "meet" object, either at startup (types 1/2)
     * or after choosing a draft. It clears the custom companies, the banner files and the video
     * count before refilling them. A missing object only triggers an id request when no id is held
     * yet.
     */
    public void fromDraftAndFullData(Intent data) {
        meetAllResponse = (MeetAllResponse) data.getSerializableExtra("meet");
        //从信息后台填充数据
        videoNum = 0;
        customeCompanyTypeList.clear();
        allPictures.clear();
        if (meetAllResponse != null) {
            dayScheduleBeans = meetAllResponse.getSchedules();
            if (dayScheduleBeans == null || dayScheduleBeans.size() == 0) {
                tvDay.setText("");
            } else {
                tvDay.setText("已填写");
            }
            if (meetAllResponse.getMeetingSetting() != null) {
                // An applySetBean set earlier is kept when the incoming meeting carries no
                // settings.
                applySetBean = meetAllResponse.getMeetingSetting();
            }
            if (applySetBean != null) {

                if (applySetBean.getMeetSettingList() != null) {
                    if (applySetBean.getMeetSettingList().size() > 2) {
                        tvapply.setHint("");
                        tvapply.setText("姓名、手机号、" + applySetBean.getMeetSettingList().get(2).getName() + "" + (applySetBean.getMeetSettingList().size() > 3 ? "..." : ""));
                    } else {
                        tvapply.setHint("");
                        tvapply.setText("姓名、手机号");
                    }


                }

            } else {
                tvapply.setText("");
            }
            if (meetAllResponse.getMeetingDetails() != null) {
                // From here on meetingDetail is the incoming object itself, so later edits change
                // that object in place.
                meetingDetail = meetAllResponse.getMeetingDetails();
                if (meetAllResponse.getMeetingDetails().getChangeAddressState() == 1) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
                // The stored role code decides which of the four indicators is checked; a code
                // outside the four leaves the indicators as they were.
                if (meetAllResponse.getMeetingDetails().getCompanyRole() != null) {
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
                if (meetAllResponse.getMeetingDetails().getCompanyRoleName() != null) {
                    etcus.setText(meetAllResponse.getMeetingDetails().getCompanyRoleName());
                }
                if (meetAllResponse.getMeetingDetails().getCompanyName() != null) {
                    etcompany.setText(meetAllResponse.getMeetingDetails().getCompanyName());
                }
                if (meetAllResponse.getMeetingDetails().getEmail() != null) {
                    etemail.setText(meetAllResponse.getMeetingDetails().getEmail());
                }

                if (meetAllResponse.getMeetingDetails().getMeetingFileList() != null && meetAllResponse.getMeetingDetails().getMeetingFileList().size() > 0) {
                    meetFiles = meetAllResponse.getMeetingDetails().getMeetingFileList();
                    allMeetFiles = meetAllResponse.getMeetingDetails().getMeetingFileList();
                    meetingDetail.setMeetingFileList(meetFiles);
                    if (allPictures == null) {
                        allPictures = new ArrayList<>();
                    }
                    // Images and videos with belong 1 go to the banner, and any image or video
                    // marks key "11". fileType 3 goes to the attachment list. Videos are counted
                    // whatever their belong value.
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

                    // The photo count is banner entries minus videos. Two images and one video,
                    // all with belong 1, give 3 − 1 = 2 photos and 1 video.
                    picnum.setText("照片(" + (allPictures.size() - videoNum) + ")");
                    videonum.setText("视频(" + videoNum + ")");

                    if (adjunctFiles.size() > 0) {
                        adjunct.setText("编辑附件");
                    }
                    setBanner();
                }

                if (meetAllResponse.getMeetingDetails().getTheme() != null && meetAllResponse.getMeetingDetails().getTheme().length() > 0) {
                    etTopic.setText(meetAllResponse.getMeetingDetails().getTheme());
                    meetingDetail.setTheme(meetAllResponse.getMeetingDetails().getTheme());
                    judgeIsFull.put("1", "1");
                    // The meeting id is taken from the incoming detail only inside this non-empty
                    // theme check.
                    meetId = meetAllResponse.getMeetingDetails().getId();
                    meetingDetail.setId(meetId);
                }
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
                    // The PoiInfo rebuilt here gives the map picker its starting point. Both
                    // coordinates must parse as numbers when an address is present, otherwise
                    // Double.valueOf throws.
                    address = new PoiInfo();
                    address.setAddress(meetAllResponse.getMeetingDetails().getAddress());
                    address.setLocation(new LatLng(Double.valueOf(meetAllResponse.getMeetingDetails().getLatitude()), Double.valueOf(meetAllResponse.getMeetingDetails().getLongitude())));
                    judgeIsFull.put("4", "4");
                    // Splits at the district character like the map callback. Without one, the
                    // whole address goes into tv_loca and the detail field and its container keep
                    // their current state.
                    if (meetAllResponse.getMeetingDetails().getAddress().contains("区")) {
                        imageView.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.VISIBLE);
                        if ((meetAllResponse.getMeetingDetails().getAddress().split("区")).length > 1) {
                            tv_loca.setText((meetAllResponse.getMeetingDetails().getAddress().split("区"))[0] + "区");
                            tv_location.setText((meetAllResponse.getMeetingDetails().getAddress().split("区"))[1]);
                        } else {
                            tv_loca.setText((meetAllResponse.getMeetingDetails().getAddress().split("区"))[0] + "区");
                        }
                    } else {
                        tv_loca.setText(meetAllResponse.getMeetingDetails().getAddress());
                    }

                }
            }

            if (meetAllResponse.getMeetingTypeList() != null && meetAllResponse.getMeetingTypeList().size() > 0) {
                if (meetAllResponse.getMeetingTypeList().get(0).getName() != null) {
                    type = meetAllResponse.getMeetingTypeList().get(0).getName();
                    judgeIsFull.put("6", "6");
                    leixingList.clear();
                    // The stored type names are one string joined with 、, split back into Type
                    // entries and then rejoined for display. "A、B" becomes two entries and shows
                    // "A、B".
                    if (meetAllResponse.getMeetingTypeList().get(0).getName().contains("、")) {
                        String[] array = meetAllResponse.getMeetingTypeList().get(0).getName().split("、");
                        List<String> names = Arrays.asList(array);
                        for (int i = 0; i < names.size(); i++) {
                            Type type = new Type(names.get(i));
                            leixingList.add(type);
                        }
                    } else {
                        Type type = new Type(meetAllResponse.getMeetingTypeList().get(0).getName());
                        leixingList.add(type);
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < leixingList.size(); i++) {
                        sb.append(leixingList.get(i).getType() + "、");
                    }
                    tv_meeting_pattern.setText(sb.toString().substring(0, sb.length() - 1));
                }
                // Industry names are restored the same way into typesList, which the industry
                // editor receives when it is opened.
                if (meetAllResponse.getMeetingTypeList().get(0).getIndustry() != null) {
                    industrys = meetAllResponse.getMeetingTypeList().get(0).getIndustry();
                    judgeIsFull.put("5", "5");
                    typesList.clear();
                    if (meetAllResponse.getMeetingTypeList().get(0).getIndustry().contains("、")) {

                        String[] array = meetAllResponse.getMeetingTypeList().get(0).getIndustry().split("、");
                        List<String> names = Arrays.asList(array);

                        for (int j = 0; j < names.size(); j++) {
                            Type type = new Type(names.get(j));
                            typesList.add(type);
                        }
                    } else {
                        Type type = new Type(meetAllResponse.getMeetingTypeList().get(0).getIndustry());
                        typesList.add(type);
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < typesList.size(); i++) {
                        sb.append(typesList.get(i).getType() + "、");
                    }

                    tv_industry.setText(sb.toString().substring(0, sb.length() - 1));
                }
            }
            if (meetAllResponse.getMeTicketList() != null && meetAllResponse.getMeTicketList().size() > 0) {
                list = meetAllResponse.getMeTicketList();
                // Same free/paid/mixed rule as the ticket editor result: the sum of the 0/1 ticket
                // types is compared with 0 and with the ticket count.
                int sum = 0;
                for (int j = 0; j < list.size(); j++) {
                    sum += list.get(j).getType();
                }
                if (sum == 0) {
                    ticketSet.setText("免费票");
                } else if (sum == list.size()) {
                    ticketSet.setText("收费票");
                } else {
                    ticketSet.setText("免费票/收费票");
                }
                judgeIsFull.put("7", "7");
            }

            if (meetAllResponse.getMeetingSituation() != null) {

                // A situation with null or empty content is treated as not filled.
                if (meetAllResponse.getMeetingSituation() != null && meetAllResponse.getMeetingSituation().getContent() != null && meetAllResponse.getMeetingSituation().getContent().length() > 0) {
                    editTextview.setText("已填写");
                    rich = meetAllResponse.getMeetingSituation().getContent();
                    meetingSituation.setContent(meetAllResponse.getMeetingSituation().getContent());
                    judgeIsFull.put("10", "10");
                }
            }

            if (meetAllResponse.getMobile() != null && meetAllResponse.getMobile().length() > 0) {
                meetAllResponse.setMobile(meetAllResponse.getMobile());

                // The stored mobile text fills the contact label with the same dot-splitting rules
                // as the construct editor result.
                construct = meetAllResponse.getMobile();
                if (construct != null && construct.length() > 0) {
                    if (construct.contains(".")) {
                        String[] strings = construct.split("\\.");
                        if (strings.length == 1) {
                            zixun.setText(strings[0]);
                        } else if (strings.length == 2) {
                            if (TextUtils.isEmpty(strings[0]) && TextUtils.isEmpty(strings[1])) {
                                zixun.setText("");
                            } else {
                                zixun.setText(TextUtils.isEmpty(strings[0]) ? strings[1] : strings[0]);
                            }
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
                // Sorts company entries by type: the hold name fills the hold slot; the join name
                // with no type fills the join slot; type "3" supplies the join label text from its
                // first name; every other entry becomes a custom row.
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
                // The type-"3" text takes precedence over the join entry's first company name for
                // the join label.
                if (!TextUtils.isEmpty(unit)) {
                    tv_join.setText(unit);
                } else if (joinCompanyType != null && joinCompanyType.getCompanyNameList() != null && joinCompanyType.getCompanyNameList().size() > 0) {
                    tv_join.setText(joinCompanyType.getCompanyNameList().get(0).getCompanyName());
                }
                adapter.notifyDataSetChanged();
            }

            if (meetAllResponse.getMeCompanyList() != null) {
                if (meetAllResponse.getMeCompanyList().getPartnerList() != null && meetAllResponse.getMeCompanyList().getPartnerList().size() > 0) {


                    tv_meeting_cooperate.setText("已填写");
                    meetingCompany.setPartnerList(meetAllResponse.getMeCompanyList().getPartnerList());
                    // Draft partners and guests are appended to the existing lists rather than
                    // replacing them.
                    partner.addAll(meetAllResponse.getMeCompanyList().getPartnerList());

                }
                if (meetAllResponse.getMeCompanyList().getGuestList() != null && meetAllResponse.getMeCompanyList().getGuestList().size() > 0) {
                    tv_meeting_lady.setText("已填写");
                    meetingCompany.setGuestList(meetAllResponse.getMeCompanyList().getGuestList());
                    ladies.addAll(meetAllResponse.getMeCompanyList().getGuestList());
                }

            }
        } else {
            if (meetId == null || meetId.length() == 0) {
                mPresenter.getMeetidfirst();
            }

        }

    }

    /**
     * Strips the two-character suffix from each time label and parses the rest as date and minute.
     * Formatting and reparsing the current time drops seconds, so a begin time in the current
     * minute passes. The end may equal the begin. A ParseException is printed and the method
     * returns true.
     */
    public boolean timeCompare() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date beginDate, endDate, currentDate;
        long current = System.currentTimeMillis();
        currentDate = new Date(current);
        // The labels must be non-empty, which selectRelease checks before calling here. Labels
        // written by the pickers use unpadded month, day and hour; SimpleDateFormat still reads
        // them because each number is followed by a separator.
        String begin = beginView.getText().toString().substring(0, beginView.getText().toString().length() - 2);
        String over = overView.getText().toString().substring(0, overView.getText().toString().length() - 2);
        String currentTime = sdf.format(currentDate);
        try {
            beginDate = sdf.parse(begin);
            endDate = sdf.parse(over);
            currentDate = sdf.parse(currentTime);
            if (beginDate.getTime() < currentDate.getTime()) {

                ToastUtils.showToast(MeetingPublishActivity.this, "会议开始时间必须大于当前时间");
                return false;
            }
            if (beginDate.getTime() > endDate.getTime()) {
                //开始时间大于结束时间
                ToastUtils.showToast(MeetingPublishActivity.this, "会议结束时间必须大于开始时间");
                return false;

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Checks only that the end just picked, held in endtime, is not before the begin label; it
     * does not compare with the current time. Unparseable input also returns true.
     */
    public boolean timeCompareFor() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date beginDate, endDate;
        String begin = beginView.getText().toString().substring(0, beginView.getText().toString().length() - 2);
        String over = this.endtime;

        try {
            beginDate = sdf.parse(begin);
            endDate = sdf.parse(over);

            if (beginDate.getTime() > endDate.getTime()) {
                //开始时间大于结束时间
                ToastUtils.showToast(MeetingPublishActivity.this, "会议结束时间必须大于开始时间");
                return false;

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 草稿相关的提示弹窗
     *
     * @param content   提示内容
     * @param cancleStr 取消按钮文字
     * @param submiStr  确认按钮文字
     * @param type      0 = 草稿箱提示，1 = 退出时保存草稿提示
     */
    private void setDialog(final String content, final String cancleStr, final String submiStr, final int type) {
        new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(cancleStr, 17, R.color.color_007AFF)
                .setConfirm(submiStr, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View v) {
                        switch (type) {
                            case 0:
                                if (TextUtils.isEmpty(meetId)) {
                                    mPresenter.getMeetidfirst();
                                }
                                break;
                            case 1:
                                //直接关闭
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void confirmClick(View v) {

                        switch (type) {
                            case 0:
                                //查看草稿箱
                                Intent intent = new Intent(MeetingPublishActivity.this, DraftActivity.class);
                                startActivityForResult(intent, FROM_DRAFT__CALLBACK);
                                break;
                            case 1:
                                judgeIsPublish = 3;
                                if (TextUtils.isEmpty(meetId)) {
                                    mPresenter.getMeetidfirst();
                                } else if (TextUtils.isEmpty(etTopic.getText().toString())) {
                                    ToastUtils.showToast(MeetingPublishActivity.this, "请填写会议名称");
                                } else {
                                    map.put("createPerson", UserInfoManager.getInstance().getUserId());
                                    map.put("id", meetId);
                                    map.put("previewClick", 1);
                                    mPresenter.publishFirstStep(map);


                                }
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
    }

    @Override
    public void leftImageClick() {
        if (isEdit) {
            setDialog("你还未保存，是否保存为草稿？", "不了", "保存", 1);
        } else {
            super.leftImageClick();
        }
    }

    @Override
    protected void onDestroy() {
        // The EventBus unregister call is guarded so it runs only while this screen is registered.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddLadyMsg message) {
        ladies = message.getList();
        if (message.getList() != null && message.getList().size() > 0) {
            tv_meeting_lady.setText("已填写");
            meetingCompany.setGuestList(ladies);

        } else {
            tv_meeting_lady.setText("");
        }
    }


    @Override
    public MeetpublishPresenter loadPresenter() {
        return new MeetpublishPresenter();
    }

    /**
     * Length filter that cuts input to the remaining room and shows a toast when text would not
     * fit.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int maxLength) {
            mMaxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // With max 35 and a 30-character field where 2 characters are being replaced, 35 − (30
            // − 2) = 7 characters can still go in.
            int keep = mMaxLength - (dest.length() - (dend - dstart));//剩余的字数
            int inputcount = end - start;//输入的字数
            if (keep < inputcount) {//如果输入的数量大于剩余的数量（表示要超出字数）
                ToastUtils.showToast(MeetingPublishActivity.this, "最多只能输入" + mMaxLength + "个字");
            }
            // Returning null accepts the input unchanged, returning "" rejects it, and returning a
            // subsequence keeps only the characters that fit. For 10 characters with 7 slots, the
            // first 7 are kept.
            if (keep <= 0) {
                return "";
            } else if (keep >= inputcount) {
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    @OnClick({R.id.bt_draft, R.id.bt_preview, R.id.bt_publish, R.id.tv_change_pic,
            R.id.ll_detail, R.id.ll_is_ticket_set, R.id.ll_begin, R.id.iv_custome_name,
            R.id.ll_over, R.id.ll_cons, R.id.ll_add, R.id.ll_hold, R.id.ll_keyword, R.id.tv_protocol
            , R.id.ll_partner, R.id.ll_lady, R.id.tv_cb, R.id.ll_join, R.id.ll_meeting_pattern, R.id.ll_apply
            , R.id.iv_third, R.id.iv_second, R.id.packDefault, R.id.tv_zb, R.id.iv_first, R.id.ll_day, R.id.ll_adjunct, R.id.ll_edit, R.id.tv_dsf, R.id.ll_industry, R.id.iv_check})

    void click(View v) {
        // Single handler for every bound button. Editor rows without a meeting id request one
        // instead of opening; getMeetidfirstSuccess stores it, and only draft, preview and publish
        // resume on their own.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_first:
            case R.id.tv_zb:
                // The preset roles set the code first and then clear the custom-name field. The
                // text watcher ignores empty text, so clearing does not switch the role back to
                // "2004".
                meetingDetail.setCompanyRole("2001");
                map.put("companyRole", "2001");
                etcus.clearFocus();
                etcus.setText("");
                ivfirst.setBackgroundResource(R.drawable.limit_check);
                ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                ivcus.setBackgroundResource(R.drawable.limit_uncheck);

                break;
            case R.id.iv_second:
            case R.id.tv_cb:
                meetingDetail.setCompanyRole("2002");
                map.put("companyRole", "2002");
                etcus.clearFocus();
                etcus.setText("");
                ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                ivsecond.setBackgroundResource(R.drawable.limit_check);
                ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                ivcus.setBackgroundResource(R.drawable.limit_uncheck);


                break;
            case R.id.iv_third:
            case R.id.tv_dsf:
                meetingDetail.setCompanyRole("2003");
                map.put("companyRole", "2003");
                etcus.clearFocus();
                etcus.setText("");
                ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                ivthird.setBackgroundResource(R.drawable.limit_check);
                ivcus.setBackgroundResource(R.drawable.limit_uncheck);

                break;
            case R.id.iv_custome_name:
                // Chooses the custom role without checking the name field, so "2004" can be sent
                // with an empty role name.
                meetingDetail.setCompanyRole("2004");
                map.put("companyRole", "2004");
                ivfirst.setBackgroundResource(R.drawable.limit_uncheck);
                ivsecond.setBackgroundResource(R.drawable.limit_uncheck);
                ivthird.setBackgroundResource(R.drawable.limit_uncheck);
                ivcus.setBackgroundResource(R.drawable.limit_check);

                break;
            case R.id.bt_draft:
                // A draft needs a meeting name. The company role is copied from meetingDetail, the
                // address-change flag from cb, and previewClick 1 marks the request as a draft
                // save.
                judgeIsPublish = 3;
                if (!TextUtils.isEmpty(etTopic.getText().toString())) {
                    if (!TextUtils.isEmpty(meetId)) {
                        map.put("createPerson", UserInfoManager.getInstance().getUserId());
                        map.put("id", meetId);
                        map.put("companyRole", meetingDetail.getCompanyRole());
                        if (cb.isChecked()) {
                            map.put("changeAddressState", 1);
                        } else {
                            map.put("changeAddressState", 0);
                        }

                        map.put("previewClick", 1);
                        mPresenter.publishFirstStep(map);


                    } else {
                        mPresenter.getMeetidfirst();
                    }


                } else {
                    ToastUtils.showToast(MeetingPublishActivity.this, "请填写会议名称");
                }


                break;
            case R.id.bt_preview:
                // Builds a full snapshot into meetAllResponse for the preview screen, then sends
                // previewClick 2. Clearing companyTypes and meetFiles first keeps repeated
                // previews from doubling their entries.
                judgeIsPublish = 2;
                if (!TextUtils.isEmpty(meetId)) {
                    companyTypes.clear();
                    meetFiles.clear();
                    if (cb.isChecked()) {
                        meetingDetail.setChangeAddressState(1);
                        map.put("changeAddressState", 1);
                    } else {
                        meetingDetail.setChangeAddressState(0);
                        map.put("changeAddressState", 0);
                    }

                    // File order in the snapshot is attachments first, then banner images and
                    // videos.
                    meetFiles.addAll(adjunctFiles);
                    meetFiles.addAll(allPictures);
                    companyTypes.add(holdCompanyType);
                    companyTypes.add(joinCompanyType);
                    meetingTypes.add(new MeetingType(industrys, meetId, type));
                    companyTypes.addAll(customeCompanyTypeList);
                    meetingDetail.setId(meetId);
                    meetingDetail.setMeetingFileList(meetFiles);
                    meetAllResponse.setMeetingDetails(meetingDetail);
                    meetAllResponse.setCompanyTypeList(companyTypes);
                    meetAllResponse.setMeCompanyList(meetingCompany);
                    meetAllResponse.setMeetingSituation(meetingSituation);
                    meetAllResponse.setMeetingTypeList(meetingTypes);
                    meetAllResponse.setMeTicketList(list);
                    map.put("createPerson", UserInfoManager.getInstance().getUserId());
                    map.put("id", meetId);
                    map.put("previewClick", 2);
                    mPresenter.publishFirstStep(map);

                } else {
                    mPresenter.getMeetidfirst();
                }

                break;
            case R.id.bt_publish:
                // Validation and sending happen in selectRelease; judgeIsPublish 1 makes the
                // success callbacks continue toward final publication.
                judgeIsPublish = 1;
                selectRelease();
                break;
            case R.id.ll_add:
                // Without an id, the tap only requests one; opening the custom-company editor
                // needs another tap once the id has arrived.
                judgeIsPublish = 8;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    intent = new Intent(this, CompanySetActivity.class);
                    intent.putExtra("id", meetId);
                    intent.putExtra("custome", (Serializable) null);
                    startActivityForResult(intent, EDIT_CUSTOM_COMPANY_CALLBACK);
                }
                break;
            case R.id.ll_apply:
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    intent = new Intent(this, ApplySetActivity.class);
                    intent.putExtra("id", meetId);
                    intent.putExtra("apply", applySetBean);
                    startActivityForResult(intent, APPLY_SET_CALLBACK);
                }
                break;
            case R.id.ll_begin:
                // Once a schedule has been filled, the begin time comes from the schedule, so the
                // user is sent to the schedule editor instead of the picker.
                if (!TextUtils.isEmpty(beginView.getText().toString()) && !TextUtils.isEmpty(tvDay.getText().toString())) {
                    MulDialog dialog = new DialogDefBuilder()
                            .with(MeetingPublishActivity.this)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.place_location_dialog)
                            .setCenterMargin(53, 53)
                            .create();

                    // Final copy that the anonymous listeners use to dismiss the dialog.
                    final MulDialog finalDialog2 = dialog;
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View v) {
                            AppCompatTextView opera = v.findViewById(R.id.confirm);
                            AppCompatTextView cancle = v.findViewById(R.id.cancel);
                            AppCompatTextView title = v.findViewById(R.id.submit);
                            AppCompatTextView subTitle = v.findViewById(R.id.submitsub);
                            opera.setText("确定");
                            subTitle.setText("修改会议时间，请先调整会议日程");
                            title.setText("提示");
                            opera.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalDialog2.dismiss();
                                    Intent intent = new Intent(MeetingPublishActivity.this, DayScheduleActivity.class);
                                    intent.putExtra("id", meetId);
                                    intent.putExtra("data", (Serializable) dayScheduleBeans);
                                    startActivityForResult(intent, DAY_SCHEDULE_SET_CALLBACK);
                                }
                            });
                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalDialog2.dismiss();
                                }
                            });
                        }
                    });
                } else {
                    // The picker covers year through minute; the chosen time is written unpadded
                    // to the map, meetingDetail and the label, with the begin suffix added to the
                    // label.
                    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d H:mm");
                    Calendar selectedDate = Calendar.getInstance();
                    Calendar startDate = Calendar.getInstance();
                    Calendar endDate = Calendar.getInstance();
                    endDate.set(2030, 1, 1);
                    //时间选择器
                    TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            isEdit = true;
                            map.put("beginTime", sdf.format(date));
                            beginView.setText(sdf.format(date) + "开始");
                            meetingDetail.setBeginTime(sdf.format(date));
                            judgeIsFull.put("2", "2");
                        }
                    })
                            .setType(new boolean[]{true, true, true, true, true, false})
                            .setCancelText("取消")
                            .setSubmitText("确定")
                            .setContentTextSize(18)
                            .setTitleSize(20)
                            .setTitleText("选择开始时间")
                            .setOutSideCancelable(false)
                            .isCyclic(true)
                            .setTitleColor(Color.BLACK)
                            .setSubmitColor(Color.RED)
                            .setCancelColor(Color.GRAY)
                            .setTitleBgColor(Color.WHITE)
                            .setBgColor(Color.WHITE)
                            .setDate(selectedDate)
                            .setRangDate(startDate, endDate)
                            .setLabel("年", "月", "日", "时", "分", "秒")
                            .isCenterLabel(false)
                            .build();
                    pvTime.show();
                }
                break;
            case R.id.ll_over:
                // Needs a begin time before an end can be picked, and a schedule takes over end
                // times the same way it does for begin times.
                if (!TextUtils.isEmpty(overView.getText().toString()) && !TextUtils.isEmpty(tvDay.getText().toString())) {
                    MulDialog dialog = new DialogDefBuilder()
                            .with(MeetingPublishActivity.this)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.place_location_dialog)
                            .setCenterMargin(53, 53)
                            .create();

                    final MulDialog finalDialog2 = dialog;
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View v) {
                            AppCompatTextView opera = v.findViewById(R.id.confirm);
                            AppCompatTextView cancle = v.findViewById(R.id.cancel);
                            AppCompatTextView title = v.findViewById(R.id.submit);
                            AppCompatTextView subTitle = v.findViewById(R.id.submitsub);
                            opera.setText("确定");
                            subTitle.setText("修改会议时间，请先调整会议日程");
                            title.setText("提示");
                            opera.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalDialog2.dismiss();
                                    Intent intent = new Intent(MeetingPublishActivity.this, DayScheduleActivity.class);
                                    intent.putExtra("id", meetId);
                                    intent.putExtra("data", (Serializable) dayScheduleBeans);
                                    startActivityForResult(intent, DAY_SCHEDULE_SET_CALLBACK);
                                }
                            });
                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalDialog2.dismiss();
                                }
                            });
                        }
                    });
                } else {
                    if (TextUtils.isEmpty(beginView.getText().toString())) {
                        ToastUtils.showToast(MeetingPublishActivity.this, "请先设置开始时间");
                    } else {
                        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d H:mm");
                        Calendar selectedDate = Calendar.getInstance();
                        Calendar startDate = Calendar.getInstance();
                        Calendar endDate = Calendar.getInstance();
                        endDate.set(2030, 1, 1);
                        //时间选择器
                        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                isEdit = true;
                                // The picked time is stored in endtime first because
                                // timeCompareFor reads it from there. A time before the begin is
                                // rejected with a toast and the previous end stays.
                                endtime = sdf.format(date);
                                if (timeCompareFor()) {
                                    map.put("endTime", sdf.format(date));
                                    overView.setText(sdf.format(date) + "结束");
                                    meetingDetail.setEndTime(sdf.format(date));
                                    judgeIsFull.put("3", "3");

                                }
                            }
                        })
                                .setType(new boolean[]{true, true, true, true, true, false})
                                .setCancelText("取消")
                                .setSubmitText("确定")
                                .setContentTextSize(18)
                                .setTitleSize(20)
                                .setTitleText("选择结束时间")
                                .setOutSideCancelable(false)
                                .isCyclic(true)
                                .setTitleColor(Color.BLACK)
                                .setSubmitColor(Color.RED)
                                .setCancelColor(Color.GRAY)
                                .setTitleBgColor(Color.WHITE)
                                .setBgColor(Color.WHITE)
                                .setDate(selectedDate)
                                .setRangDate(startDate, endDate)
                                .setLabel("年", "月", "日", "时", "分", "秒")
                                .isCenterLabel(false)
                                .build();
                        pvTime.show();
                    }

                }
                break;
            case R.id.ll_cons:
                // The contact editor receives the current contact text so it can edit what is
                // already there.
                judgeIsPublish = 13;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    intent = new Intent(this, ConstructTelActivity.class);
                    intent.putExtra("construct", construct);
                    intent.putExtra("id", meetId);
                    startActivityForResult(intent, EDIT_CONSTRUCT_CALLBACK);
                }
                break;
            case R.id.ll_day:
                // Opens the schedule editor without needing an id and passes the current begin
                // label as "begin".
                intent = new Intent(this, DayScheduleActivity.class);
                intent.putExtra("id", meetId);
                intent.putExtra("data", (Serializable) dayScheduleBeans);
                intent.putExtra("begin", beginView.getText().toString());
                startActivityForResult(intent, DAY_SCHEDULE_SET_CALLBACK);
                break;
            case R.id.ll_detail:
                judgeIsPublish = 9;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {

                    // The map picker opens only when all three permissions are already granted;
                    // otherwise they are requested together and onRequestPermissionsResult opens
                    // the picker.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                        Intent intent1 = new Intent(MeetingPublishActivity.this, RelMapActivity.class);
                        intent1.putExtra(RelMapActivity.LATITUDE, address == null ? -1 : address.getLocation().latitude);
                        intent1.putExtra(RelMapActivity.LONGITUDE, address == null ? -1 : address.getLocation().longitude);
                        intent1.putExtra(RelMapActivity.TYPE, 1);
                        startActivityForResult(intent1, EDIT_ADDRESS_CALLBACK);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.READ_PHONE_STATE"}, BAIDU_READ_PHONE_STATE);
                    }
                }
                break;
            case R.id.ll_edit:
                judgeIsPublish = 14;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    // The description editor receives the current rich text under "edit" and
                    // returns the edited text under the same key.
                    intent = new Intent(this, EditMeetDetailActivity.class);
                    intent.putExtra("id", meetId);
                    intent.putExtra("edit", rich);
                    startActivityForResult(intent, EDIT_MEET_DETAIL__CALLBACK);
                }
                break;
            case R.id.ll_hold:
                judgeIsPublish = 6;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    // The hold screen receives the current hold entry so it can edit it; null
                    // opens it empty.
                    intent = new Intent(this, AddMeetingHoldActivity.class);
                    intent.putExtra("hold", holdCompanyType);
                    intent.putExtra("id", meetId);
                    startActivityForResult(intent, EDIT_HOLD_COMPANY_CALLBACK);
                }
                break;
            case R.id.ll_industry:
                judgeIsPublish = 10;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    // The industry screen receives the current selection under "industry" and
                    // returns the new one under the same key.
                    intent = new Intent(this, MeetingIndustryActivity.class);
                    intent.putExtra("id", meetId);
                    intent.putExtra("industry", (Serializable) typesList);
                    startActivityForResult(intent, EDIT_INDUSTRY_CALLBACK);
                }
                break;
            case R.id.ll_is_ticket_set:
                judgeIsPublish = 12;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    // The ticket screen receives the current ticket list and returns the
                    // replacement list under "ticket".
                    intent = new Intent(this, SetTicketActivity.class);
                    intent.putExtra("id", meetId);
                    intent.putExtra("ticket", (Serializable) list);
                    startActivityForResult(intent, EDIT_TICKET_CALLBACK);
                }
                break;
            case R.id.ll_join:
                judgeIsPublish = 7;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    // The join screen receives both the join entry and the free text unit, and can
                    // return either one.
                    intent = new Intent(this, AddMeetingCompanyActivity.class);
                    intent.putExtra("join_company", joinCompanyType);
                    intent.putExtra("lo", unit);
                    intent.putExtra("id", meetId);
                    startActivityForResult(intent, EDIT_JOIN_COMPANY_CALLBACK);
                }
                break;
            case R.id.ll_keyword:
                // Keywords can be edited without an id; the current list is passed under "key".
                intent = new Intent(this, KeyWordActivity.class);
                intent.putExtra("key", (Serializable) keyword);
                intent.putExtra("id", meetId);
                startActivityForResult(intent, EDIT_KEYWORD_CALLBACK);
                break;
            case R.id.ll_lady:
                judgeIsPublish = 15;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    // Guests and partners share one screen, selected by type 1 or 2. Guests come
                    // back through the AddLadyMsg event, partners through the result intent.
                    intent = new Intent();
                    intent.setClass(this, AddLadyOrPartnerActivity.class);
                    intent.putExtra("ladies", (Serializable) ladies);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", meetId);
                    startActivityForResult(intent, EDIT_MEET_GUEST__CALLBACK);
                }
                break;
            case R.id.ll_partner:
                judgeIsPublish = 16;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    intent = new Intent(this, AddLadyOrPartnerActivity.class);
                    intent.putExtra("partner", (Serializable) partner);
                    intent.putExtra("type", 2);
                    intent.putExtra("id", meetId);
                    startActivityForResult(intent, EDIT_MEET_PAETNER_CALLBACK);
                }
                break;
            case R.id.ll_meeting_pattern:
                // The type screen receives its list under "meeting" but returns it under
                // "pattern", as read by onActivityResult.
                judgeIsPublish = 11;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    intent = new Intent(this, MeetingTypeActivity.class);
                    intent.putExtra("meeting", (Serializable) leixingList);
                    intent.putExtra("id", meetId);
                    startActivityForResult(intent, EDIT_PATTERN_CALLBACK);
                }
                break;
            case R.id.ll_adjunct:
                judgeIsPublish = 5;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    // Only API levels above 21 ask for storage permission; on 21 and below the
                    // upload screen opens directly.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        int permission1 = ActivityCompat.checkSelfPermission(this,
                                "android.permission.WRITE_EXTERNAL_STORAGE");
                        if (permission1 != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this,
                                    PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                        } else {
                            intent = new Intent(this, AdjunctUploadActivity.class);
                            intent.putExtra("id", meetId);
                            intent.putExtra("file", (Serializable) adjunctFiles);
                            startActivityForResult(intent, ADJUNCT__CALLBACK);
                        }

                    } else {
                        intent = new Intent(this, AdjunctUploadActivity.class);
                        intent.putExtra("id", meetId);
                        intent.putExtra("file", (Serializable) adjunctFiles);
                        startActivityForResult(intent, ADJUNCT__CALLBACK);
                    }

                }
                break;
            case R.id.tv_protocol:
                // Opens the agreement text screen with type 1; no result is expected.
                intent = new Intent(this, AccountForActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.packDefault:
                // The empty-banner placeholder opens the cover editor once an id exists; the
                // edited files come back through onEventMainThread.
                judgeIsPublish = 4;
                if (TextUtils.isEmpty(meetId)) {
                    mPresenter.getMeetidfirst();
                } else {
                    PublishMeetCoverActivity.launch(this, meetId, 3, allMeetFiles);
                }
                break;
            case R.id.tv_change_pic:
                // Opens the cover editor directly, using whatever meetId is currently held.
                PublishMeetCoverActivity.launch(this, meetId, 3, allMeetFiles);
                break;
        }
    }

    /**
     * WebView client that loads every link inside the same view and cancels loading on any SSL
     * error.
     */
    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);

        // The cover editor returns its full file list under this state; the banner, attachments
        // and per-kind counters are rebuilt from it. Only images and videos are added to
        // allPictures.
        if ((eventBusBean != null) && (eventBusBean.getState().equals("release_edit_picture_site_mt"))) {
            allMeetFiles = (ArrayList<MeetFile>) eventBusBean.getDataCarrier();
            allPictures.clear();
            adjunctFiles.clear();
            int videoSum = 0;
            int adjunctNum = 0;
            int coverNum = 0;
            int picNum = 0;
            if (allMeetFiles.size() > 0) {
                for (MeetFile meetFile : allMeetFiles) {
                    if (meetFile.getFileType() == 0 || meetFile.getFileType() == 1) {
                        allPictures.add(meetFile);
                        if (meetFile.getFileType() == 1) {
                            videoSum++;
                        } else {
                            // Images with belong 3 count as pictures; images with any other belong
                            // value count as covers.
                            if (meetFile.getBelong() == 3) {
                                picNum++;
                            } else {
                                coverNum++;
                            }
                        }

                    } else if (meetFile.getFileType() == 3) {
                        adjunctNum++;
                        adjunctFiles.add(meetFile);
                    }

                }
                // Recomputes the video total over the whole list, giving the same value as
                // videoSum. An empty list skips this, leaving videoNum as it was.
                videoNum = 0;
                judgeIsFull.put("11", "11");
                isEdit = true;
                for (int k = 0; k < allMeetFiles.size(); k++) {
                    if (allMeetFiles.get(k).getFileType() == 1) {
                        videoNum++;
                    }
                }
            }
            // Each kind's label is shown with its count only when that count is nonzero, and
            // hidden otherwise.
            if (coverNum != 0) {
                tvShowCover.setText("宣传主页(" + coverNum + ")");
                tvShowCover.setVisibility(View.VISIBLE);
            } else {
                tvShowCover.setVisibility(View.GONE);
            }
            if (picNum != 0) {
                tvShowPic.setText("图片(" + picNum + ")");
                tvShowPic.setVisibility(View.VISIBLE);
            } else {
                tvShowPic.setVisibility(View.GONE);
            }
            if (videoSum != 0) {
                tvShowVideo.setText("音视频(" + videoSum + ")");
                tvShowVideo.setVisibility(View.VISIBLE);
            } else {
                tvShowVideo.setVisibility(View.GONE);
            }
            if (adjunctNum != 0) {
                tvShowAdjunct.setText("文件下载(" + adjunctNum + ")");
                tvShowAdjunct.setVisibility(View.VISIBLE);
            } else {
                tvShowAdjunct.setVisibility(View.GONE);
            }

            // Here allPictures holds images and videos only, so the photo count is every image.
            picnum.setText("照片(" + (allPictures.size() - videoNum) + ")");
            videonum.setText("视频(" + videoNum + ")");
            setBanner();
        }

    }


    @Override
    public void clearFirstStepGarabageFailed(Object error) {

    }

    @Override
    public void clearFirstStepGarabageSuccess(BaseBean<String> data) {

    }

    @Override
    public void clearSecondStepGarabageFailed(Object error) {

    }

    @Override
    public void clearSecondStepGarabageSuccess(BaseBean<String> data) {

    }

    /**
     * Shows the placeholder and hides the cover-editor link when the banner is empty, and does the
     * reverse otherwise. Then it pushes allPictures into the pager, which also redraws the page
     * labels.
     */
    private void setBanner() {
        if (allPictures != null && allPictures.size() > 0) {
            packDefault.setVisibility(View.GONE);
        } else {
            packDefault.setVisibility(View.VISIBLE);
        }
        if (allPictures.size() != 0) {
            changePic.setVisibility(View.VISIBLE);
        } else {
            changePic.setVisibility(View.GONE);
        }

        build.setDatas(allPictures).update();
    }

    @Override
    public void getMeetIdSuccess(BaseBean<String> data) {
        Intent intent = new Intent(MeetingPublishActivity.this, MeetingPublishSucceedActivity.class);
        intent.putExtra("meet", meetAllResponse);
        startActivity(intent);
        finish();
    }

    @Override
    public void getMeetIdFailed(Object error) {
        onlyOne = false;
    }

    @Override
    public void publishSecondStepSuccess(BaseBean<String> data) {
    }

    @Override
    public void publishSecondStepFailed(Object error) {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Guard against sending getMeetId twice for one publication.
     */
    boolean onlyOne = false;

    @Override
    public void publishFirstStepSuccess(BaseBean<String> data) {
        if (judgeIsPublish == 1) {
            // onlyOne is reset only when getMeetId fails, so a pending or completed request is
            // not repeated when the user taps publish again.
            if (onlyOne) {
                return;
            }

            onlyOne = true;

            mPresenter.getMeetId(meetId);
        } else {
            if (judgeIsPublish == 2) {
                Intent intent = new Intent(MeetingPublishActivity.this, MeetDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("ok", checkBox.isChecked());
                intent.putExtra("meet", meetAllResponse);
                startActivity(intent);
            } else {
                mPresenter.addTodrafts(meetId);
            }
        }

    }

    @Override
    public void publishFirstStepFailed(Object error) {
        BaseBean<String> bean = (BaseBean<String>) error;
        if (!TextUtils.isEmpty(bean.getMsg())) {
            ToastUtils.showToast(MeetingPublishActivity.this, bean.getMsg());
        }

    }

    @Override
    public void getMeetidfirstSuccess(BaseBean<String> data) {
        meetId = data.getData();
        if (judgeIsPublish == 3) {
            if (!TextUtils.isEmpty(etTopic.getText().toString())) {
                map.put("createPerson", UserInfoManager.getInstance().getUserId());
                map.put("id", meetId);
                map.put("previewClick", 1);
                mPresenter.publishFirstStep(map);
            } else {
                ToastUtils.showToast(MeetingPublishActivity.this, "请填写会议名称");
            }

        } else if (judgeIsPublish == 2) {

            companyTypes.clear();
            meetFiles.clear();
            if (cb.isChecked()) {
                meetingDetail.setChangeAddressState(1);
                map.put("changeAddressState", 1);
            } else {
                meetingDetail.setChangeAddressState(0);
                map.put("changeAddressState", 0);
            }

            meetFiles.addAll(adjunctFiles);
            meetFiles.addAll(allPictures);
            companyTypes.add(holdCompanyType);
            companyTypes.add(joinCompanyType);
            meetingTypes.add(new MeetingType(industrys, meetId, type));
            companyTypes.addAll(customeCompanyTypeList);
            meetingDetail.setId(meetId);
            meetingDetail.setMeetingFileList(meetFiles);
            meetAllResponse.setMeetingDetails(meetingDetail);
            meetAllResponse.setCompanyTypeList(companyTypes);
            meetAllResponse.setMeCompanyList(meetingCompany);
            meetAllResponse.setMeetingSituation(meetingSituation);
            meetAllResponse.setMeetingTypeList(meetingTypes);
            meetAllResponse.setMeTicketList(list);
            map.put("createPerson", UserInfoManager.getInstance().getUserId());
            map.put("id", meetId);
            map.put("previewClick", 2);
            mPresenter.publishFirstStep(map);

        } else if (judgeIsPublish == 1) {

            meetingDetail.setId(meetId);
            meetAllResponse.setMeetingDetails(meetingDetail);
            map.put("createPerson", UserInfoManager.getInstance().getUserId());
            map.put("id", meetId);
            map.put("previewClick", 3);
            mPresenter.publishFirstStep(map);

        }

    }

    @Override
    public void getMeetidfirstFailed(Object error) {

    }

    @Override
    public void addTodraftsSuccess(BaseBean<String> data) {
        Intent intent = new Intent(this, DraftActivity.class);
        startActivityForResult(intent, FROM_DRAFT__CALLBACK);
    }

    @Override
    public void addTodraftstFailed(Object error) {
        BaseBean<String> bean = (BaseBean<String>) error;
        ToastUtils.showToast(MeetingPublishActivity.this, bean.getMsg());
    }

    @Override
    public void getDraftsListSuccess(BaseBean<List<MeetResponse>> data) {
        if (data.getData() != null && data.getData().size() > 0) {
            setDialog("草稿\u8459有未完成的会议，是否去草稿箱", "不了", "去草稿箱", 0);
        } else {
            mPresenter.getMeetidfirst();
        }
    }

    @Override
    public void getDraftsListFailed(Object error) {
        BaseBean<List<MeetResponse>> bean = (BaseBean<List<MeetResponse>>) error;
        ToastUtils.showToast(MeetingPublishActivity.this, bean.getMsg());
    }

    @Override
    public void deleteCompanySetClassifySuccess(BaseBean<String> data) {
        if (!TextUtils.isEmpty(data.getMsg())) {
            ToastUtils.showToast(MeetingPublishActivity.this, data.getMsg());
        }
        customeCompanyTypeList.remove(customeCompanyTypeList.get(adapterPosition));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCompanySetClassifyFailed(Object error) {
        BaseBean<String> bean = (BaseBean<String>) error;
        if (!TextUtils.isEmpty(bean.getMsg())) {
            ToastUtils.showToast(MeetingPublishActivity.this, bean.getMsg());
        }
    }


    @Override
    protected void onStop() {
        if (pressedHome) {
            NiceVideoPlayerManagers.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManagers.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        mHomeKeyWatcher.stopWatch();

    }

    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManagers.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
        super.onRestart();
        NiceVideoPlayerManagers.instance().resumeNiceVideoPlayer();
    }


    @Override
    public void videoComplete() {
        isCompleteVideo = true;
        nice_video_player.setVisibility(View.GONE);
        setViewPager();
        setBanner();
    }
}
