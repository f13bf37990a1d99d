/*
 * Decodes the first video track of a file into YUV frames on a background thread and hands each
 * frame, then one completion call, to a FrameCallback. decode starts a new thread per call.
 * decodeFile opens the extractor and a decoder that writes to buffers, and decodeFrames feeds
 * samples in and takes frames out until end of stream; both are released afterwards. The index
 * given to decode is passed back in every callback, so one callback can tell jobs apart.
 * compressToJpeg and toNv21 turn a decoded Image into JPEG bytes and must run while that Image is
 * still open, inside onFrame.
 */
package com.tencent.videolite.android.cutvideo;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class VideoToFrames {
    private static final long TIMEOUT_US = 10000;

    public interface FrameCallback {
        void onProgress(int idx);

        /**
         * The Image is closed as soon as onFrame returns, so it must be copied or compressed
         * inside the call; timeMs is the presentation time in milliseconds.
         */
        void onFrame(Image image, int width, int height, int timeMs, int idx);

        /**
         * code is -1 when decoding threw and -2 when the file has no video track.
         */
        void onDecodeError(int code, String msg);
    }

    private FrameCallback callback;

    public void setCallback(FrameCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns at once; all callbacks arrive on the new thread named threadName, and any throwable
     * from decoding becomes onDecodeError(-1, message).
     */
    public void decode(final int index, final String videoFilePath, String threadName) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    decodeFile(index, videoFilePath);
                } catch (Throwable t) {
                    if (callback != null) {
                        callback.onDecodeError(-1, t.getMessage());
                    }
                }
            }
        }, threadName);
        thread.start();
    }

    private void decodeFile(int index, String videoFilePath) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        try {
            extractor.setDataSource(videoFilePath);
            int trackIndex = selectVideoTrack(extractor);
            if (trackIndex < 0) {
                if (callback != null) {
                    callback.onDecodeError(-2, "no video track in " + videoFilePath);
                }
                return;
            }
            extractor.selectTrack(trackIndex);
            MediaFormat format = extractor.getTrackFormat(trackIndex);
            // Asks for flexible YUV 4:2:0 output so getOutputImage can return a planar Image for
            // toNv21.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            // No output surface: frames stay in codec buffers, readable as Images.
            decoder.configure(format, null, null, 0);
            decoder.start();
            decodeFrames(decoder, extractor, index);
            if (callback != null) {
                callback.onProgress(index);
            }
        } finally {
            if (decoder != null) {
                decoder.stop();
                decoder.release();
            }
            extractor.release();
        }
    }

    private static int selectVideoTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/")) {
                return i;
            }
        }
        return -1;
    }

    private void decodeFrames(MediaCodec decoder, MediaExtractor extractor, int index) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean outputDone = false;
        // Input and output are handled in the same loop so the codec keeps getting samples while
        // frames are drained; the loop ends only when the end-of-stream flag comes out.
        while (!outputDone) {
            if (!inputDone) {
                int inputBufferId = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (inputBufferId >= 0) {
                    ByteBuffer inputBuffer = decoder.getInputBuffer(inputBufferId);
                    int sampleSize = extractor.readSampleData(inputBuffer, 0);
                    // A negative size means the extractor has run out of samples: an empty buffer
                    // flagged end of stream is queued and input stops.
                    if (sampleSize < 0) {
                        decoder.queueInputBuffer(inputBufferId, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.queueInputBuffer(inputBufferId, 0, sampleSize, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            int outputBufferId = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (outputBufferId >= 0) {
                // The end-of-stream buffer can still carry a frame, so it is checked below before
                // the loop exits.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputDone = true;
                }
                if (info.size != 0) {
                    Image image = decoder.getOutputImage(outputBufferId);
                    if (image != null) {
                        if (callback != null) {
                            callback.onFrame(image, image.getWidth(), image.getHeight(),
                                    (int) (info.presentationTimeUs / 1000), index);
                        }
                        image.close();
                    }
                }
                decoder.releaseOutputBuffer(outputBufferId, false);
            }
        }
    }

    public byte[] compressToJpeg(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        YuvImage yuvImage = new YuvImage(toNv21(image), ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, out);
        return out.toByteArray();
    }

    private static byte[] toNv21(Image image) {
        // Copies only the crop rectangle into an NV21 array: width*height luma bytes, then chroma
        // as interleaved V,U pairs.
        Rect crop = image.getCropRect();
        int width = crop.width();
        int height = crop.height();
        Image.Plane[] planes = image.getPlanes();
        byte[] data = new byte[width * height * 3 / 2];
        for (int p = 0; p < planes.length; p++) {
            ByteBuffer buffer = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride();
            int pixelStride = planes[p].getPixelStride();
            // Planes 1 and 2 are chroma at half resolution in both directions, hence the shift by
            // one.
            int shift = p == 0 ? 0 : 1;
            int planeWidth = width >> shift;
            int planeHeight = height >> shift;
            int offset;
            int step;
            if (p == 0) {
                offset = 0;
                step = 1;
            } else {
                // NV21 puts V first: plane 2 (V) starts at width*height and plane 1 (U) one byte
                // later, each stepping by 2. For a 4x2 crop the array is 12 bytes: Y at 0-7, V at
                // 8 and 10, U at 9 and 11.
                offset = width * height + (p == 1 ? 1 : 0);
                step = 2;
            }
            for (int row = 0; row < planeHeight; row++) {
                // Row and pixel strides let this read planes whose rows are padded or whose chroma
                // samples are interleaved in the buffer.
                int rowStart = ((crop.top >> shift) + row) * rowStride + (crop.left >> shift) * pixelStride;
                for (int col = 0; col < planeWidth; col++) {
                    data[offset] = buffer.get(rowStart + col * pixelStride);
                    offset += step;
                }
            }
        }
        return data;
    }
}
