/*
 * Declares a single method, refreshPage, taking no arguments and returning nothing.
 */
package n.z.h0.a.f3.topic;

public interface Refreshable {
    void refreshPage();
}
