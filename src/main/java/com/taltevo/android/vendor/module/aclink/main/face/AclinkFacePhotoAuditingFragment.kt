/*
 * Shows the photo-under-review screen and lets the user re-query the photo's sync status through
 * the activity-scoped FaceViewModel. A refresh tap shows progress, sets isRefresh and asks the
 * view model to refresh. The status LiveData then hides the progress and, on QUIT with no
 * connection, shows a dialog. The next syncStatus value is mapped through FaceSyncStatus, and this
 * fragment is hidden in favour of the matching lazily built status fragment.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.NetHelper
import com.taltevo.android.utils.Stash
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.google.android.material.button.MaterialButton

import timber.log.Timber

/**
 * 图片审核中，也可刷新状态
 */
class AclinkFacePhotoAuditingFragment: BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): AclinkFacePhotoAuditingFragment {
            return AclinkFacePhotoAuditingFragment()
        }
    }

    /**
     * Scoped to the host activity, so this view model and its LiveData are shared with the other
     * face status fragments in that activity.
     */
    private val mViewModel: FaceViewModel by activityViewModels()

    /**
     * Built on first use, when QUIT arrives without a connection, and reused for later shows.
     */
    private val mNetworkFailDialog: AlertDialog by lazy { mNetworkFailDialog2() }

    /**
     * Each target is created once per instance of this fragment. On a later switch, switchContent
     * finds it already added and only shows it, rather than adding it a second time.
     */
    private val fragment: AclinkFaceStatusFragment by lazy { AclinkFaceStatusFragment.newInstance() }

    private val fragment1: AclinkFacePhotoUploadedFragment by lazy { AclinkFacePhotoUploadedFragment.newInstance() }

    /**
     * The CHECKING target is a separate new instance of this same class, not this fragment.
     */
    private val fragment2: AclinkFacePhotoAuditingFragment by lazy { AclinkFacePhotoAuditingFragment.newInstance() }

    private val fragment3: AclinkFaceStatusUnqualifiedFragment by lazy { AclinkFaceStatusUnqualifiedFragment.newInstance() }
    private val fragment4: AclinkFacePhotoUnqualifiedWithOldFragment by lazy { AclinkFacePhotoUnqualifiedWithOldFragment.newInstance() }


    /**
     * Hides from and either adds or shows to, in one transaction. Does nothing when either
     * argument is null, or when there is neither a parent fragment nor an activity.
     * commitAllowingStateLoss lets the commit run even after the host's state is saved, at the
     * risk of the change being lost on restore.
     */
    private fun switchContent(from: Fragment?, to: Fragment?) {
        if (to == null || from == null) {
            return
        }
        val fm = if (parentFragment != null) requireParentFragment().childFragmentManager else if (activity != null) requireActivity().supportFragmentManager else return
        // Inside a parent fragment the module's container is used, otherwise the activity's root content
        val containerId = if (parentFragment != null) R.id.content else android.R.id.content
        if (!to.isAdded) {
            val transaction = fm.beginTransaction()
            transaction.hide(from).add(containerId, to).commitAllowingStateLoss()
        } else {
            val transaction = fm.beginTransaction()
            transaction.hide(from).show(to).commitAllowingStateLoss()
        }
    }



    private fun mNetworkFailDialog2(): AlertDialog {
        return AlertDialog.Builder(requireActivity())
                .setMessage("网络未连接，请检查网络")
                .setPositiveButton("知道了") { dialog, which -> dialog.dismiss() }
                .create()
    }

    /**
     * Only on RESULT_OK is the parent's content container replaced with a new instance, rebuilding
     * the screen with fresh observers. requireParentFragment throws if there is no parent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val fm = requireParentFragment().childFragmentManager
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.content, AclinkFacePhotoAuditingFragment.newInstance()).commitAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_status2, container, false)
    }

    /**
     * Gates the syncStatus observer. LiveData hands its latest value to a newly registered
     * observer, so without this flag a stored status would switch screens before the user asked
     * for a refresh.
     */
    private var isRefresh = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.btn_refresh).setOnClickListener(object: MildClickListener() {
            override fun onMildClick(v: View?) {
                showProgress("刷新中")
                isRefresh = true
                mViewModel.refresh(true)
            }
        })
        mViewModel.uploadIntro.observe(viewLifecycleOwner, UploadIntroObserver(this))
        mViewModel.avatarUrl.observe(viewLifecycleOwner, Observer<String> {
            // Loads only when Utils.isNullString returns false. RGB_565 uses two bytes per pixel
            // instead of four for ARGB_8888, and the placeholder shows until the image arrives.
            if (!Utils.isNullString(it)) {
                Glide.with(this)
                        .load(it)
                        .apply(
                                RequestOptions()
                                        .circleCrop()
                                        .format(DecodeFormat.PREFER_RGB_565)
                                        .placeholder(R.drawable.aclink_placeholder_avatar_128)
                        )
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(requireView().findViewById<ImageView>(R.id.iv_avatar))
            }
        })
        mViewModel.status.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    // LOADING leaves the progress from the refresh tap on screen.
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        hideProgress()
                    }
                    Status.ERROR -> {
                        hideProgress()
                    }
                    Status.QUIT -> {
                        hideProgress()
                        // The dialog appears only when QUIT coincides with no connection;
                        // otherwise the progress is just hidden.
                        val netHelper: NetHelper = TaltevoApp.getNetHelper()
                        if (!netHelper.isConnected()) {
                            mNetworkFailDialog.show()
                        }
                    }
                }
            }
        })
        mViewModel.syncStatus.observe(viewLifecycleOwner, Observer<Byte> {
            if (!isRefresh) {
                return@Observer
            }
            // Cleared first, so only the first sync status after each tap is acted on.
            isRefresh = false
            Timber.i(it.toString())
            // Skips the fragment transaction once this fragment is no longer added.
            if(!isAdded) return@Observer
            when (FaceSyncStatus.fromCode(it)) {
                FaceSyncStatus.NOT_UPLOADED -> switchContent(this, fragment)
                FaceSyncStatus.UPLOAD_SUCCEED -> switchContent(this@AclinkFacePhotoAuditingFragment, fragment1)
                FaceSyncStatus.CHECKING -> switchContent(this@AclinkFacePhotoAuditingFragment, fragment2)
                FaceSyncStatus.CHECK_FAILURE -> {
                    switchContent(this@AclinkFacePhotoAuditingFragment, fragment3)
                    Stash.getBoolean("is_i_know", true)
                }
                FaceSyncStatus.CHECK_FAILURE_RETAKE -> switchContent(this@AclinkFacePhotoAuditingFragment, fragment4)
            }
        })
    }
}
