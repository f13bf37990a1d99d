/*
 * Supplies a T by handing it to the Callback2 passed to fetch.
 */
package video.offline.download;

public interface ResultProvider<T> {
        void fetch(Callback2<T> resultCallback);
    }
