/*
 * Drives a file upload flow: fetching upload settings for a type, putting a local file into an OSS
 * bucket with the temporary credentials from those settings, and submitting the collected file
 * list through FileUploadModel. unloadFile needs an AliConfig, which the view receives from
 * fileUploadGetConfig before it can upload. Progress, the signed public URL and errors all come
 * back to the view, and adjunctUplad sends the MeetFile list afterwards. Every view call is
 * skipped when the view is gone.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.contract.PushandsaveContractView;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;
import com.belrerel.meeting.utils.MD5Utils;

import java.util.HashMap;
import java.util.List;

/**
 * 文件上传
 */
public class PushandsavePresenter extends BasePresenter<PushandsaveContractView> {

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return loadIModel(new FileUploadModel());
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }


    /**
     * 获取阿里云配置信息
     */
    public void fileUploadGetConfig(String type) {
        getSiteService().fileUploadGetConfig(type)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserverTwo<AliConfig>() {
                    @Override
                    public void onSuccess(AliConfig aliConfig) {
                        // Success is judged by the AliConfig's own statusCode, not a BaseBean
                        // code. A status of 200 hands the config to the view; any other status,
                        // e.g. 403, goes to errorTip with that status and an empty message.
                        if (aliConfig.getStatusCode() == 200) {
                            if (getView() != null)
                                getView().fileUploadGetConfig(aliConfig);
                        } else {
                            if (getView() != null)
                                getView().errorTip(aliConfig.getStatusCode(), "");
                        }
                    }
                });
    }

    /**
     * 将用户上传的文件列表提交到服务器
     */
    public void adjunctUplad(List<MeetFile> map) {
        ((FileUploadModel) getIModelMap().get("key")).adjunctUpload(map, new AddFadebackCallBack<BaseBean<String>>() {
            // The list is sent as given, and FileUploadModel chooses which callback fires. A null
            // response is never forwarded to the view.
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null)
                    getView().adjunctUploadSuccess(baseBean);
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null)
                    getView().adjunctUploadFailed(baseBean);
            }
        });
    }

    /**
     * 阿里云上传
     */
    public void unloadFile(final AliConfig config, Context context, final boolean isLoadVdo, final int position, final int typePosition, final String type, final String filepath) {

        // A fresh credential provider and OSSClient are built for each upload from the key id,
        // secret and security token in config, so every call uses whatever credentials the passed
        // config holds.
        OSSStsTokenCredentialProvider credentialProvider;
        credentialProvider = new OSSStsTokenCredentialProvider(config.getAccessKeyId(), config.getAccessKeySecret(), config.getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        // Timeouts are in milliseconds: 15 * 1000 = 15000 ms. With two retries, a failing request
        // is tried up to three times before onFailure runs.
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // The client is final so onSuccess can presign the URL with this same client and endpoint.
        final OSSClient oss = new OSSClient(context, Urls.OSSENDOPINT, credentialProvider, conf);
        // The upload time in milliseconds and typePosition go into the object key, so two uploads
        // by one user get different keys even when they start in the same millisecond.
        String urlTime = String.format("%s", System.currentTimeMillis());
        // Key is folder + MD5 of the user id + "&" + time + "_" + typePosition + the file's
        // extension, e.g. a ".jpg" file at time 1700 and typePosition 0 under the picture folder
        // ends "...&1700_0.jpg". A type containing "0"
        // picks the picture folder, anything else the video folder. A filepath with no "." gets
        // no extension in the key.
        final PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET,
                (type.contains("0") ? Urls.OssPathPIC : Urls.OssPathVideo) +
                        MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + urlTime + "_" + typePosition
                        + (filepath.lastIndexOf(".") < 0 ? "" : filepath.substring(filepath.lastIndexOf("."))),
                filepath);
        //进度条
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            // position and typePosition are passed with the byte counts so the view can tell which
            // file is moving. For example, currentSize 512 of totalSize 2048 is a quarter done.
            @Override
            public void onProgress(
                    PutObjectRequest request, long currentSize, long totalSize) {
                //上传进度
                if (getView() != null)
                    getView().onProgress(request, position, typePosition, currentSize, totalSize);
            }
        });
        // asyncPutObject returns at once; the outcome arrives later in one of the two callbacks
        // below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(
                    final PutObjectRequest request, PutObjectResult result) {
                // The key is rebuilt with the same expression and the same urlTime captured before
                // the put, so it names the uploaded object. The presigned public URL then goes to
                // the view with isLoadVdo, position and typePosition.
                String path = oss.presignPublicObjectURL(Urls.OSSBUCKET,
                        (type.contains("0") ? Urls.OssPathPIC : Urls.OssPathVideo) +
                                MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + urlTime + "_" + typePosition
                                + (filepath.lastIndexOf(".") < 0 ? "" : filepath.substring(filepath.lastIndexOf("."))));
                if (getView() != null)
                    getView().unloadFile(isLoadVdo, path, position, typePosition);
            }

            // Failures print the client exception and are reported to the view through errorTip,
            // on the main thread, because this callback runs on an upload thread.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null)
                    clientException.printStackTrace();
                // The view is checked inside the posted runnable because the screen may be gone by
                // the time it runs. The status is the service's code when a service exception
                // exists and 0 otherwise, e.g. a timeout with no service reply shows 0.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getView() != null)
                        getView().errorTip(serviceException != null ? serviceException.getStatusCode() : 0, "上传失败，请重试");
                });
            }
        });
    }
}
