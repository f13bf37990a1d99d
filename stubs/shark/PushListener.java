// Stand-in for the carrier network SDK's listener of raw server pushes; its answer (id, cmd, bytes) is sent back, null for none.
package shark;

import dualsim.common.Triple;

public interface PushListener {
    Triple<Long, Integer, byte[]> onRecvPush(int pushSeq, long pushId, int pushCmd, byte[] data);
}
