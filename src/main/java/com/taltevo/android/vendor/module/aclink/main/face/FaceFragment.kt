/*
 * Shows the face-photo screen, whose content is driven by a view model shared with the host
 * activity. onViewCreated wraps the content area in a UiProgress and shows loading.
 * onActivityCreated then asks the view model to refresh and observes two streams: status settles
 * the progress view, and syncStatus picks which child fragment fills the content area. That order
 * matters because the observers use mUiProgress, which is only assigned in onViewCreated. The
 * retry callbacks from UiProgress trigger another refresh.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.vo.Status
import timber.log.Timber

class FaceFragment : BaseFragment(), UiProgress.Callback {
    companion object {
        @JvmStatic
        fun newInstance(): FaceFragment {
            return FaceFragment()
        }
    }

    /**
     * Scoped to the host activity, so sibling fragments in the same activity see the same state.
     */
    private val mViewModel by activityViewModels<FaceViewModel>()
    private lateinit var mUiProgress: UiProgress

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.refresh(true)
        mViewModel.status.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            when (it) {
                Status.SUCCESS -> mUiProgress.loadingSuccess()
                Status.ERROR -> mUiProgress.error(getString(R.string.load_data_error_2))
                // QUIT shows a no-network view when there is no connection, and a blocked-network
                // view otherwise.
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> {
                }
            }
        })
        mViewModel.syncStatus.observe(viewLifecycleOwner, Observer {
            Timber.i(it.toString())
            // An unrecognised code maps to null and leaves the current child fragment in place.
            val s = FaceSyncStatus.fromCode(it) ?: return@Observer
            when (s) {
                // Each sync status swaps in its own child fragment; going back to a status reuses
                // that same lazily built instance.
                FaceSyncStatus.NOT_UPLOADED -> {
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.content, fragment)
                    }.commit()
                }
                FaceSyncStatus.UPLOAD_SUCCEED -> {
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.content, fragment1)
                    }.commit()
                }
                FaceSyncStatus.CHECKING -> {
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.content, fragment2)
                    }.commit()
                }
                FaceSyncStatus.CHECK_FAILURE -> {
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.content, fragment3)
                    }.commit()
                }
                FaceSyncStatus.CHECK_FAILURE_RETAKE -> {
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.content, fragment4)
                    }.commit()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_face, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.aclink_title_face)
        // UiProgress takes over the content container, so the child fragments placed there stay
        // hidden until loading succeeds.
        mUiProgress = UiProgress(context, this).attach(requireView().findViewById(R.id.root), requireView().findViewById(R.id.content))
        mUiProgress.loading()
    }

    /**
     * Retrying after an error or a blocked network repeats the same refresh call that is made on
     * start.
     */
    override fun todoAfterError() {
        mViewModel.refresh(true)
    }

    override fun todoAfterNetworkBlocked() {
        mViewModel.refresh(true)
    }

    /**
     * The empty state has no follow-up action.
     */
    override fun todoAfterEmpty() {

    }

    /**
     * Each child is created on first use and then kept for the life of this fragment.
     */
    private val fragment by lazy { AclinkFaceStatusFragment.createStatusFragment() }

    private val fragment1 by lazy { AclinkFacePhotoUploadedFragment.newInstance() }

    private val fragment2 by lazy { AclinkFacePhotoAuditingFragment.newInstance() }

    private val fragment3 by lazy { AclinkFaceStatusUnqualifiedFragment.createStatusUnqualifiedFragment() }

    private val fragment4 by lazy { AclinkFacePhotoUnqualifiedWithOldFragment.createPhotoUnqualifiedWithOldFragment() }
}
