/*
 * Edit screen for a single profile field, chosen by the "jumpType" extra: 1 name, 2 position, 3
 * company, 4 email. The "content" extra prefills it. createView reads the extras, configures the
 * input through handleInfo and starts an asynchronous fetch of the user record. If that record has
 * editFromInfo 1 and the name is being edited, the editable field is replaced by a read-only text
 * that opens a contact dialog. The "保存" button (rightTextClick) validates or confirms the input
 * and sends the user id plus one field to the presenter. On success, editUserinfoSuccess stores
 * the value locally, returns it to the caller with result code 500 and finishes.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.MyChatActivity;
import com.belrerel.meeting.mine.setting.EditUserinfoContract;
import com.belrerel.meeting.mine.setting.EditUserinfoPresenter;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class WriteInfoActivity extends BaseKeyBoardActivity<EditUserinfoPresenter> implements EditUserinfoContract.EditUserinfoView {
    @BindView(R.id.edt_info)
    EditText edtInfo;
    /**
     * Defaults to 1, so a missing extra is treated as a name edit.
     */
    private int jumpType = 1;
    @BindView(R.id.tv_name_tip)
    TextView tvNameTip;
    @BindView(R.id.edt_info_new)
    TextView editInfoNew;
    /**
     * The value passed in; rightTextClick compares the edited text against it to decide whether a
     * rename needs confirmation.
     */
    String content;
    /**
     * Shared by the contact dialog and the rename confirmation; the click lambdas read this field
     * when clicked, so they dismiss whichever dialog it holds at that moment.
     */
    MulDialog dialog;
    /**
     * A fresh User until the fetch succeeds with code 200; the name-save branch in rightTextClick
     * depends on its getEditFromInfo().
     */
    User user = new User();
    String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";


    @Override
    public void createView(Bundle savedInstanceState) {
        setRightText("保存");
        // Tapping the read-only name opens a dialog with three actions: open the chat screen, dial
        // after a CALL_PHONE check, or just close.
        editInfoNew.setOnClickListener(v -> {
            dialog = new DialogDefBuilder()
                    .with(this)
                    .setDialogEnum(-1)
                    .setLayoutId(R.layout.dialog_edit_name_delete)
                    .setCenterMargin(30, 30)
                    .create();
            dialog.configCustView(new MulDialog.ConfigView() {
                @Override
                public void configCustView(View custView) {
                    TextView online = custView.findViewById(R.id.tv_online);
                    TextView call = custView.findViewById(R.id.tv_call);
                    LinearLayout delete = custView.findViewById(R.id.ll_delete);
                    online.setOnClickListener(v -> {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(WriteInfoActivity.this, MyChatActivity.class);
                        startActivity(intent);
                    });
                    call.setOnClickListener(v -> {
                        dialog.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in. A denied
                        // permission reaches the empty error callback, so nothing happens.
                        new CM_Permissions().checkPermissions(
                                WriteInfoActivity.this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                            @Override
                            public void granted() {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + "400-000-0000"));
                                startActivity(intent);
                            }

                            @Override
                            public void error(boolean flag) {

                            }
                        });
                    });
                    delete.setOnClickListener(v -> dialog.dismiss());
                }
            });

        });
        // The extras are read before handleInfo runs, so the title, hint and length filter match
        // the field being edited.
        jumpType = getIntent().getIntExtra("jumpType", 1);
        content = getIntent().getStringExtra("content");
        // A null "content" leaves both views empty; otherwise both views are filled, so whichever
        // one ends up visible shows the current value.
        if (content != null) {
            edtInfo.setText(getIntent().getStringExtra("content"));
            editInfoNew.setText(getIntent().getStringExtra("content"));
        }

        //获取用户信息
        Http.getHttpService()
                .getUserInfoByid(UserInfoManager.getInstance().getUserId())
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<GetUserinfoResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(GetUserinfoResponse value) {
                        super.onNext(value);
                        // Only a 200 code replaces user; any other code leaves the fresh instance
                        // in place.
                        if (value.getCode() == 200) {
                            user = value.getData();
                            // The read-only swap applies only to name edits; for the other fields
                            // the editable input stays visible even when editFromInfo is 1.
                            if (user.getEditFromInfo() == 1 && jumpType == 1) {
                                edtInfo.setVisibility(View.GONE);
                                editInfoNew.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base observer's error handling runs, and user stays as it was.
                        super.onError(e);
                    }
                });

        // Runs right away, before the fetch result can arrive, so the input is configured before
        // the possible read-only swap.
        handleInfo();
    }

    /**
     * Pattern.matches must match the entire string, so text with a leading or trailing space
     * fails.
     */
    private Boolean checkEmail(String email) {
        return Pattern.matches(regex, email);
    }

    /**
     * 处理界面逻辑
     */
    public void handleInfo() {
        // Name is capped at 16 characters, position at 20 and company at 35; email has no length
        // filter. Only the name shows tvNameTip. Any value outside 1–4 leaves the default title
        // and no filter.
        switch (jumpType) {
            case 1:
                setTitle("名字");
                tvNameTip.setVisibility(View.VISIBLE);
                edtInfo.setHint("填写名字");
                edtInfo.setFilters(new InputFilter[]{new MaxTextLengthFilter(16)});
                break;
            case 2:
                setTitle("职位");
                edtInfo.setHint("填写职位");
                edtInfo.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
                break;
            case 3:
                setTitle("公司");
                edtInfo.setHint("填写公司名称");
                edtInfo.setFilters(new InputFilter[]{new MaxTextLengthFilter(35)});
                break;
            case 4:
                setTitle("邮箱");
                edtInfo.setHint("填写邮箱地址");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_write_info;
    }

    @Override
    public EditUserinfoPresenter loadPresenter() {
        return new EditUserinfoPresenter();
    }

    @Override
    public void rightTextClick() {
        switch (jumpType) {
            case 1:
                // When editFromInfo is 0, a changed name needs confirmation. The check uses the
                // untrimmed text, so content "Tom" edited to "Tom " counts as changed and opens
                // the dialog, even though the trimmed value sent is still "Tom".
                if (user.getEditFromInfo() == 0) {
                    if (!edtInfo.getText().toString().equals(content)) {
                        dialog = new DialogDefBuilder()
                                .with(this)
                                .setDialogEnum(-1)
                                .setLayoutId(R.layout.dialog_edit_name)
                                .setCenterMargin(30, 30)
                                .create();
                        dialog.configCustView(new MulDialog.ConfigView() {
                            @Override
                            public void configCustView(View custView) {
                                TextView tv_cancel_edit = custView.findViewById(R.id.tv_cancel_edit);
                                TextView tv_confirm_edit = custView.findViewById(R.id.tv_confirm_edit);
                                tv_cancel_edit.setOnClickListener(v -> {
                                    dialog.dismiss();
                                });
                                tv_confirm_edit.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    Map<String, String> map = new HashMap<>();
                                    map.put("id", UserInfoManager.getInstance().getUserId());
                                    map.put("name", edtInfo.getText().toString().trim());
                                    mPresenter.editUserinfo(map);
                                });
                            }
                        });
                        // Returning here stops the direct submit below, so a changed name is sent
                        // only from the confirm button.
                        return;
                    }
                    // Text equal to the original content is sent at once, without a dialog.
                    Map<String, String> map = new HashMap<>();
                    map.put("id", UserInfoManager.getInstance().getUserId());
                    map.put("name", edtInfo.getText().toString().trim());
                    mPresenter.editUserinfo(map);
                } else if (user.getEditFromInfo() == 1) {
                    dialog = new DialogDefBuilder()
                            .with(this)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.dialog_edit_name_delete)
                            .setCenterMargin(30, 30)
                            .create();
                    dialog.configCustView(new MulDialog.ConfigView() {

                        @Override
                        public void configCustView(View custView) {
                            TextView online = custView.findViewById(R.id.tv_online);
                            TextView call = custView.findViewById(R.id.tv_call);
                            LinearLayout delete = custView.findViewById(R.id.ll_delete);
                            online.setOnClickListener(v -> {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(WriteInfoActivity.this, MyChatActivity.class);
                                startActivity(intent);
                            });
                            call.setOnClickListener(v -> {
                                dialog.dismiss();
                                new CM_Permissions().checkPermissions(
                                        WriteInfoActivity.this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                                    @Override
                                    public void granted() {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + "400-000-0000"));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void error(boolean flag) {

                                    }
                                });
                            });
                            delete.setOnClickListener(v -> dialog.dismiss());
                        }
                    });
                }
                break;
            case 2:
                Map<String, String> map1 = new HashMap<>();
                map1.put("id", UserInfoManager.getInstance().getUserId());
                map1.put("technical", edtInfo.getText().toString().trim());
                mPresenter.editUserinfo(map1);
                break;
            case 3:
                Map<String, String> map2 = new HashMap<>();
                map2.put("id", UserInfoManager.getInstance().getUserId());
                map2.put("company", edtInfo.getText().toString().trim());
                mPresenter.editUserinfo(map2);
                break;
            case 4:
                Boolean isEmail = false;
                if (!TextUtils.isEmpty(edtInfo.getText().toString())) {
                    isEmail = checkEmail(edtInfo.getText().toString());
                    if (isEmail == false) {
                        ToastUtils.showToast(this, "邮箱格式有误");
                        return;
                    }
                }
                Map<String, String> map = new HashMap<>();
                map.put("id", UserInfoManager.getInstance().getUserId());
                map.put("email", edtInfo.getText().toString().trim());
                mPresenter.editUserinfo(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void editUserinfoSuccess(BaseBean<String> response) {
        ToastUtils.showToast(WriteInfoActivity.this, response.getMsg());
        switch (jumpType) {
            case 1:
                // Besides the "name" key, the cached User is updated with isNew 0 and editFromInfo
                // 1 and saved again under "user".
                SPUtils.saveString("name", edtInfo.getText().toString().trim());
                user.setName(edtInfo.getText().toString().trim());
                user.setIsNew(0);
                user.setEditFromInfo(1);
                SPUtils.saveObject(user, "user");
                UserInfo myInfo = JMessageClient.getMyInfo();
                // With no IM user (getMyInfo returns null) the nickname update is skipped. Its
                // result is only logged and does not affect the local save.
                if (myInfo != null) {
                    myInfo.setNickname(edtInfo.getText().toString().trim());
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                        public void gotResult(int i, String s) {
                            Log.e("更新极光个人昵称", i + s);
                        }
                    });
                }
                break;
            case 2:
                SPUtils.saveString("user_technical", edtInfo.getText().toString().trim());
                break;
            case 3:
                SPUtils.saveString("user_company", edtInfo.getText().toString().trim());
                break;
            case 4:
                SPUtils.saveString("user_email", edtInfo.getText().toString().trim());
                break;
        }
        Intent intent = new Intent();
        // The caller receives the trimmed value under "info" with result code 500; finish()
        // returns control to it.
        intent.putExtra("info", edtInfo.getText().toString().trim());
        setResult(500, intent);
        finish();
    }

    @Override
    public void editUserinfoFailed(Object error) {
        // The error is cast to BaseBean to read its message, as in the presenter's other failure
        // callbacks.
        ToastUtils.showToast(this, ((BaseBean) error).getMsg());
    }

    /**
     * Caps the field's total length at mMaxLength chars, as counted by CharSequence.length(), and
     * warns with a toast when input is cut. It is an inner class so it can use the activity as the
     * toast context.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // keep is the room left after removing the span being replaced. For example, with max
            // 16, 14 chars present, nothing selected and 5 chars pasted, keep = 16 - 14 = 2: a
            // toast shows and only the first 2 pasted chars are inserted.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            // The toast fires whenever input is truncated or fully rejected, not only when it is
            // rejected.
            if (keep < (end - start)) {
                ToastUtils.showToast(WriteInfoActivity.this, "最多只能输入" + mMaxLength + "个字");
            }
            // A full field (keep 0) or one already over the limit (keep negative) rejects the
            // input by returning an empty string.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                // Returning null tells the framework to accept the source unchanged.
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }
}
