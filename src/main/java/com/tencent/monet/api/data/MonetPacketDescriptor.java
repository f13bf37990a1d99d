/*
 * Describes a data packet by its size, pixel format, packet kind and, for GL texture packets, its
 * texture kind. The three-argument constructor assumes a 2D GL texture. The five-argument
 * constructor keeps the texture type only when the packet is a GL texture. The accessors return
 * the stored fields unchanged.
 */
package com.tencent.monet.api.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * MonetSDK 数据包描述类
 */

public class MonetPacketDescriptor {

    /**
     * These fields are public and are not validated, so the width, height and format are stored
     * exactly as passed.
     */
    public int mWidth;
    public int mHeight;
    public int mFormat;
    public int mPacketType;
    /**
     * Starts as unknown. Both constructors overwrite this default.
     */
    public int mTextureType = MonetTextureType.TEXTURE_UNKNOWN;

    /**
     * 像素格式定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MonetDataFormat.R8,
             MonetDataFormat.RG8,
             MonetDataFormat.BGRA8888,
             MonetDataFormat.RGB888,
             MonetDataFormat.RGBA8888,
             MonetDataFormat.RGBA32F
             })
    public @interface MonetDataFormat {

        /**
         * 8比特单通道，比如可用于描述YUV420P的Y平面
         */
        public static final int R8 = 0;

        /**
         * 两个8比特通道，比如可用于描述YUV420P的UV平面
         */
        public static final int RG8 = 1;

        /**
         * BGRA 8888格式 * 4，即32比特四个通道分别为B，G，R，A
         */
        public static final int BGRA8888 = 2;

        /**
         * RGB 888格式 * 3，即24比特的三通道，分别为R，G，B
         */
        public static final int RGB888 = 6;

        /**
         * RGBA 8888格式 * 4，即32比特四个通道分别为R，G，B，A
         */
        public static final int RGBA8888 = 5;

        /**
         * RGBA 32F格式 * 4，即32比特4个通道分别为R，G，B，A，每个通道以浮点数表示
         */
        public static final int RGBA32F = 12;

    }

    /**
     * 数据类型定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MonetPacketType.GL_TEXTURE_PACKET,
        MonetPacketType.BITMAP_PACKET,
        MonetPacketType.RAW_DATA_PACKET})
    public @interface MonetPacketType {
        /**
         * GL Texture类型数据
         */
        int GL_TEXTURE_PACKET = 3;

        /**
         * Android Bitmap类型数据
         */
        int BITMAP_PACKET = 5;

        /**
         * 裸数据类型
         */
        int RAW_DATA_PACKET = 6;
    }

    /**
     * Texture类型定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MonetTextureType.TEXTURE_UNKNOWN,
        MonetTextureType.TEXTURE_2D,
        MonetTextureType.TEXTURE_OES})
    public @interface MonetTextureType {
        /**
         * Unknown Texture类型
         */
        int TEXTURE_UNKNOWN = 0;

        /**
         * 普通GL Texture2D类型
         */
        int TEXTURE_2D = 1;

        /**
         * 专门用于解码数据的GL Texture OES类型
         */
        int TEXTURE_OES = 2;
    }

    /**
     * 构造函数
     */
    public MonetPacketDescriptor(int width, int height, int format) {
        mWidth = width;
        mHeight = height;
        mFormat = format;
        // The short constructor always describes a GL texture packet.
        mPacketType = MonetPacketType.GL_TEXTURE_PACKET;
        mTextureType = MonetTextureType.TEXTURE_2D;
    }

    /**
     * 构造函数
     */
    public MonetPacketDescriptor(int width, int height, int format, int packetType, int textureType) {
        mWidth = width;
        mHeight = height;
        mFormat = format;
        mPacketType = packetType;
        // For a non-texture packet the texture type is forced to unknown. For example,
        // BITMAP_PACKET (5) with TEXTURE_OES (2) stores TEXTURE_UNKNOWN (0), while
        // GL_TEXTURE_PACKET (3) with TEXTURE_OES stores 2.
        mTextureType = (MonetPacketType.GL_TEXTURE_PACKET == packetType) ? textureType
                : MonetTextureType.TEXTURE_UNKNOWN;
    }

    /**
     * 返回数据包宽度
     *
     * @return 数据包宽度
     */
    public int width() {
        return mWidth;
    }

    /**
     * 返回数据包高度
     *
     * @return 数据包高度
     */
    public int height() {
        return mHeight;
    }

    /**
     * 返回数据包的格式
     *
     * @return 数据包格式
     * @see MonetDataFormat
     */
    public int format() {
        return mFormat;
    }

    /**
     * 返回数据包的类型
     *
     * @return 数据包的类型
     */
    public int packetType() {
        return mPacketType;
    }

    /**
     * 返回Texture类型
     *
     * @return Texture类型
     */
    public int textureType() {
        return mTextureType;
    }

}
