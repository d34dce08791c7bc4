/*
 * Maps an integer vendor id to the BasePos subclass that handles it, with UNSUPPORT as the
 * fallback.
 */
package com.taltevo.android.pos.base;

public enum PosType {

    UNSUPPORT(-1, UnSupport.class),
    UPOS(0, UPos.class),
    JWPOS(1, JaWestPos.class),
    ABPOS(2, ABPos.class);

    public int vendorId;
    public Class<? extends BasePos> clazz;

    PosType(int vendorId, Class<? extends BasePos> clazz) {
        this.vendorId = vendorId;
        this.clazz = clazz;
    }

    public int getVendorId() {
        return vendorId;
    }

    public Class<? extends BasePos> getClazz() {
        return clazz;
    }

    /**
     * Scans the constants in declaration order and returns the first id match. For example, 2
     * gives ABPOS, while 7 matches nothing and gives UNSUPPORT.
     */
    public static PosType fromId(int vendorId) {

        PosType[] values = PosType.values();

        for (PosType o : values) {
            if (o.getVendorId() == vendorId) {
                return o;
            }
        }
        return UNSUPPORT;

    }


}
