/*
 * A base for route tables whose map() adds their routes through Router.map.
 */
package com.taltevo.android.router;

/**
 * A module's table of routes: map() registers each of its paths with the Router.
 */
public abstract class BaseRouterMapping {

    public abstract void map();
}
