// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a small working replacement written from the app's calls.
package com.chad.library.adapter.base.entity;

/** An item that tells BaseMultiItemQuickAdapter which row layout it uses. */
public interface MultiItemEntity {
    int getItemType();
}
