// Stand-in for Packer of the free-view player SDK (muxes encoded audio and video into stream packets), which is not
// served.
package com.calrorio.stream.packer;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public interface Packer {
    interface OnPacketListener {
        void onPacket(byte[] data, int ts);
    }

    void setPacketListener(OnPacketListener listener);

    void onVideoData(ByteBuffer bb, MediaCodec.BufferInfo bi);

    void onAudioData(ByteBuffer bb, MediaCodec.BufferInfo bi);

    void start();

    void stop();
}
