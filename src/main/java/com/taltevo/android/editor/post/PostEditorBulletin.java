/*
 * Bulletin variant of the post editor: after the base inflation it finds the visible-scope
 * sub-menu and makes a tap on it open a scope chooser. The chooser starts from the current scope
 * id and is launched with the Context given at construction.
 */
package com.taltevo.android.editor.post;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.PostVisibleScopeChoosenForBulletinFragment;

public class PostEditorBulletin extends PostEditor {

    public Context mContext;

    public EditSubMenu mSubMenuOfVisibleScope;

    public PostEditorBulletin(Context context) {
        this.mContext = context;
    }

    @Override
    public String getSubject() {
        return super.getSubject();
    }

    @Override
    public void inflateSubLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup parent) {
        super.inflateSubLayout(onRequest, inflater, parent);
        // Looked up only after super has built the views; forms without a visible-scope view get
        // no click handler.
        mSubMenuOfVisibleScope = (EditSubMenu)findEditViewByTagName(TAG_VISIBLE_SCOPE);
        if(mSubMenuOfVisibleScope != null) {
            mSubMenuOfVisibleScope.setOnClickListener(new EditSubMenu.onClickListener(){

                @Override
                public void onClick() {
                    Intent intent = PostVisibleScopeChoosenForBulletinFragment.buildIntent(mContext, getScopeId());
                    // getScopeId is read at click time, so the chooser starts from the scope shown
                    // at that moment; the result arrives with request code 8.
                    mSubMenuOfVisibleScope.startActivityForResult(intent, 8);
                }
            });
        }
    }
}
