/*
 * Bundles a realm string with a VersionDTO as public fields with setters only; each stays null
 * until set.
 */
package com.taltevo.rest.version;

/**
 * Command of /version/getVersionUrls: the realm and the version installed now.
 */
public class VersionRequestCommand {

    public String realm;

    public VersionDTO currentVersion;

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public void setCurrentVersion(VersionDTO currentVersion) {
        this.currentVersion = currentVersion;
    }
}
