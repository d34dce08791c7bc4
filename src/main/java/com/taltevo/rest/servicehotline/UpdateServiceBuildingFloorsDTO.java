/*
 * Pairs one building id with a floors string, the element type of the responsibilityAreaIds lists
 * in customer-service commands and responses.
 */
package com.taltevo.rest.servicehotline;

public class UpdateServiceBuildingFloorsDTO {

    public String floors;

    public Long building;
    
    

	public Long getBuilding() {
		return building;
	}

	public String getFloors() {
		return floors;
	}

	public void setBuilding(Long building) {
		this.building = building;
	}

	public void setFloors(String floors) {
		this.floors = floors;
	}
    
    
}
