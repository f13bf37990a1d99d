// Stand-in for IQAdPlayerCapabilityCreator of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public interface IQAdPlayerCapabilityCreator {
    com.tencent.qqlive.playerinterface.IQAdPlayerCapability createPlayerCapability();
}
