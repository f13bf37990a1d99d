/*
 * Response giving a comment reply count plus error fields, a next-request time and an isPoint int,
 * as JCE tags 0 to 4.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReplyCommentCountResponse extends JceStruct {
    public int errCode = 0;
    public String errMsg = "";
    public int isPoint = 0;
    public int nextRequestTime = 0;
    public long replyCount = 0;

    public ReplyCommentCountResponse() {
    }

    public ReplyCommentCountResponse(int errCode, String errMsg, long replyCount, int nextRequestTime, int isPoint) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.replyCount = replyCount;
        this.nextRequestTime = nextRequestTime;
        this.isPoint = isPoint;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // errCode and errMsg are required, so a reply lacking either fails to decode; the later
        // three fall back to their current values.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, true);
        this.replyCount = jceInputStream.read(this.replyCount, 2, false);
        this.nextRequestTime = jceInputStream.read(this.nextRequestTime, 3, false);
        this.isPoint = jceInputStream.read(this.isPoint, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.errCode, 0);
        // errMsg is written without a null check, unlike the optional strings elsewhere, matching
        // its required status on read.
        jceOutputStream.write(this.errMsg, 1);
        jceOutputStream.write(this.replyCount, 2);
        jceOutputStream.write(this.nextRequestTime, 3);
        jceOutputStream.write(this.isPoint, 4);
    }
}
