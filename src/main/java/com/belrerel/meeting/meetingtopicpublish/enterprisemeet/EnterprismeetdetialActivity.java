/*
 * Shows one meeting's details from a list entry passed in the launching Intent, and lets the user
 * open the invite, sign-in, summary and edit screens. createView fills the views once from that
 * entry. Every child screen is started with the same request code, and when one returns,
 * onActivityResult asks the presenter to reload the meeting by its id. The presenter answers
 * through findRefreshMeetByMdIdSuccess, which rewrites the title, time, place, counts and status
 * text from the fresh record; a failed reload leaves the screen as it is.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.EnterprismeetdetialContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterprisemeetDetial;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterprisemeetSearch;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.ActivityMeetingsummary;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.ActivitySignandexport;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets its presenter from loadPresenter; in this class mPresenter is used only for the reload
 * call.
 */
public class EnterprismeetdetialActivity extends BaseActivity<EnterprisemeetdetialPresenter> implements EnterprismeetdetialContract.EnterprismeetdetialView {

    /**
     * Meeting id taken from the passed entry in createView; it is the key sent to the presenter on
     * every reload.
     */
    private String mdId;
    /**
     * Entry read from the "meetingShowListBean" extra. createView dereferences it at once, so
     * launching without that extra fails there. The click handlers read the id, theme and sign
     * flag from this object, not from reloaded data.
     */
    private EnterprisemeetSearch.MeetingShowListBean meetingShowListBean;
    /**
     * Request code shared by every child screen started from onClick; onActivityResult acts only
     * on results that carry it.
     */
    private int RquestCode = 109;
    @BindView(R.id.view06)
    View view06;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_meet)
    TextView editMeet;
    @BindView(R.id.tx_time)
    TextView txTime;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tx_place)
    TextView txPlace;
    @BindView(R.id.place)
    TextView place;
    @BindView(R.id.invite_number)
    TextView inviteNumber;
    @BindView(R.id.sign_number)
    TextView signNumber;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.scan_num)
    TextView scan_num;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.text_continueinvate)
    TextView text_continueinvate;
    @BindView(R.id.rl_relative)
    LinearLayout rl_relative;
    @BindView(R.id.rlnew_relative)
    LinearLayout rlnew_relative;
    @BindView(R.id.rl_sign)
    LinearLayout rl_sign;
    @BindView(R.id.rlnew_sign)
    LinearLayout rlnew_sign;
    @BindView(R.id.rl_summary)
    LinearLayout rl_summary;

    @Override
    public int getLayoutId() {
        return R.layout.entriprisedetial;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        meetingShowListBean = (EnterprisemeetSearch.MeetingShowListBean) getIntent().getSerializableExtra("meetingShowListBean");
        mdId = meetingShowListBean.getId();
        setTitle(meetingShowListBean.getTheme());
        title.setText(meetingShowListBean.getTheme());
        time.setText(meetingShowListBean.getMeetTimeText());
        place.setText(meetingShowListBean.getAddress());
        signNumber.setText(meetingShowListBean.getSignNum()+"人");
            // Count only files of type 0, 3 or 5
            List<String> listcount = new ArrayList<>();
        // A null file list shows "(0)". Otherwise each matching file adds one placeholder, so only
        // the list size is shown: file types 0, 2 and 5 give "(2)".
        if (meetingShowListBean.getMeetingFileList()!=null){
            for (EnterprisemeetSearch.MeetingShowListBean.MeetingFileListBeanX meetingFileListBeanX :meetingShowListBean.getMeetingFileList()){
                if (meetingFileListBeanX.getFileType()==0|| meetingFileListBeanX.getFileType()==3||meetingFileListBeanX.getFileType()==5){
                     listcount.add("1");
                }
            }
            summary.setText("("+listcount.size()+")");
        }else {
            summary.setText("(0)");
        }
            scan_num.setText(meetingShowListBean.getBrownNum());
        status.setText(meetingShowListBean.getStatusDetail());
            // The status code picks the badge background: "0", "1" and "2" each have a drawable,
            // and any other value keeps the layout's default background.
            switch (meetingShowListBean.getStatus()){
                case "0":
                    rl_status.setBackground(getResources().getDrawable(R.drawable.bg_futher));
                    break;
                case "1":
                    rl_status.setBackground(getResources().getDrawable(R.drawable.bg_nowing));
                    break;
                case "2":
                    rl_status.setBackground(getResources().getDrawable(R.drawable.bg_dead));
                    break;
            }
        // Zero joiners show "(0)" with the first-invite label, and a positive count is shown in
        // brackets with the continue-inviting label. A negative count changes neither view.
        if (meetingShowListBean.getJoinNum()==0){
            inviteNumber.setText("(0)");
            text_continueinvate.setText("邀请参会人");
        }else if (meetingShowListBean.getJoinNum()>0){
            text_continueinvate.setText("继续邀请");
            inviteNumber.setText("("+meetingShowListBean.getJoinNum()+")");
        }
            // Replaces the "人" text set earlier with the bracketed form, so 4 sign-ins read "(4)".
            signNumber.setText("("+meetingShowListBean.getSignNum()+")");

    }

    @Override
    public EnterprisemeetdetialPresenter loadPresenter() {
        return new EnterprisemeetdetialPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns result code 111 closes this screen and passes 109 back to this
        // screen's own caller.
        if (requestCode==RquestCode&&resultCode==111){
             setResult(109);
             finish();
        }
        // Runs for any result from a child, also after finish() above, so returning from any child
        // screen reloads the meeting.
        if (requestCode==RquestCode){
            mPresenter.findRefreshMeetByMdId(mdId);
        }

    }

    @OnClick({R.id.rlnew_relative,R.id.edit_meet,R.id.rl_relative, R.id.rl_sign, R.id.rl_summary,R.id.rlnew_sign,R.id.img_back})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rlnew_relative:
                intent = new Intent(EnterprismeetdetialActivity.this,QuickinvateActivity.class);
                intent.putExtra("id", meetingShowListBean.getId());
                startActivityForResult(intent, RquestCode);
                break;
            case R.id.rl_relative:
                intent = new Intent(EnterprismeetdetialActivity.this,InvateHistory.class);
                intent.putExtra("id", meetingShowListBean.getId());
                startActivityForResult(intent, RquestCode);
                break;
            // This sign entry also passes the theme as "title"; the rl_sign entry below opens the
            // same screen without it.
            case R.id.rlnew_sign:
                intent = new Intent(EnterprismeetdetialActivity.this, ActivitySignandexport.class);
                intent.putExtra("id", meetingShowListBean.getId());
                intent.putExtra("title", meetingShowListBean.getTheme());
                intent.putExtra("havesign", meetingShowListBean.getIsHaveSign());
                startActivityForResult(intent, RquestCode);
                break;
            case R.id.rl_sign:
                intent = new Intent(EnterprismeetdetialActivity.this, ActivitySignandexport.class);
                intent.putExtra("id", meetingShowListBean.getId());
                intent.putExtra("havesign", meetingShowListBean.getIsHaveSign());
                startActivityForResult(intent, RquestCode);
                break;
            case R.id.rl_summary:
                intent = new Intent(EnterprismeetdetialActivity.this, ActivityMeetingsummary.class);
                intent.putExtra("id", meetingShowListBean.getId());
                startActivityForResult(intent, RquestCode);
                break;
            case R.id.edit_meet:
                intent = new Intent(EnterprismeetdetialActivity.this, EnterpriseupdateActivity.class);
                intent.putExtra("id", meetingShowListBean.getId());
                startActivityForResult(intent, RquestCode);
                break;
            case R.id.img_back:
               // Delegates to leftImageClick inherited from BaseActivity.
               leftImageClick();
                break;
            default:
                break;
        }
    }

    /**
     * Reload errors are ignored, and the screen keeps the values already shown.
     */
    @Override
    public void findRefreshMeetByMdIdFailed(Object msg) {
    }

    @Override
    public void findRefreshMeetByMdIdSuccess(BaseBean<EnterprisemeetDetial> msg) {
        // A response without data leaves every view as it was.
        if (msg.getData()!=null){
            EnterprisemeetDetial enterprisemeetDetial= msg.getData();
            setTitle(enterprisemeetDetial.getTheme());
            title.setText(enterprisemeetDetial.getTheme());
            time.setText(enterprisemeetDetial.getMeetTimeText());
            place.setText(enterprisemeetDetial.getAddress());
            // Both counts are rewritten with the "人" suffix, replacing the bracketed form that
            // createView left in inviteNumber and signNumber.
            inviteNumber.setText(enterprisemeetDetial.getJoinNum()+"人");
            signNumber.setText(enterprisemeetDetial.getSignNum()+"人");
            // Here the summary counts every file in the list, with no type filter: file types 0, 2
            // and 5 show "(3)".
            if (enterprisemeetDetial.getMeetingFileList()!=null){
            summary.setText("("+enterprisemeetDetial.getMeetingFileList().size()+")");
            }else {
                summary.setText("(0)");
            }
            // The status text comes from a local mapping of the code, not from the status detail
            // text. An unknown code keeps the current text. The badge background, view count and
            // invite label are not updated on reload.
            if (enterprisemeetDetial.getStatus().equals("0")){
                status.setText("未开始");
            }else if (enterprisemeetDetial.getStatus().equals("1")){
                status.setText("进行中");
            }else {
                if (enterprisemeetDetial.getStatus().equals("2")) {
                    status.setText("已结束");
                }
            }
        }
    }
}
