/*
 * Asks the signed-in user to confirm or cancel a login that was started by scanning a code on a
 * computer. Both buttons share one click handler. It picks the confirm or cancel request by view
 * id and sends it with the current user id. On a 200 reply it shows a toast and closes the screen;
 * any other reply code goes to errorTip.
 */
package com.belrerel.meeting.main.activitys;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.ToastUtils;

/**
 * Shown after a PC login code was scanned: confirms or cancels the login of the web client for the
 * signed-in user.
 */
public class PCScanLoginActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.ac_pc_scan_login;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is used; the click handler calls the HTTP service itself.
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("电脑端登录确认");
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    void click(View view) {
        // Any id other than tv_confirm takes the cancel path, so only the two bound buttons should
        // reach this handler.
        boolean confirm = view.getId() == R.id.tv_confirm;
        String userId = UserInfoManager.getInstance().getUserId();
        (confirm ? Http.getHttpService().pcQrcodeLogin(userId) : Http.getHttpService().cancelPcQrcodeLogin(userId))
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        // Only code 200 counts as success. On any other code the screen stays open
                        // and both buttons remain usable.
                        if (bean.getCode() == 200) {
                            ToastUtils.showToast(PCScanLoginActivity.this, confirm ? "登录成功" : "已取消登录");
                            finish();
                        } else {
                            errorTip(bean.getCode(), bean.getMsg());
                        }
                    }
                });
    }
}
