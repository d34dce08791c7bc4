package com.taltevo.android.vendor.module.aclink.vo

/**
 * A request's status together with the response it brought and the message to show.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?)
