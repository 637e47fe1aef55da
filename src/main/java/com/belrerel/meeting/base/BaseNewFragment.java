/*
 * Fragment base that adds visibility-driven loading to the BaseFragment lifecycle. onCreateView
 * inflates once into rootView, binds views, optionally registers with EventBus, builds and
 * attaches the presenter, and then calls initView. onDestroyView unbinds and unregisters, and
 * onDestroy detaches the presenter. Separately, setUserVisibleHint records visibility in isVisible
 * and calls onVisible or onInvisible. By default onVisible runs the abstract lazyLoad, so data
 * loading is tied to the page being shown rather than to view creation.
 */
package com.belrerel.meeting.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrerel.meeting.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseNewFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    protected boolean hasCreated = false;
    Unbinder unbinder;
    protected View rootView;
    protected P mPresenter;
    private boolean isRegisterEventBus;
    /**
     * Mirrors the last user-visible hint; it is updated only in setUserVisibleHint.
     */
    protected boolean isVisible;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept rootView is reused when the view is created again, and hasCreated stays true from
        // the first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            hasCreated = true;
        }
        unbinder = ButterKnife.bind(this, rootView);
        // Cached so onDestroyView unregisters under the same condition used here.
        isRegisterEventBus = isRegisterEventBus();
        if (isRegisterEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created and attached before initView, so initView can use mPresenter.
        mPresenter = loadPresenter();
        initCommonData();
        initView(savedInstanceState);
        return rootView;
    }
    protected  abstract  int getLayoutId();
    protected abstract  void initView(Bundle savedInstanceState);
    protected abstract P loadPresenter();
    public boolean isHasCreated(){
        return  hasCreated;
    }

    private void initCommonData(){
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected void go2Activity(Class<? extends Activity> activityClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void go2Activity(Class<? extends Activity> activityClass) {
        go2Activity(activityClass, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter!= null){
            mPresenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null){
            unbinder.unbind();
        }
        if (isRegisterEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Default EventBus handler that subclasses override to react to EventBusBean posts.
     */
    @Subscribe
    public void onEventMainThread(EventBusBean bean) {

    }
    public boolean isRegisterEventBus() {
        return false;
    }
    @Override
    public void errorTip(int code, String msg) {
        if(getActivity()!=null){
            ((BaseActivity)getActivity()).errorTip(code,msg);
        }
    }


    @Override
    public void showLoading() {
        if(getActivity()!=null){
            ((BaseActivity)getActivity()).showLoading();
        }
    }

    @Override
    public void showLoading(String message) {
        if(getActivity()!=null){
            ((BaseActivity)getActivity()).showLoading(message);
        }
    }

    @Override
    public void hideLoading() {
        if(getActivity()!=null){
            ((BaseActivity)getActivity()).hideLoading();
        }
    }

    /**
     * Runs each time the page becomes visible, so lazyLoad may run many times. Subclasses that
     * want a single load must track that themselves, for example with hasCreated or their own
     * flag.
     */
    protected void onVisible(){
        lazyLoad();
    }
    protected abstract void lazyLoad();

    /**
     * Empty hook for when the page stops being visible.
     */
    protected void onInvisible(){}
    /**
     * The framework can call this before onCreateView, so onVisible and lazyLoad may run before
     * views are bound or the presenter exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the value super just stored, so isVisible matches getUserVisibleHint.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }
}
