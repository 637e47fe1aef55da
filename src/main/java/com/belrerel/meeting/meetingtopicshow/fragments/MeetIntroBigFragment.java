/*
 * Shows one image, whose URL arrives in the "url" argument, in a zoomable PhotoView loaded by
 * Glide. newInstance creates the fragment with that argument. A tap on the image closes the host
 * activity, and an empty or missing URL shows a toast instead of loading.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.utils.ToastUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MeetIntroBigFragment extends BaseFragment {


    private String url;
    @BindView(R.id.photoview)
    PhotoView mPhotoView;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_meet_intro_big;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        url = getArguments().getString("url");

        mPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // This finishes the whole host activity rather than removing only this fragment.
                getActivity().finish();
            }
        });
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(mPhotoView);
        } else {
            ToastUtils.showToast(getActivity(), "暂无图片");

        }

    }

    public static MeetIntroBigFragment newInstance(String url) {
        MeetIntroBigFragment f= new MeetIntroBigFragment();
        Bundle b=new Bundle();
        b.putString("url",url);
        // The URL is stored in the arguments bundle, which the framework restores when it
        // recreates the fragment.
        f.setArguments(b);
        return f;
    }
}
