package app.eventbus.index;

/**
 * Lazily makes one instance with create and hands the same one to every later get.
 */
public abstract class SingletonFactory<T> {

    private volatile T instance;

    public abstract T create(Object... args);

    /**
     * The arguments reach create only on the first call; later calls return the same instance.
     */
    public final T get(Object... args) {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = create(args);
                    instance = result;
                }
            }
        }
        return result;
    }
}
