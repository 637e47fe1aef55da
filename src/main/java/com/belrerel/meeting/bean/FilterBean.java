/*
 * Selectable filter option with a display name, an optional index string, an authorizer status and
 * a selected flag.
 */
package com.belrerel.meeting.bean;

public class FilterBean {
    String index;
    String ticketName;
    /**
     * Starts false; only setSelect changes it.
     */
    boolean isSelect;
    String authorizerStatus;

    public String getAuthorizerStatus() {
        return authorizerStatus;
    }

    public void setAuthorizerStatus(String authorizerStatus) {
        this.authorizerStatus = authorizerStatus;
    }

    /**
     * Leaves index and authorizerStatus null.
     */
    public FilterBean(String ticketName) {
        this.ticketName = ticketName;
    }

    /**
     * Both values are strings; index is not parsed or range-checked here.
     */
    public FilterBean(String ticketName, String index) {
        this.ticketName = ticketName;
        this.index = index;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
