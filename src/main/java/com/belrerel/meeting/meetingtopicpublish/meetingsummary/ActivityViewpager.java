/*
 * Copies the file list from the intent and builds a pager adapter around it. The adapter creates
 * one zoomable image view per file on demand and removes it when the pager drops the page. A page
 * listener keeps the title in step with the selected page. The start position is clamped into the
 * list before use.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-size, zoomable pictures ("data" extra, a List of MeetFile) paged sideways, opened at
 * "position"; the title shows the page number.
 */
public class ActivityViewpager extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * This is the activity's own copy of the intent list. It stays empty when the extra is
     * missing, which gives a pager with no pages.
     */
    List<MeetFile> files = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_viewpager;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        List<MeetFile> data = (List<MeetFile>) getIntent().getSerializableExtra("data");
        if (data != null) {
            files.addAll(data);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check is
                // the whole test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                MeetFile file = files.get(position);
                // A file with a remote URL is loaded from that URL; a file without one falls back
                // to its local path.
                GlideUtil.load(ActivityViewpager.this, !TextUtils.isEmpty(file.getFileUrl()) ? file.getFileUrl() : file.getPath(), photoView);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes exactly the view created for this page, since that view is the key
                // object.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page numbers shown start at 1; for example, the third of five pages reads 3/5.
                setTitle((position + 1) + "/" + files.size());
            }
        });
        // Clamped into 0..size-1. With three files, position 7 gives min(7,2)=2 and then max gives
        // 2. With no files, min gives -1 and max raises it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), files.size() - 1));
        viewPager.setCurrentItem(position);
        // The title is set directly because selecting the page that is already current, such as 0,
        // raises no page-change event. An empty list reads 0/0.
        setTitle((files.isEmpty() ? 0 : position + 1) + "/" + files.size());
    }
}
