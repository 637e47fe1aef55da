/*
 * Lets the user change an existing password or set a first one. createView requests the user's
 * info, and getUserinfoSuccess caches it under "user", setting the title and hiding the
 * old-password field when pwdStatus is false. The save button calls rightTextClick, which reloads
 * the cached user and routes to doJudge or doJudgeFornew. doJudge changes the password through
 * modifyPassword with the cached mobile; doJudgeFornew sets one through editUserinfo with the user
 * id. Success callbacks toast the server message and close the screen; failure callbacks toast the
 * message from the error.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ModifyPasswordResponse;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.setting.ModifyPasswordContract;
import com.belrerel.meeting.mine.setting.ModifyPasswordPresenter;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordContract.ModifyPasswordView {

    @BindView(R.id.edt_old_password)
    EditText oldPassword;
    @BindView(R.id.edt_new_password)
    EditText edt_new_password;
    @BindView(R.id.edt_new_password_again)
    EditText edt_new_password_again;
    String mobile;
    String code;
    String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,18}$";
    /**
     * Replaced from the "user" cache on each save click. doJudge reads its mobile.
     */
    User user = new User();

    @Override
    public void createView(Bundle savedInstanceState) {
        setRightText("保存");

        mPresenter.getUserinfo(UserInfoManager.getInstance().getUserId());
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast. The new password
     * needs at least 3 characters and must equal the repeat field.
     */
    public void doJudge() {

        if (TextUtils.isEmpty(oldPassword.getText().toString())) {
            ToastUtils.showToast(this, "请输入旧密码");
            return;
        } else if (TextUtils.isEmpty(edt_new_password.getText().toString())) {
            ToastUtils.showToast(this, "请输入新密码");
            return;
        } else if (3 > edt_new_password.getText().toString().length()) {
            ToastUtils.showToast(this, "设置新密码(3-18位）");
            return;
        } else if (TextUtils.isEmpty(edt_new_password_again.getText().toString())) {
            ToastUtils.showToast(this, "请再次输入新密码");
            return;
        } else if (!edt_new_password.getText().toString().equals(edt_new_password_again.getText().toString())) {
            ToastUtils.showToast(this, "两次输入新密码不一致");
            return;
        } else {
            // The new password is passed twice; both fields hold the same value once the check
            // above has passed.
            mPresenter.modifyPassword(user.getMobile(), oldPassword.getText().toString(), edt_new_password.getText().toString(), edt_new_password_again.getText().toString());
        }

    }

    /**
     * The same checks as doJudge without the old password. It sends only the user id and the new
     * password.
     */
    public void doJudgeFornew() {
        if (TextUtils.isEmpty(edt_new_password.getText().toString())) {
            ToastUtils.showToast(this, "请输入新密码");
            return;
        } else if (3 > edt_new_password.getText().toString().length()) {
            ToastUtils.showToast(this, "设置新密码(3-18位");
            return;
        } else if (TextUtils.isEmpty(edt_new_password_again.getText().toString())) {
            ToastUtils.showToast(this, "请再次输入新密码");
            return;
        } else if (!edt_new_password.getText().toString().equals(edt_new_password_again.getText().toString())) {
            ToastUtils.showToast(this, "两次输入新密码不一致");
            return;
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("id", UserInfoManager.getInstance().getUserId());
            map.put("password", edt_new_password.getText().toString());
            mPresenter.editUserinfo(map);
        }
    }

    @Override
    public ModifyPasswordPresenter loadPresenter() {
        return new ModifyPasswordPresenter();
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Reads the copy saved by getUserinfoSuccess. When no user is returned, the click does
        // nothing.
        user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        if (user == null) {
            return;
        }
        // pwdStatus true means a password already exists, so the old one is required.
        if (user.isPwdStatus()) {
            doJudge();
        } else {
            doJudgeFornew();
        }
    }

    @Override
    public void modifyPasswordSuccess(ModifyPasswordResponse result) {
        ToastUtils.showToast(this, result.getMsg());
        finish();
    }

    /**
     * error must be a BaseBean; any other type throws ClassCastException.
     */
    @Override
    public void modifyPasswordFailed(Object error) {
        ToastUtils.showToast(this, ((BaseBean) error).getMsg());
    }

    @Override
    public void editUserinfoSuccess(BaseBean<String> result) {
        ToastUtils.showToast(this, result.getMsg());
        finish();
    }

    @Override
    public void editUserinfoFailed(Object error) {
        ToastUtils.showToast(this, ((BaseBean) error).getMsg());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_modify_password;
    }

    @Override
    public void getUserinfoSuccess(GetUserinfoResponse result) {
        // Cached so rightTextClick can read pwdStatus and mobile later.
        SPUtils.saveObject(result.getData(), "user");
        if (result.getData().isPwdStatus()) {
            setTitle("修改密码");
        } else {
            setTitle("设置密码");
            edt_new_password.setHint("设置密码(8-18位，数字+字母)");
            edt_new_password_again.setHint("再次输入密码");
            oldPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserinfoFailed(Object error) {

    }
}
