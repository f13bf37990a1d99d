// Stand-in for the cloud-TV server (not rebuilt; it commands TVs elsewhere): the records its HTTP clients
// (RequestClient, http.CloudHttpManager) answer from, kept in memory. A device code is a TV's UUID in its canonical
// text form; a well-formed code binds that TV to the user at once (the TV confirms without a person), any other text
// is unknown and refused. A bound TV keeps the cast state the user's calls set (media, play state, position that
// follows the clock while playing, listen-along switch). Only the bound user may cast to a TV.
package request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class CloudTvDevices {
    /** Result code of a request about a code or device the server does not know. */
    public static final int UNKNOWN = 404;
    /** Result code of a cast to a device that is not bound to the user. */
    public static final int NOT_BOUND = 403;

    /** One TV known by its code. */
    public static final class Device {
        public final String id;
        public final String name;
        private String userId;
        private String url;
        private String itemId;
        private String state = "Stop";
        private long positionMillis;
        private long playingSince;
        private boolean listen;

        Device(String id) {
            this.id = id;
            this.name = "TV " + id.substring(0, 8);
        }

        public synchronized String getUrl() {
            return url;
        }

        /** Play, Pause or Stop. */
        public synchronized String getState() {
            return state;
        }

        public synchronized long getPositionMillis() {
            return "Play".equals(state) ? positionMillis + System.currentTimeMillis() - playingSince : positionMillis;
        }

        public synchronized boolean isListening() {
            return listen;
        }

        private synchronized void setState(String newState) {
            positionMillis = getPositionMillis();
            playingSince = System.currentTimeMillis();
            state = newState;
        }
    }

    private static final Map<String, Device> DEVICES = new LinkedHashMap<>();

    private CloudTvDevices() {
    }

    /** The TV of a device code, once a user bound it; null otherwise. */
    public static synchronized Device get(String id) {
        Device device = DEVICES.get(id);
        return device == null || device.userId == null ? null : device;
    }

    /** The server's answer to one request of the cloud-TV clients, as the JSON text it sends. */
    static synchronized String answer(String path, String json) throws JSONException {
        JSONObject request = new JSONObject(json);
        String userId = request.optString("user_id", "");
        switch (path) {
            case "/cloudps/api/qrcode/v1/scan": {
                Device device = known(request.optString("uuid"));
                return device == null ? refused(UNKNOWN, "unknown device code")
                        : ok(new JSONObject().put("qrcode_state", 202).put("scan_result", true));
            }
            case "/cloudps/api/device/v1/bind": {
                Device device = known(request.optString("uuid"));
                if (device == null || userId.isEmpty()) {
                    return refused(UNKNOWN, "unknown device code");
                }
                if (request.optInt("bind_flag") == 1) {
                    device.userId = userId;
                } else if (userId.equals(device.userId)) {
                    device.userId = null;
                }
                return ok(new JSONObject().put("qrcode_state", 202).put("bind_result", true));
            }
            case "/cloudps/api/qrcode/v1/state": {
                Device device = known(request.optString("uuid"));
                return device == null ? refused(UNKNOWN, "unknown device code") : ok(device.userId != null ? 200 : 202);
            }
            case "/cloudps/api/device/v1/list": {
                JSONArray list = new JSONArray();
                for (Device device : DEVICES.values()) {
                    if (!userId.isEmpty() && userId.equals(device.userId)) {
                        list.put(new JSONObject().put("device_id", device.id).put("device_name", device.name)
                                .put("device_state", 1));
                    }
                }
                return ok(list);
            }
            case "/cloudps/api/device/v1/unbind": {
                Device device = bound(userId, request.optString("device_id"));
                if (device == null) {
                    return refused(NOT_BOUND, "device not bound");
                }
                device.userId = null;
                return ok(new JSONObject().put("unbind_state", 1).put("unbind_result", true));
            }
            default:
                return cast(path, request, bound(userId, request.optString("device_id")));
        }
    }

    private static String cast(String path, JSONObject request, Device device) throws JSONException {
        if (device == null) {
            return refused(NOT_BOUND, "device not bound");
        }
        synchronized (device) {
            switch (path) {
                case "/cloudps/api/ps/v1/play":
                    device.url = request.optString("url");
                    device.itemId = request.optString("item_id");
                    device.listen = request.optInt("listen_flag") == 1;
                    device.positionMillis = Math.max(0, request.optLong("seek"));
                    device.state = "Stop";
                    device.setState("Play");
                    break;
                case "/cloudps/api/ps/v1/event":
                    String event = request.optString("event");
                    if ("Play".equals(event) || "Pause".equals(event) || "Stop".equals(event)) {
                        device.setState(event);
                    }
                    break;
                case "/cloudps/api/ps/v1/seek":
                    device.positionMillis = Math.max(0, request.optLong("position"));
                    device.playingSince = System.currentTimeMillis();
                    break;
                case "/cloudps/api/ps/v1/listen/audio/vivid":
                    device.listen = request.optInt("listen_flag") == 1;
                    break;
                case "/cloudps/api/ps/v1/state":
                    return ok(new JSONObject().put("state", device.state).put("progress", device.getPositionMillis()));
                default:
                    return refused(UNKNOWN, "unknown request " + path);
            }
            return ok(new JSONObject().put("ps_state", 1).put("ps_result", true));
        }
    }

    /** The TV of a well-formed device code (met for the first time, it is added); null for any other text. */
    private static Device known(String code) {
        try {
            if (!UUID.fromString(code).toString().equalsIgnoreCase(code)) {
                return null;
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        String id = code.toLowerCase();
        Device device = DEVICES.get(id);
        if (device == null) {
            device = new Device(id);
            DEVICES.put(id, device);
        }
        return device;
    }

    private static Device bound(String userId, String deviceId) {
        Device device = DEVICES.get(deviceId);
        return device != null && !userId.isEmpty() && userId.equals(device.userId) ? device : null;
    }

    private static String ok(Object data) throws JSONException {
        return new JSONObject().put("result", 0).put("message", "ok").put("data", data).toString();
    }

    private static String refused(int result, String message) throws JSONException {
        return new JSONObject().put("result", result).put("message", message).toString();
    }
}
