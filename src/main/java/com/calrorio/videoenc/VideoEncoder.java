/*
 * Builds a video encoder from a VideoConfiguration. createMediacodec rounds the configured width
 * and height up to multiples of 16, fills a MediaFormat for surface input with variable bitrate,
 * and creates and configures an encoder for the MIME type. It then stores the rounded size for
 * getEncWidth and getEncHeight. The config must be set through the constructor or setVideoConfig
 * before createMediacodec is called. Every method first asks PatchRedirectCenter for a redirector
 * under its own index and, if one is returned, forwards the call and skips its own body.
 */
package com.calrorio.videoenc;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VideoEncoder {
    /**
     * Read by createMediacodec for size, MIME type, bitrate, fps and key-frame interval, so it
     * must be non-null before that call.
     */
    public VideoConfiguration  mVideoConfig;
    /**
     * Encoded size after rounding to 16; it stays 0 until createMediacodec runs.
     */
    public int mWidth;
    public int mHeight;
    
    public void setVideoConfig(VideoConfiguration config)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16601, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, config);
            return;
        }
        this.mVideoConfig = config;
    }
    
    public VideoEncoder(VideoConfiguration config)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16601, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, config);
            return;
        }
        mVideoConfig = config;
    }
    //有的设备要求宽高必须被16整除
    public static int getVideoSize(int imageSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16601, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, new Object[]{Integer.valueOf(imageSize)});
        }
        // Rounds up to the next multiple of 16: 1080 / 16.0 = 67.5, ceil gives 68, times 16 gives
        // 1088, while 720 stays 720.
        return (int) Math.ceil(imageSize / 16.0) * 16;
    }
    public MediaCodec createMediacodec()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16601, (short) 5);
        if (redirector != null) {
            return (MediaCodec) redirector.redirect((short) 5, this);
        }
        MediaCodec encoder = null;
        int width = getVideoSize(mVideoConfig.width);
        int height = getVideoSize(mVideoConfig.height);
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(mVideoConfig.mime, width, height);
        // Surface color format means input frames come from an input surface rather than from byte
        // buffers.
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mVideoConfig.bitrate);
        // If fps is fractional, the cast truncates it, so 29.97 becomes 29.
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, (int)mVideoConfig.fps);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mVideoConfig.iframeinterval);
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        mediaFormat.setInteger(MediaFormat.KEY_COMPLEXITY, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);

        try {
            //通过编码器种类MIME类型获得一个编码器
            encoder = MediaCodec.createEncoderByType(mVideoConfig.mime);
            //设置编码器的格式
            encoder.configure(mediaFormat, null, null,MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            // When an exception is caught here, the method returns null, so callers must check the
            // result.
            e.printStackTrace();
            if (encoder != null) {
                encoder.stop();
                encoder.release();
                encoder = null;
            }
        }
        // The rounded size is stored even when encoder setup failed.
        mWidth = width;
        mHeight = height;
        return encoder;
    }
    public int getEncWidth()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16601, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return mWidth;
    }
    public int getEncHeight()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16601, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return mHeight;
    }
    
}
