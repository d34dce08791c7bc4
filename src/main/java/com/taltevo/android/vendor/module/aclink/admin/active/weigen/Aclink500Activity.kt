/*
 * Shows an admin hub screen with three row containers that open separate activation, configuration
 * and reset screens, plus an activation notice link. After the layout and status bar are set up,
 * the screen asks the view model for a static URL response and observes the LiveData it returns.
 * mActiveNoticeUrl is the only state shared between that observer and the notice click handler. It
 * stays empty until a response supplies a non-empty activeNoticeUrl, and only then is the notice
 * text made visible.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenResponse
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenRestResponse
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ViewModel
import com.gyf.immersionbar.ImmersionBar

class Aclink500Activity : BaseFragmentActivity() {

    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel     by viewModels<Aclink500ViewModel>()

    /**
     * Empty until the observer stores a non-empty URL, which is why the notice click handler
     * checks its length.
     */
    private var mActiveNoticeUrl    = ""

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, Aclink500Activity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500)
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()
        // Hides the action bar divider and shows a blank title.
        baseActionBar.showDivide = false
        baseActionBar.setTitle("")

        // The observer changes state only when the response, its nested response and its
        // activeNoticeUrl are all present and the URL is non-empty. Otherwise the notice view
        // keeps whatever visibility the layout gave it.
        viewModel.staticUrlWeigen(this).observe(this, Observer {
            if (it.data != null && it.data is StaticUrlWeigenRestResponse && (it.data as StaticUrlWeigenRestResponse).response != null &&
                    (it.data as StaticUrlWeigenRestResponse).response is StaticUrlWeigenResponse) {
                if((it.data as StaticUrlWeigenRestResponse).response.activeNoticeUrl.isNullOrEmpty().not()) {
                    mActiveNoticeUrl = (it.data as StaticUrlWeigenRestResponse).response.activeNoticeUrl
                    val txtActiveNotice = findViewById<TextView>(R.id.tv_active_notice)
                    txtActiveNotice.visibility = View.VISIBLE
                }
            }
        })

        findViewById<RelativeLayout>(R.id.active_container).setOnClickListener(object: MildClickListener() {
            override fun onMildClick(v: View?) {
                Aclink500ActiveActivity.actionActivity(this@Aclink500Activity)
            }
        })

        findViewById<RelativeLayout>(R.id.config_container).setOnClickListener(object: MildClickListener() {
            override fun onMildClick(v: View?) {
                Aclink500ConfigActivity.actionActivity(this@Aclink500Activity)
            }
        })

        findViewById<RelativeLayout>(R.id.reset_container).setOnClickListener(object: MildClickListener() {
            override fun onMildClick(v: View?) {
                Aclink500ResetActivity.actionActivity(this@Aclink500Activity)
            }
        })

        findViewById<TextView>(R.id.tv_active_notice).setOnClickListener(object: MildClickListener() {
            override fun onMildClick(v: View?) {
                // Skips the redirect while no URL has been received, for example when the notice
                // is tapped before the response arrives.
                if (mActiveNoticeUrl.count() > 0) {
                    UrlHandler.redirect(this@Aclink500Activity, mActiveNoticeUrl)
                }
            }
        })
    }
}
