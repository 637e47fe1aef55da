/*
 * Screen for writing a review. It collects a star rating, up to 500 characters of text, an
 * anonymous flag and media attachments, and the right title button sends them through
 * CommentPublishPresenter. To add media, the user taps the adapter's add button, which opens a
 * bottom list dialog; the tapped position goes to selectPicture, which checks permissions and then
 * opens PictureSelector with request code 10000 for the camera or 10002 for the gallery.
 * onActivityResult then feeds the results into localMedias and refreshes the grid. On success it
 * shows the server message, returns RESULT_OK and finishes.
 */
package com.belrerel.meeting.mine.comment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.CommentPublishPictureAdater;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.FileAccessor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//评论发布
public class CommentPublishActivity extends BaseActivity<CommentPublishPresenter> implements CommentPublishContract.CommentPublishView {
    /**
     * These fields are assigned by CommentPublishActivity_ViewBinding, which throws if any of
     * these ids is missing from the layout or has a different view type.
     */
    @BindView(R.id.iv_pic)
    ImageView imageView;
    @BindView(R.id.rb_comment)
    RatingBar ratingBar;
    @BindView(R.id.et_comment)
    EditText editText;
    @BindView(R.id.tv_niming)
    TextView tvNiming;
    @BindView(R.id.cb_anonymous)
    CheckBox checkBox;
    @BindView(R.id.pictureRV)
    RecyclerView pictureRV;
    private CommentPublishPictureAdater mAdapter;
    /**
     * setPicture hands this list to the adapter. Every change made here is followed by
     * notifyDataSetChanged so the grid redraws, and the gallery also receives the list as its
     * preselection.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();
    @BindView(R.id.tv_rat)
    TextView names;
    /**
     * The map is kept as a field and reused on every tap of the publish button. Each submit writes
     * all six keys again, so no value from an earlier attempt survives.
     */
    Map<String, Object> map = new HashMap<>();
    String mdId;
    String orderId;
    String type;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("发表评价");
        mdId = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");
        String name = getIntent().getStringExtra("name");
        String pic = getIntent().getStringExtra("pic");
           // type is null when the caller does not pass the extra; rightTextClick then sends the
           // integer 1 instead.
           type = getIntent().getStringExtra("type");

        names.setText(name);
        GlideUtil.load(this, pic, imageView);
        // Caps the comment at 500 characters through the inner filter below, which also trims
        // pasted text that would go past the limit.
        editText.setFilters(new InputFilter[]{new MaxTextLengthFilter(500)});

        setRightTextandColor("发布", Color.parseColor("#FE666B"));
        // Tapping the label flips the checkbox, so the text works as a larger touch target for the
        // anonymous option.
        tvNiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            }
        });

        setPicture();
    }


    private void setPicture() {
        mAdapter = new CommentPublishPictureAdater();
        // The attachment grid has four columns.
        pictureRV.setLayoutManager(new GridLayoutManager(this, 4));

        pictureRV.setAdapter(mAdapter);
        mAdapter.setDatas(localMedias);
        mAdapter.setClick(new CommentPublishPictureAdater.SelectPicture() {
            @Override
            public void addPicture() {
                // Item order matters here: the tapped position is passed straight to
                // selectPicture, so 0 records video, 1 takes a photo, and 2 opens the album.
                new DialogListBuilder().with(CommentPublishActivity.this)
                        .setDialogEnum(DialogEnum.list.getCode())
                        .setDialogGrivate(DialogEnum.bottom.getCode())
                        .setCenterMargin(10, 10)
                        .setCancel("取消", true)
                        .addData(new DialogListBean().setTop("录视频", 20, R.color.color_FE666B))
                        .addData(new DialogListBean().setTop("拍照片", true))
                        .addData(new DialogListBean().setTop("我的相册", true))
                        .setClick(new IDialogListCancelClick() {
                            @Override
                            public void btnClick(View button, int position) {
                                selectPicture(position);
                            }

                            @Override
                            public void cancelClick(View button) {

                            }
                        }).create();
            }

            @Override
            public void deletePicture(int position) {
                // Removes the item at the adapter-supplied index from the shared list, then
                // refreshes the whole grid. An out-of-range position would throw
                // IndexOutOfBoundsException.
                localMedias.remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void editPicture(int position) {

            }
        });
    }

    @Override
    public CommentPublishPresenter loadPresenter() {
        return new CommentPublishPresenter();
    }

    @Override
    public void rightTextClick() {
        // Only the empty string is rejected here, so text made only of spaces still gets
        // submitted.
        if (!TextUtils.isEmpty(editText.getText().toString())) {

            map.put("mdId", mdId);
            // The flag is inverted: a checked anonymous box sends 0, and an unchecked box sends 1.
            map.put("isTop", checkBox.isChecked() ? 0 : 1);
            map.put("userFrom", UserInfoManager.getInstance().getUserId());

            // The value's type depends on the source. An intent extra is sent as a String, while
            // the fallback is the Integer 1.
            if(!TextUtils.isEmpty(type)){
                map.put("type",type);
            }else{
                map.put("type", 1);
            }
            map.put("content", editText.getText().toString());
            // The cast truncates half stars; for example, a rating of 3.5 is sent as 3.
            map.put("score", (int) ratingBar.getRating());
            mPresenter.commentPublish(map);
        } else {
            ToastUtils.showToast(this, "请添加评价内容");
        }

        // The base handler runs in both branches, after the request is sent or after the warning
        // toast is shown.
        super.rightTextClick();
    }

    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced range is removed. For example, with max 500,
            // 498 characters already present and 5 pasted into an empty selection, keep is 2 and
            // add is 5. The toast fires and only the first 2 characters are inserted.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int add = end - start;
            if (keep < add) {
                ToastUtils.showToast(CommentPublishActivity.this, "最多只能输入" + mMaxLength + "个字");
            }

            // When keep is 0 or less, returning an empty string rejects the input. Returning null
            // accepts the source unchanged. Otherwise the result is cut to the first keep
            // characters.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    /**
     * type is the dialog position. Camera and both storage permissions are requested for every
     * branch, including the gallery.
     */
    public void selectPicture(final int type) {
        //选择图片，先检查相机和存储权限
        new CM_Permissions().checkPermissions(this,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).callBack(new CM_Permissions.PermissionCallBack() {
            @Override
            public void granted() {
                // Both camera branches use request code 10000. The gallery uses 10002, allows up
                // to 9 items and starts with the current attachments already selected.
                if (type == 0) {

                    PictureSelector.create(CommentPublishActivity.this)
                            .openCamera(PictureMimeType.ofVideo())
                            .setOutputCameraPath(FileAccessor.FILE_IMAGE)
                            .forResult(10000);

                } else if (type == 1) {
                    PictureSelector.create(CommentPublishActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .setOutputCameraPath(FileAccessor.FILE_IMAGE)
                            .forResult(10000);
                } else {

                    //打开系统相册
                    PictureSelector.create(CommentPublishActivity.this).openGallery(PictureMimeType.ofAll())
                            .maxSelectNum(9)
                            .minSelectNum(0)
                            .isCamera(true)
                            .selectionMedia(localMedias)
                            .imageSpanCount(4)
                            .forResult(10002);
                }
            }

            @Override
            public void error(boolean press) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery result replaces the list, which is safe because the gallery started with the
        // existing items preselected, so re-picking does not duplicate them. A camera result in
        // the next branch is appended to whatever is already there.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            localMedias.clear();

            setDatas(images);

        } else if (requestCode == 10000 && resultCode == RESULT_OK) {
            // 拍摄回调
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            setDatas(images);

        }
    }

    /**
     * Appends to the shared list, then triggers a full adapter refresh.
     */
    private void setDatas(List<LocalMedia> images) {
        localMedias.addAll(images);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void commentPublishSuccess(BaseBean<String> user) {
        ToastUtils.showToast(this, user.getMsg());
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void commentPublishFailed(Object object) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_comment_publish;
    }
}
