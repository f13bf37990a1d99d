// Stand-in for the in-house reporting SDK (not served): receives each event the SDK reports.
package com.tencent.qqlive.module.videoreport;

import java.util.Map;

public interface IReporter {

    void report(Object target, String eventName, Map<String, Object> params);
}
