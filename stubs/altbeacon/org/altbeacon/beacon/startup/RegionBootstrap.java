// Stand-in for the AltBeacon library: registers a notifier for a region. Without Bluetooth
// scanning on these machines, the notifier is told it is outside the region (state 0).
package org.altbeacon.beacon.startup;

import org.altbeacon.beacon.Region;

public class RegionBootstrap {

    public static final int OUTSIDE = 0;

    private final BootstrapNotifier mNotifier;
    private final Region mRegion;

    public RegionBootstrap(BootstrapNotifier notifier, Region region) {
        mNotifier = notifier;
        mRegion = region;
        // Told at once, before the constructor returns; AltBeacon tells it later, once monitoring
        // runs.
        notifier.didDetermineStateForRegion(OUTSIDE, region);
    }
}
