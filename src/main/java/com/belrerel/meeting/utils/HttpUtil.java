/*
 * Performs HTTP GET requests through a shared open() setup with 8-second connect and read
 * timeouts. sendHttpRequest reads the whole body on a background thread and hands it to a
 * listener. sendGetRequest blocks the caller and returns only the status code.
 */
package com.belrerel.meeting.utils;

import com.belrerel.meeting.listener.HttpCallBackListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HttpURLConnection GETs for third-party URLs (WeChat sign-in, PC scan login).
 */
public class HttpUtil {

    /** GETs address on a new thread; the listener is called on that thread. */
    public static void sendHttpRequest(final String address, final HttpCallBackListener listener) {
        // Each call starts a new thread, so a listener that touches views must switch to the UI
        // thread itself.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = open(address);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Reads in 4 KB chunks until read returns -1; try-with-resources closes the stream
                // even when reading fails.
                try (InputStream in = connection.getInputStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                }
                if (listener != null) {
                    // The body is always decoded as UTF-8, whatever charset the server declares.
                    listener.onFinish(out.toString("UTF-8"));
                }
            } catch (Exception e) {
                // Any failure goes here, including an error status that makes getInputStream throw
                // and an exception thrown by onFinish itself.
                if (listener != null) {
                    listener.onError(e);
                }
            } finally {
                // disconnect runs after success and after failure alike.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }

    /** GETs address on the calling thread and returns the HTTP status, or -1 on failure. */
    public static int sendGetRequest(String address) {
        HttpURLConnection connection = null;
        try {
            connection = open(address);
            return connection.getResponseCode();
        } catch (Exception e) {
            // A malformed address, a timeout and a refused connection all give -1, so callers
            // cannot tell them apart.
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        return connection;
    }
}
