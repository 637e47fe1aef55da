/*
 * Shows a customer-service chat page in a WebView under the screen's title. createView enables
 * JavaScript and DOM storage, prefers cached content, loads the fixed chat address, and installs a
 * client that keeps link navigation inside the view.
 */
package com.belrerel.meeting.mine;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class MyChatActivity extends BaseActivity {


    @BindView(R.id.wv_chat)
    WebView webView;

    String url = "https://bot.4paradigm.com/web/chat/YOUR_APP_ID/YOUR_BOT_KEY";

    @Override
    public int getLayoutId() {
        return R.layout.ac_mychat;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("链会议客服");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);


        // LOAD_CACHE_ELSE_NETWORK uses cached resources even when they are stale and only goes to
        // the network when nothing is cached. Page updates may therefore not show while an older
        // copy is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setBuiltInZoomControls(true);


        webView.loadUrl(url);
        webView.setWebViewClient(new webViewClient());
    }

    @Override
    public BasePresenter loadPresenter() {
        // Supplies no presenter, because this screen makes no model requests of its own.
        return null;
    }



    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {

            // Loading the URL in the same view and returning true keeps every followed link inside
            // this screen instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // Cancelling stops the load on any certificate error rather than proceeding.
            handler.cancel();

        }
    }
}
