/*
 * Builds and caches two Retrofit clients and hands out service proxies from them. Both clients
 * share the timeouts, Gson conversion, RxJava2 call adapting and a header interceptor; only
 * retrofits also runs TokenInterceptor. Each getter rebuilds its cached client when the base URL
 * has changed. Both getters are synchronized on the class, so two rebuilds cannot interleave.
 */
package com.belrerel.meeting.http;

import com.belrerel.meeting.http.service.HttpService;
import com.belrerel.meeting.http.service.SiteService;
import com.belrerel.meeting.manager.UserInfoManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit access points. The base URL is the system property "meeting.api.url", read on each use,
 * defaulting to HttpUrls.DEBUG_URL.
 */
public class Http {

    /**
     * retrofit has no TokenInterceptor and retrofits has one. Each is replaced whole when it is
     * rebuilt.
     */
    private static Retrofit retrofit, retrofits;

    public static HttpService getHttpService() {
        return getRetrofits().create(HttpService.class);
    }

    /**
     * Same as getHttpService: both return a proxy made from retrofits.
     */
    public static HttpService getHttpServices() {
        return getHttpService();
    }

    public static SiteService getSiteService() {
        return getRetrofits().create(SiteService.class);
    }

    /** Without TokenInterceptor: used by it to refresh the token. */
    public static synchronized Retrofit getRetrofit() {
        // The cached client's base URL is compared with the current property on every call, so a
        // change to meeting.api.url makes the next call build a new client.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl())) {
            retrofit = build(false);
        }
        return retrofit;
    }

    public static synchronized Retrofit getRetrofits() {
        if (retrofits == null || !retrofits.baseUrl().toString().equals(baseUrl())) {
            retrofits = build(true);
        }
        return retrofits;
    }

    private static String baseUrl() {
        return System.getProperty("meeting.api.url", HttpUrls.DEBUG_URL);
    }

    private static Retrofit build(boolean refreshToken) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // This runs on every request, so the token values are read from
                    // UserInfoManager at send time. A login that happens after the client was
                    // built still takes effect.
                    Request request = chain.request().newBuilder()
                            .header("APP-User-Token", UserInfoManager.getInstance().getToken())
                            .header("MOBILE-TOKEN", UserInfoManager.getInstance().getPushToken())
                            .header("MOBILE-TYPE", UserInfoManager.getInstance().getDevice())
                            .header("terminal", "android")
                            .build();
                    return chain.proceed(request);
                });
        // Only retrofits gets TokenInterceptor; retrofit leaves it out, as its doc comment
        // explains.
        if (refreshToken) {
            client.addInterceptor(new TokenInterceptor());
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
