/*
 * Shows the options of one place filter group, covering groups 1 to 4: zone, place type, area and
 * capacity. It works like the filter grid but has a simpler callback that carries only the view
 * and the option object. setDatas sets the group and replaces the owned list. Each bind then casts
 * the option by group, builds its label and compares it with params to decide the mark, where
 * position 0 is the 不限 option chosen when its key is missing. Params is only read, and the
 * ItemClick receiver must update it and refresh.
 */
package com.belrerel.meeting.adapter.place;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.FilterBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.config.CM_Adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FgPlaceSelectAdapter extends RecyclerView.Adapter<FgPlaceSelectAdapter.FgPlaceSelectHolder> {
    private Context mContext;
    /**
     * Starts empty and is refilled only by setDatas, so before the first call the adapter shows
     * the placeholder.
     */
    private List<Object> datas = new ArrayList<>();
    private int type;
    private ItemClick itemClick;
    /**
     * Read-only in this class; when it is null, the first option of the group is the one marked.
     */
    private final Map<String, Object> params;

    public FgPlaceSelectAdapter(Map<String, Object> params) {
        this.params = params;
    }

    public void setDatas(int type, List<Object> datas) {
        this.type = type;
        // Here a null argument clears the list and adds nothing.
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FgPlaceSelectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) mContext = viewGroup.getContext();
        View content;
        if (i == CM_Adapter.DEFAULT) {
            content = View.inflate(mContext, R.layout.cm_empty, null);
        } else {
            content = View.inflate(mContext, R.layout.adapter_fg_place_select, null);
            content.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new FgPlaceSelectHolder(content, i);
    }

    @Override
    public void onBindViewHolder(@NonNull FgPlaceSelectHolder fgPlaceSelectHolder, int i) {
        int viewType = getItemViewType(i);
        if (viewType == CM_Adapter.DEFAULT) {
            //空布局
        } else {
            boolean isSelect = false;
            // Stays empty, and the cell unmarked, for any type number outside 1 to 4.
            String data = "";
            if (type == 1) {
                SiteListBean.SiteListDataBean.ZoneBean zoneBean = (SiteListBean.SiteListDataBean.ZoneBean) datas.get(i);
                // An empty zone name labels the cell 不限; the mark below compares region codes, not
                // names.
                data = TextUtils.isEmpty(zoneBean.getName()) ? "不限" : zoneBean.getName();
                if (i == 0) {//不限
                    if (params == null || !params.containsKey("zoneCode")) isSelect = true;
                } else {
                    // The value is also checked for null, because a present key mapped to null
                    // would make equals throw.
                    if (params != null && params.containsKey("zoneCode") && params.get("zoneCode") != null) {
                        if (params.get("zoneCode").equals(zoneBean.getRegionCode()))
                            isSelect = true;
                    }
                }
            } else if (type == 2) {
                PlaceTypeBean result = (PlaceTypeBean) datas.get(i);
                data = TextUtils.isEmpty(result.getName()) ? "不限" : result.getName();
                if (i == 0) {//不限
                    if (params == null || !params.containsKey("type")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("type") &&params.get("type") != null) {
                        // Place types compare the stored value with the option's name.
                        if (params.get("type").equals(result.getName())) isSelect = true;
                    }
                }
            } else if (type == 3) {
                FilterBean bean = (FilterBean) datas.get(i);
                // Area labels: a min of 100 with no max reads 100m²以内, a min of 1500 with no max
                // reads 1500m²以上, and otherwise min-max with the unit, such as 200-500m².
                if (bean.getMinFilter().equals("不限")) {
                    data = "不限";
                } else if (TextUtils.isEmpty(bean.getMaxFilter()) && bean.getMinFilter().equals("100")) {
                    data = "100m²以内";
                } else if (TextUtils.isEmpty(bean.getMaxFilter()) && bean.getMinFilter().equals("1500")) {
                    data = "1500m²以上";
                } else {
                    data = String.format("%s-%sm²", bean.getMinFilter(), bean.getMaxFilter());
                }
                if (i == 0) {//不限
                    if (params == null || !params.containsKey("minArea")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("minArea")) {
                        // An open-ended option is marked by minArea alone; a bounded option needs
                        // minArea and maxArea to equal both of its bounds.
                        if (TextUtils.isEmpty(bean.getMaxFilter()) && !params.containsKey("maxArea")) {
                            if (params.get("minArea").equals(bean.getMinFilter())) isSelect = true;
                        } else {
                            if (params.get("minArea").equals(bean.getMinFilter())) {
                                if (params.containsKey("maxArea") && params.get("maxArea").equals(bean.getMaxFilter())) {
                                    isSelect = true;
                                }
                            }
                        }
                    }
                }
            } else if (type == 4) {
                FilterBean bean = (FilterBean) datas.get(i);
                // Capacity labels: a min of 1000 with no max reads 1000以上, and others read
                // min-max.
                if ("不限".equals(bean.getMinFilter())) {
                    data = "不限";
                } else if (TextUtils.isEmpty(bean.getMaxFilter()) && "1000".equals(bean.getMinFilter())) {
                    data = "1000以上";
                } else {
                    data = String.format("%s-%s", bean.getMinFilter(), bean.getMaxFilter());
                }
                if (i == 0) {//不限
                    if (params == null || !params.containsKey("minHold")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("minHold")) {
                        // Same open-ended versus bounded matching as area, using minHold and
                        // maxHold.
                        if (TextUtils.isEmpty(bean.getMaxFilter()) && !params.containsKey("maxHold")) {
                            if (params.get("minHold").equals(bean.getMinFilter())) isSelect = true;
                        } else {
                            if (params.get("minHold").equals(bean.getMinFilter())) {
                                if (params.containsKey("maxHold") && params.get("maxHold").equals(bean.getMaxFilter())) {
                                    isSelect = true;
                                }
                            }
                        }
                    }
                }
            }
            // Both states are written on every bind because holders are recycled between
            // positions.
            fgPlaceSelectHolder.isSelect.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            fgPlaceSelectHolder.data.setText(data);
            fgPlaceSelectHolder.data.setSelected(isSelect);
            if (datas == null || datas.size() == 0) return;
            // Each bind replaces the previous listener and passes the option at the bound
            // position.
            fgPlaceSelectHolder.data.setOnClickListener(v -> setItemClick(v, datas.get(i)));
        }
    }

    private void setItemClick(View view, Object data) {
        // itemClick is read at click time, so a listener set after binding still gets the click.
        if (itemClick != null) itemClick.itemClick(view, data);
    }

    @Override
    public int getItemCount() {
        // At least one row is reported so the placeholder can show when there are no options.
        return datas == null || datas.size() == 0 ? 1 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && (datas == null || datas.size() == 0)) return CM_Adapter.DEFAULT;
        return super.getItemViewType(position);
    }

    public class FgPlaceSelectHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView data;
        private AppCompatImageView isSelect;

        public FgPlaceSelectHolder(@NonNull View itemView, int i) {
            super(itemView);
            if (i != CM_Adapter.DEFAULT) {
                data = (AppCompatTextView) itemView.findViewById(R.id.data);
                isSelect = (AppCompatImageView) itemView.findViewById(R.id.isSelect);
            }
        }
    }

    /**
     * The receiver gets only the clicked view and the option object; the group type is not passed.
     */
    public interface ItemClick {
        void itemClick(View view, Object data);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
