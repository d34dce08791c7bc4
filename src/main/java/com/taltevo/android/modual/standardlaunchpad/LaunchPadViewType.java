/*
 * Maps widget code strings from the launchpad REST model's Widget constants to the view classes
 * that render them. fromCode resolves a code by scanning the constants in declaration order, so
 * any code without a matching constant resolves to UnSupport.
 */
package com.taltevo.android.modual.standardlaunchpad;

import com.taltevo.android.modual.standardlaunchpad.view.ApplyGalleryView;
import com.taltevo.android.modual.standardlaunchpad.view.Bulletin;
import com.taltevo.android.modual.standardlaunchpad.view.CardView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.NavigatorTempView;
import com.taltevo.android.modual.standardlaunchpad.view.NewsFeed;
import com.taltevo.android.modual.standardlaunchpad.view.NewsFlashView;
import com.taltevo.android.modual.standardlaunchpad.view.UnSupport;
import com.taltevo.android.modual.standardlaunchpad.view.VankeSmartCardView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.Banner;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.CardExtensionView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.Navigator;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.OPPushView;
import com.taltevo.rest.launchpad.Widget;

public enum LaunchPadViewType {

    /**
     * This constant has an empty code and no class. Because it is first, fromCode("") matches it
     * and returns null rather than UnSupport.
     */
    NONE("", null),
    UNSUPPORT("UnSupport", UnSupport.class),
    BANNER(Widget.BANNERS.getCode(), Banner.class),
    NAVIGATOR(Widget.NAVIGATOR.getCode(), Navigator.class),
    CARD(Widget.CARD.getCode(), CardView.class),
    BULLETIN(Widget.BULLETINS.getCode(), Bulletin.class),
    NEWSFEED(Widget.NEWS.getCode(), NewsFeed.class),
    NEWSFLASH(Widget.NEWS_FLASH.getCode(), NewsFlashView.class),
    OPPUSH(Widget.OPPUSH.getCode(), OPPushView.class),
    NAVIGATOR_TEMP(Widget.NAVIGATORTEMP.getCode(), NavigatorTempView.class),
    CARDEXTENSIONVIEW(Widget.CARDEXTENSION.getCode(), CardExtensionView.class),
    VANKESMARTCARD(Widget.VANKESMARTCARD.getCode(), VankeSmartCardView.class),
    APPLYGALLERY(Widget.APPLYGALLERY.getCode(),ApplyGalleryView.class);

    public String code;
    public Class<? extends LaunchPadBaseView> clazz;

    LaunchPadViewType(String code, Class<? extends LaunchPadBaseView> clazz) {
        this.code = code;
        this.clazz = clazz;
    }

    /**
     * Returns null for a null code. Otherwise the first constant whose code equals the argument
     * wins: the BANNERS code yields Banner.class, and an unrecognised string yields
     * UnSupport.class.
     */
    public static Class<? extends LaunchPadBaseView> fromCode(String code) {

        if (code == null) {
            return null;
        }

        for (LaunchPadViewType ds : LaunchPadViewType.values()) {
            if (ds.getCode().equals(code)) {
                return ds.getClazz();
            }
        }
        return UNSUPPORT.getClazz();
    }

    /**
     * Counts every constant, including NONE and UNSUPPORT, so it returns 13.
     */
    public static int getSize() {
        LaunchPadViewType[] values = LaunchPadViewType.values();
        return values.length;
    }

    public Class<? extends LaunchPadBaseView> getClazz() {
        return clazz;
    }

    public String getCode() {
        return code;
    }
}
