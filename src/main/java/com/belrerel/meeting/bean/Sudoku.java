/*
 * Holds an int type and a url, both set once by the constructor. No accessor exposes them.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Sudoku implements Serializable {
    private int type;
    private String url;

    public Sudoku(int type, String url) { this.type = type; this.url = url; }
}
