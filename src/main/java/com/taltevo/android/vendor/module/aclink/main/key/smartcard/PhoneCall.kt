/*
 * Top-level helper that passes the context and the possibly null number straight to
 * DeviceUtils.call.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.content.Context
import com.taltevo.android.utils.DeviceUtils

/**
 * Opens the dialler with the number filled in (the key detail's hotline).
 */
fun callPhone(context: Context, phone: String?) {
    DeviceUtils.call(context, phone)
}
