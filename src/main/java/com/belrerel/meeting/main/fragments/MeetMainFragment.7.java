package com.belrerel.meeting.main.fragments;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.HttpUrls;
import com.belrerel.meeting.main.activitys.CommonWebviewActivity;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterpriseupdateActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.InvateHistory;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.QuickinvateActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.RecodingActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.SignhistoryActivity;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.ActivityMeetingsummary;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.ActivitySignandexport;
import com.belrerel.meeting.meetingtopicshow.fragments.AttentionFragment;
import com.belrerel.meeting.meetingtopicshow.listener.MeetingFragmentListener;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.MyLeadingMarginSpan2;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import java.util.List;

public class MeetMainFragment extends BaseFragment<MeetmainPresenter> implements MeetingFragmentListener, MeetmainContract.MeetmainView, AttentionFragment.CallBackValues, OnRefreshLoadMoreListener {


    /**
     * statue_open is true while the list is collapsed to its short form, and the down arrow is
     * shown in that state.
     */
    boolean statue_open = true;
    boolean onclicktextmore = true;
    private BaseQuickAdapter entermeetingShowConditionsBaseViewHolderBaseQuickAdapter;
    private int entercurrentposition;
    private TextView entertextview_more;
    private Enterpager enterpager;



    TextView confirm;


    MulDialog dialog;

    /**
     * Request code used for every child screen started from this fragment.
     */
    private int RequestCode =  108;


    /**
     * Shows a notice for a meeting that is still under review. The share key picks the message:
     * "share", "signhistory" or "signmanger". Any other key leaves the layout's default sub text
     * in place.
     */
    private void tradermeetshare(final String share) {

        // The local dialog hides the field of the same name. The click listeners below capture
        // this local one, so they dismiss the dialog built here.
        final MulDialog dialog = new DialogDefBuilder()
                .with(getActivity())
                .setDialogEnum(-1)
                .setLayoutId(R.layout.ac_place_call_dialog)
                .setCenterMargin(20, 53)
                .create();

        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View view) {

                AppCompatTextView gotit = (AppCompatTextView) view.findViewById(R.id.gotit);
                AppCompatTextView login = (AppCompatTextView) view.findViewById(R.id.login);
                AppCompatTextView submit = (AppCompatTextView) view.findViewById(R.id.submit);
                submit.setText("提示");
                AppCompatTextView submitsub = (AppCompatTextView) view.findViewById(R.id.submitsub);
                login.setText("联系客服");

                switch (share) {

                    case "share":

                        submitsub.setText("会议正在审核中…暂不能分享，\n快速审核，请联系客服");
                        break;
                    case "signhistory":
                        submitsub.setText("会议正在审核中…暂无签到记录，\n快速审核，请联系客服");
                        break;
                    case "signmanger":
                        submitsub.setText("会议正在审核中…暂不能进行签到\n设置，快速审核，请联系客服");
                        break;
                    default:
                        break;

                }
                gotit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Dialing needs the phone permission. If it is denied, the user is asked
                        // with a toast to grant it in settings, and no intent is sent.
                        new CM_Permissions()
                                .checkPermissions(getActivity(), Manifest.permission.CALL_PHONE)
                                .callBack(new CM_Permissions.PermissionCallBack() {
                                    @Override
                                    public void granted() {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        // ACTION_DIAL only fills in the dialer with the number.
                                        // The user still has to press call.
                                        intent.setData(Uri.parse("tel:" + "400-000-0000"));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void error(boolean granted) {
                                        Toast.makeText(getActivity(), "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });

            }
        });

    }

    /**
     * Handles the buttons on the selected enterprise meeting card. Each branch opens a screen or
     * dialog for the meeting at entercurrentposition.
     */
    private class Myonclick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {


                case R.id.textview_more:

                    // This marks that the user has toggled the expand state by hand. statue_open
                    // then flips, and the adapter is refreshed before the arrow icon is swapped,
                    // so the list and the icon always change together.
                    onclicktextmore =  false;
                    Drawable drawable;
                    if (statue_open) {
                        statue_open = false;
                        entermeetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                        drawable = getResources().getDrawable(R.drawable.icon_item_meet_up);
                        // setCompoundDrawables draws nothing for a drawable without bounds, so the
                        // bounds are set to the drawable's own minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        entertextview_more.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        statue_open = true;
                        entermeetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                        drawable = getResources().getDrawable(R.drawable.icon_item_meet_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        entertextview_more.setCompoundDrawables(null, null, drawable, null);
                    }

                    break;

                case R.id.rlnew_sign:

                    Intent rlnew_sign = new Intent(getActivity(), ActivitySignandexport.class);

                    // Every meeting-specific case reads the meeting at entercurrentposition in
                    // enterpager's enter list. That field must point at the tapped item before the
                    // click reaches here, and it must be within the list's range.
                    rlnew_sign.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    rlnew_sign.putExtra("title", enterpager.getMeetingShowListEnter().get(entercurrentposition).getTheme());
                    rlnew_sign.putExtra("havesign", enterpager.getMeetingShowListEnter().get(entercurrentposition).getIsHaveSign());

                    // All child screens that may change the meeting share one request code, so a
                    // result cannot tell which screen returned it.
                    startActivityForResult(rlnew_sign, RequestCode);

                    break;
                case R.id.rlnew_relative:

                    Intent rlnew_relative = new Intent(getActivity(), QuickinvateActivity.class);
                    rlnew_relative.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    startActivityForResult(rlnew_relative, RequestCode);

                    break;


                case R.id.rl_gift:

                    Intent rl_gift = new Intent(getActivity(), CommonWebviewActivity.class);
                    // The draw screen is opened with startActivity, not for a result, and it does
                    // not depend on the selected meeting.
                    rl_gift.putExtra("url", HttpUrls.WEB_SHARE_URL + "LuckDraw");
                    rl_gift.putExtra("place", 15);
                    startActivity(rl_gift);


                    break;

                case R.id.rl_summary:

                    Intent rl_summary = new Intent(getActivity(), ActivityMeetingsummary.class);
                    rl_summary.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    startActivityForResult(rl_summary, RequestCode);

                    break;

                case R.id.rl_relative: //邀请历史
                    Intent rl_relative = new Intent(getActivity(), InvateHistory.class);
                    rl_relative.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    startActivityForResult(rl_relative, RequestCode);

                    break;


                case R.id.rl_recoding:
                    Intent rl_recoding = new Intent(getActivity(), RecodingActivity.class);
                    rl_recoding.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    startActivityForResult(rl_recoding, RequestCode);

                    break;


                case R.id.rl_sign: //签到历史
                    Intent intent_historysign = new Intent(getActivity(), SignhistoryActivity.class);
                    intent_historysign.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    startActivityForResult(intent_historysign, RequestCode);


                    break;

                case R.id.cancle_meet: //删除会议


                    // Meetings with at least one sign-in get a dialog whose confirm only closes
                    // it. Only meetings with no sign-ins reach the dialog that calls
                    // deleteMeeting. The null check covers only enterpager; the list lookup at
                    // entercurrentposition is not guarded.
                    if (enterpager != null && enterpager.getMeetingShowListEnter().get(entercurrentposition).getSignNum() > 0) {

                            final MulDialog dialog = new DialogDefBuilder()
                                    .with(getActivity())
                                    .setDialogEnum(-1)
                                    .setLayoutId(R.layout.ac_enterpricancle_dialog)
                                    .setCenterMargin(53, 53)
                                    .create();
                            dialog.configCustView(new MulDialog.ConfigView() {
                                @Override
                                public void configCustView(View view) {

                                    AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
                                    AppCompatTextView cancel = (AppCompatTextView) view.findViewById(R.id.cancel);

                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();


                                        }
                                    });
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });

                    } else {
                            final MulDialog dialog = new DialogDefBuilder()
                                    .with(getActivity())
                                    .setDialogEnum(-1)
                                    .setLayoutId(R.layout.ac_enterprisecancletwo_dialog)
                                    .setCenterMargin(53, 53)
                                    .create();
                            dialog.configCustView(new MulDialog.ConfigView() {
                                @Override
                                public void configCustView(View view) {

                                    AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
                                    AppCompatTextView cancel = (AppCompatTextView) view.findViewById(R.id.cancel);

                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {


                                            // The id is read when confirm is tapped, not when the
                                            // dialog was built. If entercurrentposition changes
                                            // while the dialog is open, a different meeting is
                                            // deleted.
                                            mPresenter.deleteMeeting(enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());

                                            dialog.dismiss();


                                        }
                                    });
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });
                    }
                    break;

                case R.id.edit_meet: //编辑会议
                    Intent intent_edit = new Intent(getActivity(), EnterpriseupdateActivity.class);
                    intent_edit.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    // The sign-in count is passed along so the edit screen can tell whether anyone
                    // has already signed in.
                    intent_edit.putExtra("sign",enterpager.getMeetingShowListEnter().get(entercurrentposition).getSignNum());


                    startActivityForResult(intent_edit, RequestCode);

                    break;
            }
        }
    }

    /**
     * This callback lets the owner animate a panel up or down and ask for its data to be reloaded.
     */
    public interface ICallBack {
        void animate(boolean isUp);

        void setData();
    }

    private SpannableString mSpannableString;
    private int mImageWidth, mImageHeight;

    /**
     * Rebuilds the text view's content as a spannable string so the first lines wrap around an
     * image of size mImageWidth by mImageHeight. Both sizes must be set before this is called, or
     * the margin and line count come out as zero.
     */
    protected void makeSpan(TextView textView) {
        String text = textView.getText().toString();

        // The span ends one character before the end of the text, because setSpan treats its end
        // index as exclusive and this value is length minus one.
        final int lastPosition = text.length() - 1;

        final float strHeight = textView.getPaint().getFontSpacing();
        // This is the number of text lines beside the image that get the leading margin. The
        // result is truncated toward zero, so with an image height of 60 and a font spacing of 20
        // the count is 3, and with a font spacing of 25 it is 2 rather than 2.4.
        final int count =  (int)(mImageHeight / strHeight);

        // The indent is the image width plus 5 pixels, so the text on those lines starts just
        // clear of the image.
        MyLeadingMarginSpan2 mySpan = new MyLeadingMarginSpan2(5 + mImageWidth, count);


        mSpannableString = new SpannableString(text);

        mSpannableString.setSpan(mySpan, 0, lastPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(mSpannableString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_meet_main;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true has BaseFragment register this fragment with the event bus.
        return true;
    }

    @Override
    public void SendMessageValues(int value) {}

    @Override
    public void getSiteRegionCodeFailed(Object exception) {}

    @Override
    public void getInterestSuccess(BaseBean<List<String>> s) {}

    @Override
    public void getInterestFailed(Object exception) {}

    @Override
    public void setIntrestSuccess(BaseBean<String> s) {}

    @Override
    public void setIntrestFailed(Object exception) {}

    /**
     * Failures from the presenter are ignored here, so a failed load leaves the current list as it
     * was.
     */
    @Override
    public void getMeetListAboutMetFailed(Object exception) {

    }

    @Override
    public void meetingdetailsListEnterPagefiled(Object exception) {

    }

    @Override
    public void meetingdetailsListEnterPageTwofiled(Object exception) {

    }

    @Override
    public void deleteMeetingFailed(BaseBean<Object> s) {

    }

    @Override
    public void findIsHaveEnterMeetfiled(Object exception) {

    }

    @Override
    public void findRefreshMeetByMdIdMeetFragmentFailed(Object exception) {

    }

    @Override
    public void sendMessageScroll(boolean value) {

    }

}
