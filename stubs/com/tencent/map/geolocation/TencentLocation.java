// Stand-in for the location SDK's location fix (the served SDK 7.2.5 and 7.2.8 fail the JVM's bytecode verifier, and its locating engine is a dex component loaded at run time): what the callers read of a fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    String getCity();

    String getCityCode();
}
