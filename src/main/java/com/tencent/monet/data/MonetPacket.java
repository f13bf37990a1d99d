/*
 * Abstract base for packets holding width, height and format fields, a string parameter map and an
 * optional ByteBuffer parameter, with subclasses choosing the packet type. The parameter accessors
 * synchronize on the packet instance, so updates from different threads do not interleave.
 */
package com.tencent.monet.data;

import com.tencent.monet.api.data.IMonetPacket;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public abstract class MonetPacket implements IMonetPacket {
    public HashMap<String, String> mParams = new HashMap<String, String>();
    public ByteBuffer mByteBufferParams;
    public int mWidth;
    public int mHeight;
    public int mFormat;
    // IMonetPacket

    @Override
    public abstract int packetType();

    @Override
    public int width() {
        return mWidth;
    }

    @Override
    public int height() {
        return mHeight;
    }

    @Override
    public int format() {
        return mFormat;
    }

    @Override
    public synchronized Map<String, String> getPacketParameter() {
        // Returns the live map, not a copy, so later reads or changes by the caller happen outside
        // this lock.
        return mParams;
    }

    @Override
    public synchronized void setPacketParameter(String key, String value) {
        mParams.put(key, value);
    }

    public synchronized void clearPacketParameter() {
        mParams.clear();
    }

    public synchronized ByteBuffer getPacketByteBufferParameter() {
        return mByteBufferParams;
    }

    /**
     * Null is allowed and clears the buffer; otherwise the exact runtime class name is compared,
     * so a heap buffer from ByteBuffer.allocate is rejected.
     */
    public synchronized void setPacketByteBufferParameter(ByteBuffer byteBuffer) throws IllegalArgumentException {
        // class type of byteBuffer must be java.nio.DirectByteBuffer
        if (byteBuffer != null &&
                !byteBuffer.getClass().getName().equals("java.nio.DirectByteBuffer")) {
            throw new IllegalArgumentException("Class type of byteBuffer must be java.nio.DirectByteBuffer");
        }
        mByteBufferParams = byteBuffer;
    }
}
