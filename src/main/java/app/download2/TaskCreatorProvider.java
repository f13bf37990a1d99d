/*
 * Singleton provider whose create method builds a DefaultTaskCreator that keeps a reference back
 * to this provider.
 */
package app.download2;

import app.eventbus.index.SingletonFactory;

public final class TaskCreatorProvider extends SingletonFactory<DownloadTaskFactory.TaskCreator> {

    @Override
    public DownloadTaskFactory.TaskCreator create(Object... args) {
        return new DefaultTaskCreator(this);
    }


}
