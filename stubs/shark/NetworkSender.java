// Stand-in for the carrier network SDK's channel to its server as the SDK's modules see it (what shark.SharkPushBridge implements).
package shark;

import com.qq.taf.jce.JceStruct;

public interface NetworkSender {
    void connect();

    void close();

    String getGuid();

    void provideGuid(GuidCallback callback);

    void sendRaw(int cmdId, byte[] data, int flags, SharkCallback callback);

    void sendRequestWithTimeout(int cmdId, JceStruct request, JceStruct responseType, ResponseCallback callback, long timeout);

    void sendRequest(int cmdId, JceStruct request, JceStruct responseType, int flags, ResponseCallback callback);

    void requestCommand(JceStruct messageType, CommandCallback callback);

    void registerPush(int cmdId, int flags, PushListener listener);

    void unregisterPush(int cmdId);

    void sendPushResult(int pushSeq, long pushId, int pushCmd, byte[] data);
}
