/*
 * Gives models static access to the HTTP service interfaces, with each getter delegating to the
 * matching getter on Http.
 */
package com.belrerel.meeting.base;

import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.service.HttpService;
import com.belrerel.meeting.http.service.SiteService;

/**
 * <p>描述：Model相关</p>
 */
public class BaseModel implements IModel {

    public static HttpService getHttpService() {
        return Http.getHttpService();
    }
    public static HttpService getHttpServices() {
        return Http.getHttpServices();
    }

    public static SiteService getSiteService() {
        return Http.getSiteService();
    }
}
