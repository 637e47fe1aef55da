/*
 * Shows a meeting notice for the id passed in the launching Intent and lets the user answer it.
 * createView reads the id and asks the presenter for details. getJoinDetailSuccess then fills the
 * text views, stores mdId and picks which status widgets to show. Each of the three answer buttons
 * waits for the login check, then sends a join status. affirmJoinFirmMeetingSuccess redraws the
 * status area and the head count from that reply. The details button opens the meeting detail
 * screen with mdId and closes this screen.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.notification;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.ActivityenterprisemeetDetial;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.EnterpriseMeetnotification;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.MeetnotificBean;

/**
 * MeetnotificationPresenter calls the meetNotificationView methods below with server replies, and
 * the click handler calls back into the presenter.
 */
public class ActivitymeetNotification extends BaseActivity<MeetnotificationPresenter> implements meetNotificationContract.meetNotificationView {
    private String TAG = "ActivitymeetNotification";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name_server)
    TextView nameServer;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.meettime_server)
    TextView meettimeServer;
    @BindView(R.id.meetpalce_server)
    TextView meetpalceServer;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.signup_not)
    TextView signup_not;//参会不签到
    @BindView(R.id.signup_notsignin)
    TextView signup_notsignin;//不参加不签到
    @BindView(R.id.confirm)
    TextView confirm;//确定参会
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    @BindView(R.id.scan_meetdetail)
    TextView scanMeetdetail;//查看会议详情
    @BindView(R.id.li_scan_meetdetail)
    LinearLayout liScanMeetdetail;
    /**
     * Notice id from the Intent extra "id". Every presenter request sends it, and it is null if
     * the extra is missing.
     */
    private String id;
    /**
     * Detail screen id taken from the getJoinDetail reply. It stays null until that reply arrives,
     * and the details button does nothing while it is null.
     */
    private String mdId;


    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("参会通知");
        // The id must be read before the request below, which sends it.
        id = getIntent().getStringExtra("id");
        mPresenter.getJoinDetail(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meetnotification;
    }

    @Override
    public MeetnotificationPresenter loadPresenter() {
        return new MeetnotificationPresenter();
    }

    /**
     * Every listed view routes its clicks here through the binding class. The switch acts on the
     * three answer buttons and the details button.
     */
    @OnClick({R.id.confirm, R.id.cancel, R.id.scan_meetdetail, R.id.signup_not, R.id.signup_notsignin, R.id.number, R.id.name_server, R.id.meettime_server, R.id.title, R.id.meetpalce_server})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                leftImageClick();
                break;
            case R.id.confirm://确定参会
                // The request runs only inside loginState, which the login check calls back. The
                // user id is read at that moment, not when the button is pressed. This confirm
                // button sends status 0.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginAct(this, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        mPresenter.affirmJoinFirmMeeting(id, UserInfoManager.getInstance().getUserId(), 0);
                    }
                });

                break;
            case R.id.signup_not://参会不签到
                // Same flow as confirm, but it sends status 20010. The success handlers draw that
                // status with the signup_not image.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginAct(this, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        mPresenter.affirmJoinFirmMeeting(id, UserInfoManager.getInstance().getUserId(), 20010);
                    }
                });
                break;
            case R.id.signup_notsignin://不参加不签到
                // Sends status 20011, which the success handlers match to the signup_notsignin
                // image.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginAct(this, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        mPresenter.affirmJoinFirmMeeting(id, UserInfoManager.getInstance().getUserId(), 20011);
                    }
                });
                break;
            case R.id.scan_meetdetail:
                Intent intent = new Intent(this, ActivityenterprisemeetDetial.class);
                // Without the mdId from the detail reply there is nothing to open, so the click is
                // ignored. On success this screen finishes, so Back does not return to it.
                if (mdId != null) {
                    intent.putExtra("id", mdId);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void affirmJoinFirmMeetingfailed(Object error) {

    }

    /**
     * Redraws the status area from the status echoed in the reply. For 20010 it shows the image
     * with R.drawable.signup_not, shows the details row and hides the button row. For 0 it only
     * makes the button row visible. Any other value shows the image and details row and keeps
     * whatever drawable the image already had.
     */
    @Override
    public void affirmJoinFirmMeetingSuccess(BaseBean<MeetnotificBean> meetnotificBeanBaseBean) {
        if (meetnotificBeanBaseBean.getData().getJoinStatus() == 0) {
            linearlayout.setVisibility(View.VISIBLE);
        } else if (meetnotificBeanBaseBean.getData().getJoinStatus() == 20010) {
            imageview.setVisibility(View.VISIBLE);
            imageview.setImageResource(R.drawable.signup_not);
            liScanMeetdetail.setVisibility(View.VISIBLE);
            linearlayout.setVisibility(View.GONE);
        } else if (meetnotificBeanBaseBean.getData().getJoinStatus() == 20011) {
            imageview.setVisibility(View.VISIBLE);
            imageview.setImageResource(R.drawable.signup_notsignin);
            liScanMeetdetail.setVisibility(View.VISIBLE);
            linearlayout.setVisibility(View.GONE);
        } else {
            imageview.setVisibility(View.VISIBLE);
            liScanMeetdetail.setVisibility(View.VISIBLE);
            linearlayout.setVisibility(View.GONE);
        }
        // Only the count is refreshed from this reply, and the title, name, time and place stay as
        // getJoinDetailSuccess set them. A join number of 12 gives "(12人)".
        number.setText("(" + meetnotificBeanBaseBean.getData().getJoinNum() + "人)");
    }

    @Override
    public void getJoinDetailfailed(Object error) {

    }

    @Override
    public void getJoinDetailSuccess(BaseBean<EnterpriseMeetnotification> enterpriseMeetnotificationBaseBean) {
        Log.i(TAG, "getJoinDetailSuccess: "+enterpriseMeetnotificationBaseBean);
        title.setText(enterpriseMeetnotificationBaseBean.getData().getTheme());
        nameServer.setText(enterpriseMeetnotificationBaseBean.getData().getName());
        meettimeServer.setText(enterpriseMeetnotificationBaseBean.getData().getBeginDate());
        meetpalceServer.setText(enterpriseMeetnotificationBaseBean.getData().getAddress());
        number.setText("(" + enterpriseMeetnotificationBaseBean.getData().getJoinNum() + "人)");
        // Saved for the details button, which can open nothing until this runs.
        mdId = enterpriseMeetnotificationBaseBean.getData().getMdId();
        // Same status-to-visibility mapping as affirmJoinFirmMeetingSuccess, so the screen opens
        // showing the status the server already holds.
        if (enterpriseMeetnotificationBaseBean.getData().getJoinStatus() == 0) {
            linearlayout.setVisibility(View.VISIBLE);
        } else if (enterpriseMeetnotificationBaseBean.getData().getJoinStatus() == 20010) {
            imageview.setVisibility(View.VISIBLE);
            imageview.setImageResource(R.drawable.signup_not);
            liScanMeetdetail.setVisibility(View.VISIBLE);
            linearlayout.setVisibility(View.GONE);
        } else if (enterpriseMeetnotificationBaseBean.getData().getJoinStatus() == 20011) {
            imageview.setVisibility(View.VISIBLE);
            imageview.setImageResource(R.drawable.signup_notsignin);
            liScanMeetdetail.setVisibility(View.VISIBLE);
            linearlayout.setVisibility(View.GONE);
        } else {
            imageview.setVisibility(View.VISIBLE);
            liScanMeetdetail.setVisibility(View.VISIBLE);
            linearlayout.setVisibility(View.GONE);
        }
    }
}
