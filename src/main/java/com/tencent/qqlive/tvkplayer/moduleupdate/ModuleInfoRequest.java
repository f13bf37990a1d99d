/*
 * Fetches a module's update configuration from the backend. requestModuleInfo checks its four
 * strings, builds the config URL and fetches it through requestWithRetry. It then reads the JSON
 * reply, rejects any nonzero "ret", extracts the data payload and hands it, with arch and
 * sdkVersion, to ModuleConfigParser. The Context given at construction is used only to build the
 * URL.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.moduleupdate.api.TVKModuleInfo;
import com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.tools.utils.HttpProcessorProvider;
import com.tencent.qqlive.tvkplayer.tools.utils.JsonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取模块更新的后台配置
 * */
public class ModuleInfoRequest {

    public Context context;

    public ModuleInfoRequest(@NonNull Context context) {
        this.context = context;
    }


    /**
     * True when any of the four strings is null or empty, since TextUtils.isEmpty treats both
     * alike.
     */
    private boolean areParamsMissing(
            @NonNull String currentVersion, @NonNull String arch, @NonNull String moduleName,
            @NonNull String sdkVersion){

        return TextUtils.isEmpty(currentVersion)
                || TextUtils.isEmpty(arch)
                || TextUtils.isEmpty(moduleName)
                || TextUtils.isEmpty(sdkVersion);
    }

    // 请求模块更新配置
    public TVKModuleInfo requestModuleInfo(@NonNull String currentVersion,
                                           @NonNull String arch,
                                           @NonNull String moduleName,
                                           @NonNull String sdkVersion) throws Exception {

        // The message lists the values as current version, SDK version, arch, module name, which
        // is not the parameter order.
        if(this.areParamsMissing(currentVersion, arch, moduleName,sdkVersion)){
            throw new IllegalArgumentException(currentVersion + "," + sdkVersion +"," + arch + "," +moduleName);
        }
        ModuleUpdateUrlBuilder builder = new ModuleUpdateUrlBuilder(context);
        String url = builder.buildModuleConfigUrl(currentVersion, arch,moduleName);
        LogUtil.i("TPModuleU[TVKModuleInfoRequest]", "module request url:" + url);
        ITVKHttpProcessor.HttpResponse2 response = requestWithRetry(url, null);

        // A null here means both attempts failed or returned nothing, and that case throws; a
        // malformed body is caught below and yields null instead.
        if(null == response){
            throw new Exception("module config request err.");
        }
        String strBody = null;

        try {
            strBody = new String(response.getData(), Charset.forName("UTF-8"));
            LogUtil.i("TPModuleU[TVKModuleInfoRequest]", "module response:" + strBody);
             JSONObject jsonBody = new JSONObject(strBody);
             // getInt throws JSONException when "ret" is missing, which lands in the catch below
             // and makes the method return null rather than throw.
             int ret = jsonBody.getInt("ret");
             if(ret != 0){
                 throw new Exception("wu ji code=" + ret);
             }
            String module = JsonUtils.getDataPayload(jsonBody);
            LogUtil.i("TPModuleU[TVKModuleInfoRequest]", "wuji config:" + module);
             return ModuleConfigParser.parseModuleInfo(module,arch,sdkVersion);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Makes up to two synchronous requests, passing 5000 as the third argument, and returns the
     * first non-null response. An IOException only moves on to the next attempt; other exceptions
     * escape to the caller. The incoming response argument is only what comes back if every
     * attempt fails.
     */
    private ITVKHttpProcessor.HttpResponse2 requestWithRetry(String url, ITVKHttpProcessor.HttpResponse2 response) {
        for(int i = 0; i < 2; i++){// 最多尝试2次
            try {
                response =
                        HttpProcessorProvider.getHttpProcessor()
                                .requestSync(url, null, 5000);
                if(null != response){
                    return response;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response;
    }
}
