/*
 * Lets the user create or edit one meeting ticket type and hands it back to the calling screen as
 * an activity result. createView fills the form from a MeetingTicket passed in the "ticket" extra,
 * or seeds defaults for a new ticket, and only then registers listeners that copy each edit into
 * resultTicket and set isEdit. Click handlers open bottom list dialogs, date-time pickers, and the
 * refund and attendee screens; the results of those screens come back through onActivityResult and
 * are also written into resultTicket. Saving, from the right-hand text or the unsaved-changes
 * dialog, runs doJudge, which turns empty or zero fields into zeros and returns resultTicket with
 * RESULT_OK. Backing out without edits returns the ticket object that came in.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.bean.MeetingTicketJoin;
import com.belrerel.meeting.utils.EditInputFilter;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen whose presenter comes from loadPresenter and which receives the AddTicketPatternView
 * callbacks; all form state lives in the fields below and in resultTicket.
 */
public class AddTicketPatternActivity extends BaseKeyBoardActivity<AddTicketPatternPresenter> implements AddTicketPatternContract.AddTicketPatternView {

    /**
     * nolimit and limit work as a two-way choice drawn only by swapping the limit_check and
     * limit_uncheck backgrounds; no field records the choice, and limitEnd comes from the etlimit
     * text alone.
     */
    @BindView(R.id.iv_nolimit)
    ImageView nolimit;// 没有限制名额
    @BindView(R.id.iv_limit)
    ImageView limit;// 限制名额
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.et_limit)
    EditText etlimit;  //限制名额
    /**
     * Made visible only when the paid radio button is chosen, and hidden again for free tickets.
     */
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Shows the download rule; its text is always set together with authority, "允许下载" with 0 and
     * "限制下载" with 1.
     */
    @BindView(R.id.tv_down)
    TextView down;
    @BindView(R.id.ll_is_support_refund)
    LinearLayout ll_is_support_refund;
    @BindView(R.id.bt_free)
    RadioButton bt_free;
    @BindView(R.id.bt_needmoney)
    RadioButton bt_needmoney;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_appoint_join)
    TextView tvAppoint;
    @BindView(R.id.tv_issupport_refund)
    TextView tv_issupport_refund;
    @BindView(R.id.et_ticket_right)
    EditText et_ticket_right;
    @BindView(R.id.et_ticketnum)
    EditText et_ticketnum;
    @BindView(R.id.et_ticketmoney)
    EditText et_ticketmoney;
    @BindView(R.id.et_ticketpattern)
    EditText et_ticketpattern;
    /**
     * Exactly one of linearLayout and linearLayoutCus is visible at a time, matching timeType 1
     * (fixed sale period) or 2 (custom start and end).
     */
    @BindView(R.id.ll_sale)
    LinearLayout linearLayout;//固定售票方案
    @BindView(R.id.ll_salecus)
    LinearLayout linearLayoutCus;//自定义售票时间
    @BindView(R.id.tv_begincus)
    TextView beginView;//开始时间
    @BindView(R.id.tv_saletime)
    TextView tv_saletime;//售票时间
    @BindView(R.id.tv_overcus)
    TextView overView;
    private TimePicker mTimePicker;
    /**
     * Holds the incoming ticket from the "ticket" extra, or null for a new ticket; this reference
     * is what goes back when the user leaves without saving.
     */
    MeetingTicket meetingTicket = new MeetingTicket();//用于传递回setticket
    /**
     * Collects every edit and is the object returned on save; when a ticket is passed in, it is
     * replaced by that same object, so setters on either reach both.
     */
    MeetingTicket resultTicket = new MeetingTicket();//需要回传的bean
    String meetId;
    /**
     * Stores the choice index returned by SetRefundActivity, which maps onto isRefund with an
     * offset: 0 gives 1, 1 gives 2 and 2 gives 3. It stays -1 until that screen returns a choice.
     */
    int position = -1;//退款方式  0会议结束前均可退款  1限定天数  2不支持退款
    /**
     * Parsed from the "day" string extra and sent back to SetRefundActivity only while position is
     * 1.
     */
    int day;//退款范围 当position = 1的时候
    boolean isfree = true;//是否是免费 默认免费
    /**
     * Sent to AppointJoinPeopleActivity as the "list" extra and replaced by whatever list that
     * screen returns.
     */
    List<MeetingTicketJoin> meetingTicketJoins = new ArrayList<>();//指定参会人
    int limittype;

    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Default ticket names from the "free" and "charge" extras; doJudge uses one of them when the
     * name field is empty at save.
     */
    String frees;

    String charges;

    boolean isSetRefund = false;  //是否支持退款
    /**
     * Set by every text watcher and by the free or paid switch; leftImageClick uses it to choose
     * between the save prompt and a plain return.
     */
    boolean isEdit = false; //是否编辑过
    /**
     * Keys "1" to "4" mark the name, price, rights text and ticket count as filled; each value
     * equals its key, so only the presence of a key carries meaning.
     */
    Map<String, String> judgeIsFull = new HashMap<>();

    /**
     * 弹软键盘
     */
    public static void showSoftInputFromWindow(Activity context, EditText editText) {
        // A view must be focusable in touch mode for requestFocus to take effect while the device
        // is in touch mode, so both flags are set first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks the window to show the soft keyboard whenever it gains focus, so the keyboard opens
        // with the screen.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_addticket;

    }


    /**
     * Index of the edited ticket in the caller's list from the "position" extra; -1 means no index
     * was given, and then none is sent back.
     */
    int adapterPosition = -1;

    @Override
    public void createView(Bundle savedInstanceState) {

        setTitle(R.string.set_add);
        setRightText("保存");
        // setFilters replaces the field's existing filters, so the price field is limited only by
        // EditInputFilter.
        InputFilter[] filter = new InputFilter[1];
        filter[0] = new EditInputFilter();
        et_ticketmoney.setFilters(filter);
        // The ticket name is capped at 15 characters and the rights text at 200; the ticket count
        // at 9 digits and the purchase limit at 4, the most their watchers parse.
        et_ticketpattern.setFilters(new InputFilter[]{new MaxTextLengthFilter(15)});
        et_ticket_right.setFilters(new InputFilter[]{new MaxTextLengthFilter(200)});
        et_ticketnum.setFilters(new InputFilter[]{new MaxTextLengthFilter(9)});
        etlimit.setFilters(new InputFilter[]{new MaxTextLengthFilter(4)});
        // The meeting id, the ticket, the two default names and the list index all arrive as
        // intent extras; any missing one reads as null, or as -1 for the index.
        meetId = getIntent().getStringExtra("id");
        // This applies to the fresh resultTicket; when a ticket is passed in, that ticket replaces
        // resultTicket below and keeps its own meeting id.
        resultTicket.setMeetingdetailsId(meetId);
        meetingTicket = (MeetingTicket) getIntent().getSerializableExtra("ticket");
        frees = getIntent().getStringExtra("free");
        charges = getIntent().getStringExtra("charge");
        adapterPosition = getIntent().getIntExtra("position", -1);
        // Puts the cursor in the ticket name field and opens the keyboard as the screen appears.
        showSoftInputFromWindow(this, et_ticketpattern);
        if (meetingTicket != null) {
            //是否编辑过
            if (meetingTicket.isFromEdit()) {
                if ((meetingTicket.getType()) == 0) {
                    bt_free.setChecked(true);
                    bt_needmoney.setVisibility(View.GONE);
                } else {
                    bt_needmoney.setChecked(true);
                    bt_free.setVisibility(View.GONE);
                }
            }
            // From here on, resultTicket and meetingTicket refer to the same object.
            resultTicket = meetingTicket;
            et_ticketpattern.setText(meetingTicket.getName());
            // 把光标定位到文字末尾
            et_ticketpattern.setSelection(!TextUtils.isEmpty(meetingTicket.getName()) ? meetingTicket.getName().length() : 0);
            et_ticket_right.setText(meetingTicket.getRemarks());
//        限制名额
            if (meetingTicket.getLimitEnd() == 0) {
                nolimit.setBackgroundResource(R.drawable.limit_check);
                limit.setBackgroundResource(R.drawable.limit_uncheck);
            } else {
                nolimit.setBackgroundResource(R.drawable.limit_uncheck);
                limit.setBackgroundResource(R.drawable.limit_check);
                etlimit.setText(meetingTicket.getLimitEnd() + "");
            }
            //        下载验证
            if (meetingTicket.getAuthority() == 1) {//权限  0 允许  1限制
                down.setText("限制下载");
            } else {
                down.setText("允许下载");
            }
//         可售票数量
            if (meetingTicket.getNum() == 0) {
                et_ticketnum.setText("");
            } else {
                et_ticketnum.setText(meetingTicket.getNum() + "");
            }
//            售票时间
            if (meetingTicket.getTimeType() == 1) {

                linearLayout.setVisibility(View.VISIBLE);
                linearLayoutCus.setVisibility(View.GONE);
            } else {

                linearLayout.setVisibility(View.GONE);
                linearLayoutCus.setVisibility(View.VISIBLE);
                beginView.setText(meetingTicket.getTimeStart());
                overView.setText(meetingTicket.getTimeEnd());
            }
//                指定参会人
            if (meetingTicket.getMeetingTicketJoinList() != null && meetingTicket.getMeetingTicketJoinList().size() > 0) {
                meetingTicketJoins = meetingTicket.getMeetingTicketJoinList();
                resultTicket.setMeetingTicketJoinList(meetingTicket.getMeetingTicketJoinList());
                tvAppoint.setText("已添加");
            }

            // Type 0 is free: price and refund rows are hidden, and judgeIsFull is seeded for the
            // name, rights text and count. Any other type is paid, and the price key "2" is seeded
            // as well.
            if ((meetingTicket.getType()) == 0) {
                bt_free.setChecked(true);
                bt_needmoney.setChecked(false);
                ll_price.setVisibility(View.GONE);//isFree  默认免费 不显示退款  其余不默认选择
                ll_is_support_refund.setVisibility(View.GONE);
                judgeIsFull.put("1","1");
                judgeIsFull.put("3","3");
                judgeIsFull.put("4","4");
                isfree = true;
            } else {
                bt_needmoney.setChecked(true);
                bt_free.setChecked(false);
                et_ticketmoney.setText(String.valueOf(meetingTicket.getPrice()));
                ll_price.setVisibility(View.VISIBLE);//isFree  默认免费 不显示退款  其余不默认选择
                ll_is_support_refund.setVisibility(View.VISIBLE);
                // isRefund 1 means refundable until the meeting ends and 2 means a set number of
                // days; every other value, including 0 and 3, shows "不支持退款".
                if (meetingTicket.getIsRefund() == 1) {
                    tv_issupport_refund.setText("会议结束前均可退款");
                } else if(meetingTicket.getIsRefund() == 2){//2表示设置了提前几天退款
                    tv_issupport_refund.setText("会议结束前" + meetingTicket.getDays() + "天可退款");
                }else{
                    tv_issupport_refund.setText("不支持退款");
                }
                judgeIsFull.put("1","1");
                judgeIsFull.put("2","2");
                judgeIsFull.put("3","3");
                judgeIsFull.put("4","4");
                isfree = false;
            }
        } else {
            // A new ticket starts as free, unlimited, download-restricted, with a fixed sale
            // period and a price of 0.
            resultTicket.setLimitEnd(0);//不限定
            resultTicket.setType(0);//免费
            resultTicket.setAuthority(1);//限制下载
            resultTicket.setTimeType(1);//固定时间
            resultTicket.setPrice(0.0);
        }
        // Registered after the form is filled, so the setChecked calls above do not fire it and do
        // not set isEdit.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isEdit = true;
                switch (checkedId) {
                    case R.id.bt_free:
                        // Switching to free resets authority to 1, timeType to 1, isRefund to 0
                        // and the price to 0.0, whatever the price field still shows.
                        ll_price.setVisibility(View.GONE);//isFree  默认免费 不显示退款  其余不默认选择
                        ll_is_support_refund.setVisibility(View.GONE);
                        iv.setVisibility(View.GONE);
                        down.setText("限制下载");
                        resultTicket.setAuthority(1);
                        resultTicket.setType(0);//免费
                        resultTicket.setTimeType(1);//固定时间
                        resultTicket.setIsRefund(0);//不退款
                        isEdit = true;
                        resultTicket.setPrice(0.0);
                        // judgeIsFull is cleared and rebuilt from the fields' current text, so
                        // keys from the other ticket type do not carry over.
                        if(judgeIsFull.size()>0){
                            judgeIsFull.clear();
                        }

                        if(!TextUtils.isEmpty(et_ticketpattern.getText().toString())){
                            judgeIsFull.put("1","1");
                        }
                        if(!TextUtils.isEmpty(et_ticket_right.getText().toString())){
                            judgeIsFull.put("3","3");
                        }
                        if(!TextUtils.isEmpty(et_ticketnum.getText().toString())){
                            judgeIsFull.put("4","4");
                        }
                        isfree = true;
                        break;

                    case R.id.bt_needmoney:
                        // Switching to paid sets authority to 0 and isRefund to 1, the
                        // refundable-until-the-end rule, without changing the refund label's text.
                        ll_price.setVisibility(View.VISIBLE);//isFree  默认免费 不显示退款  其余不默认选择
                        ll_is_support_refund.setVisibility(View.VISIBLE);
                        iv.setVisibility(View.VISIBLE);
                        down.setText("允许下载");
                        resultTicket.setAuthority(0);
                        isfree = false;
                        resultTicket.setType(1);
                        resultTicket.setTimeType(1);//固定时间
                        resultTicket.setIsRefund(1);//默认picker   会议结束前都可以退款
                        isEdit = true;
                        if(judgeIsFull.size()>0){
                            judgeIsFull.clear();
                        }

                        if(!TextUtils.isEmpty(et_ticketpattern.getText().toString())){
                            judgeIsFull.put("1","1");
                        }
                        if(!TextUtils.isEmpty(bt_needmoney.getText().toString())){
                            judgeIsFull.put("2","2");
                        }
                        if(!TextUtils.isEmpty(et_ticket_right.getText().toString())){
                            judgeIsFull.put("3","3");
                        }
                        if(!TextUtils.isEmpty(et_ticketnum.getText().toString())){
                            judgeIsFull.put("4","4");
                        }
                        break;
                }
            }
        });
        et_ticketpattern.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is copied only when non-empty, so clearing the field keeps the last
                // name here; doJudge then puts in the default name at save.
                isEdit = true;
                if (s.length() > 0) {
                    judgeIsFull.put("1","1");
                    resultTicket.setName(s.toString());
                }
            }
        });

        et_ticket_right.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEdit = true;
                // Unlike the name, the rights text is copied even when empty, so clearing the
                // field clears the remarks.
                resultTicket.setRemarks(s.toString());
                if (s.length() > 0) {
                    judgeIsFull.put("3","3");
                }
            }
        });

        et_ticketnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEdit = true;
                // Only 1 to 9 digits are parsed, which keeps Integer.valueOf within int range; the
                // field's filter lets no longer entry in.
                if (s.length() > 0 && s.length() < 10) {
                    // Clearing the field keeps the last count here; doJudge sets num to 0 when the
                    // field is empty at save.
                    resultTicket.setNum(Integer.valueOf(s.toString()));
                    judgeIsFull.put("4","4");
                }
            }
        });

        etlimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEdit = true;
                // Up to 4 digits, at most 9999, which matches the field's 4-character filter; an
                // empty field keeps the old limit until doJudge resets it to 0.
                if (s.length() > 0 && s.length() < 5) {
                    resultTicket.setLimitEnd(Integer.valueOf(s.toString()));
                }
            }
        });

        etlimit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus alone drives the icons: leaving the field always shows "no limit" again,
                // even while it holds a number and limitEnd keeps that number.
                if (hasFocus) {
                    nolimit.setBackgroundResource(R.drawable.limit_uncheck);
                    limit.setBackgroundResource(R.drawable.limit_check);
                } else {
                    nolimit.setBackgroundResource(R.drawable.limit_check);
                    limit.setBackgroundResource(R.drawable.limit_uncheck);
                }

            }
        });


        et_ticketmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEdit = true;
                // The listed zero spellings, and an empty field, leave the price unchanged. For
                // example, deleting "5" down to "" keeps 5.0 until doJudge sets 0.0, while "0.5"
                // is stored as 0.5.
                if (TextUtils.isEmpty(s.toString()) || "0.0".equals(s.toString()) || "0".equals(s.toString()) || "0.".equals(s.toString()) || "0.00".equals(s.toString())) {

                } else {
                    resultTicket.setPrice(Double.valueOf(s.toString()));
                    judgeIsFull.put("2","2");
                }

            }
        });


    }


    public void doJudge(){

        // An empty name field at save gives the default name for the ticket type: frees for type
        // 0, charges for any other type.
        if(TextUtils.isEmpty(et_ticketpattern.getText().toString())){
            if(resultTicket.getType() == 0){
                resultTicket.setName(frees);
            }else{
                resultTicket.setName(charges);
            }
        }

        // The same empty and zero spellings as the price watcher reset the price to 0.0 here.
        if (TextUtils.isEmpty(et_ticketmoney.getText().toString()) || "0.0".equals(et_ticketmoney.getText().toString()) || "0".equals(et_ticketmoney.getText().toString()) || "0.".equals(et_ticketmoney.getText().toString()) || "0.00".equals(et_ticketmoney.getText().toString())) {
            resultTicket.setPrice(0.0);
        }
        // "0" to "0000" covers every all-zero entry the 4-character filter allows, and each one
        // means no limit.
        if (TextUtils.isEmpty(etlimit.getText().toString()) || "0".equals(etlimit.getText().toString()) || "00".equals(etlimit.getText().toString()) || "000".equals(etlimit.getText().toString()) || "0000".equals(etlimit.getText().toString())) {
            resultTicket.setLimitEnd(0);
        }
        // The 9-character filter keeps this parse within int range: the largest entry, 999999999,
        // is below 2147483647.
        if (TextUtils.isEmpty(et_ticketnum.getText().toString()) || (!TextUtils.isEmpty(et_ticketnum.getText().toString()) && Integer.valueOf(et_ticketnum.getText().toString()) == 0)) {
            resultTicket.setNum(0);
        }
        // A custom sale period needs both a start and an end; otherwise a toast is shown and the
        // screen stays open. Whether the end comes after the start is not checked here.
        if (resultTicket.getTimeType() == 2) {
            if (TextUtils.isEmpty(resultTicket.getTimeStart()) || TextUtils.isEmpty(resultTicket.getTimeEnd())) {
                ToastUtils.showToast(AddTicketPatternActivity.this, "请填写完整售票时间");
                return;
            }
        }
        // The ticket goes back as the "ticket" extra, and the list index goes back only when one
        // was supplied at launch.
        Intent intent = new Intent(AddTicketPatternActivity.this, SetTicketActivity.class);
        intent.putExtra("ticket", (Serializable) resultTicket);
        if (adapterPosition != -1) {
            intent.putExtra("position", adapterPosition);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns false for an empty price field or one of the listed zero spellings, for example
     * "0.00", and true for anything else, such as "0.5".
     */
    public boolean doJudgePrice(){
        if (TextUtils.isEmpty(et_ticketmoney.getText().toString()) || "0.0".equals(et_ticketmoney.getText().toString()) || "0".equals(et_ticketmoney.getText().toString()) || "0.".equals(et_ticketmoney.getText().toString()) || "0.00".equals(et_ticketmoney.getText().toString())) {
            return false;
        }else{
            return true;
        }

    }


    @Override
    public AddTicketPatternPresenter loadPresenter() {
        return new AddTicketPatternPresenter();
    }

    /**
     * bt_free, bt_needmoney and ll_price are bound here but have no case below; the free or paid
     * change is handled by the rg listener.
     */
    @OnClick({R.id.ll_price, R.id.iv_nolimit, R.id.iv_limit, R.id.tv_down, R.id.ll_sale,
            R.id.ll_salecus, R.id.tv_begincus, R.id.tv_overcus, R.id.ll_appoint_join, R.id.tv_issupport_refund,
            R.id.bt_free, R.id.bt_needmoney})
    void click(View view) {

        switch (view.getId()) {
            case R.id.iv_nolimit:
                nolimit.setBackgroundResource(R.drawable.limit_check);
                limit.setBackgroundResource(R.drawable.limit_uncheck);
                // Clearing focus makes the focus listener show "no limit"; the empty text then
                // leaves limitEnd unchanged until doJudge turns it into 0.
                etlimit.clearFocus();
                etlimit.setText("");

                break;
            // Only swaps the icons; it does not focus the limit field or change limitEnd.
            case R.id.iv_limit:
                nolimit.setBackgroundResource(R.drawable.limit_uncheck);
                limit.setBackgroundResource(R.drawable.limit_check);

                break;

            case R.id.ll_sale:
                // ll_sale and ll_salecus open the same dialog: choice 0 sets timeType 1 and shows
                // the fixed row, choice 1 sets timeType 2 and shows the custom row, and cancel
                // changes nothing.
                new DialogListBuilder().with(this)
                        .setDialogEnum(DialogEnum.list.getCode())
                        .setDialogGrivate(DialogEnum.bottom.getCode())
                        .setCenterMargin(10, 10)
                        .setCancel("取消", true)
                        .addData(new DialogListBean().setTop("会议结束前均可报名", true))
                        .addData(new DialogListBean().setTop("自定义售票时间", true))
                        .setClick(new IDialogListCancelClick() {

                            @Override
                            public void btnClick(View view, int position) {
                                Log.e("点击", "" + position);
                                switch (position) {
                                    case 0:
                                        linearLayout.setVisibility(View.VISIBLE);
                                        linearLayoutCus.setVisibility(View.GONE);
                                        resultTicket.setTimeType(1);
                                        break;
                                    case 1:
                                        linearLayout.setVisibility(View.GONE);
                                        linearLayoutCus.setVisibility(View.VISIBLE);
                                        resultTicket.setTimeType(2);
                                        break;
                                }

                            }

                            @Override
                            public void cancelClick(View view) {

                            }
                        })
                        .create();
                break;

            case R.id.ll_salecus:
                new DialogListBuilder().with(this)
                        .setDialogEnum(DialogEnum.list.getCode())
                        .setDialogGrivate(DialogEnum.bottom.getCode())
                        .setCenterMargin(10, 10)
                        .setCancel("取消", true)
                        .addData(new DialogListBean().setTop("会议结束前均可报名", true))
                        .addData(new DialogListBean().setTop("自定义售票时间", true))
                        .setClick(new IDialogListCancelClick() {

                            @Override
                            public void btnClick(View view, int position) {
                                Log.e("点击", "" + position);
                                switch (position) {
                                    case 0:
                                        linearLayout.setVisibility(View.VISIBLE);
                                        linearLayoutCus.setVisibility(View.GONE);
                                        resultTicket.setTimeType(1);
                                        break;
                                    case 1:
                                        linearLayout.setVisibility(View.GONE);
                                        linearLayoutCus.setVisibility(View.VISIBLE);
                                        resultTicket.setTimeType(2);
                                        break;
                                }

                            }

                            @Override
                            public void cancelClick(View view) {

                            }
                        })
                        .create();
                break;

            case R.id.tv_begincus://开始时间
                // Minute-precision pattern; timeCompare parses the stored strings with the same
                // pattern.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                final Calendar instance = Calendar.getInstance();
                final Calendar beginCalendar = Calendar.getInstance();
                final Calendar endCalendar = Calendar.getInstance();
                // The picker opens at the current time and is limited to the range from now up to
                // this fixed upper bound; Calendar counts months from 0.
                endCalendar.set(2030, 1, 1);
                TimePickerView pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        beginView.setText(sdf.format(date));
                        // The stored start time is the trimmed text just written to the view, so
                        // it always matches what is displayed.
                        resultTicket.setTimeStart(beginView.getText().toString().trim());

                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒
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
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setBgColor(Color.WHITE)//滚轮背景颜色
                        .setDate(instance)// 默认选中当前时间
                        .setRangDate(beginCalendar, endCalendar)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                pvTime1.show();
                break;
            case R.id.tv_overcus: //结束时间
                // Built the same way as the start picker; it opens at the current time regardless
                // of any start time already chosen.
                SimpleDateFormat sdfover = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                final Calendar startTim = Calendar.getInstance();
                final Calendar beginCalen = Calendar.getInstance();
                final Calendar endCale = Calendar.getInstance();
                endCale.set(2030, 1, 1);
                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        overView.setText(sdfover.format(date));
                        // The end string is stored the same way as the start; doJudge only checks
                        // that both are non-empty.
                        resultTicket.setTimeEnd(overView.getText().toString().trim());
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒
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
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setBgColor(Color.WHITE)//滚轮背景颜色
                        .setDate(startTim)// 默认选中当前时间
                        .setRangDate(beginCalen, endCale)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                pvTime2.show();
                break;

            // Choice 0 allows downloads (authority 0) and choice 1 restricts them (authority 1).
            case R.id.tv_down:
                new DialogListBuilder().with(this)
                        .setDialogEnum(DialogEnum.list.getCode())
                        .setDialogGrivate(DialogEnum.bottom.getCode())
                        .setCenterMargin(10, 10)
                        .setCancel("取消", true)
                        .addData(new DialogListBean().setTop("允许下载", true))
                        .addData(new DialogListBean().setTop("限制下载", true))
                        .setClick(new IDialogListCancelClick() {

                            @Override
                            public void btnClick(View view, int position) {
                                Log.e("点击", "" + position);
                                switch (position) {
                                    case 0:
                                        down.setText("允许下载");
                                        resultTicket.setAuthority(0);
                                        break;
                                    case 1:
                                        down.setText("限制下载");
                                        resultTicket.setAuthority(1);
                                        break;
                                }

                            }

                            @Override
                            public void cancelClick(View view) {

                            }
                        })
                        .create();
                break;
            case R.id.ll_appoint_join:
                // Request code 2; onActivityResult treats any code other than 1 as this attendee
                // result.
                Intent intent = new Intent(this, AppointJoinPeopleActivity.class);
                intent.putExtra("list", (Serializable) meetingTicketJoins);
                startActivityForResult(intent, 2);

                break;
            case R.id.tv_issupport_refund:
                // Request code 1 for the refund rule; "type" carries the last returned choice,
                // which is -1 before the first one.
                Intent intent1 = new Intent(this, SetRefundActivity.class);
                intent1.putExtra("type", position);
                if(position == 1){
                    intent1.putExtra("day",day);
                }
                startActivityForResult(intent1, 1);

                break;


        }

    }

    @Override
    public void leftImageClick() {
        // Any edit since opening, including typing and then undoing it, brings up the save prompt.
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            Intent intent = new Intent(this, SetTicketActivity.class);
            // For a new ticket, meetingTicket is null, so the "ticket" extra carries null.
            intent.putExtra("ticket", (Serializable) meetingTicket);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }
    }


    @Override
    public void rightTextClick() {
        // The base handling runs first, then doJudge, which may stop with a toast when the custom
        // sale times are incomplete.
        super.rightTextClick();
        doJudge();

    }

    @Override
    public void getMeetidfirstSuccess(BaseBean<String> stepBase) {

    }

    @Override
    public void getMeetidfirstFailed(Object stepBase) {

        // Expects the failure object to be a BaseBean and shows its message.
        ToastUtils.showToast(this, ((BaseBean) stepBase).getMsg());
    }

    @Override
    public void publishThirdStepSuccess(BaseBean<String> stepBase) {
        ToastUtils.showToast(this, stepBase.getMsg());

    }

    @Override
    public void publishThirdStepFailed(Object stepBase) {
        ToastUtils.showToast(this, ((BaseBean) stepBase).getMsg());

    }

    /**
     * Returns false with a toast when the start is before the current minute or after the end;
     * otherwise it returns true.
     */
    public boolean timeCompare() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String beginText = beginView.getText().toString();
        String endText = overView.getText().toString();
        // Formatting and then parsing the current time cuts it down to the minute, so a start
        // within the current minute still passes.
        String curText = simpleDateFormat.format(curDate);
        try {
            Date startTime = simpleDateFormat.parse(beginText);
            Date endTime = simpleDateFormat.parse(endText);
            Date curTime = simpleDateFormat.parse(curText);
            if (startTime.getTime() < curTime.getTime()) {
                ToastUtils.showToast(this, "会议开始时间必须大于当前时间");
                return false;
            } else if (startTime.getTime() > endTime.getTime()) {
                ToastUtils.showToast(this, "会议结束时间必须大于开始时间");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Shows a two-button prompt: cancel discards the edits and returns the incoming ticket, and
     * confirm saves through doJudge.
     */
    private void setDialog(String content, String cancel, String submit) {
        new DialogDefBuilder().with(AddTicketPatternActivity.this)
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(cancel, 17, R.color.color_007AFF)
                .setConfirm(submit, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {
                        // The discard path returns meetingTicket, exactly as leftImageClick does
                        // when nothing was edited.
                        Intent intent = new Intent(AddTicketPatternActivity.this, SetTicketActivity.class);
                        intent.putExtra("ticket", (Serializable) meetingTicket);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {

                        // Saves through doJudge, which may show a toast and keep the screen open
                        // instead of finishing.
                        doJudge();
                    }
                })
                .create();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaving the refund or attendee screen with the system back gives no result intent, and
        // nothing changes.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {//退款
            // The choice is kept in position so that the next launch of the refund screen can show
            // it preselected.
            position = data.getIntExtra("position", -1);
            if (position > -1) {
                switch (position) {

                    case 0:
                        tv_issupport_refund.setText("会议结束前均可退款");
                        resultTicket.setIsRefund(1);
                        break;
                    case 1:
                        tv_issupport_refund.setText("会议结束前" + data.getStringExtra("day") + "天可退款");
                        // The number of days arrives as a string extra and is parsed with
                        // Integer.valueOf before it is stored on the ticket.
                        day = Integer.valueOf(data.getStringExtra("day"));
                        resultTicket.setDays(day);
                        resultTicket.setIsRefund(2);
                        break;
                    case 2:
                        tv_issupport_refund.setText("不支持退款");
                        resultTicket.setIsRefund(3);

                        break;
                }
            }
        } else {//指定参会人 2
            // Any request code other than 1 is treated as the attendee picker result. An empty
            // list clears the label and the join list on the ticket.
            meetingTicketJoins = (ArrayList<MeetingTicketJoin>) data.getSerializableExtra("join");
            // Whatever list came back, including an empty one, replaces the ticket's join list.
            resultTicket.setMeetingTicketJoinList(meetingTicketJoins);
            if (meetingTicketJoins != null && meetingTicketJoins.size() > 0) {
                tvAppoint.setText("已添加");
            } else {
                tvAppoint.setText("");
            }

        }

    }


    /**
     * A non-static inner class, so it can show its toast with the activity as context.
     */
    public class MaxTextLengthFilter implements InputFilter {
        //最大输入长度
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max; //最大长度
        }

        /**
         * @param source 输入的字符
         * @param start  开始
         * @param end    结束
         * @param dest   原内容
         * @param dstart 原内容开始
         * @param dend   原内容结束
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced range is taken out. For example, with a
            // maximum of 15, 13 existing characters and nothing selected, keep = 15 - 13 = 2.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int inputLength = end - start;

            //当剩余长度小于输入长度就给出提示
            if (keep < inputLength) {
                // The toast is shown whenever the input is longer than the room left, even when
                // part of it is still kept.
                ToastUtils.showToast(AddTicketPatternActivity.this, "最多只能输入" + mMaxLength + "个字");
            }
            if (keep <= 0) {
                // With no room left, returning an empty string rejects the whole input.
                return "";
            } else if (keep >= end - start) {
                // Returning null accepts the input unchanged.
                return null;// 保持原始字符串不变
            } else {
                // Keeps only the first keep characters; in the example above, typing 5 characters
                // inserts the first 2.
                return source.subSequence(start, start + keep);//舍弃超过部分
            }
        }

    }
}
