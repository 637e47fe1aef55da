/*
 * Shows one help or agreement page chosen by the int "type" extra. Types 1, 3, 4, 5 and 6 load a
 * page under HttpUrls.WEB_URL_NEW into the WebView. Any other value, including the default 0 when
 * the extra is missing, hides the WebView and shows a layout with a tappable phone number. Tapping
 * the number opens a confirm dialog. Confirming checks the CALL_PHONE permission and places the
 * call either at once or from onRequestPermissionsResult after a grant. Page scripts can call
 * goToSet through the JavaScript bridge to open the system notification settings.
 */
package com.belrerel.meeting.mine.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.http.HttpUrls;
import com.belrerel.meeting.utils.PermissionUtil;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

public class AccountForActivity extends BaseActivity {

    @BindView(R.id.webviews)
    WebView webView;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * This stays 0 when the intent has no "type" extra, which selects the settlement layout.
     */
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.ac_account_for;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        if (getIntent() != null ){
            type = getIntent().getIntExtra("type",0);

        }
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for page scripts to reach the javaInterface bridge registered on
        // the next line.
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavascriptInterface(this), JavascriptInterface.JAVAINTERFACE);
        //设置缓存模式  
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持DOM storage API  
        webSettings.setDomStorageEnabled(true);

        // 启用WebView的文件系统
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        // Keeps every link inside this WebView and cancels loads that hit certificate errors (see
        // webViewClient).
        webView.setWebViewClient(new webViewClient());
        // Type 1 loads the terms page with type=FW.
        if (type == 1) {
            setTitle("链会议服务协议");
            if (type == 1) {
                webView.loadUrl(HttpUrls.WEB_URL_NEW + "Terms?type=FW");
            }else {
                webView.loadUrl(HttpUrls.WEB_URL_NEW + "Terms?type=JS");

            }
        }else if (type== 3) {
            setTitle("开启消息推送帮助说明");
            webView.loadUrl(HttpUrls.WEB_URL_NEW + "androidHelp");
        }else if (type== 4) {
            setTitle("签到码使用说明");
            webView.loadUrl(HttpUrls.WEB_URL_NEW + "CheckInInstruction");

        }else if (type== 5) {
            setTitle("抽奖功能体验");
            webView.loadUrl(HttpUrls.WEB_URL_NEW + "LuckDraw");

        }else if (type== 6) {
            setTitle("文件上传说明");
            webView.loadUrl(HttpUrls.WEB_URL_NEW + "AUploadHelp");

        }else {
            // Any type not matched above shows the static settlement layout instead of a web page.
            setTitle("结算说明");
            ll.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.tv})
    void click(View view){
        // Confirm leads to requestPermission, and the cancel handler is empty. The dialog shows
        // the number that call dials.
        if (view.getId() == R.id.tv){
            new DialogDefBuilder().with(this)
                    .setCenterMargin(50,50)
                    .setContent("400-000-0000", 13, R.color.color_030303)//内容的文字，大小，颜色
                    .setCancel("取消", 17, R.color.color_007AFF)
                    .setConfirm("拨打",17,R.color.color_007AFF)
                    .setmContentTopPadd(29)
                    .setmContentBottomPadd(29)
                    .setmContentLeftPadd(29)
                    .setmContentRightPadd(29)
                    .setSubmitBold(true)
                    .setCanAndConBold(true)
                    .setClick(new IDialogDefCancelClick() {
                        @Override
                        public void confirmClick(View view) {
                            requestPermission();
                        }

                        @Override
                        public void cancelClick(View view) {

                        }
                    })
                    .create();
        }
    }


    /**
     * This request code links the CALL_PHONE request to its result in onRequestPermissionsResult.
     */
    public static final int CODE_REQ_EC = 100;

    private void call(String tel) {
        // ACTION_CALL starts dialing without showing the dialer first, so it needs the CALL_PHONE
        // permission granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    private void requestPermission() {

        // Below API 23, permissions are granted at install time, so the call is placed at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The answer comes back later through onRequestPermissionsResult with CODE_REQ_EC,
                // which places the call there.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CODE_REQ_EC);
            } else {
                call("400-000-0000");
            }
        } else {
            call("400-000-0000");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CODE_REQ_EC:
                // An empty grantResults, as when the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call("400-000-0000");
                } else {
                    Toast.makeText(this, "获取电话权限失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes are handed to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * shouldOverrideUrlLoading loads the URL in the same view and returns true, so links never
     * open in another app.
     */
    private class webViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A page whose certificate fails is not loaded, and no message is shown.
            handler.cancel();
        }
    }
    /**
     * On API 26 and above, this opens the app's notification settings, passing the package name
     * and the app uid under the channel-id extra. Older versions go to
     * PermissionUtil.toPermissionSetting.
     */
    public void openPush(Activity mContext) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

                    localIntent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
                    localIntent.putExtra("android.provider.extra.CHANNEL_ID", mContext.getApplicationInfo().uid);
                    mContext.startActivity(localIntent);
                }else {
                    PermissionUtil.toPermissionSetting(mContext);

                }

    }
    public class JavascriptInterface {

        public static final String JAVAINTERFACE = "javaInterface";

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * WebView calls this on a background thread, not the UI thread. It starts the settings
         * screen through the enclosing activity.
         */
        @android.webkit.JavascriptInterface
        public void goToSet(){
            //调本地 前往设置页面
            openPush(AccountForActivity.this
            );
        }

    }
}
