/*
 * Int view-type constants shared by list adapters.
 */
package com.belrerel.meeting.config;

/**
 * Adapter view types. LEFT, RIGHT and NOTICE are chat layout bases that MsgAdapter adds a content
 * code (0..200) to, so they are spaced far apart. DEFAULT (the empty row) differs from 0, the type
 * RecyclerView.Adapter gives every other row, and from RecyclerView's -1 and BRVAH's own types.
 */
public class CM_Adapter {
    public static final int DEFAULT = 999;
    public static final int HEAD = 1;
    public static final int CONTENT_SECOND = 2;
    public static final int EXPAND = 3;
    public static final int PICTURE = 4;
    public static final int VIDEO = 5;
    /**
     * With codes up to 200, LEFT rows span 1000..1200, RIGHT rows 2000..2200 and NOTICE rows
     * 3000..3200. These ranges stay clear of each other and of HEAD..VIDEO at 1..5.
     */
    public static final int LEFT = 1000;
    public static final int RIGHT = 2000;
    public static final int NOTICE = 3000;
}
