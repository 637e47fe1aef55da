/*
 * Shows picture tiles built from RePlaceFileBean entries, or a single empty-layout row when the
 * list is null or empty. getItemCount and getItemViewType together turn a missing list into one
 * DEFAULT row, which onCreateViewHolder inflates as cm_empty and onBindViewHolder skips. Tiles
 * whose belong value is "1" show the check mark, and only such a tile at position 0 also shows the
 * tv label. A tap on a picture is passed by position to the CheckInterface given through
 * setCheckInterface.
 */
package com.belrerel.meeting.adapter.release;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.widgets.RCImageView;

import java.util.ArrayList;

/*
 * 场地管理发布设置图片适配器
 * */
public class MeetSetCoverAdapter extends RecyclerView.Adapter<MeetSetCoverAdapter.RelSetCoverHolder>{

    /**
     * Taken from the first parent seen in onCreateViewHolder, which always runs before any bind,
     * so onBindViewHolder can use it for image loading.
     */
    private Context mContext;
    private ArrayList<RePlaceFileBean> datas;
    private CheckInterface checkInterface;

    public void setDatas(ArrayList<RePlaceFileBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelSetCoverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        View view;
        // The DEFAULT row uses the shared empty layout, and its holder looks up no child views.
        if (viewType == CM_Adapter.DEFAULT) view = View.inflate(mContext, R.layout.cm_empty, null);
        else {
            view = View.inflate(mContext, R.layout.adapter_meet_set_cover, null);
            // Each tile is a square with both sides set to the width_100 dimension, plus a margin
            // of ScreenUtils.px(9) on all four sides.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.width_100),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.width_100));
            lp.setMargins(ScreenUtils.px(9), ScreenUtils.px(9), ScreenUtils.px(9), ScreenUtils.px(9));
            view.setLayoutParams(lp);
        }

        return new RelSetCoverHolder(view, viewType);
    }

    public CheckInterface getCheckInterface() {
        return checkInterface;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    @Override
    public void onBindViewHolder(@NonNull RelSetCoverHolder holder, int position) {
        // The empty row has no picture, check or label views, so it must not reach the lookups
        // below.
        if (getItemViewType(position) != CM_Adapter.DEFAULT){
            // getPictures is cast to String here, so a bean whose picture value is not a String
            // would throw at this cast.
            GlideUtil.load(mContext, (String) datas.get(position).getPictures(), holder.coverPicture);
            if(datas.get(position).getBelong().equals("1")){
                holder.checbox.setVisibility(View.VISIBLE);
                // Example: belong "1" at position 0 shows both the check and the label, while
                // belong "1" at position 2 shows only the check.
                holder.tv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }else{
                holder.checbox.setVisibility(View.GONE);
                holder.tv.setVisibility(View.GONE);
            }
            holder.coverPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Uses the position captured at bind time, and each rebind replaces this
                   // listener with one for the new position.
                   checkInterface.checkChild(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: null or an empty list gives 1 (the empty row), and a list of three gives 3.
        return (datas==null || datas.size()==0)?1:datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 无数据时显示空布局
        if (position == 0 && (datas ==null || datas.size() == 0)) return CM_Adapter.DEFAULT;
        return super.getItemViewType(position);
    }

    public interface CheckInterface {
        /**
         * 子选框状态改变时触发的事件
         * @param childPosition 子元素位置
         */
        void checkChild(int childPosition);
    }

    /**
     * For the DEFAULT type every view field stays null.
     */
    public class RelSetCoverHolder extends RecyclerView.ViewHolder{
        private RCImageView coverPicture;
        AppCompatImageView checbox;
        AppCompatTextView tv;

        public RelSetCoverHolder(View itemView, int type) {
            super(itemView);
            if (type != CM_Adapter.DEFAULT){
                coverPicture = (RCImageView) itemView.findViewById(R.id.coverPicture);
                checbox = (AppCompatImageView) itemView.findViewById(R.id.checbox);
                tv = (AppCompatTextView) itemView.findViewById(R.id.tv);
            }
        }
    }
}
