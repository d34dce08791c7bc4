/*
 * Maps banner style strings to BaseBannerView subclasses. The constructor scans this class's
 * fields carrying BannerViewStyle and stores each field under its annotation value.
 * getViewClassByStyle then reads the matching field reflectively. A key with the app namespace
 * appended is tried before the plain style, and a miss or read failure falls back to the Default
 * class.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.standardlaunchpad.view.ViewStyleHashMap;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.BaseBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.DefaultBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.GalleryBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.GangWanGalleryBannerView;
import com.taltevo.android.utils.Utils;

import java.lang.reflect.Field;

public class ViewStyleMapping {
    public ViewStyleHashMap<Field> mMap = new ViewStyleHashMap<>();

    @BannerViewStyle("Default")
    public Class<? extends BaseBannerView> Default = DefaultBannerView.class;

    @BannerViewStyle("Shape")
    public Class<? extends BaseBannerView> Gallery = GalleryBannerView.class;

    @BannerViewStyle("Shape_999922")
    public Class<? extends BaseBannerView> Gallery_999922 = GangWanGalleryBannerView.class;

    public ViewStyleMapping() {
        init();
    }

    public Class<? extends BaseBannerView> getViewClassByStyle(String style) {
        if (mMap == null || Utils.isNullString(style)) {
            return Default;
        }

        // With style "Shape" and namespace 999922, the key "Shape_999922" resolves to
        // GangWanGalleryBannerView; under any other namespace the lookup falls through to "Shape"
        // and GalleryBannerView.
        String _style = style + "_" + TaltevoApp.getBaseConfig().getNamespace();
        Field field = mMap.get(_style);

        if (field != null) {
            try {
                Class<? extends  BaseBannerView> cls = (Class<? extends  BaseBannerView>) field.get(this);
                if (cls != null) {
                    return cls;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        field = mMap.get(style);

        if (field == null) {
            return Default;
        }

        try {
            Class<? extends  BaseBannerView> cls = (Class<? extends  BaseBannerView>) field.get(this);
            if (cls != null) {
                return cls;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return Default;
    }

    public void init() {
        Class<ViewStyleMapping> clazz = ViewStyleMapping.class;
        Field[] fields = clazz.getDeclaredFields();

        // Fields without the annotation, such as mMap, are skipped; if two fields shared a value,
        // whichever came later in getDeclaredFields order would win.
        for (Field field : fields) {
            BannerViewStyle viewStyle = field.getAnnotation(BannerViewStyle.class);
            if (viewStyle != null) {
                mMap.put(viewStyle.value(), field);
            }
        }
    }

}
