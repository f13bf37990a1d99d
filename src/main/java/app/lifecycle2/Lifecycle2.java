/*
 * Callbacks for the create, resume, pause and destroy stages of a component.
 */
package app.lifecycle2;

public interface Lifecycle2 {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
