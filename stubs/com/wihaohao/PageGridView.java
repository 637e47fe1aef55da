// Stand-in for PageGridView (com.wihaohao): a small working replacement written from the app's calls.
package com.wihaohao;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A horizontally scrolling grid, two rows of four cells per screen, each cell showing its item's text. */
public class PageGridView extends RecyclerView {
    private static final int ROWS = 2, COLUMNS = 4;
    private List<?> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, ROWS, GridLayoutManager.HORIZONTAL, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setMaxLines(2);
                int width = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : LayoutParams.WRAP_CONTENT;
                int height = parent.getHeight() > 0 ? parent.getHeight() / ROWS : LayoutParams.WRAP_CONTENT;
                cell.setLayoutParams(new LayoutParams(width, height));
                return new ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(String.valueOf(PageGridView.this.data.get(position)));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return PageGridView.this.data.size();
            }
        });
    }
}
