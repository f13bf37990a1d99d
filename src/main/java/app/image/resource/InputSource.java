/*
 * Abstraction for image data that can be streamed, read whole, or sized.
 */
package app.image.resource;

import java.io.IOException;
import java.io.InputStream;

/**
 * 输入源
 */
public interface InputSource {

    InputStream openStream() throws IOException;
    byte[] read() throws IOException;
    long size();
}
