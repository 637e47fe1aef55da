// Stand-in for the Baidu Map SDK: converts between screen pixels and map points (Web Mercator, 256 px tiles).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round(x(p.longitude, status.zoom) - x(status.target.longitude, status.zoom) + width / 2.0),
                (int) Math.round(y(p.latitude, status.zoom) - y(status.target.latitude, status.zoom) + height / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        double size = size(status.zoom);
        double wx = x(status.target.longitude, status.zoom) + p.x - width / 2.0;
        double wy = y(status.target.latitude, status.zoom) + p.y - height / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size)))), wx / size * 360 - 180);
    }

    static double size(double zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double x(double lng, double zoom) {
        return (lng + 180) / 360 * size(zoom);
    }

    static double y(double lat, double zoom) {
        double r = Math.toRadians(Math.max(-85, Math.min(85, lat)));
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * size(zoom);
    }
}
