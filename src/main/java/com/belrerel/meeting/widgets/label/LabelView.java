/*
 * Shows a list of TagBean tags as TextViews that flow left to right and wrap onto new rows.
 * setTagBeans replaces all children and stores the horizontal and vertical gaps. onMeasure and
 * onLayout then run the same wrapping walk, the first to total the size and the second to place
 * each tag, so the two must keep identical rules.
 */
package com.belrerel.meeting.widgets.label;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrerel.meeting.widgets.label.bean.TagBean;

import java.util.List;

/**
 * Tags laid out in wrapping rows; each tag is a text on its background drawable, coloured by
 * its selected state, and reports taps to the ITagItemListener.
 */
public class LabelView extends ViewGroup {

    public interface ITagItemListener {
        void tagItemClick(TagBean tagBean);
    }

    private ITagItemListener listener;
    private int spaceH;
    private int spaceV;

    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagItemListener(ITagItemListener listener) {
        this.listener = listener;
    }

    /**
     * @param spaceH       gap between tags in a row (px)
     * @param spaceV       gap between rows (px)
     * @param paddingLeft  text padding at the left of a tag (px)
     * @param paddingRight text padding at the right of a tag (px)
     */
    public void setTagBeans(List<TagBean> tags, int spaceH, int spaceV, int paddingLeft, int paddingRight) {
        this.spaceH = spaceH;
        this.spaceV = spaceV;
        removeAllViews();
        // Vertical padding is a quarter of the left padding: a left padding of 20px gives 5px
        // above and below.
        int paddingV = paddingLeft / 4;
        for (final TagBean tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag.getTagContent());
            // A size or colour of 0 keeps the TextView default. Colours and the background are
            // resource ids that are resolved here.
            if (tag.getTextSize() > 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.getTextSize());
            }
            int color = tag.isSelect() ? tag.getTextColor() : tag.getTextUnColor();
            if (color != 0) {
                tv.setTextColor(ContextCompat.getColor(getContext(), color));
            }
            if (tag.getTextDrawable() != 0) {
                tv.setBackgroundResource(tag.getTextDrawable());
            }
            tv.setPadding(paddingLeft, paddingV, paddingRight, paddingV);
            tv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.tagItemClick(tag);
                }
            });
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // maxWidth is the room between the paddings. A tag starts a new row only when the current
        // row already holds something and the tag would pass maxWidth. A tag wider than the row is
        // therefore still placed, alone on its row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spaceV;
                rowHeight = 0;
            }
            // x carries a trailing gap after each tag, which usedWidth subtracts again. Example
            // with maxWidth 200, gap 10 and tags of 80, 80 and 60: the first row ends at x 180.
            // The third tag fails 180 + 60 > 200 and starts row two, so usedWidth is 170.
            x += child.getMeasuredWidth() + spaceH;
            usedWidth = Math.max(usedWidth, x - spaceH);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Unless the width is exact, the view shrinks to its widest row. The height is the rows
        // plus the gaps between them plus padding, limited by resolveSize.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout repeats the measuring walk using the final width, so rows break at the same
        // places as long as that width matches the measured one.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spaceV;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spaceH;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
