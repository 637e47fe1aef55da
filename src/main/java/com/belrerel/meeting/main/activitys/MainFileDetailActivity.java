/*
 * Shows the detail page of one shared file or manuscript, lets the user like, collect, follow its
 * uploader and share it, and opens the file itself. launch passes an id and a type string.
 * createView puts the user id into three request maps and fetches the detail; a successful reply
 * fills mainDetailDataBean, which every click handler and presenter callback then reads and flips.
 * A LoginMsg event puts the new user id into the maps, fetches again and repaints only the toggle
 * states. Tapping "look" first asks for storage permission, then lookFile opens a copy cached at
 * the external storage root or downloads it from OSS with temporary credentials from the server.
 */
package com.belrerel.meeting.main.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.bean.MainDetailDataBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.ui.site.detail.IView.MainDetailView;
import com.belrerel.meeting.main.ui.site.detail.presenter.MainDetailPresenter;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MainDetailView for its MainDetailPresenter: clicks send the request maps to the
 * presenter, and the presenter's result callbacks (addGood through cancelAttention) update the
 * bean flags and views so that the next tap goes the other way.
 */
public class MainFileDetailActivity extends BaseActivity<MainDetailPresenter> implements MainDetailView {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_file_type)
    TextView tvFileType;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_file_from)
    TextView tvFileFrom;
    @BindView((R.id.tv_cover))
    TextView tvCover;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.ll_attention)
    LinearLayout linearLayout;
    /**
     * Null until a detail reply with code 200 arrives; refreshData, setData and the presenter
     * callbacks call its getters without checking, so they rely on that reply having come.
     */
    MainDetailDataBean mainDetailDataBean;
    //详情请求map
    Map<String, Object> map = new HashMap<>();
    //用户关注map
    Map<String, Object> followMap = new HashMap<>();
    //收藏点赞map
    Map<String, Object> coverOrGoodMap = new HashMap<>();
    /**
     * Item id from the intent, sent as "target" for likes and collections.
     */
    String id;
    /**
     * The string "4" makes the title and tag read "文稿"; any other value, including null or empty,
     * gives "文件".
     */
    String type;
    /**
     * Holds the title with its colored tag, built in setData.
     */
    SpannableStringBuilder style05;

    /**
     * The extras are read back under the same keys "id" and "type" in createView, both as strings.
     */
    public static void launch(Context context, String id, String type) {
        Intent intent = new Intent(context, MainFileDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_main_file_detail;
    }

    /**
     * The user ids go into the maps before the intent is read, so they are set even if the intent
     * is null; in that case no request is made and the page stays empty.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        coverOrGoodMap.put("user", UserInfoManager.getInstance().getUserId());
        followMap.put("user", UserInfoManager.getInstance().getUserId());
        followMap.put("type", 1);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            type = intent.getStringExtra("type");
            // String.format with "%s" returns the chosen word unchanged.
            setTitle(String.format("%s", !TextUtils.isEmpty(type) && type.equals("4") ? "文稿" : "文件"));
            coverOrGoodMap.put("flag", type);
            map.put("recommendType", type);
            map.put("id", id);
            map.put("userId", UserInfoManager.getInstance().getUserId());
            Http.getHttpService().getMainDetailDataById(map)
                    .compose(new CommonTransformer<>())
                    .subscribe(new CommonObserver1<BaseBean<MainDetailDataBean>>(CM_Application.getInstance(), this) {
                        @Override
                        public void onNext(BaseBean<MainDetailDataBean> mainDetailDataBeanBaseBean) {
                            super.onNext(mainDetailDataBeanBaseBean);
                            // Only code 200 fills the page; any other code leaves
                            // mainDetailDataBean null, and the click handlers then do nothing.
                            if (mainDetailDataBeanBaseBean.getCode() == 200) {
                                mainDetailDataBean = mainDetailDataBeanBaseBean.getData();
                                setData();
                            }
                        }

                        // Only the base observer handles the failure; mainDetailDataBean keeps its
                        // old value.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Runs on the main thread and reacts only to LoginMsg position 1 while the "isLand" preference
     * is true; position 1 is the same value the like, collect and follow taps pass to the login
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg message) {
        if (message.getPosition() == 1 && SPUtils.getBoolean("isLand",false)) {
            // The maps were filled in createView with the id of the time before login, so each
            // user entry is replaced before the request is sent.
            map.put("userId", UserInfoManager.getInstance().getUserId());
            coverOrGoodMap.put("user", UserInfoManager.getInstance().getUserId());
            followMap.put("user", UserInfoManager.getInstance().getUserId());
            Http.getHttpService().getMainDetailDataById(map)
                    .compose(new CommonTransformer<>())
                    .subscribe(new CommonObserver1<BaseBean<MainDetailDataBean>>(CM_Application.getInstance(), this) {
                        @Override
                        public void onNext(BaseBean<MainDetailDataBean> mainDetailDataBeanBaseBean) {
                            super.onNext(mainDetailDataBeanBaseBean);
                            if (mainDetailDataBeanBaseBean.getCode() == 200) {
                                mainDetailDataBean = mainDetailDataBeanBaseBean.getData();
                                // Only the like, collection and follow states are repainted; the
                                // title, names and size set by setData stay as they were.
                                refreshData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }
    /**
     * Repaints the three toggles from the bean: isCollection 1 and isLike 1 count as set, and any
     * other number as unset; the like count is shown as plain text.
     */
    public void refreshData() {
        tvGood.setText(mainDetailDataBean.getLikeNum() + "");
        if (mainDetailDataBean.getIsCollection() == 1) {
            tvCover.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvCover.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover_not);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (mainDetailDataBean.getIsLike() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#F95358"));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#000000"));
        }

        // Following is shown only for the exact string "1"; null, empty or any other value, such
        // as the "2" written by cancelAttention, shows the red follow button.
        if (!TextUtils.isEmpty(mainDetailDataBean.getIsAttention()) && mainDetailDataBean.getIsAttention().equals("1")) {
            tvAttention.setText("已关注");
            linearLayout.setBackgroundResource(R.drawable.shape_attention_not_round);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvAttention.setText("关注");
            linearLayout.setBackgroundResource(R.drawable.bg_red_attentions);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_attention_add_white);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * Fills the whole page from the bean: the toggles by the same rules as refreshData, plus the
     * title, source meeting, file name, uploader, size and avatar.
     */
    public void setData() {
        tvGood.setText(mainDetailDataBean.getLikeNum() + "");
        if (mainDetailDataBean.getIsCollection() == 1) {
            tvCover.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvCover.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover_not);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (mainDetailDataBean.getIsLike() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#F95358"));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#000000"));
        }
        tvFileFrom.setText(mainDetailDataBean.getFromMeeting());
        // Both tags are five characters long, bracket, two letters, bracket and a space; the span
        // below covers indexes 0 to 4, so the brackets and letters turn green and the space does
        // not.
        tvTitles.setText((!TextUtils.isEmpty(type) && type.equals("4") ? "[文稿] " : "[文件] ") + mainDetailDataBean.getSourceName());
        style05 = new SpannableStringBuilder(tvTitles.getText().toString());
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would take the green
        // color as well, text at its start would not.
        style05.setSpan(new ForegroundColorSpan(Color.parseColor("#5EB103")), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitles.setText(style05);
        tvFileName.setText(mainDetailDataBean.getSourceName());
        // getCuser must be non-null here, as its getters are called directly for the name,
        // description and avatar.
        tvName.setText(mainDetailDataBean.getCuser().getName());
        tvDescription.setText(mainDetailDataBean.getCuser().getTechnical());

        if (!TextUtils.isEmpty(mainDetailDataBean.getIsAttention()) && mainDetailDataBean.getIsAttention().equals("1")) {
            tvAttention.setText("已关注");
            linearLayout.setBackgroundResource(R.drawable.shape_attention_not_round);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvAttention.setText("关注");
            linearLayout.setBackgroundResource(R.drawable.bg_red_attentions);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_attention_add_white);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // Converts bytes to megabytes: for example 1572864 bytes / 1024 / 1024 = 1.5, which the
        // "0.00" pattern shows as "1.50M"; 500 bytes gives about 0.000477 and shows as "0.00M".
        float sizeMb = (float) mainDetailDataBean.getSize() / 1024f / 1024f;
        DecimalFormat df = new DecimalFormat("0.00");
        String fileSize = df.format(sizeMb);
        tvFileType.setText(fileSize + "M");
        OpenFileUtil.setBackgroundResource(this, mainDetailDataBean.getFileUrl(), tvFileType);
        if (this != null) {
            // The uploader's picture is cropped to a circle by Glide before it is set on the
            // avatar.
            Glide.with(this).load(mainDetailDataBean.getCuser().getMainPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivAvatar);
        }


    }

    /**
     * Matched against the request code in onRequestPermissionsResult to resume lookFile.
     */
    private static final int REQUEST_PERMISSION_CODE = 2;
    /**
     * Both permissions are requested together, though the check before the request tests only
     * WRITE_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Handles seven views; the like, collect and follow actions run inside the login check's
     * listener and read mainDetailDataBean only there.
     */
    @OnClick({R.id.iv_back_detail, R.id.tv_look, R.id.ll_good, R.id.ll_attention, R.id.ll_cover, R.id.ll_share, R.id.iv_quick})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back_detail:
                // Opens the meeting detail with the meeting id and an int type of 2; with no bean
                // or an empty mdId the tap does nothing.
                if (mainDetailDataBean != null && !TextUtils.isEmpty(mainDetailDataBean.getMdId())) {
                    Intent intent = new Intent(this, MeetDetailActivity.class);
                    intent.putExtra("id", mainDetailDataBean.getMdId());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
            case R.id.iv_quick:
                // Goes to MainActivity with an int "id" of 2 and closes this page.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("id", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_share://分享
                // Does nothing until the detail request has succeeded.
                if (mainDetailDataBean == null) break;
                ShareUtils.share2Wx(this, true, 9, mainDetailDataBean);
                break;
            case R.id.tv_look://查看
                // On API 21 and lower, the permission request is skipped and lookFile runs
                // directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    // When permission is missing, the result comes back to
                    // onRequestPermissionsResult, which calls lookFile; the return keeps lookFile
                    // from also running now.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                        return;
                    }
                }
                lookFile();

                break;
            case R.id.ll_good://点赞
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (mainDetailDataBean == null) return;
                        // Only isLike 0 counts as not liked; any other value sends the cancel
                        // request.
                        if (mainDetailDataBean.getIsLike() == 0) {
                            coverOrGoodMap.put("target", id);//目标id
                            coverOrGoodMap.put("type", 0);//1为收藏，0为点赞
                            mPresenter.addGood(coverOrGoodMap);
                        } else {
                            coverOrGoodMap.put("type", 0);
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("userId", UserInfoManager.getInstance().getUserId());
                            // The cancel request also carries userId, and that entry stays in the
                            // shared map afterward.
                            mPresenter.cancelGood(coverOrGoodMap);
                        }
                    }
                });
                break;
            case R.id.ll_cover://收藏
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (mainDetailDataBean == null) return;
                        // As with likes, only isCollection 0 leads to adding; any other value
                        // cancels.
                        if (mainDetailDataBean.getIsCollection() == 0) {
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("type", 1);//1为收藏，0为点赞
                            mPresenter.addCollection(coverOrGoodMap);
                        } else {
                            coverOrGoodMap.put("type", 1);
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("userId", UserInfoManager.getInstance().getUserId());
                            mPresenter.cancelCollection(coverOrGoodMap);
                        }
                    }
                });
                break;
            case R.id.ll_attention://关注
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (mainDetailDataBean == null) return;
                        if (!TextUtils.isEmpty(mainDetailDataBean.getIsAttention())
                                && mainDetailDataBean.getIsAttention().equals("1")) {
                            // Cancelling a follow passes the user id and the creator's id as
                            // separate arguments instead of followMap.
                            mPresenter.cancelAttention(UserInfoManager.getInstance().getUserId(), mainDetailDataBean.getCreateUser());
                        } else {
                            followMap.put("taget", mainDetailDataBean.getCreateUser());
                            mPresenter.payAttention(followMap);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * The local copy is named after sourceName and stored directly at the external storage root;
     * path and name are kept in fields, and the OSS request built later reads path.
     */
    public void lookFile() {
        if (mainDetailDataBean == null) return;
        path = mainDetailDataBean.getFileUrl();
        name = mainDetailDataBean.getSourceName();
        File dir = Environment.getExternalStorageDirectory();
        final File file = new File(dir.getPath() + File.separator + name);
        try {
            // A name that resolves outside the storage root, such as one holding "../", makes the
            // method return before any file is created.
            if (!isInsideDirectory(dir, file)) {
                return;
            }
            // createNewFile doubles as a cache test: false means a file of this name already
            // exists, so it is opened without downloading; true means an empty file was just
            // created and must be filled from OSS. If a download fails after this point, the file
            // is deleted so a later tap downloads it again.
            if (!file.createNewFile()) {
                try {
                    startActivity(OpenFileUtil.openFile(file.getPath()));
                } catch (Exception e) {
                    ToastUtils.showToast(this, "请安装能打开该文件的软件");
                }
            } else {
                // Fetches temporary OSS credentials from the server; only a statusCode of 200
                // leads to a download.
                Http.getHttpService().fileUploadGetConfig("2")
                        .compose(new CommonTransformer<>())
                        .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                            @Override
                            public void onNext(AliConfig aliConfig) {
                                super.onNext(aliConfig);
                                if (aliConfig.getStatusCode() == 200) {
                                    // The access key id, secret and security token all come from
                                    // the server's reply, so the client only works while that
                                    // token stays valid.
                                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider
                                            (aliConfig.getAccessKeyId(), aliConfig.getAccessKeySecret()
                                                    ,aliConfig.getSecurityToken());

                                    ClientConfiguration conf = new ClientConfiguration();
                                    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                                    conf.setSocketTimeout(15 * 1000); // socket超时15秒
                                    conf.setMaxConcurrentRequest(8); // 最大并发请求数
                                    conf.setMaxErrorRetry(2); // 失败后最大重试次数

                                    final OSSClient oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);
                                    // The object key is the part of the URL from the first "user":
                                    // for example a path ending "/user/12/a.pdf" gives
                                    // "user/12/a.pdf". If "user" does not occur, indexOf returns
                                    // -1 and substring throws.
                                    GetObjectRequest get = new GetObjectRequest(Urls.OSSBUCKET, path.substring(path.indexOf("user")));
                                    // Progress is only logged and is not shown to the user.
                                    get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                                        @Override
                                        public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                                            OSSLog.logDebug("getobj_progress: " + currentSize + "  total_size: " + totalSize, false);
                                            Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                        }
                                    });

                                    // The download runs asynchronously; the toast in the success
                                    // callback is posted through runOnUiThread because this
                                    // callback may run off the main thread.
                                    oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                                        @Override
                                        public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                                            // 请求成功
                                            InputStream inputStream = result.getObjectContent();
                                            // Copies in 2048-byte chunks until read returns -1: a
                                            // 5000-byte object is written as 2048, 2048 and 904
                                            // bytes.
                                            byte[] buffer = new byte[2048];
                                            int len = 0;
                                            FileOutputStream fos = null;
                                            try {
                                                fos = new FileOutputStream(file);
                                                while ((len = inputStream.read(buffer)) != -1) {
                                                    fos.write(buffer, 0, len);
                                                }
                                                Intent intent;
                                                // The viewer is started only after the whole object
                                                // has been written; if no app can handle the file, a
                                                // toast asks the user to install one and the
                                                // downloaded file is kept.
                                                try {
                                                    intent = OpenFileUtil.openFile(file.getPath());
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtils.showToast(MainFileDetailActivity.this, "请安装能打开该文件的软件");
                                                        }
                                                    });

                                                }

                                            } catch (IOException e) {
                                                // An IOException while copying deletes the partly
                                                // written file, so the name no longer looks cached.
                                                e.printStackTrace();
                                                file.delete();
                                            } finally {
                                                try {
                                                    // The input stream is closed first; if that close
                                                    // throws, fos.close is skipped.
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
                                            file.delete();
                                            if (clientExcepion != null) {
                                                // 本地异常如网络异常等
                                                clientExcepion.printStackTrace();
                                                Log.e("eeeee", "===========");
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
                                    // A non-200 config reply also deletes the empty file made by
                                    // createNewFile.
                                    file.delete();
                                    Log.e("ssss", "hhhh");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                file.delete();
                                Log.e("ssss", "shhhh");
                            }
                        });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    String path;
    String name;

    /**
     * Canonical paths resolve "." and ".." parts and symbolic links before comparing. The
     * separator is appended so a sibling folder is not matched: with a root of
     * "/storage/emulated/0", a file under "/storage/emulated/0abc" fails the test because the
     * prefix is "/storage/emulated/0/".
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.startsWith(prefix);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // Only the first result is checked, which belongs to READ_EXTERNAL_STORAGE, the
                // first entry in PERMISSIONS_STORAGE; an empty result array, as when the dialog is
                // dismissed, shows the failure toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    lookFile();
                } else {
                    Toast.makeText(getApplicationContext(), "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public MainDetailPresenter loadPresenter() {
        return new MainDetailPresenter();
    }

    /**
     * Left empty, so recommendation lists from the presenter are not shown on this page.
     */
    @Override
    public void getMainDetailRecommandList(MainAttentionResponseBean mainAttentionResponseBean) {

    }

    /**
     * The shown count is likeNum + 1, but likeNum in the bean is not changed: with likeNum 5,
     * liking shows 6, and cancelGood then shows 5 again.
     */
    @Override
    public void addGood(String o) {
        ToastUtils.showToast(this, "点赞成功");
        mainDetailDataBean.setIsLike(1);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
        tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvGood.setText((mainDetailDataBean.getLikeNum() + 1) + "");
        tvGood.setTextColor(Color.parseColor("#F95358"));
    }

    @Override
    public void cancelGood(String o) {
        ToastUtils.showToast(this, "取消成功");
        // Setting isLike to 0 makes the next like tap send addGood.
        mainDetailDataBean.setIsLike(0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
        tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvGood.setText(mainDetailDataBean.getLikeNum() + "");
        tvGood.setTextColor(Color.parseColor("#000000"));

    }

    @Override
    public void addCollection(String o) {
        ToastUtils.showToast(this, "收藏成功");
        // The flag change makes the next collect tap send cancelCollection.
        mainDetailDataBean.setIsCollection(1);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_cover);
        tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvCover.setText("已收藏");
    }

    @Override
    public void cancelCollection(String o) {
        ToastUtils.showToast(this, "取消成功");
        mainDetailDataBean.setIsCollection(0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_cover_not);
        tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvCover.setText("收藏");
    }

    @Override
    public void payAttention(String o) {
        ToastUtils.showToast(this, "关注成功");
        tvAttention.setText("已关注");
        // Writing "1" keeps the bean in step with the view, so the next follow tap cancels.
        mainDetailDataBean.setIsAttention("1");
        linearLayout.setBackgroundResource(R.drawable.shape_attention_not_round);
        tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void cancelAttention(String o) {
        ToastUtils.showToast(this, "取消成功");
        tvAttention.setText("关注");
        // Any value other than "1" counts as not following, so the next tap sends payAttention.
        mainDetailDataBean.setIsAttention("2");
        linearLayout.setBackgroundResource(R.drawable.bg_red_attentions);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_attention_add_white);
        tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

}
