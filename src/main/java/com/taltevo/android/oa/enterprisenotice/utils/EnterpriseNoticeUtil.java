/*
 * Stateless helpers for the notice screens: they turn byte counts into readable sizes, get the API
 * key of an organization's notice list request, build watermark text from a name and an
 * identifier, and convert a notice into the per-user notice type marked as read. None of the
 * methods call each other or share state.
 */
package com.taltevo.android.oa.enterprisenotice.utils;

import android.content.Context;

import com.taltevo.android.oa.enterprisenotice.rest.ListEnterpriseNoticeByUserIdRequest;
import com.taltevo.rest.notice.EnterpriseNoticeDTO;
import com.taltevo.rest.notice.ListEnterpriseNoticeCommand;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

public class EnterpriseNoticeUtil {
    public static final String TAG = EnterpriseNoticeUtil.class.getSimpleName();
    
    
    /**
     * Divides by 1024 at each step and picks the first unit whose value is below 1024, printed
     * with two decimals in the default locale; 500 gives 500.00B, 1536 gives 1.50KB, and zero or
     * negative sizes give an empty string.
     */
    public static  String formatSize(long size) {
        if(size <= 0){
            return "";
        }
        double kiloByte = size/1024.0d;
        if(kiloByte < 1) {
            return String.format("%.2fB", (double)size);
        }
        double megaByte = kiloByte/1024.0d;
        if(megaByte < 1) {
            return String.format("%.2fKB",kiloByte);
        }
        double gigaByte = megaByte/1024.0d;
        if(gigaByte < 1) {
            return String.format("%.2fMB",megaByte);
        }
        return String.format("%.2fGB",gigaByte);
    }
    
    /**
     * Only organizationId is set on the command, so the key depends on that request's endpoint and
     * this one field; the request is built just to read getApiKey and is not sent here.
     */
    public static String getEnterpriseNoticeApiKey(Context context, Long organizationId) {
        
        ListEnterpriseNoticeCommand cmd = new ListEnterpriseNoticeCommand();
        cmd.setOrganizationId(organizationId);
        return new ListEnterpriseNoticeByUserIdRequest(context, cmd).getApiKey();
    }
    
    /**
     * Appends name, then the last four characters of identify (all of it when it has four or
     * fewer), then two spaces and the 保密 marker; null parts are skipped, so name A with identify
     * 123456789 gives A6789  保密, and two nulls give only the spaces and marker.
     */
    public static String parseWaterMarkText(String name, String identify) {
    	
    	StringBuffer sbWaterMarkText = new StringBuffer();
    	if(name != null) {
    		sbWaterMarkText.append(name);
    	}
    	
    	if(identify != null) {
        	int length = identify.length();
        	
        	if(length > 4){
        		sbWaterMarkText.append(identify.substring(length-4, length));
        	}else {
        		sbWaterMarkText.append(identify);
        	}
    	}
    	sbWaterMarkText.append("  ").append("保密");
        return sbWaterMarkText.toString();
    }
    
    /**
     * Same name plus last-four-characters text, but without the trailing spaces and marker; with
     * both arguments null it returns an empty string.
     */
    public static String parseWaterMarkText1(String name, String identify) {
    	
    	StringBuffer sbWaterMarkText = new StringBuffer();
    	if(name != null) {
    		sbWaterMarkText.append(name);
    	}
    	
    	if(identify != null) {
    		int length = identify.length();
        	
        	if(length > 4){
        		sbWaterMarkText.append(identify.substring(length-4, length));
        	}else {
        		sbWaterMarkText.append(identify);
        	}
    	}
    	
        return sbWaterMarkText.toString();
    }
    
	/**
	 * Returns null for null input; otherwise passes each getter's value straight to the matching
	 * setter, with no defaults or checks.
	 */
	public static MyEnterpriseNoticeDTO toMyEnterpriseNoticeDto(EnterpriseNoticeDTO enterpriseNoticeDTO) {
		if (enterpriseNoticeDTO == null) {
			return null;
		}
		MyEnterpriseNoticeDTO dto = new MyEnterpriseNoticeDTO();
		
		// The read flag is always set to 1 rather than taken from the source notice.
		dto.setReadFlag((byte)1);
		dto.setId(enterpriseNoticeDTO.getId());
		dto.setTitle(enterpriseNoticeDTO.getTitle());
		dto.setSummary(enterpriseNoticeDTO.getSummary());
		dto.setContentType(enterpriseNoticeDTO.getContentType());
		dto.setContent(enterpriseNoticeDTO.getContent());
		dto.setPublisher(enterpriseNoticeDTO.getPublisher());
		dto.setSecretFlag(enterpriseNoticeDTO.getSecretFlag());
		dto.setStatus(enterpriseNoticeDTO.getStatus());
		dto.setOwnerId(enterpriseNoticeDTO.getOwnerId());
		dto.setCreateTime(enterpriseNoticeDTO.getCreateTime());
		dto.setCreatorUid(enterpriseNoticeDTO.getCreatorUid());	
		dto.setUpdateTime(enterpriseNoticeDTO.getUpdateTime());
		dto.setOperatorName(enterpriseNoticeDTO.getOperatorName());
		dto.setWebShareUrl(enterpriseNoticeDTO.getWebShareUrl());
		dto.setStickFlag(enterpriseNoticeDTO.getStickFlag());
		dto.setReceivers(enterpriseNoticeDTO.getReceivers());
		dto.setAttachments(enterpriseNoticeDTO.getAttachments());
        return dto;
		
	}
}
