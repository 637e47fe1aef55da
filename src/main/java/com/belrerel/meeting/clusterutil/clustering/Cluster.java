/*
 * Lets map code treat a group of ClusterItem values as one point, exposing its centre LatLng, its
 * items and their count.
 */
package com.belrerel.meeting.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    /**
     * 获取围绕此集群分组的项目的中心。
     */
    public LatLng getPosition();

    /**
     * 获取属于此聚类的项目的集合。
     */
    public Collection<T> getItems();

    /**
     * 获取此聚类中的项目数。
     */
    public int getSize();
}
