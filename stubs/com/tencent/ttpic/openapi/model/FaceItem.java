// Stand-in for FaceItem of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.model;

public class FaceItem {
    public int activateTriggerCount;
    public int activateTriggerTotalCount;
    public boolean alwaysTriggered;
    public app.sticker.trigger.CharmRange charmRange;
    public int countTriggerType;
    public double frameDuration;
    public int frames;
    public int playCount;
    public int preTriggerType;
    public int randomGroupNum;
    public java.lang.String triggerType;
    public java.lang.String getTriggerTypeString() { return triggerType; }
}
