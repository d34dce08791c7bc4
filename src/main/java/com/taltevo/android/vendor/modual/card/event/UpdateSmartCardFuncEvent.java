package com.taltevo.android.vendor.modual.card.event;

/**
 * The smart card functions (access, pay) were switched in the settings: card views redraw.
 */
public class UpdateSmartCardFuncEvent {
}
