/*
 * Copies each DTO into a new bean field by field, keeping the input order. Getter results go
 * straight into the setters, with no defaults or checks. Both methods keep no state and build a
 * fresh list on every call.
 */
package com.taltevo.android.oa.remind.helper;

import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.rest.remind.RemindCategoryDTO;
import com.taltevo.rest.remind.RemindDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's remind and remind category DTOs into the client beans the lists and the
 * cache use. A null list gives an empty list; null entries are skipped.
 */
public class OARemindBeanConvertHelper {

    /**
     * Returns a new mutable list even for null input, so callers need no null check; its size is
     * the input size minus the null entries.
     */
    public static List<OARemindBean> transRemindDTOList2BeanList(List<RemindDTO> dtos) {
        List<OARemindBean> beans = new ArrayList<>();
        if (dtos == null) {
            return beans;
        }
        for (RemindDTO dto : dtos) {
            if (dto == null) {
                continue;
            }
            // Nothing is defaulted here: a DTO field that is null reaches the bean setter as null.
            OARemindBean bean = new OARemindBean();
            bean.setId(dto.getId());
            bean.setDefaultOrder(dto.getDefaultOrder());
            bean.setRemindDisplayName(dto.getRemindDisplayName());
            bean.setRemindCategoryId(dto.getRemindCategoryId());
            bean.setRemindTime(dto.getRemindTime());
            bean.setPlanDate(dto.getPlanDate());
            bean.setPlanTime(dto.getPlanTime());
            bean.setPlanDescription(dto.getPlanDescription());
            bean.setStatus(dto.getStatus());
            bean.setRepeatType(dto.getRepeatType());
            bean.setDisplayCategoryName(dto.getDisplayCategoryName());
            bean.setDisplayColour(dto.getDisplayColour());
            bean.setContactName(dto.getContactName());
            bean.setShareShortDisplay(dto.getShareShortDisplay());
            bean.setShareCount(dto.getShareCount());
            bean.setShareToMembers(dto.getShareToMembers());
            bean.setOwnerUserId(dto.getOwnerUserId());
            bean.setSourceName(dto.getSourceName());
            bean.setSourceType(dto.getSourceType());
            bean.setSourceIconUrl(dto.getSourceIconUrl());
            bean.setRouteUrl(dto.getRouteUrl());
            bean.setRemindTypeId(dto.getRemindTypeId());
            bean.setTrackRemindId(dto.getTrackRemindId());
            bean.setTrackStatus(dto.getTrackStatus());
            // A field added to both RemindDTO and OARemindBean must also be added to this list, or
            // it is silently lost in conversion.
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Same contract as the remind version: a new list, empty for null input, null entries dropped,
     * order kept.
     */
    public static List<OARemindCategoryBean> transRemindCategoryDTOList2BeanList(List<RemindCategoryDTO> dtos) {
        List<OARemindCategoryBean> beans = new ArrayList<>();
        if (dtos == null) {
            return beans;
        }
        for (RemindCategoryDTO dto : dtos) {
            if (dto == null) {
                continue;
            }
            // Only these six fields are carried over to the category bean.
            OARemindCategoryBean bean = new OARemindCategoryBean();
            bean.setId(dto.getId());
            bean.setName(dto.getName());
            bean.setColour(dto.getColour());
            bean.setDefaultOrder(dto.getDefaultOrder());
            bean.setShareToMembers(dto.getShareToMembers());
            bean.setShareShortDisplay(dto.getShareShortDisplay());
            beans.add(bean);
        }
        return beans;
    }
}
