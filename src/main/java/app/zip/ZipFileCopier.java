/*
 * Writes archive entries to a ZipOutputSink in the order beginEntry, write chunks, endEntry. The
 * data comes either from a plain file or from an existing entry read through a ZipEntrySource.
 * Both copy methods stream in 16 KiB chunks and close their input in a finally block. isChildPath
 * checks that an entry name stays inside a target directory.
 */
package app.zip;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ZipFileCopier {
    public static final int bufferSize = 16384;

    // Writes the file as a stored (uncompressed) entry based on a copy of the given header.
    public static void writeFileEntry(ZipEntryHeader header, File source, long offset, ZipOutputSink output) throws IOException {
        // The caller's header is left unchanged: a copy is edited, and a second copy is passed to
        // beginEntry.
        ZipEntryHeader copy = new ZipEntryHeader(header);
        copy.setCompressionMethod(0);
        copy.setCompressedSize(source.length());
        copy.setSize(source.length());
        // The offset argument becomes the entry's time value.
        copy.setTime(offset);
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(source));
            output.beginEntry(new ZipEntryHeader(copy));
            byte[] buffer = new byte[bufferSize];
            while (true) {
                int count = in.read(buffer);
                if (count != -1) {
                    output.write(buffer, 0, count);
                } else {
                    // endEntry runs only after the whole input has been read. If a read or write
                    // throws, the entry is left open and only the input stream is closed.
                    output.endEntry();
                    return;
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    public static void copyEntry(ZipEntrySource source, ZipEntryHeader header, ZipOutputSink output) throws IOException {
        InputStream in = null;
        try {
            in = source.openStream(header);
            output.beginEntry(new ZipEntryHeader(header));
            byte[] buffer = new byte[bufferSize];
            while (true) {
                int count = in.read(buffer);
                if (count != -1) {
                    output.write(buffer, 0, count);
                } else {
                    output.endEntry();
                    return;
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    // True only if the name resolves to a path inside the base directory.
    public static boolean isChildPath(File base, String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        try {
            String basePath = base.getCanonicalPath();
            // Canonical paths resolve ".." and symbolic links, so "../x" gives false. The added
            // separator stops "/base2" from matching "/base". A name such as "." that resolves to
            // the base itself gives false, and an absolute name is checked on its own path.
            return base.toPath().resolve(name).toFile().getCanonicalPath().startsWith(new StringBuilder().append(basePath).append(File.separator).toString());
        } catch (Throwable th) {
            return false;
        }
    }
}
