// Stand-in for the Baidu Map SDK: a change of the map camera, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    static final float MIN_ZOOM = 3, MAX_ZOOM = 21;
    private final LatLng target;
    private final float zoom;
    private final float zoomBy;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, float zoomBy, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
    }

    /** The status after this update, for a map view of width x height pixels. */
    MapStatus apply(MapStatus current, int width, int height) {
        LatLng t = current.target;
        float z = current.zoom;
        if (bounds != null) {
            t = bounds.getCenter();
            double dx = Projection.x(bounds.northeast.longitude, 0) - Projection.x(bounds.southwest.longitude, 0);
            double dy = Projection.y(bounds.southwest.latitude, 0) - Projection.y(bounds.northeast.latitude, 0);
            z = (float) Math.min(log2(width / dx), log2(height / dy));
        }
        if (target != null) t = target;
        if (!Float.isNaN(zoom)) z = zoom;
        z = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z + zoomBy));
        return new MapStatus(t, z);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
