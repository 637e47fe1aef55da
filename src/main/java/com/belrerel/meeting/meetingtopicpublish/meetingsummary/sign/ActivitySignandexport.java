/*
 * Shows a meeting's sign-in image and lets the user save the surrounding layout as a PNG, or open
 * ActivitySignTable for the same meeting. createView reads the "id" and optional "title" extras
 * and asks the presenter for the sign info. The success callback loads the returned signUrl into
 * imageview through GlideUtil. Both save buttons request storage permission. Once it is granted,
 * after a 100 ms delay, qrLayuout is drawn into a bitmap and written to a PNG named by the current
 * milliseconds. A media-scan broadcast and a toast follow.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.SignandexportPresenter;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.SingandexportContract;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.EnterpriseSign;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.GotoPageUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

public class ActivitySignandexport extends BaseActivity<SignandexportPresenter> implements SingandexportContract.SingandexportView {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.save_qrcodetwo)
    TextView save_qrcodetwo;
    @BindView(R.id.export)
    TextView export;
    @BindView(R.id.qr_layuout)
    RelativeLayout qrLayuout;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.resave_qrcodetwo)
    RelativeLayout resave_qrcodetwo;
    @BindView(R.id.resave_qrcode)
    RelativeLayout resaveQrcode;
    /**
     * The most recently written PNG; it is assigned before the Uri for the scan broadcast is built
     * from it.
     */
    private File file;
    private String meetid;
    private int havesign;
    private String title;
    String TAG = "ActivitySignandexport";

    @Override
    public int getLayoutId() {
        return R.layout.ac_signandexport;
    }

    @Override
    public void createView(Bundle bundle) {
        meetid = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // The title is applied only when it is non-null and non-empty; otherwise the layout's own
        // texts stay.
        if (title!=null && title.length()>0){
            setTitle(title);
            textView1.setText(title);
        }
        // The result arrives through findEnterSignInfoByMdIdSuccess or
        // findEnterSignInfoByMdIdFailed.
        mPresenter.findEnterSignInfoByMdId(meetid);
    }

    @Override
    public SignandexportPresenter loadPresenter() {
        return new SignandexportPresenter();
    }

    /**
     * Created during field initialisation on the UI thread, so the posted runnable runs there and
     * may touch views.
     */
    private Handler mHandler = new Handler();

    @OnClick({R.id.save_qrcodetwo, R.id.img_back, R.id.textView, R.id.resave_qrcode, R.id.export})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.export:
                // Passes only the meeting id; ActivitySignTable reads it from the same "id" key.
                GotoPageUtil.gotoPageAct(ActivitySignandexport.this, new Intent(this, ActivitySignTable.class).putExtra("id", meetid));
                break;
            case R.id.resave_qrcode:
                getpremission();
                break;

            case R.id.save_qrcodetwo:
                getpremission();
                break;
            case R.id.img_back:
                leftImageClick();
                break;
            case R.id.textView:
                // INVISIBLE hides the text but keeps the space it takes up in the layout.
                textView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;

        }
    }

    /**
     * Both save buttons go through here, so every save first passes the storage permission
     * request.
     */
    private void getpremission() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // The save runs whenever hasPermission is called; the all flag is not
                        // consulted.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewSaveToImage(qrLayuout);
                            }
                        }, 100);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never is true when the user has refused with "don't ask again". Only
                        // then is the app settings screen opened; otherwise the save is simply
                        // dropped.
                        if (never) {
                            XXPermissions.gotoPermissionSettings(ActivitySignandexport.this);
                        }
                    }
                });
    }

    /**
     * Draws the view into a white-backed bitmap and writes it to external storage. Any failure,
     * including unmounted storage, is logged, the drawing cache is released, and the method
     * returns with no broadcast and no toast.
     */
    private void viewSaveToImage(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // 若要保存背景颜色需要将该颜色添加到view中
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        final Bitmap b = loadBitmapFromView(view);
        view.setDrawingCacheEnabled(false);

        // 在手机SD卡上创建图片文件
        try {

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStorageDirectory();
                // 文件名可自定义，此处用当前毫秒值表示
                Calendar c = Calendar.getInstance();
                // A millisecond value of 123456 would give 123456.png in the storage root.
                file = new File(sdCardDir, c.getTimeInMillis() + ".png");
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 has no effect.
                b.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            } else {
                // This throw sends the unmounted case into the same catch as write errors.
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.destroyDrawingCache();
            return;
        }

        view.destroyDrawingCache();
        //通知图库刷新
        Uri uri = Uri.fromFile(file);
        // Tells the media scanner about the new file so gallery apps list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        sendBroadcast(intent);
        Toast.makeText(ActivitySignandexport.this, "保存成功!", Toast.LENGTH_SHORT).show();
    }

    /**
     * The view must already be laid out with a non-zero size; Bitmap.createBitmap rejects a zero
     * width or height. This call sits outside viewSaveToImage's try.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        /** 如果不设置canvas画布为白色，则生成透明 */
        c.drawColor(Color.WHITE);
        // Moves the view to its parent's top-left corner at its current size before drawing.
        v.layout(0, 0, w, h);
        v.draw(c);
        ((RelativeLayout) v).setGravity(Gravity.CENTER_HORIZONTAL);

        return bmp;
    }

    @Override
    public void findEnterSignInfoByMdIdSuccess(BaseBean<EnterpriseSign> object) {
        String signUrl = object.getData().getSignUrl();
        GlideUtil.load(this, signUrl, imageview);
    }

    @Override
    public void findEnterSignInfoByMdIdFailed(Object object) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. Bound views are null until then, so callbacks that
        // touch them rely on this order.
        ButterKnife.bind(this);
    }

}
