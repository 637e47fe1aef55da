/*
 * Renders the options of one filter group as selectable cells and marks the ones that match the
 * current filter map. The group number given to setDatas picks how each option object is cast and
 * labelled and which params keys decide the selection. Position 0 of every group is the 不限 option,
 * which is marked when its key is absent from params or when params is null. Params is only read
 * here: a click reports the group type, label, view, option and position through ItemClick, and
 * updating the map and refreshing are left to the receiver.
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

public class FgFilterSelectAdapter extends RecyclerView.Adapter<FgFilterSelectAdapter.FgFilterSelectHolder> {
    private Context mContext;
    /**
     * Owned list that setDatas copies items into, so later changes to the caller's list show only
     * after setDatas is called again.
     */
    private List<Object> datas = new ArrayList<>();
    private String name = "";
    /**
     * Group number from setDatas; it applies to every row, so one adapter instance shows a single
     * group.
     */
    private int type;
    private ItemClick itemClick;
    /**
     * Read-only in this class; when it is null, each group's first option is the one marked.
     */
    private final Map<String, Object> params;

    public FgFilterSelectAdapter(Map<String, Object> params) {
        this.params = params;
    }

    public void setDatas(int type, List<Object> datas) {
        this.type = type;
        // Clearing before addAll makes setDatas replace the options rather than add to them.
        if (this.datas.size() > 0) this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FgFilterSelectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) mContext = viewGroup.getContext();
        View content;
        if (i == CM_Adapter.DEFAULT) {
            content = View.inflate(mContext, R.layout.cm_empty, null);
        } else {
            content = View.inflate(mContext, R.layout.adapter_fg_filter_select, null);
        }
        return new FgFilterSelectHolder(content, i);
    }

    @Override
    public void onBindViewHolder(@NonNull FgFilterSelectHolder fgFilterSelectHolder, int i) {
        int viewType = getItemViewType(i);
        if (viewType == CM_Adapter.DEFAULT) {
            //空布局
        } else {
            // name is a field, so the click lambda captures a copy of it (label) when the listener
            // is attached, and each row keeps its own label.
            name = "";
            boolean isSelect = false;
            if (type == 1) {
                // Zones are matched on region code, not on the shown name; an empty name labels
                // the cell 不限.
                SiteListBean.SiteListDataBean.ZoneBean zoneBean = (SiteListBean.SiteListDataBean.ZoneBean) datas.get(i);
                name = TextUtils.isEmpty(zoneBean.getName()) ? "不限" : zoneBean.getName();
                if (i == 0) {//不限
                    if (params == null || !params.containsKey("zoneCode")) isSelect = true;
                } else {
                    // The value is also checked for null, because a key that is present with a
                    // null value would make equals throw.
                    if (params != null && params.containsKey("zoneCode") && params.get("zoneCode") != null) {
                        if (params.get("zoneCode").equals(zoneBean.getRegionCode()))
                            isSelect = true;
                    }
                }
            } else if (type == 2) {
                // Place types compare the stored value with the option's name string itself.
                PlaceTypeBean result = (PlaceTypeBean) datas.get(i);
                name = TextUtils.isEmpty(result.getName()) ? "不限" : result.getName();
                if (i == 0) {//不限
                    if (params == null || !params.containsKey("type")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("type") && params.get("type") != null) {
                        if (params.get("type").equals(result.getName())) isSelect = true;
                    }
                }
            } else if (type == 3) {
                FilterBean bean = (FilterBean) datas.get(i);
                // Area labels: a min of 100 with no max reads 100m²以内, a min of 1500 with no max
                // reads 1500m²以上, and anything else is min-max plus the unit, so min 200 and max
                // 500 give 200-500m².
                if (bean.getMinFilter().equals("不限")) {
                    name = "不限";
                } else if (TextUtils.isEmpty(bean.getMaxFilter()) && bean.getMinFilter().equals("100")) {
                    name = "100m²以内";
                } else if (TextUtils.isEmpty(bean.getMaxFilter()) && bean.getMinFilter().equals("1500")) {
                    name = "1500m²以上";
                } else {
                    name = String.format("%s-%sm²", bean.getMinFilter(), bean.getMaxFilter());
                }
                if (i == 0) {//不限
                    if (params == null || !params.containsKey("minArea")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("minArea")) {
                        // An open-ended option (no max) is marked when only minArea is set and it
                        // equals the option's min. A bounded option needs both minArea and maxArea
                        // to equal its bounds, so minArea 200 alone does not mark a 200-500 cell.
                        // The comparisons use equals against the option's strings.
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
                if ("不限".equals(bean.getMinFilter())) {
                    name = "不限";
                } else if (TextUtils.isEmpty(bean.getMaxFilter()) && "1000".equals(bean.getMinFilter())) {
                    name = "1000以上";
                } else {
                    name = String.format("%s-%s", bean.getMinFilter(), bean.getMaxFilter());
                }
                if (i == 0) {//不限
                    if (params == null || !params.containsKey("minHold")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("minHold")) {
                        // Same open-ended versus bounded matching as area, using the minHold and
                        // maxHold keys.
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
            } else if (type == 5) {
                PlaceTypeBean placeFeatureBean = (PlaceTypeBean) datas.get(i);
                name = TextUtils.isEmpty(placeFeatureBean.getName()) ? "不限" : placeFeatureBean.getName();
                if (i == 0) {
                    if (params == null || !params.containsKey("placeFeature")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("placeFeature") && params.get("placeFeature") != null) {
                        // Features are matched by id rather than by name.
                        if (params.get("placeFeature").equals(placeFeatureBean.getId())) isSelect = true;
                    }
                }
            } else if (type == 6) {
                FilterBean placeFeatureBean = (FilterBean) datas.get(i);
                name = placeFeatureBean.getMinFilter();
                if (i == 0) {
                    if (params == null || !params.containsKey("ptype")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("ptype")) {
                        // For types 6, 7 and 10 to 15, the stored value is the option's position,
                        // unboxed as an int; for example, ptype 2 marks the third cell.
                        if ((int) params.get("ptype") == i) isSelect = true;
                    }
                }
            } else if (type == 7) {
                FilterBean placeFeatureBean = (FilterBean) datas.get(i);
                name = placeFeatureBean.getMinFilter();
                if (i == 0) {
                    if (params == null || !params.containsKey("wtype")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("wtype")) {
                        if ((int) params.get("wtype") == i) isSelect = true;
                    }
                }
            } else if (type == 8) {
                FilterBean placeFeatureBean = (FilterBean) datas.get(i);
                name = placeFeatureBean.getMinFilter();
                if (i == 0) {
                    if (params == null || !params.containsKey("workTime")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("workTime")) {
                        // workTime is offset by one from the position, so a stored 3 marks
                        // position 2.
                        if ((int) params.get("workTime") - 1 == i) isSelect = true;
                    }
                }
            } else if (type == 9) {
                FilterBean bean = (FilterBean) datas.get(i);
                // A price label is the min alone when there is no max, and min-max otherwise.
                name = TextUtils.isEmpty(bean.getMaxFilter()) ? bean.getMinFilter() : String.format("%s-%s", bean.getMinFilter(), bean.getMaxFilter());
                if (i == 0) {//不限
                    // Here 不限 requires that neither minPrice nor maxPrice is set.
                    if (params == null || (!params.containsKey("minPrice") && !params.containsKey("maxPrice"))) isSelect = true;
                } else {
                    // Price cells are matched by fixed amounts against their text. minPrice -1
                    // marks 价格面议. minPrice 80000 with no max marks 8万以上. maxPrice 2000 with no min
                    // marks 2千以内. The pairs 2000–10000 and 10000–80000 mark the labels 2千-1万 and
                    // 1万-8万.
                    if (params != null && ((params.containsKey("minPrice") && (int) params.get("minPrice") == -1 && bean.getMinFilter().equals("价格面议"))
                        || (!params.containsKey("maxPrice") && params.containsKey("minPrice") && ((int) params.get("minPrice") == 80000 && bean.getMinFilter().equals("8万以上")))
                        || (!params.containsKey("minPrice") && params.containsKey("maxPrice") && ((int) params.get("maxPrice") == 2000 && bean.getMinFilter().equals("2千以内")))
                        || (params.containsKey("minPrice") && params.containsKey("maxPrice") && ((int) params.get("minPrice") == 2000
                        && (int) params.get("maxPrice") == 10000 && name.equals("2千-1万")))
                        || (params.containsKey("minPrice") && params.containsKey("maxPrice") && ((int) params.get("minPrice") == 10000
                        && (int) params.get("maxPrice") == 80000 && name.equals("1万-8万"))))) isSelect = true;
                }
            } else if (type == 10) {
                FilterBean placeFeatureBean = (FilterBean) datas.get(i);
                name = placeFeatureBean.getMinFilter();
                if (i == 0) {
                    if (params == null || !params.containsKey("industry")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("industry")) {
                        if ((int) params.get("industry") == i) isSelect = true;
                    }
                }
            }else if (type==11){
                FilterBean placeFeatureBean = (FilterBean) datas.get(i);
                name = placeFeatureBean.getMinFilter();
                if (i == 0) {
                    if (params == null || !params.containsKey("meetingType")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("meetingType")) {
                        if ((int) params.get("meetingType") == i) isSelect = true;
                    }
                }
            }else if (type==12){
                FilterBean placeFeatureBean = (FilterBean) datas.get(i);
                name = placeFeatureBean.getMinFilter();
                if (i == 0) {
                    if (params == null || !params.containsKey("status")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("status")) {
                        if ((int) params.get("status") == i) isSelect = true;
                    }
                }
            }else if (type==13){
                FilterBean placeFeatureBean = (FilterBean) datas.get(i);
                name = placeFeatureBean.getMinFilter();
                if (i == 0) {
                    if (params == null || !params.containsKey("sort")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("sort")) {
                        if ((int) params.get("sort") == i) isSelect = true;
                    }
                }
            }
            else if (type==14){
                FilterBean placeFeatureBean = (FilterBean) datas.get(i);
                name = placeFeatureBean.getMinFilter();
                if (i == 0) {
                    if (params == null || !params.containsKey("money")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("money")) {
                        if ((int) params.get("money") == i) isSelect = true;
                    }
                }
            }
            else if (type==15){
                FilterBean placeFeatureBean = (FilterBean) datas.get(i);
                name = placeFeatureBean.getMinFilter();
                if (i == 0) {
                    if (params == null || !params.containsKey("time")) isSelect = true;
                } else {
                    if (params != null && params.containsKey("time")) {
                        if ((int) params.get("time") == i) isSelect = true;
                    }
                }
            }
            // Both the visible and hidden states are set on every bind, because holders are
            // recycled between positions and would otherwise keep a stale mark.
            fgFilterSelectHolder.isSelect.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            fgFilterSelectHolder.data.setText(name);
            fgFilterSelectHolder.data.setSelected(isSelect);
            final String label = name;
            // Each bind replaces the previous listener; the position and option captured are the
            // ones being bound now.
            fgFilterSelectHolder.data.setOnClickListener(v -> setItemClick(v, label, datas.get(i), i));
        }
    }

    private void setItemClick(View view, String filterMax, Object bean, int i) {
        // itemClick is read at click time, so a listener set after binding is still used; the
        // shown label goes out as the filterMax argument.
        if (itemClick != null) itemClick.itemClick(type, filterMax, view, bean, i);
    }

    @Override
    public int getItemCount() {
        // At least one row is reported so the placeholder can be drawn when there are no options.
        return datas == null || datas.size() == 0 ? 1 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && (datas == null || datas.size() == 0)) return CM_Adapter.DEFAULT;
        return super.getItemViewType(position);
    }

    public class FgFilterSelectHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView data;
        private AppCompatImageView isSelect;

        /**
         * Child views are looked up only for option rows; the placeholder holder leaves data and
         * isSelect null.
         */
        public FgFilterSelectHolder(@NonNull View itemView, int i) {
            super(itemView);
            if (i != CM_Adapter.DEFAULT) {
                data = (AppCompatTextView) itemView.findViewById(R.id.data);
                isSelect = (AppCompatImageView) itemView.findViewById(R.id.isSelect);
            }
        }
    }

    /**
     * The receiver gets the group type, the shown label, the clicked view, the option object and
     * its position.
     */
    public interface ItemClick {
        void itemClick(int type, String filterMax, View view, Object bean, int i);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
