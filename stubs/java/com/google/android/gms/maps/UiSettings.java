// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps, left out: its maps need the Play
// services app): the map's controls that the app switches.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean compassEnabled = true;

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    /**
     * Only kept; no compass is drawn, unlike the real map.
     */
    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
