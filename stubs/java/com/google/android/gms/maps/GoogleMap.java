// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps), left out because the real map
// needs the Play services app and map tiles. It keeps the markers, the camera and the listeners: a camera
// move ends at once (zoom held at or above the minimum zoom), then the move and idle listeners run on the
// main looper, as they do on a device once the animation ends.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private float minZoom = 2f;
    /**
     * Stored but never called, as nothing here taps the map; a device map calls it for a tap that
     * no marker takes.
     */
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] added = new Marker[1];
        added[0] = new Marker(options, () -> markers.remove(added[0]));
        markers.add(added[0]);
        return added[0];
    }

    public void clear() {
        markers.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.position.target, Math.max(minZoom, update.position.zoom));
        mainHandler.post(() -> {
            if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    /** Host hook (the real map shows its markers instead): the markers now on the map. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Host hook: a tap on a marker, as the map reports it to its listener. */
    public void tap(Marker marker) {
        // The listener's return value is ignored; on the real map, false lets it centre the camera
        // on the marker and open its info window.
        if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
    }
}
