// Stand-in for com.vp.carousel.viewpager (PackViewPager): a small working replacement written from the app's calls.
package com.vp.carousel.viewpager.build;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vp.carousel.viewpager.bean.ConfigBean;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Configures a PackViewPager: an image pager (endless and turning every 3 s in wireBanner mode) with a "page/total"
 * number in a corner. Paddings and margins are dp, the text size sp, colours and drawables resources.
 */
public class PackViewBuild<T extends ConfigBean> {
    private int mode = ViewPagerEnum.noBanner.getCode();
    private int bookMarkMode = ViewPagerEnum.number.getCode();
    private int gravity = ViewPagerEnum.bottomOrRight.getCode();
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private int child;
    private int textColor, textSize = 12, textBg;
    private int index;
    private final int[] padd = new int[4];
    private final int[] margin = new int[4];
    private int defaultImage;
    private List<? extends T> datas = new ArrayList<>();
    private IVpPagerAll pagerListener;
    private IVpItemClick click;
    private ViewPager pager;
    private PagerAdapter adapter;
    private TextView number;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    };

    public PackViewBuild<T> setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public PackViewBuild<T> setBookMarkMode(int bookMarkMode) {
        this.bookMarkMode = bookMarkMode;
        return this;
    }

    /** Corner of the page number: bottomOrLeft, bottomOrRight or topOrRight. */
    public PackViewBuild<T> setGrivate(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public PackViewBuild<T> setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Id of a view over the carousel's left corner; a left page number is moved to its right while it shows. */
    public PackViewBuild<T> setChild(int child) {
        this.child = child;
        return this;
    }

    public PackViewBuild<T> setDefaultText(int colorRes, int sizeSp, int bgRes) {
        textColor = colorRes;
        textSize = sizeSp;
        textBg = bgRes;
        return this;
    }

    /** The page shown first. */
    public PackViewBuild<T> setDefaultTextIndex(int index) {
        this.index = index;
        return this;
    }

    public PackViewBuild<T> setPadd(int left, int top, int right, int bottom) {
        padd[0] = left; padd[1] = top; padd[2] = right; padd[3] = bottom;
        return this;
    }

    public PackViewBuild<T> setMargin(int left, int top, int right, int bottom) {
        margin[0] = left; margin[1] = top; margin[2] = right; margin[3] = bottom;
        return this;
    }

    public PackViewBuild<T> setDefaultImage(int defaultImage) {
        this.defaultImage = defaultImage;
        return this;
    }

    public PackViewBuild<T> setDatas(List<? extends T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        return this;
    }

    public PackViewBuild<T> addOnPageChangeListener(IVpPagerAll listener) {
        pagerListener = listener;
        return this;
    }

    public PackViewBuild<T> setiVpClick(IVpItemClick click) {
        this.click = click;
        return this;
    }

    private boolean loop() {
        return mode == ViewPagerEnum.wireBanner.getCode() && datas.size() > 1;
    }

    private int real(int position) {
        return datas.isEmpty() ? 0 : position % datas.size();
    }

    private int dp(float value) {
        return (int) (value * pager.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void create(final PackViewPager view) {
        final Context context = view.getContext();
        view.removeAllViews();
        pager = new ViewPager(context);
        view.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        number = new TextView(context);
        if (textColor != 0) number.setTextColor(context.getResources().getColor(textColor, null));
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (textBg != 0) number.setBackgroundResource(textBg);
        number.setPadding(dp(padd[0]), dp(padd[1]), dp(padd[2]), dp(padd[3]));
        int corner = gravity == ViewPagerEnum.bottomOrLeft.getCode() ? Gravity.BOTTOM | Gravity.LEFT
                : gravity == ViewPagerEnum.topOrRight.getCode() ? Gravity.TOP | Gravity.RIGHT : Gravity.BOTTOM | Gravity.RIGHT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, corner);
        params.setMargins(dp(margin[0]), dp(margin[1]), dp(margin[2]), dp(margin[3]));
        view.addView(number, params);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return loop() ? datas.size() * 200 : datas.size();
            }

            @Override
            public boolean isViewFromObject(View v, Object object) {
                return v == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int at = real(position);
                ImageView image = new ImageView(context);
                image.setScaleType(scaleType);
                Glide.with(context).load(datas.get(at).getPictures()).apply(new RequestOptions().placeholder(defaultImage).error(defaultImage)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click != null) click.itemClick(v, at);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pagerListener != null && !datas.isEmpty()) pagerListener.onPageScrolled(real(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                showPage();
                if (pagerListener != null && !datas.isEmpty()) pagerListener.onPageSelected(real(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pagerListener != null) pagerListener.onPageScrollStateChanged(state);
            }
        });
        if (child != 0 && corner == (Gravity.BOTTOM | Gravity.LEFT)) {
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    View other = view.getParent() instanceof View ? ((View) view.getParent()).findViewById(child) : null;
                    number.setTranslationX(other != null && other.getVisibility() == View.VISIBLE ? other.getWidth() + dp(margin[0]) : 0);
                    return true;
                }
            });
        }
        showFrom(index);
    }

    /** Shows the current data list (after setDatas). */
    public void update() {
        if (adapter == null) return;
        int current = real(pager.getCurrentItem());
        adapter.notifyDataSetChanged();
        showFrom(current < datas.size() ? current : 0);
    }

    private void showFrom(int position) {
        pager.setCurrentItem(loop() ? datas.size() * 100 + position : position, false);
        showPage();
    }

    private void showPage() {
        number.setText((real(pager.getCurrentItem()) + 1) + "/" + datas.size());
        number.setVisibility(bookMarkMode == ViewPagerEnum.noIndicator.getCode() || datas.isEmpty() ? View.GONE : View.VISIBLE);
        pager.removeCallbacks(next);
        if (loop()) pager.postDelayed(next, 3000);
    }
}
