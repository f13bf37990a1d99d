/*
 * Turns the remote JSON shown on DefaultModuleHelper into a TVKModuleInfo for one module and CPU
 * ABI. It checks the status code and module name, takes the update version, and then takes the URL
 * and MD5 from the first module_info entry whose cpu_abi equals the requested architecture.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import com.tencent.qqlive.tvkplayer.moduleupdate.api.TVKModuleInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * module config json parser
 */
public class ModuleConfigParser {

    public static TVKModuleInfo parseModuleInfo(String moduleConfig, String moduleName, String cpuArch) throws Exception {
        TVKModuleInfo tvkModuleInfo = new TVKModuleInfo();

        try {
            JSONObject jsonObject = new JSONObject(moduleConfig);

            // A non-zero ret, a different module_name or no matching ABI each throws a plain
            // Exception, which the JSONException handler below doesn't catch, so it reaches the
            // caller.
            int ret = jsonObject.getInt("ret");
            if (ret != 0) {
                throw new Exception("config.ret=" + ret);
            }

            String configModuleName = jsonObject.getString("module_name");
            if (!configModuleName.equals(moduleName)) {
                throw new Exception("config.c_so_name=" + configModuleName);
            }
            tvkModuleInfo.setModuleName(moduleName);
            tvkModuleInfo.setModuleVersion(jsonObject.getString("update_ver"));

            JSONArray moduleInfos = jsonObject.getJSONArray("module_info");
            int index = 0;
            for (index = 0; index < moduleInfos.length(); ++index) {
                if (moduleInfos.getJSONObject(index).getString("cpu_abi").equals(cpuArch)) {
                    tvkModuleInfo.setArch(cpuArch);
                    tvkModuleInfo.setUrl(moduleInfos.getJSONObject(index).getString("url"));
                    tvkModuleInfo.setMd5(moduleInfos.getJSONObject(index).getString("md5"));
                    break;
                }
            }
            // break leaves index below the length, so equality means no entry matched: with three
            // entries and a match at position 1, index stays 1; with no match it reaches 3.
            if (index == moduleInfos.length()) {
                throw new Exception("not found " + cpuArch + " library.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tvkModuleInfo;
    }
}
