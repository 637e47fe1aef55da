/*
 * Facility setup screen with the ac_facility layout, titled 配套设施 with a 保存 right-hand text.
 */
package com.belrerel.meeting.meeting;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

/**
 * 名称：配套设施
 */
public class FacilityActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.ac_facility;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("配套设施");
        setRightText("保存");
    }

    @OnClick({R.id.bt_add_classify})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bt_add_classify:
                break;
        }
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
