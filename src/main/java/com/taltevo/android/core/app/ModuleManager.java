/*
 * Builds one module instance for each name in MODULE_CLASSES, in array order, by reflection.
 */
package com.taltevo.android.core.app;

import com.taltevo.android.annotation.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the module applications, "base" first. Each class named here must carry @Module and
 * have a public no-argument constructor.
 */
public class ModuleManager {

    public static final String[] MODULE_CLASSES = {
            "com.taltevo.android.app.TaltevoApp",
    };

    public static List<IModuleApplication> getModuleApplications() {
        List<IModuleApplication> modules = new ArrayList<>();
        for (String className : MODULE_CLASSES) {
            try {
                Class<?> clazz = Class.forName(className);
                // A class without the annotation stops startup instead of being skipped.
                if (clazz.getAnnotation(Module.class) == null) {
                    throw new IllegalStateException(className + " has no @Module");
                }
                // newInstance needs an accessible no-argument constructor. The cast throws
                // ClassCastException, which is not caught here, if the class does not implement
                // IModuleApplication.
                modules.add((IModuleApplication) clazz.newInstance());
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                throw new IllegalStateException("cannot create module " + className, e);
            }
        }
        return modules;
    }
}
