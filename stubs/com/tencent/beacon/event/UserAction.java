// Stand-in for the beacon analytics SDK (not served): keeps registered tunnels and the events reported to them, in memory.
package com.tencent.beacon.event;

import com.tencent.beacon.upload.TunnelInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserAction {

    /** The tunnel API the app checks for is there from 3.1.2 on. */
    private static final String SDK_VERSION = "3.1.2";
    private static final int MAX_EVENTS = 1000;

    /** One reported event. */
    public static final class Event {
        public final String appKey;
        public final String name;
        public final Map<String, String> params;
        public final boolean realTime;
        public final boolean immediate;

        Event(String appKey, String name, Map<String, String> params, boolean realTime, boolean immediate) {
            this.appKey = appKey;
            this.name = name;
            this.params = params;
            this.realTime = realTime;
            this.immediate = immediate;
        }
    }

    private static final Map<String, TunnelInfo> TUNNELS = new HashMap<>();
    private static final List<Event> EVENTS = new ArrayList<>();

    private UserAction() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static synchronized void registerTunnel(TunnelInfo tunnel) {
        TUNNELS.put(tunnel.appKey, tunnel);
    }

    /** Records the event for a registered tunnel; false when the tunnel is unknown. */
    public static synchronized boolean onUserActionToTunnel(String appKey, String eventName, Map<String, String> params,
            boolean isRealTime, boolean isImmediatelyUpload) {
        if (!TUNNELS.containsKey(appKey)) {
            return false;
        }
        if (EVENTS.size() == MAX_EVENTS) {
            EVENTS.remove(0);
        }
        EVENTS.add(new Event(appKey, eventName, params == null ? Collections.<String, String>emptyMap() : new HashMap<>(params),
                isRealTime, isImmediatelyUpload));
        return true;
    }

    /** The events reported so far, oldest first. */
    public static synchronized List<Event> getReportedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
