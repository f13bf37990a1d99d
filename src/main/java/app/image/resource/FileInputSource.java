/*
 * Serves a file on disk as an InputSource, with equality and hashing keyed on the File, so sources
 * for the same path match in maps and sets.
 */
package app.image.resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

import app.ui.util.FileUtils2;
import app.image.common.util.Preconditions;

public class FileInputSource implements InputSource {

    public final File file;

    @Nullable
    public static FileInputSource fromNullable(File nullPath) {
        // Maps null to null and wraps any other file.
        return nullPath != null ? new FileInputSource(nullPath): null;
    }

    public FileInputSource(File file) {
        this.file = Preconditions.checkNotNull(file);
    }

    @Override
    public InputStream openStream() throws IOException {
        // Each call opens a new stream, which the caller must close.
        return new FileInputStream(file);
    }

    public File getFile() {
        return file;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FileInputSource)) {
            return false;
        }
        FileInputSource vo = (FileInputSource) o;
        // File.equals compares pathnames, not contents, and hashCode below uses the same field.
        return file.equals(vo.file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public byte[] read() throws IOException {
        return FileUtils2.toByteArray(file);
    }

    @Override
    public long size() {
        // File.length gives 0 for a missing file, so this does not signal absence.
        return file.length();
    }
}
