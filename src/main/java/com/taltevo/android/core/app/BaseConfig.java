/*
 * Keeps one configuration object for the whole process. Flavour values are read from resources
 * once, in the constructor, and never change. Build values start unset (null, false, 0) and are
 * filled in through chained setters that each return the same instance. Readers such as
 * ModuleApplication and ELog therefore see build values only after the application has run the
 * setters.
 */
package com.taltevo.android.core.app;

import android.content.Context;
import android.content.res.Resources;

import com.taltevo.android.R;

/**
 * The app's build and flavour settings, one instance for all modules. The build values are set by
 * the application; the flavour values (namespace, realm, tabs, pay, features) are read from the
 * config resources (values/core_strings.xml).
 */
public class BaseConfig {

    /**
     * Created lazily under the class lock in getInstance and never reset.
     */
    private static BaseConfig sInstance;

    private String applicationId;
    private String buildType;
    private boolean debug;
    private int versionCode;
    private String versionName;
    private String gitRevision;

    private final int namespace;
    private final String realm;
    private final String prefix;
    private final String combos;
    private final String zlPayStyle;
    private final String zlPayRecord;
    private final boolean supportBeacon;
    private final boolean supportForeignPhone;
    private final boolean aclinkLingling;
    private final boolean aclinkWanglong;

    /**
     * Private, so every instance comes from getInstance; each lookup throws if that config
     * resource is missing from the build.
     */
    private BaseConfig(Context context) {
        Resources res = context.getResources();
        namespace = res.getInteger(R.integer.config_namespace);
        realm = res.getString(R.string.config_realm);
        prefix = res.getString(R.string.config_prefix);
        combos = res.getString(R.string.config_combos);
        zlPayStyle = res.getString(R.string.config_zl_pay_style);
        zlPayRecord = res.getString(R.string.config_zl_pay_record);
        supportBeacon = res.getBoolean(R.bool.config_support_beacon);
        supportForeignPhone = res.getBoolean(R.bool.config_support_foreign_phone);
        aclinkLingling = res.getBoolean(R.bool.config_aclink_lingling);
        aclinkWanglong = res.getBoolean(R.bool.config_aclink_wanglong);
    }

    /**
     * Synchronized so that two concurrent first calls cannot build two instances. Only the first
     * caller's context is used to read resources; later calls may pass any context.
     */
    public static synchronized BaseConfig getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BaseConfig(context);
        }
        return sInstance;
    }

    /**
     * Each setter returns this so the application can chain them, e.g.
     * getInstance(ctx).setApplicationId(id).setDebug(true).
     */
    public BaseConfig setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    public BaseConfig setBuildType(String buildType) {
        this.buildType = buildType;
        return this;
    }

    public BaseConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public BaseConfig setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public BaseConfig setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public BaseConfig setGitRevision(String gitRevision) {
        this.gitRevision = gitRevision;
        return this;
    }

    public String getApplicationId() {
        return applicationId;
    }

    /**
     * Stays false until setDebug runs, and ELog treats false as logging off.
     */
    public boolean isDebug() {
        return debug;
    }

    public int getNamespace() {
        return namespace;
    }

    public String getRealm() {
        return realm;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Tab codes separated by '%', each optionally followed by {…:params}.
     */
    public String getCombos() {
        return combos;
    }

    public String getZlPayStyle() {
        return zlPayStyle;
    }

    public String getZlPayRecord() {
        return zlPayRecord;
    }

    public boolean isSupportBeacon() {
        return supportBeacon;
    }

    public boolean isSupportForeignPhone() {
        return supportForeignPhone;
    }

    public boolean isAclinkLingling() {
        return aclinkLingling;
    }

    public boolean isAclinkWanglong() {
        return aclinkWanglong;
    }
}
