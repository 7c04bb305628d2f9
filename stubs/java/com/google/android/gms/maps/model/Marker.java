// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps, left out: its maps need the
// Play services app): a marker that GoogleMap.addMarker put on the map, until remove().
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final Runnable onRemove;
    private BitmapDescriptor icon;
    private Object tag;

    /** Made by the map (GoogleMap.addMarker), which passes how it takes the marker off again. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /**
     * Only kept, unlike the real marker, whose icon changes on the map at once.
     */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        onRemove.run();
    }
}
