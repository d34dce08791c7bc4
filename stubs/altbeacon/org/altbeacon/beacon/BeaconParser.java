// Stand-in for the AltBeacon library: holds the beacon layout string it was given.
package org.altbeacon.beacon;

public class BeaconParser {

    private String mLayout;

    public BeaconParser setBeaconLayout(String layout) {
        // Stored without parsing; the library parses the layout and throws on a malformed one.
        mLayout = layout;
        return this;
    }

    public String getLayout() {
        return mLayout;
    }
}
