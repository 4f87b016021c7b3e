// Stand-in for the WebSocket client of Java-WebSocket (obfuscated name org.a.a.c): the
// org.java_websocket.client.WebSocketClient of org.java-websocket:Java-WebSocket:1.3.0 with the
// setServer_host / setServer_port that the real client lacks.
package org.a.a;

import com.talrelor.http.HostSetting;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;

public abstract class c extends WebSocketClient {

    public c(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }

    /**
     * The host the connection goes to, through the one setting HostSetting.host.
     */
    public void setServer_host(String host) {
        uri = target(HostSetting.host(host), uri.getPort());
    }

    public void setServer_port(int port) {
        uri = target(uri.getHost(), port);
    }

    private URI target(String host, int port) {
        try {
            return new URI(uri.getScheme(), uri.getUserInfo(), host, port, uri.getPath(), uri.getQuery(), uri.getFragment());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
