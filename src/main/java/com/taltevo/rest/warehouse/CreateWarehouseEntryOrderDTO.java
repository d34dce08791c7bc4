/*
 * Describes one line of a warehouse entry order: which warehouse, which material and how many,
 * held as three boxed Longs that stay null until set. It has no toString override.
 */
package com.taltevo.rest.warehouse;

public class CreateWarehouseEntryOrderDTO {

	/**
	 * 仓库id
	 */
	public Long warehouseId;
	
	/**
	 * 数量
	 */
	public Long quantity;
	
	/**
	 * 物品id
	 */
	public Long materialId;
	
	public CreateWarehouseEntryOrderDTO() {
	}

	public Long getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(Long warehouseId) {
		this.warehouseId = warehouseId;
	}

	public Long getQuantity() {
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

}
