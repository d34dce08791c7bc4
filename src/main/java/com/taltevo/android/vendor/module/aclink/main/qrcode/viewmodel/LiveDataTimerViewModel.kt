package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Timer view model of the smart-card key screen; the screen creates it but reads nothing from it.
 */
class LiveDataTimerViewModel : ViewModel()
