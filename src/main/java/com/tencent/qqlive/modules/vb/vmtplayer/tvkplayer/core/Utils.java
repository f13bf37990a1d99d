/*
 * Turns a numeric file descriptor string into a ParcelFileDescriptor.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.core;

import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.IOException;

public class Utils {
    public static final String TAG = "Utils";

    public static ParcelFileDescriptor getParcelFileDescriptor(String fd) throws IOException {
        int ifd;
        // Null or empty input falls back to descriptor 0. Non-numeric text makes parseInt throw
        // NumberFormatException before fromFd is reached.
        if (!TextUtils.isEmpty(fd)) {
            ifd = Integer.parseInt(fd);
        } else {
            ifd = 0;
        }
        return ParcelFileDescriptor.fromFd(ifd);
    }
}
