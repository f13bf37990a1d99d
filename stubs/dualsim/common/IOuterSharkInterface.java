// Stand-in for the carrier free-data card SDK's channel to its server, supplied by the host.
package dualsim.common;

public interface IOuterSharkInterface {
    interface ISharkCallBackPro {
        void onFinish(int seqNo, int cmd, int retCode, int dataRetCode, byte[] response);
    }

    interface ISharkPushListenerPro {
        Triple<Long, Integer, byte[]> onRecvPush(int pushSeq, long pushId, int pushCmd, byte[] data);
    }

    String getGuid();

    void sendShark(int cmdId, byte[] data, int flags, ISharkCallBackPro callback);

    void sendShark(int cmdId, byte[] data, int flags, ISharkCallBackPro callback, long timeoutMs);

    void registerSharkPush(int cmdId, int flags, ISharkPushListenerPro listener);

    void unregisterSharkPush(int cmdId);

    void sendSharkPushResult(int pushSeq, long pushId, int pushCmd, byte[] data);
}
