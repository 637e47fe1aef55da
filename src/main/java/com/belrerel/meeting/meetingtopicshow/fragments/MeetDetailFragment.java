package com.belrerel.meeting.meetingtopicshow.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.main.ui.meetRoom.detail.activitys.MtRmPictureActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.MeetIntroBigImageActivity;
import com.belrerel.meeting.meetingtopicpublish.EditMeetDetailActivity;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MeetDetailFragment extends BaseFragment {


    @BindView(R.id.editor)
    WebView webView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.empty)
    RelativeLayout empty;

    int type;
    String result;
    String title;
    String id;
    boolean isHaveRight;
    boolean isFullscreen;
    @BindView(R.id.textview_edit)
    TextView textViewEdit;

    @BindView(R.id.ll_edit)
    LinearLayout linearLayout;

    @BindView(R.id.isExpand)
    TextView expand;

    @BindView(R.id.ll)
    RelativeLayout ll;

    @BindView(R.id.lll)
    LinearLayout lll;
    boolean isExpand = false;
    int hei;


    @Override
    protected int getLayoutId() {
        return R.layout.fg_meetdetail;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        result = bundle.getString("rich");
        title = bundle.getString("title");
        id = bundle.getString("id");
        type = bundle.getInt("type");
        isHaveRight = bundle.getBoolean("ok", false);
        isFullscreen = bundle.getBoolean("full", false);
        if (type == 3 || type == 4) {
            isHaveRight = false;
        }

        if (isFullscreen&&isHaveRight == false) {
            iv.setVisibility(View.GONE);
        }


        linearLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), EditMeetDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("edit", result);
            startActivityForResult(intent, 1);
        });
        doJ();
    }

    public void doJ() {
        if (!TextUtils.isEmpty(result)) {
            webView.getSettings().setJavaScriptEnabled(true);//支持js
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.addJavascriptInterface(new JavascriptInterface(getActivity()), "imagelistner"); //添加js监听 这样html就能调用客户端
            //设置显示网页内容
            webView.setWebViewClient(mClient);
            webView.loadDataWithBaseURL(null, getNewContent(result), "text/html", "utf-8", null);


            ViewTreeObserver vto = webView.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    int height = webView.getMeasuredHeight();
                    if (height != 0) {
                        webView.getViewTreeObserver().removeOnPreDrawListener(this);
                        hei = px2dp(webView.getContext(), height);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    }
                    return false;
                }
            });

            if (isHaveRight) {
                linearLayout.setVisibility(View.VISIBLE);
                iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg);
            } else {
                linearLayout.setVisibility(View.GONE);
                iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg_small);

            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        //空页面
        if (TextUtils.isEmpty(result)) {
            webView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            lll.setVisibility(View.GONE);
            switch (type) {
                case 1:
                    tv.setText("暂未填写会议简介");
                    tvTip.setText("丰富的会议简介，让报名人更详细的了解会议");
                    break;
                case 2:
                    tv.setText("发布方很懒，还没有填写会议简介");
                    tvTip.setVisibility(View.GONE);
                    textViewEdit.setVisibility(View.GONE);
                    break;
                case 3:
                    tv.setText("未填写会议简介");
                    tvTip.setVisibility(View.GONE);
                    textViewEdit.setVisibility(View.GONE);
                    break;
                case 4:
                    tv.setText("暂未填写会议简介");
                    tvTip.setText("丰富的会议简介，让报名人更详细的了解会议");
                    textViewEdit.setVisibility(View.GONE);
                    break;
            }

            textViewEdit.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), EditMeetDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("edit", result);
                startActivityForResult(intent, 1);
            });

        } else {
            webView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
    }


    /**
     * 将图片的宽度设为100%，高度自适应
     */
    public static String getNewContent(String html) {
        try {
            Document doc = Jsoup.parse(html);
            removeActiveContent(doc);
            Elements imgs = doc.getElementsByTag("img");
            for (Element img : imgs) {
                img.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return html;
        }
    }

    private static void removeActiveContent(Document doc) {
        doc.select("script, iframe, frame, frameset, object, embed, applet, meta, base").remove();
        for (Element el : doc.getAllElements()) {
            List<String> names = new ArrayList<>();
            for (Attribute a : el.attributes()) {
                String key = a.getKey().toLowerCase(Locale.ROOT);
                String value = a.getValue().replaceAll("[\\s\\u0000-\\u001f]", "").toLowerCase(Locale.ROOT);
                if (key.startsWith("on") || value.startsWith("javascript:") || value.startsWith("vbscript:")) {
                    names.add(a.getKey());
                }
            }
            for (String name : names) {
                el.removeAttr(name);
            }
        }
    }

    @OnClick({R.id.isExpand})
    void click(View v) {
        switch (v.getId()) {
            case R.id.isExpand:
                if (isExpand) {
                    ViewGroup.LayoutParams params = webView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = (dp2px(getActivity(), 250));
                    webView.setLayoutParams(params);
                    expand.setText("全部展开");
                    isExpand = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_zhankai);
                    expand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    callBackValue.SendMessageValue(isExpand);
                } else {
                    ViewGroup.LayoutParams params = webView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = (dp2px(getActivity(), hei));
                    webView.setLayoutParams(params);
                    expand.setText("收起");
                    isExpand = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_shouqi);
                    expand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    callBackValue.SendMessageValue(isExpand);
                }
                break;
        }
    }

    private WebViewClient mClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            addImageClickListner();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!result.equals(url)) {//不是初始加载
                MtRmPictureActivity.launch(getActivity(), 5, url, title);
            }

            return true;
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    };


    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String data) {
            String[] split = data.split(",");
            final ArrayList<String> lists = new ArrayList<>();
            ArrayList<MeetFile> meetFiles = new ArrayList<>();
            for (String str : split) {

                if (!TextUtils.isEmpty(str)) {
                    if (str.contains("?")) {
                        int index = str.indexOf("?");
                        str = str.substring(0, index);
                    }
                }
                if (!TextUtils.isEmpty(str) && openWithWevView(str)) {
                    lists.add(str);
                }
            }
            if (lists.size() != 0) {

                for (String str : lists) {
                    MeetFile meetFile = new MeetFile();
                    meetFile.setFileUrl(str);
                    meetFiles.add(meetFile);
                }

            }

            MeetIntroBigImageActivity.launch(getActivity(), meetFiles, 0);
        }
    }

    protected boolean openWithWevView(String url) {
        return (url.startsWith("http:") || url.startsWith("https:"));

    }


    public int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    CallBackValue callBackValue;

    // 定义一个回调接口
    public interface CallBackValue {
        void SendMessageValue(boolean isExpand);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //在这判断,哪个界面调用的就强转哪个
        if (getActivity() instanceof MeetingHomeActivity) {
            callBackValue =
                    (CallBackValue) getParentFragment();
        } else {
            // 将宿主Activity强转成CallBackValue类型
            callBackValue =
                    (CallBackValue) getActivity();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            result = data.getStringExtra("edit");
            webView.loadDataWithBaseURL(null, getNewContent(result), "text/html", "utf-8", null);
            doJ();
        }
    }


    public void pullData() {

        ViewGroup.LayoutParams params = webView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = dp2px(getActivity(), 250);
        webView.setLayoutParams(params);
        expand.setText("全部展开");
        isExpand = false;
        Drawable drawable = getResources().getDrawable(R.drawable.icon_zhankai);
        expand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        callBackValue.SendMessageValue(isExpand);
    }


    //注入js函数监听
    private void addImageClickListner() {
        if (webView != null) {
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");" +
                    "var imgurl=''; " +
                    " for(var i=0;i<objs.length;i++)  " +
                    "{imgurl+=objs[i].src+',';" +
                    "    objs[i].onclick=function()  " +
                    "    {  " +
                    "        imagelistner.openImage(imgurl);  " +
                    "    }  " +
                    "}" +
                    "})()");
        }
    }



    public void refreshData(){}

}
