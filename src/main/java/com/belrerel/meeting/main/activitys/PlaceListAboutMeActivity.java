/*
 * Shows a paged, pull-to-refresh list of places tied to the current user, picking one of two lists
 * from the "type" intent extra. Every request goes through the presenter with one shared parameter
 * map, and the getSiteList callback appends the matching list to mDatas, advances pageNum and
 * rebuilds the count header on the first page. Each row is bound by an inline adapter that also
 * builds a nested adapter for that place's orders. Screens opened with request code 1 trigger a
 * refresh on return, and the saved adapterPosition is then scrolled back into view once the
 * refreshed data arrives.
 */
package com.belrerel.meeting.main.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.MeetManager;
import com.belrerel.meeting.bean.PlaceOrderBean;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerDetailActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteListView;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteListPresenter;
import com.belrerel.meeting.main.ui.site.release.activitys.AddMtRmNewActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelIntroActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.belrerel.meeting.mine.participant.PlaceHomeActivity;
import com.belrerel.meeting.utils.FlowLayout;
import com.belrerel.meeting.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the refresh/load-more listener and the SiteListView; of the view callbacks, only
 * getSiteList does any work here.
 */
public class PlaceListAboutMeActivity extends BaseActivity<SiteListPresenter> implements OnRefreshLoadMoreListener, SiteListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero selects the "authPageNum"/"authPageSize" keys and the authData list, and any other
     * value selects the "authTwo" keys and authTwoData; a missing extra also gives 0.
     */
    int type;
    /**
     * Backing list handed to headerAdapter, so clearing or appending here plus
     * notifyDataSetChanged is how the rows change.
     */
    private List<SiteListBean.SiteListDataBean> mDatas = new ArrayList<>();
    /**
     * Sent only once, in createView; later requests keep it because the same map is reused.
     */
    private int pageSize = 15;
    /**
     * Next page to request: reset to 1 on refresh and advanced only when a non-empty page arrives.
     */
    private int pageNum = 1;
    /**
     * Tells the callback whether to clear the list and finish a refresh or to append and finish a
     * load-more; it starts false, so the first load from createView appends.
     */
    private boolean isRefresh = false;


    @Override
    public void createView(Bundle savedInstanceState) {

        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The cast requires the list's parent to be a SmartRefreshLayout; the margins are zeroed
        // so the list fills it.
        SmartRefreshLayout.LayoutParams params = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
        params.setMargins(0,0,0,0);
        recyclerView.setLayoutParams(params);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            // Zero titles the screen as places the user published, any other value as places
            // authorized by others, and each side writes its own pair of page keys.
            if (type == 0) {
                setTitle("我发布的场地");
                map.put("authPageNum", pageNum);
                map.put("authPageSize", pageSize);
            } else {
                setTitle("他人授权的场地");
                map.put("authTwoPageNum", pageNum);
                map.put("authTwoPageSize", pageSize);
            }
        }

        // Coordinates come from the object saved under "location"; without it no longitude or
        // latitude is sent, and once put they stay in the map for every later request.
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        if (cm_locationBean != null) {
            map.put("longitude", cm_locationBean.getLongitude());
            map.put("latitude", cm_locationBean.getLatitude());
        }

        // First request for page 1, made with isRefresh still false.
        mPresenter.getSiteList(map);
        headerAdapter = new BaseQuickAdapter<SiteListBean.SiteListDataBean, BaseViewHolder>(R.layout.item_place_about_i_new, mDatas) {
            @Override
            protected void convert(BaseViewHolder holder, SiteListBean.SiteListDataBean bean) {

                // The adapter position counts any header view, so with the count header present
                // the first place shows 1.
                holder.setText(R.id.tv_tag_number,""+holder.getAdapterPosition());
                holder.getView(R.id.ll_top).setVisibility(View.GONE);
                holder.getView(R.id.line).setVisibility(View.GONE);

                // psType 0 hides the badge; 1 shows one icon and any other non-zero value shows
                // the other.
                holder.getView(R.id.iv_tag).setVisibility(bean.getPsType()==0?View.GONE:View.VISIBLE);
                holder.getView(R.id.iv_tag).setBackgroundResource(bean.getPsType() == 1 ?R.drawable.icon_jingpin :R.drawable.icon_place_newest);

                if (!TextUtils.isEmpty(bean.getAuthorizerStatus()) && bean.getAuthorizerStatus().equals("1003")) {
                    holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_tag, "他人授权的");
                    holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.place_rights_red);
                    holder.getView(R.id.tv_tag).setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(bean.getAuthorizerStatus()) && bean.getAuthorizerStatus().equals("1002")) {
                    holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_tag, "授权他人的");
                    holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.place_rights_green);
                } else {
                    holder.getView(R.id.tv_tag).setVisibility(View.GONE);
                }

                // The currency and "from" labels show only when both the half-day price and the
                // room count are non-zero, which is the only case where the price text below shows
                // a number.
                if (bean.getPriceHalfday() == 0 || bean.getCount() == 0) {
                    holder.getView(R.id.yuan).setVisibility(View.GONE);
                    holder.getView(R.id.qi).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.yuan).setVisibility(View.VISIBLE);
                    holder.getView(R.id.qi).setVisibility(View.VISIBLE);
                }

                List<MeetManager> managers = bean.getMeetManagers();
                if (managers != null) {
                    // With exactly three managers, the first and third are swapped in the bean's
                    // own list before the flow layout draws them.
                    if (managers.size() == 3) {
                        Collections.swap(managers, 0, 2);
                    }
                    ((FlowLayout) holder.getView(R.id.flowlayout)).setUrls(managers);
                } else {
                    // A null manager list is replaced by an empty one so the flow layout always
                    // receives a list.
                    ArrayList<MeetManager> datas = new ArrayList<>();
                    ((FlowLayout) holder.getView(R.id.flowlayout)).setUrls(datas);
                }
                ((FlowLayout) holder.getView(R.id.flowlayout)).setFlag(true);

                // A browse count that is empty or "0" gives grey text with no arrow; any other
                // value gives a red label with a right arrow.
                if (TextUtils.isEmpty(bean.getBrowseSum()) || bean.getBrowseSum().equals("0")) {

                    holder.setText(R.id.tv_look_scan, "暂无浏览量");
                    holder.setTextColor(R.id.tv_look_scan, Color.parseColor("#A8A8A8"));
                    ((TextView) holder.getView(R.id.tv_look_scan)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                } else {
                    holder.setText(R.id.tv_look_scan, "查看浏览人");
                    holder.setTextColor(R.id.tv_look_scan, Color.parseColor("#FE666B"));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    drawable.setBounds(5, 0, 0, 0);
                    ((TextView) holder.getView(R.id.tv_look_scan)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                }

                holder.setText(R.id.textview_scan, bean.getBrowseSum());

                // The new-browse badge shows only when browseNew is neither empty nor "0".
                if (TextUtils.isEmpty(bean.getBrowseNew()) || bean.getBrowseNew().equals("0")) {
                    holder.getView(R.id.textview_up).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.textview_up, bean.getBrowseNew());
                    holder.getView(R.id.textview_up).setVisibility(View.VISIBLE);
                }
                // Three cases: no deals and no rooms gives a red prompt to add a meeting room; no
                // deals but rooms gives grey "no deals" text; any deals give a red "view deals"
                // link. The click handler below follows the same room-count split.
                if (TextUtils.isEmpty(bean.getTransactionSuccessNum()) || bean.getTransactionSuccessNum().equals("0")) {
                    if (bean.getCount() == 0) {
                        holder.setText(R.id.tv_look_deal, "请添加会议室");
                        holder.setTextColor(R.id.tv_look_deal, Color.parseColor("#FE666B"));
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                        drawable.setBounds(5, 0, 0, 0);
                        ((TextView) holder.getView(R.id.tv_look_deal)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                    } else {
                        holder.setText(R.id.tv_look_deal, "暂无成交量");
                        ((TextView) holder.getView(R.id.tv_look_deal)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        holder.setTextColor(R.id.tv_look_deal, Color.parseColor("#A8A8A8"));

                    }

                } else {
                    holder.setText(R.id.tv_look_deal, "查看成交量");
                    holder.setTextColor(R.id.tv_look_deal, Color.parseColor("#FE666B"));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    drawable.setBounds(5, 0, 0, 0);
                    ((TextView) holder.getView(R.id.tv_look_deal)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                }

                holder.setText(R.id.textview_deal_number, "成交量：" + bean.getTransactionSuccessNum() + "笔");
                // Only a marker that an introduction was filled in is shown, not the text itself.
                if (TextUtils.isEmpty(bean.getIntroduce())) {
                    holder.setText(R.id.textview_introduce, "");
                } else {
                    holder.setText(R.id.textview_introduce, "已填写");
                }


                // With no meeting count the text is cleared and a "not added" hint shows;
                // otherwise, for example, "3" becomes "3个".
                if (TextUtils.isEmpty(bean.getMeetingCount()) || bean.getMeetingCount().equals("0")) {
                    holder.setText(R.id.textview_number_mt, "");
                    ((TextView) holder.getView(R.id.textview_number_mt)).setHint("未添加");
                } else {
                    holder.setText(R.id.textview_number_mt, bean.getMeetingCount() + "个");
                    ((TextView) holder.getView(R.id.textview_number_mt)).setHint("");
                }


                // Centre-crops the middle-size cover image and then rounds its corners with a
                // radius of 6.
                Glide.with(PlaceListAboutMeActivity.this).load(bean.getHomepagePicMiddle()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(((ImageView) holder.getView(R.id.imageview_bg)));
                holder.setText(R.id.textview_name, bean.getName());
                // It shows getDistanceTag when that is present and falls back to the city tag only
                // when it is null; only then does the label say it is from the centre.
                holder.setText(R.id.textview_mile, String.format("距离%s%s", bean.getDistanceTag() == null && bean.getDistanceCityTag() != null ? "市中心" : "您", bean.getDistanceTag() != null ? bean.getDistanceTag() : bean.getDistanceCityTag()));
                // City and zone names are joined only when both are present; otherwise the address
                // is blank.
                holder.setText(R.id.textview_address, bean != null && bean.getZone() != null && bean.getZone().getName() != null && bean.getCity() != null && bean.getCity().getName() != null ? bean.getCity().getName() + bean.getZone().getName() : "");
                if (TextUtils.isEmpty(bean.getArea()) || bean.getArea().equals("0"))
                    holder.setText(R.id.textview_area, String.format("最大面积：%s", "未填"));
                else
                    holder.setText(R.id.textview_area, String.format("最大面积：%sm²", bean.getArea()));
                // With no rooms, the price reads "not set yet" when the status is "1003" or the
                // current user created the place, and "no reference price" otherwise. With rooms,
                // a half-day price of 0 reads "price negotiable", and any other value shows the
                // number.
                if (bean.getCount() == 0) {
                    if ((!TextUtils.isEmpty(bean.getAuthorizerStatus()) && bean.getAuthorizerStatus().equals("1003")) || (!TextUtils.isEmpty(bean.getCreatePerson()) && bean.getCreatePerson().equals(UserInfoManager.getInstance().getUserId()))) {
                        holder.setText(R.id.textview_price, "暂未设置价格");
                    } else {
                        holder.setText(R.id.textview_price, "暂无参考价");
                    }
                } else {
                    holder.setText(R.id.textview_price, bean.getPriceHalfday() == 0 ? "价格面议" : String.format("%s", bean.getPriceHalfday()));
                }


                // Zero capacity or room count shows "未填"; otherwise the number gets its unit, for
                // example 40 becomes "40人".
                holder.setText(R.id.textview_hold, String.format("最多容纳：%s", bean.getFalleryful() == 0 ? "未填" : bean.getFalleryful() + "人"));
                holder.setText(R.id.textview_number, String.format("会议室数量：%s", bean.getCount() == 0 ? "未填" : bean.getCount() + "间"));
                holder.setText(R.id.textview_high, String.format("最大内高：%s", TextUtils.isEmpty(bean.getHigh()) || bean.getHigh().equals("0") ? "未填" : bean.getHigh() + "m"));
                // The bargain marker is visible only when bargainNum is non-zero.
                holder.setVisible(R.id.textview_support, bean.getBargainNum() == 0 ? false : true);
                holder.setText(R.id.textview_01, String.format("%s", bean.getType()));
                // With no features, the first feature view is cleared and the second hidden.
                if (bean.getFeatures().size() > 0) {
                    if (bean.getFeatures().size() == 1) {
                        holder.setText(R.id.textview_02, String.format("%s", bean.getFeatures().get(0).getName()));
                        holder.getView(R.id.textview_03).setVisibility(View.GONE);
                    } else if (bean.getFeatures().size() >= 2) {
                        holder.setText(R.id.textview_02, String.format("%s", bean.getFeatures().get(0).getName()));
                        holder.setText(R.id.textview_03, String.format("%s", bean.getFeatures().get(1).getName()));
                        // the second feature tag is only shown when both names are short
                        if (bean.getFeatures().get(0).getName().length() <= 3 && bean.getFeatures().get(1).getName().length() < 3) {
                            holder.getView(R.id.textview_03).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.textview_03).setVisibility(View.GONE);
                        }

                    }
                } else {
                    holder.setText(R.id.textview_02, "");
                    holder.getView(R.id.textview_03).setVisibility(View.GONE);
                }
                // Saves this row's position so it can be scrolled back to after the refresh that
                // the returned result triggers.
                holder.getView(R.id.textview_edit).setOnClickListener(v -> {
                    adapterPosition = holder.getAdapterPosition();
                    Intent intent1 = new Intent(PlaceListAboutMeActivity.this, PlaceHomeActivity.class);
                    intent1.putExtra("id", bean.getId());
                    intent1.putExtra("type", 1);
                    intent1.putExtra("auth", bean.getAuthorizerStatus());
                    startActivityForResult(intent1, 1);
                });

                // Opens the introduction editor with the current text and place id, again
                // remembering the row.
                holder.getView(R.id.view08).setOnClickListener(v -> {
                    adapterPosition = holder.getAdapterPosition();
                    final Intent intent1 = new Intent(mContext, RelIntroActivity.class);
                    intent1.putExtra("inTroStr", bean.getIntroduce());
                    intent1.putExtra("id", bean.getId());
                    PlaceListAboutMeActivity.this.startActivityForResult(intent1, 1);
                });

                // Opens the add-meeting-room screen for this place, remembering the row.
                holder.getView(R.id.view09).setOnClickListener(v -> {
                    adapterPosition = holder.getAdapterPosition();
                    Intent intent = new Intent(PlaceListAboutMeActivity.this, AddMtRmNewActivity.class);
                    intent.putExtra("placeId", bean.getId());
                    startActivityForResult(intent, 1);
                });


                // Browse history with type 0; it is started without a result, so returning does
                // not refresh the list.
                holder.getView(R.id.textview_look_scan).setOnClickListener(v -> {
                    Intent intent1 = new Intent(PlaceListAboutMeActivity.this, PlaceScanHistoryActivity.class);
                    intent1.putExtra("id", bean.getId());
                    intent1.putExtra("type", 0);
                    PlaceListAboutMeActivity.this.startActivity(intent1);
                });

                // Mirrors the deal label: with no rooms the link leads to adding a room and
                // refreshes on return, otherwise it opens the history screen with type 2.
                holder.getView(R.id.textview_look_deal).setOnClickListener(v -> {
                    if (bean.getCount() == 0) {
                        adapterPosition = holder.getAdapterPosition();
                        Intent intent = new Intent(PlaceListAboutMeActivity.this, AddMtRmNewActivity.class);
                        intent.putExtra("placeId", bean.getId());
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent1 = new Intent(PlaceListAboutMeActivity.this, PlaceScanHistoryActivity.class);
                        intent1.putExtra("id", bean.getId());
                        intent1.putExtra("type", 2);
                        PlaceListAboutMeActivity.this.startActivity(intent1);
                    }
                });

                // Opens the seller order list without passing which place the row belongs to.
                holder.getView(R.id.textview_order).setOnClickListener(v -> {

                    go2Activity(OrderSellerActivity.class);

                });

                // Tapping the card body opens the place detail.
                holder.getView(R.id.placeItem).setOnClickListener(v -> {

                    setOnSiteItemClick(bean);

                });

                List<PlaceOrderBean> placeOrders = bean.getPlaceOrders();
                // A new order adapter is built on every bind and stored in the shared orderAdapter
                // field, so that field holds the adapter of the most recently bound row. The item
                // click below reads the local placeOrders, so each row opens its own orders.
                orderAdapter = new BaseQuickAdapter<PlaceOrderBean, BaseViewHolder>(R.layout.item_place_mtroom_item, placeOrders) {
                    @Override
                    protected void convert(BaseViewHolder holder, PlaceOrderBean bean) {

                        holder.setText(R.id.textview_mt_name, bean.getRoomName());
                        holder.setText(R.id.textview_book_people_name, "预定人：" + bean.getBuyerName());
                        holder.setText(R.id.textview_mt_price, "¥" + bean.getTotalMoney());
                        holder.setText(R.id.textview_mt_time, "使用时段：" + bean.getXdateContent());
                        Glide.with(PlaceListAboutMeActivity.this).load(bean.getMeetingPicMiddle()).into(((ImageView) holder.getView(R.id.imageview_mt_bg)));
                    }
                };
                // waitDealTotal 1 adds a "view all" footer, 0 adds a "no pending orders" footer
                // with the total, and any other value leaves no footer.
                if (bean.getWaitDealTotal() == 1) {
                    orderAdapter.addFooterView(getTextHeaderView(1, bean.getPlaceOrdersTotalCount()));
                } else if (bean.getWaitDealTotal() == 0) {
                    orderAdapter.addFooterView(getTextHeaderView(0, bean.getPlaceOrdersTotalCount()));
                } else {
                    orderAdapter.removeAllFooterView();
                }

                // Each bind gives the nested list a fresh vertical layout manager along with the
                // new adapter.
                RecyclerView orderRecyclerView = ((RecyclerView) holder.getView(R.id.recycleview_order));
                orderRecyclerView.setLayoutManager(new LinearLayoutManager(PlaceListAboutMeActivity.this));
                orderRecyclerView.setAdapter(orderAdapter);


                orderAdapter.setOnItemClickListener((adapter, view, position) -> {
                    OrderSellerDetailActivity.launch(PlaceListAboutMeActivity.this, placeOrders.get(position).getOrderNumber());
                });

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(headerAdapter);
    }


    /**
     * Builds the order-list footer. Zero hides the arrow and shows "no pending orders" with an
     * underlined total link, and any other value hides that text and shows "view all" with an
     * arrow; both links open the seller order list.
     */
    protected View getTextHeaderView(int i, int tatal) {

        View inflate = getLayoutInflater().inflate(R.layout.header_place_item, null);
        TextView textView = inflate.findViewById(R.id.tv_to);
        TextView textView2 = inflate.findViewById(R.id.tv_header);
        if (i == 0) {

            textView2.setText("暂无待处理订单");
            // With tatal 4 this shows an underlined "全部订单(4)>".
            textView.setText(Html.fromHtml("<u>" + "全部订单(" + tatal + ")></u>"));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setOnClickListener(v -> {
                go2Activity(OrderSellerActivity.class);
            });
        } else {
            textView2.setVisibility(View.GONE);
            textView.setText("查看全部" + "  ");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_to);
            drawable.setBounds(5, 0, 0, 0);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            textView.setOnClickListener(v -> {
                go2Activity(OrderSellerActivity.class);
            });
        }


        return inflate;
    }

    /**
     * Opens the detail screen using only the place id.
     */
    private void setOnSiteItemClick(SiteListBean.SiteListDataBean bean) {
        SiteDetailActivity.launch(this, bean.getId());

    }


    @Override
    public SiteListPresenter loadPresenter() {
        return new SiteListPresenter();
    }

    /**
     * Single parameter map reused by every request, so values put once (page size, coordinates)
     * persist and only the page number is rewritten per call.
     */
    Map<String, Object> map = new HashMap<>();
    BaseQuickAdapter<SiteListBean.SiteListDataBean, BaseViewHolder> headerAdapter;
    /**
     * Holds the order adapter of the row bound most recently.
     */
    BaseQuickAdapter<PlaceOrderBean, com.chad.library.adapter.base.BaseViewHolder> orderAdapter;

    /**
     * Requests the current pageNum, which the last non-empty page already advanced; if that page
     * came back empty, the same page number is asked for again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

        // Keeps the layout from the callback so the data callback can finish the right animation.
        refreshLayout = (SmartRefreshLayout) refreshlayout;
        isRefresh = false;
        if (type == 0) {
            map.put("authPageNum", pageNum);
        } else {

            map.put("authTwoPageNum", pageNum);
        }

        mPresenter.getSiteList(map);

    }

    /**
     * Goes back to page 1 and marks the result as a refresh, so the callback replaces the list
     * instead of appending.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNum = 1;
        isRefresh = true;
        if (type == 0) {
            map.put("authPageNum", pageNum);
        } else {
            map.put("authTwoPageNum", pageNum);
        }
        mPresenter.getSiteList(map);
    }

    /**
     * Left empty, like the callbacks after getSiteList; this screen only uses the getSiteList
     * result.
     */
    @Override
    public void getSiteListAboutMe(SiteListBean bean) {

    }

    /**
     * The response carries both lists, and only the one matching type is used. The refresh or
     * load-more animation is finished first, whether or not the page has data.
     */
    @Override
    public void getSiteList(SiteListBean bean) {

        List<SiteListBean.SiteListDataBean> data = bean.getAuthData();
        List<SiteListBean.SiteListDataBean> data2 = bean.getAuthTwoData();
        if (isRefresh) {

            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // Cleared before appending, so a refresh replaces the rows rather than stacking onto
            // the old ones.
            mDatas.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        if (type == 0) {
            if (data != null && data.size() != 0) {
                // The count header is rebuilt only for the first page. With a total of 23 and a
                // page size of 15, page 1 brings 15 rows and shows "共23个", pageNum becomes 2, and
                // the next load-more brings the other 8.
                if (pageNum == 1) {
                    headerAdapter.removeAllHeaderView();
                    headerAdapter.addHeaderView(getTextHeaderView("共" + bean.getAuthTotal() + "个"));
                }
                pageNum++;
                mDatas.addAll(data);
            }
        } else {
            if (data2 != null && data2.size() != 0) {
                if (pageNum == 1) {
                    headerAdapter.removeAllHeaderView();
                    headerAdapter.addHeaderView(getTextHeaderView("共" + bean.getAuthTwoTotal() + "个"));
                }
                pageNum++;
                mDatas.addAll(data2);
            }
        }

        headerAdapter.notifyDataSetChanged();
        // adapterPosition was taken from the adapter and so already counts the header, which lets
        // it be passed straight to scrollToPosition; the flag is cleared so later loads do not
        // scroll.
        if (isEdit) {
            recyclerView.scrollToPosition(adapterPosition);
            isEdit = false;
        }


    }

    /**
     * Row position saved by the click handlers that start a screen for a result.
     */
    int adapterPosition;

    /**
     * Plain-text header used for the total count above the list.
     */
    protected View getTextHeaderView(CharSequence cs) {

        View inflate = getLayoutInflater().inflate(R.layout.header_only_text, null);
        TextView textView = inflate.findViewById(R.id.tv_header);
        textView.setText(cs);
        return inflate;
    }

    CM_LocationBean cm_locationBean;


    /**
     * Set when returning from a result screen, so the next data callback scrolls back to the
     * edited row.
     */
    boolean isEdit;

    /**
     * Any returning screen triggers a full refresh, whatever its request or result code, using the
     * refreshLayout field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        isEdit = true;
        onRefresh(refreshLayout);
    }

    @Override
    public void getSiteFeatrue(ArrayList<PlaceTypeBean> bean) {

    }

    @Override
    public void getSiteType(ArrayList<PlaceTypeBean> bean) {

    }

    @Override
    public void getSiteArea(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> bean) {

    }

    @Override
    public void getSiteMeetRecommandList(SiteListBean bean) {

    }

    /**
     * Layout with the SmartRefreshLayout and RecyclerView bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_fresh_list;
    }

    @Override
    public void getSiteTagList(SiteListBean bean) {

    }

    @Override
    public void getSiteRegionCode(LocationCodeBean bean) {

    }
}
