// Stand-in for CityPicker (the app's customised fork): a small working replacement written from the app's calls.
package com.zaaach.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaaach.citypicker.model.City;

import java.util.List;

/** A title bar (the section: 定位城市, 热门城市, A, B ...) above the first row of each section. */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    private final List<City> data;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final int padding;

    public SectionItemDecoration(Context context, List<City> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        height = (int) (28 * density);
        padding = (int) (16 * density);
        background.setColor(Color.parseColor("#F4F4F4"));
        text.setColor(Color.parseColor("#999999"));
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean startsSection(int position) {
        return position == 0 || (position > 0 && position < data.size()
                && !data.get(position).getSection().equals(data.get(position - 1).getSection()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < data.size() && startsSection(position)) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= data.size() || !startsSection(position)) {
                continue;
            }
            int top = child.getTop() - height;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), child.getTop(), background);
            Paint.FontMetrics fm = text.getFontMetrics();
            float baseline = top + (height - fm.bottom - fm.top) / 2;
            c.drawText(data.get(position).getSection(), parent.getPaddingLeft() + padding, baseline, text);
        }
    }
}
