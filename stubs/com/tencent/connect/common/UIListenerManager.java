// Stand-in for the QQ open SDK's UIListenerManager: keeps the listener waiting on each request code.
package com.tencent.connect.common;

import com.tencent.tauth.IUiListener;

import java.util.HashMap;
import java.util.Map;

public class UIListenerManager {
    private static final UIListenerManager INSTANCE = new UIListenerManager();
    private final Map<Integer, IUiListener> listeners = new HashMap<>();

    public static UIListenerManager getInstance() {
        return INSTANCE;
    }

    public synchronized Object setListenerWithRequestcode(int requestCode, IUiListener listener) {
        if (listener == null) {
            return listeners.remove(requestCode);
        }
        return listeners.put(requestCode, listener);
    }
}
