// Stand-in for the AltBeacon library: the real one slows scanning in the background; with no
// scanning here it keeps only the context.
package org.altbeacon.beacon.powersave;

import android.content.Context;

public class BackgroundPowerSaver {

    private final Context mContext;

    public BackgroundPowerSaver(Context context) {
        // Registers no lifecycle callbacks here, unlike AltBeacon's saver, which registers them on
        // the application.
        mContext = context;
    }
}
