/*
 * Declares a single refresh callback for anything that can reload its content.
 */
package app.livecomment;

public interface Refreshable {

    void refresh();
}
