package com.belrerel.meeting.main.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.bean.FilterBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetHistory;
import com.belrerel.meeting.bean.MeetSign;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.main.activitys.IndustrySignActivity;
import com.belrerel.meeting.meetingtopicpublish.AddLadyOrPartnerActivity;
import com.belrerel.meeting.meetingtopicpublish.ApplySetNewActivity;
import com.belrerel.meeting.meetingtopicpublish.CompanySetNewActivity;
import com.belrerel.meeting.meetingtopicpublish.ConstructTelActivity;
import com.belrerel.meeting.meetingtopicpublish.EditMeetDetailPicActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.QuickinvateActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.SignhistoryActivity;
import com.belrerel.meeting.meetingtopicshow.DayScheduleActivity;
import com.belrerel.meeting.meetingtopicshow.MeetAndPlaceFilgrateListActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.SigninActivity;
import com.belrerel.meeting.meetingtopicshow.fragments.AttentionFragment;
import com.belrerel.meeting.meetingtopicshow.listener.MeetingFragmentListener;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.mine.participant.EditMeetingFragment;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;
import com.belrerel.meeting.utils.ImageTextItemViewDelegateNew;
import com.belrerel.meeting.utils.ImageTextItemViewDelegateNews;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xj.marqueeview.MarqueeView;
import com.xj.marqueeview.base.MultiItemTypeAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home-page fragment that shows the meetings the user published or was authorised on. It tracks
 * two parallel selections: slot 0 is "my published" and slot 1 is "authorised by others".
 * adapterPosition says which slot is active, and every index, position or page field below has one
 * copy per slot.
 */
public class MeetMainFragment extends BaseFragment<MeetmainPresenter> implements MeetingFragmentListener, MeetmainContract.MeetmainView, AttentionFragment.CallBackValues, OnRefreshLoadMoreListener {

    @BindView(R.id.iv_totop)
    ImageView ivtop;

    @BindView(R.id.scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.rv_about_me)
    RecyclerView rvAaboutMe;
    @BindView(R.id.ll_sliding)
    LinearLayout llSliding;

    SpannableStringBuilder style06;
    private ICallBack iCallBack;
    List<MeetingShowConditions> meetingShowConditions = new ArrayList<>();
    BaseQuickAdapter<MeetingShowConditions, BaseViewHolder> meetingShowConditionsBaseViewHolderBaseQuickAdapter;
    Map<String, Object> meetMap = new HashMap<>();
    List<MeetingShow> showList = new ArrayList<>();
    List<MeetingShow> showListTwo = new ArrayList<>();
    List<FilterBean> listtop = new ArrayList<>();
    List<MeetingShow> listCenter = new ArrayList<>();
    List<MeetingShow> listDialog = new ArrayList<>();
    List<FilterBean> listNumberBottom = new ArrayList<>();
    TagAdapter<FilterBean> tagAdapter;
    TagAdapter<MeetingShow> tagAdapterCenter;
    TagAdapter<MeetingShow> tagAdapterDialog;
    BaseQuickAdapter<FilterBean, BaseViewHolder> numberAdapter;
    /**
     * positionClick and positionClickTwo are positions within the visible window of tags (showList
     * or showListTwo), not within the whole meeting list. positionClickBottom and
     * positionClickTwoBottom are zero-based page numbers in the 14-per-page pager.
     */
    int adapterPosition = 0, positionClick = 0,positionClickTwo = 0, positionClickBottom = 0, positionClickTwoBottom = 0;
    /**
     * index and indexTwo hold the one-based meeting number shown in "选择会议(n)". They are strings
     * because they are compared with MeetingShow.getIndex().
     */
    String index = "1", indexTwo = "1";
    /**
     * begin and end are the inclusive bounds of the window cut from listDialog when a meeting is
     * picked in the dialog flow layout.
     */
    int begin,end, authTotal = 0, authTwoTotal = 0;
    MeetingShow items;
    private int mImageWidth;
    private int mImageHeight;
    private String TAG = "MeetMainFragment";
    BaseQuickAdapter<DialogBean, BaseViewHolder> adapter;

    /**
     * Rebuilds the whole "about me" card from a fresh result. All selections and page numbers
     * reset to the first meeting and first page. When both counts are zero, nothing is rebuilt and
     * only the scroll listener is installed.
     */
    @Override
    public void sendMessage(MeetingShowConditions string) {
        // At least one of the two groups must be non-empty. Later code reads listtop.get(0) and
        // the first meeting of the chosen group without checking.
        if (string.getAuthTotalCount() != 0 || string.getAuthTwoTotalCount() != 0) {
            meetingShowConditions.clear();
            meetingShowConditions.add(string);
            listtop.clear();
            showList.clear();
            showListTwo.clear();
            listDialog.clear();
            listCenter.clear();
            index = "1";
            indexTwo = "1";
            positionClick = 0;
            positionClickTwo = 0;
            positionClickBottom = 0;
            positionClickTwoBottom = 0;
            // Each meeting gets a one-based display number and its status copied into ticketName.
            // The tag adapters colour tags by ticketName, so the copy must happen before they are
            // built. Only the first meeting starts selected.
            if (string.getAuthTotalCount() != 0) {
                listtop.add(new FilterBean("我发布的"));
                showList.addAll(string.getMeetingShowListAuth());
                if (showList != null && showList.size() != 0) {
                    for (int i = 0; i < showList.size(); i++) {
                        if (i == 0) {
                            showList.get(0).setSelect(true);
                        }
                        showList.get(i).setIndex(String.valueOf(i + 1));
                        showList.get(i).setTicketName(showList.get(i).getStatus());
                    }
                }
            }
            if (string.getAuthTwoTotalCount() != 0) {
                // The "他人授权的" tab is the only one carrying authorizer status "1003". An empty
                // status is how the tab clicks and line 160 recognise the "我发布的" tab.
                FilterBean filterBean = new FilterBean("他人授权的");
                filterBean.setAuthorizerStatus("1003");
                listtop.add(filterBean);
                showListTwo.addAll(string.getMeetingShowListAuthTwo());
                if (showListTwo != null && showListTwo.size() != 0) {
                    for (int i = 0; i < showListTwo.size(); i++) {
                        if (i == 0) {
                            showListTwo.get(0).setSelect(true);
                        }
                        showListTwo.get(i).setIndex(String.valueOf(i + 1));
                        showListTwo.get(i).setTicketName(showListTwo.get(i).getStatus());
                    }
                }
            }
            // Totals drive the pager and the "场会" label. They can exceed the loaded list size,
            // because the list holds only one page.
            authTotal = string.getAuthTotalCount();
            authTwoTotal = string.getAuthTwoTotalCount();
            // The first tab present is selected. If the user published nothing, that is the
            // authorised tab and slot 1 becomes active.
            listtop.get(0).setSelect(true);
            if (TextUtils.isEmpty(listtop.get(0).getAuthorizerStatus())) {
                listCenter.addAll(showList);
                adapterPosition = 0;
            } else {
                listCenter.addAll(showListTwo);
                adapterPosition = 1;
            }
            // items is the meeting whose details the card shows. It must be reassigned whenever
            // the slot, the selected position or the window changes, because every view and click
            // handler below reads it rather than the bound item.
            if (adapterPosition == 0) {
                items = showList.get(positionClick);
            } else {
                items = showListTwo.get(positionClickTwo);
            }
            meetingShowConditionsBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<MeetingShowConditions, BaseViewHolder>(R.layout.item_meet_about_i_news, meetingShowConditions) {
                @Override
                protected void convert(BaseViewHolder helper, MeetingShowConditions item) {
                    // The pager is rebuilt on every bind from the active slot's total, so it is
                    // cleared first to avoid stacking page labels.
                    listNumberBottom.clear();
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    drawable.setBounds(5, 0, 0, 0);
                    MeetAllResponse response = items.getDraftsVo();
                    //调整页码
                    int sum = adapterPosition == 0 ? authTotal : authTwoTotal;
                    if (sum / 14 == 0) {
                        if (sum % 14 == 1) {
                            listNumberBottom.add(new FilterBean("1"));
                        } else {
                            listNumberBottom.add(new FilterBean("1-" + sum % 14));
                        }
                    } else {
                        if (sum % 14 == 0) {
                            for (int i = 0; i < sum / 14; i++) {
                                listNumberBottom.add(new FilterBean((i * 14 + 1) + "-" + (i + 1) * 14));
                            }
                        } else {
                            for (int i = 0; i < (sum / 14 + 1); i++) {
                                if (i != sum / 14) {
                                    listNumberBottom.add(new FilterBean((i * 14 + 1) + "-" + (i + 1) * 14));
                                } else {
                                    if (sum % 14 == 1) {
                                        listNumberBottom.add(new FilterBean((i * 14 + 1) + ""));
                                    } else {
                                        listNumberBottom.add(new FilterBean((i * 14 + 1) + "-" + (i * 14 + sum % 14)));
                                    }
                                }
                            }
                        }
                    }
                    // The stored page number must be a valid index into the labels just built. It
                    // is reset to 0 in sendMessage and set only from this pager or from the "全部"
                    // click.
                    listNumberBottom.get(adapterPosition == 0 ? positionClickBottom : positionClickTwoBottom).setSelect(true);
                    RecyclerView rvNumber = helper.getView(R.id.rv_bottom_number);
                    numberAdapter = new BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.item_meet_number, listNumberBottom) {
                        @Override
                        protected void convert(BaseViewHolder helper, FilterBean item) {
                            helper.getView(R.id.view_underline).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                            helper.setText(R.id.tv_number, item.getTicketName());
                            helper.setTextColor(R.id.tv_number, Color.parseColor(item.isSelect() ? "#FF6469" : "#323232"));
                        }
                    };
                    // Clicking the already-selected page does nothing. Otherwise the selection
                    // moves, the page number is stored for the active slot and the one-based page
                    // is requested through meetMap, which keeps the "type" set by the "全部" click.
                    numberAdapter.setOnItemClickListener(((adapter, view, position) -> {
                        if (!listNumberBottom.get(position).isSelect()) {
                            listNumberBottom.get(position).setSelect(true);
                            for (int i = 0; i < listNumberBottom.size(); i++) {
                                if (i != position) {
                                    if (listNumberBottom.get(position).isSelect()) {
                                        listNumberBottom.get(i).setSelect(false);
                                    }
                                }
                            }
                            if (adapterPosition == 0) {
                                positionClickBottom = position;
                            } else {
                                positionClickTwoBottom = position;
                            }
                            meetMap.put("nowPage", (adapterPosition == 0 ? positionClickBottom : positionClickTwoBottom) + 1);
                            mPresenter.getMeetListAboutMe(meetMap);
                            numberAdapter.notifyDataSetChanged();
                        }


                    }));
                    rvNumber.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    rvNumber.setAdapter(numberAdapter);
                    // Collapsed header shows the active slot's total. Tapping it reopens the tag
                    // rows and hides the dialog pager area.
                    helper.setText(R.id.tv_hide, adapterPosition == 0 ? authTotal + "场会" : authTwoTotal + "场会");
                    helper.setText(R.id.tv_choose, "选择会议(" + (adapterPosition == 0 ? index : indexTwo) + ")");
                    helper.getView(R.id.tv_hide).setOnClickListener((view1 -> {
                        helper.getView(R.id.ll_tops).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_hide).setVisibility(View.GONE);
                    }));
                    TagFlowLayout tagFlowLayout = helper.getView(R.id.id_flowlayout_head);
                    TagFlowLayout tagFlowLayoutCenter = helper.getView(R.id.id_flowlayout_center);
                    TagFlowLayout tagFlowLayoutDialog = helper.getView(R.id.id_flowlayout_dilog);
                    // Top tabs. The selected tab is drawn filled white-on-red, the others as a red
                    // outline.
                    tagAdapter = new TagAdapter<FilterBean>(listtop) {
                        @Override
                        public View getView(FlowLayout parent, int position, FilterBean bean) {
                            TextView textView;
                            textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_meet_head,
                                    tagFlowLayout, false);
                            if (bean.isSelect()) {
                                textView.setTextColor(Color.parseColor("#FFFFFF"));
                                textView.setBackgroundResource(R.drawable.bg_place_item_ioryou);
                            } else {
                                textView.setTextColor(Color.parseColor("#FF6469"));
                                textView.setBackgroundResource(R.drawable.bg_place_item_ioryou_unselect);
                            }
                            textView.setText(bean.getTicketName());
                            return textView;
                        }
                    };
                    // Tags for the visible meetings, labelled with the one-based number.
                    // ticketName holds the status: "0" not begun, "1" in progress, "2" over,
                    // matching the status texts set further down. Selected tags use the filled
                    // variant of each colour. An empty or unknown status leaves the layout's
                    // default style.
                    tagAdapterCenter = new TagAdapter<MeetingShow>(listCenter) {
                        @Override
                        public View getView(FlowLayout parent, int position, MeetingShow bean) {
                            TextView textView;
                            textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_meet_center,
                                    tagFlowLayoutCenter, false);
                            if (!TextUtils.isEmpty(bean.getTicketName())) {
                                switch (bean.getTicketName()) {
                                    case "0":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_not_begin_selected);
                                        } else {
                                            textView.setTextColor(Color.parseColor("#FC6C07"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_not_begin);
                                        }
                                        break;
                                    case "1":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_begin_selected);
                                        } else {
                                            textView.setTextColor(Color.parseColor("#66C103"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_begin);
                                        }
                                        break;
                                    case "2":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_over_selected);
                                        } else {
                                            textView.setTextColor(Color.parseColor("#A0A0A0"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_over);
                                        }
                                        break;
                                }
                            }
                            textView.setText(bean.getIndex());
                            return textView;
                        }
                    };
                    // Same rendering as the centre tags, but over listDialog, which the dialog
                    // flow layout lists in full.
                    tagAdapterDialog = new TagAdapter<MeetingShow>(listDialog) {
                        @Override
                        public View getView(FlowLayout parent, int position, MeetingShow bean) {
                            TextView textView;
                            textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_meet_center,
                                    tagFlowLayoutDialog, false);
                            if (!TextUtils.isEmpty(bean.getTicketName())) {
                                switch (bean.getTicketName()) {
                                    case "0":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_not_begin_selected);
                                        } else {
                                            textView.setTextColor(Color.parseColor("#FC6C07"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_not_begin);
                                        }
                                        break;
                                    case "1":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_begin_selected);
                                        } else {
                                            textView.setTextColor(Color.parseColor("#66C103"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_begin);
                                        }
                                        break;
                                    case "2":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_over_selected);

                                        } else {
                                            textView.setTextColor(Color.parseColor("#A0A0A0"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_over);
                                        }
                                        break;
                                }
                            }
                            textView.setText(bean.getIndex());
                            return textView;
                        }
                    };
                    // Switching tabs assumes exactly two tabs, because the other one is position
                    // == 0 ? 1 : 0. With a single tab it is already selected, so the guard never
                    // lets this run. The slot's previous selection is restored from positionClick
                    // or positionClickTwo.
                    tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (!listtop.get(position).isSelect()) {
                                listtop.get(position).setSelect(true);
                                listtop.get(position == 0 ? 1 : 0).setSelect(false);
                                listCenter.clear();
                                if (TextUtils.isEmpty(listtop.get(position).getAuthorizerStatus())) {
                                    adapterPosition = 0;
                                    items = showList.get(positionClick);
                                    listCenter.addAll(showList);
                                } else {
                                    adapterPosition = 1;
                                    items = showListTwo.get(positionClickTwo);
                                    listCenter.addAll(showListTwo);
                                }
                                meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                                tagAdapterCenter.notifyDataChanged();
                                helper.getView(R.id.ll_tops).setVisibility(View.VISIBLE);
                                helper.getView(R.id.ll_hide).setVisibility(View.GONE);
                            }
                            return false;
                        }
                    });
                    // Selecting a centre tag records its display number for the "选择会议" label and
                    // makes it the only selected tag in listCenter. The position is also the index
                    // into the slot's list, because listCenter is a copy of that list.
                    tagFlowLayoutCenter.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (!listCenter.get(position).isSelect()) {
                                if (adapterPosition == 0) {
                                    index = listCenter.get(position).getIndex();
                                } else {
                                    indexTwo = listCenter.get(position).getIndex();
                                }
                                listCenter.get(position).setSelect(true);
                                for (int i = 0; i < listCenter.size(); i++) {
                                    if (i != position) {
                                        if (listCenter.get(i).isSelect()) {
                                            listCenter.get(i).setSelect(false);
                                        }
                                    }
                                }
                                if (adapterPosition == 0) {
                                    positionClick = position;
                                    items = showList.get(positionClick);
                                } else {
                                    positionClickTwo = position;
                                    items = showListTwo.get(positionClickTwo);
                                }
                                meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                                tagAdapterCenter.notifyDataChanged();
                            }

                            return false;
                        }
                    });
                    // Selecting a meeting from the full dialog list narrows the visible tags to a
                    // window around it and reselects it there.
                    tagFlowLayoutDialog.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (!listDialog.get(position).isSelect()) {
                                listDialog.get(position).setSelect(true);
                                if (adapterPosition == 0) {
                                    index = listDialog.get(position).getIndex();
                                } else {
                                    indexTwo = listDialog.get(position).getIndex();
                                }
                                for (int i = 0; i < listDialog.size(); i++) {
                                    if (i != position) {
                                        if (listDialog.get(i).isSelect()) {
                                            listDialog.get(i).setSelect(false);
                                        }
                                    }
                                }
                                // Temporarily treats the one-based display number as a listDialog
                                // position. This relies on listDialog holding meetings in order
                                // numbered from 1.
                                if (adapterPosition == 0) {
                                    positionClick = Integer.valueOf(index) - 1;
                                } else {
                                    positionClickTwo = Integer.valueOf(indexTwo) - 1;
                                }
                                // window of at most five meetings around the selected one
                                int i = listDialog.size() - (adapterPosition == 0 ? positionClick : positionClickTwo) - 1;
                                int j = adapterPosition == 0 ? positionClick : positionClickTwo;
                                begin=(adapterPosition == 0 ? positionClick : positionClickTwo) - j;
                                end=(adapterPosition == 0 ? positionClick : positionClickTwo) + i;
                                if (j + i > 4) {
                                    i = i > 4 ? 4 : i;
                                    j = 4;
                                    begin = (adapterPosition == 0 ? positionClick : positionClickTwo) - (j - i);
                                    end = (adapterPosition == 0 ? positionClick : positionClickTwo) + i;
                                }
                                // The slot's list is replaced by the window, and numbers and
                                // statuses are recopied from listDialog so the tags keep their
                                // global numbering.
                                listCenter.clear();
                                if (adapterPosition == 0) {
                                    showList.clear();
                                    for (int m = begin; m < end + 1; m++) {
                                        showList.add(listDialog.get(m));
                                    }
                                    if (showList != null && showList.size() != 0) {
                                        for (int j1 = 0; j1 < showList.size(); j1++) {
                                            showList.get(j1).setIndex(listDialog.get(begin + j1).getIndex());
                                            showList.get(j1).setTicketName(listDialog.get(begin + j1).getStatus());
                                        }
                                        listCenter.addAll(showList);
                                    }

                                } else {
                                    showListTwo.clear();
                                    for (int m = begin; m < end + 1; m++) {
                                        showListTwo.add(listDialog.get(m));
                                    }
                                    if (showListTwo != null && showListTwo.size() != 0) {
                                        for (int j1 = 0; j1 < showListTwo.size(); j1++) {
                                            showListTwo.get(j1).setIndex(listDialog.get(begin + j1).getIndex());
                                            showListTwo.get(j1).setTicketName(listDialog.get(begin + j1).getStatus());
                                        }
                                        listCenter.addAll(showListTwo);
                                    }
                                }
                                // Maps the chosen display number back to its position inside the
                                // new window, so positionClick and items point at the same
                                // meeting.
                                if (listCenter != null && listCenter.size() != 0) {
                                    for (int k = 0; k < listCenter.size(); k++) {
                                        if (listCenter.get(k).getIndex().equals(adapterPosition == 0 ? index : indexTwo)) {
                                            listCenter.get(k).setSelect(true);
                                            if (adapterPosition == 0) {
                                                positionClick = k;
                                                items = showList.get(positionClick);
                                            } else {
                                                positionClickTwo = k;
                                                items = showListTwo.get(positionClickTwo);
                                            }
                                        }
                                    }
                                }
                                helper.getView(R.id.ll_tops).setVisibility(View.VISIBLE);
                                helper.getView(R.id.ll_hide).setVisibility(View.GONE);
                                meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                                tagAdapterDialog.notifyDataChanged();
                                tagAdapter.notifyDataChanged();

                            }

                            return false;
                        }
                    });
                    tagFlowLayout.setAdapter(tagAdapter);
                    tagFlowLayoutCenter.setAdapter(tagAdapterCenter);
                    tagFlowLayoutDialog.setAdapter(tagAdapterDialog);
                    // The authorised group is recognised by status "1003" on the shown meeting.
                    // "全部" then shows that group's total, otherwise the published total.
                    helper.setText(R.id.textview_more, "全部" + (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1003") ? item.getAuthTwoTotalCount() : item.getAuthTotalCount()));
                    // "全部" appears only when the active group has more than five meetings, the
                    // most the centre row shows.
                    if (adapterPosition == 0) {
                        helper.getView(R.id.textview_more).setVisibility(item.getAuthTotalCount() > 5 ? View.VISIBLE : View.GONE);
                    } else {
                        helper.getView(R.id.textview_more).setVisibility(item.getAuthTwoTotalCount() > 5 ? View.VISIBLE : View.GONE);
                    }
                    // fileType 0 counts as an image, 1 as a video, 3 as a file, and other types
                    // are ignored. meet_pic shows all images, while the edit prompt counts only
                    // images with belong == 3.
                    int viedo = 0, pic = 0, file = 0, pic_all = 0;
                    if (items.getMeetingFileList() != null && items.getMeetingFileList().size() != 0) {
                        for (MeetFile item1 : items.getMeetingFileList()) {
                            switch (item1.getFileType()) {
                                case 0:
                                    pic_all++;
                                    if (item1.getBelong() == 3) {
                                        pic++;
                                    }
                                    break;
                                case 1:
                                    viedo++;
                                    break;
                                case 3:
                                    file++;
                                    break;
                            }
                        }
                    }
                    helper.setText(R.id.meet_pic, "" + pic_all);
                    helper.setText(R.id.meet_video, "" + viedo);
                    helper.setText(R.id.meet_file, "" + file);
                    if (viedo != 0 || pic != 0 || file != 0) {
                        helper.setText(R.id.tv_upload_media, "编辑会议动态资料");
                        helper.setText(R.id.tv_meet_content, "视频(" + viedo + ")、图片(" + pic + ")、文件(" + file + ")");
                        helper.setText(R.id.tv_meet_content_tip, "可再编辑已上传的音视频、图片、文件等内容或继续上传新内容");
                    } else {
                        helper.setText(R.id.tv_upload_media, "上传会议动态资料");
                        helper.setText(R.id.tv_meet_content, "");
                        helper.setText(R.id.tv_meet_content_tip, "");
                    }
                    // Status "0" shows ticket-sale rate and the receipt table. Statuses "1" and
                    // "2" show sign-in rate and the sign-in table. Each status picks its own
                    // countdown icon and colour. The right arrow appears only when the rate is
                    // non-empty.
                    if (!TextUtils.isEmpty(items.getStatus())) {
                        switch (items.getStatus()) {
                            case "0":
                                Drawable drawable0 = getResources().getDrawable(R.drawable.icon_cutdown);
                                helper.setTextColor(R.id.tv_meet_status, Color.parseColor("#FE791D"));
                                helper.setText(R.id.tv_meet_status, "会议召开前");
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable0, null, null, null);
                                helper.setTextColor(R.id.tv_time, Color.parseColor("#FE7210"));
                                helper.setText(R.id.tv_checkin, TextUtils.isEmpty(items.getSaleRate()) ? "未生成回执表" : "查看回执表");
                                ((TextView) helper.getView(R.id.tv_checkin)).setCompoundDrawablesWithIntrinsicBounds(null, null, TextUtils.isEmpty(items.getSaleRate()) ? null : drawable, null);
                                helper.setText(R.id.textview_checkin, String.format("已售票：%s%%", !TextUtils.isEmpty(items.getSaleRate()) ? items.getSaleRate() : "0"));
                                helper.getView(R.id.ll_check_ticket).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.getView(R.id.ll_check_list).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.setTextColor(R.id.tv_checkin, Color.parseColor(TextUtils.isEmpty(items.getSaleRate()) ? "#B4B4B4" : "#FF6469"));
                                break;
                            case "1":
                                Drawable drawable1 = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                                helper.setTextColor(R.id.tv_meet_status, Color.parseColor("#66C103"));
                                helper.setText(R.id.tv_meet_status, "会议进行中");
                                helper.setTextColor(R.id.tv_time, Color.parseColor("#66C103"));
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                                helper.setText(R.id.tv_checkin, TextUtils.isEmpty(items.getSignRate()) ? "未生成签到表" : "查看签到表");
                                ((TextView) helper.getView(R.id.tv_checkin)).setCompoundDrawablesWithIntrinsicBounds(null, null, TextUtils.isEmpty(items.getSignRate()) ? null : drawable, null);
                                helper.setText(R.id.textview_checkin, String.format("已签到：%s%%", !TextUtils.isEmpty(items.getSignRate()) ? items.getSignRate() : "0"));
                                helper.getView(R.id.ll_check_ticket).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.getView(R.id.ll_check_list).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.setTextColor(R.id.tv_checkin, Color.parseColor(TextUtils.isEmpty(items.getSignRate()) ? "#B4B4B4" : "#FF6469"));

                                break;
                            case "2":
                                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                                helper.setTextColor(R.id.tv_meet_status, Color.parseColor("#787878"));
                                helper.setText(R.id.tv_meet_status, "会议结束后");
                                helper.setTextColor(R.id.tv_time, Color.parseColor("#A0A0A0"));
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                                helper.setText(R.id.tv_checkin, TextUtils.isEmpty(items.getSignRate()) ? "未生成签到表" : "查看签到表");
                                ((TextView) helper.getView(R.id.tv_checkin)).setCompoundDrawablesWithIntrinsicBounds(null, null, TextUtils.isEmpty(items.getSignRate()) ? null : drawable, null);
                                helper.setText(R.id.textview_checkin, String.format("已签到：%s%%", !TextUtils.isEmpty(items.getSignRate()) ? items.getSignRate() : "0"));
                                helper.getView(R.id.ll_check_ticket).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.getView(R.id.ll_check_list).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.setTextColor(R.id.tv_checkin, Color.parseColor(TextUtils.isEmpty(items.getSignRate()) ? "#B4B4B4" : "#FF6469"));
                                break;
                        }
                    }
                    // The span starts at 3, just after "已签到", so the number in brackets is
                    // coloured. Moving or renaming the prefix needs this offset changed too.
                    helper.setText(R.id.textview_checkin, String.format("已签到(%s)", items.getSignNum() + ""));
                    style06 = new SpannableStringBuilder(((TextView) helper.getView(R.id.textview_checkin)).getText().toString());
                    style06.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 3, ((TextView) helper.getView(R.id.textview_checkin)).getText().toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.textview_checkin, style06);
                    helper.setText(R.id.tv_check_tip, items.getSignNum() != 0 ? "导出签到表" : "未生成签到表");
                    helper.setText(R.id.tv_publish_time, String.format("发布时间：%s", items.getCreateTime()));
                    // The award entry opens the account page with type 5.
                    helper.getView(R.id.ll_award).setOnClickListener(view -> {
                        Intent intent = new Intent(getActivity(), AccountForActivity.class);
                        intent.putExtra("type", 5);
                        startActivity(intent);
                    });
                    // Meetings whose audit status is not 1 cannot be shared, viewed or checked.
                    // They go to tradermeetshare with a tag naming the blocked action.
                    helper.getView(R.id.ll_share_invite).setOnClickListener(view -> {
                        Log.i(TAG, "convert: " + items.getId());
                        if (items.getAuditStatus() == 1) {
                            Intent intent = new Intent(getActivity(), QuickinvateActivity.class);
                            intent.putExtra("scouce", "tradermeet");
                            intent.putExtra("id", items.getId());
                            startActivity(intent);
                        } else {
                            tradermeetshare("share");
                        }
                    });
                    helper.getView(R.id.ll_check_list).setOnClickListener(view -> {
                        if (items.getAuditStatus() == 1) {
                            Intent intent1=new Intent(getActivity(), SignhistoryActivity.class);
                            intent1.putExtra("id",items.getId());
                            intent1.putExtra("type",1);
                            startActivity(intent1);
                        } else {
                            tradermeetshare("signhistory");
                        }
                    });
                    helper.setText(R.id.tv_time, items.getStatusTag());
                    helper.setText(R.id.textview_name, items.getTheme());
                    // makeSpan needs the preview image's measured size, known only after layout.
                    // The listener removes itself so it runs once per bind.
                    helper.getView(R.id.iv_preview).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            helper.getView(R.id.iv_preview).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            mImageWidth = helper.getView(R.id.iv_preview).getMeasuredWidth();
                            mImageHeight = helper.getView(R.id.iv_preview).getMeasuredHeight();
                            makeSpan((TextView) helper.getView(R.id.textview_name));
                        }
                    });
                    // Only the part of the address up to and including the first "区" is shown.
                    // Addresses without "区" leave the previous text.
                    if (items.getAddress() != null && items.getAddress().contains("区")) {
                        helper.setText(R.id.textview_mile, (items.getAddress().split("区")[0] + "区"));
                    }
                    if (items.getIndustryTags() != null && items.getIndustryTags().size() != 0) {
                        helper.setText(R.id.textview_01, items.getIndustryTags().get(0));
                    }
                    if (items.getTypeTags() != null && items.getTypeTags().size() != 0) {
                        helper.setText(R.id.textview_02, items.getTypeTags().get(0));
                    }
                    Glide.with(getActivity()).load(items.getCover()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.imageview_bg));
                    helper.setText(R.id.hold_set, items.getIsSetCompany() != 0 ? "已设置" : "");
                    helper.setText(R.id.textview_apply, items.getIsSetMeeting() != 0 ? "已设置" : "");
                    helper.setText(R.id.textview_schedule, items.getIsSchedules() != 0 ? "已设置" : "");
                    helper.setText(R.id.textview_guest, "(" + items.getGuestNums() + ")");
                    helper.setText(R.id.textview_partner, "(" + items.getParterNums() + ")");
                    helper.setText(R.id.telphone_set, "(" + items.getContactNum() + ")");
                    helper.setText(R.id.textview_deal_number, "总报名：" + items.getSignCount());
                    if (items.getSignCount() != 0) {
                        helper.setText(R.id.tv_look_deal, "查看报名人");
                    } else {
                        if (items.getIsSetMeeting() != 0) {
                            helper.setText(R.id.tv_look_deal, "暂无报名人");
                        } else {
                            helper.setText(R.id.tv_look_deal, "参会报名设置");
                        }
                    }
                    // The audit tag shows for audit status 0. The authoriser tag shows only for
                    // status "1002".
                    helper.getView(R.id.iv_tag).setVisibility(items.getAuditStatus() == 0 ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.tv_tag).setVisibility(!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1002") ? View.VISIBLE : View.GONE);
                    ((TextView) helper.getView(R.id.tv_look_deal)).setCompoundDrawablesWithIntrinsicBounds(null, null, (items.getSignCount() == 0 && items.getIsSetMeeting() != 0) ? null : drawable, null);
                    helper.setText(R.id.textview_scan, "" + items.getTotalBrowseNums());
                    helper.setText(R.id.textview_up, "" + items.getTodayBrowseNums());
                    helper.getView(R.id.textview_up).setVisibility(items.getTodayBrowseNums() != 0 ? View.VISIBLE : View.GONE);
                    helper.setText(R.id.tv_look_scan, items.getTotalBrowseNums() != 0 ? "查看浏览人" : "暂无浏览量");
                    ((TextView) helper.getView(R.id.tv_look_scan)).setCompoundDrawablesWithIntrinsicBounds(null, null, items.getTotalBrowseNums() != 0 ? drawable : null, null);
                    // Jumps the pager to the page holding the selected meeting: page = ceil(index
                    // / 14) - 1. Index 5 gives 0, index 14 gives 0, and index 15 gives 1. It then
                    // requests that page, with type "1003" for the authorised group or "1199"
                    // otherwise.
                    helper.getView(R.id.textview_more).setOnClickListener(view1 -> {
                        if (adapterPosition == 0) {
                            int a = Integer.valueOf(index) / 14;
                            int b = Integer.valueOf(index) % 14;
                            if (a == 0) {
                                positionClickBottom = 0;
                            } else {
                                if (b == 0) {
                                    positionClickBottom = a - 1;
                                } else {
                                    positionClickBottom = a;
                                }
                            }
                        } else {
                            int a = Integer.valueOf(indexTwo) / 14;
                            int b = Integer.valueOf(indexTwo) % 14;
                            if (a == 0) {
                                positionClickTwoBottom = 0;
                            } else {
                                if (b == 0) {
                                    positionClickTwoBottom = a - 1;
                                } else {
                                    positionClickTwoBottom = a;
                                }
                            }
                        }
                        helper.getView(R.id.ll_tops).setVisibility(View.GONE);
                        helper.getView(R.id.ll_hide).setVisibility(View.VISIBLE);

                        meetMap.put("type", (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus()
                                .equals("1003")) ? "1003" : "1199");
                        meetMap.put("nowPage", (adapterPosition == 0 ? positionClickBottom : positionClickTwoBottom) + 1);
                        mPresenter.getMeetListAboutMe(meetMap);
                    });
                    helper.getView(R.id.textview_look_scan).setOnClickListener(view1 -> {
                        PlaceScanHistoryActivity.launch(getActivity(), items.getId(), 6);
                    });
                    // Without signup settings, the row opens the signup setup instead of the list
                    // of people who signed up.
                    helper.getView(R.id.textview_look_deal).setOnClickListener(view1 -> {
                        if (items.getIsSetMeeting() != 0) {
                            PlaceScanHistoryActivity.launch(getActivity(), items.getId(), 8);
                        } else {
                            Intent intent = new Intent(getActivity(), ApplySetNewActivity.class);
                            intent.putExtra("id", items.getId());
                            intent.putExtra("data", items.getDraftsVo());
                            startActivityForResult(intent, 1);
                        }
                    });
                    // The marquees are filled only when both the count and the list are non-empty.
                    // Otherwise the empty-state text shows. Each history or sign row is tagged as
                    // imageText so the single delegate renders it.
                    if (items.getTotalBrowseNums() != 0 && items.getMeetHistories() != null && items.getMeetHistories().size() != 0) {
                        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(getActivity(), items.getMeetHistories());
                        adapter.addItemViewDelegate(new ImageTextItemViewDelegateNew());
                        for (MeetHistory history : items.getMeetHistories()) {
                            history.mItemViewType = MeetHistory.ItemViewType.imageText;
                        }
                        ((MarqueeView) helper.getView(R.id.scan_marqueen)).setAdapter(adapter);
                        helper.getView(R.id.tv_sca_emp).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_sca_emp).setVisibility(View.VISIBLE);
                    }
                    if (items.getSignCount() != 0 && items.getMeetSignPeople() != null && items.getMeetSignPeople().size() != 0) {
                        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(getActivity(), items.getMeetSignPeople());
                        adapter.addItemViewDelegate(new ImageTextItemViewDelegateNews());
                        for (MeetSign sign : items.getMeetSignPeople()) {
                            sign.mItemViewType = MeetSign.ItemViewType.imageText;
                        }
                        ((MarqueeView) helper.getView(R.id.apply_marqueen)).setAdapter(adapter);
                        helper.getView(R.id.tv_apply_emp).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_apply_emp).setVisibility(View.VISIBLE);
                    }
                    // Before the meeting begins (status "0") the sign-in page opens with which=2.
                    // In all other cases it opens with which=1.
                    helper.getView(R.id.ll_checkin).setOnClickListener(view1 -> {
                        if (!TextUtils.isEmpty(items.getStatus()) && items.getStatus().equals("0")) {
                            Intent intent = new Intent(getActivity(), SigninActivity.class);
                            intent.putExtra("which", 2);
                            intent.putExtra("id", items.getId());
                            startActivity(intent);
                        } else {
                            Intent intent1=new Intent(getActivity(), SigninActivity.class);
                            intent1.putExtra("which", 1);
                            intent1.putExtra("id", items.getId());
                            startActivity(intent1);
                        }

                    });
                    helper.getView(R.id.ll_check_ticket).setOnClickListener(view1 -> {
                        if (items.getAuditStatus() == 1) {
                            IndustrySignActivity.launch(getActivity(), items.getId(), items.getTheme(), items.getAuthorizerStatusPlus());
                        } else {
                            tradermeetshare("signmanger");
                        }

                    });
                    helper.getView(R.id.ll_sum_manage).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), MeetingHomeActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("status", items.getAuthorizerStatusPlus());
                        intent.putExtra("which", 1);
                        startActivity(intent);
                    });
                    helper.getView(R.id.ll_income_manage).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), MeetingHomeActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("status", items.getAuthorizerStatusPlus());
                        intent.putExtra("which", 2);
                        startActivity(intent);
                    });
                    helper.getView(R.id.tv_upload_media).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), EditMeetDetailPicActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("type", 3);
                        intent.putExtra("position", 0);
                        intent.putExtra("data", (Serializable) items.getDraftsVo().getMeetingDetails().getMeetingFileList());
                        startActivityForResult(intent, 1);
                    });
                    helper.getView(R.id.textview_edit).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), EditMeetingFragment.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("edit", "edit");
                        startActivityForResult(intent, 1);
                    });
                    helper.getView(R.id.textview_01).setOnClickListener(view1 -> {
                        MeetAndPlaceFilgrateListActivity.launch(getActivity(), 0, 1, items.getIndustryTags().get(0));
                    });
                    helper.getView(R.id.textview_02).setOnClickListener(view1 -> {
                        MeetAndPlaceFilgrateListActivity.launch(getActivity(), 0, 2, items.getTypeTags().get(0));
                    });
                    helper.getView(R.id.placeItem).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), MeetDetailActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("type", 2);
                        intent.putExtra("from", 1);
                        startActivityForResult(intent, 1);
                    });


                    helper.getView(R.id.ll_hold).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), CompanySetNewActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("data", items.getDraftsVo());
                        startActivityForResult(intent, 1);
                    });
                    // response is items' drafts value taken at bind time. It guards the
                    // getDraftsVo() calls so a missing draft passes an empty or null extra instead
                    // of failing.
                    helper.getView(R.id.ll_contact).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), ConstructTelActivity.class);
                        intent.putExtra("construct", response != null ? items.getDraftsVo().getMobile() : "");
                        intent.putExtra("id", items.getId());
                        startActivityForResult(intent, 1);
                    });
                    helper.getView(R.id.ll_apply).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), ApplySetNewActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("data", items.getDraftsVo());
                        startActivityForResult(intent, 1);
                    });
                    helper.getView(R.id.ll_schedule).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), DayScheduleActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("data", response != null ? (Serializable) items.getDraftsVo().getSchedules() : null);
                        intent.putExtra("begin", items.getBeginTime());
                        startActivityForResult(intent, 1);
                    });
                    helper.getView(R.id.ll_lady).setOnClickListener(view1 ->

                    {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), AddLadyOrPartnerActivity.class);
                        intent.putExtra("ladies", response != null ? (Serializable) items.getDraftsVo().getMeCompanyList().getGuestList() : null);
                        intent.putExtra("type", 1);
                        intent.putExtra("id", items.getId());

                        startActivityForResult(intent, 1);
                    });
                    helper.getView(R.id.ll_partner).setOnClickListener(view1 ->

                    {
                        Intent intent = new Intent(getActivity(), AddLadyOrPartnerActivity.class);
                        intent.putExtra("partner", response != null ? (Serializable) items.getDraftsVo().getMeCompanyList().getPartnerList() : null);

                        intent.putExtra("type", 2);
                        intent.putExtra("id", items.getId());

                        startActivityForResult(intent, 1);
                    });
                }
            };
            // The views may already be unbound when this arrives, so they are checked before use.
            if (rvAaboutMe != null) {
                rvAaboutMe.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvAaboutMe.setAdapter(meetingShowConditionsBaseViewHolderBaseQuickAdapter);
            }
            if (nestedScrollView != null) {
                nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Past 369 px of scroll the back-to-top button shows, and the host is told
                        // to animate with false. Once scrolled past the card's height, the pinned
                        // top bar replaces the sliding header.
                        if (scrollY > 369) {
                            ivtop.setVisibility(View.VISIBLE);
                        } else {
                            ivtop.setVisibility(View.GONE);
                        }
                        iCallBack.animate(scrollY <= 369 ? true : false);
                        if (scrollY > rvAaboutMe.getHeight()) {
                            llTop.setVisibility(View.VISIBLE);
                            llSliding.setVisibility(View.GONE);
                        } else {
                            llTop.setVisibility(View.GONE);
                            llSliding.setVisibility(View.VISIBLE);
                        }
                        if (v.getChildAt(0).getMeasuredHeight() == v.getMeasuredHeight()) {
                            //滑到底部
                        }
                    }
                });
            }
        } else {
            if (nestedScrollView != null) {
                nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (scrollY > 369) {
                            ivtop.setVisibility(View.VISIBLE);
                        } else {
                            ivtop.setVisibility(View.GONE);
                        }
                        iCallBack.animate(scrollY <= 369 ? true : false);
                        if (scrollY > rvAaboutMe.getHeight()) {
                            llTop.setVisibility(View.VISIBLE);
                            llSliding.setVisibility(View.GONE);
                        } else {
                            llTop.setVisibility(View.GONE);
                            llSliding.setVisibility(View.VISIBLE);
                        }
                        if (v.getChildAt(0).getMeasuredHeight() == v.getMeasuredHeight()) {
                            //滑到底部
                        }
                    }
                });
            }
        }
    }
}
