// Stand-in for QueueInfo of the player/view module SDK, which is not served: the playback queue state carried by an error.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.error;

public class QueueInfo {
    private boolean haveVoice;
    private int queueStatus;
    private int queueNumber;
    private String sessionKey;
    private boolean vipCanJump;

    public void setHaveVoice(boolean haveVoice) { this.haveVoice = haveVoice; }
    public void setQueueStatus(int queueStatus) { this.queueStatus = queueStatus; }
    public void setQueueNumber(int queueNumber) { this.queueNumber = queueNumber; }
    public void setSessionKey(String sessionKey) { this.sessionKey = sessionKey; }
    public void setVipCanJump(boolean vipCanJump) { this.vipCanJump = vipCanJump; }
}
