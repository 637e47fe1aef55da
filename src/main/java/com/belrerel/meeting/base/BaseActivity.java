/*
 * Base for screens. onCreate sets the shared ac_base layout, inflates the subclass layout into
 * base_content, binds views with ButterKnife, optionally registers on EventBus, attaches the
 * presenter and then calls createView; onDestroy undoes these steps. Title bar clicks arrive in
 * onClick and go to overridable hooks, and by default back finishes the screen. The error page is
 * built once, on demand, above base_content, and its click goes to the ReloadInterface. One
 * ProgressDialog is reused for every loading call and is dismissed by errorTip and on destroy.
 */
package com.belrerel.meeting.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base activity: the screen's layout goes under a title bar (back, title, right text / image),
 * with a presenter attached before createView, ButterKnife binding, opt-in EventBus, a loading
 * dialog and an error page with reload.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView, View.OnClickListener {

    public enum PageState { NORMAL, ERROR }

    public interface ReloadInterface {
        void reloadClickListener();
    }

    /**
     * Set from loadPresenter; when it is null, attaching and detaching are skipped.
     */
    protected P mPresenter;
    protected Context mContext;
    /**
     * The title bar fields are package-private, so BaseActivity_ViewBinding in this package can
     * assign them. They are null before binding and after unbinding.
     */
    View titleBar;
    View imgBack;
    TextView tvTitle;
    public TextView textRight;
    public ImageView imgRight;
    View line;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    /**
     * Built on the first ERROR state, then only shown or hidden.
     */
    private TextView errorView;
    private ReloadInterface reloadInterface;

    public abstract int getLayoutId();

    public abstract void createView(Bundle savedInstanceState);

    public abstract P loadPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.ac_base);
        // Passing true attaches the subclass layout as a child of base_content.
        getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.base_content), true);
        // Runs after both inflations, so the title bar and the subclass views all exist.
        // ButterKnife uses the binding class for the runtime class, or for its nearest superclass
        // that has one.
        unbinder = ButterKnife.bind(this);
        // EventBus throws when an object is registered twice, hence the isRegistered check.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Loaded before createView: most screens start a request there.
        mPresenter = loadPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        createView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed leaks its window, so it is
        // dismissed first.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Override to return true to receive events on onEventMainThread.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe
    public void onEventMainThread(EventBusBean bean) {
    }

    /** Clicks of the title bar views (bound in BaseActivity_ViewBinding). */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            leftImageClick();
        } else if (id == R.id.text_right) {
            rightTextClick();
        } else if (id == R.id.img_right) {
            rightImageClick();
        }
    }

    public void leftImageClick() {
        finish();
    }

    public void rightTextClick() {
    }

    public void rightImageClick() {
    }

    public void setTitle(String title) {
        // tvTitle is assigned by the binding in onCreate, so the title setters work from
        // createView onwards.
        tvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    public void setRightText(CharSequence text) {
        textRight.setVisibility(View.VISIBLE);
        textRight.setText(text);
    }

    /** color is a colour value or a colour resource id. */
    public void setRightTextandColor(String text, int color) {
        setRightText(text);
        // App resource ids have 0x7f as their top byte. An id such as 0x7f06000a is resolved
        // through ContextCompat, while an opaque colour such as 0xFFFFFFFF (top byte 0xFF) is used
        // as is.
        textRight.setTextColor((color >>> 24) == 0x7f ? ContextCompat.getColor(this, color) : color);
    }

    public void setleftImgback(int resId) {
        // The image is set only when the back view is an ImageView; otherwise nothing changes.
        if (imgBack instanceof ImageView) {
            ((ImageView) imgBack).setImageResource(resId);
        }
    }

    public void setRightImage(int resId) {
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(resId);
    }

    public void setTitleGone() {
        titleBar.setVisibility(View.GONE);
    }

    public void setLineGone() {
        line.setVisibility(View.GONE);
    }

    public void setLeftGone() {
        imgBack.setVisibility(View.GONE);
    }

    public void setReloadInterface(ReloadInterface reloadInterface) {
        this.reloadInterface = reloadInterface;
    }

    public void changePageState(PageState state) {
        if (state == PageState.ERROR) {
            if (errorView == null) {
                errorView = new TextView(this);
                errorView.setGravity(Gravity.CENTER);
                errorView.setBackgroundColor(Color.WHITE);
                errorView.setText("加载失败，点击重新加载");
                // Clickable, so touches on the error page do not reach the content below it.
                errorView.setClickable(true);
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reloadInterface != null) {
                            reloadInterface.reloadClickListener();
                        }
                    }
                });
                ((ViewGroup) findViewById(R.id.base_content)).addView(errorView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            errorView.setVisibility(View.VISIBLE);
        } else if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void go2Activity(Class<? extends Activity> activityClass) {
        go2Activity(activityClass, null);
    }

    public void go2Activity(Class<? extends Activity> activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void go2ActivityForResult(Class<? extends Activity> activityClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @Override
    public void showLoading(String loadingText) {
        // Skipped while finishing, because a dialog cannot be shown for an activity that is going
        // away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Outside touches do not close the dialog; the same dialog is reused with only its
            // message changed.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(loadingText);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void errorTip(int requestCode, String message) {
        // The dialog is hidden first, so the toast is not covered; a null or empty message only
        // hides the dialog.
        hideLoading();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(this, message);
        }
    }
}
