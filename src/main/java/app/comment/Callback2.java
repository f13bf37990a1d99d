/*
 * Receives a single result of type T through its one callback method.
 */
package app.comment;

public interface Callback2<T> {

    void onResult(T t);
}
