/*
 * Describes one chat record: the sender's name and a role flag, message text or a url, a Byte
 * message type, a send Timestamp and a Long duration. All fields are nullable, with plain accessor
 * pairs.
 */
package com.taltevo.rest.servicehotline;

import java.sql.Timestamp;

public class ChatRecordDTO {

	/**
	 * Long, with no unit stated in this code; it stays null when not set.
	 */
	public Long duration;

	//是否是客服
	public Byte isServicer;

	public String message;

	/**
	 * ChatMessageType.fromCode takes a Byte like this one and returns null for a null or unmatched
	 * value.
	 */
	public Byte messageType;

	/**
	 * java.sql.Timestamp is mutable and getSendTime returns the stored object, so changes made
	 * through it alter this record.
	 */
	public Timestamp sendTime;

	public String senderName;

	/**
	 * Independent of message; nothing here ties either field to messageType.
	 */
	public String url;

	public Long getDuration() {
		return this.duration;
	}

	public Byte getIsServicer() {
		return this.isServicer;
	}

	public String getMessage() {
		return this.message;
	}

	public Byte getMessageType() {
		return this.messageType;
	}

	public Timestamp getSendTime() {
		return this.sendTime;
	}

	public String getSenderName() {
		return this.senderName;
	}

	public String getUrl() {
		return this.url;
	}

	public void setDuration(Long duration) {
		this.duration = duration;
	}

	public void setIsServicer(Byte isServicer) {
		this.isServicer = isServicer;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageType(Byte messageType) {
		this.messageType = messageType;
	}

	public void setSendTime(Timestamp sendTime) {
		this.sendTime = sendTime;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
