/*
 * Screen for adding or editing one meeting guest, held as a MeCompanyBean whose type is always set
 * to 2. Launch extras choose the mode: a position other than -1 edits the passed "item", while -1
 * creates a new bean and asks the server for its id. Text watchers set isEdit and recolour the
 * confirm button. A new avatar goes through permissions, the picture selector, an upload-config
 * request and an object-storage upload, and the resulting URL is written into the bean. Saving
 * sends the bean as a one-item list and returns it with the position through setResult; a
 * successful delete returns null data instead.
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

public class EditMeetLadyActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_avatar)
    TextView textView;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_tel)
    EditText tvTel;
    @BindView(R.id.tv_company)
    EditText tvCompany;
    @BindView(R.id.tv_position)
    EditText tvPosition;

    @BindView(R.id.tv_introduct)
    TextView tvIntroduct;
    @BindView(R.id.tv_adjunct)
    TextView tvAdjunct;

    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.tv_confirm)
    TextView tvconfirm;
    /**
     * A value of -1 means add mode. The value is echoed back in every result so the caller knows
     * which entry of its own list to replace or remove.
     */
    int position = -1;
    /**
     * The single bean that every handler reads and mutates; a successful delete sets it to null
     * just before the screen finishes.
     */
    MeCompanyBean meCompanyBean;
    /**
     * Request codes for the introduction and attachment sub-screens; they do not clash with the
     * picture selector codes 10000 and 10002.
     */
    final int EDIT_INTRODUCT = 1, EDIT_ADJUNCT = 2;
    /**
     * Set by any text change, picked image or sub-screen result; leftImageClick reads it to decide
     * whether to offer saving before leaving.
     */
    boolean isEdit = false;
    /**
     * Filled from the "data" launch extra; rightTextClick and the confirm case each declare a
     * local list of the same name that hides this field.
     */
    List<MeCompanyBean> list;

    String meetId;


    @Override
    public void createView(Bundle savedInstanceState) {
        // The right title text acts as a save button; its click is handled by rightTextClick.
        setRightText("保存");
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", -1);
            meetId = intent.getStringExtra("id");
            // Unchecked cast of the serialized extra; a missing extra leaves the field null.
            list = (List<MeCompanyBean>) intent.getSerializableExtra("data");
        }

        // If the intent is null, position stays -1, so the add branch runs and the edit branch
        // never reads the missing intent.
        if (position != -1) {
            setTitle("编辑会议嘉宾");
            delete.setVisibility(View.VISIBLE);
            meCompanyBean = (MeCompanyBean) intent.getSerializableExtra("item");
            // The type is forced to 2 in both branches, so a bean passed in with another type is
            // saved as 2.
            meCompanyBean.setType(2);
            // Glide is not started for an activity that is already finishing.
            if (!isFinishing()) {
                Glide.with(this).load(meCompanyBean.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
            }
            textView.setText(!TextUtils.isEmpty(meCompanyBean.getMainPic()) ? "点击替换" : "点击上传");
            tvName.setText(meCompanyBean.getName());
            tvTel.setText(meCompanyBean.getMobile());
            tvCompany.setText(meCompanyBean.getCompany());
            tvPosition.setText(meCompanyBean.getTechnical());
            tvIntroduct.setText(!TextUtils.isEmpty(meCompanyBean.getDes()) ? "已填写" : "");
            // A non-null file list shows its size, for example "3个" for three files; an empty list
            // shows "0个" here, while onActivityResult shows an empty label for the same case.
            tvAdjunct.setText(meCompanyBean.getFiles() != null ?
                    meCompanyBean.getFiles().size() + "个" : "");
        } else {
            setTitle("添加会议嘉宾");
            delete.setVisibility(View.GONE);
            meCompanyBean = new MeCompanyBean();
            // meetId comes from the "id" extra and links the new guest to its meeting; it is null
            // if that extra was absent.
            meCompanyBean.setMeId(meetId);
            meCompanyBean.setType(2);
            meCompanyBean.setCreatePerson(UserInfoManager.getInstance().getUserId());
            // The new guest's id is generated by the server asynchronously; until a code-200
            // response arrives the bean has no id, and any other code leaves it unset.
            Http.getHttpService()
                    .getMeetidfirst()
                    .compose(new CommonTransformer<BaseBean<String>>())
                    .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                        @Override
                        public void onNext(BaseBean<String> data) {
                            super.onNext(data);
                            if (data.getCode() == 200) {
                                meCompanyBean.setId(data.getData());

                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // String.valueOf keeps the log call from receiving null when the
                            // throwable has no message.
                            Log.e("error", String.valueOf(throwable.getMessage()));
                        }
                    });

        }
        // Listeners are attached only after the fields are filled, so the initial setText calls in
        // edit mode do not mark the screen as edited.
        tvName.addTextChangedListener(this);
        tvTel.addTextChangedListener(this);
        tvCompany.addTextChangedListener(this);
        tvPosition.addTextChangedListener(this);
        // Sets the confirm button colour for the starting state, for example red in edit mode when
        // the guest already has a name.
        show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_edit_meetlady;
    }

    /**
     * No presenter is used; this screen calls the HTTP service directly.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void rightTextClick() {
        // The name is the only required field; phone, company and position may be saved empty.
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            ToastUtils.showToast(this, "请填写嘉宾姓名");
            return;
        }
        meCompanyBean.setName(tvName.getText().toString());
        meCompanyBean.setMobile(tvTel.getText().toString());
        meCompanyBean.setCompany(tvCompany.getText().toString());
        meCompanyBean.setTechnical(tvPosition.getText().toString());
        List<MeCompanyBean> list = new ArrayList<>();
        list.add(meCompanyBean);
        // The endpoint accepts a list, so the single bean is wrapped in a one-element list.
        Http.getHttpService().addLadyOrPartner(list)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), this) {
                    @Override
                    public void onNext(BaseBean<Object> data) {
                        super.onNext(data);
                        // Any code other than 200 keeps the screen open, and this handler shows no
                        // message for it.
                        if (data.getCode() == 200) {
                            Intent intent = new Intent();
                            // The result carries the updated bean and the original position, -1
                            // for a new guest, so the caller can insert or replace the entry.
                            intent.putExtra("data", meCompanyBean);
                            intent.putExtra("position", position);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
        // Runs immediately after the request is subscribed, before any response, because the
        // upload call is asynchronous.
        super.rightTextClick();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any keystroke in the four watched fields counts as an unsaved change, even if the text
        // is restored to its original value.
        isEdit = true;
        show();

    }

    public void show() {
        // The colour is only visual: red when a name is present, grey otherwise; the tv_confirm
        // click checks the name again on its own.
        if (!TextUtils.isEmpty(tvName.getText().toString())) {
            tvconfirm.setBackgroundResource(R.drawable.bg_add_ladyorpartner_red);
        } else {
            tvconfirm.setBackgroundResource(R.drawable.bg_add_ladyorpartner_gray);
        }
    }


    @OnClick({R.id.delete, R.id.tv_introduct, R.id.tv_adjunct, R.id.ll_avatar, R.id.tv_confirm})
    void click(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Confirmation dialog built from a custom layout; the texts and both buttons are
                // wired inside configCustView.
                MulDialog dialog = new DialogDefBuilder()
                        .with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.place_location_dialog)
                        .setCenterMargin(53, 53)
                        .create();
                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View v) {
                        AppCompatTextView cancel = v.findViewById(R.id.cancel);
                        AppCompatTextView confirm = v.findViewById(R.id.confirm);
                        AppCompatTextView title = v.findViewById(R.id.submit);
                        AppCompatTextView content = v.findViewById(R.id.submitsub);
                        title.setText("提示");
                        content.setText("确定删除该嘉宾吗？");
                        confirm.setText("确定");
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deletes by the bean's server id; the delete button is visible
                                // only in edit mode, where the id came with the passed item.
                                Http.getHttpService().deleteLadyOrPartner(meCompanyBean.getId())
                                        .compose(new CommonTransformer<>())
                                        .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), EditMeetLadyActivity.this) {
                                            @Override
                                            public void onNext(BaseBean<Object> data) {
                                                super.onNext(data);
                                                if (data.getCode() == 200) {
                                                    ToastUtils.showToast(EditMeetLadyActivity.this, "删除成功");
                                                    // Nulling the bean before putExtra makes the "data"
                                                    // extra null, which is how the caller tells a
                                                    // removal apart from an update at the same position.
                                                    meCompanyBean = null;
                                                    Intent intent = new Intent();
                                                    intent.putExtra("data", meCompanyBean);
                                                    intent.putExtra("position", position);
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                } else {
                                                    ToastUtils.showToast(EditMeetLadyActivity.this, "删除失败");
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable throwable) {
                                                super.onError(throwable);
                                                Log.e("error", String.valueOf(throwable.getMessage()));
                                            }
                                        });
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only dismisses the dialog; nothing is sent to the server.
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_adjunct:
                // The attachment screen receives type 1, the guest id and the current file list;
                // its result comes back under EDIT_ADJUNCT.
                Intent intent = new Intent(this, AddAdjunctActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", meCompanyBean.getId());
                // getFiles returns a List, so it is cast to Serializable to pick the Serializable
                // overload of putExtra.
                intent.putExtra("data", (Serializable) meCompanyBean.getFiles());
                startActivityForResult(intent, EDIT_ADJUNCT);
                break;
            case R.id.tv_introduct:
                // The introduction screen is opened with the current description; the edited text
                // returns under EDIT_INTRODUCT.
                Intent intent1 = new Intent(this, IntroductActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("data", meCompanyBean.getDes());
                startActivityForResult(intent1, EDIT_INTRODUCT);
                break;

            case R.id.ll_avatar:
                // Bottom list dialog: row 0 is the grey "请选择图片" title, row 1 is camera and row 2
                // is gallery.
                new DialogListBuilder()
                        .with(this)
                        .setDialogEnum(DialogEnum.list.getCode())
                        .setDialogGrivate(DialogEnum.bottom.getCode())
                        .setCenterMargin(10, 10)
                        .setCancel("取消", true)
                        .addData(new DialogListBean()
                                .setTop("请选择图片", 13, R.color.color_8F8E94))
                        .addData(new DialogListBean()
                                .setTop("拍照", true))
                        .addData(new DialogListBean()
                                .setTop("相册", true))
                        .setClick(new IDialogListCancelClick() {
                            @Override
                            public void btnClick(View v, int position) {
                                // This position is the clicked row index and hides the activity's
                                // position field; row 0, the title, falls through the switch and
                                // does nothing.
                                switch (position) {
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
                        })
                        .create();
                break;
            case R.id.tv_confirm:
                // Same save flow as rightTextClick, except that errors are logged and the base
                // rightTextClick is not called.
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    ToastUtils.showToast(this, "请填写嘉宾姓名");
                    return;
                }
                meCompanyBean.setName(tvName.getText().toString());
                meCompanyBean.setMobile(tvTel.getText().toString());
                meCompanyBean.setCompany(tvCompany.getText().toString());
                meCompanyBean.setTechnical(tvPosition.getText().toString());
                List<MeCompanyBean> list = new ArrayList<>();
                list.add(meCompanyBean);
                Http.getHttpService().addLadyOrPartner(list)
                        .compose(new CommonTransformer<>())
                        .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), this) {
                            @Override
                            public void onNext(BaseBean<Object> data) {
                                super.onNext(data);
                                if (data.getCode() == 200) {
                                    Intent intent = new Intent();
                                    intent.putExtra("data", meCompanyBean);
                                    intent.putExtra("position", position);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                Log.e("error", String.valueOf(throwable.getMessage()));
                            }
                        });
                break;
        }
    }

    public void selectPicture(boolean isCamera) {
        // Camera and storage permissions are requested together for both sources; only the granted
        // callback acts, and a refusal does nothing.
        new CM_Permissions()
                .checkPermissions(this, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callBack(new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void granted() {
                        if (isCamera) {
                            // The camera photo is cropped square and compressed into the app's
                            // compress folder; the result arrives under request code 10000.
                            PictureSelector.create(EditMeetLadyActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .enableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .compressSavePath(FileAccessor.getImageCompressPathName())
                                    .cropCompressQuality(90)
                                    .minimumCompressSize(1024)
                                    .synOrAsy(true)
                                    .forResult(10000);
                        } else {
                            // The gallery opens in single-selection mode (selectionMode 1) with
                            // the same square crop and compression; the result arrives under
                            // 10002.
                            PictureSelector.create(EditMeetLadyActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(1)
                                    .enableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .compress(true)
                                    .compressSavePath(FileAccessor.getImageCompressPathName())
                                    .cropCompressQuality(90)
                                    .minimumCompressSize(1024)
                                    .synOrAsy(true)
                                    .forResult(10002);
                        }
                    }

                    @Override
                    public void error(boolean c) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picture request codes lead to setDatas, and only when the picker returned
        // RESULT_OK.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
            setDatas(selectMedia);
        } else if (requestCode == 10000 && resultCode == RESULT_OK) {
            List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
            setDatas(selectMedia);
        } else if (requestCode == EDIT_ADJUNCT) {
            if (data != null) {
                isEdit = true;
                // Raw List cast of the returned files; a missing extra sets the bean's files to
                // null.
                List meFileBeans = (List) data.getSerializableExtra("data");
                meCompanyBean.setFiles(meFileBeans);
                // A null or empty list clears the label; otherwise it shows the count, for example
                // "2个".
                if (meCompanyBean.getFiles() != null && meCompanyBean.getFiles().size() != 0) {
                    tvAdjunct.setText(meCompanyBean.getFiles().size() + "个");
                } else {
                    tvAdjunct.setText("");
                }
            }
        } else if (requestCode == EDIT_INTRODUCT) {
            if (data != null) {

                isEdit = true;
                String introduct = data.getStringExtra("data");
                meCompanyBean.setDes(introduct);
                // An empty introduction clears the "已填写" marker, and the empty text is still
                // stored in the bean.
                if (!TextUtils.isEmpty(introduct)) {
                    tvIntroduct.setText("已填写");
                } else {
                    tvIntroduct.setText("");
                }
            }
        }
    }

    /**
     * Unsaved-changes prompt: the cancel button finishes the screen without saving, and the
     * confirm button runs rightTextClick, which saves and closes the screen only on a 200
     * response.
     */
    private void setDialog(String container, String cancelText, String confirmText) {
        new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(container), 13, R.color.color_030303)
                .setCancel(cancelText, 17, R.color.color_007AFF)
                .setConfirm(confirmText, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View v) {
                        EditMeetLadyActivity.this.finish();
                    }

                    @Override
                    public void confirmClick(View v) {
                        rightTextClick();
                    }
                })
                .create();
    }

    @Override
    public void leftImageClick() {
        // Without edits the default back behaviour runs; with edits the user is asked whether to
        // save first.
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            super.leftImageClick();
        }
    }

    private void setDatas(List<LocalMedia> selectMedia) {
        // The screen is marked edited before the upload starts, so a failed upload still triggers
        // the save prompt on back.
        isEdit = true;
        // Only the first picked item is used, and only its cropped path; an empty list would throw
        // here.
        meCompanyBean.setPath(selectMedia.get(0).getCutPath());
        final String filepath = meCompanyBean.getPath();
        // Requests temporary storage credentials; the "1" type is passed to the server as given.
        Http.getHttpService().fileUploadGetConfig("1")
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig data) {
                        super.onNext(data);
                        // Only statusCode 200 proceeds to the upload; any other code shows the
                        // "上传失败" toast.
                        if (data.getStatusCode() == 200) {
                            // Builds temporary STS credentials from the key id, key secret and
                            // security token returned by the server.
                            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                                    data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());

                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
                            conf.setMaxConcurrentRequest(8); // 最大并发请求数
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数

                            // A new client is built for each upload, using the endpoint and the
                            // timeouts and retry limit configured above.
                            final OSSClient oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, provider, conf);
                            // The timestamp is captured once, so the upload key and the presigned
                            // URL below name the same object.
                            final String timemill = String.valueOf(System.currentTimeMillis());
                            // The object key is OssPathPIC, then the MD5 of the user id, then "&",
                            // then the timestamp, then the file extension; for example, a
                            // timestamp of 123 and a file "/x/a.jpg" give a key ending in
                            // "&123.jpg".
                            PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET, Urls.OssPathPIC
                                    + MD5Utils.Md5(UserInfoManager.getInstance().getUserId())
                                    + "&" + timemill + filepath.substring(filepath.lastIndexOf(".")), filepath);
                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                }
                            });
                            // The upload runs asynchronously, and its callbacks are not on the UI
                            // thread, which is why the view update below goes through
                            // runOnUiThread.
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // Rebuilds the same key to produce the object's public URL;
                                    // the bean stores this URL, not the local path.
                                    String url = oss.presignPublicObjectURL(Urls.OSSBUCKET, Urls.OssPathPIC
                                            + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&"
                                            + timemill + filepath.substring(filepath.lastIndexOf(".")));
                                    meCompanyBean.setMainPic(url);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isFinishing()) {
                                                Glide.with(EditMeetLadyActivity.this).load(meCompanyBean.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
                                            }

                                            // After the upload the label changes to "点击替换"
                                            // whenever a URL is present.
                                            textView.setText(!TextUtils.isEmpty(meCompanyBean.getMainPic()) ? "点击替换" : "点击上传");
                                            show();
                                        }
                                    });

                                }


                                // Failures are only logged: the bean keeps its previous mainPic,
                                // although its path already points to the new local file.
                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    // 请求异常
                                    if (clientException != null) {
                                        // 本地异常如网络异常等
                                        clientException.printStackTrace();
                                        Log.e("err", clientException.getMessage());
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
                            // Shown when the configuration response carries a status code other
                            // than 200.
                            ToastUtils.showToast(EditMeetLadyActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.e("error", String.valueOf(throwable.getMessage()));
                    }
                });
    }
}
