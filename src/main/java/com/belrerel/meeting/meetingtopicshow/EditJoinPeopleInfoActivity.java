/*
 * Form for one attendee that checks the input and hands the attendee back to the caller. With an
 * "apply" extra the fields are prefilled. The returned object then keeps that attendee's id,
 * index, isUser and checked values, so the caller can replace the right entry. Without that extra
 * a new attendee is built. The mobile number must pass MobileCheck.isChinaPhoneLegal and must
 * differ from the mobile of every other entry in the "list" extra.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.ApplyPeopleInfo;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.ToastUtils;

import java.util.List;

/**
 * Adds or edits one attendee ("apply" extra when editing, "list" the attendees already chosen). The
 * result carries the attendee under "apply" and the "position" it was opened with.
 */
public class EditJoinPeopleInfoActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    /**
     * The attendee being edited, or null when adding.
     */
    ApplyPeopleInfo apply;

    @Override
    public int getLayoutId() {
        return R.layout.ac_edit_join_people;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        apply = (ApplyPeopleInfo) getIntent().getSerializableExtra("apply");
        setTitle(apply == null ? "添加参会人" : "编辑参会人");
        setRightText("保存");
        if (apply != null) {
            etName.setText(apply.getName());
            etMobile.setText(apply.getMobile());
            etEmail.setText(apply.getEmail());
            etCompany.setText(apply.getCompany());
            etPosition.setText(apply.getPosition());
            // Sex is stored as "1" for male and "0" for female; any other value leaves both
            // buttons unchecked.
            if ("1".equals(apply.getSex())) rgSex.check(R.id.rb_male);
            else if ("0".equals(apply.getSex())) rgSex.check(R.id.rb_female);
        }
    }

    @Override
    public void rightTextClick() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入姓名");
            return;
        }
        if (!MobileCheck.isChinaPhoneLegal(mobile)) {
            ToastUtils.showToast(this, "手机号格式有误");
            return;
        }
        // Without a "list" extra, no duplicate check is made.
        List<ApplyPeopleInfo> list = (List<ApplyPeopleInfo>) getIntent().getSerializableExtra("list");
        if (list != null) {
            for (ApplyPeopleInfo other : list) {
                // The entry being edited is recognised by an equal index and an equal id, and
                // TextUtils.equals treats two null ids as equal. When adding, apply is null, so
                // every entry counts as another attendee.
                boolean same = apply != null && other.getIndex() == apply.getIndex() && TextUtils.equals(other.getId(), apply.getId());
                // Example: editing the entry at index 2 with its mobile unchanged skips that entry
                // and passes, but an entry at index 0 with the same mobile stops the save.
                if (!same && mobile.equals(other.getMobile())) {
                    ToastUtils.showToast(this, "手机号不可重复");
                    return;
                }
            }
        }
        ApplyPeopleInfo result = new ApplyPeopleInfo(name, mobile, etEmail.getText().toString().trim(),
                etCompany.getText().toString().trim(), etPosition.getText().toString().trim());
        int sex = rgSex.getCheckedRadioButtonId();
        // With no choice made, sex is null rather than an empty string.
        result.setSex(sex == R.id.rb_male ? "1" : sex == R.id.rb_female ? "0" : null);
        if (apply != null) {
            result.setId(apply.getId());
            result.setIndex(apply.getIndex());
            result.setIsUser(apply.getIsUser());
            result.setChecked(apply.isChecked());
        }
        Intent intent = new Intent();
        intent.putExtra("apply", result);
        // Echoes the caller's position, or -1 when none was given, so the caller knows which row
        // to update.
        intent.putExtra("position", getIntent().getIntExtra("position", -1));
        setResult(RESULT_OK, intent);
        finish();
    }
}
