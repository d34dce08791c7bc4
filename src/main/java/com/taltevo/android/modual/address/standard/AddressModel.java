/*
 * Holds one address as a plain Serializable bean that AddressHelper stores as JSON and rebuilds
 * from it, with every field public and mirrored by a getter and setter. Besides copied scalar
 * fields it carries raw JSON strings, the full DTO and a community list, so callers can recover
 * data beyond the copied fields.
 */
package com.taltevo.android.modual.address.standard;

import com.taltevo.android.utils.Utils;

import java.io.Serializable;

public class AddressModel implements Serializable{
  /**
   * A fixed serialVersionUID keeps Java-serialized instances readable as long as the field layout
   * stays compatible.
   */
  public static final long serialVersionUID = -5530860557828540669L;

  public long id;
  public String name;

  public String avatarUrl;

  public byte managerFlag;

  public int status;

  public String addressJson;

  /**
   * JSON array of community records; CommunityHelper.updateAddressByCommunityId parses it as a
   * list of CommunityInfoDTO to find which address covers a given community id.
   */
  public String communityInfoListJson;

  public String aliasName;

  public String capitalPinyin;

  public int memberCount = 0;

  public byte type;

  public byte workplatformFlag;

  public byte getWorkplatformFlag() {
    return workplatformFlag;
  }

  public void setWorkplatformFlag(byte workplatformFlag) {
    this.workplatformFlag = workplatformFlag;
  }

  public String getCapitalPinyin() {
    return capitalPinyin;
  }

  public void setCapitalPinyin(String capitalPinyin) {
    this.capitalPinyin = capitalPinyin;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public byte getManagerFlag() {
    return managerFlag;
  }

  public void setManagerFlag(byte defaultFlag) {
    this.managerFlag = defaultFlag;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getAddressJson() {
    return addressJson;
  }

  public void setAddressJson(String addressJson) {
    this.addressJson = addressJson;
  }

  public String getAliasName() {
    return aliasName;
  }

  public void setAliasName(String aliasName) {
    this.aliasName = aliasName;
  }

  /**
   * Prefers the alias and falls back to the name when Utils.isNullString reports the alias as
   * missing, so the result is still null if the name is null too.
   */
  public String getDisplayName() {
    String result = getAliasName();
    if (Utils.isNullString(result)) {
      result = getName();
    }
    return result;
  }

  public int getMemberCount() {
    return memberCount;
  }

  public void setMemberCount(int memberCount) {
    this.memberCount = memberCount;
  }

  public byte getType() {
    return type;
  }

  public void setType(byte type) {
    this.type = type;
  }

  public String getCommunityInfoListJson() {
    return communityInfoListJson;
  }

  public void setCommunityInfoListJson(String communityInfoListJson) {
    this.communityInfoListJson = communityInfoListJson;
  }

}
