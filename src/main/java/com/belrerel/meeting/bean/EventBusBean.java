/*
 * Event object carrying a state string plus an optional status code, payload object and parameter
 * map. Each constructor fills a different subset, and the class is not Serializable.
 */
package com.belrerel.meeting.bean;

import java.util.Map;

public class EventBusBean {
    private String state;
    private int statusCode;
    private Object dataCarrier;
    private Map<String, Object> params;

    /**
     * Fields a constructor does not set keep their defaults (statusCode 0, dataCarrier and params
     * null), so receivers must check for them.
     */
    public EventBusBean(String state) { this.state = state; }
    public EventBusBean(String state, int statusCode) { this.state = state; this.statusCode = statusCode; }
    public EventBusBean(String state, int statusCode, Object dataCarrier) { this.state = state; this.statusCode = statusCode; this.dataCarrier = dataCarrier; }
    public EventBusBean(String state, Object dataCarrier) { this.state = state; this.dataCarrier = dataCarrier; }
    public EventBusBean(String state, Map<String, Object> params) { this.state = state; this.params = params; }
    public String getState() { return state; }
    public int getStatusCode() { return statusCode; }
    public Object getDataCarrier() { return dataCarrier; }
    public Map<String, Object> getParams() { return params; }
}
