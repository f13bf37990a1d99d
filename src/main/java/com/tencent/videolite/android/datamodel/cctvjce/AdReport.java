package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One ad report entry of AdCoreReportInfo. The client reads none of its fields, so the struct is
 * read past and sent empty.
 */
public final class AdReport extends JceStruct {
    @Override
    public void readFrom(JceInputStream _is) {
        // no fields read: the stream skips to the struct end
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // no fields
    }
}
