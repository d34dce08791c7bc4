/*
 * Builds a ListDoorAccessGroupCommand from the owner id and type and attaches a callback that
 * writes the raw response into a new MutableLiveData. It then queues the request with
 * RestRequestManager, tagged with this view model.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/**
 * Loads the doors of an owner for the door picker; the LiveData gets the response once it
 * arrives, and nothing on error.
 */
class AccessControlViewModel : ViewModel() {

    fun listDoorAccessGroup(context: Context, ownerId: Long, ownerType: Byte): LiveData<RestResponseBase> {
        val data = MutableLiveData<RestResponseBase>()
        val cmd = ListDoorAccessGroupCommand()
        cmd.setOwnerId(ownerId)
        cmd.setOwnerType(ownerType)
        val request = ListDoorAccessGroupRequest(context, cmd)
        request.setRestCallback(object : RestCallback {
            // setValue must run on the main thread, so this relies on the completion callback
            // arriving there; a null response is stored as it is.
            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase?): Boolean {
                data.value = response
                return true
            }

            // An error leaves data without any value, so an observer cannot tell a failed load
            // from a slow one.
            override fun onRestError(request: RestRequestBase, errorCode: Int, errDesc: String?): Boolean = false

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}
        })
        RestRequestManager.addRequest(request.call(), this)
        return data
    }
}
