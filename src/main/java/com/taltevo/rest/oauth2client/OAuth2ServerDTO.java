/*
 * An empty class with no fields, methods or toString override.
 */
package com.taltevo.rest.oauth2client;

public class OAuth2ServerDTO {
}
