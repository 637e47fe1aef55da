/*
 * Shows whether a meeting's sign-in table or receipt table has been generated, and downloads and
 * opens the file on request. createView reads the intent extras and asks the presenter for the
 * status. The status callback enables or disables the export button. A tap on export requests the
 * file record for the chosen table, and both success callbacks pass it to open. open downloads the
 * file into the app's external downloads folder and starts a viewer for it. All failure callbacks
 * pass the server's code and message to errorTip.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.SigninInfo;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.DownloadUtil;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.DownloadListener;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in table ("which" 1) or receipt table ("which" 2) of an industry meeting ("id"): tells
 * whether the table exists, exports it and opens the downloaded file.
 */
public class SigninActivity extends BaseActivity<SigninPresenter> implements SigninContract.SigninfoView {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_export)
    TextView tvExport;
    /**
     * Meeting id from the intent; it is sent both as the status argument and as the "meetingId"
     * entry of the export request.
     */
    String id;
    /**
     * Only the value 2 selects the receipt table; every other value, including the default 1,
     * selects the sign-in table.
     */
    int which;

    @Override
    public int getLayoutId() {
        return R.layout.ac_signin_table;
    }

    @Override
    public SigninPresenter loadPresenter() {
        return new SigninPresenter();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // If the extra is missing the default is 1, so the screen falls back to the sign-in table.
        which = getIntent().getIntExtra("which", 1);
        setTitle(which == 2 ? "回执表" : "签到表");
        // The status answer arrives later in getSigninfoSuccess or getSigninfoFailed.
        mPresenter.getSignin(id);
    }

    @OnClick(R.id.tv_export)
    void click(View view) {
        // A fresh map is built for each tap, so the request always carries the current meeting id
        // and nothing else.
        Map<String, Object> map = new HashMap<>();
        map.put("meetingId", id);
        // which was fixed in createView, so the title, the request and the fallback file name in
        // open always refer to the same table.
        if (which == 2) {
            mPresenter.getReceiptDEtail(map);
        } else {
            mPresenter.getSigninDetail(map);
        }
    }

    @Override
    public void getSigninfoSuccess(BaseBean<SigninInfo> bean) {
        // True when the server has either file. For example, isHaveExcel 0 and isHavePdf 1 gives
        // true; missing data gives false.
        boolean has = bean.getData() != null && (bean.getData().getIsHaveExcel() == 1 || bean.getData().getIsHavePdf() == 1);
        tvState.setText(has ? "已生成，可导出查看" : "暂无数据");
        // While the button is disabled it delivers no taps, so the export request is only possible
        // once a file exists.
        tvExport.setEnabled(has);
    }

    @Override
    public void getSigninfoFailed(BaseBean<SigninInfo> bean) {
        errorTip(bean.getCode(), bean.getMsg());
    }

    @Override
    public void getSigninfoDetailSuccess(BaseBean<MeetFile> bean) {
        open(bean.getData());
    }

    @Override
    public void getSigninfoDetailFailed(BaseBean<MeetFile> bean) {
        errorTip(bean.getCode(), bean.getMsg());
    }

    @Override
    public void getReceiptSuccess(BaseBean<MeetFile> bean) {
        open(bean.getData());
    }

    @Override
    public void getReceiptFailed(BaseBean<MeetFile> bean) {
        errorTip(bean.getCode(), bean.getMsg());
    }

    @Override
    public void fileUploadGetConfigSuccess(AliConfig config) {
    }

    @Override
    public void fileUploadGetConfigFailed(AliConfig config) {
    }

    /**
     * Downloads the exported table into the app's download folder and opens it.
     */
    private void open(MeetFile file) {
        // An empty record or one without a URL only shows the no-data toast and nothing is
        // downloaded.
        if (file == null || TextUtils.isEmpty(file.getFileUrl())) {
            ToastUtils.showToast(this, "暂无数据");
            return;
        }
        // The server's name is preferred; without one the file is named after the table title with
        // an .xls ending.
        String name = !TextUtils.isEmpty(file.getSourceName()) ? file.getSourceName() : (which == 2 ? "回执表" : "签到表") + ".xls";
        // getName keeps only the last path part, so a source name such as "a/b/t.pdf" is saved as
        // "t.pdf" directly in the downloads folder.
        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + new File(name).getName();
        DownloadUtil.download(file.getFileUrl(), path, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish(String path) {
                // Starting an activity and showing a toast are UI work, so they are posted with
                // runOnUiThread, which runs at once if already on the UI thread.
                runOnUiThread(() -> {
                    try {
                        startActivity(OpenFileUtil.openFile(path));
                    } catch (Exception e) {
                        ToastUtils.showToast(SigninActivity.this, "文件已保存：" + path);
                    }
                });
            }

            @Override
            public void onFail(String errorInfo) {
                runOnUiThread(() -> ToastUtils.showToast(SigninActivity.this, errorInfo));
            }
        });
    }
}
