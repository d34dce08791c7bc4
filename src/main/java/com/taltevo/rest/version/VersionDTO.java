/*
 * Holds three boxed Integer parts of a version with setters only, so any part left unset stays
 * null rather than zero.
 */
package com.taltevo.rest.version;

/**
 * A version number: major.minor.revision.
 */
public class VersionDTO {

    public Integer major;

    public Integer minor;

    public Integer revision;

    public void setMajor(Integer major) {
        this.major = major;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }
}
