/*
 * Wraps ZipOutputStream so callers open and close each entry through beginEntry and endEntry,
 * which simply call putNextEntry and closeEntry.
 */
package app.zip;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipOutputSink extends ZipOutputStream {

    public ZipOutputSink(OutputStream out) {
        super(out);
    }

    public void beginEntry(ZipEntry entry) throws IOException {
        putNextEntry(entry);
    }

    public void endEntry() throws IOException {
        closeEntry();
    }
}
