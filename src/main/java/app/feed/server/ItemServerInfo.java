/*
 * Declares getters and setters for server type, server id, hot time and a duplicate-allowed flag,
 * plus a string data map and a key.
 */
package app.feed.server;

import java.util.Map;

public interface ItemServerInfo {

    Map<String, String> getDataKeyMap();

    String getServerType();

    void setServerType(String serverType);

    String getServerId();

    void setServerId(String serverId);

    String getHotTime();

    void setHotTime(String hotTime);

    boolean isAllowDuplicate();

    void setAllowDuplicate(boolean allow);

    String getKey();
}
