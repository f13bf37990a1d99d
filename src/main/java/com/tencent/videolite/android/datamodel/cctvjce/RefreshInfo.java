/*
 * Pairs a refresh type with a page-visibility value as optional int tags 0 and 1; both are always
 * written.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RefreshInfo extends JceStruct {
    public int pageVisible = 0;
    public int refreshType = 0;

    public RefreshInfo() {
    }

    public RefreshInfo(int refreshType, int pageVisible) {
        this.refreshType = refreshType;
        this.pageVisible = pageVisible;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag leaves the current value, so a default instance reads back 0 for either
        // field.
        this.refreshType = jceInputStream.read(this.refreshType, 0, false);
        this.pageVisible = jceInputStream.read(this.pageVisible, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.refreshType, 0);
        jceOutputStream.write(this.pageVisible, 1);
    }
}
