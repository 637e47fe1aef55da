/*
 * Shows one meeting's details and lets the current user record or change whether they will attend.
 * createView sends two requests through the presenter: getMeetShow returns the meeting details,
 * which setData draws, and findPeopleReceipt returns the stored answer, which setStatus uses to
 * choose between three answer buttons and a status label with an edit entry. Every submission,
 * whether first or changed, goes through mapTicketReceipt with a joinStatus code. On success,
 * ticketReceipt opens the success screen with the meeting details kept by setData and closes this
 * one. The details and status responses update separate views, and only mMeetingDetail links them
 * to the final submission.
 */
package com.belrerel.meeting.msg.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.ApplyResponse;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyName;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.msg.MeetBeanMsg;
import com.belrerel.meeting.msg.ReceiptIBviewContract;
import com.belrerel.meeting.msg.presenter.ReceiptPresenter;
import com.belrerel.meeting.utils.SPUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参会回执
 */
public class MsgJoinInActivity extends BaseActivity<ReceiptPresenter> implements ReceiptIBviewContract.ReceiptIBviewContractView {
    /**
     * Visible only once a status exists; tapping it opens the meeting detail screen.
     */
    @BindView(R.id.id_info)
    TextView id_info;
    /**
     * Prompt to pick an answer; shown only while no status has been recorded.
     */
    @BindView(R.id.hint_selecet)
    LinearLayout hint_selecet;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    /**
     * Opens the change-answer dialog; visible for statuses "0", "1" and "2" and hidden for "4".
     */
    @BindView(R.id.ll_canedit)
    LinearLayout llCanEdit;

    /**
     * Holds the confirmation dialog opened by the latest answer-button tap so its own callbacks
     * can dismiss it; each tap replaces it.
     */
    MulDialog mDialogDefBuilder;
    /**
     * Request parameters for the meeting details: the logged-in user id and the meeting id.
     */
    Map<String, Object> mapMeetShow = new HashMap<String, Object>();
    private String meetingId;
    /**
     * Request parameters for reading the user's stored answer, keyed by meeting id and mobile
     * number.
     */
    Map<String, Object> mapPeopleReceipt = new HashMap<String, Object>();
    /**
     * Request parameters for submitting an answer; meetingId and mobile are set once in
     * createView, and joinStatus is overwritten before every submission, so only the latest choice
     * is sent.
     */
    Map<String, Object> mapTicketReceipt = new HashMap<String, Object>();
    private String isReceipt;
    /**
     * Stored answer from the server: empty means unanswered, "0" not attending, "1" attending, "2"
     * undecided, "4" meeting ended. It drives setStatus and the preselection in the change dialog.
     */
    private String status;
    List<String> mCompanyOrder = new ArrayList<>();

    List<Map<String, String[]>> mCompanyOrderBy = new ArrayList<>();
    /**
     * Organizer groups in display order, filled by setData; setData appends to it and does not
     * clear it first.
     */
    List<CompanyNV> mCompany = new ArrayList<>();

    /**
     * Set by setData from the details response and passed on by ticketReceipt; still null if the
     * details have not arrived by then.
     */
    MeetingDetail mMeetingDetail;
    MeetAllResponse meetAllResponse = new MeetAllResponse();
    /**
     * Position chosen in the change dialog: 0 attend, 1 undecided, 2 not attend. This order
     * differs from the status codes, so the confirm handler converts it back.
     */
    int selectedJoinChoice;

    /**
     * One organizer group: its type label and its names joined with "<br>", so Html.fromHtml later
     * shows one name per line.
     */
    class CompanyNV {
        String companyType = "";
        String companyValue = "";

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getCompanyValue() {
            return companyValue;
        }

        public void setCompanyValue(String companyValue) {
            this.companyValue = companyValue;
        }
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("参会提醒");
        meetingId = getIntent().getStringExtra("meetingId");
        User user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        mapPeopleReceipt.put("meetingId", meetingId);
        mapPeopleReceipt.put("mobile", user.getMobile());

        // The details request is keyed by user id from UserInfoManager, while both receipt
        // requests use the mobile number.
        mapMeetShow.put("userId", UserInfoManager.getInstance().getUserId());
        mapMeetShow.put("id", meetingId);

        //参会提醒回执
        mapTicketReceipt.put("meetingId", meetingId);
        mapTicketReceipt.put("mobile", user.getMobile());

        // The two requests are independent; the submit map is not sent until the user picks an
        // answer.
        mPresenter.getMeetShow(mapMeetShow);
        mPresenter.findPeopleReceipt(mapPeopleReceipt);
    }

    @Override
    public ReceiptPresenter loadPresenter() {
        return new ReceiptPresenter();
    }

    @Override
    public void findPeopleReceiptSuccess(BaseBean<MeetBeanMsg> mData) {
        isReceipt = mData.getData().getIsReceipt();
        status = mData.getData().getStatus();
        setStatus();
    }

    /**
     * Switches between two layouts. With no status, it wires three answer buttons, each behind a
     * confirmation dialog. With a status, it shows a coloured label and a details link, plus an
     * edit entry unless the meeting has ended.
     */
    private void setStatus() {
        LinearLayout st_ll = findViewById(R.id.st_ll);
        LinearLayout ll_status = findViewById(R.id.ll_status);

        //检查状态，显示隐藏
        if (TextUtils.isEmpty(status)) {
            TextView tv_no = findViewById(R.id.tv_no);
            TextView tv_uncertain = findViewById(R.id.tv_uncertain);
            TextView tv_yes = findViewById(R.id.tv_yes);
            hint_selecet.setVisibility(View.VISIBLE);

            id_info.setVisibility(View.GONE);
            st_ll.setVisibility(View.VISIBLE);
            ll_status.setVisibility(View.GONE);

            // "Not attending" button: confirming sends joinStatus "0"; cancelling only closes the
            // dialog and sends nothing.
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogDefBuilder = new DialogDefBuilder()
                            .with(MsgJoinInActivity.this)
                            .setCenterMargin(50, 50)
                            .setContent(String.format("确定不参加此会议？"), 13, R.color.color_030303)
                            .setCancel("再想想", 17, R.color.color_007AFF)
                            .setConfirm("不参加", 17, R.color.color_007AFF)
                            .setmContentTopPadd(29)
                            .setmContentBottomPadd(29)
                            .setmContentLeftPadd(29)
                            .setmContentRightPadd(29)
                            .setSubmitBold(true)
                            .setCanAndConBold(true)
                            .setClick(new IDialogDefCancelClick() {
                                @Override
                                public void cancelClick(View v) {
                                    mDialogDefBuilder.dismiss();
                                }

                                @Override
                                public void confirmClick(View v) {
                                    mDialogDefBuilder.dismiss();
                                    mapTicketReceipt.put("joinStatus", "0");
                                    mPresenter.ticketReceipt(mapTicketReceipt);
                                }
                            })
                            .create();
                }
            });

            // "Undecided" button: confirming sends joinStatus "2".
            tv_uncertain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogDefBuilder = new DialogDefBuilder()
                            .with(MsgJoinInActivity.this)
                            .setCenterMargin(50, 50)
                            .setContent(String.format("暂不确定是否参加此会议？"), 13, R.color.color_030303)
                            .setCancel("再想想", 17, R.color.color_007AFF)
                            .setConfirm("暂不确定", 17, R.color.color_007AFF)
                            .setmContentTopPadd(29)
                            .setmContentBottomPadd(29)
                            .setmContentLeftPadd(29)
                            .setmContentRightPadd(29)
                            .setSubmitBold(true)
                            .setCanAndConBold(true)
                            .setClick(new IDialogDefCancelClick() {
                                @Override
                                public void cancelClick(View v) {
                                    mDialogDefBuilder.dismiss();
                                }

                                @Override
                                public void confirmClick(View v) {
                                    mDialogDefBuilder.dismiss();
                                    mapTicketReceipt.put("joinStatus", "2");
                                    mPresenter.ticketReceipt(mapTicketReceipt);
                                }
                            })
                            .create();
                }
            });
            // "Attending" button: confirming sends joinStatus "1".
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogDefBuilder = new DialogDefBuilder()
                            .with(MsgJoinInActivity.this)
                            .setCenterMargin(50, 50)
                            .setContent(String.format("确定参加此会议？"), 13, R.color.color_030303)
                            .setCancel("再想想", 17, R.color.color_007AFF)
                            .setConfirm("确定参加", 17, R.color.color_007AFF)
                            .setmContentTopPadd(29)
                            .setmContentBottomPadd(29)
                            .setmContentLeftPadd(29)
                            .setmContentRightPadd(29)
                            .setSubmitBold(true)
                            .setCanAndConBold(true)
                            .setClick(new IDialogDefCancelClick() {
                                @Override
                                public void cancelClick(View v) {
                                    mDialogDefBuilder.dismiss();
                                }

                                @Override
                                public void confirmClick(View v) {
                                    mDialogDefBuilder.dismiss();
                                    mapTicketReceipt.put("joinStatus", "1");
                                    mPresenter.ticketReceipt(mapTicketReceipt);
                                }
                            })
                            .create();
                }
            });

        } else {
            st_ll.setVisibility(View.GONE);
            ll_status.setVisibility(View.VISIBLE);
            TextView tv_status = findViewById(R.id.tv_status);
            // Maps the code to label text and colour. For "4", the colour is left unchanged and
            // editing is hidden. For any unlisted code, the label text is left as laid out, but
            // the rest of this branch still runs.
            if ("0".equals(status)) {
                tv_status.setText("不参会");
                tv_status.setTextColor(Color.parseColor("#FE666B"));
                llCanEdit.setVisibility(View.VISIBLE);
            } else if ("1".equals(status)) {
                tv_status.setText("确定参会");
                tv_status.setTextColor(Color.parseColor("#7ED321"));
                llCanEdit.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {
                tv_status.setText("不确定参会");
                tv_status.setTextColor(Color.parseColor("#FE666B"));
                llCanEdit.setVisibility(View.VISIBLE);
            } else if ("4".equals(status)) {
                tv_status.setText("会议已结束");
                llCanEdit.setVisibility(View.GONE);
            }
            // Once answered, the meeting-info row and the pick-an-answer prompt give way to
            // id_info as the route to the details.
            ll_info.setVisibility(View.GONE);
            hint_selecet.setVisibility(View.GONE);
            id_info.setVisibility(View.VISIBLE);
            id_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MsgJoinInActivity.this, MeetDetailActivity.class);
                    intent.putExtra("id", meetingId);
                    // Both detail links pass type 2 along with the meeting id.
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            });
            // Builds a custom dialog each time the edit entry is tapped; the choice is only
            // submitted when confirm is pressed.
            llCanEdit.setOnClickListener(v -> {
                MulDialog dialogs = new DialogDefBuilder()
                        .with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.ac_edit_join_dialog)
                        .setCenterMargin(38, 38)
                        .create();
                // Cancelling is turned off, leaving confirm and cancel as the ways to close it.
                dialogs.setCancelable(false);
                dialogs.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View custView) {
                        AppCompatTextView mConfirm = (AppCompatTextView) custView.findViewById(R.id.confirm);
                        AppCompatTextView mCancel = (AppCompatTextView) custView.findViewById(R.id.cancel);
                        TextView tvYes = custView.findViewById(R.id.tv_01);
                        TextView tvUncertain = custView.findViewById(R.id.tv_02);
                        TextView tvNo = custView.findViewById(R.id.tv_03);
                        // Preselects the current answer by converting the status to a dialog
                        // position: "0"→2, "1"→0, "2"→1. For any other status, selectedJoinChoice
                        // keeps its previous value and no option is highlighted.
                        if ("0".equals(status)) {
                            selectedJoinChoice = 2;
                            tvNo.setBackgroundResource(R.drawable.icon_join_checked);
                            tvNo.setTextColor(Color.parseColor("#FE666B"));
                            tvYes.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvUncertain.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvYes.setTextColor(Color.parseColor("#323232"));
                            tvUncertain.setTextColor(Color.parseColor("#323232"));
                        } else if ("1".equals(status)) {
                            selectedJoinChoice = 0;
                            tvYes.setBackgroundResource(R.drawable.icon_join_checked);
                            tvYes.setTextColor(Color.parseColor("#FE666B"));
                            tvNo.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvUncertain.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvNo.setTextColor(Color.parseColor("#323232"));
                            tvUncertain.setTextColor(Color.parseColor("#323232"));
                        } else if ("2".equals(status)) {
                            selectedJoinChoice = 1;
                            tvUncertain.setBackgroundResource(R.drawable.icon_join_checked);
                            tvUncertain.setTextColor(Color.parseColor("#FE666B"));
                            tvNo.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvYes.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvNo.setTextColor(Color.parseColor("#323232"));
                            tvYes.setTextColor(Color.parseColor("#323232"));
                        }
                        // Each option sets the selection and restyles all three so that only the
                        // tapped one looks checked.
                        tvYes.setOnClickListener(view -> {
                            selectedJoinChoice = 0;
                            tvYes.setBackgroundResource(R.drawable.icon_join_checked);
                            tvYes.setTextColor(Color.parseColor("#FE666B"));
                            tvNo.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvUncertain.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvNo.setTextColor(Color.parseColor("#323232"));
                            tvUncertain.setTextColor(Color.parseColor("#323232"));
                        });
                        tvUncertain.setOnClickListener(view -> {
                            selectedJoinChoice = 1;
                            tvUncertain.setBackgroundResource(R.drawable.icon_join_checked);
                            tvUncertain.setTextColor(Color.parseColor("#FE666B"));
                            tvNo.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvYes.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvNo.setTextColor(Color.parseColor("#323232"));
                            tvYes.setTextColor(Color.parseColor("#323232"));
                        });
                        tvNo.setOnClickListener(view -> {
                            selectedJoinChoice = 2;
                            tvNo.setBackgroundResource(R.drawable.icon_join_checked);
                            tvNo.setTextColor(Color.parseColor("#FE666B"));
                            tvYes.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvUncertain.setBackgroundResource(R.drawable.icon_join_unchecked);
                            tvYes.setTextColor(Color.parseColor("#323232"));
                            tvUncertain.setTextColor(Color.parseColor("#323232"));
                        });
                        mConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogs.dismiss();
                                // Converts the position back to a status code: 0→"1", 1→"2",
                                // 2→"0". For example, a user stored as "0" who taps the middle
                                // option sends "2".
                                if (selectedJoinChoice == 0) {
                                    mapTicketReceipt.put("joinStatus", "1");
                                } else if (selectedJoinChoice == 1) {
                                    mapTicketReceipt.put("joinStatus", "2");
                                } else if (selectedJoinChoice == 2) {
                                    mapTicketReceipt.put("joinStatus", "0");
                                }
                                mPresenter.ticketReceipt(mapTicketReceipt);
                            }
                        });
                        // Cancel closes the dialog without touching mapTicketReceipt or the
                        // current status.
                        mCancel.setOnClickListener(view -> dialogs.dismiss());
                    }
                });
            });
        }

    }

    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> mData) {
        //回显详情
        setData(mData);
    }

    @Override
    public void ticketReceipt(BaseBean<ApplyResponse> mData) {
        //提交回执成功
        meetAllResponse.setMeetingDetails(mMeetingDetail);
        Intent intent = new Intent(this, MsgJoinInSucceedActivity.class);
        intent.putExtra("meetingId", meetingId);
        intent.putExtra("meet", meetAllResponse);
        startActivity(intent);
        finish();
    }

    /**
     * Fills the title, time, place and organizer list from the details response, then makes the
     * meeting-info row open the detail screen. Nothing is drawn when the response, its data or its
     * drafts object is missing.
     */
    private void setData(BaseBean<MeetingDetailsShow> mData) {
        if (mData != null && mData.getData() != null && mData.getData().getDraftsVo() != null) {
            LinearLayout ll_company_ = findViewById(R.id.ll_company_);

            mMeetingDetail = mData.getData().getDraftsVo().getMeetingDetails();
            List<CompanyType> companyTypeList = mData.getData().getDraftsVo().getCompanyTypeList();
            if (mMeetingDetail != null) {
                TextView tv_title_ = findViewById(R.id.tv_title_);
                tv_title_.setText(mMeetingDetail.getTheme() + "");

                TextView tv_hint_ = findViewById(R.id.tv_time);
                // Compares the first four characters of the two times. If they match, the end time
                // is shown from index 5 on. For example, "YYYY-MM-DD hh:mm" to "YYYY-MM-DD hh:mm"
                // in the same year shows as "YYYY-MM-DD hh:mm至MM-DD hh:mm".
                if (mMeetingDetail.getEndTime().substring(0, 4).equals(mMeetingDetail.getBeginTime().substring(0, 4))) {
                    tv_hint_.setText(mMeetingDetail.getBeginTime() + "至" + mMeetingDetail.getEndTime().substring(5));
                } else {
                    tv_hint_.setText(mMeetingDetail.getBeginTime() + "至" + mMeetingDetail.getEndTime());
                }

                TextView tv_place_ = findViewById(R.id.tv_place);
                tv_place_.setText(mMeetingDetail.getAddress() + "");

                //主办单位
                String mCompanyNameValue = "";
                // Three passes over the same list fix the display order: host-unit groups first,
                // then undertaking-unit groups, then every other non-null label in list order.
                for (CompanyType companyType : companyTypeList) {
                    if (companyType.getCompanyType() != null && companyType.getCompanyType().equals("主办单位")) {
                        // Reset for each matching group so names never carry over from an earlier
                        // group.
                        mCompanyNameValue = "";
                        CompanyNV mCompanyNV = new CompanyNV();
                        mCompanyNV.setCompanyType(companyType.getCompanyType());
                        List<CompanyName> companyNameList = companyType.getCompanyNameList();
                        if (companyNameList != null && companyNameList.size() > 0) {
                            for (int i = 0; i < companyNameList.size(); i++) {
                                // Each name is followed by "<br>", so two names "A" and "B" become
                                // "A<br>B<br>".
                                mCompanyNameValue += companyNameList.get(i).getCompanyName();
                                mCompanyNameValue += "<br>";
                            }
                        }
                        Log.e("dev", "主办单位 --mCompanyNameValue ---" + mCompanyNameValue);
                        mCompanyNV.setCompanyValue(mCompanyNameValue);
                        // A group with a null or empty name list is built but not added, so it
                        // gets no row.
                        if (companyNameList != null && companyNameList.size() > 0) {
                            mCompany.add(mCompanyNV);
                        }
                    }
                }
                //承办单位
                String mCompanyNameValue2 = "";
                for (CompanyType companyType : companyTypeList) {
                    if (companyType.getCompanyType() != null && companyType.getCompanyType().equals("承办单位")) {
                        mCompanyNameValue2 = "";
                        CompanyNV mCompanyNV2 = new CompanyNV();
                        mCompanyNV2.setCompanyType(companyType.getCompanyType());
                        List<CompanyName> companyNameList2 = companyType.getCompanyNameList();
                        if (companyNameList2 != null && companyNameList2.size() > 0) {
                            for (int i = 0; i < companyNameList2.size(); i++) {
                                mCompanyNameValue2 += companyNameList2.get(i).getCompanyName();
                                mCompanyNameValue2 += "<br>";
                            }
                        }
                        Log.e("dev", "承办单位 --mCompanyNameValue ---" + mCompanyNameValue2);
                        mCompanyNV2.setCompanyValue(mCompanyNameValue2);
                        if (companyNameList2 != null && companyNameList2.size() > 0) {
                            mCompany.add(mCompanyNV2);
                        }
                    }
                }
                //其他单位
                String mCompanyNameValue3 = "";
                for (CompanyType companyType : companyTypeList) {
                    // Catches every labelled group that neither earlier pass took; groups with a
                    // null label appear in no pass.
                    if (companyType.getCompanyType() != null && !companyType.getCompanyType().equals("主办单位") && !companyType.getCompanyType().equals("承办单位")) {
                        mCompanyNameValue3 = "";
                        CompanyNV mCompanyNV3 = new CompanyNV();
                        mCompanyNV3.setCompanyType(companyType.getCompanyType());
                        List<CompanyName> companyNameList3 = companyType.getCompanyNameList();
                        if (companyNameList3 != null && companyNameList3.size() > 0) {
                            for (int i = 0; i < companyNameList3.size(); i++) {
                                mCompanyNameValue3 += companyNameList3.get(i).getCompanyName();
                                mCompanyNameValue3 += "<br>";
                            }
                        }
                        Log.e("dev", "替他单位 --mCompanyNameValue ---" + mCompanyNameValue3);
                        mCompanyNV3.setCompanyValue(mCompanyNameValue3);
                        if (companyNameList3 != null && companyNameList3.size() > 0) {
                            mCompany.add(mCompanyNV3);
                        }
                    }
                }
                // Inflates one row per group, showing the label with a trailing colon and the
                // names rendered as HTML. Rows are appended to ll_company_, so any rows already
                // there stay.
                for (CompanyNV mCompanyNV2 : mCompany) {
                    //单位
                    LinearLayout layout2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_custom_receipt, null);
                    TextView tv_classify = layout2.findViewById(R.id.tv_classify);
                    tv_classify.setText(mCompanyNV2.getCompanyType() + ":");
                    Log.e("dev", "mCompanyNV2.getCompanyValue()  ---" + mCompanyNV2.getCompanyValue());
                    TextView tv_support = layout2.findViewById(R.id.tv_support);
                    tv_support.setText(Html.fromHtml(mCompanyNV2.getCompanyValue()));
                    ll_company_.addView(layout2);
                }
            }

            //显示详情
            LinearLayout ll_info = findViewById(R.id.ll_info);
            ll_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MsgJoinInActivity.this, MeetDetailActivity.class);
                    intent.putExtra("id", meetingId);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain every id looked up in this class, including those found with
        // findViewById at runtime.
        return R.layout.people_receipt;
    }


}
