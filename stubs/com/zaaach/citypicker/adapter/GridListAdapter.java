// Stand-in for CityPicker (the app's customised fork): a small working replacement written from the app's calls.
package com.zaaach.citypicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaaach.citypicker.model.City;

import java.util.List;

/** A grid of city names; the one named as the current choice is highlighted, a tap reports the city. */
public class GridListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<? extends City> data;
    private final String chosenName;
    private InnerListener innerListener;

    public GridListAdapter(Context context, List<? extends City> data, String chosenName) {
        this.context = context;
        this.data = data;
        this.chosenName = chosenName;
    }

    public void setInnerListener(InnerListener listener) {
        innerListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (36 * density)));
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(14);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int pos = holder.getAdapterPosition();
        final City city = data.get(pos);
        boolean chosen = chosenName != null && chosenName.equals(city.getName());
        TextView view = (TextView) holder.itemView;
        view.setText(city.getName());
        view.setTextColor(chosen ? Color.parseColor("#FE666B") : Color.parseColor("#333333"));
        GradientDrawable background = new GradientDrawable();
        background.setColor(chosen ? Color.parseColor("#FEF4F4") : Color.parseColor("#F5F5F5"));
        background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        view.setBackground(background);
        view.setOnClickListener(v -> {
            if (innerListener != null) {
                innerListener.dismiss(pos, city);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
