/*
 * Empty callback base class: its onChanged, onSetListener and onInited do nothing unless
 * overridden.
 */
package com.belrerel.meeting.meetingtopicpublish.indexablerv.database;

/**
 * 观察者
 */
public class DataObserver {

    public void onChanged() {
    }

    public void onSetListener(int where) {
    }

    public void onInited() {
    }

}
