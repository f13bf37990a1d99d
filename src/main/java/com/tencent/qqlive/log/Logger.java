/*
 * Holds one swappable sink in a volatile field and forwards calls to it; each call reads the field
 * once into a local, so a concurrent setILogger between the null check and the call cannot cause a
 * null dereference.
 */
package com.tencent.qqlive.log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * The process-wide entry to the log sink set by LoggerConfig. Until a sink is set, lines are
 * dropped and flushes report false.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    private volatile ILogger mLogger;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setILogger(ILogger logger) {
        mLogger = logger;
    }

    public ILogger getILogger() {
        return mLogger;
    }

    public void log(String tag, String msg, int level) {
        ILogger logger = mLogger;
        if (logger != null) {
            logger.log(tag, msg, level);
        }
    }

    public boolean syncFlush(long timeout) {
        ILogger logger = mLogger;
        return logger != null && logger.syncFlush(timeout);
    }

    public void packageLog(OutputStream outputStream, boolean needAutoClose, long logSize,
            List<File> extraFileList) throws IOException {
        ILogger logger = mLogger;
        if (logger == null) {
            // Packaging with no sink fails with this exception, which LogPackager catches and
            // hands to its callback as the error with a null package.
            throw new IOException("no log sink set");
        }
        logger.packageLog(outputStream, needAutoClose, logSize, extraFileList);
    }
}
