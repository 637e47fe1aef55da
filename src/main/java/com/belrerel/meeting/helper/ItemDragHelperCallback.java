/*
 * Lets a RecyclerView reorder items by drag only. Swipe and long-press start are both turned off,
 * so a drag must be started explicitly through the ItemTouchHelper. getMovementFlags picks the
 * drag directions from the layout manager type, and onMove forwards each accepted swap to the
 * adapter when it implements OnItemMoveListener. onSelectedChanged and clearView bracket a drag by
 * notifying view holders that implement OnDragVHListener, and items of different view types never
 * swap.
 */
package com.belrerel.meeting.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback{
    //返回可以拖动的方向：网格布局上下左右，线性布局上下；不支持侧滑
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int dragFlags = 0;
        // Both grid managers lay items out in two dimensions, so horizontal moves are allowed too;
        // any other manager, including a null one, gets vertical moves only.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;//实现网格上下左右拽拖动拽
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;            //实现线性的上下拖动拽
        }
        // The second argument, zero, allows no swipe directions.
        return makeMovementFlags(dragFlags,0);
    }

    //不支持长按拖动，所以要禁止
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    //禁止侧滑
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    //当拖拽的时候调用这里，在这里更新数据
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //不同的ViewType不能拖拽换位置
        if(viewHolder.getItemViewType() != target.getItemViewType()){
            // Returning false tells ItemTouchHelper the move was refused, so no move is reported
            // to the adapter.
            return false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if(adapter instanceof OnItemMoveListener){
            OnItemMoveListener listener = (OnItemMoveListener)adapter;
            // The adapter must move its own data and notify the view; true is returned even when
            // the adapter does not implement the listener, so ItemTouchHelper treats the move as
            // done either way.
            listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * 选中时调用
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state means the drag has ended and ItemTouchHelper then passes a null holder,
        // so only an active drag notifies the holder.
        if(actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if(viewHolder instanceof OnDragVHListener){
                OnDragVHListener vh = (OnDragVHListener) viewHolder;
                vh.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 清除状态时调用
     *
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the drag is over, before the default view reset in super, so the holder hears
        // about the end of every drag it was told started.
        if(viewHolder instanceof OnDragVHListener){
            OnDragVHListener vh = (OnDragVHListener) viewHolder;
            vh.onItemFinish();
        }

        super.clearView(recyclerView, viewHolder);
    }
}
