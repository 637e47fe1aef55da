/*
 * Shows one meeting sign-in sheet file: the layout supplies a name label, a size label and a
 * download row, and setData fills them from meetFile. meetFile must be assigned before setData
 * runs; createView only sets the title.
 */
package com.belrerel.meeting.main.activitys;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.utils.file.OpenFileUtil;

import java.text.DecimalFormat;

/**
 * 行业细分会议签到表
 */

public class IndustrySignChartActivity extends BaseActivity {
    @BindView(R.id.tv_file_type)
    TextView tvFileType;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.ll_chart_down)
    LinearLayout linearLayout;
    MeetFile meetFile;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议签到表");
    }

    public void setData() {
        tvFileName.setText(meetFile.getSourceName());
        // Casting to float before dividing keeps the fraction, e.g. 1,572,864 bytes gives 1.5,
        // shown as "1.50M".
        float sizeMb = (float) meetFile.getSize() / 1024 / 1024;
        DecimalFormat fnum = new DecimalFormat("0.00");
        String fileSize = fnum.format(sizeMb);
        tvFileType.setText(fileSize + "M");
        OpenFileUtil.setBackgroundResource(this, meetFile.getSuffix(), tvFileType);
        linearLayout.setOnClickListener(view -> {
        });
        // The title bar's right text shows the signed-in count.
        setRightText("已签(" + meetFile.getSignNum() + ")");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_industry_sign_chart;
    }

    @Override
    public BasePresenter loadPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
