/*
 * Section entry for a grouped list. Header rows carry a title and item rows wrap a value t; both
 * carry a num plus check and first flags.
 */
package com.belrerel.meeting.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MeetFiltrate<T> extends SectionEntity<T> {
    private boolean check;
    private boolean first;
    public int num;

    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public boolean isFirst() { return first; }
    public void setFirst(boolean first) { this.first = first; }
    public MeetFiltrate(boolean isHeader, String header, int num) { super(isHeader, header); this.num = num; }
    public MeetFiltrate(T t, int num) { super(t); this.num = num; }
    /**
     * Returns the wrapped value. Rows built with the header constructor leave it null, because
     * SectionEntity's header constructor sets t to null.
     */
    public T getT() { return t; }
}
