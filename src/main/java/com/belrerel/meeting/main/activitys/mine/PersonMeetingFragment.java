/*
 * Shows one list that mixes meetings and venues, taken from a Release passed in the fragment's
 * arguments. getInstance stores the Release under "meet" when type is "1" and under "join"
 * otherwise. initView reads it back from the same key and flattens it into mDatas, meetings first
 * as item type 1 and then venues as item type 2. A multi-type adapter binds each type to its own
 * layout. Tapping a meeting row opens the meeting detail screen through onItemClick, while a venue
 * row opens the venue screen through its own click listener. Refresh and load-more are both turned
 * off, so the list shows only the data given when the fragment was created.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.MyBaseMultiItemQuickAdapter;
import com.belrerel.meeting.base.NestListFragment;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.Release;
import com.belrerel.meeting.bean.ReleaseBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonMeetingFragment extends NestListFragment<BasePresenter, ReleaseBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built in initView over mDatas; each item's type must be 1 or 2 to match a layout registered
     * in setItemLayout.
     */
    protected MyBaseMultiItemQuickAdapter<ReleaseBean, BaseViewHolder> adapter;
    String type;
    /**
     * Replaced in initView by the Release read from the arguments.
     */
    Release release = new Release();
    /**
     * Intent extra key under which a venue's id is passed to SiteDetailActivity.
     */
    private static String SITE_ID = "siteId";


    @Override
    protected int getLayoutId() {

        return R.layout.layout_fresh_list;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; all content comes from the fragment arguments.
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // With refresh and load-more both off, the list never reloads; it shows only what was
        // passed to getInstance.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // Defaults to "0" when absent, so a missing type takes the "join" branch below.
        type = getArguments().getString("type", "0");
        Bundle arg = getArguments();
        if ("1".equals(type)) {
            release = (Release) arg.getSerializable("meet");
            // A null Release skips both loops. Sites are still added when the meeting list is
            // null.
            if (release != null) {
                //将会议和场地数据添加到一个list里，已经合并,类型不同，显示不同
                if (release.getMeetingList() != null) {
                    for (MeetingShow meetingDetail : release.getMeetingList()) {
                        // Each meeting is wrapped in its own ReleaseBean with type 1, which
                        // selects the item_meeting layout in the adapter.
                        ReleaseBean releaseBean = new ReleaseBean();
                        releaseBean.setMeetingDetail(meetingDetail);
                        releaseBean.setType(1);
                        mDatas.add(releaseBean);
                    }
                }
                if (release.getPlaceListItemList() != null) {
                    for (SiteListBean.SiteListDataBean siteListDataBean : release.getPlaceListItemList()) {
                        ReleaseBean releaseBean = new ReleaseBean();
                        releaseBean.setSiteListDataBean(siteListDataBean);
                        releaseBean.setType(2);
                        mDatas.add(releaseBean);
                    }
                }
            }

        } else {
            // Reads the Release stored under "join", the key getInstance uses for any type other
            // than "1".
            release = (Release) arg.getSerializable("join");
            if (release.getMeetingList() != null) {
                for (MeetingShow meetingDetail : release.getMeetingList()) {
                    ReleaseBean releaseBean = new ReleaseBean();
                    releaseBean.setMeetingDetail(meetingDetail);
                    releaseBean.setType(1);
                    mDatas.add(releaseBean);
                }
            }
            if (release.getPlaceListItemList() != null) {
                for (SiteListBean.SiteListDataBean list : release.getPlaceListItemList()) {
                    ReleaseBean releaseBean = new ReleaseBean();
                    releaseBean.setSiteListDataBean(list);
                    releaseBean.setType(2);
                    mDatas.add(releaseBean);
                }
            }
        }


        // Item types 1 and 2 set on the beans above choose the row layout, and convert switches on
        // the same values to bind each one.
        adapter = new MyBaseMultiItemQuickAdapter<ReleaseBean, BaseViewHolder>(mDatas) {
            @Override
            protected void setItemLayout() {
                // Type 1 is a meeting row and type 2 a venue row, matching the values set while
                // filling mDatas.
                addItemType(1, R.layout.item_meeting); // 发布任意会议展示布局
                addItemType(2, R.layout.fg_place_main);


            }

            @Override
            protected void convert(BaseViewHolder helper, ReleaseBean item) {

                switch (item.getType()) {
                    case 1:
                        // psType 0 hides the corner tag on a meeting row; any other value shows
                        // it.
                        helper.getView(R.id.iv_tag).setVisibility(item.getMeetingDetail().getPsType() == 0 ? View.GONE : View.VISIBLE);
                        // Counts the meeting's files by file type: 0 is a picture, 1 a video and 3
                        // a document, and other types are not counted. For example, files of types
                        // 0, 0, 3 and 2 give pic 2, video 0 and doc 1.
                        int pic = 0, video = 0, doc = 0;

                        if (item.getMeetingDetail().getMeetingFileList() != null && item.getMeetingDetail().getMeetingFileList().size() != 0) {

                            for (MeetFile meetFile : item.getMeetingDetail().getMeetingFileList()) {

                                switch (meetFile.getFileType()) {
                                    case 0:
                                        pic++;
                                        break;
                                    case 1:
                                        video++;
                                        break;
                                    case 3:
                                        doc++;
                                        break;
                                }
                            }
                        }
                        helper.setText(R.id.meet_pic, pic + "");
                        helper.setText(R.id.meet_video, video + "");
                        helper.setText(R.id.meet_file, doc + "");
                        // The unit info block is always hidden on these rows.
                        helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
                        //添加我发布的会议认证标签
                        if (item.getMeetingDetail().getIsAuth() != null) {
                            // A null isAuth, or any value other than "0" or "1", leaves tv_tag_ver
                            // as the row last had it.
                            switch (item.getMeetingDetail().getIsAuth()) {
                                case "0":
                                    //未认证
                                    helper.getView(R.id.tv_tag_ver).setVisibility(View.GONE);
                                    break;
                                case "1":
                                    //已认证
                                    helper.getView(R.id.tv_tag_ver).setVisibility(View.VISIBLE);

                                    break;
                            }
                        }

                        // Clearing the earlier request first stops a recycled row from showing the
                        // previous item's cover when this item has none.
                        Glide.with(getActivity()).clear((View) helper.getView(R.id.iv_pic));
                        if (!TextUtils.isEmpty(item.getMeetingDetail().getCover())) {
                            Glide.with(getActivity()).load(item.getMeetingDetail().getCover()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv_pic));
                        }

                        helper.setText(R.id.tv_title, item.getMeetingDetail().getTheme());

                        TagFlowLayout mFlowLayout = helper.getView(R.id.id_flowlayout);
                        List<String> mVals = new ArrayList<>();
                        // Shows at most the first three tags. For example, five tags give the
                        // first three, two tags give both, and none give an empty flow layout.
                        if (item.getMeetingDetail().getAllTags() != null && item.getMeetingDetail().getAllTags().size() != 0) {
                            if (item.getMeetingDetail().getAllTags().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    mVals.add(item.getMeetingDetail().getAllTags().get(i));
                                }
                            } else {
                                mVals.addAll(item.getMeetingDetail().getAllTags());
                            }
                        }


                        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // Each tag gets its own inflated TextView; passing false means the
                                // flow layout adds it, not the inflater.
                                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_tv, mFlowLayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        });

                        // Status "0" shows a countdown, "1" means in progress, "2" means ended,
                        // and "3" changes nothing. Each case sets the tv_time icon and the tv_time
                        // and tv_apply colors.
                        switch (item.getMeetingDetail().getStatus()) {

                            case "0":
                                Drawable drawablePre = getResources().getDrawable(R.drawable.icon_cutdown);
                                // The countdown unit depends on getDaySubb: below 24 it is shown
                                // in hours, at 0 it switches to getDaySubs shown in minutes, and
                                // at 24 or more getDaySubbb is shown in days.
                                if (TimeCompareUtils.getDaySubb(item.getMeetingDetail().getBeginTime()) < 24) {
                                    if (TimeCompareUtils.getDaySubb(item.getMeetingDetail().getBeginTime()) == 0) {
                                        helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubs(item.getMeetingDetail().getBeginTime()) + "分钟开始");
                                    } else {
                                        helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubb(item.getMeetingDetail().getBeginTime()) + "小时开始");
                                    }
                                } else {
                                    helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubbb(item.getMeetingDetail().getBeginTime()) + "天开始");
                                }

                                ((TextView) helper.getView(R.id.tv_time))
                                        .setCompoundDrawablesWithIntrinsicBounds(drawablePre, null,
                                                null, null);
                                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#FE7210"));
                                ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));

                                break;
                            case "1":
                                helper.setText(R.id.tv_time, "进行中");

                                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#66C103"));
                                Drawable drawablePre1 = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                                ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                                ((TextView) helper.getView(R.id.tv_time))
                                        .setCompoundDrawablesWithIntrinsicBounds(drawablePre1, null,
                                                null, null);
                                //开始了
                                break;
                            case "2":
                                //已结束
                                Drawable drawablePre2 = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                                helper.setText(R.id.tv_time, "已结束");
                                ((TextView) helper.getView(R.id.tv_time))
                                        .setCompoundDrawablesWithIntrinsicBounds(drawablePre2, null,
                                                null, null);
                                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#A0A0A0"));
                                ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#BCBCBC"));
                                break;
                            case "3":
                                break;
                        }
                        // Appending "" turns the browse count into text before it is formatted.
                        helper.setText(R.id.tv_scan, String.format("浏览 %s次", item.getMeetingDetail().getTotalBrowseNums() + ""));

                        if (!TextUtils.isEmpty(item.getMeetingDetail().getAddress())) {
                            // Cuts the address after the first "区", or failing that the first "县".
                            // For example, "A市B区C路" becomes "A市B区". An address with neither is
                            // shown in full.
                            if (item.getMeetingDetail().getAddress().contains("区")) {
                                helper.setText(R.id.tv_add, item.getMeetingDetail().getAddress().split("区")[0] + "区");
                            } else if (item.getMeetingDetail().getAddress().contains("县")) {
                                helper.setText(R.id.tv_add, item.getMeetingDetail().getAddress().split("县")[0] + "县");

                            } else {
                                helper.setText(R.id.tv_add, item.getMeetingDetail().getAddress());
                            }
                        }
                        // Overwrites tv_apply with the server-supplied tag; only the color from
                        // the status switch stays.
                        helper.setText(R.id.tv_apply, item.getMeetingDetail().getRightTag());
                        // Overwrites the tv_time text set in the status switch with the server's
                        // status tag; only the icon and color from the switch stay.
                        helper.setText(R.id.tv_time, item.getMeetingDetail().getStatusTag());

                        break;

                    case 2:
                        //场地

                        helper.setText(R.id.tv_scan, String.format("浏览 %s次", item.getSiteListDataBean().getBrowseSum()));
                        // INVISIBLE, not GONE, keeps tv_book's space so the rest of the row does
                        // not shift.
                        if (item.getSiteListDataBean().getBargainNum() != 0) {
                            helper.getView(R.id.tv_book).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tv_book).setVisibility(View.INVISIBLE);
                        }
                        // The currency and "from" marks are shown only for a real price. The price
                        // text below then reads "暂无参考价" when the count is 0, or "价格面议" when the
                        // half-day price is 0.
                        if (item.getSiteListDataBean().getPriceHalfday() == 0.0 || item.getSiteListDataBean().getCount() == 0) {
                            helper.getView(R.id.yuan).setVisibility(View.GONE);
                            helper.getView(R.id.qi).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.yuan).setVisibility(View.VISIBLE);
                            helper.getView(R.id.qi).setVisibility(View.VISIBLE);
                        }
                        // psType 0 hides the tag. psType 1 shows icon_jingpin, and any other
                        // non-zero value shows icon_place_newest.
                        helper.getView(R.id.iv_tag).setVisibility(item.getSiteListDataBean().getPsType() == 0 ? View.GONE : View.VISIBLE);
                        helper.getView(R.id.iv_tag)
                                .setBackgroundResource(item.getSiteListDataBean().getPsType() == 1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest);
                        // GlideUtil loads the small home-page picture, with icon_placeholder
                        // passed as the placeholder.
                        GlideUtil.load(getActivity(), item.getSiteListDataBean().getHomepagePicSmall(), (ImageView) helper.getView(R.id.iv_place), R.drawable.icon_placeholder);

                        //场地名
                        helper.setText(R.id.siteName, item.getSiteListDataBean().getName());

                        // getDistanceTag wins if it is present; the prefix reads "from city
                        // centre" only when the text falls back to the city tag.
                        helper.setText(R.id.address, String.format("距离%s%s", item.getSiteListDataBean().getDistanceTag() == null && item.getSiteListDataBean().getDistanceCityTag() != null ? "市中心" : "您"
                                , item.getSiteListDataBean().getDistanceTag() != null ? item.getSiteListDataBean().getDistanceTag() : item.getSiteListDataBean().getDistanceCityTag()));
                        //区县名
                        helper.setText(R.id.cityname,
                                item.getSiteListDataBean() != null && item.getSiteListDataBean().getZone() !=
                                        null && item.getSiteListDataBean().getZone().getName() != null && item.getSiteListDataBean().getCity() != null && item.getSiteListDataBean().getCity().getName() != null ?
                                        item.getSiteListDataBean().getCity().getName() + item.getSiteListDataBean().getZone().getName() : "");
                        // An empty area, or "0", shows "未填". Otherwise the value gets a unit, so
                        // "120" becomes "最大面积：120m²".
                        if (!TextUtils.isEmpty(item.getSiteListDataBean().getArea())) {
                            if (item.getSiteListDataBean().getArea().equals("0")) {

                                //最大面积
                                helper.setText(R.id.area, String.format("最大面积：%s", "未填"));
                            } else {
                                //最大面积
                                helper.setText(R.id.area, String.format("最大面积：%sm²", item.getSiteListDataBean().getArea()));
                            }
                        } else {
                            //最大面积
                            helper.setText(R.id.area, String.format("最大面积：%s", "未填"));

                        }
                        // A room count of 0 shows "暂无参考价" whatever the price is.
                        if (item.getSiteListDataBean().getCount() == 0) {
                            helper.setText(R.id.price, "暂无参考价");

                        } else {
                            // The half-day price is cut to an int, not rounded, so 1999.5 shows as
                            // "1999". A price of 0 shows "价格面议".
                            helper.setText(R.id.price, item.getSiteListDataBean().getPriceHalfday() == 0 ? "价格面议" : String.format("%s", (int) (item.getSiteListDataBean().getPriceHalfday())));

                        }
                        // A capacity or room count of 0 shows "未填"; otherwise a unit is appended,
                        // so 50 becomes "50人" and 3 becomes "3间".
                        helper.setText(R.id.falleryful, String.format("最多容纳：%s", item.getSiteListDataBean().getFalleryful() == 0 ? "未填" : item.getSiteListDataBean().getFalleryful() + "人"));
                        helper.setText(R.id.mtRmNumber, String.format("会议室数量：%s", item.getSiteListDataBean().getCount() == 0 ? "未填" : item.getSiteListDataBean().getCount() + "间"));
                        // An empty height, or "0", shows "未填"; otherwise "m" is appended, so "5"
                        // becomes "5m".
                        helper.setText(R.id.high, String.format("最大内高：%s", (!TextUtils.isEmpty(item.getSiteListDataBean().getHigh()) && !item.getSiteListDataBean().getHigh().equals("0") ? item.getSiteListDataBean().getHigh() + "m" : "未填")));

                        // The venue type fills the first label as it stands.
                        helper.setText(R.id.label1, String.format("%s", item.getSiteListDataBean().getType()));
                        // One feature fills label2 and hides label3. Two or more fill label2 and
                        // label3 from the first two, and label3 stays visible only when the first
                        // name has at most 3 characters and the second fewer than 3. For example,
                        // names of 2 and 2 characters keep both labels, while a 4-character first
                        // name hides label3. An empty list leaves both labels as the row last had
                        // them.
                        if (item.getSiteListDataBean().getFeatures().size() == 1) {
                            helper.setText(R.id.label2, String.format("%s", item.getSiteListDataBean().getFeatures().get(0).getName()));
                            helper.getView(R.id.label3).setVisibility(View.GONE);
                        } else if (item.getSiteListDataBean().getFeatures().size() >= 2) {
                            helper.setText(R.id.label2, String.format("%s", item.getSiteListDataBean().getFeatures().get(0).getName()));
                            helper.setText(R.id.label3, String.format("%s", item.getSiteListDataBean().getFeatures().get(1).getName()));

                            if (item.getSiteListDataBean().getFeatures().get(0).getName().length() <= 3 && item.getSiteListDataBean().getFeatures().get(1).getName().length() < 3) {
                                helper.getView(R.id.label3).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.label3).setVisibility(View.GONE);
                            }

                        }
                        // The listener is set again on every bind and reads the item by
                        // getAdapterPosition when clicked, so a recycled row opens the venue it
                        // currently shows. This relies on adapter positions lining up with mDatas
                        // indexes.
                        helper.getView(R.id.placeItem).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                                intent.putExtra(SITE_ID, mDatas.get(helper.getAdapterPosition()).getSiteListDataBean().getId());
                                startActivity(intent);
                            }
                        });

                        break;

                }
            }

        };

        // Adds a 1px divider between rows.
        getRecyclerView().addItemDecoration(RvLineUtils.get1pxLine(getActivity()));


        recyclerView.setAdapter(adapter);
        // The adapter is built after mDatas is already filled, so this refresh simply draws the
        // initial list.
        adapter.notifyDataSetChanged();
        // The fragment handles row clicks in onItemClick; only meeting rows respond there.
        adapter.setOnItemClickListener(this);

        // Inflating the empty view needs an Activity; without one, the list is left with no empty
        // view.
        if (getActivity() == null) {
            return;
        }

        // The inflated view gets no parent here, so it is given explicit match-parent layout
        // params below.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.ac_empty_draft, null);
        ((TextView) emptyView.findViewById(R.id.tv)).setText("暂无数据");
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The adapter shows this view while mDatas is empty, for example when the Release carries
        // no meetings and no venues.
        adapter.setEmptyView(emptyView);

    }

    @Override
    public int getItemLayout() {
        // Same layout as the type 1 meeting rows of the adapter built in initView.
        return R.layout.item_meeting;
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, ReleaseBean item) {
        // Hides only the unit info block, the same step the adapter's type 1 branch performs.
        helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only meeting rows open a screen from here; venue rows are handled by the placeItem
        // listener set in convert.
        if (mDatas.get(position).getType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("id", mDatas.get(position).getMeetingDetail().getId());
            // Passes type 2 with the meeting id to MeetDetailActivity.
            bundle.putInt("type", 2);
            go2Activity(MeetDetailActivity.class, bundle);
        }
    }

    /**
     * Stores only one Release, chosen by type: "meet" for "1" and "join" for anything else. These
     * match the keys initView reads, so the other Release argument is ignored.
     */
    public static PersonMeetingFragment getInstance(String type, Release meet, Release join) {
        PersonMeetingFragment flow = new PersonMeetingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        if ("1".equals(type)) {
            bundle.putSerializable("meet", meet);
        } else {
            bundle.putSerializable("join", join);
        }
        flow.setArguments(bundle);
        return flow;
    }
}
