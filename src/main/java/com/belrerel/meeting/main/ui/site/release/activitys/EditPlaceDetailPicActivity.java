/*
 * Lets the user edit a place's pictures and videos, split into tabs by category. createView reads
 * the type and id extras and asks the presenter for the current files. getSiteOrMtRm adds them to
 * all, and init sorts them into lis01–lis05 by their belong value, builds one
 * EditPlaceDetailPicFragment per tab, and wires up the ViewPager and tab strip. Fragments report
 * edits through sendMessageValue02, which swaps in that tab's list and recomputes the cover state
 * through setShow. Saving rebuilds all from the five lists and sends it through the presenter;
 * siteOrMtRmUpload then broadcasts the saved list on EventBus and closes the screen.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.UploadBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.main.ui.site.release.IView.RelEditPictureView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelEditPicturePresenter;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditPlaceDetailPicActivity extends BaseActivity<RelEditPicturePresenter> implements RelEditPictureView, EditPlaceDetailPicFragment.CallBackValue02 {


    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Default tab titles. init replaces them to match the type: type 1 uses this four-entry set
     * and type 2 gets five.
     */
    private String[] titles = {"  建筑外观", "  外部环境  ", "配套设施  ", "其他"};
    /**
     * Every launch overload passes the id and type extras that createView reads; data is cast to
     * Serializable, so an object that is not serializable throws ClassCastException at the call.
     */
    public static void launch(Context context, String id, int type, Object data) {
        Intent intent = new Intent(context, EditPlaceDetailPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("data", (Serializable) data);
        context.startActivity(intent);
    }

    public static void launch(Context context, String id, int type) {
        Intent intent = new Intent(context, EditPlaceDetailPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void launch(Context context, String id, int type, Object data, int position) {
        Intent intent = new Intent(context, EditPlaceDetailPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // Tapping the right-side text lands in rightTextClick.
        setTitle("编辑");
        setRightText("保存");
        rl.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent, type stays 0, and init then builds no tabs because it only
            // handles 1 and 2.
            type = intent.getIntExtra("type", 0);
        }
        placeId = getIntent().getStringExtra("id");
        // The tabs are built only when the presenter answers through getSiteOrMtRm, which calls
        // init.
        mPresenter.getSiteOrMtRm(placeId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meet_detail_show;
    }

    @Override
    public RelEditPicturePresenter loadPresenter() {
        return new RelEditPicturePresenter();
    }

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Per-tab file lists, filled by init from belong values "2" through "6". A fragment can
     * replace its list reference through sendMessageValue02, so these fields are reassigned, not
     * only changed in place.
     */
    public List<RePlaceFileBean> lis01 = new ArrayList<>();
    public List<RePlaceFileBean> lis02 = new ArrayList<>();
    public List<RePlaceFileBean> lis03 = new ArrayList<>();
    public List<RePlaceFileBean> lis04 = new ArrayList<>();
    public List<RePlaceFileBean> lis05 = new ArrayList<>();

    /**
     * Flattened view of every tab, rebuilt from lis01–lis05 before each cover check and each save;
     * it is also the payload posted after a successful upload.
     */
    public ArrayList<RePlaceFileBean> all = new ArrayList<>();
    MyPagerAdapter pagerAdapter;


    /**
     * Set once any fragment reports a change, so that leaving the screen asks whether to save.
     */
    boolean isEdit = false;

    //显示/隐藏封面
    boolean isShow = false;
    boolean isHaveCover = false;
    //判断是场地还是会议室
    int type;
    String placeId;
    UploadBean uploadBean = new UploadBean();

    /**
     * Recomputes whether the cover option should be shown and whether a cover exists, then
     * broadcasts both in uploadBean under "place_show_cover". isShow needs more than one entry
     * with fileType "0": three entries with two such entries give i = 2 and true, while one such
     * entry gives false. isHaveCover is true if any entry has cover 1.
     */
    public void setShow() {
        all.clear();
        // isHaveCover is reset first because the loop below only ever sets it to true.
        isHaveCover = false;
        all.addAll(lis01);
        all.addAll(lis02);
        all.addAll(lis03);
        all.addAll(lis04);
        all.addAll(lis05);
        if (all.size() > 1) {
            int i = 0;
            for (RePlaceFileBean bean : all) {
                if (!TextUtils.isEmpty(bean.getFileType()) && bean.getFileType().equals("0")) {
                    i++;
                }
            }
            if (i > 1) {
                isShow = true;
            } else {
                isShow = false;
            }

        } else {
            isShow = false;
        }
        for (RePlaceFileBean bean : all) {
            if (bean.getCover() == 1) {
                isHaveCover = true;
            }
        }
        uploadBean.setShow(isShow);
        uploadBean.setHaveCover(isHaveCover);
        EventBus.getDefault().post(new EventBusBean("place_show_cover", uploadBean));
    }

    /**
     * Must run once, after all holds the loaded files, because each call appends to the lists and
     * the fragment set again. Entries whose belong value is empty or outside "2"–"6" are left out
     * of every tab.
     */
    public void init() {
        if (all != null && all.size() > 0) {
            String belong;
            for (RePlaceFileBean bean : all) {
                belong = bean.getBelong();
                if (!TextUtils.isEmpty(belong)) {
                    if (belong.equals("2")) {
                        lis01.add(bean);
                    } else if (belong.equals("3")) {
                        lis02.add(bean);

                    } else if (belong.equals("4")) {
                        lis03.add(bean);

                    } else if (belong.equals("5")) {
                        lis04.add(bean);

                    } else if (belong.equals("6")) {
                        lis05.add(bean);

                    }
                }
            }
        }
        // Type 1 gets four tabs backed by lis01–lis04, and type 2 gets five tabs backed by
        // lis01–lis05. Every fragment receives the same coverPic found while loading.
        if (type == 1) {
            titles = new String[]{"  建筑外观", "  外部环境  ", "配套设施  ", "其他"};
            for (int i = 0; i < titles.length; i++) {
                switch (i) {
                    case 0:
                        fragments.add(EditPlaceDetailPicFragment.getInstance(i, type, lis01, placeId, coverPic));
                        break;
                    case 1:
                        fragments.add(EditPlaceDetailPicFragment.getInstance(i, type, lis02, placeId, coverPic));
                        break;
                    case 2:
                        fragments.add(EditPlaceDetailPicFragment.getInstance(i, type, lis03, placeId, coverPic));
                        break;
                    case 3:
                        fragments.add(EditPlaceDetailPicFragment.getInstance(i, type, lis04, placeId, coverPic));
                        break;

                }
            }
        } else if (type == 2) {
            titles = new String[]{"平面图", "  整体图", "  细节图  ", "配套设施  ", "其他"};
            for (int i = 0; i < titles.length; i++) {
                switch (i) {
                    case 0:
                        fragments.add(EditPlaceDetailPicFragment.getInstance(i, type, lis01, placeId, coverPic));
                        break;
                    case 1:
                        fragments.add(EditPlaceDetailPicFragment.getInstance(i, type, lis02, placeId, coverPic));
                        break;
                    case 2:
                        fragments.add(EditPlaceDetailPicFragment.getInstance(i, type, lis03, placeId, coverPic));
                        break;
                    case 3:
                        fragments.add(EditPlaceDetailPicFragment.getInstance(i, type, lis04, placeId, coverPic));
                        break;
                    case 4:
                        fragments.add(EditPlaceDetailPicFragment.getInstance(i, type, lis05, placeId, coverPic));
                        break;

                }
            }
        }
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit keeps every tab's fragment alive, which onActivityResult relies on
        // when it forwards results by index.
        if (type == 1) {
            viewPager.setOffscreenPageLimit(4);
        } else if (type == 2) {
            viewPager.setOffscreenPageLimit(5);
        }
        slidingTabLayout.setViewPager(viewPager, titles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Sends the initial cover state once the fragments exist.
        setShow();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the fragment of the visible tab. Page position and list index match
        // because init adds the fragments in tab order.
        switch (viewPager.getCurrentItem()) {
            case 0:
                fragments.get(0).onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                fragments.get(1).onActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                fragments.get(2).onActivityResult(requestCode, resultCode, data);

                break;
            case 3:
                fragments.get(3).onActivityResult(requestCode, resultCode, data);

                break;
            case 4:
                fragments.get(4).onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    boolean isPublish;

    @Override
    public void rightTextClick() {
        // isPublish blocks a second save while the upload runs; a failed request resets it in
        // errorTip, and a successful upload finishes the activity.
        if (isPublish) {
            ToastUtils.showToast(this, "请耐心等待，图片保存中");
        } else {
            // Collects the current lists so the checks see edits from every tab.
            all.clear();
            all.addAll(lis01);
            all.addAll(lis02);
            all.addAll(lis03);
            all.addAll(lis04);
            all.addAll(lis05);
            if (all.size() != 0) {
                // Every entry is stamped with placeId. The save is then refused if any entry lacks
                // an objectKey or if no entry has cover 1.
                boolean okOBjectKey = true;
                boolean haveCover = false;
                for (RePlaceFileBean bean : all) {
                    if (TextUtils.isEmpty(bean.getObjectKey())) {
                        okOBjectKey = false;
                    }
                    if (bean.getCover() == 1) {
                        haveCover = true;
                    }
                    bean.setPreid(placeId);
                }
                if (!okOBjectKey) {
                    ToastUtils.showToast(this, "请等待文件上传完毕");
                    return;
                }
                if (!haveCover) {
                    ToastUtils.showToast(this, "请上传封面");
                    return;
                }
                // Set before the request so that a second tap during the upload only shows the
                // wait toast.
                isPublish = true;
                mPresenter.siteOrMtRmUpload(all);
            } else {
                ToastUtils.showToast(this, "请上传图片或视频");
            }


        }
        // Reached after an upload starts, after the busy toast, or when the list is empty; the two
        // validation returns above skip it.
        super.rightTextClick();
    }

    /**
     * Builds the unsaved-changes prompt. Cancel closes the screen without saving. Confirm rebuilds
     * all, stamps placeId and uploads it without the objectKey and cover checks and without
     * setting isPublish.
     */
    private void setDialog(String content, String cancelText, String confirmText) {
        new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(cancelText, 17, R.color.color_007AFF)
                .setConfirm(confirmText, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View cancel) {
                        finish();
                    }

                    @Override
                    public void confirmClick(View submit) {
                        all.clear();
                        all.addAll(lis01);
                        all.addAll(lis02);
                        all.addAll(lis03);
                        all.addAll(lis04);
                        all.addAll(lis05);
                        for (RePlaceFileBean bean : all) {
                            bean.setPreid(placeId);
                        }
                        mPresenter.siteOrMtRmUpload(all);
                    }
                })
                .create();
    }

    @Override
    public void leftImageClick() {
        // Only unsaved edits bring up the prompt; otherwise the screen closes directly.
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            finish();
        }
    }


    private RePlaceFileBean coverPic;

    /**
     * Called by a tab fragment with its whole list, and which picks the tab (0–4). Any other value
     * stores no list but still updates coverPic and the cover state.
     */
    @Override
    public void sendMessageValue02(List<RePlaceFileBean> list, int which, RePlaceFileBean coverPic) {
        isEdit = true;
        this.coverPic = coverPic;
        switch (which) {
            case 0:
                lis01 = list;
                break;
            case 1:
                lis02 = list;
                break;
            case 2:
                lis03 = list;
                break;
            case 3:
                lis04 = list;
                break;
            case 4:
                lis05 = list;
                break;
        }
        setShow();
    }

    @Override
    public void errorTip(int requestCode, String message) {
        // Clears the save lock so the user can retry after a failed request.
        isPublish = false;
        super.errorTip(requestCode, message);
    }

    @Override
    public void siteOrMtRmUpload(List<String> keyList) {
        // Type 1 posts under the site event name and every other type uses the other name. The
        // posted list is all as it was built before the upload.
        EventBus.getDefault().post(new EventBusBean(type == 1 ? "release_edit_picture_site" : "release_edit_picture_site_mt_rm", all));
        finish();
    }

    @Override
    public void deleteSiteOrMtRm(String msg, int type, int position) {

    }

    /**
     * Loaded files are added to all without clearing it first. The last entry with cover 1 becomes
     * coverPic, which init passes to each fragment.
     */
    @Override
    public void getSiteOrMtRm(List<RePlaceFileBean> list) {
        all.addAll(list);
        for (RePlaceFileBean bean : list) {
            if (bean.getCover() == 1) {
                coverPic = bean;
            }
        }
        init();
    }

    /**
     * The remaining view callbacks have no work on this screen.
     */
    @Override
    public void getMtPictures(List<MeetFile> data) {

    }

    @Override
    public void fileUploadGetConfig(AliConfig aliFileConfig) {

    }

    @Override
    public void onProgress(PutObjectRequest request, final int currentSize, final int zongSize, final long currentLength, final long zongLength) {
    }

    @Override
    public void unloadFile(boolean b, String s, int status, int pos) {

    }

    @Override
    public void siteMtUpload(List<MeetFile> keyList) {

    }
}
