/*
 * Each constant carries a row view class, returned by getClazz; both constants name
 * BulletinItemView, so the class alone does not tell the two looks apart.
 */
package com.taltevo.android.sdk.widget.marqueeview;

/**
 * Look of the rows of a MarqueeView, with the view class that draws them: the plain bulletin row,
 * or the OA bulletin row (drawn without the leading dot).
 */
public enum BulletinItemViewType {
    BULLETIN_ITEM_VIEW(BulletinItemView.class),
    OA_BULLETIN_ITEM_VIEW(BulletinItemView.class);

    private final Class<? extends BulletinItemView> clazz;

    BulletinItemViewType(Class<? extends BulletinItemView> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends BulletinItemView> getClazz() {
        return clazz;
    }
}
