// Stand-in for Java-WebSocket's draft 17 (obfuscated name org.a.b.c): hands on to
// org.java_websocket.drafts.Draft_17 (org.java-websocket:Java-WebSocket:1.3.0).
package org.a.b;

import org.java_websocket.drafts.Draft_17;

public class c extends Draft_17 {
}
