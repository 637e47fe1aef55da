/*
 * Shows a three-column grid of video entries, starting from the "data" argument, and lets the user
 * record a clip or pick videos, uploads each new one and reports the list to the host activity.
 * Picked videos come back through onActivityResult and setDatas. A recording comes back as a
 * "VIDEO_RECORD" event handled in onEventMainThread. Both paths append entries and request upload
 * config, after which fileUploadGetConfig starts one upload per pending entry, keyed by an id in
 * uploadFiles. onProgress, myHandler and unloadFile use that id to update the entry's progress
 * ring and URL. The host activity must implement CallBackValue03, because onAttach casts it.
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
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.main.ui.site.release.IView.RelEditPictureView;
import com.belrerel.meeting.main.ui.site.release.activitys.CM_VideoRecordActivity;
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

public class EditDetailVideoFragment extends BaseFragment<RelEditPicturePresenter> implements RelEditPictureView {
    /**
     * Receives the fragment's own lists object after every delete and after every finished upload.
     */
    public interface CallBackValue03 {
        void sendMessageValue03(List<MeetFile> meetFileList);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    AddPartnerPictureAdapter mAdapter = new AddPartnerPictureAdapter();
    CallBackValue03 callBackValue;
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

    /**
     * Recordings reach this fragment as events rather than activity results, so onEventMainThread
     * below depends on this opt-in.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The "data" argument must hold a List<MeetFile>; a null list makes addAll throw
        // NullPointerException.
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
                // Only entries that already have a URL open the preview; a pending entry does
                // nothing.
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
                    // Uploads still running find their entry by upload id, so removing by index
                    // does not misroute them.
                    lists.remove(index);
                    mAdapter.notifyDataSetChanged();
                    callBackValue.sendMessageValue03(lists);
                    show();
                } else {
                    ToastUtils.showToast(getActivity(), "上传中，不可删除");
                }
            }
        });
        show();
    }

    boolean isEdit = false;
    private boolean isLoadVdo = false;

    public void selectPicture(boolean isCamera) {
        //拍摄视频或从相册选择视频
        new CM_Permissions().checkPermissions(getActivity(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).callBack(new CM_Permissions.PermissionCallBack() {
            @Override
            public void granted() {
                if (isCamera) {
                    // Recording is handed to CM_VideoRecordActivity, and its result comes back in
                    // onEventMainThread. isLoadVdo is only ever false here.
                    CM_VideoRecordActivity.launch(getActivity(), isLoadVdo);
                } else {

                    //限制选择视频个数
                    PictureSelector.create(getActivity())
                            .openGallery(PictureMimeType.ofVideo())
                            .maxSelectNum(lists != null && lists.size() > 0 ? 60 - lists.size() : 60)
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
    public void onEventMainThread(EventBusBean bean) {
        super.onEventMainThread(bean);
        // The params must hold a Boolean under "isPicture"; a missing value makes the unboxing
        // throw NullPointerException.
        if (bean != null && "VIDEO_RECORD".equals(bean.getState())) {
            Map<String, Object> params = bean.getParams();
            if (params != null && params.size() > 0) {
                Map<String, Object> params1 = bean.getParams();
                boolean isPicture = (boolean) params1.get("isPicture");
                if (!isPicture) {
                    // This branch runs only when isPicture is false, so the ternary always takes
                    // "videoUrl".
                    lists.add(lists.size(), new MeetFile(0, 1, (String) (isPicture ? params1.get("imagePath") : params1.get("videoUrl"))));
                    mAdapter.setDatas(lists);
                    mPresenter.fileUploadGetConfig("1");
                } else {
                    ToastUtils.showToast(getActivity(), "请上传视频");
                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The gallery code 10002 and code UPLOAD both feed the same setDatas.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            setDatas(selectList);
        } else if (requestCode == UPLOAD && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            setDatas(selectList);
        }
    }

    private void setDatas(List<LocalMedia> selectList) {
        isEdit = true;
        for (LocalMedia s : selectList) {
            // Unlike the picture fragment, the original path is stored, not a compressed one. The
            // type is 0 when the picture type contains "image" and 1 otherwise, so "video/mp4"
            // gives 1.
            lists.add(lists.size(), new MeetFile(s.getPath(), s.getPictureType().contains("image") ? 0 : 1));
        }
        mAdapter.setDatas(lists);
        // The config arrives later, in fileUploadGetConfig, and only then do uploads begin.
        mPresenter.fileUploadGetConfig("1");
        show();
    }

    /**
     * Counts every entry, pending ones included. For example, 2 entries give "已上传2个".
     */
    public void show() {
        if (lists.size() != 0) {
            tv_added.setText("已上传" + lists.size() + "个");
        } else {
            tv_added.setText("未上传");

        }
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
                        // Position 0 is the title row, so 1 means record and 2 means gallery; any
                        // other position is ignored.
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
     * Grows by one per started upload and is never reused, so ids stay unique after deletes.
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
     * Uploads every entry that has no URL and no upload yet, so an add before this arrives is
     * included in the same pass. Each upload gets an id that maps to its entry.
     */
    @Override
    public void fileUploadGetConfig(AliConfig aliConfigBean) {
        for (MeetFile file : lists) {
            if (TextUtils.isEmpty(file.getFileUrl()) && !uploadFiles.containsValue(file)) {
                uploadFiles.put(nextUploadId, file);
                // isVedio is true for any type other than 0, and the index argument is always 0,
                // so only the id identifies the upload.
                mPresenter.unloadFile(aliConfigBean, getActivity(), file.getFileType() != 0, 0, nextUploadId++, file.getFileType() + "", file.getPath());
            }
        }
    }

    /**
     * flag is the upload id given at upload start, and an entry deleted meanwhile is skipped; the
     * type is forced to 1 so the entry counts as video.
     */
    @Override
    public void unloadFile(boolean isVedio, String result, int index, int flag) {
        // Ids are never removed from uploadFiles, so a finished id still resolves here.
        MeetFile file = uploadFiles.get(flag);
        if (file == null || !lists.contains(file)) {
            return;
        }
        // A non-empty URL marks the entry done, so later config passes skip it.
        file.setFileUrl(result);
        file.setFileType(1);
        // 回调 带值
        callBackValue.sendMessageValue03(lists);

    }

    @Override
    public void onProgress(PutObjectRequest request, int index, int flag,
                           long currentSize, long totalSize) {
        // Scales the bytes sent to 0..360: 3 MB of 12 MB gives 90. A negative result is clamped to
        // 0.
        float pro = (float) currentSize / totalSize * 360;
        if (pro < 0) {
            pro = 0;
        }
        // Hands the update to myHandler's Looper. arg2 carries the upload id that the handler uses
        // to find the entry.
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
                    // arg2 holds the upload id; entries deleted mid-upload are skipped.
                    MeetFile file = uploadFiles.get(msg.arg2);
                    if (file != null && lists.contains(file)) {
                        ProgressView progressView = file.getProgressView();
                        if (progressView != null) {
                            float progress = (float) msg.obj;
                            // 360 or more hides the ring and bumps uploadNumber; anything less
                            // shows the ring at that angle.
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
        // Throws ClassCastException unless the activity implements CallBackValue03. deletePicture
        // and unloadFile both rely on this field being set.
        callBackValue = (CallBackValue03) getActivity();
    }

}
