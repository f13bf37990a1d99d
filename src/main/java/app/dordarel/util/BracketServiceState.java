/*
 * Persists a ServiceState as its enum name in a string key-value entry, and reads STARTED when
 * nothing is stored.
 */
package app.dordarel.util;

import com.tencent.videolite.android.device.service.ServiceState;

import app.obmetec.typed.KvString;

public class BracketServiceState {

    public static final KvString stateStore = new KvString("BRACKET_SERVICE_STATE", ServiceState.STARTED.name());
    public static final String STATE_KEY = "BRACKET_SERVICE_STATE";

    public static ServiceState getState() {
        // valueOf throws IllegalArgumentException if the stored text is not a ServiceState
        // constant name.
        return ServiceState.valueOf(stateStore.getValue());
    }

    public static void setState(ServiceState state) {
        stateStore.setValue(state.name());
    }
}
