/*
 * Callback taking a result code and response text; the constant isSuccess holds 200.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo;

interface ITVKNetworkResponse {
	public static final int isSuccess = 200; 
	
    void onResponse(int ret, String response);
}
