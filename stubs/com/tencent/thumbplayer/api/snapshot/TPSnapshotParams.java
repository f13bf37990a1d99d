// Stand-in for TPSnapshotParams of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.snapshot;

public class TPSnapshotParams {
}
