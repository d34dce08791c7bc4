/*
 * Shows the second configuration step for a door controller. It reads the sn and doorNo extras and
 * asks the view model for that door's configuration. On success it fills in the door details, a
 * table of group names, and two QR codes in a swipeable pager. mQrKeys is the same list the pager
 * adapter holds, so it is refilled in place before the adapter is told to refresh. While the
 * screen is visible, window brightness is forced to full, and on pause it returns to the system
 * value read in onResume. A test menu item appears once groups exist and opens the test screen
 * with the groups as JSON.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenDeviceResponse
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRestResponse
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter.Aclink500ConfigQRPagerAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.No2Chinese
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

import me.relex.circleindicator.CircleIndicator3

/**
 * 二次配置界面
 **/
class Aclink500ConfigNextActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, sn: Int, doorNo: Byte) {
            context.startActivity(Intent(context, Aclink500ConfigNextActivity::class.java).apply {
                putExtra("sn", sn)
                putExtra("doorNo", doorNo)
            })
        }
    }

    private lateinit var mUiProgress: UiProgress

    private var mMenuVisible = false
    /**
     * System brightness on a 0 to 255 scale, read in onResume; it keeps its earlier value,
     * starting at 0, if the setting cannot be read.
     */
    private var screenBrightness = 0

    /**
     * The adapter gets this very list, so it is cleared and refilled rather than reassigned.
     */
    private var mQrKeys = arrayListOf("","") // 0：钥匙码，1：分组码
    /**
     * Both times start at creation time and are used by the adapter until a response replaces them
     * through its setters.
     */
    private var mStartTime: Long = System.currentTimeMillis()
    private var mEndTime: Long = System.currentTimeMillis()

    /**
     * Set only when a non-empty group list arrives; it decides whether the test action does
     * anything.
     */
    private var mGroups: List<WeigenGroupQrDTO>? = null
    private val mViewModel: Aclink500ViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_config_next)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        // The loading state stays shown until the observer reports success or a failure state.
        mUiProgress = UiProgress(this, this).attach(findViewById(android.R.id.content), findViewById(R.id.root_container))
        mUiProgress.loading()

        val pagerAdapter = Aclink500ConfigQRPagerAdapter(this, mQrKeys, mStartTime, mEndTime)
        findViewById<ViewPager2>(R.id.pager).apply {
            adapter = pagerAdapter
            currentItem = 0
        }
        val indicator = findViewById<CircleIndicator3>(R.id.indicator)
        indicator.setViewPager(findViewById(R.id.pager))
        initData(0)
    }

    @SuppressLint("SetTextI18n")
    fun initData(pageIndex: Int) {
        val sn = intent.getIntExtra("sn", 0) //门禁的sn
        val doorNo = intent.getByteExtra("doorNo", 0); //门的编号
        mViewModel.configWeigen(this, sn, doorNo)
                .observe(this, Observer {
                    when(it.status) {
                        Status.SUCCESS -> {
                            it?:return@Observer
                            if (it.data is ConfigWeigenRestResponse) {
                                (it.data as ConfigWeigenRestResponse).response?:return@Observer
                                if ((it.data as ConfigWeigenRestResponse).response is ConfigWeigenDeviceResponse) {
                                    val response = (it.data as ConfigWeigenRestResponse).response
                                    findViewById<TextView>(R.id.tv_door_name).text = response.name
                                    findViewById<TextView>(R.id.tv_owner_name).text = response.ownerName
                                    // The SN label is left blank when hardwareId is null instead
                                    // of showing the prefix alone.
                                    findViewById<TextView>(R.id.tv_sn).text= if (response.hardwareId != null) "门禁SN号："+ response.hardwareId else ""
                                    findViewById<TextView>(R.id.tv_domain).text = response.receiverIp
                                    // One LayoutParams instance with a small top margin is shared
                                    // by every group row.
                                    val lp = TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    lp.topMargin = resources.getDimensionPixelSize(R.dimen.sdk_spacing_small)

                                    // Old rows are cleared only when a new non-empty group list
                                    // arrives, so a null or empty list leaves the previous table
                                    // and menu state as they were.
                                    if (response.groups != null && response.groups.isNotEmpty()) {
                                        findViewById<TableLayout>(R.id.table_layout).removeAllViews()
                                        mGroups = response.groups
                                        for (i in  response.groups.indices) {
                                            val table = LayoutInflater.from(this).inflate(R.layout.aclink_layout_table, null)
                                            // The row label gets a 1-based number, so index 0 is
                                            // passed as 1 to No2Chinese.
                                            table.findViewById<TextView>(R.id.key).text = "分组" + No2Chinese.getCnStr(i + 1) + "："
                                            table.findViewById<TextView>(R.id.value).text = response.groups[i].groupName
                                            findViewById<TableLayout>(R.id.table_layout).addView(table, lp)
                                        }
                                        // invalidateOptionsMenu makes onPrepareOptionsMenu run
                                        // again, and it reads this flag to show the test item.
                                        mMenuVisible = true
                                        invalidateOptionsMenu()
                                    }
                                    (findViewById<ViewPager2>(R.id.pager).adapter as Aclink500ConfigQRPagerAdapter).setStartTime(response.startTime)
                                    (findViewById<ViewPager2>(R.id.pager).adapter as Aclink500ConfigQRPagerAdapter).setEndTime(response.endTime)
                                    // Order matters: the key QR must be at index 0 and the group
                                    // QR at index 1 to match the pager pages.
                                    mQrKeys.clear()
                                    mQrKeys.add(response.keyQr)
                                    mQrKeys.add(response.groupQr)
                                    // Called after the list and times are updated so that the
                                    // pages redraw with the new data.
                                    findViewById<ViewPager2>(R.id.pager).adapter?.notifyDataSetChanged()
                                    findViewById<ViewPager2>(R.id.pager).currentItem = pageIndex
                                    mUiProgress.loadingSuccess()
                                }

                            }
                        }
                        Status.ERROR -> {
                            mUiProgress.error(-1,getString(R.string.load_data_fail),"重新加载")
                        }

                        Status.QUIT -> {
                            if (!TaltevoApp.getNetHelper().isConnected){
                                mUiProgress.networkNo()
                            } else {
                                mUiProgress.networkblocked()
                            }
                        }

                        else -> {
                        }
                    }
                })

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_test, menu)
        return true
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_action_test) {
            // With no groups loaded, the click falls through to the superclass handler.
            if (mGroups != null && mGroups!!.isNotEmpty()) {
                val sn = intent.getIntExtra("sn", 0)
                val doorNo = intent.getByteExtra("doorNo", 0)
                // The groups are passed to the test screen as a single JSON string.
                val reusbaleQrList = GsonHelper.toJson(mGroups)
                Aclink500ConfigTestActivity.actionActivity(this, sn, doorNo,reusbaleQrList)
                return true
            }
        }
        return super.onOptionsItemMildSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Puts back the brightness captured in onResume, using the same 0 to 255 scale.
        setScreenBrightness(screenBrightness.toFloat())
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The test item stays hidden until groups have loaded.
        menu?.findItem(R.id.menu_action_test)?.isVisible = mMenuVisible
        return true
    }

    override fun onResume() {
        super.onResume()
        // The system value must be read before full brightness is forced so that onPause has
        // something to restore; the window override does not change the system setting.
        getScreenBrightness()
        setScreenBrightness(255F)
    }

    /**
     * An empty state triggers no reload.
     */
    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
        initData(0)
    }

    override fun todoAfterNetworkBlocked() {
        initData(0)
    }

    private fun getScreenBrightness() {
        try {
            screenBrightness = Settings.System.getInt(this.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            // On failure screenBrightness keeps its previous value.
            e.printStackTrace()
        }

    }

    private fun setScreenBrightness(brightness: Float) {
        val window = window
        val lp = window.attributes
        // Converts 0 to 255 into the 0 to 1 window fraction: 255 gives 1.0, and 128 gives about
        // 0.502.
        lp.screenBrightness = brightness * (1F / 255F)

        // Assigning the attributes back is what applies the new brightness to the window.
        window.attributes = lp
    }
}
