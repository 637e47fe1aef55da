/*
 * Shows a fixed code image and lets the user save it to the gallery. A long press on the image
 * opens a bottom list dialog with one save entry and a cancel button. Choosing the entry decodes
 * the drawable and passes it to SaveImageUtil. Above API level 21, saving first needs write
 * permission: if it is missing, both storage permissions are requested and
 * onRequestPermissionsResult does the save when the answer arrives. The activity has no presenter.
 */
package com.belrerel.meeting.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.utils.SaveImageUtil;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;

/**
 * 我的——微信公众号
 */

public class OfficialActiivity extends BaseActivity {
    @BindView(R.id.iv_code)
    ImageView ivCode;

    private static final int REQUEST_PERMISSION_CODE = 2;
    /**
     * Requested together, and the order matters: onRequestPermissionsResult reads only the first
     * grant result, which here is the read permission.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public int getLayoutId() {
        return R.layout.ac_official;
    }

    @Override
    public BasePresenter loadPresenter() {
        // Returning null gives BaseActivity no presenter for this screen, and nothing here calls
        // one.
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("微信公众号");
        // The dialog is built anew on every long press; nothing about it is kept between presses.
        ivCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new DialogListBuilder()
                        .with(OfficialActiivity.this)
                        .setDialogEnum(DialogEnum.list.getCode())//设置dAlert or List 枚举类创建Dialog
                        .setDialogGrivate(DialogEnum.bottom.getCode())//Dialog 所在屏幕 top，center，bottom
                        .setCenterMargin(10, 10)//list 距离四周距离 left right
                        .setCancel("取消", true)  //list 最后取消按钮内容 和是否显示
                        .addData(new DialogListBean()
                                .setTop("保存图片", true))
                        .setClick(new IDialogListCancelClick() {
                            @Override
                            public void btnClick(View view, int index) {
                                Log.e("点击", index + "");
                                // Only one data entry is added to the list, so index 0 is the save
                                // entry and any other index does nothing.
                                if (index == 0) {

                                    // On API level 21 and below the image is saved directly,
                                    // without a runtime permission request.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                        // Only write permission is checked. If it is already
                                        // granted, the image is saved at once; otherwise the save
                                        // waits for the permission callback.
                                        if (ActivityCompat.checkSelfPermission(OfficialActiivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            // The request does not block and saves nothing here;
                                            // the answer comes back later in
                                            // onRequestPermissionsResult with
                                            // REQUEST_PERMISSION_CODE.
                                            ActivityCompat.requestPermissions(
                                                    OfficialActiivity.this,
                                                    PERMISSIONS_STORAGE,
                                                    REQUEST_PERMISSION_CODE);
                                        } else {
                                            // The drawable is decoded again on every save with
                                            // default options; no bitmap is kept on the activity.
                                            Bitmap bitmap = BitmapFactory.decodeResource(OfficialActiivity.this.getResources(), R.drawable.icon_official_code, null);
                                            SaveImageUtil.saveImageToGallery(OfficialActiivity.this, bitmap);
                                        }
                                    } else {
                                        Bitmap bitmap = BitmapFactory.decodeResource(OfficialActiivity.this.getResources(), R.drawable.icon_official_code, null);
                                        SaveImageUtil.saveImageToGallery(OfficialActiivity.this, bitmap);
                                    }
                                }

                            }

                            // Empty, so cancelling the dialog just closes it and has no other
                            // effect.
                            @Override
                            public void cancelClick(View view) {   //list 点击取消 点击背景区域取消 call back

                            }

                        }).create();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only REQUEST_PERMISSION_CODE, the value 2 passed to requestPermissions above, is handled
        // here; any other code goes to the superclass.
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, falls through to the toast branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Bitmap bitmap = BitmapFactory.decodeResource(OfficialActiivity.this.getResources(), R.drawable.icon_official_code, null);
                    SaveImageUtil.saveImageToGallery(OfficialActiivity.this, bitmap);
                } else {
                    // The toast asks the user to turn the permission on by hand; no second request
                    // is made.
                    Toast.makeText(getApplicationContext(), "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
