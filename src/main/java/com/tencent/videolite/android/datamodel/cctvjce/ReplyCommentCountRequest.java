/*
 * Request carrying one dataKey string at optional JCE tag 0, the same layout as
 * RedDotConfigRequest.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReplyCommentCountRequest extends JceStruct {
    public String dataKey = "";

    public ReplyCommentCountRequest() {
    }

    public ReplyCommentCountRequest(String dataKey) {
        this.dataKey = dataKey;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.dataKey = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null key is skipped, so the written struct then has no tag 0 at all.
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 0);
        }
    }
}
