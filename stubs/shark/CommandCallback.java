// Stand-in for the carrier network SDK's receiver of a server command push decoded as a struct; its answer (id, cmd, struct) is sent back, null for none.
package shark;

import com.qq.taf.jce.JceStruct;

import dualsim.common.Triple;

public interface CommandCallback {
    Triple<Long, Integer, JceStruct> onCommand(long pushId, int cmd, JceStruct message);
}
