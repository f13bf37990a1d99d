/*
 * Single-method callback interface that hands a ByteBuffer and its MediaCodec.BufferInfo to
 * implementers.
 */
package com.calrorio.audioenc;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public interface OnAudioEncodeListener {

    void onAudioEncode(ByteBuffer de, MediaCodec.BufferInfo bi);
}
