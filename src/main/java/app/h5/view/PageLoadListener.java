/*
 * Callback for page load progress updates and load completion.
 */
package app.h5.view;

public interface PageLoadListener {

    void loading(int progress);
    void finish();
}
