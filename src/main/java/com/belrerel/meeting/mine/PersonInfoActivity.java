/*
 * Shows another user's profile and lets the viewer follow, unfollow or message them, or open their
 * avatar full-size. createView reads the target id and two follow flags from the launching intent
 * and fetches the profile. When the "isLand" preference is true it also fetches follow detail
 * before drawing; otherwise it draws at once. setView is the one place that writes the screen.
 * Each successful follow or unfollow refetches follow detail and calls setView again, so user,
 * attention and attentionOther are shared between the request callbacks and the renderer.
 */
package com.belrerel.meeting.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.FollowDetail;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.MeetIntroBigImageActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The annotated view fields are assigned by PersonInfoActivity_ViewBinding, which also routes the
 * avatar, follow button and message button to click.
 */
public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.tv_attention_status)
    TextView tvAttentionStatus;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    /**
     * Id of the profile being shown, read from the "id" extra; it is the target of every profile,
     * follow, unfollow and message call.
     */
    String id;
    /**
     * Stays null until the profile request returns code 200 with data; the message action and the
     * post-follow redraws check it before use.
     */
    User user;
    /**
     * The viewer's follow state toward this user. setView and the click handler both treat 1 as
     * following and any other value as not following.
     */
    int attention;
    /**
     * The other user's relation toward the viewer, as drawn by setView: 1 shows the mutual label
     * with an icon, 2 and 3 show plain labels, and any other value, including the intent default
     * 0, hides the status line.
     */
    int attentionOther;
    /**
     * Holds at most the one avatar entry handed to the full-screen image viewer; it stays empty
     * until setView has run.
     */
    List<MeetFile> imgsUrls = new ArrayList<>();
    /**
     * A single reused entry whose URL setView overwrites, so repeated redraws never grow imgsUrls.
     */
    MeetFile meetFile = new MeetFile();

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_person_info;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            // Missing extras default to 0. In the initial load, when signed in, follow detail
            // overwrites these before setView reads them, and when signed out setView ignores
            // them; they still choose the branch in click if a tap comes first.
            attention = intent.getIntExtra("attention", 0);
            attentionOther = intent.getIntExtra("attentionOther", 0);
            //展示
            Http.getHttpService().getUserInfoByid(id)
                    .compose(new CommonTransformer<GetUserinfoResponse>())
                    .subscribe(new CommonObserver<GetUserinfoResponse>(CM_Application.getInstance()) {
                        @Override
                        public void onNext(GetUserinfoResponse getUserinfoResponse) {
                            super.onNext(getUserinfoResponse);
                            // Any code other than 200, or null data, leaves user null and the
                            // screen unfilled; errors are only passed to the base observer.
                            if (getUserinfoResponse.getCode() == 200) {
                                user = getUserinfoResponse.getData();
                                if (user != null) {
                                    // When this flag is set, drawing waits for follow detail so
                                    // the button and status line reflect the server. When it is
                                    // unset, setView hides the status line and draws at once.
                                    if (SPUtils.getBoolean("isLand", false)) {
                                        // The viewer's id comes from UserInfoManager and the
                                        // target's from the intent; a non-200 reply here means
                                        // setView is not called for this load.
                                        Http.getHttpService().getFollowDetail(UserInfoManager.getInstance().getUserId(), id)
                                                .compose(new CommonTransformer<BaseBean<FollowDetail>>())
                                                .subscribe(new CommonObserver<BaseBean<FollowDetail>>(CM_Application.getInstance()) {
                                                    @Override
                                                    public void onNext(BaseBean<FollowDetail> followBaseBean) {
                                                        super.onNext(followBaseBean);
                                                        if (followBaseBean.getCode() == 200) {
                                                            // getIsMyFollow feeds the button state and
                                                            // getIsOtherFollow the status line, both read by
                                                            // setView.
                                                            attention = followBaseBean.getData().getIsMyFollow();
                                                            attentionOther = followBaseBean.getData().getIsOtherFollow();
                                                            setView(user);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                    }
                                                });

                                    } else {
                                        setView(user);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }

    }

    @OnClick({R.id.iv_avatar, R.id.tv_attention, R.id.tv_sendmsg})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                // Opens the viewer at index 0, the only entry setView puts in imgsUrls.
                MeetIntroBigImageActivity.launch(this, imgsUrls, 0);
                break;
            case R.id.tv_attention:
                // The follow toggle runs inside the loginState callback handed to UserInfoManager.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 0, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // A value of 1 takes the unfollow path. Any other value, including the
                        // default 0, means follow.
                        if (attention != 1) {
                            // The keys are sent exactly as written, including "taget", with "user"
                            // holding the viewer's id and type fixed at 1.
                            Map<String, Object> params = new HashMap<>();
                            params.put("user", UserInfoManager.getInstance().getUserId());
                            params.put("taget", id);
                            params.put("type", 1);
                            Http.getHttpService().payAttention(params)
                                    .compose(new CommonTransformer<BaseBean<String>>())
                                    .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                                        @Override
                                        public void onNext(BaseBean<String> stringBaseBean) {
                                            super.onNext(stringBaseBean);
                                            if (stringBaseBean.getCode() == 200) {
                                                // The screen does not flip attention locally; it
                                                // asks the server for the fresh follow state, so the
                                                // button and the mutual status update together. A
                                                // failed refetch leaves the old state on screen.
                                                Http.getHttpService().getFollowDetail(UserInfoManager.getInstance().getUserId(), id)
                                                        .compose(new CommonTransformer<BaseBean<FollowDetail>>())
                                                        .subscribe(new CommonObserver<BaseBean<FollowDetail>>(CM_Application.getInstance()) {
                                                            @Override
                                                            public void onNext(BaseBean<FollowDetail> followBaseBean) {
                                                                super.onNext(followBaseBean);
                                                                if (followBaseBean.getCode() == 200) {
                                                                    attention = followBaseBean.getData().getIsMyFollow();
                                                                    attentionOther = followBaseBean.getData().getIsOtherFollow();
                                                                    // If the profile request failed, user is null
                                                                    // here and the redraw is skipped.
                                                                    if (user != null) {
                                                                        setView(user);
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                super.onError(e);
                                                            }
                                                        });
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        } else {
                            // Unfollow passes the viewer and target ids as separate arguments
                            // rather than as a map.
                            Http.getHttpService().cancelPayAttention(UserInfoManager.getInstance().getUserId(), id)
                                    .compose(new CommonTransformer<BaseBean<String>>())
                                    .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                                        @Override
                                        public void onNext(BaseBean<String> stringBaseBean) {
                                            super.onNext(stringBaseBean);
                                            if (stringBaseBean.getCode() == 200) {
                                                // This is the same refresh as after following, so
                                                // the button changes only once the server reports
                                                // the new state.
                                                Http.getHttpService().getFollowDetail(UserInfoManager.getInstance().getUserId(), id)
                                                        .compose(new CommonTransformer<BaseBean<FollowDetail>>())
                                                        .subscribe(new CommonObserver<BaseBean<FollowDetail>>(CM_Application.getInstance()) {
                                                            @Override
                                                            public void onNext(BaseBean<FollowDetail> followBaseBean) {
                                                                super.onNext(followBaseBean);
                                                                if (followBaseBean.getCode() == 200) {
                                                                    attention = followBaseBean.getData().getIsMyFollow();
                                                                    attentionOther = followBaseBean.getData().getIsOtherFollow();
                                                                    if (user != null) {
                                                                        setView(user);
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                super.onError(e);
                                                            }
                                                        });
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        }
                    }
                });
                break;
            case R.id.tv_sendmsg:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 0, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // The message screen needs the name and avatar, so nothing happens until
                        // the profile has loaded.
                        if (user != null) {
                            PlaceUserBean placeUserBean = new PlaceUserBean();
                            // The conversation is keyed on the intent id, not on a field of user.
                            placeUserBean.setId(id);
                            placeUserBean.setName(user.getName());
                            placeUserBean.setMainPic(user.getMainPic());
                            MsgDetailActivity.launch(PersonInfoActivity.this, placeUserBean);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Writes the profile views from user plus the current attention flags. It runs from createView
     * and from the follow refreshes, and each call overwrites the texts and images it sets.
     */
    public void setView(User user) {
        if (SPUtils.getBoolean("isLand", false)) {
            // The icon is loaded on every signed-in call, though only the mutual case uses it, and
            // it is placed on the left side of the label, not the top.
            Drawable drawableTop = getResources().getDrawable(R.drawable.icon_person_attention_each);
            if (attentionOther == 2) {
                tvAttentionStatus.setVisibility(View.VISIBLE);
                tvAttentionStatus.setText("TA已关注我");
                // Clearing the compound drawables matters because the same view may still show the
                // mutual icon from an earlier call.
                tvAttentionStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvAttentionStatus.setTextColor(Color.parseColor("#323232"));
            } else if (attentionOther == 3) {
                tvAttentionStatus.setVisibility(View.VISIBLE);
                tvAttentionStatus.setText("TA未关注我");
                tvAttentionStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvAttentionStatus.setTextColor(Color.parseColor("#323232"));
            } else if (attentionOther == 1) {
                tvAttentionStatus.setVisibility(View.VISIBLE);
                tvAttentionStatus.setText("已互相关注");
                tvAttentionStatus.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                tvAttentionStatus.setTextColor(Color.parseColor("#FF6469"));
            } else {
                tvAttentionStatus.setVisibility(View.GONE);
            }
            // Only 1 shows the followed text on the outlined background; 0 or any other value
            // shows the follow text on the red background.
            if (attention == 1) {
                tvAttention.setText("已关注");
                tvAttention.setBackgroundResource(R.drawable.shape_attention_not_round);
            } else {
                tvAttention.setText("关注");
                tvAttention.setBackgroundResource(R.drawable.attention_red);
            }
        } else {
            // When signed out, the status line is hidden and tvAttention keeps the text and
            // background the layout gives it.
            tvAttentionStatus.setVisibility(View.GONE);
        }
        setTitle(user.getName());
        // Empty or null sex shows the placeholder. The string "0" picks the first label, and any
        // other non-empty value, such as "1", picks the second. Formatting with "%s" just returns
        // the chosen string.
        tvSex.setText(String.format("%s", !TextUtils.isEmpty(user.getSex()) ? user.getSex().equals("0") ? "女" : "男" : "未填写"));
        tvName.setText(user.getName());
        tvPosition.setText(String.format("%s", !TextUtils.isEmpty(user.getTechnical()) ? user.getTechnical() : "未填写"));
        // For a number that passes the check, the first three characters and everything from index
        // 7 are kept around four asterisks, so 13812345678 becomes 138****5678. A number failing
        // the check is shown unmasked.
        if (MobileCheck.isChinaPhoneLegal(user.getMobile())) {
            tvTel.setText(user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7, user.getMobile().length()));
        } else {
            tvTel.setText(user.getMobile());
        }
        tvEmail.setText(String.format("%s", !TextUtils.isEmpty(user.getEmail()) ? user.getEmail() : "未填写"));
        tvCompany.setText(String.format("%s", !TextUtils.isEmpty(user.getCompany()) ? user.getCompany() : "未填写"));
        // Updating the shared entry, then clearing and re-adding it, keeps imgsUrls at exactly one
        // item pointing at the current avatar.
        meetFile.setFileUrl(user.getMainPic());
        imgsUrls.clear();
        imgsUrls.add(meetFile);
        // The avatar is cropped to a circle and loaded from the same URL stored in imgsUrls, so
        // the thumbnail and the full-size viewer show one image.
        Glide.with(this)
                .load(user.getMainPic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAvatar);
        // The card is center-cropped first and then given 20-pixel rounded corners, so the corners
        // are cut on the final cropped frame; the reverse order would round the uncropped image.
        Glide.with(this)
                .load(user.getCardUrl())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                .into(ivCard);
    }
}
