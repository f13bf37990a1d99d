// Stand-in for the carrier network SDK's struct codec: a struct to bytes, and bytes to a new struct of a given type.
package shark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MessageCodec {
    private MessageCodec() {
    }

    public static byte[] encode(JceStruct struct) {
        if (struct == null) {
            return null;
        }
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        struct.writeTo(out);
        return out.toByteArray();
    }

    public static JceStruct decode(byte[] data, JceStruct type) {
        if (data == null || type == null) {
            return null;
        }
        JceStruct struct = type.newInit();
        JceInputStream in = new JceInputStream(data);
        in.setServerEncoding("UTF-8");
        struct.readFrom(in);
        return struct;
    }
}
