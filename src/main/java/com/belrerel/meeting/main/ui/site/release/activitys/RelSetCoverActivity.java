/*
 * Lets the user pick a cover from the venue files handed in through launch, shown in a two-column
 * grid. Files of type "1" are dropped before display. The file list and the current cover travel
 * as Serializable intent extras and are read back in createView. Each tap is pushed to the adapter
 * so it can mark the new choice. The confirm view posts the chosen cover on the default EventBus
 * under "release_edit_cover" and closes the screen. No presenter is used.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.release.RelSetCoverAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Picks the cover among a venue's pictures (videos are left out) and posts it as the
 * "release_edit_cover" event. The venue twin of MeetSetCoverActivity.
 */
public class RelSetCoverActivity extends BaseActivity {
    private static final String PICTURES = "pictures";
    private static final String COVER_PIC = "coverPic";
    @BindView(R.id.setCoverRV)
    RecyclerView setCoverRV;
    @BindView(R.id.setCover)
    AppCompatTextView setCover;
    private RePlaceFileBean coverPic;
    private final ArrayList<RePlaceFileBean> pictures = new ArrayList<>();
    private RelSetCoverAdapter mAdapter;

    /**
     * The caller passes the full file list and the current cover, which may be null. Filtering by
     * type happens here, not in the caller.
     */
    public static void launch(Context context, ArrayList<RePlaceFileBean> pictures, RePlaceFileBean coverPic) {
        Intent intent = new Intent(context, RelSetCoverActivity.class);
        intent.putExtra(PICTURES, pictures);
        // The cast selects the Serializable overload of putExtra, which is what
        // getSerializableExtra in createView reads back.
        intent.putExtra(COVER_PIC, (java.io.Serializable) coverPic);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_rel_set_cover;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("设置封面");
        ArrayList<RePlaceFileBean> datas = (ArrayList<RePlaceFileBean>) getIntent().getSerializableExtra(PICTURES);
        if (datas != null) {
            for (RePlaceFileBean file : datas) {
                // The comparison is made on the literal, so a file with a null type is kept rather
                // than throwing.
                if (!"1".equals(file.getFileType())) {
                    pictures.add(file);
                }
            }
        }
        // May be null. It then stays null until the user taps a file.
        coverPic = (RePlaceFileBean) getIntent().getSerializableExtra(COVER_PIC);
        mAdapter = new RelSetCoverAdapter();
        setCoverRV.setLayoutManager(new GridLayoutManager(this, 2));
        setCoverRV.setAdapter(mAdapter);
        // Every tap replaces coverPic and hands it back to the adapter, so the mark follows the
        // latest choice.
        mAdapter.setCoverClick((view, cover) -> {
            coverPic = cover;
            mAdapter.setCoverPic(coverPic);
        });
        mAdapter.setDatas(pictures, coverPic);
        setCover.setOnClickListener(this::setClick);
    }

    private void setClick(View view) {
        // Posts whatever coverPic holds now. If nothing was tapped, that is the incoming cover,
        // which may be null.
        EventBus.getDefault().post(new EventBusBean("release_edit_cover", coverPic));
        finish();
    }
}
