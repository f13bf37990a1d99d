/*
 * Runs one blocking HTTP request with HttpURLConnection and keeps the outcome in the instance.
 * send() appends the parameter map to the URL as a query string and opens the connection with the
 * constructor's timeouts. Redirect and error statuses map to internal codes; any other status
 * leads to the whole body being read. retCode(), isSuccess(), requestUrl() and response() then
 * read the stored results, so they only mean something after send().
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo;

import android.text.TextUtils;

import com.tencent.qqlive.moduleupdate.a.e;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

public class TVKBaseHttpRequest  {
	
    private int http_connectTimeout = 3000; //请求连接 的超时时间
    private int http_readTimeout = 3000;  //请求readHtml 的超时时间。
	
	private String _requestUrl = ""; //发送的request
	private String _response = ""; //response body
	private int    _ret = 0;
	
	/**
	 * Both values are milliseconds, as HttpURLConnection expects; this is the only constructor, so
	 * the 3000 defaults above are always replaced.
	 */
	public TVKBaseHttpRequest(int connTimeout,int readTimeout){
	    http_connectTimeout = connTimeout;
	    http_readTimeout = readTimeout;
	}
	
	public String requestUrl() { return _requestUrl; } 
    public String response() { return _response; }
    
    /**
     * Blocks the calling thread for the whole exchange; params must be non-null, because its keys
     * are read before the try and a null map throws out of send().
     */
    public void send(String method, String url,  Map<String,String> params){  
		_ret = _sendRequest(method, url, params);
    }

	/**
	 * Only exactly 200 counts; a 204 is stored as 204 and gives false, as does the initial 0
	 * before any send.
	 */
	public boolean isSuccess(){ return _ret == 200; }
    public int retCode() { return _ret; }
	
	// returns the HTTP status on success, otherwise an internal error code
	private int _sendRequest(String method, String url,  Map<String,String> params){
		 
		// Returns 2 without any network call; _requestUrl and _response keep their earlier values.
		if(TextUtils.isEmpty(url))return 2;

		
		Iterator<String> it1 = params.keySet().iterator();   
		int n = 0;		
		while (it1.hasNext()) {
			String key = it1.next();
            if(n==0){
                url = url +"?" +key + "=" + params.get(key);
                ++n;
            }else {
                url = url + "&" + key + "=" + params.get(key);
            }
		}
		// Stored before connecting, so requestUrl() shows the attempted URL even when the request
		// then fails.
		_requestUrl = url; //记录下发送的url

		try {

			URL httpUrl = new URL(url);
			JoinPoint joinPoint = Factory.makeJP(methodCallJoinPoint, this, httpUrl);
			com.tencent.videolite.android.a.a_2.a().a(joinPoint);
			HttpURLConnection httpUrlConnection = (HttpURLConnection) httpUrl.openConnection();
			httpUrlConnection.setConnectTimeout(http_connectTimeout);
			httpUrlConnection.setReadTimeout(http_readTimeout);
			httpUrlConnection.setRequestMethod(method);
			httpUrlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");

			if (httpUrlConnection == null) {
				return 4097;
			}

			int respondCode = httpUrlConnection.getResponseCode();
			// 302 is tested first so it gets its own code 4101; other 3xx give 4102, 404 gives
			// 4103, other 4xx give 4104, 500 to 598 give 4105, and none of these read the body.
			if (302 == respondCode) {
				return 4101;
			} else if (respondCode >= 300 && respondCode < 400) {
				return 4102;
			} else if (respondCode == 404) {
				return 4103;
			} else if (respondCode >= 400 && respondCode < 500) {
				return 4104;
			} else if (respondCode >= 500 && respondCode < 599) {
				return 4105;
			}


			InputStream inStrm = httpUrlConnection.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inStrm));
			StringBuffer bfr = new StringBuffer();
			String line;
			// Lines are joined without separators, so line breaks in the body are dropped.
			while ((line = reader.readLine()) != null) {
				bfr.append(line);
			}
			// Set only here, so response() keeps the last body that was read in full.
			_response = bfr.toString();

			httpUrlConnection.disconnect();

			return respondCode;

		}catch (IOException ioe) {
			// Malformed URLs, timeouts and stream errors all arrive as IOException and map to 277.
			e.a(FILENAME, 0, 6, "ModuleUpdate", "TVKBaseHttpRequest(): has IOException :"+ioe.toString()+" url:"+url);
			return 277;
		}catch (Throwable t){
			// Any other failure also maps to 277; only the log tells the two cases apart.
			e.a(FILENAME, 0, 6, "ModuleUpdate", "TVKBaseHttpRequest(): has Throwable :"+t.toString()+" url:"+url);
			return 277;
		}
	}





    private static final String FILENAME = "TVKBaseHttpRequest.java";
    private static JoinPoint.StaticPart methodCallJoinPoint;

    /**
     * Runs once from the static block and fills methodCallJoinPoint, the openConnection call
     * description used in _sendRequest; the field has no initializer, so this value is not
     * overwritten.
     */
    private static void preClinit() {
        Factory factory = new Factory("TVKBaseHttpRequest.java", TVKBaseHttpRequest.class);
        methodCallJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "openConnection", "java.net.URL", "", "", "java.io.IOException", "java.net.URLConnection"), 77);
    }

    static {
        preClinit();
    }

}
