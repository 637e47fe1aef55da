package com.belrerel.meeting.main.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.FilterBean;
import com.belrerel.meeting.bean.MeetFiltrate;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.ActivityenterprisemeetDetial;
import com.belrerel.meeting.meetingtopicshow.fragments.AttentionFragment;
import com.belrerel.meeting.meetingtopicshow.listener.MeetingFragmentListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment listing the user's own published meetings and the meetings they joined, as two tabs
 * inside a single-row list. The published tab shows one meeting in detail plus a strip of up to
 * five meeting chips, and the joined tab shows a refreshable list.
 */
public class MeetMainFragment extends BaseFragment<MeetmainPresenter> implements MeetingFragmentListener,MeetmainContract.MeetmainView,AttentionFragment.CallBackValues,OnRefreshLoadMoreListener {
    private BaseQuickAdapter entermeetingShowConditionsBaseViewHolderBaseQuickAdapter;
    TagAdapter<FilterBean> entertagAdapter;
    private TextView entertextview_more;
    private List<FilterBean> enterlisttop;
    private Enterpager enterpager;
    @BindView(R.id.entersmartRefreshLayout)
    SmartRefreshLayout entersmartRefreshLayout;
    boolean statue_open=true;
    boolean onclicktextmore=true;
    private LinearLayout myrelese;
    private int entercurrentposition;
    @BindView(R.id.tv_totaltwo)
    TextView tvTotal;
    @Override
    public void findRefreshMeetByMdIdMeetFragmentSuccess(BaseBean<Enterpager.MeetingShowListEnterBean> baseBean) {
        baseBean.getData().setTicketName(""+(entercurrentposition+1));
        enterpager.getMeetingShowListEnter().set(entercurrentposition,baseBean.getData());
        // Clears the in-flight flag so the next chip click may start another refresh.
        requsting=false;
        entermeetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
    }
    /**
     * Stores one result set: "one" for published meetings, "two" for joined ones. Any other type
     * stores nothing but still goes on to rebuild the view.
     */
    private void getfromserverinit(Enterpager enterpagerData, String type) {
        if (type.equals("one")) {
            enterpager.setEnterTotalCount(enterpagerData.getEnterTotalCount());
            enterpager.setMeetingShowListEnter(enterpagerData.getMeetingShowListEnter());
        } else if (type.equals("two")) {
            enterpager.setEnterTwoTotalCount(enterpagerData.getEnterTwoTotalCount());
            enterpager.setMeetingShowListEnterTwo(enterpagerData.getMeetingShowListEnterTwo());
        }
        // 两类都有时，需等两次请求都返回后再刷新界面
        if (aboutMeStatus != 3) {

        } else if (aboutMeStatus == 3 && mEnterPage & mEnterPageTwo) {
            mEnterPage = false;
            mEnterPageTwo = false;
        } else {

            // Status 3 with only one result in so far: skip rendering until the other one arrives.
            return;
        }
        // Shows loaded joined meetings over the total joined count, for example 10/37.
        tvTotal.setText(recycleviewadapterlist.size() + "/" + enterpager.getEnterTwoTotalCount());

        // The tab list is rebuilt on every render, and each label embeds its current total count.
        enterlisttop = new ArrayList<FilterBean>();
        if (aboutMeStatus == 1) {
            FilterBean filterBean1 = new FilterBean("我发布的(" + enterpager.getEnterTotalCount() + ")");
            filterBean1.setSelect(true);
            enterlisttop.add(filterBean1);
        } else if (aboutMeStatus == 2) {
            FilterBean filterBean1 = new FilterBean("我参与的(" + enterpager.getEnterTwoTotalCount() + ")");
            filterBean1.setSelect(true);
            enterlisttop.add(filterBean1);
            // Only the joined list pages, so pull-to-refresh and load-more are enabled for that
            // tab alone.
            entersmartRefreshLayout.setEnableLoadMore(true);
            entersmartRefreshLayout.setEnableRefresh(true);
        } else if (aboutMeStatus == 3) {
            FilterBean filterBean1 = new FilterBean("我发布的(" + enterpager.getEnterTotalCount() + ")");
            filterBean1.setSelect(true);
            FilterBean filterBean2 = new FilterBean("我参与的(" + enterpager.getEnterTwoTotalCount() + ")");
            enterlisttop.add(filterBean1);
            enterlisttop.add(filterBean2);

        }

        // Fetches fresh details for the selected meeting, and only when the published list has
        // entries. entercurrentposition must be a valid index into the full list.
        if(enterpager!=null&&enterpager.getMeetingShowListEnter()!=null&&enterpager.getMeetingShowListEnter().size()>0) {
            mPresenter.findRefreshMeetByMdIdMeetFragment(enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
        }
        // A one-row adapter whose single item is the whole pager, so all tab content is built
        // inside this one convert call.
        entermeetingShowConditionsBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<Enterpager, BaseViewHolder>(R.layout.item_enterprisemeet, Collections.singletonList(enterpager)) {
            @Override
            protected void convert(final BaseViewHolder helper, Enterpager item) {
                final TagFlowLayout idFlowlayoutHead = helper.getView(R.id.id_flowlayout_head);
                final TagFlowLayout idFlowlayoutDilog = helper.getView(R.id.id_flowlayout_dilog);
                RecyclerView recycleview = helper.getView(R.id.recycleview);
                myrelese = helper.getView(R.id.myrelese);
                entertextview_more = helper.getView(R.id.textview_more);
                TextView title = helper.getView(R.id.title);
                TextView time = helper.getView(R.id.time);
                TextView place = helper.getView(R.id.place);
                TextView inviteNumber = helper.getView(R.id.invite_number);
                TextView signNumber = helper.getView(R.id.sign_number);
                TextView scanNum = helper.getView(R.id.scan_num);
                TextView summary=helper.getView(R.id.summary);
                TextView textContinueinvate=helper.getView(R.id.text_continueinvate);
                TextView releasetime = helper.getView(R.id.releasetime);
                RecyclerView middleRecycleview = helper.getView(R.id.middle_recycleview);
                Button cancleMeet = helper.getView(R.id.cancle_meet);
                TextView status = helper.getView(R.id.status);
                TextView editMeet = helper.getView(R.id.edit_meet);
                LinearLayout rlRelative = helper.getView(R.id.rl_relative);
                LinearLayout rlnewSign=helper.getView(R.id.rlnew_sign);
                LinearLayout rlSign=helper.getView(R.id.rl_sign);
                LinearLayout rlnewRelative=helper.getView(R.id.rlnew_relative);
                LinearLayout rlSummary=helper.getView(R.id.rl_summary);
                LinearLayout rlSetVison=helper.getView(R.id.rl_recoding);
                RelativeLayout rlRightGift=helper.getView(R.id.rl_gift);
                RelativeLayout rlStatus=helper.getView(R.id.rl_status);
                linearlayout = helper.getView(R.id.recyl_linearlayout);
                 iamgeview=helper.getView(R.id.iamgeview);

                middleRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                // Status 3 sets neither section here, so the layout's default visibility applies
                // until a tab is clicked.
                if (aboutMeStatus ==1){
                    myrelese.setVisibility(View.VISIBLE);
                    linearlayout.setVisibility(View.GONE);
                }else if (aboutMeStatus==2){
                    myrelese.setVisibility(View.GONE);
                    linearlayout.setVisibility(View.VISIBLE);
                }
                Myonclick myonclick = new Myonclick();
                /*****
                 * 点击监听
                 */
                rlSetVison.setOnClickListener(myonclick);//录制记录

                rlnewSign.setOnClickListener(myonclick);//新增签到

                rlnewRelative.setOnClickListener(myonclick);

                entertextview_more.setOnClickListener(myonclick);//几场会议

                editMeet.setOnClickListener(myonclick);//编辑会议

                rlRelative.setOnClickListener(myonclick);//邀请

                rlSign.setOnClickListener(myonclick);//签到

                rlSummary.setOnClickListener(myonclick);//汇总

                cancleMeet.setOnClickListener(myonclick);

                rlRightGift.setOnClickListener(myonclick);
                if (item.getMeetingShowListEnter() != null) {
                    List<Enterpager.MeetingShowListEnterBean> meetingShowListEnter = item.getMeetingShowListEnter();
                    // Takes the detail meeting from the full list, not from the five-chip window.
                    Enterpager.MeetingShowListEnterBean enterBeandata= (Enterpager.MeetingShowListEnterBean) meetingShowListEnter.get(entercurrentposition);
                    // A status other than "0", "1" or "2" leaves the text and background as they
                    // were.
                    switch (enterBeandata.getStatus()){
                        case "0":
                            status.setText(enterBeandata.getStatusDetail());
                            rlStatus.setBackground(getResources().getDrawable(R.drawable.bg_futher));
                            break;
                        case "1":
                            status.setText(enterBeandata.getStatusDetail());
                            rlStatus.setBackground(getResources().getDrawable(R.drawable.bg_nowing));
                            break;
                        case "2":
                            status.setText(enterBeandata.getStatusDetail());
                            rlStatus.setBackground(getResources().getDrawable(R.drawable.bg_dead));
                            break;
                    }
                    releasetime.setText("发布时间：" + enterBeandata.getCreateTime());
                    //点击显示更多几场会议
                    if (meetingShowListEnter.size()>5){
                        entertextview_more.setVisibility(View.VISIBLE);
                    }else {
                        entertextview_more.setVisibility(View.INVISIBLE);
                    }
                    // The label depends on the expand state: "全部N" while statue_open is true,
                    // "N场会议" otherwise.
                    if (statue_open)
                        entertextview_more.setText("全部"+item.getEnterTotalCount());
                    else
                        entertextview_more.setText(item.getEnterTotalCount() + "场会议");
                    title.setText(enterBeandata.getTheme());
                    time.setText(enterBeandata.getMeetTimeText());
                    place.setText(enterBeandata.getAddress());
                    scanNum.setText(enterBeandata.getBrownNum());
                    signNumber.setText("(" + enterBeandata.getSignNum() + ")");
                    ArrayList nums = new ArrayList();
                    if (enterBeandata.getMeetingFileList() != null) {
                        for (Enterpager.MeetingShowListEnterBean.MeetingFileListBeanX MeetingFilelist : enterBeandata.getMeetingFileList()) {
                            // The summary count includes files of type 0, 3 and 5. A list of 2
                            // type-0 files and 1 type-3 file shows "(3)".
                            if (MeetingFilelist.getFileType() == 0 || MeetingFilelist.getFileType() == 3 || MeetingFilelist.getFileType() == 5) {
                                nums.add("1");
                            }
                        }
                    summary.setText("(" + nums.size() + ")");
                    } else {
                        summary.setText("(0)");
                    }
                    // A negative join count changes neither text.
                    if (enterBeandata.getJoinNum() == 0) {
                        inviteNumber.setText("(0)");
                        textContinueinvate.setText("邀请参会人");

                    } else if (enterBeandata.getJoinNum() > 0) {
                        textContinueinvate.setText("继续邀请");
                        inviteNumber.setText("(" + enterBeandata.getJoinNum() + ")");

                    }
                }
                //设置右边的适配器
                recycladapter
                        = new BaseQuickAdapter<Enterpager.MeetingShowListEnterTwoBean, BaseViewHolder>(R.layout.item_myjoin,recycleviewadapterlist) {
                    @Override
                    protected void convert(BaseViewHolder helper, Enterpager.MeetingShowListEnterTwoBean item) {
                        TextView title = helper.getView(R.id.title);
                        TextView year = helper.getView(R.id.year);
                        TextView month = helper.getView(R.id.month);
                        TextView time = helper.getView(R.id.time);
                        TextView place = helper.getView(R.id.place);
                        TextView status = helper.getView(R.id.status);
                        TextView releaseName = helper.getView(R.id.release_name);
                        TextView scanNum = helper.getView(R.id.scan_num);
                        TextView signInNumber = helper.getView(R.id.signin_number);
                        TextView signUpNumber = helper.getView(R.id.signup_number);
                        TextView itemPiture = helper.getView(R.id.item_piture);
                        TextView itemFile = helper.getView(R.id.item_file);
                        RelativeLayout rlstatus = helper.getView(R.id.rl_status);
                        View ridle = helper.getView(R.id.view_circle);
                        View liner = helper.getView(R.id.view_line);

                        scanNum.setText(item.getBrownNum());
                        signInNumber.setText("(" + item.getSignNum() + ")");
                        signUpNumber.setText("(" + item.getJoinNum() + ")");
                        releaseName.setText(item.getUserName());
                        if(item.getMeetingFileList()!=null){
                            List<String> data =new ArrayList<>();
                            List<String> data2 =new ArrayList<>();
                            for(Enterpager.MeetingShowListEnterTwoBean.MeetingFileListBeanXXX meetingFileListBeanXXXES:item.getMeetingFileList()){
                                // In the joined list, types 0 and 5 count as pictures and type 3
                                // counts as files. Other types are not counted.
                                if(meetingFileListBeanXXXES.getFileType() == 0 || meetingFileListBeanXXXES.getFileType() == 5) {
                                    data.add("1");
                                }else  if(meetingFileListBeanXXXES.getFileType() == 3){
                                    data2.add("2");
                                }
                            }
                            itemPiture.setText(data.size() + "");
                            itemFile.setText(data2.size() + "");
                        }else {
                            itemPiture.setText("0");
                            itemFile.setText("0");
                        }


                        title.setText(item.getTheme());
                        time.setText(item.getMeetTimeText());
                        place.setText(item.getAddress());
                        status.setText(item.getStatusDetail());
                        if(item.getShowYear()!=null){
                            year.setText(item.getShowYear());
                        }else {
                            year.setText("");
                        }
                        if(item.getShowMonth()!=null){
                            month.setText(item.getShowMonth()+ "月");
                        }else {
                            month.setText("");
                        }

                        // getStatus() must be non-null here, because equals is called on it
                        // directly.
                        if (item.getStatus().equals("0")) {
                            rlstatus.setBackground(getResources().getDrawable(R.drawable.bg_futher));
                            ridle.setBackground(getActivity().getResources().getDrawable(R.drawable.circl_red));
                            liner.setBackgroundColor(getActivity().getResources().getColor(R.color.color_FE666B));
                        } else if (item.getStatus().equals("1")) {
                            rlstatus.setBackground(getResources().getDrawable(R.drawable.bg_nowing));
                            ridle.setBackground(getActivity().getResources().getDrawable(R.drawable.circl_red));
                            liner.setBackgroundColor(getActivity().getResources().getColor(R.color.color_FE666B));
                        } else if (item.getStatus().equals("2")) {
                            rlstatus.setBackground(getResources().getDrawable(R.drawable.bg_dead));
                            ridle.setBackground(getActivity().getResources().getDrawable(R.drawable.circl_gray));
                            liner.setBackgroundColor(getActivity().getResources().getColor(R.color.color_D6D6D6));
                        }
                    }
                };
                if (recycleview != null){
                    recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recycleview.setAdapter(recycladapter);
                }

                // Opens the detail screen with the id and counts of the tapped joined meeting.
                // Nothing starts when the list is empty, but openmyjoin is still set.
                recycladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), ActivityenterprisemeetDetial.class);
                        if (recycleviewadapterlist.size()>0) {
                            intent.putExtra("id", (recycleviewadapterlist.get(position).getId()));
                            intent.putExtra("signNum", recycleviewadapterlist.get(position).getSignNum() + "");
                            intent.putExtra("joinNum", recycleviewadapterlist.get(position).getJoinNum() + "");
                            startActivity(intent);
                        }
                        openmyjoin=true;
                    }
                });
                // Tab chips: the selected tab is drawn larger and unbolded on the highlighted
                // background.
                entertagAdapter = new TagAdapter<FilterBean>(enterlisttop) {
                    @Override
                    public View getView(FlowLayout parent, int position,  FilterBean s) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_enmeet_head,
                                idFlowlayoutHead, false);
                        TextView viewById = tv.findViewById(R.id.title);
                        Log.i(TAG, "getView: "+position);
                        if (s.isSelect()) {
                            viewById.setTextSize(17);
                            viewById.getPaint().setFakeBoldText(false);
                            viewById.setTextColor(Color.parseColor("#000000"));
                            viewById.setBackgroundResource(R.drawable.bg_headflowtab);
                        } else {
                            viewById.setTextSize(15);
                            viewById.getPaint().setFakeBoldText(true);
                            viewById.setTextColor(Color.parseColor("#505050"));
                            viewById.setBackgroundResource(R.drawable.bg_headflowtabwiter);
                        }
                        viewById.setText(s.getTicketName());
                        return tv;
                    }
                };
                if (enterpager.getMeetingShowListEnter()!=null) {
                // Renumbers the ticket names 1..n in full-list order. The chip handler relies on
                // this to recover the full-list index from a chip inside a shifted window.
                for(int i=0;i<enterpager.getMeetingShowListEnter().size();i++){
                    Enterpager.MeetingShowListEnterBean meetingShowListEnterBeans=enterpager.getMeetingShowListEnter().get(i);
                    meetingShowListEnterBeans.setTicketName(""+(i+1));
                    Log.i("convert:", "" + (i + 1) );
                }
                /*****
                 * 根据展开状态截取中间显示的会议
                 */
                if (onclicktextmore) {
                    // In the first-view mode the window is the first five meetings.
                    // entercurrentposition must then be below five, or below the list size if that
                    // is smaller.
                    if (enterpager.getMeetingShowListEnter().size()>5){
                        meetingShowListEnterBeans = enterpager.getMeetingShowListEnter().subList(0, 5);
                    }else {
                        meetingShowListEnterBeans = enterpager.getMeetingShowListEnter();
                    }
                    meetingShowListEnterBeans.get(entercurrentposition).setSelect(true);
                } else {
                    // Collapsed mode (statue_open false) shows every meeting, so the window index
                    // equals the full-list index.
                    if (!statue_open) {

                        meetingShowListEnterBeans = enterpager.getMeetingShowListEnter();
                        meetingShowListEnterBeans.get(entercurrentposition).setSelect(true);
                    } else {
                        // With more than five meetings, the window keeps the selected meeting
                        // second from the left where it can. Lists of five or fewer keep the
                        // previous window.
                        if (enterpager.getMeetingShowListEnter().size()>5){
                            if (entercurrentposition == 0) {
                                meetingShowListEnterBeans = enterpager.getMeetingShowListEnter().subList(0, 5);
                                meetingShowListEnterBeans.get(0).setSelect(true);
                            } else if (entercurrentposition > 0) {
                                // Example with 12 meetings and position 7: 6+5=11 < 12, so the
                                // window is subList(6,11) and the selected chip is at index 1.
                                if (entercurrentposition - 1 + 5 < enterpager.getMeetingShowListEnter().size()) {
                                    meetingShowListEnterBeans = enterpager.getMeetingShowListEnter().subList(entercurrentposition - 1, entercurrentposition - 1 + 5);
                                    meetingShowListEnterBeans.get(1).setSelect(true);
                                } else {
                                    // Near the end the window sticks to the last five. With 12
                                    // meetings and position 10 it is subList(7,12), and the
                                    // selected chip is at 10-12+5=3.
                                    meetingShowListEnterBeans = enterpager.getMeetingShowListEnter().subList(enterpager.getMeetingShowListEnter().size() - 5, enterpager.getMeetingShowListEnter().size());
                                    meetingShowListEnterBeans.get(entercurrentposition - enterpager.getMeetingShowListEnter().size() + 5).setSelect(true);
                                }

                            }
                        }
                    }
                }
            }
                // Chip colours follow the meeting status: filled when selected, coloured outline
                // otherwise.
                BaseQuickAdapter tagAdapter = new BaseQuickAdapter<Enterpager.MeetingShowListEnterBean, BaseViewHolder>(R.layout.tag_item_enterprisemeet_center, meetingShowListEnterBeans) {
                    @Override
                    protected void convert(BaseViewHolder helper, Enterpager.MeetingShowListEnterBean item) {
                        RelativeLayout reclative = helper.getView(R.id.reclative);
                        TextView textvew = helper.getView(R.id.textvew);
                        TextView mouth = helper.getView(R.id.mouth);
                        TextView day = helper.getView(R.id.day);
                        View middlelineVer=helper.getView(R.id.middleline_ver);
                        View middlelineHori=helper.getView(R.id.middleline_hori);
                        textvew.setText(""+item.getTicketName());
                        mouth.setText(item.getShowMonth2());
                        day.setText(item.getDay());

                        switch (item.getStatus()) {
                            case "0":
                                if (item.isSelect()){
                                    reclative.setBackgroundResource(R.drawable.bg_buttonyellow);
                                    textvew.setTextColor(Color.parseColor("#FFFFFF"));
                                    mouth.setTextColor(Color.parseColor("#FFFFFF"));
                                    day.setTextColor(Color.parseColor("#FFFFFF"));
                                    middlelineVer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    middlelineHori.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                }else {
                                    textvew.setTextColor(Color.parseColor("#FC6C07"));
                                    mouth.setTextColor(Color.parseColor("#FC6C07"));
                                    day.setTextColor(Color.parseColor("#FC6C07"));
                                    reclative.setBackgroundResource(R.drawable.bg_buttonyellowunselect);
                                    middlelineVer.setBackgroundColor(Color.parseColor("#FF8F40"));
                                    middlelineHori.setBackgroundColor(Color.parseColor("#FF8F40"));
                                 }
                                break;
                            case "1":
                                if (item.isSelect()){
                                    reclative.setBackgroundResource(R.drawable.bg_buttonblue);
                                    textvew.setTextColor(Color.parseColor("#FFFFFF"));
                                    mouth.setTextColor(Color.parseColor("#FFFFFF"));
                                    day.setTextColor(Color.parseColor("#FFFFFF"));
                                    middlelineVer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    middlelineHori.setBackgroundColor(Color.parseColor("#FFFFFF"));

                                }else {
                                    reclative.setBackgroundResource(R.drawable.bg_buttonblueunselect);
                                    textvew.setTextColor(Color.parseColor("#66C103"));
                                    mouth.setTextColor(Color.parseColor("#66C103"));
                                    day.setTextColor(Color.parseColor("#66C103"));
                                    middlelineVer.setBackgroundColor(Color.parseColor("#66C103"));
                                    middlelineHori.setBackgroundColor(Color.parseColor("#66C103"));

                                    }
                                break;

                            case "2":
                                if (item.isSelect()){
                                reclative.setBackgroundResource(R.drawable.bg_buttongray);
                                textvew.setTextColor(Color.parseColor("#FFFFFF"));
                                mouth.setTextColor(Color.parseColor("#FFFFFF"));
                                day.setTextColor(Color.parseColor("#FFFFFF"));
                                middlelineVer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                middlelineHori.setBackgroundColor(Color.parseColor("#FFFFFF"));

                            }else {
                                reclative.setBackgroundResource(R.drawable.bg_buttongrayunselect);
                                textvew.setTextColor(Color.parseColor("#A0A0A0"));
                                mouth.setTextColor(Color.parseColor("#A0A0A0"));
                                day.setTextColor(Color.parseColor("#A0A0A0"));
                                middlelineVer.setBackgroundColor(Color.parseColor("#B4B4B4"));
                                middlelineHori.setBackgroundColor(Color.parseColor("#B4B4B4"));
                                    }
                                break;
                        }
                    }
                };
                tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Clicking any chip returns the toggle to the expanded state.
                        if (!statue_open) {
                            statue_open = true;
                        }
                        // Clicking the chip that is already selected does nothing.
                        if (!meetingShowListEnterBeans.get(position).isSelect()) {
                            meetingShowListEnterBeans.get(position).setSelect(true);
                            for (int i = 0; i < meetingShowListEnterBeans.size(); i++) {
                                if (i != position) {
                                    if (meetingShowListEnterBeans.get(i).isSelect()) {
                                        meetingShowListEnterBeans.get(i).setSelect(false);
                                    }
                                }
                            }
                            // The ticket name is 1-based, so subtracting one gives the index into
                            // the full list, not into the window.
                            int newposition  = Integer.valueOf(meetingShowListEnterBeans.get(position).getTicketName())-1;
                            // Only one detail refresh runs at a time. The flag is cleared in
                            // findRefreshMeetByMdIdMeetFragmentSuccess.
                            if(requsting){
                                return;
                            }else {
                                requsting=true;
                            }
                            entercurrentposition=newposition;
                            mPresenter.findRefreshMeetByMdIdMeetFragment(enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                        }
                    }
                });
                middleRecycleview.setAdapter(tagAdapter);
                // 流式布局
                idFlowlayoutHead.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Tab 0 shows its total twice. Tab 1 shows loaded over total for joined
                        // meetings.
                        if(position==0){
                            tvTotal.setText(enterpager.getEnterTotalCount()+"/"+enterpager.getEnterTotalCount());
                        }else  if(position==1){
                            tvTotal.setText(recycleviewadapterlist.size()+"/"+enterpager.getEnterTwoTotalCount());
                            iamgeview.requestFocus();
                        }
                        // Only an unselected tab switches anything. When there are two tabs,
                        // selecting one clears the other.
                        if (enterlisttop.size()!=0&&!enterlisttop.get(position).isSelect()) {
                            enterlisttop.get(position).setSelect(true);
                            if (enterlisttop.size()==2) {
                                enterlisttop.get(position == 0 ? 1 : 0).setSelect(false);
                            }
                            entertagAdapter.notifyDataChanged();
                            if (position == 0) {
                                // The published tab has no paging, so pull-to-refresh and
                                // load-more are turned off while it shows.
                                helper.getView(R.id.myrelese).setVisibility(View.VISIBLE);
                                helper.getView(R.id.recyl_linearlayout).setVisibility(View.GONE);
                                //不让刷新
                                entersmartRefreshLayout.setEnableLoadMore(false);
                                entersmartRefreshLayout.setEnableRefresh(false);
                            } else {
                                helper.getView(R.id.myrelese).setVisibility(View.GONE);
                                helper.getView(R.id.recyl_linearlayout).setVisibility(View.VISIBLE);
                                entersmartRefreshLayout.setEnableLoadMore(true);
                                entersmartRefreshLayout.setEnableRefresh(true);
                            }

                        } else
                            return false;
                        // Both branches return false.
                        return false;
                    }

                });
                // 流式布局
                idFlowlayoutHead.setAdapter(entertagAdapter);

            }
        };
        // The list view is bound only if it has been injected.
        if (enterrvAaboutMe != null) {
            enterrvAaboutMe.setLayoutManager(new LinearLayoutManager(getActivity()));
            enterrvAaboutMe.setAdapter(entermeetingShowConditionsBaseViewHolderBaseQuickAdapter);
        }
    }
    @Override
    public void deleteMeetingSuccess(BaseBean<Object> objectBaseBean) {
        // Resets the selection to the first meeting, since the old index may not exist after the
        // delete. The whole published set is then reloaded.
        entercurrentposition = 0;
        mPresenter.findIsHaveEnterMeet(UserInfoManager.getInstance().getUserId());
    }

    // 我发布的和我参与的
    @BindView(R.id.rv_about_metwo)
    RecyclerView enterrvAaboutMe;
    private BaseQuickAdapter recycladapter;
    private LinearLayout linearlayout;
    private List<Enterpager.MeetingShowListEnterBean> meetingShowListEnter;
    private List<Enterpager.MeetingShowListEnterBean> meetingShowListEnterBeans;
    private ImageView iamgeview;

    private int aboutMeStatus;
    private boolean mEnterPage = false;
    private boolean mEnterPageTwo = false;
    /**
     * The joined meetings loaded so far. The inner adapter holds this same list object, and the
     * count display reads its size.
     */
    private List<Enterpager.MeetingShowListEnterTwoBean> recycleviewadapterlist=new ArrayList<>();
    List<MeetFiltrate> list = new ArrayList<MeetFiltrate>();
    private String TAG = "MeetMainFragment";
    boolean openmyjoin=false;

    /**
     * True while a chip-triggered detail refresh is in flight.
     */
    private boolean requsting=false;
}
