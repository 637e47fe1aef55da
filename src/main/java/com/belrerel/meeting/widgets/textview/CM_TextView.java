/*
 * Builds a horizontal form row in code from three standard XML attributes: the label text, the
 * value hint and the input type. The label keeps its natural width, and the value EditText takes
 * the remaining width with its text aligned to the end. Without an input type the EditText is made
 * inert, so it only displays text and the row's own click handling gets the taps.
 */
package com.belrerel.meeting.widgets.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A form row: the label (android:text) on the left and the value on the right. The value is
 * editable when the row has an android:inputType, otherwise it is plain text (android:hint shows
 * while empty) and taps go to the row.
 */
public class CM_TextView extends LinearLayout {
    private final EditText value;

    public CM_TextView(Context context) {
        this(context, null);
    }

    public CM_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The attribute array is read by index in the order given here: 0 is text, 1 is hint and 2
        // is inputType. Reordering the array means changing those indexes.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint, android.R.attr.inputType});
        CharSequence label = a.getText(0);
        CharSequence hint = a.getText(1);
        // TYPE_NULL, which is 0, also marks a missing inputType, so an explicit inputType of none
        // likewise gives a read-only row.
        int inputType = a.getInt(2, InputType.TYPE_NULL);
        a.recycle();

        TextView title = new TextView(context);
        title.setText(label);
        title.setTextColor(Color.parseColor("#323232"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        value = new EditText(context);
        value.setBackground(null);
        value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        value.setHint(hint);
        if (inputType != InputType.TYPE_NULL) {
            value.setInputType(inputType);
        } else {
            value.setInputType(InputType.TYPE_NULL);
            value.setFocusable(false);
            value.setClickable(false);
            value.setLongClickable(false);
        }
        addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * setTextView and setEditText do the same thing, and so do the two getters; all of them work
     * on the single value field.
     */
    public void setTextView(String text) {
        value.setText(text);
    }

    public String getTextView() {
        return value.getText().toString();
    }

    public EditText getEdit() {
        return value;
    }

    public void setEditText(String text) {
        value.setText(text);
    }

    public String getEditText() {
        return value.getText().toString();
    }
}
