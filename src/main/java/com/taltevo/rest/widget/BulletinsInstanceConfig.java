/*
 * Holds the settings of one bulletin widget instance as a serializable bean with public fields and
 * matching accessors, rendered as JSON by toString.
 */
package com.taltevo.rest.widget;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class BulletinsInstanceConfig implements Serializable{

    /**
     * A fixed stream version, so serialized instances stay readable after compatible changes to
     * the class.
     */
    public static final long serialVersionUID = -5152885247968357254L;
	public String iconUri;
	public String iconUrl;
	public String itemGroup;
	public Integer noticeCount; //展示的最新公告条数
	public Integer rowCount;  //告示牌展示的行数
	/**
	 * Byte rather than boolean, so null can mean the setting was never given.
	 */
	public Byte shadow;  //停靠顶部的阴影
	public Byte style;  //样式
	
	public String getIconUri() {
		return iconUri;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public String getItemGroup() {
		return itemGroup;
	}
	public Integer getNoticeCount() {
		return noticeCount;
	}
	public Integer getRowCount() {
        return rowCount;
    }
	public Byte getShadow() {
	    return shadow;
	}
	public Byte getStyle() {
	    return style;
	}
	public void setIconUri(String iconUri) {
		this.iconUri = iconUri;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public void setItemGroup(String itemGroup) {
		this.itemGroup = itemGroup;
	}
	public void setNoticeCount(Integer noticeCount) {
		this.noticeCount = noticeCount;
	}
    public void setRowCount(Integer rowCount) {
        this.rowCount = rowCount;
    }
    public void setShadow(Byte shadow) {
        this.shadow = shadow;
    }
    public void setStyle(Byte style) {
        this.style = style;
    }
    
    /**
     * Prints every field through the JSON helper, so logs show the full config rather than an
     * object reference.
     */
    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

    /**
     * Static, so it reads the class constant and needs no instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
