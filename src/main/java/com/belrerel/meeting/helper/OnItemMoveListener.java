/*
 * Implemented by an adapter to apply one drag move between positions.
 */
package com.belrerel.meeting.helper;

public interface OnItemMoveListener {
    //当一个Item被拖拽的时候被调用
    void onItemMove(int fromPosition, int toPosition);
}
