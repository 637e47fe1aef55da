// Stand-in for MarqueeView (com.xj.marqueeview): a small working replacement written from the app's calls.
package com.xj.marqueeview.base;

/** Makes the view of the items it claims: inflates getItemViewLayoutId() and fills it in convert. */
public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
