/*
 * Shows the management dashboard for one meeting and routes the user to that meeting's edit and
 * statistics screens. In onAttach, the host MeetingHomeActivity supplies the meeting id, an auth
 * status and a mode flag. initView then asks the presenter for the meeting summary and for the
 * sign-in file status. The success callbacks fill the counters, completion bar, "set/added"
 * labels, status badge and message switch, and cache the draft response and its schedule, partner
 * and guest lists. Click handlers pass those cached values to edit screens, and most are started
 * for a result so that onActivityResult reloads the summary when the user returns.
 */
package com.belrerel.meeting.mine.participant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.DayScheduleBean;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetManage;
import com.belrerel.meeting.bean.Refund;
import com.belrerel.meeting.bean.SigninInfo;
import com.belrerel.meeting.meetingtopicpublish.AccreditActivity;
import com.belrerel.meeting.meetingtopicpublish.AddLadyOrPartnerActivity;
import com.belrerel.meeting.meetingtopicpublish.ApplySetNewActivity;
import com.belrerel.meeting.meetingtopicpublish.CompanySetNewActivity;
import com.belrerel.meeting.meetingtopicpublish.ConstructTelActivity;
import com.belrerel.meeting.meetingtopicpublish.EditMeetDetailPicActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishActivity;
import com.belrerel.meeting.meetingtopicshow.DayScheduleActivity;
import com.belrerel.meeting.meetingtopicshow.SigninActivity;
import com.belrerel.meeting.mine.MyMeetingFragmentContract;
import com.belrerel.meeting.mine.MyMeetingFragmentPresenter;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.belrerel.meeting.mine.RefundCheckActivity;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * 会议一生的情况fragment
 */

public class MeetingSituationFragment extends BaseFragment<MyMeetingFragmentPresenter> implements MyMeetingFragmentContract.MyMeetingFragmentView, android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * Each view field below is injected by ButterKnife from the view in fg_meetingsituation with
     * the matching id.
     */
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.imageview_first)
    ImageView imageviewFirst;
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.new_scan)
    TextView newScan;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.new_share)
    TextView newShare;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.new_income)
    TextView newIncome;
    /**
     * Shows the running sign-up total from getSignSum.
     */
    @BindView(R.id.apply)
    TextView applu;
    /**
     * Receives "已生成" when getSigninfoSuccess reports an Excel file, and is cleared when it reports
     * none.
     */
    @BindView(R.id.tv_huizhi)
    TextView huizhi;
    /**
     * Receives "已生成" when getSigninfoSuccess reports a PDF file, and is cleared when it reports
     * none.
     */
    @BindView(R.id.tv_qiandao)
    TextView qiandao;
    @BindView(R.id.shouquan_num)
    TextView shouquan;
    @BindView(R.id.spare_apply)
    TextView spareApply;
    @BindView(R.id.spare_lady_num)
    TextView spareLadyNum;
    @BindView(R.id.bianjinun_num)
    TextView bianjinum;
    @BindView(R.id.lady_num)
    TextView ladyNum;
    @BindView(R.id.refund_num)
    TextView refundNum;
    /**
     * Checked when the server's isSendMsg is 0, which is the inverse of the raw value;
     * onCheckedChanged keeps the same inversion when it writes back.
     */
    @BindView(R.id.switchs)
    Switch aSwitch;
    /**
     * Hidden in initView when authStatus equals "100301", which removes the authorization-edit
     * entry.
     */
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_yaoqingren)
    TextView yaoqingren;
    @BindView(R.id.tv_suppot)
    TextView tvSupport;
    @BindView(R.id.tv_baoming)
    TextView baoming;
    @BindView(R.id.tv_shouquanedit)
    TextView tvShouquanEdit;
    @BindView(R.id.tv_hold_set)
    TextView tvHoldSet;
    @BindView(R.id.tv_apply_set)
    TextView tvApplySet;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.tv_lady)
    TextView tvLady;
    @BindView(R.id.tv_media)
    TextView tvMedia;
    @BindView(R.id.tv_contact_set)
    TextView tvContactSet;
    /**
     * This text and the progress bar below are both driven by getDataPerfect, so they always show
     * the same number.
     */
    @BindView(R.id.tv_progress)
    TextView tvProgressbar;
    @BindView(R.id.pb)
    ZzHorizontalProgressBar horizontalProgressBar;
    @BindView(R.id.tv_status)
    TextView status;
    /**
     * Shows the theme a second time, alongside title.
     */
    @BindView(R.id.tv_titl)
    TextView titles;
    /**
     * Hidden in initView when which is 1.
     */
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Meeting id copied from the host in onAttach; it is sent with every presenter request and
     * every intent this screen starts.
     */
    String id;
    /**
     * Copied from the host's getStatus in onAttach and checked once in initView.
     */
    String authStatus;
    /**
     * SharedPreferences key for the first-visit hint; once false is saved, the hint never shows
     * again.
     */
    private String ISFIR = "isfirtomeet";
    /**
     * Read once in initView. While it is true, each statistics click saves false again and hides
     * the hint.
     */
    boolean isFirst;
    /**
     * Draft from the latest summary; null until the first successful load, so the click branches
     * that dereference it first check for null.
     */
    MeetAllResponse meetAllResponse;
    /**
     * This list and the two below are cleared and refilled on every summary load, so edit screens
     * always receive the latest loaded values.
     */
    List<DayScheduleBean> dayScheduleBeans = new ArrayList<>();
    List<MeCompanyBean> partner = new ArrayList<>();
    List<MeCompanyBean> ladies = new ArrayList<>();
    /**
     * Mode flag copied from the host; 1 hides the add section.
     */
    int which;
    /**
     * Refund records from the latest summary, also cleared and refilled on each load.
     */
    List<Refund> list = new ArrayList<>();


    /**
     * Supplies the layout that the base class inflates and binds.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fg_meetingsituation;
    }

    /**
     * Creates the presenter that backs every mPresenter call in this class.
     */
    @Override
    protected MyMeetingFragmentPresenter loadPresenter() {
        return new MyMeetingFragmentPresenter();
    }

    /**
     * Shows the first-visit hint if the preference is unset, applies the visibility rules, then
     * starts the two loads; onAttach has already set id by this point.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        isFirst = SPUtils.getBoolean(ISFIR, true);
        if (isFirst) {
            imageviewFirst.setVisibility(View.VISIBLE);
        } else {
            imageviewFirst.setVisibility(View.GONE);
        }

        // Tapping the hint dismisses it for good and opens the same browse history (type 6) as the
        // browse row.
        imageviewFirst.setOnClickListener(view -> {
            imageviewFirst.setVisibility(View.GONE);
            SPUtils.saveBoolean(ISFIR, false);
            Intent intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", 6);
            startActivity(intent);
        });
        //中小企业过滤掉授权编辑
        if (!TextUtils.isEmpty(authStatus) && authStatus.equals("100301")) {
            relativeLayout.setVisibility(View.GONE);
        }
        // which == 1 removes the whole add section, whatever the summary later reports.
        if (which == 1) {
            llAdd.setVisibility(View.GONE);
        }

        //会议情况
        mPresenter.meetManageForid(id);
        //签到
        mPresenter.getSignin(id);

    }

    /**
     * Builds the re-publish confirmation; only the confirm button acts, calling copyMeet for the
     * current id, while cancel just closes the dialog.
     */
    private void setDialog(String content, String cancel, String confirm) {
        new DialogDefBuilder()
                .with(getActivity())
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(cancel, 17, R.color.color_007AFF)
                .setConfirm(confirm, 17, R.color.color_007AFF)
                .setmContentTopPadd(29).setmContentBottomPadd(29).setmContentLeftPadd(29).setmContentRightPadd(29)
                .setSubmitBold(true).setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void confirmClick(View view) {
                        // The result arrives later in copyMeetSuccess or copyMeetFailed.
                        mPresenter.copyMeet(id);
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                })
                .create();
    }

    /**
     * Storage permissions; the two request codes below are the ones onRequestPermissionsResult
     * handles.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_PERMISSION_CODE = 2;
    private static final int REQUEST_PERMISSION_CODES = 3;

    /**
     * Dispatches every row click by view id. Edit screens use request code 1 and the authorization
     * screen uses 5, so returning from either triggers a reload. Sign-in and history screens are
     * started without a result and trigger no reload.
     */
    @OnClick({R.id.img_back, R.id.ll_basic, R.id.ll_huizhi, R.id.ll_qiandao, R.id.ll_refund, R.id.ll_liulan, R.id.tv_republish, R.id.ll_share, R.id.ll_shouru, R.id.ll_baoming, R.id.ll_apply_Set, R.id.ll_schedule, R.id.ll_contact_set, R.id.ll_hold_set, R.id.ll_lady, R.id.ll_support, R.id.ll_media, R.id.ll_shouquanedit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            // Passes the cached draft, which is still null if the summary has not loaded yet.
            case R.id.ll_apply_Set:
                Intent intents = new Intent(getActivity(), ApplySetNewActivity.class);
                intents.putExtra("id", id);
                intents.putExtra("data", meetAllResponse);
                startActivityForResult(intents, 1);
                break;
            // The four statistics rows each dismiss the first-visit hint and open
            // PlaceScanHistoryActivity with a type: 8 for sign-ups here, 6 for browses, 7 for
            // shares and 9 for income.
            case R.id.ll_baoming:
                if (isFirst) {
                    imageviewFirst.setVisibility(View.GONE);
                    SPUtils.saveBoolean(ISFIR, false);
                }
                PlaceScanHistoryActivity.launch(getActivity(), id, 8);
                break;
            case R.id.ll_basic:
                Intent intent = new Intent(getActivity(), EditMeetingFragment.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1);
                break;
            // Opens only after a load, passing the draft's mobile as the current contact.
            case R.id.ll_contact_set:
                if (meetAllResponse != null) {
                    Intent intent1 = new Intent(getActivity(), ConstructTelActivity.class);
                    intent1.putExtra("construct", meetAllResponse.getMobile());
                    intent1.putExtra("id", id);
                    startActivityForResult(intent1, 1);
                }
                break;
            case R.id.ll_hold_set:
                Intent intents1 = new Intent(getActivity(), CompanySetNewActivity.class);
                intents1.putExtra("id", id);
                intents1.putExtra("data", meetAllResponse);
                startActivityForResult(intents1, 1);
                break;
            // Opens SigninActivity with which 2, the screen whose generated state is shown in the
            // huizhi label; the qiandao row uses which 1.
            case R.id.ll_huizhi:
                Intent intent1s = new Intent(getActivity(), SigninActivity.class);
                intent1s.putExtra("which", 2);
                intent1s.putExtra("id", id);
                startActivity(intent1s);
                break;
            // Sends the guest list loaded last, as a Serializable, with type 1; the support row
            // sends partners with type 2 to the same activity.
            case R.id.ll_lady:
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), AddLadyOrPartnerActivity.class);
                intent2.putExtra("ladies", (Serializable) ladies);
                intent2.putExtra("type", 1);
                intent2.putExtra("id", id);
                startActivityForResult(intent2, 1);
                break;
            case R.id.ll_liulan:
                if (isFirst) {
                    imageviewFirst.setVisibility(View.GONE);
                    SPUtils.saveBoolean(ISFIR, false);
                }
                PlaceScanHistoryActivity.launch(getActivity(), id, 6);
                break;
            // Sends the draft's meeting file list with type 3 and position 0; this needs a loaded
            // draft with non-null meeting details.
            case R.id.ll_media:
                if (meetAllResponse != null) {
                    Intent intent4 = new Intent(getActivity(), EditMeetDetailPicActivity.class);
                    intent4.putExtra("id", id);
                    intent4.putExtra("type", 3);
                    intent4.putExtra("position", 0);
                    intent4.putExtra("data", (Serializable) meetAllResponse.getMeetingDetails().getMeetingFileList());
                    startActivityForResult(intent4, 1);
                }
                break;
            case R.id.ll_qiandao:
                Intent intent5 = new Intent(getActivity(), SigninActivity.class);
                intent5.putExtra("which", 1);
                intent5.putExtra("id", id);
                startActivity(intent5);
                break;
            case R.id.ll_refund:
                Intent intent6 = new Intent(getActivity(), RefundCheckActivity.class);
                intent6.putExtra("id", id);
                startActivityForResult(intent6, 1);
                break;
            // Sends the loaded schedule days together with the meeting begin time.
            case R.id.ll_schedule:
                if (meetAllResponse != null) {
                    Intent intent3 = new Intent(getActivity(), DayScheduleActivity.class);
                    intent3.putExtra("id", id);
                    intent3.putExtra("data", (Serializable) dayScheduleBeans);
                    intent3.putExtra("begin", meetAllResponse.getMeetingDetails().getBeginTime());
                    startActivityForResult(intent3, 1);
                }
                break;
            case R.id.ll_share:
                if (isFirst) {
                    imageviewFirst.setVisibility(View.GONE);
                    SPUtils.saveBoolean(ISFIR, false);
                }
                PlaceScanHistoryActivity.launch(getActivity(), id, 7);
                break;
            // Uses request code 5, which onActivityResult handles the same way as 1.
            case R.id.ll_shouquanedit:
                //授权
                Intent intent8 = new Intent(getActivity(), AccreditActivity.class);
                intent8.putExtra("id", id);
                intent8.putExtra("type", 1);
                startActivityForResult(intent8, 5);
                break;
            // Income history uses type 9.
            case R.id.ll_shouru:
                if (isFirst) {
                    imageviewFirst.setVisibility(View.GONE);
                    SPUtils.saveBoolean(ISFIR, false);
                }
                PlaceScanHistoryActivity.launch(getActivity(), id, 9);
                break;
            // Partner list with type 2; guests use type 1.
            case R.id.ll_support:
                Intent intent9 = new Intent(getActivity(), AddLadyOrPartnerActivity.class);
                intent9.putExtra("partner", (Serializable) partner);
                intent9.putExtra("type", 2);
                intent9.putExtra("id", id);
                startActivityForResult(intent9, 1);
                break;
            // Only opens the confirmation dialog; copying happens on confirm.
            case R.id.tv_republish:
                //再发布按钮
                setDialog("确定以同样的内容发布一个新会议？", "取消", "再发一个");
                break;
        }
    }

    /**
     * Reloads the summary for request code 1 or 5 whatever the resultCode is, so a cancelled edit
     * also refreshes. Sign-in file status is not fetched again here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            mPresenter.meetManageForid(id);
        } else if (requestCode == 5) {
            mPresenter.meetManageForid(id);
        }
    }

    /**
     * A first grant result of 0 is PackageManager.PERMISSION_GRANTED. Code 2 then opens sign-in
     * with which 2 and code 3 with which 1; a denial shows a toast, and any other code goes to
     * super.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case REQUEST_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    Intent intent5 = new Intent(getActivity(), SigninActivity.class);
                    intent5.putExtra("which", 2);
                    intent5.putExtra("id", id);
                    startActivity(intent5);
                } else {
                    Toast.makeText(getActivity(), "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_PERMISSION_CODES:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    Intent intent5 = new Intent(getActivity(), SigninActivity.class);
                    intent5.putExtra("which", 1);
                    intent5.putExtra("id", id);
                    startActivity(intent5);
                } else {
                    Toast.makeText(getActivity(), "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Fills the whole dashboard from one summary; if the data is null, nothing changes. The cached
     * lists are rebuilt first because the click handlers pass them to edit screens.
     */
    @Override
    public void meetManageForidSuccess(BaseBean<MeetManage> data) {
        MeetManage meetManage = data.getData();
        if (meetManage != null) {
            // the lists hold the latest loaded state; this runs again after each edit screen returns
            dayScheduleBeans.clear();
            partner.clear();
            ladies.clear();
            list.clear();
            meetAllResponse = meetManage.getDraftsVo();
            // Schedules and company lists are copied only when present, so a partial draft leaves
            // the lists empty rather than failing.
            if (meetAllResponse != null && meetAllResponse.getSchedules() != null) {
                dayScheduleBeans.addAll(meetAllResponse.getSchedules());
            }
            if (meetAllResponse != null && meetAllResponse.getMeCompanyList() != null) {
                if (meetAllResponse.getMeCompanyList().getPartnerList() != null && meetAllResponse.getMeCompanyList().getPartnerList().size() > 0) {
                    partner.addAll(meetAllResponse.getMeCompanyList().getPartnerList());
                }
                if (meetAllResponse.getMeCompanyList().getGuestList() != null && meetAllResponse.getMeCompanyList().getGuestList().size() > 0) {
                    ladies.addAll(meetAllResponse.getMeCompanyList().getGuestList());
                }
            }
            // Each flag of 0 clears its label and any other value shows the marker; for example,
            // getIsSetCompany 0 gives "" and 1 gives "已设置".
            tvHoldSet.setText(meetManage.getIsSetCompany() == 0 ? "" : "已设置");
            tvApplySet.setText(meetManage.getIsSetMeeting() == 0 ? "" : "已设置");
            tvSchedule.setText(meetManage.getIsSetSchedule() == 0 ? "" : "已设置");
            tvLady.setText(meetManage.getGuestNums() == 0 ? "" : "已添加");
            tvSupport.setText(meetManage.getParterNums() == 0 ? "" : "已添加");
            tvMedia.setText(meetManage.getIsUploadFile() == 0 ? "" : "已添加");
            tvShouquanEdit.setText(meetManage.getAuthorizationManyNumber() == 0 ? "" : "已授权");
            // Count in parentheses; for example, a contact number of 2 shows "(2)".
            tvContactSet.setText("(" + meetManage.getContactNum() + ")");
            // A getDataPerfect of 75 shows "75%" and sets the bar to 75.
            tvProgressbar.setText(meetManage.getDataPerfect() + "%");
            horizontalProgressBar.setProgress(meetManage.getDataPerfect());
            title.setText(meetManage.getTheme());
            titles.setText(meetManage.getTheme());
            time.setText(meetManage.getBeginTime() + "至" + meetManage.getEndTime());
            // Totals are turned into strings by concatenating with "", and the daily increments
            // get the "今日新增" prefix.
            scan.setText("" + meetManage.getBrowseSum());
            newScan.setText("今日新增" + meetManage.getBrowseNew());
            share.setText("" + meetManage.getShareSum());
            newShare.setText("今日新增" + meetManage.getShareNew());
            income.setText("" + meetManage.getIncomeSum());
            newIncome.setText("今日新增" + meetManage.getIncomeNew());
            applu.setText("" + meetManage.getSignSum());
            // The authorization count is a string, so only an exact "0" clears the label; for
            // example, "3" shows "已授权3人".
            if (!"0".equals(meetManage.getAuthorizationNumber())) {
                shouquan.setText("已授权" + meetManage.getAuthorizationNumber() + "人");
            } else {
                shouquan.setText("");
            }
            // An isInfinite of "-1" means unlimited tickets; any other value, including null,
            // shows the remaining normal ticket count.
            if (meetManage.getIsInfinite() != null && meetManage.getIsInfinite().equals("-1")) {
                spareApply.setText("剩余票无限");
            } else {
                spareApply.setText("剩余票" + meetManage.getRestNormalTicket());
            }

            ladyNum.setText(meetManage.getConfirmJoinMeetSum() + "");
            // The refund badge shows the number of refund records and is hidden when there are
            // none.
            if (data.getData().getRefund() != null && data.getData().getRefund().size() > 0) {
                refundNum.setVisibility(View.VISIBLE);
                refundNum.setText(data.getData().getRefund().size() + "");
                list.addAll(data.getData().getRefund());
            } else {
                refundNum.setVisibility(View.GONE);
            }

            // The listener is detached before setChecked so that the programmatic change does not
            // reach onCheckedChanged and send setIsSendmsg back to the server.
            aSwitch.setOnCheckedChangeListener(null);
            if (meetManage.getIsSendMsg() == 0) {
                aSwitch.setChecked(true);
            } else {
                aSwitch.setChecked(false);
            }
            aSwitch.setOnCheckedChangeListener(this);

            // The status string is mapped to a code. Only "0", "1" and "2" change the badge text
            // and background; any other value, including "3", leaves the badge as it was.
            if (!TextUtils.isEmpty(meetManage.getStatus())) {
                int statusCode;
                switch (meetManage.getStatus()) {
                    case "0":
                        statusCode = 0;
                        break;
                    case "1":
                        statusCode = 1;
                        break;
                    case "2":
                        statusCode = 2;
                        break;
                    case "3":
                        statusCode = 3;
                        break;
                    default:
                        statusCode = -1;
                        break;
                }
                switch (statusCode) {
                    case 0:
                        status.setText("未开始");
                        status.setBackgroundResource(R.drawable.bg_pink_corner_little);
                        break;
                    case 1:
                        status.setText("进行中");
                        status.setBackgroundResource(R.drawable.bg_green_corner_little);
                        break;
                    case 2:
                        status.setText("已结束");
                        status.setBackgroundResource(R.drawable.bg_gray_corner_little);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * On failure the views keep whatever the previous load set.
     */
    @Override
    public void meetManageForidFailed(Object data) {

    }

    /**
     * Opens the publish screen with type 2 and the copied meeting returned by the server, keeping
     * the source id as well.
     */
    @Override
    public void copyMeetSuccess(BaseBean<MeetAllResponse> data) {
        //再发布成功
        Intent intent = new Intent(getActivity(), MeetingPublishActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 2);
        intent.putExtra("meet", data.getData());
        startActivity(intent);
    }

    @Override
    public void copyMeetFailed(Object data) {

    }

    /**
     * Shows the server's message after the switch change is saved.
     */
    @Override
    public void setIsSendmsgSuccess(BaseBean<String> data) {
        ToastUtils.showToast(getActivity(), data.getMsg());
    }

    /**
     * The failure payload is cast to BaseBean to read its message.
     */
    @Override
    public void setIsSendmsgFailed(Object data) {
        BaseBean baseBean = (BaseBean) data;
        ToastUtils.showToast(getActivity(), baseBean.getMsg());
    }

    /**
     * The Excel flag drives the huizhi label and the PDF flag drives qiandao; a value other than 0
     * or 1 leaves the label unchanged.
     */
    @Override
    public void getSigninfoSuccess(BaseBean<SigninInfo> data) {
        if (data != null && data.getData() != null) {
            if (data.getData().getIsHaveExcel() == 0) {
                huizhi.setText("");
            } else if (data.getData().getIsHaveExcel() == 1) {
                huizhi.setText("已生成");
            }

            if (data.getData().getIsHavePdf() == 0) {
                qiandao.setText("");
            } else if (data.getData().getIsHavePdf() == 1) {
                qiandao.setText("已生成");
            }
        }
    }

    @Override
    public void getSigninfoFailed(Object data) {

    }

    /**
     * Requires the host to be MeetingHomeActivity. onAttach runs before the view is created, so
     * id, authStatus and which are already set when initView uses them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        MeetingHomeActivity activityss = (MeetingHomeActivity) activity;
        id = activityss.getId();
        authStatus = activityss.getStatus();
        which = activityss.getWhich();
    }

    /**
     * Only user toggles reach this method, because the listener is detached while loading. Checked
     * sends "0" and unchecked sends "1", matching the inverted mapping used when loading.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            mPresenter.setIsSendmsg("0", id);
        } else {
            mPresenter.setIsSendmsg("1", id);
        }
    }


}
