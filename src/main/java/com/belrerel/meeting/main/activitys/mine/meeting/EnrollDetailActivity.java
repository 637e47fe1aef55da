/*
 * Shows one enrollment's details and lets the organizer phone, text or chat with the enrollee.
 * createView reads the "id" and "tel" extras and asks the presenter to load the detail. The
 * presenter answers through getEnrollDetailSuccess, which stores the bean in enrollDetail and
 * fills the text views. The click handlers all read enrollDetail at click time, so they act on the
 * loaded enrollee only after that callback has run.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.EnrollDetail;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

public class EnrollDetailActivity extends BaseActivity<EnrollDetailPresenter> implements EnrollDetailContract.EnrollDetailView {

    @BindView(R.id.ticketname)
    TextView ticketname;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.orderid)
    TextView orderId;
    @BindView(R.id.createtime)
    TextView createtime;
    /**
     * Starts as a fresh bean so the click handlers have an object to read before the load
     * finishes; getEnrollDetailSuccess replaces it.
     */
    EnrollDetail enrollDetail = new EnrollDetail();
    /**
     * Both come from the launching Intent and serve only as request arguments; dialing and texting
     * use the mobile from enrollDetail instead.
     */
    String mdId,mobile;

    @Override
    public int getLayoutId() {
        return R.layout.ac_enroll_detail;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("报名详情");
        mdId = getIntent().getStringExtra("id");
        mobile = getIntent().getStringExtra("tel");
        // The answer arrives later, through the presenter, in getEnrollDetailSuccess or
        // getEnrollDetailFailed.
        mPresenter.getEnrollDetail(mdId,mobile);
    }

    @Override
    public EnrollDetailPresenter loadPresenter() {
        return new EnrollDetailPresenter();
    }


    /**
     * A click before the load completes reads the initial bean, not the enrollee's data.
     */
    @OnClick({R.id.tv_call_phone, R.id.tv_send_message, R.id.tv_go_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call_phone:
                // Dials the mobile from the loaded detail, as the SMS branch also does.
                if (TextUtils.isEmpty(enrollDetail.getMobile())) {
                    break;
                }
                // The dialog shows the number; the left button closes it with no action, and the
                // right button starts the permission check that leads to the call.
                setDialog(enrollDetail.getMobile(),"取消","呼叫");
                break;
            case R.id.tv_send_message:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SENDTO);
                // The tel view holds the "手机：" prefix plus the number, so the address uses the
                // mobile from the loaded detail.
                intent.setData(Uri.parse("smsto:"+enrollDetail.getMobile()));
                startActivity(intent);
                break;
            case R.id.tv_go_chat:
                // Chat needs a user id; an enrollee without one gets a toast saying they are not a
                // system user and cannot be messaged.
                if(!TextUtils.isEmpty(enrollDetail.getUserId())){
                    PlaceUserBean bean  = new PlaceUserBean();
                    bean.setId(enrollDetail.getUserId());
                    bean.setName(enrollDetail.getName());
                    bean.setMainPic(enrollDetail.getMainPic());
                    // The message screen receives the enrollee's id, name and picture packed into
                    // a PlaceUserBean.
                    MsgDetailActivity.launch(this,bean);
                }else {
                    ToastUtils.showToast(EnrollDetailActivity.this,"该报名人非系统用户，无法发消息");
                }

                break;
        }
    }

    /**
     * Builds and shows the confirmation dialog; only the confirm button has an effect, through
     * requestPermission.
     */
    private void setDialog(String mobile, String left, String right) {
        new DialogDefBuilder().with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(mobile), 18, R.color.black)
                .setCancel(left, 17, R.color.color_007AFF)
                .setConfirm(right, 17, R.color.color_007AFF)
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

    /**
     * Checks CALL_PHONE again because starting an ACTION_CALL intent without that permission
     * throws a SecurityException. When the permission is missing, the method returns without a
     * message.
     */
    private void call(String mobile){
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
        //没有权限则不拨号
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    //申请权限
    private void requestPermission() {
        // Below Android 6.0 the permission is granted at install time, so the call goes straight
        // through. From 6.0 on it has to be granted at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                //有权限
                call(enrollDetail.getMobile());
            } else {
                // Request code 100 is the code onRequestPermissionsResult matches before it places
                // the call once the user answers.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE}, 100);
            }
        } else {
            call(enrollDetail.getMobile());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty grantResults array means the request was interrupted, so it is handled
                // like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call(enrollDetail.getMobile());
                } else {
                    Toast.makeText(EnrollDetailActivity.this, "CALL_PHONE Denied",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Request codes other than 100 go to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private static String MSG_BEAN = "msg_bean";
    /**
     * Static helper that opens MsgDetailActivity with the bean under the "msg_bean" extra. It
     * reads and changes none of this activity's state.
     */
    public static void launch(Context mContext,PlaceUserBean bean) {
        Intent intent = new Intent(mContext, MsgDetailActivity.class);
        intent.putExtra(MSG_BEAN,bean);
        mContext.startActivity(intent);
    }

    @Override
    public void getEnrollDetailSuccess(BaseBean<EnrollDetail> enrollDetailBaseBean) {
        // Replacing the initial bean here is what makes later clicks dial, text and chat with the
        // loaded enrollee.
        enrollDetail = enrollDetailBaseBean.getData();
        ticketname.setText("所选票种："+enrollDetail.getTicketName());
        price.setText("实付金额：¥"+enrollDetail.getPaymentAmount());
        // Maps the status code string to a label. For example, "2" shows 已付款 and "16" shows 成功报名.
        // Codes not listed, such as "1" or "3", leave the status view's text as it was.
        switch (enrollDetail.getStatus()){
            case "0":
                status.setText("报名状态：待付款");
                break;
            case "2":
                status.setText("报名状态：已付款");
                break;
            case "4":
                status.setText("报名状态：已完成");
                break;
            case "5":
                status.setText("报名状态：申请退款");
                break;
            case "6":
                status.setText("报名状态：已退款");
                break;
            case "7":
                status.setText("报名状态：取消退款申请");
                break;
            case "8":
                status.setText("报名状态：已取消");
                break;
            case "10":
                status.setText("报名状态：待回复");
                break;
            case "11":
                status.setText("报名状态：确定参会");
                break;
            case "12":
                status.setText("报名状态：不参会");
                break;
            case "13":
                status.setText("报名状态：未确定参会");
                break;
            case "14":
                status.setText("报名状态：待验票");
                break;
            case "15":
                status.setText("报名状态：已验票");
                break;
            case "16":
                status.setText("报名状态：成功报名");
                break;
            case "17":
                status.setText("报名状态：退款");
                break;
        }
        name.setText("姓名："+enrollDetail.getName());
        tel.setText("手机："+enrollDetail.getMobile());
        orderId.setText("订单编号："+enrollDetail.getTnum());
        createtime.setText("创建时间："+enrollDetail.getSignUpTime());
    }

    /**
     * On failure nothing on screen changes: the views keep their layout text and enrollDetail
     * keeps its earlier value.
     */
    @Override
    public void getEnrollDetailFailed(Object result) {

    }
}
