/*
 * A vertical scroll picker. Its list is padded with offset blank rows at each end, and its height
 * always shows offset rows above and below the centre row. Scrolling recolours the row nearest the
 * centre. Lifting the finger waits 150 ms, snaps to a whole row and reports the selected index
 * together with its text. Indices count the blank top rows, so the first real item is offset.
 * setOffset must be called before setItems, because padding and height both depend on it.
 */
package com.belrerel.meeting.meeting.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows offset rows above and below the selected row and snaps to a row when the
 * finger lifts. onSelected gets the row index counted with the offset blank rows at the top
 * (first real item = offset).
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    /**
     * Number of blank rows added at each end, and the number of rows visible above and below the
     * selection.
     */
    private int offset = 1;
    private int itemHeight;
    /**
     * Index into the padded items, including the blank top rows.
     */
    private int selectedIndex = 1;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        // Every row is 40 dp tall, converted to pixels once here.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        // Blank rows at both ends let the first and last real items scroll to the centre.
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        container.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setGravity(itemGravity());
            container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Resets the selection to the first real item.
        selectedIndex = offset;
        refreshColors();
        requestLayout();
    }

    /** Gravity of the row texts. */
    protected int itemGravity() {
        return Gravity.CENTER;
    }

    /** Selects real item position (0 = first item). */
    public void setSeletion(final int position) {
        // Stores the padded index, but scrolls by the real position. With offset 1 and position 2,
        // selectedIndex becomes 3 and scrollY becomes 2 rows.
        selectedIndex = position + offset;
        refreshColors();
        // Posted so the scroll runs after the pending layout. Before that, the content may not be
        // measured.
        post(() -> scrollTo(0, position * itemHeight));
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces an exact height of 2·offset+1 rows. For example, offset 1 gives 3 rows, or 120
        // dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Maps scroll position to the row at the centre. With a row height of 120 px, offset 1 and
        // t = 250, round(2.08) + 1 gives index 3.
        int index = Math.round(t / (float) itemHeight) + offset;
        // Stops the highlight from moving onto the trailing blank rows.
        if (index != selectedIndex && index < items.size() - offset) {
            selectedIndex = index;
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // The delay lets a fling slow down before settle reads the scroll position.
            postDelayed(this::settle, 150);
        }
        return handled;
    }

    private void settle() {
        // Rounds to the nearest whole row, so a half-scrolled wheel always lands exactly on a row.
        int index = Math.round(getScrollY() / (float) itemHeight);
        smoothScrollTo(0, index * itemHeight);
        selectedIndex = index + offset;
        refreshColors();
        // The listener receives the padded index and its text. A blank row's text is an empty
        // string.
        if (listener != null && selectedIndex < items.size()) {
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void refreshColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#FE666B") : Color.parseColor("#BBBBBB"));
        }
    }
}
