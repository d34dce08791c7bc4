/*
 * Data holder for a printer's name, MAC address and isInNew flag, where printer identity comes
 * from the address alone.
 */
package com.taltevo.android.vendor.modual.printer.model;

public class Printer {
    public String name;
    public String macAddress;
    public boolean isInNew;

    /**
     * Two printers are equal when their MAC addresses match, and two null addresses also count as
     * equal; name and flag are ignored. A non-Printer argument falls back to identity comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Printer) {
            Printer to = (Printer) o;
            return macAddress == null ? to.getMacAddress() == null : macAddress.equals(to.getMacAddress());
        }

        return super.equals(o);
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public boolean isInNew() {
        return isInNew;
    }

    public void setInNew(boolean inNew) {
        isInNew = inNew;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setName(String name) {
        this.name = name;
    }
}
