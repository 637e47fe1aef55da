/*
 * Base class for fragments that use a presenter. onCreateView inflates the layout once and keeps
 * it in rootView, then binds ButterKnife views and, if the subclass asks, registers with the
 * default EventBus. It then builds the presenter through loadPresenter, attaches this fragment to
 * it, and calls initView. Teardown is split across two callbacks: onDestroyView unbinds views and
 * unregisters from EventBus, and onDestroy detaches the presenter. IBaseView loading and error
 * calls are forwarded to the host activity as a BaseActivity.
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

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    /**
     * Set to true only when the layout is first inflated and never reset, so it stays true when
     * the view is created again later.
     */
    protected boolean hasCreated = false;
    Unbinder unbinder;
    protected View rootView;
    protected P mPresenter;
    private boolean isRegisterEventBus;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept rootView is reused when the view is created again. Inflation passes a null
        // parent, so the container's layout params are not applied to the root.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            hasCreated = true;
        }
        // Binding runs on every onCreateView, even with a reused rootView, because onDestroyView
        // unbinds each time.
        unbinder = ButterKnife.bind(this, rootView);
        // The subclass's answer is cached so onDestroyView unregisters under the same condition
        // that registered.
        isRegisterEventBus = isRegisterEventBus();
        // The isRegistered check keeps EventBus from rejecting a second registration of the same
        // subscriber.
        if (isRegisterEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new presenter is built on every view creation. It is only attached to this view in
        // initCommonData, so initView is the first point where mPresenter is ready to use.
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

    @Subscribe
    public void onEventMainThread(EventBusBean bean) {

    }
    /**
     * Subclasses return true to be registered in onCreateView and unregistered in onDestroyView.
     */
    public boolean isRegisterEventBus() {
        return false;
    }
    @Override
    public void errorTip(int code, String msg) {
        // getActivity is null once the fragment is detached, so the call is skipped then. The host
        // must be a BaseActivity for the cast to succeed.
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
}
