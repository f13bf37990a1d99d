/*
 * Returns the bare host name for the LLM service: release builds always get the production host,
 * while other builds get the test host when the kvEnv setting is 1 or 2 and production for any
 * other value.
 */
package search.tab.report;

import app.config.flags.KvConfig;
import app.config.flags.AppContextHolder;

public class LlmHostConfig {
    public static final String PROD_HOST = "llm.yangshipin.cn";
    public static final String TEST_HOST = "test-llm.yangshipin.cn";

    public static String getBaseUrl(){
        if(AppContextHolder.isReleaseBuild()){
            return PROD_HOST;
        }
        int kvEnv = (Integer) KvConfig.kvEnv.get();
        switch (kvEnv){
            case 1:
            case 2:
                return TEST_HOST;
            default:
                return PROD_HOST;
        }
    }
}
