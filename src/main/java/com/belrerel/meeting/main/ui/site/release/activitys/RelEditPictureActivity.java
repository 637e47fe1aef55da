/*
 * Lets the user edit the pictures and videos of a record. Type 1 uses four fixed sections, type 2
 * uses five, and type 3 uses one list of files already uploaded; the user also picks a cover. On
 * start the presenter loads the existing files, and the get callbacks place them into sections and
 * count them as already uploaded. New picks from the gallery or recorder are appended to the
 * chosen section and uploaded once the presenter returns an upload config, with progress and
 * results routed back through myHandler and setBanner. Saving waits for a cover and for
 * allPictures.size() to equal uploadNumber, then the presenter saves and the result is posted over
 * EventBus before the activity closes.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.RelEditPictureAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.release.RelEditPictureBean;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.main.ui.site.release.IView.RelEditPictureView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelEditPicturePresenter;
import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.FileAccessor;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Sections in datas are addressed by the adapter's 1-based positions (pp, position, arg1), so
 * every lookup subtracts one before indexing.
 */
public class RelEditPictureActivity extends BaseActivity<RelEditPicturePresenter> implements RelEditPictureView {

    /**
     * Intent extra keys shared by launch and createView; createView reads type with a default of 1
     * when the extra is absent.
     */
    private static String ID = "id";
    private static String TYPE = "type";

    @BindView(R.id.editPictureRV)
    RecyclerView editPictureRV;

    private RelEditPictureAdapter mAdapter;

    /**
     * Sections shown by the adapter, built in createView; their order fixes both the section codes
     * chosen in setDatas and the belong-to-section mapping in getSiteOrMtRm, so reordering them
     * changes what is saved.
     */
    ArrayList<RelEditPictureBean> datas = new ArrayList<>();

    /**
     * Holds the items that have an object key, rebuilt by setBanner in section order; its size is
     * compared with uploadNumber before saving, and it is the list posted back for types 1 and 2.
     */
    ArrayList<RePlaceFileBean> allPictures = new ArrayList<>();

    /**
     * Starts the editor for record id; types 1 and 2 load sectioned files, type 3 loads a flat
     * list, and any other type gets no sections and no load.
     */
    public static void launch(Context context, String id, int type) {
        Intent intent = new Intent(context, RelEditPictureActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Items whose upload has started; fileUploadGetConfig skips them. Nothing is removed from it,
     * so an item's place here, which the upload carries as its index, never shifts.
     */
    private final List<RePlaceFileBean> uploading = new ArrayList<>();

    private int type;
    //场地或者MT or rm id
    private String id;

    /**
     * 1-based section chosen by the last addPicture; selectPicture, setDatas and the VIDEO_RECORD
     * event all read it, so a result lands in the section whose add button was tapped last.
     */
    private int position;

    /**
     * Current cover, or null, and saving is refused while it is null. It is set from loaded files
     * with belong 1, by setBanner as the first keyed image, by the delete fallback, or by a
     * release_edit_cover event.
     */
    private RePlaceFileBean coverPic;

    boolean isSave = false;

    /**
     * Marks unsaved changes; set by a delete, a finished upload or a cover change, and makes
     * leftImageClick ask before leaving.
     */
    private boolean isClick = false;

    int totleSize = 0;

    /**
     * What codes for myHandler: UPLOAD carries progress for one item, UPHEAD refreshes the cover
     * header.
     */
    private static final int UPLOAD = 10000;
    private static final int UPHEAD = 20000;

    /**
     * Count of items treated as fully uploaded. It is set to the number of loaded files, raised by
     * one when an upload's progress reaches 360, and lowered when a counted item is deleted.
     * Saving and cover editing wait until it equals allPictures.size().
     */
    private int uploadNumber;

    /**
     * Created without a looper argument, so it handles messages on the thread that builds the
     * activity; upload callbacks post here so progress views and the header are only touched on
     * that thread.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==UPLOAD){
                // arg1 is the 1-based section position and arg2 the item's place in uploading;
                // progress is dropped for an item that was removed while its upload was still
                // running.
                if(datas.get(msg.arg1-1).getPictures().contains(uploading.get(msg.arg2))){
                    ProgressView progressView = uploading.get(msg.arg2).getProgressView();
                    if(progressView != null) {
                        float speed = (float) msg.obj;
                        // 360 marks a finished upload because onProgress scales the fraction to
                        // degrees, so the ring is hidden and the item counted; smaller values show
                        // the ring at that angle.
                        if(speed >= 360){
                            progressView.setVisibility(View.GONE);
                            uploadNumber++;
                        }else {
                            progressView.setVisibility(View.VISIBLE);
                            progressView.setProgress((float) msg.obj);
                        }
                    }
                    Log.d("测试进度为：：：：",msg.obj+"");
                }
            }else if(msg.what==UPHEAD){
                // Uses whatever coverPic holds when the message is handled, not when it was sent.
                mAdapter.setHeadDatas(coverPic);
            }
        }
    };

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("编辑图片");
        setRightText("保存");
        editPictureRV.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RelEditPictureAdapter();
        editPictureRV.setAdapter(mAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            // Loading is requested before the sections below are added; the get callbacks index
            // datas by fixed positions, so they depend on these sections existing when results
            // arrive.
            type = intent.getIntExtra(TYPE, 1);
            id = intent.getStringExtra(ID);
            if (type == 3) {
                //获取所有已传照片
                mPresenter.getMtPictures(id);
            } else if (type == 2 || type == 1) {
                //获取封面和其他图片
                mPresenter.getSiteOrMtRm(id);
            }
        }
        // Sections are only added when the list is empty, so they are not duplicated; type 1 gets
        // four and type 2 five, matching the codes 2 to 5 and 2 to 6 chosen in setDatas.
        if (type == 1){
            if (datas == null || datas.size() == 0) {
                datas.add(new RelEditPictureBean("建筑外观", new ArrayList<RePlaceFileBean>()));
                datas.add(new RelEditPictureBean("外部环境", new ArrayList<RePlaceFileBean>()));
                datas.add(new RelEditPictureBean("配套设施", new ArrayList<RePlaceFileBean>()));
                datas.add(new RelEditPictureBean("其他图", new ArrayList<RePlaceFileBean>()));
            }
        }else if (type == 2) {
            if (datas == null || datas.size() == 0) {
                datas.add(new RelEditPictureBean("平面图", new ArrayList<RePlaceFileBean>()));
                datas.add(new RelEditPictureBean("整体图", new ArrayList<RePlaceFileBean>()));
                datas.add(new RelEditPictureBean("细节图", new ArrayList<RePlaceFileBean>()));
                datas.add(new RelEditPictureBean("配套设施", new ArrayList<RePlaceFileBean>()));
                datas.add(new RelEditPictureBean("其他图", new ArrayList<RePlaceFileBean>()));
            }
        } else if (type == 3) {
            // Type 3 has a single section, and getMtPictures puts every loaded file into it, the
            // cover included.
            datas.add(new RelEditPictureBean("已传图片", new ArrayList<RePlaceFileBean>()));
        }
        mAdapter.setHeadDatas(coverPic);
        mAdapter.setDatas(datas);
        mAdapter.setClick(new RelEditPictureAdapter.SelectPicture() {
            @Override
            public void editCover(ArrayList<RePlaceFileBean> files) {
                // Cover editing needs a cover and every keyed item finished, and
                // RelSetCoverActivity receives allPictures as the choices along with the current
                // cover.
                if (coverPic == null){
                    ToastUtils.showShort("请先上传封面");
                    return;
                }
                if(allPictures.size()!=uploadNumber){
                    ToastUtils.showShort("请先等待上传图片");
                    return;
                }
                RelSetCoverActivity.launch(RelEditPictureActivity.this, allPictures, coverPic);
            }

            @Override
            public void addPicture(int p) {
                position = p;
                setDialog();
            }

            @Override
            public void editPicture(int pp, int index) {
                // pp is the adapter's 1-based section, so pp - 1 indexes datas; index is passed
                // through as the starting item.
                RelBigPictureActivity.launch(RelEditPictureActivity.this, datas.get(pp - 1).getPictures(), index);
            }

            @Override
            public void deletePicture(int pp, int p) {
                isClick = true;
                if(TextUtils.isEmpty(datas.get(pp-1).getPictures().get(p).getId())){//没有id的是本地上传的
                    // The count is lowered only for a local item that already has an object key;
                    // an item still uploading is removed without changing it.
                    if(!TextUtils.isEmpty(datas.get(pp-1).getPictures().get(p).getObjectKey())){
                        uploadNumber--;
                    }
                    // Removing a non-image entry clears the section's video flag, which
                    // selectPicture passes to the recorder.
                    if(!"0".equals(datas.get(pp-1).getPictures().get(p).getFileType())){
                        datas.get(pp-1).setLoadVdo(false);
                    }
                    // The item leaves allPictures before the cover check below, so that check only
                    // sees the remaining keyed items.
                    allPictures.remove(datas.get(pp - 1).getPictures().get(p));
                    datas.get(pp-1).getPictures().remove(p);
                    if (allPictures.size() > 0) {
                        //删除后设置封面
                        boolean isCoverDelete = true;
                        for (int i = 0; i < allPictures.size(); i++) {
                            // When no cover is set, the first remaining image becomes the cover.
                            if(coverPic != null && allPictures.get(i).getPictures().equals(coverPic.getPictures())){
                                isCoverDelete = false;
                            }
                        }
                        if (isCoverDelete) {
                            if ( !"1".equals(allPictures.get(0).getFileType())) {
                                coverPic = allPictures.get(0);
                            }else {
                                coverPic = null;
                            }
                        }
                    } else {
                        coverPic = null;
                    }
                    mAdapter.setHeadDatas(coverPic);
                    mAdapter.setDatas(datas);
                    // setBanner rebuilds allPictures from the sections and fills an empty cover
                    // with the first keyed image.
                    setBanner();
                }else {
                    // Lowered when the request is made, before the server answers; the item itself
                    // is only removed in deleteSiteOrMtRm.
                    uploadNumber--;

                    mPresenter.deleteSiteOrMtRm(datas.get(pp - 1).getPictures().get(p).getId(), pp, p);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_rel_edit_picture;
    }

    /**
     * Bottom list dialog where num 1 (拍照) calls selectPicture(true) and num 2 (相册)
     * selectPicture(false); other values do nothing.
     */
    private void setDialog() {
        new DialogListBuilder()
                .with(this)
                .setDialogEnum(DialogEnum.list.getCode())
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setCenterMargin(10, 10)
                .setCancel("取消", 20, R.color.color_007AFF, true)
                .setCancelPadd(6, 9)
                .addData(new DialogListBean().setTop("请选择图片或视频", false, 13, R.color.color_8F8E94))    // 添加头部单个信息
                .addData(new DialogListBean().setTop("拍照", true, 20, R.color.color_007AFF))// 添加列表信息
                .addData(new DialogListBean().setTop("相册", true, 20, R.color.color_007AFF))// 添加列表信息
                .setClick(new IDialogListClick() {
                    @Override
                    public void btnClick(View v, int num) {

                        switch (num) {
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

    @Override
    public RelEditPicturePresenter loadPresenter() {
        return new RelEditPicturePresenter();
    }

    /**
     * Asks for camera, audio and storage permissions first, and does nothing on refusal since
     * error is empty. isVdo true opens CM_VideoRecordActivity with the section's video flag;
     * otherwise the gallery opens and returns through onActivityResult with request code 10002.
     */
    public void selectPicture(boolean isVdo) {
        new CM_Permissions().checkPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callBack(new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void granted() {
                        if (isVdo) {//拍照进入录像
                            CM_VideoRecordActivity.launch(RelEditPictureActivity.this, datas.get(position-1).isLoadVdo());
                        } else {
                            PictureSelectionModel pictureSelectionModel = PictureSelector.create(RelEditPictureActivity.this)
                                    .openGallery(PictureMimeType.ofImage());
                            // A section holds at most 9 items. Example: with 3 pictures already
                            // shown, 2 of them loaded from the server (initNum 2), the limit is
                            // 9-3=6.
                            int num = 9;
                            // Both branches give 9 minus the items shown in the section, so an
                            // empty section allows 9 and a full one 0.
                            if (datas.get(position - 1) == null || datas.get(position-1).getLocalMedias() == null || datas.get(position-1).getLocalMedias().size() <= 0) {
                                if(datas.get(position-1).getPictures()!=null && datas.get(position-1).getPictures().size() >0){
                                    num =  num  - datas.get(position-1).getPictures().size(); ;
                                }
                            }else {
                                // The server items counted in initNum are also part of
                                // getPictures(), so only the shown count is subtracted.
                                num = 9 - datas.get(position-1).getPictures().size();
                            }
                            pictureSelectionModel.maxSelectNum(num)   //最大图片选择数量
                                    .isCamera(true)             //是否显示拍照按钮
                                    .imageSpanCount(4)          //图片列表每行数
                                    .compress(true)
                                    .compressSavePath(FileAccessor.getImageCompressPathName())
                                    .cropCompressQuality(90)
                                    .minimumCompressSize(1000)
                                    .synOrAsy(true)             //开启异步或同步压缩
                                    .scaleEnabled(true)         //是否可以放大图片
                                    .forResult(10002);     //结果回调onActivityResult code

                        }
                    }

                    @Override
                    public void error(boolean isExit) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            setDatas(localMedia);
        } else if (requestCode == 10000 && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            setDatas(localMedia);
        }

    }

    /**
     * Appends each picked file to the section at position, then asks for an upload config; uploads
     * only start in fileUploadGetConfig, which takes every item without a key.
     */
    private void setDatas(List<LocalMedia> localMedia) {
        //选择后集合添加
        if (datas.get(position - 1).getLocalMedias() == null) {
            datas.get(position - 1).setLocalMedias(localMedia);
        } else {
            datas.get(position - 1).getLocalMedias().addAll(localMedia);
        }
        for (int i = 0; i < localMedia.size(); i++) {
            // The section code follows the belong numbering getSiteOrMtRm maps to sections,
            // section index plus 2, while type 3 leaves it empty. Example: for type 2 the 细节图
            // section, index 2, gets 4.
            String pictureType = datas.get(position - 1).getType();
            String fileType = "";
            if (type == 1){
                if (pictureType.contains("建筑外观")){
                    fileType = "2";
                }else if (pictureType.contains("外部环境")){
                    fileType = "3";
                }else if(pictureType.contains("配套设施")){
                    fileType = "4";
                }else{
                    fileType = "5";
                }
            }else if (type == 2){
                if (pictureType.contains("平面图")){
                    fileType = "2";
                }else if (pictureType.contains("整体图")){
                    fileType = "3";
                }else if(pictureType.contains("细节图")){
                    fileType = "4";
                }else if(pictureType.contains("配套设施")){
                    fileType = "5";
                }else{
                    fileType = "6";
                }
            }
            ArrayList<RePlaceFileBean> list = datas.get(position - 1).getPictures();
            int size = datas.get(position - 1).getPictures().size();
            RePlaceFileBean rePlaceFileBean;
            // Built from the compressed path, the section code, a flag that is 0 for image MIME
            // types and 1 otherwise, the record type and the record id.
            RePlaceFileBean replace = new RePlaceFileBean(
                    localMedia.get(i).getCompressPath(),
                    fileType,
                    localMedia.get(i).getPictureType().contains("image") ? "0" : "1",
                    String.format("%s", type), id);
             rePlaceFileBean = replace;
            // Inserting at the current size appends to the end of the section.
            list.add(size, rePlaceFileBean);
        }
        mAdapter.setDatas(datas);
        mPresenter.fileUploadGetConfig("1");
    }

    /**
     * Resets allPictures and refills it with keyed items in section order, so items still
     * uploading stay out. An existing cover is kept; only a null cover is replaced by the first
     * keyed item whose type flag is 0.
     */
    private void setBanner() {
        //遍历所有图片集合 获取第一张图片作为封面
        if(allPictures!=null){
            allPictures.clear();
        }
        for (RelEditPictureBean pictureBean : datas) {
            for (RePlaceFileBean replace : pictureBean.getPictures()) {
                if(!TextUtils.isEmpty(replace.getObjectKey())){
                    if (coverPic == null && replace.getFileType().equals("0")) {
                        coverPic = replace;
                        // The header refresh goes through the handler instead of calling the
                        // adapter here.
                        myHandler.obtainMessage(UPHEAD).sendToTarget();
                    }
                    allPictures.add(replace);
                }
            }
        }
        //没有可用图片 置空封面
        if (allPictures.size() == 0) {
            coverPic = null;
            myHandler.obtainMessage(UPHEAD).sendToTarget();
        }
    }

    /**
     * Blocked until a cover exists and allPictures.size() equals uploadNumber. Type 3 sends
     * MeetFile records and types 1 and 2 send RePlaceFileBean records, each list led by a cover
     * record with belong 1.
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();
        //保存 条件：1  要有封面  2 图片上传完成后才能保存
        if (coverPic == null) {
            ToastUtils.showShort("上传完封面进行保存");
            return;
        }
        if(allPictures.size()!=uploadNumber){
            ToastUtils.showShort("上传完图片进行保存");
            return;
        }
        if(type == 3){
            List<MeetFile> files = new ArrayList<>();
            MeetFile file_cover = new MeetFile();
            if(coverPic == null){//清空封面
                file_cover.setBelong(1);
                file_cover.setCreateUser(Urls.OSSBUCKET);
                file_cover.setFileUrl("");//""代表当前清空
                file_cover.setObjectKey("");
                file_cover.setMdId(id);
                // This second setCreateUser call replaces the bucket name set above, so the record
                // carries the user id.
                file_cover.setCreateUser(UserInfoManager.getInstance().getUserId());
                files.add(file_cover);
            }else {
                file_cover.setBelong(1);
                file_cover.setCreateUser(Urls.OSSBUCKET);
                file_cover.setFileType(coverPic.getFileType().contains("0") ? 0 : 1);
                file_cover.setFileUrl(coverPic.getObjectKey());
                file_cover.setMdId(id);
                file_cover.setCreateUser(UserInfoManager.getInstance().getUserId());
                files.add(file_cover);
            }
            for (RelEditPictureBean pictureBean : datas) {
                for (RePlaceFileBean replace : pictureBean.getPictures()) {
                    // Keyed items whose key differs from the cover's go in with belong 2, so the
                    // cover is not listed twice; a type flag containing 0 maps to 0, anything else
                    // to 1.
                    if (!TextUtils.isEmpty(replace.getObjectKey()) && !replace.getObjectKey().equals(file_cover.getFileUrl())) {
                        MeetFile file = new MeetFile();
                        file.setBelong(2);
                        file.setCreateUser(Urls.OSSBUCKET);
                        file.setFileType(replace.getFileType().contains("0")  ? 0 : 1);
                        file.setFileUrl(replace.getObjectKey());
                        file.setMdId(id);
                        file.setCreateUser(UserInfoManager.getInstance().getUserId());
                        files.add(file);
                    }
                }
            }
            mPresenter.siteMtUpload(files);
        }else if (type == 2 || type == 1){
            List<RePlaceFileBean> files = new ArrayList<>();
            // The cover record is a new bean copied from coverPic; the entries after it are the
            // section beans themselves, each needing a key and a non-empty getPicture().
            RePlaceFileBean file = new RePlaceFileBean();
            if(coverPic == null){//清空封面
                file.setBelong("1");
                file.setBucketName(Urls.OSSBUCKET);
                file.setObjectKey("");//""代表当前清空
                file.setPreid(id);
                file.setType(String.format("%s", type));
                files.add(file);
            }else {
                file.setBelong("1");
                file.setBucketName(Urls.OSSBUCKET);
                file.setFileType(coverPic.getFileType().contains("0") ? "0" : "1");
                file.setObjectKey(coverPic.getObjectKey());
                file.setPreid(id);
                file.setType(String.format("%s", type));
                files.add(file);
                for (RelEditPictureBean pictureBean : datas) {
                    for (RePlaceFileBean replace : pictureBean.getPictures()) {
                        if (!TextUtils.isEmpty(replace.getObjectKey()) && !TextUtils.isEmpty(replace.getPicture())) {
                            files.add(replace);
                        }
                    }
                }
            }
            mPresenter.siteOrMtRmUpload(files);
        }
    }

    @Override
    public void leftImageClick() {
        // With changes pending, a dialog offers to save: 不了 closes without saving, and 保存 runs the
        // same checks and save requests as rightTextClick, leaving the closing to the save
        // callbacks.
        if(isClick){
            new DialogDefBuilder().with(RelEditPictureActivity.this)
                    .setCenterMargin(50,50)
                    .setContent(String.format("你还未保存，是否保存为草稿？"),13,R.color.color_030303)
                    .setCancel("不了",17,R.color.color_007AFF)
                    .setConfirm("保存",17,R.color.color_007AFF)
                    .setmContentTopPadd(29)
                    .setmContentBottomPadd(29)
                    .setmContentLeftPadd(29)
                    .setmContentRightPadd(29)
                    .setSubmitBold(true)
                    .setCanAndConBold(true)
                    .setClick(new IDialogDefCancelClick() {
                        @Override
                        public void cancelClick(View view) {
                            RelEditPictureActivity.this.finish();

                        }

                        @Override
                        public void confirmClick(View view) {
                            //保存
                            if (coverPic == null) {
                                ToastUtils.showShort("上传完封面进行保存");
                                return;
                            }
                            if(allPictures.size()!=uploadNumber){
                                ToastUtils.showShort("上传完图片进行保存");
                                return;
                            }
                            if(type == 3){
                                List<MeetFile> files = new ArrayList<>();
                                MeetFile file_cover = new MeetFile();
                                file_cover.setBelong(1);
                                file_cover.setCreateUser(Urls.OSSBUCKET);
                                file_cover.setFileType(coverPic.getFileType().contains("0") ? 0 : 1);
                                file_cover.setFileUrl(coverPic.getObjectKey());
                                file_cover.setMdId(id);
                                file_cover.setCreateUser(UserInfoManager.getInstance().getUserId());
                                files.add(file_cover);
                                for (RelEditPictureBean pictureBean : datas) {
                                    for (RePlaceFileBean replace : pictureBean.getPictures()) {
                                        if (!TextUtils.isEmpty(replace.getObjectKey()) && !replace.getObjectKey().equals(file_cover.getFileUrl())) {
                                            MeetFile file = new MeetFile();
                                            file.setBelong(2);
                                            file.setCreateUser(Urls.OSSBUCKET);
                                            file.setFileType(replace.getFileType().contains("0") ? 0 : 1);
                                            file.setFileUrl(replace.getObjectKey());
                                            file.setMdId(id);
                                            file.setCreateUser(UserInfoManager.getInstance().getUserId());
                                            files.add(file);
                                        }
                                    }
                                }
                                mPresenter.siteMtUpload(files);
                            }else if (type == 2 || type == 1){
                                List<RePlaceFileBean> files = new ArrayList<>();
                                RePlaceFileBean file = new RePlaceFileBean();
                                file.setBelong("1");
                                file.setBucketName(Urls.OSSBUCKET);
                                file.setFileType(coverPic.getFileType().contains("0") ? "0" : "1");
                                file.setObjectKey(coverPic.getObjectKey());
                                file.setPreid(id);
                                file.setType(String.format("%s", type));
                                files.add(file);
                                for (RelEditPictureBean pictureBean : datas) {
                                    for (RePlaceFileBean replace : pictureBean.getPictures()) {
                                        if (!TextUtils.isEmpty(replace.getObjectKey()) && !TextUtils.isEmpty(replace.getPicture())) {
                                            files.add(replace);
                                        }
                                    }
                                }
                                mPresenter.siteOrMtRmUpload(files);
                            }
                        }
                    })
                    .create();

        }else{
            // With no changes, types 1 and 2 still post the current allPictures under the same
            // event names siteOrMtRmUpload uses before closing.
            if(type == 1||type == 2){
                EventBus.getDefault().post(new EventBusBean(type==1?"release_edit_picture_site":"release_edit_picture_site_mt_rm",allPictures));
                finish();
            }else if(type == 3){
                finish();
            }
        }
    }

    @Override
    public void fileUploadGetConfig(AliConfig aliConfig) {
        // Every item of every section with no URL and no upload yet is uploaded, so a second pick
        // (in this or another section) before this config arrives is included in the same pass.
        // Items are keyed by section position and their place in uploading, which removals do not
        // shift.
        for (int p = 1; p <= datas.size(); p++) {
            for (int i = 0; i < datas.get(p - 1).getPictures().size(); i++) {
                RePlaceFileBean file = datas.get(p - 1).getPictures().get(i);
                if (!TextUtils.isEmpty(file.getObjectKey()) || uploading.contains(file)) {
                    continue;
                }
                uploading.add(file);
                // The video flag, section position and place in uploading travel with the upload
                // and come back in onProgress and unloadFile; the path is read from getPictures().
                mPresenter.unloadFile(aliConfig, this, !file.getFileType().equals("0"), p, uploading.size() - 1, file.getFileType(), (String) file.getPictures());
            }
        }
    }

    @Override
    public void unloadFile(boolean isVdo, String objectKey, int position, int index) {
        isClick = true;
        // A finished video sets the section's video flag, which selectPicture passes to the
        // recorder.
        if(isVdo){
            datas.get(position - 1).setLoadVdo(true);
        }
        RePlaceFileBean filePic = uploading.get(index);
        filePic.setObjectKey(objectKey);
        //重新生成banner
        setBanner();
    }

    @Override
    public void onProgress(PutObjectRequest request, int position, int index, long currentSize, long totalSize) {
        Log.d("测试onProgress开始之前",currentSize+"全部长度"+totalSize);
        float speed = ((float)currentSize / (float)totalSize) * 360f;
        if(speed<0){
            speed = 0;
        }
        // Section goes in arg1 and the place in uploading in arg2, so the handler can find the
        // item and its progress view.
        Message message = myHandler.obtainMessage(UPLOAD, speed);
        message.arg1 = position;
        message.arg2=index;
        message.sendToTarget();

        Log.d("测试onProgress开始之后",currentSize+"全部长度"+totalSize);
    }

    @Override
    public void siteOrMtRmUpload(List<String> list) {
        EventBus.getDefault().post(new EventBusBean(type==1?"release_edit_picture_site":"release_edit_picture_site_mt_rm",allPictures));
        finish();
    }

    @Override
    public void siteMtUpload(List<MeetFile> list) {
        if(list!=null && list.size() != 0){
            for (int i = 0;i<list.size();i++) {
                if(list.get(i).getBelong()==1 && TextUtils.isEmpty(list.get(i).getFileUrl())){
                    list.remove(i);
                }
            }
        }
        EventBus.getDefault().post(new EventBusBean("release_edit_picture_site_mt", list));
        finish();
    }

    @Override
    public void getSiteOrMtRm(List<RePlaceFileBean> list) {
        if (list != null && list.size() > 0) {
            for (RePlaceFileBean replace : list) {
                if (replace.getBelong().equals("1")) {//封面
                    coverPic = replace;
                    continue;
                } else {
                    allPictures.add(replace);
                }
                if (replace.getBelong().equals("2")) {
                    ArrayList<RePlaceFileBean> sectionPictures = datas.get(0).getPictures();
                    sectionPictures.add(sectionPictures.size(), replace);
                    datas.get(0).setPictures(sectionPictures);
                    datas.get(0).setInitNum(sectionPictures.size());
                    setIsVdo(datas.get(0),replace);
                } else if (replace.getBelong().equals("3")) {
                    ArrayList<RePlaceFileBean> sectionPictures = datas.get(1).getPictures();
                    sectionPictures.add(sectionPictures.size(), replace);
                    datas.get(1).setPictures(sectionPictures);
                    datas.get(1).setInitNum(sectionPictures.size());
                    setIsVdo(datas.get(1),replace);
                } else if (replace.getBelong().equals("4")) {
                    ArrayList<RePlaceFileBean> sectionPictures = datas.get(2).getPictures();
                    sectionPictures.add(sectionPictures.size(), replace);
                    datas.get(2).setPictures(sectionPictures);
                    datas.get(2).setInitNum(sectionPictures.size());
                    setIsVdo(datas.get(2),replace);
                } else if (replace.getBelong().equals("5")) {
                    ArrayList<RePlaceFileBean> sectionPictures = datas.get(3).getPictures();
                    sectionPictures.add(sectionPictures.size(), replace);
                    datas.get(3).setPictures(sectionPictures);
                    datas.get(3).setInitNum(sectionPictures.size());
                    setIsVdo(datas.get(3),replace);
                } else if (replace.getBelong().equals("6")) {
                    ArrayList<RePlaceFileBean> sectionPictures = datas.get(4).getPictures();
                    sectionPictures.add(sectionPictures.size(), replace);
                    datas.get(4).setPictures(sectionPictures);
                    datas.get(4).setInitNum(sectionPictures.size());
                    setIsVdo(datas.get(4),replace);
                }
            }
        }
        // Loaded files count as uploaded, so saving is allowed at once if nothing new is added.
        uploadNumber = allPictures.size();
        mAdapter.setHeadDatas(coverPic);
        mAdapter.setDatas(datas);
    }

    /**
     * Sets the section's video flag when a loaded file's type flag is 1.
     */
    private void setIsVdo(RelEditPictureBean bean,RePlaceFileBean replace) {
        if(replace.getFileType().equals("1")){//判断是否传了视频
            bean.setLoadVdo(true);
        }
    }

    @Override
    public void deleteSiteOrMtRm(String id, int pp, int p) {
        if(datas.get(pp - 1).getPictures().get(p).getFileType().equals("1")){//判断删除的是否是视频
            datas.get(pp-1).setLoadVdo(false);
        }
        datas.get(pp - 1).getPictures().remove(p);
        mAdapter.setDatas(datas);
        setBanner();
    }

    @Override
    public void getMtPictures(List<MeetFile> list) {
        if (list != null && list.size() > 0) {
            for (MeetFile meetFile : list) {
                if (meetFile.getFileType() == 3)//跳过fileType为3的数据
                    continue;
                RePlaceFileBean rePlaceFileBean = new RePlaceFileBean();
                rePlaceFileBean.setObjectKey(meetFile.getFileUrl());
                rePlaceFileBean.setFileType(meetFile.getFileType() + "");
                rePlaceFileBean.setBelong(meetFile.getBelong() + "");
                if (meetFile.getBelong() == 1) {//封面
                    coverPic = rePlaceFileBean;
                }
                datas.get(0).getPictures().add(rePlaceFileBean);
                datas.get(0).setInitNum(datas.get(0).getPictures().size());
                allPictures.add(rePlaceFileBean);
                setIsVdo(datas.get(0),rePlaceFileBean);
            }
        }
        uploadNumber = allPictures.size();
        mAdapter.setHeadDatas(coverPic);
        mAdapter.setDatas(datas);
    }

    /**
     * Registration is what lets onEventMainThread receive cover and recording events.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        if (event != null && "release_edit_cover".equals(event.getState())) {
            isClick = true;
            coverPic = (RePlaceFileBean) event.getDataCarrier();
            mAdapter.setHeadDatas(coverPic);
        }else if (event != null && "VIDEO_RECORD".equals(event.getState())) {
            Map<String, Object> map = event.getParams();
            if (map == null || map.size() <= 0)
                return;
            Map<String, Object> map2 = event.getParams();
            // isPicture selects imagePath with flag 0 or videoUrl with flag 1; a map without
            // isPicture fails when the null is unboxed.
            boolean isPicture = (boolean) map2.get("isPicture");
            String pictureType = datas.get(position - 1).getType();
            String fileType = "";
            if (type == 1){
                if (pictureType.contains("建筑外观")){
                    fileType = "2";
                }else if (pictureType.contains("外部环境")){
                    fileType = "3";
                }else if(pictureType.contains("配套设施")){
                    fileType = "4";
                }else{
                    fileType = "5";
                }
            }else if (type == 2){
                if (pictureType.contains("平面图")){
                    fileType = "2";
                }else if (pictureType.contains("整体图")){
                    fileType = "3";
                }else if(pictureType.contains("细节图")){
                    fileType = "4";
                }else if(pictureType.contains("配套设施")){
                    fileType = "5";
                }else{
                    fileType = "6";
                }
            }
            // This follows the same append-then-upload order as setDatas.
            ArrayList<RePlaceFileBean> list = datas.get(position - 1).getPictures();
            int size = datas.get(position - 1).getPictures().size();
            RePlaceFileBean rePlaceFileBean = new RePlaceFileBean(
                    isPicture ? (String) map2.get("imagePath") : (String) map2.get("videoUrl"),
                    fileType,
                    isPicture ? "0" : "1",
                    String.format("%s", type), id);
            list.add(size, rePlaceFileBean);
            mAdapter.setDatas(datas);
            mPresenter.fileUploadGetConfig("1");
        }
    }

    @Override
    public void errorTip(int code, String msg) {
        if (code == 401)
            ToastUtils.showShort("图片已达最大上传空间");
    }
}
