/*
 * Hands out the TaskCreator used to build download tasks. A static SingletonFactory, set to a
 * TaskCreatorProvider when the class loads, supplies it. Callers always go through getCreator, so
 * replacing creatorProvider changes which creator later calls get.
 */
package app.download2;

import androidx.annotation.NonNull;

import app.eventbus.index.SingletonFactory;
import app.download.task.DownloadTask;
import app.download.task2.HttpDownloadTask;
import app.download.task2.P2pDownloadTask;
import app.download.task2.SystemDownloadTask;

public class DownloadTaskFactory {

    /**
     * Callers query supportsUrl and isSystemDownloadEnabled first and then call the matching
     * create method.
     */
    public interface TaskCreator {
        boolean supportsUrl(String url);

        boolean isSystemDownloadEnabled();

        @NonNull
        DownloadTask createHttpTask(HttpDownloadTask httpDownloadTask);

        @NonNull
        DownloadTask createSystemTask(SystemDownloadTask httpDownloadTask);

        @NonNull
        DownloadTask createP2pTask(P2pDownloadTask p2pDownloadTask);
    }

    /**
     * Public and non-final, so it can be swapped for another provider after the static block has
     * set the default.
     */
    public static SingletonFactory<TaskCreator> creatorProvider;

    static {
        creatorProvider = new TaskCreatorProvider();
    }

    public static TaskCreator getCreator() {
        return creatorProvider.get();
    }
}
