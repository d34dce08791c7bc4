/*
 * onCreate stores the application, its context and the config. The static fields are overwritten
 * by every module's onCreate, so the last call wins, and they stay null until the first call. The
 * memory and terminate callbacks do nothing unless a subclass overrides them.
 */
package com.taltevo.android.core.app;

import android.app.Application;
import android.content.Context;

/**
 * Base of the module applications. The first module created keeps the application context and
 * the config, which every module and screen reads through the static getters.
 */
public abstract class ModuleApplication implements IModuleApplication {

    public static Context mContext;
    public static BaseConfig mBaseConfig;

    public Application mApplication;

    public static Context getContext() {
        return mContext;
    }

    public Context getApplicationContext() {
        return mApplication;
    }

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        mApplication = application;
        mContext = application.getApplicationContext();
        mBaseConfig = baseConfig;
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTerminate() {
    }
}
