// Stand-in for the carrier one-key login SDK's network check (not served): one-key auth is never available here, as when the SDK is absent.
package sdk.auth.core.util;

import android.content.Context;

public class NetworkUtil {
    public static boolean isAuthEnable(Context context) {
        return false;
    }
}
