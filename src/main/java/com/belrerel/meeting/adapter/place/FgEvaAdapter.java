/*
 * Shows an evaluation list that starts collapsed to a fixed number of rows and ends with a toggle
 * row. getItemCount and getItemViewType both read the shared datas, expandNumber and isExpand
 * fields, so the row count and the position of the EXPAND row have to agree. Clicking the toggle
 * row flips isExpand and calls notifyDataSetChanged, which makes RecyclerView ask for the count
 * and the view types again. Content rows are inflated here but are not filled with any item data.
 */
package com.belrerel.meeting.adapter.place;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.config.CM_Adapter;

import java.util.List;

public class FgEvaAdapter extends RecyclerView.Adapter<FgEvaAdapter.FgEvaHolder> {
    private Context mContext;
    private List<Object> datas;
    /**
     * Number of items shown while collapsed; getItemViewType also uses it as the position of the
     * toggle row in that state.
     */
    private int expandNumber = 2;
    private boolean isExpand = false;


    /**
     * Keeps the caller's list reference, not a copy, and redraws every row.
     */
    public void setDatas(List<Object> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FgEvaHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) mContext = viewGroup.getContext();
        View content;
        if (i == CM_Adapter.DEFAULT) {
            // Placeholder for the no-list case; the other view types get a row that is full width
            // and as tall as its content.
            content = View.inflate(mContext, R.layout.cm_empty, null);
        } else if (i == CM_Adapter.EXPAND) {
            content = View.inflate(mContext, R.layout.cm_empty_more, null);
            content.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            content = View.inflate(mContext, R.layout.adapter_eva, null);
            content.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new FgEvaHolder(content, i);
    }

    @Override
    public void onBindViewHolder(@NonNull FgEvaHolder fgEvaHolder, int i) {
        int viewType = getItemViewType(i);
        if (viewType == CM_Adapter.DEFAULT) {
            //空布局

        } else if (viewType == CM_Adapter.EXPAND) {
            fgEvaHolder.moreContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A whole-list refresh is needed because toggling changes both the count and
                    // where the EXPAND row sits.
                    isExpand = !isExpand;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The 1 reserves the toggle row. Example: with 5 items collapsed the count is 1 + 2 = 3,
        // with the toggle at position 2; expanded it is 1 + 5 = 6, with the toggle at position 5.
        // With 1 or 2 items the count is just the list size, and with no list or an empty list it
        // stays 1.
        int length = 1;
        if (datas != null) {
            if (datas.size() > expandNumber) {
                length = length + (isExpand ? datas.size() : expandNumber);
            } else if (datas.size() > 0) {
                length = datas.size();
            }
        }
        return length;
    }

    @Override
    public int getItemViewType(int position) {
        if (datas == null && position == 0) return CM_Adapter.DEFAULT;
        // While collapsed, the toggle is at position expandNumber; while expanded, it is the slot
        // just after the last item.
        if (!isExpand && position == expandNumber) return CM_Adapter.EXPAND;
        if (isExpand && position == datas.size()) return CM_Adapter.EXPAND;
        return super.getItemViewType(position);
    }

    public class FgEvaHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView moreContent;

        /**
         * moreContent is looked up only in the toggle layout, so it stays null in other holders,
         * and onBindViewHolder uses it only for EXPAND rows.
         */
        public FgEvaHolder(@NonNull View itemView, int type) {
            super(itemView);
            if (type == CM_Adapter.EXPAND) {
                moreContent = (AppCompatTextView) itemView.findViewById(R.id.moreContent);
            }
        }
    }
}
