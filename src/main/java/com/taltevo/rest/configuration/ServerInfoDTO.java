/*
 * Holds two server address strings, oAuthServer and payServer, as public fields that the getters
 * and setters also read and write directly.
 */
package com.taltevo.rest.configuration;

public class ServerInfoDTO {
    public String oAuthServer;
    public String payServer;

    public String getPayServer() {
        return payServer;
    }

    public String getoAuthServer() {
        return oAuthServer;
    }

    public void setPayServer(String payServer) {
        this.payServer = payServer;
    }

    public void setoAuthServer(String oAuthServer) {
        this.oAuthServer = oAuthServer;
    }
}
