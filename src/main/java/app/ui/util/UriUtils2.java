/*
 * Converts between URL query strings, Bundles, Maps and Android Uri objects, and pulls a width and
 * height, a file extension or a resource URI out of strings. The query parsers split on & and at
 * the first =, URL-decode values as UTF-8, log and skip pairs that fail to decode, and let a later
 * duplicate name overwrite an earlier one. Some methods encode or decode while others pass text
 * through as is, so callers must know which form a string is in. The members up to
 * getFileExtension first ask PatchRedirectCenter for a redirector and return its result when one
 * exists.
 */
package app.ui.util;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.common.AppHolder;

/**
 * <p>
 * URL工具方法集合, 在使用该类中的方法时, 请注意URL或者其中的参数是否已经经过编码
 * </p>
 */
public class UriUtils2 {

    public UriUtils2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 将Bundle参数转换成Map对象
     * 
     * @param bundle 参数对象
     * @return 转换为Map的参数对象
     */
    public static Map<String, String> bundleToStringMap(Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 9);
        if (redirector != null) {
            return (Map<String, String>) redirector.redirect((short) 9, bundle);
        }
        if (bundle == null) {
            return null;
        }
        Map<String, String> tmap = new HashMap<>();
        // Only String values are kept; values of other types and null values are dropped. A null
        // bundle gives null and an empty one gives an empty map.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                tmap.put(key, (String) value);
            }
        }
        return tmap;
    }

    /**
     * 将参数按照URL参数规则转换成Map对象
     * 
     * @param parameters URL参数字符串
     * @return 转换为Map的参数对象
     */
    public static Map<String, String> parseParamsToMap(String parameters) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 10);
        if (redirector != null) {
            return (Map<String, String>) redirector.redirect((short) 10, parameters);
        }
        if (TextUtils.isEmpty(parameters)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        // Null or empty input has already returned null. Each pair splits at its first =, so a=b=c
        // gives a mapped to b=c, and only the value is decoded, not the name.
        String[] splitLs = parameters.split("&");
        // For a=1&b=&=c&d=%20x the result maps a to 1 and d to a space followed by x; b and the
        // nameless pair are skipped.
        for (String splitL : splitLs) {
            int splitIndex = splitL.indexOf("=");
            // 参数名和参数值都不能为空
            if (splitIndex > 0 && splitIndex < splitL.length() - 1) {
                // A pair that fails to decode, such as one with a broken % escape, is logged and
                // left out while the other pairs are still parsed.
                try {
                    params.put(splitL.substring(0, splitIndex),
                            URLDecoder.decode(splitL.substring(splitIndex + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    LogTools.logTraceError("SimpleTracer", "UriUtils.convertImpressionParamsToMap",
                            "getParams", "impression Decoder#decode reportParams = "
                                    + parameters + " error:", e);
                } catch (IllegalArgumentException e) {
                    LogTools.logTraceError("SimpleTracer", "UriUtils.convertImpressionParamsToMap",
                            "getParams", "impression Decoder#decode reportParams = "
                                    + parameters + " error:", e);
                } catch (Exception e) {
                    LogTools.logTraceError("SimpleTracer", "UriUtils.convertImpressionParamsToMap",
                            "getParams", "impression Decoder#decode reportParams = "
                                    + parameters + " error:", e);
                }
            }

        }
        return params;
    }


    /**
     * 获取资源 URI
     * 
     * @param resId 资源 ID
     * @return 资源的 android.resource URI
     */
    public static String getResourceUri(int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, new Object[]{Integer.valueOf(resId)});
        }
        String uri = "android.resource://" + AppHolder.provide().getPackageName() + "/" + resId;
        return uri;
    }

    /**
     * 从URI查询参数ysp_height中解析高度; 解析失败时返回0
     * 
     * @param vUri 图片 URI
     * @return 高度
     */
    public static int getYspHeight(String vUri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, vUri);
        }
        return parseYspSize(vUri)[1];
    }

    /**
     * 从URI查询参数ysp_width和ysp_height中解析宽高; 解析失败时均为0
     *
     * @param vUri 图片 URI
     * @return [宽度, 高度]
     */
    public static int[] parseYspSize(String vUri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 3);
        if (redirector != null) {
            return (int[]) redirector.redirect((short) 3, vUri);
        }
        // A fresh zero array is returned for empty input, for a URI with no ?, and for any
        // failure.
        int[] yspSize = new int[2];
        if (TextUtils.isEmpty(vUri)) {
            return yspSize;
        }
        try {
            // Without a ? the split gives a single element and parts[1] throws, which the catch
            // turns into [0, 0].
            String[] parts = vUri.split("\\?");
            String[] params = parts[1].split("&");
            for (String param : params) {
                // Matching uses contains rather than an exact key, and later matches overwrite
                // earlier ones; x.jpg?ysp_width=640&ysp_height=360 gives [640, 360].
                if (param.contains("ysp_width")) {
                    yspSize[0] = Integer.parseInt(param.split("=")[1]);
                }
                if (param.contains("ysp_height")) {
                    yspSize[1] = Integer.parseInt(param.split("=")[1]);
                }
            }
            return yspSize;
        } catch (Exception e) {
            // One number that fails to parse discards both values, even one that was already
            // parsed.
            return new int[2];
        }
    }

    /**
     * 从URI查询参数ysp_width中解析宽度; 解析失败时返回0
     * 
     * @param vUri 图片 URI
     * @return 宽度
     */
    public static int getYspWidth(String vUri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, vUri);
        }
        return parseYspSize(vUri)[0];
    }


    /**
     * 获取查询参数对应的值
     *
     * @param url 链接
     * @param name 参数 Key
     * @return 参数对应的 Value
     */
    public static String getQueryValue(String url, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, url, name);
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String value = "";
        // With no ?, indexOf gives -1, so the whole url is treated as the query.
        String query = url.substring(url.indexOf("?") + 1);
        String[] items = query.split("&");
        for (String item : items) {
            // The first item that contains name anywhere is taken, and its value is returned
            // without URL decoding; when nothing matches the result is the empty string.
            if (item.contains(name)) {
                value = item.replace(name + "=", "");
                break;
            }
        }
        return value;
    }

    /**
     * 解析 url中得查询参数
     * 
     * @param url 链接
     * @return 查询 Map
     */
    @NonNull
    public static Map<String, String> getQueryParams(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 7);
        if (redirector != null) {
            return (Map<String, String>) redirector.redirect((short) 7, url);
        }
        if (TextUtils.isEmpty(url)) {
            return new HashMap<>();
        }
        // A non-empty url needs a ? with text after it; otherwise split yields a single element
        // and index 1 throws. When parseUrlQuery returns null for an empty query, this returns an
        // empty map instead.
        Map<String, String> map = parseUrlQuery(url.split("\\?")[1]);
        return map == null ? new HashMap<>() : map;
    }

    /**
     * 构建查询字符串
     * 
     * @param params 查询 Map
     * @return 查询字符串
     */
    public static String buildQueryString(Map<String, String> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, params);
        }
        StringBuilder paramsRes = new StringBuilder();
        if (null != params) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Keys and values are written as given, without encoding, in the map's iteration
                // order; a null value is written as the text null.
                paramsRes.append(key).append("=").append(value).append("&");
            }
            // Drops the trailing &, so a map holding a mapped to 1 gives a=1; a null or empty map
            // gives the empty string.
            if (paramsRes.length() > 0) {
                paramsRes.deleteCharAt(paramsRes.length() - 1);
            }
        }
        return paramsRes.toString();
    }

    /**
     * @description: 根据查询字符串构建map
     * @param url 查询字符串
     * @return 构建的map
     */
    public static Map<String, String> parseUrlQuery(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 8);
        if (redirector != null) {
            return (Map<String, String>) redirector.redirect((short) 8, url);
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        // Expects only the query text, without the ?, which is the form getQueryParams passes in;
        // null or empty input has already returned null.
        String[] splitLs = url.split("&");
        for (String splitL : splitLs) {
            int splitIndex = splitL.indexOf("=");
            // 参数名和参数值都不能为空
            if (splitIndex > 0 && splitIndex < splitL.length() - 1) {
                // A pair that fails to decode is logged together with the whole input, then
                // skipped.
                try {
                    params.put(splitL.substring(0, splitIndex),
                            URLDecoder.decode(splitL.substring(splitIndex + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    LogTools.logTraceError("SimpleTracer", "UriUtils.urlToMap", "getParams",
                            "url = " + url + " error:", e);
                } catch (IllegalArgumentException e) {
                    LogTools.logTraceError("SimpleTracer", "UriUtils.urlToMap", "getParams",
                            "url = " + url + " error:", e);
                } catch (Exception e) {
                    LogTools.logTraceError("SimpleTracer", "UriUtils.urlToMap", "getParams",
                            "url = " + url + " error:", e);
                }
            }

        }
        return params;
    }

    public static String getFileExtension(@Nullable String uriStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11702, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, uriStr);
        }
        String extension = "";
        if (uriStr == null) {
            return "";
        }
        // Uri.parse separates out the query and fragment, so getPath holds only the path; a null
        // path leaves the result empty.
        String path = Uri.parse(uriStr).getPath();
        if (path != null) {
            int dotPos = path.lastIndexOf('.');
            if (dotPos > Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) && dotPos < path.length() - 1) {
                extension = path.substring(dotPos + 1).toLowerCase();
                // Any ? left inside the extension is cut off together with everything after it.
                int paramsIndex = extension.indexOf('?');
                if (paramsIndex != -1) {
                    extension = extension.substring(0, paramsIndex);
                }
            }
        }
        return extension;
    }

    /**
     * UTF-8 URL encoding; null gives "", and the text is kept as it is if it cannot be encoded.
     */
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder writes a space as +, so a b becomes a+b.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    /**
     * UTF-8 URL decoding; null gives "", and the text is kept as it is if it cannot be decoded.
     */
    public static String decode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // URLDecoder reads + as a space, and a broken % escape throws
            // IllegalArgumentException, in which case the input comes back unchanged.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    /**
     * The query parameters of the uri, the first value of each name.
     */
    @NonNull
    public static Map<String, String> getQueryParams(Uri uri) {
        Map<String, String> params = new HashMap<>();
        // Opaque URIs such as mailto:x are skipped because Uri's query getters throw for them; a
        // null uri also gives an empty map.
        if (uri == null || uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            // getQueryParameter gives the first decoded value of a repeated name.
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /**
     * The url with each param appended to its query ("?" or "&" as needed), values URL-encoded.
     */
    public static String appendParams(String url, Map<String, String> params) {
        // A null url, a null map or an empty map returns url itself.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        // The first separator depends on whether url already has a ?: a?x=1 with y mapped to a b
        // gives a?x=1&y=a+b, while plain a gives a?y=a+b.
        char sep = url.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Only values go through encode, so a null value becomes an empty value; keys are
            // appended as given.
            builder.append(sep).append(entry.getKey()).append('=').append(encode(entry.getValue()));
            sep = '&';
        }
        return builder.toString();
    }
}
