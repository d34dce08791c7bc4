/*
 * Section header row for the address list, holding a title and a hint; the list ignores taps on
 * it.
 */
package com.taltevo.android.modual.address4service;

public class ServiceHeaderInfo implements IServiceAddressItem {

    public String title;
    public String hint;

    public ServiceHeaderInfo(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }
}
