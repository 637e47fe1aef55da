/*
 * Shows a payment page in a WebView, loading the "url" extra from the launching intent. A custom
 * WebViewClient watches every navigation. When a URL containing the return address appears, it
 * starts MeetingApplySucceedActivity with the ticket, meet, orderId and price extras copied from
 * the launching intent, then finishes. Pressing the title bar's left image reports RESULT_OK to
 * the caller. The screen runs without a presenter.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class YibaoPayActivity extends BaseActivity {
    /**
     * Kept as a field so the WebViewClient can read the launch extras later, when the return URL
     * is reached.
     */
    Intent intent;
    String url;
    @BindView(R.id.webview)
    WebView webView;
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("订单支付");
        intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
        }

        WebSettings webSettings = webView.getSettings();
        //支持JS
        webSettings.setJavaScriptEnabled(true);
        // Standard HTTP cache rules decide whether a cached copy may be used; stale copies are
        // fetched again from the network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Lets page scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        // setMixedContentMode only exists from API 21 (Lollipop), hence the version check. With
        // NEVER_ALLOW, http subresources on an https page are blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new webViewClient());
    }

    @Override
    public void leftImageClick() {
        // Sets RESULT_OK with an empty Intent before the base click handling runs, so the caller
        // gets OK with no data.
        setResult(RESULT_OK, new Intent());
        super.leftImageClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_yibaopay;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is used here, so null is returned.
        return null;
    }

    /**
     * Intercepts navigations to catch the payment return address; all other behavior comes from
     * the default WebViewClient.
     */
    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.contains("https://pay-return.example")) {
                Intent intent = new Intent(YibaoPayActivity.this, MeetingApplySucceedActivity.class);
                // The four extras are copied only when a launching intent exists. Otherwise the
                // success screen starts without them.
                if (YibaoPayActivity.this.intent != null) {
                    intent.putExtra("ticket", YibaoPayActivity.this.intent.getSerializableExtra("ticket"));
                    intent.putExtra("meet", YibaoPayActivity.this.intent.getSerializableExtra("meet"));
                    intent.putExtra("orderId", YibaoPayActivity.this.intent.getStringExtra("orderId"));
                    intent.putExtra("price", YibaoPayActivity.this.intent.getStringExtra("price"));
                }
                startActivity(intent);
                finish();
                // Returning true stops the WebView from loading the return page itself; the
                // activity finishes instead.
                return true;
            } else {
                // Any other URL gets the default handling.
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }
    }
}
