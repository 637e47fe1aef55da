/*
 * Filter group with an int type, a label typeStr and a datas list whose element type depends on
 * which setter ran last: FilterBean, PlaceTypeBean or ZoneBean.
 */
package com.belrerel.meeting.bean.place;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlaceFilterBean implements Serializable {
    private int type;
    private String typeStr;
    /**
     * Null until one of the setDatas methods runs. Readers must cast the elements back to the type
     * that the last setter supplied.
     */
    private List<Object> datas;

    public PlaceFilterBean(int type, String typeStr) { this.type = type; this.typeStr = typeStr; }
    public int getType() { return type; }
    public String getTypeStr() { return typeStr; }
    public List<Object> getDatas() { return datas; }
    /**
     * Each setter copies the given list into a new ArrayList of Object and replaces datas
     * entirely. Later edits to the caller's list do not show here, and a null argument throws
     * NullPointerException from the copy constructor.
     */
    public void setDatasFilter(ArrayList<FilterBean> datasFilter) { datas = new ArrayList<Object>(datasFilter); }
    public void setDatasType(ArrayList<PlaceTypeBean> datasType) { datas = new ArrayList<Object>(datasType); }
    public void setDatasZone(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> datasZone) { datas = new ArrayList<Object>(datasZone); }
}
