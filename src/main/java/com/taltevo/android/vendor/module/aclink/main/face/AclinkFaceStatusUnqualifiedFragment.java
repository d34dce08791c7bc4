/*
 * Face page shown when a new photo was rejected while the old one stays in use. Its button tells
 * the shared FaceViewModel that the user has read the message, then asks the model to refresh.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import androidx.lifecycle.ViewModelProvider;

/**
 * The new photo failed the manual check while the earlier one still works: once the user has
 * read it, the face tab shows the working photo again.
 */
public class AclinkFaceStatusUnqualifiedFragment extends AclinkFaceMessageFragment {
    public static AclinkFaceStatusUnqualifiedFragment newInstance() {
        return new AclinkFaceStatusUnqualifiedFragment();
    }

    public static AclinkFaceStatusUnqualifiedFragment createStatusUnqualifiedFragment() {
        return newInstance();
    }

    @Override
    protected String message() {
        return "新上传的照片审核未通过，仍使用原照片开门";
    }

    @Override
    protected String button() {
        return "我知道了";
    }

    @Override
    protected void onButtonClick() {
        // The ViewModel is scoped to the activity, so this is the same instance the face tab
        // observes, not one local to this fragment.
        FaceViewModel viewModel = new ViewModelProvider(requireActivity()).get(FaceViewModel.class);
        viewModel.isIKnow().setValue(true);
        viewModel.refresh(true);
    }
}
