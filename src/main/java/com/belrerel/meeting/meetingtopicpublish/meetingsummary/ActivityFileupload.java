/*
 * Lets the user build, preview and submit the attachment list of a meeting. Files come from the
 * "file" intent extra and from AdjunctSearchActivity results into meetFileList, which backs the
 * RecyclerView. Saving sends the list straight to the presenter when every entry already has a
 * fileUrl. Otherwise it first asks for OSS credentials and uploads the entries that lack one, then
 * submits. fileUploadGetConfigSuccess serves both uploading and downloading for preview and picks
 * between them by the isOpen flag, so isOpen, path and name must be set before fileUploadGetConfig
 * is called.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.belrerel.meeting.meetingtopicpublish.AdjunctSearchActivity;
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

/**
 * 纪要和议题的附件选择
 */
public class ActivityFileupload extends BaseActivity<FileUploadPresenter> implements FileUploadContract.FileUploadView {

    @BindView(R.id.saveandpush)
    TextView saveandpush;
    @BindView(R.id.ll_add_adjunct)
    LinearLayout llAddAdjunct;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.addphotob)
    ImageView addphotob;
    /**
     * Built on meetFileList itself, so every change to that list must be followed by
     * notifyDataSetChanged to refresh the rows.
     */
    BaseQuickAdapter<MeetFile, BaseViewHolder> adapter;
    @BindView(R.id.textview)
    TextView textview;

    //会议id
    String meetid;
    //判断是否添加了附件，用于离开的提示
    boolean isEdit = false;

    /**
     * Request code for AdjunctSearchActivity; onActivityResult only accepts results carrying this
     * value.
     */
    int REQUEST_CODE=100;

    //用于存储接力返回的文件信息
    List<MeetFile> meetFiles=new ArrayList<>();
    //页面显示的文件列表
    List<MeetFile> meetFileList = new ArrayList<>();


    //用于存储从阿里云获取到的附件地址，作为上传附件接口的fileurl;
    List<String> urls;
    //用于下载的文件路径
    String path;
    //下载的文件名称
    String  name;
    //是否是打开文件的操作
    boolean isOpen=false;
    //判断什么文件需要重新上传到阿里，什么文件名直接提交到接口
    List<MeetFile> upload = new ArrayList<>();
    //判断所有添加的附件大小是否超过了100M
    long size;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("文件上传");
        // This id becomes the mdId of every MeetFile filled in before submission, including the
        // placeholder entry.
        meetid = getIntent().getStringExtra("id");
        // Unchecked cast that yields null when the extra is missing, hence the guard below;
        // meetFiles stays as received and is what goes back on leaving without saving, while
        // addAll copies only references, so both lists share the same MeetFile objects.
        meetFiles= (List<MeetFile>) getIntent().getSerializableExtra("file");
        if (meetFiles!=null&&meetFiles.size()>0){
            meetFileList.addAll(meetFiles);
        }


        // A non-empty list hides the large add area and shows the small add button, the save
        // button and the "共N个" count; an empty list does the reverse.
        if (meetFileList.size() > 0) {
            llAddAdjunct.setVisibility(View.GONE);
            addphotob.setVisibility(View.VISIBLE);
            saveandpush.setVisibility(View.VISIBLE);

            textview.setVisibility(View.VISIBLE);
            textview.setText("共"+meetFileList.size()+"个");
        } else {
            llAddAdjunct.setVisibility(View.VISIBLE);
            addphotob.setVisibility(View.GONE);
            saveandpush.setVisibility(View.GONE);
            textview.setVisibility(View.GONE);
        }

        adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_fileupload_show, meetFileList) {
            @Override
            protected void convert(BaseViewHolder holder, MeetFile item) {
                holder.setText(R.id.tv_name, item.getSourceName());
                // Row label is the 1-based position, e.g. adapter position 0 shows "1".
                holder.setText(R.id.tip, (holder.getAdapterPosition() + 1) + "" );
                // Local entries carry a path and get their icon from it; remote entries have only
                // a source name, so the icon is chosen from that name.
                if (item.getPath()!=null){
                    OpenFileUtil.setBackground(item.getPath(),(ImageView) holder.getView(R.id.image));
                }else {
                    OpenFileUtil.setBackgrounds(item.getSourceName(),(ImageView) holder.getView(R.id.image));
                }

                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the list as edited so the back button asks whether to save; the
                        // row is removed from the shared list and the add or save controls are
                        // toggled by the remaining size.
                        isEdit = true;
                        meetFileList.remove(item);
                        adapter.notifyDataSetChanged();
                        if (meetFileList.size() > 0) {
                            llAddAdjunct.setVisibility(View.GONE);
                            addphotob.setVisibility(View.VISIBLE);
                            saveandpush.setVisibility(View.VISIBLE);
                        } else {
                            llAddAdjunct.setVisibility(View.VISIBLE);
                            addphotob.setVisibility(View.GONE);
                            saveandpush.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // An entry with a local path opens at once; an entry without one is remote and
                // must be found in, or downloaded to, external storage first.
                if (meetFileList.get(position).getPath()!=null){
                    try {
                        Intent intent = OpenFileUtil.openFile(meetFileList.get(position).getPath());
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast(ActivityFileupload.this,"请安装能打开该文件的软件");
                    }
                }else {

                    // These fields are read later by fileUploadGetConfigSuccess, so they must be
                    // set before the config request is sent, and isOpen true selects its download
                    // branch.
                    isOpen=true;
                    path=meetFileList.get(position).getFileUrl();
                    name=meetFileList.get(position).getSourceName();
                    Log.e("文件大小",meetFileList.get(position).getSize()+"");

                    try {
                        final File file = getDownloadFile(name);
                        // createNewFile returns false when the file already exists, and a
                        // non-empty existing local copy is opened without downloading. A new empty
                        // file is left behind until the download fills it.
                        if (!file.createNewFile() && file.length() > 0) {
                            // 文件已存在，直接打开
                            try {
                                Intent intent = OpenFileUtil.openFile(file.getPath());
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showToast(ActivityFileupload.this,"请安装能打开该文件的软件");
                            }
                        } else {
                            //获取阿里云上传文件配置
                            mPresenter.fileUploadGetConfig("2");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any result with data and the matching request code has its
        // non-empty "file" list appended and the controls and count refreshed.
        if (data!=null){
            if (requestCode==REQUEST_CODE){
                List<MeetFile> files= (List<MeetFile>) data.getSerializableExtra("file");
                if (files!=null&&files.size()>0){
                    isEdit = true;
                    meetFileList.addAll(files);
                    adapter.notifyDataSetChanged();
                    llAddAdjunct.setVisibility(View.GONE);
                    addphotob.setVisibility(View.VISIBLE);
                    saveandpush.setVisibility(View.VISIBLE);
                    textview.setVisibility(View.VISIBLE);
                    textview.setText("共"+meetFileList.size()+"个");
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_entermeetingfile_upload;
    }

    @Override
    public FileUploadPresenter loadPresenter() {
        return new FileUploadPresenter();
    }

    //判断是否带有网络附件
    public boolean doJudgeIsNet(List<MeetFile> meetFiles){
        // Returns false at the first entry with a local path, and true when none has one,
        // including for an empty list.
        for (int i = 0; i < meetFiles.size(); i++) {
            if (!TextUtils.isEmpty(meetFiles.get(i).getPath()))
                return false;
        }
        return true;
    }

    /**
     * Both add controls open the picker with the current list; the save button validates and
     * submits.
     */
    @OnClick({R.id.ll_add_adjunct, R.id.addphotob, R.id.saveandpush})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_add_adjunct:
            case R.id.addphotob:
                Intent intent = new Intent(this, AdjunctSearchActivity.class);
                // The current list goes to the picker as a Serializable extra; the picker's
                // returned files are appended in onActivityResult.
                intent.putExtra("file", (Serializable) meetFileList);
                this.startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.saveandpush:
                // Clears isOpen so the config callback takes the upload branch rather than the
                // download branch.
                isOpen=false;
                //没有附件自动添加虚假附件文件
                if (meetFileList.size() > 0) {
                    // Stops the save when the total exceeds 100 MB; doJudgeFileSize has already
                    // shown the warning dialog.
                    if (!doJudgeFileSize(meetFileList))
                        return;
                    // Both branches test the same thing, a non-empty fileUrl, whatever the path;
                    // e.g. three entries, two with URLs, give count 2, so credentials are
                    // requested and the third is uploaded.
                    int count=0;
                    for (int i = 0; i < meetFileList.size(); i++) {

                            if (!TextUtils.isEmpty(meetFileList.get(i).getFileUrl())&&!TextUtils.isEmpty(meetFileList.get(i).getPath())) {
                                count++;
                            }else if (!TextUtils.isEmpty(meetFileList.get(i).getFileUrl())&&TextUtils.isEmpty(meetFileList.get(i).getPath())){
                                count++;
                            }


                    }
                    if (count==meetFileList.size()){
                        mPresenter.adjunctUplad( meetFileList);
                    }else {
                        // A fresh urls list per attempt; each successful upload adds one entry,
                        // and the total decides when to submit.
                        urls = new ArrayList<>();
                        mPresenter.fileUploadGetConfig("1");

                    }

                } else {
                    // An empty list is submitted as one placeholder entry with an empty fileUrl;
                    // adjunctUploadSuccess recognises that empty URL and hands back an empty list.
                    MeetFile meetFile = new MeetFile();
                    meetFile.setBelong(4);//附件
                    meetFile.setFileType(3);
                    meetFile.setMdId(meetid);
                    meetFile.setFileUrl("");
                    meetFile.setCreateUser(UserInfoManager.getInstance().getUserId());
                    meetFileList.add(meetFile);
                    mPresenter.adjunctUplad( meetFileList);
                }

                break;
        }
    }
   //判断文件大小是否超过100M
    public boolean  doJudgeFileSize(List<MeetFile> meetFiles) {
        // The field is reused between calls, so it is reset before summing the sizes of all
        // entries.
        size = 0;
        for (int i = 0; i < meetFiles.size(); i++) {
                size+=meetFiles.get(i).getSize();
        }
        // Integer division truncates to whole megabytes: 105,906,176 bytes (101 MB) gives 101 and
        // is rejected, while 100.9 MB gives 100 and passes.
        if (size/1024/1024>100){
           final MulDialog dialog = new DialogDefBuilder()
                    .with(this)
                    .setDialogEnum(-1)
                    .setLayoutId(R.layout.ac_upload_dialog)
                    .setCenterMargin(53, 53)
                    .create();

            // The "gotit" button only dismisses the dialog; the method has already returned false,
            // so the user must remove files and save again.
            dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View vf) {
                           ((AppCompatTextView)vf.findViewById(R.id.gotit)).setOnClickListener(new View.OnClickListener() {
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


    @Override
    public void leftImageClick() {
        // With edits the user chooses between discarding and saving; without edits the original
        // intent list is returned unchanged, possibly null.
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            Intent intent = new Intent();
            intent.putExtra("file", (Serializable) meetFiles);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }
    }

    private void setDialog(String content, String cancleStr, String commitStr) {
        new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(cancleStr, 17, R.color.color_007AFF)
                .setConfirm(commitStr, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View v) {
                        // Discarding returns the list received at start and finishes, so additions
                        // and removals made here are dropped.
                        Intent intent = new Intent();
                        intent.putExtra("file", (Serializable) meetFiles);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View v) {
                        // Repeats the save button's logic, except that an empty list shows a toast
                        // instead of submitting a placeholder entry.
                        isOpen = false;
                        if (meetFileList.size() > 0) {
                            if (!doJudgeFileSize(meetFileList))
                                return;
                            int count = 0;
                            for (int i = 0; i <meetFileList.size(); i++) {

                                    if (!TextUtils.isEmpty(meetFileList.get(i).getFileUrl())&&!TextUtils.isEmpty(meetFileList.get(i).getPath())) {
                                        count++;
                                    }else if (!TextUtils.isEmpty(meetFileList.get(i).getFileUrl())&&TextUtils.isEmpty(meetFileList.get(i).getPath())){
                                        count++;
                                    }

                            }
                            if (count == meetFileList.size()) {
                                mPresenter.adjunctUplad( meetFileList);
                            } else {
                                urls = new ArrayList<>();
                                mPresenter.fileUploadGetConfig("1");

                            }

                        } else {
                            ToastUtils.showToast(ActivityFileupload.this,"请添加附件");
                        }
                    }
                }).create();

    }

    //获取阿里云上传文件配置的回调
    @Override
    public void fileUploadGetConfigSuccess(AliConfig aliConfig) {

        // The client is built from the temporary key, secret and token of this response; a new
        // client is created on every config callback.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliConfig.getAccessKeyId(), aliConfig.getAccessKeySecret(), aliConfig.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // Timeouts are 15 s each, up to 8 requests run at once, and a failed request is retried at
        // most twice.
        OSSClient oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);


        if (isOpen) {
            final File file;
            try {
                // Resolves the same local file that the item click checked or created, from the
                // name stored in the name field.
                file = getDownloadFile(name);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The object key is the part of the stored URL from the first "user" onward; a URL
            // without "user" makes indexOf return -1 and substring throw.
            GetObjectRequest get = new GetObjectRequest(Urls.OSSBUCKET, path.substring(path.indexOf("user")));
            Log.e("objectkey文件保存路径",path.substring(path.indexOf("user")));

            get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                @Override
                public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                    OSSLog.logDebug("getobj_progress: " + currentSize + "  total_size: " + totalSize, false);
                    Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    // Copies the object to the local file in 2048-byte chunks until read returns
                    // -1, then asks the system to open it.
                    InputStream inputStream = result.getObjectContent();
                    byte[] buffer = new byte[2048];
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        int n = 0;
                        while ((n = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, n);
                        }

                        try {
                            Intent intent = OpenFileUtil.openFile(file.getPath());
                            startActivity(intent);
                        } catch (Exception e) {
                            // The toast is posted with runOnUiThread, since this completion
                            // callback is not run on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(ActivityFileupload.this,"请安装能打开该文件的软件");
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Deletes the partial file so the next tap fails the non-empty check and
                        // downloads again instead of opening a truncated copy.
                        file.delete();
                    } finally {
                        try {
                            inputStream.close();
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Only logs; the empty file made by createNewFile stays at length 0, so tapping
                // the row again repeats the download.
                @Override
                public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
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
            // Cleared before each batch; it holds the entries queued in this attempt, which urls
            // is compared against.
            upload.clear();
            for (int i = 0; i < meetFileList.size(); i++) {
                // Only entries whose fileUrl is null are uploaded; entries that received a URL in
                // an earlier partly failed attempt are not sent again.
                if (meetFileList.get(i).getFileUrl() == null) {
                    // upload is cleared before each batch, so the size check below compares
                    // only against the entries queued in this attempt.
                    upload.add(meetFileList.get(i));
                    String pathss = meetFileList.get(i).getPath();//文件路径
                    // The path must contain a dot; e.g. "/sdcard/Download/a.pdf" yields ".pdf",
                    // which becomes the key's suffix.
                    String fileType=pathss.substring(pathss.lastIndexOf("."));
                    String timestamp=String.valueOf(System.currentTimeMillis());
                    // The key is the hashed user id, "&", the current millisecond time, the list
                    // index and the extension, so files started in the same millisecond differ.
                    final String objectkey = Urls.OssPathAttach + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" +timestamp + "_" + i + fileType;//上传文件后文件路径+文件名称
                    // Uploads the local file at pathss to the bucket under objectkey.
                    final PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET, objectkey, pathss);
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                        }
                    });
                    // Copies the loop index, because the callback runs later and must update the
                    // entry this upload belongs to.
                    final int position = i;
                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // The public URL is a fixed prefix plus the object key; it is stored
                            // both in urls and as the entry's fileUrl.
                            String uploadedFileUrl = "http://oss-bucket.example/" + objectkey;
                            urls.add(uploadedFileUrl);
                            Log.e("objectkey",objectkey);
                            // Fills in the same belong, fileType, mdId and creator fields that the
                            // placeholder entry gets, so the submitted entries are uniform.
                            meetFileList.get(position).setBelong(4);//附件
                            meetFileList.get(position).setFileType(3);
                            meetFileList.get(position).setMdId(meetid);
                            meetFileList.get(position).setFileUrl(uploadedFileUrl);
                            meetFileList.get(position).setCreateUser(UserInfoManager.getInstance().getUserId());

                            // Submits once every queued upload has succeeded; e.g. with three
                            // queued the third success submits. If one fails the count never
                            // matches, and the next save re-queues only entries still lacking a
                            // URL.
                            if (urls.size() == upload.size()) {
                                mPresenter.adjunctUplad( meetFileList);

                            }
                            Log.d("PutObject", "UploadSuccess" + uploadedFileUrl);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 请求异常
                            if (clientExcepion != null) {
                                // 本地异常如网络异常等
                                clientExcepion.printStackTrace();
                                Log.e("err", clientExcepion.getMessage());
                            }
                            // The failure toast is posted to the UI thread; nothing is submitted
                            // for this batch.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(ActivityFileupload.this,"上传失败，请重试");
                                }
                            });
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

    //下载文件在外部存储目录中的保存位置
    private File getDownloadFile(String fileName) throws IOException {
        // Names that resolve outside the external storage directory, e.g. "../a.pdf", fail the
        // canonical prefix check and raise IOException, which both callers catch.
        File dir = Environment.getExternalStorageDirectory();
        File file = new File(dir.getPath() + File.separator + fileName);
        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return file;
    }

    //获取阿里云配置失败的回调
    @Override
    public void fileUploadGetConfigFailed(Object obj) {
        // The error object is cast to BaseBean, and its message is shown as a toast.
        ToastUtils.showToast(this, ((BaseBean) obj).getMsg());
    }

    //提交附件成功的回调
    @Override
    public void adjunctUploadSuccess(BaseBean<String> obj) {
        // An empty fileUrl on the first entry means the placeholder from an empty save, so the
        // caller receives an empty list; otherwise it receives the uploaded entries.
        ToastUtils.showToast(this, obj.getMsg());
        if (TextUtils.isEmpty(meetFileList.get(0).getFileUrl())){
            meetFileList.clear();
        }
        Intent intent = new Intent();
        intent.putExtra("file", (Serializable) meetFileList);
        setResult(RESULT_OK, intent);
        finish();
    }

    //提交附件失败的回调
    @Override
    public void adjunctUploadFailed(Object obj) {
        // Shows the server message and leaves the list and activity as they are, so the user can
        // save again.
        ToastUtils.showToast(this, ((BaseBean) obj).getMsg());

    }

}
