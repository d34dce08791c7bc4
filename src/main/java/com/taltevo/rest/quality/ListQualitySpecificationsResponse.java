/*
 * Carries one page of quality inspection specifications back to a caller, together with an anchor
 * for the next page and a total count; toString renders the whole object as JSON through
 * StringHelper.
 */
package com.taltevo.rest.quality;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListQualitySpecificationsResponse {

    public Long                   nextPageAnchor;

    /**
     * The annotation records QualityInspectionSpecificationDTO as the element type, which the
     * List's erased generic type does not carry at runtime.
     */
    @ItemType(QualityInspectionSpecificationDTO.class)
    public List<QualityInspectionSpecificationDTO> specifications;
    
    /**
     * Integer here, whereas the sample inspection response uses Long for its total.
     */
    public Integer                totalNum;

    public ListQualitySpecificationsResponse() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<QualityInspectionSpecificationDTO> getSpecifications() {
        return specifications;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setSpecifications(List<QualityInspectionSpecificationDTO> specifications) {
        this.specifications = specifications;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
