/*
 * Plain constants with no codes; the command's sourceType field is a String.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Where an enterprise entry application was started from.
 */
public enum ApplyEntrySourceType {
	RENEW, MARKET_ZONE;
}
