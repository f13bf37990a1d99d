package app.base.executor;

import com.google.gson.Gson;

/**
 * The Gson converter used when no other is given. A text that doesn't parse gives null.
 */
public class DefaultExecutorFactory implements ExecutorFactory {

    public final Gson gson = new Gson();

    @Override
    public <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
