/*
 * Wraps one ChooseModel unchanged so EventBus subscribers receive the picked id and name as a
 * single typed event.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event;

/**
 * Posted on the EventBus when an entry (a company address) is picked in the chooser.
 */
public class ChooseEvent {
    private final ChooseModel chooseModel;

    public ChooseEvent(ChooseModel chooseModel) {
        this.chooseModel = chooseModel;
    }

    public ChooseModel getChooseModel() {
        return chooseModel;
    }
}
