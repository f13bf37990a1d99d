// Stand-in for the carrier free-data card SDK's channel to its main process, through which other
// processes read and write the SDK's stores.
package shark;

import android.os.Bundle;

public interface PollingController {
    boolean isAvailable();

    void sendRequest(int target, int cmd, Bundle params, Bundle result);
}
