/*
 * Picks the fragment class and selector drawable for a Container config by reflection over its own
 * fields marked with @Type. setData parses the JSON into mConfig. getFragment,
 * getFragmentClassName and getDefaultSelectorResId convert its layoutType byte with
 * LayoutType.fromCode, then scan the declared fields for a @Type with the same value. For some
 * layouts a namespace table swaps in a different class for the running app's namespace. A missing
 * config, type or match falls back to RouterErrorFragment or to the base selector id. isVisible
 * adds login and address checks for the workbench layout.
 */
package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.preferences.WorkbenchPreferences;
import com.taltevo.android.router.RouterErrorFragment;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.gangwanoneplus.LaunchPadForGangWanOneFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueToolbarAnimationLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.StandardCommunityLaunchpadFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.LayoutType;
import com.taltevo.rest.launchpadbase.indexconfigjson.Container;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.HashMap;

public class ContainerCombo extends BaseCombo {

    public Container mConfig;

    // namespace -> fragment class overriding the default one
    public static HashMap<Integer, Class> navOpaqueCustom = new HashMap<>();
    static {
        // Only navOpaque is built with this map, so the override affects only that layout type.
        navOpaqueCustom.put(999922, LaunchPadForGangWanOneFragment.class);
    }

    /**
     * Lookups find layout types only through these annotated fields, so a new layout type needs a
     * field here. NAV_STATIC maps to the opaque navigator fragment and NAV_OPAQUE maps to the
     * toolbar-animation fragment.
     */
    @Type(LayoutType.WORKPLATFORM)
    public ComboConfig workbench =
            new ComboConfig(WorkbenchFragment.class, R.drawable.selector_combo_workbench);

    @Type(LayoutType.COMMUNITY)
    public ComboConfig communityLaunchPad =
            new ComboConfig(StandardCommunityLaunchpadFragment.class, R.drawable.selector_combo_community_launchpad);

    @Type(LayoutType.NAV_LUCENCY)
    public ComboConfig navLucency =
            new ComboConfig(LucencyNavigatorLaunchpadFragment.class, R.drawable.selector_combo_custom_launchpad);

    @Type(LayoutType.NAV_STATIC)
    public ComboConfig navOpaque =
            new ComboConfig(OpaqueNavigatorLaunchpadFragment.class, navOpaqueCustom, R.drawable.selector_combo_custom_launchpad);

    @Type(LayoutType.TAB)
    public ComboConfig tab =
            new ComboConfig(AssociationIndexFragment.class, R.drawable.selector_combo_custom_launchpad);

    @Type(LayoutType.NAV_OPAQUE)
    public ComboConfig opaqueToolbarAnimationLaunchpad =
            new ComboConfig(OpaqueToolbarAnimationLaunchpadFragment.class, R.drawable.selector_combo_custom_launchpad);

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Without a config the fragment gets an empty bundle.
        if (null != mConfig) {
            // A null layoutId becomes 0. The layout name goes under two keys, and displayName
            // comes from this combo's name.
            bundle.putLong("layoutId", null == mConfig.getLayoutId() ? 0 : mConfig.getLayoutId());
            bundle.putString("key_layout_name", mConfig.getLayoutName());
            bundle.putString("layoutName", mConfig.getLayoutName());
            bundle.putBoolean("key_index", true);
            bundle.putString("displayName", name);
        }
        return bundle;
    }

    public Container getConfig() {
        return mConfig;
    }

    @Override
    public int getDefaultSelectorResId() {
        if (null != mConfig) {
            Byte layoutType = mConfig.getLayoutType();
            if (null != layoutType) {
                // getDeclaredFields has no guaranteed order and the first match wins, so two
                // fields with the same type would make the result unpredictable.
                for (Field field : ContainerCombo.class.getDeclaredFields()) {
                    Type annotation = field.getAnnotation(Type.class);
                    if (null != annotation) {
                        if (annotation.value() == LayoutType.fromCode(layoutType)) {
                            try {
                                // An access failure is logged and the scan goes on to the next
                                // field.
                                return ((ComboConfig) field.get(this)).defaultSelectorResId;
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // Reached when there is no config, no type or no match, which gives -1 unless a value was
        // set.
        return super.getDefaultSelectorResId();
    }

    /**
     * Returns the namespace-specific class when one is mapped, otherwise the field's own class,
     * and RouterErrorFragment when no field matches. Example: for NAV_STATIC, a namespace equal to
     * the override map's key gets the custom fragment, and any other namespace gets
     * OpaqueNavigatorLaunchpadFragment.
     */
    public Class getFragemtnClass(LayoutType layoutType) {
        for (Field field : ContainerCombo.class.getDeclaredFields()) {
            Type annotation = field.getAnnotation(Type.class);
            if (null != annotation) {
                if (annotation.value() == layoutType) {
                    try {
                        ComboConfig comboConfig = (ComboConfig) field.get(this);
                        if (null != comboConfig.customClass) {
                            // A key that maps to null falls through to clazz because of the null
                            // check that follows.
                            if (comboConfig.customClass.containsKey(TaltevoApp.getBaseConfig().getNamespace())) {
                                Class customClass = comboConfig.customClass.get(TaltevoApp.getBaseConfig().getNamespace());
                                if (null != customClass) {
                                    return customClass;
                                }
                            }
                        }
                        return comboConfig.clazz;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return RouterErrorFragment.class;
    }

    @Override
    public Fragment getFragment() {
        if (null != mConfig) {
            Byte layoutType = mConfig.getLayoutType();
            if (null != layoutType) {
                Class fragemtnClass = getFragemtnClass(LayoutType.fromCode(layoutType));
                try {
                    // Needs a public no-argument constructor. Instantiation or access errors are
                    // logged, and the method then returns a new RouterErrorFragment.
                    Fragment fragment = (Fragment) fragemtnClass.newInstance();
                    // Every container fragment gets the same argument keys from getArguments.
                    fragment.setArguments(getArguments());
                    return fragment;
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return new RouterErrorFragment();
    }

    @Override
    public String getFragmentClassName() {
        if (null != mConfig) {
            Byte layoutType = mConfig.getLayoutType();
            if (null != layoutType) {
                Class fragemtnClass = getFragemtnClass(LayoutType.fromCode(layoutType));
                // Uses the same resolution as getFragment, so the name matches the class that
                // would be created.
                return fragemtnClass.getName();
            }
        }
        return RouterErrorFragment.class.getName();
    }

    @Override
    public boolean isVisible() {
        // Only the workbench layout gets these checks; every other type returns the base visible
        // flag.
        if (mConfig != null && mConfig.getLayoutType() != null && mConfig.getLayoutType().byteValue() == LayoutType.WORKPLATFORM.getCode()) {
            if (!LocalPreferences.isLoggedIn(ModuleApplication.getContext())){
                return false;
            }
            // Hidden when no address supports the workbench and no workbench is current.
            if (AddressCache.getSupportWorkBenchValidAddressCount(ModuleApplication.getContext()) == 0 && WorkbenchHelper.getCurrent() == null){
                return false;
            }
            // Runs before the base flag is read, so the workbench is recorded as shown even when
            // the visible flag then returns false.
            WorkbenchPreferences.saveWorkbenchShowed(ModuleApplication.getContext(), true);
        }
        return super.isVisible();
    }

    @Override
    public void setData(String data) {
        super.setData(data);

        // Reset so empty or unparsable data leaves no config from an earlier call.
        mConfig = null;
        if (!Utils.isNullString(data)) {
            try {
                mConfig = GsonHelper.fromJson(data, Container.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runtime retention is required for field.getAnnotation to see this at run time.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Type {
        LayoutType value();
    }

    /**
     * An inner class, so each instance is created per ContainerCombo object when its fields are
     * initialised.
     */
    public class ComboConfig {
        public Class clazz;
        public int defaultSelectorResId;
        public HashMap<Integer, Class> customClass = new HashMap<>();

        public ComboConfig(Class clazz, int defaultSelectorResId) {
            this.clazz = clazz;
            this.defaultSelectorResId = defaultSelectorResId;
        }

        public ComboConfig(Class clazz, HashMap<Integer, Class> customClass, int defaultSelectorResId) {
            this.clazz = clazz;
            // Keeps the given map itself, so for navOpaque it is the shared static table.
            this.customClass = customClass;
            this.defaultSelectorResId = defaultSelectorResId;
        }

    }

}
