package app.core.factory;

/**
 * Makes objects of type T on demand.
 */
public interface ObjectFactory<T> {
    T get();
}
