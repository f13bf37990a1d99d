/*
 * Carries the page trail as a JCE struct: tags 0 to 5 are all optional on read, and on write each
 * string is sent only when non-null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Page trail sent in the request head: the current, previous, top and last page, depth and channel.
 */
public final class LogReport extends JceStruct {
    public String pageId = "";
    public String refPageId = "";
    public String callType = "";
    public String from = "";
    public int pageStep;
    public String channelId = "";

    @Override
    public void readFrom(JceInputStream _is) {
        this.pageId = _is.readString(0, false);
        this.refPageId = _is.readString(1, false);
        this.callType = _is.readString(2, false);
        this.from = _is.readString(3, false);
        // The current pageStep is passed as the fallback, so an absent tag 4 leaves it unchanged
        // (0 on a new object).
        this.pageStep = _is.read(this.pageStep, 4, false);
        this.channelId = _is.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.pageId != null) {
            _os.write(this.pageId, 0);
        }
        if (this.refPageId != null) {
            _os.write(this.refPageId, 1);
        }
        if (this.callType != null) {
            _os.write(this.callType, 2);
        }
        if (this.from != null) {
            _os.write(this.from, 3);
        }
        // An int has no null, so tag 4 is always written, 0 included.
        _os.write(this.pageStep, 4);
        if (this.channelId != null) {
            _os.write(this.channelId, 5);
        }
    }
}
