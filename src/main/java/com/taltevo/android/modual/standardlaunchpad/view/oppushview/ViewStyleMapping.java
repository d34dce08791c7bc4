/*
 * Maps a style name to a card view class by reflection: each field annotated with @ViewStyle holds
 * a class, and the annotation's value is the style name that selects it. The constructor scans the
 * fields into mMap. getViewClassByStyle looks up the field for a name and reads its value on this
 * instance, falling back to UnSupportView.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import com.taltevo.android.modual.standardlaunchpad.view.ViewStyleHashMap;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollSmallSquareView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollSquareView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollWideView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.LargeImageListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.NewsFeedListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.OPPushBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.SmallImageListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.TextImageWithTagListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.UnSupportView;

import java.lang.reflect.Field;

public class ViewStyleMapping {
    /**
     * Keyed by the annotation value rather than the field name, and it stores the Field itself
     * rather than its value.
     */
    public ViewStyleHashMap<Field> mMap = new ViewStyleHashMap<>();

    @ViewStyle("HorizontalScrollSquareView")
    public Class<? extends OPPushBaseView> horizontalScrollSquareView = HorizontalScrollSquareView.class;

    @ViewStyle("HorizontalScrollWideView")
    public Class<? extends OPPushBaseView> horizontalScrollWideView = HorizontalScrollWideView.class;

    /**
     * Style "HorizontalScrollView" selects HorizontalScrollSmallSquareView; field names play no
     * part in lookup.
     */
    @ViewStyle("HorizontalScrollView")
    public Class<? extends OPPushBaseView> horizontalScrollSmallSquareView = HorizontalScrollSmallSquareView.class;

    @ViewStyle("ListView")
    public Class<? extends OPPushBaseView> smallImageListView = SmallImageListView.class;

    @ViewStyle("LargeImageListView")
    public Class<? extends OPPushBaseView> largeImageListView = LargeImageListView.class;

    @ViewStyle("TextImageWithTagListView")
    public Class<? extends OPPushBaseView> viewClass = TextImageWithTagListView.class;

    @ViewStyle("NewsListView")
    public Class<? extends OPPushBaseView> newsfeed = NewsFeedListView.class;

    public ViewStyleMapping(){
        init();
    }

    @SuppressWarnings("unchecked")
    public Class<? extends OPPushBaseView> getViewClassByStyle(String style){

        if(mMap == null){
            // 未知类型
            return UnSupportView.class;
        }

        // A name with no annotated field yields null here and falls through to UnSupportView.
        Field field = mMap.get(style);

        if(field != null){
            try {
                // Reads the field on this instance; the cast is unchecked, but each annotated
                // field is declared with an OPPushBaseView subclass type.
                return (Class<? extends OPPushBaseView>) field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // 未知类型
        return UnSupportView.class;
    }

    public void init(){
        // getDeclaredFields also returns mMap, which has no @ViewStyle and is skipped.
        // getAnnotation finds ViewStyle only if that annotation is retained at runtime.
        Field[] fields = ViewStyleMapping.class.getDeclaredFields();
        for(Field field : fields){
            ViewStyle style = field.getAnnotation(ViewStyle.class);

            if(style != null){
                String value = style.value();
                mMap.put(value, field);
            }
        }
    }

}
