/*
 * Collects feedback text and a contact, and submits them when the title bar's right-hand text is
 * tapped. The contact is prefilled with the stored user's mobile, the presenter sends the request,
 * and success shows the server's message and closes the screen.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.setting.AddFadebackContract;
import com.belrerel.meeting.mine.setting.AddFadebackPresenter;
import com.belrerel.meeting.responsebean.AddFadebackResponse;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

/**
 * @描述 意见反馈
 */
public class FeedBackActivity extends BaseActivity<AddFadebackPresenter> implements AddFadebackContract.AddFeedbackView {
    @BindView(R.id.et)
    EditText editText;
    @BindView(R.id.et_contact)
    EditText et_contact;
    /**
     * Read from the SPUtils entry "user"; if nothing is stored it stays null and the contact field
     * starts empty.
     */
    User user;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("意见反馈");
        setRightText("提交");
        // The anonymous TypeToken supplies the full User type so the stored object can be read
        // back.
        user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        if (user != null) {
            et_contact.setText(user.getMobile());
        }

    }

    @Override
    public AddFadebackPresenter loadPresenter() {
        return new AddFadebackPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_feedback;
    }

    @Override
    public void addFeedbackSuccess(AddFadebackResponse response) {
        ToastUtils.showToast(this, response.getMsg());
        // The screen closes only on success; after a failure the typed text stays so it can be
        // sent again.
        finish();
    }

    @Override
    public void addFeedbackFailed(Object error) {
        // Expects failures to arrive as a BaseBean and shows its message.
        ToastUtils.showToast(this, ((BaseBean) error).getMsg());
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Only the feedback text is required; the contact may be empty, and both values are
        // trimmed before sending.
        if (editText.getText().toString().length() > 0) {
            mPresenter.addFeedback(UserInfoManager.getInstance().getUserId(), et_contact.getText().toString().trim(), editText.getText().toString().trim());
        } else {
            ToastUtils.showToast(this, "请填写反馈信息");
        }
    }
}
