/*
 * Holds the link of a tap and its report fields as a JCE struct, with all four tags optional on
 * read and each skipped on write when null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Where a tap leads (url) and what it reports. Fields are in tag order, the order the
 * all-fields constructor takes them.
 */
public final class Action extends JceStruct {

    public String url;
    public String reportEventId;
    public String reportKey;
    public String reportParams;

    /**
     * Empty strings rather than null, so a default Action writes all four tags.
     */
    public Action() {
        this.url = "";
        this.reportEventId = "";
        this.reportKey = "";
        this.reportParams = "";
    }

    public Action(String url) {
        // Chains to the default so the report fields stay empty, not null.
        this();
        this.url = url;
    }

    /**
     * Does not chain: null arguments stay null and their tags are left out by writeTo.
     */
    public Action(String url, String reportEventId, String reportKey, String reportParams) {
        this.url = url;
        this.reportEventId = reportEventId;
        this.reportKey = reportKey;
        this.reportParams = reportParams;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.url = _is.readString(0, false);
        this.reportEventId = _is.readString(1, false);
        this.reportKey = _is.readString(2, false);
        this.reportParams = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.url != null) {
            _os.write(this.url, 0);
        }
        if (this.reportEventId != null) {
            _os.write(this.reportEventId, 1);
        }
        if (this.reportKey != null) {
            _os.write(this.reportKey, 2);
        }
        if (this.reportParams != null) {
            _os.write(this.reportParams, 3);
        }
    }
}
