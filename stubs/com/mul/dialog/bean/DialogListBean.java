// Stand-in for MulDialog (com.mul.dialog): a small working replacement written from the app's calls.
package com.mul.dialog.bean;

/** One item of a list or grid dialog: its text and look (sizes in sp, paddings in dp, colours and images as resources). */
public class DialogListBean {
    public String top;
    public boolean bold;
    public int topSize = 17;
    public int topColor;
    public boolean lineVisible = true;
    public int topPaddTop = 14;
    public int topPaddBottom = 14;
    public int unSelectImage;
    public int imgPaddTop;

    private DialogListBean setTop(String top) {
        this.top = top;
        return this;
    }

    public DialogListBean setTop(String top, boolean bold) {
        this.bold = bold;
        return setTop(top);
    }

    public DialogListBean setTop(String top, int size, int colorRes) {
        topSize = size;
        topColor = colorRes;
        return setTop(top);
    }

    public DialogListBean setTop(String top, boolean bold, int size, int colorRes) {
        this.bold = bold;
        return setTop(top, size, colorRes);
    }

    public DialogListBean setTopColor(int colorRes) {
        topColor = colorRes;
        return this;
    }

    public DialogListBean setLineVisiable(boolean visible) {
        lineVisible = visible;
        return this;
    }

    public DialogListBean setTopPaddTB(int top, int bottom) {
        topPaddTop = top;
        topPaddBottom = bottom;
        return this;
    }

    public DialogListBean setUnSelectImage(int drawableRes) {
        unSelectImage = drawableRes;
        return this;
    }

    public DialogListBean setImgPaddTop(int padd) {
        imgPaddTop = padd;
        return this;
    }
}
