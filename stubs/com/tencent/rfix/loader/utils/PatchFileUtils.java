// Stand-in for the hot-fix loader's file helpers (not served).
package com.tencent.rfix.loader.utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class PatchFileUtils {

    private PatchFileUtils() {
    }

    public static File getPatchDebugPropFile(Context context) {
        return new File(new File(context.getFilesDir(), "rfix"), "debug.prop");
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
