/*
 * Holds one handler string, as a public field with accessors.
 */
package com.taltevo.rest.pmtask;

public class NamespaceHandlerDTO {
    public String handler;

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }
}
