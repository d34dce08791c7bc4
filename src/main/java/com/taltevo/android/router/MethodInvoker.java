/*
 * Lets a route run code instead of opening a screen, given the parsed extras.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

/**
 * The action of a route that has no target class: it gets the Context and the typed parameters.
 */
public interface MethodInvoker {

    void invoke(Context context, Bundle bundle);
}
