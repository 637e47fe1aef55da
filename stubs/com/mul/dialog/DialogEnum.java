// Stand-in for MulDialog (com.mul.dialog): a small working replacement written from the app's calls.
package com.mul.dialog;

/** Dialog kinds (list rows or a grid) and positions (bottom or center); builders take their codes. */
public enum DialogEnum {
    list(1), recy(2), center(3), bottom(4);

    private final int code;

    DialogEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
