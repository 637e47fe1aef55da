/*
 * Shows two editable channel lists in one RecyclerView, with every row built in code rather than
 * inflated. Adapter positions run header, my channels, header, more channels, and every handler
 * recomputes list indexes from that layout. The adapter changes the two lists it was given in
 * place. The editing flag decides how rows are labelled and what taps do, and drags report back
 * through onItemMove.
 */
package com.belrerel.meeting.industrymanage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.helper.OnItemMoveListener;

import java.util.List;

/**
 * Channel editor: "my channels" (the first FIXED ones stay put) above "more channels". In edit
 * mode a tap moves a channel between the lists and a long press drags my channels; "完成" ends
 * editing and saves through FinishPageAndSaveInterface.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {
    public static final int TYPE_MY_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER = 3;
    /**
     * The first two of my channels cannot be removed, dragged, or displaced by another drag.
     */
    private static final int FIXED = 2;

    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface FinishPageAndSaveInterface {
        void finishAndSave();
    }

    private final Context context;
    private final ItemTouchHelper touchHelper;
    /**
     * These are the caller's lists, not copies, so every move here changes what the caller later
     * saves.
     */
    private final List<DialogBean> myItems;
    private final List<DialogBean> otherItems;
    /**
     * Starts false. The header action toggles it, and a long press on a movable channel sets it.
     */
    private boolean editing;
    private OnMyChannelItemClickListener itemClickListener;
    private FinishPageAndSaveInterface finishInterface;

    public ChannelAdapter(Context context, ItemTouchHelper touchHelper, List<DialogBean> myItems, List<DialogBean> otherItems) {
        this.context = context;
        this.touchHelper = touchHelper;
        this.myItems = myItems;
        this.otherItems = otherItems;
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setFinishPageAndSaveInterface(FinishPageAndSaveInterface finishInterface) {
        this.finishInterface = finishInterface;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 of my channels, position 0 is my header, 1..3 are my channels, 4 is the other
        // header, and 5 onward are more channels.
        if (position == 0) {
            return TYPE_MY_HEADER;
        }
        if (position <= myItems.size()) {
            return TYPE_MY;
        }
        return position == myItems.size() + 1 ? TYPE_OTHER_HEADER : TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        // Two header rows plus both lists, so empty lists still show both headers.
        return myItems.size() + otherItems.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        if (viewType == TYPE_MY_HEADER || viewType == TYPE_OTHER_HEADER) {
            // A header is a LinearLayout whose child 0 is the title and child 1 the action text.
            // onBindViewHolder reads them by that index, so the order must stay.
            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            // Sizes are given in dp and converted with the display density; for example, 15 dp
            // becomes 30 px at density 2.
            header.setPadding((int) (15 * density), (int) (15 * density), (int) (15 * density), (int) (8 * density));
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(Color.parseColor("#323232"));
            header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView action = new TextView(context);
            action.setTextColor(Color.parseColor("#FE666B"));
            header.addView(action);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        TextView item = new TextView(context);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        bg.setColor(Color.parseColor("#F5F5F5"));
        item.setBackground(bg);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (36 * density));
        int m = (int) (6 * density);
        lp.setMargins(m, m, m, m);
        item.setLayoutParams(lp);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_MY_HEADER || type == TYPE_OTHER_HEADER) {
            LinearLayout header = (LinearLayout) holder.itemView;
            TextView title = (TextView) header.getChildAt(0);
            TextView action = (TextView) header.getChildAt(1);
            if (type == TYPE_MY_HEADER) {
                title.setText(editing ? "我的频道（拖动排序，点击删除）" : "我的频道");
                action.setText(editing ? "完成" : "编辑");
                // Leaving edit mode runs the save callback while editing is still true. The mode
                // then flips and every row rebinds to show or hide the ×.
                action.setOnClickListener(v -> {
                    if (editing && finishInterface != null) {
                        finishInterface.finishAndSave();
                    }
                    editing = !editing;
                    notifyDataSetChanged();
                });
            } else {
                title.setText("更多频道（点击添加）");
                action.setText("");
            }
            return;
        }
        TextView item = (TextView) holder.itemView;
        if (type == TYPE_MY) {
            int index = position - 1;
            // index is the position in myItems. Only indexes 0 and 1 are fixed, and they are shown
            // in gray without the ×.
            boolean fixed = index < FIXED;
            item.setText(myItems.get(index).getTitle() + (editing && !fixed ? " ×" : ""));
            item.setTextColor(Color.parseColor(fixed ? "#999999" : "#323232"));
            item.setOnClickListener(v -> {
                // The position is read from the holder at click time, because moves shift rows
                // after they were bound.
                int i = holder.getAdapterPosition() - 1;
                if (!editing) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, i);
                    }
                } else if (i >= FIXED && i < myItems.size()) {
                    otherItems.add(0, myItems.remove(i));
                    notifyDataSetChanged();
                }
            });
            item.setOnLongClickListener(v -> {
                int i = holder.getAdapterPosition() - 1;
                // A long press on a fixed channel does nothing but is still consumed. On any other
                // channel it enters edit mode if needed and starts the drag.
                if (i >= FIXED) {
                    if (!editing) {
                        editing = true;
                        notifyDataSetChanged();
                    }
                    touchHelper.startDrag(holder);
                }
                return true;
            });
        } else {
            // With 3 of my channels, position 5 is index 0 of more channels.
            int index = position - myItems.size() - 2;
            item.setText("+ " + otherItems.get(index).getTitle());
            item.setTextColor(Color.parseColor("#323232"));
            // Clears any long-press handler, so more channels never start a drag.
            item.setOnLongClickListener(null);
            item.setOnClickListener(v -> {
                int i = holder.getAdapterPosition() - myItems.size() - 2;
                if (i >= 0 && i < otherItems.size()) {
                    // An added channel goes to the end of my channels, whether or not edit mode is
                    // on.
                    myItems.add(otherItems.remove(i));
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Converts adapter positions to list indexes. Dragging onto the other header, at position
        // size+1, gives index size and is ignored, as is any move that touches the two fixed
        // channels.
        int from = fromPosition - 1;
        int to = toPosition - 1;
        if (from < FIXED || to < FIXED || from >= myItems.size() || to >= myItems.size()) {
            return;
        }
        myItems.add(to, myItems.remove(from));
        // Moves only the one row, so the drag in progress is not interrupted by a full rebind.
        notifyItemMoved(fromPosition, toPosition);
    }
}
