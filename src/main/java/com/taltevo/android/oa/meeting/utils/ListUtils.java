/*
 * Converts meeting data between REST DTOs and app-side types: attachment DTOs to and from upload
 * file records, invitation DTOs to and from contacts, and a selected organization member to an
 * invitation. It also finds an invitation in a list and compares two attachment lists by URL. Each
 * converter builds fresh objects and copies fields one by one.
 */
package com.taltevo.android.oa.meeting.utils;

import androidx.annotation.NonNull;

import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

	/**
	 * A null list gives an empty result; a null size becomes 0, otherwise it is unboxed and
	 * narrowed to int.
	 */
	public static List<MeetingAttachmentDTO> getMeetingAttachments(
			List<UploadFileInfo> list) {
		if (list == null) {
			list = new ArrayList<UploadFileInfo>();
		}
		List<MeetingAttachmentDTO> attachments = new ArrayList<MeetingAttachmentDTO>();
		for (UploadFileInfo ufi : list) {
			MeetingAttachmentDTO dto = new MeetingAttachmentDTO();
			dto.setContentUrl(ufi.getUrl());
			dto.setContentUri(ufi.getUri());
			dto.setContentName(ufi.getFileName());
			dto.setContentSize(ufi.getSize()==null?0:(int)(long)ufi.getSize());
			attachments.add(dto);
		}
		return attachments;
	}

	/**
	 * attachments must be non-null; a null content size becomes 0.
	 */
	public static List<UploadFileInfo> getUploadFileInfos(
			List<MeetingAttachmentDTO> attachments) {
		List<UploadFileInfo> list = new ArrayList<UploadFileInfo>();
		for (MeetingAttachmentDTO dto : attachments) {
			UploadFileInfo ufi = new UploadFileInfo();
			ufi.setUrl(dto.getContentUrl());
			ufi.setUri(dto.getContentUri());
			ufi.setFileName(dto.getContentName());
			ufi.setSize(dto.getContentSize()==null?0:dto.getContentSize().longValue());
			list.add(ufi);
		}
		return list;
	}

	/**
	 * Returns the first index whose sourceId and sourceName both match, with a null id read as 0
	 * and a null name as ""; -1 for a null or empty list or no match. omisd must be non-null once
	 * the list has items.
	 */
	public static int indexOf(MeetingInvitationDTO omisd,
			List<MeetingInvitationDTO> invitations) {
		int index = -1;
		if (invitations != null && !invitations.isEmpty()) {
			String omId = omisd.getSourceName()==null?"":omisd.getSourceName();
			Long companyId = omisd.getSourceId()==null?0:omisd.getSourceId();
			
			for (int i = 0; i < invitations.size(); i++) {
				MeetingInvitationDTO dto = invitations.get(i);
				Long ccompanyId = dto.getSourceId()==null?0:dto.getSourceId();
				String cmId= dto.getSourceName()==null?"":dto.getSourceName();
				if (ccompanyId.equals(companyId) && cmId.equals(omId)) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	/**
	 * True when sizes match and every old contentUrl appears somewhere in the current list; both
	 * empty gives true. Matching is by membership, not count, so old [a, a] against current [a, b]
	 * gives true. Old URLs must be non-null.
	 */
	public static boolean isSimepleList(@NonNull List<MeetingAttachmentDTO> oldAttach,@NonNull List<MeetingAttachmentDTO> currAttach) {
		int count1 = oldAttach.size();
		int count2 = currAttach.size();
		if (count1 == count2) {
			if(count1>0 &&count2 >0) {
				for (int i = 0; i < count1; i++) {
					MeetingAttachmentDTO omat = oldAttach.get(i);
					for (int j = 0; j < count2; j++) {
						MeetingAttachmentDTO cmat = currAttach.get(j);
						if (omat.getContentUrl().equals(cmat.getContentUrl())) {
							break;
						}
						// The inner loop reached the last current item without a match.
						if (j == count2 - 1) {
							return false;
						}
					}
					if (i == count1 - 1) {
						return true;
					}
				}
				return false;
			}else {
				return true;
			}
		}
		return false;
	}
	/**
	 * sourceId fills both id and detailId.
	 */
	public static Contact transContact(MeetingInvitationDTO miDto) {
		if (miDto == null)
			return null;
		Contact contact = new Contact();
		contact.setId(miDto.getSourceId());
		contact.setDetailId(miDto.getSourceId());
		contact.setAvatar(miDto.getContactAvatar());
		contact.setDisplayName(miDto.getSourceName());
		return contact;
	}

	/**
	 * A null list gives null, not an empty list; null elements are skipped.
	 */
	public static ArrayList<Contact> transContactList(
			List<MeetingInvitationDTO> miDtos) {
		if (miDtos == null)
			return null;
		ArrayList<Contact> contactList = new ArrayList<Contact>();
		for (MeetingInvitationDTO miDto : miDtos) {
			Contact contact = transContact(miDto);
			if (contact != null) {
				contactList.add(contact);
			}
		}
		return contactList;

	}
	/**
	 * Copies the avatar, id into sourceId and displayName into sourceName.
	 */
	@SuppressWarnings("deprecation")
    public static MeetingInvitationDTO transMeetingInvitationDTO(
			Contact contact) {
		if (contact == null)
			return null;
		MeetingInvitationDTO miDto = new MeetingInvitationDTO();
		miDto.setContactAvatar("MEMBER_DETAIL");
		miDto.setContactAvatar(contact.getAvatar());
		miDto.setSourceId(contact.getId());
		miDto.setSourceName(contact.getDisplayName());
		return miDto;
	}
	
	public static ArrayList<MeetingInvitationDTO> transMeetingInvitationDTOList(
			List<Contact> miDtos) {
		if (miDtos == null)
			return null;
		ArrayList<MeetingInvitationDTO> contactList = new ArrayList<MeetingInvitationDTO>();
		for (Contact miDto : miDtos) {
			MeetingInvitationDTO contact = transMeetingInvitationDTO(miDto);
			if (contact != null) {
				contactList.add(contact);
			}
		}
		return contactList;

	}
	
	/**
	 * Null when the selection or its detail DTO is null; the id comes from detailId and the name
	 * from contactName.
	 */
	public static MeetingInvitationDTO transMeetingInvitationDTO(OAContactsSelected contact) {
		if (contact == null || contact.getDetailDTO()==null)
			return null;
		OrganizationMemberDetailDTO omisd = contact.getDetailDTO();
		MeetingInvitationDTO miDto = new MeetingInvitationDTO();
		miDto.setContactAvatar("MEMBER_DETAIL");
		miDto.setContactAvatar(omisd.getAvatar());
		miDto.setSourceId(omisd.getDetailId());
		miDto.setSourceName(omisd.getContactName());
		return miDto;
	}
}
