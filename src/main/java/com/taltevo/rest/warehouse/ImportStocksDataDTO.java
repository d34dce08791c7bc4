/*
 * Represents one row of imported stock data. It holds the material number, name and amount, and
 * the warehouse and category by name, all as strings. It also has object fields of type
 * WarehouseDTO and WarehouseMaterialDTO. Every field stays null until set, and toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

public class ImportStocksDataDTO {
	public String materialNumber;
	public String materialName;
	/**
	 * Kept as a String, so nothing here parses the amount or rejects a non-numeric value such as
	 * "12a". A reader has to convert and validate it.
	 */
	public String amount;
	
	/**
	 * ItemType here sits on single objects rather than lists, and only repeats the declared field
	 * type.
	 */
	@ItemType(WarehouseDTO.class)
	public WarehouseDTO warehouse;
	
	@ItemType(WarehouseMaterialDTO.class)
	public WarehouseMaterialDTO material;
	
	/**
	 * warehouseName and warehouse can both be set, and this class does not keep the two
	 * consistent.
	 */
	public String warehouseName;
	
	//物品类别
	public String categoryName;
	
	
	public String getMaterialNumber() {
		return materialNumber;
	}

	public String getMaterialName() {
		return materialName;
	}

	public String getAmount() {
		return amount;
	}

	public WarehouseDTO getWarehouse() {
		return warehouse;
	}

	public WarehouseMaterialDTO getMaterial() {
		return material;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setWarehouse(WarehouseDTO warehouse) {
		this.warehouse = warehouse;
	}

	public void setMaterial(WarehouseMaterialDTO material) {
		this.material = material;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
