// Stand-in for MarqueeView (com.xj.marqueeview): a small working replacement written from the app's calls.
package com.xj.marqueeview.base;

import android.util.SparseArray;
import android.view.View;

/** The inflated view of one item, with its looked-up child views cached. */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
