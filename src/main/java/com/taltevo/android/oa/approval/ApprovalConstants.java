package com.taltevo.android.oa.approval;

/**
 * Error codes the server answers to approval form requests.
 */
public class ApprovalConstants {

    /** The flow node has no form of its own to edit. */
    public static final int NOT_THE_SUB_FORM = 10001;

    /** The task was already dealt with (by someone else, or on another device). */
    public static final int OA_APPROVAL_CURRENT_TASK_HAS_DEAL = 10002;
}
