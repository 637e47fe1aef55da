/*
 * Lists a site's meeting rooms in a RecyclerView. The list is collapsed to the first five with a
 * toggle row after them, or shows a placeholder row when there are no rooms. The view type from
 * getItemViewType drives everything: it picks the layout in onCreateViewHolder, the views the
 * holder looks up, and the branch taken in onBindViewHolder. Room rows show a picture, price,
 * deposit, size and two availability badges. Clicks on a room route through the same logic to an
 * edit, detail or preview screen, depending on ishave and type. The setDatas overloads set this
 * state and redraw the whole list, and the toggle row flips isExpand and redraws again.
 */
package com.belrerel.meeting.adapter.place.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.main.ui.meetRoom.detail.activitys.MtRmDetailActivity;
import com.belrerel.meeting.main.ui.meetRoom.detail.activitys.MtRmPreviewActivity;
import com.belrerel.meeting.main.ui.meetRoom.release.activitys.AddMtRmActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.AddMtRmNewActivity;
import com.belrerel.meeting.utils.CM_Permissions;

import java.util.ArrayList;

/**
 * 会议室List
 */

public class MeetAdapter extends RecyclerView.Adapter<MeetAdapter.ContactViewHolder> {

    private Context mContext;
    private ArrayList<MeetRoomBean> datas;

    /**
     * Number of rows shown while collapsed. With more rooms than this, the toggle row sits at this
     * position.
     */
    private int expandNumber = 5;//默认展示5个
    /**
     * Flipped only by a tap on the toggle row, in setClick.
     */
    private boolean isExpand = false;//是否展开

    /**
     * 1 opens the room detail screen on tap and 2 the preview screen. Other values make room taps
     * do nothing unless ishave is set.
     */
    private int type;
    /**
     * When true, rows read 编辑 and open the room editor for result, and the placeholder's button
     * opens the add-room screen instead of a chat.
     */
    boolean ishave;
    private int isShowDelete;
    /**
     * Chooses which of the placeholder's views are shown in onBindViewHolder, cases 1 to 4.
     */
    private int isWhich;
    private SiteBean siteBean;

    /**
     * Each overload overwrites only the fields it takes. isShowDelete, siteBean, ishave and
     * isWhich keep their earlier values when a shorter overload is used.
     */
    public void setDatas(ArrayList<MeetRoomBean> datas, int type) {
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setDatas(ArrayList<MeetRoomBean> datas, int type, int isShowDelete, SiteBean siteBean) {
        this.datas = datas;
        this.type = type;
        this.isShowDelete = isShowDelete;
        this.siteBean = siteBean;
        notifyDataSetChanged();
    }

    public void setDatas(ArrayList<MeetRoomBean> datas, int type, int isShowDelete, SiteBean siteBean, boolean ishave) {
        this.datas = datas;
        this.type = type;
        this.isShowDelete = isShowDelete;
        this.siteBean = siteBean;
        this.ishave = ishave;
        notifyDataSetChanged();
    }

    public void setDatas(ArrayList<MeetRoomBean> datas, int type, int isShowDeletes, SiteBean siteBean, boolean ishave, int isWhich) {
        this.datas = datas;
        this.type = type;
        this.isShowDelete = isShowDeletes;
        this.siteBean = siteBean;
        this.ishave = ishave;
        this.isWhich = isWhich;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v;
        if (viewType == CM_Adapter.DEFAULT) {
            // Every layout gets full-width, wrap-content params set by hand, because it is
            // inflated without a parent.
            v = View.inflate(mContext, R.layout.cm_mt_empty, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else if (viewType == CM_Adapter.EXPAND) {
            v = View.inflate(mContext, R.layout.cm_empty_more, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else {
            v = View.inflate(mContext, R.layout.adapter_meet_new, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        return new ContactViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == CM_Adapter.DEFAULT) {
            // Case 1 shows only the add button. Case 2 shows only call and chat. Case 3 hides the
            // three buttons but leaves tv. Case 4 hides all four. Any other value keeps the
            // layout's own visibility.
            switch (isWhich) {
                case 1:
                    holder.tvEdit.setText("去添加");
                    holder.tv.setVisibility(View.GONE);
                    holder.llCall.setVisibility(View.GONE);
                    holder.llChat.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tv.setVisibility(View.GONE);
                    holder.tvEdit.setVisibility(View.GONE);
                    holder.llCall.setVisibility(View.VISIBLE);
                    holder.llChat.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.tvEdit.setVisibility(View.GONE);
                    holder.llCall.setVisibility(View.GONE);
                    holder.llChat.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.tv.setVisibility(View.GONE);
                    holder.tvEdit.setVisibility(View.GONE);
                    holder.llCall.setVisibility(View.GONE);
                    holder.llChat.setVisibility(View.GONE);
                    break;
            }
            // The add button opens the add-room screen for this site when ishave is true,
            // otherwise a chat with the site's creator. siteBean must be set for either path.
            holder.tvEdit.setOnClickListener(view -> {
                if (ishave) {
                    AddMtRmNewActivity.launch(mContext, siteBean.getId());
                } else {
                    MsgDetailActivity.launch(mContext, siteBean.getCuser());
                }
            });
            holder.llChat.setOnClickListener(view -> {
                if (siteBean != null && siteBean.getCuser() != null) {
                    MsgDetailActivity.launch(mContext, siteBean.getCuser());
                }
            });
            holder.llCall.setOnClickListener(view -> {
                // Needs a site with at least one contact. The dialer is filled with the first
                // contact's phone, and mContext must be an Activity for the permission check.
                if (siteBean != null && siteBean.getPlaceContacts() != null && siteBean.getPlaceContacts().size() != 0) {
                    CM_Permissions permissions = new CM_Permissions();
                    permissions.checkPermissions((Activity) mContext, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                        @Override
                        public void granted() {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + siteBean.getPlaceContacts().get(0).getPhone());
                            intent.setData(data);
                            mContext.startActivity(intent);
                        }

                        // A refused permission leaves the dialer closed and shows nothing.
                        @Override
                        public void error(boolean isAllNeverAsk) {
                        }
                    });
                }
            });
        } else if (viewType == CM_Adapter.EXPAND) {
            // The label follows the current state: 收起 while expanded, 点击查看更多 while collapsed.
            holder.moreContent.setText(isExpand ? "收起" : "点击查看更多");
            // Passes a null bean, because setClick reads only the view id for this button.
            holder.moreContent.setOnClickListener(view -> setClick(view, null));
        } else {
            MeetRoomBean bean = datas.get(position);
            holder.doom.setOnClickListener(view -> setClick(view, bean));
            // Loads the small picture, center-cropped and given 6-pixel rounded corners.
            Glide.with(mContext).load(bean.getMeetingPicSmall()).apply(new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(6))).into(holder.hotelImage);
            holder.doom.setText(ishave ? "编辑" : "预定下单");
            holder.meetName.setText(bean.getName());
            // priceType 1 always shows 价格面议. Otherwise the half-day price comes first, then the
            // full-day price, then 价格面议. With priceHalfday "500" the text is ￥500元/半天起.
            holder.meetPrice.setText((bean.getPriceType() == 1) ? "价格面议" : ((!TextUtils.isEmpty(bean.getPriceHalfday())) ? String.format("￥%s元/半天起", bean.getPriceHalfday()) : ((!TextUtils.isEmpty(bean.getPriceAllday())) ? String.format("￥%s元/天起", bean.getPriceAllday()) : "价格面议")));
            // Only rooms with isBargain 1 show a deposit. A non-empty bargainRatio "30" gives
            // 定金30%, and an empty ratio with bargainAmount "200" gives 定金￥200. All other rooms
            // show nothing.
            holder.meetRatio.setText((bean.getIsBargain() == 1) ? String.format("定金%s%s", (TextUtils.isEmpty(bean.getBargainRatio())) ? "￥" : bean.getBargainRatio(), TextUtils.isEmpty(bean.getBargainRatio()) ? bean.getBargainAmount() : "%") : "");
            holder.meetArea.setText(String.format("面积：%sm\u00B2", bean.getArea()));
            // An empty height shows 未填写.
            holder.meetWidth.setText(String.format("%s", (!TextUtils.isEmpty(bean.getHigh())) ? bean.getHigh() + "m" : "未填写"));
            holder.meetNumber.setText(String.format("容纳：%s人", bean.getFalleryful()));

            // Entries 1 and 2 of currentRoomWorking drive the two badges, so that list needs at
            // least three entries. Status 0 shows 有空 in #FE666B with pink backgrounds, and any
            // other status shows 已满 in #A0A0A0 with grey ones.
            holder.full.setText(bean.getCurrentRoomWorking().get(1).getStatus() == 0 ? "有空" : "已满");
            holder.full.setTextColor(Color.parseColor(bean.getCurrentRoomWorking().get(1).getStatus() == 0 ? "#FE666B" : "#A0A0A0"));
            holder.tomorrow.setBackgroundResource(bean.getCurrentRoomWorking().get(1).getStatus() == 0 ? R.drawable.color_fbafb2_left : R.drawable.color_c8c8c8_left);
            holder.full.setBackgroundResource(bean.getCurrentRoomWorking().get(1).getStatus() == 0 ? R.drawable.color_fbafb2_right : R.drawable.color_c8c8c8_right);

            holder.acq.setBackgroundResource(bean.getCurrentRoomWorking().get(2).getStatus() == 0 ? R.drawable.color_fbafb2_left : R.drawable.color_c8c8c8_left);
            holder.acqFree.setBackgroundResource(bean.getCurrentRoomWorking().get(2).getStatus() == 0 ? R.drawable.color_fbafb2_right : R.drawable.color_c8c8c8_right);
            holder.acqFree.setTextColor(Color.parseColor(bean.getCurrentRoomWorking().get(2).getStatus() == 0 ? "#FE666B" : "#A0A0A0"));
            holder.acqFree.setText(bean.getCurrentRoomWorking().get(2).getStatus() == 0 ? "有空" : "已满");
            // Uses the same routing as the doom button in setClick, so a tap anywhere on the row
            // acts like the button.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ishave) {
                        // Edit mode opens the editor for result with request code 1, passing the
                        // room's place id and room id. This needs an Activity context.
                        Intent intent = new Intent(mContext, AddMtRmActivity.class);
                        intent.putExtra("placeId", bean.getPlaceId());
                        intent.putExtra("mtRmId", bean.getId());
                        ((Activity) mContext).startActivityForResult(intent, 1);
                    } else {
                        if (type == 1) {
                            // && binds before ||, so the flag is true when idens has two entries,
                            // or exactly one entry equal to 1. siteBean must be non-null here.
                            if (siteBean.getIdens() != null && siteBean.getIdens().size() == 2 || (siteBean.getIdens() != null && siteBean.getIdens().size() == 1 && siteBean.getIdens().get(0) == 1)) {
                                MtRmDetailActivity.launch(mContext, bean.getId(), siteBean, true);
                            } else {
                                MtRmDetailActivity.launch(mContext, bean.getId(), siteBean, false);
                            }
                        } else if (type == 2) {
                            MtRmPreviewActivity.launch(mContext, bean.getId());
                        }
                    }
                }
            });
        }
    }

    /**
     * Handles the toggle row and the room button by view id. Other ids are ignored.
     */
    private void setClick(View v, MeetRoomBean bean) {
        switch (v.getId()) {
            case R.id.moreContent:
                // Flipping the flag changes both getItemCount and the toggle's position, so the
                // whole list is redrawn rather than a range.
                isExpand = !isExpand;
                notifyDataSetChanged();
                break;
            case R.id.doom:
                if (ishave) {
                    Intent intent = new Intent(mContext, AddMtRmActivity.class);
                    intent.putExtra("placeId", bean.getPlaceId());
                    intent.putExtra("mtRmId", bean.getId());
                    ((Activity) mContext).startActivityForResult(intent, 1);
                } else {
                    if (type == 1) {
                        if (siteBean.getIdens() != null && siteBean.getIdens().size() == 2 || (siteBean.getIdens() != null && siteBean.getIdens().size() == 1 && siteBean.getIdens().get(0) == 1)) {
                            MtRmDetailActivity.launch(mContext, bean.getId(), siteBean, true);
                        } else {
                            MtRmDetailActivity.launch(mContext, bean.getId(), siteBean, false);
                        }
                    } else if (type == 2) {
                        MtRmPreviewActivity.launch(mContext, bean.getId());
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Worked counts: 8 rooms give 6 rows collapsed (5 plus the toggle) and 9 expanded. 3 rooms
        // give 3 rows with no toggle. A null or empty list gives 1 placeholder row.
        return datas != null ? (datas.size() > expandNumber ? 1 + (isExpand ? datas.size() : expandNumber) : (datas.size() > 0 ? datas.size() : 1)) : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 5 (collapsed) and position datas.size() (expanded) are reached only when there
        // are more than five rooms, because smaller lists give exactly datas.size() rows.
        if ((datas == null || datas.size() == 0) && position == 0) {
            return CM_Adapter.DEFAULT;
        } else if (!isExpand && position == expandNumber) {
            return CM_Adapter.EXPAND;
        } else if (isExpand && position == datas.size()) {
            return CM_Adapter.EXPAND;
        }
        return super.getItemViewType(position);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView moreContent;
        private AppCompatTextView full;
        private AppCompatTextView acqFree;
        private AppCompatTextView moreFree;
        private AppCompatTextView tomorrow;
        private AppCompatTextView acq;

        private ImageView hotelImage;
        private AppCompatTextView meetName;
        private AppCompatTextView meetPrice;
        private AppCompatTextView meetRatio;
        private AppCompatTextView meetArea;
        private AppCompatTextView meetWidth;
        private AppCompatTextView meetNumber;
        private AppCompatTextView doom;
        private LinearLayout item;
        private TextView tv;
        private TextView tvEdit;
        private LinearLayout llChat;
        private LinearLayout llCall;

        public ContactViewHolder(View itemView, int viewType) {
            super(itemView);
            // Each type looks up only its own layout's views. The other fields stay null, matching
            // the branch onBindViewHolder takes for that type.
            if (viewType == CM_Adapter.DEFAULT) {
                tv = itemView.findViewById(R.id.tv);
                tvEdit = itemView.findViewById(R.id.textview_edit);
                llChat = itemView.findViewById(R.id.ll_chat);
                llCall = itemView.findViewById(R.id.ll_call);
            } else if (viewType == CM_Adapter.EXPAND) {
                moreContent = itemView.findViewById(R.id.moreContent);
            } else {
                hotelImage = itemView.findViewById(R.id.hotelImage);
                meetName = itemView.findViewById(R.id.meetName);
                meetPrice = itemView.findViewById(R.id.meetPrice);
                meetRatio = itemView.findViewById(R.id.meetRatio);
                meetArea = itemView.findViewById(R.id.meetArea);
                meetWidth = itemView.findViewById(R.id.meetWidth);
                meetNumber = itemView.findViewById(R.id.meetNumber);
                doom = itemView.findViewById(R.id.doom);
                full = itemView.findViewById(R.id.full);
                acqFree = itemView.findViewById(R.id.acqFree);
                moreFree = itemView.findViewById(R.id.moreFree);
                tomorrow = itemView.findViewById(R.id.tomorrow);
                acq = itemView.findViewById(R.id.acq);
                item = itemView.findViewById(R.id.item);
            }
        }
    }
}
