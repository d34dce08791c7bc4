// Stand-in for the AltBeacon library: one manager per application holding the parsers; there is
// no Bluetooth scanning on these machines.
package org.altbeacon.beacon;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BeaconManager {

    private static BeaconManager sInstance;

    /**
     * Starts empty here; the library's list starts with an AltBeaconParser.
     */
    private final List<BeaconParser> mParsers = new ArrayList<>();

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (sInstance == null) {
            sInstance = new BeaconManager();
        }
        return sInstance;
    }

    public List<BeaconParser> getBeaconParsers() {
        return mParsers;
    }
}
