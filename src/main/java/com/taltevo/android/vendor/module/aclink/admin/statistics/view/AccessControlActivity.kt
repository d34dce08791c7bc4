/*
 * Lets the user pick one door access entry from a list and returns it to the caller as JSON.
 * onCreate runs bar setup, the RecyclerView and adapter, the progress overlay and then data
 * loading, in that order. The order matters because loadData's observer notifies mAdapter and
 * reports to mUiProgress, so both must already exist. A synthetic "全部" entry with a null id is
 * placed at index 0, and the doors from the view model are appended after it. Tapping an item's
 * text view stores that entry in the activity's intent under "ac", sets RESULT_OK and finishes
 * with a bottom exit animation.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.app.Activity
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupRestResponse
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseAcEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.AccessControlAdapter
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.AccessControlViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar

class AccessControlActivity : AppCompatActivity(), UiProgress.Callback {

    lateinit var mUiProgress: UiProgress
    lateinit var mAdapter: AccessControlAdapter
    private val mViewModel: AccessControlViewModel by viewModels()
    /**
     * Handed to the adapter in initRecyclerView and grown later in loadData, which then tells the
     * adapter which rows were inserted.
     */
    val doors = ArrayList<DoorAccessDTO>()
    val itemStateArray: SparseBooleanArray = SparseBooleanArray() // 记录RadioButton的状态
    /**
     * These initial values come from the current workbench item, falling back to 0 and the
     * enterprise code. loadData overwrites both from intent extras, using the same fallbacks.
     */
    var mOwnerId: Long = WorkbenchHelper.getCurrent()?.id ?: 0
    var mOwnerType: Byte = WorkbenchHelper.getCurrent()?.type ?: AclinkValueOwnerType.ENTERPRISE.code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_ac)
        initBar()
        initRecyclerView()
        initUiProgress()
        loadData()
    }

    private fun initBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(android.R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .init()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun initRecyclerView() {
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider)
        // The !! throws if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(dividerDrawable!!)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(itemDecoration)
        mAdapter = AccessControlAdapter(doors, itemStateArray)

        mAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The row's item is cast to DoorAccessDTO, so this holds only while every list
                // entry is a DoorAccessDTO.
                val access: DoorAccessDTO = adapter.getItem(position) as DoorAccessDTO
                when(view.id) {
                    R.id.text -> {
                        val button: AppCompatCheckedTextView = view as AppCompatCheckedTextView
                        itemStateArray.clear()
                        if (!itemStateArray.get(position, false)) {
                            button.setChecked(true)
                            itemStateArray.put(position, true)
                        } else {
                            button.setChecked(false)
                            itemStateArray.put(position, false)
                        }
                        ChooseAcEvent().setDoorAccessDTO(access)
                        // intent is the activity's own launching intent. The result therefore
                        // carries the "ownerId" and "ownerType" extras the caller sent, alongside
                        // the chosen entry as JSON under "ac".
                        intent.putExtra("ac", GsonHelper.toJson(access))
                        setResult(Activity.RESULT_OK, intent)
                        mAdapter.notifyDataSetChanged()
                        finish()
                    }
                }
            }
        }
        // Binding attaches the adapter to the recycler view, so it must come after the item
        // decoration and click listener are set up.
        mAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
    }

    private fun initUiProgress(){
        mUiProgress = UiProgress(this, this).attach(
                findViewById<FrameLayout>(R.id.root_container),findViewById<RecyclerView>(R.id.recyclerView),
        )  // 需要被隐藏的view
        // The loading state stays until the observer in loadData reports success or empty.
        mUiProgress.loading()
    }

    private fun loadData() {
        // Missing extras fall back to the current workbench id and type, or to 0 and the
        // enterprise code when there is no current item.
        mOwnerId = intent.getLongExtra("ownerId", WorkbenchHelper.getCurrent()?.id ?: 0)
        mOwnerType = intent.getByteExtra("ownerType", WorkbenchHelper.getCurrent()?.type
                ?: AclinkValueOwnerType.ENTERPRISE.code)
        // 全部
        val dto = DoorAccessDTO()
        dto.id = null
        dto.name = "全部"
        // Inserted before the request starts, so it always sits at position 0. For example, with
        // three doors returned, the list becomes [全部, d1, d2, d3].
        doors.add(0, dto)
        mViewModel.listDoorAccessGroup(this, mOwnerId, mOwnerType).observe(this, Observer<RestResponseBase> {
            // The cast throws ClassCastException if the LiveData delivers any other response type.
            val restResponse = it as ListDoorAccessGroupRestResponse
            // start is the size before appending. With only "全部" present and three doors returned,
            // start is 1 and the call becomes notifyItemRangeInserted(1, 3).
            val start = doors.size
            // The !! throws if the response has no doors list.
            doors.addAll(restResponse.response.doors!!)
            // Notifies the whole range of rows that was just added.
            mAdapter.notifyItemRangeInserted(start, doors.size - start)
            // The adapter's item count decides between the empty state and the success state.
            if(mAdapter.itemCount == 0){
                mUiProgress.loadingSuccessButEmpty()
            } else {
                mUiProgress.loadingSuccess()
            }
        })
    }

    override fun todoAfterError() { // 加载失败
        TODO("not implemented")
    }

    override fun todoAfterEmpty() { // 异常或者数据为空
        TODO("not implemented")
    }

    override fun todoAfterNetworkBlocked() { // 网络阻塞
        TODO("not implemented")
    }

    /**
     * Every exit goes through this override, including cancel and item selection, so each one
     * plays the close and bottom exit animations.
     */
    override fun finish() { // 退出动画
        super.finish()
        overridePendingTransition(R.anim.aclink_activity_close_enter, R.anim.aclink_activity_bottom_exit)
    }
}
