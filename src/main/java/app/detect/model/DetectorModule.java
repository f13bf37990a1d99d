/*
 * A named module that processes a ResultHolder and exposes a name-to-index map.
 */
package app.detect.model;

import java.util.HashMap;

public interface DetectorModule {
    HashMap<String, Integer> getIndexMap();

    int process(ResultHolder holder);

    String getModuleName();
}
