/*
 * Declares only the nested Entry type, a mutable holder for cached bytes and their metadata. Its
 * expiry checks compare stored times with the current wall-clock time in milliseconds.
 */
package com.taltevo.android.volley.framwork;

import java.util.Collections;
import java.util.Map;

/**
 * Cache of response bodies; only its entry type is used in this app.
 */
public interface Cache {

    /**
     * Data and metadata for an entry returned by the cache.
     */
    class Entry {
        /** The data returned from cache. */
        public byte[] data;

        /** ETag for cache coherency. */
        public String etag;

        /** Date of this response as reported by the server. */
        public long serverDate;

        /** The last modified date for the requested object. */
        public long lastModified;

        /** TTL for this record. */
        public long ttl;

        /** Soft TTL for this record. */
        public long softTtl;

        /** Immutable response headers as received from server; must be non-null. */
        public Map<String, String> responseHeaders = Collections.emptyMap();

        /** True if the entry is expired. */
        public boolean isExpired() {
            // Example: a ttl of 1000 against a current time of 2000 reports expired, and an unset
            // ttl of 0 always counts as expired.
            return this.ttl < System.currentTimeMillis();
        }

        /** True if a refresh is needed from the original data source. */
        public boolean refreshNeeded() {
            // The same test against softTtl, so a refresh can be due while the entry is not yet
            // expired.
            return this.softTtl < System.currentTimeMillis();
        }
    }
}
