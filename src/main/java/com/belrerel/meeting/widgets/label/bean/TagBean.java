/*
 * Holds one tag's text and look for LabelView: the shown text, whether it is selected, a text size
 * in sp, colour resource ids for the selected and unselected states, and a background drawable id.
 * LabelView treats 0 in any int field as unset and never reads tagAllContent. The class is
 * Serializable, so a tag can be put into a Bundle.
 */
package com.belrerel.meeting.widgets.label.bean;

import java.io.Serializable;

public class TagBean implements Serializable {
    private boolean select;
    private String tagAllContent;
    private String tagContent;
    private int textSize;
    /**
     * textColor and textUnColor are colour resource ids, not ARGB values; LabelView passes them to
     * ContextCompat.getColor.
     */
    private int textColor;
    private int textDrawable;
    private int textUnColor;

    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public String getTagAllContent() { return tagAllContent; }
    public void setTagAllContent(String tagAllContent) { this.tagAllContent = tagAllContent; }
    public String getTagContent() { return tagContent; }
    public void setTagContent(String tagContent) { this.tagContent = tagContent; }
    public int getTextSize() { return textSize; }
    public void setTextSize(int textSize) { this.textSize = textSize; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public int getTextDrawable() { return textDrawable; }
    public void setTextDrawable(int textDrawable) { this.textDrawable = textDrawable; }
    public int getTextUnColor() { return textUnColor; }
    public void setTextUnColor(int textUnColor) { this.textUnColor = textUnColor; }
}
