/*
 * Moves an implementing view to the numbered state it is given.
 */
package com.taltevo.android.sdk.widget.statemachine;

/**
 * A view with numbered states (for the submit buttons: 0 disabled, 1 idle, 2 busy).
 */
public interface IStateMachine {
    void updateState(int state);
}
