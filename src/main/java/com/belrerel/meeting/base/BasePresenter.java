/*
 * Presenter base that holds its view both strongly in mView and weakly in mViewRef. attachView
 * sets both, and detachView clears only the weak reference. getView reads the weak reference, and
 * when it is null rebuilds it from mView. The inner observer classes adapt RxJava callbacks to the
 * view: they check connectivity on subscribe, send data to onSuccess or report a coded error
 * through errorTip, and report request failures. Subclasses supply the model map through
 * getIModelMap and loadIModel.
 */
package com.belrerel.meeting.base;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.service.SiteService;
import com.belrerel.meeting.utils.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * <p>描述：Presenter基类</p>
 */
public abstract class BasePresenter<V extends IBaseView> implements IPresenter {


    protected abstract HashMap<String, IModel> getIModelMap();

    protected abstract HashMap<String, IModel> loadIModel(IModel... iModels);

    protected SiteService getSiteService() {
        return Http.getSiteService();
    }

    private WeakReference<V> mViewRef;
    /**
     * Strong reference set in attachView and not cleared in detachView. When mViewRef is null,
     * getView falls back to it, so after detachView getView still returns the last attached view.
     */
    IBaseView mView;

    /**
     * If only mView is set, the weak reference is rebuilt from it; if both are null this returns null.
     */
    public V getView() {
        if (mViewRef == null && mView != null) {
            mViewRef = new WeakReference<>((V)mView);
            return mViewRef.get();
        }
        return mViewRef == null ? null : mViewRef.get();
    }
    @Override
    public void attachView(IBaseView view) {
        //初始化View
        mView=view;
        // The cast to V is unchecked: generics are erased, so a mismatched view type only fails
        // where the result is used as V.
        mViewRef = new WeakReference<>((V) view);
    }

    @Override
    public void detachView() {
        // Only the weak reference is dropped here.
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public boolean isViewAttached() {
        // Unlike getView, this does not fall back to mView, so after detachView it returns false
        // even though getView can still return a view.
        return mViewRef != null && mViewRef.get() != null;
    }

   /**
    * Observer for responses wrapped in BaseBean. A code of 200 means success; any other code goes
    * to the view's errorTip with the server's code and message.
    */
   public abstract class NetObserver<T> implements Observer<BaseBean<T>> {

        private final String TAG = "CommonObserver";

        protected Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            // The Disposable is kept so subclasses can cancel the request. The offline check only
            // reports 100002 and does not dispose, so the request still proceeds.
            disposable = d;
            if (!NetworkUtil.isNetworkAvailable(CM_Application.getInstance())) {
                if (getView() != null) {
                    getView().errorTip(100002, "当前网络不可用，请您检测网络设置");
                }
                Log.e(TAG, "网络不可用");
            } else {
                Log.e(TAG, "网络可用");
            }
        }

        @Override
        public void onNext(BaseBean<T> baseRespose) {
            if (baseRespose == null) {
                if (getView() != null) {
                    getView().errorTip(100003, "错误");
                }
            }
            // For example, code 200 calls onSuccess(getData()), while code 500 with message "m"
            // calls errorTip(500, "m") and skips onSuccess.
            if(baseRespose.getCode()!=200){
                if (getView() != null) {
                    getView().errorTip(baseRespose.getCode(),baseRespose.getMsg());
                }
            }else{
                onSuccess(baseRespose.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            // The 100004 message is shown only while the network is up, because an offline request
            // was already reported in onSubscribe. Loading is hidden in both cases.
            if (NetworkUtil.isNetworkAvailable(CM_Application.getInstance())) {
                if (getView() != null) {
                    getView().errorTip(100004, "请求失败，请您稍后重试");
                }
            }
            if (getView() != null) {
                getView().hideLoading();
            }
        }

        /**
         * Loading is hidden on completion and on error.
         */
        @Override
        public void onComplete() {
            if(getView()!=null){
                getView().hideLoading();
            }
            Log.e(TAG, "成功了");
        }
        public abstract void onSuccess(T data);
    }

   /**
    * Observer for raw responses of type T. There is no BaseBean code check, so the item goes to
    * onSuccess as it arrives. Neither onError nor onComplete here hides loading, so callers manage
    * the loading state.
    */
   public abstract class NetObserverTwo<T> implements Observer<T> {

        private final String TAG = "CommonObserver";

        protected Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
            if (!NetworkUtil.isNetworkAvailable(CM_Application.getInstance())) {
                if (getView() != null) {
                    getView().errorTip(100002, "当前网络不可用，请您检测网络设置");
                }
                Log.e(TAG, "网络不可用");
            } else {
                Log.e(TAG, "网络可用");
            }
        }

        @Override
        public void onNext(T baseRespose) {
            if (baseRespose == null) {
                if (getView() != null) {
                    getView().errorTip(100003, "错误");
                }
            }
            onSuccess(baseRespose);
        }

        @Override
        public void onError(Throwable e) {
            // As in NetObserver, the failure tip is shown only while the network is available.
            if (NetworkUtil.isNetworkAvailable(CM_Application.getInstance())) {
                if (getView() != null) {
                    getView().errorTip(100004, "请求失败，请您稍后重试");
                }
            }
        }

        @Override
        public void onComplete() {
            Log.e(TAG, "成功了");
        }
        public abstract void onSuccess(T data);
    }
}
