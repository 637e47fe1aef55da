/*
 * Holds two int fields read and written through plain accessors; both stay 0 until set, so 0 also
 * covers the unset case.
 */
package com.belrerel.meeting.bean;

public class SigninInfo {
    int isHaveExcel;
    int isHavePdf;

    public int getIsHaveExcel() {
        return isHaveExcel;
    }

    public void setIsHaveExcel(int isHaveExcel) {
        this.isHaveExcel = isHaveExcel;
    }

    public int getIsHavePdf() {
        return isHavePdf;
    }

    public void setIsHavePdf(int isHavePdf) {
        this.isHavePdf = isHavePdf;
    }
}
