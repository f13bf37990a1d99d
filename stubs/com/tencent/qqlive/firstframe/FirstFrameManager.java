// Stand-in for FirstFrameManager of the app's modified Fresco first-frame decoder (not served): the extras key and value it puts on a partly decoded image.
package com.tencent.qqlive.firstframe;

public class FirstFrameManager {
    public static final String CLOSEABLE_IMAGE_PARTIAL = "closeable_image_partial";
    public static final String IMAGE_PARTIAL_FIRST_FRAME = "image_partial_first_frame";
}
