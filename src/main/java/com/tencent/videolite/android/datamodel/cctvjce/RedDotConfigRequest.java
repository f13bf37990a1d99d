/*
 * Request body holding a single dataKey string at optional JCE tag 0.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RedDotConfigRequest extends JceStruct {
    public String dataKey = "";

    public RedDotConfigRequest() {
    }

    public RedDotConfigRequest(String dataKey) {
        this.dataKey = dataKey;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.dataKey = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The key is written only when non-null, so a null key produces output with no tag 0 at
        // all.
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 0);
        }
    }
}
