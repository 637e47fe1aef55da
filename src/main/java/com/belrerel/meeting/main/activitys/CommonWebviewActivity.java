/*
 * Hosts a WebView page taken from the "url" extra and lets the page call native actions: opening
 * the enterprise meeting screen, opening a share sheet for an image URL, or saving an image to
 * external storage. Links stay in the WebView only when they are on the same host as the starting
 * URL, and other links go to an outside app. The "place" extra decides where the back image leads.
 * tradermeetshare fills the enterpriseShares and shareUrl fields, and the share dialog and
 * savepicture read them later, so a share tap always uses the page's most recent request.
 */
package com.belrerel.meeting.main.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterpriseActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterpriseShare;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.utils.GotoPageUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

public class CommonWebviewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.webviews)
    WebView webView;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * A new one is built on each tradermeetshare call. share2Wx, shareToWeibo and the QQ path of
     * savepicture read it when the item is tapped, so it is null until the page has called
     * tradermeetshare.
     */
    private EnterpriseShare enterpriseShares;
    String nowurl;
    int place;
    String title;
    int type;
    /**
     * Holds the last image written by savepicture. It is used after the try block for the media
     * scan and for the QQ share path.
     */
    private File file;
    private DialogListBuilder dialogListBuilder;
    /**
     * URL from the latest tradermeetshare call. It is kept in a field because the dialog builder
     * and its click handler are created only once.
     */
    private String shareUrl;
    //对于不同的webview，place参数是不同的，根据place参数决定返回时的页面


    @Override
    public void createView(Bundle savedInstanceState) {
        // Without the extra, place stays 100, and the back image then just finishes.
        Intent intent = getIntent();
        if (intent != null) {
            nowurl = intent.getStringExtra("url");
            place = intent.getIntExtra("place", 100);
        }
        // Any place other than 100 replaces the left control with the R.drawable.closewebview
        // image.
        if (place != 100) {
            setLeftGone();
            setleftImgback(R.drawable.closewebview);

        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the JavascriptInterface object under the name "javaInterface", and
        // only its @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(new JavascriptInterface(this), JavascriptInterface.JAVAINTERFACE);
        // LOAD_NO_CACHE makes every load go to the network. DOM storage is on for pages that use
        // localStorage, and file access is off.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        //防止页面加载时调用系统浏览器
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new webChromeClient());
        // nowurl is also the host reference in shouldOverrideUrlLoading, so every later navigation
        // is compared against this first URL.
        webView.loadUrl(nowurl);
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_account_for;
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled. place 0, 1 and 2 reopen MainActivity with that same
        // value as "position" and then finish. 15 and 100 only finish. Any other place only logs,
        // so the screen stays open.
        if (v.getId() == R.id.img_back) {
            switch (place) {
                case 0:
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    finish();
                    break;
                case 1:
                    Intent intent1 = new Intent(this, MainActivity.class);
                    intent1.putExtra("position", 1);
                    startActivity(intent1);
                    finish();
                    break;
                case 2:
                    Intent intent2 = new Intent(this, MainActivity.class);
                    intent2.putExtra("position", 2);
                    startActivity(intent2);
                    finish();
                    break;
                case 15:
                    finish();
                    break;
                case 100:
                    finish();
                    break;
            }
            Log.i(TAG, "onClick: ");
        }
    }

    private String TAG = "CommonWebviewActivity";

    /**
     * Bridge object registered in createView. The WebView calls its methods on its own background
     * thread, not on the UI thread.
     */
    public class JavascriptInterface {
        public static final String JAVAINTERFACE = "javaInterface";
        private Context context;

        public JavascriptInterface(Context mContext) {
            this.context = mContext;
        }

        @android.webkit.JavascriptInterface
        public void gotoentprisemeet() {
            Log.i(TAG, "gotoentprisemeet: ");
            GotoPageUtil.gotoPageAct(CommonWebviewActivity.this, EnterpriseActivity.class);
        }

        /**
         * Starts a share for the image at url. It asks for storage permission (the QQ path saves
         * the image first), creates a new enterpriseShares holding the url and shows the share
         * dialog, then loads the bitmap. The bitmap is attached only when Glide's onResourceReady
         * runs.
         */
        @android.webkit.JavascriptInterface
        public void tradermeetshare(String url) {
            Log.i(TAG, "tradermeetshare: " + url);
            getpremission();
            enterpriseShares = new EnterpriseShare();
            enterpriseShares.setUrl(url);
            showtradermeetShareDialog(url);
            // Glide's into() has to be called on the main thread, but this method runs on the
            // WebView's bridge thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(getApplicationContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            enterpriseShares.setBitmap(bitmap);
                        }
                    });
                }
            });
        }

        /**
         * Saves the image at url only when every storage permission is granted. A partial grant
         * does nothing, and a permanent denial sends the user to the app's permission settings.
         */
        @android.webkit.JavascriptInterface
        public void SavePictures(String url) {
            Log.i(TAG, "tradermeetshare: " + url);
            XXPermissions.with(CommonWebviewActivity.this).permission(Permission.Group.STORAGE).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    if (isAll) {
                        // false means a success toast is shown instead of sharing to QQ.
                        savepicture(url, false);
                    }
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    if (quick) {
                        //被永久拒绝授权，请手动跳转授予权限
                        XXPermissions.gotoPermissionSettings(CommonWebviewActivity.this);
                    }
                }
            });
        }
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only hosts are compared, not scheme or path. A link on nowurl's host loads here.
            // Links to other hosts, or links with no host such as tel: or mailto:, go to an
            // ACTION_VIEW intent. If no app can take that intent, the exception is printed and
            // dropped. Returning true means the WebView never navigates on its own.
            String host = Uri.parse(url).getHost();
            if (host != null && host.equals(Uri.parse(nowurl).getHost())) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        /**
         * Any SSL error cancels the request, so pages with invalid certificates are not loaded.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    /**
     * Builds the bottom share grid on the first call and reuses it afterwards. Only shareUrl is
     * refreshed on each call, and create() is called every time.
     */
    private void showtradermeetShareDialog(String url) {
        shareUrl = url;
        if (dialogListBuilder == null) {
            // Four columns for four items give a single row.
            dialogListBuilder = new DialogListBuilder()
                    .with(this)
                    .setDialogEnum(DialogEnum.recy.getCode())
                    .setColumns(4)
                    .setDialogGrivate(DialogEnum.bottom.getCode())
                    .setRecyclerViewBg(R.color.white)
                    .setCancel("取消", 16, R.color.color_323232, true)
                    .setCancelPadd(0, 0)
                    .setCenterMargin(0, 0)
                    .addData(new DialogListBean()
                            .setLineVisiable(false)
                            .setTop("微信好友", 12, R.color.color_505050)
                            .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_friend).setImgPaddTop(15)
                    )
                    .addData(new DialogListBean()
                            .setLineVisiable(false)
                            .setTop("朋友圈", 12, R.color.color_505050)
                            .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_circle).setImgPaddTop(15)
                    )
                    .addData(new DialogListBean()
                            .setLineVisiable(false)
                            .setTop("QQ好友", 12, R.color.color_505050)
                            .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_qq).setImgPaddTop(15)
                    ).addData(new DialogListBean()
                            .setLineVisiable(false)
                            .setTop("新浪微博", 12, R.color.color_505050)
                            .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_weibo).setImgPaddTop(15)
                    )
                    .setClick(new IDialogListCancelClick() {
                        @Override
                        public void btnClick(View view, int position) {
                            // The cases compare the clicked view's tag with the labels passed to
                            // setTop. The QQ branch saves the image first because share2qq is
                            // given a local file path. The other branches share enterpriseShares
                            // directly.
                            switch ((String) view.getTag()) {
                                case "微信好友":
                                    ShareUtils.share2Wx(CommonWebviewActivity.this, true, 13, enterpriseShares);
                                    break;
                                case "朋友圈":
                                    ShareUtils.share2Wx(CommonWebviewActivity.this, false, 13, enterpriseShares);
                                    break;
                                case "QQ好友":
                                    savepicture(shareUrl, true);
                                    break;
                                case "新浪微博":
                                    ShareUtils.shareToWeibo(CommonWebviewActivity.this, 4, false, true, enterpriseShares);
                                    break;
                            }

                        }

                        @Override
                        public void cancelClick(View view) {

                        }
                    });
        }
        dialogListBuilder.create();
    }

    /**
     * Loads url as a bitmap and writes it to the external storage root as "<current millis>.png",
     * then asks the media scanner to index it. With shareQq true, the file path goes into
     * enterpriseShares and share2qq is called; otherwise a success toast is shown.
     */
    private void savepicture(String url, boolean shareQq) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(CommonWebviewActivity.this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    private FileOutputStream fos;

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        Log.i(TAG, "onResourceReady: ");
                        try {
                            // Unmounted storage takes the same path as an I/O error. The exception
                            // is caught, a failure toast is shown, and nothing is scanned or
                            // shared.
                            if (Environment.getExternalStorageState().equals("mounted")) {
                                File baseDir = Environment.getExternalStorageDirectory();
                                file = new File(baseDir, Calendar.getInstance().getTimeInMillis() + ".png");
                                fos = new FileOutputStream(file);
                                // For PNG, Bitmap.compress ignores the quality argument, so 30 has
                                // no effect on the output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 30, fos);
                                fos.flush();
                                fos.close();
                            } else {
                                throw new Exception("创建文件失败!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(CommonWebviewActivity.this, "保存失败!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The scan broadcast makes the new file visible to gallery apps.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        if (shareQq) {
                            enterpriseShares.setImageUrl(file.getPath());
                            ShareUtils.share2qq(CommonWebviewActivity.this, 14, enterpriseShares);
                        } else {
                            Toast.makeText(CommonWebviewActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
            }
        });
    }

    /**
     * Requests storage permission but does nothing on a grant. Its only other effect is opening
     * the settings screen after a permanent denial.
     */
    private void getpremission() {
        XXPermissions.with(this).permission(Permission.Group.STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {

            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                if (quick) {
                    //被永久拒绝授权，请手动跳转授予权限
                    XXPermissions.gotoPermissionSettings(CommonWebviewActivity.this);
                }
            }
        });

    }

    /**
     * Ignores the page's own title and always shows the fixed title "抽奖功能体验".
     */
    private class webChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            setTitle("抽奖功能体验");
        }
    }
}
