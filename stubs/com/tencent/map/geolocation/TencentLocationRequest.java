// Stand-in for the location SDK's request options (see TencentLocation): the callers pass none (null), so it holds nothing.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
}
