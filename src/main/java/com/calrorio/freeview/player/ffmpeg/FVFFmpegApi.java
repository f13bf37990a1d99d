/*
 * Exposes one native function, av_base64_encode, which turns a byte array into a string in native
 * code; the class holds no state.
 */
package com.calrorio.freeview.player.ffmpeg;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 *
 * 播放库用接口，提供底层FFmpeg功能
 *
 */
public class FVFFmpegApi {
    public static native String av_base64_encode(byte[] in);

    public FVFFmpegApi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16652, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
