/*
 * Lists the meeting files passed in the intent, showing each file's name, its size in megabytes
 * and an icon, with share and save actions. A save resolves the file under external storage and
 * opens it if it already has content. Otherwise it queues the URL and name in pendingSaves and
 * asks the presenter for storage credentials. fileUploadGetConfigSuccess then takes the newest
 * queued save, downloads the object with an OSSClient built from those credentials, writes it to
 * the file and opens it. The click handler and the credential reply are linked only through
 * pendingSaves.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdjunctDownloadActivity extends BaseActivity<AdjunctDownloadPresenter> implements AdjunctDownloadContract.AdjunctDownloadkView {

    /**
     * This empty list is replaced in createView by the "file" extra.
     */
    List<MeetFile> meetFiles = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    BaseQuickAdapter<MeetFile, BaseViewHolder> adapter;
    /**
     * path and name hold the last file tapped for saving.
     */
    String path, name;
    /**
     * Path and name of each save awaiting credentials; a failed request leaves its entry behind,
     * so each reply serves the newest save.
     */
    private final List<String[]> pendingSaves = new ArrayList<>();

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("相关文件");

        // Unchecked cast: the extra must be a serialized List<MeetFile>.
        meetFiles = (List<MeetFile>) getIntent().getSerializableExtra("file");
        adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_adjunct, meetFiles) {
            @Override
            protected void convert(final BaseViewHolder helper, final MeetFile item) {

                helper.setText(R.id.tv_file, item.getSourceName());
                // Bytes become megabytes through float division, e.g. 1572864 / 1024f / 1024f =
                // 1.5, shown as "1.50M".
                float floatSize = item.getSize() / 1024f / 1024f;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                helper.setText(R.id.tv_size, decimalFormat.format(floatSize) + "M");

                ImageView view = helper.getView(R.id.icon);
                OpenFileUtil.setBackgroundResource(item.getFileUrl(), view);

                helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share2Wx(AdjunctDownloadActivity.this, true, 5, item);
                    }
                });

                helper.getView(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These fields are set before the storage check, so they change even when
                        // the tap is then rejected.
                        path = item.getFileUrl();
                        name = item.getSourceName();
                        // A null name, or a name that resolves outside the storage root, gives
                        // null and the tap does nothing.
                        File file1 = fileInStorage(name);
                        if (file1 == null) {
                            return;
                        }
                        try {
                            // an existing non-empty file is opened directly, a new one or one
                            // left empty by a failed download is downloaded first
                            boolean succ = file1.createNewFile() || file1.length() == 0;
                            if (!succ) {
                                try {
                                    Intent intent = OpenFileUtil.openFile(file1.getPath());
                                    startActivity(intent);
                                } catch (Exception e) {
                                    ToastUtils.showToast(AdjunctDownloadActivity.this, "请安装能打开该文件的软件");
                                }
                            } else {
                                // The entry is queued before the request goes out, so the reply
                                // can find it.
                                pendingSaves.add(new String[]{path, name});
                                // The request carries the fixed value "2"; the credentials come
                                // back in fileUploadGetConfigSuccess.
                                mPresenter.fileUploadGetConfig("2");
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is created, because setEmptyView calls adapter.setEmptyView.
        setEmptyView();
    }

    /**
     * Builds the path under the external storage root and rejects names whose canonical path
     * leaves the root. For example, with root /storage/emulated/0, "a.pdf" gives
     * /storage/emulated/0/a.pdf, while "../0x/a" resolves to /storage/emulated/0x/a, which fails
     * the prefix test because the separator is appended. An IOException also gives null.
     */
    private static File fileInStorage(String fileName) {
        if (fileName == null) {
            return null;
        }
        File base = Environment.getExternalStorageDirectory();
        File file = new File(base.getPath() + File.separator + fileName);
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    public void setEmptyView(){
        // Inflating with a null parent drops the XML layout params, so MATCH_PARENT is set
        // explicitly below.
        View empty = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        ((TextView)empty.findViewById(R.id.tv)).setText("发布方暂未上传文件");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        empty.setLayoutParams(layoutParams);
        adapter.setEmptyView(empty);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_adjunct_download;
    }

    @Override
    public AdjunctDownloadPresenter loadPresenter() {
        return new AdjunctDownloadPresenter();
    }

    @Override
    public void fileUploadGetConfigSuccess(AliConfig aliConfig) {

        // The STS key id, secret and token from the reply become the client's credentials.
        String accessKeyId = aliConfig.getAccessKeyId();
        String accessKeySecret = aliConfig.getAccessKeySecret();
        String securityToken = aliConfig.getSecurityToken();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // A new client is built for each reply, using the fixed endpoint and the timeouts and
        // retries above.
        OSSClient oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);

        // Uses the newest save still awaiting credentials.
        if (pendingSaves.isEmpty()) {
            return;
        }
        String[] pending = pendingSaves.remove(pendingSaves.size() - 1);
        // The file is resolved again from the queued name, not from the name field, so a later tap
        // cannot change where this download is written.
        final File file1 = fileInStorage(pending[1]);
        if (file1 == null) {
            return;
        }
        // The object key is the URL from its first "user" onward, e.g. ".../user/a.pdf" becomes
        // "user/a.pdf"; a URL without "user" makes indexOf return -1, and substring(-1) then
        // throws.
        GetObjectRequest get = new GetObjectRequest(Urls.OSSBUCKET, pending[0].substring(pending[0].indexOf("user")));
        // Progress is only logged and never shown in the UI.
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
                // 处理下载完成的数据
                InputStream inputStream = result.getObjectContent();

                // The object is copied in 2048-byte chunks, e.g. 5000 bytes arrive as 2048, 2048
                // and 904 before read returns -1.
                byte[] buffer = new byte[2048];
                int len;
                FileOutputStream os = null;
                try {
                    // FileOutputStream truncates the file, so the empty file created at tap time
                    // is overwritten.
                    os = new FileOutputStream(file1);
                    while ((len = inputStream.read(buffer)) != -1) {
                        // 处理下载的数据
                        os.write(buffer, 0, len);
                    }
                    // The file is opened only after the whole copy has finished; an IOException
                    // skips opening it.
                    try {
                        Intent intent = OpenFileUtil.openFile(file1.getPath());
                        startActivity(intent);
                    } catch (Exception e) {
                        // A Toast needs a thread with a Looper, so it is posted to the main
                        // thread.
                        AdjunctDownloadActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(AdjunctDownloadActivity.this, "请安装能打开该文件的软件");

                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                        if (os != null) {
                            os.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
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

    }

    @Override
    public void fileUploadGetConfigFailed(Object base) {

    }
}
