// Stand-in for MarqueeView (com.xj.marqueeview): a small working replacement written from the app's calls.
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Makes one view per data item through the first delegate that claims it. */
public class MultiItemTypeAdapter<T> {
    private final Context context;
    private final List<T> datas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getCount() {
        return datas.size();
    }

    public View getView(final int position, ViewGroup parent) {
        T item = datas.get(position);
        for (ItemViewDelegate<T> delegate : delegates) {
            if (!delegate.isForViewType(item, position)) continue;
            ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(delegate.getItemViewLayoutId(), parent, false));
            delegate.convert(holder, item, position);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position, v);
                }
            });
            return holder.getConvertView();
        }
        throw new IllegalStateException("No ItemViewDelegate for the item at " + position);
    }
}
