// Stand-in for AETriggerAnalyzer of the camera effects SDK, which is not served: the process-wide registry of the
// classifiers a material's "name-index" triggers name, and the test whether a trigger string is a plain number.
package com.tencent.ttpic.openapi.ttpicmodule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.detect.model.DetectorModule;

public class AETriggerAnalyzer {
    private static final AETriggerAnalyzer INSTANCE = new AETriggerAnalyzer();

    private final Map<String, DetectorModule> classifiers = new ConcurrentHashMap<>();

    public static AETriggerAnalyzer getInstance() {
        return INSTANCE;
    }

    public void addClassifier(String name, DetectorModule module) {
        classifiers.put(name, module);
    }

    /** The classifier registered under name, or null. */
    public DetectorModule getClassifier(String name) {
        return name == null ? null : classifiers.get(name);
    }

    public boolean isInteger(String value) {
        if (value == null) {
            return false;
        }
        try {
            Integer.parseInt(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
