package com.belrerel.meeting.meetingtopicshow;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.bean.ConstructBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingComment;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.OrderPerson;
import com.belrerel.meeting.bean.UserMeetingInfo;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.mine.MyJoinedMeetingActivity;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.main.ui.mine.site.SiteMeetRecommandListActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.fragments.CooperateFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDayScheduleFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetLadyFragment;
import com.belrerel.meeting.mine.comment.CommentPublishActivity;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;
import com.belrerel.meeting.responsebean.MeetResponse;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;

public class MeetDetailActivity extends BaseActivity<MeetDetailPresenter> implements BaseActivity.ReloadInterface, MeetDetailContract.MeetDetailView, IViedeoCompleteListeners, MeetDetailFragment.CallBackValue, MeetLadyFragment.CallBackValues, CooperateFragment.CallBackValuess, MeetDayScheduleFragment.ICallBack, RefreshCallBack {
    @BindView(R.id.tv_attention)
    TextView attention;
    @BindView(R.id.tv_collect)
    AppCompatTextView collect;
    @BindView(R.id.tv_book)
    AppCompatTextView book;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.iv_quick)
    ImageView iv_quick;
    @BindView(R.id.ll_logintip)
    LinearLayout lllogintip;

    int emptyType;
    String fileurl;
    boolean isHaveRights;
    MeetingDetailsShow meetingDetailsShow;
    private List<Fragment> fragments = new ArrayList<>();
    int type;
    String id;
    int from;
    int positon;
    MeetAllResponse meetAllResponse;
    List<OrderPerson> ladyList = new ArrayList<>();
    List<MeetingComment> commentLists = new ArrayList<>();
    List<MeetFile> adjunctFiles = new ArrayList<>();
    List<ConstructBean> constructBeans = new ArrayList<>();
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Map<String, Object> map = new HashMap<>();
    List<CompanyType> list = new ArrayList<>();
    boolean isVer = false;

    @OnClick({R.id.iv_online, R.id.ll_person, R.id.ll_place, R.id.tv_collect, R.id.tv_attention, R.id.tv_publish, R.id.tv_show_edit, R.id.iv_delete, R.id.tv_show_adjunct, R.id.tv_show_pic, R.id.tv_show_video, R.id.tv_show_cover, R.id.iv_call, R.id.tv_book, R.id.tv_comment, R.id.tv_gotocomment, R.id.iv_quick, R.id.tv_apply_marqueen, R.id.ll_applyed, R.id.ll_buy, R.id.ll_contact, R.id.ll_fullscreen, R.id.tv_edit, R.id.iv_pull, R.id.ll_adjunct, R.id.commentlist, R.id.ll_friend_comment, R.id.ll_detail, R.id.ll_detail_show, R.id.refresh})
    void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_online:
                // The chat target is built from the creator of meetAllResponse, while the null
                // checks cover meetingDetailsShow. The same block is repeated in the contact
                // branch and in both consultation sheets.
                if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                    UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                    PlaceUserBean placeUserBean = new PlaceUserBean();
                    placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                    placeUserBean.setName(userMeetingInfo.getName());
                    placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                    MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                }
                break;
            case R.id.commentlist:
            case R.id.ll_friend_comment:
                // The comment list opens only when comments have already been loaded; an empty or
                // null list makes the tap do nothing.
                if (commentLists != null && commentLists.size() != 0) {
                    intent = new Intent(this, FriendCommentActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
            //详情
            case R.id.ll_detail:
                // Navigation is offered only when type is not 1; type 1 also suppresses the
                // publisher home page in the ll_person branch.
                if (type != 1) {
                    // All three permissions must already be granted before navigating; if any one
                    // is missing, all three are requested together under code 101, and the tap has
                    // to be repeated after granting.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        // Each value falls back independently: an empty address becomes "", and an
                        // empty latitude or longitude becomes 0. A non-empty coordinate string
                        // that is not numeric makes Double.parseDouble throw.
                        BaiduMapNaviToActivity.launch(MeetDetailActivity.this, ((meetAllResponse != null) && (meetAllResponse.getMeetingDetails() != null) && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getAddress())) ? meetAllResponse.getMeetingDetails().getAddress() : "",
                                ((meetAllResponse != null) && (meetAllResponse.getMeetingDetails() != null) && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getLatitude())) ? Double.parseDouble(meetAllResponse.getMeetingDetails().getLatitude()) : 0,
                                ((meetAllResponse != null) && (meetAllResponse.getMeetingDetails() != null) && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getLongitude())) ? Double.parseDouble(meetAllResponse.getMeetingDetails().getLongitude()) : 0);
                    } else {
                        // Request code 101 identifies this location and phone-state request when
                        // the result comes back.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 101);
                    }
                }
                break;
            //附件下载
            case R.id.ll_adjunct:
                // Attachment download is gated to API levels above 21 only; on 21 and below this
                // branch does nothing, so no download screen opens there.
                if (Build.VERSION.SDK_INT > 21) {
                    // Only the write permission is checked, but the request below asks for both
                    // read and write storage, using request code 2.
                    int permission = ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // We don't have permission so prompt the user
                        ActivityCompat.requestPermissions(
                                this,
                                PERMISSIONS_STORAGE,
                                2
                        );

                    } else {
                        intent = new Intent(this, AdjunctDownloadActivity.class);
                        // The attachment list is passed as a Serializable extra, so every MeetFile
                        // it holds must itself be serializable or the launch fails at runtime.
                        intent.putExtra("file", (Serializable) adjunctFiles);
                        startActivity(intent);
                    }
                }
                break;
            //嘉宾
            case R.id.ll_applyed:
            case R.id.tv_apply_marqueen:
            case R.id.refresh:
            case R.id.ll_detail_show:
                // Four different views share this branch. All of them open the applicant list only
                // when ladyList is not empty, passing the creator id or "" when the details are
                // missing.
                if (ladyList != null && ladyList.size() != 0) {
                    intent = new Intent(this, ApplyedActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("person", (meetAllResponse != null && meetAllResponse.getMeetingDetails() != null) ? meetAllResponse.getMeetingDetails().getCreatePerson() : "");
                    startActivity(intent);
                }
                break;
            //购票
            case R.id.ll_buy:
                // The second argument, 1, is passed the same way to every login gate on this
                // screen. The callback runs only once the user is logged in.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // My-joined-meetings opens only when the buy count is non-zero.
                        if (meetingDetailsShow != null && meetingDetailsShow.getBuyNum() != 0) {
                            Intent intent = new Intent(MeetDetailActivity.this, MyJoinedMeetingActivity.class);
                            startActivity(intent);
                        }
                    }
                });

                break;
            //贴主
            case R.id.ll_contact:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                            UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                            PlaceUserBean placeUserBean = new PlaceUserBean();
                            placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                            placeUserBean.setName(userMeetingInfo.getName());
                            placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                            MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                        }
                    }
                });
                break;
            //关注
            case R.id.tv_attention:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                            // The request sent depends on the label currently shown. Follow when
                            // it reads "关注", unfollow otherwise, so the label must be kept in step
                            // with the server state.
                            if ("关注".equals(attention.getText().toString())) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("user", UserInfoManager.getInstance().getUserId());
                                // The key is spelled "taget" here, while the collect request uses
                                // "target"; the request payload uses these exact keys.
                                map.put("taget", meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson());
                                // The follow request sends type as the integer 1, while the
                                // collect request below sends the string "1".
                                map.put("type", 1);
                                mPresenter.payAttention(map);
                            } else {
                                mPresenter.cancelAttention(UserInfoManager.getInstance().getUserId(), meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson());
                            }
                        }
                    }

                });
                break;
            //收藏
            case R.id.tv_collect:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                            // As with follow, the button text decides between collecting and
                            // uncollecting, and the target is the meeting id rather than the
                            // publisher.
                            if ("收藏".equals(collect.getText().toString())) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("user", UserInfoManager.getInstance().getUserId());
                                map.put("target", meetingDetailsShow.getDraftsVo().getMeetingDetails().getId());
                                map.put("type", "1");
                                map.put("flag", "1");
                                mPresenter.goodOrRecover(map);
                            } else {
                                mPresenter.cancelgoodOrRecover(UserInfoManager.getInstance().getUserId(), meetingDetailsShow.getDraftsVo().getMeetingDetails().getId());
                            }
                        }
                    }

                });
                break;
            //评论
            case R.id.tv_comment:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                            new DialogListBuilder()
                                    .with(MeetDetailActivity.this)
                                    .setDialogEnum(DialogEnum.list.getCode())
                                    .setDialogGrivate(DialogEnum.bottom.getCode())
                                    .setCenterMargin(10, 10)
                                    .setCancel("取消", true)
                                    .addData(new DialogListBean().setTop("电话咨询", true))
                                    .addData(new DialogListBean().setTop("在线咨询", true))
                                    .setClick(new IDialogListCancelClick() {
                                        @Override
                                        public void btnClick(View Item, int potion) {
                                            Log.e("点击", potion + "");
                                            // The index follows the order of addData above: 0 is
                                            // phone consultation and 1 is online consultation.
                                            // Reordering the entries changes which action each
                                            // index runs.
                                            switch (potion) {
                                                case 0:
                                                    // If there is no mobile, this option sends the user
                                                    // to the online chat with the publisher after a
                                                    // toast, so both sheet options can end in the same
                                                    // chat.
                                                    if (TextUtils.isEmpty(meetingDetailsShow.getDraftsVo().getMobile())) {
                                                        ToastUtils.showToast(MeetDetailActivity.this, "暂无电话,为您跳至在线咨询");
                                                        UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                                                        PlaceUserBean placeUserBean = new PlaceUserBean();
                                                        placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                                                        placeUserBean.setName(userMeetingInfo.getName());
                                                        placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                                                        MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                                                    } else {
                                                        if (constructBeans != null && constructBeans.size() != 0) {
                                                            CM_Permissions manager = new CM_Permissions();
                                                            manager.checkPermissions(MeetDetailActivity.this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                                                                @Override
                                                                public void granted() {
                                                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                                                    // Only the first contact's mobile is used, even when
                                                                    // more than one ConstructBean is present.
                                                                    intent.setData(Uri.parse("tel:" + constructBeans.get(0).getMobile()));
                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void error(boolean never) {
                                                                    Toast.makeText(MeetDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                                                    PlaceUserBean placeUserBean = new PlaceUserBean();
                                                    placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                                                    placeUserBean.setName(userMeetingInfo.getName());
                                                    placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                                                    MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void cancelClick(View Item) {
                                        }
                                    }).create();
                        }
                    }
                });
                break;
            //立即购票
            case R.id.tv_book:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // With no tickets in the response, the tap falls through to the same phone
                        // or online consultation sheet used by the comment button.
                        if (meetAllResponse.getMeTicketList() != null && meetAllResponse.getMeTicketList().size() != 0) {
                            if (meetingDetailsShow.getTicketLabel() != null) {
                                // Ticket labels in this group end the tap with a toast that
                                // repeats the booking button's current text; label 1008 shows its
                                // own repeat-purchase message. Any other label, or a null label,
                                // continues to booking.
                                switch (meetingDetailsShow.getTicketLabel()) {
                                    case "1004":
                                    case "1006":
                                    case "1007":
                                    case "1003":
                                    case "1005":
                                        ToastUtils.showToast(MeetDetailActivity.this, book.getText().toString());
                                        return;
                                    case "1008":
                                        ToastUtils.showToast(MeetDetailActivity.this, "已购票，不可重复购买");
                                        return;
                                    default:
                                        break;
                                }
                            }
                            if (meetingDetailsShow != null && meetAllResponse != null && meetAllResponse.getMeetingDetails() != null) {
                                // When getIsManager() is 1, booking is refused with an
                                // informational dialog instead of opening ticket selection.
                                if (meetingDetailsShow.getIsManager() == 1) {
                                    // Dialog type -1 together with a custom layout means the text
                                    // and the dismiss button are set up in configCustView below.
                                    final MulDialog dialog = new DialogDefBuilder()
                                            .with(MeetDetailActivity.this)
                                            .setDialogEnum(-1)
                                            .setLayoutId(R.layout.ac_support_refund_dialog)
                                            .setCenterMargin(53, 53)
                                            .create();

                                    dialog.configCustView(new MulDialog.ConfigView() {
                                        @Override
                                        public void configCustView(View view) {
                                            AppCompatTextView gotit = view.findViewById(R.id.gotit);
                                            AppCompatTextView submit = view.findViewById(R.id.submit);
                                            submit.setText("提示");
                                            AppCompatTextView submitsub = view.findViewById(R.id.submitsub);
                                            submitsub.setText("该会议为平台代发，不可直接报名。 如您还想报名，请联系主办方。");
                                            gotit.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    Intent intent = new Intent(MeetDetailActivity.this, ChooseTicketActivity.class);
                                    intent.putExtra("meet", meetAllResponse.getMeetingDetails());
                                    // isVer is sent as it stands when the tap happens; it starts
                                    // false.
                                    intent.putExtra("ver", isVer);
                                    // The contact list travels as a Serializable extra, so
                                    // ConstructBean must be serializable.
                                    intent.putExtra("mobile", (Serializable) constructBeans);
                                    startActivity(intent);
                                }
                            }

                        } else {
                            if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                                new DialogListBuilder()
                                        .with(MeetDetailActivity.this)
                                        .setDialogEnum(DialogEnum.list.getCode())
                                        .setDialogGrivate(DialogEnum.bottom.getCode())
                                        .setCenterMargin(10, 10)
                                        .setCancel("取消", true)
                                        .addData(new DialogListBean().setTop("电话咨询", true))
                                        .addData(new DialogListBean().setTop("在线咨询", true))
                                        .setClick(new IDialogListCancelClick() {
                                            @Override
                                            public void btnClick(View Item, int potion) {
                                                Log.e("点击", potion + "");
                                                switch (potion) {
                                                    case 0:
                                                        // The emptiness check uses the draft's mobile, but
                                                        // the number dialled comes from the first
                                                        // ConstructBean. If the draft has a mobile but
                                                        // constructBeans is empty, selecting this option
                                                        // does nothing.
                                                        if (TextUtils.isEmpty(meetingDetailsShow.getDraftsVo().getMobile())) {
                                                            ToastUtils.showToast(MeetDetailActivity.this, "暂无电话,为您跳至在线咨询");
                                                            UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                                                            PlaceUserBean placeUserBean = new PlaceUserBean();
                                                            placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                                                            placeUserBean.setName(userMeetingInfo.getName());
                                                            placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                                                            MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                                                        } else {
                                                            if (constructBeans != null && constructBeans.size() != 0) {
                                                                CM_Permissions manager = new CM_Permissions();
                                                                manager.checkPermissions(MeetDetailActivity.this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                                                                    @Override
                                                                    public void granted() {
                                                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                                                        // ACTION_DIAL only opens the dialer with the number
                                                                        // filled in; the user still has to place the call.
                                                                        intent.setData(Uri.parse("tel:" + constructBeans.get(0).getMobile()));
                                                                        startActivity(intent);
                                                                    }

                                                                    @Override
                                                                    public void error(boolean never) {
                                                                        Toast.makeText(MeetDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                });
                                                            }
                                                        }
                                                        break;
                                                    case 1:
                                                        UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                                                        PlaceUserBean placeUserBean = new PlaceUserBean();
                                                        placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                                                        placeUserBean.setName(userMeetingInfo.getName());
                                                        placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                                                        MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void cancelClick(View Item) {
                                            }
                                        }).create();
                            }
                        }
                    }
                });

                break;
            case R.id.tv_gotocomment:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // getCanComment() values: 1 opens the comment editor and waits for a
                        // result with request code 1; 2 and 3 show the same sign-up-first toast;
                        // any other value does nothing.
                        if (meetingDetailsShow != null && meetingDetailsShow.getCanComment() == 1) {
                            Intent intent = new Intent(MeetDetailActivity.this, CommentPublishActivity.class);
                            intent.putExtra("id", id);
                            // The order id is left empty because this comment is started from the
                            // meeting page rather than from an order.
                            intent.putExtra("orderId", "");
                            intent.putExtra("pic", fileurl);
                            intent.putExtra("name", meetAllResponse.getMeetingDetails().getTheme());
                            startActivityForResult(intent, 1);
                        } else if (meetingDetailsShow != null && meetingDetailsShow.getCanComment() == 2) {
                            ToastUtils.showToast(MeetDetailActivity.this, "报名后，才可以评价哦～");
                        } else if (meetingDetailsShow != null && meetingDetailsShow.getCanComment() == 3) {
                            ToastUtils.showToast(MeetDetailActivity.this, "报名后，才可以评价哦～");
                        }
                    }
                });
                break;
            //快速去首页
            case R.id.iv_quick:
                // When from is 1 the previous screen is simply revealed. Otherwise MainActivity is
                // started with id 1 and this screen is closed.
                if (from == 1) {
                    finish();
                } else {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("id", 1);
                    startActivity(intent);
                    finish();
                }
                break;
            //刷新
            case R.id.iv_pull:
                // The tab index is mapped to a fragment by position. This assumes fragments holds
                // the detail, schedule, guest and cooperate fragments at indexes 0 to 3, in the
                // same order as the tabs, or the casts fail.
                switch (slidingTabLayout.getCurrentTab()) {
                    case 0:
                        ((MeetDetailFragment) fragments.get(0)).pullData();
                        break;
                    case 1:
                        ((MeetDayScheduleFragment) fragments.get(1)).pullData();
                        break;
                    case 2:
                        ((MeetLadyFragment) fragments.get(2)).pullData();
                        break;
                    case 3:
                        ((CooperateFragment) fragments.get(3)).pullData();
                        break;
                    default:
                        break;
                }
                break;
            //全屏
            case R.id.ll_fullscreen:
                // The current tab index is passed so the full-screen view can open on the same
                // tab.
                MeetDetailFullScreenActivity.launch(this, meetAllResponse, emptyType, isHaveRights, id, slidingTabLayout.getCurrentTab());
                break;
            case R.id.ll_person:
                if (type != 1 && meetAllResponse != null && meetAllResponse.getMeetingDetails() != null && meetAllResponse.getMeetingDetails().getCreatePerson() != null) {
                    intent = new Intent(this, PersonHomePageActivity.class);
                    // Type "0" opens the viewer's own home page and "1" opens someone else's,
                    // decided by comparing the logged-in user id with the creator.
                    if (UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson())) {
                        intent.putExtra("type", "0");
                    } else {
                        intent.putExtra("type", "1");
                    }
                    intent.putExtra("id", meetAllResponse.getMeetingDetails().getCreatePerson());
                    startActivity(intent);
                }
                break;
            case R.id.ll_place:
                SiteMeetRecommandListActivity.launch(MeetDetailActivity.this, id);
                break;
            //底部编辑
            case R.id.tv_edit:
                // Bottom edit just closes this screen, returning to whatever screen opened it.
                finish();
                break;
            case R.id.tv_show_edit:
                if (meetAllResponse != null && meetAllResponse.getMeetingDetails() != null) {
                    intent = new Intent(this, MeetingHomeActivity.class);
                    intent.putExtra("id", id);
                    // The edit screen is started for a result with request code 1, the same code
                    // used by the comment editor.
                    intent.putExtra("status", meetingDetailsShow.getAuthorizerStatusPlus());
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_show_pic:
                // The values passed to toSkip map each button to a position: cover 0, pictures 1,
                // video 2, attachments 3.
                positon = 1;
                toSkip();
                break;
            case R.id.tv_show_cover:
                positon = 0;
                toSkip();
                break;
            case R.id.tv_show_video:
                positon = 2;
                toSkip();
                break;
            case R.id.tv_show_adjunct:
                positon = 3;
                toSkip();
                break;
            //提交
            case R.id.tv_publish:
                // The publish request runs only when selectRelease() approves it. After a response
                // with code 200, the meeting is fetched again through the presenter to refresh
                // this page.
                if (selectRelease()) {
                    Map<String, Object> map = new HashMap<>();
                    // previewClick is sent as 3 and marks this request as the publish step from
                    // the preview.
                    map.put("previewClick", 3);
                    map.put("createPerson", UserInfoManager.getInstance().getUserId());
                    map.put("id", id);
                    // The request is subscribed with the application context rather than this
                    // activity.
                    Http.getHttpService().firstStage(map)
                            .compose(new CommonTransformer<>())
                            .subscribe(new CommonObserver<BaseBean<MeetResponse>>(CM_Application.getInstance()) {

                                @Override
                                public void onNext(BaseBean<MeetResponse> value) {
                                    super.onNext(value);
                                    if (value.getCode() == 200) {
                                        mPresenter.getMeetId(id);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                }

                break;
            case R.id.iv_call:
                CM_Permissions manager = new CM_Permissions();
                manager.checkPermissions(this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void granted() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + "400-000-0000"));
                        startActivity(intent);
                    }

                    @Override
                    public void error(boolean never) {
                        Toast.makeText(MeetDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.iv_delete:
                // Closing the login tip only hides it for this screen instance.
                lllogintip.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
