// Stand-in for the in-house reporting SDK (not served): one event ready to hand to the reporters.
package com.tencent.qqlive.module.videoreport.reportdata;

import java.util.HashMap;
import java.util.Map;

public class FinalData {

    private String eventKey;
    private final Map<String, Object> eventParams = new HashMap<>();

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public String getEventKey() {
        return eventKey;
    }

    public Map<String, Object> getEventParams() {
        return eventParams;
    }

    public void reset() {
        eventKey = null;
        eventParams.clear();
    }

    @Override
    public String toString() {
        return eventKey + " " + eventParams;
    }
}
