/*
 * Returns one page of sample quality inspection plans to a caller, with a next-page anchor, an
 * admin flag for the requesting user and a total count; toString serializes the object to JSON
 * through StringHelper.
 */
package com.taltevo.rest.quality;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListSampleQualityInspectionResponse {

    // 下一页的锚点
    public Long nextPageAnchor;
    // 是否是管理员
    public boolean isAdmin;
    // 抽检计划
    @ItemType(SampleQualityInspectionDTO.class)
    public List<SampleQualityInspectionDTO> sampleQualityInspectionDTOList;
    // 总条数
    public Long totalNum;

    /**
     * The no-argument constructor leaves every reference field null and isAdmin false.
     */
    public ListSampleQualityInspectionResponse() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<SampleQualityInspectionDTO> getSampleQualityInspectionDTOList() {
        return sampleQualityInspectionDTOList;
    }

    /**
     * Long here, whereas the specification and standards responses use Integer for totalNum.
     */
    public Long getTotalNum() {
        return totalNum;
    }

    /**
     * The accessors follow the boolean bean pattern for a property named admin, while the public
     * field keeps the name isAdmin; being a primitive, it reads false when never set, never null.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setSampleQualityInspectionDTOList(
            List<SampleQualityInspectionDTO> sampleQualityInspectionDTOList) {
        this.sampleQualityInspectionDTOList = sampleQualityInspectionDTOList;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
