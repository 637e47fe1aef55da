/*
 * Shows a single-choice list of report options in a RecyclerView. Each row renders an item's
 * string form beside a check image. Tapping the image records that string as the selection,
 * notifies the ISelectReport listener and redraws every row, so rows whose text equals the
 * selection show the checked drawable. A null or empty list is shown as one placeholder row from
 * cm_empty. setDatas only swaps the list, so the caller has to trigger a refresh itself.
 */
package com.belrerel.meeting.adapter.place.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.config.CM_Adapter;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportHolder> {

    private Context mContext;
    private List<Object> datas;
    private ISelectReport iSelectReport;
    /**
     * Text of the chosen item; matching is by string equality, so two items with the same text are
     * both drawn checked.
     */
    private String selectStr;

    public void setDatas(List<Object> datas) {
        this.datas = datas;
    }


    @NonNull
    @Override
    public ReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view;

        if (viewType == CM_Adapter.DEFAULT) {
            view = View.inflate(mContext, R.layout.cm_empty, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = View.inflate(mContext, R.layout.adapter_report, null);
            // Option rows get a fixed height_45 height, while the placeholder wraps its content.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelOffset(R.dimen.height_45)));
        }

        return new ReportHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHolder holder, int position) {
        if (getItemViewType(position) != CM_Adapter.DEFAULT) {
            Object s = datas.get(position);
            holder.reportSelectText.setText(String.format("%s", s));
            // The tag carries the row's text so the click handler can read the selection back from
            // the clicked view.
            holder.reportSelectImg.setTag(String.format("%s", s));
            // A null or empty selection leaves every row unchecked.
            if (TextUtils.isEmpty(selectStr) || !String.format("%s", s).equals(selectStr)) {
                holder.reportSelectImg.setImageResource(R.drawable.notrightcheck);
            } else {
                holder.reportSelectImg.setImageResource(R.drawable.rightcheck);
            }

            holder.reportSelectImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, a tap does nothing at all, not even updating
                    // the selection.
                    if (iSelectReport != null) {
                        selectStr = (String) v.getTag();
                        // position is the value captured when this row was bound, not looked up at
                        // click time.
                        iSelectReport.onClick((AppCompatImageView) v, selectStr, position);
                        // A full refresh is needed so the previously checked row is rebound with
                        // the unchecked image.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Keeps one row for the placeholder: null or an empty list gives 1, and a list of 4 gives
        // 4.
        return datas != null && datas.size() > 0 ? datas.size() : 1;
    }

    public class ReportHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView reportSelectText;
        private AppCompatImageView reportSelectImg;

        public ReportHolder(View view, int viewType) {
            super(view);
            // Placeholder holders leave both views null; onBindViewHolder never touches them for
            // that type.
            if (viewType != CM_Adapter.DEFAULT) {
                reportSelectText = view.findViewById(R.id.reportSelectText);
                reportSelectImg = view.findViewById(R.id.reportSelectImg);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list gives the placeholder type at position 0, matching getItemCount.
        if ((datas == null || datas.isEmpty()) && position == 0) {
            return CM_Adapter.DEFAULT;
        }
        return super.getItemViewType(position);
    }

    public void setOnClick(ISelectReport iSelectReport) {
        this.iSelectReport = iSelectReport;
    }

    public interface ISelectReport {
        void onClick(AppCompatImageView v, String content, int position);
    }
}
