package com.taltevo.android.comment;

/**
 * Request ids of the comment calls (see CommentRequestManager) and the activity request codes of
 * the comment input's image picking.
 */
public interface CommentRequestCode {
    int REQUEST_LIST_COMMENTS = 1000;
    int REQUEST_ADD_COMMENT = 1001;
    int REQUEST_DELETE_COMMENT = 1002;
}
