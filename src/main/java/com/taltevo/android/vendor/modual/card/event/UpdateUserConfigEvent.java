package com.taltevo.android.vendor.modual.card.event;

/**
 * The stored user configuration (smart card info) changed: card views reload it.
 */
public class UpdateUserConfigEvent {
}
