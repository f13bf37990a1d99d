/*
 * Single-method generic callback that receives one result of type T.
 */
package video.offline.download;

public interface Callback2<T> {
        void accept(T result);
    }
