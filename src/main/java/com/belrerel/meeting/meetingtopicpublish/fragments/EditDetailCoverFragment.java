/*
 * Lets the user build a list of meeting cover images in a two-column grid, add photos from the
 * camera or gallery, upload them and choose one as the cover. Picked media are added to lists and
 * the presenter is asked for an upload config. Then each entry without a URL gets an upload id.
 * Progress comes in through onProgress and myHandler, and results come in through unloadFile; both
 * find their entry by id in uploadFiles. Deletes, finished uploads and cover events change lists
 * and the belong flags, and are followed by some of show, setCover and the host callback. The host
 * activity must implement CallBackValue01, which is cast in onAttach.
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
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.MeetDetailCoverAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.main.ui.site.release.IView.RelEditPictureView;
import com.belrerel.meeting.main.ui.site.release.activitys.RelBigPictureNewActivity;
import com.belrerel.meeting.main.ui.site.release.presenter.RelEditPicturePresenter;
import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.belrerel.meeting.meetingtopicpublish.MeetSetCoverActivity;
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

public class EditDetailCoverFragment extends BaseFragment<RelEditPicturePresenter> implements RelEditPictureView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Draws lists; after lists changes in place, notifyDataSetChanged or setDatas(lists) is called
     * so the grid matches it.
     */
    MeetDetailCoverAdapter mAdapter= new MeetDetailCoverAdapter();
    @BindView(R.id.tv_cover)
    TextView tvCover;
    /**
     * Host activity, cast in onAttach; it receives lists after each delete and each finished
     * upload.
     */
    CallBackValue01 callBackValue;
    @BindView(R.id.tv_added)
    TextView tv_added;
    /**
     * Working list of cover entries, seeded from the "data" argument, grown by picks and shortened
     * by deletes; belong 1 marks the cover and 2 marks a non-cover entry.
     */
    List<MeetFile> lists = new ArrayList<>();
    /**
     * Set to true by any delete, pick or cover change.
     */
    boolean isEdit=false;

    /**
     * Message code for progress updates sent from onProgress to myHandler.
     */
    private final static int UPLOAD = 10000;
    private final static int UPHEAD = 20000;
    /**
     * Incremented for each progress message whose value is 360 or more.
     */
    private int uploadNumber;
    /** Upload id passed to the presenter, mapped to the entry being uploaded. Main thread only. */
    private final SparseArray<MeetFile> uploadFiles = new SparseArray<>();
    /**
     * Only ever increases, so an id whose entry was deleted is never given to a new entry.
     */
    private int nextUploadId;

    private boolean isLoadVdo = false;



    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the fragment, and progress from onProgress is applied on that thread.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case UPLOAD:
                    // arg2 is the upload id. A delete while an upload is still running can remove
                    // its entry, so ids whose entry is gone are dropped here.
                    MeetFile uploadFile = uploadFiles.get(msg.arg2);
                    if (uploadFile != null && lists.contains(uploadFile)) {
                        final ProgressView pv = uploadFile.getProgressView();
                        if (pv != null) {
                            final float value = (float) msg.obj;
                            // Progress is scaled to 0..360; 1024 of 1024 bytes gives 360, which
                            // hides the ring and counts the upload.
                            if (value >= 360f) {
                                pv.setVisibility(View.GONE);
                                uploadNumber += 1;
                            } else {
                                pv.setVisibility(View.VISIBLE);
                                pv.setProgress(value);
                            }
                        }
                        Log.d("测试进度为：：：：", msg.obj + "");
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fg_edit_cover_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Requires a Serializable list under "data"; a missing argument or null list throws at
        // addAll.
        List<MeetFile> data = (List<MeetFile>) getArguments().getSerializable("data");
        lists.addAll(data);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(lists);
        // Add opens the source dialog, edit previews only entries that already have a URL, and
        // delete edits lists and then refreshes what depends on it.
        mAdapter.setClick(new MeetDetailCoverAdapter.SelectPicture() {
            @Override
            public void addPicture() {
                setDialog();
            }
            @Override
            public void editPicture(int position) {
                // Entries still uploading have an empty URL, so they cannot be previewed.
                if(!TextUtils.isEmpty(lists.get(position).getFileUrl())){
                    RelBigPictureNewActivity.launch(getActivity(),lists,position);
                }
            }

            @Override
            public void deletePicture(int position) {
                if (lists != null) {
                    isEdit=true;
                    // The index of every later item shifts down by one; uploads still in progress
                    // find their item by upload id, not by index.
                    lists.remove(position);
                    mAdapter.notifyDataSetChanged();
                    callBackValue.sendMessageValue01(lists);
                    show();
                    // If the removed entry was the cover, the first remaining entry becomes the
                    // cover.
                    setCover();
                } else {
                    ToastUtils.showToast(getActivity(), "上传中，不可删除");
                }

            }
        });
        // Sets the count label and cover button for the initial list.
        show();

    }
    /**
     * Opens the cover screen only when every entry has a URL and some entry has belong 1; if
     * several do, the last one in the list is passed.
     */
    @OnClick(R.id.tv_cover)
    void click(View view) {
        if (view.getId() == R.id.tv_cover) {
            MeetFile file = null;
            boolean isAllUploaded = true;
            boolean hasUserSelected=false;
            for (MeetFile midFile : lists) {
                if (TextUtils.isEmpty(midFile.getFileUrl())) {
                    isAllUploaded = false;
                }
                if (midFile.getBelong() == 1) {
                    file = midFile;
                    hasUserSelected = true;
                }

            }
            if (!isAllUploaded) {
                ToastUtils.showToast(getActivity(), "请等待文件上传完毕");
                return;
            }
            if (!hasUserSelected) {
                ToastUtils.showToast(getActivity(), "请等待会议宣传封面上传完毕");
                return;
            }
            MeetSetCoverActivity.launch(getActivity(), lists, file);
        }

    }

    /**
     * Checks camera, audio and storage permissions, then opens the camera with request 10000 or
     * the gallery with request 10002; results return through onActivityResult, and a refusal does
     * nothing.
     */
    public void selectPicture(boolean isPhoto){

        new CM_Permissions().checkPermissions(getActivity(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callBack(new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void error(boolean success) {

                    }

                    @Override
                    public void granted() {

                        if (isPhoto) {
                            PictureSelector.create(getActivity())
                                    .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .compress(true)// 是否压缩 true or false
                                    .compressSavePath(FileAccessor.getImageCompressPathName())//自定义压缩存储地址
                                    .enableCrop(true)//是否裁剪
                                    .cropCompressQuality(90)// 裁剪压缩质量
                                    .minimumCompressSize(1024)// 小于1024kb的图片不压缩
                                    .synOrAsy(true)//同步true或异步false 压缩
                                    .forResult(10000);//结果回调onActivityResult code
                        } else {
                            PictureSelector.create(getActivity())
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .maxSelectNum((lists!=null&&lists.size()>0)?3-lists.size():3)// 最大图片选择数量
                                    .isCamera(true)// 是否显示拍照按钮
                                    .imageSpanCount(4)// 每行显示个数
                                    .compress(true)// 是否压缩 true or false
                                    .compressSavePath(FileAccessor.getImageCompressPathName())//压缩图片保存地址
                                    .cropCompressQuality(90)// 裁剪压缩质量
                                    .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                                    .synOrAsy(true)//同步true或异步false 压缩
                                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                    .forResult(10002);//结果回调onActivityResult code
                        }
                    }
                });
    }

    /**
     * For a cover chosen on another screen, each entry whose URL equals the event entry's URL gets
     * belong 1 and every other entry gets 2; the event entry's URL must not be null.
     */
    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        if(event!=null&& "release_edit_cover".equals(event.getState())){
            isEdit=true;
            MeetFile file= (MeetFile)event.getDataCarrier();
            for (MeetFile media : lists) {
                if(file.getFileUrl().equals(media.getFileUrl())){
                    media.setBelong(1);
                }else{
                    media.setBelong(2);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Camera and gallery results are handled the same way; results that are not RESULT_OK are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            // 图片选择回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            setDatas(selectList);
        }else if(requestCode==10000&&resultCode==Activity.RESULT_OK){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            setDatas(selectList);
        }
    }

    /**
     * Keeps a cover while the list is non-empty: if no entry has belong 1, entry 0 gets it. For
     * example, deleting the cover from [cover, A, B] leaves [A, B] with A as cover. An empty list
     * is left alone.
     */
    public void setCover(){
        if(lists.size()>0){
            boolean hasUserSelected=false;
            for (MeetFile file : lists) {
                if(file.getBelong()==1){
                    hasUserSelected=true;
                }
            }
            if(!hasUserSelected){
                MeetFile temp=lists.get(0);
                temp.setBelong(1);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends each pick by its compressed path, with file type 0 when the picture type contains
     * "image" and 1 otherwise. Uploading starts in fileUploadGetConfig, not here.
     */
    private void setDatas(List<LocalMedia> selectList) {
        isEdit=true;
        for (LocalMedia media : selectList) {
            lists.add(lists.size(),new MeetFile(media.getCompressPath(),!media.getPictureType().contains("image")?1:0));
        }
        mAdapter.setDatas(lists);
        mPresenter.fileUploadGetConfig("1");
        show();
    }
    /**
     * The cover button is shown only for two or more entries; the label shows the entry count, or
     * a fixed text when the list is empty.
     */
    public void show() {
        if (lists.size() != 0) {
            tv_added.setText("已上传" + lists.size() + "张");
        } else {
            tv_added.setText("未上传");
        }

        if(lists.size()>1){
            tvCover.setVisibility(View.VISIBLE);
        }else{
            tvCover.setVisibility(View.GONE);
        }
    }

    /**
     * Bottom sheet with a header row and two options: position 1 opens the camera and position 2
     * the gallery, while the header at 0 matches no case.
     */
    private void setDialog(){
        new DialogListBuilder()
                .with(getActivity())
                .setDialogEnum(DialogEnum.list.getCode())//列表样式
                .setDialogGrivate(DialogEnum.bottom.getCode())//居中还是底部
                .setCenterMargin(10,10)//距离两边距离单位dp
                .setCancel("取消", 20, R.color.color_007AFF, true)//取消按钮
                .setCancelPadd(6,9)
                .addData(new DialogListBean().setTop("请选择图片或视频", false, 13,R.color.color_8F8E94))
                .addData(new DialogListBean().setTop("拍照", true, 20, R.color.color_007AFF))
                .addData(new DialogListBean().setTop("相册", true, 20,R.color.color_007AFF))
                .setClick(new IDialogListClick() {
                    @Override
                    public void btnClick(View view, int position) {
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
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected RelEditPicturePresenter loadPresenter() {
        return new RelEditPicturePresenter();
    }

    @Override
    public void fileUploadGetConfig(AliConfig config) {
        // Items with no URL and no upload yet are uploaded, so a second pick before the config
        // arrives is included in the same pass.
        for (MeetFile file : lists) {
            if (!TextUtils.isEmpty(file.getFileUrl()) || uploadFiles.indexOfValue(file) >= 0) {
                continue;
            }
            // The upload id comes back in unloadFile and onProgress and is mapped in uploadFiles
            // to the item, so progress and results reach that item wherever it is.
            int uploadId = nextUploadId++;
            uploadFiles.put(uploadId, file);
            // The third argument is true for non-image entries; the type is passed as text along
            // with the local path.
            mPresenter.unloadFile(config,getActivity(),file.getFileType()!=0,0,uploadId,file.getFileType()+"",file.getPath());
        }
    }

    @Override
    public void unloadFile(boolean unload, final String updUrl, int type, final int index) {
        // Runs when an upload finishes: on the UI thread it stores the URL, marks the item as not
        // the cover and resets its type, unless the item was deleted; the cover choice is then
        // fixed.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MeetFile uploadFile = uploadFiles.get(index);
                if (uploadFile == null || !lists.contains(uploadFile)) {
                    return;
                }
                uploadFile.setFileUrl(updUrl);
                // This can clear the cover mark from the finished entry; setCover below then gives
                // it to entry 0 if no entry still has belong 1.
                uploadFile.setBelong(2);
                uploadFile.setFileType(0);
                callBackValue.sendMessageValue01(lists);
                setCover();
            }
        });
    }

    @Override
    public void onProgress(PutObjectRequest request, int type, int index, long currentSize, long totalSize) {
        // For example, 256 of 1024 bytes gives 90; a negative result is clamped to 0.
        float progress = ((float) currentSize / totalSize) * 360;
        final float value = progress < 0 ? 0 : progress;
        android.os.Message msg = myHandler.obtainMessage(UPLOAD, value);
        // arg1 carries the type and arg2 the upload id that the handler uses to find the entry.
        msg.arg1 = type;
        msg.arg2 = index;
        msg.sendToTarget();

    }






    /**
     * These interface callbacks are left empty on this screen.
     */
    @Override
    public void deleteSiteOrMtRm(String id, int code, int index) {

    }

    @Override
    public void getMtPictures(List<MeetFile> data) {

    }

    @Override
    public void getSiteOrMtRm(List<RePlaceFileBean> data) {

    }

    @Override
    public void siteMtUpload(List<MeetFile> midFileList) {

    }

    @Override
    public void siteOrMtRmUpload(List<String> data) {

    }


    /**
     * Implemented by the host activity to receive the current list of entries.
     */
    public interface CallBackValue01 {
        public void sendMessageValue01(List<MeetFile> data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement CallBackValue01.
        callBackValue = (CallBackValue01) getActivity();
    }
}
