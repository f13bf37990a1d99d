/*
 * Writes log records through Xlog to the folders from LoggerConfig, in the name of the current
 * process. The constructor builds a file-name suffix from the process name, then opens the Xlog
 * appender and applies a 512 KB file size limit and the logcat echo setting. Each log call either
 * writes at once on the caller's thread or, in async mode, captures the caller's thread and time
 * and queues the write on a single worker thread. Turning on async mode also installs a default
 * uncaught-exception handler, which runs any still-queued writes and flushes before it hands on to
 * the previous handler. Throwables from Xlog are caught and recorded in isXLogException rather
 * than thrown. packageLog and selectLatestLogFile list the .xlog files, newest first.
 */
package com.tencent.qqlive.log;

import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mars.xlog.Xlog;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class XLogger implements ILogger {

    public static final String TAG = "QQLiveXLogger";

    // 单个日志文件的最大大小
    public static final int LOG_FILE_SIZE = 512 * 1024;

    /**
     * This is read on every log call from any thread, and it is cleared by the executor's
     * rejection handler, so it is volatile.
     */
    public volatile boolean isAsyncWrite = false;

    public Xlog mXlogImpl;
    public int mProcessId;
    public long mMainTid;

    // 进程后缀名
    public String PROCCESS_SUFFIX;

    /**
     * Set by any caught Throwable from Xlog; nothing in this class resets it.
     */
    public volatile boolean isXLogException;

    public XLogger() {
        // 线程池拒绝任务时退回同步写
        mSingleExecutor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // The queue is unbounded, so rejection only happens after the executor is shut
                // down in logRemainTaskBeforeCrash. Clearing the flag makes later calls write
                // synchronously. The rejected record itself is not written.
                isAsyncWrite = false;
            }
        });

        mProcessId = android.os.Process.myPid();
        // Recorded once so that every record, sync or async, carries the same main-thread id.
        mMainTid = Looper.getMainLooper().getThread().getId();
        String pkProcessName = AndroidUtils.getProcessName(LoggerConfig.getContext());
        // 没有进程名时用PID作为后缀
        if (TextUtils.isEmpty(pkProcessName)) {
            // Example: an empty process name with pid 1234 gives the suffix "PID1234".
            PROCCESS_SUFFIX = "PID" + mProcessId;
        } else {
            // 通过进程名解析当前进程的类型
            String[] processNameSplits = pkProcessName.split(":");
            // Example: "com.example.app:push" gives "push", "a:b:c" gives "c", and
            // "com.example.app" has no colon and gives "".
            if (processNameSplits != null && processNameSplits.length >= 2) {
                // 取进程名冒号后的最后一段作为后缀
                PROCCESS_SUFFIX = processNameSplits[processNameSplits.length - 1];
            } else {
                // 主进程无后缀
                PROCCESS_SUFFIX = "";
            }
        }

        // Read before the Xlog.open call, so initLogFolders has already run when the cache folder
        // is read.
        String logPath = LoggerConfig.getLogFolder();

        // 初始化xlog
        try {
            // The file name prefix gets "_" plus the suffix only when the suffix is non-empty.
            // Example: "QQLiveLog_push" in a ":push" process, and plain "QQLiveLog" in the main
            // process.
            Xlog.open(true, 1, 0, LoggerConfig.getCacheLogFolder(), logPath,
                LoggerConfig.getLogFilePrefix() + (PROCCESS_SUFFIX.length() > 0 ? "_" : "")
                        + PROCCESS_SUFFIX, "");

            mXlogImpl = new Xlog();
            mXlogImpl.setMaxFileSize(0, LOG_FILE_SIZE);
            mXlogImpl.setConsoleLogOpen(0, LoggerConfig.isWriteToLogcat());
        } catch (Throwable e) {
            // If open fails, mXlogImpl can stay null. flush and quit then throw inside their own
            // try blocks and set this flag again.
            isXLogException = true;
        }
        String info = "new:" + pkProcessName + "," + PROCCESS_SUFFIX;
    }

    @Override
    public void log(String tag, String msg, int level) {
        if (isAsyncWrite) {
            asyncWrite(tag, null, null, msg, level);
        } else {
            try {
                // Runs on the caller's thread, so the current thread's id and name are the ones
                // recorded.
                Xlog.XLoggerInfo info = new Xlog.XLoggerInfo();
                info.level = level;
                info.tag = tag;
                info.pid = mProcessId;
                info.maintid = this.mMainTid;
                Thread thread = Thread.currentThread();
                info.tid = thread.getId();
                info.t_name = thread.getName();
                Xlog.logWrite(info, msg);
            } catch (Throwable e) {
                isXLogException = true;
            }
        }

    }

    @Override
    public void log(String tag, String s_tag, String t_tag, String msg, int level) {
        // Same path as the four-argument log, with s_tag and t_tag also carried into the record or
        // the async task.
        if (isAsyncWrite) {
            asyncWrite(tag, s_tag, t_tag, msg, level);
        } else {
            try {
                Xlog.XLoggerInfo info = new Xlog.XLoggerInfo();
                info.level = level;
                info.tag = tag;
                info.s_tag = s_tag;
                info.t_tag = t_tag;
                info.pid = mProcessId;
                info.maintid = this.mMainTid;
                Thread thread = Thread.currentThread();
                info.tid = thread.getId();
                info.t_name = thread.getName();
                Xlog.logWrite(info, msg);
            } catch (Throwable e) {
                isXLogException = true;
            }
        }

    }

    @Override
    public void flush() {
        try {
            // Differs from syncFlush only in passing false as the second argument to
            // appenderFlush.
            mXlogImpl.appenderFlush(0, false);
        } catch (Throwable e) {
            isXLogException = true;
        }
    }

    @Override
    public boolean syncFlush(long timeout) {
        try {
            mXlogImpl.appenderFlush(0, true);
        } catch (Throwable e) {
            isXLogException = true;
        }
        return true;
    }

    @Override
    public void packageLog(OutputStream outputStream, boolean needAutoClose, long logSize,
            List<File> extraFileList) throws IOException {
        File logPath = null;
        List<File> logFileList = null;
        // Only .xlog files directly inside the log folder are packaged, not the cache folder. If
        // the folder is missing or cannot be listed, null is passed to LogUtils as the file list.
        String logFolder = LoggerConfig.getLogFolder();
        logPath = new File(logFolder);
        if (logPath.exists()) {
            File[] lst = logPath.listFiles(FILE_NAME_FILTER);
            if (null != lst) {
                // 将文件按时间顺序排列（后生成的文件放在前面）
                Arrays.sort(lst, FILEMODIFYTIMECOMPARETOR);
                logFileList = Arrays.asList(lst);
            }
        }
        LogUtils.writeLogPackage(outputStream, needAutoClose, logFileList, logSize, extraFileList);
    }

    @Override
    public void quit() {
        try {
            mXlogImpl.appenderClose();
        } catch (Throwable e) {
            isXLogException = true;
        }
    }

    /**
     * accept file name with ends with .xlog
     */
    public static final FilenameFilter FILE_NAME_FILTER = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            // The match is case-sensitive: "a.xlog" is accepted, "a.XLOG" and "a.xlog.bak" are
            // not.
            return name.endsWith(".xlog");
        }
    };

    /**
     * 比较文件的修改时间先后，后修改的排前（取值为1，0，-1）
     */
    public static final Comparator<File> FILEMODIFYTIMECOMPARETOR = new Comparator<File>() {
        @Override
        public int compare(File lhs, File rhs) {
            // 后修改的排前，降序
            if ((lhs.lastModified() - rhs.lastModified()) > 0)
                return -1;
            else if ((lhs.lastModified() - rhs.lastModified()) < 0)
                return 1;
            else
                return 0;
        }
    };

    /**
     * Returns null when the directory is missing or cannot be listed. Otherwise it returns a
     * fixed-size list backed by the sorted array.
     */
    public static List<File> selectLatestLogFile(String logPath) {
        File logDir = new File(logPath);
        List<File> logFileList = null;
        File[] lst = null;
        if (logDir.exists()) {
            lst = logDir.listFiles(FILE_NAME_FILTER);
            if (null != lst) {
                // 将文件按时间顺序排列（后生成的文件放在前面）
                Arrays.sort(lst, FILEMODIFYTIMECOMPARETOR);
                logFileList = Arrays.asList(lst);
            }
        }
        return logFileList;
    }

    /**
     * 异步写Log到文件的单线程线程池
     */
    public final ThreadPoolExecutor mSingleExecutor = new ThreadPoolExecutor(1, 1, 0L,
        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "log-async-write");
            }
        });

    /**
     * 异步写Log任务
     */
    private void asyncWrite(String tag, String s_tag, String t_tag, String msg, final int level) {
        // The thread identity and timestamp are captured here on the caller's thread. Read inside
        // the task, they would give the worker thread "log-async-write" and a later time.
        final Thread thread = Thread.currentThread();
        final long threadId = thread.getId();
        final String threadName = thread.getName();
        final long time = System.currentTimeMillis();
        final String log = msg;
        final String msgTag = tag;
        final int processId = mProcessId;
        final long maintid = this.mMainTid;
        final long t2 = 0;
        final String s_Tag = s_tag;
        final String t_Tag = t_tag;

        // Goes through submitWithHook rather than calling executor.submit directly.
        submitWithHook(mSingleExecutor, new Runnable() {
            @Override
            public void run() {
                try {
                    Xlog.logWrite3(t2, level, msgTag, s_Tag, t_Tag, threadName, processId, threadId,
                        maintid, time, log);
                } catch (Throwable e) {
                    isXLogException = true;
                }
            }
        });
    }

    /*
     * 设置是否开启异步输出日志
     */
    public void setAsyncWrite(boolean isAsyncWrite) {
        // Turning async off only changes the flag: queued tasks still run and the installed
        // handler stays. Each call with true wraps the current default handler once more.
        this.isAsyncWrite = isAsyncWrite;
        if (this.isAsyncWrite) {
            // 异步写默认配置捕获UncaughtException
            configUncaughtExceptionHandler();
        }
    }

    public boolean isAsyncWrite() {
        return isAsyncWrite;
    }

    /**
     * 为整个应用程序捕获未catch住的异常，如果是异步写开启的情况下，
     * 捕获异常后如果有log在等待写入，会先把log写入文件信息后再通知原来的UncaughtException
     */
    private void configUncaughtExceptionHandler() {
        // The previous default handler is captured so that the new one can pass each crash on to
        // it.
        final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // Queued records are written before the previous handler runs, so log lines from
                // just before the crash reach the file.
                logRemainTaskBeforeCrash();
                if (handler != null) {
                    handler.uncaughtException(thread, ex);
                }
            }
        });
    }

    /**
     * 尽量把log写入到文件中，有异常，最后的log不至于丢失
     */
    private void logRemainTaskBeforeCrash() {
        // 取出队列中尚未执行的写入任务并立即执行
        List<Runnable> runnables = mSingleExecutor.shutdownNow();
        // shutdownNow returns the queued tasks that never started; here they run on the crashing
        // thread in queue order. After this, new submissions are rejected, which switches logging
        // to sync.
        if (runnables != null) {
            for (Runnable runnable : runnables) {
                runnable.run();
            }
            // 相关数据刷新入文件
            syncFlush(500);
        }
    }

    public boolean isXLogException() {
        return isXLogException;
    }

    @HookPoint("submit")
    @HookTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static Future submitWithHook(ThreadPoolExecutor executor, Runnable task) {
        // When ThreadHooker.submit returns null, the task is submitted straight to the executor.
        Future result = ThreadHooker.submit(executor, task);
        if (result != null) {
            return result;
        }

        return executor.submit(task);
    }
}
