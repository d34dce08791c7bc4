/*
 * Gives the handler the pressed row's position and its wrapper together, so no separate list
 * lookup is needed.
 */
package com.taltevo.android.comment;

import com.taltevo.android.comment.entity.CommentDTOWrapper;

/**
 * A long press on one comment of a comment list.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(int position, CommentDTOWrapper data);
}
