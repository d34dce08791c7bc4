/*
 * Pairs an item id with its default order; both are boxed, so either may be null when not
 * supplied.
 */
package com.taltevo.rest.ui.user;

public class LaunchPadItemSort {
    public Long id;

    public Integer defaultOrder;

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public Long getId() {
        return id;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
