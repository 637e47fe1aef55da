/*
 * Feeds an expandable list in which each group is a VersionBean and its children are the
 * VersionContentBean entries stored in a map under that group's id. setData must run before rows
 * are drawn, because both view methods inflate with the context stored there. The list and the map
 * are kept by reference, not copied. Rows reuse a holder kept in the view tag. Group rows show the
 * description, the create time with an arrow that tracks expansion, and an update icon that calls
 * AppUtil.go2Market. Clicks on the arrow text go to an ExpandInterface callback.
 */
package com.belrerel.meeting.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.VersionBean;
import com.belrerel.meeting.bean.VersionContentBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.utils.AppUtil;

import java.util.List;
import java.util.Map;

public class VersionAdapter extends BaseExpandableListAdapter {

    /**
     * Used for inflation, resources and the package name. It is set only by setData, so it is null
     * until setData is called.
     */
    private Context mcontext;
    private List<VersionBean> groups;
    /**
     * Keyed by VersionBean id. getChildrenCount and getChild call methods on the looked-up list,
     * so every group id needs an entry.
     */
    private Map<String, List<VersionContentBean>> childrens;
    private ItemClick itemClick;
    /**
     * getGroupView's arrow listener calls this without a null check, so it must be set before a
     * user can tap a group's arrow.
     */
    private ExpandInterface expandInterface;

    /**
     * Swaps both data sources and the context, then notifyDataSetChanged makes the list re-read
     * the counts and rebind the visible rows.
     */
    public void setData(List<VersionBean> groups, Map<String, List<VersionContentBean>> childrens, Context context) {
        this.groups = groups;
        this.childrens = childrens;
        this.mcontext = context;
        notifyDataSetChanged();

    }

    @Override
    public int getGroupCount() {
        // A null or empty list counts as zero groups, so the adapter can be attached before
        // setData.
        return groups != null &&groups.size() > 0? groups.size():0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are counted through the group's id. For example, group 0 with id "7" returns
        // childrens.get("7").size().
        if (groups != null &&groups.size() > 0) {
            String groupId = groups.get(groupPosition).getId();
            return childrens.get(groupId).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPositon) {
        String groupId = groups.get(groupPosition).getId();
        List<VersionContentBean> versionContentBis = childrens.get(groupId);
        return versionContentBis.get(childPositon);  //返回儿子节点集合中指定索引的数据

    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. With hasStableIds false, the list does not rely on them to
        // match rows across data changes.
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
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // Only a fresh row is inflated and given a holder. A recycled row brings its holder back
        // from the tag, so the view lookups run once per row view.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_version, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        //根据父节点Data数据对界面做设置
        VersionBean versionBI = (VersionBean) getGroup(groupPosition);
        if (versionBI != null) {
            // The icon shows only when isActive is 1 and the version code, parsed as an int, is
            // above 60: code "61" shows it and "60" hides it. Both branches set visibility because
            // a recycled row keeps its last state.
            if (versionBI.getIsActive() == 1 && Integer.valueOf(versionBI.getVersionCode())>60){
                holder.iv_update.setVisibility(View.VISIBLE);
            }else {
                holder.iv_update.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so a recycled row never keeps another
            // group's handler.
            holder.iv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtil.go2Market(mcontext,mcontext.getPackageName());
                }
            });
            holder.tv_title.setText(versionBI.getDesc());
            holder.tv_expand.setText(versionBI.getCreateTime());
            // The arrow follows the expansion state the list passes in for this bind: a down icon
            // when expanded, a right icon when collapsed.
            if (isExpanded) {
                Drawable drawable = mcontext.getResources().getDrawable(R.drawable.icon_version_down);
                holder.tv_expand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                Drawable drawable = mcontext.getResources().getDrawable(R.drawable.icon_version_right);
                holder.tv_expand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

        }

        // A final copy, so the anonymous listener below can reach the holder.
        final GroupViewHolder groupViewHolder = holder ;

        // The listener captures this bind's isExpanded and groupPosition. It passes the state from
        // before the click to expandInterface, which then decides whether to collapse or expand.
        holder.tv_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandInterface.expandGroup(groupPosition, isExpanded);
                Log.e("箭头点击事件",""+isExpanded + groupPosition);
                if (isExpanded) {
                    Drawable drawable = mcontext.getResources().getDrawable(R.drawable.icon_version_down);
                    groupViewHolder.tv_expand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    Drawable drawable = mcontext.getResources().getDrawable(R.drawable.icon_version_right);
                    groupViewHolder.tv_expand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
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
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        // Same holder reuse as the group rows: inflate and tag once, then read the holder back
        // from recycled views.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_version_detail, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        //根据子节点的Date数据对界面做设置
        VersionContentBean versionContentBI = (VersionContentBean) getChild(groupPosition, childPosition);
        if (versionContentBI != null) {
            holder.tv_update_detail.setText(versionContentBI.getContent());
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;  //子节点是否可选中
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * VersionAdapter$GroupViewHolder_ViewBinding, which throws if the row layout lacks any of the
     * three ids.
     */
    static class GroupViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_update)
        ImageView iv_update;
        @BindView(R.id.tv_expand)
        TextView tv_expand;
        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.tv_update_detail)
        TextView tv_update_detail;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClick {
        public void siteEdit(SiteBean siteBean);

        public void deleteSite(SiteBean siteBean);
    }

    /**
     * isExpand is the group's state when its row was last bound, which is the state before the
     * click.
     */
    public interface ExpandInterface {
        public void expandGroup(int groupPosition, boolean isExpand);
    }
}
