/*
 * Shows, page by page, the users who follow the current user, with pull-to-refresh and load-more.
 * Every request goes through the presenter with one shared map holding pageNum, pageSize and
 * userId. The success and error callbacks read the isRefresh flag set by the last refresh or
 * load-more to decide which spinner to stop and whether to replace or append rows. A successful
 * non-empty page advances pageNum, and the first page also rebuilds a header showing the follower
 * count. Tapping a row opens that user's profile, and the right title button offers adding people
 * from the phone contacts or by hand.
 */
package com.belrerel.meeting.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyFens;
import com.belrerel.meeting.bean.MyFensList;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.TelephoneConcatActivity;
import com.belrerel.meeting.mine.MyFansContract;
import com.belrerel.meeting.mine.MyFansPresenter;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注我的
 */
public class MyFansActivity extends BaseActivity<MyFansPresenter> implements OnRefreshLoadMoreListener, MyFansContract.GetFansListView {


    /**
     * Bound by ButterKnife, and also reassigned in onLoadMore to the layout the library passes in,
     * so the callbacks stop the spinner on that instance.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
     RecyclerView recyclerView;

    /**
     * Backing list that the adapter is built on; it is changed in place, so the adapter shows
     * changes once notifyDataSetChanged runs.
     */
    private List<MyFens> mDatas = new ArrayList<>();
    private BaseQuickAdapter<MyFens, BaseViewHolder> adapter;
    /**
     * Request parameters reused for every call: pageSize and userId are set once in createView,
     * while pageNum is rewritten before each request.
     */
    Map<String,Object> map = new HashMap<>();

    private int pageSize = 15;
    /**
     * Next page to ask for. It starts at 1 and grows only when a page returns at least one item,
     * so after an empty page the next load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Starts false, so the first response from createView is handled like a load-more:
     * finishLoadMore is called and the rows are appended.
     */
    private boolean isRefresh = false;
    int FANS_CALLBACK = 1;
    /**
     * Points at the text view of the most recently built header.
     */
    private TextView textViewHeader;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fresh_list;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("关注我的");
        // Lets load-more fire even when the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        //请求数据
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The user id is read once here and kept in the map for every later page.
        map.put("userId", UserInfoManager.getInstance().getUserId());
        // First request, made with pageNum 1 and isRefresh still false.
        mPresenter.getFansList(map);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // 绑定数据
        adapter = new BaseQuickAdapter<MyFens, BaseViewHolder>(R.layout.item_meeting_friend, mDatas) {
            // Binds one row: turns off the swipe menu, sets the avatar, shows the name, hides the
            // phone and checkbox views, and makes the content area open the profile.
            @Override
            protected void convert(BaseViewHolder helper, final MyFens item) {
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout)helper.getView(R.id.sml);
                // Swipe is turned off so the row's menu cannot be opened in this list.
                swipeMenuLayout.setSwipeEnable(false);

                // A non-empty picture URL is loaded circle-cropped. Otherwise any Glide request on
                // the recycled view is cleared and the default head drawable is set as its
                // background, so an earlier row's picture does not stay or arrive late.
                if (item.getMainPic() != null && item.getMainPic().length() > 0) {
                    Object iconTag = helper.getView(R.id.iv_avatar).getTag(R.id.iv_avatar);
                    if (iconTag != null && (int) iconTag != helper.getAdapterPosition()) {
                        Glide.with(MyFansActivity.this).clear((View) helper.getView(R.id.iv_avatar));
                        helper.getView(R.id.iv_avatar).setTag(R.drawable.img_default_head, helper.getAdapterPosition());
                    }
                    // Loading into the view replaces any earlier Glide request still tied to it.
                    Glide.with(MyFansActivity.this).load(item.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((RCImageView) helper.getView(R.id.iv_avatar));
                } else {
                    Glide.with(MyFansActivity.this).clear((View) helper.getView(R.id.iv_avatar));
                    helper.getView(R.id.iv_avatar).setBackgroundResource(R.drawable.img_default_head);
                    helper.getView(R.id.iv_avatar).setTag(R.drawable.img_default_head, helper.getAdapterPosition());
                }

                helper.setText(R.id.tv_name, item.getName());
                helper.getView(R.id.tv_tel).setVisibility(View.GONE);
                helper.getView(R.id.cb).setVisibility(View.GONE);
                // Tapping the content area opens the profile with type "1" and this fan's id, the
                // same intent that the adapter's item click listener sends.
                helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyFansActivity.this, PersonHomePageActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        /* 设置加载更多是否可用 */
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // item线
        recyclerView.addItemDecoration(RvLineUtils.get1pxLine(this));
        //item的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The position indexes mDatas directly to find which fan's profile to open.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyFansActivity.this, PersonHomePageActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("id",mDatas.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a fresh empty-state view with its message on each call and hands it to the adapter,
     * which shows it only while there is no data.
     */
    public  void setEmptyView(){
        View empty_draft = getLayoutInflater().inflate(R.layout.ac_empty_draft,null);
        TextView textView = (TextView) empty_draft.findViewById(R.id.tv);
        textView.setText("暂时还没有人关注你");
        // Inflated with a null parent, the view has no layout params, so MATCH_PARENT is set here
        // to make it fill the list.
        empty_draft.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty_draft);
    }

    /**
     * Gives BaseActivity the presenter that createView and the refresh callbacks call getFansList
     * on.
     */
    @Override
    public MyFansPresenter loadPresenter() {
        return new MyFansPresenter();
    }



    /**
     * 右边按钮
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Bottom list dialog with a cancel button and two choices, in this order: add from the
        // phone contacts, or add by manual entry.
        new DialogListBuilder()
                .with(this)
                .setDialogEnum(DialogEnum.list.getCode())
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setCenterMargin(10, 10)
                .setCancel("取消", true)
                .addData(new DialogListBean().setTop("从手机通讯录添加", true))
                .addData(new DialogListBean().setTop("手动输入添加", true))
                .setClick(new IDialogListCancelClick() {
                    @Override
                    public void btnClick(View v, int idx) {
                        Log.e("点击", "" + idx);

                        // idx follows the order of the addData calls: 0 opens the contacts screen
                        // and 1 opens the entry dialog.
                        switch (idx) {
                            case 0:
                                go2Activity(TelephoneConcatActivity.class);
                                break;

                            case 1:
                                // The dialog is created before its views are configured, so the
                                // confirm and cancel listeners inside configCustView can dismiss
                                // it.
                                MulDialog dialog = new DialogDefBuilder()
                                        .with(MyFansActivity.this)
                                        .setDialogEnum(-1)
                                        .setLayoutId(R.layout.ac_add_guest_dialog)
                                        .setCenterMargin(53, 53)
                                        .create();
                                dialog.configCustView(new MulDialog.ConfigView() {
                                    @Override
                                    public void configCustView(View view) {
                                        AppCompatTextView cancel = view.findViewById(R.id.cancel);
                                        AppCompatTextView confirm = view.findViewById(R.id.confirm);
                                        AppCompatEditText content = view.findViewById(R.id.content);
                                        AppCompatEditText contentsub = view.findViewById(R.id.contentsub);


                                        confirm.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String phone = content.getText().toString().trim();
                                                String name = contentsub.getText().toString().trim();
                                                // Both fields are trimmed first, so a phone made
                                                // only of spaces counts as empty and shows the
                                                // toast. Only when both the phone and the name are
                                                // filled does confirm close the dialog.
                                                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(name)) {
                                                    dialog.dismiss();
                                                } else {
                                                    ToastUtils.showToast(MyFansActivity.this, "请填写完整信息");
                                                }

                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void cancelClick(View v) {
                        //取消回调，如果有这个操作
                    }
                })
                .create();
    }


    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        // Appending mode: the request reuses pageNum as already advanced by the last successful
        // page.
        isRefresh = false;
        map.put("pageNum", pageNum);
        mPresenter.getFansList(map);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restart from page 1. The response then clears the list and rebuilds the header.
        pageNum = 1;
        isRefresh = true;
        map.put("pageNum", pageNum);
        mPresenter.getFansList(map);
    }

    /**
     * Inflates a header holding one line of text and keeps textViewHeader pointing at it.
     */
    protected View getTextHeaderView(CharSequence headerTitle) {
        View view = getLayoutInflater().inflate(R.layout.header_only_text, null);
        textViewHeader = (TextView)view.findViewById(R.id.tv_header);
        textViewHeader.setText(headerTitle);
        return view;
    }


    @Override
    public void getFansListSuccess(BaseBean<MyFensList> response) {
        // On a refresh the old rows are cleared before the new ones are added, so the list is
        // replaced rather than duplicated. On a load-more the rows are kept and only the load-more
        // spinner is stopped.
        if (isRefresh) {
            if(refreshLayout != null){
                refreshLayout.finishRefresh();
            }
            mDatas.clear();
        } else {
            if(refreshLayout != null){
                refreshLayout.finishLoadMore();
            }
        }
        if (response != null && response.getData() != null && response.getData().getMyFens() != null) {
            if(response.getData().getMyFens().size()>0){
                // pageNum of 1 marks the first page, whether from the initial load or from a
                // refresh. The header is swapped for one built from getFensNum, so a count of 42
                // gives the text 共42人关注了我.
                if (pageNum == 1) {
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(getTextHeaderView("共"+response.getData().getFensNum()+"人关注了我"));
                }
                // Advanced after a non-empty page, so the next load-more asks for the page after
                // it. For example, page 1 with 15 items leaves pageNum at 2.
                pageNum++;
                mDatas.addAll(response.getData().getMyFens());
            }

        }
        // The whole set is redrawn because the list may have been cleared and refilled.
        adapter.notifyDataSetChanged();
        // The empty view is set again after every response.
        setEmptyView();
}

    @Override
    public void getFansListFailed(Object error) {

    }

    /**
     * After the base handling, only the spinner matching isRefresh is stopped. The list and
     * pageNum are left as they were, so a retry asks for the same page.
     */
    @Override
    public void errorTip(int code, String msg) {
        super.errorTip(code, msg);
        if (isRefresh) {
            if(refreshLayout != null){
                refreshLayout.finishRefresh();
            }
        } else {
            if(refreshLayout != null){
                refreshLayout.finishLoadMore();
            }
        }
    }
}
