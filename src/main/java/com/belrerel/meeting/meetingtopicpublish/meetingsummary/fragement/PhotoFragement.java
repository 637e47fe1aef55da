/*
 * Shows a meeting's photos in a three-column grid, lets the user add more from the camera or the
 * gallery after a permission check, and uploads them through PushandsavePresenter. setdata takes
 * the file list and asks the presenter for the upload config. The fileUploadGetConfig callback
 * then starts one upload for each entry that still has a local path. Each unloadFile callback
 * replaces that path with the returned url and reports the list size to the host activity.
 * onProgress posts progress to myHandler, which updates the ProgressView held by the matching
 * entry, and uploadOurserver later sends the whole list to the server.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.fragement;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.ActivityViewpager;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.PushandsavePresenter;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.adapter.SummaryphotoAdapter;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.contract.PushandsaveContractView;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.file.FileAccessor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must implement CallBackValue02. setdata may only be called after initView has
 * built the adapter and bound textview.
 */
public class PhotoFragement extends BaseFragment<PushandsavePresenter> implements PushandsaveContractView {
    /**
     * Read from the arguments Bundle set by newInstance, so each instance keeps its own id.
     */
    private String Meetid;
    private static final int UPHEAD = 20000;
    @BindView(R.id.textview)
    TextView textview;
    public boolean hasnewphotoup = false;//判断是否有新照片上传
    @BindView(R.id.recycleviewsummaryphoto)
    RecyclerView recycleviewsummaryphoto;
    Unbinder unbinder;
    /**
     * Has two uses: it is the request code of the camera picker and the what value that
     * handleMessage checks on progress messages.
     */
    private static final int UPLOAD = 10000;//上传文件
    private ArrayList<String> ossurllist = new ArrayList<>();//上传oss上的url链接
    private SummaryphotoAdapter summaryphotoAdapter;
    /**
     * Shared by the grid adapter, the upload callbacks and the progress handler. Entries are
     * addressed by index, so their order must stay fixed while uploads run.
     */
    private List<MeetFile> meetFiles;//会议相关文件列表
    private float progress;
    /**
     * Only logged; it grows by the number of local-path entries every time fileUploadGetConfig
     * runs.
     */
    private int startuploadtotlenum;//要上传的文件数说
    private int successuplodnum;//成功上传的文件数
    private String TAG = "PhotoFragement";
    /**
     * Taken from the host activity in onAttach and called from unloadFile.
     */
    CallBackValue02 callBackValue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // CallBackValue02.
        callBackValue = ((CallBackValue02) getActivity());
        // Without arguments, which happens when the fragment is not built through newInstance,
        // Meetid stays null and is copied as null into every MeetFile this fragment fills in.
        if (getArguments() != null) {
            Meetid = getArguments().getString("meetid");
        }
    }

    /**
     * Lets the host learn the photo count after each finished file upload. Despite the parameter
     * name, unloadFile passes meetFiles.size() here.
     */
    public interface CallBackValue02 {
        public void sendMessage02(int progress);
    }

    public static PhotoFragement newInstance(String meetid) {
        // The id is kept in the arguments Bundle, so it is restored with the fragment.
        PhotoFragement photoFragement = new PhotoFragement();
        Bundle args = new Bundle();
        args.putString("meetid", meetid);
        photoFragement.setArguments(args);
        return photoFragement;
    }


    @Override
    protected PushandsavePresenter loadPresenter() {
        return new PushandsavePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Three photos per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycleviewsummaryphoto.setLayoutManager(gridLayoutManager);
        summaryphotoAdapter = new SummaryphotoAdapter(getActivity(), 1);
        recycleviewsummaryphoto.setAdapter(summaryphotoAdapter);
        // Tapping a photo opens ActivityViewpager on the whole list at that position; the add cell
        // opens the source dialog.
        summaryphotoAdapter.setItemOnlick(new SummaryphotoAdapter.ItemOnlick() {
            @Override
            public void onclick(List<MeetFile> path, int postion) {
                Intent intent = new Intent(getActivity(), ActivityViewpager.class);
                intent.putExtra("data", (Serializable) path);
                intent.putExtra("position", postion);
                startActivity(intent);

            }

            @Override
            public void addphoto() {
                setDialog();
            }
        });
    }

    /**
     * Builds a bottom list dialog with a gray title row and two choices. btnClick receives 1 for
     * the camera and 2 for the gallery.
     */
    private void setDialog() {
        new DialogListBuilder().with(getActivity())
                .setDialogEnum(DialogEnum.list.getCode())//列表的框
                .setDialogGrivate(DialogEnum.bottom.getCode())//设置显示的位置
                .setCenterMargin(10, 10)//中间的空隙
                .setCancel("取消", 20, R.color.color_007AFF, true)
                .setCancelPadd(6, 9)
                .addData(new DialogListBean()
                        .setTop("请选择图片", false, 13, R.color.color_8F8E94)
                )
                .addData(new DialogListBean()
                        .setTop("拍照", true, 20, R.color.color_007AFF))
                .addData(new DialogListBean()
                        .setTop("相册", true, 20, R.color.color_007AFF))
                .setClick(new IDialogListClick() {
                    @Override
                    public void btnClick(View view, int check) {//按钮的点击 1是拍照  2是相册
                        // Any other value does nothing.
                        switch (check) {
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

    /**
     * Asks for the camera, audio and storage permissions together. The picker opens only in
     * granted, and the error callback is empty, so a denial leaves the screen unchanged.
     */
    public void selectPicture(boolean iscamera) {
        new CM_Permissions().checkPermissions(getActivity(), Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE

        ).callBack(new CM_Permissions.PermissionCallBack() {
            @Override
            public void granted() {
                if (iscamera)//照相
                {
                    // Captures one image, then crops and compresses it; the result comes back
                    // under request code UPLOAD.
                    PictureSelector.create(getActivity())
                            .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                            .compress(true)
                            .compressSavePath(FileAccessor.getImageCompressPathName())
                            .enableCrop(true)
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .minimumCompressSize(1024)// 小于1024kb的图片不压缩
                            .synOrAsy(true)
                            .forResult(UPLOAD);//结果回调onActivityResult code
                } else {
                    // Picks up to nine images, compressed with no crop step, and returns them
                    // under request code 10002 rather than UPLOAD.
                    PictureSelector.create(getActivity())
                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .maxSelectNum(9)//最大选择个数
                            .isCamera(true)
                            .imageSpanCount(4)//每行显示个数
                            .compress(true)
                            .compressSavePath(FileAccessor.getImageCompressPathName())
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                            .synOrAsy(true)
                            .scaleEnabled(true)
                            .forResult(10002);
                }
            }

            @Override
            public void error(boolean isforever) {

            }
        });
    }

    /**
     * 这个是从外部传入了数据执行你的
     */
    public void setdata(List<MeetFile> meetFiles) {
        // meetFiles must not be null. The caller's list is kept by reference, so later changes
        // made by unloadFile and uploadOurserver show up in the caller's list too.
        this.meetFiles = new ArrayList<>();
        this.meetFiles = meetFiles;
        summaryphotoAdapter.setdata(this.meetFiles);
        summaryphotoAdapter.notifyDataSetChanged();
        // Asks for the upload config; the fileUploadGetConfig callback then starts the uploads.
        // Calling setdata again repeats this for any entries that still have a local path.
        mPresenter.fileUploadGetConfig("1");

        // The label counts every entry, uploaded or not; for example, 4 entries give 已上传4张.
        if (this.meetFiles.size() == 0) {
            textview.setText("未上传");
        } else textview.setText("已上传" + this.meetFiles.size() + "张");
    }

    /**
     * When the list is empty, it adds a single placeholder with url "delete", belong 4 and
     * fileType 0, so the server still receives an entry for this meeting. A null list is passed on
     * as null.
     */
    public void uploadOurserver() {    //列表为空时自己加一个删除标志
        if (meetFiles != null) {
            if (meetFiles.size() == 0) {
                MeetFile meetFile = new MeetFile();
                meetFile.setBelong(4);
                meetFile.setFileType(0);//增加一个标志
                meetFile.setMdId(Meetid);
                meetFile.setFileUrl("delete");
                meetFile.setCreateUser(UserInfoManager.getInstance().getUserId());
                meetFiles.add(meetFile);
            }
        }
        mPresenter.adjunctUplad(meetFiles);
    }

    /**
     * The first pass only counts local-path entries for the log. The second pass starts one upload
     * per such entry and passes its index i. unloadFile indexes meetFiles with processingNum, so i
     * and processingNum must refer to the same list order.
     */
    @Override
    public void fileUploadGetConfig(AliConfig aliConfig) {
        for (int i = 0; i < meetFiles.size(); i++) {
            if (meetFiles.get(i).getPath() != null) {
                startuploadtotlenum++;
            }
        }
        for (int i = 0; i < meetFiles.size(); i++) {
            Log.i(TAG, "startuploadtotlenum: " + startuploadtotlenum);
            if (meetFiles.get(i).getPath() != null) {
                // The third argument is true for any fileType other than 0, and the fileType is
                // also passed as a string.
                mPresenter.unloadFile(aliConfig, getActivity()
                        , meetFiles.get(i).getFileType() != 0,
                        0, i, meetFiles.get(i).getFileType() + "", meetFiles.get(i).getPath());
            }
        }
    }

    /**
     * Called once per finished file upload. The UI work is posted with runOnUiThread, so it runs
     * on the main thread whichever thread delivers this callback.
     */
    @Override
    public void unloadFile(boolean iszip, String url, int totalNum, int processingNum) {
        hasnewphotoup = true;
        successuplodnum++;
        Log.i(TAG, "successuplodnum: " + successuplodnum);
        // Clearing the path keeps a later fileUploadGetConfig pass from uploading this entry
        // again.
        meetFiles.get(processingNum).setPath(null);//本地保存的地址设置为null
        meetFiles.get(processingNum).setFileUrl(url);
        meetFiles.get(processingNum).setBelong(4);
        // fileType is set to 0, the same value that uploadOurserver gives this fragment's
        // placeholder.
        meetFiles.get(processingNum).setFileType(0);
        meetFiles.get(processingNum).setMdId(Meetid);
        meetFiles.get(processingNum).setCreateUser(UserInfoManager.getInstance().getUserId());

        //让即使更新
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // unbind clears textview, so this check skips the label once the view is gone.
                if (textview != null) {
                    textview.setText("已上传" + meetFiles.size() + "张");
                }
                // Sends the full list size, not successuplodnum.
                callBackValue.sendMessage02(meetFiles.size());
            }
        });
    }

    @Override
    public void onProgress(PutObjectRequest request, int onossuccessnum, int onossfailnum, long currentSize, long totalSize) {
        // Maps the byte ratio onto 0 to 360 for the ring; for example, 512 of 2048 bytes gives 90.
        // Negative results are clamped to 0.
        float progress = ((float) currentSize / totalSize) * 360;
        if (progress < 0) {
            progress = 0;
        }
        //上传进度
        Message message = myHandler.obtainMessage(UPLOAD, progress);
        message.arg1 = onossuccessnum;
        message.arg2 = onossfailnum;
        message.sendToTarget();
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The size check keeps an arg2 that is too large from indexing past the end of the
            // list.
            if (msg.what == UPLOAD && msg.arg2 < meetFiles.size()) {
                ProgressView progressView = meetFiles.get(msg.arg2).getProgressView();
                if (progressView != null) {
                    float progress = (Float) msg.obj;
                    // At 360 or more the upload counts as complete and the ring is hidden; below
                    // that, the ring is shown and updated.
                    if (progress >= 360) {
                        progressView.setVisibility(View.GONE);
                    } else {
                        progressView.setVisibility(View.VISIBLE);
                        progressView.setProgress(progress);
                    }
                }
                Log.d("测试进度为：：：：", "" + msg.obj);
            }
        }
    };

    @Override
    public void adjunctUploadSuccess(BaseBean<String> SummarymeetinfoBean) {
        // Only a confirmed adjunctUplad clears the flag, so true means some file went to storage
        // but the list holding its url has not been saved yet.
        hasnewphotoup = false;
        //这个时候才算上传成功了
    }

    /**
     * A failure leaves hasnewphotoup unchanged.
     */
    @Override
    public void adjunctUploadFailed(Object o) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_photofragement;
    }


}
