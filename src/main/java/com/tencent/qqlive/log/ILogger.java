package com.tencent.qqlive.log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * A log sink: writes tagged lines, flushes, packages the log files and shuts down.
 */
public interface ILogger {
    void log(String tag, String msg, int level);

    void log(String tag, String s_tag, String t_tag, String msg, int level);

    void flush();

    boolean syncFlush(long timeout);

    void packageLog(OutputStream outputStream, boolean needAutoClose, long logSize, List<File> extraFileList) throws IOException;

    void quit();
}
