/*
 * Counts touches and records the time of the last one, where -1 means not touched since reset.
 */
package app.detect.model;

public class UpdateStamp {
    public int count;
    public long lastUpdateMillis;

    public void reset() {
        count = 0;
        lastUpdateMillis = -1;
    }

    public void touch() {
        count += 1;
        lastUpdateMillis = System.currentTimeMillis();
    }

    public UpdateStamp() {
        reset();
    }
}
