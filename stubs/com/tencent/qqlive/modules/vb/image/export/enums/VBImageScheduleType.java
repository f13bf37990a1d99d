// Stand-in for VBImageScheduleType of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.export.enums;

public class VBImageScheduleType {
    public static final int LOAD_FIRST_FRAME_FIRST = 43001;
    public static final int LOAD_FULL_IMG_DIRECTLY = 43002;
}
