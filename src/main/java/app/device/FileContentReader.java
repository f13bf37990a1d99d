/*
 * Reads a whole text file into one line, placing two spaces between consecutive lines.
 */
package app.device;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class FileContentReader {
    public static String tag = "FileUtil";

    // Joins all lines with two spaces; returns "CK_PE" on read errors.
    public static String readFileText(String filePath) {
        BufferedReader bufferedReader = null;
        try {
            StringBuilder strBuilder = new StringBuilder();
            bufferedReader = new BufferedReader(new FileReader(filePath));
            String str = "";
            // The separator is appended before every line except the first, so "a\nb\nc" becomes
            // "a  b  c" and an empty file gives "".
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                strBuilder.append(str);
                strBuilder.append(line);
                str = "  ";
            }
            return strBuilder.toString();
        } catch (IOException e) {
            return "CK_PE";
        } finally {
            // Closes the reader on both the success path and the error path. A failure while
            // closing is ignored, so the text already built is still returned.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
