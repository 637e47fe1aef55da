/*
 * Shows a meeting's partners and sponsors in a three-column grid, built from the "partner" list in
 * the fragment arguments. When the fragment has edit rights, the edit row opens
 * AddLadyOrPartnerActivity with request code 1. The empty-view button opens the same screen. The
 * returned "partner" list replaces the shown items in place. When there are no edit rights, or
 * type is 3 or 4, an empty list is padded with six blank placeholder items. The expand label
 * toggles the grid between a fixed 250dp height and its measured full height. Each toggle reports
 * the state to a callback found in onAttach.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.meetingtopicpublish.AddLadyOrPartnerActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetPartnerDetailActivity;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CooperateFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_edit)
    LinearLayout linearLayout;
    @BindView(R.id.isExpand)
    TextView expand;

    /**
     * Content height of the grid in dp, taken from the last unconstrained measurement.
     */
    int hei;
    /**
     * Resolved in onAttach. It receives true after expanding and false after collapsing.
     */
    CallBackValuess callBackValue;
    /**
     * onActivityResult updates this list in place with clear and addAll, not by reassigning it,
     * before calling notifyDataSetChanged on the adapter that was built with it.
     */
    List<MeCompanyBean> list = new ArrayList<>();
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.lll)
    LinearLayout lll;


    /**
     * The grid starts collapsed.
     */
    boolean isExpand = false;

    BaseQuickAdapter<MeCompanyBean, BaseViewHolder> adapter;
    String id;
    boolean isFullscreen;
    /**
     * Read from the arguments. Types 3 and 4 remove edit rights; types 1 and 3 pick the empty-view
     * texts.
     */
    int type;
    /**
     * Comes from the "ok" argument, and type 3 or 4 overrides it to false.
     */
    boolean isHaveRight;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle, because the reads below are not
        // null-checked.
        Bundle args = getArguments();
        list = (List<MeCompanyBean>) args.getSerializable("partner");
        if (list == null) {
            list = new ArrayList<>();
        }
        isHaveRight = args.getBoolean("ok", false);
        type = args.getInt("type");
        id = args.getString("id");
        isFullscreen = args.getBoolean("full", false);

        // Types 3 and 4 never allow editing, whatever "ok" says.
        if (type == 3 || type == 4) {
            isHaveRight = false;
        }

        // The edit row shows only for a non-empty list with edit rights. iv gets the large edit
        // background with rights and the small one without.
        if (list == null || list.size() == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            if (isHaveRight) {
                linearLayout.setVisibility(View.VISIBLE);
                iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg);
            } else {
                linearLayout.setVisibility(View.GONE);
                iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg_small);
            }
        }

        // In full screen without edit rights, the edit image is hidden entirely.
        if (isFullscreen) {
            if (!isHaveRight) {
                iv.setVisibility(View.GONE);
            }
        }
        // For example, type 3 with an empty list gets six blank beans, which fill two rows of
        // three. Because none has an id, convert hides their details and clicks on them do
        // nothing. The list is no longer empty, so the empty view does not appear in this case.
        if ((!isHaveRight || type == 3 || type == 4) && list.size() == 0) {
            for (int i = 0; i < 6; i++) {
                list.add(new MeCompanyBean());
            }
        }

        linearLayout.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), AddLadyOrPartnerActivity.class);
            // The list is sent only when its first item has an id. A list of placeholders
            // therefore goes out as null.
            intent.putExtra("partner", list != null && list.size() != 0 && !TextUtils.isEmpty(list.get(0).getId()) ? (Serializable) list : null);
            intent.putExtra("type", 2);
            intent.putExtra("id", id);
            startActivityForResult(intent, 1);
        });

        adapter = new BaseQuickAdapter<MeCompanyBean, BaseViewHolder>(R.layout.item_cooperate, list) {
            @Override
            protected void convert(BaseViewHolder helper, MeCompanyBean item) {
                // Counts the attached files by type: 0 is a picture, 1 a video, 3 an attachment,
                // and other types are not counted. For example, types [0, 0, 1, 3, 2] give pic 2,
                // video 1, adjunct 1. The counts are written only when the item has files.
                if (item.getFiles() != null && item.getFiles().size() != 0) {
                    int videoCount = 0;
                    int picCount = 0;
                    int adjunctCount = 0;
                    for (MeetFile f : item.getFiles()) {
                        if (f.getFileType() == 0) {
                            picCount++;
                        } else if (f.getFileType() == 1) {
                            videoCount++;
                        } else if (f.getFileType() == 3) {
                            adjunctCount++;
                        }
                    }
                    helper.setText(R.id.tv_video, "" + videoCount);
                    helper.setText(R.id.tv_pic, "" + picCount);
                    helper.setText(R.id.tv_adjunct, "" + adjunctCount);
                }
                // An unnamed item shows the default label "合作伙伴".
                if (!TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_name, item.getName());
                } else {
                    helper.setText(R.id.tv_name, "合作伙伴");
                }
                // A non-empty main picture URL is loaded with Glide and cropped to a circle.
                // Without one, a no-partner icon is set as the background.
                if (item.getMainPic() != null && item.getMainPic().length() > 0) {
                    Glide.with(getActivity()).load(item.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.rciv_user_head));
                } else {
                    helper.getView(R.id.rciv_user_head).setBackgroundResource(R.drawable.icon_no_coop);
                }

                // A non-empty id marks a real partner, which shows the shadow card, the detail
                // link and the description. A placeholder gets a plain white card with those parts
                // hidden.
                if (!TextUtils.isEmpty(item.getId())) {
                    helper.setBackgroundRes(R.id.ll, R.drawable.bg_shadow_partner);
                    helper.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_des).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_detail).setVisibility(View.GONE);
                    helper.getView(R.id.ll_des).setVisibility(View.GONE);
                    helper.setBackgroundColor(R.id.ll, Color.parseColor("#FFFFFF"));
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks open the detail screen only for items with an id, so placeholders stay
                // inert.
                if (!TextUtils.isEmpty(list.get(position).getId())) {
                    MeetPartnerDetailActivity.launch(getActivity(), list.get(position).getId(), "7");
                }
            }
        });

        // Nested scrolling is turned off so an enclosing scrolling parent handles the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);

        // measure(0, 0) passes UNSPECIFIED for both sides, so the height is the grid's full
        // content height. For example, 750px at density 3 gives 250dp.
        recyclerView.measure(0, 0);
        int height = recyclerView.getMeasuredHeight();
        hei = px2dp(getActivity(), height);

        if (list != null && list.size() != 0) {
            TextUtils.isEmpty(list.get(0).getId());
        }
        // The adapter must already exist here, because setEmptyView attaches the view to it.
        setEmptyView();
    }

    /**
     * Builds the view the adapter shows when its list is empty. It returns early when the fragment
     * has no activity.
     */
    public void setEmptyView() {
        if (getActivity() == null) return;
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.cm_meet_detail_frag_empty, null);
        TextView tv = inflate.findViewById(R.id.tv);
        TextView tv_tip = inflate.findViewById(R.id.tv_tip);
        TextView textview_edit = inflate.findViewById(R.id.textview_edit);
        // Types 2 and 4 keep the layout's default texts. Type 3 also hides the add button.
        switch (type) {
            case 1:
                tv.setText("暂未添加合作伙伴/赞助商");
                tv_tip.setText("更多商家信息，可扩大广告宣传");
                textview_edit.setText("添加合作伙伴(赞助商)");
                break;
            case 2:
                break;
            case 3:
                tv.setText("未添加合作伙伴");
                tv_tip.setText("请发布后在会议列表-添加合作伙伴/赞助商");
                textview_edit.setVisibility(View.GONE);
                break;
            case 4:
                break;
        }
        // Unlike the edit row, this button sends the list even when it is empty.
        textview_edit.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AddLadyOrPartnerActivity.class);
            intent.putExtra("partner", (Serializable) list);
            intent.putExtra("type", 2);
            intent.putExtra("id", id);
            startActivityForResult(intent, 1);
        });
        adapter.setEmptyView(inflate);
    }

    /**
     * requestCode and resultCode are not checked, so any non-null data replaces the list. The data
     * must carry a "partner" list, because addAll is given whatever that extra holds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            list.clear();
            list.addAll((ArrayList<MeCompanyBean>) data.getSerializableExtra("partner"));
            adapter.notifyDataSetChanged();
            // Applies the same edit-row rules as initView to the new list.
            if (list == null || list.size() == 0) {
                linearLayout.setVisibility(View.GONE);
            } else {
                if (isHaveRight) {
                    linearLayout.setVisibility(View.VISIBLE);
                    iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.drawable.icon_meet_fullscreen_edit_bg_small);
                }
            }
        }
    }

    @OnClick({R.id.isExpand})
    void click(View v) {
        switch (v.getId()) {
            case R.id.isExpand://展开
                if (isExpand) {//已经展开，收缩
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Collapsed height is a fixed 250dp, converted to pixels for the current
                    // density.
                    layoutParams.height = dp2px(getActivity(), 250);
                    recyclerView.setLayoutParams(layoutParams);
                    expand.setText("全部展开");
                    isExpand = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_zhankai);
                    expand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    callBackValue.SendMessageValuess(false);
                } else {//未展开，全部展开
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Expanded height is the full content height, measured again here.
                    recyclerView.measure(0, 0);
                    // Converting from px to dp and back can shift the result by a pixel through
                    // rounding. For example, 1000px at density 2.75 becomes 364dp and then 1001px.
                    hei = px2dp(getActivity(), recyclerView.getMeasuredHeight());
                    layoutParams.height = dp2px(getActivity(), hei);
                    recyclerView.setLayoutParams(layoutParams);
                    expand.setText("收起");
                    isExpand = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_shouqi);
                    expand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    callBackValue.SendMessageValuess(true);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_cooperate;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    public void refreshData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    //px转dp
    public int px2dp(Context context, float pxValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number. For
        // example, 100px at density 3 is 33.33, which gives 33dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * For example, 250dp at density 2 gives 500px, which is the collapsed grid height on such a
     * screen.
     */
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Implemented by the host, which gets the expand state after every toggle and after pullData.
     */
    public interface CallBackValuess {
        void SendMessageValuess(boolean isBack);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Inside MeetingHomeActivity the parent fragment must implement CallBackValuess; anywhere
        // else the activity must. If it does not, the cast throws ClassCastException.
        if (getActivity() instanceof MeetingHomeActivity) {
            callBackValue = ((CallBackValuess) getParentFragment());
        } else {
            callBackValue = ((CallBackValuess) getActivity());
        }
    }

    /**
     * Resets the grid to the collapsed 250dp state and tells the host, the same way the collapse
     * branch of click does. The views must already be bound when it is called.
     */
    public void pullData() {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = dp2px(getActivity(), 250);
        recyclerView.setLayoutParams(layoutParams);
        expand.setText("全部展开");
        isExpand = false;
        Drawable drawable = getResources().getDrawable(R.drawable.icon_zhankai);
        expand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        callBackValue.SendMessageValuess(false);
    }

}
