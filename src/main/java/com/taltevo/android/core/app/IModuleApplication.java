/*
 * ModuleManager creates implementations by reflection; onCreate receives the application and the
 * shared config.
 */
package com.taltevo.android.core.app;

import android.app.Application;

/**
 * A module's share of the application: the host application forwards its lifecycle calls here.
 */
public interface IModuleApplication {

    void onCreate(Application application, BaseConfig baseConfig);

    void onLowMemory();

    void onTerminate();
}
