/*
 * Item decoration for a RecyclerView that adds a gap of space pixels to the right of each item,
 * except the item at layout position 4, the fifth.
 */
package com.belrerel.meeting.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PublishSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int leftrightspace;
    private int space;

    public PublishSpacesItemDecoration(int leftrightspace, int space) {
        this.leftrightspace = leftrightspace;
        this.space = space;
    }

    /**
     * Only outRect.right is set here; left, top and bottom keep the values passed in.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取ItemView的位置
        if (parent.getChildLayoutPosition(view) == 4) {
            //第5个item不设置右边距
        } else outRect.right = space;
    }

}
