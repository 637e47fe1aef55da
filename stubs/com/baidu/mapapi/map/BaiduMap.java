// Stand-in for the Baidu Map SDK: the map model behind a MapView. It keeps the camera, the overlays, the
// info window and the listeners; the MapView draws from it. Camera changes report to the status listener
// at once (reason 1 = gesture, 3 = set by the app).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    final List<Overlay> overlays = new ArrayList<>();
    InfoWindow infoWindow;
    int mapType = MAP_TYPE_NORMAL;
    boolean trafficEnabled, myLocationEnabled;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        animateMapStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        statusStart(3);
        status = update.apply(status, width(), height());
        view.refresh();
        if (statusListener != null) statusListener.onMapStatusChange(status);
        statusFinish();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        view.refresh();
        return overlay;
    }

    void remove(Overlay overlay) {
        overlay.map = null;
        overlays.remove(overlay);
        view.refresh();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : new ArrayList<>(overlays)) remove(o);
        hideInfoWindow();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        if (window.view.getParent() instanceof ViewGroup) ((ViewGroup) window.view.getParent()).removeView(window.view);
        view.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow.view);
        infoWindow = null;
    }

    public Projection getProjection() {
        return new Projection(status, width(), height());
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    void statusStart(int reason) {
        if (statusListener == null) return;
        statusListener.onMapStatusChangeStart(status);
        statusListener.onMapStatusChangeStart(status, reason);
    }

    void statusFinish() {
        if (statusListener != null) statusListener.onMapStatusChangeFinish(status);
    }

    /** Moves the centre by a finger drag of (dx, dy) pixels. */
    void panBy(float dx, float dy) {
        Point c = new Point(Math.round(width() / 2f + dx), Math.round(height() / 2f + dy));
        status = new MapStatus(getProjection().fromScreenLocation(c), status.zoom);
        view.refresh();
        if (statusListener != null) statusListener.onMapStatusChange(status);
    }

    /** Gives a tap at (x, y) to the top-most marker under it; false if there is none. */
    boolean tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) continue;
            Marker m = (Marker) overlays.get(i);
            Bitmap b = m.icon == null ? null : m.icon.getBitmap(view.getContext());
            Point p = projection.toScreenLocation(m.position);
            if (b != null && x >= p.x - b.getWidth() / 2f && x <= p.x + b.getWidth() / 2f && y >= p.y - b.getHeight() && y <= p.y) {
                if (markerListener != null) markerListener.onMarkerClick(m);
                return true;
            }
        }
        return false;
    }

    int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
