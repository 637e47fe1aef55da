package com.belrerel.meeting.widgets.label.bean;

import java.io.Serializable;

public class TagBean implements Serializable {
    private boolean select;
    private String tagAllContent;
    private String tagContent;
    private int textSize;
    private int textColor;
    private int textDrawable;
    private int textUnColor;
    public void setSelect(boolean select) { this.select = select; }
    public void setTagAllContent(String tagAllContent) { this.tagAllContent = tagAllContent; }
    public void setTagContent(String tagContent) { this.tagContent = tagContent; }
    public void setTextSize(int textSize) { this.textSize = textSize; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public void setTextDrawable(int textDrawable) { this.textDrawable = textDrawable; }
    public void setTextUnColor(int textUnColor) { this.textUnColor = textUnColor; }
}
