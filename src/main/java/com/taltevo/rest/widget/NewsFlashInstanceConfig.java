/*
 * Holds the settings of one news flash widget instance as a serializable bean with public fields
 * and accessors, rendered as JSON by toString.
 */
package com.taltevo.rest.widget;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class NewsFlashInstanceConfig implements Serializable {
    /**
     * Stream version constant for Java serialization of this config.
     */
    public static final long serialVersionUID = -5152885247968357254L;
    public String itemGroup;

    public Long appId;
    public Long categoryId;
    public Integer newsSize;
    /**
     * Kept as plain text; TimeWidgetStyle.fromCode turns it into an enum value, giving null when
     * the text is null, empty or unknown.
     */
    public String timeWidgetStyle;
    public Long moduleId;

    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getItemGroup() {
        return itemGroup;
    }
    
    public Long getModuleId() {
        return moduleId;
    }
    
    public Integer getNewsSize() {
        return newsSize;
    }

    public String getTimeWidgetStyle() {
        return timeWidgetStyle;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }
    
    public void setNewsSize(Integer newsSize) {
        this.newsSize = newsSize;
    }

    public void setTimeWidgetStyle(String timeWidgetStyle) {
        this.timeWidgetStyle = timeWidgetStyle;
    }

    /**
     * Serializes the whole object through the JSON helper, so log output lists every setting.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
