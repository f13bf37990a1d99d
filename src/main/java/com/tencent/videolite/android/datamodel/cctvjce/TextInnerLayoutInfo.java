/*
 * Serializes four padding values to and from the Jce wire format as one int field per side, under
 * tags 0 to 3 in left, top, right, bottom order. readFrom and writeTo must use the same tags so
 * that a round trip keeps each value on its own side.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Inner padding of a text label, each side in dp.
 */
public final class TextInnerLayoutInfo extends JceStruct {
    public int leftPending;
    public int topPending;
    public int rightPending;
    public int bottomPending;

    public TextInnerLayoutInfo() {
    }

    public TextInnerLayoutInfo(int leftPending, int topPending, int rightPending, int bottomPending) {
        this.leftPending = leftPending;
        this.topPending = topPending;
        this.rightPending = rightPending;
        this.bottomPending = bottomPending;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each field is optional: when its tag is absent, the current value is kept, which is 0 on
        // a new instance.
        this.leftPending = _is.read(this.leftPending, 0, false);
        this.topPending = _is.read(this.topPending, 1, false);
        this.rightPending = _is.read(this.rightPending, 2, false);
        this.bottomPending = _is.read(this.bottomPending, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.leftPending, 0);
        _os.write(this.topPending, 1);
        _os.write(this.rightPending, 2);
        _os.write(this.bottomPending, 3);
    }
}
