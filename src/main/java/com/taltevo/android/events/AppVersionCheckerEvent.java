/*
 * Carries the outcome of one version check to subscribers. They compare checkerId with the id they
 * asked with and treat a null fileInfo as nothing newer to install; silent is passed on unchanged.
 */
package com.taltevo.android.events;

import com.taltevo.rest.pkg.ClientPackageFileDTO;

/**
 * Posted by VersionCheckerService when a version check ends; checkerId tells which requester
 * asked, fileInfo is the newer package (null when the installed version is the latest).
 */
public class AppVersionCheckerEvent {
    public int checkerId;
    public boolean silent;
    public ClientPackageFileDTO fileInfo;

    public AppVersionCheckerEvent(int checkerId, boolean silent, ClientPackageFileDTO fileInfo) {
        this.checkerId = checkerId;
        this.silent = silent;
        this.fileInfo = fileInfo;
    }
}
