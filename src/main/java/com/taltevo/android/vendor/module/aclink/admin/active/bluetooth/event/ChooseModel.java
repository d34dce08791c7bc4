/*
 * Immutable id and name pair. The id may be null, which AclinkChooseActivity skips when checking
 * the preselected row and turns into 0 in the result.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event;

/**
 * One entry picked in the access-control chooser: its id and the name shown for it.
 */
public class ChooseModel {
    private final Long id;
    private final String name;

    public ChooseModel(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
