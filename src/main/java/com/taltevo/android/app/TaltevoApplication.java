/*
 * Serves as the process Application and fans its lifecycle out to module applications. The list
 * comes from ModuleManager at construction. onCreate builds the shared BaseConfig and passes it,
 * with this Application, to each module in list order. onLowMemory and onTerminate forward to
 * every module before calling the framework's version.
 */
package com.taltevo.android.app;

import androidx.multidex.MultiDexApplication;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.core.app.ModuleManager;

import java.util.List;

public class TaltevoApplication extends MultiDexApplication {

    public List<IModuleApplication> mModuleApplications;

    public TaltevoApplication() {
        mModuleApplications = ModuleManager.getModuleApplications();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Configured once here and shared by every module's onCreate through the same object.
        BaseConfig baseConfig = BaseConfig.getInstance(getApplicationContext())
                .setApplicationId("com.taltevo.android.sampletower")
                .setBuildType("release")
                .setDebug(false)
                .setVersionCode(2019120614)
                .setVersionName("6.11.0")
                .setGitRevision("185f01ee33dd8e852fd9552c406f6b3ef9222412");

        for (IModuleApplication moduleApplication : mModuleApplications) {
            moduleApplication.onCreate(this, baseConfig);
        }
    }

    @Override
    public void onLowMemory() {
        for (IModuleApplication moduleApplication : mModuleApplications) {
            moduleApplication.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        for (IModuleApplication moduleApplication : mModuleApplications) {
            moduleApplication.onTerminate();
        }
        super.onTerminate();
    }

}
