/*
 * Declares release(), which RequestData and ResponseData implement by dropping their body bytes.
 */
package app.http.task;

public interface Releasable {
    void release();
}
