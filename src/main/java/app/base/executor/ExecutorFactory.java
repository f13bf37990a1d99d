package app.base.executor;

/**
 * Turns objects into JSON text and back; the KV store, the router and the push storage are handed
 * one at start-up.
 */
public interface ExecutorFactory {

    <T> T fromJson(String json, Class<T> clazz);

    String toJson(Object object);
}
