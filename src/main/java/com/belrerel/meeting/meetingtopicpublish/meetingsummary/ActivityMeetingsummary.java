/*
 * createView builds the three tab fragments for one meeting id, puts them in the pager and asks
 * the presenter for the meeting's files. The reply is split by file type into three lists that
 * this activity owns. The same lists are handed to the fragments both after loading and after each
 * pick result. The fragments report their item counts through the sendMessage callbacks, which
 * rewrite the tab titles. Leaving by the title bar or by the back key always takes one path: each
 * fragment uploads its list, then the activity finishes with RESULT_OK.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.contract.MeetingsummaryContract;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.fragement.FileFragement;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.fragement.PhotoFragement;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.fragement.PhotosummaryFragement;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary of an enterprise meeting ("id" extra) in three tabs: summary photos (file type 5), other
 * photos (type 0) and files (type 3). The tabs start their pickers through this activity, so their
 * results come back here and are handed to the tab that is shown; the tabs report their counts.
 */
public class ActivityMeetingsummary extends BaseActivity<MeetingsummaryPresenter> implements MeetingsummaryContract.MeetingsummaryView,
        PhotosummaryFragement.CallBackValue01, PhotoFragement.CallBackValue02, FileFragement.CallBackValue03 {
    /**
     * Request codes checked in onActivityResult. Camera and gallery results are handled by one
     * branch, and PICK_FILE by the other.
     */
    private static final int PICK_CAMERA = 10000;
    private static final int PICK_GALLERY = 10002;
    private static final int PICK_FILE = 101;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    String meetid;
    PhotosummaryFragement summaryFragment;
    PhotoFragement photoFragment;
    FileFragement fileFragment;
    /**
     * These lists are cleared and refilled in place and never reassigned, so the same objects are
     * the ones handed to the fragments each time.
     */
    List<MeetFile> summaryPhotos = new ArrayList<>();
    List<MeetFile> photos = new ArrayList<>();
    List<MeetFile> files = new ArrayList<>();
    /**
     * The index order matches the fragment order in createView and the tab index passed to
     * setCount.
     */
    String[] titles = {"会议纪要", "会议物料", "会议文件"};

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_and_pager;
    }

    @Override
    public MeetingsummaryPresenter loadPresenter() {
        return new MeetingsummaryPresenter();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议纪要");
        meetid = getIntent().getStringExtra("id");
        summaryFragment = PhotosummaryFragement.newInstance(meetid);
        photoFragment = PhotoFragement.newInstance(meetid);
        fileFragment = FileFragement.newInstance(meetid);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(summaryFragment);
        fragments.add(photoFragment);
        fragments.add(fileFragment);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 3 is more than the two neighbours any of the three pages can have, so no tab
        // is torn down when the user swipes away from it.
        viewPager.setOffscreenPageLimit(3);
        slidingTabLayout.setViewPager(viewPager, titles);
        // This is called only after the fragments exist, because the success callback reads all
        // three of them.
        mPresenter.findMeetingFileByMdId(meetid);
    }

    @Override
    public void findMeetingFileByMdIdSuccess(BaseBean<List<MeetFile>> response) {
        // The lists are cleared first so that a repeated load does not append duplicates.
        summaryPhotos.clear();
        photos.clear();
        files.clear();
        if (response.getData() != null) {
            // Only types 5, 0 and 3 are kept; a file of any other type ends up in no tab.
            for (MeetFile file : response.getData()) {
                if (file.getFileType() == 5) summaryPhotos.add(file);
                else if (file.getFileType() == 0) photos.add(file);
                else if (file.getFileType() == 3) files.add(file);
            }
        }
        // The hand-over is deferred with post until the pager's queued work has run. A fragment
        // whose isHasCreated is still false is skipped and gets no list from this call.
        viewPager.post(() -> {
            if (summaryFragment.isHasCreated()) summaryFragment.setdata(summaryPhotos);
            if (photoFragment.isHasCreated()) photoFragment.setdata(photos);
            if (fileFragment.isHasCreated()) fileFragment.setdata(files);
        });
    }

    @Override
    public void findMeetingFileByMdIdFailed(Object message) {
        // The presenter passes the failed reply as an Object. It is cast to BaseBean so that its
        // code and message can be shown.
        errorTip(((BaseBean) message).getCode(), ((BaseBean) message).getMsg());
    }

    /** Leaving saves the lists of the three tabs to the meeting; the detail screen then reloads. */
    @Override
    public void leftImageClick() {
        // Every tab is asked to upload, then the result is set and the activity finishes at once;
        // nothing here waits for the uploads to complete.
        summaryFragment.uploadOurserver();
        photoFragment.uploadOurserver();
        fileFragment.uploadOurserver();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same save-and-finish path. super is not called because
        // leftImageClick already calls finish.
        leftImageClick();
    }

    private void setCount(int tab, int number) {
        // The title view can be null when the tab strip has not built that tab yet, and the count
        // is then dropped. Example: setCount(1, 4) sets the second tab title to 会议物料(4).
        if (slidingTabLayout.getTitleView(tab) != null) {
            slidingTabLayout.getTitleView(tab).setText(titles[tab] + "(" + number + ")");
        }
    }

    /**
     * Callbacks from the summary, material and file tabs, mapped to tab indexes 0, 1 and 2.
     */
    public void sendMessage01(int number) {
        setCount(0, number);
    }

    public void sendMessage02(int number) {
        setCount(1, number);
    }

    public void sendMessage03(int number) {
        setCount(2, number);
    }

    /**
     * Picked photos join the list of the shown photo tab (summary: belong 4, type 5; material:
     * type 0) and are uploaded by it; picked files replace the file tab's list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICK_FILE) {
            // The file picker returns its whole selection, so the file tab's list is replaced
            // rather than extended. A missing extra leaves the list empty.
            List<MeetFile> picked = (List<MeetFile>) data.getSerializableExtra("file");
            files.clear();
            if (picked != null) files.addAll(picked);
            fileFragment.setdata(files);
        } else if (requestCode == PICK_CAMERA || requestCode == PICK_GALLERY) {
            // Which photo list receives the pictures depends only on the tab shown when the result
            // arrives: index 0 is the summary tab, and any other index goes to the material tab.
            boolean summary = viewPager.getCurrentItem() == 0;
            List<MeetFile> target = summary ? summaryPhotos : photos;
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // The compressed copy is used when the selector produced one; otherwise the
                // original path is used.
                String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
                MeetFile file = new MeetFile(4, summary ? 5 : 0, path);
                // Each new entry is tied to this meeting id before it joins the list, and existing
                // entries stay.
                file.setMdId(meetid);
                target.add(file);
            }
            if (summary) summaryFragment.setdata(target);
            else photoFragment.setdata(target);
        }
    }
}
