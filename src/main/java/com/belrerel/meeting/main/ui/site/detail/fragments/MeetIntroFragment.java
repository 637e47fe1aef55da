/*
 * Shows an intro text in meetIntro. When the intro is empty, it shows a prompt built from tv,
 * tvEdit and tvTip, whose wording depends on ownership and a type code. The setData overloads
 * touch the views only when meetIntro is bound, but the three richer ones always store placeId and
 * isHaveRights. initView and the two click handlers read those fields. Later overloads repeat the
 * earlier logic and add type prompts, iv backgrounds and fullscreen hiding. Both the edit bar and
 * tvEdit open RelIntroActivity with the current intro text and placeId.
 */
package com.belrerel.meeting.main.ui.site.detail.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.ui.site.release.activitys.RelIntroActivity;

public class MeetIntroFragment extends BaseFragment {
    @BindView(R.id.meetIntro)
    AppCompatTextView meetIntro;
    @BindView(R.id.ll_edit)
    LinearLayout linearLayout;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.textview_edit)
    TextView tvEdit;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * isHaveRights and placeId are read at click time by both handlers, and once by initView for
     * the edit bar.
     */
    boolean isHaveRights;
    String placeId;
    int type;

    /**
     * A null or empty intro shows "暂未填写". iv is hidden only when it is bound.
     */
    public void setData(String intro) {
        // Nothing is stored here, so a call made before the views are bound is lost rather than
        // applied later.
        if (meetIntro != null) {
            if (TextUtils.isEmpty(intro)) {
                meetIntro.setText("暂未填写");
            } else {
                meetIntro.setText(intro);
            }
        }
        if (iv != null) {
            iv.setVisibility(View.GONE);
        }
    }

    public void setData(boolean isMine, String placeId, String intro) {

        // The binding sets meetIntro, tv, tvEdit, tvTip, iv and linearLayout together and clears
        // them together, so this one check covers all of them.
        if (meetIntro != null) {
            if (TextUtils.isEmpty(intro)) {
                // With an empty intro the edit bar hides for everyone. The owner gets the prompt
                // text and the edit button; others keep tv's current text and drawables, with no
                // edit button.
                linearLayout.setVisibility(View.GONE);
                if (isMine) {
                    tv.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                    tv.setText("您还未填写场地介绍，快填写一下吧～");
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    tvEdit.setVisibility(View.GONE);
                    tv.setVisibility(View.VISIBLE);
                }
            } else {
                // With a non-empty intro, the edit bar is the owner's only edit entry and the
                // prompt views hide.
                if (isMine) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                tv.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);

                // meetIntro receives text only in this branch; an empty intro leaves its previous
                // text, which the edit handlers then send.
                meetIntro.setText(intro);
            }
        }
        // Stored even when the views are unbound, so an early call still decides initView's edit
        // bar and what the click handlers send.
        this.placeId = placeId;
        this.isHaveRights = isMine;
    }

    /**
     * Adds type-driven prompts and iv backgrounds to the three-argument behaviour; the
     * five-argument overload's doc describes type.
     */
    public void setData(boolean isMine, String placeId, String intro, int type) {

        if (meetIntro != null) {
            if (TextUtils.isEmpty(intro)) {
                linearLayout.setVisibility(View.GONE);
                if (isMine) {
                    tv.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                    tv.setText("您还未填写场地介绍，快填写一下吧～");
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    tvEdit.setVisibility(View.GONE);
                    tv.setVisibility(View.VISIBLE);
                }
                // Runs after the isMine block and overrides it: isMine false with type 1 still
                // shows tvEdit, and a type outside 1 to 4 keeps the isMine result. Case 1 clears
                // tvTip's text but leaves its visibility, case 2 hides tvTip, and cases 3 and 4
                // show it with their own text.
                switch (type) {
                    case 1:
                        tv.setVisibility(View.VISIBLE);
                        tvEdit.setVisibility(View.VISIBLE);
                        tvTip.setText("");
                        tv.setText("您还未填写场地介绍，快填写一下吧～");
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                    case 2:
                        tvEdit.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                        tvTip.setVisibility(View.GONE);
                        break;
                    case 3:
                        tv.setVisibility(View.VISIBLE);
                        tvTip.setVisibility(View.VISIBLE);
                        tvEdit.setVisibility(View.GONE);
                        tvTip.setText("请发布成功后去场地列表-填写场地介绍");
                        tv.setText("未填写场地介绍");
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                    case 4:
                        tv.setVisibility(View.VISIBLE);
                        tvTip.setVisibility(View.VISIBLE);
                        tvEdit.setVisibility(View.GONE);
                        tvTip.setText("丰富的场地介绍，让需求者进一步了解场地");
                        tv.setText("未填写场地介绍");
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                }
            } else {
                // The iv background also follows ownership here: the large edit drawable for the
                // owner, the small one otherwise. tvTip is left untouched in this branch.
                if (isMine) {
                    linearLayout.setVisibility(View.VISIBLE);
                    iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg_small);
                }
                tv.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                meetIntro.setText(intro);
            }
        }
        this.placeId = placeId;
        this.isHaveRights = isMine;
    }

    /**
     *
     * @param isMine 是否有编辑权限
     * @param placeId  场地ID
     * @param intro   场地介绍
     * @param type  未填写介绍时的提示样式 1-4
     * @param fullscreen 为1且无编辑权限时隐藏全屏按钮
     */
    public void setData(boolean isMine, String placeId, String intro, int type, int fullscreen) {

        if (meetIntro != null) {
            if (TextUtils.isEmpty(intro)) {
                linearLayout.setVisibility(View.GONE);
                if (isMine) {
                    tv.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                    tv.setText("您还未填写场地介绍，快填写一下吧～");
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    tvEdit.setVisibility(View.GONE);
                    tv.setVisibility(View.VISIBLE);
                }
                // Same type rules as the four-argument overload, applied after the isMine block.
                switch (type) {
                    case 1:
                        tv.setVisibility(View.VISIBLE);
                        tvEdit.setVisibility(View.VISIBLE);
                        tvTip.setText("");
                        tv.setText("您还未填写场地介绍，快填写一下吧～");
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                    case 2:
                        tvEdit.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                        tvTip.setVisibility(View.GONE);
                        break;
                    case 3:
                        tv.setVisibility(View.VISIBLE);
                        tvTip.setVisibility(View.VISIBLE);
                        tvEdit.setVisibility(View.GONE);
                        tvTip.setText("请发布成功后去场地列表-填写场地介绍");
                        tv.setText("未填写场地介绍");
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                    case 4:
                        tv.setVisibility(View.VISIBLE);
                        tvTip.setVisibility(View.VISIBLE);
                        tvEdit.setVisibility(View.GONE);
                        tvTip.setText("丰富的场地介绍，让需求者进一步了解场地");
                        tv.setText("未填写场地介绍");
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                }
            } else {
                // Same ownership rules for the edit bar and the iv background as the four-argument
                // overload.
                if (isMine) {
                    linearLayout.setVisibility(View.VISIBLE);
                    iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg_small);
                }
                tv.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                meetIntro.setText(intro);
            }
        }
        this.placeId = placeId;
        this.isHaveRights = isMine;
        // Runs outside the meetIntro check, so it checks iv itself, which is null before binding.
        if (fullscreen == 1&&!this.isHaveRights&&iv != null) {
            iv.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置文字可滚动的关键
        meetIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Reflects isHaveRights as stored at this point; a setData call made before binding has
        // already set it.
        if (isHaveRights) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // Both handlers send meetIntro's displayed text, so after setData(String) with an empty
        // intro the extra holds the fallback text rather than an empty string; both use request
        // code 1.
        linearLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), RelIntroActivity.class);
            intent.putExtra("inTroStr", meetIntro.getText().toString());
            intent.putExtra("id", placeId);
            startActivityForResult(intent, 1);
        });
        tvEdit.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), RelIntroActivity.class);
            intent.putExtra("inTroStr", meetIntro.getText().toString());
            intent.putExtra("id", placeId);
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_meet_intro;
    }

}
