/*
 * Lets the user pick a cover image from a meeting's files and sends the choice back over EventBus.
 * launch packs the files and the current cover into the Intent. createView shows the non-type-1
 * files in a two-column grid and records each tapped item as the new cover. Confirming posts the
 * cover under the "release_edit_cover" tag and closes the screen.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.release.meet.MeetEditSetCoverAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeetFile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetSetCoverActivity extends BaseActivity {

    /**
     * Intent extra keys shared by launch and createView; both sides must use the same strings.
     */
    private static String PICTURES = "pictures";

    private static String COVER_PIC = "coverPic";

    @BindView(R.id.setCoverRV)
    RecyclerView setCoverRV;

    @BindView(R.id.setCover)
    AppCompatTextView setCover;

    private MeetFile coverPic;

    private ArrayList<MeetFile> pictures = new ArrayList<>();

    private MeetEditSetCoverAdapter mAdapter;

    public static void launch(Context context, List<MeetFile> pictures, MeetFile coverPic) {

        Intent intent = new Intent(context, MeetSetCoverActivity.class);
        intent.putExtra(PICTURES, (Serializable) pictures);
        intent.putExtra(COVER_PIC, (Serializable) coverPic);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("编辑封面");
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<MeetFile> datas = intent.getParcelableArrayListExtra(PICTURES);
            for (MeetFile file : datas) {
                // Files of type 1 are skipped, so neither the grid nor a tapped cover can be one
                // of them.
                if (file.getFileType() != 1) {
                    pictures.add(file);
                }
            }
            coverPic = intent.getParcelableExtra(COVER_PIC);
        }

        mAdapter = new MeetEditSetCoverAdapter();
        setCoverRV.setLayoutManager(new GridLayoutManager(this, 2));
        setCoverRV.setAdapter(mAdapter);
        // A tap replaces the cover, passes it to the adapter so the grid can mark the new pick,
        // and makes the confirm view clickable.
        mAdapter.setCoverClick((view, cover) -> {
            coverPic = cover;
            mAdapter.setCoverPic(coverPic);
            setCover.setClickable(true);
        });

        mAdapter.setDatas(pictures, coverPic);

        setCover.setOnClickListener(this::setClick);
    }

    private void setClick(View view) {
        // Subscribers receive coverPic as it stands at confirmation, which is the launch value if
        // nothing was tapped.
        EventBus.getDefault().post(new EventBusBean("release_edit_cover", coverPic));
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_rel_set_cover;
    }
}
