/*
 * Downloads a file from a URL and streams it to a local path, reporting start, percentage
 * progress, finish and failure to a listener. download builds a client with 60-second timeouts and
 * a Retrofit instance whose callbacks run on a new single-thread executor, then enqueues the
 * request. The response is checked, and the body is copied to disk in 8192-byte chunks on that
 * callback thread. Every listener call therefore happens off the main thread, so receivers must
 * switch threads before touching views.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial;

import com.belrerel.meeting.http.service.HttpService;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.DownloadListener;

import io.reactivex.annotations.NonNull;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadUtil {
    private String TAG = DownloadUtil.class.getSimpleName();
    /*设置　ＯｋＨｔｔｐ连接超授时间  */
    private static int sTimeout = 60;

    /**
     * The same size is used for the buffer array and for each read request, so one read never
     * exceeds the buffer.
     */
    private static int sBufferSize = 8192;    //保存时的IO读写缓冲区.

 /*
        * @param url 下载连接
        * @param path 下载文件的保存路径
        * @param downloadListener 下载监听
        *
 */
    public static void  download(final String url, final String path, final DownloadListener downloadListener) {
        // Each call builds its own client and Retrofit instance, so no connection state is shared
        // between downloads.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(sTimeout, TimeUnit.SECONDS)
                .readTimeout(sTimeout, TimeUnit.SECONDS)
                .writeTimeout(sTimeout, TimeUnit.SECONDS)
                .build();


        /*
           * 回调在单独的线程中执行，写文件不在主线程
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://files.example/")
                .client(okHttpClient)
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .build();
        // The request path comes from url; the base URL only satisfies Retrofit's builder.
        HttpService httpService = retrofit.create(HttpService.class);
        // enqueue returns at once; either onResponse or onFailure then runs on the single-thread
        // executor.
        httpService.download(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                writeResponseToDisk(path, response, downloadListener);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
                // Transport failures and unsuccessful responses both reach the listener with the
                // same message, so the listener cannot tell them apart.
                downloadListener.onFail("网络错误～");
            }
        });
    }

    /*
     * 添加请求头的Header
     */
    private static Interceptor addHeaderInterceptor() {
        // The lambda reads the token, push token and device from UserInfoManager each time a
        // request passes through, so values changed after creation are picked up.
        return chain -> {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .header("APP-User-Token", UserInfoManager.getInstance().getToken())
                    .header("MOBILE-TOKEN", UserInfoManager.getInstance().getPushToken())
                    .header("MOBILE-TYPE", UserInfoManager.getInstance().getDevice())
                    .header("terminal", "android")
                    .method(originalRequest.method(), originalRequest.body());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        };
    }

    private static void writeResponseToDisk(String path, Response<ResponseBody> response, DownloadListener downloadListener) {

        // An unsuccessful response or a missing body is reported as a failure and nothing is
        // written.
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            downloadListener.onFail("网络错误～");
            return;
        }
        // contentLength is the declared body size, which writeFileFromIS uses as the denominator
        // for progress.
        writeFileFromIS(new File(path), body.byteStream(), body.contentLength(), downloadListener);
    }

    private static void writeFileFromIS(File file, InputStream is, final long totalLength, DownloadListener downloadListener) {

        // onStart fires before any file work, so a listener can see onStart followed directly by
        // onFail.
        downloadListener.onStart();

        if (!file.exists()) {
            // mkdir creates only the immediate parent directory, not a chain of missing ones.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdir();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                downloadListener.onFail("createNewFile IOException");
            }
        }

        OutputStream os = null;
        long currentLength = 0;
        try {
            // FileOutputStream opens in overwrite mode, so an existing file at the path is
            // truncated rather than appended to.
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte[] data = new byte[sBufferSize];
            int len;
            // read returns -1 at end of stream; each chunk may be shorter than the buffer, so only
            // len bytes are written.
            while ((len = is.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                currentLength += len;
                // The product is taken in long before the cast, so large files do not overflow;
                // for example 16384 bytes of 20000 gives 1638400 / 20000 = 81.
                downloadListener.onProgress((int) (100 * currentLength / totalLength));
            }
            // Runs only after the whole stream was read and written, with the absolute path the
            // caller can open.
            downloadListener.onFinish(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            downloadListener.onFail("IOException");
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be flushed and closed.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
