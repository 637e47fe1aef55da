/*
 * Drives the screen for creating a new meeting room under a place, or editing an existing one. The
 * launch extras give the place id and an optional room id. With a room id, the presenter loads the
 * room and its fields fill the form. Without one, the presenter only supplies a fresh id, which
 * sub-screens need for their own saves. The picture, price, schedule, layout and facility
 * sub-screens report back through EventBus, and onEventMainThread folds those results into shared
 * fields: photos, params, faciBeans, layoutId and layoutType. Saving validates the form, adds
 * every field to params and calls the presenter's create or edit. The presenter answers through
 * relMtRm and then getMtRmInfo, which posts a success event and closes the screen.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.release.meet.MtScheduleDayBean;
import com.belrerel.meeting.main.ui.meetRoom.release.IView.AddMeetingRoomView;
import com.belrerel.meeting.main.ui.meetRoom.release.presenter.AddMeetingRoomPresenter;
import com.belrerel.meeting.main.ui.site.release.activitys.EditPlaceDetailPicActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSurrActivity;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddMtRmActivity extends BaseKeyBoardActivity<AddMeetingRoomPresenter> implements AddMeetingRoomView {

    /**
     * Intent extra keys shared by launch and createView; rightTextClick reads MT_RM_ID again to
     * choose between create and edit.
     */
    private static String PLACE_ID = "placeId";
    private static String MT_RM_ID = "mtRmId";
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    @BindView(R.id.packDefault)
    View packDefault;
    @BindView(R.id.ll_set)
    CM_TextView ll_set;
    @BindView(R.id.ll_spare)
    CM_TextView ll_spare;
    @BindView(R.id.videoNumber)
    AppCompatTextView videoNumber;
    @BindView(R.id.imageNumber)
    AppCompatTextView imageNumber;
    @BindView(R.id.et_name)
    AppCompatEditText et_name;
    @BindView(R.id.tv_change_pic)
    AppCompatTextView changePic;
    @BindView(R.id.et_contains)
    AppCompatEditText et_contains;
    @BindView(R.id.et_floor)
    AppCompatEditText et_floor;
    @BindView(R.id.et_area)
    AppCompatEditText et_area;
    @BindView(R.id.et_height)
    AppCompatEditText et_height;
    @BindView(R.id.tv_outheight)
    AppCompatEditText tv_outheight;
    @BindView(R.id.tv_width)
    AppCompatEditText tv_width;
    @BindView(R.id.tv_hold)
    TextView tv_hold;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.ll_layout)
    TextView ll_layout;
    @BindView(R.id.tv_ticket_set)
    TextView mtRmFacility;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.et_msg)
    AppCompatEditText et_msg;

    /**
     * Set by relMtRm after a save; getMtRmInfo uses it to tell an edit completion from a create
     * completion.
     */
    boolean isEd;

    private PackViewBuild build;
    private MulDialog dialogMtPriceSet;
    private MulDialog custPriceDialog;
    private MeetRoomBean meetRoomBean;
    /**
     * Holds the price fields, filled by updateData or replaced wholesale by the
     * "meet_room_price_set" event. rightTextClick then adds every other form field to the same
     * map, which becomes the create/edit payload. The current map is also handed to
     * AddMtPriceSetActivity.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Filled only from the facility event; it drives the facility label and isChanged but is not
     * copied into params.
     */
    private HashMap<String, Object> faciBeans = new HashMap<>();
    /**
     * Only used to decide the availability label; the schedule itself is not sent with params.
     */
    private HashMap<String, MtScheduleDayBean> scheduleDatas = new HashMap<>();
    /**
     * Gate for the discard prompt on back. Picker choices and sub-screen results set it to true,
     * and each edit field's focus listener overwrites it with that field's focus state.
     */
    private boolean isClick = false;
    private String placeId;
    private String mtRmId;
    /**
     * Layout id and type travel to LayoutSetActivity and come back through the "mt_rm_layout_set"
     * event. Type 0 means unset, 1 comes from an isAdjust containing "1", and 2 from one
     * containing "0".
     */
    private String layoutId;
    private int layoutType;

    /**
     * Becomes true once the presenter reports a save, so the next getMtRmInfo response is treated
     * as completion instead of as form data.
     */
    private  boolean saveMtRm = false;

    /**
     * @param mtRmId 所要编辑的mtRmId
     */
    public static void launch(Context mContext, String placeId, String mtRmId) {
        Intent intent = new Intent(mContext, AddMtRmActivity.class);
        intent.putExtra(PLACE_ID, placeId);
        intent.putExtra(MT_RM_ID, mtRmId);
        mContext.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // Edit mode fetches the existing room. Create mode first asks the presenter for a new id,
        // so that sub-screens opened before saving (pictures, schedule, facilities) can be tied to
        // that id.
        Intent intent = getIntent();
        if (intent != null) {
            placeId = intent.getStringExtra(PLACE_ID);
            mtRmId = intent.getStringExtra(MT_RM_ID);
            if (!TextUtils.isEmpty(mtRmId)) {
                mPresenter.getMtRmInfo(mtRmId);
            } else {
                mPresenter.getMtRmId();
            }
        } else {
            mPresenter.getMtRmId();
        }
        // Every text field reports focus into isClick, so typing in any of them arms the discard
        // prompt.
        setOnFocusChange(et_name);
        setOnFocusChange(et_contains);
        setOnFocusChange(et_floor);
        setOnFocusChange(et_area);
        setOnFocusChange(et_height);
        setOnFocusChange(tv_outheight);
        setOnFocusChange(tv_width);
        setOnFocusChange(et_msg);
        setTitle("添加会议室");
        setRightText("保存");
        // setBanner creates the build object that setViewPager later feeds with photos.
        setBanner();

    }

    public void setOnFocusChange(AppCompatEditText editText)
    {
        // The flag is assigned, not ORed, so focus leaving a field sets isClick back to false,
        // including when a picker had set it earlier.
        editText.setOnFocusChangeListener((v, hasFocus) -> isClick = hasFocus);
    }

    @Override
    public void leftImageClick() {
        // The prompt appears only when isClick is set and isChanged finds some non-empty field.
        // "放弃" closes without saving. "保存" runs rightTextClick, whose validation may show a toast
        // and keep the screen open.
        if (isClick) {
            if (isChanged()) {
                new DialogDefBuilder()
                        .with(this)
                        .setCenterMargin(50, 50)
                        .setContent(String.format("是否放弃本次编辑？"), 13, R.color.color_030303)
                        .setCancel("放弃", 17, R.color.color_007AFF)
                        .setConfirm("保存", 17, R.color.color_007AFF)
                        .setmContentTopPadd(29).setmContentBottomPadd(29).
                        setmContentLeftPadd(29).setmContentRightPadd(29).
                        setSubmitBold(true)
                        .setCanAndConBold(true)
                        .setClick(new IDialogDefCancelClick() {
                            @Override
                            public void cancelClick(View v) {
                                finish();
                            }

                            @Override
                            public void confirmClick(View v) {
                                rightTextClick();
                            }
                        })
                        .create();
            } else {
                super.leftImageClick();
            }
        } else {
            super.leftImageClick();
        }
    }

    /**
     * Fills the form from the loaded meetRoomBean. Files whose belong is non-empty and not "1" are
     * appended to photos, and the price fields are seeded into params so the price screen starts
     * from them.
     */
    private void updateData() {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        for (RePlaceFileBean bean : meetRoomBean.getRePlaceFile()) {
            if (!TextUtils.isEmpty(bean.getBelong()) && !bean.getBelong().equals("1")) {
                photos.add(bean);
            }
        }
        setViewPager();
        layoutId = meetRoomBean.getLayout();
        if (meetRoomBean.getIsAdjust() != null) {
            // Substring checks decide the layout type: "1" gives 1, "0" gives 2, and anything else
            // keeps 0; a value such as "10" matches "1" first and gives 1.
            layoutType = meetRoomBean.getIsAdjust().contains("1") ? 1 : meetRoomBean.getIsAdjust().contains("0") ? 2 : 0;
        }
        params.put("priceAllday", meetRoomBean.getPriceAllday());
        params.put("priceHalfday", meetRoomBean.getPriceHalfday());
        params.put("bargainRatio", meetRoomBean.getBargainRatio());
        params.put("bargainAmount", meetRoomBean.getBargainAmount());
        params.put("isBargain", meetRoomBean.getIsBargain());
        et_name.setText(meetRoomBean.getName());
        // priceType 1 shows "面议". priceType 2 prefers the half-day price over the all-day one,
        // truncated by intValue: "350.5" half-day gives "350元/半天", and an empty half-day with
        // "800" all-day gives "800元/天". Any other type shows an empty label.
        ll_set.setTextView(meetRoomBean.getPriceType() == 1 ? "面议" :
                meetRoomBean.getPriceType() == 2 ? TextUtils.isEmpty(meetRoomBean.getPriceHalfday()) ? TextUtils.isEmpty(meetRoomBean.getPriceAllday()) ? "" : new Double(meetRoomBean.getPriceAllday()).intValue() + "元/天" :
                        "" + new Double(meetRoomBean.getPriceHalfday()).intValue() + "元/半天" : "");
        ll_spare.setTextView(meetRoomBean.getRoomWorking() != null && meetRoomBean.getRoomWorking().size() > 0 ? "已设置" : "");
        et_contains.setText(meetRoomBean.getFalleryful());
        Log.e("AddMtRm","ll_layout --"+ll_layout);
        Log.e("AddMtRm","meetRoomBean.getIsAdjust() --"+meetRoomBean.getIsAdjust());
        Log.e("AddMtRm","meetRoomBean.getLayout() --"+meetRoomBean.getLayout());

        // The layout label changes only when a layout id exists. It reads "已设置" when isAdjust is
        // non-empty and has no "0".
        if (!TextUtils.isEmpty(meetRoomBean.getLayout())) {
            if (!TextUtils.isEmpty(meetRoomBean.getIsAdjust()) && !meetRoomBean.getIsAdjust().contains("0")) {
                ll_layout.setText("已设置");
            } else {
                ll_layout.setText("");
            }
        }
        et_floor.setText(meetRoomBean.getFloor());
        et_area.setText(String.format("%s", meetRoomBean.getArea()));
        et_height.setText(String.format("%s", meetRoomBean.getHigh()));
        tv_outheight.setText(String.format("%s", meetRoomBean.getLength()));
        tv_width.setText(String.format("%s", meetRoomBean.getWidth()));
        // Pillar and window value 3 stands for "not chosen", the same code setDialog and
        // rightTextClick use; any other value shows as set.
        tv_hold.setText(meetRoomBean.getPillar() == 3 ? "" : "已设置");
        tv_join.setText(meetRoomBean.getWindow() == 3 ? "" : "已设置");
        mtRmFacility.setText(meetRoomBean.getRoomEquip() != null && meetRoomBean.getRoomEquip().size() > 0 ? "已设置" : "");
        et_msg.setText(meetRoomBean.getRemarks());
    }

    private void setBanner()
    {
        // Builds the media carousel without auto-banner, showing a page-number marker. The page
        // listeners show the play overlay when the current file's type contains "video". A tap on
        // any item opens the picture editor for this room in mode 2.
        build=new PackViewBuild<>()
                .setDefaultImage(R.drawable.banner_default)
                .setMode(ViewPagerEnum.noBanner.getCode())
                .setChild(R.id.videoNumber)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setDefaultText(R.color.white,12,R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5,1,5,1)
                .setMargin(10,10,10,10)
                .setGrivate(ViewPagerEnum.bottomOrLeft.getCode())
                .setBookMarkMode(ViewPagerEnum.number.getCode())
                .setDefaultImage(R.drawable.icon_placeholder)
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Scrolling and selection run the same check, so the overlay follows the
                        // page while dragging and after settling; an out-of-range position hides
                        // it.
                        if (photos != null && photos.size() > position) {
                            RePlaceFileBean fileBean = photos.get(position);
                            if (fileBean.getType().contains("video")) {
                                playImage.setVisibility(View.VISIBLE);
                            } else {
                                playImage.setVisibility(View.GONE);
                            }
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (photos != null && photos.size() > position) {
                            RePlaceFileBean fileBean = photos.get(position);
                            if (fileBean.getType().contains("video")) {
                                playImage.setVisibility(View.VISIBLE);
                            } else {
                                playImage.setVisibility(View.GONE);
                            }
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View v, int position) {
                        EditPlaceDetailPicActivity.launch(AddMtRmActivity.this, mtRmId, 2);
                    }
                });
        build.create(packViewPager);
    }

    @Override
    public AddMeetingRoomPresenter loadPresenter() {
        return new AddMeetingRoomPresenter();
    }

    @OnClick({R.id.ll_set, R.id.tv_change_pic, R.id.ll_spare, R.id.ll_chuanhu, R.id.ll_zhuzi, R.id.ll_buju, R.id.ll_facility, R.id.packDefault})
    void click(View view) {
        // Routes the form's rows: pictures (also through the empty placeholder), price dialog,
        // schedule, window and pillar pickers, layout, and facilities. Every sub-screen gets
        // mtRmId, or the current layout values for the layout row.
        switch (view.getId()) {
            case R.id.tv_change_pic:
            case R.id.packDefault:
                EditPlaceDetailPicActivity.launch(this, mtRmId, 2);
                break;
            case R.id.ll_set:
                setPriceSet();
                break;
            case R.id.ll_spare:
                MtScheduleActivity.launch(this, mtRmId);
                break;
            case R.id.ll_chuanhu:
                setDialog(false);
                break;
            case R.id.ll_zhuzi:
                setDialog(true);
                break;
            case R.id.ll_buju:
                LayoutSetActivity.launch(this, layoutId, layoutType);
                break;
            case R.id.ll_facility:
                RelSurrActivity.launch(this, mtRmId, 3);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a bottom sheet with a custom layout; configCustView hands its inflated view to the
     * setPriceSet(View) overload, which wires the buttons.
     */
    private void setPriceSet() {
        dialogMtPriceSet = new DialogDefBuilder()
                .with(this).setDialogEnum(-1)
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setLayoutId(R.layout.ac_mt_dialog_price_set)
                .create();
        dialogMtPriceSet.configCustView(view -> setPriceSet(view));
    }

    private void setPriceSet(View view) {
        AppCompatTextView priceSetText = view.findViewById(R.id.priceSet);
        AppCompatTextView customPriceText = view.findViewById(R.id.customPriceSet);
        view.findViewById(R.id.depositMethodLayout).setOnClickListener(v -> dialogClick(v));
        view.findViewById(R.id.fixedAmountLayout).setOnClickListener(v -> dialogClick(v));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dialogClick(v));
        //根据数据状态设置文字
        if (meetRoomBean != null && (!TextUtils.isEmpty(meetRoomBean.getPriceAllday()) || !TextUtils.isEmpty(meetRoomBean.getPriceHalfday()))) {
            // Uses the same half-day-first rule as updateData, so the dialog's custom-price text
            // matches the row label.
            String string = TextUtils.isEmpty(meetRoomBean.getPriceHalfday()) ?
                    TextUtils.isEmpty(meetRoomBean.getPriceAllday()) ? "" :
                            new Double(meetRoomBean.getPriceAllday()).intValue() + "元/天" :
                    "" + new Double(meetRoomBean.getPriceHalfday()).intValue() + "元/半天";
            customPriceText.setText(string);
        } else {
            // With no stored prices, the fixed-price text shows "面议" only when the loaded room's
            // priceType is 1.
            priceSetText.setText(meetRoomBean != null && meetRoomBean.getPriceType() == 1 ? "面议" : "");
        }
    }

    /**
     * One handler serves both the price sheet and the custom-price dialog, dispatched by clicked
     * view id. Every branch except cancel and confirm counts as an edit.
     */
    private void dialogClick(View v) {
        if (R.id.depositMethodLayout == v.getId()) {
            isClick = true;
            dialogMtPriceSet.dismiss();
            // Clears a previous "面议" so the row stays empty until the price screen reports back;
            // that event then writes "已设置" or leaves it empty.
            if (ll_set.getTextView().contains("面议")) {
                ll_set.setTextView("");
            }
            AddMtPriceSetActivity.launch(this, mtRmId, params);
        } else if (R.id.fixedAmountLayout == v.getId()) {
            isClick = true;
            dialogMtPriceSet.dismiss();
            // With no stored price at all, the fixed option just marks the row "面议". Otherwise it
            // opens the custom-price dialog, whose cancel also falls back to "面议".
            if (meetRoomBean == null || (TextUtils.isEmpty(meetRoomBean.getPriceAllday()) && TextUtils.isEmpty(meetRoomBean.getPriceHalfday()))) {
                ll_set.setTextView("面议");
                dialogMtPriceSet.dismiss();
            } else {
                setCustomPrice();
            }

        } else if (R.id.customPriceCancel == v.getId()) {
            isClick = true;
            ll_set.setTextView("面议");
            custPriceDialog.dismiss();
        } else if (R.id.customPriceConfirm == v.getId()) {
            // Confirm only closes the dialog and leaves the row label as it was.
            custPriceDialog.dismiss();
        } else if (R.id.cancel == v.getId()) {
            if (dialogMtPriceSet != null) {
                dialogMtPriceSet.dismiss();
            }
        }

    }

    private void setCustomPrice() {
        custPriceDialog = new DialogDefBuilder()
                .with(this).setDialogEnum(-1).setCenterMargin(43, 43)
                .setDialogGrivate(DialogEnum.center.getCode())
                .setLayoutId(R.layout.ac_mt_dialog_custom_price)
                .create();
        custPriceDialog.configCustView(view -> setCustomPrice(view));
    }

    private void setCustomPrice(View view) {
        view.findViewById(R.id.customPriceCancel).setOnClickListener(v -> dialogClick(v));
        view.findViewById(R.id.customPriceConfirm).setOnClickListener(v -> dialogClick(v));
    }

    /**
     * Shared picker for pillars (true) and windows (false). Position 0 is the title row, 1 is "有"
     * and 2 is "无".
     */
    private void setDialog(boolean isHoldOrJoin) {

        new DialogListBuilder()
                .with(this)
                .setDialogEnum(DialogEnum.list.getCode())
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setCenterMargin(10, 10)
                .setCancel("取消", 20, R.color.color_007AFF, true)
                .setCancelPadd(6, 9)
                .addData(new DialogListBean().setTop(isHoldOrJoin ? "请选择柱子类型" : "请选择窗户类型", false, 13, R.color.color_8F8E94))
                .addData(new DialogListBean().setTop("有", true, 20, R.color.color_007AFF))
                .addData(new DialogListBean().setTop("无", true, 20, R.color.color_007AFF))
                .setClick((view, position) -> {
                    isClick = true;
                    if (isHoldOrJoin) {
                        // The text marks the row as chosen, and the tag carries the submitted
                        // code: 1 for "有", 0 for "无", 3 otherwise. Tapping "无" at position 2 gives
                        // "已选择" with tag 0, which rightTextClick sends as 0.
                        tv_hold.setText(position == 1 || position == 2 ? "已选择" : "");
                        tv_hold.setTag(position == 1 ? 1 : position == 2 ? 0 : 3);
                    } else {
                        tv_join.setText(position == 1 || position == 2 ? "已选择" : "");
                        tv_join.setTag(position == 1 ? 1 : position == 2 ? 0 : 3);
                    }
                })
                .create();
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        if (event != null && "release_edit_picture_site_mt_rm".equals(event.getState())) {
            isClick = true;
            photos = (ArrayList<RePlaceFileBean>) event.getDataCarrier();
            if (photos != null) {
                Log.e("AddMtRm", "photos" + photos.size());
            }
            setViewPager();
        } else if (event != null && "meet_room_price_set".equals(event.getState())) {
            isClick = true;
            // The price screen's map replaces params entirely. Fields added by an earlier save
            // attempt are rebuilt by rightTextClick, and a map containing "priceAllday" marks the
            // price row as set.
            params = (HashMap<String, Object>) event.getParams();
            if (params.containsKey("priceAllday")) {
                ll_set.setTextView("已设置");
            } else {
                ll_set.setTextView("");
            }
        } else if (event != null && "meet_schedule_set".equals(event.getState())) {
            isClick = true;
            scheduleDatas = (HashMap<String, MtScheduleDayBean>) event.getDataCarrier();
            // The schedule result only touches the label while it is empty, so a label already set
            // from loaded data stays as it is.
            if (TextUtils.isEmpty(ll_spare.getTextView())) {
                if (scheduleDatas != null && scheduleDatas.size() > 0) {
                    ll_spare.setTextView("已设置");
                } else {
                    ll_spare.setTextView("");
                }
            }

        } else if (event != null && "mt_rm_layout_set".equals(event.getState())) {
            isClick = true;
            layoutId = (String) event.getDataCarrier();
            layoutType = event.getStatusCode();
            // The layout row clears only when both the id is empty and the type is 0; any other
            // combination shows "已添加".
            if (TextUtils.isEmpty(layoutId) && layoutType == 0) {
                ll_layout.setText("");
            } else {
                ll_layout.setText("已添加");
            }
        } else if (event != null && "release_faci_mt_rm".equals(event.getState())) {
            isClick = true;
            faciBeans = (HashMap<String, Object>) event.getParams();
            if (faciBeans != null && faciBeans.size() > 0) {
                mtRmFacility.setText("已设置");
            } else {
                mtRmFacility.setText("");
            }
        }
    }

    /**
     * Shared by the carousel listeners, updateData, the picture event and save validation;
     * rightTextClick refuses to save while it is empty.
     */
    private ArrayList<RePlaceFileBean> photos;
    /**
     * Counts images (fileType "0") and videos (fileType "1") among files whose belong is set and
     * not "1", then moves the cover to the front. It toggles the placeholder and the
     * change-picture link, and pushes the list into the carousel.
     */
    private void setViewPager()
    {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        int vidSize = 0;
        int imgSize=0;
        for(RePlaceFileBean bean:photos)
        {
            if (!TextUtils.isEmpty(bean.getBelong())&&!bean.getBelong().equals("1")) {
                if (bean.getFileType().equals("0")) {
                    imgSize++;
                } else if (bean.getFileType().equals("1")) {
                    vidSize++;
                }
            }
        }

        if(photos.size()!=0) {
            int CoverPhoto = 0;
            // The last file with cover 1 wins and is swapped to index 0: for [A, B, C] with C as
            // cover, the list becomes [C, B, A]. With no cover, the index stays 0 and the swap
            // changes nothing.
            for(int i=0;i<photos.size();i++)
            {
                if(photos.get(i).getCover()==1) {
                    CoverPhoto = i;
                }
            }
            Collections.swap(photos, 0, CoverPhoto);
        }

        if (photos==null||photos.size() == 0) {
            packDefault.setVisibility(View.VISIBLE);
        } else {
            packDefault.setVisibility(View.GONE);
        }
        // A zero count hides its label. The texts are set either way, e.g. "视频（0）".
        if (vidSize == 0) {
            videoNumber.setVisibility(View.GONE);
        }
        if (imgSize == 0) {
            imageNumber.setVisibility(View.GONE);
        }
        videoNumber.setText(String.format("视频（%s）", vidSize));
        imageNumber.setText(String.format("图片（%s）", imgSize));
        if(photos.size()!=0) {
            changePic.setVisibility(View.VISIBLE);
        }else{
            changePic.setVisibility(View.GONE);
        }
        build.setDatas(photos).update();
    }

    @Override
    public void getMtRmId(String id) {
        mtRmId = id;
    }

    @Override
    public void relMtRm(String mtRmId, boolean isEd) {
        saveMtRm = true;
        mPresenter.getMtRmInfo(mtRmId);
        this.isEd = isEd;
    }

    @Override
    public void getMtRmInfo(MeetRoomBean meetRoomBean) {
          if(saveMtRm&&!isEd)
          {
              ToastUtils.showToast(this, "保存成功");
              Log.e("AddMtRm", "asdad");
              EventBus.getDefault().post(new EventBusBean("add_meet_room_success", meetRoomBean));
              finish();
              return;
          }
          if (isEd) {
              ToastUtils.showToast(this, "保存成功");
              Log.e("AddMtRm", "kkk");
              EventBus.getDefault().post(new EventBusBean("edit_meet_room_success", meetRoomBean));
              finish();
          } else {
              Log.e("AddMtRm", "ddd");
              this.meetRoomBean = meetRoomBean;
              updateData();
          }

    }

    /**
     * Reports a change when any listed text field or the price label is non-empty, or facilities
     * were chosen. It checks presence, not a difference from loaded data, so a loaded room always
     * counts as changed; photos, layout, pillar, window and remarks are not checked.
     */
    private boolean isChanged() {
        Log.e("AddMtRm", "et_name.getText().toString() + " + et_name.getText().toString() + "ll_set.getTextView() " + ll_set.getTextView() + "et_contains.getText().toString()" + et_contains.getText().toString() + "et_floor.getText().toString()" + et_floor.getText().toString() + "et_area.getText().toString()" + et_area.getText().toString() + "et_height.getText().toString()" + et_height.getText().toString() + "tv_outheight.getText().toString()" + tv_outheight.getText().toString() + "tv_width.getText().toString()" + tv_width.getText().toString() + "faciBeans" + faciBeans);
        return !TextUtils.isEmpty(et_name.getText().toString()) || !TextUtils.isEmpty(ll_set.getTextView())
                || !TextUtils.isEmpty(et_contains.getText().toString()) || !TextUtils.isEmpty(et_floor.getText().toString())
                || !TextUtils.isEmpty(et_area.getText().toString()) || !TextUtils.isEmpty(et_height.getText().toString()) ||
                !TextUtils.isEmpty(tv_outheight.getText().toString()) || !TextUtils.isEmpty(tv_width.getText().toString())
                || (faciBeans != null && faciBeans.size() > 0);
    }

    @Override
    public void rightTextClick() {

        if (photos == null || photos.size() == 0) {
            ToastUtils.showShort("请上传封面图片或视频");
            return;
        }
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastUtils.showShort("您还未输入会议室名字");
            return;
        }
        if (TextUtils.isEmpty(ll_set.getTextView())) {
            ToastUtils.showShort("您还未选择价格设置");
            return;
        }
        if (TextUtils.isEmpty(et_contains.getText().toString())) {
            ToastUtils.showShort("您还未设置容纳人数");
            return;
        }
        if (TextUtils.isEmpty(et_area.getText().toString())) {
            ToastUtils.showShort("您还未设置可使用面积");
            return;
        }
        // Only the exact label "已设置" passes; updateData or the facility event writes it.
        if (mtRmFacility.getText() == null || !mtRmFacility.getText().equals("已设置")) {
            ToastUtils.showShort("您还未添加配套设施");
            return;
        }
        params.put("placeId", placeId);
        params.put("id", mtRmId);
        params.put("name", et_name.getText().toString());
        // A price label containing "面议" submits type 1; anything else, such as "已设置" or "350元/半天",
        // submits 2.
        params.put("priceType", ll_set.getTextView().contains("面议") ? 1 : 2);
        params.put("falleryful", et_contains.getText().toString());
        params.put("layout", layoutId);
        // isAdjust is sent only when a layout type is known: type 1 sends 1 and type 2 sends 0.
        if (layoutType != 0) {
            params.put("isAdjust", layoutType == 1 ? 1 : 0);
        }
        params.put("floor", et_floor.getText().toString());
        params.put("area", et_area.getText().toString());
        params.put("high", et_height.getText().toString());
        params.put("length", tv_outheight.getText().toString());
        params.put("width", tv_width.getText().toString());
        // An empty label sends 3 ("not chosen"); otherwise the tag set by setDialog is sent.
        params.put("pillar", TextUtils.isEmpty(tv_hold.getText()) ? 3 : tv_hold.getTag());
        params.put("window", TextUtils.isEmpty(tv_join.getText()) ? 3 : tv_join.getTag());
        params.put("remarks", et_msg.getText().toString());
        // Create versus edit follows the original launch extra, not the mtRmId field, because in
        // create mode getMtRmId also fills that field.
        if (TextUtils.isEmpty(getIntent().getStringExtra(MT_RM_ID))) {
            mPresenter.relMtRm(params);
        } else {
            Log.e("AddMtRm", "params.editMtmPresenter) ---"+mtRmId);
            mPresenter.editMtRm(params, mtRmId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_meeting_room;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
