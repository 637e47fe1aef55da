/*
 * Base RxJava observer that logs each stage of a request: network state on subscribe, the
 * throwable on error, and a line on completion. Subclasses override onNext to use the data.
 */
package com.belrerel.meeting.http.observe;

import android.content.Context;
import android.util.Log;

import com.belrerel.meeting.utils.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * des:通用订阅者（已处理错误信息），CommonObserver1 without the IBaseView
 */

public class CommonObserver<T> implements Observer<T> {

    private final String TAG = "CommonObserver";
    private Context context;

    protected Disposable disposable;

    public CommonObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kept so that subclasses can dispose the request. The network check only logs and never
        // stops the request.
        this.disposable = disposable;
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Log.e(TAG, "网络不可用");
        } else {
            Log.e(TAG, "网络可用");
        }
    }

    @Override
    public void onNext(T data) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "请求失败，请您稍后重试", e);
    }

    @Override
    public void onComplete() {
        Log.e(TAG, "成功了");
    }

}
