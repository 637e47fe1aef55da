/*
 * Lets the user add or edit one partner record (a MeCompanyBean) and save or delete it on the
 * server. A "position" extra other than -1 selects edit mode, which fills the form from the
 * serialized "item" extra and splits its files into media and attachment lists; add mode builds a
 * fresh bean and fetches its id from the server. The media, attachment and introduction screens
 * return their results through onActivityResult, which replaces the shared lists or description
 * and sets isEdit. A picked avatar is uploaded to OSS with temporary credentials, and its public
 * URL becomes the bean's main picture. Both save paths copy the form into the bean, post it, and
 * return the bean and position to the caller.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.MD5Utils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.FileAccessor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the TextWatcher for the three editable fields, so any typing marks the form as
 * changed and refreshes the confirm button.
 */
public class EditMeetPartnerActivity extends BaseActivity implements TextWatcher {
    @Override
    public int getLayoutId() {
        return R.layout.ac_edit_meetpartner;
    }

    @BindView(R.id.tv_avatar)
    TextView textView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_tel)
    EditText tvTel;
    @BindView(R.id.tv_company_name)
    EditText tvCompanyName;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.upload_media)
    TextView uploadMedia;
    @BindView(R.id.tv_introduct)
    TextView tvIntroduct;
    @BindView(R.id.tv_adjunct)
    TextView tvAdjunct;
    @BindView(R.id.tv_confirm)
    TextView tvconfirm;
    @BindView(R.id.delete)
    TextView delete;
    /**
     * Stays -1 in add mode; in edit mode it holds the caller's index and is sent back unchanged in
     * every result intent.
     */
    int position = -1;
    /**
     * Only read in add mode, where it becomes the new bean's meId.
     */
    String meetId;

    @Override
    public void createView(Bundle savedInstanceState) {
        setRightText("保存");
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", -1);
            meetId = intent.getStringExtra("id");
        }
        // Edit mode needs the "item" extra to hold a MeCompanyBean. Type 1 is set in both
        // branches, so every saved bean carries type 1.
        if (position != -1) {
            setTitle("编辑合作伙伴");
            delete.setVisibility(View.VISIBLE);
            meCompanyBean = (MeCompanyBean) intent.getSerializableExtra("item");
            meCompanyBean.setType(1);
            // The isFinishing check keeps Glide from loading into an activity that is already
            // closing.
            if (!isFinishing()) {
                Glide.with(EditMeetPartnerActivity.this).load(meCompanyBean.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
            }
            textView.setText(TextUtils.isEmpty(meCompanyBean.getMainPic()) ? "点击上传" : "点击替换");
            tvName.setText(meCompanyBean.getBrokerName());
            tvCompanyName.setText(meCompanyBean.getName());
            tvTel.setText(meCompanyBean.getMobile());
            tvIntroduct.setText(TextUtils.isEmpty(meCompanyBean.getDes()) ? "" : "已填写");
            // Files of type 1 count as video and type 0 as picture; both go into media, and any
            // other type goes into adjunct. For example, types 1, 0, 0 and 2 give videoNum 1 and
            // pictureNum 2, three media entries and one adjunct entry, and the attachment summary
            // reads "1个".
            int videoNum = 0;
            int pictureNum = 0;
            if (meCompanyBean.getFiles() != null) {
                for (MeetFile file : meCompanyBean.getFiles()) {
                    if (file.getFileType() == 1) {
                        videoNum += 1;
                        this.media.add(file);
                    } else if (file.getFileType() == 0) {
                        pictureNum += 1;
                        this.media.add(file);
                    } else {
                        adjunct.add(file);
                    }
                }
                uploadMedia.setText("视频" + videoNum + "个 图片" + pictureNum + "张");
                tvAdjunct.setText(adjunct.size()+"个");
            } else {
                uploadMedia.setText("");
                tvAdjunct.setText("");

            }
        } else {
            setTitle("添加合作伙伴");
            delete.setVisibility(View.GONE);
            meCompanyBean = new MeCompanyBean();
            meCompanyBean.setMeId(meetId);
            meCompanyBean.setType(1);
            meCompanyBean.setCreatePerson(UserInfoManager.getInstance().getUserId());
            // The new id arrives asynchronously and is stored only on code 200. Until then getId()
            // returns whatever a new bean holds, and that value goes to the media and attachment
            // screens and into the save request.
            Http.getHttpService()
                    .getMeetidfirst()
                    .compose(new CommonTransformer<>())
                    .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                        @Override
                        public void onNext(BaseBean<String> value) {
                            super.onNext(value);
                            if (value.getCode() == 200) {
                                meCompanyBean.setId(value.getData());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.e("error", String.valueOf(e.getMessage()));
                        }
                    });
        }
        // Runs once before the listeners are attached, so the button colour already matches any
        // company name filled in above.
        show();

        // The listeners are attached only after the setText calls above. Otherwise loading an
        // existing record would fire afterTextChanged and set isEdit with no user change.
        tvCompanyName.addTextChangedListener(this);
        tvName.addTextChangedListener(this);
        tvTel.addTextChangedListener(this);

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
    /**
     * Request codes for the three child screens. They differ from 10000 and 10002, which the
     * picture selector uses, so onActivityResult can tell every result apart.
     */
    final int EDIT_INTRODUCT = 1;
    final int EDIT_ADJUNCT = 2;
    final int EDIT_MEDIA = 3;

    /**
     * Handles clicks for the avatar row, delete, confirm, introduction, media and attachment
     * views.
     */
    @OnClick({R.id.ll_avatar, R.id.delete, R.id.tv_confirm, R.id.tv_introduct, R.id.upload_media, R.id.tv_adjunct})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                new DialogListBuilder()
                        .with(EditMeetPartnerActivity.this)
                        .setDialogEnum(DialogEnum.list.getCode())//设置dialog的类型
                        .setDialogGrivate(DialogEnum.bottom.getCode())//设置dialog的显示样式  底部样式
                        .setCenterMargin(10, 10)//左右边距
                        .setCancel("取消", true)
                        .addData(new DialogListBean().setTop("请选择图片", 13, R.color.color_8F8E94))
                        .addData(new DialogListBean().setTop("拍照", true))
                        .addData(new DialogListBean().setTop("相册", true))
                        .setClick(new IDialogListCancelClick() {
                            @Override
                            public void btnClick(View view, int itemPosition) {
                                // Indexes 1 and 2 match the second and third rows added above
                                // (camera and album), after the title row; any other index does
                                // nothing.
                                switch (itemPosition) {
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
                        })
                        .create();
                break;
            case R.id.delete:
                // Builds a custom-layout dialog. Its texts and buttons are wired in configCustView
                // below, because the layout's own views are reached only there.
                final MulDialog dialog = new DialogDefBuilder()
                        .with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.place_location_dialog)
                        .setCenterMargin(53, 53)
                        .create();

                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View customView) {


                        AppCompatTextView cancelview = customView.findViewById(R.id.cancel);
                        AppCompatTextView confirmView = customView.findViewById(R.id.confirm);
                        AppCompatTextView submit = customView.findViewById(R.id.submit);
                        AppCompatTextView submitSub = customView.findViewById(R.id.submitsub);
                        submit.setText("提示");
                        submitSub.setText("确定删除该合作伙伴吗？");
                        confirmView.setText("确定");
                        confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deletes by the bean's id. On code 200 meCompanyBean is set to
                                // null before it is put in the intent, so the result carries a
                                // null "data" extra with the position. Any other code only shows
                                // the failure toast and leaves the dialog open.
                                Http.getHttpService()
                                        .deleteLadyOrPartner(meCompanyBean.getId())
                                        .compose(new CommonTransformer<>())
                                        .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), EditMeetPartnerActivity.this) {
                                            @Override
                                            public void onNext(BaseBean<Object> value) {
                                                super.onNext(value);
                                                if (value.getCode() == 200) {
                                                    ToastUtils.showToast(EditMeetPartnerActivity.this, "删除成功");
                                                    meCompanyBean =null;
                                                    Intent intent = new Intent();
                                                    intent.putExtra("data", meCompanyBean);
                                                    intent.putExtra("position", position);
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                }else {
                                                    ToastUtils.showToast(EditMeetPartnerActivity.this, "删除失败");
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
                        cancelview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_introduct:
                // Type 2 and the current description go to the introduction editor; its reply is
                // handled in the EDIT_INTRODUCT branch of onActivityResult.
                Intent intent = new Intent(EditMeetPartnerActivity.this, IntroductActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("data", meCompanyBean.getDes());
                startActivityForResult(intent, EDIT_INTRODUCT);
                break;

            case R.id.upload_media:
                // Sends the current media list and the bean id; the screen's reply replaces media
                // in the EDIT_MEDIA branch.
                intent = new Intent(EditMeetPartnerActivity.this, AddPartnerPicActivity.class);
                intent.putExtra("data", (Serializable) media);
                intent.putExtra("id", meCompanyBean.getId());
                startActivityForResult(intent, EDIT_MEDIA);
                break;
            case R.id.tv_adjunct:
                // Sends the attachment list with type 2 and the bean id; the reply replaces
                // adjunct in the EDIT_ADJUNCT branch.
                intent = new Intent(EditMeetPartnerActivity.this, AddAdjunctActivity.class);
                intent.putExtra("id", meCompanyBean.getId());
                intent.putExtra("type", 2);
                intent.putExtra("data", (Serializable) adjunct);
                startActivityForResult(intent, EDIT_ADJUNCT);
                break;
            // This save merges the media and adjunct lists into the bean's files the same way
            // rightTextClick does.
            case R.id.tv_confirm:
                // The company name is the only required field; phone and contact name may be saved
                // empty.
                if (TextUtils.isEmpty(tvCompanyName.getText().toString())) {
                    ToastUtils.showToast(this, "请填写单位名称");
                    return;
                }
                meCompanyBean.setMobile(tvTel.getText().toString());
                meCompanyBean.setName(tvCompanyName.getText().toString());
                meCompanyBean.setBrokerName(tvName.getText().toString());
                // A new list is built on each save, media first and then attachments, so the
                // bean's files are not the same list object as either field.
                List<MeetFile> fileList = new ArrayList<>();
                fileList.addAll(media);
                fileList.addAll(adjunct);
                meCompanyBean.setFiles(fileList);
                // The add endpoint takes a list, so the single bean is wrapped in a one-element
                // list.
                List<MeCompanyBean> list = new ArrayList<>();
                list.add(meCompanyBean);
                Http.getHttpService()
                        .addLadyOrPartner(list)
                        .compose(new CommonTransformer<>())
                        .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), this) {
                            @Override
                            public void onNext(BaseBean<Object> value) {
                                super.onNext(value);
                                // A code other than 200 leaves the activity open and shows nothing
                                // to the user.
                                if (value.getCode() == 200) {
                                    Intent intent = new Intent();
                                    intent.putExtra("data", meCompanyBean);
                                    intent.putExtra("position", position);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("error", String.valueOf(e.getMessage()));
                            }
                        });
                break;
        }
    }

    /**
     * Toolbar save: the same validation, copy and request as the confirm button, except that
     * onError here only calls super.
     */
    @Override
    public void rightTextClick() {
        if (TextUtils.isEmpty(tvCompanyName.getText().toString())) {
            ToastUtils.showToast(this, "请填写单位名称");
            return;
        }


        meCompanyBean.setMobile(tvTel.getText().toString());
        meCompanyBean.setName(tvCompanyName.getText().toString());
        meCompanyBean.setBrokerName(tvName.getText().toString());
        List<MeetFile> fileList = new ArrayList<>();
        fileList.addAll(media);
        fileList.addAll(adjunct);
        meCompanyBean.setFiles(fileList);
        List<MeCompanyBean> list = new ArrayList<>();
        list.add(meCompanyBean);
        Http.getHttpService()
                .addLadyOrPartner(list)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), this) {
                    @Override
                    public void onNext(BaseBean<Object> value) {
                        super.onNext(value);
                        if (value.getCode() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("data", meCompanyBean);
                            intent.putExtra("position", position);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        // Runs straight after subscribing, before the server has answered; the result and finish
        // come later from onNext.
        super.rightTextClick();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit to the company name, contact name or phone counts as an unsaved change, which
        // leftImageClick checks.
        isEdit = true;
        show();
    }

    MeCompanyBean meCompanyBean;

    /**
     * Colours the confirm button red when the company name is non-empty and grey otherwise. It
     * changes only the background, so the button stays clickable and the save code checks the name
     * again.
     */
    public void show() {
        if (!TextUtils.isEmpty(tvCompanyName.getText().toString())) {
            tvconfirm.setBackgroundResource(R.drawable.bg_add_ladyorpartner_red);
        } else {
            tvconfirm.setBackgroundResource(R.drawable.bg_add_ladyorpartner_gray);
        }
    }

    /**
     * Set by text changes, child screen results and avatar picks, and never cleared here, because
     * each successful save finishes the activity.
     */
    boolean isEdit = false;

    /**
     * @param title         标题
     * @param cancelString  取消
     * @param confirmString 确定
     */
    private void setDialog(String title, String cancelString, String confirmString) {

        // Asks whether to save. Cancel finishes without saving; confirm runs the same save as the
        // toolbar button.
        new DialogDefBuilder()
                .with(EditMeetPartnerActivity.this)
                .setCenterMargin(50, 50)
                .setContent(String.format(title), 13, R.color.color_030303)
                .setCancel(cancelString, 17, R.color.color_007AFF)
                .setConfirm(confirmString, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        rightTextClick();
                    }
                })
                .create();
    }

    @Override
    public void leftImageClick() {
        // Back with unsaved changes shows the save prompt instead of leaving at once.
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            super.leftImageClick();
        }
    }

    /**
     * Asks for camera and storage permissions together and opens the picker only once they are
     * granted; a denial does nothing.
     */
    public void selectPicture(final boolean isCamera) {
        CM_Permissions cmPermissions = new CM_Permissions();
        cmPermissions.checkPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).callBack(
                new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void granted() {
                        // Camera and gallery both crop to a 1:1 square and compress into the same
                        // folder. They differ only in request code, 10000 for the camera and 10002
                        // for the gallery, which onActivityResult matches.
                        if (isCamera) {
                            PictureSelector.create(EditMeetPartnerActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .compressSavePath(FileAccessor.getImageCompressPathName())//设置压缩后的图片存放在这个目录
                                    .cropCompressQuality(90)//设置裁剪后的图片压缩为多少质量 0-100
                                    .enableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .minimumCompressSize(1024)
                                    .synOrAsy(true)
                                    .forResult(10000);

                        } else {
                            PictureSelector.create(EditMeetPartnerActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(1)
                                    .enableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .compress(true)
                                    .compressSavePath(FileAccessor.getImageCompressPathName())//设置压缩后的图片存放在这个目录
                                    .cropCompressQuality(90)//设置裁剪后的图片压缩为多少质量 0-100
                                    .minimumCompressSize(1024)
                                    .synOrAsy(true)
                                    .forResult(10002);
                        }
                    }

                    @Override
                    public void error(boolean isAlwaysDenied) {

                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both picture request codes need RESULT_OK. The child screen branches below skip the
        // result code and act whenever an intent comes back.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(intent);
            setDatas(localMedia);
        } else if (requestCode == 10000 && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(intent);
            setDatas(localMedia);
        } else if (requestCode == EDIT_MEDIA) {
            if (intent != null) {
                isEdit = true;
                // The returned list replaces media outright. If it is null or empty, the summary
                // is cleared; otherwise the counts are rebuilt with the same type 1 and type 0
                // rule used in createView.
                media = (List<MeetFile>) intent.getSerializableExtra("data");
                if (media != null && media.size() != 0) {
                    int videoNum = 0;
                    int pictureNum = 0;
                    for (MeetFile file : this.media) {
                        if (file.getFileType() == 1) {
                            videoNum += 1;
                        } else if (file.getFileType() == 0) {
                            pictureNum += 1;
                        }
                    }
                    uploadMedia.setText(" 视频" + videoNum + "个图片" + pictureNum + "张");
                } else {
                    uploadMedia.setText("");
                }
            }
        } else if (requestCode == EDIT_ADJUNCT) {
            if (intent != null) {
                isEdit = true;
                // The returned list replaces adjunct outright, and the summary shows its size or
                // nothing when it is empty or null.
                adjunct = (List<MeetFile>) intent.getSerializableExtra("data");
                if (adjunct != null && adjunct.size() != 0) {
                    tvAdjunct.setText(adjunct.size() + "个");
                } else {
                    tvAdjunct.setText("");

                }
            }
        } else if (requestCode == EDIT_INTRODUCT && intent != null) {
            isEdit = true;
            String tel = intent.getStringExtra("data");
            meCompanyBean.setDes(tel);
            tvIntroduct.setText(TextUtils.isEmpty(tel) ? "" : "已填写");
        }
    }

    /**
     * In edit mode media holds files of types 0 and 1 and adjunct holds every other type. Both are
     * replaced by child screen results and merged into the bean's files on save.
     */
    List<MeetFile> media = new ArrayList<>();
    List<MeetFile> adjunct = new ArrayList<>();

    /**
     * Takes only the first picked item and uses its cropped path. It stores the path on the bean,
     * then fetches upload credentials with argument "1" before uploading.
     */
    private void setDatas(List<LocalMedia> localMedia) {
        isEdit = true;
        meCompanyBean.setPath(localMedia.get(0).getCutPath());
        String filepath = meCompanyBean.getPath();
        Http.getHttpService()
                .fileUploadGetConfig("1")
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig value) {
                        super.onNext(value);

                        // Only status 200 goes on to upload. The temporary key id, secret and
                        // token build the credential provider, and the client gets 15-second
                        // connect and socket timeouts, 8 concurrent requests and 2 retries.
                        if (value.getStatusCode() == 200) {
                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                                    value.getAccessKeyId(), value.getAccessKeySecret(), value.getSecurityToken()
                            );
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15000);
                            conf.setSocketTimeout(15000);
                            conf.setMaxConcurrentRequest(8);
                            conf.setMaxErrorRetry(2);

                            final OSSClient oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);
                            // The object key is OssPathPIC, then the MD5 of the user id, "&", the
                            // current millis and the file extension including its dot. For
                            // example, "/x/a.jpg" gives OssPathPIC + hash + "&" + millis + ".jpg",
                            // so repeat uploads by one user get different keys.
                            String time = String.valueOf(System.currentTimeMillis());
                            String accesskey = Urls.OssPathPIC + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + time + filepath.substring(filepath.lastIndexOf("."));
                            // 构造上传请求
                            PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET,
                                    accesskey,
                                    filepath);
                            // 异步上传时可以设置进度回调

                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                }
                            });

                            // Uploads asynchronously. On success the main picture URL is set, and
                            // the view updates are posted with runOnUiThread so they run on the
                            // main thread.
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // Rebuilds the same key from the same time and filepath
                                    // values, so the public URL points at the object just
                                    // uploaded.
                                    String presignedURL = oss.presignPublicObjectURL(Urls.OSSBUCKET, Urls.OssPathPIC + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + time + filepath.substring(filepath.lastIndexOf(".")));
                                    meCompanyBean.setMainPic(presignedURL);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (!isFinishing()) {
                                                Glide.with(EditMeetPartnerActivity.this).load(meCompanyBean.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
                                            }
                                            // The label switches to its replace text once the main
                                            // picture is non-empty, and show() refreshes the
                                            // button colour.
                                            textView.setText(TextUtils.isEmpty(meCompanyBean.getMainPic()) ? "点击上传" : "点击替换");
                                            show();

                                        }
                                    });
                                }

                                // A failure only logs the client and service errors; mainPic keeps
                                // its previous value and nothing is shown to the user.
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
                        } else {
                            // A config status other than 200 aborts the upload and shows a failure
                            // toast.
                            ToastUtils.showToast(EditMeetPartnerActivity.this, "上传失败");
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
