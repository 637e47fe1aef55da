/*
 * Lets the user manage a meeting's attachment list: files come from the launching intent and from
 * a search screen, and each can be removed, opened or saved through the presenter. Saving first
 * checks the combined size. It then sends the list directly when every entry already has a remote
 * URL. Otherwise it requests storage credentials, uploads each file that lacks a URL, and sends
 * the list once all those uploads succeed. Tapping a remote-only entry reuses the same credential
 * request, with isOpen steering fileUploadGetConfigSuccess to download the file to external
 * storage and open it; the path and name fields carry the tapped entry to that callback.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.MD5Utils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdjunctUploadActivity extends BaseActivity<AdjunctUploadPresenter> implements AdjunctUploadContract.AdjunctUploadkView {
    /**
     * Displays meetFileList itself, so changes to that list show up after notifyDataSetChanged.
     */
    BaseQuickAdapter<MeetFile, BaseViewHolder> adapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    // 修改过否 默认没有修改过
    boolean isEdit = false;
    /**
     * Matches the search screen's result in onActivityResult to the request started in click.
     */
    int REQUEST_CODE = 100;
    /**
     * The list from the launching intent, returned unchanged when leaving without saving; it is
     * null if the intent has no "file" extra.
     */
    List<MeetFile> meetFiles = new ArrayList<>();
    /**
     * Working copy shown by the adapter and sent on save; upload callbacks fill in its entries in
     * place.
     */
    List<MeetFile> meetFileList = new ArrayList<>();
    /**
     * Remote URL of the entry last tapped for download, read by fileUploadGetConfigSuccess to form
     * the object key.
     */
    String path;
    /**
     * Source name of that entry, used as the file name under the external storage root.
     */
    String name;
    /**
     * Meeting id from the intent, written into every record before it is saved.
     */
    String meetid;

    /**
     * True while a tap-to-open download waits for credentials, so the credential callback
     * downloads instead of uploading; both save paths set it back to false.
     */
    boolean isOpen = false;
    /**
     * URLs of files uploaded in the current save round; a new list is created before each upload
     * credential request.
     */
    List<String> urls;
    /**
     * Files queued for upload. It is cleared at the start of each upload round.
     */
    List<MeetFile> upload = new ArrayList<>();
    /**
     * Last timestamp used in an upload object key, so that each key gets a distinct value.
     */
    private long lastTimeTamp;


    /**
     * The intent's entries are copied into the working list, so the original list object stays as
     * received for the cancel and back paths.
     */
    @Override
    public void createView(Bundle savedInstanceState) {

        setTitle("文件上传");
        setRightText("保存");
        meetid = getIntent().getStringExtra("id");
        meetFiles = (List<MeetFile>) getIntent().getSerializableExtra("file");
        if (meetFiles != null && meetFiles.size() > 0) {
            meetFileList.addAll(meetFiles);
        }
        // Each row's delete button removes that exact item object and marks the list as edited.
        adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_adjunct_show, meetFileList) {
            @Override
            protected void convert(BaseViewHolder helper, final MeetFile item) {
                helper.setText(R.id.tv_name, item.getSourceName());
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isEdit = true;
                        meetFileList.remove(item);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A row with a local path opens directly; otherwise the file is looked for under the
        // external storage root and downloaded if it is absent or incomplete.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (meetFileList.get(position).getPath() != null) {
                    try {
                        Intent intent = OpenFileUtil.openFile(meetFileList.get(position).getPath());
                        AdjunctUploadActivity.this.startActivity(intent);

                    } catch (Exception e) {
                        ToastUtils.showToast(AdjunctUploadActivity.this, "请安装能打开该文件的软件");
                    }
                } else {
                    isOpen = true;
                    path = meetFileList.get(position).getFileUrl();
                    name = meetFileList.get(position).getSourceName();
                    Log.e("文件大小", meetFileList.get(position).getSize() + "");
                    // Example: the source name a.pdf gives <storage root>/a.pdf, while a name
                    // containing "../" can resolve outside the root, which the next check rejects.
                    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + name);
                    try {
                        if (!isInsideDirectory(Environment.getExternalStorageDirectory(), file)) {
                            return;
                        }
                        // If createNewFile returns false, the file already exists. It is opened as
                        // it is only when it is not empty and, where the expected size is known
                        // (not 0), its length matches it; otherwise it is downloaded again.
                        long expected = meetFileList.get(position).getSize();
                        if (!file.createNewFile() && file.length() > 0 && (expected <= 0 || file.length() == expected)) {
                            try {
                                Intent intent = OpenFileUtil.openFile(file.getPath());
                                AdjunctUploadActivity.this.startActivity(intent);

                            } catch (Exception e1) {
                                ToastUtils.showToast(AdjunctUploadActivity.this, "请安装能打开该文件的软件");
                            }
                            return;
                        }
                        // The download waits for credentials: type "2" is requested, and isOpen,
                        // path and name set above route the callback to its download branch.
                        mPresenter.fileUploadGetConfig("2");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved before the prefix test.
     * The separator appended to the directory stops a sibling such as /a/bc from matching /a/b.
     * Example: dir /a/b and file /a/b/../c resolve to /a/b/ and /a/c, so the result is false.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * Adds the files returned by the search screen to the working list. resultCode is not checked;
     * only a non-null intent carrying a non-empty list counts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            if (requestCode == REQUEST_CODE) {
                List<MeetFile> adjunct = (List<MeetFile>) data.getSerializableExtra("file");
                if (adjunct != null && adjunct.size() > 0) {
                    isEdit = true;
                    meetFileList.addAll(adjunct);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public AdjunctUploadPresenter loadPresenter() {
        return new AdjunctUploadPresenter();
    }

    /**
     * Save: an empty list sends one placeholder record with an empty URL. Otherwise the size check
     * runs first, and a total over the limit stops the save.
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();
        isOpen = false;
        if (meetFileList.size() > 0) {
            if (doJudgeFileSize(meetFileList)) {
                // 统计已有网络地址的文件数
                int uploadedCount = 0;
                for (int i = 0; i < meetFileList.size(); i++) {
                    if (!TextUtils.isEmpty(meetFileList.get(i).getFileUrl())) {
                        uploadedCount++;
                    }
                }
                // Every entry is already uploaded, so the list is saved without contacting
                // storage.
                if (uploadedCount == meetFileList.size()) {
                    mPresenter.adjunctUplad(meetFileList);
                } else {
                    // The upload branch of fileUploadGetConfigSuccess adds to this list, so it
                    // must exist before the credentials arrive.
                    urls = new ArrayList<>();
                    mPresenter.fileUploadGetConfig("1");
                }
            }
        } else {
            // Placeholder record: adjunctUploadSuccess sees its empty URL at index 0 and clears
            // the list, so the caller receives an empty list.
            MeetFile meetFile = new MeetFile();
            meetFile.setBelong(3);
            meetFile.setFileType(3);
            meetFile.setMdId(meetid);
            meetFile.setFileUrl("");
            meetFile.setCreateUser(UserInfoManager.getInstance().getUserId());

            meetFileList.add(meetFile);
            mPresenter.adjunctUplad(meetFileList);
        }
    }

    // 判断是否都没有本地路径
    public boolean doJudgeIsNet(List<MeetFile> meetFileList) {
        // Returns false at the first entry with a non-empty local path; an empty list returns
        // true.
        for (int i = 0; i < meetFileList.size(); i++) {
            if (!TextUtils.isEmpty(meetFileList.get(i).getPath())) {
                return false;
            }
        }
        return true;
    }


    /**
     * Sends the current working list to the search screen and waits for its result under
     * REQUEST_CODE.
     */
    @OnClick({R.id.ll_add_adjunct})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_add_adjunct:

                Intent intent = new Intent(this, AdjunctSearchActivity.class);
                intent.putExtra("file", (Serializable) meetFileList);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * Total size computed by the last doJudgeFileSize call.
     */
    long size;

    // 判断文件容量 true 符合要求
    public boolean doJudgeFileSize(List<MeetFile> meetFileList) {
        // Sums getSize over every entry; the limit below compares the total after two integer
        // divisions by 1024.
        size = 0;
        for (int i = 0; i < meetFileList.size(); i++) {
            size += meetFileList.get(i).getSize();
        }
        // 判断文件容量
        if (size / 1024 / 1024 > 100) {
            // Example: a total of 105,000,000 divides down to 100 and passes, while 105,906,176
            // divides down to 101 and fails, building this dialog whose button dismisses it.
            final MulDialog dialog = new DialogDefBuilder()
                    .with(this)
                    .setDialogEnum(-1)
                    .setLayoutId(R.layout.ac_upload_dialog)
                    .setCenterMargin(53, 53)
                    .create();
            dialog.configCustView(new MulDialog.ConfigView() {
                @Override
                public void configCustView(View view) {
                    AppCompatTextView btn = (AppCompatTextView) view.findViewById(R.id.gotit);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });
            return false;
        }
        return true;
    }


    /**
     * Back: with unsaved edits it asks whether to save; otherwise it returns the original intent
     * list.
     */
    @Override
    public void leftImageClick() {
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            Intent intent = new Intent();
            intent.putExtra("file", (Serializable) meetFiles);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }

    }

    /**
     * Cancel returns the original list and finishes. Confirm runs the same save steps as
     * rightTextClick, except that an empty list shows a toast instead of sending a placeholder.
     */
    private void setDialog(String content, String cancelText, String confternText) {
        new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(cancelText, 17, R.color.color_007AFF)
                .setConfirm(confternText, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("file", (Serializable) meetFiles);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        isOpen = false;
                        if (meetFileList.size() > 0) {
                            if (doJudgeFileSize(meetFileList)) {
                                // 统计已有网络地址的文件数
                                int uploadedCount = 0;
                                for (int i = 0; i < meetFileList.size(); i++) {
                                    if (!TextUtils.isEmpty(meetFileList.get(i).getFileUrl())) {
                                        uploadedCount++;
                                    }
                                }
                                if (uploadedCount == meetFileList.size()) {
                                    mPresenter.adjunctUplad(meetFileList);
                                } else {
                                    urls = new ArrayList<>();
                                    mPresenter.fileUploadGetConfig("1");
                                }
                            }
                        } else {
                            ToastUtils.showToast(AdjunctUploadActivity.this, "请添加附件");
                        }
                    }
                }).create();
    }

    /**
     * Handles credentials for both flows. A new client is built on each call from the temporary
     * key, secret and security token, and isOpen then picks download or upload.
     */
    @Override
    public void fileUploadGetConfigSuccess(AliConfig info) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);
        if (isOpen) {
            // Rebuilds the target from name and repeats the directory check, because the File from
            // tap time is not kept.
            final File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + name);
            try {
                if (!isInsideDirectory(Environment.getExternalStorageDirectory(), file)) {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The object key is the URL from its first "user" onward, so a URL ending /user/x.pdf
            // gives user/x.pdf. A URL without "user" makes substring(-1) throw.
            String objectkey = path.substring(path.indexOf("user"));
            GetObjectRequest getobj = new GetObjectRequest(Urls.OSSBUCKET, objectkey);
            Log.e("objectkey文件保存路径", path.substring(path.indexOf("user")));

            getobj.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                @Override
                public void onProgress(GetObjectRequest getObjectRequest, long currentSize, long totalSize) {
                    OSSLog.logDebug("getobj_progress: " + currentSize + "  total_size: "
                            + totalSize, false);
                    Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });
            oss.asyncGetObject(getobj, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {

                @Override
                public void onSuccess(GetObjectRequest request,
                                      GetObjectResult result) {
                    // Copies the object stream into the file in 2048-byte chunks, overwriting the
                    // empty file created at tap time, then opens it.
                    InputStream inputStream = result.getObjectContent();
                    byte[] buffer = new byte[2048];
                    int len;
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        while ((len = inputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        try {
                            Intent intent = OpenFileUtil.openFile(file.getPath());
                            AdjunctUploadActivity.this.startActivity(intent);
                        } catch (final Exception e) {
                            // The toast goes through runOnUiThread, so it reaches the UI thread
                            // whichever thread runs this callback.
                            AdjunctUploadActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(AdjunctUploadActivity.this, "请安装能打开该文件的软件");
                                }
                            });

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Both streams are closed here whether the copy succeeded or failed.
                        try {
                            inputStream.close();
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                // A failed download only logs. The empty file created at tap time stays, and its
                // zero length makes the next tap download again.
                @Override
                public void onFailure(GetObjectRequest request,
                                      ClientException clientException,
                                      ServiceException serviceException) {
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }

            });
        } else {
            // Each round rebuilds the queue, so the later urls.size() check compares against this
            // round's count only.
            upload.clear();
            for (int i = 0; i < meetFileList.size(); i++) {
                // Only entries whose URL is null are queued; the index i still refers to
                // meetFileList.
                if (meetFileList.get(i).getFileUrl() == null) {
                    upload.add(meetFileList.get(i));
                    final String path = meetFileList.get(i).getPath();
                    // Keeps the extension, dot included. A path without a dot gives an empty
                    // extension.
                    int dotIndex = path.lastIndexOf(".");
                    String file_a = dotIndex >= 0 ? path.substring(dotIndex) : "";
                    // The millisecond timestamp together with the hashed user id makes the key
                    // unique. Each file gets a timestamp later than the previous one used.
                    long stamp = Math.max(System.currentTimeMillis(), lastTimeTamp + 1);
                    // Example: if the clock reads 5000 for two files in a row, the first takes
                    // 5000 and the second 5001.
                    lastTimeTamp = stamp;
                    final String timeTamp = String.valueOf(stamp);
                    // Example: a path ending report.pdf at stamp 5001 gives OssPathAttach, then
                    // the hashed user id, then "&5001.pdf".
                    final String objectkey = Urls.OssPathAttach + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + timeTamp + file_a;
                    PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET, objectkey, path);

                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                        }
                    });

                    // Captures the list index so the callback fills in the entry that was
                    // uploaded.
                    final int finalI = i;
                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // The stored URL is a fixed prefix followed by the object key.
                            String URL = "http://upload-bucket.oss.example/" + objectkey;
                            urls.add(URL);
                            Log.e("objectkey", objectkey);
                            meetFileList.get(finalI).setBelong(3);
                            meetFileList.get(finalI).setFileType(3);
                            meetFileList.get(finalI).setMdId(meetid);
                            meetFileList.get(finalI).setFileUrl(URL);
                            meetFileList.get(finalI).setCreateUser(UserInfoManager.getInstance().getUserId());
                            // The list is sent only when the last queued upload succeeds;
                            // completion order does not matter, since only the count is compared.
                            if (urls.size() == upload.size()) {
                                mPresenter.adjunctUplad(meetFileList);
                            }
                            Log.d("PutObject", "UploadSuccess" + URL);

                        }

                        // A failed upload only logs, so urls stays shorter than upload and this
                        // round does not send the list.
                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 请求异常
                            if (clientExcepion != null) {
                                // 本地异常如网络异常等
                                clientExcepion.printStackTrace();
                                Log.e("err", clientExcepion.getMessage());
                            }
                            if (serviceException != null) {
                                // 服务异常
                                Log.e("ErrorCode", serviceException.getErrorCode());
                                Log.e("RequestId", serviceException.getRequestId());
                                Log.e("HostId", serviceException.getHostId());
                                Log.e("RawMessage", serviceException.getRawMessage());
                            }
                        }
                    });

                }
            }
        }

    }

    /**
     * Shows the message of the failure result, which the presenter passes only when it is
     * non-null.
     */
    @Override
    public void fileUploadGetConfigFailed(Object a) {
        BaseBean info = (BaseBean) a;
        ToastUtils.showToast(this, info.getMsg());
    }

    /**
     * Every call path sends a non-empty list, so index 0 exists; an empty first URL marks the
     * placeholder record, which is cleared before returning.
     */
    @Override
    public void adjunctUploadSuccess(BaseBean<String> info) {
        ToastUtils.showToast(this, info.getMsg());
        if (TextUtils.isEmpty(meetFileList.get(0).getFileUrl())) {
            meetFileList.clear();
        }
        Intent intent = new Intent();
        intent.putExtra("file", (Serializable) meetFileList);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void adjunctUploadFailed(Object a) {
        BaseBean info = (BaseBean) a;
        ToastUtils.showToast(this, info.getMsg());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_adjunct_upload;
    }
}
