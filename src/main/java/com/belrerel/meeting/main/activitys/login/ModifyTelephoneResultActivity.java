/*
 * Shows the result of changing the bound phone number, driven by the integer extra "result". A
 * value of 1 shows the new number passed as "tel"; 2 switches the layout to a failure state that
 * shows the message passed as "msg". The same value, kept in type, decides what the confirm button
 * does, so createView must run before any click. The screen has no presenter.
 */
package com.belrerel.meeting.main.activitys.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.msg.MeetMsg;

import org.greenrobot.eventbus.EventBus;

// 更换绑定手机成功、或失败后提示界面
public class ModifyTelephoneResultActivity extends BaseActivity {

    @BindView(R.id.tv_telephone)
    TextView telephone ;
    @BindView(R.id.tvs) TextView tvs ;
    @BindView(R.id.tv_result) TextView tvResult ;
    @BindView(R.id.tv) TextView tv ;
    @BindView(R.id.tv_confirm) TextView tvConfirm ;

    int type ;  //修改结果 1，成功，2，失败

    @Override
    public int getLayoutId() {
        return R.layout.ac_modify_telephone_result;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {

        // The launching Intent must carry extras, because getExtras() is dereferenced directly;
        // getInt returns 0 when "result" is absent.
        type = getIntent().getExtras().getInt("result");
        // Values other than 1 or 2 keep the layout's default texts, and the confirm button then
        // does nothing.
        if(type==1){
            setTitle("更换手机号");
            // 成功
            String tel = getIntent().getStringExtra("tel") ;
            telephone.setText(tel);
        }else if(type==2){
            setTitle("更换手机号");
            // 失败
            String msg = getIntent().getStringExtra("msg");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_modify_failed);
            tvResult.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
            tv.setText(msg+",点击重新更换。 ");
            telephone.setVisibility(View.GONE);
            tvs.setVisibility(View.GONE);
            tvResult.setText("更换失败");
            tvConfirm.setText("重新更换");
        }
    }

    @OnClick(R.id.tv_confirm)
    void click(View view){
        switch (view.getId()){
            case R.id.tv_confirm:
                switch (type){
                    case 1:
                        finish();
                        // On success the bind screen is also closed through its static instance,
                        // which must still be set. A MeetMsg built from 4 and "1" is then posted
                        // on EventBus for its subscribers.
                        BindTelephoneActivity.instance.finish();
                        EventBus.getDefault().post(new MeetMsg<>(4,"1"));
                        break;
                    case 2:
                        // On failure only this screen closes, leaving the previous screen in place
                        // for another attempt.
                        finish();
                        break;
                }
                break;
        }
    }
}
