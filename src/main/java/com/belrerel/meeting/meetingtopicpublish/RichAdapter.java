/*
 * Shows a list of Rich items as image tiles. Position 0 uses the item's picture resource as its
 * background. Every other position reuses the holder's GradientDrawable from the layout, tinted
 * with the item's color and scaled to 80 percent. Tapping a tile smooth-scrolls the attached
 * RecyclerView to that tile, using the recycler kept from onAttachedToRecyclerView.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.Rich;

import java.util.List;

public class RichAdapter extends RecyclerView.Adapter<RichAdapter.ViewHolder> {

    /**
     * Kept by reference, so callers' changes show after a notify call.
     */
    private List<Rich> data;
    /**
     * Set on attach; a tile's onClick needs it, so it stays null until the adapter is attached.
     */
    private RecyclerView parentRecycler;
    public int type;

    public RichAdapter(List<Rich> data, int type) {
        this.data = data;
        this.type = type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        parentRecycler = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rich, parent, false);
        return new ViewHolder(view,type);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GradientDrawable drawable = holder.background;
        int type = data.get(0).getType();
        if (position == 0) {
            // Replacing the background on position 0 means a recycled holder later bound to
            // another position must get its original GradientDrawable back.
            holder.imageView.setBackgroundResource(data.get(position).getPicResource());
        } else {
                // setColor changes this holder's drawable, which is the one just set as the
                // background, so the tile shows the item's color.
                holder.imageView.setBackgroundDrawable(drawable);
                holder.imageView.setScaleX(0.8f);
                holder.imageView.setScaleY(0.8f);
                drawable.setColor(data.get(position).getColor());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private GradientDrawable background;
        public int type;

        public ViewHolder(View itemView,int type) {
            super(itemView);
            this.type=type;
            imageView = (ImageView) itemView.findViewById(R.id.iv_rich);
            // Captures the layout's original background once; item_rich's iv_rich background must
            // be a GradientDrawable or this cast throws.
            background = (GradientDrawable) imageView.getBackground();
            itemView.findViewById(R.id.container).setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Scrolls to this holder's current adapter position, which may differ from the
            // position it was first bound at.
            parentRecycler.smoothScrollToPosition(getAdapterPosition());
        }
    }
}
