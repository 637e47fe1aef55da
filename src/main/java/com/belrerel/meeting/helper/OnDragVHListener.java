/*
 * Callbacks a view holder implements to react to drag start and end.
 */
package com.belrerel.meeting.helper;

public interface OnDragVHListener {
    /**
     * Item被选中时候回调
     */
    void onItemSelected();

    /**
     * 拖动结束后回调
     */
    void onItemFinish();

}
