/*
 * Feeds an ExpandableListView with sites as groups and each site's meeting rooms as children,
 * looking the children up in a map by site id. setData swaps in both collections and refreshes.
 * The getters turn list positions into beans, and both view methods reuse rows through holders
 * kept in view tags. Group rows send expand requests to an ExpandInterface and send delete or edit
 * taps to an optional ItemClick.
 */
package com.belrerel.meeting.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.SiteBean;

import java.util.List;
import java.util.Map;

public class PlaceAdapter extends BaseExpandableListAdapter {
    private List<SiteBean> groups;
    /**
     * Must hold a non-null list for every group's id, because getChildrenCount and getChild use
     * the looked-up list directly.
     */
    private Map<String, List<MeetRoomBean>> childrens;
    private Context mcontext;

    /**
     * Must be set through setExpandInterface before any arrow or label is tapped, because both
     * click handlers call it directly.
     */
    private ExpandInterface expandInterface;

    public void   setData( List<SiteBean> groups, Map<String,
            List<MeetRoomBean>> childrens , Context
                                   mcontext ){
        this.groups=groups;
        this.childrens=childrens;
        this.mcontext=mcontext;
        notifyDataSetChanged();
    }
    @Override
    public int getGroupCount() {
        // A null list and an empty list both report zero groups.
        return groups!=null && groups.size()>0?groups.size():0;
    }

    @Override
    public int getChildrenCount(int i) {
        if (groups!=null && groups.size()>0){
            // The group index gives a site id, and the count is the size of that site's room list.
            // For example, site id "7" with three rooms under "7" gives 3.
            String groupId = groups.get(i).getId();
            return childrens.get(groupId).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return  childrens.get(groups.get(i).getId()).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are just positions, which is why hasStableIds returns false: after setData, the same
        // id can point to a different site.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;
        // A row is inflated only when the list offers none to reuse. The holder is kept in the
        // view's tag so that recycled rows skip the view lookups.
        if (convertView==null){
            convertView=View.inflate(mcontext, R.layout.item_place,null);
            groupViewHolder= new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }else{
            groupViewHolder= (GroupViewHolder) convertView.getTag();
        }
        final  SiteBean group = (SiteBean) getGroup(groupPosition);
        if (group!=null){
            groupViewHolder.tv_place_name.setText(group.getName());
            // The room count comes from the site's own meeting-room list, not from the childrens
            // map. For example, two rooms shows 2间.
            groupViewHolder.tv_place_roomnum.setText(group.getMeetingRoom().size()+"间");
            String picUrl=group.getHomepagePic();
            if (picUrl!=null){
                Glide.with(mcontext).load(picUrl).into(groupViewHolder.iv_place);
            }
            // Expanded rows read 收起 (collapse) with the arrow at 270 degrees. Collapsed rows read
            // 展开 (expand) with the arrow at 90 degrees.
            if (isExpanded){
                groupViewHolder.tv_isexpand.setText("收起");
                groupViewHolder.iv_place_isshowitem.setRotation(270);
            }else{
                groupViewHolder.tv_isexpand.setText("展开");
                groupViewHolder.iv_place_isshowitem.setRotation(90);
            }

            String createTime = group.getCreateTime();
            if (createTime!=null){
                groupViewHolder.create_time.setText(createTime);
            }

        }

        // Listeners are set again on every bind, replacing those from the row's earlier use, so
        // the captured groupPosition and isExpanded belong to the current group. The receiver gets
        // the state as of this bind and decides from it.
        groupViewHolder.iv_place_isshowitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandInterface.expandGroup(groupPosition,isExpanded);
                Log.e("箭头点击事件",""+isExpanded+groupPosition);
                if (isExpanded){
                    groupViewHolder.iv_place_isshowitem.setRotation(270);
                }else{
                    groupViewHolder.iv_place_isshowitem.setRotation(90);
                }
            }
        });
        groupViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ItemClick is optional; without it, taps on delete or on the row do nothing.
                if (itemClick!=null){
                    itemClick.deleteSite(group);
                }
            }
        });
        groupViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick!=null){
                    itemClick.siteEdit(group);
                }
            }
        });
        groupViewHolder.tv_isexpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the label does the same as tapping the arrow.
                expandInterface.expandGroup(groupPosition,isExpanded);
                Log.e("箭头点击事件",""+isExpanded+groupPosition);
                if (isExpanded){
                    groupViewHolder.iv_place_isshowitem.setRotation(270);
                }else{
                    groupViewHolder.iv_place_isshowitem.setRotation(90);
                }
            }
        });

        return convertView;
    }

    public ExpandInterface getExpandInterface() {
        return expandInterface;
    }

    public void setExpandInterface(ExpandInterface expandInterface) {
        this.expandInterface = expandInterface;
    }

    @Override
    public View getChildView(final  int groupPosition, final  int childPosition, boolean b, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView==null){
            convertView=View.inflate(mcontext, R.layout.item_place_meetingplace,null);
            childViewHolder= new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        }else{
            childViewHolder= (ChildViewHolder) convertView.getTag();
        }
        // Looks the child up as childrens[site id][childPosition], the same path that
        // getChildrenCount uses.
        MeetRoomBean child = (MeetRoomBean) getChild(groupPosition,childPosition);
        if (child!=null){
            childViewHolder.tv_place_meeting.setText(child.getName());
            // The price field is blanked on each bind, and prices appear in tv_place_meetingleast.
            childViewHolder.tv_place_meetingprice.setText("");
            // TextUtils.isEmpty treats a null height and an empty height the same, and both show
            // 未填写 (not filled in). A height of 3.5 shows as 3.5m.
            if (!TextUtils.isEmpty(child.getHigh())){
                childViewHolder.tv_place_meetingdetail.setText(child.getHigh()+"m");

            }else{
                childViewHolder.tv_place_meetingdetail.setText("未填写");
            }
            // Area and capacity get unit suffixes: an area of 120 shows 120㎡, and a capacity of 50
            // shows 50人.
            childViewHolder.tv_place_area.setText(child.getArea()+"㎡");
            childViewHolder.tv_place_hold.setText(child.getFalleryful()+"人");
            // Price type 1 shows 价格面议 (price by negotiation). Any other type shows the half-day
            // price, so 800 gives ￥800/半天起.
            if (child.getPriceType()==1){
                childViewHolder.tv_place_meetingleast.setText("价格面议");
            }else{
                childViewHolder.tv_place_meetingleast.setText("￥"+child.getPriceHalfday()+"/半天起");

            }
            // A positive count shows 已预定 together with the day count, so 3 gives 3天. Zero or less
            // hides that label and shows 未预定 on gray.
            if (child.getCount()>0){
                childViewHolder.bt_place_meeting_isbooked.setText("已预定");
                childViewHolder.bt_place_meeting_days.setText(child.getCount()+"天");
                childViewHolder.bt_place_meeting_isbooked.setVisibility(View.VISIBLE);
            }else{
                childViewHolder.bt_place_meeting_days.setText("未预定");
                childViewHolder.bt_place_meeting_days.setBackgroundColor(Color.GRAY);
                childViewHolder.bt_place_meeting_isbooked.setVisibility(View.GONE);

            }

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets the list deliver click events for child rows.
        return true;
    }



    /**
     * Holds a group row's views. ButterKnife fills the annotated fields in the constructor, so
     * they cannot be private.
     */
    static   class GroupViewHolder {
        @BindView(R.id.itemLayout)
        LinearLayout itemLayout;
        @BindView(R.id.tv_place_name)
        TextView tv_place_name;
        @BindView(R.id.tv_place_detail)
        TextView tv_place_detail;
        @BindView(R.id.tv_place_roomnum)
        TextView tv_place_roomnum;
        @BindView(R.id.iv_place_isshowitem)
        ImageView iv_place_isshowitem;
        @BindView(R.id.iv_place)
        ImageView iv_place;
        @BindView(R.id.tv_place_hold)
        TextView tv_place_hold;
        @BindView(R.id.tv_isexpand)
        TextView tv_isexpand;
        @BindView(R.id.btndelete)
        AppCompatTextView delete;
        @BindView(R.id.create_time)
        TextView create_time;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
    static   class ChildViewHolder {
        @BindView(R.id.tv_place_meeting)
        TextView tv_place_meeting;
        @BindView(R.id.tv_place_meetingdetail)
        TextView tv_place_meetingdetail;
        @BindView(R.id.tv_place_meetingprice)
        TextView tv_place_meetingprice;
        @BindView(R.id.bt_place_meeting_isbooked)
        TextView bt_place_meeting_isbooked;
        @BindView(R.id.bt_place_meeting_days)
        TextView bt_place_meeting_days;
        @BindView(R.id.tv_place_area)
        TextView tv_place_area;
        @BindView(R.id.tv_place_hold)
        TextView tv_place_hold;
        @BindView(R.id.tv_place_meetingleast)
        TextView tv_place_meetingleast;
        public ChildViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Receives the group position and the expanded state as of bind time, from taps on the arrow
     * and the label.
     */
    public  interface   ExpandInterface{
        void   expandGroup(int  groupPosition,boolean  isExpanded);
    }

    private  ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Callbacks for deleting a site and for tapping its row to edit it.
     */
    public interface   ItemClick{
        void  deleteSite(SiteBean siteBean);
        void  siteEdit(SiteBean siteBean);
    }
}
