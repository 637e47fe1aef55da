package com.belrerel.meeting.main.fragments;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import com.belrerel.meeting.base.BaseRefreshNewFragment;
import com.belrerel.meeting.bean.FilterBean;
import com.belrerel.meeting.bean.NumberBean;
import com.belrerel.meeting.bean.PlaceOrderBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerDetailActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteListView;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteListPresenter;
import com.belrerel.meeting.main.ui.site.release.activitys.AddMtRmNewActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelAddContactActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelIntroActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSurrActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetAndPlaceFilgrateListActivity;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场地
 */

public class PlaceFragment extends BaseRefreshNewFragment<SiteListPresenter, SiteListBean.SiteListDataBean> implements SiteListView {

    @BindView(R.id.rv_about_me)
    RecyclerView rvAaboutMe;
    //Map
    Map<String,Object> meetMap=new HashMap<>();
    //适配器
    BaseQuickAdapter<FilterBean ,BaseViewHolder> numberAdapters;
    BaseQuickAdapter<SiteListBean,BaseViewHolder> meetingShowConditionsBaseViewHolderBaseQuickAdapter;
    BaseQuickAdapter<PlaceOrderBean,BaseViewHolder> orderAdapter;

    TagAdapter<FilterBean> tagAdapter;
    TagAdapter<SiteListBean.SiteListDataBean> tagAdapterCenter;
    TagAdapter<SiteListBean.SiteListDataBean> tagAdapterDialog;
    //标签头
    List<FilterBean> listtop=new ArrayList<>();
    //标签中间
    List<SiteListBean.SiteListDataBean> listCenter=new ArrayList<>();
    //弹出框标签
    List<SiteListBean.SiteListDataBean> listDialog=new ArrayList<>();
    //底部页码
    List<FilterBean> listNumberBottom=new ArrayList<>();
    //位置
    int numberPosition,numberPositionOther,adapterPosition=0;
    //分割数
    int begin,end=0;

    SiteListBean.SiteListDataBean items;
    //实体类
    List<SiteListBean> siteListBeans=new ArrayList<>();
    //显示我发布的
    List<SiteListBean.SiteListDataBean> showList=new ArrayList<>();
    String index="1";
    int positionClick=0;
    int authTotal=0,positionClickBottom=0;;
    //显示他人授权的
    List<SiteListBean.SiteListDataBean> showListTwo=new ArrayList<>();
    String indexTwo="1";
    int positionClickTwo=0;
    int authTwoTotal=0,positionClickTwoBottom=0;
    
    /**
     * Builds the single-row header list from one response. Both tabs' state lives in paired
     * fields: index/positionClick/positionClickBottom for "我发布的" and
     * indexTwo/positionClickTwo/positionClickTwoBottom for "他人授权的"; adapterPosition (0 or 1) picks
     * which pair is live.
     */
    protected void getHeaderViewNew(SiteListBean siteBean) {
        authTotal=siteBean.getAuthTotal();
        authTwoTotal=siteBean.getAuthTwoTotal();
        // siteListBeans always holds exactly one element, so the outer adapter renders one row
        // whose content is driven by the field items, not by its bound item alone.
        siteListBeans.clear();
        siteListBeans.add(siteBean);
        //重置数据
        listtop.clear();showList.clear();showListTwo.clear();listDialog.clear();listCenter.clear();
        // Every call resets selection to the first venue and first page of both tabs, so a
        // refreshed response never keeps an index into lists that were just cleared.
        index="1";indexTwo="1";positionClick=0;positionClickTwo=0;positionClickBottom=0;positionClickTwoBottom=0;

        List<SiteListBean.SiteListDataBean> authData=siteBean.getAuthData();
        List<SiteListBean.SiteListDataBean> authTwoData=siteBean.getAuthTwoData();
        // A tab is added only when its total is non-zero. If both totals are 0, listtop stays
        // empty and listtop.get(0) below throws.
        if (siteBean.getAuthTotal() != 0) {
            listtop.add(new FilterBean("我发布的"));
            showList.addAll(authData);
            // Marks entry 0 as selected and numbers the entries from "1" upward; the number stored
            // by setIndex is what the center and dialog tags show and what index/indexTwo hold.
            for (int i=0;i<showList.size();i++){
                showList.get(0).setSelect(true);//默认选中
                showList.get(i).setIndex(String.valueOf(i+1));
                showList.get(i).setTicketName(showList.get(i).getAuthorizerStatus());
            }
        }
        // The second tab's FilterBean carries authorizerStatus "1003"; later code tells the tabs
        // apart only by whether that status is empty, not by position in listtop.
        if (siteBean.getAuthTwoTotal() != 0) {//他人授权的
            FilterBean hisAll=new FilterBean("他人授权的");
            hisAll.setAuthorizerStatus("1003");
            listtop.add(hisAll);
            showListTwo.addAll(authTwoData);
            for (int i=0;i<showListTwo.size();i++) {
                showListTwo.get(0).setSelect(true);//默认选中
                showListTwo.get(i).setIndex(String.valueOf(i+1));
                showListTwo.get(i).setTicketName(showListTwo.get(i).getAuthorizerStatus());
            }
        }
        //默认把第一个标签选中
        listtop.get(0).setSelect(true);
        //默认我发布的
        if (TextUtils.isEmpty(listtop.get(0).getAuthorizerStatus())){
            listCenter.addAll(showList);adapterPosition=0;
        }else{
            listCenter.addAll(showListTwo);adapterPosition=1;
        }
        // items is the venue whose details the row shows. It needs the chosen list to be
        // non-empty, which holds when that tab's total is non-zero only if the server also sent
        // data for it.
        items=adapterPosition==0?showList.get(positionClick):showListTwo.get(positionClickTwo);
        // The row is rebuilt from scratch on every notifyDataSetChanged: the page list, all three
        // tag adapters and the order list are recreated each time convert runs.
        meetingShowConditionsBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<SiteListBean,BaseViewHolder>(R.layout.item_site_about_i_new_new,siteListBeans) {
            @Override
            protected void convert(BaseViewHolder helper, SiteListBean item) {
                //每次重新算
                listNumberBottom.clear();
               Drawable drawable=getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
               drawable.setBounds(5,0,0,0);
                // Page labels use a fixed page size of 14 over the active tab's total. Example:
                // total 30 gives dv 2 and yu 2, so the labels are "1-14", "15-28", "29-30"; total
                // 28 gives "1-14", "15-28"; total 1 gives "1"; total 9 gives "1-9".
                int total=adapterPosition==0?authTotal:authTwoTotal;
                int yu=total %14;//给底部数字一个余数
                int dv=total/14;//给底部最后一个数字一个除数

                // If total is 0 on the active tab this branch adds "1-0", since yu is 0 and not 1.
                if(dv == 0) {//如果只有一页
                    if(yu==1) {//只有一个
                        listNumberBottom.add(new FilterBean("1"));
                    }else{
                        listNumberBottom.add(new FilterBean("1-"+yu));
                    }
                }else{
                    if (yu==0){
                        // The counter is advanced inside the label by ++i, so the start uses the
                        // old i and the end the new one: i=0 gives "1-14", i=1 gives "15-28".
                        for(int i=0;i<dv;) {
                            listNumberBottom.add(new FilterBean((i * 14 + 1) + "-" + (++i) * 14));
                        }
                    }else {
                        for (int i = 0; i < (dv + 1); i++) {
                            // Every page but the last is a full 14; the last covers only the
                            // remainder yu, shown as a single number when yu is 1.
                            if (i != dv) {
                                listNumberBottom.add(new FilterBean(i * 14 + 1 + "-" + (i + 1) * 14));
                            } else {
                                if (yu == 1) {
                                    listNumberBottom.add(new FilterBean("" + (i * 14 + 1)));
                                } else {
                                    listNumberBottom.add(new FilterBean((i * 14) + 1 + "-" + (i * 14 + yu)));
                                }
                            }
                        }
                    }
                }
                //高亮当前页
                listNumberBottom.get(adapterPosition==0?positionClickBottom:positionClickTwoBottom).setSelect(true);
                RecyclerView rvNumber=helper.getView(R.id.rv_bottom_number);
                numberAdapters = new BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.item_meet_number,listNumberBottom) {
                    @Override
                    protected void convert(BaseViewHolder helper, FilterBean item) {
                        helper.getView(R.id.view_underline).setVisibility(item.isSelect()?View.VISIBLE:View.GONE);
                        helper.setText(R.id.tv_number,item.getTicketName());
                        helper.setTextColor(R.id.tv_number,Color.parseColor(item.isSelect()?"#FF6469":"#323232"));
                    }
                };
                // Picking a page keeps exactly one label selected, saves the page in the active
                // tab's field and asks for that page, 1-based, as "nowPage". meetMap keeps
                // whatever "type" the "more" click put there last.
                numberAdapters.setOnItemClickListener((adapter, view, position) -> {
                    if (!listNumberBottom.get(position).isSelect()){
                        listNumberBottom.get(position).setSelect(true);
                        for (int i=0;i<listNumberBottom.size();i++){
                            if (i!=position){
                                if (listNumberBottom.get(position).isSelect()){
                                    listNumberBottom.get(i).setSelect(false);
                                }
                            }
                        }
                        if (adapterPosition==0){
                            positionClickBottom=position;
                        }else{
                            positionClickTwoBottom=position;
                        }
                        //设置请求参数
                        if (adapterPosition==0){
                            // The page list sits in the same row, so a new response rebuilds it
                            // through getHeaderViewNew, which resets both page positions to 0.
                            meetMap.put("nowPage",(positionClickBottom+1));
                        }else{
                            meetMap.put("nowPage",(positionClickTwoBottom+1));
                        }
                        mPresenter.getSiteListAbout(meetMap);
                        numberAdapters.notifyDataSetChanged();
                    }
                });
                rvNumber.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                rvNumber.setAdapter(numberAdapters);

                //重置头部数字
                helper.setText(R.id.tv_hide,adapterPosition==0?authTotal+"家场地":authTwoTotal+"家场地");
                helper.setText(R.id.tv_choose,"选择场地("+(adapterPosition==0?index:indexTwo)+")");
                //展开隐藏操作
                helper.getView(R.id.tv_hide).setOnClickListener(v -> {
                    helper.getView(R.id.ll_tops).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_hide).setVisibility(View.GONE);
                });

                TagFlowLayout tagFlowLayout=helper.getView(R.id.id_flowlayout_head);
                TagFlowLayout tagFlowLayoutCenter=helper.getView(R.id.id_flowlayout_center);
                TagFlowLayout tagFlowLayoutDialog=helper.getView(R.id.id_flowlayout_dilog);
                //设置头部标签适配器
                tagAdapter = new TagAdapter<FilterBean>(listtop) {

                    @Override
                    public View getView(FlowLayout parent, int position, FilterBean filterBean) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_meet_head,
                                tagFlowLayout, false);
                        if(filterBean.isSelect()) {
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                            tv.setBackgroundResource(R.drawable.bg_place_item_ioryou);
                        }else{
                            tv.setTextColor(Color.parseColor("#FF6469"));
                            tv.setBackgroundResource(R.drawable.bg_place_item_ioryou_unselect);
                        }
                        tv.setText(filterBean.getTicketName());
                        return tv;
                    }
                };
                //设置中间适配器
                tagAdapterCenter = new TagAdapter<SiteListBean.SiteListDataBean>(listCenter) {

                    @Override
                    public View getView(FlowLayout parent, int position, SiteListBean.SiteListDataBean filterBean) {

                        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_site_center,
                                tagFlowLayoutCenter, false);

                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl);
                        TextView tv = (TextView) frameLayout.findViewById(R.id.tv);
                        TextView tvWait = (TextView) frameLayout.findViewById(R.id.tv_number_wait);

                        if(filterBean.isSelect()) {
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                            tv.setBackgroundResource(R.drawable.bg_meet_over_selected);
                        }else{
                            tv.setTextColor(Color.parseColor("#A0A0A0"));
                            tv.setBackgroundResource(R.drawable.bg_meet_over);
                        }

                        tvWait.setText("" + filterBean.getWaitDealTotalExactly());
                        tvWait.setVisibility(filterBean.getWaitDealTotalExactly() == 0 ? View.GONE : View.VISIBLE);
                        tv.setText(filterBean.getIndex());
                        return view;
                    }
                };
                //设置dialog适配器
                tagAdapterDialog = new TagAdapter<SiteListBean.SiteListDataBean>(listDialog) {

                    @Override
                    public View getView(FlowLayout parent, int position, SiteListBean.SiteListDataBean filterBean) {

                        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_site_center,
                                tagFlowLayoutDialog, false);
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl);
                        TextView tv = (TextView) frameLayout.findViewById(R.id.tv);
                        TextView tvWait = (TextView) frameLayout.findViewById(R.id.tv_number_wait);

                        if(filterBean.isSelect()) {
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                            tv.setBackgroundResource(R.drawable.bg_meet_over_selected);
                        }else{
                            tv.setTextColor(Color.parseColor("#A0A0A0"));
                            tv.setBackgroundResource(R.drawable.bg_meet_over);
                        }

                        tvWait.setText("" + filterBean.getWaitDealTotalExactly());
                        tvWait.setVisibility(filterBean.getWaitDealTotalExactly() == 0 ? View.GONE : View.VISIBLE);
                        tv.setText(filterBean.getIndex());
                        return view;
                    }
                };
                //设置头部标签点击监听
                tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Works for two tabs only: the other tab is taken as 1 - position, so with
                        // one tab position 0 tries listtop.get(1) and throws.
                        if(!listtop.get(position).isSelect()) {
                            //头部设置选中
                            listtop.get(position).setSelect(true);
                            int positionH = position == 0 ? 1 : 0;
                            //头部设置为未选中
                            listtop.get(positionH).setSelect(false);
                            //立即显示 中间列表
                            listCenter.clear();
                            // Switching tab refills listCenter from that tab's list and brings
                            // back its saved venue, so each tab keeps its own selection.
                            if (TextUtils.isEmpty(listtop.get(position).getAuthorizerStatus()))
                            {
                                adapterPosition=0;
                                items=showList.get(positionClick);
                                listCenter.addAll(showList);
                            } else {
                                adapterPosition=1;
                                items=showListTwo.get(positionClickTwo);
                                listCenter.addAll(showListTwo);
                            }
                            meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                            tagAdapterCenter.notifyDataChanged();
                            helper.getView(R.id.ll_tops).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_hide).setVisibility(View.GONE);
                        }

                        // Returning false leaves the TagFlowLayout's own click handling to run as
                        // well.
                        return false;
                    }
                });
                //设置中间标签点击监听
                tagFlowLayoutCenter.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                    @Override
                    public boolean onTagClick(View view, int positionClick, FlowLayout parent) {

                        // Only an unselected tag does anything, so tapping the current venue again
                        // changes nothing.
                        if(!listCenter.get(positionClick).isSelect()) {
                            if (adapterPosition==0){
                                index=listCenter.get(positionClick).getIndex();
                            }else{
                                indexTwo=listCenter.get(positionClick).getIndex();
                            }
                            listCenter.get(positionClick).setSelect(true);
                            for(int i = 0;i < listCenter.size();i++) {
                                if (i != positionClick){
                                    if (listCenter.get(i).isSelect()){
                                        listCenter.get(i).setSelect(false);
                                    }
                                }
                            }
                            if (adapterPosition==0){
                                // The tag position is also used to index showList/showListTwo;
                                // this holds because listCenter is filled from that list in the
                                // same order.
                                SiteListBean.SiteListDataBean safeListBean=showList.get(positionClick);
                                items=safeListBean;
                                PlaceFragment.this.positionClick=positionClick;
                            }else{
                                SiteListBean.SiteListDataBean safeListBean=showListTwo.get(positionClick);
                                items=safeListBean;
                                positionClickTwo=positionClick;
                            }
                            meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                            tagAdapterCenter.notifyDataChanged();
                        }

                        return false;
                    }
                });
                //设置dialog标签点击监听
                tagFlowLayoutDialog.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Dialog selection jumps to any venue in listDialog, then rebuilds a
                        // window of at most five venues around it for the center row.
                        if(!listDialog.get(position).isSelect()) {

                            listDialog.get(position).setSelect(true);
                            //记录选中的序号
                            if (adapterPosition==0){
                                index=listDialog.get(position).getIndex();
                            }else{
                                indexTwo=listDialog.get(position).getIndex();
                            }
                            for(int i = 0;i < listDialog.size();i++) {
                                if(i != position) {
                                    if(listDialog.get(i).isSelect()) {
                                        listDialog.get(i).setSelect(false);
                                    }
                                }
                            }
                            if (adapterPosition==0){
                                // The list position is taken from the entry's 1-based index text,
                                // so this assumes that index equals its position in listDialog
                                // plus one.
                                positionClick=Integer.valueOf(index)-1;
                            }else{
                                positionClickTwo=Integer.valueOf(indexTwo)-1;
                            }
                            // leftC and rightC count the venues before and after the pick; with
                            // four or fewer neighbours the window is the whole list.
                            int rightC = listDialog.size() - (adapterPosition==0?positionClick:positionClickTwo);//算出之后的个数
                            int leftC = (adapterPosition==0?positionClick:positionClickTwo);//算出之前的个数
                            rightC -= 1;//排除选中
                            begin = (adapterPosition==0?positionClick:positionClickTwo) - leftC;
                            end = (adapterPosition==0?positionClick:positionClickTwo) + rightC;
                            // Otherwise the window is cut to five: up to four after the pick, the
                            // rest before it. Example: 10 venues, pick position 2: rightC 7
                            // becomes 4, begin = 2 - 0 = 2, end = 6. The pick always opens the
                            // window unless fewer than four follow it; pick 8 gives rightC 1,
                            // begin 5, end 9.
                            if((leftC + rightC) > 4) {//判断个数是否满足空间
                                //算出之后的空间移除个数
                                if (rightC > 4) {
                                    rightC = 4;
                                }
                                begin = (adapterPosition==0?positionClick:positionClickTwo) - (4 - rightC);
                                end = (adapterPosition==0?positionClick:positionClickTwo) + rightC;
                            }
                            //更新中间显示数据
                            listCenter.clear();
                            if (adapterPosition==0){
                                showList.clear();
                                // The window is copied inclusive of end, so it holds end - begin +
                                // 1 entries.
                                for (int i=begin;i<(end+1);i++){
                                    showList.add(listDialog.get(i));
                                }
                                if (showList!=null&&showList.size()!=0){
                                    for (int a=0;a<showList.size();a++){
                                        // Indices come from the listDialog entry at the same
                                        // offset in the window, so the numbers shown match the
                                        // full list and not the window.
                                        showList.get(a).setIndex(listDialog.get(begin+a).getIndex());
                                        showList.get(a).setTicketName(listDialog.get(a).getAuthorizerStatus());
                                    }
                                    listCenter.addAll(showList);
                                }
                            }else{
                                showListTwo.clear();
                                for (int i=begin;i<(end+1);i++) {
                                    showListTwo.add(listDialog.get(i));
                                }
                                if (showListTwo!=null&&showListTwo.size()!=0){
                                    for (int a=0;a<showListTwo.size();a++){
                                        showListTwo.get(a).setIndex(listDialog.get(begin+a).getIndex());
                                        showListTwo.get(a).setTicketName(listDialog.get(a).getAuthorizerStatus());
                                    }
                                    listCenter.addAll(showListTwo);
                                }
                            }
                            //列表落地之后再显示
                            if (listCenter!=null&&listCenter.size()!=0){
                                for (int i=0;i<listCenter.size();i++){
                                    if (listCenter.get(i).getIndex().equals(adapterPosition==0?index:indexTwo)){
                                        listCenter.get(i).setSelect(true);
                                        if (adapterPosition==0){
                                            positionClick=i;
                                            items=showList.get(positionClick);;
                                        }else{
                                            positionClickTwo=i;
                                            items=showListTwo.get(positionClickTwo);;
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
                // Adapters are set only after the click listeners are attached, once per rebuild
                // of the row.
                tagFlowLayout.setAdapter(tagAdapter);//设置适配器
                tagFlowLayoutCenter.setAdapter(tagAdapterCenter);//设置适配器
                tagFlowLayoutDialog.setAdapter(tagAdapterDialog);//设置适配器
                StringBuffer companyName=new StringBuffer();
                // "1003" on the shown venue means the second tab; the "全部N" label uses that tab's
                // total from the bound bean.
                if (!TextUtils.isEmpty(items.getAuthorizerStatus())&&items.getAuthorizerStatus().equals("1003")){
                    companyName.append("全部");
                    companyName.append(item.getAuthTwoTotal());
                }else{
                    companyName.append("全部");
                    companyName.append(item.getAuthTotal());
                }
                helper.setText(R.id.textview_more,companyName.toString());
                if (adapterPosition==0){
                    // The "more" link only appears when the tab has more than five venues, the
                    // most the center row shows.
                    helper.getView(R.id.textview_more).setVisibility(item.getAuthTotal()>5?View.VISIBLE:View.GONE);
                }else{
                    helper.getView(R.id.textview_more).setVisibility(item.getAuthTwoTotal()>5?View.VISIBLE:View.GONE);
                }
                String add = "";
                // The check looks at item, but the address reads items; a city and zone name are
                // both needed, otherwise the address is empty.
                if (item != null
                        && items.getZone() != null
                        && items.getZone().getName() != null
                        && items.getCity() != null
                        && items.getCity().getName() != null) {
                    add = items.getCity().getName() + items.getZone().getName();
                }
                helper.setText(R.id.tv_address,String.format("场地位置：%s", add));
                if (!TextUtils.isEmpty(items.getOpenTime()) && !TextUtils.isEmpty(items.getCloseTime())){
                    String open = items.getOpenTime();
                    // Times are cut at the second colon when longer than five characters, e.g.
                    // "09:00:00" gives "09:00". The search starts at offset 5 so the first colon
                    // is skipped.
                    int openIndex = items.getOpenTime().indexOf(":", 5);
                    String close = items.getCloseTime();
                    int closeIndex = items.getCloseTime().indexOf(":", 5);
                    if (open.length() > 5) {
                        open = items.getOpenTime().substring(0, openIndex);
                    }
                    if (close.length() > 5) {
                        close = items.getCloseTime().substring(0, closeIndex);
                    }
                    helper.setText(R.id.tv_time,String.format("营业时间：%s-%s,共%s小时", open, close, getBetweenHour(items.getOpenTime(), items.getCloseTime()))+"");
                }else{
                    // With no opening or closing time a fixed default text is shown.
                    helper.setText(R.id.tv_time, "营业时间:09:00-19:00,共10小时");
                }
                //审核中 或 后台评价为精品或最新
                helper.getView(R.id.iv_tag).setVisibility(items.getAuditStatus()==0 || items.getPsType() !=0 ?View.VISIBLE:View.GONE);
                helper.getView(R.id.iv_tag).setBackgroundResource(items.getAuditStatus()==0 ? R.drawable.icon_place_passing :
                        items.getPsType()==1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest);
                helper.getView(R.id.iv_tag).setOnClickListener((v) -> {
                    // The tag opens the filtered list only for venues not under review.
                    if (items.getAuditStatus()!=0){
                        MeetAndPlaceFilgrateListActivity.launch(getActivity(),1,5,String.valueOf(items.getPsType()));
                    }
                });
                //周边，配套
                helper.setText(R.id.textview_surround,items.getPlaceEnvir()==1? "已选择":"");
                helper.setText(R.id.textview_set,items.getPlaceSet()==1? "已选择":"");
                helper.setText(R.id.textview_contact,String.format("%s人",items.getContactNum()+""));
                // In the "1003" branch the tag is filled and then hidden, so it only shows for
                // "1002".
                if (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1003")) {
                    helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tag, "他人授权的");
                    helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.place_rights_red);
                    helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1002")) {
                    helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tag, "授权他人的");
                    helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.place_rights_green);
                } else {
                    helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_tag_number,numberPosition+1+"");
                if (items.getPriceHalfday()==0 || items.getCount()==0){
                    helper.getView(R.id.yuan).setVisibility(View.GONE);
                    helper.getView(R.id.qi).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.yuan).setVisibility(View.VISIBLE);
                    helper.getView(R.id.qi).setVisibility(View.VISIBLE);
                }
                List<NumberBean> numberBeans = items.getNumberList();
                // Selection among the venue's number list follows numberPositionOther for "1003"
                // venues and numberPosition otherwise; an empty list just skips the loop.
                if (!TextUtils.isEmpty(items.getAuthorizerStatus())&& items.getAuthorizerStatus().equals("1003")){
                    for (int index=0;index<numberBeans.size();index++){
                        if (index==numberPositionOther){
                            numberBeans.get(index).setSelect(true);
                        }else{
                            numberBeans.get(index).setSelect(false);
                        }
                    }
                }else{
                    for (int index=0;index<numberBeans.size();index++){
                        if (index==numberPosition){
                            numberBeans.get(index).setSelect(true);
                        }else{
                            numberBeans.get(index).setSelect(false);
                        }
                    }
                }
                if (!TextUtils.isEmpty(items.getAuthorizerStatus())&& items.getAuthorizerStatus().equals("1003")){
                    if (item.getAuthTwoTotal()>5){
                        helper.getView(R.id.textview_more).setVisibility(View.VISIBLE);
                    }else{
                        helper.getView(R.id.textview_more).setVisibility(View.GONE);
                    }
                }else{
                    if (item.getAuthTotal()>5){
                        helper.getView(R.id.textview_more).setVisibility(View.VISIBLE);
                    }else{
                        helper.getView(R.id.textview_more).setVisibility(View.GONE);
                    }
                }
                // Empty text and "0" both count as no views; only a real count gets the arrow and
                // link colour. The same drawable is shared by every such label.
                if( TextUtils.isEmpty(items.getBrowseSum()) || items.getBrowseSum().equals("0")){
                    helper.setText(R.id.tv_look_scan,"暂无浏览量");
                    helper.setTextColor(R.id.tv_look_scan, Color.parseColor("#A8A8A8"));
                    TextView tvScan=helper.getView(R.id.tv_look_scan);
                    tvScan.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }else{
                    helper.setText(R.id.tv_look_scan,"查看浏览人");
                    helper.setTextColor(R.id.tv_look_scan, Color.parseColor("#FE666B"));
                    drawable.setBounds(5,0,0,0);
                    TextView tvLookScan = helper.getView(R.id.tv_look_scan);
                    tvLookScan.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }
                if( items.getShareNum()==0){
                    helper.setText(R.id.tv_look_share,"暂无分享记录");
                    helper.setTextColor(R.id.tv_look_share, Color.parseColor("#A8A8A8"));
                    TextView tvShare=helper.getView(R.id.tv_look_share);
                    tvShare.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }else{
                    helper.setText(R.id.tv_look_share,"查看分享记录");
                    helper.setTextColor(R.id.tv_look_share, Color.parseColor("#FE666B"));
                    drawable.setBounds(5,0,0,0);
                    TextView tvLookDeal = helper.getView(R.id.tv_look_share);
                    tvLookDeal.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }
                helper.setText(R.id.textview_scan,items.getBrowseSum());
                if( TextUtils.isEmpty(items.getBrowseNew()) || items.getBrowseNew().equals("0")){
                    helper.getView(R.id.textview_up).setVisibility(View.GONE);
                }else{
                    helper.setText(R.id.textview_up,items.getBrowseNew());
                    helper.getView(R.id.textview_up).setVisibility(View.VISIBLE);
                }
                // With no deals and no rooms, the deal label asks for rooms instead; the click
                // handler below follows the same count==0 rule.
                if( TextUtils.isEmpty(items.getTransactionSuccessNum()) || items.getTransactionSuccessNum().equals("0")){
                    if (items.getCount()==0){
                        helper.setText(R.id.tv_look_deal,"请添加会议室");
                        helper.setTextColor(R.id.tv_look_deal, Color.parseColor("#FE666B"));
                        drawable.setBounds(5,0,0,0);
                        TextView tvDeal=helper.getView(R.id.tv_look_deal);
                        tvDeal.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    }else{
                        helper.setText(R.id.tv_look_deal,"暂无成交量");
                        TextView tvDeal=helper.getView(R.id.tv_look_deal);
                        tvDeal.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                        helper.setTextColor(R.id.tv_look_deal, Color.parseColor("#A8A8A8"));
                    }
                }else{
                    helper.setText(R.id.tv_look_deal,"查看成交量");
                    helper.setTextColor(R.id.tv_look_deal, Color.parseColor("#FE666B"));
                    drawable.setBounds(5,0,0,0);
                    TextView tvDeal=helper.getView(R.id.tv_look_deal);
                    tvDeal.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }
                helper.setText(R.id.textview_deal_number,"成交量："+items.getTransactionSuccessNum()+"笔");
                helper.setText(R.id.textview_share,"分享量："+items.getShareNum());
                if (!TextUtils.isEmpty(items.getIntroduce())){
                    helper.setText(R.id.textview_introduce,"已填写");
                }else{
                    helper.setText(R.id.textview_introduce,"");
                }
                if (!TextUtils.isEmpty(items.getMeetingCount()) && !items.getMeetingCount().equals("0")){
                    helper.setText(R.id.textview_number_mt,items.getMeetingCount()+"个");
                    TextView textview_number_mt=helper.getView(R.id.textview_number_mt);
                    textview_number_mt.setHint("");
                }else{
                    helper.setText(R.id.textview_number_mt,"");
                    TextView textview_number_mt=helper.getView(R.id.textview_number_mt);
                    textview_number_mt.setHint("未添加");
                }

                Glide.with(getActivity()).load(items.getHomepagePicSmall())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                        .into((ImageView) helper.getView(R.id.imageview_bg));
                helper.setText(R.id.textview_name, items.getName());
                helper.setText(R.id.textview_mile,String.format("距离%s%s",items.getDistanceCityTag()!=null?"市中心":"您",
                        items.getDistanceTag()!=null?items.getDistanceTag():items.getDistanceCityTag()));
                //添加地址
                helper.setText(R.id.textview_address, add);
                //更新最大面积
                if (!TextUtils.isEmpty(items.getArea()) && !items.getArea().equals("0")){
                    helper.setText(R.id.textview_area,String.format("最大面积：%sm²", items.getArea()));
                }else{
                    helper.setText(R.id.textview_area,String.format("最大面积：%s", "未填"));
                }
                //更新价格
                if (items.getCount()==0){
                    // With no rooms, "1003" venues and venues created by the current user read
                    // "not set" instead of "no reference price".
                    if (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1003")
                    || !TextUtils.isEmpty(items.getCreatePerson()) && items.getCreatePerson().equals(UserInfoManager.getInstance().getUserId())){
                        helper.setText(R.id.textview_price,"暂未设置价格");
                    }else{
                        helper.setText(R.id.textview_price,"暂无参考价");
                    }
                }else{
                    // The price is shown as a whole number; 0 means the price is to be agreed.
                    helper.setText(R.id.textview_price, items.getPriceHalfday()==0?"价格面议":String.format("%s", (int) items.getPriceHalfday()));
                }
                //容纳
                helper.setText(R.id.textview_hold,String.format("最多容纳：%s", items.getFalleryful() == 0 ? "未填" : items.getFalleryful() + "人"));
                //会议室数量
                helper.setText(R.id.textview_number,String.format("会议室数量：%s", items.getCount() == 0 ? "未填" : items.getCount() + "间"));
                //最大内高
                helper.setText(R.id.textview_high,String.format("最大内高：%s", !TextUtils.isEmpty(items.getHigh()) && !items.getHigh().equals("0") ? items.getHigh() + "m" : "未填"));
                //议价数量
                helper.setVisible(R.id.textview_support, items.getBargainNum() != 0);
                //更新tag
                helper.setText(R.id.textview_01,String.format("%s", items.getType()));
                // Feature two is shown only when the first name is at most three characters and
                // the second under three, so the tags fit. With no features textview_02 and 03 are
                // not changed, yet their clicks below still read features 0 and 1.
                if (items.getFeatures().size()>0){
                    if (items.getFeatures().size()==1){
                        helper.setText(R.id.textview_02,String.format("%s", items.getFeatures().get(0).getName()));
                        helper.getView(R.id.textview_03).setVisibility(View.GONE);
                    }else if (items.getFeatures().size()>=2){
                        helper.setText(R.id.textview_02,String.format("%s", items.getFeatures().get(0).getName()));
                        helper.setText(R.id.textview_03,String.format("%s", items.getFeatures().get(1).getName()));
                        if (items.getFeatures().get(0).getName().length()<=3&&items.getFeatures().get(1).getName().length()<3){
                            helper.getView(R.id.textview_03).setVisibility(View.VISIBLE);
                        }else {
                            helper.getView(R.id.textview_03).setVisibility(View.GONE);
                        }
                    }
                }
                helper.getView(R.id.textview_01).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(),1,3,items.getType()));
                helper.getView(R.id.textview_02).setOnClickListener(v -> MeetAndPlaceFilgrateListActivity.launch(getActivity(),1,4,items.getFeatures().get(0).getName()));
                helper.getView(R.id.textview_03).setOnClickListener(v ->  MeetAndPlaceFilgrateListActivity.launch(getActivity(),1,4,items.getFeatures().get(1).getName()));
                //各种操作
                helper.getView(R.id.textview_edit).setOnClickListener(v -> {
                    //编辑基本信息
                    Intent intent = new Intent(getActivity(), EditPlaceFragment.class);
                    intent.putExtra("id", items.getId());
                    startActivityForResult(intent, 1);
                });
                helper.getView(R.id.view08).setOnClickListener(v -> {
                    //编辑简介
                    Intent intent = new Intent(mContext, RelIntroActivity.class);
                    intent.putExtra("inTroStr", items.getIntroduce());
                    intent.putExtra("id", items.getId());
                    startActivityForResult(intent, 1);
                });
                helper.getView(R.id.view09).setOnClickListener(v -> {
                    //编辑会议室
                    Intent intent = new Intent(getActivity(), AddMtRmNewActivity.class);
                    intent.putExtra("placeId", items.getId());
                    startActivityForResult(intent, 1);
                });
                helper.getView(R.id.textview_look_scan).setOnClickListener(v -> {
                    //查看浏览记录
                    Intent intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                    intent.putExtra("id", items.getId());
                    intent.putExtra("type", 0);
                    startActivity(intent);
                });
                helper.getView(R.id.textview_look_share).setOnClickListener(v -> {
                    //查看分享记录
                    Intent intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                    intent.putExtra("id", items.getId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                });
                helper.getView(R.id.textview_look_deal).setOnClickListener(v -> {
                    //查看成交量
                    if (items.getCount()==0){
                        Intent intent = new Intent(getActivity(), AddMtRmNewActivity.class);
                        intent.putExtra("placeId", items.getId());
                        startActivityForResult(intent, 1);
                    }else{
                        Intent intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                });
                helper.getView(R.id.textview_more).setOnClickListener(v -> {//刷新界面
                    if (adapterPosition==0){
                        // Turns the chosen 1-based venue number into the page holding it, 14 per
                        // page. Example: 14 gives page position 0, 15 gives 1, 28 gives 1, 29
                        // gives 2.
                        int dv1=Integer.valueOf(index)/14;//给底部最后一个数字一个除数
                        int yu1=Integer.valueOf(index)%14;//给底部最后一个数字一个余数
                        if (dv1==0){
                            positionClickBottom=0;
                        }else{
                            if (yu1==0){
                                positionClickBottom=dv1-1;
                            }else{
                                positionClickBottom=dv1;
                            }
                        }
                    }else{
                        int dv1=Integer.valueOf(indexTwo)/14;//给底部最后一个数字一个除数
                        int yu1=Integer.valueOf(indexTwo)%14;//给底部最后一个数字一个余数
                        if (dv1==0){
                            positionClickTwoBottom=0;
                        }else{
                            if (yu1==0){
                                positionClickTwoBottom=dv1-1;
                            }else{
                                positionClickTwoBottom=dv1;
                            }
                        }
                    }
               helper.getView(R.id.ll_tops).setVisibility(View.GONE);
               helper.getView(R.id.ll_hide).setVisibility(View.VISIBLE);
                // The request type follows the shown venue: "1003" for the second tab, "1199"
                // otherwise; the page sent is the one holding the chosen venue.
                meetMap.put("type",!TextUtils.isEmpty(items.getAuthorizerStatus())&&items.getAuthorizerStatus().equals("1003")?"1003":"1199");
               meetMap.put("nowPage",adapterPosition==0?(positionClickBottom+1):(positionClickTwoBottom+1));
               mPresenter.getSiteListAbout(meetMap);
                });
                helper.getView(R.id.view099).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RelSurrActivity.class);
                    intent.putExtra("id", items.getId());
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1);
                });
                helper.getView(R.id.view088).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RelSurrActivity.class);
                    intent.putExtra("id", items.getId());
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1);
                });
                helper.getView(R.id.view0999).setOnClickListener(v -> {
                    //编辑联系人
                    Intent intent = new Intent(getActivity(), RelAddContactActivity.class);
                    intent.putExtra("id", items.getId());
                    startActivityForResult(intent, 1);
                });
                helper.getView(R.id.placeItem).setOnClickListener(v -> {
                    //点击item
                    setOnSiteItemClick(items);
                });
                // The order list is rebuilt for the shown venue; a click opens that order by its
                // number.
                List<PlaceOrderBean> placeOrderBeans = items.getPlaceOrders();
                orderAdapter = new BaseQuickAdapter<PlaceOrderBean, BaseViewHolder>(R.layout.item_place_mtroom_item, placeOrderBeans) {
                    @Override
                    protected void convert(BaseViewHolder helper2, PlaceOrderBean item2) {
                        helper2.setText(R.id.textview_mt_name, item2.getRoomName());
                        helper2.setText(R.id.textview_book_people_name, "预定人：" + item2.getBuyerName());
                        helper2.setText(R.id.textview_mt_price, "¥" + item2.getTotalMoney());
                        helper2.setText(R.id.textview_mt_time, "使用时段：" + item2.getXdateContent());
                        helper2.setText(R.id.tv_number,helper2.getAdapterPosition()+1+"");
                        Glide.with(getActivity()).load(item2.getMeetingPicSmall()).into((ImageView) helper2.getView(R.id.imageview_mt_bg));
                    }
                };
                helper.setText(R.id.textview_confirm_order, "待处理订单(" + items.getWaitDealTotalExactly() + ")");
                //订单列表底部
                if (items.getWaitDealTotal() == 1) {
                    orderAdapter.addFooterView(getTextHeaderView(1, items.getPlaceOrdersTotalCount()));
                } else if (items.getWaitDealTotal() == 0) {
                    orderAdapter.addFooterView(getTextHeaderView(0, items.getPlaceOrdersTotalCount()));
                } else{
                    orderAdapter.removeAllFooterView();
                }
                RecyclerView recycler = helper.getView(R.id.recycleview_order);
                recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                recycler.setAdapter(orderAdapter);
                // Orders and the pending block are hidden for "1003" venues.
                if (!TextUtils.isEmpty(items.getAuthorizerStatus())&&items.getAuthorizerStatus().equals("1003")){
                    helper.getView(R.id.ll_waitdeal).setVisibility(View.GONE);
                    recycler.setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.ll_waitdeal).setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.VISIBLE);
                }
                orderAdapter.setOnItemClickListener((adapter, view, position) ->{
                    //点击预定
                    OrderSellerDetailActivity.launch(getActivity(),placeOrderBeans.get(position).getOrderNumber());
                });
            }
        };
        // The view may be unbound when the response arrives; then the adapter is built but not
        // attached.
        if (rvAaboutMe!=null){
            rvAaboutMe.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvAaboutMe.setAdapter(meetingShowConditionsBaseViewHolderBaseQuickAdapter);
        }
    }

}
