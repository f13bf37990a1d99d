package com.tencent.qqlive.log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes log files into a zip stream.
 */
public class LogUtils {
    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * Extra files go in first, then the log files in the given order (newest first), each whole,
     * until the next file would take the raw total past logSize (the first file is always taken).
     * The stream is closed afterwards only when needAutoClose is set; the zip itself is always
     * finished.
     */
    public static void writeLogPackage(OutputStream outputStream, boolean needAutoClose, List<File> logFileList,
            long logSize, List<File> extraFileList) throws IOException {
        List<File> files = new ArrayList<>();
        if (extraFileList != null) {
            files.addAll(extraFileList);
        }
        if (logFileList != null) {
            files.addAll(logFileList);
        }
        ZipOutputStream zip = new ZipOutputStream(outputStream);
        Set<String> names = new HashSet<>();
        long total = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            for (File file : files) {
                if (file == null || !file.isFile() || !names.add(file.getName())) {
                    continue;
                }
                if (total > 0 && logSize > 0 && total + file.length() > logSize) {
                    break;
                }
                total += file.length();
                zip.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        zip.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
                zip.closeEntry();
            }
            zip.finish();
        } finally {
            if (needAutoClose) {
                zip.close();
            }
        }
    }
}
