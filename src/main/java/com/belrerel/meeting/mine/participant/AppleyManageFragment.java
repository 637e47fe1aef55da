/*
 * Shows one meeting's sign-up list and lets the user filter it from a right-hand drawer. initView
 * reads the meeting id, fills the shared request map and sends the first request through the
 * presenter. applyManageSuccess fills the list and the tag row, and it builds the drawer's filter
 * sections once, while no status or ticket choices have been stored yet. Drawer choices live as
 * check flags on the entries in lists. Confirming or clearing collects the checked labels into
 * hots, which filgrateAndRefresh turns back into status, isInviter and tickName keys in the same
 * map before requesting again.
 */
package com.belrerel.meeting.mine.participant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.SectionAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.ApplyResponse;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFiltrate;
import com.belrerel.meeting.bean.SignInfo;
import com.belrerel.meeting.main.activitys.mine.meeting.EnrollDetailActivity;
import com.belrerel.meeting.widgets.RCImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppleyManageFragment extends BaseFragment<ApplyManagePresenter> implements AppleManageContract.ApplyManageView {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.dl_meeting)
    DrawerLayout drawerLayout;
    @BindView(R.id.dl_recycleView)
    RecyclerView dlRecycleview;
    /**
     * Renders the SignInfo rows held in list; the adapter works on that same list object, so
     * replies refill it with clear and addAll and then notify.
     */
    BaseQuickAdapter<SignInfo, BaseViewHolder> adapter;
    List<SignInfo> list = new ArrayList<>();
    /**
     * Labels from getCheckResultTags, shown in the tag row; tagAdapter wraps this list, so it is
     * refilled in place rather than replaced.
     */
    List<String> hot = new ArrayList<>();
    /**
     * Checked drawer labels in lists order; filgrateAndRefresh reads them by position: 0 is
     * status, 1 is inviter, 2 is ticket.
     */
    List<String> hots = new ArrayList<>();
    /**
     * Flat drawer data: a header, then its entries, for sections 0 (status), 1 (inviter) and 2
     * (ticket type), kept in that order so that hots lines up by position.
     */
    List<MeetFiltrate> lists = new ArrayList<>();
    /**
     * Parameters shared by every request: meetingId, currentPage and pageSize are put once, and
     * the filter keys are removed and re-added on each filter change.
     */
    Map<String, Object> map = new HashMap<>();
    TagAdapter<String> tagAdapter;

    /**
     * Status codes and ticket names from the first reply that has data; both staying empty is what
     * lets fillFilgrate run.
     */
    List<String> checkList = new ArrayList<>();
    List<String> ticketList = new ArrayList<>();
    SectionAdapter sectionAdapter;
    /**
     * The latest reply's data; fillFilgrate reads getHeadTitle from it to title the status
     * section.
     */
    ApplyResponse applyResponse = new ApplyResponse();

    /**
     * Put into map only once, as currentPage and pageSize, in initView; nothing here changes them
     * afterwards.
     */
    private int pageSize = 15; // items per page
    private int pageNum = 1;  // current page


    String mdId ;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_applymanage;
    }

    @Override
    protected ApplyManagePresenter loadPresenter() {
        return new ApplyManagePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The caller must pass the meeting id under "id"; it is also forwarded to the detail
        // screen on row click.
        mdId = getArguments().getString("id");
        map.put("meetingId", mdId);
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        mPresenter.applyManage(map);
        // Swiping cannot open the drawer; only the tv_select button opens it with openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tagAdapter = new TagAdapter<String>(hot) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false because the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.apply_filg_tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);


        adapter = new BaseQuickAdapter<SignInfo, BaseViewHolder>(R.layout.item_invocie, list) {
            @Override
            protected void convert(BaseViewHolder helper, SignInfo item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_tel, item.getMobile());
                helper.setText(R.id.invoice, item.getTicketName());
                // A plain string compare, so only the exact text "0.00" shows the free label;
                // "12.50" shows as "¥12.50".
                if ("0.00".equals(item.getPrice())) {
                    helper.setText(R.id.tv_money, "免费");
                } else {
                    helper.setText(R.id.tv_money, "¥" + item.getPrice());
                }
                // The same code-to-label pairs are listed in fillFilgrate and reversed in
                // filgrateAndRefresh, so a new status has to be added in all three places.
                String status = item.getStatus();
                switch (status) {
                    case "0":
                        helper.setText(R.id.tv_status, "待付款");
                        break;
                    case "2":
                        helper.setText(R.id.tv_status, "已付款");
                        break;
                    case "4":
                        helper.setText(R.id.tv_status, "已完成");
                        break;
                    case "5":
                        helper.setText(R.id.tv_status, "申请退款");
                        break;
                    case "6":
                        helper.setText(R.id.tv_status, "已退款");
                        break;
                    case "7":
                        helper.setText(R.id.tv_status, "取消退款申请");
                        break;
                    case "8":
                        helper.setText(R.id.tv_status, "已取消");
                        break;
                    case "10":
                        helper.setText(R.id.tv_status, "待回复");
                        break;
                    case "11":
                        helper.setText(R.id.tv_status, "确定参会");
                        break;
                    case "12":
                        helper.setText(R.id.tv_status, "不参会");
                        break;
                    case "13":
                        helper.setText(R.id.tv_status, "未确定参会");
                        break;
                    case "14":
                        helper.setText(R.id.tv_status, "待验票");
                        break;
                    case "15":
                        helper.setText(R.id.tv_status, "已验票");
                        break;
                    case "16":
                        helper.setText(R.id.tv_status, "成功报名");
                        break;
                    case "17":
                        helper.setText(R.id.tv_status, "退款");
                        break;

                }
                // When there is no picture, the view is cleared, so a recycled row does not keep an
                // earlier avatar.
                if (!TextUtils.isEmpty(item.getMainPic())) {
                    Glide.with(getActivity()).load(item.getMainPic())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into((RCImageView) helper.getView(R.id.iv_avatar));
                } else {
                    Glide.with(getActivity()).clear((View) helper.getView(R.id.iv_avatar));
                }
              // Both branches set the visibility, so a recycled row never keeps the marker from an
              // invited sign-up.
              if ("1".equals(item.getIsInvite())){
                  helper.getView(R.id.tv_teyao).setVisibility(View.VISIBLE);
              }else{
                  helper.getView(R.id.tv_teyao).setVisibility(View.GONE);

              }
            }
        };
        // The position indexes list, the adapter's own data, so the row's mobile number goes to
        // EnrollDetailActivity together with the meeting id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), EnrollDetailActivity.class);
                intent.putExtra("id",mdId);
                intent.putExtra("tel",list.get(position).getMobile());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Uses item_draw_content for entries and item_draw for headers, over the shared lists.
        sectionAdapter = new SectionAdapter(R.layout.item_draw_content, R.layout.item_draw, lists);
        sectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on headers do nothing; only entries take part in selection.
                MeetFiltrate meetFiltrate = lists.get(position);
                if (!meetFiltrate.isHeader) {
                    // single choice within the tapped item's section
                    int num = meetFiltrate.num;
                    int size = lists.size();
                    // Only the flags change and no request is sent until bt_confirm. For example,
                    // tapping 已付款 in section 0 unchecks that section's 全部 and leaves sections 1
                    // and 2 as they were.
                    for (int i = 0; i < size; i++) {
                        if (lists.get(i).num == num) {
                            if (i == position) {
                                lists.get(i).setCheck(true);
                            } else {
                                lists.get(i).setCheck(false);
                            }
                        }
                    }
                    sectionAdapter.notifyDataSetChanged();
                }

            }
        });
        dlRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dlRecycleview.setAdapter(sectionAdapter);

    }

    /**
     * Appends, in a fixed order, three sections, each starting with a checked 全部 entry, so every
     * section always has exactly one checked entry. The status header is titled by whether
     * headTitle is "0". Section 0 then gets one entry per checkList code in list order, section 1
     * gets 普通参会 and 邀请人, and section 2 gets one entry per ticket name. The method only appends, so
     * a second call would duplicate every section.
     */
    public void fillFilgrate() {
        if ("0".equals(applyResponse.getHeadTitle())) {
            lists.add(new MeetFiltrate(true, "报名状态", 0));
        } else {
            lists.add(new MeetFiltrate(true, "参会状态", 0));
        }

        // setFirst marks the default entry that bt_clear restores in each section.
        MeetFiltrate meetFiltrate = new MeetFiltrate(new String("全部"), 0);
        meetFiltrate.setCheck(true);
        meetFiltrate.setFirst(true);
        lists.add(meetFiltrate);
        int size = checkList.size();
        for (int i = 0; i < size; i++) {
            String s = checkList.get(i);
            MeetFiltrate meetFiltrate1 =null;
            switch (s) {
                case "0":
                    meetFiltrate1 = new MeetFiltrate(new String("待付款"), 0);
                    break;
                case "2":
                    meetFiltrate1 = new MeetFiltrate(new String("已付款"), 0);
                    break;
                case "4":
                    meetFiltrate1 = new MeetFiltrate(new String("已完成"), 0);
                    break;
                case "5":
                    meetFiltrate1 = new MeetFiltrate(new String("申请退款"), 0);
                    break;
                case "6":
                    meetFiltrate1 = new MeetFiltrate(new String("已退款"), 0);
                    break;
                case "7":
                    meetFiltrate1 = new MeetFiltrate(new String("取消退款申请"), 0);
                    break;
                case "8":
                    meetFiltrate1 = new MeetFiltrate(new String("已取消"), 0);
                    break;
                case "10":
                    meetFiltrate1 = new MeetFiltrate(new String("待回复"), 0);
                    break;
                case "11":
                    meetFiltrate1 = new MeetFiltrate(new String("确定参会"), 0);
                    break;
                case "12":
                    meetFiltrate1 = new MeetFiltrate(new String("不参会"), 0);
                    break;
                case "13":
                    meetFiltrate1 = new MeetFiltrate(new String("未确定参会"), 0);
                    break;
                case "14":
                    meetFiltrate1 = new MeetFiltrate(new String("待验票"), 0);
                    break;
                case "15":
                    meetFiltrate1 = new MeetFiltrate(new String("已验票"), 0);
                    break;
                case "16":
                    meetFiltrate1 = new MeetFiltrate(new String("成功报名"), 0);
                    break;
                case "17":
                    meetFiltrate1 = new MeetFiltrate(new String("退款"), 0);
                    break;
            }
            lists.add(meetFiltrate1);
        }

        lists.add(new MeetFiltrate(true, "参会人", 1));
        MeetFiltrate meetFiltrate2 = new MeetFiltrate(new String("全部"), 1);
        meetFiltrate2.setCheck(true);
        meetFiltrate2.setFirst(true);
        lists.add(meetFiltrate2);
        MeetFiltrate meetFiltrate3 = new MeetFiltrate(new String("普通参会"), 1);
        lists.add(meetFiltrate3);
        MeetFiltrate meetFiltrate4 = new MeetFiltrate(new String("邀请人"), 1);
        lists.add(meetFiltrate4);
        lists.add(new MeetFiltrate(true, "票种类型", 2));

        MeetFiltrate meetFiltrate5 = new MeetFiltrate(new String("全部"), 2);
        meetFiltrate5.setCheck(true);
        meetFiltrate5.setFirst(true);
        lists.add(meetFiltrate5);

        // Ticket names are used verbatim as labels and are sent back unchanged as tickName.
        for (int i = 0; i < ticketList.size(); i++) {
            MeetFiltrate meetFiltrate6 = new MeetFiltrate(new String(ticketList.get(i)), 2);
            lists.add(meetFiltrate6);
        }

    }


    @OnClick({R.id.tv_select, R.id.img_back, R.id.bt_confirm, R.id.bt_clear})
    void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.tv_select:
                // The only way to open the drawer, since it is locked closed.
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.bt_confirm:
                // With one checked entry per section, hots becomes [status, inviter, ticket]. For
                // example, choosing 已付款 and 邀请人 and leaving tickets on 全部 gives hots = [已付款, 邀请人,
                // 全部], which sends status=2 and isInviter=1 with no tickName.
                hots.clear();
                int size = lists.size();
                for (int i = 0; i < size; i++) {
                    if (lists.get(i).isCheck()) {
                        hots.add((String) lists.get(i).getT());
                    }
                }
                // hots must be filled before this call, because the method reads hots rather than
                // its parameter.
                filgrateAndRefresh(hots);
                sectionAdapter.notifyDataSetChanged();
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.bt_clear:
                // Resets each section to its first entry and recollects hots as three 全部 labels,
                // so the refresh sends no filter keys; the drawer stays open.
                int sized = lists.size();
                for (int i = 0; i < sized; i++) {
                    if (!lists.get(i).isHeader) {
                        if (lists.get(i).isFirst()) {
                            lists.get(i).setCheck(true);
                        } else {
                            lists.get(i).setCheck(false);
                        }

                    }
                }
                hots.clear();
                int sizes = lists.size();
                for (int i = 0; i < sizes; i++) {
                    if (lists.get(i).isCheck()) {
                        hots.add((String) lists.get(i).getT());
                    }
                }
                sectionAdapter.notifyDataSetChanged();
                filgrateAndRefresh(hots);
                break;
        }
    }

    /**
     * Reads hots, not the parameter. With fewer than three entries, as before fillFilgrate has
     * run, the request is sent with no filter keys.
     */
    public void filgrateAndRefresh(List<String> list) {
        // Dropping all three keys first means a section set back to 全部 also drops its earlier
        // filter, while meetingId and paging stay.
        map.remove("status");
        map.remove("isInviter");
        map.remove("tickName");
        if (hots.size() < 3) {
            mPresenter.applyManage(map);
            return;
        }
        // Maps the status label back to its code; position 0 is the status section because
        // fillFilgrate adds it first.
        if (!hots.get(0).equals("全部")) {
            switch (hots.get(0)) {
                case "待付款":
                    map.put("status","0");
                    break;
                case "已付款":
                    map.put("status","2");
                    break;
                case "已完成":
                    map.put("status","4");
                    break;
                case "申请退款":
                    map.put("status","5");
                    break;
                case "已退款":
                    map.put("status","6");
                    break;
                case "取消退款申请":
                    map.put("status","7");
                    break;
                case "已取消":
                    map.put("status","8");
                    break;
                case "待回复":
                    map.put("status","10");
                    break;
                case "确定参会":
                    map.put("status","11");
                    break;
                case "不参会":
                    map.put("status","12");
                    break;
                case "未确定参会":
                    map.put("status","13");
                    break;
                case "待验票":
                    map.put("status","14");
                    break;
                case "已验票":
                    map.put("status","15");
                    break;
                case "成功报名":
                    map.put("status","16");
                    break;
                case "退款":
                    map.put("status","17");
                    break;
            }
        }
        // 普通参会 is sent as isInviter 0 and 邀请人 as 1.
        if (!hots.get(1).equals("全部")){
           String str= hots.get(1);
           switch (str){
               case "普通参会":
                   map.put("isInviter","0");
                   break;
               case "邀请人":
                   map.put("isInviter","1");
                   break;
           }

        }
        if (!hots.get(2).equals("全部")){
            map.put("tickName",hots.get(2));
        }
        mPresenter.applyManage(map);
    }

    @Override
    public void applyManageSuccess(BaseBean<ApplyResponse> response) {
        // getData may be null; then only the emptied list is shown.
        applyResponse = response.getData();
        // The list is cleared before the null check, so a reply without data empties the shown
        // rows.
        list.clear();
        if(applyResponse!=null&&applyResponse.getSignUpInfos()!=null){
            list.addAll(applyResponse.getSignUpInfos());
        }
        if (applyResponse == null) {
            adapter.notifyDataSetChanged();
            setEmptyView();
            return;
        }
        // Runs only while both lists are empty because fillFilgrate appends; without this guard
        // each later, filtered reply would add the sections again and reset the user's choices.
        if (checkList.size() == 0 && ticketList.size() == 0) {
            checkList.addAll(applyResponse.getStatusCheckList());
            ticketList.addAll(applyResponse.getTicketList());
            fillFilgrate();
            sectionAdapter.notifyDataSetChanged();
        }
        // Replaced on every reply, so the tags always describe the latest request.
        hot.clear();
        hot.addAll(applyResponse.getCheckResultTags());
        adapter.notifyDataSetChanged();
        // TagAdapter refreshes through its own notifyDataChanged, not RecyclerView's
        // notifyDataSetChanged.
        tagAdapter.notifyDataChanged();
        setEmptyView();

    }

    @Override
    public void applyManageFailed(Object error) {

    }

    /**
     * Inflates a new view on each call; the adapter shows it only while list is empty, and the
     * match-parent params let it fill the RecyclerView.
     */
    public void setEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        ((TextView)view.findViewById(R.id.tv)).setText("暂无报名信息");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }

}
