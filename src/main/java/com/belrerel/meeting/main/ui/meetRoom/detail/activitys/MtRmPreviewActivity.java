/*
 * Shows a read-only preview of one meeting room. The room id arrives as an Intent extra;
 * createView builds the banner and three lists, then asks the presenter for the room, whose
 * callback getMtRmInfo fills every view through setData. The photos list is shared with the banner
 * pager, whose page listener reads it by position to show a play icon. Working days go into
 * selectDatas, keyed by their dashless date as an int. Tapping the date area hands markStart,
 * markEnd and selectDatas to the date screen, and its "meet_room_select_date" event writes them
 * back and refreshes the summary text in setSelectDatas.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.meetRoom.MtRmDetailSDAdapter;
import com.belrerel.meeting.adapter.place.meetRoom.MtRoomFaciAdapter;
import com.belrerel.meeting.adapter.place.meetRoom.MtRoomLayoutAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.meetRoom.LayoutSetBean;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.MtRoomSelectDateBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.main.ui.meetRoom.detail.IView.MtRmPreviewView;
import com.belrerel.meeting.main.ui.meetRoom.detail.presenter.MtRmPreviewPresenter;
import com.belrerel.meeting.utils.DateUtils;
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

public class MtRmPreviewActivity extends BaseActivity<MtRmPreviewPresenter> implements MtRmPreviewView {

    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    @BindView(R.id.mtRoomName)
    AppCompatTextView mtRoomName;
    @BindView(R.id.mtRoomPrice)
    AppCompatTextView mtRoomPrice;
    @BindView(R.id.mtRoomPosition)
    AppCompatTextView mtRoomPosition;
    @BindView(R.id.selectDate)
    AppCompatTextView selectDate;
    @BindView(R.id.isSelect)
    AppCompatTextView isSelect;
    @BindView(R.id.selectDateRV)
    RecyclerView selectDateRV;
    @BindView(R.id.mtRoomFloor)
    AppCompatTextView mtRoomFloor;
    @BindView(R.id.mtRoomPillar)
    AppCompatTextView mtRoomPillar;
    @BindView(R.id.mtRoomArea)
    AppCompatTextView mtRoomArea;
    @BindView(R.id.mtRoomWindow)
    AppCompatTextView mtRoomWindow;
    @BindView(R.id.mtRoomLWH)
    AppCompatTextView mtRoomLWH;
    @BindView(R.id.mtRoomFaciRV)
    RecyclerView mtRoomFaciRV;
    @BindView(R.id.layoutRV)
    RecyclerView layoutRV;
    @BindView(R.id.remark)
    AppCompatTextView remark;
    /**
     * Intent extra key written by launch and read back in createView.
     */
    private static String ID = "id";
    private PackViewBuild build;
    private TxVideoPlayerControllers controller;
    /**
     * Same list object is handed to the banner builder and indexed by the page listener; setData
     * appends the room's non-"1" belong files to it.
     */
    private List<RePlaceFileBean> photos = new ArrayList<>();
    private String rmId;
    private MeetRoomBean data;
    private MtRmDetailSDAdapter mtRmDetailSDAdapter;
    private MtRoomFaciAdapter mtRoomFaciAdapter;
    private MtRoomLayoutAdapter mtRoomLayoutAdapter;
    /**
     * Built by DateUtils.getMrDetailPrice from 7 and the half-day and all-day price strings; its
     * first entry supplies the month header.
     */
    private List<MtCalendarPriceBean> mrDetailPrice;
    /**
     * Keyed by the entry's xdate with every dash removed and parsed as an int; replaced wholesale
     * when the date screen reports back.
     */
    private Map<Integer, MtCalendarPriceBean> selectDatas = new HashMap<>();
    /**
     * Keys into selectDatas for the chosen range ends; -1 means unset, which setSelectDatas treats
     * as year, month and day 0.
     */
    private int markStart = -1;
    private int markEnd = -1;
    private MtRoomSelectDateBean mtRoomSelectDateBean;
    /**
     * Taken from the date event, then recomputed in setSelectDatas from the map contents.
     */
    private double dayNumber;

    /**
     * Starts the preview for one room id, which is passed unchanged to the presenter in
     * createView.
     */
    public static void launch(Context context, String rmId) {
        Intent intent = new Intent(context, MtRmPreviewActivity.class);
        intent.putExtra(ID, rmId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_mt_rm_preview;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("预览");
        Intent intent = getIntent();
        // Without an intent rmId stays null and is still sent to getMtRmInfo.
        if (intent != null) {
            rmId = intent.getStringExtra(ID);
        }
        // Banner and adapters must exist before the presenter call, because getMtRmInfo leads to
        // setData, which writes into build and all three adapters.
        setBanner();
        setSelectDateRV();
        setFaciRV();
        setLayoutRV();
        mPresenter.getMtRmInfo(rmId);
    }

    @Override
    public MtRmPreviewPresenter loadPresenter() {
        return new MtRmPreviewPresenter();
    }

    @Override
    public void getMtRmInfo(MeetRoomBean data) {
        this.data = data;
        setData();
    }

    private void setData() {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        for (RePlaceFileBean rePlaceFileBean : data.getRePlaceFile()) {
            // Files whose belong is "1" are left out of the banner; all others become pages.
            if (!rePlaceFileBean.getBelong().equals("1")) {
                photos.add(rePlaceFileBean);
            }
        }
        build.setDatas(photos).update();
        mtRoomName.setText(data.getName());
        // priceType 1 shows "面议"; 2 shows the half-day price truncated to an int with "元/半天", else
        // the all-day price with "元/天", else empty; any other type shows empty. Example:
        // priceHalfday "350.8" gives "350元/半天".
        mtRoomPrice.setText(
                data.getPriceType() == 1 ? "面议" : data.getPriceType() == 2 ? !TextUtils.isEmpty(data.getPriceHalfday()) ? new Double(data.getPriceHalfday()).intValue() + "元/半天" : !TextUtils.isEmpty(data.getPriceAllday()) ? new Double(data.getPriceAllday()).intValue() + "元/天" : "" : "");
        mtRoomPosition.setText(data.getName());
        mtRoomFloor.setText(String.format("所在楼层：%s层", data.getFloor()));
        mtRoomPillar.setText(String.format("柱子：%s", data.getPillar() == 1 ? "有" : "无"));
        mtRoomArea.setText(String.format("会场面积：%sm²", data.getArea()));
        mtRoomWindow.setText(String.format("窗户：%s", data.getWindow() == 1 ? "有" : "无"));
        mtRoomLWH.setText(String.format("长宽高：%sm；%sm；%sm", data.getLength(), data.getWidth(), data.getHigh()));
        // Two layout cards: the room's layout name, and a second whose name is "不可调" when isAdjust
        // contains "0", otherwise "可调"; both show the falleryful count.
        List<LayoutSetBean> layoutSetBeans = new ArrayList<>();
        LayoutSetBean layoutSetBean = new LayoutSetBean();
        layoutSetBean.setName(data.getLayout());
        layoutSetBean.setPerNum(data.getFalleryful());
        layoutSetBeans.add(layoutSetBean);
        LayoutSetBean layoutSetBean1 = new LayoutSetBean();
        layoutSetBean1.setName(!TextUtils.isEmpty(data.getIsAdjust()) && data.getIsAdjust().contains("0") ? "不可调" : "可调");
        layoutSetBean1.setPerNum(data.getFalleryful());
        layoutSetBeans.add(layoutSetBean1);
        mtRoomLayoutAdapter.setDatas(layoutSetBeans);
        mtRoomFaciAdapter.setDatas(data.getRoomEquip());
        remark.setText(data.getRemarks());
        for (MtCalendarPriceBean mtCalendarPriceBean : data.getRoomWorking()) {
            String code = "";
            if (mtCalendarPriceBean.getXdate().contains("-")) {
                code = mtCalendarPriceBean.getXdate().replace("-", "");
            }
            // Seeds the selection map with the room's working days, so the date strip can mark
            // them.
            selectDatas.put(Integer.parseInt(code), mtCalendarPriceBean);
        }
        // Recomputed now that the room's prices are known; the earlier call in setSelectDateRV ran
        // while data was still null, so it passed empty prices.
        mrDetailPrice = DateUtils.getMrDetailPrice(7, (data != null && !TextUtils.isEmpty(data.getPriceHalfday())) ? data.getPriceHalfday() : "", (data != null && !TextUtils.isEmpty(data.getPriceAllday())) ? data.getPriceAllday() : "");
        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
    }

    private void setBanner() {
        controller = new TxVideoPlayerControllers(this);
        // Player gets its controller before the banner is built.
        nice_video_player.setController(controller);
        build = new PackViewBuild()
                .setDefaultImage(R.drawable.banner_default)
                .setMode(ViewPagerEnum.wireBanner.getCode())
                .setChild(R.id.videoNumber)
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5, 1, 5, 1)
                .setMargin(10, 10, 10, 10)
                .setGrivate(ViewPagerEnum.bottomOrRight.getCode())
                .setBookMarkMode(ViewPagerEnum.number.getCode())
                .setDatas(photos)
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Play icon shows only when the page's entry exists and its fileType
                        // contains "1"; a position past the list end hides it.
                        if (photos != null && photos.size() > position) {
                            if (photos.get(position).getFileType().contains("1")) {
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
                        // Same visibility rule as onPageScrolled, applied once a page settles.
                        if (photos != null && photos.size() > position) {
                            if (photos.get(position).getFileType().contains("1")) {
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
                    public void itemClick(View view, int position) {
                        // Any banner tap opens the picture screen in mode 2 for this room; it
                        // reads data, so it relies on getMtRmInfo having run.
                        MtRmPictureActivity.launch(MtRmPreviewActivity.this, 2, rmId, data.getName());
                    }
                });
        build.create(packViewPager);
    }

    private void setSelectDateRV() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectDateRV.setLayoutManager(manager);
        mtRmDetailSDAdapter = new MtRmDetailSDAdapter();
        selectDateRV.setAdapter(mtRmDetailSDAdapter);
        // Runs from createView before the room arrives, so data is null here and both prices are
        // passed as "".
        mrDetailPrice = DateUtils.getMrDetailPrice(7, (data != null && !TextUtils.isEmpty(data.getPriceHalfday())) ? data.getPriceHalfday() : "", (data != null && !TextUtils.isEmpty(data.getPriceAllday())) ? data.getPriceAllday() : "");
        // Header shows the first entry's year and month, using "年" and "月".
        selectDate.setText(String.format("%s年%s月", mrDetailPrice.get(0).getYear(), mrDetailPrice.get(0).getMonth()));
        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
    }

    private void setFaciRV() {
        mtRoomFaciRV.setLayoutManager(new LinearLayoutManager(this));
        mtRoomFaciAdapter = new MtRoomFaciAdapter();
        mtRoomFaciRV.setAdapter(mtRoomFaciAdapter);
    }

    private void setLayoutRV() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutRV.setLayoutManager(manager);
        mtRoomLayoutAdapter = new MtRoomLayoutAdapter();
        layoutRV.setAdapter(mtRoomLayoutAdapter);
    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        // Only the "meet_room_select_date" event is handled; other states fall through to the base
        // handling alone.
        if (eventBusBean != null && eventBusBean.getState().equals("meet_room_select_date")) {
            mtRoomSelectDateBean = (MtRoomSelectDateBean) eventBusBean.getDataCarrier();
            // The map from the date screen replaces the local one, so later seeding or clicks work
            // on that map.
            selectDatas = mtRoomSelectDateBean.getSelectDatas();
            markStart = mtRoomSelectDateBean.getMarkStart();
            markEnd = mtRoomSelectDateBean.getMarkEnd();
            dayNumber = mtRoomSelectDateBean.getDayNumber();
            setSelectDatas();
        }
    }

    /**
     * Rebuilds the header and the "已选" summary from the range ends and the current selection map;
     * ends missing from the map leave their year, month and day at 0.
     */
    private void setSelectDatas() {
        int startYear = 0;
        int startMonth = 0;
        int startDay = 0;
        int endYear = 0;
        int endMonth = 0;
        int endDay = 0;
        if (markStart != -1 && selectDatas.containsKey(markStart)) {
            MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(markStart);
            startYear = mtCalendarPriceBean.getYear();
            startMonth = mtCalendarPriceBean.getMonth();
            startDay = mtCalendarPriceBean.getDay();
        }
        if (markEnd != -1 && selectDatas.containsKey(markEnd)) {
            MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(markEnd);
            endYear = mtCalendarPriceBean.getYear();
            endMonth = mtCalendarPriceBean.getMonth();
            endDay = mtCalendarPriceBean.getDay();
        }
        int halfNumber = 0;
        int newNumber = 0;
        // halfNumber counts unselected entries of dayType 2 or 3; newNumber counts selected
        // entries. Example: 4 entries, one unselected with dayType 2 and one selected, gives 4 -
        // 0.5 - 1 = 2.5 days.
        for (Integer key : selectDatas.keySet()) {
            MtCalendarPriceBean mtCalendarPriceBean = selectDatas.get(key);
            if (!mtCalendarPriceBean.isSelect() && (mtCalendarPriceBean.getDayType() == 2 || mtCalendarPriceBean.getDayType() == 3)) {
                halfNumber += 1;
            }
            if (mtCalendarPriceBean.isSelect()) {
                newNumber += 1;
            }
        }
        // unselected half-day entries count as half a day, selected entries are not counted
        dayNumber = (double) selectDatas.size() - ((double) halfNumber * 0.5) - newNumber;
        // endMonth 0 means no end was found, so the single-day formats are used.
        if (endMonth != 0) {
            // Header collapses to one year, or one year and month, when both ends share them;
            // otherwise both ends are written out in full.
            if (startYear == endYear) {
                if (startMonth == endMonth) {
                    selectDate.setText(String.format("%s年%s月", startYear, startMonth));
                } else {
                    selectDate.setText(String.format("%s年%s-%s月", startYear, startMonth, endMonth));
                }
            } else {
                selectDate.setText(String.format("%s年%s月-%s年%s月", startYear, startMonth, endYear, endMonth));
            }

            // An even halfNumber leaves a whole count, printed as an int (2 rather than 2.0); an
            // odd one leaves a .5 fraction, printed as the double.
            if (halfNumber % 2 == 0) {
                isSelect.setText(String.format("已选%s-%s至%s-%s，共%s天", startMonth, startDay, endMonth, endDay, (int) dayNumber));
            } else {
                isSelect.setText(String.format("已选%s-%s至%s-%s，共%s天", startMonth, startDay, endMonth, endDay, dayNumber));
            }
        } else {
            selectDate.setText(String.format("%s年%s月", startYear, startMonth));
            if (halfNumber % 2 == 0) {
                isSelect.setText(String.format("已选%s-%s，共%s天", startMonth, startDay, (int) dayNumber));
            } else {
                isSelect.setText(String.format("已选%s-%s，共%s天", startMonth, startDay, dayNumber));
            }
        }
    }

    @OnClick({R.id.dateLayout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.dateLayout:
                MtRoomSelectDateBean mtRoomSelectDateBean = new MtRoomSelectDateBean();
                mtRoomSelectDateBean.setMarkStart(markStart);
                mtRoomSelectDateBean.setMarkEnd(markEnd);
                mtRoomSelectDateBean.setSelectDatas(selectDatas);

                MtRmPreviewDateActivity.launch(MtRmPreviewActivity.this, (!TextUtils.isEmpty(data.getPriceHalfday()) ? data.getPriceHalfday() : ""), (
                        !TextUtils.isEmpty(data.getPriceAllday()) ? data.getPriceAllday() : ""), mtRoomSelectDateBean);
                break;
        }
    }
}
