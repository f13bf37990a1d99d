/*
 * Mutable pair of a count and a RedDotInfo, read and written through getters and setters that do
 * no checks, so count may be any int and redDotInfo may be null.
 */
package app.common.model;

import com.tencent.videolite.android.datamodel.cctvjce.RedDotInfo;

public class RedDotState {

    public int count;
    public RedDotInfo redDotInfo;

    public int getCount() {
        return count;
    }

    public RedDotInfo getRedDotInfo() {
        return redDotInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRedDotInfo(RedDotInfo redDotInfo) {
        this.redDotInfo = redDotInfo;
    }
}
