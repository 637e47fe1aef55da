/*
 * Fragment that shows a fixed layout and keeps a type string passed in through its arguments
 * bundle, which getInstance builds and attaches.
 */
package com.belrerel.meeting.main.fragments;

import android.os.Bundle;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;

public class PlaceHeadAboutMeFragment extends BaseFragment {
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.item_site_about_i_new_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needs arguments set before the view is created, as getInstance does; a missing "type"
        // key yields the empty string.
        type=getArguments().getString("type","");
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is created for this fragment.
        return null;
    }
    public static PlaceHeadAboutMeFragment getInstance(String type) {
        PlaceHeadAboutMeFragment placeFragment = new PlaceHeadAboutMeFragment ();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        placeFragment.setArguments(bundle);
        return placeFragment;
    }
}
