/*
 * Runs the certification form for publishing meetings (which 1) or venues (which 2), where the
 * user fills up to nine picture slots and then saves them as a draft or submits them. Each slot's
 * picture sits in picMap under keys 1 to 9, either as a local compressed path or, after loading a
 * draft, as whatever the draft held. The request body for mPresenter.goAuth is kept in map. Saving
 * or submitting uploads only the entries that lack "http": fileUploadGetConfig returns an
 * AliConfig with temporary credentials, fileUploadGetConfigSuccess sends each file to OSS and
 * fills its field in map, and the last upload to finish sends the request. On open, the draft list
 * from getAuthDraft decides between offering a draft from AuthDraftActivity and fetching a fresh
 * record id, and goAuthSuccess ends the flow.
 */
package com.belrerel.meeting.mine.authentication;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.IdentificationBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.HttpUrls;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.MD5Utils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.FileAccessor;
import com.belrerel.meeting.utils.file.OpenFileUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the AuthPresenter's view. The presenter calls made here (getAuthDraft, goAuth,
 * fileUploadGetConfig) are paired with the Success and Failed callbacks below, and the fields
 * below carry the form's state between those callbacks.
 */
public class MeetingAuthNewActivity extends BaseKeyBoardActivity<AuthPresenter> implements AuthContract.AuthkView {

    /**
     * Holds the compressed path of the latest picked picture. setPic overwrites it on every pick
     * and copies it into picMap straight away, so only picMap matters afterwards.
     */
    String filepath;
    @BindView(R.id.iv_yingye)
    ImageView yinye;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.iv_wxscan)
    ImageView ivWxScan;
    @BindView(R.id.iv_zhenfucaigou)
    ImageView caigou;
    @BindView(R.id.iv_shouquan)
    ImageView shouquanweituo;
    @BindView(R.id.iv_cardzheng)
    ImageView zheng;
    @BindView(R.id.iv_cardfan)
    ImageView fan;
    @BindView(R.id.iv_check)
    CheckBox checkBox;
    @BindView(R.id.bt_bottom)
    Button confirm;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_zf)
    TextView zf;
    /**
     * Form kind read from the "which" extra: 1 for the meeting form and 2 for the venue form,
     * matching the titles set in createView. Any other value, including 0 when the extra is
     * absent, sets no title and no "type". The value also filters drafts and is passed on to the
     * draft list and the result screen.
     */
    int which;
    /**
     * Slot index 0 to 8 for the picture tapped last. It must be set before choosePic, because
     * onActivityResult hands it to setPic, which stores the result under picMap key type + 1. For
     * example, type 3 from iv_bank lands at key 4, which later becomes bankPic.
     */
    int type;
    /**
     * Request body for goAuth, holding "type", "id", "draftsType", "userId" and one field per
     * uploaded picture. It is kept across rounds, so a later save or submit resends fields set
     * earlier.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * One picture per slot, keyed 1 to 9 to match the field switch in fileUploadGetConfigSuccess.
     * A value containing "http" counts as already uploaded and is skipped; any other value is
     * treated as a local path to upload. Its size also decides whether leaving asks to save.
     */
    Map<Integer, Object> picMap = new HashMap<>();

    /**
     * Each flag stays true until the guide dialog for its slot is confirmed, so each guide shows
     * at most once per activity instance. inFirst covers licensePic, inSecond proxyPic, inThird
     * proxyIdFace, inFour proxyIdBack, inFive idFace and inSix idBack.
     */
    boolean inFirst = true;
    boolean inSecond = true;
    boolean inThird = true;
    boolean inFour = true;
    boolean inFive = true;
    boolean inSix = true;
    /**
     * URLs finished in the current upload round. A new list is created before each
     * fileUploadGetConfig call, so its size counts up from zero toward x.
     */
    List<String> urls;
    /**
     * Draft picked in AuthDraftActivity, set in onActivityResult under request code 1.
     */
    IdentificationBean identificationBean;
    Map<String, Object> pathMap = new HashMap<>();
    Map<String, Object> urlMap = new HashMap<>();
    /**
     * Request code used only by the tv_down storage request and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 2;
    /**
     * Number of local files started in the current upload round. It is reset at the start of
     * fileUploadGetConfigSuccess and compared with urls.size() to spot the last upload to finish.
     */
    int x = 0;
    boolean isEdit = false;
    /**
     * True when the draft button started the save, so goAuthSuccess keeps the screen open. False
     * when the leave prompt started it, so the screen closes. It is reset after each successful
     * draft save.
     */
    boolean isFrom = false;
    /**
     * True after a draft save succeeded and no picture has been picked since. While it is true,
     * the back button leaves without asking to save. setPic clears it.
     */
    boolean isUpload = false;
    /**
     * 所需的所有权限信息
     */
    private static String[] PERMISSIONS_STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_auth_new;
    }

    @Override
    public AuthPresenter loadPresenter() {
        return new AuthPresenter();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is missing, which matches neither branch below.
            which = intent.getIntExtra("which", 0);
        }
        // The meeting form hides zf and ll and sends type 0. The venue form keeps both and sends
        // type 1.
        if (which == 1) {
            setTitle("会议发布认证");
            zf.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            map.put("type", 0);
        } else if (which == 2) {
            setTitle("场地认证");
            map.put("type", 1);
        }
        // The draft lookup starts the flow: getAuthDraftSuccess either offers a draft or fetches a
        // new record id into map.
        mPresenter.getAuthDraft(UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void fileUploadGetConfigFailed(Object o) {

    }

    @Override
    public void goAuthSuccess(BaseBean<String> baseBean) {
        // Every path that calls goAuth puts draftsType first (0 from the draft button and the
        // leave prompt, 1 from submit), so this unboxing cast finds a value. 0 means a draft was
        // saved and 1 means a real submit.
        if ((int) map.get("draftsType") == 0) {
            // isFrom false means the leave prompt started this save, so the activity closes. From
            // the draft button, the user stays and can keep editing.
            if (!isFrom) {
                ToastUtils.showToast(this, "保存成功");
                finish();
            } else {
                ToastUtils.showToast(this, "保存成功");
            }
            isFrom = false;
            // Marks the current pictures as saved, so leftImageClick exits without asking again
            // until the next pick.
            isUpload = true;
        } else {
            // A submit succeeded: the result screen receives the form kind and result 1, and this
            // activity closes, so back does not return to the form.
            Bundle bundle = new Bundle();
            bundle.putInt("which", which);
            bundle.putInt("result", 1);
            go2Activity(AuthSubActivity.class, bundle);
            finish();
        }

    }

    @Override
    public void goAuthFailed(Object o) {
        // Expects the failure object to be a BaseBean and shows its message; an object of any
        // other type fails the cast.
        ToastUtils.showToast(this, ((BaseBean) o).getMsg());
    }

    @Override
    public void fileUploadGetConfigSuccess(AliConfig aliConfig) {
        // The temporary credentials from AliConfig sign every upload in this round, and a new
        // OSSClient is built for each round.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliConfig.getAccessKeyId(), aliConfig.getAccessKeySecret(), aliConfig.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);
        // Reset before counting so a second save or submit starts from zero. The caller has
        // already created a fresh urls list before the config request.
        x = 0;
        // HashMap order is not slot order, so uploads start in no fixed sequence. Each upload's
        // slot is carried in key instead.
        for (Map.Entry<Integer, Object> entry : picMap.entrySet()) {
            int key = entry.getKey();
            String value = (String) entry.getValue();
            // Entries holding a URL came from a draft and are already in map, so only the other
            // entries are counted in x and uploaded.
            if (!value.contains("http")) {
                x++;
                // Extension including its dot: "/x/b.jpg" gives ".jpg". The path must contain a
                // dot, because lastIndexOf returns -1 otherwise and substring(-1) throws.
                String leixing = value.substring(value.lastIndexOf("."));
                String timestamp = String.valueOf(System.currentTimeMillis());
                // Object key is the pic path prefix, the MD5 of the user id, "&", the millis
                // timestamp, the picMap slot and the extension, for example prefix + md5 +
                // "&1600000000000_4.jpg", so files started in the same millisecond differ.
                final String objectkey = Urls.OssPathPIC + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + timestamp + "_" + key + leixing;
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET, objectkey, value);
                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                    }
                });
                // asyncPutObject returns at once, so the loop starts every upload before any
                // finishes, and the completion callbacks arrive in whatever order the uploads end.
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // uploads finish on the SDK's threads: one at a time here, so the count below sees each
                        synchronized (map) {
                        // Public address of the stored object, built from the same objectkey that
                        // was uploaded.
                        String objectKey = "http://files-bucket.oss.example/" + objectkey;
                        urls.add(objectKey);
                        // key is the slot captured for this loop pass, so each callback writes
                        // only its own field. For example, slot 4 writes bankPic and slot 9 writes
                        // proxyIdBack.
                        switch (key) {
                            case 1:
                                map.put("licensePic", objectKey);
                                break;
                            case 2:
                                map.put("idFace", objectKey);
                                break;
                            case 3:
                                map.put("idBack", objectKey);
                                break;
                            case 4:
                                map.put("bankPic", objectKey);
                                break;
                            case 5:
                                map.put("wxAccount", objectKey);
                                break;
                            case 6:
                                map.put("purchase", objectKey);
                                break;
                            case 7:
                                map.put("proxyPic", objectKey);
                                break;
                            case 8:
                                map.put("proxyIdFace", objectKey);
                                break;
                            case 9:
                                map.put("proxyIdBack", objectKey);
                                break;
                        }
                        // Only the upload that brings urls up to x sends the request. With slots
                        // 1, 4 and 5 local, x is 3, and the third upload to finish calls goAuth
                        // with all three fields filled.
                        if (urls.size() == x) {
                            // userId is added just before sending, the same as on the direct paths
                            // in click and setDialog.
                            map.put("userId", UserInfoManager.getInstance().getUserId());
                            mPresenter.goAuth(map);
                        }
                        Log.d("PutObject", "UploadSuccess" + objectKey);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        if (clientExcepion != null) {
                            clientExcepion.printStackTrace();
                            Log.e("err", clientExcepion.getMessage());
                        }
                        // The round is not submitted, so the user is told and can save again.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(MeetingAuthNewActivity.this, "上传失败，请重试");
                            }
                        });
                        if (serviceException != null) {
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

    @Override
    public void getAuthDraftSuccess(final BaseBean<List<IdentificationBean>> list) {
        // Counts drafts of this form's kind: type 0 for which 1 and type 1 for which 2. A null
        // response, null data or an empty list counts as none.
        int num = 0;
        if (list != null && list.getData() != null && list.getData().size() != 0) {
            for (IdentificationBean bean : list.getData()) {
                if (bean.getType() == 0 && which == 1) {
                    num++;
                } else if (bean.getType() == 1 && which == 2) {
                    num++;
                }
            }
        }
        // With no matching draft, a new record id is requested and kept as map "id" when the code
        // is 200. Any other code or an error leaves map without an id from this call.
        if (num == 0) {
            Http.getHttpService().getMeetidfirst().compose(new CommonTransformer<BaseBean<String>>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                @Override
                public void onNext(BaseBean<String> baseBean) {
                    super.onNext(baseBean);
                    if (baseBean.getCode() == 200) {
                        map.put("id", baseBean.getData());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.e("error", String.valueOf(e.getMessage()));
                }
            });
        } else {
            // With at least one matching draft, setDialogs lets the user open the draft list or
            // take a fresh id instead.
            setDialogs("是否使用草稿？", "草稿箱有待提交的认证材料，使用草稿可继续编辑", "不使用", "使用草稿");
        }
    }

    @Override
    public void getAuthDraftFailed(Object o) {
    }

    @Override
    public void rightTextClick() {
        // Opens the same draft list as the draft dialog's confirm button. The choice comes back
        // under request code 1 to onActivityResult, which loads it into the form.
        Intent intent = new Intent(this, AuthDraftActivity.class);
        intent.putExtra("type", which);
        startActivityForResult(intent, 1);
        super.rightTextClick();
    }

    @Override
    public void leftImageClick() {
        // Asks to save only when at least one slot is filled and nothing has been picked since the
        // last successful draft save. Otherwise the base class handles the back action.
        if (picMap.size() != 0 && !isUpload) {
            setDialog("是否保存？", "是否保存当前信息，以便下次进来继续使用", "不保存", "保存");
        } else {
            super.leftImageClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // 0 equals PackageManager.PERMISSION_GRANTED. Only the first result,
                // READ_EXTERNAL_STORAGE from PERMISSIONS_STORAGE, is checked before the asset is
                // copied.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    readDataFromAssets();
                } else {
                    Toast.makeText(getApplicationContext(), "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick({R.id.bt_bottom, R.id.tv_down, R.id.tv_jiesuan, R.id.bt_draft, R.id.iv_yingye, R.id.iv_face, R.id.iv_back, R.id.iv_bank, R.id.iv_wxscan, R.id.iv_zhenfucaigou,
            R.id.iv_shouquan, R.id.iv_cardzheng, R.id.iv_cardfan, R.id.tv_protocol})
    void click(final View v) {
        // Each picture view sets type to its slot and opens choosePic. Six of them first show a
        // guide dialog whose button clears the slot's flag, sets type and opens the picker; until
        // that button is pressed, the flag stays true and no picker opens.
        switch (v.getId()) {
            case R.id.tv_jiesuan:
                go2Activity(AccountForActivity.class);
                break;
            case R.id.tv_down:
                // Checks storage access on API levels above Lollipop. When access is missing, the
                // request returns early and the copy runs later from onRequestPermissionsResult if
                // it is granted.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (ActivityCompat.checkSelfPermission(MeetingAuthNewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MeetingAuthNewActivity.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                        return;
                    } else {
                        readDataFromAssets();
                    }
                } else {
                    // Below that level, no runtime check is made and the copy runs at once.
                    readDataFromAssets();
                }
                break;
            case R.id.iv_yingye:
                if (inFirst) {
                    // Guide for slot 0, which is picMap key 1 and ends up as licensePic.
                    final MulDialog dialog = new DialogDefBuilder().with(this).
                            setDialogEnum(-1).setLayoutId(R.layout.dialog_auth_yinye).
                            setCenterMargin(20, 20).create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            TextView tv = view.findViewById(R.id.tv_gotit);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    inFirst = false;
                                    // type is set inside the button handler, right before the
                                    // picker opens, so it still names this slot when the picker
                                    // result comes back.
                                    type = 0;
                                    choosePic();
                                }
                            });
                        }
                    });

                } else {
                    type = 0;
                    choosePic();
                }
                break;
            case R.id.iv_face:
                // Slot 1 (idFace) shows ac_account_for_idcard with its default image.
                if (inFive) {
                    final MulDialog dialog = new DialogDefBuilder().with(this).
                            setDialogEnum(-1).setLayoutId(R.layout.ac_account_for_idcard).
                            setCenterMargin(53, 53).create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            TextView tv = view.findViewById(R.id.tv_gotit);
                            ImageView imageView = view.findViewById(R.id.iv);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    inFive = false;
                                    type = 1;
                                    choosePic();
                                }
                            });
                        }
                    });

                } else {
                    type = 1;
                    choosePic();
                }

                break;
            case R.id.iv_back:
                // Slot 2 (idBack) uses the same layout, with icon_idcard_fan set as the image
                // background.
                if (inSix) {
                    final MulDialog dialog = new DialogDefBuilder().with(this).
                            setDialogEnum(-1).setLayoutId(R.layout.ac_account_for_idcard).
                            setCenterMargin(53, 53).create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            TextView tv = view.findViewById(R.id.tv_gotit);
                            ImageView imageView = view.findViewById(R.id.iv);
                            imageView.setBackgroundResource(R.drawable.icon_idcard_fan);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    inSix = false;
                                    type = 2;
                                    choosePic();
                                }
                            });
                        }
                    });
                } else {
                    type = 2;
                    choosePic();
                }
                break;
            // Slots 3 to 5 (bankPic, wxAccount, purchase) have no guide and open the picker
            // directly.
            case R.id.iv_bank:
                type = 3;
                choosePic();
                break;
            case R.id.iv_wxscan:
                type = 4;
                choosePic();
                break;
            case R.id.iv_zhenfucaigou:
                type = 5;
                choosePic();
                break;
            case R.id.iv_shouquan:
                // Slot 6 (proxyPic) reuses slot 0's dialog_auth_yinye layout with the shouquan
                // drawable.
                if (inSecond) {
                    final MulDialog dialog = new DialogDefBuilder().with(this).
                            setDialogEnum(-1).setLayoutId(R.layout.dialog_auth_yinye).
                            setCenterMargin(20, 20).create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            TextView tv = view.findViewById(R.id.tv_gotit);
                            ImageView imageView = view.findViewById(R.id.iv);
                            imageView.setBackgroundResource(R.drawable.shouquan);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    inSecond = false;
                                    type = 6;
                                    choosePic();
                                }
                            });
                        }
                    });
                } else {
                    type = 6;
                    choosePic();
                }
                break;
            case R.id.iv_cardzheng:
                // Slots 7 and 8 (proxyIdFace, proxyIdBack) repeat the guides of slots 1 and 2 but
                // have their own once-only flags.
                if (inThird) {
                    final MulDialog dialog = new DialogDefBuilder().with(this).
                            setDialogEnum(-1).setLayoutId(R.layout.ac_account_for_idcard).
                            setCenterMargin(53, 53).create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            TextView tv = view.findViewById(R.id.tv_gotit);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    inThird = false;
                                    type = 7;
                                    choosePic();
                                }
                            });
                        }
                    });
                } else {
                    type = 7;
                    choosePic();
                }
                break;
            case R.id.iv_cardfan:
                if (inFour) {
                    final MulDialog dialog = new DialogDefBuilder().with(this).
                            setDialogEnum(-1).setLayoutId(R.layout.ac_account_for_idcard).
                            setCenterMargin(53, 53).create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            TextView tv = view.findViewById(R.id.tv_gotit);
                            ImageView imageView = view.findViewById(R.id.iv);
                            imageView.setBackgroundResource(R.drawable.icon_idcard_fan);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    inFour = false;
                                    type = 8;
                                    choosePic();
                                }
                            });
                        }
                    });
                } else {
                    type = 8;
                    choosePic();
                }
                break;
            case R.id.tv_protocol:
                // Shows the agreement page in a WebView inside a dialog that is built anew on
                // every tap, so its page is loaded again each time.
                final MulDialog dialog = new DialogDefBuilder().with(this).
                        setDialogEnum(-1).setLayoutId(R.layout.dialog_h5).
                        setCenterMargin(38, 38).create();
                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        WebView mWebView = view.findViewById(R.id.webview);
                        WebSettings webSettings = mWebView.getSettings();
                        webSettings.setJavaScriptEnabled(true); //支持js
                        // Serves any cached copy, even an expired one, before going to the
                        // network.
                        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setAllowFileAccess(true);
                        webSettings.setBuiltInZoomControls(true);
                        mWebView.loadUrl(HttpUrls.WEB_URL + "RZ");
                        //设置Web视图
                        mWebView.setWebViewClient(new MeetingAuthNewActivity.webViewClient());
                        ImageView close = view.findViewById(R.id.iv_delete);
                        TextView title = view.findViewById(R.id.title);
                        title.setText("链会议认证服务协议");
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.bt_bottom:
                // Submit requires slot 1 (licensePic), slot 4 (bankPic) and the ticked agreement
                // box, and stops at the first item that is missing. TextUtils.isEmpty also covers
                // a key that was never put.
                if (TextUtils.isEmpty((String) picMap.get(1))) {
                    ToastUtils.showToast(this, "请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty((String) picMap.get(4))) {
                    ToastUtils.showToast(this, "请上传单位开户许可证");
                    return;
                }
                if (!checkBox.isChecked()) {
                    ToastUtils.showToast(this, "请勾选链会议认证服务协议");
                    return;
                }
                // 1 marks a real submit, so goAuthSuccess moves on to the result screen.
                map.put("draftsType", 1);
                // Counts the slots that already hold a URL. If all do, as with a draft reopened
                // unchanged, nothing needs uploading and map is sent as it is. Otherwise the
                // config request starts an upload round that continues in
                // fileUploadGetConfigSuccess.
                int a = 0;
                for (Map.Entry<Integer, Object> entry : picMap.entrySet()) {
                    String value = (String) entry.getValue();
                    if (value.contains("http")) {
                        a++;
                    }
                }
                if (a == picMap.size()) {
                    map.put("userId", UserInfoManager.getInstance().getUserId());
                    mPresenter.goAuth(map);
                } else {
                    // A new list for each round, so URLs left over from an earlier failed round do
                    // not count toward x.
                    urls = new ArrayList<>();
                    mPresenter.fileUploadGetConfig("1");
                }
                break;
            case R.id.bt_draft:
                // A draft needs at least one picture but neither the required slots nor the
                // agreement. It follows the submit flow with draftsType 0, and isFrom is set so
                // the screen stays open afterwards.
                if (picMap.size() != 0) {
                    isFrom = true;
                    map.put("draftsType", 0);
                    int b = 0;
                    for (Map.Entry<Integer, Object> entry : picMap.entrySet()) {
                        String value = (String) entry.getValue();
                        if (value.contains("http")) {
                            b++;
                        }
                    }
                    // An empty picMap is rejected above, so this equality is never met with zero
                    // entries.
                    if (b == picMap.size()) {
                        map.put("userId", UserInfoManager.getInstance().getUserId());
                        mPresenter.goAuth(map);
                    } else {
                        urls = new ArrayList<>();
                        mPresenter.fileUploadGetConfig("1");
                    }
                } else {
                    ToastUtils.showToast(this, "请上传相关资料");
                }
                break;
        }
    }

    public void choosePic() {
        // Bottom list dialog: where 1 opens the camera and 2 opens the gallery. Any other value,
        // and cancel, do nothing, which leaves type set but unused.
        new DialogListBuilder().with(this)
                .setDialogEnum(DialogEnum.list.getCode()).setDialogGrivate(DialogEnum.bottom.getCode())
                .setCenterMargin(10, 10)
                .setCancel("取消", true)
                .addData(new DialogListBean().setTop("请选择图片", 13, R.color.color_8F8E94))
                .addData(new DialogListBean().setTop("拍照", true))
                .addData(new DialogListBean().setTop("相册", true))
                .setClick(new IDialogListCancelClick() {
                    @Override
                    public void btnClick(View view, int where) {
                        switch (where) {
                            case 1:
                                selectPicture(true);
                                break;
                            case 2:
                                selectPicture(false);
                                break;
                        }
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                }).create();
    }

    /**
     * Receives the slot index and the picker's result Intent, and clears isUpload so that leaving
     * asks to save again. Each case shows the original image but stores the compressed path under
     * type + 1. That replaces any earlier value, including one from a draft, so the slot is
     * uploaded on the next save.
     */
    public void setPic(int type, Object result) {
        isUpload = false;
        switch (type) {
            case 0:
                // get(0) needs at least one selected item in the result.
                GlideUtil.load(this, PictureSelector.obtainMultipleResult((Intent) result).get(0).getPath(), yinye);
                filepath = PictureSelector.obtainMultipleResult((Intent) result).get(0).getCompressPath();
                picMap.put(1, filepath);
                break;
            case 1:
                GlideUtil.load(this, PictureSelector.obtainMultipleResult((Intent) result).get(0).getPath(), ivFace);
                filepath = PictureSelector.obtainMultipleResult((Intent) result).get(0).getCompressPath();
                picMap.put(2, filepath);
                break;
            case 2:
                GlideUtil.load(this, PictureSelector.obtainMultipleResult((Intent) result).get(0).getPath(), ivBack);
                filepath = PictureSelector.obtainMultipleResult((Intent) result).get(0).getCompressPath();
                picMap.put(3, filepath);
                break;
            case 3:
                GlideUtil.load(this, PictureSelector.obtainMultipleResult((Intent) result).get(0).getPath(), ivBank);
                filepath = PictureSelector.obtainMultipleResult((Intent) result).get(0).getCompressPath();
                picMap.put(4, filepath);
                break;
            case 4:
                GlideUtil.load(this, PictureSelector.obtainMultipleResult((Intent) result).get(0).getPath(), ivWxScan);
                filepath = PictureSelector.obtainMultipleResult((Intent) result).get(0).getCompressPath();
                picMap.put(5, filepath);
                break;
            case 5:
                GlideUtil.load(this, PictureSelector.obtainMultipleResult((Intent) result).get(0).getPath(), caigou);
                filepath = PictureSelector.obtainMultipleResult((Intent) result).get(0).getCompressPath();
                picMap.put(6, filepath);
                break;
            case 6:
                GlideUtil.load(this, PictureSelector.obtainMultipleResult((Intent) result).get(0).getPath(), shouquanweituo);
                filepath = PictureSelector.obtainMultipleResult((Intent) result).get(0).getCompressPath();
                picMap.put(7, filepath);
                break;
            case 7:
                GlideUtil.load(this, PictureSelector.obtainMultipleResult((Intent) result).get(0).getPath(), zheng);
                filepath = PictureSelector.obtainMultipleResult((Intent) result).get(0).getCompressPath();
                picMap.put(8, filepath);
                break;
            case 8:
                GlideUtil.load(this, PictureSelector.obtainMultipleResult((Intent) result).get(0).getPath(), fan);
                filepath = PictureSelector.obtainMultipleResult((Intent) result).get(0).getCompressPath();
                picMap.put(9, filepath);
                break;
        }
    }

    public void selectPicture(final boolean isCamera) {
        // Camera and storage permissions are required even for the gallery. If they are refused,
        // error() does nothing and no picker opens.
        new CM_Permissions().checkPermissions(this, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).callBack(new CM_Permissions.PermissionCallBack() {
            @Override
            public void granted() {
                // Camera results come back under request code 10000 and gallery results under
                // 10002. Both compress into FileAccessor's image path at quality 90 before
                // returning.
                if (isCamera) {
                    PictureSelector.create(MeetingAuthNewActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .compressSavePath(FileAccessor.getImageCompressPathName())
                            .cropCompressQuality(90)
                            .minimumCompressSize(1024)
                            .synOrAsy(true)
                            .forResult(10000);
                } else {
                    PictureSelector.create(MeetingAuthNewActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .compress(true)
                            .compressSavePath(FileAccessor.getImageCompressPathName())
                            .cropCompressQuality(90)
                            .minimumCompressSize(1024)
                            .synOrAsy(true)
                            .selectionMode(1)
                            .forResult(10002);
                }
            }

            @Override
            public void error(boolean forever) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results count only with RESULT_OK, so a cancelled pick leaves the slot unchanged.
        // type still names the slot that was tapped before the picker opened.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            setPic(type, data);
        } else if (requestCode == 10000 && resultCode == RESULT_OK) {
            setPic(type, data);
        } else if (requestCode == 1) {
            if (data != null) {
                identificationBean = (IdentificationBean) data.getSerializableExtra("data");
                if (identificationBean != null) {
                    // Every one of the nine fields is handed to GlideUtil, whether it is empty or
                    // not.
                    GlideUtil.load(this, identificationBean.getLicensePic(), yinye);
                    GlideUtil.load(this, identificationBean.getIdFace(), ivFace);
                    GlideUtil.load(this, identificationBean.getIdBack(), ivBack);
                    GlideUtil.load(this, identificationBean.getBankPic(), ivBank);
                    GlideUtil.load(this, identificationBean.getWxAccount(), ivWxScan);
                    GlideUtil.load(this, identificationBean.getPurchase(), caigou);
                    GlideUtil.load(this, identificationBean.getProxyPic(), shouquanweituo);
                    GlideUtil.load(this, identificationBean.getProxyIdFace(), zheng);
                    GlideUtil.load(this, identificationBean.getProxyIdBack(), fan);
                    // The draft's id replaces any id fetched earlier, so the next save or submit
                    // carries the draft's id.
                    map.put("id", identificationBean.getId());
                    // Only non-empty fields are copied into map and picMap, so a slot the draft
                    // leaves empty keeps whatever this form already held. A copied value that
                    // contains "http" is not uploaded again on the next save.
                    if (!TextUtils.isEmpty(identificationBean.getLicensePic())) {
                        map.put("licensePic", identificationBean.getLicensePic());
                        picMap.put(1, identificationBean.getLicensePic());
                    }
                    if (!TextUtils.isEmpty(identificationBean.getIdFace())) {
                        map.put("idFace", identificationBean.getIdFace());
                        picMap.put(2, identificationBean.getIdFace());
                    }
                    if (!TextUtils.isEmpty(identificationBean.getIdBack())) {
                        map.put("idBack", identificationBean.getIdBack());
                        picMap.put(3, identificationBean.getIdBack());
                    }
                    if (!TextUtils.isEmpty(identificationBean.getBankPic())) {
                        map.put("bankPic", identificationBean.getBankPic());
                        picMap.put(4, identificationBean.getBankPic());
                    }
                    if (!TextUtils.isEmpty(identificationBean.getWxAccount())) {
                        map.put("wxAccount", identificationBean.getWxAccount());
                        picMap.put(5, identificationBean.getWxAccount());
                    }
                    if (!TextUtils.isEmpty(identificationBean.getPurchase())) {
                        map.put("purchase", identificationBean.getPurchase());
                        picMap.put(6, identificationBean.getPurchase());
                    }
                    if (!TextUtils.isEmpty(identificationBean.getProxyPic())) {
                        map.put("proxyPic", identificationBean.getProxyPic());
                        picMap.put(7, identificationBean.getProxyPic());
                    }
                    if (!TextUtils.isEmpty(identificationBean.getProxyIdFace())) {
                        map.put("proxyIdFace", identificationBean.getProxyIdFace());
                        picMap.put(8, identificationBean.getProxyIdFace());
                    }
                    if (!TextUtils.isEmpty(identificationBean.getProxyIdBack())) {
                        map.put("proxyIdBack", identificationBean.getProxyIdBack());
                        picMap.put(9, identificationBean.getProxyIdBack());
                    }
                }
            } else {
                // When no data came back from the draft list, a new record id is fetched, the same
                // way as when no draft exists.
                Http.getHttpService().getMeetidfirst().compose(new CommonTransformer<BaseBean<String>>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200) {
                            map.put("id", baseBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
            }
        }
    }

    /**
     * Opens every clicked link inside the same WebView and stops loading on any SSL error.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading tells WebView that this navigation has been handled
            // here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() stops the load instead of proceeding past the certificate error.
            handler.cancel();
        }
    }

    /**
     * Leave prompt from leftImageClick, with its texts supplied by the caller. Confirm saves a
     * draft, and when isFrom is false goAuthSuccess then closes the screen; cancel closes without
     * saving.
     */
    private void setDialog(String top, String sub, String left, String right) {
        final MulDialog dialog = new DialogDefBuilder().with(this).
                setDialogEnum(-1).setLayoutId(R.layout.place_location_dialog).
                setCenterMargin(53, 53).create();
        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View view) {
                AppCompatTextView confirm = view.findViewById(R.id.confirm);
                AppCompatTextView cancel = view.findViewById(R.id.cancel);
                AppCompatTextView submit = view.findViewById(R.id.submit);
                AppCompatTextView submitSub = view.findViewById(R.id.submitsub);
                cancel.setText(left);
                confirm.setText(right);
                submitSub.setText(sub);
                submit.setText(top);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same all-uploaded check as the submit and draft buttons, here with
                        // draftsType 0.
                        map.put("draftsType", 0);
                        int a = 0;
                        for (Map.Entry<Integer, Object> entry : picMap.entrySet()) {
                            String value = (String) entry.getValue();
                            if (value.contains("http")) {
                                a++;
                            }
                        }
                        if (a == picMap.size()) {
                            map.put("userId", UserInfoManager.getInstance().getUserId());
                            mPresenter.goAuth(map);
                        } else {
                            urls = new ArrayList<>();
                            mPresenter.fileUploadGetConfig("1");
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Draft prompt shown when matching drafts exist. Confirm opens the draft list under request
     * code 1, and cancel fetches a new record id into map.
     */
    private void setDialogs(String top, String sub, String left, String right) {
        final MulDialog dialog = new DialogDefBuilder().with(this).
                setDialogEnum(-1).setLayoutId(R.layout.place_location_dialog).
                setCenterMargin(53, 53).create();
        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View view) {
                AppCompatTextView confirm = view.findViewById(R.id.confirm);
                AppCompatTextView cancel = view.findViewById(R.id.cancel);
                AppCompatTextView submit = view.findViewById(R.id.submit);
                AppCompatTextView submitSub = view.findViewById(R.id.submitsub);
                cancel.setText(left);
                confirm.setText(right);
                submitSub.setText(sub);
                submit.setText(top);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(MeetingAuthNewActivity.this, AuthDraftActivity.class);
                        intent.putExtra("type", which);
                        startActivityForResult(intent, 1);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Same id request as in getAuthDraftSuccess: a 200 code stores the id as
                        // map "id", and errors are only logged.
                        Http.getHttpService().getMeetidfirst().compose(new CommonTransformer<BaseBean<String>>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                            @Override
                            public void onNext(BaseBean<String> baseBean) {
                                super.onNext(baseBean);
                                if (baseBean.getCode() == 200) {
                                    map.put("id", baseBean.getData());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("error", String.valueOf(e.getMessage()));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Copies the asset file.docx to the external storage root and opens it through OpenFileUtil's
     * intent; if starting that intent throws, a toast asks the user to install an app for docx
     * files. Returns true once opening was attempted and false after an IOException, though both
     * callers ignore the result.
     */
    private boolean readDataFromAssets() {
        InputStream inputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = getResources().getAssets().open("file.docx");
            File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "file.docx");
            // createNewFile returns false when the file already exists, so an earlier copy is
            // opened without being rewritten.
            if (!file.createNewFile()) {
                try {
                    startActivity(OpenFileUtil.openFile(file.getPath()));
                } catch (Exception e) {
                    ToastUtils.showToast(this, "请安装能打开docx文件的软件");
                }
                return true;
            }
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the asset, which ends the loop, and each pass writes
            // only the bytes actually read.
            while ((length = inputStream.read(buffer)) > 0) {
                bufferedOutputStream.write(buffer, 0, length);
            }
            try {
                startActivity(OpenFileUtil.openFile(file.getPath()));
            } catch (Exception e) {
                ToastUtils.showToast(this, "请安装能打开docx文件的软件");
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered stream flushes its last bytes into fileOutputStream and closes
            // that stream as well, so the later close of fileOutputStream has no further effect.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


}
