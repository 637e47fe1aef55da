/*
 * A ViewPager shows four splash drawables through SplashAdapter. When the adapter reports an enter
 * click, this activity opens MainActivity and finishes. The entries of urls are boxed Integer
 * resource ids held in a List<Object>.
 */
package com.belrerel.meeting.main.ui.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.start.SplashAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.activitys.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity  implements SplashAdapter.IEnterClick {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    private SplashAdapter mAdapter;
    private List<Object> urls = new ArrayList<>();
    private boolean isLoginOrMain=true;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();

        // setUrl fills urls before the list is handed to SplashAdapter.
        setUrl();
        mAdapter=new SplashAdapter(urls);
        // Registers this activity as the IEnterClick, so the adapter's enter action reaches
        // enterClick.
        mAdapter.setEnterClick(this);
        mViewPager.setAdapter(mAdapter);



    }

    private void setUrl() {
        urls.add(R.drawable.splash1);
        urls.add(R.drawable.splash2);
        urls.add(R.drawable.splash3);
        urls.add(R.drawable.splash4);
    }

    @Override
    public void enterClick(View view) {
        MainActivity.launch(this,1);
        // Finishing removes the splash from the back stack, so pressing Back in MainActivity does
        // not return here.
        finish();


    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
