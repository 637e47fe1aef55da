/*
 * Shows the current user's published meetings and, depending on a status read from the arguments,
 * their joined meetings, each list loaded through the presenter. The success callbacks copy counts
 * and lists into one shared Enterpager. getfromserverinit then rebuilds a one-row RecyclerView
 * whose row holds header tabs, numbered meeting tags, the chosen meeting's details and a paged
 * list of joined meetings. With status 3 both requests must report back before that row is built,
 * and refresh or load-more only ever page the joined list. The fields currentposition, statue_open
 * and onclicktextmore carry selection and expand state across rebinds, and screens opened for
 * result trigger a reload when they return.
 */
package com.belrerel.meeting.main.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.FilterBean;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterprisemeetSearchActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterpriseupdateActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.InvateHistory;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.QuickinvateActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.SignhistoryActivity;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.ActivityMeetingsummary;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.ActivityenterprisemeetDetial;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.ActivitySignandexport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the view contract so the presenter calls back into the success and failure methods
 * below, and serves as its own refresh/load-more listener and as the click listener for every
 * clickable view it binds.
 */
public class MeetEneterpriseFragement extends BaseFragment<MeetEnterprisePresenter> implements MeetEnterpriseContract.MeetEnterpriseView, OnRefreshLoadMoreListener, View.OnClickListener {
    private static final String TAG = "MeetEneterpriseFragement";
    /**
     * Static reference to the most recently created instance; each newInstance call overwrites it.
     */
    private static MeetEneterpriseFragement newFragment;
    /**
     * Chooses which requests initView sends and how the header is built: 1, 2 or 3. In initView
     * any other value sends no request, so no callback ever builds the row.
     */
    private int maboutMeStatus;
    /**
     * True while the tag strip is collapsed: the more label uses the 全部-plus-count form, and after
     * the first toggle at most five tags are listed. False while expanded, when every tag is
     * listed.
     */
    boolean statue_open = true;
    @BindView(R.id.iv_meeting_searchtwo)
    TextView ivMeetingSearch;
    @BindView(R.id.rv_about_metwo)
    RecyclerView enterrvAaboutMe;
    @BindView(R.id.tv_totaltwo)
    TextView tvTotal;
    @BindView(R.id.entersmartRefreshLayout)
    SmartRefreshLayout entersmartRefreshLayout;
    @BindView(R.id.search_lin)
    LinearLayout searchLin;
    /**
     * Stays true until the more label is first tapped. While true, the tag list is cut to the
     * first five whatever statue_open holds.
     */
    boolean onclicktextmore = true;
    Unbinder unbinder;
    Unbinder unbinder1;
    TagAdapter<FilterBean> entertagAdapter;
    TagAdapter<Enterpager.MeetingShowListEnterBean> entertagAdapterCenter;
    private List<Enterpager.MeetingShowListEnterTwoBean> meetingShowListEnterTwo;
    private List<FilterBean> enterlisttop;
    private List<Enterpager.MeetingShowListEnterBean> meetingShowListEnter;
    /**
     * The tags currently shown in the center strip. This may be a subList view over the published
     * list, so select flags set through it land on the same bean objects.
     */
    private List<Enterpager.MeetingShowListEnterBean> meetingShowListEnterBeans;
    /**
     * Outer adapter with exactly one row. Calling notifyDataSetChanged on it re-runs convert,
     * which is how each selection or toggle redraws the row.
     */
    private BaseQuickAdapter entermeetingShowConditionsBaseViewHolderBaseQuickAdapter;
    /**
     * Merged model filled part by part: getfromserverinit copies the published count and list on
     * "one" and the joined count and list on "two".
     */
    private Enterpager enterpager;
    /**
     * Last non-null response data from either request, reused when a later response carries no
     * data.
     */
    private Enterpager data;
    /**
     * Index into the published list of the meeting whose details and actions are shown; it is
     * derived from a tag's 1-based ticket name.
     */
    private int currentposition;
    /**
     * Set to this in initView so the anonymous adapters can hand row views to the fragment's
     * onClick.
     */
    private View.OnClickListener onClickListener;
    private TextView entertextview_more;
    /**
     * Arrival flags used only for status 3. getfromserverinit proceeds only when both are set,
     * then clears them for the next round of requests.
     */
    private boolean mEnterPage = false;
    private boolean mEnterPageTwo = false;
    private boolean firstselect = true;
    private boolean firstinit = true;
    /**
     * Request code for every startActivityForResult call here; onActivityResult reloads only for
     * this code.
     */
    private int RequestCode = 108;


    /**
     * Creates the fragment and stores the status on the new instance and in its arguments.
     * Status 1 loads released meetings, 2 loads the joined list, and 3 loads both.
     */
    public static MeetEneterpriseFragement newInstance(int maboutMeStatus) {
        newFragment = new MeetEneterpriseFragement();
        newFragment.maboutMeStatus = maboutMeStatus;
        Bundle args = new Bundle();
        // Also kept in the arguments so initView can read it back when the system recreates the
        // fragment without going through newInstance.
        args.putInt("maboutMeStatus", maboutMeStatus);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    protected MeetEnterprisePresenter loadPresenter() {
        return new MeetEnterprisePresenter();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        onClickListener = this;
        if (getArguments() != null) {
            // Falls back to the field's current value when the key is absent.
            maboutMeStatus = getArguments().getInt("maboutMeStatus", maboutMeStatus);
        }
        // The listener registered here is this instance.
        entersmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        entersmartRefreshLayout.setEnableLoadMore(false);
        entersmartRefreshLayout.setEnableRefresh(false);
        searchLin.setOnClickListener(this);
        // Created before any request so the success callbacks always have a model to copy into.
        enterpager = new Enterpager();
        if (maboutMeStatus == 1) {
            mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 999, 1199, "");
        } else if (maboutMeStatus == 2) {
            mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 20, 1200, "");
        } else if (maboutMeStatus == 3) {
            mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 999, 1199, "");
            mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), 1, 20, 1200, "");
        }
    }

    /**
     * Merges one response into enterpager and rebuilds the row. A judgeadd of "one" copies the
     * published part, "two" copies the joined part, and any other value copies nothing but still
     * rebuilds. For status 3 it returns early until both flags are set. Example: the joined
     * response arrives first, so mEnterPageTwo is true and mEnterPage false, and the method
     * returns with that data stored. When the published response arrives, both flags are true,
     * they are cleared, and the header gets two tabs.
     */
    private void getfromserverinit(Enterpager enterpager, String judgeadd) {
        if (judgeadd.equals("one")) {
            this.enterpager.setEnterTotalCount(enterpager.getEnterTotalCount());
            this.enterpager.setMeetingShowListEnter(enterpager.getMeetingShowListEnter());
        } else if (judgeadd.equals("two")) {
            this.enterpager.setEnterTwoTotalCount(enterpager.getEnterTwoTotalCount());
            this.enterpager.setMeetingShowListEnterTwo(enterpager.getMeetingShowListEnterTwo());
        }
        if (maboutMeStatus == 3) {
            if (!mEnterPage || !mEnterPageTwo) {
                return;
            }
            mEnterPage = false;
            mEnterPageTwo = false;
        }
        // A new header list on every merge, so each rebuild starts with the first tab selected.
        enterlisttop = new ArrayList<>();
        FilterBean filter = null;
        if (maboutMeStatus == 1) {
            filter = new FilterBean("我发布的(" + this.enterpager.getEnterTotalCount() + ")");
            filter.setSelect(true);
            enterlisttop.add(filter);
        } else if (maboutMeStatus == 2) {
            filter = new FilterBean("我参与的(" + this.enterpager.getEnterTwoTotalCount() + ")");
            filter.setSelect(true);
            enterlisttop.add(filter);
            // Only status 2, whose single tab is the joined list, turns paging on here; status 3
            // turns it on when the second tab is tapped.
            entersmartRefreshLayout.setEnableLoadMore(true);
            entersmartRefreshLayout.setEnableRefresh(true);
        } else if (maboutMeStatus == 3) {
            filter = new FilterBean("我发布的(" + this.enterpager.getEnterTotalCount() + ")");
            filter.setSelect(true);
            // The second tab starts unselected, so status 3 opens on the published tab.
            FilterBean filter1;
            filter1 = new FilterBean("我参与的(" + this.enterpager.getEnterTwoTotalCount() + ")");
            enterlisttop.add(filter);
            enterlisttop.add(filter1);
        }


        // singletonList gives the outer list exactly one row, bound to this.enterpager, so convert
        // runs for that single item each time the adapter is notified.
        entermeetingShowConditionsBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<Enterpager, BaseViewHolder>(R.layout.item_enterprisemeet, Collections.singletonList(this.enterpager)) {

            // Binds the single row: first the chosen published meeting's details, then a fresh
            // joined-list adapter, header tab adapter and center tag adapter with their click
            // handlers. Because all of these are recreated on each pass, any state that must
            // survive a redraw is kept in fragment fields, not in the adapters.
            @Override
            protected void convert(BaseViewHolder helper, Enterpager item) {
                TagFlowLayout tagFlowLayout_head = helper.getView(R.id.id_flowlayout_head);
                TagFlowLayout tagFlowLayoutCenter = helper.getView(R.id.id_flowlayout_center);
                RecyclerView recycleview = helper.getView(R.id.recycleview);
                // Stored in a field because onClick later changes this label's arrow drawable.
                entertextview_more = helper.getView(R.id.textview_more);
                TextView title = helper.getView(R.id.title);
                TextView time = helper.getView(R.id.time);
                TextView place = helper.getView(R.id.place);
                TextView invite_number = helper.getView(R.id.invite_number);
                TextView sign_number = helper.getView(R.id.sign_number);
                TextView summary = helper.getView(R.id.summary);
                TextView releasetime = helper.getView(R.id.releasetime);
                TextView status = helper.getView(R.id.status);
                TextView editmeet = helper.getView(R.id.edit_meet);
                LinearLayout rl_relative = helper.getView(R.id.rl_relative);

                LinearLayout rl_sign = helper.getView(R.id.rl_sign);
                LinearLayout rl_summary = helper.getView(R.id.rl_summary);
                LinearLayout recylinearlayout = helper.getView(R.id.recyl_linearlayout);
                LinearLayout rlnew_relative = helper.getView(R.id.rlnew_relative);
                LinearLayout rlnew_sign = helper.getView(R.id.rlnew_sign);
                // Every one of these routes to the fragment's onClick, which tells them apart by
                // view id.
                rlnew_sign.setOnClickListener(onClickListener);
                rlnew_relative.setOnClickListener(onClickListener);
                entertextview_more.setOnClickListener(onClickListener);
                editmeet.setOnClickListener(onClickListener);
                rl_relative.setOnClickListener(onClickListener);
                rl_sign.setOnClickListener(onClickListener);
                rl_summary.setOnClickListener(onClickListener);

                // With a null or empty published list, the detail views keep whatever text they
                // already hold.
                if (item.getMeetingShowListEnter() != null && !item.getMeetingShowListEnter().isEmpty()) {
                    // currentposition must be a valid index into the published list at this point.
                    Enterpager.MeetingShowListEnterBean meetingShowListEnterBean = item.getMeetingShowListEnter().get(currentposition);
                    // The status string picks the text color and icon; a value other than "0", "1"
                    // or "2" leaves the status view's styling unchanged.
                    switch (meetingShowListEnterBean.getStatus()) {
                        // 0未开始 1进行中 2已结束
                        case "0":
                            status.setText(meetingShowListEnterBean.getStatusDetail());
                            Drawable drawable0 = getResources().getDrawable(R.drawable.futher);
                            drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
                            status.setCompoundDrawablePadding(5);
                            status.setCompoundDrawables(drawable0, null, null, null);
                            status.setTextColor(getActivity().getResources().getColor(R.color.color_FF772E));
                            break;
                        case "1":
                            status.setText(meetingShowListEnterBean.getStatusDetail());
                            Drawable drawable1 = getResources().getDrawable(R.drawable.nowing);
                            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                            status.setCompoundDrawablePadding(5);
                            status.setCompoundDrawables(drawable1, null, null, null);
                            status.setTextColor(getActivity().getResources().getColor(R.color.color_9EE222));
                            break;
                        case "2":
                            status.setText(meetingShowListEnterBean.getStatusDetail());
                            status.setCompoundDrawables(null, null, null, null);
                            status.setTextColor(getActivity().getResources().getColor(R.color.color_D2D2D2));
                            break;
                    }
                    releasetime.setText("发布时间：" + meetingShowListEnterBean.getCreateTime());
                    if (statue_open) {
                        entertextview_more.setText("全部" + item.getEnterTotalCount());
                    } else {
                        entertextview_more.setText(item.getEnterTotalCount() + "场会议");
                    }
                    title.setText(meetingShowListEnterBean.getTheme());
                    time.setText(meetingShowListEnterBean.getMeetTimeText());
                    place.setText(meetingShowListEnterBean.getAddress());
                    sign_number.setText("(" + meetingShowListEnterBean.getSignNum() + ")");
                    // A null file list is shown as a count of zero.
                    if (meetingShowListEnterBean.getMeetingFileList() != null) {
                        summary.setText("（" + meetingShowListEnterBean.getMeetingFileList().size() + "）");
                    } else {
                        summary.setText("（" + 0 + "）");
                    }

                    // A negative join count matches neither branch, so the previous text stays.
                    if (meetingShowListEnterBean.getJoinNum() == 0) {
                        invite_number.setText("(0)");
                    } else if (meetingShowListEnterBean.getJoinNum() > 0) {
                        invite_number.setText("(" + meetingShowListEnterBean.getJoinNum() + ")");
                    }

                }
                // Builds a new joined-list adapter on every bind, over the shared
                // recycleviewadapterlist instance. The joined-list callback appends to that same
                // list and notifies whichever adapter is current.
                recycladapter = new BaseQuickAdapter<Enterpager.MeetingShowListEnterTwoBean, BaseViewHolder>(R.layout.item_myjoin, recycleviewadapterlist) {

                    @Override
                    protected void convert(BaseViewHolder helper, Enterpager.MeetingShowListEnterTwoBean item) {
                        TextView title = helper.getView(R.id.title);
                        TextView year = helper.getView(R.id.year);
                        TextView month = helper.getView(R.id.month);
                        TextView time = helper.getView(R.id.time);
                        TextView place = helper.getView(R.id.place);
                        TextView status = helper.getView(R.id.status);
                        View view_ciecle = helper.getView(R.id.view_circle);
                        View view_line = helper.getView(R.id.view_line);
                        title.setText(item.getTheme());
                        time.setText(item.getMeetTimeText());
                        place.setText(item.getAddress());
                        // A null year or month leaves that view's text unchanged.
                        if (item.getShowYear() != null) {
                            year.setText(item.getShowYear());
                        }
                        if (item.getShowMonth() != null) {
                            month.setText(item.getShowMonth() + "月");
                        }
                        // status is compared with equals on the item's value, so that value must
                        // be non-null; values other than 0, 1 and 2 change nothing.
                        if (item.getStatus().equals("0")) {
                            status.setText("未开始");
                            status.setTextColor(getActivity().getResources().getColor(R.color.color_FF772E));
                            view_ciecle.setBackground(getActivity().getResources().getDrawable(R.drawable.circl_red));
                            view_line.setBackgroundColor(getActivity().getResources().getColor(R.color.color_FE666B));
                        } else if (item.getStatus().equals("1")) {
                            status.setText("进行中");
                            status.setTextColor(getActivity().getResources().getColor(R.color.color_9EE222));
                            view_ciecle.setBackground(getActivity().getResources().getDrawable(R.drawable.circl_gray));
                            view_line.setBackgroundColor(getActivity().getResources().getColor(R.color.color_D6D6D6));
                        } else if (item.getStatus().equals("2")) {
                            status.setText("已结束");
                            status.setTextColor(getActivity().getResources().getColor(R.color.color_D2D2D2));
                            view_ciecle.setBackground(getActivity().getResources().getDrawable(R.drawable.circl_gray));
                            view_line.setBackgroundColor(getActivity().getResources().getColor(R.color.color_D6D6D6));
                        }
                    }
                };
                if (recycleview != null) {
                    recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recycleview.setAdapter(recycladapter);
                }
                // Opens the detail screen with the tapped joined meeting's id, read from the
                // shared list by position.
                recycladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), ActivityenterprisemeetDetial.class);
                        intent.putExtra("id", recycleviewadapterlist.get(position).getId());
                        startActivity(intent);
                    }
                });
                // Header tabs: a selected tab is drawn at size 17 on the tab background; an
                // unselected tab is drawn at size 15, bold and gray, on the white background.
                entertagAdapter = new TagAdapter<FilterBean>(enterlisttop) {
                    @NonNull
                    @Override
                    public View getView(FlowLayout parent, int position, FilterBean filecode) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_enmeet_head, tagFlowLayout_head, false);
                        TextView textview = tv.findViewById(R.id.title);
                        Log.i(TAG, "getView: " + position);
                        if (filecode.isSelect()) {
                            textview.setTextSize(17);
                            textview.getPaint().setFakeBoldText(false);
                            textview.setTextColor(Color.parseColor("#000000"));
                            textview.setBackgroundResource(R.drawable.bg_headflowtab);
                        } else {
                            textview.setTextSize(15);
                            textview.getPaint().setFakeBoldText(true);
                            textview.setTextColor(Color.parseColor("#505050"));
                            textview.setBackgroundResource(R.drawable.bg_headflowtabwiter);
                        }
                        textview.setText(filecode.getTicketName());

                        return tv;
                    }


                };


                // Numbers every published meeting 1..n in ticketName. The center tags display this
                // number, and the tag click parses it back into currentposition; for example, tag
                // "3" gives index 2.
                if (enterpager.getMeetingShowListEnter() != null && !enterpager.getMeetingShowListEnter().isEmpty()) {
                    for (int i = 0; i < enterpager.getMeetingShowListEnter().size(); i++) {
                        enterpager.getMeetingShowListEnter().get(i).setTicketName("" + (i + 1));
                    }
                    // Chooses which tags to show. Before the more label is ever tapped, the first
                    // five are shown, or all of them if there are five or fewer. Once expanded,
                    // all are shown. Once collapsed again, the first five are shown only when
                    // there are more than five, and a tag is selected only if the current one is
                    // among them. Example: with 8 meetings, expand and pick tag 7 (index 6), then
                    // collapse; five tags show and none is selected.
                    if (onclicktextmore) {
                        if (enterpager.getMeetingShowListEnter().size() > 5) {
                            // subList returns a view backed by the published list, not a copy, so
                            // flags set through it change the same beans.
                            meetingShowListEnterBeans = enterpager.getMeetingShowListEnter().subList(0, 5);
                        } else {
                            meetingShowListEnterBeans = enterpager.getMeetingShowListEnter();
                        }
                        // Only sets a flag; clearing the other tags' flags is left to the center
                        // tag click handler.
                        meetingShowListEnterBeans.get(currentposition).setSelect(true);
                    } else if (!statue_open) {
                        // When collapsed with five or fewer meetings, the next branch assigns
                        // nothing, so this full-list reference is what stays in use.
                        meetingShowListEnterBeans = enterpager.getMeetingShowListEnter();
                        meetingShowListEnterBeans.get(currentposition).setSelect(true);
                    } else {
                        if (enterpager.getMeetingShowListEnter().size() > 5) {
                            meetingShowListEnterBeans = enterpager.getMeetingShowListEnter().subList(0, 5);
                            if (currentposition < 5) {
                                meetingShowListEnterBeans.get(currentposition).setSelect(true);
                            }

                        }

                    }
                }
                // Center tags are colored by status, with white text on the selected background
                // when selected; an unknown status keeps the inflated defaults.
                entertagAdapterCenter = new TagAdapter<Enterpager.MeetingShowListEnterBean>(meetingShowListEnterBeans) {

                    @NonNull
                    @Override
                    public View getView(FlowLayout parent, int position, Enterpager.MeetingShowListEnterBean filecode) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_meet_center, tagFlowLayoutCenter, false);
                        // 0未开始 1进行中 2已结束
                        switch (filecode.getStatus()) {
                            case "0":
                                if (filecode.isSelect()) {
                                    tv.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv.setBackgroundResource(R.drawable.bg_meet_not_begin_selected);
                                } else {
                                    tv.setTextColor(Color.parseColor("#FC6C07"));
                                    tv.setBackgroundResource(R.drawable.bg_meet_not_begin);
                                }
                                break;
                            case "1":
                                if (filecode.isSelect()) {
                                    tv.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv.setBackgroundResource(R.drawable.bg_meet_begin_selected);
                                } else {
                                    tv.setTextColor(Color.parseColor("#66C103"));
                                    tv.setBackgroundResource(R.drawable.bg_meet_begin);
                                }
                                break;
                            case "2":
                                if (filecode.isSelect()) {
                                    tv.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv.setBackgroundResource(R.drawable.bg_meet_over_selected);
                                } else {
                                    tv.setTextColor(Color.parseColor("#A0A0A0"));
                                    tv.setBackgroundResource(R.drawable.bg_meet_over);
                                }
                                break;
                        }
                        tv.setText("" + filecode.getTicketName());
                        return tv;
                    }
                };

                // 顶部切换：我发布的 / 我参与的
                tagFlowLayout_head.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Ignores taps on an empty header and on the tab that is already selected,
                        // so a single-tab header never switches anything.
                        if (enterlisttop.size() == 0) {
                            return false;
                        }
                        if (!enterlisttop.get(position).isSelect()) {
                            enterlisttop.get(position).setSelect(true);
                            // With two tabs, selecting one clears the other, so exactly one stays
                            // selected.
                            if (enterlisttop.size() == 2) {
                                if (position == 0) {
                                    enterlisttop.get(1).setSelect(false);
                                } else {
                                    enterlisttop.get(0).setSelect(false);
                                }
                            }
                            entertagAdapter.notifyDataChanged();
                        } else {
                            return false;
                        }
                        // Tab 0 shows the published block and turns paging off. Tab 1 shows the
                        // joined list and turns on pull-to-refresh and load-more, which only ever
                        // fetch the joined list.
                        if (position == 0) {
                            helper.getView(R.id.myrelese).setVisibility(View.VISIBLE);
                            helper.getView(R.id.recyl_linearlayout).setVisibility(View.GONE);
                            entersmartRefreshLayout.setEnableLoadMore(false);
                            entersmartRefreshLayout.setEnableRefresh(false);
                        } else {
                            helper.getView(R.id.myrelese).setVisibility(View.GONE);
                            helper.getView(R.id.recyl_linearlayout).setVisibility(View.VISIBLE);
                            entersmartRefreshLayout.setEnableLoadMore(true);
                            entersmartRefreshLayout.setEnableRefresh(true);
                        }
                        return false;
                    }
                });
                tagFlowLayoutCenter.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        //判断是否选中
                        if (meetingShowListEnterBeans.get(position).isSelect()) {
                            return false;
                        } else {
                            // Selects the tapped tag and clears the flag on every other visible
                            // tag, so one selection remains.
                            meetingShowListEnterBeans.get(position).setSelect(true);
                            for (int i = 0; i < meetingShowListEnterBeans.size(); i++) {
                                if (i != position) {
                                    if (meetingShowListEnterBeans.get(i).isSelect()) {
                                        meetingShowListEnterBeans.get(i).setSelect(false);
                                    }
                                }
                            }
                            // Maps the tag back to a published-list index. This works for both the
                            // five-tag view and the full view because the numbering was done on
                            // the full list.
                            currentposition = Integer.valueOf(meetingShowListEnterBeans.get(position).getTicketName()) - 1;
                            // Redraws the row so the details and action targets follow the new
                            // currentposition; the center adapter is notified as well, although
                            // convert replaces it.
                            entermeetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                            entertagAdapterCenter.notifyDataChanged();
                        }
                        return false;
                    }
                });
                // Adapters are attached last, after the tag lists and listeners are in place.
                tagFlowLayout_head.setAdapter(entertagAdapter);
                tagFlowLayoutCenter.setAdapter(entertagAdapterCenter);
            }

        };
        // When the bound RecyclerView is null, the adapter is built but not attached.
        if (enterrvAaboutMe != null) {
            enterrvAaboutMe.setLayoutManager(new LinearLayoutManager(getActivity()));
            enterrvAaboutMe.setAdapter(entermeetingShowConditionsBaseViewHolderBaseQuickAdapter);

        }
    }


    @Override
    public void meetingdetailsListEnterPageSuccess(BaseBean<Enterpager> response) {
        mEnterPage = true;
        // If there is no data, the previous response in data is reused.
        if (response.getData() != null) {
            data = response.getData();
        }
        if (response.getData() != null && response.getData().getMeetingShowListEnter() != null) {
            meetingShowListEnter = response.getData().getMeetingShowListEnter();
        }
        // With no new and no earlier data, "" is passed, so nothing is copied but the row is still
        // rebuilt from enterpager.
        getfromserverinit(data, data != null ? "one" : "");
    }

    @Override
    public void meetingdetailsListEnterPageTwoSuccess(BaseBean<Enterpager> response) {
        if (entersmartRefreshLayout != null) {
            entersmartRefreshLayout.finishRefresh();
            entersmartRefreshLayout.finishLoadMore();
        }
        if (response.getData() != null && response.getData().getMeetingShowListEnterTwo() != null) {
            if (response.getData().getMeetingShowListEnterTwo().size() > 0) {
                // Appends rather than replaces, so page 2 follows page 1 in the list.
                recycleviewadapterlist.addAll(response.getData().getMeetingShowListEnterTwo());
                if (recycladapter != null) {
                    recycladapter.notifyDataSetChanged();
                }
            }

        }
        mEnterPageTwo = true;
        if (response.getData() != null) {
            data = response.getData();
        }
        if (response.getData() != null && response.getData().getMeetingShowListEnterTwo() != null) {
            meetingShowListEnterTwo = response.getData().getMeetingShowListEnterTwo();
        }
        getfromserverinit(data, data != null ? "two" : "");

    }

    @Override
    public void meetingdetailsListEnterPagefiled(Object response) {
    }

    @Override
    public void meetingdetailsListEnterPageTwofiled(Object response) {
        if (entersmartRefreshLayout != null) {
            entersmartRefreshLayout.finishRefresh();
            entersmartRefreshLayout.finishLoadMore();
        }
        if (enterpageNum > 1) {
            enterpageNum -= 1;
        }
        if (maboutMeStatus == 3) {
            mEnterPageTwo = true;
            getfromserverinit(data, "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_enterprisemeet;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode) {
            if (resultCode == 111) {
                currentposition = 0;
            }
            // Only status 3 resets paging and clears the joined list here, because only that
            // branch re-requests the joined list page by page.
            if (maboutMeStatus == 3) {
                enterpageNum = 1;
                recycleviewadapterlist.clear();
            }
            if (maboutMeStatus == 1) {
                mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 999, 1199, "");
            } else if (maboutMeStatus == 2) {
                mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 20, 1200, "");
            } else if (maboutMeStatus == 3) {
                mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 999, 1199, "");
                mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), 1, 20, 1200, "");
            }
        }
    }

    private boolean isRefresh = false;
    /**
     * Joined-list page number: 1 after a refresh or reload, incremented by load-more, and
     * decremented by a failed page above 1.
     */
    private int enterpageNum = 1;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        enterpageNum += 1;
        if (mPresenter != null) {
            mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), enterpageNum, 20, 1200, "");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        enterpageNum = 1;
        recycleviewadapterlist.clear();
        mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), enterpageNum, 20, 1200, "");
    }

    /**
     * The current joined-list adapter, replaced on every bind; held so the joined-list callback
     * can notify it.
     */
    private BaseQuickAdapter recycladapter;

    /**
     * Holds all loaded joined pages. It survives rebinds because every inner adapter is built over
     * this same list instance.
     */
    private List<Enterpager.MeetingShowListEnterTwoBean> recycleviewadapterlist = new ArrayList<>();

    /**
     * Public reload that repeats the initial requests for the status and is skipped when there is
     * no presenter; unlike onActivityResult, it keeps currentposition.
     */
    public void refreshdata() {
        if (mPresenter != null) {
            if (maboutMeStatus == 3) {
                enterpageNum = 1;
                recycleviewadapterlist.clear();
            }
            if (maboutMeStatus == 1) {
                mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 999, 1199, "");
            } else if (maboutMeStatus == 2) {
                mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 20, 1200, "");
            } else if (maboutMeStatus == 3) {
                mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 999, 1199, "");
                mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), 1, 20, 1200, "");
            }
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.edit_meet:
                intent = new Intent(getActivity(), EnterpriseupdateActivity.class);
                intent.putExtra("id", enterpager.getMeetingShowListEnter().get(currentposition).getId());
                startActivityForResult(intent, RequestCode);
                break;

            case R.id.rl_relative:
                intent = new Intent(getActivity(), InvateHistory.class);
                intent.putExtra("id", enterpager.getMeetingShowListEnter().get(currentposition).getId());
                startActivityForResult(intent, RequestCode);
                break;
            case R.id.rl_sign:
                intent = new Intent(getActivity(), SignhistoryActivity.class);
                intent.putExtra("id", enterpager.getMeetingShowListEnter().get(currentposition).getId());
                startActivityForResult(intent, RequestCode);
                break;
            case R.id.rl_summary:
                intent = new Intent(getActivity(), ActivityMeetingsummary.class);
                intent.putExtra("id", enterpager.getMeetingShowListEnter().get(currentposition).getId());
                startActivityForResult(intent, RequestCode);
                break;
            case R.id.rlnew_relative:
                intent = new Intent(getActivity(), QuickinvateActivity.class);
                intent.putExtra("id", enterpager.getMeetingShowListEnter().get(currentposition).getId());
                startActivityForResult(intent, RequestCode);
                break;
            case R.id.rlnew_sign:
                intent = new Intent(getActivity(), ActivitySignandexport.class);
                intent.putExtra("id", enterpager.getMeetingShowListEnter().get(currentposition).getId());
                // The sign screen also receives the meeting's havesign value.
                intent.putExtra("havesign", enterpager.getMeetingShowListEnter().get(currentposition).getIsHaveSign());
                startActivityForResult(intent, RequestCode);
                break;
            case R.id.search_lin:
                intent = new Intent(getActivity(), EnterprisemeetSearchActivity.class);
                // Started without a result, so returning from search does not reload.
                startActivity(intent);
                break;
            case R.id.textview_more:
                // Once cleared, onclicktextmore is never set true again, so from then on the tag
                // list follows statue_open.
                onclicktextmore = false;
                if (statue_open) {
                    statue_open = false;
                    // Notifying the outer adapter re-runs convert, which rebuilds the tag list for
                    // the new state and updates the label text; the arrow drawable is then set on
                    // the stored label view, up when expanded and down when collapsed.
                    entermeetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_item_meet_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    entertextview_more.setCompoundDrawables(null, null, drawable, null);
                } else {
                    statue_open = true;
                    entermeetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_item_meet_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    entertextview_more.setCompoundDrawables(null, null, drawable, null);
                }
                break;
        }

    }
}
