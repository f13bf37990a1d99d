package app.download2;

import androidx.annotation.NonNull;

import app.download.task.DownloadTask;
import app.download.task2.HttpDownloadTask;
import app.download.task2.P2pDownloadTask;
import app.download.task2.SystemDownloadTask;

/**
 * Default strategy: no p2p and no system download, so only createHttpTask is reached through
 * createDownloadTask.
 */
public class DefaultTaskCreator implements DownloadTaskFactory.TaskCreator {

    public final TaskCreatorProvider owner;

    /**
     * default not support p2p
     */
    @Override
    public boolean supportsUrl(String url) {
        // Always false, so createDownloadTask never builds a p2p task with this creator.
        return false;
    }

    /**
     * default system download disable
     */
    @Override
    public boolean isSystemDownloadEnabled() {
        // Always false, so submit reaches system tasks only through priority 2.
        return false;
    }

    /**
     * default not support p2p
     */
    @NonNull
    @Override
    public DownloadTask createP2pTask(P2pDownloadTask httpDownloadTask) {
        return null;
    }

    /**
     * create http download task
     *
     * @param httpDownloadTask http task
     */
    @NonNull
    @Override
    public DownloadTask createHttpTask(HttpDownloadTask httpDownloadTask) {
        return new app.media.client.core.download.impl.HttpDownloadTask(httpDownloadTask);
    }

    /**
     * create system download task
     *
     * @param httpDownloadTask the task
     * @return a system task
     */
    @NonNull
    @Override
    public DownloadTask createSystemTask(SystemDownloadTask httpDownloadTask) {
        return new app.download.system.SystemDownloadTask(httpDownloadTask);
    }

    public DefaultTaskCreator(TaskCreatorProvider owner) {
        this.owner = owner;
    }
}
