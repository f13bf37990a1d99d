// Stand-in for QAdSeekParams of the media ad SDK, which is not served: where a seek starts and ends.
package com.tencent.qqlive.mediaad.data;

public class QAdSeekParams {
    public final long fromPositionMs;
    public final long toPositionMs;

    public QAdSeekParams(long fromPositionMs, long toPositionMs) {
        this.fromPositionMs = fromPositionMs;
        this.toPositionMs = toPositionMs;
    }
}
