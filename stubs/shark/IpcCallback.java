// Stand-in for the carrier network SDK's receiver of a command that came over its cross-process channel.
package shark;

import android.os.Bundle;

public interface IpcCallback {
    void onEvent(int code, int seq, Bundle req, Bundle resp);
}
