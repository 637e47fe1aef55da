/*
 * Shows a room's seating layouts, each item with the layout name, an icon picked by matching that
 * name against a fixed set of Chinese labels, and a capacity text. The data comes in through
 * setDatas, and items are laid out with a right gap between them.
 */
package com.belrerel.meeting.adapter.place.meetRoom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.meetRoom.LayoutSetBean;
import com.belrerel.meeting.utils.ScreenUtils;

import java.util.List;

public class MtRoomLayoutAdapter extends RecyclerView.Adapter<MtRoomLayoutAdapter.MtRoomLayoutHolder> {

    private Context mContext;
    private List<LayoutSetBean> datas;

    public void setDatas(List<LayoutSetBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public MtRoomLayoutHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null){
            mContext = viewGroup.getContext();
        }
        View view = View.inflate(mContext, R.layout.adapter_mt_room_layout, null);
        // Inflated without a parent, so wrap-content size and a 35 right margin (through
        // ScreenUtils.px) are applied here.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,ScreenUtils.px(35),0);
        view.setLayoutParams(params);
        return new MtRoomLayoutHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MtRoomLayoutHolder mtRoomLayoutHolder, int i) {
        LayoutSetBean layoutSetBean = datas.get(i);
        mtRoomLayoutHolder.layoutName.setText(layoutSetBean.getName());
        // A null name is kept out of the switch in setLayoutImg, since a switch on a null String
        // throws.
        if (layoutSetBean != null && layoutSetBean.getName() != null){
            setLayoutImg(mtRoomLayoutHolder.layoutImg, layoutSetBean.getName());
        }
        // An empty or null perNum leaves the text blank; otherwise "%s人" gives, for example, "50人"
        // for "50".
        mtRoomLayoutHolder.layoutPerNumber.setText(TextUtils.isEmpty(layoutSetBean.getPerNum()) ?
                "" : String.format("%s人", layoutSetBean.getPerNum()));
    }

    /**
     * The name must match a case label exactly, character for character. A name with no matching
     * label leaves the image as it already is, which in a recycled item may be another layout's
     * icon.
     */
    private void setLayoutImg(AppCompatImageView layoutImg, String name) {
        switch (name){
            case "剧院式":
                layoutImg.setImageResource(R.drawable.icon_juyuan_gray);
                break;
            case "课桌式":
                layoutImg.setImageResource(R.drawable.icon_kezhuo_gray);
                break;
            case "回型台":
                layoutImg.setImageResource(R.drawable.icon_huixing_gray);
                break;
            case "U型台":
                layoutImg.setImageResource(R.drawable.icon_uxing_gray);
                break;
            case "中式宴会":
                layoutImg.setImageResource(R.drawable.icon_yanhui_gray);
                break;
            case "鱼骨式":
                layoutImg.setImageResource(R.drawable.icon_yugu_gray);
                break;
            case "酒会式":
                layoutImg.setImageResource(R.drawable.icon_jiuhui_gray);
                break;
            case "董事会":
                layoutImg.setImageResource(R.drawable.icon_dongshihui_gray);
                break;
            case "可调":
                layoutImg.setImageResource(R.drawable.icon_ketiao_gray);
                break;
            case "不可调":
                layoutImg.setImageResource(R.drawable.icon_buketiao_gray);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Empty until the first setDatas.
        return datas == null ?  0 : datas.size();
    }

    /**
     * Caches the item's name, icon and capacity views once, so binding does not look them up
     * again.
     */
    public class MtRoomLayoutHolder extends RecyclerView.ViewHolder{
        private AppCompatTextView layoutName;
        private AppCompatImageView layoutImg;
        private AppCompatTextView layoutPerNumber;

        public MtRoomLayoutHolder(View view) {
            super(view);

            layoutName = view.findViewById(R.id.layoutName);
            layoutImg = view.findViewById(R.id.layoutImg);
            layoutPerNumber = view.findViewById(R.id.layoutPerNumber);
        }
    }
}
