/*
 * Page of service alliance providers sent back to the client, holding three page counters and the
 * provider list in public fields with matching accessors. Nothing here computes the counters or
 * checks them against the list. Whoever fills the object must keep currentPageNo, pageSize and
 * totalCount consistent with providers.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *  <li>currentPageNo: 当前页数</li>
 *  <li>pageSize: 当前页数所含条目数</li>
 *  <li>totalCount: 总条目数</li>
 *  <li>providers: ServiceAllianceProviderDTO{
 * 		           id : Long
 * 				   ownerId : Long
 * 				   organizationName : String
 * 				   contactor : String
 * 				   contact : String
 *             }</li>
 * </ul>
 */
public class ListServiceAllianceProvidersResponse {

    public Integer currentPageNo;
    public Integer pageSize;
    public Integer totalCount;
    
    /**
     * The annotation names the list's element class apart from the generic argument, so if the
     * element type changes, both must change together.
     */
    @ItemType(ServiceAllianceProviderDTO.class)
    public List<ServiceAllianceProviderDTO> providers;

    public ListServiceAllianceProvidersResponse() {

    }

    public Integer getCurrentPageNo() {
        return currentPageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * response.
     */
    public List<ServiceAllianceProviderDTO> getProviders() {
        return providers;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setCurrentPageNo(Integer currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProviders(List<ServiceAllianceProviderDTO> providers) {
        this.providers = providers;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Delegates to StringHelper.toJsonString with this object, counters and list included.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
