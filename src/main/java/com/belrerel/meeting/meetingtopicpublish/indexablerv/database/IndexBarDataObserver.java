/*
 * Empty callback base whose onChanged does nothing unless a subclass overrides it.
 */
package com.belrerel.meeting.meetingtopicpublish.indexablerv.database;

public class IndexBarDataObserver {

    public void onChanged() {
    }

}
