/*
 * Splits a meeting's files into four lists, one per tab, and hands each tab's fragment its own
 * copy. Fragments report changes back through the four CallBackValue methods, which replace the
 * activity's list for that tab. On save, the four lists are merged, checked, tagged with the
 * meeting id and sent in one request. The merged list is returned to the caller as the result
 * "data" once the server answers 200.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.fragments.EditDetailAdjunctFragment;
import com.belrerel.meeting.meetingtopicpublish.fragments.EditDetailCoverFragment;
import com.belrerel.meeting.meetingtopicpublish.fragments.EditDetailPicFragment;
import com.belrerel.meeting.meetingtopicpublish.fragments.EditDetailVideoFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits a meeting's file library ("id" meeting, "data" its files, "position" the tab to open) in
 * four tabs: promotion pictures, pictures, videos and files. "保存" stores the whole library.
 */
public class EditMeetDetailPicActivity extends BaseActivity implements EditDetailCoverFragment.CallBackValue01,
        EditDetailPicFragment.CallBackValue02, EditDetailVideoFragment.CallBackValue03, EditDetailAdjunctFragment.CallBackValue04 {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * One list per tab, in tab order. Each is replaced wholesale when its fragment reports back,
     * so the save reads whatever each fragment last sent.
     */
    List<MeetFile> coverFiles = new ArrayList<>();
    List<MeetFile> picFiles = new ArrayList<>();
    List<MeetFile> videoFiles = new ArrayList<>();
    List<MeetFile> adjunctFiles = new ArrayList<>();
    /**
     * Meeting id from the "id" extra, written into every file on save.
     */
    String id;

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_and_pager;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议资料库");
        setRightText("保存");
        id = getIntent().getStringExtra("id");
        // A null "data" extra is allowed and leaves all four tabs empty.
        List<MeetFile> files = (List<MeetFile>) getIntent().getSerializableExtra("data");
        if (files != null) {
            for (MeetFile file : files) {
                // File type 0 means a picture. Those with belong 3 go to the pictures tab and
                // every other belong goes to the promotion tab, so fileType 0 with belong 1 ends
                // up in coverFiles. Type 1 goes to videos, type 3 to files, and any other type is
                // dropped and will not be saved.
                if (file.getFileType() == 0) {
                    (file.getBelong() == 3 ? picFiles : coverFiles).add(file);
                } else if (file.getFileType() == 1) {
                    videoFiles.add(file);
                } else if (file.getFileType() == 3) {
                    adjunctFiles.add(file);
                }
            }
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(withData(new EditDetailCoverFragment(), coverFiles));
        fragments.add(withData(new EditDetailPicFragment(), picFiles));
        fragments.add(withData(new EditDetailVideoFragment(), videoFiles));
        fragments.add(withData(new EditDetailAdjunctFragment(), adjunctFiles));
        String[] titles = {"宣传主页", "图片", "视频", "文件"};
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 4 with four pages keeps every fragment alive while switching tabs, so no tab
        // loses its edits when it goes off screen.
        viewPager.setOffscreenPageLimit(4);
        slidingTabLayout.setViewPager(viewPager, titles);
        // Opens the tab given by "position", which defaults to 0, the promotion tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /**
     * Wraps the list in a new ArrayList before storing it, so the fragment gets a serializable
     * copy and never shares the activity's list object.
     */
    private static Fragment withData(Fragment fragment, List<MeetFile> files) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", new ArrayList<>(files));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the promotion list with what the fragment sent. The later save uses this list
     * object directly.
     */
    @Override
    public void sendMessageValue01(List<MeetFile> data) {
        coverFiles = data;
    }

    @Override
    public void sendMessageValue02(List<MeetFile> meetFileList) {
        picFiles = meetFileList;
    }

    @Override
    public void sendMessageValue03(List<MeetFile> meetFileList) {
        videoFiles = meetFileList;
    }

    @Override
    public void sendMessageValue04(List<MeetFile> lists) {
        adjunctFiles = lists;
    }

    /**
     * Every file must be uploaded and one promotion picture must be the cover (belong 1).
     */
    @Override
    public void rightTextClick() {
        // Merged in tab order: promotion, pictures, videos, files. The same order is returned in
        // the result.
        List<MeetFile> all = new ArrayList<>();
        all.addAll(coverFiles);
        all.addAll(picFiles);
        all.addAll(videoFiles);
        all.addAll(adjunctFiles);
        boolean cover = false;
        for (MeetFile file : all) {
            // A file without a URL has not finished uploading. The first such file stops the save
            // with a toast asking the user to wait, and nothing is sent.
            if (TextUtils.isEmpty(file.getFileUrl())) {
                ToastUtils.showToast(this, "请等待文件上传完毕");
                return;
            }
            // At least one file with belong 1 must exist across all tabs, so a library with
            // pictures but no cover is rejected below.
            cover |= file.getBelong() == 1;
            // The meeting id is written into each file during the same pass, before the cover
            // check, so it is set even when the save stops there.
            file.setMdId(id);
        }
        if (!cover) {
            ToastUtils.showToast(this, "请上传会议宣传封面");
            return;
        }
        // The whole merged list is sent in one request, so any file removed in a tab is simply
        // absent from it.
        Http.getHttpService().editMeetdetailPic(all).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 200) {
                            // The caller receives the same list that was sent, with mdId filled
                            // in, under "data".
                            setResult(RESULT_OK, new Intent().putExtra("data", (Serializable) all));
                            finish();
                        } else {
                            // A non-200 code keeps the activity open and shows the server's code
                            // and message.
                            errorTip(bean.getCode(), bean.getMsg());
                        }
                    }
                });
    }
}
