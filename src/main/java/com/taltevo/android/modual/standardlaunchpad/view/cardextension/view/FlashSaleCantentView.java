/*
 * Inherits all behaviour from UnSupportContentView; the separate type exists only so the card
 * mapping can bind it to its own route.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;

/**
 * Card body for its route in CardExtensionViewMapping. Its list is not loaded yet, so it hides its
 * card as UnSupportContentView does.
 */
public class FlashSaleCantentView extends UnSupportContentView {

    public FlashSaleCantentView(Context context, Bundle extras) {
        super(context, extras);
    }
}
