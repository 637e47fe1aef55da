/*
 * Lets the user collect up to three meeting promotional images, mark one as the cover and save
 * them to the server. The add tile opens a camera-or-album dialog; after the permission check,
 * PictureSelector returns the picks to onActivityResult. setDatas then appends them to lists and
 * asks the presenter for an upload config, and fileUploadGetConfig starts one upload per pending
 * entry, keyed by an id in uploadFiles. Progress is relayed through myHandler to each entry's
 * ProgressView, and unloadFile stores the returned URL on the UI thread. Saving needs every entry
 * to have a URL and one entry with belong 1, the cover.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.MeetDetailCoverAdapter;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.release.IView.RelEditPictureView;
import com.belrerel.meeting.main.ui.site.release.activitys.RelBigPictureNewActivity;
import com.belrerel.meeting.main.ui.site.release.presenter.RelEditPicturePresenter;
import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.belrerel.meeting.utils.CM_Permissions;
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
import com.mul.dialog.click.list.IDialogListClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishMeetCoverActivity extends BaseActivity<RelEditPicturePresenter> implements RelEditPictureView {
    /**
     * Serves both as the camera request code and as the message what that myHandler reacts to.
     */
    private static final int UPLOAD = 10000;
    private static final int UPHEAD = 20000;
    /**
     * Working list shown by mAdapter; the adapter gets this same instance, so in-place changes
     * appear after a notify call.
     */
    List<MeetFile> lists = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_added)
    TextView tv_added;
    /**
     * Taken from the "id" extra and stamped onto every entry just before a save.
     */
    String mdId;
    /**
     * Set by any pick, delete or cover change; decides whether the back button asks to save first.
     */
    boolean isEdit = false;
    MeetDetailCoverAdapter mAdapter = new MeetDetailCoverAdapter();
    private boolean isLoadVdo = false;
    private int uploadNumber;
    /** Upload id passed to the presenter, mapped to the entry being uploaded. Main thread only. */
    private final SparseArray<MeetFile> uploadFiles = new SparseArray<>();
    /**
     * Only ever incremented, so each upload started here gets a distinct id.
     */
    private int nextUploadId;
    /**
     * Built with the no-argument constructor while the activity is created, so it binds to the
     * main looper and handleMessage runs on the UI thread, which is why onProgress posts through
     * it.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPLOAD) {
                // arg2 is the upload id passed to the upload. A delete during an upload can
                // remove its entry, so ids whose entry is gone are dropped.
                MeetFile uploadFile = uploadFiles.get(msg.arg2);
                if (uploadFile != null && lists.contains(uploadFile)) {
                    ProgressView progressView = uploadFile.getProgressView();
                    if (progressView != null) {
                        // obj is the Float boxed by onProgress, already scaled to 0–360.
                        float aFloat = ((Float) msg.obj).floatValue();
                        // 360 is a finished upload on onProgress's scale, so the ring is hidden;
                        // anything lower keeps it visible and updated.
                        if (aFloat >= 360) {
                            progressView.setVisibility(View.GONE);
                            uploadNumber++;
                        } else {
                            progressView.setVisibility(View.VISIBLE);
                            progressView.setProgress(aFloat);
                        }
                    }
                    Log.d("测试进度为：：：：", msg.obj + "");
                }
            }
        }
    };
    /**
     * list is cast to Serializable for the extra, so a caller passing a non-Serializable list
     * fails here with a ClassCastException; id becomes mdId.
     */
    public static void launch(Context context, String id, int uploadType, Object list) {
        Intent intent = new Intent(context, PublishMeetCoverActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", uploadType);
        intent.putExtra("data", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    public void onEventMainThread(EventBusBean obj) {
        super.onEventMainThread(obj);
        if (obj != null) {
            // Another screen picked a new cover: entries are matched by URL, the match gets belong
            // 1 and every other entry gets 2.
            if ("release_edit_cover".equals(obj.getState())) {
                isEdit = true;
                MeetFile bean = (MeetFile) obj.getDataCarrier();
                for (MeetFile file : lists) {
                    if (bean.getFileUrl().equals(file.getFileUrl())) {
                        file.setBelong(1);
                    } else {
                        file.setBelong(2);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("上传宣传主页");
        setRightText("保存");
        // Unchecked cast of the extra passed by launch; a missing extra gives null and an empty
        // start.
        List<MeetFile> datas = (List<MeetFile>) getIntent().getSerializableExtra("data");
        if (datas != null && datas.size() > 0) {
            for (MeetFile bean : datas) {
                // Keeps only fileType 0 (the image type, as localMediaToMeetFile assigns it) and
                // drops entries with belong 3.
                if ((bean.getFileType() == 0) && bean.getBelong() != 3) {
                    lists.add(bean);
                }
            }

        }
        mdId = getIntent().getStringExtra("id");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(lists, 1);
        mAdapter.setClick(new MeetDetailCoverAdapter.SelectPicture() {
            @Override
            public void addPicture() {
                setDialog();
            }

            @Override
            public void editPicture(int position) {
                // The big-picture viewer opens only for entries that already have an uploaded URL.
                if (!TextUtils.isEmpty(lists.get(position).getFileUrl()))
                    RelBigPictureNewActivity.launch(PublishMeetCoverActivity.this, lists, position);
            }

            @Override
            public void deletePicture(int position) {
                if (lists != null) {
                    isEdit = true;
                    // An upload still running for the removed entry is later ignored, because the
                    // handler and unloadFile check lists.contains.
                    lists.remove(position);
                    mAdapter.notifyDataSetChanged();
                    show();
                    // If the removed entry was the cover, the first remaining entry becomes the
                    // cover.
                    setCover();
                } else {
                    ToastUtils.showToast(PublishMeetCoverActivity.this, "上传中，不可删除");
                }
            }
        });

        show();

    }

    /**
     * Makes sure a non-empty list has a cover: with belongs 2, 2, 2 entry 0 becomes 1; with an
     * existing 1 nothing changes; an empty list is left alone and not redrawn.
     */
    public void setCover() {
        if (lists.size() > 0) {
            boolean isCover = false;
            for (MeetFile file : lists) {
                if (file.getBelong() == 1) {
                    isCover = true;
                }
            }
            if (!isCover) {
                lists.get(0).setBelong(1);

            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The camera path returns one cropped image under UPLOAD; the album path uses 10002 and allows
     * 3 minus the current count, e.g. 3 − 1 = 2 more with one entry, or 3 when empty.
     */
    public void selectPicture(final boolean isCamera) {
        new CM_Permissions().checkPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callBack(new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void granted() {
                        if (isCamera)
                            PictureSelector.create(PublishMeetCoverActivity.this)
                                    .openCamera(PictureMimeType.ofImage()).compress(true).compressSavePath(FileAccessor.getImageCompressPathName()).enableCrop(true).cropCompressQuality(90).minimumCompressSize(1024).synOrAsy(true).forResult(UPLOAD);
                        else
                            PictureSelector.create(PublishMeetCoverActivity.this)
                                    .openGallery(PictureMimeType.ofImage()).maxSelectNum(lists == null || lists.size() <= 0 ? 3 : (3 - lists.size())).isCamera(true).imageSpanCount(4).compress(true).compressSavePath(FileAccessor.getImageCompressPathName()).cropCompressQuality(90).minimumCompressSize(1000).synOrAsy(true).scaleEnabled(true).forResult(10002);
                    }

                    @Override
                    public void error(boolean isBack) {

                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes feed the same path; a cancelled pick or any other code is ignored.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            setDatas(PictureSelector.obtainMultipleResult(data));
        } else if (requestCode == UPLOAD && resultCode == Activity.RESULT_OK) {
            setDatas(PictureSelector.obtainMultipleResult(data));
        }


    }

    /**
     * The order matters. localMediaToMeetFile adds the files before the config is asked for, and
     * fileUploadGetConfig then uploads every file with no URL and no upload yet.
     */
    private void setDatas(List<LocalMedia> medias) {
        localMediaToMeetFile(medias);
        mAdapter.setDatas(lists);
        mPresenter.fileUploadGetConfig("1");
        show();
    }

    private void localMediaToMeetFile(List<LocalMedia> medias) {
        isEdit = true;
        for (LocalMedia bean : medias) {
            // The compressed path is used, which is set because both selector calls enable
            // compression; MIME types containing "image" become type 0, all else 1, appended at
            // the end.
            lists.add(lists.size(), new MeetFile(bean.getCompressPath(), bean.getPictureType().contains("image") ? 0 : 1));
        }
    }

    /**
     * Opens the cover chooser only when every entry has a URL and a cover exists; if several
     * entries have belong 1, the last one is passed.
     */
    @OnClick(R.id.tv_cover)
    void click(View v) {
        if (v.getId() == R.id.tv_cover) {
            MeetFile fileBean = null;
            boolean isUp = true;
            boolean isCover = false;
            for (MeetFile bean : lists) {
                if (TextUtils.isEmpty(bean.getFileUrl())) {
                    isUp = false;
                }
                if (bean.getBelong() == 1) {
                    isCover = true;
                    fileBean = bean;
                }
            }
            if (!isUp) {
                ToastUtils.showToast(this, "请等待文件上传完毕");
                return;
            }
            if (!isCover) {
                ToastUtils.showToast(this, "请等待会议宣传封面上传完毕");
                return;
            }
            MeetSetCoverActivity.launch(this, lists, fileBean);
        }
    }

    /**
     * Updates the count label; the cover button is shown only when there are two or more entries.
     */
    public void show() {
        if (lists.size() != 0) {
            tv_added.setText("已上传" + lists.size() + "张");
        } else {
            tv_added.setText("未上传");
        }
        if (lists.size() > 1) {
            tvCover.setVisibility(View.VISIBLE);
        } else {
            tvCover.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMtPictures(List<MeetFile> beans) {

    }

    @Override
    public void getSiteOrMtRm(List<RePlaceFileBean> beans) {

    }

    /**
     * Unsaved changes trigger the save prompt; otherwise the screen closes at once.
     */
    @Override
    public void leftImageClick() {
        if (isEdit)
            setDialog("你还未保存，是否保存?", "不了", "保存");
        else
            finish();
    }

    /**
     * Cancel discards the changes and closes; confirm runs the same checks and save request as
     * rightTextClick.
     */
    private void setDialog(String info, String cancel, String submit) {
        new DialogDefBuilder().with(this).setCenterMargin(50, 50).setContent(String.format(info), 13, R.color.color_030303).setCancel(cancel, 17, R.color.color_007AFF).setConfirm(submit, 17, R.color.color_007AFF).setmContentTopPadd(29).setmContentBottomPadd(29).setmContentLeftPadd(29).setmContentRightPadd(29).setSubmitBold(true).setCanAndConBold(true).setClick(new IDialogDefCancelClick() {
            @Override
            public void cancelClick(View v) {
                finish();
            }

            @Override
            public void confirmClick(View v) {
                if (lists.size() != 0) {
                    boolean isUp = true;
                    boolean isCover = false;
                    for (MeetFile bean : lists) {
                        if (TextUtils.isEmpty(bean.getFileUrl())) {
                            isUp = false;
                        }
                        if (bean.getBelong() == 1) {
                            isCover = true;
                        }
                        // mdId is stamped on every entry even when the checks below then refuse
                        // the save.
                        bean.setMdId(mdId);
                    }
                    if (!isUp) {
                        ToastUtils.showToast(PublishMeetCoverActivity.this, "请等待文件上传完毕");
                        return;
                    }
                    if (!isCover) {
                        ToastUtils.showToast(PublishMeetCoverActivity.this, "请上传会议宣传封面");
                        return;
                    }
                    Http.getHttpService().editMeetdetailPic(lists)
                            .compose(new CommonTransformer<BaseBean<String>>())
                            .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                                @Override
                                public void onNext(BaseBean<String> bean) {
                                    super.onNext(bean);
                                    // Only code 200 broadcasts the list and closes; any other code
                                    // leaves the screen open.
                                    if (bean.getCode() == 200) {
                                        // Sends this same list instance to subscribers of
                                        // "release_edit_picture_site_mt".
                                        EventBus.getDefault().post(new EventBusBean("release_edit_picture_site_mt", lists));
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    Log.e("error", String.valueOf(e.getMessage()));
                                }
                            });
                } else {
                    ToastUtils.showToast(PublishMeetCoverActivity.this, "请上传会议宣传主页");
                }
            }
        }).create();
    }

    /**
     * List rows are 0 title, 1 camera, 2 album; a tap on the title row matches no case and does
     * nothing.
     */
    private void setDialog() {
        new DialogListBuilder().with(this).setDialogEnum(DialogEnum.list.getCode()).setDialogGrivate(DialogEnum.bottom.getCode()).setCenterMargin(10, 10).setCancel("取消", 20, R.color.color_007AFF, true).setCancelPadd(6, 9).addData(new DialogListBean().setTop("请选择图片", false, 13, R.color.color_8F8E94)).addData(new DialogListBean().setTop("拍照", true, 20, R.color.color_007AFF)).addData(new DialogListBean().setTop("相册", true, 20, R.color.color_007AFF)).setClick(new IDialogListClick() {
            @Override
            public void btnClick(View v, int position) {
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
    }

    @Override
    public void deleteSiteOrMtRm(String files, int mdId, int index) {

    }

    @Override
    public void siteMtUpload(List<MeetFile> beans) {

    }

    @Override
    public void siteOrMtRmUpload(List<String> beans) {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_edit_cover_fragment;
    }

    @Override
    public RelEditPicturePresenter loadPresenter() {
        return new RelEditPicturePresenter();
    }

    @Override
    public void fileUploadGetConfig(AliConfig aliConfig) {
        // Uploads every file with no URL and no upload yet, so a second pick before this config
        // arrives is included in the same pass. Files already uploaded keep their URL.
        for (MeetFile file : lists) {
            if (!TextUtils.isEmpty(file.getFileUrl()) || uploadFiles.indexOfValue(file) >= 0) {
                continue;
            }
            // The boolean argument is true for non-image files. currentIndex comes back in
            // unloadFile and onProgress as the upload id mapped in uploadFiles.
            int uploadId = nextUploadId++;
            uploadFiles.put(uploadId, file);
            mPresenter.unloadFile(aliConfig, this, file.getFileType() == 0 ? false : true,
                    0, uploadId, file.getFileType() + "", file.getPath());
        }
    }

    @Override
    public void unloadFile(boolean isAll, String url, int index, int currentIndex) {
        final String fileUrl = url;
        final int uploadId = currentIndex;
        // The upload callback may arrive off the main thread, so the list update and adapter
        // refresh are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MeetFile uploadFile = uploadFiles.get(uploadId);
                if (uploadFile == null || !lists.contains(uploadFile)) {
                    return;
                }
                uploadFile.setFileUrl(fileUrl);
                // A newly uploaded entry starts as non-cover; setCover then promotes entry 0 if
                // there is no cover yet, even when entry 0 is still uploading, because saving
                // waits for all URLs anyway.
                uploadFile.setBelong(2);
                setCover();
            }
        });

    }

    @Override
    public void onProgress(PutObjectRequest request, int dirType, int index, long currentSize, long totalSize) {
        // progress is scaled to 360 (a full circle on the progress view)
        float progress = (float) currentSize / totalSize * 360f;
        // Negative values are clamped to 0 so the ring never runs backwards.
        if (progress < 0) {
            progress = 0.0f;
        }
        Message message = myHandler.obtainMessage(UPLOAD, progress);
        // The handler reads only arg2, the upload id; arg1 carries the directory type.
        message.arg1 = dirType;
        message.arg2 = index;
        message.sendToTarget();
    }

    /**
     * With an empty list only a toast is shown; otherwise the same upload-complete and cover
     * checks as the dialog confirm apply before editMeetdetailPic is sent.
     */
    @Override
    public void rightTextClick() {
        if (lists.size() != 0) {
            boolean isUp = true;
            boolean isCover = false;
            for (MeetFile bean : lists) {
                if (TextUtils.isEmpty(bean.getFileUrl())) {
                    isUp = false;
                }
                if (bean.getBelong() == 1) {
                    isCover = true;
                }
                bean.setMdId(mdId);
            }
            if (!isUp) {
                ToastUtils.showToast(this, "请等待文件上传完毕");
                return;
            }
            if (!isCover) {
                ToastUtils.showToast(PublishMeetCoverActivity.this, "请上传会议宣传封面");
                return;
            }
            Http.getHttpService().editMeetdetailPic(lists)
                    .compose(new CommonTransformer<BaseBean<String>>())
                    .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                        @Override
                        public void onNext(BaseBean<String> bean) {
                            super.onNext(bean);
                            if (bean.getCode() == 200) {
                                EventBus.getDefault().post(new EventBusBean("release_edit_picture_site_mt", lists));
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.e("error", String.valueOf(e.getMessage()));
                        }
                    });
            super.rightTextClick();
        } else {
            ToastUtils.showToast(PublishMeetCoverActivity.this, "请上传会议宣传主页");
        }
    }
}
