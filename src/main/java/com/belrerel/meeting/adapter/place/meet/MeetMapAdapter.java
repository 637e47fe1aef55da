/*
 * Binds MeetingShow entries into map-search result cards in a RecyclerView hosted by
 * MapFindMeetActivity. Each bind wires a tap that opens MeetDetailActivity through the host's
 * go2Activity. It then fills the verified badge, a relation tag, a cover image loaded with Glide,
 * the title, up to three tags in a TagFlowLayout, a status line with icon and colours, and a
 * district-level address. setDatas must be given a non-null list before the RecyclerView asks for
 * its size. Several branches set a view only for recognised values and otherwise leave it as a
 * recycled holder last had it.
 */
package com.belrerel.meeting.adapter.place.meet;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.meetingtopicshow.MapFindMeetActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MeetMapAdapter extends RecyclerView.Adapter<MeetMapAdapter.classMeetMapHoldeView>{
    private ArrayList<MeetingShow> mdatas;
    private MapFindMeetActivity mContext;
    /**
     * Holds only the row most recently inflated; each holder keeps its own views.
     */
    private View view;

    public MeetMapAdapter(MapFindMeetActivity mContext) {
        this.mContext = mContext;
    }


    public void setDatas(ArrayList<MeetingShow> mdatas) {
        this.mdatas = mdatas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public classMeetMapHoldeView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent and no layout params, so the layout manager supplies its default
        // params.
        view = View.inflate(mContext, R.layout.item_meet_map, null);
        return new classMeetMapHoldeView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull classMeetMapHoldeView holder, int position) {

        // The item is captured by the click listener below, so each tap opens the meeting this
        // holder was last bound to.
        MeetingShow item = mdatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putInt("type",2);
                // The meeting id and type 2 travel in the bundle to MeetDetailActivity through the
                // host activity.
                mContext.go2Activity(MeetDetailActivity.class,bundle);
            }
        });
        //isAuth
        if (item.getIsAuth() != null){

            // Only "0" hides and "1" shows the verified badge; other values, or a null isAuth,
            // leave tvtagver as it was.
            switch (item.getIsAuth()){
                case "0":
                    holder.tvtagver.setVisibility(View.GONE);
                    break;
                case "1":
                    holder.tvtagver.setVisibility(View.VISIBLE);
                    break;
            }
        }

        //0-无关系，1-我报名的，2-我发布的
        switch (item.getRelatedMe()){
            // Values other than 0, 1 and 2 leave tvtag unchanged.
            case 0:
                holder.tvtag.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvtag.setBackgroundResource(R.drawable.bg_reco_green);
                holder.tvtag.setText("我报名的");
                holder.tvtag.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tvtag.setBackgroundResource(R.drawable.bg_reco_pink);
                holder.tvtag.setText("我发布的");
                holder.tvtag.setVisibility(View.VISIBLE);
                break;
        }

        // Clearing first cancels any load still pending for a recycled holder and empties the
        // view, so a card with no matching file shows no earlier cover.
        Glide.with(mContext).clear(holder.ivPic);
        if (item.getMeetingFileList() != null&&item.getMeetingFileList().size()>0) {
            for (int i = 0; i < item.getMeetingFileList().size(); i++) {
                // Each file with belong 1 is loaded in turn, so the last such file wins; with
                // none, ivPic stays empty.
                if (item.getMeetingFileList().get(i).getBelong()==1){
                    Glide.with(mContext).load(item.getMeetingFileList().get(i).getFileUrl()).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(6))).into(holder.ivPic);
                }
            }
        }
        //设置标题
        holder.tvTit.setText(item.getTheme());

        // At most the first three tags are kept: 5 tags give tags 0 to 2, 2 tags give both, and
        // null or empty gives an empty flow.
        List<String> list = new ArrayList<>();
        if (item.getAllTags()!=null&&item.getAllTags().size()!=0){
            if (item.getAllTags().size()>3){
                for (int i=0;i<3;i++){
                    list.add(item.getAllTags().get(i));
                }
            }else {
                list.addAll(item.getAllTags());
            }

        }
        // A new TagAdapter is built on each bind; each tag is a tag_tv TextView inflated against
        // the flow layout without attaching it.
        holder.flowlayout.setAdapter(new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.tag_tv, holder.flowlayout, false);
                tv.setText(o);
                return tv;
            }
        });

//        距离开始还有0-60分钟：“还剩XX分钟开始”
//        距离开始还有1-24小时：“还剩XX小时开始”
//        距离开始还有超过24小时：“还剩X天开始”
//        会议进行中：“进行中”
//        会议已结束：“已结束”
        Drawable drawable;
        switch (item.getStatus()) {
            case "0":
                drawable = mContext.getResources().getDrawable(R.drawable.icon_cutdown);
                // A getDaySubb value below 24 picks the hour text, except 0, which switches to
                // getDaySubs for the minute text; for example, 5 gives 还剩5小时开始, while 24 or more
                // uses getDaySubbb for the day text.
                if (TimeCompareUtils.getDaySubb(item.getBeginTime())<24) {
                    if (TimeCompareUtils.getDaySubb(item.getBeginTime())==0) {
                        holder.tvTime.setText("还剩" + TimeCompareUtils.getDaySubs(item.getBeginTime()) + "分钟开始");
                    }else {
                        holder.tvTime.setText("还剩" + TimeCompareUtils.getDaySubb(item.getBeginTime()) + "小时开始");
                    }
                }else {
                    holder.tvTime.setText("还剩" + TimeCompareUtils.getDaySubbb(item.getBeginTime()) + "天开始");
                }
                // The icon goes to the left of the time text; tvApply shares one colour for
                // statuses "0" and "1" and takes another for "2".
                holder.tvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.tvTime.setTextColor(Color.parseColor("#FE7210"));
                holder.tvApply.setTextColor(Color.parseColor("#FF8F93"));
                break;
            case "1":
                holder.tvTime.setText("进行中");
                holder.tvTime.setTextColor(Color.parseColor("#66C103"));
                drawable = mContext.getResources().getDrawable(R.drawable.icon_cutdown_blue);
                holder.tvApply.setTextColor(Color.parseColor("#FF8F93"));
                holder.tvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case "2":
                drawable = mContext.getResources().getDrawable(R.drawable.icon_cutdown_gray);
                holder.tvTime.setText("已结束");
                holder.tvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.tvTime.setTextColor(Color.parseColor("#A0A0A0"));
                holder.tvApply.setTextColor(Color.parseColor("#BCBCBC"));
                break;
        }
        // A null address, or one without 区, leaves tvAdd unchanged.
        if (item.getAddress()!=null){
            if (item.getAddress().contains("区")){
                // split takes a regex, but 区 has no special meaning in one; for example,
                // "ABC区XYZ路" keeps "ABC", and 区 is re-appended to show "ABC区".
                String s = item.getAddress().split("区")[0];
                holder.tvAdd.setText(s + "区");
                if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                    item.getBeginTime().substring(5, 10).equals(item.getEndTime().substring(5, 10));
                }
            }else{
                if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                    item.getBeginTime().substring(5, 10).equals(item.getEndTime().substring(5, 10));
                }
            }
        }
        holder.tvApply.setText(item.getRightTag());
        // This replaces the countdown or status text set in the switch, so only that switch's icon
        // and colours remain on tvTime.
        holder.tvTime.setText(item.getStatusTag());

    }

    @Override
    public int getItemCount() {
        // Reads mdatas directly, so setDatas must have supplied a list before the first layout.
        return mdatas.size();
    }

    public class classMeetMapHoldeView extends RecyclerView.ViewHolder {
        TextView tvApply;
        TextView tvTime;
        TextView tvAdd;
        TextView tvTit;
        TagFlowLayout flowlayout;
        TextView tvtag;
        ImageView ivPic;
        ImageView tvtagver;


        public classMeetMapHoldeView(View view) {
            super(view);
            tvApply = (TextView) view.findViewById(R.id.tv_apply);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvAdd = (TextView) view.findViewById(R.id.tv_add);
            tvTit = (TextView) view.findViewById(R.id.tv_tit);
            flowlayout = view.findViewById(R.id.flowlayout);
            tvtag = view.findViewById(R.id.tv_tag);
            ivPic = view.findViewById(R.id.iv_pic);
            tvtagver = view.findViewById(R.id.tv_tag_ver);
        }
    }
}
