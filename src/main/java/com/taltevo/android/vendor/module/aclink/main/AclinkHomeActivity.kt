/*
 * Hosts the access-control home screen: it asks the server which door-opening methods the user
 * has, caches the reply, and adds one tab per supported method to a fragment tab host, along with
 * a menu chosen from the Bluetooth and my-key flags. onCreate sets up the host and starts the
 * capability request. Its observer then reads the intent extras and the cached capability into the
 * m-flags, adds the tabs and rebuilds the menu, so parseArguments must run before initView and
 * before any lazy fragment that reads those flags. In Wanglong builds, onCreate also sets up a
 * Bluetooth state receiver and the elevator panel. WanglongController's setAutoHuti is turned on
 * in onResume and off in onPause, and the controller is destroyed in onDestroy.
 */
package com.taltevo.android.vendor.module.aclink.main

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.GetDoorAccessCapapilityRequest
import com.taltevo.aclink.rest.aclink.GetDoorAccessCapapilityRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothFragment
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.face.FaceFragment
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity
import com.taltevo.android.vendor.module.aclink.main.old.QrAccessFragment
import com.taltevo.android.vendor.module.aclink.main.old.WanglongBtFragment
import com.taltevo.android.vendor.module.aclink.main.password.PasswordFragment
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeFragment
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteFragment
import com.taltevo.android.vendor.module.aclink.main.setting.AccessControlSettingActivity1
import com.taltevo.android.vendor.module.aclink.main.tikong.TikongActivity
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.RestLiveData
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.aclink_activity_home.*

class AclinkHomeActivity : BaseFragmentActivity() {
    // Copied from the cached capability in parseArguments; initView adds the remote tab only when
    // it equals exactly 1, so 0 or any other value hides it.
    @JvmField
    var mSupportLongRange = 0

    // Face tab flag; the face tab is added only when it equals 1.
    @JvmField
    var mSupportFace = 0

    // Password tab flag; the password tab is added only when it equals 1.
    @JvmField
    var mSupportCode = 0

    // Bluetooth flag, set from isSupportSmart; it controls the Bluetooth tab and, together with
    // mShowMyKey, the choice of menu.
    @JvmField
    var mSupportBt = 0

    // QR tab flag; when it equals 1, the build config decides which of the two QR fragments is
    // used.
    @JvmField
    var mSupportQr = 0

    // Passed unchanged to whichever QR fragment is created; what it does is up to those fragments.
    @JvmField
    var mHighlight = 0

    // Tested against both 0 and 1 in onCreateOptionsMenu to pick a menu.
    @JvmField
    var mShowMyKey = 0
    // Read from EXTRA_SOURCE; stays 0 when the extra or the whole bundle is missing; handed to the
    // Bluetooth fragment.
    var sourceType = 0
    // Read from EXTRA_CUR_SHOW_TYPE; 0 when absent.
    var curShowType = 0
    // Copied from the capability's appId and passed to the Bluetooth fragment and MyKeyActivity;
    // stays 0 while no capability has been cached.
    var mAppId: Long = 0
    // Builds the indicator for one tab by inflating a new view on each call, since a view can
    // belong to only one tab, then sets the icon resource and the label on it.
    fun getView(@DrawableRes `val`: Int, text: CharSequence): View {
        val tabIndicator = View.inflate(this, R.layout.aclink_tabcontent, null)
        val image = tabIndicator.findViewById<View>(R.id.image) as ImageView
        val textView = tabIndicator.findViewById<View>(R.id.text) as TextView
        image.setImageResource(`val`)
        textView.text = text
        return tabIndicator
    }

    // Lazy, so mHighlight is read only when the QR tab is built, which is after parseArguments has
    // filled it.
    private val mQrAccessFragment by lazy {
        QrAccessFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_LINGLING, mHighlight)
    }
    // Same lazy timing as the Lingling QR fragment, but created with the other display type.
    private val mQRFragment by lazy {
        QRCodeFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight)
    }
    private val mPasswordFragment by lazy { PasswordFragment() }
    private val mWanglongBtFragment by lazy { WanglongBtFragment() }
    // Built only when first touched, so sourceType and mAppId must already be parsed;
    // it is touched only when the non-Wanglong Bluetooth tab is added.
    private val mBluetoothFragment by lazy {
        BluetoothFragment.newInstance(sourceType, mAppId)
    }
    private val mRemoteFragment by lazy { RemoteFragment() }
    private val mFaceFragment by lazy { FaceFragment() }

    // Adds tabs in a fixed order (QR, password, Bluetooth, remote, face), each only when its flag
    // equals 1, so tab 0 is the first supported method. If no flag is set, no tab is added.
    // Example: with QR 0, code 1 and Bt 1, the password tab is tab 0 and Bluetooth is tab 1.
    fun initView() {
        // 二维码
        if (mSupportQr == 1) {
            // The localized title serves as both the tab tag and the indicator label, and the tag
            // is what later finds the tab's fragment.
            var tabSpec = tabhost.newTabSpec(getString(R.string.aclink_title_qr))
                .setIndicator(getView(R.drawable.aclink_selector_scan_qr, getString(R.string.aclink_title_qr)))
            // 灵领协议
            if (TaltevoApp.getBaseConfig().isAclinkLingling) {
                // FragmentTabHost creates its own instance from the class; the lazy instance
                // supplies that class and the arguments passed to it.
                tabhost.addTab(tabSpec, mQrAccessFragment::class.java, mQrAccessFragment.arguments)
            } else {
                tabhost.addTab(tabSpec, mQRFragment::class.java, mQRFragment.arguments)
            }
        }

        // 密码开门
        if (mSupportCode == 1) {
            var tabSpec = tabhost.newTabSpec(getString(R.string.aclink_title_password))
                .setIndicator(getView(R.drawable.aclink_selector_password, getString(R.string.aclink_title_password)))
            // Passes null arguments, so the password fragment starts without extras.
            tabhost.addTab(tabSpec, mPasswordFragment::class.java, null)
        }

        // 蓝牙开门
        if (mSupportBt == 1) {
            var tabSpec = tabhost.newTabSpec(getString(R.string.aclink_title_bluetooth))
                .setIndicator(getView(R.drawable.aclink_selector_bluetooth, getString(R.string.aclink_title_bluetooth)))
            // 望龙协议
            if (TaltevoApp.getBaseConfig().isAclinkWanglong()) {
                tabhost.addTab(tabSpec, mWanglongBtFragment::class.java, null)
            } else {
                tabhost.addTab(tabSpec, mBluetoothFragment::class.java, mBluetoothFragment.arguments)
            }
        }

        // 远程开门
        if (mSupportLongRange == 1) {
            var tabSpec = tabhost.newTabSpec(getString(R.string.aclink_title_remote))
                .setIndicator(getView(R.drawable.aclink_selector_remote, getString(R.string.aclink_title_remote)))
            tabhost.addTab(tabSpec, mRemoteFragment::class.java, null)
        }

        // 人脸开门
        if (mSupportFace == 1) {
            var tabSpec = tabhost.newTabSpec(getString(R.string.aclink_title_face))
                .setIndicator(getView(R.drawable.aclink_selector_face, getString(R.string.aclink_title_face)))
            tabhost.addTab(tabSpec, mFaceFragment::class.java, null)
        }
        // The tag is the localized title, so switching tabs sets the screen title to the tab's
        // name.
        tabhost.setOnTabChangedListener { tabId -> title = tabId }
    }

    // Reads the intent extras first, then overwrites the flags from the cached capability. With
    // nothing cached, the flags keep their earlier values (0 on a first run). Example: a cache
    // holding isSupportSmart 1 and isShowMyKey 0 gives mSupportBt 1 and mShowMyKey 0, which
    // onCreateOptionsMenu turns into the settings menu.
    fun parseArguments() {
        val bundle = intent.extras
        if (bundle != null) {
            sourceType = bundle.getInt(EXTRA_SOURCE)

            // 跳转过来时应该展示的页面
            curShowType = bundle.getInt(EXTRA_CUR_SHOW_TYPE)
        }
        // Because it reads the cache and not the reply object, the flags reflect whatever reply
        // was stored last.
        CacheAccessControl.loadAccessCapapility(this)?.run {
            mSupportBt = this.isSupportSmart
            mSupportQr = this.isSupportQR
            mShowMyKey = this.isShowMyKey
            mHighlight = this.isHighlight
            mSupportLongRange = this.isSupportLongRange
            mSupportFace = this.isSupportFace
            mSupportCode = this.isSupportCode
            mAppId = this.appId
        }
    }

    // Does not update in place: it finishes this instance and starts the new intent, so a fresh
    // activity reruns onCreate, the request and the tab build with the new extras.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        finish()
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_home)
        // setup must come before any addTab; initView runs later, from the observer.
        tabhost.setup(this, supportFragmentManager, R.id.realtabcontent)
        tabhost.tabWidget.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).navigationBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()
        baseActionBar!!.setShowDivide(false)
        // The tabs and the menu are built once the capability reply comes: it is cached, and the
        // cache (the last reply) serves when the request fails.
        val capapility = MutableLiveData<Resource<RestResponseBase>>()
        // Runs for each Resource posted. The cache is written only when the data is a capability
        // response with a non-null body; any other resource skips the write but still rebuilds
        // from the cache.
        capapility.observe(this, { resource ->
            (resource.data as? GetDoorAccessCapapilityRestResponse)?.response?.let { CacheAccessControl.cacheAccessCapapility(this, it) }
            parseArguments() // 标签数据来自Capability数据
            initView()
            // The tabs come after the host is attached; selecting the first one shows its fragment
            // where adding a tab selects none (Robolectric's TabHost).
            tabhost.currentTab = 0
            // onCreateOptionsMenu may already have run while every flag was 0; invalidating makes
            // it run again with the parsed flags.
            invalidateOptionsMenu()
        })
        // The observer is attached before the call, so no result posted into capapility is missed.
        RestLiveData.call(GetDoorAccessCapapilityRequest(this), capapility, this)

        // Runs at once, without waiting for the capability reply.
        dshTiKong()
    }

    // Picks the menu from two flags: Bt 0 with MyKey 1 gives the my-key menu, Bt 1 with MyKey 0
    // gives the settings menu, and both 1 gives the combined menu. Both 0, or any other value,
    // falls to the base class.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return when {
            mSupportBt == 0 && mShowMyKey == 1 -> {
                menuInflater.inflate(R.menu.aclink_menu_main_mykey, menu)
                true
            }
            mSupportBt == 1 && mShowMyKey == 0 -> {
                menuInflater.inflate(R.menu.aclink_menu_main_setting, menu)
                true
            }
            mSupportBt == 1 && mShowMyKey == 1 -> {
                menuInflater.inflate(R.menu.aclink_menu_main, menu)
                true
            }
            else -> super.onCreateOptionsMenu(menu)
        }
    }

    // Handles only the my-key and setting items and passes all others to the base class;
    // MyKeyActivity receives mAppId, which is 0 if nothing has been cached.
    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action_mykey -> MyKeyActivity.actionActivity(this, mAppId)
            R.id.menu_action_setting -> AccessControlSettingActivity1.actionActivity(this)
            else -> return super.onOptionsItemMildSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 用户允许启动蓝牙，通知BluetoothFragment进行扫描
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Runs on the fragment the tab host created for the Bluetooth tab, found by its tab tag.
            (supportFragmentManager.findFragmentByTag(getString(R.string.aclink_title_bluetooth)) as? BluetoothFragment)?.observer()
        }
    }

    // Paired with onResume, so the Wanglong controller's auto mode is on only while the activity
    // is in the foreground.
    override fun onPause() {
        super.onPause()
        if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
            WanglongController.instance().setAutoHuti(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
            WanglongController.instance().setAutoHuti(true)
        }
    }

    // Unregisters under the same config check that registered the receiver in dshTiKong, so
    // non-Wanglong builds never unregister a receiver they did not register.
    override fun onDestroy() {
        if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
            WanglongController.instance().destroy()
            unregisterReceiver(mReceiver)
        }
        super.onDestroy()
    }

    // Listens for Bluetooth adapter state changes. On OFF it stops the pulse and dims the elevator
    // panel to 30% opacity. On ON it restarts the controller's autoHuti and the pulsing matching
    // icon at full opacity. Transitional states change nothing.
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
                // A missing extra gives 0, which matches neither branch.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        img_tikong_action.clearAnimation()
                        img_tikong_action.setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_off_icon)
                        layout_tikong.alpha = 0.3f //设置透明度
                    }
                    BluetoothAdapter.STATE_ON -> {
                        WanglongController.instance().autoHuti(this@AclinkHomeActivity)
                        img_tikong_action.setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_matching_icon)
                        // One pass fades alpha from 1.0 to 0.1 over 500 ms, and REVERSE with
                        // INFINITE fades it back, so the icon pulses once a second until
                        // clearAnimation.
                        val animation = AlphaAnimation(1.0f, 0.1f)  //AlphaAnimation 控制渐变透明的动画效果 alpha: 0~1
                        animation.duration = 500
                        animation.interpolator = LinearInterpolator()
                        animation.repeatCount = Animation.INFINITE //无限重复
                        animation.repeatMode = Animation.REVERSE //反向执行
                        img_tikong_action.startAnimation(animation)
                        layout_tikong.alpha = 1f //设置透明度
                    }
                }
            }
        }
    }

    // Acts only in Wanglong builds: it registers the state receiver, shows the elevator panel (a
    // click opens TikongActivity), sets the icon from the adapter's enable() result and starts the
    // controller's autoHuti.
    private fun dshTiKong() {
        if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
            registerReceiver(mReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            layout_tikong.visibility = View.VISIBLE
            layout_tikong.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View) {
                    TikongActivity.actionActivity(this@AclinkHomeActivity)
                }
            })
            val adapter = BluetoothAdapter.getDefaultAdapter()
            // enable() asks the adapter to turn Bluetooth on. True shows the pulsing matching icon
            // and false shows the off icon; a later STATE_ON broadcast updates the icon through
            // the receiver.
            if (adapter.enable()) { // 蓝牙可打开
                img_tikong_action.setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_matching_icon)
                // 设置动画效果
                val animation = AlphaAnimation(1.0f, 0.1f)  //AlphaAnimation 控制渐变透明的动画效果 alpha: 0~1
                animation.duration = 500
                animation.interpolator = LinearInterpolator()
                animation.repeatCount = Animation.INFINITE //无限重复
                animation.repeatMode = Animation.REVERSE //反向执行
                img_tikong_action.startAnimation(animation)
            } else {
                img_tikong_action.setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_off_icon)
                img_tikong_action.clearAnimation()
            }
            // Called whatever enable() returned, so the controller starts even while Bluetooth is
            // still off.
            WanglongController.instance().autoHuti(this)
        }
    }

    companion object {
        /**
         * 跳转来源
         */
        const val EXTRA_SOURCE = "intentSource"

        /**
         * 跳转后展示的页面
         */
        const val EXTRA_CUR_SHOW_TYPE = "curShowType"

        /**
         * Puts sourceType and curShowType under the keys parseArguments reads, and displayName
         * under its own "displayName" key.
         */
        fun actionActivity(context: Context, displayName: String?, sourceType: Int, curShowType: Int) {
            val intent = Intent(context, AclinkHomeActivity::class.java)
            intent.putExtra("displayName", displayName)
            intent.putExtra(EXTRA_SOURCE, sourceType)
            intent.putExtra(EXTRA_CUR_SHOW_TYPE, curShowType)
            context.startActivity(intent)
        }
    }
}
