/*
 * Shows details of a meeting's sign-in PDF and lets the user download and open it. createView
 * reads the meeting id from the "id" extra and asks the presenter for the PDF details. The
 * presenter answers through findSignPdfInfoSuccess, which fills in the file name, the size and a
 * red signed count in the title bar's right text. Tapping the export row builds a path on external
 * storage and passes the id and path to DownloadUtil. When the listener's onFinish fires, the file
 * is opened through an intent built by OpenFileUtil.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.SignTableContract;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.SigntablePresenter;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.MeetTable;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;

import java.io.File;

/**
 * 会议签到表
 */
public class ActivitySignTable extends BaseActivity<SigntablePresenter> implements SignTableContract.SignTableContractView {

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.filesize)
    TextView filesize;
    @BindView(R.id.meetname)
    TextView meetname;
    @BindView(R.id.exporttable)
    RelativeLayout exporttable;
    /**
     * Set once in createView. It is the key the presenter query and the download both use.
     */
    private String meetid;
    /**
     * Stays null until findSignPdfInfoSuccess runs; downloadfile then falls back to a default file
     * name.
     */
    private String meetnamess;
    private String TAG = "ActivitySignTable";
    /**
     * Rebuilt on every export tap before the download starts.
     */
    private String path;

    @Override
    public int getLayoutId() {
        return R.layout.ac_signtable;
    }

    @Override
    public void createView(Bundle bundle) {
        setTitle("会议签到表");
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged.
        meetid = getIntent().getStringExtra("id");
        mPresenter.findSignPdfInfo(meetid);
    }

    /**
     * Builds "已签(n)" and colours everything from index 2 to the end red. For s = "5" the text has
     * length 5, so "(5)" is red. With EXCLUSIVE_INCLUSIVE, text appended at the end would also
     * take the colour.
     */
    private void initview(String s) {
        SpannableString ss = new SpannableString("已签(" + s + ")");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        ss.setSpan(span, 2, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        setRightText(ss);
    }

    @Override
    public SigntablePresenter loadPresenter() {
        return new SigntablePresenter();
    }

    @Override
    public void findSignPdfInfoSuccess(BaseBean<MeetTable> object) {
        meetnamess = object.getData().getFileName();
        meetname.setText(meetnamess + ".pdf");
        // Divides the reported size by 1024 to show kilobytes.
        filesize.setText(object.getData().getSize() / 1024 + "KB");
        initview(object.getData().getSignNum());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; the views stay null until this returns, so the success
        // callback depends on it having run.
        ButterKnife.bind(this);
    }

    @Override
    public void findSignPdfInfoFailed(Object object) {

    }

    /**
     * Four views route here, but only the export row does anything; taps on the other three match
     * no case.
     */
    @OnClick({R.id.imageview, R.id.filesize, R.id.meetname, R.id.exporttable})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exporttable:
                downloadfile();
                break;

        }
    }

    /**
     * With meetnamess "Q3" the target is <external storage>/Q3.pdf; before the info has loaded it
     * is <external storage>/签到表.pdf.
     */
    private void downloadfile() {
        if (meetnamess!=null){
            path = Environment.getExternalStorageDirectory().getPath() + File.separator + meetnamess+".pdf";
        }else{
            path = Environment.getExternalStorageDirectory().getPath() + File.separator + "签到表.pdf";
        }
        // The listener's callbacks receive the progress and the final path. Only onProgress and
        // onFinish act on them.
        DownloadUtil.download(meetid, "", path, new DownloadListener() {
            //通知进度的回调
            @Override
            public void onProgress(int progress) {

                Log.i(TAG, "onProgress: " + progress);

            }

            //通知下载成功的回调
            @Override
            public void onFinish(String path) {
                Log.i(TAG, "onFinish: " + path);

                try {
                    Intent intent;
                    // If OpenFileUtil or startActivity throws, for example because no installed
                    // app handles the file, a toast asks the user to install one.
                    intent = OpenFileUtil.openFile(path);
                    startActivity(intent);
                } catch (Exception e) {
                    com.belrerel.meeting.utils.ToastUtils.showToast(ActivitySignTable.this, "请安装能打开该文件的软件");
                }


            }

            //通知失败的回调
            @Override
            public void onFail(String errorInfo) {

            }

            @Override
            public void onStart() {

            }
        });
    }
}
