// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps, left out:
// the real factory works only once the Play services maps module is loaded).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
