/*
 * Serves a byte array already in memory as an InputSource, with its size taken from the array
 * length.
 */
package app.image.resource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.image.common.util.Preconditions;

public class ByteArrayInputSource implements InputSource {
    public final byte[] bytes;

    public ByteArrayInputSource(byte[] bytes) {
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public InputStream openStream() throws IOException {
        // Each call gives a fresh stream that starts at position zero over the same array.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public byte[] read() {
        // Returns the stored array itself, so later changes by the caller show in later streams
        // and reads.
        return bytes;
    }

    @Override
    public long size() {
        return bytes.length;
    }

}
