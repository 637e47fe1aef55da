/*
 * Shows the paginated sign-in records of one meeting, 15 per page, using the enterprise or the
 * industry query depending on the intent's type extra. It supports pull-to-refresh, load-more, a
 * link to a sign-in list screen and a PDF download of the sign-in sheet. createView asks for
 * storage permission, requests page 1 and builds the adapter over objects. The presenter then
 * calls one of four handlers, which clear the list on page 1, append rows, toggle the empty and
 * data layouts and stop the spinners. The page field is shared by the request and reply paths:
 * load-more raises it first and a failure lowers it again.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.activitys.IndustrySignListActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.SignHistoryContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.SignHistory;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.ActivitySignandexport;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.DownloadListener;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.DownloadUtil;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignhistoryActivity extends BaseActivity<SignHistoryPresenter> implements SignHistoryContract.SignHistoryView, OnRefreshLoadMoreListener {
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.goto_invate)
    RelativeLayout gotoInvate;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.continue_invate)
    RelativeLayout continueInvate;
    @BindView(R.id.continue_invatebittom)
    RelativeLayout continueInvatebittom;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.hasdatarelativelayout)
    RelativeLayout hasdatarelativelayout;
    /**
     * Adapter over objects; every change to objects is followed by notifyDataSetChanged.
     */
    private  BaseQuickAdapter recycladapter;
    int type;//0 查询企业会议签到，其他 查询行业论坛签到
    private String mdId;
    private String TAG = "SignhistoryActivity";
    /**
     * 1-based page of the most recent request; the success handlers treat page 1 as a reset of the
     * list.
     */
    private int page = 1;
    private ArrayList<SignHistory.ListBean> objects;
    @Override
    public void createView(Bundle savedInstanceState) {
        // Storage permission is requested up front because downloadfile writes the PDF to external
        // storage.
        getpremission();
        setTitle("签到记录");
        mdId = getIntent().getStringExtra("id");
        // A missing extra gives 0, so the enterprise query is the default.
        type=getIntent().getIntExtra("type",0);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        if (type == 0) {
            // The first page is requested before objects and recycladapter exist, and the reply
            // handlers use both, so the reply must not be delivered before createView returns.
            mPresenter.findEnterSignInfoByPage(1, 15, mdId, UserInfoManager.getInstance().getUserId());
        }else {
            mPresenter.findIndustrySignInfoByPage(1, 15, mdId, UserInfoManager.getInstance().getUserId());
        }
        objects = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Each row shows name, mobile, create time, picture and a row number equal to the adapter
        // position plus one, so position 0 shows "1".
        recycladapter = new BaseQuickAdapter<SignHistory.ListBean, BaseViewHolder>(R.layout.item_signhistory, objects) {
            @Override
            protected void convert(BaseViewHolder helper, SignHistory.ListBean item) {
                ((TextView) helper.getView(R.id.name)).setText(item.getName());
                ((TextView) helper.getView(R.id.mobile)).setText(item.getMobile());
                ((TextView) helper.getView(R.id.person_status)).setText(item.getCreateTime());
                GlideUtil.load(SignhistoryActivity.this, item.getMainPic(), (ImageView) helper.getView(R.id.image));
                ((TextView) helper.getView(R.id.text_tip)).setText(helper.getAdapterPosition() + 1 + "");
            }
        };
        recyclerview.setAdapter(recycladapter);
        // Runs on every layout pass and is never removed, so the button placement is checked again
        // whenever the layout changes.
        recyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getLocation(continueInvate);
            }
        });
    }


    /**
     * 绑定presenter
     */
    @Override
    public SignHistoryPresenter loadPresenter() {
        return new SignHistoryPresenter();
    }

    /**
     * Measures how far the bottom edge of view lies above the bottom of the default display. When
     * the gap is under 20 pixels it hides continueInvate and shows continueInvatebittom. It never
     * switches back, and the swap always acts on those two fields whatever view is passed.
     */
    public void getLocation(View view) {
        int[] location = new int[4];
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int[] location1 = new int[2];
        view.getLocationOnScreen(location1);//获取在整个屏幕内的绝对坐标
        location[0] = location1[0];
        location[1] = location1[1];
        location[2] = view.getWidth();
        location[3] = view.getHeight();
        // Example: a display height of 1920, a view top at 1850 and a view height of 60 give 1920
        // - 1850 - 60 = 10, which is below 20, so the bottom button is used.
        int distance = height - location[1] - location[3];
        if (distance < 20) {
            continueInvate.setVisibility(View.GONE);
            continueInvatebittom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both download buttons lead to the same download. goto_invate opens ActivitySignandexport
     * with the meeting id when type is 0 and the industry sign-in list otherwise, then closes this
     * screen.
     */
    @Override
    @OnClick({R.id.textview, R.id.goto_invate,R.id.recyclerview,R.id.continue_invate,R.id.continue_invatebittom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                leftImageClick();
            break;
            case R.id.textview:
                break;
            case R.id.continue_invate:
            case R.id.continue_invatebittom:
               downloadfile();
                break;
            case R.id.goto_invate:
                if (type == 0){
                    Intent intent = new Intent(SignhistoryActivity.this, ActivitySignandexport.class);
                    intent.putExtra("id", mdId);
                    startActivity(intent);
                }else {
                    IndustrySignListActivity.launch(this,mdId,"");
                }
                // finish removes this screen, so going back from the opened screen skips it.
                finish();
                break;
        }
    }
    private String path;
    private void downloadfile() {
        // mdId needs at least five characters, otherwise substring throws
        // StringIndexOutOfBoundsException. Ids sharing their first five characters map to the same
        // file name, for example an id starting "abcde" gives 签到表abcde.pdf under the storage root.
        path =  Environment.getExternalStorageDirectory().getPath()+ File.separator +"签到表"+mdId.substring(0,5)+".pdf";
        DownloadUtil.download(mdId, "", path, new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int currentLength) {
                Log.i(TAG, "onProgress: "+currentLength);
            }

            // The path given here comes from DownloadUtil and shadows the path field. Any
            // exception while building or starting the viewer intent, such as no app being able to
            // open the file, is turned into a toast.
            @Override
            public void onFinish(String path) {
                Log.i(TAG, "onFinish: "+ path);
                    try {
                        Intent intent = OpenFileUtil.openFile(path);
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast(SignhistoryActivity.this, "请安装能打开该文件的软件");
                    }
            }

            // A failed download is not shown to the user; neither this callback nor onStart does
            // anything.
            @Override
            public void onFail(String erromsg) {

            }
        });
    }

    /**
     * Requests the next page using the same type branch as createView.
     */
    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        Log.i(TAG, "onLoadMore: ");
        // page is advanced before the reply and rolled back on failure, so a failed load-more
        // asks for that page again next time.
        page++;
        if (type == 0) {
            mPresenter.findEnterSignInfoByPage(page, 15, mdId, UserInfoManager.getInstance().getUserId());
        }else {
            mPresenter.findIndustrySignInfoByPage(page, 15, mdId, UserInfoManager.getInstance().getUserId());
        }
    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // Resetting page first makes the success handler drop the old rows when page 1 comes back.
        page = 1;
        Log.i(TAG, "onRefresh: ");
        // The list is kept until the new first page arrives and replaces it in the reply handler.
        if (type == 0) {
            mPresenter.findEnterSignInfoByPage(page, 15, mdId, UserInfoManager.getInstance().getUserId());
        }else {
            mPresenter.findIndustrySignInfoByPage(page, 15, mdId, UserInfoManager.getInstance().getUserId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_signhistory;//布局id
    }

    @Override
    public void findEnterSignInfoByPageSuccess(BaseBean<SignHistory> object) {
        // On page 1 the old rows are dropped. Rows are appended only when the list is non-empty,
        // which also brings back the data layout. Example: page 1 with 15 rows gives 15 items, and
        // a page 2 with 3 rows then gives 18.
        if (page == 1) {
            objects.clear();
            // object.getData() must be non-null here, since the presenter only checks object
            // itself. An empty or missing list on page 1 shows the empty view.
            if (object.getData().getList() == null || object.getData().getList().size() == 0) {
                empty.setVisibility(View.VISIBLE);
                hasdatarelativelayout.setVisibility(View.GONE);
            }
        }
        SignHistory res = object.getData();
        if (res.getList() != null && res.getList().size() > 0) {
            objects.addAll(res.getList());
            smartRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            hasdatarelativelayout.setVisibility(View.VISIBLE);
        }
        recycladapter.notifyDataSetChanged();
        // Both finishers are called because either a refresh or a load-more may be in progress.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void findEnterSignInfoByPageFailed(Object object) {
        // Page 1 is never rolled back, so page stays at least 1.
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Same handling as the enterprise reply, for the industry query, sharing the same page counter
     * and list.
     */
    @Override
    public void findIndustrySignInfoByPageSuccess(BaseBean<SignHistory> object) {
        if (page == 1) {
            objects.clear();
            if (object.getData().getList() == null || object.getData().getList().size() == 0) {
                empty.setVisibility(View.VISIBLE);
                hasdatarelativelayout.setVisibility(View.GONE);
            }
        }
        SignHistory res = object.getData();
        if (res.getList() != null && res.getList().size() > 0) {
            objects.addAll(res.getList());
            smartRefreshLayout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            hasdatarelativelayout.setVisibility(View.VISIBLE);
        }
        recycladapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void findIndustrySignInfoByPageFailed(Object object) {
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Nothing happens when permission is granted. On denial, only a permanent denial (quick) opens
     * the app's permission settings.
     */
    private void getpremission() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(SignhistoryActivity.this);
                        }
                    }
                });
    }
}
