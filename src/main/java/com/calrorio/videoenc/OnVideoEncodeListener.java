/*
 * Callback that receives an encoded video buffer together with its MediaCodec buffer info.
 */
package com.calrorio.videoenc;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public interface OnVideoEncodeListener {
    void onVideoEncode(ByteBuffer bb, MediaCodec.BufferInfo bi);

}
