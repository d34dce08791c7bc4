/*
 * Two constants and no payload; EnterpriseApplyEntryCommand holds applyType as a String.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Kind of an enterprise entry application: a lease renewal or a maker-zone entry.
 */
public enum ApplyEntryApplyType {
	RENEW, MAKER_ZONE;
}
