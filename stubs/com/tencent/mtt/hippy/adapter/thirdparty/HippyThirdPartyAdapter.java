// Stand-in for the Hippy script engine's third-party adapter base.
package com.tencent.mtt.hippy.adapter.thirdparty;

public abstract class HippyThirdPartyAdapter {
}
