/*
 * Shows a read-only preview of a site record just before it is published. launch stores a map of
 * edited values in a static field and passes only the id and an agreement flag through the Intent.
 * createView builds the media carousel, the two lists and the three tab fragments, then asks the
 * presenter for the site by id. The getSiteInfo callback renders the record, replacing the open
 * time, close time and introduction with values from the map. The book button checks the record,
 * adds a marker to the map and sends the map to the presenter; the saveOrRelease callback picks
 * the next screen.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.detail.ContactAdapter;
import com.belrerel.meeting.adapter.place.detail.MeetAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.main.ui.mine.site.SiteDetailFullScreenNewActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.RelPreviewView;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetFacilityFragment;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetIntroFragment;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetSurrFragment;
import com.belrerel.meeting.main.ui.site.detail.presenter.RelPreviewPresenter;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSaveDraftActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishSucceedActivity;
import com.belrerel.meeting.meetingtopicshow.PlaceDetailShowPreviewActivity;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.belrerel.meeting.widgets.label.LabelView;
import com.belrerel.meeting.widgets.label.bean.TagBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SitePreviewActivity extends BaseActivity<RelPreviewPresenter> implements RelPreviewView{
    /**
     * Key for the id extra; launch writes it and createView reads it back with the same constant.
     */
    private static String ID = "id";

    private String id;
    SiteBean siteBean;
    /**
     * Static, so it is shared by every instance and lives past this screen. A second launch
     * replaces it for any preview still open. setData, the carousel click, the full-screen click
     * and the release call all read it.
     */
    private static HashMap<String,Object> params = new HashMap<>();

    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    /**
     * Created in setViewPager and attached to the video player there.
     */
    private TxVideoPlayerControllers controller;
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    /**
     * Carousel configuration built once in setViewPager. setData reuses the same builder to change
     * the marker mode, placeholder image and data, then rebuilds or updates the pager.
     */
    private PackViewBuild build;

    @BindView(R.id.bookNow)
    AppCompatTextView bookNow;
    @BindView(R.id.userHead)
    RCImageView userHead;
    @BindView(R.id.userName)
    AppCompatTextView userName;
    @BindView(R.id.position)
    AppCompatTextView position;
    @BindView(R.id.userMtNumber)
    AppCompatTextView userMtNumber;
    @BindView(R.id.userFanNumber)
    AppCompatTextView userFanNumber;
    @BindView(R.id.hotelName)
    AppCompatTextView hotelName;
    @BindView(R.id.busDate)
    AppCompatTextView busDate;
    @BindView(R.id.labelView)
    LabelView labelView;
    @BindView(R.id.videoNumber)
    AppCompatTextView videoNumber;
    @BindView(R.id.imageNumber)
    AppCompatTextView imageNumber;
    @BindView(R.id.mtBigNumber)
    AppCompatTextView mtBigNumber;
    @BindView(R.id.houseNumber)
    AppCompatTextView houseNumber;
    @BindView(R.id.mtBigPer)
    AppCompatTextView mtBigPer;
    @BindView(R.id.mtBigArea)
    AppCompatTextView mtBigArea;
    @BindView(R.id.contactRV)
    RecyclerView contactRV;
    @BindView(R.id.meetRV)
    RecyclerView meetRV;

    @BindView(R.id.meetTabLayout)
    SlidingTabLayout meetTabLayout;
    @BindView(R.id.meetViewPager)
    ViewPager meetViewPager;
    /**
     * Pages meetFragments under meetTitles; created in setMeet.
     */
    MyPagerAdapter meetPagerAdapter;
    @BindView(R.id.textview_introduce)
    TextView textviewIntroduce;
    @BindView(R.id.textview_out)
    TextView textviewOut;
    @BindView(R.id.textview_facility)
    TextView textviewFacility;
    @BindView(R.id.meetNumber)
    AppCompatTextView meetNumber;
    @BindView(R.id.returnEdit)
    AppCompatTextView returnEdit;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.tv_show_pic)
    TextView tvShowPic;
    @BindView(R.id.tv_show_video)
    TextView tvShowVideo;

    @BindView(R.id.v_01)
    View v01;
    @BindView(R.id.v_02)
    View v02;


    /**
     * Both adapters are created in setRecyclerView, which createView runs before the request, so
     * setData can fill them.
     */
    private ContactAdapter contactAdapter;
    private MeetAdapter meetAdapter;

    /**
     * Order is fixed by setMeet (intro, surroundings, facilities). setData casts by index 0, 1 and
     * 2, so reordering here breaks those casts.
     */
    private List<Fragment> meetFragments = new ArrayList<>();
    /**
     * Tab titles, matched by position to meetFragments.
     */
    private String[] meetTitles = {"场地介绍", "外部环境", "配套设施"};

    /**
     * The map does not travel in the Intent; it is kept in the static field before the Activity
     * starts. setData and the click handlers call params.get without a null check, so callers
     * should pass a non-null map.
     */
    public static void launch(Context context, String id, HashMap<String,Object> params,boolean isOk){
        SitePreviewActivity.params = params;
        if (params != null) {
            Log.e("sitePreview", "params.toString() ------"+params.toString());
        }
        Intent intent = new Intent(context, SitePreviewActivity.class);
        intent.putExtra(ID,id);
        // Read into isOk; if it is false, selectRelease refuses to release.
        intent.putExtra("ok",isOk);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_rel_preview;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // The tab strip is hidden. The three header TextViews set up in setMeet act as the visible
        // tabs and drive it through setCurrentTab.
        meetTabLayout.setVisibility(View.GONE);

        setTitle("预览");
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra(ID);
            // If the extra is missing, isOk defaults to false, so release stays blocked.
            isOk = intent.getBooleanExtra("ok",false);
        }
        // The carousel, adapters and fragments must exist before the request, because the
        // getSiteInfo callback writes into all of them.
        setViewPager();
        setRecyclerView();
        setMeet();
        mPresenter.getSiteInfo(id);
    }
    /**
     * Media shown in the carousel: setData adds every file whose belong value is not "1". The page
     * listener and selectRelease also read it.
     */
    List<RePlaceFileBean> photos = new ArrayList<>();

    private void setViewPager(){
        // The controller is built with this Activity as its context and then handed to the player.
        controller = new TxVideoPlayerControllers(SitePreviewActivity.this);
        nice_video_player.setController(controller);

        // The carousel starts with the still-empty photos list. setData adds the data later and
        // updates or recreates the pager.
        build = new PackViewBuild()
                .setDefaultImage(R.drawable.icon_placeholder)
                .setMode(ViewPagerEnum.wireBanner.getCode())
                .setChild(R.id.videoNumber)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setDefaultText(R.color.white,12,R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5,1,5,1)
                .setMargin(10,10,10,10)
                .setGrivate(ViewPagerEnum.bottomOrLeft.getCode())
                .setDatas(photos)
                .addOnPageChangeListener(new IVpPagerAll() {
                    // Shows the play icon whenever the page at index holds a file whose type
                    // contains "1". The size check skips indexes past the list.
                    @Override
                    public void onPageScrolled(int index, float data1, int data2) {
                        // contains, not equals, so a type such as "10" also shows the icon.
                        if (photos !=null&&photos.size()>index&&photos.get(index).getFileType().contains("1")) {
                            playImage.setVisibility(View.VISIBLE);
                        }else{
                            playImage.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onPageSelected(int index) {
                        // Same test on selection, so the icon matches the page that settles.
                        if (photos !=null&&photos.size()>index&&photos.get(index).getFileType().contains("1")) {
                            playImage.setVisibility(View.VISIBLE);
                        }else{
                            playImage.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        RePlaceFileBean bean = (RePlaceFileBean) view.getTag();
                        // Opens the show screen with the name from the static map and the loaded
                        // siteBean. siteBean is null until getSiteInfo has run.
                        PlaceDetailShowPreviewActivity.launch(SitePreviewActivity.this, (String) params.get("name"), 1,siteBean);
                    }
                });
        // Creates the pager now, with no data, so the view exists before the site arrives.
        build.create(packViewPager);
    }

    @Override
    public RelPreviewPresenter loadPresenter() {
        return new RelPreviewPresenter();
    }

    @Override
    public void getSiteInfo(SiteBean bean) {
        siteBean = bean;
        setData(bean);
    }

    /**
     * Passed to contactAdapter.setDatas in setData.
     */
    private int type = 2;
    private int status = 0;
    private void setData(SiteBean siteBean){
            hotelName.setText(TextUtils.isEmpty(siteBean.getName()) ? "场地名称未填写": siteBean.getName());
            // Always produces at least two tags; placeholder text fills in for a missing type or
            // missing features.
            setLabel(siteBean.getType(),siteBean.getPlaceFeature());

            // The edited times from the map replace the fetched ones. A missing key sets null,
            // which sends the display to the default hours below.
            siteBean.setOpenTime((String) params.get("openTime"));
            siteBean.setCloseTime((String) params.get("closeTime"));
            if (!TextUtils.isEmpty(siteBean.getOpenTime())&&!TextUtils.isEmpty(siteBean.getCloseTime())) {
                // A value longer than 5 characters is cut at the first colon at or after index 5.
                // For example, "09:00:00" gives indexOf 5 and becomes "09:00". A longer value with
                // no colon from index 5 on makes indexOf return -1, and substring then throws
                // StringIndexOutOfBoundsException.
                busDate.setText(String.format("营业时间：%s-%s", siteBean.getOpenTime().length() > 5 ? siteBean.getOpenTime().substring(0, siteBean.getOpenTime().indexOf(":", 5)) : siteBean.getOpenTime(), siteBean.getCloseTime().length() > 5 ? siteBean.getCloseTime().substring(0, siteBean.getCloseTime().indexOf(":", 5)) : siteBean.getCloseTime()));
            }else{
                // Used when either time is empty or null.
                busDate.setText("营业时间:09:00-19:00");
            }

            if (photos==null) {
                photos = new ArrayList<>();
            }
            // Files whose belong is "1" are left out of the carousel. The list is appended to, not
            // cleared, and getRePlaceFile must not be null.
            for (RePlaceFileBean bean : siteBean.getRePlaceFile()){
                if (!bean.getBelong().equals("1")) {
                    photos.add(bean);
                }
            }

            // With at least one file, the marker switches to number mode and the pager is rebuilt
            // before the data is set.
            if (photos.size()!=0) {
                build.setBookMarkMode(ViewPagerEnum.number.getCode());
                build.create(packViewPager);
                build.setDatas(photos).update();
            }
            // A single file switches the builder to noBanner mode.
            if (photos.size()==1){
                build.setMode(ViewPagerEnum.noBanner.getCode());
            }
            // Counts with the same belong filter but exact type matches: "0" counts as a photo,
            // "1" as a video, and any other type counts as neither.
            int video = 0;
            int photo = 0;
            for (RePlaceFileBean bean : siteBean.getRePlaceFile()){
                if (!bean.getBelong().equals("1")) {
                    if (bean.getFileType().equals("0")) {
                        photo++;
                    } else if (bean.getFileType().equals("1")) {
                        video++;
                    }
                }
            }
            videoNumber.setText(String.format("视频（%s）",video));
            imageNumber.setText(String.format("图片（%s）",photo));

            // The extra labels are made visible only for a nonzero count; a zero leaves their
            // visibility unchanged.
            if (photo!=0){
                tvShowPic.setText("图片("+photo+")");
                tvShowPic.setVisibility(View.VISIBLE);
            }
        if (video!=0){
            tvShowVideo.setText("视频("+video+")");
            tvShowVideo.setVisibility(View.VISIBLE);
        }
            // With no files, the builder swaps in the empty-photo placeholder before updating.
            if (photos.size()==0){
                build.setDefaultImage(R.drawable.icon_place_empty_photo);
                build.setDatas(photos).update();
            }
        build.setDatas(photos).update();
            // getMeetingRoom must not be null. setTextview with length 1 shrinks only the last
            // character; for example, "3间" keeps "3" at 14dp and makes the unit 12dp.
            if (siteBean.getMeetingRoom().size()!=0){
                mtBigNumber.setHint("");
                mtBigNumber.setText(setTextview(String.format("%s间",siteBean.getMeetingRoom().size()),1));
            }else{
                mtBigNumber.setText("");
                mtBigNumber.setHint("未填写");
            }

            // sum holds the last parsed area. A room with a null area keeps the previous room's
            // value, so it cannot raise the maximum. For example, areas "120", "80.5" and null
            // give maxSum 120.
            double sum = 0;
            double maxSum = 0;

            int maxArrayful = 0;

            for (MeetRoomBean meetRoomBean :siteBean.getMeetingRoom()){
                if(meetRoomBean.getArea()!=null) {
                    sum = Double.parseDouble(meetRoomBean.getArea());
                }
                if (sum > maxSum) {
                    maxSum = sum;
                }

                // Capacities must be integer strings; parseInt throws NumberFormatException on
                // anything else. An empty value is skipped.
                if (!TextUtils.isEmpty(meetRoomBean.getFalleryful())&&Integer.parseInt(meetRoomBean.getFalleryful()) > maxArrayful) {
                    maxArrayful = Integer.parseInt(meetRoomBean.getFalleryful());
                }
            }
            if (maxSum != 0) {
                mtBigArea.setHint("");
                // %s on a double prints a decimal, so 120 becomes "120.0m²". Length 2 draws "m²"
                // at 12dp and the number at 14dp.
                mtBigArea.setText(setTextview(String.format("%sm²", maxSum),2));
            } else {
                mtBigArea.setHint("未填写");
                mtBigArea.setText("");
            }
            if (maxArrayful != 0) {
                mtBigPer.setHint("");
                mtBigPer.setText(setTextview(String.format("%s人", maxArrayful),1));
            } else {
                mtBigPer.setText("");
                mtBigPer.setHint("未填写");
            }
        houseNumber.setText(siteBean != null && !TextUtils.isEmpty(siteBean.getAddress()) ? siteBean.getAddress(): "场地地址未填写");
        position.setText(siteBean != null && !TextUtils.isEmpty(siteBean.getRemarks()) ? siteBean.getRemarks(): "");
        // The extra service contact is appended to the list held by siteBean itself, so the bean
        // changes. A null list is passed to the adapter as null.
        ArrayList<PlaceContactsBean> beans = siteBean.getPlaceContacts();
        if (beans!=null) {
            PlaceContactsBean bean = new PlaceContactsBean();
            bean.setTitleName("官方客服");
            bean.setPhone("400-000-0000");
            bean.setName("样例平台客服");
            beans.add(bean);
        }
        contactAdapter.setDatas(beans, type);

        userMtNumber.setText(String.format("会议室 %s", siteBean != null&&siteBean.getCuser() != null && !TextUtils.isEmpty(siteBean.getCuser().getMnum()) ? siteBean.getCuser().getMnum(): "-"));
        userFanNumber.setText(String.format("粉丝 %s", siteBean != null&&siteBean.getCuser() != null && !TextUtils.isEmpty(siteBean.getCuser().getFnum()) ? siteBean.getCuser().getFnum(): "-"));
        // getCuser may be null, so a record with no user leaves the name empty and loads no head.
        userName.setText(siteBean.getCuser() != null ? siteBean.getCuser().getName() : "");
        // Skips the Glide load once the Activity is finishing. The head image is center-cropped
        // and then given rounded corners of radius 6.
        if (!isFinishing() && siteBean.getCuser() != null) {
            Glide.with(this).load(siteBean.getCuser().getMainPic()).apply(new RequestOptions().transforms(new CenterCrop(),
                    new RoundedCorners(6))).into(userHead);
        }

        meetNumber.setText(String.format("%s间",siteBean.getMeetingRoom().size()));
        // Hands the whole room list and the bean to the room adapter.
        meetAdapter.setDatas(siteBean.getMeetingRoom(),-1,1,siteBean,false,3);

        // The introduction also comes from the edited map, replacing the fetched text. Each
        // fragment is then fed by its fixed index.
        siteBean.setIntroduce((String) params.get("introduce"));
        ((MeetIntroFragment) meetFragments.get(0)).setData(false,id,siteBean.getIntroduce(),3);
        ((MeetSurrFragment) meetFragments.get(1)).setData(false,id,siteBean.getPlaceEnvir(),3,1);
        ((MeetFacilityFragment) meetFragments.get(2)).setData(false,id,siteBean.getPlaceSet(),3,2);
    }

    /**
     * Builds the tag row. The first tag is the type, or a placeholder if it is null. After it
     * comes one tag per feature name, or a single placeholder if the features are null or empty.
     * For example, type T with features A and B gives T, A, B, and a null type with no features
     * gives two placeholders. Every tag gets the same colours, background and text size.
     */
    private void setLabel(String type ,ArrayList<PlaceTypeBean> features){
        List<TagBean> mDatas = new ArrayList<>();
        if (type!=null&&features!=null&&features.size()>0){
            // Runs features.size()+1 times, so index 0 is the type and i-1 maps the remaining
            // indexes onto features.
            for (int i = 0; i < features.size()+1; i++) {
                TagBean bean = new TagBean();
                String tag = null;
                if (i==0){
                    tag = type;
                }else {
                    tag = features.get(i - 1).getName();
                }
                bean.setTagContent(tag);
                bean.setTagAllContent(tag);
                bean.setSelect(true);
                bean.setTextColor(R.color.color_C69955);
                bean.setTextUnColor(R.color.color_505050);

                bean.setTextDrawable(R.drawable.bg_place_fir);
                bean.setTextSize(11);
                mDatas.add(bean);
            }
        }else if (type!=null){
            // Type present but no features: two tags, the type and the feature placeholder.
            for (int i = 0; i < 2; i++) {
                TagBean bean = new TagBean();
                String tag = null;
                if (i==0){
                    tag = type;
                }else {
                    tag = "场地特色";
                }
                bean.setTagContent(tag);
                bean.setTagAllContent(tag);
                bean.setSelect(true);
                bean.setTextColor(R.color.color_C69955);
                bean.setTextUnColor(R.color.color_505050);

                bean.setTextDrawable(R.drawable.bg_place_fir);
                bean.setTextSize(11);
                mDatas.add(bean);
            }
        }else if (features!=null&&features.size()>0){
            // Features present but no type: a type placeholder, then one tag per feature.
            for (int i = 0; i < features.size()+1; i++) {
                TagBean bean = new TagBean();
                String tag = null;
                if (i==0){
                    tag = "场地类型";
                }else {
                    tag = features.get(i - 1).getName();
                }
                bean.setTagContent(tag);
                bean.setTagAllContent(tag);
                bean.setSelect(true);
                bean.setTextColor(R.color.color_C69955);
                bean.setTextUnColor(R.color.color_505050);

                bean.setTextDrawable(R.drawable.bg_place_fir);
                bean.setTextSize(11);
                mDatas.add(bean);
            }
        }else{
            for (int i = 0; i < 2; i++) {
                TagBean bean = new TagBean();
                String tag = null;
                if (i==0){
                    tag = "场地类型";
                }else {
                    tag = "场地特色";
                }
                bean.setTagContent(tag);
                bean.setTagAllContent(tag);
                bean.setSelect(true);
                bean.setTextColor(R.color.color_C69955);
                bean.setTextUnColor(R.color.color_505050);

                bean.setTextDrawable(R.drawable.bg_place_fir);
                bean.setTextSize(11);
                mDatas.add(bean);
            }
        }
        labelView.setTagBeans(mDatas,10,20,20,28);
    }

    /**
     * Set from the "ok" extra in createView and checked last in selectRelease.
     */
    boolean isOk;

    /**
     * Draws everything except the last length characters at 14dp and that tail at 12dp; the true
     * argument makes the sizes dp. Text shorter than length gives a negative span start, and
     * setSpan throws.
     */
    private SpannableString setTextview(String text, int length){
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan fontSizeSpan1 = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(fontSizeSpan1, 0, spannableString.length()-length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan fontSizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(fontSizeSpan, spannableString.length()-length, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Creates the three fragments in the order setData casts them, then binds them to the pager
     * and the hidden tab strip.
     */
    private void setMeet() {
        meetFragments.add(new MeetIntroFragment());
        meetFragments.add(new MeetSurrFragment());
        meetFragments.add(new MeetFacilityFragment());
        meetPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), meetFragments, meetTitles);
        meetViewPager.setAdapter(meetPagerAdapter);
        // A limit of 3 keeps every page kept alive when it is off screen.
        meetViewPager.setOffscreenPageLimit(3);
        // The strip is bound even though it is hidden, because the header clicks switch pages
        // through setCurrentTab.
        meetTabLayout.setViewPager(meetViewPager, meetTitles);

        meetViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                meetViewPager.setCurrentItem(position);
                meetViewPager.requestLayout();
                // Each case highlights one header with its left, middle or right background and
                // white text, and turns the other two black. Page 0 shows v02, page 2 shows v01,
                // and page 1 hides both.
                switch (position) {
                    case 0:
                        textviewIntroduce.setBackgroundResource(R.drawable.bg_placedetail_viewpager_left);
                        textviewOut.setBackgroundResource(0);
                        textviewFacility.setBackgroundResource(0);
                        textviewIntroduce.setTextColor(Color.WHITE);
                        textviewOut.setTextColor(Color.parseColor("#000000"));
                        textviewFacility.setTextColor(Color.parseColor("#000000"));

                        v02.setVisibility(View.VISIBLE);
                        v01.setVisibility(View.GONE);
                        break;
                    case 1:
                        textviewIntroduce.setBackgroundResource(0);
                        textviewOut.setBackgroundResource(R.drawable.bg_placedetail_viewpager_middle);
                        textviewFacility.setBackgroundResource(0);
                        textviewIntroduce.setTextColor(Color.parseColor("#000000"));
                        textviewOut.setTextColor(Color.WHITE);
                        textviewFacility.setTextColor(Color.parseColor("#000000"));
                        meetTabLayout.setCurrentTab(1);
                        v02.setVisibility(View.GONE);
                        v01.setVisibility(View.GONE);
                        break;
                    case 2:
                        textviewIntroduce.setBackgroundResource(0);
                        textviewOut.setBackgroundResource(0);
                        textviewFacility.setBackgroundResource(R.drawable.bg_placedetail_viewpager_right);
                        textviewIntroduce.setTextColor(Color.parseColor("#000000"));
                        textviewOut.setTextColor(Color.parseColor("#000000"));
                        textviewFacility.setTextColor(Color.WHITE);
                        meetTabLayout.setCurrentTab(2);
                        v02.setVisibility(View.GONE);
                        v01.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Header clicks repeat the styling for their page and then call setCurrentTab. That moves
        // the pager, and onPageSelected applies the same styling again.
        textviewIntroduce.setOnClickListener((View view) -> {
            textviewIntroduce.setBackgroundResource(R.drawable.bg_placedetail_viewpager_left);
            textviewOut.setBackgroundResource(0);
            textviewFacility.setBackgroundResource(0);
            textviewIntroduce.setTextColor(Color.WHITE);
            textviewOut.setTextColor(Color.parseColor("#000000"));
            textviewFacility.setTextColor(Color.parseColor("#000000"));
            meetTabLayout.setCurrentTab(0);
            v02.setVisibility(View.VISIBLE);
            v01.setVisibility(View.GONE);
        });
        textviewOut.setOnClickListener((View view) -> {
            textviewIntroduce.setBackgroundResource(0);
            textviewOut.setBackgroundResource(R.drawable.bg_placedetail_viewpager_middle);
            textviewFacility.setBackgroundResource(0);
            textviewIntroduce.setTextColor(Color.parseColor("#000000"));
            textviewOut.setTextColor(Color.WHITE);
            textviewFacility.setTextColor(Color.parseColor("#000000"));
            meetTabLayout.setCurrentTab(1);
            v02.setVisibility(View.GONE);
            v01.setVisibility(View.GONE);
        });
        textviewFacility.setOnClickListener((View view) -> {
            textviewIntroduce.setBackgroundResource(0);
            textviewOut.setBackgroundResource(0);
            textviewFacility.setBackgroundResource(R.drawable.bg_placedetail_viewpager_right);
            textviewIntroduce.setTextColor(Color.parseColor("#000000"));
            textviewOut.setTextColor(Color.parseColor("#000000"));
            textviewFacility.setTextColor(Color.WHITE);
            meetTabLayout.setCurrentTab(2);
            v02.setVisibility(View.GONE);
            v01.setVisibility(View.VISIBLE);
        });

    }

    /***
     *  发布的时候 校验场地信息
     *
     */

    public boolean selectRelease() {

        if (photos ==null ||photos.size()==0) {
            setPublish(false, "请上传封面图片或视频");
            return false;
        }
        if (TextUtils.isEmpty(siteBean.getName())) {
            setPublish(false, "请填写场地名称");
            return false;
        } else if (TextUtils.isEmpty(siteBean.getAddress())) {
            setPublish(false, "请选择场地位置");
            return false;
        } else if (siteBean.getType()==null) {
            setPublish(false, "选择场地类型");
            return false;
        }else if (siteBean.getPlaceFeature()==null||siteBean.getPlaceFeature().size()==0) {
            setPublish(false, "请选择场地特色");
            return false;
        }
        if (!isOk) {
            ToastUtils.showToast(this, "请勾选样例平台协议");
            return false;
        }
        // A passing check also goes through setPublish, with empty content.
        setPublish(true,"");
        return true;
    }

    /**
     * Builds a custom dialog from ac_place_call_dialog. The content string is its message; the
     * gotit view dismisses it, and the login view, relabelled, finishes this Activity.
     */
    private void setPublish(boolean isOk,String content){
        status = 1;
        MulDialog dialog = new DialogDefBuilder()
                .with(this)
                .setDialogEnum(-1)
                .setLayoutId(R.layout.ac_place_call_dialog)
                .setCenterMargin(53,53)
                .create();

        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View devView) {
                // These ids come from ac_place_call_dialog; the login view is reused as the
                // return-to-edit button.
                AppCompatTextView gotItView = (AppCompatTextView) devView.findViewById(R.id.gotit);
                AppCompatTextView backView = (AppCompatTextView) devView.findViewById(R.id.login);
                AppCompatTextView submitView = (AppCompatTextView) devView.findViewById(R.id.submit);
                AppCompatTextView submitsubView = (AppCompatTextView) devView.findViewById(R.id.submitsub);
                submitView.setText("提示");
                submitsubView.setText(content);
                backView.setText("返回编辑");
                gotItView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SitePreviewActivity.this.finish();
                    }
                });
            }
        });
    }


    @OnClick({R.id.bookNow,R.id.ll_fullscreen,R.id.returnEdit})
    public void setOnClick(View view){
        switch (view.getId()){
            case R.id.bookNow:
                if (!selectRelease()) {
                    return;
                }
                status =1;
                params.put("previewClick",3);
                mPresenter.saveOrRelease(params);
                break;
            case R.id.returnEdit:
                finish();
                break;
            case R.id.ll_fullscreen:
                SiteDetailFullScreenNewActivity.launch(this,siteBean,meetTabLayout.getCurrentTab(), (String) params.get("name"),3);
                break;
        }
    }

    @Override
    public void saveOrRelease(int code) {
        // Any code other than -1 or 0 opens the success screen for this id. -1 and 0 open the
        // draft screen. Both paths finish the preview.
        if (code!=-1&&code!=0) {
            MeetingPublishSucceedActivity.launch(this, id,1);
            finish();
        }else{
            RelSaveDraftActivity.launch(this);
            finish();
        }
    }

    private void setRecyclerView(){
        contactRV.setNestedScrollingEnabled(false);//禁止滑动嵌套
        meetRV.setNestedScrollingEnabled(false);//禁止滑动嵌套
        // Contacts use a two-column grid and meeting rooms a vertical list; each adapter is
        // created empty and filled by setData.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        contactRV.setLayoutManager(gridLayoutManager);
        contactAdapter = new ContactAdapter();
        contactRV.setAdapter(contactAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        meetRV.setLayoutManager(linearLayoutManager);
        meetAdapter = new MeetAdapter();
        meetRV.setAdapter(meetAdapter);
    }
}
