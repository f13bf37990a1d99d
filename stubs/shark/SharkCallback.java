// Stand-in for the carrier network SDK's callback of a request sent as raw bytes.
package shark;

public interface SharkCallback {
    void onFinish(int seqNo, int cmd, int retCode, int dataRetCode, byte[] response);
}
