/*
 * Detects HEIF/HEIC images from the ISO base-media ftyp box at the start of the data and decodes
 * them into a Fresco static bitmap with the platform BitmapFactory. HeifFormatChecker requests a
 * 50-byte header and passes it to isHeif. isHeif requires bytes 4 to 7 to be the ftyp type, then
 * reads the 4-byte words after the box header and removes each one from a set holding the heic and
 * mif1 codes. The data matches only when both codes were found.
 */
package com.tencent.qqlive.imagelib.format;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.HashSet;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

/**
 * 解析HEIF，heic格式图片
 */
public class HeifDecoder {
    public static final int HEADER_SIZE = 50;

    // 在api>=28上使用
    public static final ImageFormat HEIF_FORMAT = new ImageFormat(
            "HEIF_FORMAT",
            "heic");

    /**
     * Each value is a four-character code packed big-endian into an int, so it can be compared
     * directly with words read by byteArrayToInt.
     */
    public static final int FTYP_BOX = 0x66747970;
    public static final int HEIC_BOX = 0x68656963;
    public static final int MIF1_BOX = 0x6D696631;

    /**
     * Reads four bytes at offset as a big-endian int, for example 00 00 00 18 gives 24; the caller
     * must ensure offset + 3 is inside the array.
     */
    public static int byteArrayToInt(byte[] arr, int offset) {
        return (arr[3 + offset] & 0xFF) | ((arr[2 + offset] & 0xFF) << 8) |
                ((arr[1 + offset] & 0xFF) << 16) | ((arr[offset] & 0xFF) << 24);
    }

    /**
     * mif1: Brand Identifier (four-character codes )
     * heic: Additional brand intended for interchange or presentation of HEVC coded single bitstream
     */
    public static int getBoxInfo(HashSet<Integer> boxSet) {
        // Fills the caller's set with the brands that must all be found, and returns the type
        // expected in bytes 4 to 7.
        boxSet.add(HEIC_BOX);
        boxSet.add(MIF1_BOX);
        return FTYP_BOX;
    }

    public static boolean isHeif(byte[] headerBytes) {
        HashSet<Integer> boxTypesSet = new HashSet<Integer>();
        int firstBoxType = getBoxInfo(boxTypesSet);
        int length = headerBytes.length;
        // Data of 8 bytes or fewer is rejected before bytes 4 to 7 are read, so that read stays in
        // bounds.
        if (length <= 8 || (byteArrayToInt(headerBytes, 4) != firstBoxType)) {
            return false;
        }
        // Bytes 0 to 3 hold the ftyp box size, which includes its 8-byte size-and-type header.
        int ftypLength = byteArrayToInt(headerBytes, 0);
        if (ftypLength <= 8) {
            return false;
        }
        // box structure: 4 bytes (size) + 4 bytes (type) + payload (size of bytes)
        int boxSize = (ftypLength - 8) / 4;
        for (int i = 0; i < boxSize; i++) {
            int archLength = i * 4 + 8;
            // A word is read only if it ends strictly before the end of the array; with a 50-byte
            // header the last word read starts at 44.
            if (archLength + 4 >= length) {
                break;
            }
            boxTypesSet.remove(byteArrayToInt(headerBytes, archLength));
        }
        // True only when both required brands appeared among the words read, in any order and
        // alongside any other brands.
        return boxTypesSet.isEmpty();
    }

    public static class HeifFormatChecker implements ImageFormat.FormatChecker {
        @Override
        public int getHeaderSize() { return HEADER_SIZE; }

        @Override
        public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
            if (isHeif(headerBytes)) {
                return HEIF_FORMAT;
            }
            return ImageFormat.UNKNOWN;
        }
    }


    public static class HeifImageDecoder implements ImageDecoder {
        @Override
        public com.facebook.imagepipeline.image.CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, com.facebook.imagepipeline.common.ImageDecodeOptions options) {
            InputStream is = encodedImage.getInputStream();
            if (is == null) {
                return null;
            }
            // Decodes at full size with default options; an undecodable stream gives null, and so
            // does this method.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            if (bitmap == null) {
                return null;
            }
            // Quality is always full and rotation always 0; the bitmap is released through
            // SimpleBitmapReleaser when the image is closed.
            return new CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), com.facebook.imagepipeline.image.ImmutableQualityInfo.FULL_QUALITY, 0);
        }

    }
}
