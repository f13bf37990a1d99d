/*
 * Copies a ZipEntry's header fields and exposes setMethod as setCompressionMethod.
 */
package app.zip;

import java.util.zip.ZipEntry;

public class ZipEntryHeader extends ZipEntry {

    public ZipEntryHeader(ZipEntry other) {
        super(other);
    }

    public void setCompressionMethod(int method) {
        setMethod(method);
    }
}
