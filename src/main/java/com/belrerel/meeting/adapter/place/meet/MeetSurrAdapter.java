/*
 * Shows a venue's groups of tags, one row per BizPacketBean, each with the group name and a
 * LabelView of tags. Tags come from placeEnvir, or from roomEquip when placeEnvir is null or
 * empty. When the list is null or empty, a single placeholder row is shown instead, and its
 * message is chosen by type and isWhich. Each setDatas overload stores only the fields it takes
 * and then calls notifyDataSetChanged. Fields that are not passed keep their earlier values.
 * getItemCount and getItemViewType agree on the empty case, so the placeholder is always position
 * 0.
 */
package com.belrerel.meeting.adapter.place.meet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.BizPacketBean;
import com.belrerel.meeting.bean.place.PlaceEnvirGroupBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSurrActivity;
import com.belrerel.meeting.widgets.label.LabelView;
import com.belrerel.meeting.widgets.label.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description:   会议场地-》场地详情：外部环境，配套设施
 */

public class MeetSurrAdapter extends RecyclerView.Adapter<MeetSurrAdapter.MeetSurrHolder> {
    /**
     * A null or empty list switches the adapter to its one placeholder row.
     */
    private ArrayList<BizPacketBean> datas;
    /**
     * Picks the placeholder message, from 1 to 4. With 0 the placeholder is left exactly as
     * inflated and gets no click listener.
     */
    private int type;
    /**
     * A value of 1 selects the 外部环境 wording. Any other value selects 配套设施.
     */
    private int isWhich;//当前是外部环境还是配套设施
    /**
     * Forwarded to RelSurrActivity.launch when the placeholder's edit button is tapped.
     */
    private String id;
    /**
     * Captured from the first parent in onCreateViewHolder. Binding reads it, so it relies on a
     * holder having been created first.
     */
    private Context mContext;

    /**
     * Replaces only the list, so type stays 0 unless a longer overload set it earlier.
     */
    public void setDatas(ArrayList<BizPacketBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setDatas(ArrayList<BizPacketBean> datas, int type) {
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setDatas(ArrayList<BizPacketBean> datas, int type, int isWhich) {
        this.datas = datas;
        this.type = type;
        this.isWhich = isWhich;
        notifyDataSetChanged();
    }

    public void setDatas(ArrayList<BizPacketBean> datas, int type, int isWhich, String id) {
        this.datas = datas;
        this.type = type;
        this.isWhich = isWhich;
        this.id = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MeetSurrHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        View v = null;
        // The placeholder fills the parent in both directions, while data rows wrap their height.
        if (viewType == CM_Adapter.DEFAULT) {
            v = View.inflate(mContext, R.layout.cm_place_detail_frag_empty, null);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(layoutParams);
        } else {
            v = View.inflate(mContext, R.layout.adapter_meet_surr, null);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(layoutParams);
        }
        // The view type is passed on so the holder looks up only the views that exist in the
        // inflated layout.
        return new MeetSurrHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MeetSurrHolder holder, int position) {
        if (getItemViewType(position) == CM_Adapter.DEFAULT) {
            if (type == 0) {//不显示任何状态
                return;
            }
            // Only case 2 draws this icon, to the left of the message.
            Drawable nodrawable = mContext.getResources().getDrawable(R.drawable.icon_place_nointroduct);
            switch (type) {
                case 1:
                    // With isWhich 1 this reads 暂未勾选外部环境，快去勾选吧～. It is the only case that shows
                    // the edit button.
                    holder.tv.setText(String.format("暂未勾选%s，快去勾选吧～", isWhich == 1 ? "外部环境" : "配套设施"));
                    holder.tvTip.setVisibility(View.GONE);
                    holder.textviewEdit.setText("去勾选");
                    holder.textviewEdit.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.tv.setText(String.format("发布方很懒，暂未上传%s～", isWhich == 1 ? "外部环境" : "配套设施"));
                    holder.tv.setCompoundDrawablesWithIntrinsicBounds(nodrawable, null, null, null);
                    holder.tvTip.setVisibility(View.GONE);
                    holder.textviewEdit.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.tv.setText(String.format("未勾选%s", isWhich == 1 ? "外部环境" : "配套设施"));
                    // Cases 3 and 4 keep the tip visible with their own text and hide the edit
                    // button.
                    holder.tvTip.setText(String.format("请发布成功后去场地列表-勾选%s", isWhich == 1 ? "外部环境" : "配套设施"));
                    holder.textviewEdit.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.tv.setText(String.format("未勾选%s", isWhich == 1 ? "外部环境" : "配套设施"));
                    holder.tvTip.setText(String.format("详细的%s，让需求者进一步了解场地", isWhich == 1 ? "外部环境" : "配套设施"));
                    holder.textviewEdit.setVisibility(View.GONE);
                    break;
            }
            // The listener is set for every non-zero type, even where the button is hidden. It
            // passes 2 for any isWhich other than 1.
            holder.textviewEdit.setOnClickListener((view) -> RelSurrActivity.launch(mContext, id, isWhich == 1 ? 1 : 2));
        } else {
            // The list is non-empty here, because the data view type is used only then.
            BizPacketBean surrBeans = datas.get(position);
            holder.styleName.setText(surrBeans.getName());
            List<TagBean> tags = new ArrayList<TagBean>();
            List<PlaceEnvirGroupBean> placeEnvir;
            // placeEnvir takes priority. roomEquip is read only when placeEnvir is null or has no
            // entries.
            if (surrBeans.getPlaceEnvir() == null || surrBeans.getPlaceEnvir().size() == 0) {//配套设施 roomEquip
                placeEnvir = surrBeans.getRoomEquip();
            } else {//外部环境 placeEnvir
                placeEnvir = surrBeans.getPlaceEnvir();
            }

            // Every tag is built the same way: selected, with one colour, background and size. The
            // group's name is used as both the short and the full content.
            for (PlaceEnvirGroupBean pek : placeEnvir) {
                TagBean tag = new TagBean();
                String tagName = pek.getName();
                tag.setTagContent(tagName);
                tag.setTagAllContent(tagName);
                tag.setSelect(true);
                tag.setTextColor(R.color.color_FE666B);
                tag.setTextDrawable(R.drawable.ada_meet_surr_label_new);
                tag.setTextSize(12);
                tags.add(tag);
            }
            holder.labelView.setTagBeans(tags, 20, 28, 20, 28);
        }


    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports one item, so the placeholder row can be drawn.
        return datas != null && datas.size() > 0 ? datas.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the only position when the list is empty. Any other case falls back to the
        // superclass's default type.
        if (datas == null || datas.size() == 0) {
            if (position == 0) return CM_Adapter.DEFAULT;
        }
        return super.getItemViewType(position);
    }


    /**
     * Only the fields for its own view type are looked up. The others stay null.
     */
    public class MeetSurrHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private AppCompatTextView styleName;
        private LabelView labelView;
        private TextView tvTip;
        private TextView textviewEdit;

        public MeetSurrHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == CM_Adapter.DEFAULT) {
                tv = itemView.findViewById(R.id.tv);
                tvTip = itemView.findViewById(R.id.tv_tip);
                textviewEdit = itemView.findViewById(R.id.textview_edit);
            } else {
                styleName = itemView.findViewById(R.id.styleName);
                labelView = itemView.findViewById(R.id.labelView);
            }
        }
    }
}
