/*
 * String constants naming the stages of one network request: the task, DNS, connect, secure
 * connect, redirect, body packing and unpacking, request and response headers and bodies, retry,
 * error and the listener. Each value is its constant's name in camel case starting with a capital,
 * except CONNECTION_ACQUIRED, which starts lowercase.
 */
package app.net.trace;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TraceEventNames {

    public static final String REQUEST_TASK = "RequestTask";
    public static final String DNS = "Dns";
    public static final String CONNECT = "Connect";
    public static final String CONNECTION_ACQUIRED = "connectionAcquired";

    public static final String SECURE_CONNECT = "SecureConnect";
    public static final String REDIRECT = "Redirect";

    public static final String PACKAGE_BODY = "PackageBody";

    public static final String REQUEST_HEADER = "RequestHeader";
    public static final String REQUEST_BODY = "RequestBody";

    public static final String RESPONSE_HEADER = "ResponseHeader";
    public static final String RESPONSE_BODY = "ResponseBody";

    public static final String UN_PACKAGE_BODY = "UnPackageBody";

    public static final String RETRY = "Retry";
    public static final String ERROR = "Error";

    public static final String HTTP_LISTENER = "HttpListener";

    /**
     * The class holds no instance state; the constructor only lets a patch redirector run.
     */
    public TraceEventNames() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10502, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
