/*
 * Lets the user build the guest list for a meeting. Each guest is a RecyclerView row with an
 * avatar picker and three length-capped text fields, and their watchers write straight back into
 * the shared MeetingGuest objects in ladies. createView reads the intent: type 1 edits one guest
 * and hands it back through setResult, and any other type adds guests for the meeting id. It also
 * asks the presenter for the user's saved guests, which decides which bottom bar to show. Saving,
 * from the title-bar button or the unsaved-changes dialog, keeps only named guests in
 * isFinishList, then either publishes them at once or first fetches upload credentials, pushes
 * local avatar files to OSS, and publishes after the last upload succeeds.
 */
package com.belrerel.meeting.meetingtopicpublish;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingGuest;
import com.belrerel.meeting.bean.MeetingGuestResponse;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.main.activitys.mine.MyGuestActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meeting.customview.SpaceItemDecoration;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.MD5Utils;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.FileAccessor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the AddMeetingLadyContract view. The presenter returned by loadPresenter makes the
 * network calls and reports back through the Success/Failed methods below, and all of those
 * methods work on the lists held here.
 */
public class AddMeetingLadyActivity extends BaseKeyBoardActivity<AddMeetingLadyPresenter> implements AddMeetingLadyContract.AddMeetingLadyView {
    /**
     * Built in createView over the ladies list itself, so changes to ladies appear once
     * notifyDataSetChanged is called.
     */
    BaseQuickAdapter<MeetingGuest, BaseViewHolder> adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Every row on screen, named or not; the save paths read guest data from here, not from the
     * EditTexts.
     */
    List<MeetingGuest> ladies = new ArrayList<>();
    /**
     * Set by any text edit or row delete. While it is true, the back button opens the save prompt
     * instead of leaving.
     */
    boolean isEdit = false;
    /*传入列表*/
    List<MeetingGuest> lady = new ArrayList<>();
    /*用于判断哪些信息完整*/
    List<MeetingGuest> isFinishList = new ArrayList<>();
    /**
     * Guests whose local file is being sent in the current upload round; its size is the count the
     * upload success callback waits for.
     */
    List<MeetingGuest> upload = new ArrayList<>();
    /**
     * Query for the saved-guest request: first page, 15 items, current user.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Row whose avatar picker was opened last; setDatas writes the picked picture into this row
     * when the picker returns.
     */
    private int adapterPosition;
    /**
     * Read from the intent only when type is not 1; it is stamped onto every new or imported
     * guest.
     */
    String meetId;
    /**
     * 1 means editing a single guest that is returned to the caller; any other value means adding
     * guests to the meeting in meetId.
     */
    int type;
    /**
     * Index passed in with the guest being edited and handed back unchanged with the result, so
     * the caller knows which entry to replace.
     */
    int position;
    /**
     * Uploaded avatar URLs. It is recreated before each upload round so its size counts only that
     * round's successes.
     */
    List<String> urls;

    /**
     * Only the first page is ever requested; getMyGuestListSuccess reads just the total from the
     * response.
     */
    private int pageSize = 15;
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_meeting_ladys;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // Tapping this title-bar text runs rightTextClick.
        setRightText("保存");
        /*加载我的嘉宾*/

        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", UserInfoManager.getInstance().getUserId());

        // The reply arrives in getMyGuestListSuccess, which sets isHaveHistory and picks the
        // bottom bar layout.
        mPresenter.getMyGuestList(map);


        // Null when the caller sent no "ladies" extra; only the non-edit branch reads it, and it
        // checks for null first.
        lady = (ArrayList<MeetingGuest>) getIntent().getSerializableExtra("ladies");
        type = getIntent().getIntExtra("type", 0);
        // Edit mode shows just the passed guest. It also goes into isFinishList, and the add bar
        // is hidden because no rows are added here.
        if (type == 1) {
            setTitle("编辑会议嘉宾");
            MeetingGuest guest = (MeetingGuest) getIntent().getSerializableExtra("lady");
            // Defaults to -1 when the caller gave no position; the value is only passed back,
            // never used as an index here.
            position = getIntent().getIntExtra("position", -1);
            ladies.add(guest);
            isFinishList.add(guest);
            bottom.setVisibility(View.GONE);
        } else {
            setTitle("添加会议嘉宾");
            meetId = getIntent().getStringExtra("id");
            // Passed-in guests are shown as they are. With none, one blank row is added so the
            // screen opens with something to fill in.
            if (lady != null && lady.size() > 0) {
                ladies.addAll(lady);
                isFinishList.addAll(lady);
            } else {
                // Blank guest for this meeting, created by the current user, with the same
                // constructor arguments as rows added through click.
                ladies.add(new MeetingGuest("", "", "", "", meetId, 2, UserInfoManager.getInstance().getUserId(), ""));

            }
        }


        // convert runs on every bind and every recycle, so each listener and watcher is set up
        // again for the row's current item.
        adapter = new BaseQuickAdapter<MeetingGuest, BaseViewHolder>(R.layout.item_meeting_lady, ladies) {
            @Override
            protected void convert(BaseViewHolder helper, MeetingGuest item) {
                // Underlines the upload link text.
                TextView textView = helper.getView(R.id.tv_upload);
                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // A server URL in mainPic wins over a local path, and with neither the placeholder
                // is shown. setDatas clears mainPic when a new picture is picked, so a fresh local
                // pick then shows instead of the old URL.
                if (item.getMainPic() != null && item.getMainPic().length() > 0) {
                    helper.setText(R.id.tv_upload, "点击替换>");
                    helper.setTextColor(R.id.tv_upload, Color.parseColor("#FE676C"));
                    // When the view carries a position tag under the iv_lady_image key that
                    // differs from this row, the Glide request still attached to it is cleared
                    // before this row's picture loads.
                    Object tag = helper.getView(R.id.iv_lady_image).getTag(R.id.iv_lady_image);

                    if (tag != null && (int) tag != helper.getAdapterPosition()) {

                        Glide.with(AddMeetingLadyActivity.this).clear((View) helper.getView(R.id.iv_lady_image));
                        helper.getView(R.id.iv_lady_image).setTag(R.drawable.upload_lady_image, helper.getAdapterPosition());

                    }

                    GlideUtil.load(AddMeetingLadyActivity.this, item.getMainPic(), (ImageView) helper.getView(R.id.iv_lady_image));


                } else if (item.getPath() != null && item.getPath().length() > 0) {
                    helper.setText(R.id.tv_upload, "点击替换>");
                    helper.setTextColor(R.id.tv_upload, Color.parseColor("#FE676C"));
                    Object tag = helper.getView(R.id.iv_lady_image).getTag(R.id.iv_lady_image);

                    if (tag != null && (int) tag != helper.getAdapterPosition()) {

                        Glide.with(AddMeetingLadyActivity.this).clear((View) helper.getView(R.id.iv_lady_image));
                        helper.getView(R.id.iv_lady_image).setTag(R.drawable.upload_lady_image, helper.getAdapterPosition());

                    }
                    GlideUtil.load(AddMeetingLadyActivity.this, item.getPath(), (ImageView) helper.getView(R.id.iv_lady_image));

                } else {
                    helper.setText(R.id.tv_upload, "点击上传头像");
                    helper.setTextColor(R.id.tv_upload, Color.parseColor("#222222"));
                    Glide.with(AddMeetingLadyActivity.this).clear((View) helper.getView(R.id.iv_lady_image));
                    helper.getView(R.id.iv_lady_image).setBackgroundResource(R.drawable.upload_lady_image);
                    helper.getView(R.id.iv_lady_image).setTag(R.drawable.upload_lady_image, helper.getAdapterPosition());
                }


                // The position is read at click time, not bind time, because deleting rows shifts
                // positions without every row being rebound first.
                helper.getView(R.id.iv_lady_image).setOnClickListener(view -> {
                    adapterPosition = helper.getAdapterPosition();
                    new DialogListBuilder().with(AddMeetingLadyActivity.this)
                            //设置弹出框样式 默认为list
                            .setDialogEnum(DialogEnum.list.getCode())
                            .setDialogGrivate(DialogEnum.bottom.getCode())
                            .setCenterMargin(10, 10)
                            .setCancel("取消", true)
                            .addData(new DialogListBean().setTop("请选择图片", 13, R.color.color_8F8E94))
                            .addData(new DialogListBean().setTop("拍照", true))
                            .addData(new DialogListBean().setTop("相册", true))
                            .setClick(new IDialogListCancelClick() {
                                @Override
                                public void btnClick(View view, int position) {
                                    // Entry 0 of the dialog is the title line, so 1 is the camera
                                    // and 2 is the gallery.
                                    switch (position) {
                                        case 1: {
                                            selectPicture(true);
                                            break;
                                        }
                                        case 2: {
                                            selectPicture(false);

                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void cancelClick(View view) {

                                }
                            })
                            .create();
                });

                // Same picker as the avatar tap, reached through the text link under it.
                helper.getView(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapterPosition = helper.getAdapterPosition();
                        new DialogListBuilder().with(AddMeetingLadyActivity.this)
                                //设置弹出框样式 默认为list
                                .setDialogEnum(DialogEnum.list.getCode())
                                .setDialogGrivate(DialogEnum.bottom.getCode())
                                .setCenterMargin(10, 10)
                                .setCancel("取消", true)
                                .addData(new DialogListBean().setTop("请选择图片", 13, R.color.color_8F8E94))
                                .addData(new DialogListBean().setTop("拍照", true))
                                .addData(new DialogListBean().setTop("相册", true))
                                .setClick(new IDialogListCancelClick() {
                                    @Override
                                    public void btnClick(View view, int position) {
                                        switch (position) {
                                            case 1: {
                                                selectPicture(true);
                                                break;
                                            }
                                            case 2: {
                                                selectPicture(false);

                                                break;
                                            }
                                        }
                                    }

                                    @Override
                                    public void cancelClick(View view) {

                                    }
                                })
                                .create();
                    }
                });


                // The old watchers come off before setText. Otherwise setText on a recycled view
                // would write this row's text into the item the view showed before, and it would
                // also set isEdit on a plain bind.
                if (helper.getView(R.id.tv_lady_company).getTag() instanceof TextWatcher) {
                    ((EditText) helper.getView(R.id.tv_lady_company)).removeTextChangedListener((TextWatcher) helper.getView(R.id.tv_lady_company).getTag());
                }
                if (helper.getView(R.id.tv_lady_name).getTag() instanceof TextWatcher) {
                    ((EditText) helper.getView(R.id.tv_lady_name)).removeTextChangedListener((TextWatcher) helper.getView(R.id.tv_lady_name).getTag());
                }
                if (helper.getView(R.id.tv_lady_position).getTag() instanceof TextWatcher) {
                    ((EditText) helper.getView(R.id.tv_lady_position)).removeTextChangedListener((TextWatcher) helper.getView(R.id.tv_lady_position).getTag());
                }

                // The watchers are still detached here, so filling the fields does not count as an
                // edit.
                helper.setText(R.id.tv_lady_company, item.getCompany());
                helper.setText(R.id.tv_lady_name, item.getName());
                helper.setText(R.id.tv_lady_position, item.getTechnical());
                // The row is removed by object, not by position, so this listener still finds its
                // guest after earlier rows are gone.
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getMainPic() != null ||
                                item.getCompany() != null ||
                                item.getTechnical() != null ||
                                item.getName() != null) {

                            isEdit = true;

                        }

                        // Only ladies loses the guest. Both save paths rebuild isFinishList from
                        // ladies, so a removed guest is not saved even if it was added to
                        // isFinishList earlier.
                        ladies.remove(item);
                        adapter.notifyDataSetChanged();

                    }
                });
                // Each change is copied into the item, so saving reads the latest text from ladies
                // without touching views that may have been recycled.
                TextWatcher company = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        isEdit = true;

                        item.setCompany(editable.toString());
                    }
                };
                ((EditText) helper.getView(R.id.tv_lady_company)).addTextChangedListener(company);
                // The watcher is kept on the view so the next bind can detach it. Company input is
                // capped at 10 characters.
                helper.getView(R.id.tv_lady_company).setTag(company);
                ((EditText) helper.getView(R.id.tv_lady_company)).setFilters(new InputFilter[]{new MaxTextLengthFilter(10)});
                // Name watcher. The name is the field that decides whether a guest is saved at
                // all.
                TextWatcher name = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        isEdit = true;

                        item.setName(editable.toString());
                    }
                };

                ((EditText) helper.getView(R.id.tv_lady_name)).addTextChangedListener(name);
                // Kept for detaching on the next bind; names are capped at 11 characters.
                helper.getView(R.id.tv_lady_name).setTag(name);
                ((EditText) helper.getView(R.id.tv_lady_name)).setFilters(new InputFilter[]{new MaxTextLengthFilter(11)});

                // Writes the job title into technical; titles are capped at 7 characters.
                TextWatcher postion = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        isEdit = true;

                        item.setTechnical(editable.toString());
                    }
                };
                ((EditText) helper.getView(R.id.tv_lady_position)).addTextChangedListener(postion);
                // Kept for detaching on the next bind.
                helper.getView(R.id.tv_lady_position).setTag(postion);
                ((EditText) helper.getView(R.id.tv_lady_position)).setFilters(new InputFilter[]{new MaxTextLengthFilter(7)});
            }
        };


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Gap of 10 between rows, as SpaceItemDecoration applies it.
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
        /*检测是否需要隐藏底部小屏按钮*/
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after every layout pass. While the list, the candidate bar and the margin
                // are together shorter than head_layout, bottom_1 (or bottomlayout11) shows and
                // bottom (or bottonlayout_) hides; once they reach it, the pair swaps. Example: if
                // the margin converts to 45 px, then head 600 with list 400 and bar 120 gives 565
                // < 600, so bottom_1 stays.
                if (isHaveHistory) {

                    if (!isCanHide(head_layout, recyclerView, bottom_1, 15)) {
                        bottom_1.setVisibility(View.VISIBLE);
                        bottom.setVisibility(View.GONE);
                    } else {
                        bottom_1.setVisibility(View.GONE);
                        bottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!isCanHide(head_layout, recyclerView, bottomlayout11, 15)) {
                        bottomlayout11.setVisibility(View.VISIBLE);
                        bottonlayout_.setVisibility(View.GONE);
                    } else {
                        bottomlayout11.setVisibility(View.GONE);
                        bottonlayout_.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


    }

    /**
     * True only when no guest has a local path. It is also true for an empty list, because the
     * loop never runs.
     */
    public boolean doJudgeIsNet(List<MeetingGuest> list) {

        for (int i = 0; i < list.size(); i++) {

            if (!TextUtils.isEmpty(list.get(i).getPath())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Prompt shown on back with unsaved edits. Cancel leaves without saving, and confirm runs the
     * same save steps as rightTextClick.
     */
    private void setDialog(String content, String cancle, String confirm) {
        new DialogDefBuilder().with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(cancle, 17, R.color.color_007AFF)
                .setConfirm(confirm, 17, R.color.color_007AFF)
                .setmContentTopPadd(29).setmContentBottomPadd(29).setmContentLeftPadd(29).setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {
                        /*点击取消*/
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        /*点击保存*/
                        for (int i = 0; i < ladies.size(); i++) {

                            // A guest with a picture, path, title or company but no name stops the
                            // whole save with a toast. A row with every field empty passes and is
                            // dropped in the next step.
                            if (!TextUtils.isEmpty(ladies.get(i).getPath()) ||
                                    !TextUtils.isEmpty(ladies.get(i).getMainPic()) ||
                                    !TextUtils.isEmpty(ladies.get(i).getTechnical()) ||
                                    !TextUtils.isEmpty(ladies.get(i).getCompany())) {
                                if (TextUtils.isEmpty(ladies.get(i).getName())) {
                                    ToastUtils.showToast(AddMeetingLadyActivity.this, "请输入嘉宾姓名");
                                    return;
                                }
                            }
                        }

                        // Rebuilt from scratch, so it holds exactly the named guests, in list
                        // order.
                        isFinishList.clear();
                        for (int i = 0; i < ladies.size(); i++) {
                            if (!TextUtils.isEmpty(ladies.get(i).getName())) {

                                isFinishList.add(ladies.get(i));

                            }
                        }


                        // In edit mode only the first named guest goes back to the caller, with
                        // the original position. Nothing is uploaded or published here.
                        if (isFinishList != null && isFinishList.size() > 0) {
                            if (type == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("data", isFinishList.get(0));
                                intent.putExtra("position", position);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else if (doJudgeIsSame(isFinishList)) {

                                /*统计不需要上传头像的嘉宾数*/
                                int number = 0;
                                // Every avatar case is counted except "local path but no mainPic".
                                // So number equals the list size exactly when no guest needs an
                                // upload. Example: three guests, one with only a path, gives
                                // number 2, and an upload round starts.
                                for (int i = 0; i < isFinishList.size(); i++) {
                                    if (!TextUtils.isEmpty(isFinishList.get(i).getMainPic()) &&
                                            !TextUtils.isEmpty(isFinishList.get(i).getPath())) {
                                        /*已有网络头像*/
                                        number++;
                                    } else if (!TextUtils.isEmpty(isFinishList.get(i).getMainPic()) &&
                                            TextUtils.isEmpty(isFinishList.get(i).getPath())) {
                                        /*已有网络头像*/
                                        number++;
                                    } else if (TextUtils.isEmpty(isFinishList.get(i).getMainPic()) &&
                                            TextUtils.isEmpty(isFinishList.get(i).getPath())) {
                                        /*都没有头像*/
                                        number++;
                                    }
                                }
                                // All avatars are already URLs or absent, so the guests are
                                // published at once.
                                if (number == isFinishList.size()) {
                            /*传入服务器URL*/
                                    mPresenter.publishFiveStep(isFinishList);
                                } else {
                                    /*需要进行上传*/
                                    urls = new ArrayList<>();
                                    // The credentials come back in fileUploadGetConfigSuccess,
                                    // which uploads and then publishes.
                                    mPresenter.fileUploadGetConfig("1");
                                }
                            }

                        } else {
                            // With no named guest left, a placeholder built with "delete" as its
                            // second argument is sent. publishFiveStepSuccess checks the first
                            // entry's mainPic for "delete".
                            MeetingGuest delete = new MeetingGuest("", "delete", "", "", meetId, 2, UserInfoManager.getInstance().getUserId(), "");
                            isFinishList.add(delete);
                            mPresenter.publishFiveStep(isFinishList);
                        }

                    }

                })
                .create();
    }

    /**
     * Asks for camera and storage permissions, then opens the camera (request 10000) or a
     * single-pick gallery (request 10002). Both compress into the FileAccessor path, and the
     * result comes back in onActivityResult. If permission is refused, nothing happens.
     */
    public void selectPicture(boolean isTake) {

        CM_Permissions permissions = new CM_Permissions();
        // All three permissions are requested whichever source was chosen.
        permissions.checkPermissions(this, CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE).callBack(new CM_Permissions.PermissionCallBack() {
            @Override
            public void granted() {
                if (isTake) {
                    PictureSelector.create(AddMeetingLadyActivity.this)
                            .openCamera(PictureMimeType.ofImage())//获取图片资源类型
                            .compress(true)//是否压缩，只要大小达到minimumCompressSize设置大小就进行压缩
                            .compressSavePath(FileAccessor.getImageCompressPathName())//压缩后的临时文件存储路径，存储路径为自定义路径需要手动创建，这边写的这个目录是默认路径：Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + "Android" + File.separator + "data/包名"
                            .cropCompressQuality(90)
                            .minimumCompressSize(1024)//压缩文件大小，小于设置大小则不进行压缩
                            .synOrAsy(true)//同步or异步压缩开关，默认false同步压缩
                            .forResult(10000);




                } else {
                    PictureSelector.create(AddMeetingLadyActivity.this)
                            .openGallery(PictureMimeType.ofImage())//获取图片资源类型
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)//是否压缩，只要大小达到minimumCompressSize设置大小就进行压缩
                            .compressSavePath(FileAccessor.getImageCompressPathName())//压缩后的临时文件存储路径，存储路径为自定义路径需要手动创建，这边写的这个目录是默认路径：Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + "Android" + File.separator + "data/包名"
                            .cropCompressQuality(90)
                            .minimumCompressSize(1024)//压缩文件大小，小于设置大小则不进行压缩
                            .synOrAsy(true)//同步or异步压缩开关，默认false同步压缩
                            .forResult(10002);







                }
            }

            // Refusal is ignored, so the picker just does not open.
            @Override
            public void error(boolean isNever) {
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are handled the same way; a cancelled pick gives another
        // resultCode and is ignored.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            setDatas(PictureSelector.obtainMultipleResult(data));
        } else if (requestCode == 10000 && resultCode == RESULT_OK) {
            setDatas(PictureSelector.obtainMultipleResult(data));
        } else if (requestCode == 3) {
            // data is null when MyGuestActivity closes without a result; the list is then left as
            // it was, though it is still refreshed.
            List<MeetingGuest> lady = data == null ? null : (List<MeetingGuest>) data.getSerializableExtra("lady");
            if (lady != null && lady.size() > 0) {
                for (MeetingGuest l : lady) {
                    l.setMeId(meetId);
                    l.setCreatePerson(UserInfoManager.getInstance().getUserId());
                }
                ladies.addAll(lady);
                isFinishList.addAll(lady);
            }

            adapter.notifyDataSetChanged();


        }
    }

    /**
     * Uses only the first picked item, which fits the single-select picker, so the result list
     * must hold at least one item. Clearing mainPic makes the new local picture show and marks the
     * guest for upload on save.
     */
    private void setDatas(List<LocalMedia> list) {
        for (int i = 0; i < 1; i++) {
            ladies.get(adapterPosition).setPath(list.get(i).getCompressPath());
            ladies.get(adapterPosition).setMainPic("");
            adapter.notifyDataSetChanged();

        }


    }

    @Override
    public AddMeetingLadyPresenter loadPresenter() {
        // Supplies the presenter whose replies arrive in the callback methods below.
        return new AddMeetingLadyPresenter();
    }


    /**
     * Save from the title bar. It applies the same rules as the dialog's confirm: validate names,
     * keep only named guests, then return, publish or upload.
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();

        // Any filled-in row without a name blocks the save with a toast.
        for (int i = 0; i < ladies.size(); i++) {

            if (!TextUtils.isEmpty(ladies.get(i).getPath()) ||
                    !TextUtils.isEmpty(ladies.get(i).getMainPic()) ||
                    !TextUtils.isEmpty(ladies.get(i).getTechnical()) ||
                    !TextUtils.isEmpty(ladies.get(i).getCompany())) {
                if (TextUtils.isEmpty(ladies.get(i).getName())) {
                    ToastUtils.showToast(this, "请输入嘉宾姓名");
                    return;
                }
            }
        }

        // Rebuilt so it holds exactly the named guests currently in ladies.
        isFinishList.clear();
        for (int i = 0; i < ladies.size(); i++) {
            if (!TextUtils.isEmpty(ladies.get(i).getName())) {

                isFinishList.add(ladies.get(i));

            }
        }

        /*判断修改的是否为完整*/
        if (isFinishList != null && isFinishList.size() > 0) {
            // Edit mode: return the first named guest and its position to the caller, then close.
            if (type == 1) {

                Intent intent = new Intent();
                intent.putExtra("data", isFinishList.get(0));
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                if (doJudgeIsSame(isFinishList)) {

                    /*统计不需要上传头像的嘉宾数*/
                    int number = 0;
                    // Counts guests that need no upload; the only case left out is a local path
                    // with an empty mainPic.
                    for (int i = 0; i < isFinishList.size(); i++) {
                        if (!TextUtils.isEmpty(isFinishList.get(i).getMainPic()) &&
                                !TextUtils.isEmpty(isFinishList.get(i).getPath())) {
                            /*已有网络头像*/
                            number++;
                        } else if (!TextUtils.isEmpty(isFinishList.get(i).getMainPic()) &&
                                TextUtils.isEmpty(isFinishList.get(i).getPath())) {
                            /*已有网络头像*/
                            number++;
                        } else if (TextUtils.isEmpty(isFinishList.get(i).getMainPic()) &&
                                TextUtils.isEmpty(isFinishList.get(i).getPath())) {
                            /*都没有头像*/
                            number++;
                        }
                    }
                    // Nothing to upload, so the guests are published directly.
                    if (number == isFinishList.size()) {
                            /*传入服务器URL*/
                        mPresenter.publishFiveStep(isFinishList);
                    } else {
                        /*需要进行上传*/
                        urls = new ArrayList<>();
                        // Upload needed. urls is reset so the success callback counts only this
                        // round.
                        mPresenter.fileUploadGetConfig("1");
                    }
                }
            }
        } else {
            // No named guests, so a single "delete" placeholder is published in their place.
            MeetingGuest delete = new MeetingGuest("", "delete", "", "", meetId, 2, UserInfoManager.getInstance().getUserId(), "");
            isFinishList.add(delete);
            mPresenter.publishFiveStep(isFinishList);
        }


    }


    /**
     * Set when a row is added through click.
     */
    boolean isClick = false;

    /**
     * Four ids append a blank guest and scroll to it. The other two open MyGuestActivity in type
     * 1, and its picks come back as request 3.
     */
    @OnClick({R.id.bottom_layout_11, R.id.bottom_layout_, R.id.tv_add, R.id.tv_add_1, R.id.bt_add, R.id.bt_add_1})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
            case R.id.bt_add_1:
            case R.id.bottom_layout_:    /*添加一个嘉宾*/
            case R.id.bottom_layout_11:
                isClick = true;
                // Adding at index size appends, so existing rows keep their positions and
                // adapterPosition stays valid.
                ladies.add(ladies.size(), new MeetingGuest("", "", "", "", meetId, 2, UserInfoManager.getInstance().getUserId(), ""));
                recyclerView.scrollToPosition(ladies.size() - 1);
                adapter.notifyDataSetChanged();
                // Logs whether bottomlayout11 is fully on screen after the add.
                Log.e("sss", isVisibleRect(bottomlayout11) + "");
                break;
            // The chosen saved guests come back in onActivityResult under request code 3.
            case R.id.tv_add:/*打开我的嘉宾列表*/
            case R.id.tv_add_1:
                Intent intent = new Intent(this, MyGuestActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 3);
                break;
        }
    }


    /**
     * With unsaved edits, back opens the save prompt; otherwise the base class handles it.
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
     * Gate checked before any publish or upload; with this body every list passes.
     */
    public boolean doJudgeIsSame(List<MeetingGuest> list) {
        return true;
    }

    /**
     * Every shown caller passes a non-empty isFinishList, so get(0) has an entry. The list is
     * cleared only for the "delete" placeholder, and the screen closes either way.
     */
    @Override
    public void publishFiveStepSuccess(BaseBean<String> data) {

        ToastUtils.showToast(this, data.getMsg());
        if ("delete".equals(isFinishList.get(0).getMainPic())) {
            isFinishList.clear();
        }

        finish();
    }

    /**
     * Expects the failure payload to be a BaseBean so its message can be shown.
     */
    @Override
    public void publishFiveStepFailed(Object msg) {
        ToastUtils.showToast(this, ((BaseBean<String>) msg).getMsg());
    }

    /**
     * Builds an OSS client from the returned temporary credentials and starts one upload per guest
     * that needs it. Publishing happens in the success callback of the last upload.
     */
    @Override
    public void fileUploadGetConfigSuccess(AliConfig config) {
        /*得到上传信息，开始上传*/
        // Uses the temporary STS credentials from the config response for this one client.
        OSSCredentialProvider sCredentialProvider = new OSSStsTokenCredentialProvider(config.getAccessKeyId(),
                config.getAccessKeySecret(), config.getSecurityToken());

        // 15-second connect and socket timeouts, up to 8 uploads at once, and 2 retries per failed
        // request.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次

        OSSClient oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, sCredentialProvider, conf);
        /*处理完毕之后在开始上传*/
        upload.clear();
        // Picks the same case the save paths left out of their count, a local path with an empty
        // mainPic, so upload is not empty when the save paths lead here.
        for (int i = 0; i < isFinishList.size(); i++) {
            /*当且仅当判断为没有头像并且有本地路径的时候*/
            if (TextUtils.isEmpty(isFinishList.get(i).getMainPic()) &&
                    !TextUtils.isEmpty(isFinishList.get(i).getPath())) {
                /*记录需要上传的嘉宾*/
                upload.add(isFinishList.get(i));

                String path = isFinishList.get(i).getPath();

                // The file extension is kept from the path, and the name comes from the current
                // millisecond time and the guest's index, so guests started in the same millisecond
                // get keys of their own. A path with no '.' makes lastIndexOf return -1, and
                // substring then throws.
                String suffix = path.substring(path.lastIndexOf("."));
                String fileName = System.currentTimeMillis() + "_" + i;
                // Key layout is OssPathPIC, then the MD5 of the user id, then "&", then fileName
                // and suffix. Example: path "/c/p.jpg" at index 2 ends in "T_2.jpg", where T is
                // the millisecond time.
                String objectkey = Urls.OssPathPIC + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "&" + fileName + suffix;

                // Sends the local file at path into the configured bucket under objectkey.
                PutObjectRequest put = new PutObjectRequest(Urls.OSSBUCKET, objectkey, path);
                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                    }
                });

                // A copy of i that the callback can capture, so each success writes its URL into
                // the guest that was uploaded.
                int index = i;
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public URL is the fixed prefix plus the same object key that was
                        // uploaded.
                        String url = "http://oss-bucket.example/" + objectkey;
                        urls.add(url);
                        isFinishList.get(index).setMainPic(url);

                        // Publishing waits until every upload in this round has succeeded.
                        // Example: with 3 uploads, only the third success publishes. If any upload
                        // fails, urls never reaches that size and nothing is published.
                        if (urls.size() == upload.size()) {
                            mPresenter.publishFiveStep(isFinishList);
                        }

                        Log.d("PutObject", "UploadSuccess" + url);

                    }

                    // Failures are only logged: urls does not grow, and the user gets no message.
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            Log.e("err", clientExcepion.getMessage());
                        }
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

    /**
     * A failed credentials request is ignored; the save then just does nothing visible.
     */
    @Override
    public void fileUploadGetConfigFailed(Object msg) {

    }

    /**
     * getLocalVisibleRect returns true when any part of the view is on screen, not only when all
     * of it is.
     */
    private boolean isVisible(View view) {
        Rect visibleBounds = new Rect();
        return view.getLocalVisibleRect(visibleBounds);
    }

    /**
     * On failure isHaveHistory stays false, and the no-history bars are used.
     */
    @Override
    public void getMyGuestListFailed(Object msg) {

    }

    /**
     * False until the saved-guest reply says the user has any; the layout listener picks the bar
     * pair from it.
     */
    boolean isHaveHistory = false;

    /**
     * Any non-zero total counts as history. A null response or null data leaves the flag false.
     */
    @Override
    public void getMyGuestListSuccess(BaseBean<MeetingGuestResponse> data) {
        if (data != null && data.getData() != null) {
            if (data.getData().getTotal() != 0) {
                isHaveHistory = true;
            }
        }
        // head_layout is anchored above the bar that matches this state, and the other bar pair's
        // visibility is set to match.
        if (isHaveHistory) {
            ((RelativeLayout.LayoutParams) head_layout.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.bottom_layout);
            bottom_1.setVisibility(View.VISIBLE);
            bottomlayout11.setVisibility(View.GONE);

        } else {
            ((RelativeLayout.LayoutParams) head_layout.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.bottom_layout_);
            bottom_1.setVisibility(View.GONE);
            bottomlayout11.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when the visible part on screen is at least as wide and tall as the measured view,
     * that is, the whole view shows.
     */
    public boolean isVisibleRect(View view) {

        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        if (r.width() >= view.getMeasuredWidth() && r.height() >= view.getMeasuredHeight()) {
            return true;
        }
        return false;
    }

    /**
     * Add bar used when there is no history and the list has grown.
     */
    @BindView(R.id.bottom_layout_)
    LinearLayout bottonlayout_;


    /**
     * The height the list plus a bar is compared against to decide which bar shows.
     */
    @BindView(R.id.head_layout)
    LinearLayout head_layout;
    /**
     * Add bar used with history; it is hidden in edit mode at start.
     */
    @BindView(R.id.bottom_layout)
    LinearLayout bottom;
    /**
     * Bar shown with history while the list is short.
     */
    @BindView(R.id.bottom_layout_1)
    LinearLayout bottom_1;


    /**
     * Bar shown without history while the list is short; it also adds a guest when tapped.
     */
    @BindView(R.id.bottom_layout_11)
    LinearLayout bottomlayout11;


    /*用于判断聚焦时是否需要隐藏按钮*/
    private boolean isCanHide(View view, RecyclerView rv, View bo, int marginTop) {
        /*RecyclerView的高度﹢BottomLayout高度+15dp>=HeadLayout的高度*/
        return rv.getMeasuredHeight() + bo.getMeasuredHeight() + ScreenUtils.px(marginTop) >= view.getMeasuredHeight();
    }

    /**
     * 设置最大输入EditText
     */
    public class MaxTextLengthFilter implements InputFilter {

        /**
         * Most characters the field may hold.
         */
        private int mMaxLength;

        public MaxTextLengthFilter(int maxLength) {
            mMaxLength = maxLength;
        }

        /**
         * keep is the room left once the replaced range dend-dstart is freed. Example: max 7,
         * field "abcde", nothing selected, paste "xyz": keep = 7 - 5 = 2, which is less than 3, so
         * the user gets a toast and only "xy" goes in.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // dest是输入之前的内容，keep为还能输入的字数
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            // Number of characters the edit tries to insert.
            int length = end - start;

            // The toast shows on any overflow, including when nothing fits at all.
            if (keep < length) {
                ToastUtils.showToast(AddMeetingLadyActivity.this, "最多只能输入" + mMaxLength + "个字");
            }

            // Returning an empty string rejects the whole insert.
            if (keep <= 0) {
                return "";
            }
            // Returning null keeps the input unchanged.
            if (keep >= length) {
                return null;
            }
            // Keeps only the first keep characters of the insert.
            return source.subSequence(start, keep + start);
        }
    }

}
