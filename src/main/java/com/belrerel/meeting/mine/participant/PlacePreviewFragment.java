/*
 * Loads one venue, identified by the "id" argument, through SiteDetailPresenter and renders it: a
 * media carousel, feature tags, opening hours, room statistics, contacts, an owner card, a
 * certification badge, a room list and three tabbed detail pages. initView builds every widget and
 * adapter before asking the presenter for data. The presenter replies through the SiteDetailView
 * callbacks. getSiteInfo stores the bean and hands it to setData, which fills the views and calls
 * updateViewPager. The photos list is shared between the carousel builder and updateViewPager,
 * which refills it in place, and isHaveRights decides whether a media click opens an editing or a
 * viewing screen.
 */
package com.belrerel.meeting.mine.participant;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.RecommAdapter;
import com.belrerel.meeting.adapter.place.detail.ContactAdapter;
import com.belrerel.meeting.adapter.place.detail.MeetAdapter;
import com.belrerel.meeting.adapter.place.detail.SiteEvaAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.bean.place.detail.MeetingCommentShowBean;
import com.belrerel.meeting.main.ui.mine.site.SiteDetailFullScreenActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteDetailView;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetFacilityFragment;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetIntroFragment;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetSurrFragment;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteDetailPresenter;
import com.belrerel.meeting.main.ui.site.release.activitys.EditPlaceDetailPicActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meeting.customview.SpaceItemDecoration;
import com.belrerel.meeting.meetingtopicshow.PlaceDetailShowActivity;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.belrerel.meeting.widgets.label.LabelView;
import com.belrerel.meeting.widgets.label.bean.TagBean;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.mul.dialog.MulDialog;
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
import java.util.Map;

//场地预览
public class PlacePreviewFragment extends BaseFragment<SiteDetailPresenter> implements SiteDetailView, LabelView.ITagItemListener {
    @BindView(R.id.meetNumber)
    AppCompatTextView meetNumber;
    @BindView(R.id.userName)
    AppCompatTextView userName;
    @BindView(R.id.userFanNumber)
    AppCompatTextView userFanNumber;
    @BindView(R.id.userMtNumber)
    AppCompatTextView userMtNumber;
    @BindView(R.id.userHead)
    RCImageView userHead;
    @BindView(R.id.meetViewPager)
    ViewPager meetViewPager;
    @BindView(R.id.contactRV)
    RecyclerView contactRV;
    @BindView(R.id.recommRV)
    RecyclerView recommRV;
    @BindView(R.id.labelView)
    LabelView labelView;
    @BindView(R.id.hotelName)
    AppCompatTextView hotelName;
    @BindView(R.id.follow)
    AppCompatTextView follow;
    @BindView(R.id.bookNow)
    AppCompatTextView bookNow;
    @BindView(R.id.meeting)
    AppCompatTextView meeting;
    @BindView(R.id.collect)
    AppCompatTextView collect;
    @BindView(R.id.advisory)
    AppCompatTextView advisory;
    @BindView(R.id.mtBigNumber)
    AppCompatTextView mtBigNumber;
    @BindView(R.id.meetTabLayout)
    SlidingTabLayout meetTabLayout;
    @BindView(R.id.mtBigArea)
    AppCompatTextView mtBigArea;
    @BindView(R.id.mtBigPer)
    AppCompatTextView mtBigPer;
    @BindView(R.id.busDate)
    AppCompatTextView busDate;
    @BindView(R.id.houseNumber)
    AppCompatTextView houseNumber;
    @BindView(R.id.position)
    AppCompatTextView position;
    @BindView(R.id.evaViewPager)
    RecyclerView evaViewPager;
    @BindView(R.id.meetRV)
    RecyclerView meetRV;
    @BindView(R.id.auto)
    AppCompatTextView auto;
    @BindView(R.id.imageNumber)
    AppCompatTextView imageNumber;
    @BindView(R.id.videoNumber)
    AppCompatTextView videoNumber;
    @BindView(R.id.evaSubmit)
    CM_TextView evaSubmit;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    @BindView(R.id.linearlayout_01)
    LinearLayout linearLayout01;
    @BindView(R.id.v_01)
    View v01;
    @BindView(R.id.linearlayout_02)
    LinearLayout linearLayout02;
    @BindView(R.id.v_02)
    View v02;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.textview_introduce)
    TextView textviewIntroduce;
    @BindView(R.id.textview_out)
    TextView textviewOut;
    @BindView(R.id.textview_facility)
    TextView textviewFacility;
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    @BindView(R.id.scrollViewLayotu)
    ScrollView scrollViewLayotu;
    @BindView(R.id.tv_nocomment)
    TextView tvnocomment;
    @BindView(R.id.tv_show_pic)
    TextView tvShowPic;
    @BindView(R.id.tv_show_video)
    TextView tvShowVideo;
    /**
     * Video controller created in setViewPager and attached to nice_video_player.
     */
    private TxVideoPlayerControllers controller;
    /**
     * Pages of the room-detail pager; setData casts index 0, 1 and 2 to the intro, surroundings
     * and facility fragments, so the order set in setMeet must stay the same.
     */
    private List<Fragment> meetFragments = new ArrayList<>();
    private List<Fragment> evaFragments = new ArrayList<>();
    private MeetAdapter meetAdapter;
    private SiteEvaAdapter siteEvaAdapter;
    private RecommAdapter recommAdapter;
    private ContactAdapter contactAdapter;
    /**
     * Tab titles in the same order as meetFragments.
     */
    private String[] meetTitles = {"会场介绍", "外部环境", "配套设施"};
    private String[] evaTitles = {"全部", "好评", "中评", "差评"};
    private String siteId;
    private PackViewBuild build;
    /**
     * The same list instance is handed to the carousel builder in setViewPager; updateViewPager
     * clears and refills it rather than replacing it, and the carousel's page listeners read it by
     * position.
     */
    List<RePlaceFileBean> photos = new ArrayList<>();
    /**
     * Passed unchanged as the mode argument to contactAdapter and meetAdapter.
     */
    private int type = 1;
    private int isFollow;
    private int isCollection;
    /**
     * Id of the venue owner, set in setData and compared with the logged-in user id to decide
     * whether to query follow and collection state.
     */
    private String aimsId = "";
    private MulDialog cmDialog;


    Map<String, Object> objectMap = new HashMap<>();
    private int pageSize = 20;
    private int pageNum = 1;
    private List<Object> mDatas = new ArrayList<>();
    private static String SITE_ID = "siteId";

    MyPagerAdapter meetPagerAdapter;

    boolean isHaveRights;//是否有权利
    /**
     * Null until the first getSiteInfo callback; the fullscreen launcher and the media viewer pass
     * it on as it is at that moment.
     */
    public SiteBean siteBean;  //用来存储详情信息
    boolean isBook = false;
    MeetingCommentShowBean meetingCommentShowBean = new MeetingCommentShowBean();
    @Override
    protected int getLayoutId() {
        return R.layout.frag_place_preview;
    }


    @Override
    protected SiteDetailPresenter loadPresenter() {
        return new SiteDetailPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the argument without a null check, so the fragment must always be created with
        // arguments containing "id".
        siteId = getArguments().getString("id");
        // The widgets and adapters must exist before getSiteInfo delivers data, because setData
        // writes into contactAdapter, meetAdapter, build and meetFragments.
        setViewPager();
        labelView.setTagItemListener(this);
        setRecyclerView();
        setMeet();
        mPresenter.getSiteInfo(siteId);
        // When the stored "isLand" flag is true, the site history is also requested with the
        // current user's id.
        if (SPUtils.getBoolean("isLand", false)) {
            mPresenter.getSiteHistory(siteId, UserInfoManager.getInstance().getUserId());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the venue is fetched anew, and getSiteInfo
        // re-renders everything through setData.
        if (!hidden){
            mPresenter.getSiteInfo(siteId);
        }
    }

    private void setMeet() {
        // The index of each page here must match the casts in setData and the meetTitles order.
        meetFragments.add(new MeetIntroFragment());
        meetFragments.add(new MeetSurrFragment());
        meetFragments.add(new MeetFacilityFragment());
        // Uses the child fragment manager, so these pages belong to this fragment.
        meetPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), meetFragments, meetTitles);
        meetViewPager.setAdapter(meetPagerAdapter);
        // A limit of 3 covers every neighbour of any of the three pages, so all pages stay created
        // and setData can reach each fragment whatever the current tab.
        meetViewPager.setOffscreenPageLimit(3);
        // Binds the sliding tab strip to the pager so that tab selection and page selection follow
        // each other.
        meetTabLayout.setViewPager(meetViewPager, meetTitles);
        meetViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-applies the selected item and asks for a new layout pass so the pager is
                // measured again for the newly shown page.
                meetViewPager.setCurrentItem(position);
                meetViewPager.requestLayout();
                // Mirrors the selection onto the three custom text tabs: the selected one gets its
                // shaped background and white text, and the others get no background and black
                // text. Page 0 shows v02, page 2 shows v01, and page 1 hides both.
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
                        meetTabLayout.setCurrentTab(
                                1);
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

        // The text tabs only restyle themselves and change the tab strip's current tab; the page
        // switch itself comes from the tab strip being bound to meetViewPager, after which
        // onPageSelected applies the same styling again.
        textviewIntroduce.setOnClickListener(v -> {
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
        textviewOut.setOnClickListener(v -> {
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
        textviewFacility.setOnClickListener(v -> {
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

    private void setRecyclerView() {
        // Nested scrolling is turned off so these lists do not scroll on their own inside the
        // enclosing ScrollView.
        contactRV.setNestedScrollingEnabled(false);
        meetRV.setNestedScrollingEnabled(false);
        // Contacts are laid out in two columns; meeting rooms are a vertical list with 40 units of
        // spacing between items.
        contactRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        contactAdapter = new ContactAdapter();
        contactRV.setAdapter(contactAdapter);
        meetRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        meetAdapter = new MeetAdapter();
        meetRV.setAdapter(meetAdapter);
        meetRV.addItemDecoration(new SpaceItemDecoration(40));
        new LinearLayoutManager(getActivity()).setSmoothScrollbarEnabled(true);
    }

    @OnClick({R.id.backs, R.id.ll_fullscreen})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.backs:
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.ll_fullscreen:
                // Opens the fullscreen detail screen with the current bean, the index of the
                // selected detail tab (0 to 2) and the rights flag. The value 4 is the same
                // constant this class passes to meetAdapter and the detail fragments.
                SiteDetailFullScreenActivity.launch(getActivity(),siteBean,meetTabLayout.getCurrentTab(),isHaveRights,4);

                break;
        }
    }

    private void setViewPager() {
        controller = new TxVideoPlayerControllers(getActivity());
        nice_video_player.setController(controller);
        // Configures the carousel over the shared photos list: banner mode, numeric page
        // indicator, centre-cropped images and a placeholder drawable. build.create then attaches
        // it to packViewPager.
        build = new PackViewBuild()
                .setMode(ViewPagerEnum.wireBanner.getCode())
                .setChild(R.id.videoNumber)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5, 1, 5, 1)
                .setMargin(10, 10, 10, 10)
                .setGrivate(ViewPagerEnum.bottomOrLeft.getCode())
                .setBookMarkMode(ViewPagerEnum.number.getCode())
                .setDefaultImage(R.drawable.icon_placeholder)
                .setDatas(photos).addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The play overlay is shown only for an item whose file type contains "1",
                        // which updateViewPager counts as a video. The size check keeps a position
                        // beyond the current list from being looked up.
                        if (photos != null && photos.size() > position && photos.get(position).getFileType().contains("1")) {
                            playImage.setVisibility(View.VISIBLE);
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Checks that the bound view still exists before touching the overlay.
                        if (playImage != null) {
                            if (photos != null && photos.size() > position && photos.get(position).getFileType().contains("1")) {
                                playImage.setVisibility(View.VISIBLE);
                            } else {
                                playImage.setVisibility(View.GONE);
                            }

                        }
                    }
                }).setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        RePlaceFileBean placeFileBean = (RePlaceFileBean) view.getTag();
                        // With rights, the editing screen is started for result with request code
                        // 1 and type 1. Without rights, the read-only media viewer is opened for
                        // the same venue and the current siteBean.
                        if (isHaveRights) {
                            Intent intent = new Intent(getActivity(), EditPlaceDetailPicActivity.class);
                            intent.putExtra("id", siteId);
                            intent.putExtra("type", 1);
                            startActivityForResult(intent, 1);
                        } else {
                            PlaceDetailShowActivity.launch(getActivity(), siteId, 1,siteBean);
                        }
                    }
                });
        build.create(packViewPager);
    }
    /**
     * Builds one tag for the venue type followed by one tag per feature, all shown as selected
     * with the same colours and background. For example, a type plus two features gives three
     * tags. If the type is null or there are no features, an empty list is passed, which leaves
     * the label view with no tags.
     */
    private void setLabel(String firstName, ArrayList<PlaceTypeBean> placeFeatures) {
        List<TagBean> list = new ArrayList<>();
        if (firstName != null && placeFeatures != null && placeFeatures.size() > 0) {
            // The loop runs size + 1 times because index 0 holds firstName and index i holds
            // feature i - 1.
            for (int i = 0; i < placeFeatures.size() + 1; i++) {
                TagBean tagBeans = new TagBean();
                String s ;
                if (i == 0) {
                    s  = firstName;
                } else {
                    s  = placeFeatures.get(i - 1).getName();
                }
                tagBeans.setTagContent(s);
                tagBeans.setTagAllContent(s);
                tagBeans.setSelect(true);
                tagBeans.setTextColor(R.color.color_C69955);
                tagBeans.setTextUnColor(R.color.color_505050);
                tagBeans.setTextDrawable(R.drawable.bg_place_fir);
                tagBeans.setTextSize(11);
                list.add(tagBeans);
            }
        }
        // The numeric arguments are spacing and size values for the label layout, used as given.
        labelView.setTagBeans(list, 10, 20, 20, 28);
    }

    private void setData(SiteBean bean) {
        hotelName.setText(bean.getName());
        setLabel(bean.getType(), bean.getPlaceFeature());
        houseNumber.setText(bean != null && !TextUtils.isEmpty(bean.getAddress()) ? bean.getAddress() : "");
        position.setText(bean != null && !TextUtils.isEmpty(bean.getRemarks()) ? bean.getRemarks() : "");
        if (!TextUtils.isEmpty(bean.getOpenTime()) && !TextUtils.isEmpty(bean.getCloseTime())) {
            // A time longer than five characters is cut at the first ':' found from index 5
            // onward. For example, "09:00:00" has its colon at index 5, giving "09:00". A time of
            // five characters or fewer is used as it is.
            String openTime = bean.getOpenTime().length() > 5 ? bean.getOpenTime().substring(0, bean.getOpenTime().indexOf(":", 5)) : bean.getOpenTime();
            String closeTime = bean.getCloseTime().length() > 5 ? bean.getCloseTime().substring(0, bean.getCloseTime().indexOf(":", 5)) : bean.getCloseTime();
            busDate.setText(String.format("营业时间：%s-%s", openTime, closeTime));
        } else {
            // A fixed default range is shown when either the opening or the closing time is empty.
            busDate.setText("营业时间:09:00-19:00");
        }
        if (bean.getMeetingRoom().size() != 0) {
            mtBigNumber.setHint("");
            // setTextview with size 1 makes only the final unit character smaller. For example,
            // "3间" shows "3" at 14dp and "间" at 12dp.
            mtBigNumber.setText(setTextview(String.format("%s间", bean.getMeetingRoom().size()), 1));
        } else {
            mtBigNumber.setText("");
            mtBigNumber.setHint("未填写");
        }
        // The loop below keeps the largest area and the largest capacity across all meeting rooms.
        // A value of 0 after the loop means nothing was found, and a hint is shown instead of a
        // number.
        double mianJi = 0;
        int jiShu = 0;
        double arearCount = 0;

        for (MeetRoomBean meetRoomBean : bean.getMeetingRoom()) {
            if (meetRoomBean.getArea() != null) {
                arearCount = Double.parseDouble(meetRoomBean.getArea());
            }
            if (arearCount > mianJi) {
                mianJi = arearCount;
            }
            if (!TextUtils.isEmpty(meetRoomBean.getFalleryful())) {
                if (Integer.parseInt(meetRoomBean.getFalleryful()) > jiShu) {
                    jiShu = Integer.parseInt(meetRoomBean.getFalleryful());
                }
            }
        }
        if (mianJi != 0) {
            mtBigArea.setHint("");
            // The area is a double, so "120" is shown as "120.0m²"; size 2 renders the two
            // characters "m²" at 12dp and the number at 14dp.
            mtBigArea.setText(setTextview(String.format("%sm²", mianJi), 2));
        } else {
            mtBigArea.setHint("未填写");
            mtBigArea.setText("");
        }
        if (jiShu != 0) {
            mtBigPer.setHint("");
            mtBigPer.setText(setTextview(String.format("%s人", jiShu), 1));
        } else {
            mtBigPer.setText("");
            mtBigPer.setHint("未填写");
        }
        ArrayList<PlaceContactsBean> placeContacts = bean.getPlaceContacts();
        // When the venue has a contact list, a fixed platform customer-service entry is appended
        // to that list, which belongs to the bean, before it is given to the adapter.
        if (placeContacts!=null){
            PlaceContactsBean placeContactsBean = new PlaceContactsBean();
            placeContactsBean.setTitleName("官方客服");
            placeContactsBean.setPhone("400-000-0000");
            placeContactsBean.setName("平台客服");
            placeContacts.add(placeContactsBean);
        }
        contactAdapter.setDatas(placeContacts, type);
        // Follow and collection state are only looked up when the owner has an id. The follow
        // query uses the owner id under the key "taget", and the collection query uses siteId
        // under "target".
        if (bean != null && bean.getCuser() != null && !TextUtils.isEmpty(bean.getCuser().getId())) {
            aimsId = bean.getCuser().getId();
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("userId", UserInfoManager.getInstance().getUserId());//用户id
            objectMap.put("taget", bean.getCuser().getId());//目标id

            Map<String, Object> objectCollectionMap = new HashMap<>();
            objectCollectionMap.put("userId", UserInfoManager.getInstance().getUserId());//用户id
            objectCollectionMap.put("target", siteId);//目标id
            // Only when the "isLand" flag is true: if the current user owns the venue, the follow
            // button is relabelled as a link to the personal page and neither query is sent;
            // otherwise both queries go to the presenter.
            if (SPUtils.getBoolean("isLand", false)) {
                if (aimsId.equals(UserInfoManager.getInstance().getUserId())) {
                    follow.setText("个人主页");
                } else {
                    mPresenter.isFollow(objectMap);
                    mPresenter.isCollection(objectCollectionMap);
                }
            }
        }
        // Rebuilds the media carousel and the image and video counters from the bean's files.
        updateViewPager(bean);
        // Owner statistics fall back to "-" and the owner name to an empty string when the owner
        // or the value is missing.
        userMtNumber.setText(String.format("会议室 %s", bean != null && bean.getCuser() != null && !TextUtils.isEmpty(bean.getCuser().getMnum()) ? bean.getCuser().getMnum() : "-"));
        userFanNumber.setText(String.format("粉丝 %s", bean != null && bean.getCuser() != null && !TextUtils.isEmpty(bean.getCuser().getFnum()) ? bean.getCuser().getFnum() : "-"));
        userName.setText(bean != null && bean.getCuser() != null && !TextUtils.isEmpty(bean.getCuser().getName()) ? bean.getCuser().getName() : "");
        if (bean != null && bean.getCuser() != null && !TextUtils.isEmpty(bean.getCuser().getMainPic())) {
            // The image load is skipped while the host activity is finishing; the avatar is
            // centre-cropped and given rounded corners of 6 pixels.
            if (!getActivity().isFinishing()) {
                Glide.with(this).load(bean.getCuser().getMainPic()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(userHead);
            }
        } else {
            userHead.setBackgroundResource(R.drawable.icon_default_gray);
        }

        // The badge reads certified when the list has two entries, or one entry equal to 1. Any
        // other case, including a null list, shows the uncertified icon, text and grey colour.
        if (bean.getIdens() != null) {
            if (bean.getIdens().size() == 2) {
                Drawable renZhengR = getResources().getDrawable(R.drawable.icon_auto_select);
                auto.setCompoundDrawablesWithIntrinsicBounds(renZhengR, null, null, null);
                auto.setText("已认证");
                auto.setTextColor(Color.parseColor("#FDBB22"));

            } else if (bean.getIdens().size() == 1) {
                if (bean.getIdens().get(0) == 1) {
                    Drawable renZhengR = getResources().getDrawable(R.drawable.icon_auto_select);
                    auto.setCompoundDrawablesWithIntrinsicBounds(renZhengR, null, null, null);
                    auto.setText("已认证");
                    auto.setTextColor(Color.parseColor("#FDBB22"));

                } else {
                    Drawable renZhengR = getResources().getDrawable(R.drawable.icon_uncertified);
                    auto.setCompoundDrawablesWithIntrinsicBounds(renZhengR, null, null, null);
                    auto.setText("未认证");
                    auto.setTextColor(Color.parseColor("#B4B4B4"));
                }
            } else {
                Drawable renZhengR = getResources().getDrawable(R.drawable.icon_uncertified);
                auto.setCompoundDrawablesWithIntrinsicBounds(renZhengR, null, null, null);
                auto.setText("未认证");
                auto.setTextColor(Color.parseColor("#B4B4B4"));
            }
        } else {
            Drawable renZhengR = getResources().getDrawable(R.drawable.icon_uncertified);
            auto.setCompoundDrawablesWithIntrinsicBounds(renZhengR, null, null, null);
            auto.setText("未认证");
            auto.setTextColor(Color.parseColor("#B4B4B4"));
        }
        meetNumber.setText(String.format("%s间", bean.getMeetingRoom().size()));
        //会议室
        meetAdapter.setDatas(bean.getMeetingRoom(), type, 1,bean,isHaveRights,4);
        //会场介绍
        ((MeetIntroFragment) meetFragments.get(0)).setData(isHaveRights, bean.getId(), bean.getIntroduce(), 4);
        //外部环境
        ((MeetSurrFragment) meetFragments.get(1)).setData(isHaveRights, bean.getId(), bean.getPlaceEnvir(), 4, 1);
        //配套设施
        ((MeetFacilityFragment) meetFragments.get(2)).setData(isHaveRights, bean.getId(), bean.getPlaceSet(), 4, 2);
    }

    /**
     * Splits s into two absolute-size spans measured in dip. The first length - size characters
     * are 14dp and the last size characters are 12dp. For example, "45人" with size 1 gives "45" at
     * 14dp and "人" at 12dp.
     */
    private SpannableString setTextview(String s, int size) {
        int textSizeSmall = 14;
        int textSizeMiddle = 12;
        SpannableString spannableString = new SpannableString(s);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(textSizeSmall, true);
        spannableString.setSpan(sizeSpan1, 0, spannableString.length() - size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSizeMiddle, true);
        spannableString.setSpan(sizeSpan, spannableString.length() - size, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void updateViewPager(SiteBean bean) {
        // Clears the existing list instead of replacing it, because the carousel builder was given
        // this same instance.
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        int videoSum = 0;
        int imageSum = 0;
        if (bean != null) {
            for (RePlaceFileBean rePlaceFileBean : bean.getRePlaceFile()) {
                // Only files with a non-empty belong value other than "1" go into the carousel.
                // Among them, type "0" counts as an image and type "1" as a video, while other
                // types are still shown but not counted. For example, 3 images, 1 video and 1 file
                // with belong "1" give four carousel items and counts of 3 and 1.
                if (!TextUtils.isEmpty(rePlaceFileBean.getBelong()) && !rePlaceFileBean.getBelong().equals("1")) {
                    if (!TextUtils.isEmpty(rePlaceFileBean.getFileType()) && rePlaceFileBean.getFileType().equals("0")) {
                        imageSum++;
                    } else if (!TextUtils.isEmpty(rePlaceFileBean.getFileType()) && rePlaceFileBean.getFileType().equals("1")) {
                        videoSum++;
                    }
                    photos.add(rePlaceFileBean);
                }
            }
        }
        videoNumber.setText(String.format("视频（%s）", videoSum));
        imageNumber.setText(String.format("图片（%s）", imageSum));
        // With exactly one item the builder switches to the non-rotating mode.
        if (photos.size() == 1) {
            build.setMode(ViewPagerEnum.noBanner.getCode());//只有一张时不轮播
        }
        for (RePlaceFileBean placeFileBean : photos) {
            // Each item's display picture is set to its middle-size object key before the carousel
            // is refreshed.
            placeFileBean.setPictures(placeFileBean.getObjectKeyMiddle());
        }
        // Pushes the refilled list to the carousel and redraws it.
        build.setDatas(photos).update();
        // The picture and video shortcuts are made visible and labelled only when their count is
        // not zero.
        if (imageSum != 0) {
            tvShowPic.setVisibility(View.VISIBLE);
            tvShowPic.setText("图片(" + imageSum + ")");
        }
        if (videoSum != 0) {
            tvShowVideo.setVisibility(View.VISIBLE);
            tvShowVideo.setText("视频(" + videoSum + ")");
        }
    }


    @Override
    public void getSiteInfo(SiteBean siteBean) {
        // Stores the bean for later launches from onClickView and the carousel click, then renders
        // it.
        this.siteBean = siteBean;
        setData(siteBean);

    }

    @Override
    public void getEva(MeetingCommentShowBean evaluateBean) {

    }

    @Override
    public void isCollection(int isCollection) {

    }

    @Override
    public void addCollection(String result) {

    }

    @Override
    public void cancelCollection(String result) {

    }

    @Override
    public void isFollow(int isFollow) {

    }

    @Override
    public void addFollow(String result) {

    }

    @Override
    public void cancelFollow(String result) {

    }

    @Override
    public void tagItemClick(TagBean bean) {

    }


    @Override
    public void getSiteList(SiteListBean siteListBean) {


    }

}
