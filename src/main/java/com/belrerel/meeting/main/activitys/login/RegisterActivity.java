/*
 * First step of registration: the get-code button is enabled only while the typed number passes
 * MobileCheck, and a tap asks RegisterPresenter to send a "register" SMS code. On success, the
 * phone number, type 1 and the code returned by the server are bundled and passed to
 * InputCodeAndPasswordActivity; on failure, the server message is shown as a toast. The protocol
 * line under the form is a SpannableString whose two clause phrases each open a dialog with a
 * WebView showing the matching terms page. The static instance field is set in createView so that
 * other code can reach this screen.
 */
package com.belrerel.meeting.main.activitys.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.http.HttpUrls;
import com.belrerel.meeting.responsebean.CodeResponse;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

//验证码
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements TextWatcher, RegisterContract.GetInputcodeView {

    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    /**
     * Holds the most recently created screen and is never cleared here, so it can point to a
     * finished activity.
     */
    public static RegisterActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.ac_register;
    }

    @Override
    public RegisterPresenter loadPresenter() {
        return new RegisterPresenter();
    }


    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("");
        // Tapping the right title text only finishes this screen (see rightTextClick).
        setRightText("登录");
        setLineGone();
        instance = this;
        // Registering the activity as its own TextWatcher drives the button state in
        // afterTextChanged; until the first edit, the button keeps whatever state the layout gives
        // it.
        edtPhoneNumber.addTextChangedListener(this);
        setProrocolInfo();

    }

    @Override
    public void rightTextClick() {
        finish();
    }

    @OnClick(R.id.btn_get_code)
    public void onViewClicked() {

        // The button is enabled only after afterTextChanged accepts the number, so the value sent
        // here is the one last validated there.
        mPresenter.getCode("register", edtPhoneNumber.getText().toString());

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the whole field rather than s and checks again on every edit, so deleting one
        // digit from a valid number disables the button again.
        String phone = edtPhoneNumber.getText().toString();
        if (MobileCheck.isChinaPhoneLegal(phone)) {
            btnGetCode.setEnabled(true);
            linePhone.setBackgroundColor(getResources().getColor(R.color.color_fe666b));
            btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_pink);
        } else {
            btnGetCode.setEnabled(false);
            linePhone.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
            btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_gray);
        }
    }

    /**
     * 设置登录协议，用户隐私条款提示等内容
     */
    private void setProrocolInfo() {

        // The span offsets below are hard-coded for this exact 25-character text: 14 to 18 covers
        // the four-character service-terms phrase and 21 to 25 the privacy phrase. Changing the
        // wording means recomputing them.
        String tips = "登录/注册即表示同意链会议 服务条款 和 隐私条款";

        SpannableString ss = new SpannableString(tips);
        ForegroundColorSpan colorWhite = new ForegroundColorSpan(getResources().getColor(R.color.color_a0a0a0));

        //服务条款点击
        ClickableSpan serviceClick = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Each tap creates a new dialog. Its inner views are only available inside
                // configCustView, where the WebView, the title and the close icon are wired up.
                MulDialog dialog = new DialogDefBuilder().with(RegisterActivity.this).setDialogEnum(-1)
                        .setLayoutId(R.layout.dialog_h5).setCenterMargin(38, 38)
                        .create();

                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        WebView webView = (WebView) view.findViewById(R.id.webview);

                        WebSettings webSettings = webView.getSettings();
//                支持javascript
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setAllowFileAccess(true);
                        webSettings.setBuiltInZoomControls(true);

                        // The page is chosen by the suffix appended to HttpUrls.WEB_URL. The
                        // privacy span repeats this setup with a different suffix and title.
                        webView.loadUrl(HttpUrls.WEB_URL + "FW");

                        // Without a WebViewClient, link taps inside the page would be handed to an
                        // external browser; webViewClient keeps them inside this WebView.
                        webView.setWebViewClient(new webViewClient ());

                        ImageView ivDelete = view.findViewById(R.id.iv_delete);
                        TextView title = view.findViewById(R.id.title);

                        title.setText("注册协议及服务条款");

                        ivDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // dialog is captured from the enclosing onClick, so the close icon
                                // dismisses the exact dialog created for this tap.
                                dialog.dismiss();
                            }
                        });

                    }
                });
            }

        };

        UnderlineSpan serviceUnClick = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Both underline spans paint the clause text in the same grey as the rest of the
                // line and underline it.
                ds.setColor(Color.parseColor("#a0a0a0"));    //设置文字颜色
                ds.setUnderlineText(true);      //设置下划线
            }

        };

        UnderlineSpan prvacyUnClick = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#a0a0a0"));    //设置文字颜色
                ds.setUnderlineText(true);      //设置下划线
            }
        };

        //隐私条款点击
        ClickableSpan prvacyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                MulDialog dialog = new DialogDefBuilder().with(RegisterActivity.this).setDialogEnum(-1)
                        .setLayoutId(R.layout.dialog_h5).setCenterMargin(38, 38)
                        .create();

                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        WebView webView = (WebView) view.findViewById(R.id.webview);

                        WebSettings webSettings = webView.getSettings();
//                支持javascript
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setAllowFileAccess(true);
                        webSettings.setBuiltInZoomControls(true);
                        webView.loadUrl(HttpUrls.WEB_URL + "YS");

                        webView.setWebViewClient(new webViewClient ());

                        ImageView ivDelete = view.findViewById(R.id.iv_delete);
                        TextView title = view.findViewById(R.id.title);

                        title.setText("链会议隐私条款");

                        ivDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                });
            }

        };

        // The grey colour span covers the whole line. Each clause then gets a click span and an
        // underline span over the same range, with an exclusive end, so 14 to 18 marks characters
        // 14 through 17.
        ss.setSpan(colorWhite, 0, tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(serviceClick, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(serviceUnClick, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(prvacyClick, 21, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(prvacyUnClick, 21, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvProtocol.setText(ss);
        // 如果设置此项，则使TextView处理点击事件，否则ClickableSpan部分点击无效
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void getInfoSuccess(CodeResponse data) {
        // data.getData() is the code returned by the server and is passed on as "code", next to
        // the phone number as it reads now and a type of 1 for this path.
        ToastUtils.showToast(this, data.getMsg());

        //获取输入，传入
        Bundle bundle = new Bundle();
        bundle.putString("phone", edtPhoneNumber.getText().toString());
        bundle.putInt("type", 1);
        bundle.putString("code", data.getData());

        go2Activity(InputCodeAndPasswordActivity.class, bundle);
    }

    @Override
    public void getInfoFailed(Object data) {
        // The contract types the failure argument as Object, but RegisterPresenter only ever
        // passes a CodeResponse, so this cast holds for that caller.
        CodeResponse response = (CodeResponse) data;
        ToastUtils.showToast(this, response.getMsg());
    }

    /**
     * Loads every URL the page navigates to in the same WebView and returns true to mark the
     * navigation as handled.
     */
    private class webViewClient extends WebViewClient {

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }
}
