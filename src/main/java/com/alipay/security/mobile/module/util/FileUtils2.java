/*
 * Reads a whole text file, named by directory and file name, into one string.
 */
package com.alipay.security.mobile.module.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtils2 {

    // Reads the file as UTF-8 with line breaks removed; null if the file does not exist.
    public static String readTextFile(String directory, String fileName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13067, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, directory, fileName);
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            File file = new File(directory, fileName);
            // Callers must tell null (no such file) apart from an empty string, which an existing
            // empty file, or an error before the first line, also produces.
            if (!file.exists()) {
                return null;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Lines are joined with no separator, so a file holding "ab", a newline, then "cd"
                // yields "abcd".
                sb.append(readLine);
            }
        } catch (IOException ignored) {
            // return what was read before the error
        } finally {
            // Close failures are swallowed so the collected text is still returned.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return sb.toString();
    }
}
