/*
 * Supplies a two-level list with places as groups and meeting rooms as children. A group's
 * children come from the map entry keyed by that place's id. Each row view is inflated once and
 * then reused through a holder stored as the view's tag. A click on a child's checkbox reports the
 * group position, child position and new checked state to the CheckInterface given via
 * setCheckInterface. That interface must be set before any checkbox can be clicked.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrerel.meeting.R;
import com.belrerel.meeting.mine.bean.MeetingRoom;
import com.belrerel.meeting.mine.bean.Place;

import java.util.List;
import java.util.Map;

/**
 * 场地与会议室二级联动列表
 */
public class PlaceChooseAdapter extends BaseExpandableListAdapter {

    //一级列表
    private List<Place> groups;
    //二级列表,以场地id为键
    private Map<String,List<MeetingRoom>> childrens;
    /**
     * Receives child checkbox clicks. It is null until setCheckInterface is called.
     */
    private CheckInterface checkInterface;
    /**
     * Context used only to inflate the row layouts.
     */
    private Context mcontext;

    /**
     * Stores references to the given list and map, not copies. Every later count and lookup reads
     * them, so each place id in groups needs an entry in childrens.
     */
    public PlaceChooseAdapter( List<Place> groups, Map<String,List<MeetingRoom>> childrens, Context context) {
        super();
        this.groups = groups;
        this.childrens = childrens;
        this.mcontext = context;
    }

    public CheckInterface getCheckInterface() {
        return checkInterface;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are found by place id, not by position: the count for group 2 is the size of
        // childrens.get(groups.get(2).getId()).
        String id = groups.get(groupPosition).getId();
        return childrens.get(id).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Same two-step lookup as getChildrenCount: the position gives the place, the place id
        // gives the room list, and childPosition indexes that list.
        return childrens.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and shift when the lists change, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // On first use a row inflates its layout and gets a new holder as its tag. A reused view
        // takes its holder back from the tag, so convertView must be a view that this method
        // built.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_placechoosetop, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        Place place = (Place) getGroup(groupPosition);
        // When the place is null the texts are left as they were, so a reused row keeps what it
        // showed before.
        if (place != null ) {
            holder.tv_place_name.setText(place.getName());
            holder.tv_place_detail.setText(place.getAddress());
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_placechoose, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        MeetingRoom product = (MeetingRoom) getChild(groupPosition, childPosition);
        if (product != null) {
            holder.tv_place_name.setText(product.getName());
            holder.tv_place_detail.setText(product.getArea());
            // Capacity is shown with the suffix 人; for example, 30 becomes "30人".
            holder.tv_place_hold.setText(product.getCapacity()+"人");
            // The checked state is read from the room's isSelet flag every time the row is bound,
            // so a reused checkbox does not carry over another room's state.
            holder.checkBox.setChecked(product.isSelet());
            // A new listener replaces the old one on each bind, so the positions it captures
            // belong to the room just bound.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CheckBox toggles itself before onClick runs, so isChecked() is the new
                    // state. The adapter does not change isSelet here; updating it is left to the
                    // callback.
                    checkInterface.checkChild(groupPosition,childPosition,((CheckBox) v).isChecked());
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves as selectable, so the list's child click handling stays
        // active.
        return true;
    }

    //一级列表占位
    static class GroupViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in the constructor. They are package-private
         * so the binding class can set them.
         */
        @BindView(R.id.tv_place_name)
        TextView tv_place_name;
        @BindView(R.id.tv_place_detail)
        TextView tv_place_detail;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //二级列表占位
    static class ChildViewHolder {
        /**
         * The fields match the ids that the child binding class looks up. tv_time is bound, but
         * getChildView never writes to it.
         */
        @BindView(R.id.cb_check)
        CheckBox checkBox;
        @BindView(R.id.iv_place)
        ImageView imageView;
        @BindView(R.id.tv_place_name)
        TextView tv_place_name;
        @BindView(R.id.tv_place_detail)
        TextView tv_place_detail;
        @BindView(R.id.tv_place_hold)
        TextView tv_place_hold;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //接口:二级列表选框点击回调
    public interface CheckInterface{
        /**
         * 子选框被点击时触发的事件
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked 子元素选中与否
         */
        public void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    //接口:一级列表展开回调
    public interface ExpandInterface{
        /**
         * 进行Group展开判断
         * @param groupPosition 组元素位置
         * @param isExpand 是否展开
         */
        public void expandGroup(int groupPosition,boolean isExpand);
    }

}
