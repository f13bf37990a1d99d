// Stand-in for the carrier network SDK's lazy single-instance factory: get() creates the instance on first use and keeps it.
package shark;

public abstract class ComponentFactory<T> {
    private volatile T instance;

    public abstract T create();

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
