// Stand-in for FirstFrameType of the app's modified Fresco first-frame decoder (not served): a named image format whose first frame can be decoded on its own.
package com.tencent.qqlive.firstframe.type;

public abstract class FirstFrameType {
    private final String mName;

    public FirstFrameType(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public abstract boolean parseHeader(byte[] header);

    public abstract byte[] decodeFirstFrameForArray(byte[] encodedImage, int decodedWidth, int decodedHeight) throws Throwable;
}
