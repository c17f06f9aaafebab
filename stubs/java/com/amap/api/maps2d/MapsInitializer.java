/*
 * Stand-in for AMap's 2D map MapsInitializer (com.amap.api.maps2d): the AMap map SDK only asks its
 * vendor's servers, and the app shows no map. initialize has nothing to set up.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.os.RemoteException;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) throws RemoteException {
    }
}
