// Stand-in for the in-house reporting SDK (not served): fills the params an event gets at the moment it is reported.
package com.tencent.qqlive.module.videoreport;

import java.util.Map;

public interface IEventDynamicParams {

    void setEventDynamicParams(String eventName, Map<String, Object> params);

    void setRealtimePublicDynamicParams(Map<String, Object> params);

    void setNonRealtimePublicDynamicParams(Map<String, Object> params);
}
