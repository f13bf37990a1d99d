// Stand-in for the carrier network SDK's callback of a request sent as a struct: codes and the decoded answer (null when none).
package shark;

import com.qq.taf.jce.JceStruct;

public interface ResponseCallback {
    void onResponse(int cmd, int retCode, int dataRetCode, JceStruct message);
}
