/*
 * Entry screen for one industry meeting, identified by the "id", "name" and "status" extras. It
 * offers three actions: opening the sign-up list, opening ticket checking once camera permission
 * is granted, and fetching an invitation QR code through IndustrySignPresenter. On success a
 * dialog shows the code, and confirming it requests storage permission and saves the image from
 * the returned URL. Permission results pass from onRequestPermissionsResult to EasyPermissions,
 * which then calls cameraTask or onPermissionsDenied.
 */
package com.belrerel.meeting.main.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.dialog.TraderSignupDialog;
import com.belrerel.meeting.main.activitys.browse.IndustrySignContract;
import com.belrerel.meeting.main.activitys.browse.IndustrySignPresenter;
import com.belrerel.meeting.mine.participant.TicketCheckActivity;
import com.belrerel.meeting.utils.CheckPermissionUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class IndustrySignActivity extends BaseActivity<IndustrySignPresenter> implements EasyPermissions.PermissionCallbacks, IndustrySignContract.IndustrySignView {
    String status;
    String mdId, mdName;
    private File file;

    /**
     * Starts this screen with the three String extras that createView reads.
     */
    public static void launch(Context context, String id, String name, String status) {
        Intent intent = new Intent(context, IndustrySignActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            mdId = intent.getStringExtra("id");
            mdName = intent.getStringExtra("name");
            status = intent.getStringExtra("status");
            // The meeting name becomes the screen title, so a missing name extra gives a null
            // title.
            setTitle(mdName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_industry_sign_entrance;
    }

    @Override
    public IndustrySignPresenter loadPresenter() {
        return new IndustrySignPresenter();
    }

    @OnClick({R.id.ll_sign, R.id.ll_check, R.id.qr_tradermeet})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_sign:
                IndustrySignListActivity.launch(this, mdId, mdName);
                break;
            case R.id.ll_check:
                initPermission();
                break;
            case R.id.qr_tradermeet:
                // The result comes back through getInvitationQRcodeSuccess or
                // getInvitationQRcodeFailed.
                mPresenter.getInvitationQRcode(mdId);
                break;
        }
    }

    private void initPermission() {
        // An empty array means nothing is missing, and the ticket check opens at once. Otherwise
        // the missing permissions are requested under REQUEST_CAMERA_PERM, and
        // onRequestPermissionsResult handles the answer.
        String[] perms = CheckPermissionUtils.checkPermission(this);
        if (perms.length == 0) {
            Intent intent = new Intent(this, TicketCheckActivity.class);
            intent.putExtra("id", mdId);
            intent.putExtra("status", status);
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, perms, REQUEST_CAMERA_PERM);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied. When
        // every requested permission is granted, it also calls cameraTask, the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Used both by requestPermissions in initPermission and by the cameraTask annotation. The two
     * must match, or a grant never reaches cameraTask.
     */
    public static final int REQUEST_CAMERA_PERM = 10011;

    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(this, TicketCheckActivity.class);
            intent.putExtra("id", mdId);
            intent.putExtra("status", status);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * Left empty because cameraTask does the follow-up after a full grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * The toast is shown for any denial, whatever the request code.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "获取相机权限失败，请手动开启", Toast.LENGTH_SHORT).show();
    }

    private TraderSignupDialog dialog;
    /**
     * Holds the QR image URL between the dialog's confirm click and the later storage-permission
     * callback that saves it.
     */
    private String pendingUrl;

    /**
     * The dialog is built on the first success only and reused afterwards. A confirm click stores
     * info.getData() as the image URL, starts the storage permission request and dismisses the
     * dialog.
     */
    @Override
    public void getInvitationQRcodeSuccess(BaseBean<String> info) {
        if (dialog == null) {
            dialog = new TraderSignupDialog(info.getData(), this, R.style.loading_dialog, this, new TraderSignupDialog.onClickViewListenter() {
                @Override
                public void onViewclick(int resid) {
                    if (resid == R.id.confirm) {
                        pendingUrl = info.getData();
                        getpremission();
                        dialog.dismiss();
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * Saves pendingUrl only when every storage permission is granted. A partial grant does
     * nothing, and a permanent denial opens the permission settings.
     */
    private void getpremission() {
        XXPermissions.with(this).permission(Permission.Group.STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll) {
                    savepicture(pendingUrl);
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                if (quick) {
                    //被永久拒绝授权，请手动跳转授予权限
                    XXPermissions.gotoPermissionSettings(IndustrySignActivity.this);
                }
            }
        });

    }

    @Override
    public void getInvitationQRcodeFailed(Object info) {

    }

    /**
     * Glide loads the bitmap on the main thread, and it is written as "<current millis>.png" to
     * the external storage root before the media scanner is told. Any failure, including unmounted
     * storage, shows a failure toast and skips the scan.
     */
    private void savepicture(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(IndustrySignActivity.this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    private FileOutputStream fos;

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            if (Environment.getExternalStorageState().equals("mounted")) {
                                File baseDir = Environment.getExternalStorageDirectory();
                                file = new File(baseDir, Calendar.getInstance().getTimeInMillis() + ".png");
                                fos = new FileOutputStream(file);
                                // The quality value 30 is ignored for PNG output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 30, fos);
                                fos.flush();
                                fos.close();
                            } else {
                                throw new Exception("创建文件失败!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(IndustrySignActivity.this, "保存失败!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        Toast.makeText(IndustrySignActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();
                    }

                });
            }
        });
    }
}
