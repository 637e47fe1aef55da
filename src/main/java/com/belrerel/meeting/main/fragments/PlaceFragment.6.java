package com.belrerel.meeting.main.fragments;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseRefreshNewFragment;
import com.belrerel.meeting.bean.MeetManager;
import com.belrerel.meeting.bean.NumberBean;
import com.belrerel.meeting.bean.PlaceOrderBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.activitys.PlaceListAboutMeActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerDetailActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteListView;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteListPresenter;
import com.belrerel.meeting.main.ui.site.release.activitys.AddMtRmNewActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelAddContactActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelIntroActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSurrActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetAndPlaceFilgrateListActivity;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.belrerel.meeting.utils.FlowLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Header list of the user's own places: at most two cards, one from authData (sites published by
 * the user) and one from authTwoData (sites authorized by others). Each card shows the entry
 * picked by its own number strip.
 */
public class PlaceFragment
        extends BaseRefreshNewFragment<SiteListPresenter, SiteListBean.SiteListDataBean> implements SiteListView {

    /**
     * Set from the header card's adapter position when a number chip is tapped; only written in
     * the code shown here.
     */
    int adapterPosition = 0;

    BaseQuickAdapter<SiteListBean.SiteListDataBean, BaseViewHolder> headerAdapter;

    BaseQuickAdapter<NumberBean, BaseViewHolder> numberAdapter;
    /**
     * Index into authData of the card shown for the user's own sites. It is kept across header
     * rebuilds, so if a refresh returns a shorter authData the get() in getHeaderView throws
     * IndexOutOfBounds.
     */
    int numberPosition;
    /**
     * Index into authTwoData of the card shown for sites authorized by others; the same range rule
     * applies against authTwoData.
     */
    int numberPositionOther;
    BaseQuickAdapter<PlaceOrderBean, BaseViewHolder> orderAdapter;

    @Override
    protected View getHeaderView(SiteListBean bean) {
        // Inflated with a null parent, so root layout params from the XML are ignored; the caller
        // attaches the view as a header.
        View view = getLayoutInflater().inflate(R.layout.place_headview, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyvleview);
        // Either list may be null or empty. The header then holds one card or none, and the
        // authTwoData card moves to index 0.
        List<SiteListBean.SiteListDataBean> authData = bean.getAuthData();
        List<SiteListBean.SiteListDataBean> authTwoData = bean.getAuthTwoData();
        List<SiteListBean.SiteListDataBean> headerData = new ArrayList<>();
        // Order matters: the own-site card is added first, so when both lists exist it is index 0
        // and the authorized card is index 1. The chip click handler relies on this.
        if (authData != null && authData.size() != 0) {
            headerData.add(authData.get(numberPosition));
        }
        if (authTwoData != null && authTwoData.size() != 0) {
            headerData.add(authTwoData.get(numberPositionOther));
        }

        headerAdapter = new BaseQuickAdapter<SiteListBean.SiteListDataBean, BaseViewHolder>(R.layout.item_place_about_i_new, headerData) {
            @Override
            protected void convert(BaseViewHolder holder, SiteListBean.SiteListDataBean item) {
                // item is dereferenced without a null check further down, so the null test here
                // only protects this one expression.
                holder.setText(R.id.tv_address, String.format("场地位置：%s", item != null && item.getZone() != null && item.getZone().getName() != null && item.getCity() != null && item.getCity().getName() != null
                        ? item.getCity().getName() + item.getZone().getName() : ""));
                // When either time is missing a fixed 09:00-19:00 / 10 hour text is shown and
                // getBetweenHour is not called.
                if (TextUtils.isEmpty(item.getOpenTime()) || TextUtils.isEmpty(item.getCloseTime())) {
                    holder.setText(R.id.tv_time, "营业时间:09:00-19:00,共10小时");
                } else {
                    // Times longer than five characters are cut at the colon found from index 5,
                    // e.g. "09:00:00" becomes "09:00". A longer string with no colon past index 5
                    // gives indexOf -1, and substring then throws.
                    holder.setText(R.id.tv_time, String.format("营业时间：%s-%s,共%s小时", item.getOpenTime().length() > 5 ? item.getOpenTime().substring(0, item.getOpenTime().indexOf(":", 5)) : item.getOpenTime(), item.getCloseTime().length() > 5 ? item.getCloseTime().substring(0, item.getCloseTime().indexOf(":", 5)) : item.getCloseTime(), getBetweenHour(item.getOpenTime(), item.getCloseTime()) + ""));
                }
                // The tag shows when auditStatus is 0, and otherwise only when psType is not 0.
                // The next line picks the icon in the same order: audit first, then psType 1
                // versus any other value.
                holder.getView(R.id.iv_tag).setVisibility(item.getAuditStatus() == 0 ? View.VISIBLE : (item.getPsType() == 0 ? View.GONE : View.VISIBLE));
                holder.getView(R.id.iv_tag).setBackgroundResource(item.getAuditStatus() == 0 ? R.drawable.icon_place_passing : (item.getPsType() == 1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest));
                holder.getView(R.id.iv_tag).setOnClickListener(view -> {
                    // While auditStatus is 0 the tag is the audit icon and tapping it does
                    // nothing.
                    if (item.getAuditStatus() != 0) {
                        MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 5, String.valueOf(item.getPsType()));
                    }
                });
                holder.setText(R.id.textview_surround, item.getPlaceEnvir() == 1 ? "已选择" : "");
                holder.setText(R.id.textview_set, item.getPlaceSet() == 1 ? "已选择" : "");
                holder.setText(R.id.textview_contact, String.format("%s人", item.getContactNum() + ""));
                if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                    holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_tag, "他人授权的");
                    holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.place_rights_red);
                    holder.getView(R.id.tv_tag).setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1002")) {
                    holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_tag, "授权他人的");
                    holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.place_rights_green);
                } else {
                    holder.getView(R.id.tv_tag).setVisibility(View.GONE);
                }
                // Always numberPosition, even on the authorized-sites card, whose strip is driven
                // by numberPositionOther.
                holder.setText(R.id.tv_tag_number, numberPosition + 1 + "");
                if (item.getPriceHalfday() == 0 || item.getCount() == 0) {
                    holder.getView(R.id.yuan).setVisibility(View.GONE);
                    holder.getView(R.id.qi).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.yuan).setVisibility(View.VISIBLE);
                    holder.getView(R.id.qi).setVisibility(View.VISIBLE);
                }
                List<NumberBean> numberList = item.getNumberList();
                // Cards with authorizer status "1003" come from authTwoData, so their chip
                // selection follows numberPositionOther; all other cards follow numberPosition.
                // This check recurs below to pick the list, the "more" count and the title.
                if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                    // numberList is used without a null check; a card whose item has no number
                    // list throws here.
                    for (int i = 0; i < numberList.size(); i++) {
                        if (i == numberPositionOther) {
                            numberList.get(i).setSelect(true);
                        } else {
                            numberList.get(i).setSelect(false);
                        }
                    }
                } else {
                    for (int i = 0; i < numberList.size(); i++) {
                        if (i == numberPosition) {
                            numberList.get(i).setSelect(true);
                        } else {
                            numberList.get(i).setSelect(false);
                        }
                    }
                }

                RecyclerView view1 = holder.getView(R.id.recycleview_number);

                // With a single entry there is nothing to switch to, so the strip is hidden.
                if (numberList.size() == 1) {
                    view1.setVisibility(View.GONE);
                } else {
                    view1.setVisibility(View.VISIBLE);
                }
                //“更多”按钮是否显示
                if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                    // More than five entries on the server side shows the "more" button; the total
                    // is per list, authTwoTotal or authTotal.
                    if (item.getAuthTwoTotal() > 5) {
                        holder.getView(R.id.textview_more).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.textview_more).setVisibility(View.GONE);
                    }

                } else {
                    if (item.getAuthTotal() > 5) {
                        holder.getView(R.id.textview_more).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.textview_more).setVisibility(View.GONE);
                    }

                }

                // A new adapter is made on every bind and replaces the field, so numberAdapter
                // always refers to the last card bound.
                numberAdapter = new BaseQuickAdapter<NumberBean, BaseViewHolder>(R.layout.item_place_number, numberList) {
                    @Override
                    protected void convert(BaseViewHolder holder, NumberBean item) {
                        holder.setText(R.id.textview_index, item.getData());
                        if (item.isSelect()) {
                            holder.getView(R.id.textview_index).setBackgroundResource(R.drawable.place_item_number_bg);
                            holder.setTextColor(R.id.textview_index, Color.parseColor("#ffffff"));

                        } else {
                            holder.getView(R.id.textview_index).setBackgroundResource(R.drawable.bg_place_item_number);
                            holder.setTextColor(R.id.textview_index, Color.parseColor("#969696"));

                        }


                    }
                };

                view1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

                view1.setAdapter(numberAdapter);
                // Swaps the card for the tapped chip's entry. position indexes
                // authData/authTwoData directly, so the number list must run parallel to those
                // lists.
                numberAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                        // The authorized card is index 0 when it is alone and index 1 when the
                        // own-site card is present, so the slot to replace depends on the header
                        // size.
                        if (headerData.size() == 1) {
                            headerData.remove(0);
                            headerData.add(0, authTwoData.get(position));
                        } else if (headerData.size() == 2) {
                            headerData.remove(1);
                            headerData.add(1, authTwoData.get(position));
                        }
                        numberPositionOther = position;
                    } else {
                        // The own-site card is always index 0 when present.
                        numberPosition = position;
                        headerData.remove(0);
                        headerData.add(0, authData.get(position));
                    }
                    adapterPosition = holder.getAdapterPosition();

                    // A full refresh rebinds both cards, which rebuilds their number strips so the
                    // new selection shows.
                    headerAdapter.notifyDataSetChanged();
                    // Keeps the tapped card in view after the rebind.
                    recyclerView.scrollToPosition(holder.getAdapterPosition());

                });
                if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                    holder.setText(R.id.textview_show, "他人授权的场地");
                } else {
                    holder.setText(R.id.textview_show, "我发布的场地");
                }
                List<MeetManager> power = item.getMeetManagers();
                if (power != null) {
                    // Only lists of exactly three are reordered, swapping first and last. The swap
                    // changes the item's own list in place, so each rebind swaps it again and the
                    // order flips on every bind.
                    if (power.size() == 3) {
                        Collections.swap(power, 0, 2);
                    }
                    ((FlowLayout) holder.getView(R.id.flowlayout)).setUrls(power);
                } else {
                    // FlowLayout gets an empty list instead of null.
                    ArrayList<MeetManager> list = new ArrayList<>();
                    ((FlowLayout) holder.getView(R.id.flowlayout)).setUrls(list);
                }
                ((FlowLayout) holder.getView(R.id.flowlayout)).setFlag(true);

                holder.getView(R.id.views).setOnClickListener(v -> {
                    Intent intent;
                    intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", 5);
                    startActivity(intent);
                });
                // browseSum is a string, so both empty and "0" count as no views.
                if (!TextUtils.isEmpty(item.getBrowseSum()) && !item.getBrowseSum().equals("0")) {
                    holder.setText(R.id.tv_look_scan, "查看浏览人");

                    holder.setTextColor(R.id.tv_look_scan, Color.parseColor("#FE666B"));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    // Unused: setCompoundDrawablesWithIntrinsicBounds resets the bounds to the
                    // drawable's intrinsic size.
                    drawable.setBounds(5, 0, 0, 0);
                    ((TextView) holder.getView(R.id.tv_look_scan)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    holder.setText(R.id.tv_look_scan, "暂无浏览量");

                    holder.setTextColor(R.id.tv_look_scan, Color.parseColor("#A8A8A8"));

                    ((TextView) holder.getView(R.id.tv_look_scan)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                }
                if (item.getShareNum() != 0) {
                    holder.setText(R.id.tv_look_share, "查看分享记录");

                    holder.setTextColor(R.id.tv_look_share, Color.parseColor("#FE666B"));

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    drawable.setBounds(5, 0, 0, 0);
                    ((TextView) holder.getView(R.id.tv_look_share)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    holder.setText(R.id.tv_look_share, "暂无分享记录");
                    holder.setTextColor(R.id.tv_look_share, Color.parseColor("#A8A8A8"));

                    ((TextView) holder.getView(R.id.tv_look_share)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                //场地数据
                holder.setText(R.id.textview_scan, item.getBrowseSum());
                if (TextUtils.isEmpty(item.getBrowseNew()) || item.getBrowseNew().equals("0")) {
                    holder.getView(R.id.textview_up).setVisibility(View.GONE);

                } else {
                    holder.setText(R.id.textview_up, item.getBrowseNew());
                    holder.getView(R.id.textview_up).setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(item.getTransactionSuccessNum()) && !item.getTransactionSuccessNum().equals("0")) {
                    holder.setText(R.id.tv_look_deal, "查看成交量");

                    holder.setTextColor(R.id.tv_look_deal, Color.parseColor("#FE666B"));

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    drawable.setBounds(5, 0, 0, 0);
                    ((TextView) holder.getView(R.id.tv_look_deal)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (item.getCount() != 0) {
                    holder.setText(R.id.tv_look_deal, "暂无成交量");

                    ((TextView) holder.getView(R.id.tv_look_deal)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    holder.setTextColor(R.id.tv_look_deal, Color.parseColor("#A8A8A8"));
                } else {
                    holder.setText(R.id.tv_look_deal, "请添加会议室");
                    holder.setTextColor(R.id.tv_look_deal, Color.parseColor("#FE666B"));

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    drawable.setBounds(5, 0, 0, 0);
                    ((TextView) holder.getView(R.id.tv_look_deal)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                }
                holder.setText(R.id.textview_deal_number, "成交量：" + item.getTransactionSuccessNum() + "笔");
                holder.setText(R.id.textview_share, "分享量：" + item.getShareNum());
                if (!TextUtils.isEmpty(item.getIntroduce())) {
                    holder.setText(R.id.textview_introduce, "已填写");

                } else {
                    holder.setText(R.id.textview_introduce, "");

                }

                if (TextUtils.isEmpty(item.getMeetingCount()) || item.getMeetingCount().equals("0")) {
                    holder.setText(R.id.textview_number_mt, "");
                    ((TextView) holder.getView(R.id.textview_number_mt)).setHint("未添加");

                } else {
                    holder.setText(R.id.textview_number_mt, item.getMeetingCount() + "个");
                    ((TextView) holder.getView(R.id.textview_number_mt)).setHint("");
                }

                //场地基本信息
                Glide.with(getActivity()).load(item.getHomepagePicSmall()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.imageview_bg));

                holder.setText(R.id.textview_name, item.getName());

                // If the city-center distance is present, the prefix says "市中心". The value still
                // prefers distanceTag, so the label and the number can come from different fields.
                holder.setText(R.id.textview_mile, String.format("距离%s%s", item.getDistanceCityTag() != null ? "市中心" : "您", item.getDistanceTag() != null ? item.getDistanceTag() : item.getDistanceCityTag()));

                holder.setText(R.id.textview_address, item != null && item.getZone() != null && item.getZone().getName() != null && item.getCity() != null && item.getCity().getName() != null
                        ? item.getCity().getName() + item.getZone().getName() : "");
                if (TextUtils.isEmpty(item.getArea()) || item.getArea().equals("0")) {
                    holder.setText(R.id.textview_area, String.format("最大面积：%s", "未填"));

                } else {
                    holder.setText(R.id.textview_area, String.format("最大面积：%sm²", item.getArea()));

                }
                if (item.getCount() == 0) {
                    // Place creators and users authorized on the place see "not set"; everyone
                    // else sees "no reference price".
                    if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")
                            || !TextUtils.isEmpty(item.getCreatePerson()) && item.getCreatePerson().equals(UserInfoManager.getInstance().getUserId())) {
                        holder.setText(R.id.textview_price, "暂未设置价格");

                    } else {
                        holder.setText(R.id.textview_price, "暂无参考价");

                    }
                } else {
                    // The price is truncated to int, e.g. 1299.9 is shown as 1299.
                    holder.setText(R.id.textview_price, item.getPriceHalfday() == 0 ? "价格面议" : String.format("%s", (int) item.getPriceHalfday()));
                }

                holder.setText(R.id.textview_hold, String.format("最多容纳：%s", item.getFalleryful() == 0 ? "未填" : item.getFalleryful() + "人"));
                holder.setText(R.id.textview_number, String.format("会议室数量：%s", item.getCount() == 0 ? "未填" : item.getCount() + "间"));
                holder.setText(R.id.textview_high, String.format("最大内高：%s", TextUtils.isEmpty(item.getHigh()) || item.getHigh().equals("0") ? "未填" : (item.getHigh() + "m")));
                holder.setVisible(R.id.textview_support, item.getBargainNum() != 0);

                //场地属性
                holder.setText(R.id.textview_01, String.format("%s", item.getType()));
                // When features is empty, textview_02/03 keep whatever the recycled view last
                // showed. The textview_02 and textview_03 click handlers then read indices 0 and 1
                // and can throw.
                if (item.getFeatures().size() > 0) {
                    if (item.getFeatures().size() == 1) {
                        holder.setText(R.id.textview_02, String.format("%s", item.getFeatures().get(0).getName()));
                        holder.getView(R.id.textview_03).setVisibility(View.GONE);

                    } else if (item.getFeatures().size() >= 2) {
                        holder.setText(R.id.textview_02, String.format("%s", item.getFeatures().get(0).getName()));
                        holder.setText(R.id.textview_03, String.format("%s", item.getFeatures().get(1).getName()));
                        // The second tag shows only when both names are short: the first up to 3
                        // characters, the second under 3.
                        if (item.getFeatures().get(0).getName().length() <= 3 && item.getFeatures().get(1).getName().length() < 3) {
                            holder.getView(R.id.textview_03).setVisibility(View.VISIBLE);

                        } else {
                            holder.getView(R.id.textview_03).setVisibility(View.GONE);

                        }

                    }
                }
                holder.getView(R.id.textview_01).setOnClickListener(v -> {
                    MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 3, item.getType());
                });
                holder.getView(R.id.textview_02).setOnClickListener(v -> {
                    MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 4, item.getFeatures().get(0).getName());
                });
                holder.getView(R.id.textview_03).setOnClickListener(v -> {
                    MeetAndPlaceFilgrateListActivity.launch(getActivity(), 1, 4, item.getFeatures().get(1).getName());
                });


                //功能点击事件
                holder.getView(R.id.textview_edit).setOnClickListener(v -> {
                    // An Activity intent built with a Fragment class as its target.
                    Intent intent = new Intent(getActivity(), EditPlaceFragment.class);
                    intent.putExtra("id", item.getId());
                    // Request code 1 is shared by every editing screen opened from this card.
                    startActivityForResult(intent, 1);
                });
                holder.getView(R.id.view08).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, RelIntroActivity.class);
                    intent.putExtra("inTroStr", item.getIntroduce());
                    intent.putExtra("id", item.getId());
                    startActivityForResult(intent, 1);
                });
                holder.getView(R.id.view09).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), AddMtRmNewActivity.class);
                    intent.putExtra("placeId", item.getId());
                    startActivityForResult(intent, 1);
                });
                holder.getView(R.id.textview_look_scan).setOnClickListener(v -> {
                    Intent intent;
                    intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", 0);
                    startActivity(intent);
                });
                holder.getView(R.id.textview_look_share).setOnClickListener(v -> {
                    Intent intent;
                    intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                });
                holder.getView(R.id.textview_look_deal).setOnClickListener(v -> {
                    if (item.getCount() == 0) {
                        Intent intent = new Intent(getActivity(), AddMtRmNewActivity.class);
                        intent.putExtra("placeId", item.getId());
                        startActivityForResult(intent, 1);

                    } else {
                        Intent intent;
                        intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.textview_order).setOnClickListener(v -> {
                    go2Activity(OrderSellerActivity.class);
                });
                holder.getView(R.id.textview_more).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), PlaceListAboutMeActivity.class);
                    // The card's adapter position is passed as the list type, so the list opened
                    // depends on the card order set in getHeaderView.
                    intent.putExtra("type", holder.getAdapterPosition());
                    startActivity(intent);
                });
                holder.getView(R.id.view099).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RelSurrActivity.class);
                    intent.putExtra("id", item.getId());

                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1);
                });
                holder.getView(R.id.view088).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RelSurrActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1);
                });
                holder.getView(R.id.view0999).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RelAddContactActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivityForResult(intent, 1);
                });

                holder.getView(R.id.placeItem).setOnClickListener(v -> {
                    setOnSiteItemClick(item);
                });
                //待处理订单
                List<PlaceOrderBean> placeOrders = item.getPlaceOrders();

                // Rebuilt per bind like numberAdapter, so orderAdapter refers only to the last
                // card bound.
                orderAdapter = new BaseQuickAdapter<PlaceOrderBean, BaseViewHolder>(R.layout.item_place_mtroom_item, placeOrders) {
                    @Override
                    protected void convert(BaseViewHolder holder, PlaceOrderBean item) {
                        holder.setText(R.id.textview_mt_name, item.getRoomName());
                        holder.setText(R.id.textview_book_people_name, "预定人：" + item.getBuyerName());
                        holder.setText(R.id.textview_mt_price, "¥" + item.getTotalMoney());
                        holder.setText(R.id.textview_mt_time, "使用时段：" + item.getXdateContent());
                        holder.setText(R.id.tv_number, holder.getAdapterPosition() + 1 + "");
                        Glide.with(getActivity()).load(item.getMeetingPicSmall()).into((ImageView) holder.getView(R.id.imageview_mt_bg));
                    }
                };

                holder.setText(R.id.textview_confirm_order, "待处理订单(" + item.getWaitDealTotalExactly() + ")");

                // A footer is shown only when waitDealTotal is 0 or 1. The adapter is new, so
                // removeAllFooterView clears nothing already there.
                if (item.getWaitDealTotal() == 1) {
                    orderAdapter.addFooterView(getTextHeaderView(1, item.getPlaceOrdersTotalCount()));

                } else if (item.getWaitDealTotal() == 0) {
                    orderAdapter.addFooterView(getTextHeaderView(0, item.getPlaceOrdersTotalCount()));

                } else {
                    orderAdapter.removeAllFooterView();

                }
                RecyclerView view2 = holder.getView(R.id.recycleview_order);
                view2.setLayoutManager(new LinearLayoutManager(getActivity()));
                view2.setAdapter(orderAdapter);
                // Pending orders are hidden on sites authorized by others.
                if (!TextUtils.isEmpty(item.getAuthorizerStatus()) && item.getAuthorizerStatus().equals("1003")) {
                    holder.getView(R.id.ll_waitdeal).setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_waitdeal).setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                }

                // position indexes placeOrders, so footers must come after the items and not shift
                // the data positions.
                orderAdapter.setOnItemClickListener((adapter, view, position) -> OrderSellerDetailActivity.launch(getActivity(), placeOrders.get(position).getOrderNumber()));

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(headerAdapter);
        return view;
    }

}
