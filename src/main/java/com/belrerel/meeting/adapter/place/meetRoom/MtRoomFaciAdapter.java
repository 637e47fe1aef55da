/*
 * Lists groups of room facilities, each row showing a group name above a four-column grid of that
 * group's equipment. The grid is filled by a nested RelSurrListNewAdapter, built once per row
 * holder and refilled on each bind with the group's getRoomEquip list and the isShowCustome flag,
 * which passes through unchanged.
 */
package com.belrerel.meeting.adapter.place.meetRoom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.release.RelSurrListNewAdapter;
import com.belrerel.meeting.bean.place.BizPacketBean;
import com.belrerel.meeting.utils.ScreenUtils;

import java.util.List;

public class MtRoomFaciAdapter extends RecyclerView.Adapter<MtRoomFaciAdapter.MtRoomFaciHolder> {

    private Context mContext;

    private List<BizPacketBean> datas;
    /**
     * Handed unchanged to each nested grid adapter; it is 0 until the two-argument setDatas sets
     * it.
     */
    private int isShowCustome;

    public void setDatas(List<BizPacketBean> datas, int isShowCustome) {
        this.datas = datas;
        this.isShowCustome = isShowCustome;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the list: isShowCustome keeps the value from the last two-argument call, or 0
     * if none.
     */
    public void setDatas(List<BizPacketBean> datas) {
        this.datas = datas;
        this.isShowCustome = isShowCustome;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public MtRoomFaciHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null){
            mContext = viewGroup.getContext();
        }
        // Inflated with no parent, so full width, wrap height and the top gap are set here instead
        // of coming from XML.
        View view = View.inflate(mContext, R.layout.adapter_mt_room_faci, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtils.px(10);
        view.setLayoutParams(params);
        return new MtRoomFaciHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MtRoomFaciHolder mtRoomFaci, int i) {
        BizPacketBean bizPacketBean = datas.get(i);
        mtRoomFaci.surrType.setText(bizPacketBean.getName());
        // A new GridLayoutManager is made on every bind, but the row's own nested adapter is
        // reused and only its data is swapped.
        mtRoomFaci.surrListRV.setLayoutManager(new GridLayoutManager(mContext, 4));
        mtRoomFaci.surrListRV.setAdapter(mtRoomFaci.mAdapter);
        mtRoomFaci.mAdapter.setDatas(bizPacketBean.getRoomEquip(), isShowCustome);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class MtRoomFaciHolder extends RecyclerView.ViewHolder{
        private AppCompatTextView surrType;
        private RecyclerView surrListRV;
        private RelSurrListNewAdapter mAdapter;
        public MtRoomFaciHolder(View view) {
            super(view);
            surrType = view.findViewById(R.id.surrType);
            surrListRV = view.findViewById(R.id.surrListRV);
            // Created with null and filled later in onBindViewHolder; one instance lives as long
            // as its holder.
            mAdapter = new RelSurrListNewAdapter(null);
        }
    }
}
