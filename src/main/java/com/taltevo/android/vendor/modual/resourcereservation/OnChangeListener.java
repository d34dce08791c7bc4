/*
 * A single-method callback, so an implementation can be a lambda; it receives a change in price,
 * not the new total.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

/**
 * Told how much the total price changed when the count of one item changes, with the item's
 * position and how many of it can still be chosen.
 */
public interface OnChangeListener {
    void onChange(double priceChange, int position, int remaining);
}
