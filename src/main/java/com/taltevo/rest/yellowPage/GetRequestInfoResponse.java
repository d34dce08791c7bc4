/*
 * Holds a request's createTime and its list of RequestFieldDTO entries. Both public fields start
 * null, the accessors read and write them directly, and toString returns StringHelper's JSON form.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.user.RequestFieldDTO;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * <ul>
 *     <li>createTime: 申请审核时间</li>
 *     <li>dtos: 服务联盟申请信息</li>
 * </ul>
 */
public class GetRequestInfoResponse {
    public Timestamp createTime;
    /**
     * The ItemType annotation names RequestFieldDTO, the same class as the list's elements.
     */
    @ItemType(RequestFieldDTO.class)
    public List<RequestFieldDTO> dtos;
    public Timestamp getCreateTime() {
        return createTime;
    }

    public List<RequestFieldDTO> getDtos() {
        return dtos;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDtos(List<RequestFieldDTO> dtos) {
        this.dtos = dtos;
    }

    public GetRequestInfoResponse() {
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
