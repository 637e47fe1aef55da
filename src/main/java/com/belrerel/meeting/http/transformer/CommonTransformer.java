/*
 * Moves a stream's subscription work onto the io scheduler and delivers its callbacks on the
 * Android main thread.
 */
package com.belrerel.meeting.http.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * des:线程切换（请求在 io 线程，结果回到主线程）
 * Raw on purpose: some callers compose an Observable<BaseBean<String>> with a CommonTransformer<String>.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CommonTransformer<T> implements ObservableTransformer {

    @Override
    public ObservableSource apply(Observable upstream) {
        // subscribeOn sets where the request runs, and observeOn makes onNext, onError and
        // onComplete arrive on the main thread.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
