/*
 * Carries a list of launch pad Item entries, with @ItemType naming Item as the element class.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UserDefinedLaunchPadCommand {
    @ItemType(Item.class)
	public List<Item> Items;
	
	public List<Item> getItems() {
		return Items;
	}
	
    public void setItems(List<Item> items) {
		Items = items;
	}
	
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
	
	
}
