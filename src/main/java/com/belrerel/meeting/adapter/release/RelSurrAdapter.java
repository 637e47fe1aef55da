/*
 * Shows groups of options, each as a titled row holding its own three-column grid driven by a
 * RelSurrListAdapter, or one empty-layout row when there is no data. The constructor's type picks
 * the list shown in every grid: room equipment for 3, place environment otherwise. setDatas hands
 * over the groups together with a selectDatas map, and each inner adapter gets that map when its
 * holder is built. Inner taps go up through the CustClick from setOnClick, with onCustClick
 * carrying the outer row's position and group rather than the inner ones.
 */
package com.belrerel.meeting.adapter.release;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.BizPacketBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;

/*
 * 场地管理发布环境适配器
 * */
public class RelSurrAdapter extends RecyclerView.Adapter<RelSurrAdapter.RelSurrHolder>{

    private Context mContext;
    private List<BizPacketBean> datas;
    private RelSurrListAdapter.CustClick click;
    /**
     * The holder constructor hands this reference to each inner adapter, so it should be set
     * through setDatas before rows are created.
     */
    private HashMap<String, Object> selectDatas;
    /**
     * Fixed at construction, so one adapter shows only one kind of list.
     */
    private int type; // 为 3 时显示房间设备，否则显示场地环境

    public RelSurrAdapter(int type){
        super();
        this.type = type;
    }

    public void setDatas(List<BizPacketBean> datas, HashMap<String, Object> selectDatas){
        this.datas = datas;
        this.selectDatas = selectDatas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelSurrHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        View view;
        if (viewType == CM_Adapter.DEFAULT) view = View.inflate(mContext, R.layout.cm_empty, null);
        else {
            view = View.inflate(mContext, R.layout.adapter_rel_surr, null);
            // Full-width rows with wrap-content height and a ScreenUtils.px(10) gap above each.
            RecyclerView.LayoutParams pa = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            pa.topMargin = ScreenUtils.px(10);
            view.setLayoutParams(pa);
        }
        return new RelSurrHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RelSurrHolder holder, int position) {
        if (getItemViewType(position) != CM_Adapter.DEFAULT){
            BizPacketBean data = datas.get(position);

            holder.surrType.setText(data.getName());
            // A new three-column GridLayoutManager is set on every bind, and the holder's one
            // inner adapter is reused.
            holder.surrListRV.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.surrListRV.setAdapter(holder.mAdapter);

            // The inner adapter is told its outer position before its data is replaced.
            holder.mAdapter.setPosition(position);
            holder.mAdapter.setDatas(type != 3 ? data.getPlaceEnvir() : data.getRoomEquip());
            holder.mAdapter.setOnClick(new RelSurrListAdapter.CustClick() {
                @Override
                public void onCustClick(int postion, BizPacketBean bean) {
                    // The inner position and bean are dropped, and the outer row's position and
                    // group are sent on instead.
                    if (click != null) click.onCustClick(position, data);
                }

                @Override
                public void onItemClick(View v) {
                    if (click != null) click.onItemClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, which shows the empty layout.
        return (datas==null || datas.size()==0)?1:datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 无数据时显示空布局
        if (position == 0 && (datas ==null || datas.size() == 0)) return CM_Adapter.DEFAULT;
        return super.getItemViewType(position);
    }

    public class RelSurrHolder extends RecyclerView.ViewHolder{
        private AppCompatTextView surrType;
        private RecyclerView surrListRV;
        private RelSurrListAdapter mAdapter;

        public RelSurrHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType != CM_Adapter.DEFAULT){
                surrType = (AppCompatTextView) itemView.findViewById(R.id.surrType);
                surrListRV = (RecyclerView) itemView.findViewById(R.id.surrListRV);
                // Created once per holder and reused on every later bind of that holder.
                mAdapter = new RelSurrListAdapter(selectDatas);
            }
        }
    }

    public void setOnClick(RelSurrListAdapter.CustClick click){
        this.click = click;
    }
}
