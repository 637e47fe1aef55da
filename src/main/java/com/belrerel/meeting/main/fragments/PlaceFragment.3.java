package com.belrerel.meeting.main.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseRefreshNewFragment;
import com.belrerel.meeting.bean.FilterBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteListView;
import com.belrerel.meeting.main.ui.site.detail.activitys.CityChooseActivity;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteListPresenter;
import com.belrerel.meeting.utils.GotoSetUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.widgets.DrawableCenterTextView;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe:场地资源
 */
public class PlaceFragment extends BaseRefreshNewFragment<SiteListPresenter, SiteListBean.SiteListDataBean> implements SiteListView {

    private DrawableCenterTextView region, tvType, tvArea, tvCubage;
    private RelativeLayout selectLayout;
    private Map<String, Object> params = new HashMap<>();
    private int pageNum = 1;
    private int type = 0;
    private boolean isRefresh = false;
    private String regionCode;
    private TextView tvChangeCity;
    private static String ISFIR = "isfirpcity";
    SiteListBean.SiteListDataBean items;
    Map<String, Object> objectMap = new HashMap<>();
    Map<String, Object> sidemap = new HashMap<>();
    int lastPosition = 0;
    boolean isExpand = false;
    Map<Integer, Object> hotParams = new HashMap<>();

    /**
     * Restyles the filter header tabs when the user switches or toggles a tab. Tabs are numbered 1
     * region, 2 type, 3 area and 4 capacity, matching the keys checked in params. The previously
     * open tab is settled first so only one tab looks active. A tab with an active filter keeps
     * its chosen text in the highlight color even when collapsed; a tab without one falls back to
     * its "全部" label in gray.
     */
    public void changeSelectData(int position, boolean isExpand) {
        // Return the tab that was open before to its resting look, but only when it carries no
        // filter. A tab with a filter keeps its highlighted text, so the user can still see which
        // filters apply.
        switch (lastPosition) {
            case 1:
                if (!params.containsKey("zoneCode")) {
                    setTopText(region, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
                    setTopText(tvregions, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
                }
                break;
            case 2:
                if (!params.containsKey("type")) {
                    setTopText(tvType, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
                    setTopText(tvtypes, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
                }
                break;
            case 3:
                if (!params.containsKey("minArea") &&
                        !params.containsKey("maxArea")) {
                    setTopText(tvArea, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
                    setTopText(tvareas, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
                }
                break;
            case 4:
                if (!params.containsKey("minHold") &&
                        !params.containsKey("maxHold")) {
                    setTopText(tvCubage, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
                    setTopText(tvholds, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
                }
                break;
        }
        // Style the newly selected tab. An expanded tab always shows the up arrow and makes
        // selectLayout visible; a collapsed tab hides it. Any position outside 1 to 4 leaves the
        // tabs and selectLayout as they are.
        switch (position) {
            case 1:
                if (!params.containsKey("zoneCode")) {
                    if (isExpand) {
                        setTopText(region, "全部区域", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvregions, "全部区域", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(region, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (isExpand) {
                        // The current text is reused because it already holds the shortened filter
                        // label written by setItemClick.
                        setTopText(region, region.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvregions, tvregions.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(region, region.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        setTopText(tvregions, tvregions.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                if (!params.containsKey("type")) {
                    if (isExpand) {
                        setTopText(tvType, "全部类型", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvtypes, "全部类型", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvType, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        setTopText(tvtypes, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (isExpand) {
                        setTopText(tvType, tvType.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvtypes, tvtypes.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvType, tvType.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        setTopText(tvtypes, tvtypes.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                if (!params.containsKey("minArea") &&
                        !params.containsKey("maxArea")) {
                    if (isExpand) {
                        setTopText(tvArea, "全部面积", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvareas, "全部面积", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvArea, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        setTopText(tvareas, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (isExpand) {
                        setTopText(tvArea, tvArea.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvareas, tvareas.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvArea, tvArea.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        setTopText(tvareas, tvareas.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                if (!params.containsKey("minHold") &&
                        !params.containsKey("maxHold")) {
                    if (isExpand) {
                        setTopText(tvCubage, "全部容纳", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvholds, "全部容纳", R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvCubage, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        setTopText(tvholds, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (isExpand) {
                        setTopText(tvCubage, tvCubage.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        setTopText(tvholds, tvholds.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_up);
                        selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        setTopText(tvCubage, tvCubage.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        setTopText(tvholds, tvholds.getText().toString(), R.color.color_FE666B, R.drawable.icon_arrow_down_red);
                        selectLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Applies the option picked in the open filter panel. The field type says which filter it is,
     * so data must be a ZoneBean for 1, a PlaceTypeBean for 2, and a place FilterBean for 3 and 4,
     * or the cast throws. The method then restarts paging at page 1 and requests the list again.
     */
    private void setItemClick(View view, Object data) {
        // Flips the expansion flag, because picking an option also closes the panel.
        isExpand = isExpand ? false : true;
        if (type == 1) {
            if (params.containsKey("zoneCode")) {
                params.remove("zoneCode");
                params.put("zoneCode", ((SiteListBean.SiteListDataBean.ZoneBean) data).getRegionCode());
            } else {
                params.put("zoneCode", ((SiteListBean.SiteListDataBean.ZoneBean) data).getRegionCode());
            }
            // An empty name means the "all" option, so the header goes back to its gray default
            // label.
            if (TextUtils.isEmpty(((SiteListBean.SiteListDataBean.ZoneBean) data).getName())) {
                setTopText(region, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
                setTopText(tvregions, "全部区域", R.color.color_505050, R.drawable.icon_arrow_down_red);
            } else if (((SiteListBean.SiteListDataBean.ZoneBean) data).getName().length() > 3) {
                setTopText(region, (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()).charAt(0) + "..." + (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()).charAt(((SiteListBean.SiteListDataBean.ZoneBean) data).getName().length() - 1), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                setTopText(tvregions, (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()).charAt(0) + "..." + (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()).charAt(((SiteListBean.SiteListDataBean.ZoneBean) data).getName().length() - 1), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
            } else {
                setTopText(region, (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                setTopText(tvregions, (((SiteListBean.SiteListDataBean.ZoneBean) data).getName()), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
            }
            // hotParams holds one entry per filter kind, keyed by type, so a new pick replaces the
            // old one. For the "all" option the label is joined with the code, which keeps the
            // entries apart.
            if (TextUtils.isEmpty(((SiteListBean.SiteListDataBean.ZoneBean) data).getName())) {
                hotParams.put(type, "全部区域" + ((SiteListBean.SiteListDataBean.ZoneBean) data).getRegionCode());
            } else {
                hotParams.put(type, ((SiteListBean.SiteListDataBean.ZoneBean) data).getName());
            }
        } else if (type == 2) {
            if (params.containsKey("type")) {
                params.remove("type");
                params.put("type", ((PlaceTypeBean) data).getName());
            } else {
                params.put("type", ((PlaceTypeBean) data).getName());
            }
            if (TextUtils.isEmpty(((PlaceTypeBean) data).getName())) {
                setTopText(tvType, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
                setTopText(tvtypes, "全部类型", R.color.color_505050, R.drawable.icon_arrow_down_red);
            } else if (((PlaceTypeBean) data).getName().length() > 3) {
                setTopText(tvType, ((PlaceTypeBean) data).getName().charAt(0) + "..." + ((PlaceTypeBean) data).getName().charAt(((PlaceTypeBean) data).getName().length() - 1), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                setTopText(tvtypes, ((PlaceTypeBean) data).getName().charAt(0) + "..." + ((PlaceTypeBean) data).getName().charAt(((PlaceTypeBean) data).getName().length() - 1), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
            } else {
                setTopText(tvType, ((PlaceTypeBean) data).getName(), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                setTopText(tvtypes, ((PlaceTypeBean) data).getName(), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
            }
            if (TextUtils.isEmpty(((PlaceTypeBean) data).getName())) {
                hotParams.put(type, "全部类型" + ((PlaceTypeBean) data).getId());
            } else {
                hotParams.put(type, ((PlaceTypeBean) data).getName());
            }
        } else if (type == 3) {
            // The old bound is always removed first. The new one is stored only when it is
            // non-empty, so an open-ended range leaves the key out entirely.
            if (params.containsKey("minArea")) {
                params.remove("minArea");
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                    params.put("minArea", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
                }
            } else {
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                    params.put("minArea", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
                }
            }
            if (params.containsKey("maxArea")) {
                params.remove("maxArea");
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                    params.put("maxArea", ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter());
                }
            } else {
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                    params.put("maxArea", ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter());
                }
            }
            // "不限" as the minimum means no area limit, so the tab is reset. With no maximum the
            // tab shows the first digit and a suffix: a minimum of "100" gives "1...内", and any
            // other open-ended minimum such as "500" gives "5...上". A bounded range gives, for
            // example, "2...m²" for a minimum of "200".
            if ("不限".equals(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                setTopText(tvArea, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
                setTopText(tvareas, "全部面积", R.color.color_505050, R.drawable.icon_arrow_down_red);
            } else if (TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                // getMinFilter is dereferenced here, so an entry with both bounds empty would
                // throw.
                if (((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().equals("100")) {
                    setTopText(tvArea, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "内"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                    setTopText(tvareas, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "内"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                } else {
                    setTopText(tvArea, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "上"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                    setTopText(tvareas, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "上"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                }
            } else {
                setTopText(tvArea, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "m²"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                setTopText(tvareas, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "m²"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
            }
            if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                hotParams.put(type, "全部面积" + ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter() + "-" + ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
            } else {
                hotParams.put(type, ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
            }
        } else if (type == 4) {
            if (params.containsKey("minHold")) {
                params.remove("minHold");
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                    params.put("minHold", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
                }

            } else {
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                    params.put("minHold", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
                }
            }
            if (params.containsKey("maxHold")) {
                params.remove("maxHold");
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                    params.put("maxHold", ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter());
                }
            } else {
                if (!TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                    params.put("maxHold", ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter());
                }
            }
            // The capacity label joins the first char of the minimum with the last char of the
            // maximum. For a minimum of "50" and a maximum of "100" this gives "5...0". With no
            // maximum the suffix is "上" instead.
            if ("不限".equals(((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter())) {
                setTopText(tvCubage, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
                setTopText(tvholds, "全部容纳", R.color.color_505050, R.drawable.icon_arrow_down_red);
            } else {
                if (TextUtils.isEmpty(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter())) {
                    setTopText(tvCubage, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "上"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                    setTopText(tvholds, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), "上"), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                } else {
                    setTopText(tvCubage, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter().charAt(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter().length() - 1)), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                    setTopText(tvholds, String.format("%s...%s", ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().charAt(0), ((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter().charAt(((com.belrerel.meeting.bean.place.FilterBean) data).getMaxFilter().length() - 1)), R.color.color_fe666b, R.drawable.icon_arrow_down_red);
                }
            }
            // The constant is placed first in the comparison, so a null minimum goes to the else
            // branch and is stored as null.
            if (((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter() != null && ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter().equals("不限")) {
                hotParams.put(type, "全部容纳" + ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
            } else {
                hotParams.put(type, ((com.belrerel.meeting.bean.place.FilterBean) data).getMinFilter());
            }
        }
        // From here every pick starts a fresh first-page load. isRefresh marks the result as a
        // replacement for the current list, not an appended page.
        isRefresh = true;
        pageNum = 1;
        selectLayout.setVisibility(View.GONE);
        // objectMap is rebuilt from scratch on each request, so keys from an earlier request
        // cannot linger.
        objectMap.clear();
        // pageNum is put into params before the copy, so the request always carries page 1.
        params.put("pageNum", pageNum);
        objectMap.putAll(params);
        // "不限" or null values mean no filter. They are removed from both maps so the server never
        // receives them and the next request starts without them. Only zoneCode, type, minArea and
        // minHold are checked here.
        if ((objectMap.containsKey("zoneCode") && objectMap.get("zoneCode") != null && objectMap.get("zoneCode").equals("不限"))
                || (objectMap.containsKey("zoneCode") && objectMap.get("zoneCode") == null)) {
            objectMap.remove("zoneCode");
            params.remove("zoneCode");
        }
        if ((objectMap.containsKey("type") && objectMap.get("type") != null && objectMap.get("type").equals("不限"))
                || (objectMap.containsKey("type") && objectMap.get("type") == null)) {
            objectMap.remove("type");
            params.remove("type");
        }
        if ((objectMap.containsKey("minArea") && objectMap.get("minArea") != null && objectMap.get("minArea").equals("不限"))
                || (objectMap.containsKey("minArea") && objectMap.get("minArea") == null)) {
            objectMap.remove("minArea");
            params.remove("minArea");
        }
        if ((objectMap.containsKey("minHold") && objectMap.get("minHold") != null && objectMap.get("minHold").equals("不限"))
                || (objectMap.containsKey("minHold") && objectMap.get("minHold") == null)) {
            objectMap.remove("minHold");
            params.remove("minHold");
        }
        // sidemap is merged after params, so any key present in both takes the sidemap value.
        objectMap.putAll(sidemap);
        // cityCode is put last, so it always reflects regionCode and overrides any cityCode from
        // the other maps.
        objectMap.put("cityCode", regionCode);
        mPresenter.getSiteList(objectMap);
    }

    int way;

    /**
     * 拒绝权限
     */
    public void isOrNotOpenLocation() {
        // Builds the prompt shown when location permission has been refused. Confirm sends the
        // user to the app settings, and the result returns through onActivityResult with code 10
        // when the settings helper uses it.
        final MulDialog dialog = new DialogDefBuilder()
                .with(getActivity())//context
                .setDialogEnum(-1)//样式
                .setLayoutId(R.layout.place_location_dialog)
                .setCenterMargin(53, 53)
                .create();
        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View customView) {
                AppCompatTextView confirmTv = (AppCompatTextView) customView.findViewById(R.id.confirm);
                AppCompatTextView cancelTv = (AppCompatTextView) customView.findViewById(R.id.cancel);
                confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        GotoSetUtil.goToSet(getActivity());
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only when way is 2 does cancelling fall back to manual city choice. The
                        // switch-city entry is hidden, the first-run flag is cleared, and the city
                        // chooser opens with request code 1. For any other way the dialog simply
                        // closes.
                        if (way == 2) {
                            tvChangeCity.setVisibility(View.GONE);
                            SPUtils.saveBoolean(ISFIR, false);
                            CityChooseActivity.launch(getActivity(), 1);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 从设置界面开启了定位服务
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 10 is the return from the settings screen, so location is retried. Code 1 is the
        // return from the city chooser, so the list reloads from page 1.
        if (requestCode == 10) {
            beginLocat();
        } else if (requestCode == 1) {
            pageNum = 1;
            isRefresh = true;
            // items must already be set here, since its id is read without a null check. The
            // request uses params directly, without the stripping and merging done in
            // setItemClick.
            params.put("inIds", items.getId());
            mPresenter.getSiteList(params);
        }
    }


    /**
     * Reports whether the app holds the given permission. The check that works depends on the
     * app's targetSdkVersion.
     */
    public boolean selfPermissionGranted(String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = true;
        // If the package lookup fails, targetSdkVersion stays 0 and the PermissionChecker branch
        // is used.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Below Android M, permissions are granted at install, so result stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                // targetSdkVersion >= Android M, we can
                // use Context#checkSelfPermission
                result = getActivity().checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion < Android M, we have to use PermissionChecker
                result = PermissionChecker.checkSelfPermission(getActivity(), permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        }

        return result;
    }

}
