/*
 * Converts objects both ways: decode takes raw data plus a content type, and encode yields bytes.
 */
package refresh.ui.api;

public interface ObjectCodec {

    Object decode(Object raw, String contentType);

    byte[] encode(Object raw);
}
