// Stand-in for the map SDK's search answer base (see com.tencent.lbssearch.TencentSearch): status 0 is "ok".
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
