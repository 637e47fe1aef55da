/*
 * Lets the user build a list of attachment files for one company record, upload any that are still
 * local to OSS object storage and save the whole list to the server. createView keeps only the
 * entries with file type 3 from the incoming "data" extra, in the shared list field that the
 * adapter, the count label and every save path read and change. The file search screen adds
 * entries through onActivityResult, and row deletes remove them. The title's right text, the
 * confirm button and the confirm button of the unsaved-changes dialog each run the same sequence:
 * when every entry already has a url the list is saved at once; otherwise an OSS token config is
 * fetched, each entry with a null url is uploaded, and the save runs once the count of finished
 * urls equals the count queued. A successful save returns the list as the activity result and
 * closes the screen.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.MD5Utils;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds its working state in plain fields shared by the adapter, the three save paths and the
 * upload callbacks, so each of them sees the others' changes to the list, the queue and the edit
 * flag.
 */
public class AddAdjunctActivity extends BaseActivity {
    /**
     * Label that shows how many attachments are in the list; show() rewrites it after every change
     * to the list.
     */
    @BindView(R.id.tv_added)
    TextView tv_added;
    /**
     * Shows one row per entry of the list field, through the adapter built in createView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 动态获取存储权限
     */
    private static final int REQUEST_PERMISSION_CODES = 3;
    /**
     * Read and write storage are asked for in one request, and the result handler looks only at
     * the first grant result, which belongs to the read permission since it comes first here.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Confirm button; besides being a click target, its background is reset by show().
     */
    @BindView(R.id.tv_confirm)
    TextView tvconfirm;
    @BindView(R.id.tv_show)
    TextView tvshow;
    /**
     * Built on the list field itself rather than on a copy, so every add, remove or clear of that
     * list must be followed by notifyDataSetChanged for the rows to match.
     */
    private BaseQuickAdapter<MeetFile, BaseViewHolder> adapter;
    /**
     * Company id taken from the "id" extra; it is written as FkCompanyId into every entry just
     * before each save, and stays null if the extra is absent.
     */
    String id;
    /**
     * Request code for the file search screen; onActivityResult handles only results that carry
     * this code.
     */
    final int EDIT_ADJUNCT = 2;
    /**
     * Row order on screen is the order of this list. During a save it can briefly hold the single
     * "delete" placeholder, which the save callbacks take out again.
     */
    List<MeetFile> list = new ArrayList<>();//返回填回的list，用于保存
    /**
     * Entries queued in the current upload round. Its size is the target that the urls list must
     * reach before the save request is sent, and it is cleared at the start of each round.
     */
    List<MeetFile> upload = new ArrayList<>();
    /**
     * Turned on by a row delete or by any result from the search screen and never turned off, so
     * once set, the back arrow always shows the save prompt.
     */
    boolean isEdit = false;

    /**
     * Handles the answer to the storage request made in click(). On grant it opens the search
     * screen exactly as click() does when the permission is already held; other request codes go
     * to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODES:
                // An empty grantResults array, which the platform can deliver when the request is
                // interrupted, counts as a denial, so only the toast is shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(AddAdjunctActivity.this, AdjunctSearchActivity.class);
                    // The current list is passed under "file" so the search screen receives what
                    // is already attached.
                    intent.putExtra("file", (Serializable) list);
                    startActivityForResult(intent, EDIT_ADJUNCT);
                } else {
                    Toast.makeText(this, "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * This screen uses no presenter; all network work is done directly in the activity.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_adjunct;
    }

    /**
     * Sets the title bar texts, fills the list from the starting intent, then binds the adapter
     * and draws the count label. The right text set here is what rightTextClick handles.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setRightText("保存");
        setTitle("添加附件");
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            // The "data" extra can hold files of several types; only type 3 is kept. For example,
            // incoming entries of types 1, 3 and 3 give a list of two rows. A missing or empty
            // extra leaves the list empty.
            List<MeetFile> mlist = (List<MeetFile>) intent.getSerializableExtra("data");
            if (mlist != null && mlist.size() != 0) {
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).getFileType() == 3) {
                        list.add(mlist.get(i));
                    }
                }
            }
        }

        // Each bind sets the row number, the file name, the swipe menu, the checkbox listener and
        // the delete button for one entry.
        adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_ajunct_add, list) {
            @Override
            protected void convert(BaseViewHolder helper, MeetFile item) {
                // Row numbers are one-based: adapter position 0 is shown as "1".
                helper.setText(R.id.index, (helper.getAdapterPosition() + 1) + "");
                helper.setText(R.id.tv_file, item.getSourceName());
                SwipeMenuLayout sml = helper.getView(R.id.sml);
                sml.setLeftSwipe(false);
                // The checkbox's own state is not set from the entry here; the listener only
                // copies changes made by the user into the entry.
                CheckBox iv_state = helper.getView(R.id.iv_joinchecked);
                iv_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Stores the tick on the entry, then refreshes the count label through
                        // show().
                        item.setSelect(isChecked);
                        show();
                    }
                });
                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Marks the screen as changed, so leaving with the back arrow asks whether
                        // to save.
                        isEdit = true;
                        // Removes by the row's current adapter position, read at click time, not
                        // by the position at bind time. A full refresh follows so later rows are
                        // renumbered: deleting row 2 of 3 makes the old row 3 show as 2.
                        list.remove(helper.getAdapterPosition());
                        adapter.notifyDataSetChanged();
                        show();
                    }
                });
            }
        };
        // Vertical layout, with a one-pixel divider between rows added below.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(RvLineUtils.get1pxLine(this));
        // Draws the count for the rows loaded from the intent.
        show();
    }

    /**
     * Saves from the title bar's right text. The sequence is the same as in the dialog's confirm
     * and the confirm button, but here the base class handler is also called once the requests
     * have started.
     */
    @Override
    public void rightTextClick() {
        // Counts entries whose url is non-empty. When that count equals the list size nothing
        // needs uploading; an empty list also matches, since 0 equals 0.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getFileUrl())) {
                index++;
            }
        }
        if (index == list.size()) {
            // Every entry gets the company id and type 3, including entries that came in through
            // the intent or from the search screen.
            for (MeetFile file : list) {
                file.setFkCompanyId(id);
                file.setFileType(3);
            }
            if (list.size() == 0) {
                MeetFile file = new MeetFile();
                file.setFileType(3);
                file.setFkCompanyId(id);
                // An empty list is still sent as one placeholder entry whose file url is "delete",
                // carrying the company id and the current user, so the request always has at least
                // one record. The success handler recognises this marker in the first entry and
                // clears the list before returning it; a failed save clears it as well.
                file.setFileUrl("delete");
                file.setCreateUser(UserInfoManager.getInstance().getUserId());
                list.add(file);
            }
            // Sends the whole list in one request; the result decides whether the screen closes.
            Http.getHttpService().addLadyOrPartnerPicsExtra(list)
                    .compose(new CommonTransformer<>())
                    .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), this) {
                        @Override
                        public void onNext(BaseBean<Object> bean) {
                            super.onNext(bean);
                            // Only code 200 counts as success; any other code shows the failure
                            // toast and keeps the screen open.
                            if (bean.getCode() == 200) {
                                ToastUtils.showToast(AddAdjunctActivity.this, "保存成功");
                                // The list cannot be empty at this point, because an empty list
                                // got the placeholder before the request, so get(0) has an element
                                // to read.
                                if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                    list.clear();
                                }
                                Intent it = new Intent();
                                // Returns the saved list under "data", the same key createView
                                // reads when this screen is opened.
                                it.putExtra("data", (Serializable) list);
                                setResult(RESULT_OK, it);
                                finish();
                            } else {
                                ToastUtils.showToast(AddAdjunctActivity.this, "保存失败");
                                // The placeholder of an empty list is taken out again, so a later save does not
                                // send it along with the files added meanwhile.
                                if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                    list.clear();
                                }
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parsing error only logs, after taking out the
                            // placeholder as the failure branch does.
                            super.onError(e);
                            if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                list.clear();
                            }
                            Log.e("error", String.valueOf(e.getMessage()));
                        }
                    });
            // Runs right after the request is subscribed, not after it completes, so the base
            // handling does not wait for the save's result.
            super.rightTextClick();
            // Ends here so that the upload sequence below runs only when some entry still lacks a
            // url.
            return;
        }
        // Finished upload urls and the files queued for upload are collected afresh on each save
        // attempt, and when their counts match the save request is sent.
        urls = new ArrayList<>();
        upload.clear();

        // First fetches a temporary OSS configuration from the server; nothing is uploaded until
        // it arrives.
        Http.getHttpService().fileUploadGetConfig("1").compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig aliConfig) {
                        super.onNext(aliConfig);
                        // A status other than 200 shows the save-failure toast, and no upload or
                        // save happens.
                        if (aliConfig.getStatusCode() == 200) {


                            // Builds credentials from the key id, secret and security token
                            // returned by the config call, so each round uses freshly fetched
                            // credentials.
                            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliConfig.getAccessKeyId(), aliConfig.getAccessKeySecret(), aliConfig.getSecurityToken());
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15000); // 连接超时
                            conf.setSocketTimeout(15000); // socket超时
                            conf.setMaxConcurrentRequest(8); // 最大并发请求数
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数
                            // A new OSS client is created for every round, with the timeouts and
                            // limits set above.
                            OSS oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);
                            for (int i = 0; i < list.size(); i++) {
                                // Only entries whose url is null are uploaded. An entry that
                                // already has a url keeps it and is sent with the others when the
                                // save runs.
                                if (list.get(i).getFileUrl() == null) {
                                    upload.add(list.get(i));
                                    String path = list.get(i).getPath();
                                    // Takes the extension from the last dot, dot included: a path
                                    // ending in "report.v2.pdf" gives ".pdf". The path must
                                    // contain a dot, since lastIndexOf returns -1 otherwise and
                                    // substring(-1) throws.
                                    String name = path.substring(path.lastIndexOf("."));
                                    String curren = String.valueOf(System.currentTimeMillis());
                                    // Builds the object key from the attachment prefix, the MD5 of
                                    // the user id, "&", the current time in milliseconds, the list
                                    // index and the extension. For example, a time of 1700000000123,
                                    // index 0 and ".pdf" end the key in "&1700000000123_0.pdf", so
                                    // files queued in the same millisecond differ.
                                    String objectkey = Urls.OssPathAttach + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + curren + "_" + i + name;
                                    // Uploads the local file at path into the configured bucket
                                    // under the key built above.
                                    PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET, objectkey, path);
                                    // 异步上传时可以设置进度回调
                                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                        @Override
                                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                        }
                                    });
                                    // The entry itself is kept in a final variable so that the
                                    // asynchronous callback writes the url back into it, even if
                                    // rows are deleted while the upload runs.
                                    final MeetFile entry = list.get(i);
                                    // Starts the upload without waiting for it; the loop goes on
                                    // to queue the next entry at once, so several uploads can run
                                    // at the same time.
                                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                        @Override
                                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                            // The stored url is a fixed host followed by the
                                            // object key, built from the key alone rather than
                                            // from anything in the upload result.
                                            String imageUrl = "https://oss-bucket.example/" + objectkey;
                                            // Every successful upload of the round adds one url
                                            // here; the save is triggered only by the count, not
                                            // by which entries finished.
                                            urls.add(imageUrl);
                                            // Fills the uploaded entry with the new url and the
                                            // save fields, so a later save counts it as done and
                                            // does not upload it again.
                                            entry.setFileType(3);
                                            entry.setFileUrl(imageUrl);
                                            entry.setFkCompanyId(id);
                                            entry.setCreateUser(UserInfoManager.getInstance().getUserId());

                                            // The save starts on the success that makes the counts
                                            // equal. For example, with three entries of which two
                                            // have a null url, upload holds two, and the second
                                            // success sends the save. If one of the two uploads
                                            // fails, urls stays at one and no save is sent that
                                            // round.
                                            if (urls.size() == upload.size()) {
                                                // Same stamping and empty-list placeholder as the
                                                // direct save above, applied to the list as it
                                                // stands when the last upload finishes.
                                                for (MeetFile file : list) {
                                                    file.setFkCompanyId(id);
                                                    file.setFileType(3);
                                                }
                                                if (list.size() == 0) {
                                                    MeetFile file = new MeetFile();
                                                    file.setFileType(3);
                                                    file.setFkCompanyId(id);
                                                    file.setFileUrl("delete");
                                                    file.setCreateUser(UserInfoManager.getInstance().getUserId());
                                                    list.add(file);
                                                }
                                                // The upload callback does not run on the main thread, and the save's observer
                                                // opens the loading dialog when it subscribes, so the save is started there.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Sends the full list, holding both the entries
                                                        // saved before and those uploaded this round.
                                                        Http.getHttpService().addLadyOrPartnerPicsExtra(list)
                                                                .compose(new CommonTransformer<>())
                                                                .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), AddAdjunctActivity.this) {
                                                                    @Override
                                                                    public void onNext(BaseBean<Object> bean) {
                                                                        super.onNext(bean);
                                                                        // On success the screen returns the list and closes,
                                                                        // as in the direct path; on another code only the
                                                                        // failure toast is shown and the entries keep their
                                                                        // new urls.
                                                                        if (bean.getCode() == 200) {
                                                                            ToastUtils.showToast(AddAdjunctActivity.this, "保存成功");
                                                                            if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                                                                list.clear();
                                                                            }
                                                                            Intent it = new Intent();
                                                                            it.putExtra("data", (Serializable) list);
                                                                            setResult(RESULT_OK, it);
                                                                            finish();
                                                                        } else {
                                                                            ToastUtils.showToast(AddAdjunctActivity.this, "保存失败");
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        super.onError(e);
                                                                        Log.e("error", String.valueOf(e.getMessage()));
                                                                    }
                                                                });
                                                    }
                                                });
                                            }
                                            // Logged for every successful upload, whether or not
                                            // it was the one that triggered the save.
                                            Log.d("PutObject", "UploadSuccess" + imageUrl);

                                        }

                                        // An upload failure is told to the user. The entry keeps its
                                        // null url, so saving again uploads it again.
                                        @Override
                                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                            // 请求异常
                                            if (clientExcepion != null) {
                                                // 本地异常如网络异常等
                                                clientExcepion.printStackTrace();
                                                Log.e("err", clientExcepion.getMessage());
                                            }
                                            // Nothing is saved this round, so the user is told and can save again.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtils.showToast(AddAdjunctActivity.this, "上传失败，请重试");
                                                }
                                            });
                                            // The service exception carries the error code and the
                                            // request and host ids from the storage service; they
                                            // are written to the log only.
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
                            // Reached when the config call answers with a status other than 200;
                            // the user sees the save-failure toast.
                            ToastUtils.showToast(AddAdjunctActivity.this, "保存失败");
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
        // Called after the upload sequence has been started, without waiting for it, as in the
        // direct branch.
        super.rightTextClick();
    }

    /**
     * Urls finished in the current upload round. It is replaced with a new list at the start of
     * each round and read only inside the upload callbacks of that round.
     */
    List<String> urls;

    /**
     * Builds the unsaved-changes prompt with the given message and button texts. Cancel closes the
     * screen without saving or setting a result; confirm runs the same save sequence as
     * rightTextClick.
     */
    private void setDialog(String s, String cancel, String submit) {
        DialogDefBuilder builder = new DialogDefBuilder();
        builder.with(AddAdjunctActivity.this)
                .setCenterMargin(50, 50)
                .setContent(String.format(s), 13, R.color.color_030303)
                .setCancel(cancel, 17, R.color.color_007AFF)
                .setConfirm(submit, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View v) {
                        // Leaves without saving; the caller gets no result data from this screen.
                        finish();
                    }

                    @Override
                    public void confirmClick(View v) {
                        // Same completeness check as rightTextClick: when every entry has a
                        // non-empty url, including the empty-list case, the list is saved at once.
                        int index = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(list.get(i).getFileUrl())) {
                                index++;
                            }
                        }
                        if (index == list.size()) {
                            for (MeetFile file : list) {
                                file.setFkCompanyId(id);
                                file.setFileType(3);
                            }
                            if (list.size() == 0) {
                                MeetFile file = new MeetFile();
                                file.setFileType(3);
                                file.setFkCompanyId(id);
                                file.setFileUrl("delete");
                                file.setCreateUser(UserInfoManager.getInstance().getUserId());
                                list.add(file);
                            }
                            // Direct save from the dialog; the placeholder handling and the result
                            // passed back are the same as in rightTextClick.
                            Http.getHttpService().addLadyOrPartnerPicsExtra(list)
                                    .compose(new CommonTransformer<>())
                                    .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), AddAdjunctActivity.this) {
                                        @Override
                                        public void onNext(BaseBean<Object> bean) {
                                            super.onNext(bean);
                                            if (bean.getCode() == 200) {
                                                ToastUtils.showToast(AddAdjunctActivity.this, "保存成功");
                                                if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                                    list.clear();
                                                }
                                                Intent it = new Intent();
                                                it.putExtra("data", (Serializable) list);
                                                setResult(RESULT_OK, it);
                                                // Closing here also ends the screen the dialog was
                                                // shown over.
                                                finish();
                                            } else {
                                                ToastUtils.showToast(AddAdjunctActivity.this, "保存失败");
                                                if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                                    list.clear();
                                                }
                                            }


                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                                list.clear();
                                            }
                                            Log.e("error", String.valueOf(e.getMessage()));
                                        }
                                    });
                            // Skips the upload sequence, which is needed only when some entry
                            // still lacks a url.
                            return;
                        }
                        // Starts a fresh upload round for the dialog path, resetting the finished
                        // urls and the queue as rightTextClick does.
                        urls = new ArrayList<>();
                        upload.clear();

                        // Fetches the OSS configuration before any upload, as in rightTextClick.
                        Http.getHttpService().fileUploadGetConfig("1").compose(new CommonTransformer<>())
                                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                                    @Override
                                    public void onNext(AliConfig aliConfig) {
                                        super.onNext(aliConfig);
                                        if (aliConfig.getStatusCode() == 200) {


                                            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliConfig.getAccessKeyId(), aliConfig.getAccessKeySecret(), aliConfig.getSecurityToken());
                                            ClientConfiguration conf = new ClientConfiguration();
                                            conf.setConnectionTimeout(15000); // 连接超时
                                            conf.setSocketTimeout(15000); // socket超时
                                            conf.setMaxConcurrentRequest(8); // 最大并发请求数
                                            conf.setMaxErrorRetry(2); // 失败后最大重试次数
                                            OSS oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);
                                            for (int i = 0; i < list.size(); i++) {
                                                // Queues and uploads each entry whose url is null;
                                                // the key layout and extension rule are the same as
                                                // in rightTextClick.
                                                if (list.get(i).getFileUrl() == null) {
                                                    upload.add(list.get(i));
                                                    String path = list.get(i).getPath();
                                                    String name = path.substring(path.lastIndexOf("."));
                                                    String curren = String.valueOf(System.currentTimeMillis());
                                                    final String objectkey = Urls.OssPathAttach + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + curren + "_" + i + name;
                                                    PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET, objectkey, path);
                                                    // 异步上传时可以设置进度回调
                                                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                                        @Override
                                                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                                            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                                        }
                                                    });
                                                    // Kept in a final variable so the callback writes
                                                    // into this entry even if the list changes while the
                                                    // upload runs.
                                                    final MeetFile entry = list.get(i);
                                                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                                        @Override
                                                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                                            // The url prefix here uses plain http, where the
                                                            // title-bar path uses https.
                                                            String imageUrl = "http://oss-bucket.example/" + objectkey;
                                                            urls.add(imageUrl);
                                                            entry.setFileType(3);
                                                            entry.setFileUrl(imageUrl);
                                                            entry.setFkCompanyId(id);
                                                            entry.setCreateUser(UserInfoManager.getInstance().getUserId());

                                                            // The last success of the round sends the save, with
                                                            // the same stamping and empty-list placeholder as
                                                            // the direct path.
                                                            if (urls.size() == upload.size()) {
                                                                for (MeetFile file : list) {
                                                                    file.setFkCompanyId(id);
                                                                    file.setFileType(3);
                                                                }
                                                                if (list.size() == 0) {
                                                                    MeetFile file = new MeetFile();
                                                                    file.setFileType(3);
                                                                    file.setFkCompanyId(id);
                                                                    file.setFileUrl("delete");
                                                                    file.setCreateUser(UserInfoManager.getInstance().getUserId());
                                                                    list.add(file);
                                                                }
                                                                // The upload callback does not run on the main thread, and the save's observer
                                                                // opens the loading dialog when it subscribes, so the save is started there.
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // Sends the full list; a success returns it as the
                                                                        // result and closes the screen.
                                                                        Http.getHttpService().addLadyOrPartnerPicsExtra(list)
                                                                                .compose(new CommonTransformer<>())
                                                                                .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), AddAdjunctActivity.this) {
                                                                                    @Override
                                                                                    public void onNext(BaseBean<Object> bean) {
                                                                                        super.onNext(bean);
                                                                                        if (bean.getCode() == 200) {
                                                                                            ToastUtils.showToast(AddAdjunctActivity.this, "保存成功");
                                                                                            if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                                                                                list.clear();
                                                                                            }
                                                                                            Intent it = new Intent();
                                                                                            it.putExtra("data", (Serializable) list);
                                                                                            setResult(RESULT_OK, it);
                                                                                            finish();
                                                                                        } else {
                                                                                            ToastUtils.showToast(AddAdjunctActivity.this, "保存失败");
                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onError(Throwable e) {
                                                                                        super.onError(e);
                                                                                        Log.e("error", String.valueOf(e.getMessage()));
                                                                                    }
                                                                                });
                                                                    }
                                                                });
                                                            }
                                                            Log.d("PutObject", "UploadSuccess" + imageUrl);

                                                        }

                                                        // An upload failure leaves the entry's url null, so
                                                        // that entry is picked up again on the next save
                                                        // attempt.
                                                        @Override
                                                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                                            // 请求异常
                                                            if (clientExcepion != null) {
                                                                // 本地异常如网络异常等
                                                                clientExcepion.printStackTrace();
                                                                Log.e("err", clientExcepion.getMessage());
                                                            }
                                                            // Nothing is saved this round, so the user is told and can save again.
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    ToastUtils.showToast(AddAdjunctActivity.this, "上传失败，请重试");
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
                                        } else {
                                            // A config status other than 200 stops the round with
                                            // the save-failure toast.
                                            ToastUtils.showToast(AddAdjunctActivity.this, "保存失败");
                                        }
                                    }


                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        Log.e("error", String.valueOf(e.getMessage()));
                                    }
                                });
                    }
                }).create();
    }

    /**
     * The back arrow asks before leaving only when isEdit is set; otherwise the base class handles
     * it.
     */
    @Override
    public void leftImageClick() {
        if (isEdit) {
            // The three texts are the prompt, the cancel label and the save label that setDialog
            // passes to the builder.
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            super.leftImageClick();
        }
    }

    /**
     * Handles two views: the add area, which opens the file search screen, and the confirm button,
     * which saves the list.
     */
    @OnClick({R.id.bottom_layout_1, R.id.tv_confirm})
    void click(View v) {
        switch (v.getId()) {
            case R.id.bottom_layout_1:
                // Above API level 21 the storage permission is asked first; on 21 and below the
                // file search screen opens directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    // Only the write permission is checked; when it is missing, both storage
                    // permissions are requested and onRequestPermissionsResult opens the search
                    // screen if the request is granted.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                this,
                                PERMISSIONS_STORAGE,
                                REQUEST_PERMISSION_CODES
                        );
                    } else {
                        Intent intent = new Intent(AddAdjunctActivity.this, AdjunctSearchActivity.class);
                        // Passes the current list under "file"; the search screen's result comes
                        // back to onActivityResult with EDIT_ADJUNCT.
                        intent.putExtra("file", (Serializable) list);
                        startActivityForResult(intent, EDIT_ADJUNCT);
                    }

                } else {
                    Intent intent = new Intent(AddAdjunctActivity.this, AdjunctSearchActivity.class);
                    intent.putExtra("file", (Serializable) list);
                    startActivityForResult(intent, EDIT_ADJUNCT);
                }
                break;
            case R.id.tv_confirm:
                // Confirm button save: the same check and sequence as rightTextClick, without the
                // base class call after the requests start.
                int index = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getFileUrl())) {
                        index++;
                    }
                }
                if (index == list.size()) {
                    for (MeetFile file : list) {
                        file.setFkCompanyId(id);
                        file.setFileType(3);
                    }
                    if (list.size() == 0) {
                        MeetFile file = new MeetFile();
                        file.setFileType(3);
                        file.setFkCompanyId(id);
                        file.setFileUrl("delete");
                        file.setCreateUser(UserInfoManager.getInstance().getUserId());
                        list.add(file);
                    }

                    // Direct save when every entry already has a url, with the placeholder rule of
                    // rightTextClick.
                    Http.getHttpService().addLadyOrPartnerPicsExtra(list)
                            .compose(new CommonTransformer<>())
                            .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), this) {
                                @Override
                                public void onNext(BaseBean<Object> bean) {
                                    super.onNext(bean);
                                    if (bean.getCode() == 200) {
                                        ToastUtils.showToast(AddAdjunctActivity.this, "保存成功");
                                        if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                            list.clear();
                                        }
                                        Intent it = new Intent();
                                        it.putExtra("data", (Serializable) list);
                                        setResult(RESULT_OK, it);
                                        finish();
                                    } else {
                                        ToastUtils.showToast(AddAdjunctActivity.this, "保存失败");
                                        if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                            list.clear();
                                        }
                                    }


                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                        list.clear();
                                    }
                                    Log.e("error", String.valueOf(e.getMessage()));
                                }
                            });
                    // Returns so that no upload round is started.
                    return;
                }
                // Resets the round state before the config request is sent, so callbacks from this
                // round count only this round's uploads.
                urls = new ArrayList<>();
                upload.clear();

                // Fetches the OSS configuration for the confirm button's upload round.
                Http.getHttpService().fileUploadGetConfig("1").compose(new CommonTransformer<>())
                        .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                            @Override
                            public void onNext(AliConfig aliConfig) {
                                super.onNext(aliConfig);
                                if (aliConfig.getStatusCode() == 200) {


                                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliConfig.getAccessKeyId(), aliConfig.getAccessKeySecret(), aliConfig.getSecurityToken());
                                    ClientConfiguration conf = new ClientConfiguration();
                                    conf.setConnectionTimeout(15000); // 连接超时
                                    conf.setSocketTimeout(15000); // socket超时
                                    conf.setMaxConcurrentRequest(8); // 最大并发请求数
                                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                                    OSS oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);
                                    for (int i = 0; i < list.size(); i++) {
                                        // Only entries with a null url are queued; the object key
                                        // and url are built as in rightTextClick.
                                        if (list.get(i).getFileUrl() == null) {
                                            upload.add(list.get(i));
                                            String path = list.get(i).getPath();
                                            String name = path.substring(path.lastIndexOf("."));
                                            String curren = String.valueOf(System.currentTimeMillis());
                                            final String objectkey = Urls.OssPathAttach + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + curren + "_" + i + name;
                                            PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET, objectkey, path);
                                            // 异步上传时可以设置进度回调
                                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                                @Override
                                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                                }
                                            });
                                            // Captures the entry, not its index, so deletes during
                                            // the upload do not move the url to another row.
                                            final MeetFile entry = list.get(i);
                                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                                @Override
                                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                                    String imageUrl = "http://oss-bucket.example/" + objectkey;
                                                    urls.add(imageUrl);
                                                    entry.setFileType(3);
                                                    entry.setFileUrl(imageUrl);
                                                    entry.setFkCompanyId(id);
                                                    entry.setCreateUser(UserInfoManager.getInstance().getUserId());

                                                    // When the last queued upload finishes, the list is
                                                    // stamped and the save is sent, as in
                                                    // rightTextClick.
                                                    if (urls.size() == upload.size()) {
                                                        for (MeetFile file : list) {
                                                            file.setFkCompanyId(id);
                                                            file.setFileType(3);
                                                        }
                                                        if (list.size() == 0) {
                                                            MeetFile file = new MeetFile();
                                                            file.setFileType(3);
                                                            file.setFkCompanyId(id);
                                                            file.setFileUrl("delete");
                                                            file.setCreateUser(UserInfoManager.getInstance().getUserId());
                                                            list.add(file);
                                                        }
                                                        // The upload callback does not run on the main thread, and the save's observer
                                                        // opens the loading dialog when it subscribes, so the save is started there.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Saves the list, which now holds the urls from this
                                                                // round and from earlier ones.
                                                                Http.getHttpService().addLadyOrPartnerPicsExtra(list)
                                                                        .compose(new CommonTransformer<>())
                                                                        .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), AddAdjunctActivity.this) {
                                                                            @Override
                                                                            public void onNext(BaseBean<Object> bean) {
                                                                                super.onNext(bean);
                                                                                if (bean.getCode() == 200) {
                                                                                    ToastUtils.showToast(AddAdjunctActivity.this, "保存成功");
                                                                                    if (list.get(0).getFileUrl() != null && list.get(0).getFileUrl().equals("delete")) {
                                                                                        list.clear();
                                                                                    }
                                                                                    Intent it = new Intent();
                                                                                    it.putExtra("data", (Serializable) list);
                                                                                    setResult(RESULT_OK, it);
                                                                                    finish();
                                                                                } else {
                                                                                    ToastUtils.showToast(AddAdjunctActivity.this, "保存失败");
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onError(Throwable e) {
                                                                                super.onError(e);
                                                                                Log.e("error", String.valueOf(e.getMessage()));
                                                                            }
                                                                        });
                                                            }
                                                        });
                                                    }
                                                    Log.d("PutObject", "UploadSuccess" + imageUrl);

                                                }

                                                @Override
                                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                                    // 请求异常
                                                    if (clientExcepion != null) {
                                                        // 本地异常如网络异常等
                                                        clientExcepion.printStackTrace();
                                                        Log.e("err", clientExcepion.getMessage());
                                                    }
                                                    // Nothing is saved this round, so the user is told and can save again.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtils.showToast(AddAdjunctActivity.this, "上传失败，请重试");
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
                                } else {
                                    // A config status other than 200 shows the save-failure toast
                                    // and nothing is uploaded.
                                    ToastUtils.showToast(AddAdjunctActivity.this, "保存失败");
                                }
                            }


                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("error", String.valueOf(e.getMessage()));
                            }
                        });
                break;
        }
    }

    /**
     * Takes the files chosen on the search screen. Any result with data is handled, because the
     * result code is not checked; a null data intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case EDIT_ADJUNCT:
                    // Marks the screen as changed for every returned result, even one with no
                    // files in it.
                    isEdit = true;
                    // Returned entries are appended after the current rows; no check for
                    // duplicates is made, so a file chosen twice appears twice. Entries without a
                    // url are uploaded on the next save.
                    List<MeetFile> mlist = (List<MeetFile>) data.getSerializableExtra("file");
                    if (mlist != null && mlist.size() > 0) {
                        list.addAll(mlist);
                        // Needed because the adapter shares this list and does not see the addAll
                        // on its own.
                        adapter.notifyDataSetChanged();
                        show();
                    }
                    break;
            }
        }

    }

    /**
     * 刷新已添加数量
     */
    public void show() {
        for (MeetFile item : list) {
            item.isSelect();
        }
        // The count shown is the list size, including entries not yet uploaded.
        tv_added.setText("已添加" + list.size() + "个");
        // Both branches set the same drawable, so the confirm button looks the same whether or not
        // the list is empty.
        if (list.size() == 0) {
            tvconfirm.setBackgroundResource(R.drawable.bg_add_ladyorpartner_red);
        } else {
            tvconfirm.setBackgroundResource(R.drawable.bg_add_ladyorpartner_red);
        }
    }
}
