/*
 * Shared isSticky answer for the observers: every observer is reported sticky, whatever is passed,
 * including null.
 */
package app.plugin.sticky.defaults;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.OnDataChangedObserver;

public final class StickyDefaults {
    public static boolean isSticky(OnDataChangedObserver observer) {
        return true;
    }
}
