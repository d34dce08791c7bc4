/*
 * Request bean holding the settings needed to create an item group: the title text and its flag,
 * size, style and "more" link, an optional separator and its height, a widget with its style,
 * label and content type, a layoutId, and a free-form instanceConfig string. Each field is public
 * and mirrored by a plain getter and setter with no checks. toString delegates to
 * StringHelper.toJsonString, so the whole command renders through that one helper.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class CreatePortalItemGroupCommand {

    public String title;
    /**
     * Flags are boxed Byte values, so null means not supplied, and this class defines no allowed
     * values for them.
     */
    public Byte titleFlag;
    public Byte titleSize;
    /**
     * Unlike the Byte-typed title fields, titleStyle is an Integer, so it can hold values outside
     * the byte range of -128 to 127.
     */
    public Integer titleStyle;
    public Byte separatorFlag;
    /**
     * BigDecimal keeps a height such as 1.1 exact, which a double cannot represent.
     */
    public BigDecimal separatorHeight;
    public String widget;
    public Byte titleMoreFlag;
    public String titleUri;
    /**
     * The layout is referenced by id only, and the setter accepts null.
     */
    public Long layoutId;
    public String style;
    public String label;
    public String contentType;
    public String subTitle;
    public String description;
    /**
     * Kept as an opaque string; this class neither parses nor validates its contents.
     */
    public String instanceConfig;

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public String getLabel() {
        return label;
    }

    public Long getLayoutId() {
        return layoutId;
    }

    public Byte getSeparatorFlag() {
        return separatorFlag;
    }

    public BigDecimal getSeparatorHeight() {
        return separatorHeight;
    }

    public String getStyle() {
        return style;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public Byte getTitleFlag() {
        return titleFlag;
    }

    public Byte getTitleMoreFlag() {
        return titleMoreFlag;
    }

    public Byte getTitleSize() {
        return titleSize;
    }

    public Integer getTitleStyle() {
        return titleStyle;
    }

    public String getTitleUri() {
        return titleUri;
    }

    public String getWidget() {
        return widget;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    public void setSeparatorFlag(Byte separatorFlag) {
        this.separatorFlag = separatorFlag;
    }

    public void setSeparatorHeight(BigDecimal separatorHeight) {
        this.separatorHeight = separatorHeight;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleFlag(Byte titleFlag) {
        this.titleFlag = titleFlag;
    }

    public void setTitleMoreFlag(Byte titleMoreFlag) {
        this.titleMoreFlag = titleMoreFlag;
    }

    public void setTitleSize(Byte titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleStyle(Integer titleStyle) {
        this.titleStyle = titleStyle;
    }

    public void setTitleUri(String titleUri) {
        this.titleUri = titleUri;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
