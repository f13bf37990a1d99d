// Stand-in for the carrier free-data card SDK's handler of one command sent over its process
// channel (what shark.PrefsIpcServer implements).
package shark;

import android.os.Bundle;

public interface BundleCommandHandler {
    int handleCall(int cmd, Bundle params, Bundle result);
}
