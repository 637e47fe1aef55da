/*
 * Shows meeting-history names with a collapsible tail. When there are more than expandNumber (2)
 * entries, only the first two are listed, followed by a cm_empty_more row. Tapping that row's
 * moreContent flips isExpand and redraws, after which every entry is listed with that row at the
 * end. getItemCount and getItemViewType must agree on where the EXPAND row sits, and
 * onBindViewHolder uses the type to choose between wiring the toggle and setting a name. A null or
 * empty list gives a single DEFAULT row.
 */
package com.belrerel.meeting.adapter.place.meet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.MeetingHistoryBean;
import com.belrerel.meeting.config.CM_Adapter;

import java.util.ArrayList;

public class MeetHistoryAdapter extends RecyclerView.Adapter<MeetHistoryAdapter.MeetHistoryHolder> {

    private Context mContext;

    //最新展示的位置，允许长度
    private int expandNumber = 2;
    //是否展开
    private boolean isExpand = false;
    private ArrayList<MeetingHistoryBean> datas;

    public void setDatas(ArrayList<MeetingHistoryBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MeetHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view;

        if (viewType == CM_Adapter.DEFAULT) {
            // The DEFAULT row reuses the history layout, but its holder looks up no views and
            // nothing is bound, so it shows the layout as inflated.
            view = View.inflate(mContext, R.layout.adapter_meet_history, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (viewType == CM_Adapter.EXPAND) {
            view = View.inflate(mContext, R.layout.cm_empty_more, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = View.inflate(mContext, R.layout.adapter_meet_history, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        return new MeetHistoryHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MeetHistoryHolder holder, int position) {
        int type = getItemViewType(position);
        if (type != CM_Adapter.DEFAULT) {
            if (type == CM_Adapter.EXPAND) {
                // The toggle listens on the moreContent view only, not on the whole row.
                holder.moreContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling changes both the row count and the EXPAND position, so the
                        // whole list is refreshed.
                        isExpand = !isExpand;
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Item rows sit at positions below the EXPAND row, so position indexes straight
                // into datas.
                MeetingHistoryBean meetingHistoryBean = datas.get(position);
                holder.meetName.setText(meetingHistoryBean.getName());
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 1;
        if (datas != null) {
            if (datas.size() > expandNumber) {
                // With 5 entries, collapsed gives 1 + 2 = 3 rows (two names, then EXPAND at
                // position 2), and expanded gives 1 + 5 = 6 rows with EXPAND at position 5. With 1
                // or 2 entries there is no extra row.
                count = 1 + (isExpand ? datas.size() : expandNumber);
            } else if (datas.size() > 0) {
                count = datas.size();
            }
        }
        return count;
    }


    public class MeetHistoryHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView meetName;
        private AppCompatTextView moreContent;

        public MeetHistoryHolder(View view, int viewType) {
            super(view);
            // DEFAULT holders look up neither view; EXPAND holders get only moreContent and name
            // rows only meetName.
            if (viewType != CM_Adapter.DEFAULT) {
                if (viewType == CM_Adapter.EXPAND) {
                    moreContent = view.findViewById(R.id.moreContent);
                } else {
                    meetName = view.findViewById(R.id.meetName);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 of a null or empty list falls through to the DEFAULT return below.
        if ((datas != null && datas.size() != 0) || position != 0) {
            if (!isExpand && position == this.expandNumber) {
                return CM_Adapter.EXPAND;
            }
            if (isExpand && position == datas.size()) {
                return CM_Adapter.EXPAND;
            }
            return super.getItemViewType(position);
        }
        return CM_Adapter.DEFAULT;
    }
}
