/*
 * Handles the picture, video and attachment files of a place or meeting room. It fetches temporary
 * upload credentials, uploads a local file to OSS, and sends or loads file records through the
 * site service. fileUploadGetConfig comes first: the view receives its AliConfig and passes it to
 * unloadFile. unloadFile reports byte progress and then the object's public URL, or an error, to
 * the view, together with the position and typePosition it was given. siteOrMtRmUpload and
 * siteMtUpload send file lists, getSiteOrMtRm and getMtPictures load them, and deleteSiteOrMtRm
 * removes one. No state is kept between calls.
 */
package com.belrerel.meeting.main.ui.site.release.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.release.IView.RelEditPictureView;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.MD5Utils;

import java.util.HashMap;
import java.util.List;

public class RelEditPicturePresenter extends BasePresenter<RelEditPictureView> {
    /**
     * This uses NetObserverTwo and still checks the status code inside onSuccess. Only 200 goes to
     * fileUploadGetConfig; any other code, such as 401, goes to errorTip with that code and an
     * empty message.
     */
    public void fileUploadGetConfig(String requestType) {
        getSiteService().fileUploadGetConfig(requestType).compose(new CommonTransformer<AliConfig>())
                .subscribe(new BasePresenter<RelEditPictureView>.NetObserverTwo<AliConfig>() {
                    @Override
                    public void onSuccess(AliConfig aliConfig) {
                        if (aliConfig.getStatusCode() == 200) {
                            if (getView() != null) {
                                getView().fileUploadGetConfig(aliConfig);
                            }
                        } else {
                            if (getView() != null) {
                                getView().errorTip(aliConfig.getStatusCode(), "");
                            }
                        }
                    }

                });
    }

    /**
     * The aliConfig must come from fileUploadGetConfig, because its key id, secret and security
     * token form the STS credentials. A filepath with no dot gets no extension in the key.
     */
    public void unloadFile(AliConfig aliConfig, Context context, boolean isLoadVdo, int position, int typePosition, String type, String filepath) {

        /**--------------------------------------------上传oss*/
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliConfig.getAccessKeyId(), aliConfig.getAccessKeySecret(), aliConfig.getSecurityToken());

        // Each call builds its own configuration and client, so the credentials of the AliConfig
        // passed in apply only to this upload.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        OSSClient oss = new OSSClient(context, Urls.OSSENDOPINT, credentialProvider, conf);
        // Millisecond time and typePosition keep names distinct when the same user uploads files
        // with the same extension, also two in the same millisecond.
        String urlTime = String.format("%s", System.currentTimeMillis());

        // The type is tested with contains, so "0" wins over "1" and anything else goes to the
        // attachment path. The key is path + MD5 of the user id + time + "_" + typePosition +
        // extension, e.g. ".jpg" from "/a/b.jpg".
        PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET,
                (type.contains("0") ? Urls.OssPathPIC :
                        type.contains("1") ? Urls.OssPathVideo : Urls.OssPathAttach)
                        + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + urlTime + "_" + typePosition + (filepath.lastIndexOf(".") < 0 ? "" : filepath.substring(filepath.lastIndexOf(".")))
                , filepath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            // Called repeatedly while bytes are sent. currentSize and totalSize are byte counts,
            // so 256000 of 1024000 means a quarter is done. position and typePosition tell the
            // view which item to update.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (getView() != null) {
                    getView().onProgress(request, position, typePosition, currentSize, totalSize);
                }
            }
        });

        // asyncPutObject returns at once, and the result arrives later in one of the two callbacks
        // below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The key is built again here from the same captured type, urlTime, typePosition
                // and filepath, so it names the object just uploaded. The two key expressions must
                // be changed together, or the URL would point at another object.
                // presignPublicObjectURL gives the plain public URL of that key.
                String url = oss.presignPublicObjectURL(Urls.OSSBUCKET, (type.contains("0") ? Urls.OssPathPIC :
                        type.contains("1") ? Urls.OssPathVideo
                        : Urls.OssPathAttach)
                        + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + urlTime + "_" + typePosition + (filepath.lastIndexOf(".") < 0 ? "" : filepath.substring(filepath.lastIndexOf("."))));
                // Unlike onFailure, this result is passed to the view directly from the callback
                // thread, not posted to the main looper.
                if (getView() != null) {
                    getView().unloadFile(isLoadVdo, url, position, typePosition);
                }
            }

            // Failures are logged and then reported to the view through errorTip, on the main
            // thread, because this callback runs on an upload thread.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    Log.e("=====ss", clientExcepion.getMessage());
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("=====", serviceException.getMessage());
                }
                // A new Handler on the main looper is made for each failure. The view is checked
                // for null only when the posted task runs, which may be after the view is gone.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getView() != null) {
                        // The status is the service exception's code, or 0 if there is none. The
                        // message prefers the client exception, then the service one, else "". A
                        // network failure with no service reply thus gives (0, client message),
                        // and a server rejection alone, such as 403, gives that code and its
                        // message.
                        getView().errorTip(serviceException != null ? serviceException.getStatusCode() : 0,
                                clientExcepion != null ? clientExcepion.getMessage()
                                        : serviceException != null ? serviceException.getMessage() : "");
                    }
                });
            }
        });
    }

    /**
     * 环境设施录入照片上传
     *
     * @param files
     */
    public void siteOrMtRmUpload(List<RePlaceFileBean> files) {
        // The reply is a list of strings that goes to the view unchanged.
        getSiteService().siteOrMtRmUpload(files).compose(new CommonTransformer<List<String>>())
                .subscribe(new BasePresenter<RelEditPictureView>.NetObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        if (getView() != null) {
                            getView().siteOrMtRmUpload(list);
                        }
                    }
                });
    }

    public void getSiteOrMtRm(String id) {
        getSiteService().getSiteOrMtRm(id).compose(new CommonTransformer<List<RePlaceFileBean>>())
                .subscribe(new BasePresenter<RelEditPictureView>.NetObserver<List<RePlaceFileBean>>() {
                    @Override
                    public void onSuccess(List<RePlaceFileBean> list) {
                        if (getView() != null) {
                            getView().getSiteOrMtRm(list);
                        }
                    }
                });
    }

    /**
     * typePosition and position are not sent. They are echoed to the view with the reply so it can
     * drop the right item once the server has confirmed the delete.
     */
    public void deleteSiteOrMtRm(String id, int typePosition, int position) {
        getSiteService().deleteSiteOrMtRm(id).compose(new CommonTransformer<String>())
                .subscribe(new BasePresenter<RelEditPictureView>.NetObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().deleteSiteOrMtRm(data, typePosition, position);
                        }
                    }
                });
    }

    /**
     * The view gets the files list that was sent, while the List<String> reply is not passed on.
     */
    public void siteMtUpload(List<MeetFile> files) {
        getSiteService().siteMtUpload(files).compose(new CommonTransformer<List<String>>())
                .subscribe(new BasePresenter<RelEditPictureView>.NetObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        if (getView() != null) {
                            getView().siteMtUpload(files);
                        }
                    }
                });
    }

    /**
     * Loads meeting pictures as MeetFile records, the same type that siteMtUpload sends.
     */
    public void getMtPictures(String id) {
        getSiteService().getMtPictures(id).compose(new CommonTransformer<List<MeetFile>>())
                .subscribe(new BasePresenter<RelEditPictureView>.NetObserver<List<MeetFile>>() {
                    @Override
                    public void onSuccess(List<MeetFile> list) {
                        if (getView() != null) {
                            getView().getMtPictures(list);
                        }
                    }
                });
    }

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... mIModel) {
        return null;
    }
}
