/*
 * Shows place pictures as square tiles and marks the one whose cover flag is 1 with the cover icon
 * and text, or shows a single empty-layout row when the list is null or empty. setDatas replaces
 * both the list and coverPic, and setCoverPic only replaces coverPic and refreshes. The cover
 * marks are decided only by each bean's getCover value. A tap on a tile passes the view and that
 * tile's bean, not its position, to the CoverClick from setCoverClick.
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
public class RelSetCoverAdapter extends RecyclerView.Adapter<RelSetCoverAdapter.RelSetCoverHolder>{

    /**
     * Set from the parent on the first onCreateViewHolder call, before any bind needs it for image
     * loading.
     */
    private Context mContext;
    private ArrayList<RePlaceFileBean> datas;
    private RePlaceFileBean coverPic;
    private CoverClick coverClick;

    public void setDatas(ArrayList<RePlaceFileBean> datas, RePlaceFileBean coverPic){
        this.datas = datas;
        this.coverPic = coverPic;
        notifyDataSetChanged();
    }

    public void setCoverPic(RePlaceFileBean coverPic){
        this.coverPic = coverPic;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelSetCoverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        View view;
        if (viewType == CM_Adapter.DEFAULT) view = View.inflate(mContext, R.layout.cm_empty, null);
        else {
            view = View.inflate(mContext, R.layout.adapter_rel_set_cover, null);
            // Each tile is a width_100 by width_100 square with ScreenUtils.px(9) of margin on
            // each side.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.width_100),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.width_100));
            lp.setMargins(ScreenUtils.px(9), ScreenUtils.px(9), ScreenUtils.px(9), ScreenUtils.px(9));
            view.setLayoutParams(lp);
        }

        return new RelSetCoverHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RelSetCoverHolder holder, int position) {
        // The empty row's holder found no views, so binding is skipped for it.
        if (getItemViewType(position) != CM_Adapter.DEFAULT){
            RePlaceFileBean bean = datas.get(position);
            // The picture value is cast to String before loading, so it must be a String.
            GlideUtil.load(mContext, (String) bean.getPictures(), holder.coverPicture);
            // Both the cover icon and the cover text go by the bean's cover flag, and any value
            // other than 1 hides them.
            if (bean.getCover() == 1){
                holder.isCover.setVisibility(View.VISIBLE);
                holder.coverText.setVisibility(View.VISIBLE);
            }else{
                holder.isCover.setVisibility(View.GONE);
                holder.coverText.setVisibility(View.GONE);
            }
            // The bean captured here is passed on as it is, so the listener keeps pointing at the
            // same bean object even if the list is reordered later.
            holder.coverPicture.setOnClickListener(v -> setOnClick(v, bean));
        }
    }

    private void setOnClick(View v, RePlaceFileBean bean) {
        // Without a CoverClick set, taps do nothing.
        if (coverClick != null) coverClick.coverClick(v, bean);
    }

    @Override
    public int getItemCount() {
        // Example: null gives 1 (the empty row), and five pictures give 5.
        return (datas==null || datas.size()==0)?1:datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 无数据时显示空布局
        if (position == 0 && (datas ==null || datas.size() == 0)) return CM_Adapter.DEFAULT;
        return super.getItemViewType(position);
    }

    public class RelSetCoverHolder extends RecyclerView.ViewHolder{
        private RCImageView coverPicture;
        private AppCompatImageView isCover;
        private AppCompatTextView coverText;

        public RelSetCoverHolder(View itemView, int type) {
            super(itemView);
            if (type != CM_Adapter.DEFAULT){
                coverPicture = (RCImageView) itemView.findViewById(R.id.coverPicture);
                isCover = (AppCompatImageView) itemView.findViewById(R.id.isCover);
                coverText = (AppCompatTextView) itemView.findViewById(R.id.coverText);
            }
        }
    }

    public interface CoverClick {
        // 点击封面
        void coverClick(View v, RePlaceFileBean bean);
    }

    public void setCoverClick(CoverClick coverClick){
        this.coverClick = coverClick;
    }

}
