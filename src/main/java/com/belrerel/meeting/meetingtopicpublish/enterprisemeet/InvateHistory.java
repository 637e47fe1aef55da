/*
 * Shows a paged list of invitation records for one meeting and lets the user filter it by join
 * status from a drop-down opened on the title bar's right text. The meeting id comes from the "id"
 * intent extra. Every load calls the presenter's findInviteRecordPage with a status code, a page
 * number and a page size of 15. Replies arrive in findInviteRecordPageSuccess, which appends them
 * to listinvate, or in findInviteRecordPageFailed. The fields page and mposition are shared: the
 * pop-up, onResume, refresh and load-more all set them, and changestatue turns mposition back into
 * the status code the pop-up used. After each layout, getLocation decides whether the invite
 * button sits inline or in the bottom bar.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.InvateHistoryContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invatehistory;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class InvateHistory extends BaseActivity<InvatehistoryPresenter> implements InvateHistoryContract.InvateHistoryView, OnRefreshLoadMoreListener {

    @BindView(R.id.continue_invatebittom)
    RelativeLayout continueInvatebittom;
    @BindView(R.id.continue_invate)
    RelativeLayout continueInvate;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.hasdatarelativelayout)
    RelativeLayout hasdatarelativelayout;
    @BindView(R.id.goto_invate)
    RelativeLayout gotoInvate;
    @BindView(R.id.empty)
    RelativeLayout empty;
    /**
     * Built by the first showPopListView call; later calls show this same window again.
     */
    private CustomPopWindow mListPopWindow;
    private String TAG = "InvateHistory";
    /**
     * Backing list of recycladapter. Each reply is appended to it, and it is cleared rather than
     * replaced on page-1 loads, so the adapter always holds this same instance.
     */
    private ArrayList<Invatehistory> listinvate;
    private BaseQuickAdapter recycladapter;
    /**
     * Flipped on each text_right click to swap the arrow icon between up and down.
     */
    private boolean status = true;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Request code passed to startActivityForResult when opening QuickinvateActivity.
     */
    private int RrequestCode = 120;
    /**
     * One-based page of the current query. It is reset to 1 whenever the filter or the list is
     * reset.
     */
    private int page = 1;
    private String userId;
    private String mdId;
    /**
     * Index 0 to 5 into the pop-up filter list; changestatue maps it to the joinStatus sent to the
     * presenter.
     */
    private int mposition;
    @BindView(R.id.textview)
    TextView textview;


    /**
     * Reads the meeting and user ids, installs the down-arrow icon, builds the list adapter and
     * hooks layout changes to getLocation.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("邀请记录");
        setRightText("全部");
        mdId = getIntent().getStringExtra("id");
        userId = UserInfoManager.getInstance().getUserId();
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the icon would have empty bounds.
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_item_meet_down);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        textRight.setCompoundDrawables(null, null, nav_up, null);
        textRight.setCompoundDrawablePadding(5);
        //创建默认的线性LayoutManager
        listinvate = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        // Binds one record per row. The text_tip view gets the one-based position, so the third
        // row shows 3.
        recycladapter = new BaseQuickAdapter<Invatehistory, BaseViewHolder>(R.layout.item_invatehistory, listinvate) {

            @Override
            protected void convert(BaseViewHolder helper, Invatehistory item) {
                ((TextView) helper.getView(R.id.text_tip)).setText(helper.getAdapterPosition() + 1 + "");
                ((TextView) helper.getView(R.id.name)).setText(item.getPersonName());
                ((TextView) helper.getView(R.id.mobile)).setText(item.getPersonMobile());
                // Image loading is skipped once the activity is finishing, so no Glide request
                // starts for a closing screen. Loaded pictures are cropped to a circle.
                if (!InvateHistory.this.isFinishing()) {
                    Glide.with(InvateHistory.this).load(item.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((ImageView) helper.getView(R.id.image)));
                }
                // Maps joinStatus codes to a label and colour. A code not listed here leaves the
                // person_status view with whatever the recycled row last showed.
                switch (item.getJoinStatus()) {
                    case "20001":
                        ((TextView) helper.getView(R.id.person_status)).setText("未注册");
                        ((TextView) helper.getView(R.id.person_status)).setTextColor(getResources().getColor(R.color.color_FF8287));
                        break;
                    case "20002":
                        ((TextView) helper.getView(R.id.person_status)).setText("已注册");
                        ((TextView) helper.getView(R.id.person_status)).setTextColor(getResources().getColor(R.color.color_B4B4B4));
                        break;
                    case "20003":
                        ((TextView) helper.getView(R.id.person_status)).setText("未读");
                        ((TextView) helper.getView(R.id.person_status)).setTextColor(getResources().getColor(R.color.color_FF8287));
                        break;
                    case "20004":
                        // Only the bracketed part is recoloured: "(" is at index 2 and the length
                        // is 7, so characters 2 to 6 get color_fe666b. This case sets no text
                        // colour for the rest.
                        SpannableString sp = new SpannableString("已读(未确认)");
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_fe666b));
                        sp.setSpan(foregroundColorSpan, sp.toString().indexOf("("), sp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        ((TextView) helper.getView(R.id.person_status)).setText(sp);
                        break;
                    // These three codes share the same label and colour.
                    case "20005":
                    case "20006":
                    case "20012":
                        ((TextView) helper.getView(R.id.person_status)).setText("已确认参会");
                        ((TextView) helper.getView(R.id.person_status)).setTextColor(getResources().getColor(R.color.color_73C518));
                        break;
                    case "20010":
                        ((TextView) helper.getView(R.id.person_status)).setText("不报名");
                        ((TextView) helper.getView(R.id.person_status)).setTextColor(getResources().getColor(R.color.color_969696));
                        break;
                    case "20011":
                        ((TextView) helper.getView(R.id.person_status)).setText("已报名不参会");
                        ((TextView) helper.getView(R.id.person_status)).setTextColor(getResources().getColor(R.color.color_969696));
                        break;
                }
                // Shows how the invitation was sent for types "1", "2" and "3". Any other type
                // leaves confirm_scourse unchanged.
                switch (item.getType()) {
                    case "1":
                        ((TextView) helper.getView(R.id.confirm_scourse)).setText("APP邀请的");
                        break;
                    case "2":
                        ((TextView) helper.getView(R.id.confirm_scourse)).setText("小程序邀请的");
                        break;
                    case "3":
                        ((TextView) helper.getView(R.id.confirm_scourse)).setText("短信邀请的");
                        break;
                }
            }
        };
        recyclerview.setAdapter(recycladapter);
        // Runs getLocation after every layout pass, for example when new rows move continueInvate
        // down. The listener stays registered for the activity's life.
        recyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getLocation(continueInvate);
            }
        });
    }

    /**
     * Reloads page 1 with no filter on every return, including back from QuickinvateActivity. It
     * also resets page and mposition, so a later refresh or load-more follows the unfiltered list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setRightText("全部");
        page = 1;
        mposition = 0;
        listinvate.clear();
        recycladapter.notifyDataSetChanged();
        // An empty status string asks for all records, matching position 0 in changestatue.
        mPresenter.findInviteRecordPage(userId, mdId, "", 1, 15);
    }

    /**
     * Recomputes the button placement on focus change, once the window is attached and on-screen
     * coordinates are valid.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getLocation(continueInvate);
    }

    /**
     * Compares the view's bottom edge with the screen height. For example, with height 1920, top
     * 1850 and view height 60, only 10 px remain, which is under 20, so the inline button is
     * hidden and the bottom bar is shown.
     */
    public void getLocation(View view) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        Log.i(TAG, "width: " + width);
        Log.i(TAG, "height: " + height);
        //四个参数依次代表左上角的X坐标，左上角的Y坐标，控件的宽度，控件的高度
        int[] loc = new int[4];
        int[] i = new int[2];
        //获取在整个屏幕内的绝对坐标
        view.getLocationOnScreen(i);
        loc[0] = i[0];
        loc[1] = i[1];
        int w = view.getWidth();
        int h = view.getHeight();
        loc[2] = w;
        loc[3] = h;
        Log.i(TAG, "loc[0]: " + loc[0]);
        Log.i(TAG, "loc[1]: " + loc[1]);
        Log.i(TAG, "loc[2]: " + loc[2]);
        Log.i(TAG, "loc[3]: " + loc[3]);
        // Only acts while the list layout is visible; in the empty state both buttons keep their
        // current visibility.
        if (hasdatarelativelayout.getVisibility() == View.VISIBLE) {
            if (height - loc[1] - loc[3] < 20) {
                continueInvate.setVisibility(View.GONE);
                continueInvatebittom.setVisibility(View.VISIBLE);
            } else {
                continueInvate.setVisibility(View.VISIBLE);
                continueInvatebittom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public InvatehistoryPresenter loadPresenter() {
        return new InvatehistoryPresenter();
    }

    /**
     * The first call builds a wrap-content pop-up and shows it directly below textTitle at offset
     * 0,0. Later calls re-show the existing window.
     */
    private void showPopListView(TextView textTitle) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_listviewinvate, null);
        handleListView(contentView);
        //PopupWindow浮动下拉框布局
        if (mListPopWindow == null) {
            mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create()
                    .showAsDropDown(textTitle, 0, 0);
        } else {
            mListPopWindow.showAsDropDown(textTitle, 0, 0);
        }
    }

    /**
     * The six labels are indexed by position, and the click handler and changestatue must keep the
     * same order, from 0 "全部" (all) to 5 "不报名".
     */
    private void handleListView(View contentView) {
        // 设置每个子布局的事件监听器
        List<String> Ltitle = new ArrayList<>();
        Ltitle.add("全部");
        Ltitle.add("未读");
        Ltitle.add("已读(未确认)");
        Ltitle.add("已确认参会");
        Ltitle.add("已报名不参会");
        Ltitle.add("不报名");

        RecyclerView recyclerview = contentView.findViewById(R.id.pop_recycleview);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        BaseQuickAdapter<String, BaseViewHolder> recycladapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_poplistview, Ltitle) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.getView(R.id.poplist_text)).setText(item);
                ((TextView) helper.getView(R.id.poplist_text)).setTextColor(Color.parseColor("#000000"));
            }
        };
        // A choice dismisses the pop-up, resets to page 1, clears the rows, stores the position
        // for later refresh and load-more, updates the right text and empty-state text, and then
        // requests the first page.
        recycladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mListPopWindow.dissmiss();
                page = 1;
                listinvate.clear();
                // Qualified with InvateHistory.this so the activity's record adapter is notified,
                // not the local pop-up adapter of the same name.
                InvateHistory.this.recycladapter.notifyDataSetChanged();
                mposition = position;
                switch (position) {
                    case 0:
                        setRightText("全部");
                        // The unfiltered view uses its own empty-state message; every filtered
                        // view shows "暂无数据".
                        textview.setText("未邀请参会人");
                        mPresenter.findInviteRecordPage(userId, mdId, "", page, 15);
                        break;
                    case 1:
                        setRightText("未读");
                        textview.setText("暂无数据");
                        mPresenter.findInviteRecordPage(userId, mdId, "20003", page, 15);
                        break;
                    case 2:
                        setRightText("已读(未确认)");
                        textview.setText("暂无数据");
                        mPresenter.findInviteRecordPage(userId, mdId, "20004", page, 15);
                        break;
                    case 3:
                        setRightText("已确认参会");
                        textview.setText("暂无数据");
                        mPresenter.findInviteRecordPage(userId, mdId, "20005", page, 15);
                        break;
                    case 4:
                        setRightText("已报名不参会");
                        textview.setText("暂无数据");
                        mPresenter.findInviteRecordPage(userId, mdId, "20011", page, 15);
                        break;
                    case 5:
                        setRightText("不报名");
                        textview.setText("暂无数据");
                        mPresenter.findInviteRecordPage(userId, mdId, "20010", page, 15);
                        break;
                }
            }
        });
        recyclerview.setAdapter(recycladapter);
        recycladapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_invatehistory;
    }

    /**
     * All three invite views open QuickinvateActivity for this meeting. The text_right branch
     * flips the arrow before showing the filter pop-up.
     */
    @Override
    @OnClick({R.id.continue_invate, R.id.goto_invate, R.id.continue_invatebittom, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.continue_invate:
            case R.id.continue_invatebittom:
            case R.id.goto_invate:
                Intent intent = new Intent(this, QuickinvateActivity.class);
                intent.putExtra("id", mdId);
                startActivityForResult(intent, RrequestCode);
                break;
            case R.id.img_back:
                leftImageClick();
                break;
            case R.id.text_right:
                if (status) {
                    status = false;
                    Drawable nav_up = getResources().getDrawable(R.drawable.icon_item_meet_up);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    textRight.setCompoundDrawables(null, null, nav_up, null);
                    textRight.setCompoundDrawablePadding(5);
                } else {
                    status = true;
                    Drawable nav_up = getResources().getDrawable(R.drawable.icon_item_meet_down);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    textRight.setCompoundDrawables(null, null, nav_up, null);
                    textRight.setCompoundDrawablePadding(5);
                }
                showPopListView(textRight);
                break;
        }
    }

    /**
     * Ends both the refresh and load-more indicators, whichever one started the request.
     */
    @Override
    public void findInviteRecordPageSuccess(BaseBean<List<Invatehistory>> data) {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The empty state is shown only when page 1 returns nothing. An empty later page keeps the
        // rows already shown.
        if (page == 1 && (data.getData() == null || data.getData().size() == 0)) {
            empty.setVisibility(View.VISIBLE);
            hasdatarelativelayout.setVisibility(View.GONE);
            continueInvatebittom.setVisibility(View.GONE);
        }
        List<Invatehistory> data1 = data.getData();
        if (data1 != null&& data1.size() != 0) {
            empty.setVisibility(View.GONE);
            hasdatarelativelayout.setVisibility(View.VISIBLE);
            listinvate.addAll(data1);
        }
        recycladapter.notifyDataSetChanged();
        // The title count comes from the first record's total, so a total of 23 shows "邀请记录(23)".
        // An empty list shows (0).
        if (listinvate.size() == 0) {
            setTitle("邀请记录" + "(" + listinvate.size() + ")");
        } else {
            setTitle("邀请记录" + "(" + listinvate.get(0).getTotalCount() + ")");
        }
    }

    @Override
    public void findInviteRecordPageFailed(Object msg) {
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again. For example, a failed page 3 sets page back to 2, and the next load-more requests
        // 3. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Loads the next page with the current filter and appends it. The page number is rolled back
     * if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.i(TAG, "onLoadMore: ");
        page = page + 1;
        changestatue();
    }

    /**
     * Clears the rows before the request, so the list stays empty until the reply arrives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        Log.i(TAG, "onRefresh: ");
        listinvate.clear();
        recycladapter.notifyDataSetChanged();
        changestatue();
    }

    /**
     * Uses the same position-to-status mapping as the pop-up. A position outside 0 to 5 sends no
     * request, and the refresh indicators are then not finished.
     */
    private void changestatue() {
        switch (mposition) {
            case 0:
                mPresenter.findInviteRecordPage(userId, mdId, "", page, 15);
                break;
            case 1:
                mPresenter.findInviteRecordPage(userId, mdId, "20003", page, 15);
                break;
            case 2:
                mPresenter.findInviteRecordPage(userId, mdId, "20004", page, 15);
                break;
            case 3:
                mPresenter.findInviteRecordPage(userId, mdId, "20005", page, 15);
                break;
            case 4:
                mPresenter.findInviteRecordPage(userId, mdId, "20011", page, 15);
                break;
            case 5:
                mPresenter.findInviteRecordPage(userId, mdId, "20010", page, 15);
                break;
        }
    }
}
