/*
 * Shows the signed-in user's sites as a paged, pull-to-refresh list, with a draft-box count in the
 * title bar. createView sends the first page request and the draft request through the presenter,
 * which reports back through getMySiteList and getSaveDraftList. All list requests share mParams,
 * and its nowPage entry is set from pageNum just before each call. getMySiteList advances pageNum
 * only when a page comes back with rows. A pull-to-refresh, a site deletion and a "my_site_edit"
 * event all restart at page 1, and isRefresh tells the response handler to clear the list first.
 */
package com.belrerel.meeting.main.ui.mine.site.mine.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.main.ui.mine.site.mine.iview.MyPlaceView;
import com.belrerel.meeting.main.ui.mine.site.mine.presenter.MyPlacePresenter;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSaveDraftActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSiteActivity;
import com.belrerel.meeting.mine.participant.PlaceHomeActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPlaceActivity extends BaseActivity<MyPlacePresenter> implements OnRefreshLoadMoreListener,MyPlaceView{
    @BindView(R.id.recycleview)
    RecyclerView recyvleview;
    BaseQuickAdapter<SiteBean, BaseViewHolder> adapterNew;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * pageNum is the next page to ask for. It starts at 1, is reset to 1 on any reload, and goes
     * up by one only when a response carries rows.
     */
    private int pageSize = 15;
    private int pageNum = 1;
    /**
     * The adapter is built on this same list, so each response changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<SiteBean> places = new ArrayList<>();
    @BindView(R.id.empty)
    LinearLayout ll;
    private  boolean isBook=false;//该场地是否有人预定

    /**
     * Shared request parameters: userId and pageSize are put once in createView, and nowPage is
     * overwritten before every request.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Read while rows are bound; when it is true, each row that gets bound has its swipe menu
     * closed with quickClose.
     */
    boolean isFailed=false;
    /**
     * Tells getMySiteList whether a response answers a reload (finish the refresh, then clear the
     * list) or a load-more (finish the load-more, then append).
     */
    private boolean isRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.frag_place;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("全部场地");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The draft list result arrives in getSaveDraftList, which sets the title bar's right
        // text.
        mPresenter.getSaveDraftList();
        // Expects a User saved under the key "user"; its id limits the list to this user's sites.
        User user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        mParams.put("userId", user.getId());
        mParams.put("pageSize", pageSize);
        mParams.put("nowPage", pageNum);
        // isRefresh is still false here, so this first response takes the load-more branch:
        // finishLoadMore is called and the list is not cleared. Because pageNum is 1, the count
        // header is still added.
        mPresenter.getMySiteList(mParams);
        adapterNew = new BaseQuickAdapter<SiteBean, BaseViewHolder>(R.layout.item_place_my, places) {
            @Override
            protected void convert(BaseViewHolder helper, final SiteBean item) {
                // The isEmpty check runs first, so a null status never reaches equals and falls
                // through to the plain layout.
                if(!TextUtils.isEmpty(item.getAuthorizerStatus())&&item.getAuthorizerStatus().equals("1003")){//如果其他人为我授权
                    helper.getView(R.id.ll_head).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv01, "该场地方["+item.getCuser().getName()+"]已为您授权");
                    helper.setText(R.id.tv02, "权限：编辑场地");
                    helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                    helper.setBackgroundRes(R.id.iv,R.drawable.place_rights_red);
                    helper.setText(R.id.iv,"他人授权的");
                }else if(!TextUtils.isEmpty(item.getAuthorizerStatus())&&item.getAuthorizerStatus().equals("1002")){//"1002"--授权他人的   ;    1003--他人授权的
                    helper.getView(R.id.ll_head).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv01, "该场地已授权他人");
                    helper.setText(R.id.tv02, "共"+item.getAuthTotal()+"人");
                    helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                    helper.setBackgroundRes(R.id.iv,R.drawable.place_rights_green);

                    helper.setText(R.id.iv,"授权他人的");
                }else{
                    // Rows are recycled, so the ll_head strip and the iv view must be hidden here.
                    // Otherwise a row could keep them from an authorized item bound to it earlier.
                    helper.getView(R.id.ll_head).setVisibility(View.GONE);
                    helper.getView(R.id.iv).setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_title, item.getName());
                GlideUtil.load(MyPlaceActivity.this, item.getHomepagePicSmall(), (ImageView) helper.getView(R.id.iv_pic));
                if(isFailed){//删除项
                   SwipeMenuLayout  swipeLayout= (SwipeMenuLayout )  helper.getView(R.id.sml);
                    swipeLayout.quickClose();
                }
                helper.setText(R.id.tv_scan, item.getLookNum());
                helper.setText(R.id.tv_share, item.getShare());
                helper.setText(R.id.tv_apply, item.getTransactionSuccessNum() + "(笔)");
                helper.setText(R.id.tv_price, item.getCreateTime());
                helper.setText(R.id.tv_time, "会议室: " + item.getMeetingCount() + "间");
                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sites that another user authorized to me (status 1003) cannot be deleted
                        // here. A toast is shown, the list is rebound around an isFailed of true,
                        // and no dialog opens.
                        if(!TextUtils.isEmpty(item.getAuthorizerStatus())&&item.getAuthorizerStatus().equals("1003")){
                            ToastUtils.showToast(MyPlaceActivity.this,"他人授权的场地，您无权限删除");
                            isFailed =true;
                            adapterNew.notifyDataSetChanged();
                            isFailed =false;
                            return;
                        }
                        // isBook picks the wording. When it is false, the dialog asks for
                        // confirmation with cancel and confirm labels. When it is true, the dialog
                        // only informs, with an empty cancel label and an acknowledge button.
                        new DialogDefBuilder()
                                .with(MyPlaceActivity.this)
                                .setSubmit(isBook ? "删除提示" : "确定删除场地？", 16, R.color.color_323232)
                                .setSubmitPadd(24, 0)
                                .setCenterMargin(50, 50)
                                .setContent(String.format(isBook ? "当前场地已有人预订，不能删除" : "场地删除后，将不可恢复，您确定 继续删除？"), 13, R.color.color_030303)
                                .setCancel(isBook ? "" : "取消", 17, R.color.color_007AFF)
                                .setConfirm(isBook ? "我知道了" : "确定", 17, R.color.color_007AFF)
                                .setmContentTopPadd(10)
                                .setmContentBottomPadd(24)
                                .setmContentLeftPadd(29)
                                .setmContentRightPadd(29)
                                .setSubmitBold(true)
                                .setCanAndConBold(true)
                                .setClick(new IDialogDefCancelClick() {
                                    @Override
                                    public void cancelClick(View view) {
                                        isFailed =true;
                                        adapterNew.notifyDataSetChanged();
                                        isFailed =false;
                                    }

                                    @Override
                                    public void confirmClick(View view) {
                                        // Only the site id is sent; when the presenter reports
                                        // back through deleteMySite, the list reloads from page 1.
                                        mPresenter.deleteMySite(item.getId());

                                    }
                                })
                                .create();

                    }
                });
                helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The site's id and authorization status are passed as the extras "id" and
                        // "auth", and the screen is started for a result with request code 1.
                        Intent intent = new Intent(MyPlaceActivity.this, PlaceHomeActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("auth",item.getAuthorizerStatus());
                        startActivityForResult(intent,1);
                    }
                });

            }
        };
        recyvleview.setLayoutManager(new LinearLayoutManager(this));
        recyvleview.setAdapter(adapterNew);
    }

    @Override
    public MyPlacePresenter loadPresenter() {
        return new MyPlacePresenter();
    }

    @Override
    public void rightTextClick() {
        // Opens the draft box, whose count was shown as this right text by getSaveDraftList.
        super.rightTextClick();
        RelSaveDraftActivity.launch(this);
    }

    @Override
    public void getSaveDraftList(List<SiteBean> siteBeans) {
        // The label is set only for a non-empty list: for example, 3 drafts give "草稿箱 (3)". With
        // no drafts, the right text is left unchanged.
        if (siteBeans != null && siteBeans.size() > 0) {
            setRightText(String.format("草稿箱 (%s)", siteBeans.size()));
        }
    }

    protected View getTextHeaderView(CharSequence txt) {
        // Inflated with a null parent, so it is attached only when the adapter adds it as a
        // header.
        final View headerView = getLayoutInflater().inflate(R.layout.header_only_text, null);
        TextView tv = (TextView) headerView.findViewById(R.id.tv_header);
        tv.setText(txt);
        return headerView;
    }
    @Override
    public void getMySiteList(TotalBaseBean<List<SiteBean>> baseBean) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            // Clearing only on a reload lets page 1 replace the old rows, while later pages append
            // to them.
            places.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        // An empty or null page leaves pageNum unchanged, so the next load-more asks for the same
        // page again. In that case no rows are added and the header is left as it was.
        if (baseBean != null && baseBean.getData() != null && baseBean.getData().size() != 0) {
            if (pageNum == 1) {
                // The header is rebuilt only on page 1, replacing any earlier one, and shows the
                // server's total: for example, 23 sites give "共23个场地".
                adapterNew.removeAllHeaderView();
                adapterNew.addHeaderView(getTextHeaderView("共" + baseBean.getTotal() + "个场地"));
            }
            // Worked case: with pageSize 15, a refresh that returns 15 rows sets pageNum to 2, so
            // the next load-more sends nowPage 2.
            pageNum++;
            places.addAll(baseBean.getData());
        }
        adapterNew.notifyDataSetChanged();
        // A new empty view is inflated after every response; the adapter shows it only while it
        // holds no rows.
        setEmptyView();
    }
    public void setEmptyView(){
        View view = getLayoutInflater().inflate(R.layout.ac_empty_meetmanage, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText("您还没有发布任何场地，尝试发一个吧");
        TextView tv_goto_publish = (TextView) view.findViewById(R.id.tv_goto_publish);
        tv_goto_publish.setText("发布场地");
        tv_goto_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty view's button opens the release screen with an empty string argument
                // and then closes this list.
                RelSiteActivity.launch(MyPlaceActivity.this, "");
                finish();
            }
        });

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapterNew.setEmptyView(view);
    }

    @Override
    public void deleteMySite(String msg) {
        // Any delete result reloads from page 1 through the same path as a pull-to-refresh.
        onRefresh(refreshLayout);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
    @Override
    public void onEventMainThread(EventBusBean bean) {
        super.onEventMainThread(bean);
        // The constant is on the left of equals, so a null state simply does not match. An edit
        // reloads page 1 the same way onRefresh does.
        if (bean != null && "my_site_edit".equals(bean.getState())) {
            pageNum = 1;
            isRefresh = true;
            mParams.put("nowPage", pageNum);
            mPresenter.getMySiteList(mParams);
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps the layout that fired this callback, so getMySiteList finishes the load-more on
        // it.
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        // pageNum already points at the next unread page, so it is sent unchanged.
        mParams.put("nowPage", pageNum);
        mPresenter.getMySiteList(mParams);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 with isRefresh set makes the response clear the list before it adds
        // rows.
        pageNum = 1;
        isRefresh = true;
        mParams.put("nowPage", pageNum);
        mPresenter.getMySiteList(mParams);
    }
}
