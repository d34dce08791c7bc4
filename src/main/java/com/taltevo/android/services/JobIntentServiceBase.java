package com.taltevo.android.services;

import androidx.core.app.JobIntentService;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * Background work service that can send REST requests through the app's Volley queue.
 */
public abstract class JobIntentServiceBase extends JobIntentService {

    /**
     * Queues the request; a null request (no network) is ignored.
     */
    public void executeRequest(Request<?> request) {
        if (request != null) {
            RestRequestManager.addRequest(request, this);
        }
    }
}
