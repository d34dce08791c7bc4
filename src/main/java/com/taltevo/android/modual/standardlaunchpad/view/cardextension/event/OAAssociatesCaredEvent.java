package com.taltevo.android.modual.standardlaunchpad.view.cardextension.event;

/**
 * Posted when the enterprise-moments card has changed.
 */
public class OAAssociatesCaredEvent {
}
