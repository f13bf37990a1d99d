package backend;

import com.qq.taf.jce.JceStruct;
import com.tencent.videolite.android.datamodel.cctvjce.RequestHead;

/** Answers one JCE command of the backend stand-in: the decoded request in, its response struct out. */
public interface Handler {

    /** The response struct of the request's package (XxxResponse for XxxRequest); Refused for an error code in the head. */
    JceStruct handle(JceStruct request, RequestHead head) throws Refused;
}
