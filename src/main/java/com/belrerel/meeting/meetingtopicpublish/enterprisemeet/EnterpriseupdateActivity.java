/*
 * Lets the user edit or cancel an existing enterprise meeting, identified by the "id" intent
 * extra. On creation it asks the presenter for that meeting's details, which fill the form, and
 * for the user's saved themes and addresses, which feed suggestion popups shown when the topic or
 * location field gains focus. Date dialogs fill the start and end fields. Submitting validates the
 * form, builds a parameter map that includes the meeting id, and sends it through
 * addEnterpriseMeet. Cancelling goes through a confirm dialog whose layout and behaviour depend on
 * the "sign" extra; a successful delete sets a result code and a shared static flag, then closes
 * the screen.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.MeetInfoUserBean;
import com.belrerel.meeting.bean.enterprisebean.MeetinfoBean;
import com.belrerel.meeting.dialog.ClanderDialog;
import com.belrerel.meeting.dialog.ClanderPopwindow;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.EnterpriseupdataContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Addenterprise;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.CheckboxStates;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.utils.KeyboardUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter results from EnterpriseupdataContract arrive through the success and failed callbacks
 * below and update the views. Focus changes on the topic and location fields are handled here too,
 * through the registered focus listener.
 */
public class EnterpriseupdateActivity extends BaseActivity<EnterpriseupdataPresenter> implements EnterpriseupdataContract.EnterpriseupdataView, View.OnFocusChangeListener {

    @BindView(R.id.et_topic)
    EditText etTopic;
    @BindView(R.id.tv_begintime)
    TextView tvBegintime;
    @BindView(R.id.tv_overtime)
    TextView tvOvertime;
    @BindView(R.id.tv_loca)
    EditText tvLoca;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.immediately_relase)
    TextView immediatelyRelase;
    @BindView(R.id.cancle_meet)
    TextView cancle_meet;
    @BindView(R.id.ll_detail)
    LinearLayout lldetail;
    @BindView(R.id.iv_check)
    CheckBox ivCheck;
    @BindView(R.id.themelin)
    LinearLayout themelin;
    /**
     * Each dialog is created on the first tap of its field and reused on every later tap.
     */
    private ClanderDialog begindialog, overdialog;
    /**
     * The meeting id from the "id" extra; it is sent with the details lookup, the update request
     * and the delete request.
     */
    private String mdId;
    /**
     * Holds the "sign" extra. Any positive value dims the cancel button and switches the cancel
     * dialog to one whose confirm button only dismisses it.
     */
    private int signnub;
    /**
     * Address suggestion popup, anchored to lldetail and built from addressList.
     */
    private ClanderPopwindow pop_protocol;
    private ClanderPopwindow pop_topic;
    /**
     * Both lists stay null until findMeetInfoByUserSuccess fills them; the popups open only when
     * their list has entries.
     */
    private ArrayList<String> addressList;
    private ArrayList<String> themeList;
    /**
     * Passed to setResult only after a successful deletion.
     */
    private int resultcode = 111;
    String TAG = "EnterpriseActivity";

    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_publishupdate;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        KeyboardUtils.hideSoftInput(this);
        mdId = getIntent().getStringExtra("id");
        // A missing "sign" extra gives 0, which selects the cancel dialog that really deletes the
        // meeting.
        signnub = getIntent().getIntExtra("sign", 0);
        setTitle("企业会议发布");
        // Both requests are issued back to back, and nothing here orders their callbacks. A focus
        // change that comes before the second callback finds the lists still null.
        mPresenter.findMeetDetailsEnterById(UserInfoManager.getInstance().getUserId(), mdId);
        mPresenter.findMeetInfoByUser(UserInfoManager.getInstance().getUserId());
        // Focus changes, not clicks, open the suggestion popups for these two fields.
        etTopic.setOnFocusChangeListener(this);
        tvLoca.setOnFocusChangeListener(this);
        if (signnub > 0) {
            // The change is visual only: the button stays clickable and its tap is handled by the
            // signnub check in onViewClicked.
            cancle_meet.setAlpha(0.3f);
        }

    }

    @Override
    public EnterpriseupdataPresenter loadPresenter() {
        return new EnterpriseupdataPresenter();
    }



    @Override
    public void findMeetDetailsEnterByIdSuccess(BaseBean<MeetinfoBean> beanbaseBean) {
        // Copies theme, begin time, end time and address from the response into the form,
        // replacing anything already typed.
        etTopic.setText(beanbaseBean.getData().getTheme());
        tvBegintime.setText(beanbaseBean.getData().getBeginTime());
        tvOvertime.setText(beanbaseBean.getData().getEndTime());
        tvLoca.setText(beanbaseBean.getData().getAddress());
    }

    @Override
    public void findMeetDetailsEnterByIdFailed(Object o) {

    }

    @Override
    public void addEnterpriseMeetSuccess(BaseBean<Addenterprise> addenterpriseBaseBean) {
        // After a successful save a custom confirm dialog appears. Its confirm button closes this
        // screen, and its cancel button leaves the user on the form.
        MulDialog dialog = new DialogDefBuilder()
                .with(EnterpriseupdateActivity.this)
                .setDialogEnum(-1)
                .setLayoutId(R.layout.ac_enterpriupdate_dialog)
                .setCenterMargin(53, 53)
                .create();

        dialog.configCustView(new MulDialog.ConfigView() {

            @Override
            public void configCustView(View view) {

                AppCompatTextView confirm = view.findViewById(R.id.confirm);
                AppCompatTextView cancel = view.findViewById(R.id.cancel);

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();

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





    }

    @Override
    public void addEnterpriseMeetFailed(BaseBean<Addenterprise> addenterpriseBaseBean) {

    }

    @Override
    public void deleteMeetingSuccess(BaseBean<Object> objectBaseBean) {
        // The caller receives 111 as the result code. The update path never calls setResult.
        setResult(resultcode);
        // Static field, so the flag stays set for any later code that reads CheckboxStates.
        CheckboxStates.deleteenterprisemeet = 1;
        finish();
    }

    @Override
    public void deleteMeetingFailed(BaseBean<Object> objectBaseBean) {

    }

    @Override
    public void findMeetInfoByUserSuccess(BaseBean<MeetInfoUserBean> meetInfoUserBeanBaseBean) {
        Log.i(TAG, "findMeetInfoByUserSuccess: " + meetInfoUserBeanBaseBean);
        // Each list is replaced only when both the response and its data are non-null; otherwise
        // the earlier value, possibly null, is kept.
        if (meetInfoUserBeanBaseBean != null && meetInfoUserBeanBaseBean.getData() != null) {
            addressList = meetInfoUserBeanBaseBean.getData().getAddressList();
            Log.i(TAG, "findMeetInfoByUserSuccess: " + addressList);
        }


        if (meetInfoUserBeanBaseBean != null && meetInfoUserBeanBaseBean.getData() != null) {
            themeList = meetInfoUserBeanBaseBean.getData().getThemeList();
        }

    }

    @Override
    public void findMeetInfoByUserFailed(Object o) {

    }
    /**
     * et_topic and tv_loca are listed, but the switch has no case for them, so their clicks do
     * nothing here and their popups come from onFocusChange.
     */
    @OnClick({R.id.et_topic, R.id.tv_loca, R.id.tv_begintime, R.id.tv_overtime, R.id.ll_service, R.id.tv_protocol, R.id.immediately_relase, R.id.cancle_meet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_begintime:
                if (begindialog == null) {
                    begindialog = new ClanderDialog(this, R.style.loading_dialog, this, "tv_begintime", new ClanderDialog.onClickViewListenter() {
                        @Override
                        public void onViewclick(String date) {
                             tvBegintime.setText(date);
                            KeyboardUtils.hideSoftInput(EnterpriseupdateActivity.this);

                        }
                    });
                }
                // The isShowing check stops a second show call while the dialog is already
                // visible.
                if (begindialog != null && !begindialog.isShowing()) {
                    begindialog.show();
                }
                break;

            case R.id.tv_overtime:
                // The keyboard is hidden before this dialog opens. The begin-time case hides it
                // only after a date is picked.
                KeyboardUtils.hideSoftInput(this);

                if (overdialog == null) {
                    overdialog = new ClanderDialog(this, R.style.loading_dialog, this, "tv_overtime", new ClanderDialog.onClickViewListenter() {
                        @Override
                        public void onViewclick(String data) {
                             tvOvertime.setText(data);

                            KeyboardUtils.hideSoftInput(EnterpriseupdateActivity.this);
                        }
                    });
                }
                if (overdialog != null && !overdialog.isShowing()) {
                    overdialog.show();
                }
                break;
            // Both ids open AccountForActivity with type 1.
            case R.id.ll_service:
            case R.id.tv_protocol:
                KeyboardUtils.hideSoftInput(this);
                Intent intent = new Intent(this, AccountForActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.immediately_relase:
                // Submits only when validation passes. The map goes to addEnterpriseMeet, and a
                // successful save leads to addEnterpriseMeetSuccess.
                if (noempaty()) {
                    HashMap<String, Object> params = getStringObjectHashMap();
                    mPresenter.addEnterpriseMeet(params);

                }
                break;
            case R.id.cancle_meet:
                // With a positive sign the confirm button only dismisses its dialog, so no delete
                // request is sent.
                if (signnub > 0) {
                    MulDialog dialog = new DialogDefBuilder()
                            .with(EnterpriseupdateActivity.this)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.ac_enterpricancle_dialog)
                            .setCenterMargin(53, 53)
                            .create();

                    dialog.configCustView(new MulDialog.ConfigView() {

                        @Override
                        public void configCustView(View view) {

                            AppCompatTextView confirm = view.findViewById(R.id.confirm);
                            AppCompatTextView cancel = view.findViewById(R.id.cancel);

                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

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
                } else {
                    MulDialog dialog = new DialogDefBuilder()
                            .with(EnterpriseupdateActivity.this)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.ac_enterprisecancletwo_dialog)
                            .setCenterMargin(53, 53)
                            .create();

                    dialog.configCustView(new MulDialog.ConfigView() {

                        @Override
                        public void configCustView(View view) {

                            AppCompatTextView confirm = view.findViewById(R.id.confirm);
                            AppCompatTextView cancel = view.findViewById(R.id.cancel);

                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The delete is requested before the dialog is dismissed. Its
                                    // outcome arrives in deleteMeetingSuccess or
                                    // deleteMeetingFailed.
                                    mPresenter.deleteMeeting(mdId);
                                    dialog.dismiss();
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
                }
                break;


        }
    }

    @Override
    public void onFocusChange(View view, boolean has) {
        switch (view.getId()) {
            case R.id.et_topic:
                if (has) {
                    // A null or empty theme list leaves the field for plain typing with no popup.
                    if (themeList != null && themeList.size() != 0) {
                        // Built once, with the list present at that moment, and reused on every
                        // later focus.
                        if (pop_topic == null) {
                            pop_topic = new ClanderPopwindow(this, themeList, themelin, new ClanderPopwindow.onClickViewListenter() {
                                @Override
                                public void onViewclick(String data) {
                                    etTopic.setText(data);
                                    KeyboardUtils.hideSoftInput(EnterpriseupdateActivity.this);
                                    // Clearing focus calls back into onFocusChange with has false,
                                    // which dismisses the popup if it is still showing.
                                    etTopic.clearFocus();
                                }
                            });
                        }
                        pop_topic.show();
                    }
                } else {
                    // Losing focus closes the topic popup, so it never stays open over another
                    // field.
                    if (pop_topic != null && pop_topic.isShowing()) {
                        pop_topic.dismiss();
                    }
                }
                break;
            case R.id.tv_loca:
                if (has) {
                    if (addressList != null && addressList.size() != 0) {
                        if (pop_protocol == null) {
                            pop_protocol = new ClanderPopwindow(this, addressList, lldetail, new ClanderPopwindow.onClickViewListenter() {
                                @Override
                                public void onViewclick(String data) {
                                    tvLoca.setText(data);
                                    KeyboardUtils.hideSoftInput(EnterpriseupdateActivity.this);
                                    tvLoca.clearFocus();
                                }
                            });
                        }
                        pop_protocol.show();
                    }
                } else {
                    // Same rule for the address popup when the location field loses focus.
                    if (pop_protocol != null && pop_protocol.isShowing())
                        pop_protocol.dismiss();
                }

                break;

        }


    }

    /**
     * Takes every value from the form at the moment of the call. "id" carries mdId so the request
     * refers to this meeting, and "createPerson" is the current user id.
     */
    @NotNull
    private HashMap<String, Object> getStringObjectHashMap() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("theme", etTopic.getText().toString());
        params.put("beginTime", tvBegintime.getText().toString());
        params.put("endTime", tvOvertime.getText().toString());
        params.put("address", tvLoca.getText().toString());
        params.put("createPerson", UserInfoManager.getInstance().getUserId());
        params.put("id", mdId);
        return params;
    }

    /**
     * Returns true only when the agreement box is checked and all four fields are non-empty.
     * Otherwise it shows one toast for each missing item: an unchecked box with an empty topic
     * shows two toasts and returns false.
     */
    private boolean noempaty() {
        if (ivCheck.isChecked() && etTopic.getText().length() != 0 && tvBegintime.getText().length() != 0 && tvOvertime.getText().length() != 0 && tvLoca.getText().length() != 0) {

            return true;
        } else {
            if (!ivCheck.isChecked())
                ToastUtils.showShort("请勾选协议");
            if (etTopic.getText().length() == 0)
                ToastUtils.showShort("请填写会议主题");
            if (tvBegintime.getText().length() == 0)
                ToastUtils.showShort("请选择会议开始时间");
            if (tvOvertime.getText().length() == 0)
                ToastUtils.showShort("请选择会议结束时间");
            if (tvLoca.getText().length() == 0)
                ToastUtils.showShort("请选择会议地点");

            return false;
        }
    }
}
