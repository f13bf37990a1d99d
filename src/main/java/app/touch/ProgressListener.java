/*
 * Callback receiving an id, two floats and two integer counts.
 */
package app.touch;

public interface ProgressListener {
    void onProgress(int id, float position, float length, int nitems, int total);
}
