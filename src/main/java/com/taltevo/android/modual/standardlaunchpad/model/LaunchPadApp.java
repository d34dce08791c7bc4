/*
 * Holds one launchpad app entry and converts it to and from server objects. The wrap overloads
 * build entries from AppDTO objects, one or a list at a time, and attach ModuleBadge objects to
 * entries whose appId and moduleId both match. Two static helpers turn entry lists into
 * ModuleAppObject lists and entry-id lists. Category fields and iconResId are never set by wrap;
 * callers fill them through the setters.
 */
package com.taltevo.android.modual.standardlaunchpad.model;

import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.messaging.ModuleAppObject;
import com.taltevo.rest.messaging.ModuleBadge;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class LaunchPadApp {

    public long itemId;
    public long categoryId;
    public String categoryName;
    public String categoryIconUrl;
    public Byte clientHandlerType;
    public long appId;
    public String name;
    public String iconUrl;
    /**
     * A local drawable id, separate from iconUrl.
     */
    public int iconResId;
    public AppDTO appDTO;
    public Long moduleId;
    public String router;
    public ModuleBadge moduleBadge;//角标数据
    public Byte accessControlType;
    public LaunchPadApp() {
    }

    public LaunchPadApp(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public LaunchPadApp(long appId, String name, String iconUrl) {
        this.appId = appId;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    /**
     * A null dto gives an entry with only default values: ids 0, strings null. A null itemId or
     * appId is skipped because the setters take a primitive long, and unboxing null would throw;
     * the field then keeps 0.
     */
    public static LaunchPadApp wrap(AppDTO dto) {
        LaunchPadApp object = new LaunchPadApp();
        if (dto == null) {
            return object;
        }
        if (dto.getItemId() != null) {
            object.setItemId(dto.getItemId());
        }
        if (dto.getAppId() != null) {
            object.setAppId(dto.getAppId());
        }
        object.setName(dto.getName());
        object.setIconUrl(dto.getIconUrl());
        object.setClientHandlerType(dto.getClientHandlerType());
        object.setAppDTO(dto);
        if (dto.getModuleId() != null) {
            object.setModuleId(dto.getModuleId());
        }
        if (dto.getRouter() != null) {
            object.setRouter(dto.getRouter());
        }
        object.setAccessControlType(dto.getAccessControlType());
        return object;
    }

    /**
     * A null list gives an empty list. A null element is not skipped; it yields a default entry
     * through wrap(AppDTO).
     */
    public static List<LaunchPadApp> wrap(List<AppDTO> dtos) {
        List<LaunchPadApp> apps = new ArrayList<>();
        if(dtos == null) {
            return apps;
        }
        for(AppDTO dto : dtos) {
            LaunchPadApp app = wrap(dto);
            apps.add(app);
        }
        return apps;
    }


    //将角标model set到needShow的apps
    public static void wrap(List<LaunchPadApp> needShow, List<ModuleBadge> moduleBadges) {
        // Does nothing unless both lists have elements.
        if (!CollectionUtils.isNotEmpty(needShow) || !CollectionUtils.isNotEmpty(moduleBadges)) {
            return;
        }
        for (LaunchPadApp item: needShow) {
            // Every badge is checked, so when several badges match, the last one in the list wins.
            // An entry with a null moduleId never matches, because equals(null) is false.
            for (ModuleBadge moduleBadge : moduleBadges) {
                if(moduleBadge.getAppId() != null && moduleBadge.getAppId().equals(item.getAppId())
                        && moduleBadge.getModuleId() != null && moduleBadge.getModuleId().equals(item.getModuleId())) {
                    item.setModuleBadge(moduleBadge);
                }
            }
        }
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIconUrl() {
        return categoryIconUrl;
    }

    public void setCategoryIconUrl(String categoryIconUrl) {
        this.categoryIconUrl = categoryIconUrl;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public AppDTO getAppDTO() {
        return appDTO;
    }

    public void setAppDTO(AppDTO appDTO) {
        this.appDTO = appDTO;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Skips null entries and entries without an AppDTO, so the result can be shorter than the
     * input; an empty or null input gives an empty list.
     */
    public static List<ModuleAppObject> getModuleAppObjectList(List<LaunchPadApp> itemGroupList) {
        List<ModuleAppObject> moduleAppObjectList = new ArrayList<>();
        if (CollectionUtils.isEmpty(itemGroupList)) {
            return moduleAppObjectList;
        }
        for (LaunchPadApp item: itemGroupList) {
            if (item == null || item.getAppDTO() == null) {
                continue;
            }
            ModuleAppObject object = new ModuleAppObject();
            object.setAppId(item.getAppId());
            object.setModuleId(item.getModuleId());
            moduleAppObjectList.add(object);
        }
        return moduleAppObjectList;
    }

    /**
     * The list must not be null; it is iterated without a check. Entries need an AppDTO with a
     * non-null entryId, and are left out when moduleId equals -10000. The comparison unboxes
     * moduleId, and the null test before it keeps a null moduleId from throwing.
     */
    public static List<Long> getAppEntryIds(List<LaunchPadApp> itemGroupList) {
        List<Long> entryIdList = new ArrayList<>();
        for (LaunchPadApp item: itemGroupList) {
            if (item != null && item.getAppDTO() != null && item.getAppDTO().getEntryId() != null
                    && (item.getModuleId() == null || item.getModuleId() != -10000L)) {
                entryIdList.add(item.getAppDTO().getEntryId());
            }
        }
        return entryIdList;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public ModuleBadge getModuleBadge() {
        return moduleBadge;
    }

    public void setModuleBadge(ModuleBadge moduleBadge) {
        this.moduleBadge = moduleBadge;
    }

    public Byte getAccessControlType() {
        return accessControlType;
    }

    public void setAccessControlType(Byte accessControlType) {
        this.accessControlType = accessControlType;
    }
}
