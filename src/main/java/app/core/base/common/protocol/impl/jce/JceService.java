package app.core.base.common.protocol.impl.jce;

import com.tencent.videolite.android.component.network.api.BadHttpException;
import com.qq.taf.jce.JceStruct;
import com.tencent.videolite.android.datamodel.cctvjce.RequestCommand;

import java.util.Map;

/**
 * What JceHttpPostTask needs from the JCE protocol side: where requests go, how a request object
 * becomes a command, which commands are legal, and which struct class answers a command.
 */
public interface JceService {

    String getDefaultUrl();

    void setUrl(String url);

    String getRequestUrl(Object requestObject);

    /**
     * Package of the request object's struct classes; the response struct is looked up in it.
     */
    String getJceClassPath(Object requestObject) throws BadHttpException;

    RequestCommand createRequestCommand(String traceId, Object requestObject) throws BadHttpException;

    boolean isLegalCmd(int cmdId);

    void fillHeaders(Map<String, String> headers);

    /**
     * Simple class name of the response struct of a command.
     */
    String getResponseClassName(int cmdId);

    void onResponse(JceStruct response);
}
