package com.talrelor.http;

import java.net.URI;

/**
 * The one setting that points every server the code names at another machine: the system property
 * "atm.server", as host:port of an HTTP server there. Unset, every address keeps its own host.
 * Set, an HTTP address "scheme://name[:port]/path" goes to "http://setting/name/path", so the one
 * server there tells the hosts apart by the first path segment; a socket address (MQTT, WebSocket)
 * keeps its port and takes the setting's host.
 */
public class HostSetting {
    public static final String PROPERTY = "atm.server";

    private static String server() {
        String server = System.getProperty(PROPERTY);
        return server == null || server.trim().isEmpty() ? null : server.trim();
    }

    public static String url(String url) {
        String server = server();
        if (server == null || url == null) {
            return url;
        }
        try {
            URI uri = new URI(url);
            if (uri.getHost() == null) {
                return url;
            }
            String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
            if (uri.getRawQuery() != null) {
                rest += "?" + uri.getRawQuery();
            }
            return "http://" + server + "/" + uri.getHost() + rest;
        } catch (Exception e) {
            return url;
        }
    }

    public static String host(String host) {
        String server = server();
        if (server == null) {
            return host;
        }
        int colon = server.lastIndexOf(':');
        return colon > 0 ? server.substring(0, colon) : server;
    }
}
