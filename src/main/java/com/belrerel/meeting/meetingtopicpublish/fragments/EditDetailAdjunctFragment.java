/*
 * Shows a fragment's list of attached files and keeps its host activity's copy in step. The list
 * comes in through the "data" argument. Rows can be deleted, and more files can be picked on a
 * search screen. Tapping a row opens the file from external storage, downloading it first from OSS
 * object storage when no non-empty local copy exists. New picks are uploaded in three steps:
 * onActivityResult asks the presenter for upload config, the presenter answers through
 * fileUploadGetConfig, and unloadFile writes each URL back. Deletions and upload results send the
 * whole list to the host through CallBackValue04.
 */
package com.belrerel.meeting.meetingtopicpublish.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.release.IView.RelEditPictureView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelEditPicturePresenter;
import com.belrerel.meeting.meetingtopicpublish.AdjunctSearchActivity;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works with a presenter that answers through the RelEditPictureView callbacks below; only
 * fileUploadGetConfig and unloadFile do any work here.
 */
public class EditDetailAdjunctFragment extends BaseFragment<RelEditPicturePresenter> implements RelEditPictureView {


    private static final int UPHEAD = 20000;
    private static final int UPLOAD = 10000;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseQuickAdapter<MeetFile, BaseViewHolder> adapter;
    @BindView(R.id.tv_added)
    TextView tv_added;



    /**
     * Backing list shared by reference with the adapter, so every in-place change shows after a
     * notify. The same instance is sent to the host and put into intents.
     */
    List<MeetFile> lists = new ArrayList<>();

    /**
     * Set in onAttach from the host activity, so the host must implement CallBackValue04 before
     * any delete or upload result arrives.
     */
    CallBackValue04 callBackValue;



    private int uploadNumber;
    /**
     * Next key for uploadTargets. It only increases, so keys are not reused while the fragment
     * lives.
     */
    private int uploadSeq;
    /**
     * Maps each upload key to the entry being uploaded. Entries stay in the map after the upload
     * finishes.
     */
    private final Map<Integer, MeetFile> uploadTargets = new HashMap<>();
    /**
     * The two request codes tell onRequestPermissionsResult what to resume: 2 opens the tapped
     * file, 3 opens the search screen.
     */
    private static final int REQUEST_PERMISSION_CODE = 2;
    private static  final  int REQUEST_PERMISSION_CODES = 3;

    /**
     * Read and write are asked for together, although only the write permission is checked before
     * asking.
     */
    private static String[] PERMISSIONS_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Override
    protected int getLayoutId() {
        return R.layout.fg_add_adjunct;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The argument must be a serializable List<MeetFile>. Its elements are shared with lists,
        // not copied.
        List<MeetFile> data = (List<MeetFile>) getArguments().getSerializable("data");
        lists.addAll(data);
        adapter = new BaseQuickAdapter<MeetFile,BaseViewHolder>(R.layout.item_ajunct_add,lists) {
            @Override
            protected void convert(BaseViewHolder helper, MeetFile item) {
                // The row number is 1-based, so the first row shows "1".
                helper.setText(R.id.index,(helper.getAdapterPosition()+1)+"");
                helper.setText(R.id.tv_file,item.getSourceName());
                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks that the list changed, as the activity result handler also does.
                        isEdit = true;
                        // Removes by the row's current position and then refreshes the whole list,
                        // so the numbers of the rows below shift down by one.
                        lists.remove(helper.getAdapterPosition());
                        adapter.notifyDataSetChanged();
                        callBackValue.sendMessageValue04(lists);
                        show();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field because, when permission must be asked for, the file is opened
                // later in onRequestPermissionsResult.
                positions=position;


                //先申请权限，及其结果
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // Devices at API 21 or lower skip the check and open the file directly.
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);     //    查询有没有写的权限
                    if (permission != PackageManager.PERMISSION_GRANTED) {          //    请求权限
                        requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                    } else {
                        lookFile(position);

                    }
                } else {
                    lookFile(position);
                }
            }
        });

       // Sets the count label for the initial list.
       show();
    }

    int positions;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case REQUEST_PERMISSION_CODE:
                // An empty grantResults, which Android passes when the request is cancelled, counts
                // as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the row saved when it was tapped, since the result carries no position.
                    lookFile(positions);


                }
                else{
                    Toast.makeText(getActivity(),"获取读写文件权限失败，请手动开启",Toast.LENGTH_SHORT).show();

                }
                break;
            case REQUEST_PERMISSION_CODES:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getActivity(), AdjunctSearchActivity.class);
                    // Opens the search screen the same way the click handler does once permission
                    // is already held.
                    intent.putExtra("file", (Serializable) lists);
                    startActivityForResult(intent, EDIT_ADJUNCT);

                }else{
                    Toast.makeText(getActivity(),"获取读写文件权限失败，请手动开启",Toast.LENGTH_SHORT).show();

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }
    }

    /**
     * Has the same value as REQUEST_PERMISSION_CODE, which does not clash because activity results
     * and permission results arrive through different callbacks.
     */
    final int EDIT_ADJUNCT = 2;

    @OnClick({R.id.bottom_layout_1})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bottom_layout_1:
                // All three branches end by opening the search screen. When permission is missing,
                // the launch moves to onRequestPermissionsResult with code 3.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);     //    查询有没有写的权限
                    if (permission != PackageManager.PERMISSION_GRANTED) {          //    请求权限
                        requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODES);
                    } else {
                        Intent intent = new Intent(getActivity(), AdjunctSearchActivity.class);
                        intent.putExtra("file", (Serializable) lists);
                        startActivityForResult(intent, EDIT_ADJUNCT);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), AdjunctSearchActivity.class);
                    intent.putExtra("file", (Serializable) lists);
                    startActivityForResult(intent, EDIT_ADJUNCT);
                }
                break;

        }
    }

    /**
     * Set true whenever the list may have changed, by a deletion or by any activity result with
     * data.
     */
    boolean isEdit;

    /**
     * Builds the local path from the external storage root plus the entry's source name. It either
     * opens that file or downloads the object into it first.
     */
    public void lookFile(int position) {
        String filePath = lists.get(position).getFileUrl();
        String filename = lists.get(position).getSourceName();
        File baseDir = Environment.getExternalStorageDirectory();
        File path = new File(baseDir.getPath() + File.separator + filename);     //    获取外置SD卡路径
        try {
            // Rejects names that resolve outside the storage root; for example, a name of "../x"
            // canonicalises to the root's parent and fails the prefix test.
            if (!isInsideDirectory(baseDir, path)) {
                ToastUtils.showToast(getActivity(), "打开失败");
                return;
            }
            // createNewFile returns false when the file already exists, so a non-empty file
            // downloaded earlier is opened straight away. On first open, or when a failed download
            // left the file empty, the download into that file starts.
            if (!path.createNewFile() && path.length() > 0) {
                try {
                    startActivity(OpenFileUtil.openFile(path.getPath()));
                } catch (Exception e) {
                    ToastUtils.showToast(getActivity(), "请安装能打开该文件的软件");
                }
            } else {

                // Asks the server for temporary storage credentials with the argument "2". The
                // download starts only when the answer arrives.
                Http.getHttpService().fileUploadGetConfig("2")
                        .compose(new CommonTransformer<AliConfig>())
                        .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                            @Override
                            public void onNext(AliConfig aliConfig) {
                                super.onNext(aliConfig);
                                // Any status other than 200 shows the open-failed toast and
                                // downloads nothing.
                                if (aliConfig.getStatusCode() == 200) {
                                    // The access key id, secret and security token from the server
                                    // become the client's temporary credentials.
                                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliConfig.getAccessKeyId(), aliConfig.getAccessKeySecret(), aliConfig.getSecurityToken());
                                    ClientConfiguration conf = new ClientConfiguration();
                                    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                                    conf.setSocketTimeout(15 * 1000); // socket超时15秒
                                    conf.setMaxConcurrentRequest(8); // 最大并发请求数
                                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                                    // A new client is built for each download, using the
                                    // application context.
                                    OSSClient oss = new OSSClient(getActivity().getApplicationContext(), Urls.OSSENDOPINT,
                                            credentialProvider, conf);

                                    //下载到哪
                                    File pathfile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + filename);
                                    // The object key is the file URL from its first "user" onward,
                                    // so "a/b/user/x.pdf" gives "user/x.pdf". The URL must
                                    // therefore contain "user".
                                    GetObjectRequest get = new GetObjectRequest(Urls.OSSBUCKET,
                                            filePath.substring(filePath.indexOf("user")));

                                    //监听下载进度
                                    get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                                        @Override
                                        public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                                            OSSLog.logDebug("getobj_progress: " + currentSize + "  total_size: " + totalSize, false);
                                            Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                        }
                                    });

                                    //下载
                                    oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                                        @Override
                                        public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                                            // 请求成功
                                            InputStream inputStream = result.getObjectContent();
                                            // Copies the object in 2048-byte chunks until read
                                            // returns -1, overwriting the empty file that
                                            // createNewFile made.
                                            byte[] buffer = new byte[2048];
                                            int len;
                                            FileOutputStream fos = null;
                                            try {
                                                fos = new FileOutputStream(pathfile);
                                                while ((len = inputStream.read(buffer)) != -1) {// 将数据写入文件
                                                    fos.write(buffer, 0, len);
                                                }
                                                try {
                                                    // The viewer starts only after the whole object has
                                                    // been written.
                                                    Intent intent = OpenFileUtil.openFile(pathfile.getPath());
                                                    startActivity(intent);

                                                } catch (Exception e) {
                                                    // The toast is posted to the UI thread because this
                                                    // completion callback runs off the main thread.
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtils.showToast(getActivity(), "请安装能打开该文件的软件");
                                                        }
                                                    });



                                                }

                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                // Deleting the partial file means the next tap finds
                                                // no file, creates it again and retries the
                                                // download.
                                                pathfile.delete();
                                            } finally {
                                                try {
                                                    inputStream.close();
                                                    fos.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        // Failures are only logged. The empty file left by
                                        // createNewFile stays, and the length check makes the next
                                        // tap download again.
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
                                    ToastUtils.showToast(getActivity(), "打开失败");
                                }

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                // String.valueOf turns a null message into "null" instead of
                                // failing inside Log.e.
                                Log.e("error",String.valueOf(throwable.getMessage()));
                            }
                        });


            }
        } catch (IOException e) {
            // An IOException from the canonical path check or from createNewFile is only printed;
            // nothing is opened and no toast is shown.
            e.printStackTrace();
        }


    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, so a name cannot escape the
     * base directory by such tricks.
     */
    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        // The trailing separator stops "/sdcard" from matching a sibling such as "/sdcard2/x".
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    @Override
    public void fileUploadGetConfig(AliConfig aliConfig) {
        // Entries with no URL and no upload yet are uploaded, so a second pick before the config
        // arrives is included in the same pass.
        for (MeetFile file : lists) {
            if (!TextUtils.isEmpty(file.getFileUrl()) || uploadTargets.containsValue(file)) {
                continue;
            }
            // A unique number is passed as the position, and unloadFile later uses it to find the
            // entry that gets the URL.
            uploadTargets.put(uploadSeq, file);
            // The upload flag is true for any file type other than 0; picks have already been set
            // to type 3. Keys run 0, 1, 2 across calls, and each is stored before the call that
            // carries it.
            mPresenter.unloadFile(aliConfig, getActivity(), file.getFileType() == 0 ? false : true, 0, uploadSeq++, file.getFileType() + "", file.getPath());
        }

    }

    @Override
    public void onProgress(PutObjectRequest request, int currentSize, int total, long id, long poistion) {

    }

    @Override
    public void deleteSiteOrMtRm(String result, int id, int poistion) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with data is handled, whatever the request or result code. An empty selection
        // changes only isEdit.
        if (data != null) {
            isEdit = true;
            List<MeetFile> serializableExtra = (List<MeetFile>) data.getSerializableExtra("file");
            if (serializableExtra != null && serializableExtra.size() > 0) {
                lists.addAll(serializableExtra);
                // Every entry, old and new, is set to type 3, not only the ones just picked.
                for (MeetFile bean : lists) {
                    bean.setFileType(3);
                }
                adapter.notifyDataSetChanged();
                // Starts the upload chain. The presenter answers through fileUploadGetConfig,
                // which uploads only entries still without a URL.
                mPresenter.fileUploadGetConfig("1");
                show();
            }
        }
    }

    @Override
    public void getMtPictures(List<MeetFile> meetFiles) {

    }


    public void show() {
        for (MeetFile bean : lists) {
            if (bean.isSelect()) {
            }
        }

        // For example, three entries give "已添加3个"; an empty list shows "未添加".
        if (lists.size() != 0) {
            tv_added.setText("已添加" + lists.size() + "个");
        } else {
            tv_added.setText("未添加");
        }
    }


    /**
     * Implemented by the host activity. It receives the live list itself after each deletion and
     * each finished upload.
     */
    public interface CallBackValue04 {
        void sendMessageValue04(List<MeetFile> lists);
    }

    @Override
    protected RelEditPicturePresenter loadPresenter() {
        return new RelEditPicturePresenter();
    }

    /**
     * The position is the number given when the upload started, which maps to the entry being
     * uploaded, so deleting rows meanwhile does not change which entry is updated.
     */
    @Override
    public void unloadFile(boolean isSuccess, String result, int id, int poistion) {
        // Finds the entry by the key handed out in fileUploadGetConfig. It then stores the
        // returned URL and sends the whole list to the host.
        MeetFile target = uploadTargets.get(poistion);
        target.setFileUrl(result);
        target.setFileType(3);
callBackValue.sendMessageValue04(lists);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host activity, so a host that does not implement CallBackValue04 fails here
        // with a ClassCastException.
        callBackValue = (CallBackValue04) getActivity();
    }

    @Override
    public void siteOrMtRmUpload(List<String> list) {

    }

    @Override
    public void siteMtUpload(List<MeetFile> list) {

    }

    @Override
    public void getSiteOrMtRm(List<RePlaceFileBean> records) {

    }
}
