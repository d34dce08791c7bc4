/*
 * Face page with no button, shown while an approved photo is sent to the doors.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

/**
 * The photo passed the check and is being sent to the doors.
 */
public class AclinkFaceStatusAuditSuccessFragment extends AclinkFaceMessageFragment {
    public static AclinkFaceStatusAuditSuccessFragment newInstance() {
        return new AclinkFaceStatusAuditSuccessFragment();
    }

    @Override
    protected String message() {
        return "照片审核通过，正在同步到门禁";
    }
}
