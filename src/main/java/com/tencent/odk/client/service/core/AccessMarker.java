package com.tencent.odk.client.service.core;

// Marker parameter type for TimeoutTask's two-argument constructor.
public class AccessMarker {
}
