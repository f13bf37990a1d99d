/*
 * Wires the cloud configuration SDK into the app: when enabled, init builds a BuckCfg from three
 * adapters and then asks the rolling service to refresh bucket "0". CloudHttpProxy turns the SDK's
 * get requests into calls on a CloudBucketConfigModel, and CloudJsonProxy converts between JSON
 * and CfgSetting with Gson. CloudReporter receives SDK callbacks, logs them and sends MTA
 * key-value reports after a network fetch or an "End" cache read. It also resumes
 * LifecycleDispatcher when an "End" marker is seen. All logging goes through log, which is silent
 * outside debug builds.
 */
package app.cloudconfig2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qqlive.cloudconfig.BuckCfg;
import com.tencent.qqlive.cloudconfig.CloudCfgMgr;
import com.tencent.qqlive.cloudconfig.proxy.HttpCallback;
import com.tencent.qqlive.cloudconfig.proxy.HttpProxy;
import com.tencent.qqlive.cloudconfig.proxy.JsonProxy;
import com.tencent.qqlive.cloudconfig.proxy.ReportProxy;
import com.tencent.qqlive.cloudconfig.service.CfgSetting;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.config.flags.AppContextHolder;

public class CloudConfigHelper {

    public static final String tag = CloudConfigHelper.class.getSimpleName();


    /**
     * Bucket id used for the first refresh that init requests.
     */
    public static final String defaultBucketId = "0";

    /**
     * Does nothing when isEnabled is false; otherwise the manager is initialised with the adapters
     * before a refresh is requested on its rolling service.
     */
    public static void init(boolean isEnabled){

        if (isEnabled){

            BuckCfg buckCfg = new BuckCfg()
                    .setHttpProxy(new CloudHttpProxy())
                    .setJsonProxy(new CloudJsonProxy())
                    .setReporter(new CloudReporter());

            CloudCfgMgr.init(AppContextHolder.getContext(), buckCfg, AppContextHolder.isDebug());

            //执行refresh（）关键方法
            CloudCfgMgr.getRollingService().refresh(defaultBucketId, 1);
        }
    }

    public static class CloudHttpProxy implements HttpProxy {

        public CloudBucketConfigModel fetcher ;

        public CloudHttpProxy() {
            // One fetcher is created per proxy and reused for every get call.
            fetcher = new CloudBucketConfigModel();
        }

        @Override
        public void get(String url, HashMap<String, String> params, HashMap<String, String> header, HttpCallback httpCallback) {
            //向服务端申请配置
            if (null!=params){
                String bucketId = params.get("buckId");
                String version = params.get("version");
                fetcher.requestConfigWithCallback(bucketId,version,httpCallback);
            }else {
                fetcher.requestConfig(httpCallback);
            }
        }

        @Override
        public void post(String url, HashMap<String, String> params, HashMap<String, String> header, HttpCallback httpCallback) {

        }
    }



    public static class CloudJsonProxy implements JsonProxy {
        @Override
        public Object fromJson(String json) {
            // Null or empty input returns null without invoking Gson; anything else is parsed as a
            // CfgSetting, so every JSON this proxy reads is treated as that type.
            if (TextUtils.isEmpty(json)) return null;
            return   new Gson().fromJson(json, CfgSetting.class);
        }

        @Override
        public String toJson(Object object) {
            // A null object yields null rather than the text "null".
            if (null==object) return null;
            return  new Gson().toJson(object);
        }
    }


    public static class CloudReporter extends ReportProxy {

        /**
         * 初始化
         */
        @Override
        public void onInit() {
            log("SDK onInit");
        }

        /**
         * 网络请求适配
         * @param params
         * @param retryCount
         */
        @Override
        public void onNetworkBegin(HashMap<String, String> params, int retryCount) {
            log("onNetworkBegin","params:"+params,"retryCount:"+retryCount);
        }

        /**
         * 网络请求结束
         * @param success
         * @param setting
         * @param retryCount
         */
        @Override
        public void onNetworkFinish(boolean success, Object setting, int retryCount) {
            log("onNetworkFinish","----begin----");
            // Both values start empty so the report is still sent when setting is not a
            // CfgSetting, such as a null setting; only a CfgSetting fills them in.
            String configData = "";
            String version = "";
            if (setting instanceof CfgSetting){
                CfgSetting cfgSetting = (CfgSetting) setting;
                if (null!=cfgSetting.configSetting){
                    configData = new Gson().toJson(cfgSetting.configData);
                }
                version = cfgSetting.version;
            }

            // Sent on every finish regardless of success; success and retryCount reach only the
            // debug log.
            MTAReport.reportKeyValues("app_get_ab_cloud_config",
                    "ab_event_name", "onNetworkFinish",
                    "ab_configData", configData+"",
                    "ab_version", version);

            log("onNetworkFinish","retryCount:"+retryCount,"success:"+success,"setting:"+configData);


        }

        /**
         * 存储版本在本地
         * @param key
         * @param json
         */
        @Override
        public void onWriteCache(String key, String json) {
            log("onWriteCache "+key,"json:"+json);

        }

        /**
         * 读取本地
         * @param key
         * @param json
         */
        @Override
        public void onReadCache(String key, String json) {
            log("onReadCache "+key,"json:"+json);
            // Only the read with key "End" is acted on, and other keys are just logged. An empty
            // json here resumes LifecycleDispatcher. configData and version are reported empty
            // unless the json parses to a CfgSetting with non-null configData.
            if ( TextUtils.equals(key, "End")) {

                if(TextUtils.isEmpty(json)){
                    LifecycleDispatcher.getInstance().resume();
                }

                String configData = "";
                String version = "";
                if (!TextUtils.isEmpty(json)){
                    Gson gson = new Gson();
                    CfgSetting setting = gson.fromJson(json, CfgSetting.class);
                    if (null!=setting){
                        if (null != setting.configData){
                            configData = gson.toJson(setting.configData);
                            version = setting.version;
                        }
                    }
                }

                MTAReport.reportKeyValues("app_get_ab_cloud_config",
                        "ab_event_name", "onReadCache",
                        "ab_configData", configData+"",
                        "ab_version", version);
            }

        }

        @Override
        public void onDeserialize(String json) {
            log("onDeserialize " + json);

            // A deserialize callback carrying exactly "End" also resumes the dispatcher. Resume
            // can therefore be reached from here and from onReadCache, and each call notifies
            // every listener again.
            if (TextUtils.equals(json, "End")) {

                LifecycleDispatcher.getInstance().resume();
            }

        }

        @Override
        public void onSerialize(String json) {
            log("onSerialize " + json);
        }

        @Override
        public void onSaveToMemoryImmidiately(Object setting) {
            // Checks debug before serializing so the Gson work is skipped when log would discard
            // the text anyway.
            if (AppContextHolder.isDebug())
                log("onSaveToMemoryImmidiately", "setting:" + (null!=setting?new Gson().toJson(setting):null));
        }

        @Override
        public void onRefresh(String bucketId, int reason) {
            log("onRefresh", "bucketId:" + bucketId, "reason:"+ reason);

        }


        @Override
        public void onLoopChanged(long loopTime) {
            log("onLoopChanged", "loopTime:" + loopTime);
        }
    }



    /**
     * The tag parameter shadows the class field: it appears only in the header text, while the log
     * tag is always CloudConfigHelper.tag. For example, log("onRefresh", "bucketId:0", "reason:1")
     * emits a dashed onRefresh header, a time line with milliseconds, one line per content item
     * and a trailing blank line.
     */
    public static void log(String tag, String...content){
        if(!AppContextHolder.isDebug()  ) {
            return ;
        }
        StringBuffer sb = new StringBuffer();
        sb.append("-----------").append(tag).append("-----------");
        Date date = new Date();
        sb.append("\ntime:").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(date));
        if(null!= content && content.length>0){
            for (int i = 0; i < content.length; i++) {
                sb.append("\n").append(content[i]);
            }
        }
        sb.append("\n\n");
        LogTools.logInfo2(CloudConfigHelper.tag,sb.toString());
    }
}
