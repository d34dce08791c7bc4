/*
 * Describes, for one route, which query parameter names Router's parseExtras stores as which
 * primitive type, and under which extra key each name goes. The setters fill one name list per
 * type plus a rename map. parseExtras then calls transfer and getType once for every query
 * parameter, always with the original query name.
 */
package com.taltevo.android.router;

import java.util.Map;

/**
 * How the query parameters of a route are typed when they are put into the extras; a name that no
 * list holds stays a String.
 */
public class ExtraTypes {

    /**
     * STRING is the code getType falls back to when a name is in no list. The other codes are what
     * getType returns for the list that holds the name.
     */
    public static final int STRING = -1;
    public static final int INT = 1;
    public static final int LONG = 2;
    public static final int BOOLEAN = 3;
    public static final int SHORT = 4;
    public static final int FLOAT = 5;
    public static final int DOUBLE = 6;
    public static final int BYTE = 7;
    public static final int CHAR = 8;

    private String[] intExtra;
    private String[] longExtra;
    private String[] booleanExtra;
    private String[] shortExtra;
    private String[] floatExtra;
    private String[] doubleExtra;
    private String[] byteExtra;
    private String[] charExtra;
    private Map<String, String> transfer;

    public void setIntExtra(String[] intExtra) {
        this.intExtra = intExtra;
    }

    public void setLongExtra(String[] longExtra) {
        this.longExtra = longExtra;
    }

    public void setBooleanExtra(String[] booleanExtra) {
        this.booleanExtra = booleanExtra;
    }

    public void setShortExtra(String[] shortExtra) {
        this.shortExtra = shortExtra;
    }

    public void setFloatExtra(String[] floatExtra) {
        this.floatExtra = floatExtra;
    }

    public void setDoubleExtra(String[] doubleExtra) {
        this.doubleExtra = doubleExtra;
    }

    public void setByteExtra(String[] byteExtra) {
        this.byteExtra = byteExtra;
    }

    public void setCharExtra(String[] charExtra) {
        this.charExtra = charExtra;
    }

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    /** The extra name a query parameter is put under. */
    public String transfer(String name) {
        String result = transfer == null ? null : transfer.get(name);
        // With a transfer map of {"uid" -> "userId"}, "uid" becomes "userId" while "page" stays
        // "page". A null map renames nothing.
        return result != null ? result : name;
    }

    public int getType(String name) {
        // The lists are checked in a fixed order, so a name placed in both intExtra and longExtra
        // is typed INT.
        if (contains(intExtra, name)) {
            return INT;
        }
        if (contains(longExtra, name)) {
            return LONG;
        }
        if (contains(booleanExtra, name)) {
            return BOOLEAN;
        }
        if (contains(shortExtra, name)) {
            return SHORT;
        }
        if (contains(floatExtra, name)) {
            return FLOAT;
        }
        if (contains(doubleExtra, name)) {
            return DOUBLE;
        }
        if (contains(byteExtra, name)) {
            return BYTE;
        }
        if (contains(charExtra, name)) {
            return CHAR;
        }
        return STRING;
    }

    private static boolean contains(String[] names, String name) {
        // A list that was never set is null and matches nothing.
        if (names != null) {
            for (String n : names) {
                if (n.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
