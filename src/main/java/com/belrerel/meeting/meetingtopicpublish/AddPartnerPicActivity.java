/*
 * Edits a company's partner pictures and videos: it loads the entries passed in, lets the user add
 * media from the camera or the gallery, remove entries or view them full size, and then saves the
 * whole list to the server. Each MeetFile in `list` starts with a local path and gets a remote
 * fileUrl once its upload ends. Picked files are uploaded through the presenter, via
 * fileUploadGetConfig and unloadFile. The confirm button can also upload directly to Alibaba OSS
 * with temporary STS credentials. Every save path refuses or waits until each entry has a URL, and
 * on success returns the list to the caller as the "data" extra.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.AddPartnerPictureAdapter;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.release.IView.RelEditPictureView;
import com.belrerel.meeting.main.ui.site.release.activitys.CM_VideoRecordActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelBigPictureNewActivity;
import com.belrerel.meeting.main.ui.site.release.presenter.RelEditPicturePresenter;
import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.MD5Utils;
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AddPartnerPicActivity extends BaseActivity<RelEditPicturePresenter> implements RelEditPictureView {
    /**
     * Grid of the working entries, three per row, set up in createView.
     */
    @BindView(R.id.editPictureRV)
    RecyclerView editPictureRV;
    /**
     * Label that show() fills with the current video and picture counts.
     */
    @BindView(R.id.tv_added)
    TextView tv_added;
    /**
     * Confirm button; click() handles its taps and show() sets its background.
     */
    @BindView(R.id.tv_confirm)
    TextView tvconfirm;
    /**
     * Company id from the "id" extra, stamped as fkCompanyId on every entry before each save.
     */
    String id;
    AddPartnerPictureAdapter mAdapter = new AddPartnerPictureAdapter();
    /**
     * Working set shown in the grid and sent on save; fileType 0 is a picture and 1 a video, as
     * show() and setDatas treat them.
     */
    List<MeetFile> list = new ArrayList<>();
    /*** 是否获取视频资源  true:视频 false:图片 默认 false*/
    private boolean isLoadVdo = false;
    /**
     * Counts entries whose progress reached a full circle in myHandler.
     */
    private int uploadNumber;
    /**
     * Message code sent by onProgress and the only one myHandler acts on.
     */
    private static final int UPLOAD = 10000;
    private static final int UPHEAD = 20000;
    /**
     * Entries queued in the current click() upload pass; its size is the target that urls must
     * reach before the save starts.
     */
    List<MeetFile> upload = new ArrayList<>();
    /**
     * Remote URLs collected by upload success callbacks in the current pass, replaced with a new
     * list at the start of each pass.
     */
    List<String> urls;
    boolean isUpload;
    /**
     * Set when entries are added or deleted, so the back button asks whether to save instead of
     * leaving at once.
     */
    boolean isEdit = false;
    /**
     * Entries handed to the presenter for upload, keyed by their list index at hand-off;
     * fileUploadGetConfig adds them, unloadFile removes them, and an entry still held here is not
     * uploaded a second time.
     */
    private Map<Integer, MeetFile> pendingUploads = new ConcurrentHashMap<>();
    @Override
    public RelEditPicturePresenter loadPresenter() {
        return new RelEditPicturePresenter();
    }
    /**
     * Takes camera results delivered as "VIDEO_RECORD" events and appends them as new entries.
     */
    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        if (eventBusBean != null&&
                "VIDEO_RECORD".equals(eventBusBean.getState())) {
            Map<String, Object> params = eventBusBean.getParams();
            // The params map must hold "isPicture" as a Boolean; a missing value fails when it is
            // unboxed.
            boolean isPicture = (boolean) params.get("isPicture");
            // A picture uses the "imagePath" value with type 0, and a video uses "videoUrl" with
            // type 1; the entry is appended at the end.
            list.add(list.size(), new MeetFile((String) (isPicture ? params.get("imagePath") : params.get("videoUrl")), isPicture ? 0 : 1));
            mAdapter.setDatas(list);
           show();
        }
    }
    /**
     * Reads the company id and the existing entries from the intent, fills the grid and wires the
     * adapter's add, view and delete callbacks to this activity.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setRightText("保存");
        setTitle("添加合作伙伴");
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            // The "data" extra must be a List of MeetFile, as the unchecked cast assumes; a null
            // or empty list leaves the screen with no entries.
            List<MeetFile> data = (List<MeetFile>) intent.getSerializableExtra("data");
            if (data != null && data.size() != 0) {
                for (int i = 0; i < data.size(); i++) {
                    // Entries of type 3 are dropped here, so this screen never shows, saves or
                    // returns them.
                    if (data.get(i).getFileType() != 3) {
                        list.add(data.get(i));
                    }
                }
            }
        }
        editPictureRV.setLayoutManager(new GridLayoutManager(this, 3));
        editPictureRV.setAdapter(mAdapter);
        mAdapter.setDatas(list);
        // The adapter reports positions in `list`, which it shares through setDatas, so these
        // callbacks index straight into the same list.
        mAdapter.setClick(new AddPartnerPictureAdapter.SelectPicture() {
            @Override
            public void addPicture() {
                setDialog();
            }

            @Override
            public void editPicture(int position) {
                // Only entries that already have a remote URL open the full-size viewer; taps on
                // entries still uploading do nothing.
                if (!TextUtils.isEmpty(list.get(position).getFileUrl())) {
                    RelBigPictureNewActivity.launch(AddPartnerPicActivity.this,
                            list,
                            position);
                }
            }

            @Override
            public void deletePicture(int position) {
                // Removing an entry marks the screen as edited, redraws the grid and updates the
                // counts.
                if (list != null) {
                    isEdit = true;
                    list.remove(position);
                    mAdapter.notifyDataSetChanged();
                    show();
                }
            }
        });
    }
    /**
     * Save button: fills in company and user on every entry, blocks the save while any upload is
     * pending, then sends the list and returns it on success.
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Stays 1 unless some entry lacks a URL.
        int oknum = 1;
        // An empty list is sent as one placeholder whose URL is "delete", so the save call always
        // carries the company id and user. On success the placeholder is removed before the list
        // goes back to the caller; a failed save removes it as well.
        if (list.size() == 0) {
            MeetFile meetFile = new MeetFile();
            meetFile.setFileType(1);
            meetFile.setFkCompanyId(id);
            meetFile.setFileUrl("delete");
            meetFile.setCreateUser(UserInfoManager.getInstance().getUserId());
            list.add(meetFile);
        }
        for (MeetFile meetFile : list) {
            meetFile.setFkCompanyId(id);
            meetFile.setCreateUser(UserInfoManager.getInstance().getUserId());
        }
        if (list.size() != 0) {
            for (MeetFile meetFile : list) {
                // Any entry without a URL blocks the whole save. For example, with three entries
                // and one still uploading, the user gets a toast and nothing is sent. The "delete"
                // placeholder has a URL, so it passes.
                if (TextUtils.isEmpty(meetFile.getFileUrl())) {
                     oknum = 0;
                }
            }
            if (oknum == 0) {
                ToastUtils.showToast(AddPartnerPicActivity.this, "请等待文件上传完毕");
                return;
            }
            // The full list goes in one request; only a response code of 200 counts as success
            // below.
            Http.getHttpService().addLadyOrPartnerPicsExtra(list)
                    .compose(new CommonTransformer<>())
                    .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(),this) {
                        @Override
                        public void onNext(BaseBean<Object> objectBaseBean) {
                            super.onNext(objectBaseBean);
                            if (objectBaseBean.getCode()==200 ){
                                ToastUtils.showToast(AddPartnerPicActivity.this,"保存成功");
                                // Only the first entry is checked, because the placeholder is
                                // added only when the list is empty and so is always alone.
                                if (list.get(0).getFileUrl()!=null &&list.get(0).getFileUrl().equals("delete")) {
                                    list.clear();
                                }
                                Intent intent = new Intent();
                                // The caller receives the saved list, or an empty list when
                                // everything was removed, under the "data" key.
                                intent.putExtra("data", (Serializable) list);
                                setResult(RESULT_OK,intent);
                                finish();
                            }else{
                                ToastUtils.showToast(AddPartnerPicActivity.this,"保存失败");
                                // The placeholder of an empty list is taken out again, so a later save does not
                                // send it along with the pictures added meanwhile.
                                if (list.get(0).getFileUrl()!=null &&list.get(0).getFileUrl().equals("delete")) {
                                    list.clear();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A network failure also removes the placeholder, so the list shown
                            // and kept stays the user's real entries.
                            if (list.get(0).getFileUrl()!=null &&list.get(0).getFileUrl().equals("delete")) {
                                list.clear();
                            }
                            Log.e("error",String.valueOf(e.getMessage()));
                        }
                    });
        }
    }
    /**
     * Back button: with unsaved changes it offers to save first; otherwise it leaves through the
     * base class.
     */
    @Override
    public void leftImageClick() {
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            super.leftImageClick();
        }
    }
    /**
     * Save-or-discard prompt: cancel closes the screen without saving, and confirm runs the same
     * save steps as rightTextClick.
     */
    private void setDialog(String content, String cancel, String certain) {
        new DialogDefBuilder().with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 13,
                        R.color.color_030303)
                .setCancel(cancel, 17, R.color.color_007AFF)
                .setConfirm(certain, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {
                        // Discards the edits: the screen closes without a save and without setting
                        // a result.
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        // Same checks and request as rightTextClick, so an entry still waiting for
                        // its URL keeps the screen open with a toast.
                        int oknum = 1;
                        if (list.size() == 0) {
                            MeetFile meetFile = new MeetFile();
                            meetFile.setFileType(1);
                            meetFile.setFkCompanyId(id);
                            meetFile.setFileUrl("delete");
                            meetFile.setCreateUser(UserInfoManager.getInstance().getUserId());
                            list.add(meetFile);
                        }
                        for (MeetFile meetFile : list) {
                            meetFile.setFkCompanyId(id);
                            meetFile.setCreateUser(UserInfoManager.getInstance().getUserId());
                        }
                        if (list.size() != 0) {
                            for (MeetFile meetFile : list) {
                                if (TextUtils.isEmpty(meetFile.getFileUrl())) {
                                    oknum = 0;
                                }
                            }
                            if (oknum == 0) {
                                ToastUtils.showToast(AddPartnerPicActivity.this, "请等待文件上传完毕");
                                return;
                            }
                            Http.getHttpService().addLadyOrPartnerPicsExtra(list)
                                    .compose(new CommonTransformer<>())
                                    .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(),AddPartnerPicActivity.this) {
                                        @Override
                                        public void onNext(BaseBean<Object> objectBaseBean) {
                                            super.onNext(objectBaseBean);
                                            if (objectBaseBean.getCode()==200 ){
                                                ToastUtils.showToast(AddPartnerPicActivity.this,"保存成功");
                                                if (list.get(0).getFileUrl()!=null&&list.get(0).getFileUrl().equals("delete")) {
                                                    list.clear();
                                                }
                                                Intent intent = new Intent();
                                                intent.putExtra("data", (Serializable) list);
                                                setResult(RESULT_OK,intent);
                                                finish();
                                            }else{
                                                ToastUtils.showToast(AddPartnerPicActivity.this,"保存失败");
                                                if (list.get(0).getFileUrl()!=null &&list.get(0).getFileUrl().equals("delete")) {
                                                    list.clear();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            if (list.get(0).getFileUrl()!=null &&list.get(0).getFileUrl().equals("delete")) {
                                                list.clear();
                                            }
                                            Log.e("error",String.valueOf(e.getMessage()));
                                        }
                                    });
                        }
                    }
                }).create();
    }
    /**
     * Bottom sheet whose click positions follow the addData order: 0 is the non-clickable heading,
     * 1 the camera and 2 the gallery.
     */
    private void setDialog() {
        new DialogListBuilder().with(this)
                .setDialogEnum(DialogEnum.list.getCode())
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setCenterMargin(10, 10)
                .setCancel("取消", 20, R.color.color_007AFF, true)
                .setCancelPadd(6, 9)
                .addData(new DialogListBean().setTop(
                        "请选择图片或视频", false, 13, R.color.color_8F8E94))
                .addData(new DialogListBean().setTop(
                        "拍照", true, 20, R.color.color_007AFF))
                .addData(new DialogListBean().setTop("相册", true, 20, R.color.color_007AFF))
                .setClick(new IDialogListClick() {
                    @Override
                    public void btnClick(View view, int position) {
                        switch (position) {
                            case 1://拍照
                                selectPicture(true);
                                break;
                            case 2://相册
                                selectPicture(false);
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
    }
    /**
     * Confirm button: saves at once when every entry has a URL, and otherwise uploads the missing
     * files straight to OSS and saves after the last one succeeds.
     */
    @OnClick({R.id.tv_confirm})
    void click(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Counts entries that already have a URL; the save path is taken when the count equals
            // the size. An empty list gives 0 == 0, so it is saved as the "delete" placeholder.
            int oknum = 0;

            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getFileUrl())) {
                   oknum++;
                }
            }
            if (oknum == list.size())
            {
              // Company ids are stamped before the placeholder is added, and the placeholder sets
              // its own.
              for (MeetFile meetFile: list) {
                  meetFile.setFkCompanyId(id);
              }
                if (list.size() == 0) {
                    MeetFile meetFile = new MeetFile();
                    meetFile.setFileType(1);
                    meetFile.setFkCompanyId(id);
                    meetFile.setFileUrl("delete");
                    meetFile.setCreateUser(UserInfoManager.getInstance().getUserId());
                    list.add(meetFile);
                }
                Http.getHttpService().addLadyOrPartnerPicsExtra(list)
                        .compose(new CommonTransformer<>())
                        .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(),this) {
                            @Override
                            public void onNext(BaseBean<Object> objectBaseBean) {
                                super.onNext(objectBaseBean);
                                if (objectBaseBean.getCode()==200 ){
                                    ToastUtils.showToast(AddPartnerPicActivity.this,"保存成功");
                                    if (list.get(0).getFileUrl()!=null &&list.get(0).getFileUrl().equals("delete")) {
                                        list.clear();
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("data", (Serializable) list);
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }else{
                                    ToastUtils.showToast(AddPartnerPicActivity.this,"保存失败");
                                    if (list.get(0).getFileUrl()!=null &&list.get(0).getFileUrl().equals("delete")) {
                                        list.clear();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (list.get(0).getFileUrl()!=null &&list.get(0).getFileUrl().equals("delete")) {
                                    list.clear();
                                }
                                Log.e("error",String.valueOf(e.getMessage()));
                            }
                        });
            }else {
                // Each pass starts with fresh counters, so results from an earlier pass cannot
                // complete this one.
                urls = new ArrayList<>();
                upload.clear();
                // Asks the server for upload credentials and the result status; the same "1"
                // argument is used by setDatas for the presenter path.
                Http.getHttpService().fileUploadGetConfig("1")
                        .compose(new CommonTransformer<>())
                        .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                            @Override
                            public void onNext(AliConfig aliConfig) {
                                super.onNext(aliConfig);
                                // Any status other than 200 ends the pass with a failure toast,
                                // and no upload starts.
                                if (aliConfig.getStatusCode() == 200) {
                                    // Builds the credential provider from the temporary key id,
                                    // secret and security token in the server reply.
                                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                                            aliConfig.getAccessKeyId(),aliConfig.getAccessKeySecret(), aliConfig.getSecurityToken());
                                    // The client allows 15-second connection and socket timeouts,
                                    // up to 8 requests at once and 2 retries after a failure.
                                    ClientConfiguration conf = new ClientConfiguration();
                                    conf.setConnectionTimeout(15 * 1000); // 连接超时
                                    conf.setSocketTimeout(15 * 1000); // socket超时
                                    conf.setMaxConcurrentRequest(8); // 最大并发请求数
                                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                                    // A new client is built for each pass from the freshly fetched
                                    // credentials.
                                    OSSClient  oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider,conf);

                                    for (int i=0;i<list.size();i++) {
                                        // Entries that already have a URL are skipped, so a second
                                        // press only sends files that failed or never started.
                                        if (list.get(i).getFileUrl() == null) {
                                            // upload is cleared at the start of each attempt, so
                                            // its size counts only the files queued this time.
                                            upload.add(list.get(i));
                                            // The local path must contain a dot: the extension is
                                            // taken with the dot kept, so "/sdcard/a.jpg" gives
                                            // ".jpg".
                                            String path = list.get(i).getPath();
                                            String newPath = path.substring(path.lastIndexOf("."));
                                            // Yields the upload time in milliseconds, then "_",
                                            // then the list index, for example "T_2" for the third
                                            // entry.
                                            String substring = String.valueOf(System.currentTimeMillis()) + "_" + i;
                                            // The key is a folder chosen by file type, then an MD5
                                            // of the user id, then "&", the upload time in ms, "_",
                                            // the list index, and the extension. The index keeps
                                            // files started in the same millisecond apart.
                                            String objectkey = (list.get(i).getFileType() == 0 ? Urls.OssPathPIC : Urls.OssPathVideo) + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + substring + newPath;
                                            // Uploads the local file at `path` into the configured
                                            // bucket under objectkey.
                                            PutObjectRequest putObjectRequest = new PutObjectRequest(Urls.OSSBUCKET,objectkey , path);
                                            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                                @Override
                                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                                    // Progress is only logged on this path; the progress
                                                    // views are driven by onProgress and myHandler
                                                    // instead.
                                                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                                }
                                            });
                                            // Captures the entry for the async callback, so the URL
                                            // goes to it even if the list changes while the upload
                                            // runs.
                                            MeetFile file = list.get(i);
                                            // Returns at once; success or failure arrives later
                                            // through this callback.
                                            oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                                                @Override
                                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                                    // The public URL is a fixed address prefix followed
                                                    // by the object key used for the upload.
                                                    String url = "http://media-bucket.oss.example/" + objectkey;
                                                    urls.add(url);
                                                    file.setFileUrl(url);
                                                    file.setFkCompanyId(id);
                                                    file.setCreateUser(UserInfoManager.getInstance().getUserId());
                                                    // The save starts only when every queued file has
                                                    // succeeded. For example, with two queued, the first
                                                    // success gives 1 of 2 and waits, and the second
                                                    // gives 2 of 2 and saves. One failure keeps the
                                                    // count short, so this pass never saves.
                                                    if (urls.size() == upload.size()) {
                                                        for (MeetFile meetFile: list) {
                                                            meetFile.setFkCompanyId(id);
                                                        }
                                                        // Reached only if the list was emptied while uploads
                                                        // ran; it then gets the same placeholder as the
                                                        // other save paths.
                                                        if (list.size() == 0) {
                                                            MeetFile meetFile = new MeetFile();
                                                            meetFile.setFileType(1);
                                                            meetFile.setFkCompanyId(id);
                                                            meetFile.setFileUrl("delete");
                                                            meetFile.setCreateUser(UserInfoManager.getInstance().getUserId());
                                                            list.add(meetFile);
                                                        }
                                                        // The upload callback does not run on the main thread, and the save's observer
                                                        // opens the loading dialog when it subscribes, so the save is started there.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Same save request as the other paths; on success
                                                                // it returns the list and closes, and any other code
                                                                // only shows a toast.
                                                                Http.getHttpService().addLadyOrPartnerPicsExtra(list)
                                                                        .compose(new CommonTransformer<>())
                                                                        .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(),AddPartnerPicActivity.this) {
                                                                            @Override
                                                                            public void onNext(BaseBean<Object> objectBaseBean) {
                                                                                super.onNext(objectBaseBean);
                                                                                if (objectBaseBean.getCode()==200 ){
                                                                                    ToastUtils.showToast(AddPartnerPicActivity.this,"保存成功");
                                                                                    if (list.get(0).getFileUrl()!=null&&list.get(0).getFileUrl().equals("delete")) {
                                                                                        list.clear();
                                                                                    }
                                                                                    Intent intent = new Intent();
                                                                                    intent.putExtra("data", (Serializable) list);
                                                                                    setResult(RESULT_OK,intent);
                                                                                    finish();
                                                                                }else{
                                                                                    ToastUtils.showToast(AddPartnerPicActivity.this,"保存失败");
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onError(Throwable e) {
                                                                                super.onError(e);
                                                                                Log.e("error",String.valueOf(e.getMessage()));
                                                                            }
                                                                        });
                                                            }
                                                        });
                                                    }
                                                    Log.d("PutObject", "UploadSuccess"+url);
                                                }

                                                // A failed upload is told to the user. The entry keeps
                                                // its null URL, so the user can press confirm again
                                                // to retry.
                                                @Override
                                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                                    // 请求异常
                                                    if (clientExcepion != null) {
                                                        // 本地异常如网络异常等
                                                        clientExcepion.printStackTrace();
                                                        Log.e("err",clientExcepion.getMessage());
                                                    }
                                                    // Nothing is saved this round, so the user is told and can confirm again.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtils.showToast(AddPartnerPicActivity.this, "上传失败，请重试");
                                                        }
                                                    });
                                                    // Server-side errors are logged with their code,
                                                    // request id, host id and raw message.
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
                                } else {
                                    ToastUtils.showToast(AddPartnerPicActivity.this,"保存失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("error",String.valueOf(e.getMessage()));
                            }
                        });



            }
        }
    }
    @Override
    public void getSiteOrMtRm(List<RePlaceFileBean> list) {
    }
    /**
     * Created on the thread that builds the activity, which is the main thread, so progress views
     * are changed there whichever thread calls onProgress.
     */
    private Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPLOAD) {
                // The index is checked against the current size, because entries may have been
                // deleted while an upload was still reporting.
                if (msg.arg2 < list.size()) {
                    ProgressView progressView = list.get(msg.arg2).getProgressView();
                    if (progressView !=null) {
                        // The message object is the Float that onProgress boxed, given in degrees
                        // from 0 to 360.
                        float s = (float) msg.obj;
                        // 360 degrees means the upload finished, so the ring is hidden and the
                        // finished count goes up by one.
                        if (s >= 360) {
                            progressView.setVisibility(View.GONE);
                            uploadNumber++;
                        } else {
                            progressView.setVisibility(View.VISIBLE);
                            progressView.setProgress(s);
                        }
                    }
                    Log.d("测试进度为：：：：",msg.obj+"");
                }
            }
        }
    };
    /**
     * Asks for camera, audio and storage permissions, then opens either the in-app camera screen
     * or the gallery; if permission is denied, nothing happens.
     */
    public void selectPicture(boolean needCamera) {
        new CM_Permissions().checkPermissions(AddPartnerPicActivity.this,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .callBack(new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void granted() {
                        if(needCamera){
                            // isLoadVdo is false here, and the captured result comes back as a
                            // "VIDEO_RECORD" event, not through onActivityResult.
                            CM_VideoRecordActivity.launch(AddPartnerPicActivity.this, isLoadVdo);
                        }else{
                            PictureSelector.create(AddPartnerPicActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(list !=null&&list.size()>0?9-list.size():9)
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
                    public void error(boolean isDenied) {
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 10002 and 10000 results are read as picker selections and appended through
        // setDatas.
        if (requestCode == 10002 && resultCode == RESULT_OK) {// 相册
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            setDatas(selectList);
        } else if (requestCode == 10000 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            setDatas(selectList);
        }
    }
    /**
     * Appends picked media, marks the screen edited and asks the presenter for upload credentials;
     * the upload itself continues in fileUploadGetConfig.
     */
    private void setDatas(List<LocalMedia> selectList) {
        isEdit = true;
        for (LocalMedia localMedia : selectList) {
            // The compressed copy is used as the local path, and the entry is type 0 when the MIME
            // type contains "image" and type 1 otherwise.
            list.add(list.size(),new MeetFile(localMedia.getCompressPath(),
                    localMedia.getPictureType().contains("image") ? 0 : 1));
        }
        mAdapter.setDatas(list);
        mPresenter.fileUploadGetConfig("1");
        show();
    }
    /**
     * Presenter callback when an upload finishes: it stores the remote URL on the entry recorded
     * for the index that was passed to unloadFile.
     */
    @Override
    public void unloadFile(boolean isPicture, String onlineUrl, int sitePictureId, int index) {
        /*  图片上传返回  */
        MeetFile meetFile = pendingUploads.remove(index);
        if (meetFile != null) {
            meetFile.setFileUrl(onlineUrl);
        }
    }
    /**
     * Counts entries by type for the label. Types other than 0 and 1 add only to the total; for
     * example, two pictures and one video give "视频1图片2".
     */
    public void show() {
        int videoNum = 0;
        int pictureNum = 0;
        int totalnum = 0;
        for (MeetFile meetFile : list) {
            if (meetFile.getFileType() == 1) {
             videoNum ++ ;
            } else if (meetFile.getFileType() == 0) {
             pictureNum++;
            }
            totalnum++;
        }
        tv_added.setText("已上传 视频"+videoNum+"图片"+pictureNum);
        if (totalnum == 0) {
            tvconfirm.setBackgroundResource(R.drawable.bg_add_ladyorpartner_red);
        } else {
           tvconfirm.setBackgroundResource(R.drawable.bg_add_ladyorpartner_red);
        }
    }
    @Override
    public void siteOrMtRmUpload(List<String> list) {
    }
    @Override
    public void getMtPictures(List<MeetFile> list) {
    }

    @Override
    public void deleteSiteOrMtRm(String msg, int position, int type) {
    }
    @Override
    public void siteMtUpload(List<MeetFile> list) {
    }
    /**
     * Converts upload progress to degrees for the ring view. For example, 50 of 200 bytes gives
     * 0.25 × 360 = 90, and a negative value is clamped to 0.
     */
    @Override
    public void onProgress(PutObjectRequest request, int index, int upPosition, long currentSize, long totalSize) {
        /*  视频/图片进度返回  */
        float s = ((float) currentSize / totalSize) * 360;
        if (s < 0) {
            s = 0;
        }
        // Carries the degrees as the message object, the upload index in arg1 and the position in
        // arg2; myHandler reads arg2 as the list index.
        Message message = myHandler.obtainMessage(UPLOAD, s);
        message.arg1 = index;
        message.arg2 = upPosition;
        message.sendToTarget();
    }
    @Override
    public void fileUploadGetConfig(AliConfig aliConfig) {
        // Uploads every entry with no URL and no upload yet, so a second selection before this
        // callback arrives is included in the same pass.
        for (int i = 0; i < list.size(); i++) {
            // Skips entries that already have a URL and entries already held in pendingUploads, so
            // calling this again does not start duplicate uploads.
            if (!TextUtils.isEmpty(list.get(i).getFileUrl()) || pendingUploads.containsValue(list.get(i))) {
                continue;
            }
            // The list index is passed as the upload index, and unloadFile writes the returned URL
            // to the entry recorded for that index, so removing items while uploads run does not
            // move the result onto another entry.
            pendingUploads.put(i, list.get(i));
            // The boolean argument is true for any non-picture type, and the type is also passed
            // as text along with the local path.
            mPresenter.unloadFile(aliConfig, this, list.get(i).getFileType() != 0, 0, i, list.get(i).getFileType() + "", list.get(i).getPath());
        }
    }
    /**
     * Returns true, so this screen takes part in event-bus delivery; onEventMainThread relies on
     * it to receive camera results.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
    /**
     * Layout that holds the grid, the count label and the confirm button bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ac_add_partner_pic;
    }
}
