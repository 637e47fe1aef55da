/*
 * Builds the sign-table URL on the Retrofit base address and passes it, with the target path and
 * the listener, to the other download helper, which does the transfer.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign;

import android.text.TextUtils;

import com.belrerel.meeting.http.Http;

/**
 * Downloads the sign-in table PDF of a meeting: by sign code when one is given, otherwise the
 * enterprise meeting's table by meeting id. The transfer itself is done by the file downloader of
 * enterprisemeetdetial.
 */
public class DownloadUtil {
    public static void download(String mdId, String signCode, String path, DownloadListener downloadListener) {
        // Retrofit base URLs end with a slash, so the relative path joins directly. A null or
        // empty signCode selects the mdId form.
        String url = Http.getRetrofit().baseUrl() + (TextUtils.isEmpty(signCode)
                ? "meetingdetailsSign/genarateSignPdfEnter?mdId=" + mdId
                : "meetingdetailsSign/genarateSignPdf?signCode=" + signCode);
        com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.DownloadUtil.download(url, path, downloadListener);
    }
}
