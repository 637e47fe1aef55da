package com.belrerel.meeting.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * 该项的数据模型。建议实现 equals() 和 hashCode()。
 */
public interface ClusterItem {
    /**
     *获取项的位置
     */
    public LatLng getPosition();

    /**
     * Returns a Descriptor of the bitmap image for the map maker.<br/>
     * The bitmap image for the map maker.
     */
    public BitmapDescriptor getBitmapDescriptor();
}
