/*
 * Transfers one region code record: the numeric code, the id and the regionCode string, with the
 * name, first letter and pinyin alongside. equals and hashCode both work by reflection over all
 * fields through the Commons Lang builders. Two instances therefore match only when every field
 * matches, and the hash stays consistent with equals.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * <ul>
 * <li>code: 地区代码</li>
 * <li>firstLetter: 地区名称对应的首字母</li>
 * <li>hotFlag: 是否是热门城市,0-不是，1-是</li>
 * <li>id: 地区id</li>
 * <li>pinyin: 名称的全拼</li>
 * </ul>
 */
public class RegionCodeDTO {
    
    public Integer code;
    public String firstLetter;
    public Byte hotFlag;
    public Long id;
    public String name;
    public String pinyin;
    public String regionCode;

    public RegionCodeDTO() {
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so a null argument or one of another type returns false
        // before any reflective field comparison.
        if(!(o instanceof RegionCodeDTO)) {
            return false;
        }
        return EqualsBuilder.reflectionEquals(this, o);
    }

    public Integer getCode() {
        return code;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public Byte getHotFlag() {
        return hotFlag;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getRegionCode() {
        return regionCode;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setHotFlag(Byte hotFlag) {
        this.hotFlag = hotFlag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
