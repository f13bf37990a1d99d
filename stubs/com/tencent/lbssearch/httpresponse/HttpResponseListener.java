// Stand-in for the map SDK's place search listener (see com.tencent.lbssearch.TencentSearch).
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T extends BaseObject> extends com.tencent.map.tools.net.http.HttpResponseListener<T> {
}
