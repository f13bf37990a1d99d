// Stand-in for the pay SDK's result: code, inner code, message, app metadata and pay method.
package com.quadripay.api;

public class QPResponseInfo {
    public int resultCode;
    public String innerCode;
    public String resultMsg;
    public String appMetadata;
    public String payMethod;
}
