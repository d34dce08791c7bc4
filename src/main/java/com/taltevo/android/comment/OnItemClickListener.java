/*
 * Gives the handler the row position and its wrapper, so no list lookup is needed.
 */
package com.taltevo.android.comment;

import com.taltevo.android.comment.entity.CommentDTOWrapper;

/**
 * A tap on one comment of a comment list.
 */
public interface OnItemClickListener {
    void onItemClick(int position, CommentDTOWrapper data);
}
