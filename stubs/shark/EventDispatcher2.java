// Stand-in for the carrier network SDK's cross-process command registry (what shark.ComponentRegistry implements):
// command handlers registered by target code, and events handed on.
package shark;

import android.os.Bundle;

public interface EventDispatcher2 {
    void register(int code, ComponentFactory<BundleCommandHandler> fact);

    BundleCommandHandler obtain(int code);

    void onEvent(int code, int seq, Bundle req, Bundle resp);
}
