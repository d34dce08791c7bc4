// Stand-in for the AltBeacon library (not on Maven Central at the version needed): a beacon
// region, matched by up to three identifiers (null matches any).
package org.altbeacon.beacon;

public class Region {

    private final String mUniqueId;
    private final Object mId1;
    private final Object mId2;
    private final Object mId3;

    public Region(String uniqueId, Object id1, Object id2, Object id3) {
        // Keeps a null uniqueId; the library's Region throws on one.
        mUniqueId = uniqueId;
        mId1 = id1;
        mId2 = id2;
        mId3 = id3;
    }

    public String getUniqueId() {
        return mUniqueId;
    }
}
