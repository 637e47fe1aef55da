/*
 * Scans QR codes with a lib_zxing CaptureFragment in one of two modes held in `which`. In mode 0
 * the decoded text is sent as a GET request through HttpUtil, and the response code picks the next
 * screen or toast. In mode 1 a ticket is verified in two presenter steps: ticketCheckInfo first,
 * then ticketCheck from ticketCheckInfoSuccess only when the returned Sao's isSao is not 1. The
 * fields `results` and `id` are shared by the camera callback, the typed-ticket path and the
 * presenter callbacks, so each path must set `results` before the presenter replies. In mode 0 a
 * gallery image can also be decoded through onActivityResult.
 */
package com.belrerel.meeting.mine.participant;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.main.activitys.PCScanLoginActivity;
import com.belrerel.meeting.main.activitys.login.LoginActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.AccreditActivity;
import com.belrerel.meeting.mine.CheckHistoryActivity;
import com.belrerel.meeting.mine.SearchJoinActivity;
import com.belrerel.meeting.utils.GotoPageUtil;
import com.belrerel.meeting.utils.HttpUtil;
import com.belrerel.meeting.utils.ImagePathUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Acts as the View half of QrcodeScanContract; its ticket callbacks are driven by the
 * QrcodeScanPresenter returned from loadPresenter.
 */
public class QrcodeScanActivity extends BaseActivity<QrcodeScanPresenter> implements QrcodeScanContract.QrcodeView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_num_check)
    FrameLayout fl;
    @BindView(R.id.rl_title_views)
    RelativeLayout rl;
    @BindView(R.id.tv_look)
    TextView tv;
    @BindView(R.id.fl_my_container)
    FrameLayout fll;
    @BindView(R.id.iv_code)
    EditText editText;
    @BindView(R.id.tv_num)
    TextView num;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.ll_bottom)
    LinearLayout llbottom;
    @BindView(R.id.tv_pclogin)
    TextView tvPcLogin;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    CaptureFragment captureFragment;
    /**
     * Last decoded text or typed ticket number; ticketCheckInfoSuccess reads it later to send
     * ticketCheck.
     */
    String results;
    /**
     * Scan mode: 0 (the int default) routes scans to the GET-request path, 1 routes them to ticket
     * checking; only the tv_pclogin and tv_check tabs change it.
     */
    int which;
    int type;
    String status;
    /**
     * Business id from the launching intent (null if the extra is absent); a camera scan with a
     * non-empty second comma field replaces it.
     */
    String id;
    /**
     * Underline drawable moved under whichever mode tab is selected.
     */
    Drawable bottom;
    /**
     * Mirrors the last value passed to CodeUtils.isLightEnable, so each flash tap flips the torch.
     */
    private boolean isOpen = false;
    /**
     * Request code for the image picker; onActivityResult acts only on this code.
     */
    int REQUEST_IMAGE = 1000;

    /**
     * Static reference set to the most recently created instance in createView.
     */
    public static QrcodeScanActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.ac_qrcode_scan;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        instance = this;
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getStringExtra("status");
        bottom = getResources().getDrawable(R.drawable.ic_line_white);
        // Starts in mode 0, so the bottom ticket bar is hidden and the labels match what the
        // tv_pclogin tab sets.
        llbottom.setVisibility(View.GONE);
        num.setText("相册二维码");
        tv.setText("对准二维码到框内，即可自动扫描");
        //执行扫面Fragmnet的初始化操作
        captureFragment = new CaptureFragment();
        //为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // The callback is attached before the fragment is committed, so decodes reach
        // analyzeCallback from the start.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace() is used so that later swaps in click() remove the previous CaptureFragment
        // instead of stacking another one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Text with a comma is split as "code,id": "T1,42" gives results "T1" and id "42".
            // With "A,B,C", id becomes "B" and the rest is ignored.
            if (result.contains(",")) {
                // The limit of -1 keeps trailing empty fields, so "T1," still yields index 1
                // (empty) and the id is kept. With the default limit, index 1 would not exist.
                results = result.split(",", -1)[0];
                id = result.split(",", -1)[1].isEmpty() ? id : result.split(",", -1)[1];
            } else {
                results = result;
            }
            // Mode 0 runs the blocking HTTP call on a new thread; toasts are posted back with
            // runOnUiThread.
            if (which == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Routing by response code: 200 opens PCScanLoginActivity, 400 shows an
                        // expired-code toast, 401 opens LoginActivity with type 1, and any other
                        // code shows an unsupported-type toast.
                        int code = HttpUtil.sendGetRequest(results);
                        if (code == 200) {
                            GotoPageUtil.gotoPageAct(QrcodeScanActivity.this, PCScanLoginActivity.class);
                        } else if (code == 400) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(QrcodeScanActivity.this, "二维码已失效");
                                }
                            });
                        } else if (code == 401) {
                            GotoPageUtil.gotoPageAct(QrcodeScanActivity.this, new Intent(QrcodeScanActivity.this, LoginActivity.class).putExtra("type", 1));
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(QrcodeScanActivity.this, "二维码类型不支持");
                                }
                            });
                        }
                    }
                }).start();
            } else {
                // Mode 1 starts step one of ticket verification with the code and the id, which
                // the scan may just have replaced.
                mPresenter.ticketCheckInfo(results, id);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // Decode failures are ignored in mode 0; in mode 1 they open the failure screen.
            if (which != 0) {
                Intent intent = new Intent(QrcodeScanActivity.this, CheckResultFailedActivity.class);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code counts, and data must be non-null; resultCode is not
        // checked.
        if (requestCode == REQUEST_IMAGE && data != null) {
            Uri uri = data.getData();
            ContentResolver cr = getContentResolver();
            try {
                // The decode below reads the file path from ImagePathUtil, not this bitmap; the
                // bitmap is recycled once analyzeBitmap returns.
                Bitmap mBitmap = MediaStore.Images.Media.getBitmap(cr, uri);//显得到bitmap图片

                CodeUtils.analyzeBitmap(ImagePathUtil.getRealPathFromUri(this, uri), new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        // Unlike the camera callback, the whole text is used with no comma split
                        // and `which` is not checked; the picker can only be opened in mode 0.
                        results = result;
                        Toast.makeText(QrcodeScanActivity.this, "解析结果:" + result, Toast.LENGTH_LONG).show();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Only 200 counts as success here; every other code, including
                                // 401, shows the expired-code toast.
                                if (HttpUtil.sendGetRequest(results) == 200) {
                                    GotoPageUtil.gotoPageAct(QrcodeScanActivity.this, PCScanLoginActivity.class);
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showToast(QrcodeScanActivity.this, "二维码失效");
                                        }
                                    });
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        Toast.makeText(QrcodeScanActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                });

                if (mBitmap != null) {
                    mBitmap.recycle();
                }

            } catch (Exception e) {
                // Failures while loading or decoding the image are only printed; the user sees no
                // message.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public QrcodeScanPresenter loadPresenter() {
        return new QrcodeScanPresenter();
    }

    @OnClick({R.id.tv_pclogin, R.id.tv_check, R.id.back, R.id.iv_flash, R.id.flashs, R.id.tv_num, R.id.tv_history, R.id.tv_scan, R.id.tv_search, R.id.tv_code, R.id.confirm})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_num:
                // In mode 0, tv_num opens the system picker for images. In mode 1 it switches to
                // the number-entry panel and swaps in a CaptureFragment using R.layout.camera.
                if (which == 0) {
                    Intent intentPics = new Intent(Intent.ACTION_GET_CONTENT);
                    intentPics.addCategory(Intent.CATEGORY_OPENABLE);
                    intentPics.setType("image/*");
                    startActivityForResult(intentPics, REQUEST_IMAGE);

                } else {
                    ll.setVisibility(View.GONE);
                    rl.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);
                    captureFragment = new CaptureFragment();
                    //为二维码扫描界面设置定制化界面
                    CodeUtils.setFragmentArgs(captureFragment, R.layout.camera);
                    captureFragment.setAnalyzeCallback(analyzeCallback);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
                    // fl is the ll_num_check panel; tv_code hides it again.
                    fl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_history:
                Intent intent = new Intent(this, CheckHistoryActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.flashs:
                // flashs and iv_flash run the same toggle, so either one flips the shared isOpen
                // state.
                if (isOpen) {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                } else {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                }
                break;
            case R.id.iv_flash:
                if (isOpen) {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                } else {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                }
                break;
            case R.id.tv_code:
                // Undoes the tv_num mode-1 switch: restores the title and hint views, goes back to
                // the my_camera layout and hides the number panel.
                ll.setVisibility(View.VISIBLE);
                rl.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                captureFragment = new CaptureFragment();
                //为二维码扫描界面设置定制化界面
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
                captureFragment.setAnalyzeCallback(analyzeCallback);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
                fl.setVisibility(View.GONE);
                setTitleGone();
                break;
            case R.id.confirm:
                // Empty input only shows a prompt and sends nothing.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    // the typed ticket number is checked in ticketCheckInfoSuccess as well
                    results = editText.getText().toString();
                    mPresenter.ticketCheckInfo(editText.getText().toString(), id);
                } else {
                    ToastUtils.showToast(this, "请输入票号");
                }
                break;
            case R.id.tv_scan:
                Intent inte = new Intent(this, AccreditActivity.class);
                inte.putExtra("id", id);
                // Opens AccreditActivity for a result with request code 5 and passes the current
                // business id.
                startActivityForResult(inte, 5);
                break;
            case R.id.tv_search:
                Intent in = new Intent(this, SearchJoinActivity.class);
                in.putExtra("id", id);
                startActivity(in);
                break;
            case R.id.tv_pclogin:
                // Selects mode 0 and styles tv_pclogin as the active tab, in bold with the
                // underline.
                which = 0;
                num.setText("相册二维码");
                tv.setText("对准二维码到框内，即可自动扫描");
                llbottom.setVisibility(View.GONE);
                tvPcLogin.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tvCheck.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                tvPcLogin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, bottom);
                tvCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case R.id.tv_check:
                // Selects mode 1 and shows the bottom bar that holds the history, search and
                // authorize entries.
                which = 1;
                num.setText("数字码验票");
                tv.setText("对准电子票到框内，即可自动验票");
                llbottom.setVisibility(View.VISIBLE);
                tvCheck.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tvPcLogin.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                tvCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, null, bottom);
                tvPcLogin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
    }

    @Override
    public void ticketCheckSuccess(BaseBean<Sao> baseBean) {
        // Step two succeeded: shows the server message, opens the result screen with the Sao, and
        // finishes so that back does not return to the scanner.
        ToastUtils.showToast(this, baseBean.getMsg());
        Intent strt = new Intent(this, CheckResultOkActivity.class);
        strt.putExtra("data", baseBean.getData());
        startActivity(strt);
        finish();
    }

    @Override
    public void ticketCheckFailed(Object o) {
    }

    @Override
    public void ticketCheckInfoSuccess(BaseBean<Sao> baseBean) {
        // When isSao is 1, the result screen opens straight away without ticketCheck, and this
        // activity stays open.
        if (baseBean.getData().getIsSao() == 1) {
            Intent strt = new Intent(this, CheckResultOkActivity.class);
            strt.putExtra("data", baseBean.getData());
            startActivity(strt);
        } else {
            // Step two uses the logged-in user id together with the `id` and `results` saved when
            // the scan or typed entry was handled.
            mPresenter.ticketCheck(UserInfoManager.getInstance().getUserId(), id, results);
        }
    }

    @Override
    public void ticketCheckInfoFailed(Object o) {
        Intent intent = new Intent(this, CheckResultFailedActivity.class);
        // A 400 reply adds the extra "type" = 2 to the failure screen; other codes open it without
        // extras.
        if (((BaseBean) o).getCode() == 400) {
            intent.putExtra("type", 2);
        }
        startActivity(intent);
    }

    @Override
    public void ticketCheckInfoError(Object o) {
        // Request errors open the failure screen with no extras.
        startActivity(new Intent(this, CheckResultFailedActivity.class));
    }
}
