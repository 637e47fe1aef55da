/*
 * Ties an RxJava request to a view's loading and error feedback: subscribing shows the loading
 * indicator, plus an error tip when the network is unavailable, while onNext, onError and
 * onComplete each hide the indicator. onNext only checks for null and uses no data, so results are
 * handled by overriding it. The disposable is kept in a protected field for subclasses.
 */
package com.belrerel.meeting.http.observe;

import android.content.Context;
import android.util.Log;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.utils.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * des:通用订阅者（已处理错误信息）
 */

public class CommonObserver1<T> implements Observer<T> {

    private final String TAG = "CommonObserver";
    private Context context;

    protected IBaseView iBaseView;
    protected Disposable disposable;


    public CommonObserver1(Context context, IBaseView iBaseView) {
        this.context = context;
        this.iBaseView = iBaseView;
    }

    /**
     * 订阅
     *
     * @param disposable
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        // Shown before the network check, so the indicator appears even when the offline tip
        // follows.
        iBaseView.showLoading();
        this.disposable = disposable;
        if (!NetworkUtil.isNetworkAvailable(context)) {
            if (iBaseView != null) {
                iBaseView.errorTip(100002, "当前网络不可用，请您检测网络设置");
            }
            Log.e(TAG, "网络不可用");
        } else {
            Log.e(TAG, "网络可用");
        }
    }

    /**
     * 将 http 返回的结果给观察者
     *
     * @param data
     */
    @Override
    public void onNext(T data) {
        iBaseView.hideLoading();
        if (data == null) {
            return;
        }
    }

    @Override
    public void onError(Throwable e) {
        iBaseView.hideLoading();
        // If the network is down when the failure arrives, no tip is shown here and only the
        // indicator is hidden.
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (iBaseView != null) {
                iBaseView.errorTip(100004, "请求失败，请您稍后重试");
            }
        }
    }

    @Override
    public void onComplete() {
        iBaseView.hideLoading();
        Log.e(TAG, "成功了");
    }

}
