// Stand-in for the carrier free-data card SDK's holder of the application context.
package shark;

import android.content.Context;

public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return ApplyUrlProvider.getContext();
    }
}
