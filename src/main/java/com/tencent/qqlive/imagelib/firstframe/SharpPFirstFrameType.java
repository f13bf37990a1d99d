/*
 * Defines the SHARPP_ANIM first-frame type, which recognises animated SharpP data from its header
 * bytes and decodes the first frame to a byte array of the requested size through SharpPUtils.
 */
package com.tencent.qqlive.imagelib.firstframe;

import com.tencent.qqlive.firstframe.type.FirstFrameType;
import com.tencent.sharpP.SharpPUtils;

public class SharpPFirstFrameType extends FirstFrameType {

    public SharpPFirstFrameType() {
        super("SHARPP_ANIM");
    }

    public boolean parseHeader(byte[] header) {
        if (header == null) {
            return false;
        }

        boolean result = false;
        try {
            // Any Throwable from the check is printed and counts as no match.
            result = SharpPUtils.isSharpPAnim(header);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }

    public byte[] decodeFirstFrameForArray(byte[] encodedImage, int decodedWidth, int decodedHeight) throws Throwable {
        return SharpPUtils.decodeFirstFrameForArray(encodedImage, decodedWidth, decodedHeight);
    }
}
