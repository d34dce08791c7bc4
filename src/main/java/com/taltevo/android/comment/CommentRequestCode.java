package com.taltevo.android.comment;

/**
 * Marks the classes that send or answer the comment requests; their request ids are 1000 (list),
 * 1001 (add) and 1002 (delete), as CommentRequestManager sets them.
 */
public interface CommentRequestCode {
}
