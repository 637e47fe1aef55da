/*
 * Same viewer as RelBigPictureActivity, but over a list of meeting files passed through launch and
 * using the same layout. A page counts as video only when its integer file type equals 1. In that
 * case the player is shown and started with the item's pictures value; otherwise the player is
 * hidden. Tapping a page or finishing a video closes the screen. onStop releases the player, and
 * back presses go to the player manager first.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetFile;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;
import com.xiao.nicevideoplayers.NiceVideoPlayerManagers;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;

import java.io.Serializable;
import java.util.List;

public class RelBigPictureNewActivity extends BaseActivity implements IViedeoCompleteListeners {

    private static String DATAS = "datas";

    private static String INDEX = "positionPicture";

    /**
     * Root layout bound from R.id.layout in the shared layout file.
     */
    @BindView(R.id.layout)
    ConstraintLayout constraintLayout;

    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;

    private List<MeetFile> datas;

    private int index;

    private PackViewBuild packViewBuild;

    private TxVideoPlayerControllers controller;

    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;

    @BindView(R.id.playImage)
    AppCompatImageView playImage;

    /**
     * The list is cast to Serializable, so at runtime it must be a serializable List
     * implementation or the cast throws ClassCastException.
     */
    public static void launch(Context context, List<MeetFile> datas, int index) {
        Intent intent = new Intent(context, RelBigPictureNewActivity.class);
        intent.putExtra(DATAS, (Serializable) datas);
        intent.putExtra(INDEX, index);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {

        setTitleGone();

        Intent intent = getIntent();
        if (null != intent) {
            datas = intent.getParcelableArrayListExtra(DATAS);
            // A missing index falls back to page 0.
            index = intent.getIntExtra(INDEX, 0);
        }

        // With this as the listener, the end of playback reaches videoComplete and closes the
        // screen.
        controller = new TxVideoPlayerControllers(this, this);
        nice_video_player.setController(controller);

        controller.setTitle("");
        controller.setLenght(11);

        // Pager without banner cycling, numeric marker at bottom-right, placeholder image, opening
        // at index.
        packViewBuild = new PackViewBuild()
                .setMode(ViewPagerEnum.noBanner.getCode())
                .setPadd(5, 1, 5, 1)
                .setMargin(10, 10, 10, 10)
                .setScaleType(ImageView.ScaleType.FIT_CENTER)//图片填充样式
                .setGrivate(ViewPagerEnum.bottomOrRight.getCode())//乌龟或者栅格图的位置
                .setBookMarkMode(ViewPagerEnum.number.getCode())//乌龟或者栅格图样式
                .setDefaultImage(R.drawable.icon_placeholder)//设置默认图片
                //默认第几张图片（banner模式下，则为默认第几组图片）
                .setDefaultTextIndex(index)
                .setDatas(datas)
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        MeetFile rePlaceFileBean = datas.get(i);
                        // An exact integer match: type 1 plays as video, while 0 or 2 hide the
                        // player.
                        if ((null != datas && datas.size() > i && datas.get(i).getFileType() == 1)) {
                            playImage.setVisibility(View.GONE);
                            nice_video_player.setVisibility(View.VISIBLE);
                            // The item's pictures value is cast to String and used as the video
                            // source.
                            nice_video_player.setUp((String) rePlaceFileBean.getPictures(), null);
                            nice_video_player.start();
                        } else {
                            playImage.setVisibility(View.GONE);
                            nice_video_player.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int i) {
                        MeetFile rePlaceFileBean = datas.get(i);
                        if ((null != datas && datas.size() > i && datas.get(i).getFileType() == 1)) {
                            playImage.setVisibility(View.GONE);
                            nice_video_player.setVisibility(View.VISIBLE);
                            nice_video_player.setUp((String) rePlaceFileBean.getPictures(), null);
                            nice_video_player.start();
                        } else {
                            playImage.setVisibility(View.GONE);
                            nice_video_player.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                })
                .setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        // Any tap on a page closes the viewer.
                        finish();
                    }
                });
        packViewBuild.create(packViewPager);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared player once the screen stops, ending background playback.
        NiceVideoPlayerManagers.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager may consume the back press; only otherwise does the activity close.
        if (NiceVideoPlayerManagers.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    public void videoComplete() {
        finish();
    }

    @Override
    public int getLayoutId() {
        // Shares ac_rel_big_picture with RelBigPictureActivity, so both screens require the same
        // view ids there.
        return R.layout.ac_rel_big_picture;
    }
}
