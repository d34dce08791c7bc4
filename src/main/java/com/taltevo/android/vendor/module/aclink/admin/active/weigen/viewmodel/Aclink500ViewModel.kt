/*
 * Each public method fills the matching command object from its arguments, wraps it in its request
 * type and passes it to call. call hands the request to RestLiveData together with a fresh
 * MutableLiveData and this view model. Callers observe the returned LiveData for the Resource
 * result. A second call makes a new request and a new LiveData, so nothing is shared or cached
 * between calls.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltevo.aclink.rest.aclink.weigen.ActiveWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.ActiveWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenRequest
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.RestLiveData
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase

/**
 * The Weigen (500 series) controller calls of the activation and configuration screens; each
 * call returns a fresh LiveData that the request fills once.
 */
class Aclink500ViewModel : ViewModel() {

    fun staticUrlWeigen(context: Context): LiveData<Resource<RestResponseBase>> = call(StaticUrlWeigenRequest(context))

    /**
     * Here the SN is an Int, while activeWeigen takes it as a String.
     */
    fun checkWeigen(context: Context, sn: Int, doorNo: Byte): LiveData<Resource<RestResponseBase>> {
        val cmd = CheckWeigenCommand()
        cmd.setSn(sn)
        cmd.setDoorNo(doorNo)
        return call(CheckWeigenRequest(context, cmd))
    }

    /**
     * buildingId and addressId may be null and are passed through as they are; every argument is
     * set on the command unchanged.
     */
    fun activeWeigen(context: Context, sn: String, name: String, description: String, address: String,
                     buildingId: Long?, floorNum: String, addressId: Long?, doorNo: Byte): LiveData<Resource<RestResponseBase>> {
        val cmd = ActiveWeigenCommand()
        cmd.setSn(sn)
        cmd.setName(name)
        cmd.setDescription(description)
        cmd.setAddress(address)
        cmd.setBuildingId(buildingId)
        cmd.setFloorNum(floorNum)
        cmd.setAddressId(addressId)
        cmd.setDoorNo(doorNo)
        return call(ActiveWeigenRequest(context, cmd))
    }

    fun configWeigen(context: Context, sn: Int, doorNo: Byte): LiveData<Resource<RestResponseBase>> {
        val cmd = ConfigWeigenCommand()
        cmd.setSn(sn)
        cmd.setDoorNo(doorNo)
        return call(ConfigWeigenRequest(context, cmd))
    }

    private fun call(request: RestRequestBase): LiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()
        // The LiveData is returned at once, before any response, and observers see values only as
        // RestLiveData sets them.
        RestLiveData.call(request, data, this)
        return data
    }
}
