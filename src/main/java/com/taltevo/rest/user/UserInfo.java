/*
 * Holds a user's profile: id, names, avatar, phones, birthday, occupation, status line, gender,
 * company details and region codes. Only avatarUrl, nickName and gender have both a getter and a
 * setter. avatarUri has only a setter and the others only getters, so accessor-based code cannot
 * read avatarUri or set the rest; they are reached through the public fields.
 */
package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UserInfo {
    public String avatarUri;

    public String avatarUrl;

    public Long id;

    public String nickName;

    @ItemType(String.class)
    public List<String> phones;

    /**
     * birthday is a plain String, with no parsing or format check here.
     */
    public String birthday;

    public String occupation;

    public String statusLine;

    public Byte gender;

    public String accountName;

    public String company;

    public Byte showCompanyFlag;

    @ItemType(Integer.class)
    public List<Integer> regionCodes;

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<String> getPhones() {
        return phones;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getStatusLine() {
        return statusLine;
    }

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCompany() {
        return company;
    }

    public Byte getShowCompanyFlag() {
        return showCompanyFlag;
    }

    public List<Integer> getRegionCodes() {
        return regionCodes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
