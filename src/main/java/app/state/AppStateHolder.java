package app.state;

import app.dlna.ContextHolder;
import app.eventbus.index.SingletonFactory;

/**
 * Process-wide holder of the application context; UIProcApplication sets it at start.
 */
public class AppStateHolder extends ContextHolder<Object> {
    public static final SingletonFactory<AppStateHolder> factory = new SingletonFactory<AppStateHolder>() {
        @Override
        public AppStateHolder create(Object... args) {
            return new AppStateHolder();
        }
    };

    public static AppStateHolder getInstance() {
        return factory.get();
    }
}
