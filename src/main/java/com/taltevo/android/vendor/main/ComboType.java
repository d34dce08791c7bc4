/*
 * Maps each tab code to the fragment class that renders it, along with its icon and label
 * resources, toolbar and action bar flags, a preload flag, a launch parameter string and an
 * IndexType code. Callers resolve a code through fromCode, which falls back to UNSUPPORT, and then
 * read the getters. Several constants compute their param during class initialization through
 * parseArguments. That call reads the combos string from TaltevoApp's base config, so the config
 * has to be available before ComboType is first used. getParam(String) extracts a parameter the
 * same way from a single combo entry.
 */
package com.taltevo.android.vendor.main;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.TodoFragment;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.fragment.ForumIndexFragment;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.statistics.EventIdentifier;
import com.taltevo.android.vendor.custom.innoplus.LaunchpadForRuiAnFragment;
import com.taltevo.android.vendor.custom.wanzhihui.LaunchPadForWanZhiHuiFragment;
import com.taltevo.android.vendor.main.fragment.AccountFragment;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.AssetManagementFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.NewsFlashListFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.EnterpriseSettledBaseFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;
import com.taltevo.rest.launchpadbase.IndexType;

public enum ComboType {

    /**
     * Returned by fromCode for a null or unknown code, so it serves as the fallback tab.
     */
    @EventIdentifier("")UNSUPPORT(0, "todo", TodoFragment.class.getName(), false, true, R.drawable.selector_combo_infoflow, R.string.combo_todo, false, "", IndexType.APPLICATION.getCode()),

    @EventIdentifier("服务广场")LAUNCHPAD(1, "launchpad", LucencyNavigatorLaunchpadFragment.class.getName(), true, true, R.drawable.selector_combo_launchpad, R.string.combo_launchpad, false, "", IndexType.CONTAINER.getCode()),

    @EventIdentifier("电商")STATION(2, "station", WebViewFragment.class.getName(), false, false, R.drawable.selector_combo_station, R.string.combo_station, true, "{'key_cache_key':'key_biz_entry_cache', 'key_is_nested':false, 'key_index':true}", IndexType.APPLICATION.getCode()),

    @EventIdentifier("论坛")INFOMATION_FLOW(3, "infomation_flow", InfoFlowFragment.class.getName(), false, true, R.drawable.selector_combo_infoflow, R.string.combo_infomation_flow, false, "", IndexType.APPLICATION.getCode()),

    @EventIdentifier("我")ACCOUNT(4, "account", AccountFragment.class.getName(), true, false, R.drawable.selector_combo_account, R.string.combo_account, false, "", IndexType.ME.getCode()),

    /**
     * Its parameter is read from the app's combos config when the enum initializes; if the key is
     * absent, it gets an empty string.
     */
    @EventIdentifier("活动")ACTIVITIES(5, "activities", ActivitiesScrollableTabFragment.class.getName(), false, true, R.drawable.selector_combo_activities, R.string.combo_activities, false, parseArguments("activities"), IndexType.APPLICATION.getCode()),

    @EventIdentifier("官方活动")OFFICIAL_ACTIVITIES(6, "official_activities", ActivitiesScrollableTabFragment.class.getName(), false, true, R.drawable.selector_combo_official_activities, R.string.combo_official_activities, false, parseArguments("official_activities"), IndexType.APPLICATION.getCode()),

    /**
     * Names its fragment by a string literal, so that class is not referenced at compile time
     * here.
     */
    @EventIdentifier("门禁")ACCESS_CONTROL(7, "access_control", "com.taltevo.android.vendor.module.accesscontrol.customization.ui.qr.QRFragment", false, true, R.drawable.selector_combo_access_control, R.string.combo_access_control, false, "{'view_type':'\"QR_DISPLAY_ZUOLIN\"', 'light_type':0}", IndexType.APPLICATION.getCode()),

    @EventIdentifier("通讯录")CONTACTS(8, "contacts", NewContactsFragment.class.getName(), false, true, R.drawable.selector_combo_contacts, R.string.combo_contacts, false, "", IndexType.APPLICATION.getCode()),

    @EventIdentifier("服务联盟")SERVICE_ALLIANCE(9, "service_alliance", NewServiceAllianceFragment.class.getName(), false, true, R.drawable.selector_combo_service_alliance, R.string.combo_service_alliance, false, parseArguments("service_alliance"), IndexType.APPLICATION.getCode()),

    @EventIdentifier("俱乐部")CLUB(10, "club", ClubTabFragment.class.getName(), false, true, R.drawable.selector_combo_club, R.string.combo_club, false, "", IndexType.APPLICATION.getCode()),

    @EventIdentifier("社群")ASSOCIATION(11, "association", AssociationIndexFragment.class.getName(), false, false, R.drawable.selector_combo_association, R.string.combo_association, false, parseArguments("association"), IndexType.CONTAINER.getCode()),

    @EventIdentifier("服务广场")ASSET_MANAGEMENT(12, "asset_management", AssetManagementFragment.class.getName(), false, false, R.drawable.selector_combo_asset_management, R.string.combo_asset_management, false, "", IndexType.CONTAINER.getCode()),

    @EventIdentifier("服务广场")ICON_CLASSIFY(13, "icon_classify", LucencyNavigatorLaunchpadFragment.class.getName(), false, true, R.drawable.selector_combo_icon_classify, R.string.combo_icon_classify, false, parseArguments("icon_classify"), IndexType.CONTAINER.getCode()),

    @EventIdentifier("园区快讯")NEWSFLASH(14, "newsflash", NewsFlashListFragment.class.getName(), false, true, R.drawable.selector_combo_newsflash, R.string.combo_newsflash, false, parseArguments("newsflash"), IndexType.APPLICATION.getCode()),

    @EventIdentifier("园区入驻")ENTERPRISE_SETTLED(15, "enterprise_settled", EnterpriseSettledBaseFragment.class.getName(), false, true, R.drawable.selector_combo_enterprise_settled, R.string.combo_enterprise_settled, false, parseArguments("enterprise_settled"), IndexType.APPLICATION.getCode()),

    /**
     * Shares its drawable and label with INFOMATION_FLOW but opens a different fragment.
     */
    @EventIdentifier("论坛")FORUM(16, "forum", ForumIndexFragment.class.getName(), false, false, R.drawable.selector_combo_infoflow, R.string.combo_infomation_flow, false, "", IndexType.APPLICATION.getCode()),

    /**
     * Preloaded, unlike LAUNCHPAD, which shares its icon and label.
     */
    @EventIdentifier("服务广场")OPAQUE_NAV_LAUNCHPAD(17, "opaque_nav_launchpad", OpaqueNavigatorLaunchpadFragment.class.getName(), false, false, R.drawable.selector_combo_launchpad, R.string.combo_launchpad, true, "", IndexType.CONTAINER.getCode()),

    @EventIdentifier("服务广场")LAUNCHPAD_FOR_RUIAN(18, "launchpad_for_ruian", LaunchpadForRuiAnFragment.class.getName(), false, false, R.drawable.selector_combo_launchpad, R.string.combo_launchpad, true, "", IndexType.CONTAINER.getCode()),

    @EventIdentifier("服务广场")LAUNCHPAD_FOR_WANZHIHUI(19, "launchpad_for_wanzhihui", LaunchPadForWanZhiHuiFragment.class.getName(), false, false, R.drawable.selector_combo_launchpad, R.string.combo_launchpad, true, "", IndexType.CONTAINER.getCode());



    public static final String TAG = "ComboType";

    /**
     * Matched against lookup codes by fromCode, ignoring case.
     */
    public String code;
    /**
     * Fully qualified fragment class name, kept as a string.
     */
    public String clazz;
    public String param;
    public int indexType;
    /**
     * 0 when the toolbar is transparent and 255 otherwise; the constructor sets it only through
     * setToolbarTransparent.
     */
    public int toolbarAlphas = 255;
    public int selectorResId = R.drawable.selector_combo_account;
    public int displayResId = R.string.combo_account;
    public boolean isToolbarTransparent = false;
    public boolean isShowActionBar = true;

    public boolean preload = false;
    /**
     * Routes the translucency flag through setToolbarTransparent so that toolbarAlphas stays
     * consistent with it.
     */
    ComboType(int index, String code, String clazz, boolean isToolbarTranslucent, boolean isShowActionBar, int selectorResId, int displayResId, boolean preload, String param, int indexType) {
        this.code = code;
        this.clazz = clazz;
        this.isShowActionBar = isShowActionBar;
        setToolbarTransparent(isToolbarTranslucent);
        this.selectorResId = selectorResId;
        this.displayResId = displayResId;
        this.preload = preload;
        this.param = param;
        this.indexType = indexType;
    }


    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument, ignoring case; for example, "Club" returns CLUB. A null argument or no match gives
     * UNSUPPORT.
     */
    public static synchronized ComboType fromCode(String code) {

        if (code == null)
            return UNSUPPORT;

        for (ComboType type : values()) {
            if (type.getCode().equalsIgnoreCase(code)) {
                return type;
            }
        }
        return UNSUPPORT;
    }

    /**
     * The config is a %-separated list of entries shaped like key{...:params}. Entries without "{"
     * are skipped, and the text before "{" is compared to key, ignoring case. The first match
     * returns everything after its first ":" up to its last "}". For "club%activities{x:y}" and
     * key "activities", the second entry matches and "y" is returned; with no match the result is
     * "".
     */
    public static String parseArguments(String key) {
        String s = TaltevoApp.getBaseConfig().getCombos();
        String arr[] = s.split("%");
        if(arr == null || arr.length == 0){
            return "";
        }

        String combo;
        for (int i=0; i<arr.length; i++) {

            combo = arr[i];
            if (!combo.contains("{")) {
                continue;
            }

            // Logs whether this entry's key matches, using the same test that the next line acts
            // on.
            ELog.d(TAG, "" + arr[i].substring(0, arr[i].indexOf("{")).equalsIgnoreCase(key));
            if (arr[i].substring(0, arr[i].indexOf("{")).equalsIgnoreCase(key)) {
                ELog.i(TAG, "combo = " + combo);
                // Excludes the closing brace and returns the text between the colon and that brace
                // untrimmed.
                String params = combo.substring(combo.indexOf(":")+1, combo.lastIndexOf("}"));
                ELog.i(TAG, "params = " + params);
                return params;
            }
        }
        return "";
    }

    public String getClazz() {
        return clazz;
    }

    public String getCode() {
        return code;
    }

    public int getDisplayResId() {
        return displayResId;
    }

    public int getIndexType() {
        return indexType;
    }

    public String getParam() {
        return param;
    }

    public int getSelectorResId() {
        return selectorResId;
    }

    public int getToolbarAlphas() {
        return toolbarAlphas;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isShowActionBar() {
        return isShowActionBar;
    }

    /**
     * Keeps the flag and the alpha in step: true sets the alpha to 0, and false sets it to 255.
     */
    public void setToolbarTransparent(boolean toolbarTransparent) {
        this.isToolbarTransparent = toolbarTransparent;
        if(toolbarTransparent){
            this.toolbarAlphas = 0;
        }else{
            this.toolbarAlphas = 255;
        }
    }
    /**
     * Single-entry form of the parsing in parseArguments: "tab{k:v}" gives "v", and an entry
     * without "{" gives "".
     */
    public static String getParam(String combo){
        ELog.i(TAG, "combo = " + combo);
        if (combo.contains("{")) {
            String params = combo.substring(combo.indexOf(":")+1, combo.lastIndexOf("}"));
            ELog.i(TAG, "params = " + params);
            return params;
        }else{
            return "";
        }
    }
}
