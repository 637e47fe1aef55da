/*
 * Shows venue pictures, passed in through the fragment arguments, as a two-column grid with no
 * editing, and opens a full-size viewer at the tapped position. getInstance packs the data into a
 * Bundle, and initView copies it into lists, which both the adapter and the viewer read.
 */
package com.belrerel.meeting.main.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.main.ui.site.release.activitys.RelBigPictureActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One picture category of a venue or meeting room, read-only: a grid of the pictures, a tap opens
 * the full-size viewer. The read-only twin of EditPlaceDetailPicFragment.
 */
public class PlaceDetailPicFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_added)
    TextView tv_added;
    ArrayList<RePlaceFileBean> lists = new ArrayList<>();

    /**
     * lists must be a Serializable List such as an ArrayList, or the cast throws
     * ClassCastException; which, type and id are stored too, but initView reads only "data".
     */
    public static PlaceDetailPicFragment getInstance(int which, int type, List<RePlaceFileBean> lists, String id) {
        PlaceDetailPicFragment fragment = new PlaceDetailPicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("which", which);
        bundle.putInt("type", type);
        bundle.putSerializable("data", (Serializable) lists);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_cover_fragment;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<RePlaceFileBean> data = (List<RePlaceFileBean>) getArguments().getSerializable("data");
        // Missing data leaves lists empty, so the grid shows nothing.
        if (data != null) {
            lists.addAll(data);
        }
        // The add control is hidden because this grid is read-only.
        tv_added.setVisibility(View.GONE);
        BaseQuickAdapter<RePlaceFileBean, BaseViewHolder> adapter = new BaseQuickAdapter<RePlaceFileBean, BaseViewHolder>(R.layout.item_meetdetail_pic, lists) {
            @Override
            protected void convert(BaseViewHolder helper, RePlaceFileBean item) {
                // getPictures returns an Object, read here as the URL string. Rows with an empty
                // URL, and binds after the activity has started finishing, load no image.
                String url = (String) item.getPictures();
                if (!TextUtils.isEmpty(url) && !getActivity().isFinishing()) {
                    GlideUtil.load(getActivity(), url, (ImageView) helper.getView(R.id.iv));
                }
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            for (RePlaceFileBean bean : lists) {
                bean.setPictures((String) bean.getPictures());
            }
            // The viewer gets the whole list and the tapped index, e.g. position 3 opens the
            // fourth picture.
            RelBigPictureActivity.launch(getActivity(), lists, position);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
    }
}
