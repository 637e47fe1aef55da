/*
 * Picture editing screen with the ac_edit_meetingpic layout, titled 编辑图片 with a 保存 right-hand
 * text; its close and cover buttons reach click through EditMeetingRoomActivity_ViewBinding.
 */
package com.belrerel.meeting.meeting;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class EditMeetingRoomActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.ac_edit_meetingpic;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("编辑图片");
        setRightText("保存");
    }

    @OnClick({R.id.iv_close, R.id.bt_editconver})
    void click(View view) {
        // Both branches only break, so neither button changes anything yet.
        switch (view.getId()) {
            case R.id.iv_close:
                break;
            case R.id.bt_editconver:
                break;
        }
    }

    @Override
    public void rightTextClick() {
        // Calls only the base behavior for the 保存 text.
        super.rightTextClick();
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
