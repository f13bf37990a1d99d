/*
 * Sends the SDK's HTTP traffic through HttpURLConnection, using static helpers only: ad XML
 * fetched by GET with retries, report pings sent by GET or as a JSON POST, a properties file, and
 * a config XML fetched by POST and checked against an MD5 header. createUrl builds the query
 * strings that httpGetXml and doPing send; it skips keys already in the URL and can append encoded
 * user data. Both XML readers pass their DocumentBuilderFactory to disableExternalEntities before
 * parsing. No state is kept between calls, and the network methods catch their own errors and
 * return null or false instead of throwing.
 */
package com.tencent.ads.network;

import android.text.TextUtils;

import com.tencent.ads.data.AdHttpRequest;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.service.ReportEvent;
import com.tencent.qqlive.qaduikit.SLog;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class InternetService {

    private static final String TAG = "InternetService";

    /**
     * The private constructor leaves the static methods as the only way to use the class.
     */
    private InternetService() {
    }

    /**
     * HTTP GET XML，失败时最多重试3次
     */
    public static Document httpGetXml(AdHttpRequest request) {
        // Returns null when the request is null, when every attempt fails, or when parsing throws;
        // otherwise it returns the parsed document.
        Document document = null;

        if (request == null) {
            return document;
        }

        String url = request.getUrl();
        String ua = request.getUa();
        boolean needRetryParam = request.isNeedRetryParam();
        int timeout = 0;
        // A positive request timeout wins; otherwise the configured per-request value is scaled by
        // 1000 into milliseconds, e.g. 5 gives 5000 ms, doubled to 10000 ms on a 3G network.
        if (request.getTimeout() > 0) {
 			timeout = request.getTimeout();
 		} else {
 			timeout = (int) (AdConfig.getInstance().getPerTimeout() * 1000);
	        if (SystemUtil.is3G()) {
	            timeout = 2 * timeout;
	        }
 		}

        boolean needRetry = false;
        int count = 0;
        // The query is built once here, so the retry URLs below only add the rt counter to it.
        url = createUrl(url, request.getDataMap(), request.isNeedEncryptData(), request.getReqId());
        SLog.d(TAG, "httpGetXml url: " + url);
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            URL oUrl = new URL(url);
            needRetry = true;
            count = 0;
            // Each failure raises count until it reaches 3, so there are at most four attempts;
            // with needRetryParam they go to url, url&rt=1, url&rt=2 and url&rt=3, and after the
            // fourth failure inputStream stays null so nothing is parsed.
            while (needRetry) {
                try {
                    if (count > 0 && needRetryParam) {
                        oUrl = new URL(url + "&rt=" + count);
                    }
                    connection = (HttpURLConnection) oUrl.openConnection();

                    connection.setInstanceFollowRedirects(true);

                    if (!TextUtils.isEmpty(ua)) {
                        // The caller's ua is appended to the platform's default agent string
                        // rather than replacing it.
                        connection.setRequestProperty("User-Agent", System.getProperty("http.agent") + ua);
                    }

                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Accept", "application/xml");
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);

                    // getInputStream sends the request and throws for an error status, which
                    // counts as a failed attempt and triggers the next retry.
                    inputStream = connection.getInputStream();

                    needRetry = false;
                } catch (Throwable throwable) {
                    if (count < 3) {
                        count++;
                    } else {
                        needRetry = false;
                    }
                }
            }

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            disableExternalEntities(factory);
            DocumentBuilder builder = factory.newDocumentBuilder();

            if (inputStream != null) {
                document = builder.parse(inputStream);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        return document;
    }

    /**
     * 上报
     */
    public static boolean doPing(ReportEvent ping) {
        // A null event returns false; a non-empty JSON body selects a POST to the raw URL without
        // createUrl, otherwise the data map goes into the query string of a GET.
        if (ping == null) {
            return false;
        }

        SLog.d(TAG, "start ping, url:" + ping.getUrl());
        if(!TextUtils.isEmpty(ping.getJson())){
            return doPostPing(ping.getUrl(), ping.getJson());
        }else{
            String url = createUrl(ping.getUrl(), ping.getData(), ping.isNeedEncryptData(), ping.reqId);
            if(!doGetPing(url)){
                // On failure the built URL is stored back into the event, so a later doPing starts
                // from it, and createUrl then skips keys already in that query.
                ping.setUrl(url);
                return false;
            }
        }
        return true;
    }

    /**
     * GET 方式上报
     */
    public static boolean doGetPing(String url) {
        // Without a network it returns false at once, without opening a connection.
        if (!SystemUtil.isNetworkAvailable()) {
            return false;
        }

        boolean isTrue = false;
        HttpURLConnection connection = null;

        try {
            URL oUrl = new URL(url);
            connection = (HttpURLConnection) oUrl.openConnection();

            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);

            int ret = connection.getResponseCode();
            // getResponseCode yields -1 when no valid HTTP status is read, so any status from 0 to
            // 399, redirects included, counts as delivered.
            if (ret > -1 && ret < 400) {
                isTrue = true;
                SLog.d(TAG, "ping " + url + " succeed");
            } else {
                SLog.d(TAG, "ping " + url + " failed");
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            SLog.d(TAG, "ping " + url + " failed");
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        return isTrue;
    }

    /**
     * POST 方式上报json数据
     */
    public static boolean doPostPing(String url, String params) {
        SLog.d(TAG, "doPostPing: "+params);
        if (!SystemUtil.isNetworkAvailable()) {
            return false;
        }

        boolean isTrue = false;
        HttpURLConnection connection = null;

        DataOutputStream outputStream = null;

        try {
            URL oUrl = new URL(url);
            connection = (HttpURLConnection) oUrl.openConnection();

            connection.setInstanceFollowRedirects(true);
            // Only this POST attaches the stored login cookie; the GET ping and getXmlConfig send
            // none.
            String cookie=AdStore.getInstance().getLoginCookie();
            if(!TextUtils.isEmpty(cookie)) {
                connection.setRequestProperty("Cookie", cookie);
            }
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type","application/json");
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);

            connection.setUseCaches(false);
            // setDoOutput must be set before getOutputStream is called, otherwise the body cannot
            // be written.
            connection.setDoOutput(true);

            outputStream = new DataOutputStream(connection.getOutputStream());
            // writeBytes writes one byte per char, keeping only each char's low eight bits.
            outputStream.writeBytes(params);

            connection.connect();

            // Success uses the same 0 to 399 rule as doGetPing.
            int ret = connection.getResponseCode();
            if (ret > -1 && ret < 400) {
                isTrue = true;
                SLog.d(TAG, "ping " + url + params + " succeed");
            } else {
                SLog.d(TAG, "ping " + url + params + " failed");
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            SLog.d(TAG, "ping " + url + params + " failed");
        } finally {
            try {
                if (connection != null) {
                    connection.disconnect();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        return isTrue;
    }

    /**
     * 将参数拼接到url上，需要时附加用户数据
     */
    public static String createUrl(String url, Map<String, String> map, boolean isAddServerUserData, String reqId) {
        // A null URL or map returns the URL untouched, so no '?' is added.
        if (url == null || map == null) {
            return url;
        }

        // 直播请求不带ty参数
        if(map != null && url != null && url.contains("stream.adserver.example")){
            // The key is removed from the caller's own map, so the change is still visible after
            // the call returns.
            if(map.containsKey("ty")){
                map.remove("ty");
            }
        }

        // 设置'?'
        if (!url.contains("?")) {
            url += "?";
        }

        // 设置'&'
        if (!url.endsWith("?") && !url.endsWith("&")) {
            url += "&";
        }

        // 参数
        String urlParams = "";

        // 列表参数，相当于参数key=val&key1=val1
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry == null) {
                    continue;
                }

                String name = entry.getKey();
                String value = "";
                try { // 最好用URLEncoder.encode进行处理下
                    if (entry.getValue() == null) {
                        value = "";
                    } else {
                        value = URLEncoder.encode(entry.getValue(), "UTF-8");
                        // URLEncoder writes spaces as '+', which is replaced so spaces reach the
                        // server as %20.
                        value = value.replace("+", "%20");
                    }
                } catch (Exception exception) {
                }

                // A key already present after '?' or '&' in the URL is not added again, so the
                // URL's own value wins over the map's.
                if (!url.contains("&" + name + "=") && !url.contains("?" + name + "=")) {
                    urlParams += name + "=" + value + "&";
                }
            }
        } catch (Exception exception) {
        }

        // 拼接参数
        String fullUrl = url + urlParams;

        // 附加用户数据
        if (isAddServerUserData) {
            String userData = "";
            try {
                // If getting or encoding the user data throws, the data parameter is still
                // appended, with an empty value.
                String rawData = Utils.getUserData(reqId);
                userData = URLEncoder.encode(rawData, "UTF-8");
                userData = userData.replace("+", "%20");
            } catch (Exception exception) {
            }

            // data is always the last parameter, so it ends without '&' and the trim below leaves
            // it unchanged.
            fullUrl += "data=" + userData;
        }
        
        SLog.v(TAG, "createUrl-->" + fullUrl);
        
        // Drops the '&' left after the last map entry.
        if (fullUrl.endsWith("&")) {			
			return fullUrl.substring(0, fullUrl.length() - 1);
		}
        return fullUrl;
    }

    /**
     * encode Url
     */
    public static String encodeUrl(final String requestUrl) {
        String temp = null;
        try {
            URL url = new URL(requestUrl);
            URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
            url = uri.toURL();
            temp = url.toString();
        } catch (Exception e) {
            e.printStackTrace();
            temp = requestUrl;
        }

        return temp;
    }

    public static Properties getProperties(String configUrl) {
        // Returns null, not an empty Properties, when the URL is malformed or loading fails, so
        // callers must check for null.
        Properties configProperties = new Properties();

        try {
            URL url = new URL(configUrl);
            configProperties.load(url.openStream());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return configProperties;
    }
    /**
     * 获取sdk-xml-check 与实际计算md5对比方式
     *
     * */
    public static Document getXmlConfig(String configUrl, String body) {
        // soid starts empty, so a feedback ping sent before the soid header is read carries an
        // empty id.
        String soid = "";
        Document document = null;
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;

        try {

        	SLog.d(TAG, "configurl: "+configUrl);
            URL oUrl = new URL(configUrl);

            connection = (HttpURLConnection) oUrl.openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            outputStream = new DataOutputStream(connection.getOutputStream());
            outputStream.writeBytes(body);
            connection.connect();

            //获取返回头
            String md5 = connection.getHeaderField("sdk-xml-check");
            soid = connection.getHeaderField("soid");
            AdConfig.getInstance().setSoid(soid);

            String version = connection.getHeaderField("sdk-xml-id-version");
            AdConfig.getInstance().setVersion(version);

            // 读取数据
            inputStream = connection.getInputStream();
            String result = Utils.inputStream2String(inputStream);
            SLog.d(TAG, "config xml: "+result);
            //比较md5
            if(!Utils.toMd5(result).equalsIgnoreCase(md5)){
        		AdPing.doFeedbackPing(soid, 401);
        		return null;
        	}
            
            // The original stream was consumed to compute the MD5, so the body is wrapped again as
            // a UTF-8 stream for parsing.
            inputStream = Utils.string2InputStreamUtf(result);
            
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            disableExternalEntities(documentBuilderFactory);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            if (inputStream != null) {
                SLog.d(TAG, "get config xml succeed.");
                document = documentBuilder.parse(inputStream);
            }
        } catch (SocketTimeoutException e) {
            AdPing.doFeedbackPing(soid, 403);
            document = null;
        } catch (Throwable throwable) {
            AdPing.doFeedbackPing(soid, 402);
            document = null;
        }

        return document;
    }

    // 关闭外部实体解析，不支持的特性忽略
    private static void disableExternalEntities(DocumentBuilderFactory factory) {
        // Each feature is set in its own try, so a parser that rejects one still gets the others
        // turned off.
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (Throwable ignored) {
        }
        try {
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Throwable ignored) {
        }
        try {
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (Throwable ignored) {
        }
    }

}
