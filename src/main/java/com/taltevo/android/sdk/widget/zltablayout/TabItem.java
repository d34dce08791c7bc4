/*
 * Holds the data for one tab. ZLTabView uses the name as the label and the normal icon url both to
 * decide whether an icon shows and as the unselected icon, and uses the selected icon url when
 * selected if it is non-empty. ZLTabView does not read the id or the position.
 */
package com.taltevo.android.sdk.widget.zltablayout;

/**
 * One tab of a {@link ZLTabLayout}: its id, place, label and the icons shown when it is not
 * selected and when it is.
 */
public class TabItem {

    private int id;
    private int position;
    private String name;
    private String normalIconUrl;
    private String selectedIconUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormalIconUrl() {
        return normalIconUrl;
    }

    public void setNormalIconUrl(String normalIconUrl) {
        this.normalIconUrl = normalIconUrl;
    }

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    public void setSelectedIconUrl(String selectedIconUrl) {
        this.selectedIconUrl = selectedIconUrl;
    }
}
