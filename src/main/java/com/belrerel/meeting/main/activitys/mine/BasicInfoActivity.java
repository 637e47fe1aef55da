/*
 * Shows the signed-in user's profile and lets each field be edited. On creation it asks the
 * presenter for the user's data and loads a cached User. getUserinfoSuccess then fills the views
 * and refreshes that cache. Name, job, company and email are edited in WriteInfoActivity with
 * request codes 1001 to 1004, and the returned text is written into the user field; sex is sent
 * straight to editUserinfo. For the avatar (type 1) or card (type 2), the chosen image path goes
 * to filepath, fileUploadGetConfig supplies credentials, the file is uploaded to OSS, and the
 * resulting URL is sent to editUserinfo, which editUserinfoSuccess then applies. Pressing the left
 * title image saves user back to the cache and returns RESULT_OK.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.setting.GetUserinfoContract;
import com.belrerel.meeting.mine.setting.GetUserinfoPresenter;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.MD5Utils;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.file.FileAccessor;
import com.belrerel.meeting.widgets.RCImageView;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Acts as the presenter's view, as TakePhoto's result listener, and as the InvokeListener that
 * TakePhoto's permission proxy calls before each action.
 */
public class BasicInfoActivity extends BaseActivity<GetUserinfoPresenter> implements GetUserinfoContract.GetUserinfoView, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.rciv_user_head)
    RCImageView rcivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    /**
     * Made visible once a card image URL is present, either from the server or after a card
     * upload.
     */
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_user_job)
    TextView tvUserJob;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    /**
     * Filled with the mobile value from the server response, while tvUserEmails holds the email.
     */
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.tv_user_emails)
    TextView tvUserEmails;
    @BindView(R.id.card_upload)
    ImageView cardUpload;
    /**
     * Kept only when a TakePhoto permission check returns WAIT, so onRequestPermissionsResult can
     * resume that call.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Set when a sex option is picked, so editUserinfoSuccess knows to apply the sex label and
     * value.
     */
    boolean isSetSex = false;
    /**
     * filepath is the local image to upload, url is the public OSS URL after a successful upload,
     * and sex is the label text of the picked option.
     */
    String filepath, url,sex;
/**
 * Working copy of the profile, replaced from the "user" cache entry and saved back in
 * leftImageClick.
 */
User user=new User();
    @Override
    public int getLayoutId() {
        return R.layout.ac_basic_info;
    }
    /**
     * Which picture is being changed: 1 for the avatar and 2 for the card. Upload and edit
     * callbacks read it to choose the field.
     */
    int type=0;
    @Override
    public void createView(Bundle savedInstanceState) {

        setTitle("基本信息");
        // The result comes back through getUserinfoSuccess, which also replaces user from the
        // cache it just wrote.
        mPresenter.getUserinfo(UserInfoManager.getInstance().getUserId());
        // TakePhoto must get onCreate with the saved state before any of its results are handled.
        getTakePhoto().onCreate(savedInstanceState);
      user=(User)  SPUtils.getObject(new TypeToken<User>() {
        }.getType(),"user");
    }
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Lets TakePhoto store its state in the same bundle that createView later passes back to
        // it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }
    @Override
    public GetUserinfoPresenter loadPresenter() {
        return new GetUserinfoPresenter();
    }
    @OnClick({R.id.rciv_user_head, R.id.tv_user_name, R.id.tv_user_sex, R.id.tv_user_job, R.id.tv_user_company, R.id.ll_email,R.id.card_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_upload:
                // Card picture dialog. The entries are added as title, take photo, then album, and
                // the handler treats positions 1 and 2 as camera and gallery.
                new DialogListBuilder()
                        .with(BasicInfoActivity.this).setDialogEnum(DialogEnum.list.getCode())
                        .setDialogGrivate(DialogEnum.bottom.getCode()).setCenterMargin(10, 10).setCancel("取消", true).addData(new DialogListBean().setTop("请选择图片", 13, R.color.color_8F8E94))
                        .addData(new DialogListBean().setTop("拍照", true)).addData(new DialogListBean().setTop("相册", true)).setClick(new IDialogListCancelClick() {
                    @Override
                    public void btnClick(View btn, int postion) {
                        // Set before the switch, so any tapped position marks the next upload as a
                        // card upload.
                        type=2;
                        switch (postion) {
                            case 1:
                                selectPicture(true);
                                break;
                            case 2:
                                selectPicture(false);
                                break;
                        }
                    }

                    @Override
                    public void cancelClick(View v) {

                    }
                }).create();
                break;
            case R.id.rciv_user_head:
                new DialogListBuilder()
                        .with(BasicInfoActivity.this).setDialogEnum(DialogEnum.list.getCode())
                        .setDialogGrivate(DialogEnum.bottom.getCode()).setCenterMargin(10, 10).setCancel("取消", true).addData(new DialogListBean().setTop("请选择图片", 13, R.color.color_8F8E94))
                        .addData(new DialogListBean().setTop("拍照", true)).addData(new DialogListBean().setTop("相册", true)).setClick(new IDialogListCancelClick() {
                    @Override
                    public void btnClick(View btn, int postion) {
                        // Marks the upload as an avatar, so the URL is sent as mainPic and applied
                        // to the head image.
                        type=1;
                        switch (postion) {
                            case 1:
                                selectPicture(true);
                                break;
                            case 2:
                                selectPicture(false);
                                break;
                        }
                    }

                    @Override
                    public void cancelClick(View v) {

                    }
                }).create();
                break;
            case R.id.tv_user_name:
                // jumpType 1 edits the name; 1001 is the request code that onActivityResult
                // matches to update the name.
                toGetInfo(1, 1001);
                break;
            case R.id.tv_user_sex:
                //性别
                MulDialog dialog = new MulDialog();
                // Position 1 sends sex "1" with label 男 and position 2 sends "0" with label 女. The
                // label only appears after editUserinfoSuccess.
                dialog.setBuilder(new DialogListBuilder().with(BasicInfoActivity.this).setDialogEnum(DialogEnum.list.getCode()).setDialogGrivate(DialogEnum.bottom.getCode()).setCenterMargin(10, 10).setCancel("取消", true)
                        .addData(new DialogListBean().setTop("请选择您的性别", 13, R.color.color_8F8E94))
                        .addData(new DialogListBean().setTop("男", true)).addData(new DialogListBean().setTop("女", true)).setClick(new IDialogListCancelClick() {

                            @Override
                            public void btnClick(View btn, int postion) {

                                switch (postion) {

                                    case 1:
                                        // Must be set before the request, because
                                        // editUserinfoSuccess checks it to decide whether to apply
                                        // sex.
                                        isSetSex = true;
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", UserInfoManager.getInstance().getUserId());
                                        map.put("sex", "1");
                                        sex="男";
                                        Log.e("nan","wwww");
                                        mPresenter.editUserinfo(map);
                                        dialog.dismiss();
                                        break;
                                    case 2:
                                        isSetSex = true;
                                        sex="女";
                                        Map<String, Object> maps = new HashMap<>();
                                        maps.put("id", UserInfoManager.getInstance().getUserId());
                                        maps.put("sex", "0");
                                        mPresenter.editUserinfo(maps);

                                        dialog.dismiss();
                                        break;
                                }

                            }

                            @Override
                            public void cancelClick(View v) {

                            }
                        }));
                dialog.show(getFragmentManager(), "弹框");
                break;
            case R.id.tv_user_job:
                toGetInfo(2, 1002);
                break;
            case R.id.tv_user_company:
                toGetInfo(3, 1003);
                break;

            case R.id.ll_email:

                toGetInfo(4, 1004);
                break;
        }
    }

    /**
     * Asks for the camera and storage permissions first. If they are refused, the empty error
     * callback means nothing happens. Both branches crop to a square of 100 by 100 with quality 90
     * and compress files above the minimum size, so the crop path is what onActivityResult
     * uploads.
     */
    public void selectPicture(boolean isCamera) {
        CM_Permissions cm_permissions = new CM_Permissions();
        cm_permissions.checkPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).callBack(new CM_Permissions.PermissionCallBack() {
            @Override
            public void granted() {
                if (isCamera) {
                    // The camera result arrives in onActivityResult with request code 10000.
                    PictureSelector.create(BasicInfoActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .compressSavePath(FileAccessor.getImageCompressPathName())
                            .enableCrop(true)
                            .withAspectRatio(1, 1)
                            .cropWH(100, 100)
                            .cropCompressQuality(90)
                            .minimumCompressSize(1024)
                            .synOrAsy(true)
                            .forResult(10000);
                } else {
                    // Single-image gallery pick, returned with request code 10002.
                    PictureSelector.create(BasicInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .withAspectRatio(1, 1)
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .compressSavePath(FileAccessor.getImageCompressPathName())
                            .cropCompressQuality(90)
                            .minimumCompressSize(1024)
                            .enableCrop(true)
                            .cropWH(100, 100)
                            .synOrAsy(true)
                            .forResult(10002);
                }
            }

            @Override
            public void error(boolean isnever) {

            }
        });

    }

    /**
     * Sends WriteInfoActivity the field kind and the current text to edit. The value named
     * resultCode is passed as the request code, so onActivityResult compares it to requestCode.
     */
    private void toGetInfo(int jumpType, int resultCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType", jumpType);
        switch (jumpType) {
            case 1:
                bundle.putString("content", tvUserName.getText().toString());
                break;
            case 2:
                bundle.putString("content", tvUserJob.getText().toString());
                break;
            case 3:
                bundle.putString("content", tvUserCompany.getText().toString());
                break;
            case 4:

                // For jumpType 4 the email comes from tvUserEmails, since tvUserEmail shows the
                // mobile value.
                bundle.putString("content", tvUserEmails.getText().toString());
                break;
        }

        // For example, tapping the company row passes jumpType 3 with the company text and code
        // 1003, and the returned "info" extra then replaces tvUserCompany.
        go2ActivityForResult(WriteInfoActivity.class, bundle, resultCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first. Its own results come back through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Text edits are applied whenever data is non-null and the code is 1001 to 1004, and
        // resultCode is not checked for them.
        if (data != null) {
            String info = data.getStringExtra("info");
            switch (requestCode) {
                case 1001:
                    tvUserName.setText(info);
                    user.setName(info);
                    break;
                case 1002:
                    tvUserJob.setText(info);
                    user.setTechnical(info);
                    break;
                case 1003:
                    tvUserCompany.setText(info);
                    user.setCompany(info);
                    break;
                case 1004:

                    tvUserEmails.setText(info);
                    user.setEmail(info);
                    break;


            }
        }
        // Only successful picture picks continue. The first selected item's crop path becomes
        // filepath, and the upload starts with the credential request.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            filepath = selectList.get(0).getCutPath();
            mPresenter.fileUploadGetConfig("1");

        } else if (requestCode == 10000 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            filepath = selectList.get(0).getCutPath();
            mPresenter.fileUploadGetConfig("1");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission outcome to TakePhoto's manager along with the invokeParam saved in
        // invoke, so a waiting action can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // TakePhoto's success path uses the compressed image path and then the same upload flow as
        // PictureSelector results.
        filepath = result.getImage().getCompressPath();
        mPresenter.fileUploadGetConfig("1");
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {

    }

    /**
     * Created once, on first use. It is wrapped by TakePhotoInvocationHandler so that each
     * TakePhoto call checks permissions through invoke first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means permissions were requested. The call is stored so it can be replayed
        // when the permission result arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void getUserinfoSuccess(GetUserinfoResponse getUserinfoResponse) {
        // The server copy overwrites the cached user; this activity's user field is then reloaded
        // from it.
        SPUtils.saveObject(getUserinfoResponse.getData(),"user");
        user=(User)  SPUtils.getObject(new TypeToken<User>() {
        }.getType(),"user");
        tvUserName.setText(getUserinfoResponse.getData().getName());
        // Sex "0" shows 女 and any other non-null value shows 男. A null sex leaves the label
        // unchanged.
        if (getUserinfoResponse.getData().getSex() != null) {
            if (("0").equals(getUserinfoResponse.getData().getSex())) {
                tvUserSex.setText("女");
            } else {
                tvUserSex.setText("男");
            }
        }

        // The head URL is stored under USER_HEAD_IMG, and the image is loaded from
        // UserInfoManager's head URL, not straight from the response. Loading is skipped while the
        // activity is finishing.
        if (getUserinfoResponse.getData().getMainPic() != null) {
            SPUtils.saveString("USER_HEAD_IMG", getUserinfoResponse.getData().getMainPic());
            if (!isFinishing())
                Glide.with(this).load(UserInfoManager.getInstance().getHeadImgurl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(rcivUserHead);
        } else {
            // With no main picture, the default head drawable is set as the background.
            rcivUserHead.setBackgroundResource(R.drawable.img_default_head);
        }

        // A card URL that is not empty is shown center-cropped with 20 px rounded corners, and tv
        // becomes visible.
        if (!TextUtils.isEmpty(getUserinfoResponse.getData().getCardUrl())){
            if (!isFinishing())
              Glide.with(this).load(getUserinfoResponse.getData().getCardUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(cardUpload);
             tv.setVisibility(View.VISIBLE);
        }
        // These fields are set even when null or empty, so they mirror whatever the server
        // returned.
        tvUserJob.setText(getUserinfoResponse.getData().getTechnical());
        tvUserCompany.setText(getUserinfoResponse.getData().getCompany());
        tvUserEmail.setText(getUserinfoResponse.getData().getMobile());
        tvUserEmails.setText(getUserinfoResponse.getData().getEmail());
    }

    @Override
    public void getUserinfoFailed(Object object) {

    }

    /**
     * The same callback serves both sex and picture edits. isSetSex and a non-empty url, together
     * with type, decide what gets applied.
     */
    @Override
    public void editUserinfoSuccess(BaseBean<String> baseBean) {
        if (isSetSex) {
            tvUserSex.setText(sex);
            // Stores "1" for 男 and "0" otherwise, the same codes sent in the sex dialog.
            user.setSex("男".equals(sex)?"1":"0");
        }
        // url only becomes non-null after a successful OSS upload in fileUploadGetConfigSuccess.
        if (url != null && url.length() > 0) {
            if(type==1) {
                if (!isFinishing())
                    Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(rcivUserHead);
                SPUtils.saveString("USER_HEAD_IMG", url);
                user.setMainPic(url);
                // The local file is also sent to JMessage as the chat avatar, and its result code
                // is only logged.
                JMessageClient.updateUserAvatar(new File(filepath), new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        Log.e("更新极光个人头像", i + "");
                    }
                });
            }
            else if(type==2){
                // Card path: shows the uploaded URL with the same crop and rounded corners as the
                // server-loaded card, and stores it in user.cardUrl.
                if (!isFinishing())
                    Glide.with(this).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(cardUpload);
                    tv.setVisibility(View.VISIBLE);
                user.setCardUrl(url);
            }
        }
    }

    @Override
    public void editUserinfoFailed(Object object) {

    }

    @Override
    public void fileUploadGetConfigSuccess(AliConfig aliConfig) {
        // Temporary STS credentials from the server config sign the upload. Nothing is uploaded
        // until this callback arrives.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliConfig.getAccessKeyId(), aliConfig.getAccessKeySecret(), aliConfig.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // 15 s connect and socket timeouts, up to 8 concurrent requests and 2 retries after a
        // failure.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        final OSSClient oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);
        // Captured once, so the object key built for the upload and the key rebuilt for the URL
        // match. The key is the pic path prefix, the MD5 of the user id, "&", this millisecond
        // value, and the file's extension from its last "." (for example ".jpg").
        final String timemill = String.valueOf(System.currentTimeMillis());

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET, Urls.OssPathPIC + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + timemill + filepath.substring(filepath.lastIndexOf(".")), filepath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

            }
        });
        // The upload runs in the background. Its callback hands the profile edit back to the UI
        // thread through runOnUiThread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds the public URL from the same bucket and key that were just uploaded.
                url = oss.presignPublicObjectURL(Urls.OSSBUCKET, Urls.OssPathPIC + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + timemill + filepath.substring(filepath.lastIndexOf(".")));
          Map<String, Object> map = new HashMap<>();
          map.put("id",UserInfoManager.getInstance().getUserId());
               // type 1 sends the URL as mainPic and type 2 as cardUrl. Any other type sends only
               // the id.
               if(type==1)
               map.put("mainPic",url);
               else if(type==2)
               map.put("cardUrl",url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.editUserinfo(map);
                    }
                });
                Log.d("PutObject", "UploadSuccess" + url);
            }

            // A failed upload only logs client or service details. url and the profile stay
            // unchanged and no edit is sent.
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

    @Override
    public void fileUploadGetConfigFailed(Object object) {

    }
    @Override
    public void leftImageClick() {
        // Saves the edited user to the cache under "user" and sets RESULT_OK before the base class
        // handles the back action.
        SPUtils.saveObject(user,"user");
        BasicInfoActivity.this.setResult(BasicInfoActivity.this.RESULT_OK, new Intent());
        super.leftImageClick();
    }
}
