package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Extension slot of the QUA; the client sends it without fields.
 */
public final class ExtentData extends JceStruct {
    @Override
    public void readFrom(JceInputStream _is) {
        // no fields: the struct is sent and read empty
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // no fields: the struct is sent and read empty
    }
}
