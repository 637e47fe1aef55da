/*
 * Runs an on-site ticket check screen where a QR scanner fragment or a typed ticket number yields
 * a ticket number. That number is first looked up through ticketCheckInfo, and only when the
 * reply's isSao flag is not 1 is it submitted through ticketCheck. The fields id and results carry
 * the id and the last ticket number from the click and scan handlers to the presenter replies.
 * Result screens open for success, failure and errors, and only a successful ticketCheck closes
 * this screen. Clicks switch between two scanner layouts, toggle the flashlight and open the
 * history, search and delegate pages with id attached.
 */
package com.belrerel.meeting.mine.participant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.AccreditActivity;
import com.belrerel.meeting.mine.CheckHistoryActivity;
import com.belrerel.meeting.mine.SearchJoinActivity;
import com.belrerel.meeting.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

//现场验票
public class TicketCheckActivity extends BaseActivity<TicketCheckPresenter> implements TicketCheckContract.TicketCheckView {


    @BindView(R.id.fl_my_container)
    FrameLayout fll;
    /**
     * A fresh CaptureFragment replaces this on every layout switch, and each one gets the same
     * analyzeCallback.
     */
    CaptureFragment captureFragment;
    /**
     * Starts as the "id" extra and may be replaced by the part after a comma in a scanned code; it
     * is sent with every lookup and check and with every page opened from here.
     */
    String id;
    int type;
    String status;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        id = getIntent().getStringExtra("id");
        // Defaults to 0 when the extra is absent; only the value 1 changes the layout.
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getStringExtra("status");
        // The isEmpty test runs first so a null status never reaches equals; either of the two
        // listed values hides the delegate button.
        if (!TextUtils.isEmpty(status) && (status.equals("100302") || status.equals("100303"))) {
            tvScan.setVisibility(View.GONE);
        }
        // Type 1 hides the switch to manual number entry and the bottom bar.
        if (type == 1) {
            num.setVisibility(View.GONE);
            llbottom.setVisibility(View.GONE);
        }
        // The first scanner uses the my_camera layout, the same one the tv_code branch restores.
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public TicketCheckPresenter loadPresenter() {
        return new TicketCheckPresenter();
    }

    @OnClick({R.id.back, R.id.tv_history, R.id.flashs, R.id.tv_code, R.id.tv_search, R.id.confirm, R.id.tv_num, R.id.iv_flash, R.id.tv_scan})
    void click(View view) {
        switch (view.getId()) {
            case R.id.confirm://确定
                // An empty field shows a prompt and sends no request; the text is kept in results
                // so a later ticketCheck can reuse it.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    results = editText.getText().toString();
                    mPresenter.ticketCheckInfo(editText.getText().toString(), id);
                } else {
                    ToastUtils.showToast(this, "请输入票号");
                }
                break;
            case R.id.back://返回
                finish();
                break;
            case R.id.flashs:
                // Both flash buttons share isOpen, so tapping either one flips the light from
                // whatever state was last set here.
                if (isOpen) {//如果开着
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                } else {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                }
                break;
            case R.id.tv_history://历史记录
                Intent intent_history = new Intent(this, CheckHistoryActivity.class);
                intent_history.putExtra("id", id);
                startActivity(intent_history);
                break;
            case R.id.tv_search://搜索
                Intent intent_search = new Intent(this, SearchJoinActivity.class);
                intent_search.putExtra("id", id);
                startActivity(intent_search);
                break;
            case R.id.iv_flash:
                if (isOpen) {//如果开着
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                } else {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                }
                break;
            // Returns to the my_camera scanner with its overlays shown and the fl panel hidden;
            // tv_num does the reverse, using the camera layout with fl shown.
            case R.id.tv_code:
                ll.setVisibility(View.VISIBLE);
                rl.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                captureFragment = new CaptureFragment();
                // 为二维码扫描界面设置定制化界面
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
                captureFragment.setAnalyzeCallback(analyzeCallback);
                /**
                 * 替换我们的扫描控件
                 */
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
                fl.setVisibility(View.GONE);
                setTitleGone();
                break;
            case R.id.tv_num:
                ll.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                tv.setVisibility(View.GONE);
                captureFragment = new CaptureFragment();
                // 为二维码扫描界面设置定制化界面
                CodeUtils.setFragmentArgs(captureFragment, R.layout.camera);
                captureFragment.setAnalyzeCallback(analyzeCallback);
                /**
                 * 替换我们的扫描控件
                 */
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
                fl.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_scan://添加代扫人员
                Intent intent_scan = new Intent(this, AccreditActivity.class);
                intent_scan.putExtra("id", id);
                // Request code 5 marks the result coming back from the delegate page.
                startActivityForResult(intent_scan, 5);
                break;
        }
    }

    @Override
    public void ticketCheckFailed(Object o) {

    }

    @Override
    public void ticketCheckSuccess(BaseBean<Sao> o) {
        ToastUtils.showToast(this, o.getMsg());
        Intent intent_success = new Intent(TicketCheckActivity.this, CheckResultOkActivity.class);
        intent_success.putExtra("data", o.getData());
        startActivity(intent_success);
        finish();
    }

    @Override
    public void ticketCheckInfoSuccess(BaseBean<Sao> o) {
        // With isSao 1 the result screen opens at once with the lookup's data and no ticketCheck
        // is sent; any other value submits results with the current user's id.
        if (o.getData().getIsSao() == 1) {
            Intent intent = new Intent(TicketCheckActivity.this, CheckResultOkActivity.class);
            intent.putExtra("data", o.getData());
            startActivity(intent);
        } else {
            mPresenter.ticketCheck(UserInfoManager.getInstance().getUserId(), id, results);
        }
    }

    @Override
    public void ticketCheckInfoFailed(Object o) {
        BaseBean baseBean = (BaseBean) o;
        Intent intent_failed = new Intent(TicketCheckActivity.this, CheckResultFailedActivity.class);
        // With TicketCheckModel, onFailed reaches this method only for code 400, so type 2 is set
        // on each such call.
        if (baseBean.getCode() == 400) {
            intent_failed.putExtra("type", 2);
        }
        startActivity(intent_failed);
    }

    @Override
    public void ticketCheckInfoError(Object e) {
        // Opens the failure screen without a type extra, unlike the code 400 case.
        Intent intent_failed = new Intent(TicketCheckActivity.this, CheckResultFailedActivity.class);
        startActivity(intent_failed);
    }


    @BindView(R.id.tv_look)
    TextView tv;
    @BindView(R.id.iv_code)
    EditText editText;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_title_views)
    RelativeLayout rl;
    @BindView(R.id.tv_num)
    TextView num;
    @BindView(R.id.ll_num_check)
    FrameLayout fl;
    @BindView(R.id.ll_bottom)
    LinearLayout llbottom;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    /**
     * The last ticket number taken from the field or the scanner; ticketCheckInfoSuccess relies on
     * it still holding the number that was looked up.
     */
    String results;

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // A scanned value "A,B" is split into ticket number A and event id B, and B replaces
            // id; for example "T001,55" gives results "T001" and id "55". Without a comma the
            // whole text is the ticket number and id is unchanged, as it is when nothing follows the comma.
            if (result.contains(",")) {
                // Parts after the second are ignored: "T1,55,9" gives results "T1" and id "55".
                results = result.split(",", -1)[0];
                id = result.split(",", -1)[1].isEmpty() ? id : result.split(",", -1)[1];
            } else {
                results = result;
            }

            mPresenter.ticketCheckInfo(results, id);
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode opens the failure screen without a type extra and sends no request.
            Intent intent_failed = new Intent(TicketCheckActivity.this, CheckResultFailedActivity.class);
            startActivity(intent_failed);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fg_ticketcheck;
    }

    /**
     * Starts false, so the first tap of either flash button turns the light on.
     */
    private boolean isOpen = false;


}
