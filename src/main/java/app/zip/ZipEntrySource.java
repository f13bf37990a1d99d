/*
 * Opens a zip file and exposes getInputStream as openStream; those streams are closed when this
 * file closes.
 */
package app.zip;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipEntrySource extends ZipFile {

    public ZipEntrySource(File file) throws IOException {
        super(file);
    }

    public InputStream openStream(ZipEntry entry) throws IOException {
        return getInputStream(entry);
    }
}
