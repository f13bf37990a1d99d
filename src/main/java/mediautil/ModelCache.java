/*
 * Static map of models by id; null ids are ignored and a repeated id replaces the earlier model.
 */
package mediautil;

import com.tencent.ttpic.model.ar;

import java.util.HashMap;

/**
 * Cache for AR model
 */

public class ModelCache {
    public static HashMap<String, ar> models = new HashMap<>();

    public static void putModel(String id, ar model) {
        if (id != null) {
            models.put(id, model);
        }
    }
}
