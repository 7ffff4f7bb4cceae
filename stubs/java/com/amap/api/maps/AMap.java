// Stand-in for AMap's map SDK (its jar needs native libraries and AMap's servers): the map's state. There is
// no renderer, so a user's tap arrives through clickMarker(Marker) and clickInfoWindow(Marker), which a test
// (or any other driver of the screen) calls.
package com.amap.api.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/** The map of a MapView: its markers, camera, info-window adapter and listeners. */
public class AMap {
    /** Builds the view of a marker's info window. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        /** Returns true when it handled the click; otherwise the map opens the marker's info window. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final ViewGroup host;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private LatLng cameraTarget;
    private float cameraZoom = 10;
    private Marker infoWindowMarker;
    private View infoWindowView;

    AMap(ViewGroup host) {
        this.host = host;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.add(listener);
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Moves the camera at once (nothing is drawn, so there is nothing to animate). */
    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /** Null until the camera was first moved. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The markers that were added and not removed, shown or hidden. */
    public List<Marker> getMapScreenMarkers() {
        markers.removeIf(Marker::isRemoved);
        return new ArrayList<>(markers);
    }

    /** A user's tap on a marker: the listeners are asked in turn; if none handles it, the info window opens. */
    public void clickMarker(Marker marker) {
        if (marker.isRemoved() || !marker.isVisible()) {
            return;
        }
        for (OnMarkerClickListener listener : new ArrayList<>(markerClickListeners)) {
            if (listener.onMarkerClick(marker)) {
                return;
            }
        }
        marker.showInfoWindow();
    }

    /** A user's tap on the open info window of the marker; ignored when its window is not open. */
    public void clickInfoWindow(Marker marker) {
        if (isInfoWindowShown(marker) && infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /**
     * Used by Marker.showInfoWindow: asks the adapter for the window (getInfoWindow, then getInfoContents, else
     * the title in a TextView) and shows it over the map, closing the window open before. Tapping it is
     * clickInfoWindow.
     */
    public void showInfoWindow(Marker marker) {
        hideInfoWindow(infoWindowMarker);
        View view = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (view == null && infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view == null) {
            TextView title = new TextView(host.getContext());
            title.setText(marker.getTitle());
            view = title;
        }
        view.setOnClickListener(v -> clickInfoWindow(marker));
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        host.addView(view);
        infoWindowMarker = marker;
        infoWindowView = view;
    }

    /** Used by Marker.hideInfoWindow. */
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoWindowMarker) {
            host.removeView(infoWindowView);
            infoWindowMarker = null;
            infoWindowView = null;
        }
    }

    /** Used by Marker.isInfoWindowShown. */
    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoWindowMarker;
    }
}
