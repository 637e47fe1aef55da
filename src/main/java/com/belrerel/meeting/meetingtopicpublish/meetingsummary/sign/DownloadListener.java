/*
 * Callbacks a download reports through: start, progress, completion with a path, and failure.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign;

public interface DownloadListener {
    void onProgress(int progress);
    void onFinish(String path);
    void onFail(String errorInfo);
    void onStart();
}
