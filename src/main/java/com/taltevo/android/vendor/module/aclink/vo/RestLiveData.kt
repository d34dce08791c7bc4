/*
 * Attaches a callback to the request, then queues it with the request manager under the given tag.
 * The callback writes each outcome into the holder with value, which must run on the main thread.
 */
package com.taltevo.android.vendor.module.aclink.vo

import androidx.lifecycle.MutableLiveData
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/**
 * Starts a request whose outcome goes into a LiveData, once: SUCCESS with the response, ERROR
 * with a response carrying the error, or QUIT (no answer) with the request's error text.
 */
object RestLiveData {

    fun call(request: RestRequestBase, data: MutableLiveData<in Resource<RestResponseBase>>, tag: Any) {
        request.setRestCallback(object : RestCallback {
            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase?): Boolean {
                // The message is taken from the response's error description, so it may be null on
                // success, and a null response gives null data.
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errorCode: Int, errDesc: String?): Boolean {
                // A bare RestResponseBase holds the code and description so observers still get
                // both. Because it is not a typed response, instanceof checks on ERROR data fail.
                val response = RestResponseBase()
                response.errorCode = errorCode
                response.errorDescription = errDesc
                data.value = Resource(Status.ERROR, response, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                // Only QUIT is turned into a resource; other state changes post nothing, so no
                // LOADING ever comes from here.
                if (state == RestRequestBase.RestState.QUIT) {
                    data.value = Resource(Status.QUIT, null, request.errDesc)
                }
            }
        })
        RestRequestManager.addRequest(request.call(), tag)
    }
}
