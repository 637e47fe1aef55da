/*
 * Lets a user edit a meeting's partner list and save it, where each row holds a name and a
 * picture. createView copies the partners passed in the intent into list, which backs the adapter.
 * Each bound row writes typed names straight into its MeetingPartner and sets isEdit. Saving runs
 * from the title button or from the unsaved-changes dialog. It builds finishList from list, then
 * either publishes through the presenter at once or first fetches credentials, uploads new local
 * pictures to OSS and publishes after every upload succeeds. The result goes back to the caller
 * under "partner", and hold is returned unchanged when the user leaves without saving.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingPartner;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meeting.customview.SpaceItemDecoration;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.MD5Utils;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.FileAccessor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Serves as the view for AddMeetingPartnerPresenter: mPresenter runs publishFiveStep and
 * fileUploadGetConfig, and their outcomes come back through the four Success and Failed callbacks
 * below.
 */
public class AddPartnerActivity extends BaseKeyBoardActivity<AddMeetingPartnerPresenter> implements AddMeetingPartnerContract.AddMeetingPartnerView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom;
    @BindView(R.id.bottom_layout_1)
    LinearLayout bottom_1;
    BaseQuickAdapter<MeetingPartner, BaseViewHolder> adapter;
    /**
     * Rows shown on screen and the adapter's backing list; typing, deleting and picking pictures
     * change it in place.
     */
    List<MeetingPartner> list = new ArrayList<>();
    /**
     * Named rows gathered by a save; it is sent to publishFiveStep, filled with uploaded URLs, and
     * returned to the caller on success.
     */
    List<MeetingPartner> finishList = new ArrayList<>();
    String meetId;
    /**
     * Partners received in the intent, returned as the result when the user leaves without saving.
     */
    List<MeetingPartner> hold = new ArrayList<>();
    /**
     * Set by typing in or deleting a row; while true, the back button asks whether to save first.
     */
    boolean isEdit = false;
    /**
     * Row whose picture button was tapped last; setDatas writes the picked image into this row
     * when the picker returns.
     */
    private int adapterPosition;
    /**
     * URLs of uploads finished in the current save; a new list is made before each credentials
     * request, so the count starts from zero.
     */
    List<String> urls;
    List<MeetingPartner> upload = new ArrayList<>();
    @BindView(R.id.head_layout)
    LinearLayout head_layout;
    boolean isClick = false;
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle(R.string.add_partner);
        setRightText("保存");
        // A missing extra gives null, and both null and an empty list fall through to a single
        // blank row, so the page always opens with one row to fill in.
        hold = (ArrayList<MeetingPartner>) getIntent().getSerializableExtra("partner");
        meetId = getIntent().getStringExtra("id");
        if (hold != null && hold.size() > 0) {
            list.addAll(hold);
        } else {
            list.add(list.size(), new MeetingPartner(meetId, "", "", 1,
                    UserInfoManager.getInstance().getUserId(), ""));

        }
        // Binds each row's picture, name field and delete button; RecyclerView reuses item views,
        // so every listener and filter is replaced on each bind.
        adapter = new BaseQuickAdapter<MeetingPartner, BaseViewHolder>(R.layout.item_add_partner, list) {
            @Override
            protected void convert(BaseViewHolder helper, MeetingPartner item) {
                // A freshly picked local file (path) is shown in preference to the stored main
                // picture.
                if (!TextUtils.isEmpty(item.getPath())){
                    GlideUtil.load(AddPartnerActivity.this, item.getPath(), (ImageView) helper.getView(R.id.iv_image));
                }else {
                    GlideUtil.load(AddPartnerActivity.this, item.getMainPic(), (ImageView) helper.getView(R.id.iv_image));

                }
                helper.getView(R.id.iv_image).setOnClickListener(v -> {
                    // The position is captured at tap time because the picker result only arrives
                    // later in onActivityResult.
                    adapterPosition = helper.getAdapterPosition();
                    new DialogListBuilder()
                            .with(AddPartnerActivity.this)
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
                                public void cancelClick(View view) {

                                }

                                @Override
                                public void btnClick(View view, int position) {
                                    // Entry 0 is the title row, so 1 opens the camera and 2 the
                                    // gallery; the title and the cancel button do nothing.
                                    switch (position) {
                                        case 1:
                                            selectPicture(true);
                                            break;
                                        case 2:
                                            selectPicture(false);
                                            break;
                                    }
                                }
                            }).create();
                });
                // The watcher from this view's previous bind is kept in its tag; removing it
                // before setText stops the reused view from writing this row's name into another
                // row's item and from marking the page edited.
                if (helper.getView(R.id.tv_partner).getTag() instanceof TextWatcher) {
                    ((EditText) helper.getView(R.id.tv_partner)).removeTextChangedListener((TextWatcher) helper.getView(R.id.tv_partner).getTag());
                }
                helper.setText(R.id.tv_partner, item.getName());
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal counts as an edit unless both the main picture and the name are
                        // null.
                        if (item.getMainPic() != null || item.getName() != null){
                            isEdit = true;
                        }
                        // remove(Object) drops the first element equal to item under
                        // MeetingPartner's equals.
                        list.remove(item);
                        adapter.notifyDataSetChanged();
                    }
                });
                // The new watcher is attached only after setText, so showing the stored name does
                // not set isEdit; every later change writes the full text into item.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        isEdit = true;
                        item.setName(s.toString());
                    }
                };
                ((EditText) helper.getView(R.id.tv_partner)).addTextChangedListener(watcher);
                // Stored in the tag so the next bind of this view can detach it.
                helper.getView(R.id.tv_partner).setTag(watcher);
                ((EditText) helper.getView(R.id.tv_partner)).setFilters(new InputFilter[]{new MaxTextLengthFilter(10)});
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(AddPartnerActivity.this));

        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);

        recyclerView.getViewTreeObserver()//对软键盘弹出隐藏监听
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // While the list, bottom_1 and the extra margin are still shorter than
                        // head_layout, bottom_1 is shown; once they reach its height, bottom takes
                        // over.
                        if (!isCanHide(head_layout, recyclerView, bottom_1, 15)) {
                            bottom_1.setVisibility(View.VISIBLE);
                            bottom.setVisibility(View.GONE);
                        } else {
                            // INVISIBLE rather than GONE keeps bottom_1 in the layout, so its
                            // measured height stays current for the next isCanHide check.
                            bottom_1.setVisibility(View.INVISIBLE);
                            bottom.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }
    /**
     * Asks for camera and storage permissions and, when they are granted, opens the camera or the
     * single-select gallery with compression on; request codes 10000 and 10002 are matched in
     * onActivityResult, and a refusal is ignored.
     */
    public void selectPicture(boolean isCamera) {
        new CM_Permissions().checkPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).callBack(new CM_Permissions.PermissionCallBack() {
            @Override
            public void granted() {
                if (isCamera) {
                    PictureSelector.create(AddPartnerActivity.this)
                            .openCamera(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .compress(true)
                            .compressSavePath(FileAccessor.getImageCompressPathName())//压缩
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .minimumCompressSize(1024)// 小于1024kb的图片不压缩
                            .synOrAsy(true)// 同步true或异步false 压缩
                            .forResult(10000);
                } else {
                    PictureSelector.create(AddPartnerActivity.this)
                            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .compress(true)
                            .compressSavePath(FileAccessor.getImageCompressPathName())//压缩
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .minimumCompressSize(1024)// 小于1024kb的图片不压缩
                            .synOrAsy(true)// 同步true或异步false 压缩
                            .selectionMode(1) //单选
                            .forResult(10002);
                }
            }

            @Override
            public void error(boolean b) {

            }
        });
    }

    /**
     * Unsaved-changes prompt: cancel discards the edits by returning hold and closing, and confirm
     * runs the same save steps as rightTextClick.
     */
    private void setDialog(String tip, String cancel, String confirm) {
        new DialogDefBuilder()
                .with(AddPartnerActivity.this)
                .setCenterMargin(50, 50)
                .setContent(String.format(tip), 13, R.color.color_030303)
                .setCancel(cancel, 17, R.color.color_007AFF)
                .setConfirm(confirm, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("partner", (Serializable) hold);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(list.get(i).getPath()) || !TextUtils.isEmpty(list.get(i).getMainPic())) {
                                if (TextUtils.isEmpty(list.get(i).getName())) {
                                    ToastUtils.showToast(AddPartnerActivity.this, "请输入合作伙伴姓名");
                                    return;
                                }
                            }
                        }
                        // Rows without a name are dropped here; after the check above they cannot
                        // have a picture either.
                        finishList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(list.get(i).getName())) {
                                finishList.add(list.get(i));
                            }
                        }
                        if (finishList != null && finishList.size() > 0){
                            if (doJudgeIsSame(finishList)){
                                // readyNum counts rows that need no upload. A row is left out only when
                                // it has a local path but no main picture yet. If every row
                                // passes, publish runs straight away. Otherwise it fetches upload
                                // credentials first, and publishing continues in
                                // fileUploadGetConfigSuccess.
                                int readyNum = 0;
                                for(int i = 0; i<finishList.size(); i ++){
                                    if (!TextUtils.isEmpty(finishList.get(i).getMainPic())&&!TextUtils.isEmpty(finishList.get(i).getPath())){
                                        readyNum++;
                                    }else if (!TextUtils.isEmpty(finishList.get(i).getMainPic())&&TextUtils.isEmpty(finishList.get(i).getPath())){
                                        readyNum++;
                                    }else if (TextUtils.isEmpty(finishList.get(i).getMainPic())&&TextUtils.isEmpty(finishList.get(i).getPath())){
                                        readyNum++;
                                    }
                                }
                                if(readyNum == finishList.size()){
                                    mPresenter.publishFiveStep(finishList);
                                }else {
                                    urls = new ArrayList<>();
                                    mPresenter.fileUploadGetConfig("1");
                                }
                            }
                        }else {
                            // With no named rows left, a single placeholder row built with
                            // "delete" is published in place of an empty list.
                            MeetingPartner meetingPartner = new MeetingPartner(meetId,"delete","",1, UserInfoManager.getInstance().getUserId(),"" );
                            finishList.add(meetingPartner);
                            mPresenter.publishFiveStep(finishList);
                        }

                    }
                }).create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are handled alike; a cancelled picker leaves the row
        // unchanged.
        if (requestCode == 10002 && resultCode == RESULT_OK) {//相册
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            setDatas(result);

        } else if (requestCode == 10000 && resultCode == RESULT_OK) {//拍照
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            setDatas(result);

        }
    }

    private void setDatas(List<LocalMedia> result) {
        // Only the first result is used. The gallery is opened in single-select mode. The
        // compressed file's path is stored, so compress(true) has to stay on. The old main picture
        // is cleared, so that the save uploads the new one in its place.
        list.get(adapterPosition).setPath(result.get(0).getCompressPath());
        list.get(adapterPosition).setMainPic("");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void leftImageClick() {
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
            return;
        } else {
            Intent intent = new Intent();
            intent.putExtra("partner", (Serializable) hold);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }
    }

    @Override
    public AddMeetingPartnerPresenter loadPresenter() {
        return new AddMeetingPartnerPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_partner;
    }

    @OnClick({R.id.bottom_layout, R.id.bottom_layout_1})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bottom_layout:
            case R.id.bottom_layout_1:
                isClick = true;
                list.add(list.size(), new MeetingPartner(meetId, "", "", 1, UserInfoManager.getInstance().getUserId(), ""));
                recyclerView.scrollToPosition(list.size() - 1);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // A row with a local path or a main picture but an empty name stops the whole save with a
        // toast before finishList is touched.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getPath()) || !TextUtils.isEmpty(list.get(i).getMainPic())) {
                if (TextUtils.isEmpty(list.get(i).getName())) {
                    ToastUtils.showToast(AddPartnerActivity.this, "请输入合作伙伴姓名");
                    return;
                }
            }
        }
        finishList.clear();
        // Rows are kept by name alone, so a row with neither a name nor a picture is dropped
        // without notice.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getName())) {
                finishList.add(list.get(i));
            }
        }
        if (finishList != null && finishList.size() > 0){
            // A failed duplicate check shows its own toast, and nothing is published.
            if (doJudgeIsSame(finishList)){
                // Example: rows A (main picture and path), B (path only) and C (neither) give
                // readyNum 2 of 3, so credentials are requested to upload B; without B, the two
                // rows would publish at once.
                int readyNum = 0;
                for(int i = 0; i<finishList.size(); i ++){
                    if (!TextUtils.isEmpty(finishList.get(i).getMainPic())&&!TextUtils.isEmpty(finishList.get(i).getPath())){
                        readyNum++;
                    }else if (!TextUtils.isEmpty(finishList.get(i).getMainPic())&&TextUtils.isEmpty(finishList.get(i).getPath())){
                        readyNum++;
                    }else if (TextUtils.isEmpty(finishList.get(i).getMainPic())&&TextUtils.isEmpty(finishList.get(i).getPath())){
                        readyNum++;
                    }
                }
                if(readyNum == finishList.size()){
                    mPresenter.publishFiveStep(finishList);
                }else {
                    urls = new ArrayList<>();
                    mPresenter.fileUploadGetConfig("1");
                }
            }
        }else {
            MeetingPartner meetingPartner = new MeetingPartner(meetId,"delete","",1,UserInfoManager.getInstance().getUserId(),"" );
            finishList.add(meetingPartner);
            mPresenter.publishFiveStep(finishList);
        }
    }
    /**
     * Returns false with a toast when two entries are equal under MeetingPartner's equals and
     * hashCode, because the set then holds fewer elements than the list; lists of zero or one
     * entry always pass.
     */
    public boolean doJudgeIsSame(List<MeetingPartner> arrayList) {
        if (arrayList.size() > 1) {
            HashSet set = new HashSet<>();
            for (int i = 0; i < arrayList.size(); i++) {
                set.add(arrayList.get(i));
            }
            if (set.size() != arrayList.size()) {
                ToastUtils.showToast(AddPartnerActivity.this, "合作伙伴重复，请编辑");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when no row carries a local path and false at the first row that does; an empty
     * list gives true.
     */
    public boolean doJudgeIsNet(List<MeetingPartner> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (!TextUtils.isEmpty(arrayList.get(i).getPath())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void publishFiveStepSuccess(BaseBean<String> bean) {
        ToastUtils.showToast(AddPartnerActivity.this, bean.getMsg());
        // When the first row's main picture is "delete", finishList is emptied before being
        // returned, so the caller receives no partners.
        if (finishList.get(0).getMainPic().equals("delete")){
            finishList.clear();
        }
        Intent intent = new Intent();
        // The caller receives the saved rows, including any main picture URLs filled in by
        // uploads.
        intent.putExtra("partner", (Serializable) finishList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void publishFiveStepFailed(Object bean) {
        // The failure object is cast to BaseBean only to show its message; the page stays open so
        // the user can save again.
        ToastUtils.showToast(AddPartnerActivity.this, ((BaseBean) bean).getMsg());

    }

    @Override
    public void fileUploadGetConfigSuccess(AliConfig aliConfig) {
        // Builds an OSS client from the temporary STS credentials in aliConfig, then starts one
        // asynchronous put for each row that still needs uploading; each callback reports back on
        // its own.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                aliConfig.getAccessKeyId(),
                aliConfig.getAccessKeySecret(),
                aliConfig.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);
        // Only rows with a local path and no main picture yet are uploaded. upload collects them,
        // so the number of completed uploads can be compared with it. It is emptied first, so rows
        // queued by an earlier save whose upload failed are not counted twice.
        upload.clear();
        for (int i = 0; i < finishList.size(); i++) {
            if (TextUtils.isEmpty(finishList.get(i).getMainPic()) && !TextUtils.isEmpty(finishList.get(i).getPath())) {
                upload.add(finishList.get(i));
                String path = finishList.get(i).getPath();
                // The suffix keeps the dot: "/x/a.jpg" gives ".jpg".
                String suffix = path.substring(path.lastIndexOf("."));
                String time = String.valueOf(System.currentTimeMillis());
                // The object key is the picture folder, then the MD5 of the user id, then "&", the
                // current milliseconds, "_", the row index and the suffix, so pictures queued in the
                // same millisecond differ.
                String key = Urls.OssPathPIC + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + time + "_" + i + suffix;
                PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET, key, path);
                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                    }
                });
                // A copy of i is needed because the callback runs later and must update the row it
                // uploaded.
                int index = i;
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        String url = "http://oss-bucket.example/" + key;
                        urls.add(url);
                        // Writing the URL into the row makes a later save count it as ready, so a
                        // retry after a partial failure uploads only the rows still missing a main
                        // picture.
                        finishList.get(index).setMainPic(url);
                        // Publishing starts only after the last upload succeeds. If any upload
                        // fails, urls never reaches upload.size() and nothing is published until
                        // the next save.
                        if (urls.size() == upload.size()) {
                            mPresenter.publishFiveStep(finishList);
                        }
                        Log.d("PutObject", "UploadSuccess");
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            Log.e("err", clientExcepion.getMessage());
                        }
                        // Nothing is published this round, so the user is told and can save again.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(AddPartnerActivity.this, "上传失败，请重试");
                            }
                        });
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

    @Override
    public void fileUploadGetConfigFailed(Object bean) {

    }

    /**
     * True only when the view's visible rectangle on screen is at least its measured width and
     * height, so no part of it is clipped.
     */
    public boolean isVisibleRect(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return (rect.width() >= view.getMeasuredWidth() && rect.height() >= view.getMeasuredHeight());
    }

    /**
     * Returns true once rvTag, bottomButton and extra (converted by ScreenUtils.px) together are
     * at least as tall as addTagButton. Example: heights 800 and 120, plus an extra that converts
     * to 40, give 960; against a 1000 head layout that is false, so bottom_1 stays shown.
     */
    private boolean isCanHide(View addTagButton, View rvTag, View bottomButton, int extra) {
        int addTagButtonHeight = addTagButton.getMeasuredHeight();
        int rvTagHeight = rvTag.getMeasuredHeight();
        int bottomButtonHeight = bottomButton.getMeasuredHeight();
        int extraPX = ScreenUtils.px(extra);
        return (rvTagHeight + bottomButtonHeight + extraPX) >= addTagButtonHeight;
    }

    /**
     * Caps an EditText at mMaxLength characters and shows a toast whenever input has to be cut.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced span from dstart to dend is taken out.
            // Example: max 10, 8 characters present, nothing selected, 5 pasted: keep is 2 and
            // limit is 5, so the toast shows and only the first 2 pasted characters go in.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int limit = end - start;
            if (keep < limit)
                ToastUtils.showToast(AddPartnerActivity.this,"最多只能输入" + mMaxLength + "个字");
            // With no room the insertion becomes empty; with enough room, null keeps the source as
            // typed.
            if (keep <= 0) {
                return "";
            } else if (keep >= limit) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }
}
