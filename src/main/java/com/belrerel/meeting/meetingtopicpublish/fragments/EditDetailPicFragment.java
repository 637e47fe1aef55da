/*
 * Shows a three-column grid of picture entries, starting from the "data" argument, and lets the
 * user add photos from the camera or gallery, uploads each new one and reports the list to the
 * host activity. Adding runs setDialog, then selectPicture behind a permission check, then
 * onActivityResult and setDatas, which appends entries and asks the presenter for upload config.
 * fileUploadGetConfig starts one upload per pending entry, tagging it with an id kept in
 * uploadFiles. onProgress and unloadFile use that id to find the entry, updating its progress ring
 * through myHandler and finally storing its URL. The host activity must implement CallBackValue02,
 * because onAttach casts it.
 */
package com.belrerel.meeting.meetingtopicpublish.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.AddPartnerPictureAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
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
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EditDetailPicFragment extends BaseFragment<RelEditPicturePresenter> implements RelEditPictureView {
    /**
     * Receives the fragment's own lists object, not a copy, after every delete and after every
     * finished upload.
     */
    public interface CallBackValue02 {
        void sendMessageValue02(List<MeetFile> meetFileList);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    AddPartnerPictureAdapter mAdapter = new AddPartnerPictureAdapter();
    CallBackValue02 callBackValue;
    @BindView(R.id.tv_added)
    TextView tv_added;

    /**
     * Grid order equals list order; a delete shifts every later index down by one.
     */
    List<MeetFile> lists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_cover_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The "data" argument must hold a List<MeetFile>; a null list makes addAll throw
        // NullPointerException. Copying the items into lists leaves the argument list itself
        // unchanged.
        List<MeetFile> d = (List<MeetFile>) getArguments().getSerializable("data");
        lists.addAll(d);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(lists);
        mAdapter.setClick(new AddPartnerPictureAdapter.SelectPicture() {
            @Override
            public void addPicture() {
                setDialog();
                if (lists != null) {
                }
            }

            @Override
            public void editPicture(int index) {
                // Only entries that already have a URL open the large preview, whether seeded with
                // one or finished uploading. Tapping an entry that is still pending does nothing.
                if (!TextUtils.isEmpty(lists.get(index).getFileUrl())) {
                    RelBigPictureNewActivity.launch(getActivity(), lists, index);
                }
                if (lists != null) {
                }
            }

            @Override
            public void deletePicture(int index) {
                if (lists != null) {
                    isEdit = true;
                    // Removing shifts later indexes down; uploads still running find their entry
                    // by upload id, not by index.
                    lists.remove(index);
                    mAdapter.notifyDataSetChanged();

                    callBackValue.sendMessageValue02(lists);
                    show();
                } else {
                    ToastUtils.showToast(getActivity(), "上传中，不可删除");
                }
            }
        });
        show();
    }

    /**
     * The count covers every entry, including those still uploading. For example, 4 entries give
     * "已上传4张".
     */
    public void show() {
        if (lists.size() != 0) {
            tv_added.setText("已上传" + lists.size() + "张");
        } else {
            tv_added.setText("未上传");

        }
    }

    boolean isEdit = false;
    private boolean isLoadVdo = false;

    /**
     * If permission is refused, the error callback is empty, so nothing opens. Both branches
     * return their result through onActivityResult.
     */
    public void selectPicture(boolean isCamera) {
        new CM_Permissions().checkPermissions(getActivity(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).callBack(new CM_Permissions.PermissionCallBack() {
            @Override
            public void granted() {
                if (isCamera) {
                    // The camera branch takes one image, crops it and compresses it, using request
                    // code UPLOAD. That same number is the handler's message code, but activity
                    // results and handler messages never meet, so the two uses do not clash.
                    PictureSelector.create(getActivity())
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)//是否开启压缩
                            .compressSavePath(FileAccessor.getImageCompressPathName())//可以不设置压缩路径，也可在在回调中获取压缩路径
                            .enableCrop(true)// 是否裁剪 true or false
                            .cropCompressQuality(90)//压缩质量 int
                            .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .forResult(UPLOAD);
                } else {
                    // The gallery branch allows up to 36 images per pick and answers with request
                    // code 10002.
                    PictureSelector.create(getActivity())
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(36)
                            .isCamera(true)
                            .imageSpanCount(4)
                            .compress(true)
                            .compressSavePath(FileAccessor.getImageCompressPathName())
                            .cropCompressQuality(90)
                            .minimumCompressSize(1000)
                            .synOrAsy(true)
                            .scaleEnabled(true)
                            .forResult(10002);


                }
            }

            @Override
            public void error(boolean isNotCheck) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The gallery code 10002 and the camera code UPLOAD both feed the same setDatas.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            setDatas(selectList);
        } else if (requestCode == UPLOAD && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            setDatas(selectList);
        }
    }

    /**
     * New files are appended; every entry with neither a URL nor an upload yet is uploaded once
     * the config arrives.
     */
    private void setDatas(List<LocalMedia> selectList) {
        isEdit = true;
        for (LocalMedia s : selectList) {
            // The compressed copy's path is stored. The type is 0 when the picture type contains
            // "image" (for example "image/jpeg") and 1 otherwise.
            lists.add(lists.size(), new MeetFile(s.getCompressPath(), s.getPictureType().contains("image") ? 0 : 1));
        }
        mAdapter.setDatas(lists);
        // The config arrives later, in fileUploadGetConfig, and only then do uploads begin.
        mPresenter.fileUploadGetConfig("1");
        show();
    }

    /**
     * 选择图片或视频
     */
    private void setDialog() {
        new DialogListBuilder()
                .with(getActivity())
                .setDialogEnum(DialogEnum.list.getCode())
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setCenterMargin(10, 10)
                .setCancel("取消", 20, R.color.color_007AFF, true)
                .setCancelPadd(6, 9)
                .addData(new DialogListBean().setTop("请选择图片或视频", false, 13, R.color.color_8F8E94))
                .addData(new DialogListBean().setTop("拍照", true, 20, R.color.color_007AFF))
                .addData(new DialogListBean().setTop("相册", true, 20, R.color.color_007AFF))
                .setClick(new IDialogListClick() {
                    @Override
                    public void btnClick(View view, int position) {
                        // Position 0 is the title row added first, so 1 means camera and 2 means
                        // gallery; any other position is ignored.
                        switch (position) {
                            case 1:
                                selectPicture(true);
                                break;
                            case 2:
                                selectPicture(false);
                                break;
                        }
                    }
                })
                .create();
    }

    /**
     * Incremented once for each progress message that reaches 360.
     */
    private int uploadNumber;
    /** Upload id passed to the presenter, mapped to the entry being uploaded. */
    private final Map<Integer, MeetFile> uploadFiles = new ConcurrentHashMap<>();
    /**
     * Starts at 0 and grows by one per started upload, never reused, so an id stays unique after
     * deletes.
     */
    private int nextUploadId;

    @Override
    protected RelEditPicturePresenter loadPresenter() {
        return new RelEditPicturePresenter();
    }


    @Override
    public void getSiteOrMtRm(List<RePlaceFileBean> files) {

    }

    @Override
    public void getMtPictures(List<MeetFile> files) {

    }

    @Override
    public void siteMtUpload(List<MeetFile> files) {

    }

    @Override
    public void siteOrMtRmUpload(List<String> files) {

    }

    @Override
    public void deleteSiteOrMtRm(String id, int isRm, int belong) {

    }

    /**
     * Uploads every entry that has no URL and no upload yet, so a second selection before this
     * config arrives is included in the same pass.
     */
    @Override
    public void fileUploadGetConfig(AliConfig aliConfigBean) {
        for (MeetFile file : lists) {
            if (TextUtils.isEmpty(file.getFileUrl()) && !uploadFiles.containsValue(file)) {
                // An upload id is passed as the flag, which comes back in unloadFile and
                // onProgress to find the entry.
                uploadFiles.put(nextUploadId, file);
                // isVedio is true for any type other than 0, and the index argument is always 0,
                // so only the id can tell uploads apart. For example, a type-0 file is sent as
                // "0".
                mPresenter.unloadFile(aliConfigBean, getActivity(), file.getFileType() != 0, 0, nextUploadId++, file.getFileType() + "", file.getPath());
            }
        }
    }

    /**
     * flag is the upload id given when the upload started; an entry deleted meanwhile is skipped.
     */
    @Override
    public void unloadFile(boolean isVedio, String result, int index, int flag) {
        // Ids are never removed from uploadFiles, so a finished id still resolves here.
        MeetFile file = uploadFiles.get(flag);
        if (file == null || !lists.contains(file)) {
            return;
        }
        // A non-empty URL marks the entry done, so later fileUploadGetConfig passes skip it.
        file.setFileUrl(result);
        file.setFileType(0);
        file.setBelong(3);
        // 回调 带值
        callBackValue.sendMessageValue02(lists);

    }

    @Override
    public void onProgress(PutObjectRequest request, int index, int flag,
                           long currentSize, long totalSize) {
        // Scales the bytes sent to 0..360: 512 of 1024 bytes gives 180. A negative result is
        // clamped to 0.
        float pro = (float) currentSize / totalSize * 360;
        if (pro < 0) {
            pro = 0;
        }
        // Posting moves the view update onto the Looper of the thread that built the fragment,
        // whichever thread calls onProgress. arg1 carries the index and arg2 the upload id.
        Message msg = myHandler.obtainMessage(UPLOAD, pro);
        msg.arg1 = index;
        msg.arg2 = flag;
        msg.sendToTarget();
    }

    private static final int UPLOAD = 10000;//文件上传的进度监控
    private static final int UPHEAD = 20000;//头像上传的进度监控

    /**
     * The no-argument Handler binds to the Looper current when the fragment is constructed.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPLOAD:
                    // arg2 carries the upload id; entries deleted mid-upload are skipped.
                    MeetFile file = uploadFiles.get(msg.arg2);
                    if (file != null && lists.contains(file)) {
                        ProgressView progressView = file.getProgressView();
                        if (progressView != null) {
                            // obtainMessage boxed the float, so this cast unboxes it.
                            float progress = (float) msg.obj;
                            // 360 or more means the upload is full: the ring is hidden and the
                            // counter is bumped. Anything less shows the ring at that angle.
                            if (progress >= 360) {
                                progressView.setVisibility(View.GONE);
                                uploadNumber++;
                            } else {
                                progressView.setVisibility(View.VISIBLE);
                                progressView.setProgress(progress);
                            }
                        }
                        Log.d("测试进度为：：：：：", msg.obj + "");
                    }
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the activity implements CallBackValue02. deletePicture
        // and unloadFile both rely on this field being set.
        callBackValue = (CallBackValue02) getActivity();
    }

}
