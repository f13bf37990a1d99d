/*
 * Marker interface with no methods, taken by UploadManager.upload together with string arguments.
 */
package upload.listener;

public interface UploadSource {
}
