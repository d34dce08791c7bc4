package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;

/**
 * Card body for its route in CardExtensionViewMapping. Its list is not loaded yet, so it hides its
 * card as UnSupportContentView does.
 */
public class TaskTodoContentView extends UnSupportContentView {

    /**
     * Posted when a flow case was submitted, so the to-do card reloads.
     */
    public static class UpdateEvent {
    }

    public TaskTodoContentView(Context context, Bundle extras) {
        super(context, extras);
    }
}
