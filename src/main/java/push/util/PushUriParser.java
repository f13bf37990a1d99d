/*
 * Turns a URI's query string into a map of decoded parameters: the raw query is split on &, each
 * pair is cut at its first =, and the key and value are URL-decoded as UTF-8. Malformed pairs are
 * logged and skipped. The constructor and parseParams first consult PatchRedirectCenter under
 * class id 750.
 */
package push.util;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PushUriParser {
    public static final String TAG = "push_uri_parse";

    public PushUriParser() {
        // hot-patch hook: a registered patch takes over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(750, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static Map<String, String> parseParams(Uri uri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(750, (short) 2);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 2, uri);
        }
        Map<String, String> params = new HashMap();
        if (uri == null) {
            return params;
        } else {
            // The encoded form is used so that %26 or %3D inside a value does not split pairs;
            // decoding happens per part afterwards.
            String query = uri.getEncodedQuery();
            if (TextUtils.isEmpty(query)) {
                return params;
            } else {
                String[] pairs = query.split("&");
                int count = pairs.length;

                for (int i = 0; i < count; ++i) {
                    String p = pairs[i];
                    int idx = p.indexOf("=");
                    // idx is -1 when there is no = and 0 when the key is empty ("=x"); both cases
                    // are logged and dropped.
                    if (idx <= 0) {
                        LogTools.dispatchReport("SimpleTracer","push_uri_parse","getParams",
                            uri + ", p:" + p + ", idx:" + idx + ", p.len:" + p.length());
                    } else if (idx < p.length() - 1) {
                        try {
                            String key = URLDecoder.decode(p.substring(0, idx), "UTF-8");
                            String value = URLDecoder.decode(p.substring(idx + 1), "UTF-8");
                            // A repeated key overwrites the earlier value in the HashMap.
                            params.put(key, value);
                        } catch (UnsupportedEncodingException e) {
                            LogTools.dispatchReportWithThrowable("SimpleTracer", "push_uri_parse", "getParams",
                                "URLDecoder#decode error:" + uri.toString(), e);
                        }
                    }
                }

                return params;
            }
        }
    }
}
