// Stand-in for the mars xlog logger (com.tencent.mars:mars-xlog, not served): appends plain-text lines to a daily file in the log folder, and to logcat when asked.
package com.tencent.mars.xlog;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {

    private static final Object LOCK = new Object();
    private static String logDir;
    private static String namePrefix;
    private static int minLevel;
    private static volatile boolean consoleOpen;
    private static volatile long maxFileSize;
    private static OutputStream out;
    private static File outFile;

    /** One line's metadata. */
    public static class XLoggerInfo {
        public int level;
        public String tag;
        public String s_tag;
        public String t_tag;
        public int pid;
        public long tid;
        public long maintid;
        public String t_name;
    }

    /**
     * This stub ignores isLoadLib, mode, cacheDir and pubKey, unlike the real xlog, which loads
     * its native library when isLoadLib is set, writes synchronously or asynchronously by mode,
     * buffers through a memory-mapped cache in cacheDir and encrypts the log with pubKey; here
     * every line goes straight to a plain file.
     */
    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir, String namePrefix, String pubKey) {
        synchronized (LOCK) {
            Xlog.logDir = logDir;
            Xlog.namePrefix = namePrefix;
            Xlog.minLevel = level;
            closeLocked();
        }
    }

    public void setMaxFileSize(long handle, long size) {
        maxFileSize = size;
    }

    public void setConsoleLogOpen(long handle, boolean open) {
        consoleOpen = open;
    }

    public static void logWrite(XLoggerInfo info, String msg) {
        write(info.level, info.tag, info.s_tag, info.t_tag, info.t_name, info.pid, info.tid, info.maintid,
                System.currentTimeMillis(), msg);
    }

    public static void logWrite3(long handle, int level, String tag, String sTag, String tTag, String threadName,
            int pid, long tid, long maintid, long time, String log) {
        write(level, tag, sTag, tTag, threadName, pid, tid, maintid, time, log);
    }

    private static void write(int level, String tag, String sTag, String tTag, String threadName, int pid, long tid,
            long maintid, long time, String msg) {
        if (level < minLevel) {
            return;
        }
        if (consoleOpen) {
            Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level + Log.VERBOSE)), String.valueOf(tag), String.valueOf(msg));
        }
        StringBuilder line = new StringBuilder();
        line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time)))
                .append(' ').append(level).append(' ').append(pid).append('/').append(tid)
                .append(tid == maintid ? "*" : "").append(' ').append(threadName).append(' ').append(tag);
        if (sTag != null && !sTag.isEmpty()) {
            line.append('[').append(sTag).append(']');
        }
        if (tTag != null && !tTag.isEmpty()) {
            line.append('[').append(tTag).append(']');
        }
        line.append(": ").append(msg).append('\n');
        byte[] bytes = line.toString().getBytes(StandardCharsets.UTF_8);
        synchronized (LOCK) {
            try {
                OutputStream os = streamLocked(time);
                if (os != null) {
                    os.write(bytes);
                }
            } catch (IOException e) {
                closeLocked();
            }
        }
    }

    private static OutputStream streamLocked(long time) throws IOException {
        if (logDir == null) {
            return null;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
        File dir = new File(logDir);
        File file = new File(dir, namePrefix + "_" + day + ".xlog");
        if (maxFileSize > 0 && file.length() >= maxFileSize) {
            int n = 1;
            while (new File(dir, namePrefix + "_" + day + "_" + n + ".xlog").length() >= maxFileSize) {
                n++;
            }
            file = new File(dir, namePrefix + "_" + day + "_" + n + ".xlog");
        }
        if (!file.equals(outFile)) {
            closeLocked();
            dir.mkdirs();
            out = new FileOutputStream(file, true);
            outFile = file;
        }
        return out;
    }

    public void appenderFlush(long handle, boolean isSync) {
        synchronized (LOCK) {
            if (out != null) {
                try {
                    out.flush();
                } catch (IOException e) {
                    closeLocked();
                }
            }
        }
    }

    public void appenderClose() {
        synchronized (LOCK) {
            closeLocked();
        }
    }

    private static void closeLocked() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
                // the stream is dropped either way
            }
        }
        out = null;
        outFile = null;
    }
}
