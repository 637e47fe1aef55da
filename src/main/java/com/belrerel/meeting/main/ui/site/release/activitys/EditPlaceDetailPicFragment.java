/*
 * Shows one group of a place's pictures and videos in a three-column grid, lets the user add
 * entries from the recorder or the gallery, uploads each new entry, and reports every change of
 * the list or cover to the host activity. New entries arrive through setDatas or the VIDEO_RECORD
 * event and are appended to lists. Each addition requests an upload config, whose answer,
 * fileUploadGetConfig, starts one upload per entry that has no objectKey yet. Progress goes
 * through myHandler to each entry's ProgressView, and a finished upload stores its URL, informs
 * the host and lets setCover pick a cover.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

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
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.EditPlacePictureAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.UploadBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.main.ui.site.release.IView.RelEditPictureView;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Arguments must come from getInstance, because initView reads them without checking for null.
 */
public class EditPlaceDetailPicFragment extends BaseFragment<RelEditPicturePresenter> implements RelEditPictureView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_added)
    TextView tv_added;

    /**
     * Given lists and coverPic through setDatas whenever entries are added; after in-place changes
     * it is only refreshed with notifyDataSetChanged.
     */
    EditPlacePictureAdapter mAdapter = new EditPlacePictureAdapter();
    /**
     * Entries of this group in grid order; adapter positions index into it, and it is the list
     * handed to the host on every change.
     */
    ArrayList<RePlaceFileBean> lists = new ArrayList<>();
    /**
     * Set to true on every add, delete or cover change; nothing here sets it back to false.
     */
    boolean isEdit = false;
    String id;
    /**
     * The what code for progress messages on myHandler; the same value 10000 is also accepted as a
     * request code in onActivityResult.
     */
    private final static int UPLOAD = 10000;
    private final static int UPHEAD = UPLOAD * 2;

    /**
     * 1 allows groups 0 to 3; 2 adds a fifth group, which 4, backed by the host's lis05.
     */
    int type;
    /**
     * This fragment's group; it selects the fileType of new entries and filters VIDEO_RECORD
     * events.
     */
    int which;
    private boolean isLoadVdo = false;
    /**
     * Replaced by the place_show_cover event; setCover picks a cover only while its isHaveCover()
     * is false.
     */
    UploadBean uploadBean = new UploadBean();
    private RePlaceFileBean coverPic;

    private int uploadNumber;
    /**
     * Entries whose upload has started; fileUploadGetConfig skips them. Nothing is removed from it,
     * so an entry's place here, which the upload carries as listNumber, never shifts.
     */
    private final List<RePlaceFileBean> uploading = new ArrayList<>();
    /**
     * The host activity, cast in onAttach; it receives lists, which and coverPic after every
     * change.
     */
    CallBackValue02 callBackValue;

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        if (event != null && "place_show_cover".equals(event.getState())) {
            uploadBean = (UploadBean) event.getDataCarrier();
            /**判断是否显示设置封面*/
            if (uploadBean.isShow()) tvCover.setVisibility(View.VISIBLE);
            else tvCover.setVisibility(View.GONE);
        } else if (event != null && "release_edit_cover".equals(event.getState())) {//set為封面，刪除封面  編輯狀態
            // The chosen entry is matched by objectKey across the host's group lists; matching
            // entries get cover 1 and all others 0, and if several match, the last one checked
            // becomes coverPic.
            isEdit = true;
            RePlaceFileBean bean = (RePlaceFileBean) event.getDataCarrier();
            for (RePlaceFileBean picture : ((EditPlaceDetailPicActivity) getActivity()).lis01) {
                if (bean.getObjectKey().equals(picture.getObjectKey())) {
                    picture.setCover(1);
                    coverPic = picture;
                } else {
                    picture.setCover(0);
                }
            }
            for (RePlaceFileBean picture : ((EditPlaceDetailPicActivity) getActivity()).lis02) {
                if (bean.getObjectKey().equals(picture.getObjectKey())) {
                    picture.setCover(1);
                    coverPic = picture;
                } else {
                    picture.setCover(0);
                }
            }
            for (RePlaceFileBean picture : ((EditPlaceDetailPicActivity) getActivity()).lis03) {
                if (bean.getObjectKey().equals(picture.getObjectKey())) {
                    picture.setCover(1);
                    coverPic = picture;
                } else {
                    picture.setCover(0);
                }
            }
            for (RePlaceFileBean picture : ((EditPlaceDetailPicActivity) getActivity()).lis04) {
                if (bean.getObjectKey().equals(picture.getObjectKey())) {
                    picture.setCover(1);
                    coverPic = picture;
                } else {
                    picture.setCover(0);
                }
            }
            // lis05 is walked only for type 2, where the fifth group exists.
            if (type == 2)
                for (RePlaceFileBean picture : ((EditPlaceDetailPicActivity) getActivity()).lis05) {
                    if (bean.getObjectKey().equals(picture.getObjectKey())) {
                        picture.setCover(1);
                        coverPic = picture;
                    } else {
                        picture.setCover(0);
                    }
                }
            // The flags were changed in place, so a refresh is enough to redraw the grid.
            mAdapter.notifyDataSetChanged();
        } else if (event != null && "VIDEO_RECORD".equals(event.getState())) {
            Map<String, Object> params = event.getParams();
            if (params != null && params.size() > 0) {
                Map<String, Object> maps = event.getParams();
                // Every fragment receives the event; only the one whose which equals the event's
                // which takes the file.
                Integer which01 = (Integer) maps.get("which");
                if ((which01 == which)) {
                    boolean isPicture = (boolean) maps.get("isPicture");
                    String fileType = "";
                    // fileType is which plus 2 as a string, for example which 2 gives "4"; type 2
                    // also allows which 4, giving "6", and any other combination leaves it empty.
                    if (type == 1) {
                        switch (which) {
                            case 0:
                                fileType = "2";
                                break;
                            case 1:
                                fileType = "3";
                                break;
                            case 2:
                                fileType = "4";
                                break;
                            case 3:
                                fileType = "5";
                                break;
                        }
                    } else if (type == 2) {
                        switch (which) {
                            case 0:
                                fileType = "2";
                                break;
                            case 1:
                                fileType = "3";
                                break;
                            case 2:
                                fileType = "4";
                                break;
                            case 3:
                                fileType = "5";
                                break;
                            case 4:
                                fileType = "6";
                                break;
                        }
                    }
                    // The path is imagePath for a photo or videoUrl for a video, and the third
                    // argument is "0" for a picture and "1" otherwise.
                    RePlaceFileBean bean = new RePlaceFileBean((String) maps.get(isPicture ? "imagePath" : "videoUrl"), fileType, isPicture ? "0" : "1", String.format("%s", type), id);
                    lists.add(lists.size(), bean);
                    mAdapter.setDatas(lists, coverPic);
                    // The config arrives in fileUploadGetConfig, which uploads this entry and any
                    // other one still without objectKey.
                    mPresenter.fileUploadGetConfig("1");
                }
            }
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement CallBackValue02, otherwise this cast throws ClassCastException.
        callBackValue = (CallBackValue02) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_place_cover_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        List<RePlaceFileBean> listData = (List<RePlaceFileBean>) bundle.getSerializable("data");
        lists.addAll(listData);
        type = bundle.getInt("type", 0);
        which = bundle.getInt("which", 0);
        id = bundle.getString("id");
        coverPic = (RePlaceFileBean) bundle.getSerializable("cover");
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(lists, coverPic);
        mAdapter.setClick(new EditPlacePictureAdapter.SelectPicture() {
            @Override
            public void addPicture() {
                setDialog();
            }

            @Override
            public void editPicture(int index) {
                // Only uploaded entries open the viewer; each entry's pictures value is first set
                // to its objectKey so the viewer gets the uploaded addresses.
                if (!TextUtils.isEmpty(lists.get(index).getObjectKey())) {
                    for (RePlaceFileBean bean : lists) {
                        bean.setPictures(bean.getObjectKey());
                    }
                    RelBigPictureActivity.launch(getActivity(), lists, index);
                }
            }

            @Override
            public void deletePicture(int index) {
                if (lists != null) {
                    isEdit = true;
                    RePlaceFileBean removed = lists.remove(index);
                    // The removed entry counts as the cover if it is the same object or has the
                    // same objectKey; clearing coverPic lets setCover choose another.
                    if (coverPic != null && (removed == coverPic || removed.getObjectKey() != null && removed.getObjectKey().equals(coverPic.getObjectKey()))) {
                        coverPic = null;
                    }
                    mAdapter.notifyDataSetChanged();
                    // The parent is told about the removal before a new cover is chosen; a
                    // removed cover is cleared first.
                    callBackValue.sendMessageValue02(lists, which, coverPic);
                    setCover();
                    show();
                } else
                    ToastUtils.showToast(getActivity(), "\u4e0a\u4f20\u4e2d\uff0c\u4e0d\u53ef\u5220\u9664");
            }
        });
        show();
    }

    public void show() {
        // Must run after every add or remove, since the counter text is taken from lists.size(),
        // with a separate text for an empty list.
        if (lists.size() != 0) tv_added.setText("已上传" + lists.size() + "张");
        else tv_added.setText("未上传");
    }

    /**
     * 初始化网络请求
     */
    @Override
    protected RelEditPicturePresenter loadPresenter() {
        return new RelEditPicturePresenter();
    }

    public void selectPicture(boolean isCamera) {
        // After the four permissions are granted, opens the recorder for this group or the gallery
        // for 60 entries minus those already here, for example 45 present allows 15 more; a denial
        // does nothing.
        new CM_Permissions()
                .checkPermissions(getActivity(), "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .callBack(new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void granted() {
                        if (isCamera) {
                            CM_VideoRecordActivity.launch(getActivity(), isLoadVdo, which);
                        } else {
                            PictureSelector.create(getActivity())
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(lists != null && lists.size() > 0 ? (60 - (lists.size())) : 60)
                                    .isCamera(true)
                                    .imageSpanCount(4)
                                    .compress(true)
                                    .compressSavePath(FileAccessor.getImageCompressPathName())
                                    .cropCompressQuality(90)
                                    .minimumCompressSize(1000)
                                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                    .forResult(10002);
                        }
                    }

                    @Override
                    public void error(boolean fullDeined) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 10002 and 10000 are both passed to setDatas; a cancelled pick or any other code is
        // ignored.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            setDatas(selectList);
        } else if ((requestCode == 10000 && resultCode == Activity.RESULT_OK)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            setDatas(selectList);
        }
    }

    /**
     * Appends each picked file with the same fileType mapping as the VIDEO_RECORD branch, marking
     * it "0" when its mime type contains image, then updates the adapter once, requests an upload
     * config and refreshes the counter.
     */
    private void setDatas(List<LocalMedia> selectList) {
        isEdit = true;
        for (LocalMedia media : selectList) {
            String fileType = "";
            if (type == 1) {
                switch (which) {
                    case 0:
                        fileType = "2";
                        break;
                    case 1:
                        fileType = "3";
                        break;
                    case 2:
                        fileType = "4";
                        break;
                    case 3:
                        fileType = "5";
                        break;
                }
            } else if (type == 2) {
                switch (which) {
                    case 0:
                        fileType = "2";
                        break;
                    case 1:
                        fileType = "3";
                        break;
                    case 2:
                        fileType = "4";
                        break;
                    case 3:
                        fileType = "5";
                        break;
                    case 4:
                        fileType = "6";
                        break;
                }
            }
            // The compressed path is used because the gallery was opened with compression on.
            RePlaceFileBean bean = new RePlaceFileBean(media.getCompressPath(), fileType, (media.getPictureType().contains("image")) ? "0" : "1", String.format("%s", type), id);
            lists.add(lists.size(), bean);
        }
        mAdapter.setDatas(lists, coverPic);
        mPresenter.fileUploadGetConfig("1");
        show();
    }

    private void setDialog() {
        // Bottom list dialog with a title row and two choices; positions count from the title, so
        // 1 opens the camera, 2 the gallery, and 0 does nothing.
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
                    public void btnClick(View view, int pos) {
                        switch (pos) {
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

    public void setCover() {
        // With no cover reported by uploadBean, the first entry whose fileType is "0" becomes
        // coverPic and gets cover 1; otherwise, or if none matches, the grid is only refreshed. An
        // empty list changes nothing.
        if (lists.size() > 0) {
            if (!uploadBean.isHaveCover()) {
                for (RePlaceFileBean bean : lists) {
                    if (!TextUtils.isEmpty(bean.getFileType()) && bean.getFileType().equals("0")) {//判断是否有封面没有的话就取第一个
                        coverPic = bean;
                        coverPic.setCover(1);
                        bean.setCover(1);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Packs the arguments that initView reads back; type and which fall back to 0 there if
     * missing.
     */
    public static EditPlaceDetailPicFragment getInstance(int which, int type, List<RePlaceFileBean> lists, String id, RePlaceFileBean coverPic) {
        EditPlaceDetailPicFragment fragment = new EditPlaceDetailPicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("which", which);
        bundle.putSerializable("data", (Serializable) lists);
        bundle.putString("id", id);
        bundle.putSerializable("cover", coverPic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void fileUploadGetConfig(AliConfig config) {
        // Uploads every item with no URL and no upload yet, so a second pick before this config
        // arrives is included in the same pass. Items that are not pictures are flagged as video.
        for (int i = 0; i < lists.size(); i++) {
            if (!TextUtils.isEmpty(lists.get(i).getObjectKey()) || uploading.contains(lists.get(i))) {
                continue;
            }
            uploading.add(lists.get(i));
            // The index passed is the entry's place in uploading, for example the third upload
            // started gets 2; onProgress and unloadFile receive it back as listNumber.
            mPresenter.unloadFile(config, getActivity(), !lists.get(i).getFileType().equals("0"), 0, uploading.size() - 1, lists.get(i).getFileType(), (String) lists.get(i).getPictures());
        }
    }

    @Override
    public void getSiteOrMtRm(List<RePlaceFileBean> datas) {

    }

    @Override
    public void siteOrMtRmUpload(List<String> datas) {

    }

    @Override
    public void deleteSiteOrMtRm(String array, int index, int listNumber) {
        // Here listNumber is taken as a position in lists; the grid, the host and the counter are
        // then refreshed in that order.
        lists.remove(listNumber);
        mAdapter.notifyDataSetChanged();
        callBackValue.sendMessageValue02(lists, which, coverPic);
        show();
    }

    @Override
    public void siteMtUpload(List<MeetFile> data) {

    }

    @Override
    public void getMtPictures(List<MeetFile> data) {

    }

    /**
     * Called after an upload finishes; the remote URL replaces the local path in objectKey of the
     * entry at listNumber in uploading, even if pictures were deleted meanwhile. setCover changes
     * views, so it is moved onto the UI thread.
     */
    @Override
    public void unloadFile(boolean isPicture, String feedUrl, int index, int listNumber) {
        uploading.get(listNumber).setObjectKey(feedUrl);
        // The host is told after the URL is stored, so it sees the new objectKey.
        callBackValue.sendMessageValue02(lists, which, coverPic);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setCover();
            }
        });
    }

    @Override
    public void onProgress(PutObjectRequest request, int index, int listNumber, long currentSize, long totalSize) {
        // Progress is scaled to 360: 50 of 200 bytes gives 90 and a complete upload gives 360; a
        // negative result is raised to 0.
        float percent = (float) currentSize / totalSize * 360;
        if (percent < 0) {
            percent = 0;
        }
        // obj carries the scaled value, arg1 the index and arg2 the listNumber, so the handler can
        // find the entry in uploading.
        Message message = myHandler.obtainMessage(UPLOAD, percent);
        message.arg1 = index;
        message.arg2 = listNumber;
        message.sendToTarget();
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the fragment, where the ProgressView can be changed.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPLOAD:
                    // arg2 is the entry's place in uploading; progress of an entry deleted
                    // meanwhile is skipped.
                    if (lists.contains(uploading.get(msg.arg2))) {
                        ProgressView progressView = uploading.get(msg.arg2).getProgressView();
                        if (progressView != null) {
                            float uploadProgress = (float) msg.obj;
                            // 360 or more means done: the ring is hidden and uploadNumber counts
                            // the finished upload.
                            if (uploadProgress >= 360) {
                                progressView.setVisibility(View.GONE);
                                uploadNumber++;
                            } else {
                                progressView.setVisibility(View.VISIBLE);
                                progressView.setProgress((float) msg.obj);
                            }
                        }

                        Log.d("测试进度为：：：：", msg.obj + "");
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.tv_cover})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cover:
                // Opens the cover picker with the host's all list and the current cover.
                RelSetCoverActivity.launch(getActivity(), ((EditPlaceDetailPicActivity) getActivity()).all, coverPic);
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the host to receive this group's list, its which and the current cover after
     * each change.
     */
    public interface CallBackValue02 {
        void sendMessageValue02(List<RePlaceFileBean> data, int which, RePlaceFileBean bean);
    }
}
