/*
 * Generic callback base for header or footer add, remove and change events, with empty bodies.
 */
package com.belrerel.meeting.meetingtopicpublish.indexablerv.database;

public class HeaderFooterDataObserver<T> {

    public void onAdd(boolean isHeader, T before, T now) {
    }
    public void onRemove(boolean isHeader, T now) {
    }
    public void onChanged() {
    }

}
