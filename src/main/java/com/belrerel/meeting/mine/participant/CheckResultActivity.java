/*
 * Shows a participant's registration details from the starting intent and lets the checker confirm
 * the ticket. Pressing pass sends the logged-in user id, the "id" extra and the "tnum" extra to
 * CheckResultPresenter. On success it shows the server message, opens CheckResultOkActivity with
 * the same Sao and finishes. On failure it opens CheckResultFailedActivity with type 2 and
 * finishes.
 */
package com.belrerel.meeting.mine.participant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.ToastUtils;

public class CheckResultActivity extends BaseActivity<CheckResultPresenter> implements CheckResultContract.TicketCheckView {
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_telephone)
    TextView tel;
    @BindView(R.id.tv_type)
    TextView type;
    @BindView(R.id.tv_rights)
    TextView rights;
    @BindView(R.id.tv_meetname)
    TextView meetname;
    @BindView(R.id.tv_meettime)
    TextView meettime;
    @BindView(R.id.tv_meetaddress)
    TextView meetaddress;
    @BindView(R.id.tv_money)
    TextView money;

    /**
     * Holds the ticket code taken from the "tnum" extra. It is sent as the third argument of
     * ticketCheck.
     */
    String result;
    String  id;
    /**
     * This empty Sao is replaced in createView by the "data" extra. The intent must carry that
     * extra, because its fields are read straight away.
     */
    Sao sao=new Sao();
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("报名信息");
        result=getIntent().getStringExtra("tnum");
        id=getIntent().getStringExtra("id");
        sao= (Sao) getIntent().getSerializableExtra("data");

        name.setText(sao.getName());
      tel.setText(sao.getMobile());
        type.setText(sao.getTicketName());
        money.setText(String.valueOf(sao.getPrice()));
      rights.setText(sao.getDes());

        meetname.setText(sao.getMeetingShow().getTheme());
       meetaddress.setText(sao.getMeetingShow().getAddress());

        // When either time is empty, meettime keeps its layout text. Otherwise both strings need
        // at least 11 characters for the substring calls below.
        if(!TextUtils.isEmpty(sao.getMeetingShow().getBeginTime()) && !TextUtils.isEmpty(sao.getMeetingShow().getEndTime())){
            // This compares characters 5 to 9 of the two times. If they match, the end time is
            // shown from index 11 on. For two 16-character strings that gives the begin time's
            // last 11 characters, then "至", then the end time's last 5 characters. If they differ,
            // both times are shown from index 5.
            if (sao.getMeetingShow().getBeginTime().substring(5,10).equals(sao.getMeetingShow().getEndTime().substring(5,10))) {
                meettime.setText(sao.getMeetingShow().getBeginTime().substring(5)+"至"+sao.getMeetingShow().getEndTime().substring(11));
            } else {
                meettime.setText(sao.getMeetingShow().getBeginTime().substring(5)+"至"+sao.getMeetingShow().getEndTime().substring(5));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_check_result;
    }

    @Override
    public CheckResultPresenter loadPresenter() {
        return new CheckResultPresenter();
    }

    @OnClick({R.id.tv_pass,R.id.tv_cancel})
    void click(View v){
        switch (v.getId()){
            case R.id.tv_pass:
                // The presenter answers through ticketCheckSuccess or ticketCheckFailed below.
                mPresenter.ticketCheck(UserInfoManager.getInstance().getUserId(),id,result);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void ticketCheckSuccess(BaseBean<String> result) {
        ToastUtils.showToast(this,result.getMsg());
        Intent intent=new Intent(this,CheckResultOkActivity.class);
        // The same Sao is passed on so the success screen can show these details without a new
        // request.
        intent.putExtra("data",sao);
        startActivity(intent);
        finish();
    }

    @Override
    public void ticketCheckFailed(Object result) {
        Intent intent=new Intent(this,CheckResultFailedActivity.class);
        // Type 2 makes CheckResultFailedActivity show its no-permission message. The result
        // argument is not read.
        intent.putExtra("type",2);
        startActivity(intent);
        finish();
    }

    @Override
    public void ticketCheckInfoSuccess(BaseBean<Sao> result) {

    }

    @Override
    public void ticketCheckInfoFailed(Object result) {

    }
}
