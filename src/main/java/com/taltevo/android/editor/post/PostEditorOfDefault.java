/*
 * A PostEditor that adds nothing of its own and only keeps the context it was built with.
 */
package com.taltevo.android.editor.post;

import android.content.Context;

/**
 * The plain form editor: the edit views its host adds, with no extra rows.
 */
public class PostEditorOfDefault extends PostEditor {

    public Context mContext;

    public PostEditorOfDefault(Context context) {
        this.mContext = context;
    }
}
