package com.belrerel.meeting.bean;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 *@describe (地图上的实体类列表)
 */

public class NewMapListBean extends PoiInfo {
}
