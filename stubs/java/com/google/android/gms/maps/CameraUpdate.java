// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps, left out: its maps need the
// Play services app): a camera move that GoogleMap.animateCamera applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
