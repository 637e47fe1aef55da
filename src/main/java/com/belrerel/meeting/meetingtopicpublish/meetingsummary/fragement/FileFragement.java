/*
 * Shows a meeting's attached files in a list, moves them between the device and OSS object
 * storage, and reports the list size to the host activity. Data comes in through setdata, which
 * replaces the list. When the total size is within the limit and some item lacks a fileUrl,
 * setdata asks the presenter for storage credentials with "1". Tapping a remote item that has no
 * local copy asks with "2". Both replies reach fileUploadGetConfigSuccess, where the shared isOpen
 * flag chooses between downloading the tapped file (found through the name and path fields) and
 * uploading the list's items. uploadOurserver then sends the whole list to the presenter.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.fragement;

import android.content.Context;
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
import butterknife.Unbinder;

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
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.AdjunctSearchActivity;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.FileUploadContract;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.FileUploadPresenter;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.dialog.CustomProgressDialog;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.utils.MD5Utils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileFragement extends BaseFragment<FileUploadPresenter> implements FileUploadContract.FileUploadView {

    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.tv_file_help)
    TextView tvFileHelp;
    @BindView(R.id.tv_add_ticket)
    TextView tvAddTicket;
    @BindView(R.id.ll_add_adjunct)
    LinearLayout llAddAdjunct;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Read from the arguments Bundle set by newInstance, so each instance keeps its own id.
     */
    private String Meetid;

    /**
     * Set to true when the user deletes an item from the list.
     */
    boolean isEdit = false;
    List<MeetFile> meetFileList = new ArrayList<>();
    BaseQuickAdapter<MeetFile, BaseViewHolder> adapter;

    /**
     * Picks the branch in fileUploadGetConfigSuccess: true after an item tap asks for a download,
     * false after setdata asks for an upload round. Nothing resets it after a download, so it
     * stays true until setdata runs again.
     */
    boolean isOpen = false;

    /**
     * Passed to the activity's startActivityForResult, so the picker's result goes to the host
     * activity's onActivityResult, not to this fragment.
     */
    private int REQUEST_CODE = 101;

    /**
     * Items queued in the current upload round; its size is the count that the upload callbacks
     * compare urls against.
     */
    List<MeetFile> upload = new ArrayList<>();

    /**
     * The id goes into the arguments Bundle, and onAttach reads it back into Meetid.
     */
    public static FileFragement newInstance(String meetingId) {
        FileFragement fragement = new FileFragement();
        Bundle args = new Bundle();
        args.putString("meetid", meetingId);
        fragement.setArguments(args);
        return fragement;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_summaryfileupload;
    }

    @Override
    protected FileUploadPresenter loadPresenter() {
        return new FileUploadPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter is bound to the meetFileList instance itself, so changing that list and
        // calling notifyDataSetChanged redraws the rows.
        adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_fileupload_show, meetFileList) {
            @Override
            protected void convert(BaseViewHolder helper, MeetFile item) {
                helper.setText(R.id.tv_name, item.getSourceName());
                // Shows the 1-based row number, so the first row reads 1.
                helper.setText(R.id.tip, (helper.getAdapterPosition() + 1) + "");

                // An item picked on the device has a local path and its icon comes from the file;
                // a remote item only has its source name to go by.
                if (item.getPath() != null) {
                    OpenFileUtil.setBackground(item.getPath(), (ImageView) helper.getView(R.id.image));
                } else {
                    OpenFileUtil.setBackgrounds(item.getSourceName(), (ImageView) helper.getView(R.id.image));
                }

                // The listener is set again each time a row is bound. It removes that item,
                // redraws the list and sends the new count to the host.
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isEdit = true;
                        meetFileList.remove(item);
                        adapter.notifyDataSetChanged();
                        callBackValue.sendMessage03(meetFileList.size());
                    }
                });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A local file opens at once. A remote one is looked up by name in external
                // storage first.
                if (meetFileList.get(position).getPath() != null) {
                    try {
                        Intent intent = OpenFileUtil.openFile(meetFileList.get(position).getPath());
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast(getActivity(), "请安装能打开该文件的软件");
                    }
                } else {
                    // These fields must be set before the config request, because
                    // fileUploadGetConfigSuccess reads them when the reply arrives.
                    isOpen = true;
                    path = meetFileList.get(position).getFileUrl();
                    name = meetFileList.get(position).getSourceName();
                    Log.e("文件大小", meetFileList.get(position).getSize() + "");

                    try {
                        // Throws IOException for a name that resolves outside the storage root;
                        // the catch below only logs it, so the tap does nothing.
                        File file = resolveInStorage(name);
                        // createNewFile returns true only if nothing existed under that name. In
                        // that case, or when an earlier failed download left the file empty, the
                        // file is fetched first. An existing non-empty file of the same name is
                        // opened as-is and is not compared with the remote one.
                        if (file.createNewFile() || file.length() == 0) {
                            mPresenter.fileUploadGetConfig("2");
                        } else {
                            try {
                                Intent intent = OpenFileUtil.openFile(file.getPath());
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showToast(getActivity(), "请安装能打开该文件的软件");
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    Unbinder unbinder;

    /**
     * Builds the file from the name under the external storage root and compares canonical paths.
     * For example, "a/b.pdf" stays under the root and is returned, while "../b.pdf" resolves above
     * it and throws.
     */
    private static File resolveInStorage(String fileName) throws IOException {
        File base = Environment.getExternalStorageDirectory();
        File file = new File(base.getPath() + File.separator + fileName);
        String basePath = base.getCanonicalPath();
        if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
            throw new IOException("File name outside storage directory: " + fileName);
        }
        return file;
    }


    /**
     * The textview case does nothing. The help entry opens AccountForActivity with type 6. The add
     * entry passes the current list to AdjunctSearchActivity.
     */
    @OnClick({R.id.textview, R.id.tv_file_help, R.id.ll_add_adjunct})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview:
                break;
            case R.id.tv_file_help:
                Intent intent = new Intent(getActivity(), AccountForActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
                break;
            case R.id.ll_add_adjunct:
                Intent intent01 = new Intent(getActivity(), AdjunctSearchActivity.class);
                intent01.putExtra("file", (Serializable) meetFileList);
                getActivity().startActivityForResult(intent01, REQUEST_CODE);
                break;
        }
    }

    /**
     * The host activity gets the item count after each change to the list.
     */
    public interface CallBackValue03 {
        public void sendMessage03(int number);
    }

    CallBackValue03 callBackValue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallBackValue03, or this cast throws
        // ClassCastException.
        callBackValue = (CallBackValue03) getActivity();
        if (getArguments() != null) {
            Meetid = getArguments().getString("meetid");
        }
    }

    /**
     * 重新设置文件列表集合
     */
    public void setdata(List<MeetFile> data) {

        // Clearing and refilling keeps the same list instance, so the adapter stays bound to it.
        meetFileList.clear();
        if (data != null && data.size() > 0) {
            meetFileList.addAll(data);
        }
        adapter.notifyDataSetChanged();

        // Reset so that a config reply asked for below is handled as an upload, not a download.
        isOpen = false;
        if (meetFileList.size() > 0) {
            // When the size check fails, a dialog is built and no upload round starts.
            if (doJudgeFileSize(meetFileList)) {
                int uploadedNum = 0;
                for (int i = 0; i < meetFileList.size(); i++) {
                    // Both branches only test for a non-empty fileUrl, so uploadedNum counts items that are
                    // already on OSS. If any item lacks one, a new upload round starts.
                    if (!TextUtils.isEmpty(meetFileList.get(i).getFileUrl()) && !TextUtils.isEmpty(meetFileList.get(i).getPath())) {
                        uploadedNum = uploadedNum + 1;
                    } else if (!TextUtils.isEmpty(meetFileList.get(i).getFileUrl()) && TextUtils.isEmpty(meetFileList.get(i).getPath())) {
                        uploadedNum = uploadedNum + 1;
                    }
                }

                if (uploadedNum != meetFileList.size()) {
                    // A fresh urls list and an empty queue, so the success callbacks count only
                    // this round.
                    urls = new ArrayList<>();
                    upload.clear();
                    //上传新添加的文件
                    mPresenter.fileUploadGetConfig("1");
                }
            }
        } else {
            // Null or empty input leaves one placeholder for this meeting with an empty fileUrl.
            // It is reported as a count of 1 and, since its url is not null, it is never queued
            // for upload.
            MeetFile meetFile = new MeetFile();
            meetFile.setBelong(4);
            meetFile.setFileType(3);
            meetFile.setMdId(Meetid);
            meetFile.setFileUrl("");
            meetFile.setCreateUser(UserInfoManager.getInstance().getUserId());
            meetFileList.add(meetFile);
        }

        callBackValue.sendMessage03(meetFileList.size());

        if (meetFileList.size() == 0) {
            textview.setText("未添加");
        } else {
            textview.setText("已上传" + meetFileList.size() + "个");
        }
    }


    long size = 0;

    /**
     * Sums getSize over the list into the size field, then divides with integer division. For
     * example, 104,857,600 bytes is exactly 100 and passes; 105,906,176 bytes gives 101 and fails.
     */
    public boolean doJudgeFileSize(List<MeetFile> meetFileList) {
        size = 0;
        for (int i = 0; i < meetFileList.size(); i++) {
            size = size + meetFileList.get(i).getSize();
        }


        if ((size / 1024 / 1024) > 100) {


            // A dialog from the upload layout whose button only dismisses it.
            MulDialog dialog = new DialogDefBuilder()
                    .with(getActivity())
                    .setDialogEnum(-1)
                    .setLayoutId(R.layout.ac_upload_dialog)
                    .setCenterMargin(53, 53)//设置Dialog 区域的边距
                    .create();
            dialog.configCustView(new MulDialog.ConfigView() {
                @Override
                public void configCustView(View customView) {
                    AppCompatTextView tv_got = customView.findViewById(R.id.gotit);
                    tv_got.setOnClickListener(new View.OnClickListener() {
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

    public boolean hasnewfileupload = false;

    /**
     * Builds an OSS client from the temporary STS credentials, with 15-second connect and socket
     * timeouts, up to 8 concurrent requests and 2 retries. The loading dialog is shown on both the
     * download and the upload path.
     */
    @Override
    public void fileUploadGetConfigSuccess(AliConfig info) {
        //初始化我们的加载框信息
        CustomProgressDialog.showLoading(getActivity(), "上传中", true);

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider
                (info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(8);
        conf.setMaxErrorRetry(2);
        final OSSClient oss = new OSSClient(getActivity().getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);

        //查看文件的方法
        if (isOpen) {
            final File file;
            try {
                file = resolveInStorage(name);
            } catch (IOException e) {
                e.printStackTrace();
                CustomProgressDialog.stopLoading();
                return;
            }

            // The object key is the part of fileUrl from the first "user" on; for example,
            // ".../user/a.pdf" gives "user/a.pdf".
            GetObjectRequest request = new GetObjectRequest(Urls.OSSBUCKET, path.substring(path.indexOf("user")));
            Log.e("objectkey文件保存路径", path.substring(path.indexOf("user")));

            request.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                @Override
                public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                    OSSLog.logDebug("getobj_progress: " + currentSize + "  total_size: " + totalSize, false);
                    Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            // The code hands its toast to runOnUiThread because these callbacks run off the main
            // thread.
            oss.asyncGetObject(request, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    // 请求成功
                    InputStream inputStream = result.getObjectContent();
                    // Copies the object in 2048-byte chunks into the file created at tap time, and
                    // opens it only after the whole stream is written.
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
                            startActivity(intent);
                        } catch (Exception e) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(getActivity(), "请安装能打开该文件的软件");
                                }
                            });

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            inputStream.close();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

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
            //上传本地文件的方法
            for (int i = 0; i < meetFileList.size(); i++) {
                // Only items whose fileUrl is null are uploaded; an item whose fileUrl is an empty
                // string, such as the placeholder, is skipped.
                if (meetFileList.get(i).getFileUrl() == null) {
                    upload.add(meetFileList.get(i));
                    String path = meetFileList.get(i).getPath();
                    // The extension keeps its dot, so "/sdcard/a.pdf" gives ".pdf".
                    String type = path.substring(path.lastIndexOf("."));

                    String time = String.valueOf(System.currentTimeMillis());

                    // The key is built from the MD5 of the user id, the current millisecond and
                    // the list index, so files started in the same millisecond differ.
                    String objectkey = Urls.OssPathAttach + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + time + "_" + i + type;
                    // 构造上传请求
                    PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET, objectkey, path);

                    // 设置上传过程回调
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                        }
                    });

                    // The index is captured here so the callback updates the item this upload came
                    // from.
                    final int position = i;
                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // The stored fileUrl is a fixed host prefix followed by objectkey.
                            // setdata's count later treats that item as uploaded.
                            String url = "http://oss-bucket.example/" + objectkey;

                            urls.add(url);
                            Log.e("objectkey", objectkey);
                            meetFileList.get(position).setBelong(4);
                            meetFileList.get(position).setFileType(3);
                            meetFileList.get(position).setMdId(Meetid);
                            meetFileList.get(position).setFileUrl(url);
                            meetFileList.get(position).setCreateUser(UserInfoManager.getInstance().getUserId());

                            // For example, with 3 items queued the loading dialog closes on the
                            // third success. A failure closes it at once, even while other uploads
                            // are still running.
                            if (urls.size() == upload.size()) {
                                CustomProgressDialog.stopLoading();
                            }
                            //添加自定义的标志位
                            hasnewfileupload = true;
                            Log.d("PutObject", "UploadSuccess" + url);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 请求异常
                            CustomProgressDialog.stopLoading();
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
     * Stays null until setdata starts an upload round; the upload callbacks add to it.
     */
    List<String> urls;

    @Override
    public void fileUploadGetConfigFailed(Object baseBean) {
        ToastUtils.showToast(getActivity(), ((BaseBean) baseBean).getMsg());
    }

    @Override
    public void adjunctUploadSuccess(BaseBean<String> baseBean) {
        ToastUtils.showToast(getActivity(), baseBean.getMsg());
        hasnewfileupload = false;
    }

    @Override
    public void adjunctUploadFailed(Object baseBean) {
        ToastUtils.showToast(getActivity(), ((BaseBean) baseBean).getMsg());
    }

    String name;
    String path;

    /**
     * Sends the whole list, including the urls filled in by the uploads, to the presenter, which
     * replies through adjunctUploadSuccess or adjunctUploadFailed.
     */
    public void uploadOurserver() {

        //新建一个meetingFile,来删除我们的数据
        if (meetFileList != null && meetFileList.size() == 0) {
            MeetFile meetFile = new MeetFile();
            meetFile.setBelong(4);
            meetFile.setFileType(3);
            meetFile.setMdId(Meetid);
            meetFile.setFileUrl("delete");
            meetFile.setCreateUser(UserInfoManager.getInstance().getUserId());
            meetFileList.add(meetFile);
        }
        mPresenter.adjunctUplad(meetFileList);

    }
}
