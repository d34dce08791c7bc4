/*
 * Builds the views for one bulletin from two parts, a content view and an embed view, each chosen
 * by a byte type code. getViewType folds both codes into one int for list view types. bindData
 * rebuilds parts only when that int changes and keeps a part whose own code still matches, then
 * binds the bulletin to both parts. Each part class is looked up by type and detail mode and
 * created by reflection through its (Activity, ViewGroup, byte) constructor. A missing class or a
 * failed construction falls back to an Empty view with the UNSUPPORT code.
 */
package com.taltevo.android.forum.bulletin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.forum.bulletin.view.Empty;

import java.lang.reflect.Constructor;

public class BulletinViewController {

    public final Activity context;
    public final boolean inDetail;
    public ViewGroup root;
    public BulletinBaseView contentView;
    public BulletinBaseView embedView;
    /**
     * Holds the combined type of the last bound bulletin; it is -1 before the first bindData.
     */
    public int targetViewType = -1;

    public BulletinViewController(Activity context, ViewGroup root) {
        this(context, root, false);
    }

    public BulletinViewController(Activity context, ViewGroup root, boolean inDetail) {
        this.context = context;
        this.root = root;
        this.inDetail = inDetail;
    }

    /**
     * NONE gives no part at all (null). Any reflection failure is printed and replaced by Empty,
     * so callers get null only for NONE.
     */
    private BulletinBaseView createContentView(byte type) {
        if (BulletinContentViewType.NONE.getCode() == type) {
            return null;
        }

        BulletinBaseView view = null;
        BulletinContentViewType contentViewType = BulletinContentViewType.fromCode(type);
        Class<?> cls = contentViewType.getClazz(inDetail);
        if (cls != null) {
            try {
                Constructor<?> c = cls.getConstructor(Activity.class, ViewGroup.class, byte.class);
                view = (BulletinBaseView) c.newInstance(this.context, this.root, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (view != null) {
            return view;
        } else {
            return new Empty(this.context, this.root, BulletinContentViewType.UNSUPPORT.getCode());
        }
    }

    private BulletinBaseView createEmbedView(byte type) {
        if (BulletinEmbedViewType.NONE.getCode() == type) {
            return null;
        }

        BulletinBaseView view = null;
        BulletinEmbedViewType embedViewType = BulletinEmbedViewType.fromCode(type);
        Class<?> cls = embedViewType.getClazz(inDetail);
        if (cls != null) {
            try {
                Constructor<?> c = cls.getConstructor(Activity.class, ViewGroup.class, byte.class);
                view = (BulletinBaseView) c.newInstance(this.context, this.root, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (view != null) {
            return view;
        } else {
            return new Empty(this.context, this.root, BulletinEmbedViewType.UNSUPPORT.getCode());
        }
    }

    /**
     * Content code times the embed type count, plus the embed code. With 3 embed types, content 2
     * and embed 1, the result is 2*3+1 = 7. A null bulletin maps to 0.
     */
    public static int getViewType(Bulletin bulletin) {
        if (bulletin == null) {
            return 0;
        }
        return bulletin.getContentViewType() * BulletinEmbedViewType.getSize() + bulletin.getEmbedViewType();
    }

    /**
     * Matches getViewType's encoding, so every pair of in-range codes maps below this count.
     */
    public static int getViewTypeCount() {
        return BulletinContentViewType.getSize() * BulletinEmbedViewType.getSize();
    }

    public boolean bindData(Bulletin bulletin) {
        // A changed combined type only makes parts eligible for rebuilding; a part whose own code
        // still matches is kept.
        boolean isCreated = targetViewType != getViewType(bulletin);
        if (isCreated) {
            if (null != contentView && contentView.getType() != bulletin.getContentViewType()) {
                contentView = null;
            }
            if (null == contentView) {
                contentView = createContentView(bulletin.getContentViewType());
            }

            if (null != embedView && embedView.getType() != bulletin.getEmbedViewType()) {
                embedView = null;
            }
            if (null == embedView) {
                embedView = createEmbedView(bulletin.getEmbedViewType());
            }
        }

        if (null != contentView) {
            contentView.bindData(bulletin, inDetail);
        }

        if (null != embedView) {
            embedView.bindData(bulletin, inDetail);
        }

        // Stored after binding, so the next call compares against this bulletin.
        targetViewType = getViewType(bulletin);

        // True means the parts may have been replaced, so getContentView and getEmbedView may now
        // return different views.
        return isCreated;
    }

    /**
     * Null when the content type is NONE.
     */
    public View getContentView() {
        if (null != contentView) {
            return contentView.getView();
        }
        return null;
    }

    public View getEmbedView() {
        if (null != embedView) {
            return embedView.getView();
        }
        return null;
    }



}
