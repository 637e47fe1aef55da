/*
 * Lets a user publish an enterprise meeting. On creation it asks the presenter for the user's
 * saved themes and addresses, and offers them as pick lists when the topic or location field gains
 * focus. Begin and end times come from calendar dialogs, and the release button validates the form
 * and sends it. Requests go from the view to EnterprisePresenter, then to EnterpriseModel, and
 * results come back through the success and failure methods below. The two lists are shared state
 * filled asynchronously, and a successful publish opens the success screen with the new meeting's
 * id.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.belrerel.meeting.dialog.ClanderDialog;
import com.belrerel.meeting.dialog.ClanderPopwindow;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.EnterpriseContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Addenterprise;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.utils.KeyboardUtils;
import com.belrerel.meeting.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 政企会议
 */
public class EnterpriseActivity extends BaseActivity<EnterprisePresenter>
        implements EnterpriseContract.EnterpriseView, View.OnFocusChangeListener, TextWatcher {
    String TAG = "EnterpriseActivity";

    @BindView(R.id.themelin)
    LinearLayout themelin;
    @BindView(R.id.ll_detail)
    LinearLayout lldetail;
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
    @BindView(R.id.iv_check)
    CheckBox ivCheck;
    /**
     * pop_topic serves the topic field and pop_protocol the location field; each is built on the
     * first focus that finds a non-empty list, then reused.
     */
    private ClanderPopwindow pop_protocol, pop_topic;
    private String mdId;
    /**
     * Null until the lookup response arrives, so focusing a field before then shows no pick list.
     */
    private ArrayList<String> addressList, themeList;


    @Override
    public void createView(Bundle savedInstanceState) {


        KeyboardUtils.hideSoftInput(this);
        setTitle("企业会议发布");
        // Starts the asynchronous lookup that fills addressList and themeList; the listeners below
        // are attached at once and do not wait for it.
        mPresenter.findMeetInfoByUser(UserInfoManager.getInstance().getUserId());
        // The activity itself is the focus listener for both text fields, so onFocusChange tells
        // them apart by view id.
        etTopic.setOnFocusChangeListener(this);
        tvLoca.setOnFocusChangeListener(this);
        etTopic.addTextChangedListener(this);
        tvLoca.addTextChangedListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_publishnew;
    }

    @Override
    public EnterprisePresenter loadPresenter() {
        return new EnterprisePresenter();
    }

    @Override
    public void findMeetInfoByUserSuccess(BaseBean<MeetInfoUserBean> t) {
        Log.i(TAG, "findMeetInfoByUserSuccess: " + t);
        // Takes the lists only when both the response and its data are non-null; otherwise the
        // earlier values, null at first, stay.
        if (t!=null&&t.getData()!=null) {
            addressList = t.getData().getAddressList();
            Log.i(TAG, "findMeetInfoByUserSuccess: " + addressList);
        }
        if (t!=null&&t.getData()!=null) {
            themeList = t.getData().getThemeList();
        }


    }

    @Override
    public void findMeetInfoByUserFailed(Object result) {

    }

    @Override
    public void addEnterpriseMeetSuccess(BaseBean<Addenterprise> t) {
        // Reads the new meeting id from the response data and passes it under the "id" extra to
        // the success screen; this activity is not finished, so it stays behind that screen.
        Log.i(TAG, "addEnterpriseMeetSuccess: "+t.getData().getId());
        Intent intent=new Intent(this,EnterpriserelsesuccessAcitivty.class);
        intent.putExtra("id",t.getData().getId());
        startActivity(intent);

    }

    @Override
    public void addEnterpriseMeetFailed(BaseBean<Addenterprise> t) {

    }

    /**
     * Seven view ids route here; et_topic and tv_loca reach cases that do nothing, because their
     * pick lists open on focus instead of on click.
     */
    @OnClick({R.id.et_topic, R.id.tv_begintime, R.id.tv_overtime, R.id.tv_loca, R.id.tv_protocol, R.id.immediately_relase, R.id.ll_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_topic:

                break;
            case R.id.tv_begintime:
                // Opens a calendar dialog tagged "tv_begintime"; the chosen date string is written
                // into the field as given, and the keyboard is hidden after the pick.
                ClanderDialog date_dialog = new ClanderDialog(this, R.style.loading_dialog, this, "tv_begintime", new ClanderDialog.onClickViewListenter() {
                    @Override
                    public void onViewclick(String Date) {
                        tvBegintime.setText(Date);
                        KeyboardUtils.hideSoftInput(EnterpriseActivity.this);
                    }
                });
                date_dialog.show();
                break;
            case R.id.tv_overtime:
                KeyboardUtils.hideSoftInput(this);
                ClanderDialog over_dialog = new ClanderDialog(this, R.style.loading_dialog, this, "tv_overtime", new ClanderDialog.onClickViewListenter() {
                    @Override
                    public void onViewclick(String Date) {
                        tvOvertime.setText(Date);
                        KeyboardUtils.hideSoftInput(EnterpriseActivity.this);
                    }
                });
                over_dialog.show();
                break;
            case R.id.tv_loca:

                break;
            // The service row and the protocol text share one branch, and both open
            // AccountForActivity with type 1.
            case R.id.ll_service:
            case R.id.tv_protocol:
                KeyboardUtils.hideSoftInput(this);
                Intent intent = new Intent(this, AccountForActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case R.id.immediately_relase:
                // Nothing is sent unless noempaty() passes; the map holds the field texts exactly
                // as they are shown.
                if (noempaty()) {
                    HashMap<String, Object> map = getStringObjectHashMap();
                    mPresenter.addEnterpriseMeet(map);
                }
                break;

        }
    }

    @NotNull
    private HashMap<String, Object> getStringObjectHashMap() {
        HashMap<String, Object> map = new HashMap();
        map.put("theme", etTopic.getText().toString());
        map.put("beginTime", tvBegintime.getText().toString());
        map.put("endTime", tvOvertime.getText().toString());
        map.put("address", tvLoca.getText().toString());
        map.put("createPerson", UserInfoManager.getInstance().getUserId());
        return map;
    }

    /**
     * Returns true only when the agreement box is ticked and all four fields have text. Otherwise
     * it shows one short toast for each missing item, in the order agreement, topic, begin, end,
     * location. For example, with the box ticked, the topic empty and the rest filled, it returns
     * false and shows only the topic toast.
     */
    private boolean noempaty() {
        boolean result = false;
        // Only length is checked, so a field holding just spaces counts as filled.
        if (!ivCheck.isChecked() || etTopic.getText().length() == 0
                || tvBegintime.getText().length() == 0
                || tvOvertime.getText().length() == 0
                || tvLoca.getText().length() == 0)

        {
            result = false;
            if (!ivCheck.isChecked()) {
                ToastUtils.showShort("请勾选协议");
            }
            if (etTopic.getText().length()==0){
                ToastUtils.showShort("请填写会议主题");
            }
            if (tvBegintime.getText().length()==0){
                ToastUtils.showShort("请选择会议开始时间");
            }
            if (tvOvertime.getText().length()==0){

                ToastUtils.showShort("请选择会议结束时间");
            }
            if (tvLoca.getText().length()==0){

                ToastUtils.showShort("请选择会议地点");
            }
        } else
            result = true;
        return result;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.et_topic:
                if (b) {
                    // A missing or empty theme list means no popup, and the field stays a plain
                    // text input.
                    if (themeList == null || themeList.size() == 0);
                    else {
                        // Created once with themeList and the themelin anchor; later focus gains
                        // only call show() again.
                        if (pop_topic == null)
                            pop_topic = new ClanderPopwindow(this, themeList, themelin, new ClanderPopwindow.onClickViewListenter() {
                                @Override
                                public void onViewclick(String name) {
                                    etTopic.setText(name);
                                    // Clearing focus sends the field through the lose-focus branch
                                    // below, which dismisses the popup if it is still showing.
                                    etTopic.clearFocus();
                                    KeyboardUtils.hideSoftInput(EnterpriseActivity.this);
                                }
                            });
                        pop_topic.show();
                    }
                } else {
                    if (pop_topic != null && pop_topic.isShowing()) {
                        pop_topic.dismiss();
                    }
                }
                break;
            case R.id.tv_loca:
                if (b) {
                    if (addressList == null || addressList.size() == 0) {

                    } else {
                        // Same one-time creation as the topic popup, but built from addressList
                        // and anchored to lldetail.
                        if (pop_protocol == null)
                            pop_protocol = new ClanderPopwindow(this, addressList, lldetail, new ClanderPopwindow.onClickViewListenter() {
                                @Override
                                public void onViewclick(String name) {
                                    tvLoca.setText(name);
                                    KeyboardUtils.hideSoftInput(EnterpriseActivity.this);
                                    tvLoca.clearFocus();
                                }
                            });
                        pop_protocol.show();
                    }
                } else {
                    if (pop_protocol != null && pop_protocol.isShowing()) {
                        pop_protocol.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
