/*
 * Answers flavour questions from configuration: isStandard defers to ContextHelper, and
 * isZhiHuiRongJiang compares the configured namespace with an integer resource.
 */
package com.taltevo.android.app;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;

/**
 * Which flavour (namespace) this build is.
 */
public class NamespaceHelper {

    public static boolean isStandard() {
        return ContextHelper.isStandardApp();
    }

    /**
     * The ZhiHui RongJiang flavour, whose namespace id is the config_namespace_zhihui_rongjiang
     * setting.
     */
    public static boolean isZhiHuiRongJiang() {
        // Needs both the base config of TaltevoApp and the context of ModuleApplication to be
        // available when called.
        return TaltevoApp.getBaseConfig().getNamespace()
                == ModuleApplication.getContext().getResources().getInteger(R.integer.config_namespace_zhihui_rongjiang);
    }
}
