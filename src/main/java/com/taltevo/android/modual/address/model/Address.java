/*
 * Serializable value object for a named place: a name, street address, the city, province and
 * district it belongs to, and its coordinates. A nested Apt class holds a selectable apartment
 * entry with its number, avatar and checked and attached flags.
 */
package com.taltevo.android.modual.address.model;

import java.io.Serializable;

public class Address implements Serializable {
	/**
	 * Version stamp used by Java serialization; a serialized form written with a different value
	 * fails to deserialize.
	 */
	public static final long serialVersionUID = 3L;

	public String cityName;
	public long cityID;
	public int provinceID;
	public String provinceName;

	public String name;
	public String address;
	public String cityBlockName;
	public int cityBlockID;

	public double latitude;
	public double longitude;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public String getCityBlockName() {
		return cityBlockName;
	}

	public long getCityID() {
		return cityID;
	}

	public String getCityName() {
		return cityName;
	}

	public String getName() {
		return name;
	}

	public int getProvinceID() {
		return provinceID;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setCityBlockName(String cityBlockName) {
		this.cityBlockName = cityBlockName;
	}

	public void setCityID(long cityID) {
		this.cityID = cityID;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setProvinceID(int provinceID) {
		this.provinceID = provinceID;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public Address() {

	}
	
	/**
	 * Fills only the city name, place name, address and coordinates; the ids stay 0 and the
	 * province and district names stay null.
	 */
	public Address(String cityName, String name, String address,
			double latitude, double longitude) {
		this.cityName = cityName;
		this.name = name;
		this.address = address;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * Apartment row with its own id, display fields and selection flags; it is a separate type and
	 * is not linked to the enclosing Address.
	 */
	public static class Apt {
		public long id;
		public String aptNumber;
		public String avatarPath;
		public int bgColorId;
		public boolean isChecked = false;
		public boolean isAttach = false;

		public String displayName;

		public String getAptNumber() {
			return aptNumber;
		}

		public String getAvatarPath() {
			return avatarPath;
		}

		public int getBgColorId() {
			return bgColorId;
		}

		public long getId() {
			return id;
		}

		public boolean isAttach() {
			return isAttach;
		}

		public boolean isChecked() {
			return isChecked;
		}

		public void setAptNumber(String num) {
			aptNumber = num;
		}

		/**
		 * Attaching always marks the apartment as checked too, whatever value is passed:
		 * setAttach(false) sets isAttach false and isChecked true.
		 */
		public void setAttach(boolean attach) {
			isAttach = attach;
			this.isChecked = true;
		}

		public void setAvatarPath(String avatarPath) {
			this.avatarPath = avatarPath;
		}

		public void setBgColorId(int bgColorId) {
			this.bgColorId = bgColorId;
		}

		/**
		 * Changes only the checked flag and leaves isAttach as it is.
		 */
		public void setChecked(boolean checked) {
			isChecked = checked;
		}

		public void setId(long id) {
			this.id = id;
		}
	}
}
