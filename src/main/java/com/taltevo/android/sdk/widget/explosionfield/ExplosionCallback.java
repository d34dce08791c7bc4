/*
 * Called when the burst animation ends, after the view is restored.
 */
package com.taltevo.android.sdk.widget.explosionfield;

/**
 * Told when an explosion has finished.
 */
public interface ExplosionCallback {
    void onExplosionEnd();
}
