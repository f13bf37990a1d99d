/*
 * Base push message holding the fields shared by every message type. The extras map starts as an
 * empty HashMap, but setExtras may replace it with any map, including null.
 */
package app.push.message;

import com.tencent.videolite.android.push.api.constants.PushConnectType;

import java.util.HashMap;
import java.util.Map;

public class PushMsgBase {

    public String msgId;
    public PushConnectType connectType;
    public Map<String, String> extras;
    public int msgStyle;

    public String remoteSource; //原始推送内容

    public PushMsgBase() {
        extras = new HashMap<>();
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }
}
