/*
 * Full-screen pager over a list of place files passed to launch, opening at the given index. When
 * a page is scrolled to or selected and its file type contains "1", the video player is shown and
 * started with that item's pictures value; otherwise the player is hidden. Tapping a page or
 * finishing a video closes the screen. Stopping the screen releases the player, and back presses
 * go to the player manager first.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;
import com.xiao.nicevideoplayers.NiceVideoPlayerManagers;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;

import java.util.ArrayList;
import java.util.List;

public class RelBigPictureActivity extends BaseActivity  implements IViedeoCompleteListeners {

    /**
     * Extra keys; INDEX holds the page the pager opens on.
     */
    private static String DATAS = "datas";

    private static String INDEX = "positionPicture";

    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;

    private List<RePlaceFileBean> datas;

    private int index;

    private PackViewBuild packViewBuild;

    private TxVideoPlayerControllers controller;

    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;

    @BindView(R.id.playImage)
    AppCompatImageView playImage;

    /**
     * Takes an ArrayList of parcelable beans because createView reads it back with
     * getParcelableArrayListExtra.
     */
    public static void launch(Context context, ArrayList<RePlaceFileBean> datas,int index) {
        Intent intent = new Intent(context, RelBigPictureActivity.class);
        intent.putExtra(DATAS,datas);
        intent.putExtra(INDEX,index);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {

        setTitleGone();

        Intent intent = getIntent();
        if (null != intent) {
            datas = intent.getParcelableArrayListExtra(DATAS);
            // A missing index falls back to page 0.
            index = intent.getIntExtra(INDEX,0);
        }

        // Passing this as the listener sends the end of playback to videoComplete, which closes
        // the screen.
        controller = new TxVideoPlayerControllers(this,this);
        nice_video_player.setController(controller);

        controller.setTitle("");
        controller.setLenght(11);

        // Pager without banner cycling, with a numeric page marker at bottom-right, a placeholder
        // image, and index as the starting page.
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
                        RePlaceFileBean rePlaceFileBean = datas.get(i);
                        // A substring match, so types "1" and "11" both count as video; the item's
                        // pictures value is cast to String and used as the player source.
                        if(null != datas && datas.size() > i && datas.get(i).getFileType().contains("1")){
                            // playImage is hidden in both branches; only the player's visibility
                            // differs.
                            playImage.setVisibility(View.GONE);
                            nice_video_player.setVisibility(View.VISIBLE);
                            nice_video_player.setUp((String)rePlaceFileBean.getPictures(),null);
                            nice_video_player.start();
                        }else {
                            playImage.setVisibility(View.GONE);
                            nice_video_player.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int i) {
                        RePlaceFileBean rePlaceFileBean = datas.get(i);
                        if(null != datas && datas.size() > i && datas.get(i).getFileType().contains("1")){
                            playImage.setVisibility(View.GONE);
                            nice_video_player.setVisibility(View.VISIBLE);
                            nice_video_player.setUp((String)rePlaceFileBean.getPictures(),null);
                            nice_video_player.start();
                        }else {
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
        // Releases the shared player once the screen is no longer visible, so playback does not
        // continue in the background.
        NiceVideoPlayerManagers.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back press first; the activity closes only when the manager
        // returns false.
        if (NiceVideoPlayerManagers.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public BasePresenter loadPresenter() {
        // The screen uses no presenter.
        return null;
    }

    @Override
    public void videoComplete() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_rel_big_picture;
    }
}
