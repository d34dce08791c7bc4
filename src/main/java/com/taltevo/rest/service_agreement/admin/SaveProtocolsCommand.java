/*
 * Gathers the inputs for saving a protocol: content text, a namespace, a Byte type and a list of
 * ProtocolVariableDTO entries. toString is delegated to StringHelper.
 */
package com.taltevo.rest.service_agreement.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SaveProtocolsCommand {
	public String content;

	public Integer namespaceId;

	/**
	 * A Byte, the type that ProtocolTemplateType.fromCode accepts. Nothing here limits it to that
	 * enum's codes.
	 */
	public Byte type;

	/**
	 * Keep the annotation's class in step with the list's element type, since generics are erased
	 * at runtime and the field type alone does not record it.
	 */
	@ItemType(ProtocolVariableDTO.class)
	public List<ProtocolVariableDTO> variables;

	public String getContent() {
		return this.content;
	}

	public Integer getNamespaceId() {
		return this.namespaceId;
	}

	public Byte getType() {
		return this.type;
	}

	public List<ProtocolVariableDTO> getVariables() {
		return this.variables;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	public void setVariables(List<ProtocolVariableDTO> variables) {
		this.variables = variables;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
