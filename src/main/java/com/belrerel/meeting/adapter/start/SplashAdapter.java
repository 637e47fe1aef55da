/*
 * Builds ViewPager pages from a list of pictures. Each page is a FrameLayout holding a
 * centre-cropped ImageView that Glide fills from the list entry, which may be anything Glide's
 * load accepts, such as a drawable id or a url. The last page also gets a rounded button drawn in
 * code, and its click goes to the IEnterClick set through setEnterClick. instantiateItem adds the
 * page to the container and returns the page itself, which isViewFromObject and destroyItem rely
 * on.
 */
package com.belrerel.meeting.adapter.start;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of the first-run guide: one full-screen picture each (drawable id or url); the last page
 * has the enter button.
 */
public class SplashAdapter extends PagerAdapter {

    public interface IEnterClick {
        void enterClick(View view);
    }

    private final List<Object> pictures;
    private IEnterClick enterClick;

    public SplashAdapter(List<Object> pictures) {
        this.pictures = pictures;
    }

    public void setEnterClick(IEnterClick enterClick) {
        this.enterClick = enterClick;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so a plain identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(container.getContext());
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(container.getContext()).load(pictures.get(position)).into(image);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (position == getCount() - 1) {
            // Sizes are given in dp and turned into pixels. At density 3, the button is 420×120 px
            // with a 60 px corner radius and a 180 px bottom margin.
            float density = container.getResources().getDisplayMetrics().density;
            TextView enter = new TextView(container.getContext());
            enter.setText("立即体验");
            enter.setTextColor(Color.WHITE);
            enter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            enter.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#FE666B"));
            bg.setCornerRadius(20 * density);
            enter.setBackground(bg);
            enter.setOnClickListener(v -> {
                // The listener is read at click time, so setEnterClick may be called after the
                // page was built.
                if (enterClick != null) {
                    enterClick.enterClick(v);
                }
            });
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (140 * density), (int) (40 * density),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = (int) (60 * density);
            page.addView(enter, lp);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not cached; a page scrolled back into range is built and loaded again.
        container.removeView((View) object);
    }
}
