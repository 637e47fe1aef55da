/*
 * Shows a management summary for one place whose id is read from the host PlaceHomeActivity in
 * onAttach. initView decides from a stored flag whether to show a one-time hint image, then asks
 * the presenter to load the place by that id. The contract's success callback keeps the returned
 * PlaceManage in meetManage and copies it into the bound text views and progress bar. Rows in the
 * layout open editing or history screens for the same id. Editing screens are started for a
 * result, so onActivityResult reloads the summary when they return.
 */
package com.belrerel.meeting.mine.participant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PlaceManage;
import com.belrerel.meeting.bean.Refund;
import com.belrerel.meeting.main.fragments.EditPlaceFragment;
import com.belrerel.meeting.main.ui.site.release.activitys.AddMtRmNewActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelAddContactActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelIntroActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSurrActivity;
import com.belrerel.meeting.mine.MyPlaceFragmentContract;
import com.belrerel.meeting.mine.MyPlaceFragmentPresenter;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.belrerel.meeting.utils.SPUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * The type argument fixes the presenter class that loadPresenter returns and that mPresenter
 * holds. Implementing the contract's view interface lets the presenter report back through
 * placeManageForidSuccess and placeManageForidFailed.
 */
public class PlaceSituationFragment extends BaseFragment<MyPlaceFragmentPresenter> implements
        MyPlaceFragmentContract.MyMeetingFragmentView {

    private static final int REQUEST_PERMISSION_CODE = 2;
    private static final int REQUEST_PERMISSION_CODES = 3;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @BindView(R.id.switchs)
    Switch aSwitch;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.tv_status)
    TextView status;
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.new_scan)
    TextView newScan;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.new_share)
    TextView newShare;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.new_income)
    TextView newIncome;
    @BindView(R.id.apply)
    TextView applu;
    @BindView(R.id.spare_apply)
    TextView spareApply;
    @BindView(R.id.lady_num)
    TextView ladyNum;
    @BindView(R.id.spare_lady_num)
    TextView spareLadyNum;
    @BindView(R.id.tv_titl)
    TextView titles;
    @BindView(R.id.refund_num)
    TextView refundNum;
    @BindView(R.id.tv_baoming)
    TextView baoming;
    @BindView(R.id.tv_yaoqingren)
    TextView yaoqingren;
    @BindView(R.id.shouquan_num)
    TextView shouquan;
    @BindView(R.id.tv_huizhi)
    TextView huizhi;
    @BindView(R.id.tv_qiandao)
    TextView qiandao;
    @BindView(R.id.bianjinun_num)
    TextView bianjinum;
    @BindView(R.id.imageview_first)
    ImageView imageviewFirst;
    @BindView(R.id.tv_progress)
    TextView tvProgressbar;
    @BindView(R.id.tv_lady)
    TextView tvLady;
    @BindView(R.id.tv_suppot)
    TextView tvSupport;
    @BindView(R.id.tv_media)
    TextView tvMedia;
    @BindView(R.id.pb)
    ZzHorizontalProgressBar horizontalProgressBar;

    List<Refund> list = new ArrayList<>();

    /**
     * Read once in initView and not updated when the hint is dismissed, so later row clicks save
     * false again and hide the already hidden image, which repeats the same effect.
     */
    boolean isFirst;

    /**
     * Preference key for the hint state. The default of true passed in initView means the hint
     * shows until something stores false under this key.
     */
    private String ISFIR = "isfirtothis";

    /**
     * Last place data received. It is null until the first successful load, and also when a
     * response carries no data; the ll_huizhi click sends an empty intro string in that case.
     */
    PlaceManage meetManage;

    @Override
    protected MyPlaceFragmentPresenter loadPresenter() {
        return new MyPlaceFragmentPresenter();
    }

    /**
     * Relies on id already being set, which holds because Android calls onAttach before a fragment
     * creates its view.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        isFirst = SPUtils.getBoolean(ISFIR, true);

        if (isFirst)
            imageviewFirst.setVisibility(View.VISIBLE);
        else
            imageviewFirst.setVisibility(View.GONE);

        // Tapping the hint hides it and stores false so it stays hidden on later visits. It then
        // opens the history screen with type 0, the same destination as the ll_liulan row.
        imageviewFirst.setOnClickListener(v -> {
            imageviewFirst.setVisibility(View.GONE);
            SPUtils.saveBoolean(ISFIR, false);
            Intent intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", 0);
            startActivity(intent);
        });
        // The outcome is handled by the contract callbacks placeManageForidSuccess and
        // placeManageForidFailed.
        mPresenter.placeManageForid(id);
    }

    private void setDialog(String address, String ok, String no) {
        DialogDefBuilder builder = new DialogDefBuilder();
        builder.with(getActivity())
                .setCenterMargin(50, 50)
                .setContent(String.format(address), 13, R.color.color_030303)
                .setCancel(ok, 17, R.color.color_007AFF)
                .setConfirm(no, 17, R.color.color_007AFF)
                .setmContentTopPadd(29).setmContentBottomPadd(29)
                .setmContentLeftPadd(29).setmContentRightPadd(29)
                .setSubmitBold(true).setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {

                    }

                    @Override
                    public void confirmClick(View view) {

                    }
                })
                .create();
    }

    /**
     * Single handler for the listed rows and the back button, chosen by a switch on the clicked
     * view's id. Screens that edit the place are started with request code 1 so that their return
     * triggers a reload. History screens use plain startActivity and cause no reload.
     */
    @OnClick({R.id.ll_basic, R.id.ll_media, R.id.ll_support, R.id.ll_lady,
            R.id.ll_liulan, R.id.ll_share, R.id.ll_baoming, R.id.ll_shouru,
            R.id.ll_shouquan, R.id.ll_huizhi, R.id.img_back})
    void click(View v) {
        Intent intent;
        switch (v.getId()) {
            // Finishes the whole host activity, not just this fragment.
            case R.id.img_back:
                getActivity().finish();
                break;
            // This destination receives the place id under the key placeId, while every other
            // destination uses id.
            case R.id.ll_shouquan:
                intent = new Intent(getActivity(), AddMtRmNewActivity.class);
                intent.putExtra("placeId", id);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_basic:
                intent = new Intent(getActivity(), EditPlaceFragment.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_lady:
                intent = new Intent(getActivity(), RelAddContactActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1);
                break;
            // RelSurrActivity serves both the media row (type 2) and the support row (type 1);
            // only the type extra tells the two apart.
            case R.id.ll_media:
                intent = new Intent(getActivity(), RelSurrActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_support:
                intent = new Intent(getActivity(), RelSurrActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_huizhi:
                intent = new Intent(getActivity(), RelIntroActivity.class);
                // Sends the current introduction text, or an empty string before any successful
                // load.
                intent.putExtra("inTroStr", meetManage != null ? meetManage.getIntroduce() : "");
                intent.putExtra("id", id);
                startActivityForResult(intent, 1);
                break;
            // The four history rows differ only in the type extra: 4 here, 2 for ll_baoming, 0 for
            // ll_liulan and 1 for ll_share. Opening any of them hides the hint and clears the
            // stored flag if the hint was showing when the view was set up.
            case R.id.ll_shouru:
                if (isFirst) {
                    imageviewFirst.setVisibility(View.GONE);
                    SPUtils.saveBoolean(ISFIR, false);
                }
                intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.ll_baoming:
                if (isFirst) {
                    imageviewFirst.setVisibility(View.GONE);
                    SPUtils.saveBoolean(ISFIR, false);
                }
                intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_liulan:
                if (isFirst) {
                    imageviewFirst.setVisibility(View.GONE);
                    SPUtils.saveBoolean(ISFIR, false);
                }
                intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.ll_share:
                if (isFirst) {
                    imageviewFirst.setVisibility(View.GONE);
                    SPUtils.saveBoolean(ISFIR, false);
                }
                intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reloads the place whatever the request or result code, so changes made in any started screen
     * show here. The returned Intent is not read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.placeManageForid(id);
    }

    /**
     * Casts the host to PlaceHomeActivity to read the place id; attaching to any other activity
     * type throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        id = ((PlaceHomeActivity) activity).getId();
    }

    /**
     * Place id used by every request and intent in this fragment; it is assigned only in onAttach.
     */
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_placesituation;
    }

    /**
     * If getData returns null, nothing is updated and the views keep their previous text.
     */
    @Override
    public void placeManageForidSuccess(BaseBean<PlaceManage> usBean) {
        this.meetManage = usBean.getData();
        if (meetManage != null) {
            // The same completeness value feeds the text and the bar; for example, 60 shows as
            // "60%" and sets the progress to 60.
            tvProgressbar.setText(meetManage.getDataPerfect() + "%");
            horizontalProgressBar.setProgress(meetManage.getDataPerfect());
            tvLady.setText(meetManage.getContactNum() + "人");
            // A flag equal to 1 shows a fixed label. Any other value clears the text.
            tvSupport.setText(meetManage.getPlaceSet() == 1 ? "已选择" : "");
            tvMedia.setText(meetManage.getPlaceEnvir() == 1 ? "已选择" : "");
            title.setText(meetManage.getPlaceName());
            titles.setText(meetManage.getPlaceName());
            time.setText(meetManage.getCreateTime());
            // Appending an empty string makes the call use setText(CharSequence) with the number
            // as text, rather than the int overload that takes a string resource id.
            scan.setText(meetManage.getBrowseSum() + "");
            newScan.setText("今日新增" + meetManage.getBrowseNew());
            share.setText(meetManage.getShareSum() + "");
            newShare.setText("今日新增" + meetManage.getShareNew());
            // ladyNum and spareLadyNum show the income total and the new income figure. The income
            // and newIncome views are not set here.
            ladyNum.setText(meetManage.getIncomeSum() + "");
            spareLadyNum.setText("今日新增" + meetManage.getIncomeNew());
            applu.setText(meetManage.getTransactionSuccessNum());
            spareApply.setText("今日成交" + meetManage.getTransactionSuccessNumNew());
            // TextUtils.isEmpty treats both null and "" as empty, so either one blanks the label.
            if (!TextUtils.isEmpty(meetManage.getIntroduce())) {
                huizhi.setText("已填写");
            } else {
                huizhi.setText("");
            }
            // The room count with its suffix appears only for a non-empty list; for example, three
            // rooms give "3个", while a null or empty list leaves the row blank.
            if (meetManage.getMeetingRooms() != null && meetManage.getMeetingRooms().size() != 0) {
                shouquan.setText(meetManage.getMeetingRooms().size() + "个");
            } else {
                shouquan.setText("");
            }
        }
    }

    /**
     * On failure the views keep whatever they showed before.
     */
    @Override
    public void placeManageForidFailed(Object usBean) {

    }
}
