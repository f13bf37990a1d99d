/*
 * Appends single-line records to one log file whose directory, name and header are held in static
 * fields. setConfig must be called with a non-blank file name and header first; until then every
 * write is dropped, because the static initializer leaves all three empty. log and logThrowable
 * each put their text in a one-item list and pass it to writeLines, which builds and writes the
 * line. All methods are static synchronized, so they share the class lock, and their nested call
 * into writeLines reenters it.
 */
package com.alipay.security.mobile.module.logging;

import com.alipay.security.mobile.module.util.StringUtils2;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class LogFileWriter {
    public static String logDir;
    public static String logFileName;
    public static String logHeader;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13081, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            logDir = "";
            logFileName = "";
            logHeader = "";
        }
    }

    public static synchronized void log(String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13081, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, message);
            return;
        }
        List<String> lines = new ArrayList<>();
        lines.add(message);
        writeLines(lines);
    }

    /**
     * Replaces all three settings together; later writes go to the new file, and the old file
     * keeps its contents.
     */
    public static synchronized void setConfig(String dir, String fileName, String header) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13081, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, dir, fileName, header);
            return;
        }
        logDir = dir;
        logFileName = fileName;
        logHeader = header;
    }

    public static synchronized void logThrowable(Throwable th) {
        String trace;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13081, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, th);
            return;
        }
        List<String> lines = new ArrayList<>();
        // The full stack trace, line breaks included, becomes one entry; a null throwable yields
        // an empty entry, so only the header and separator are written.
        if (th != null) {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            trace = stringWriter.toString();
        } else {
            trace = "";
        }
        lines.add(trace);
        writeLines(lines);
    }

    public static synchronized void writeLines(List<String> list) {
        FileWriter fileWriter;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13081, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, list);
            return;
        }
        if (!StringUtils2.isBlank(logFileName) && !StringUtils2.isBlank(logHeader)) {
            // A record is the header, then ", " before each list item, then a newline: for header
            // H and item x it is "H, x" plus a line end.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(logHeader);
            for (String line : list) {
                stringBuffer.append(", " + line);
            }
            stringBuffer.append("\n");
            try {
                File file = new File(logDir);
                if (!file.exists()) {
                    // The results of mkdirs and createNewFile are not checked; if either fails,
                    // opening the writer throws, and the catch below drops the record.
                    file.mkdirs();
                }
                File file2 = new File(logDir, logFileName);
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                // Append while the file stays within 50 KB, otherwise start it over
                if (file2.length() + ((long) stringBuffer.length()) <= 51200) {
                    // The limit compares the file's byte length with the record's char count, with
                    // 51200 equal to 50 times 1024. Example: a 51000-byte file and a 300-char
                    // record give 51300, so the file is truncated and then holds only the new
                    // record.
                    fileWriter = new FileWriter(file2, true);
                } else {
                    fileWriter = new FileWriter(file2);
                }
                // An exception while writing is swallowed by the catch below, so callers get no
                // error and the record is lost.
                fileWriter.write(stringBuffer.toString());
                fileWriter.flush();
                fileWriter.close();
            } catch (Exception unused) {
            }
        }
    }
}
