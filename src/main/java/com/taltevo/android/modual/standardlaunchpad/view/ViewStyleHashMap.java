package com.taltevo.android.modual.standardlaunchpad.view;

import java.util.HashMap;

/**
 * Style name of a launchpad item group to the value registered for it.
 */
public class ViewStyleHashMap<V> extends HashMap<String, V> {
}
