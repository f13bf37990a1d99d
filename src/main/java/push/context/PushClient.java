/*
 * Contract that each push channel client implements: it receives the app context and config, then
 * registers, unregisters, and binds or unbinds an account alias.
 */
package push.context;

import android.content.Context;

import app.push.config.SimplePushConfig;

public interface PushClient {

    /**
     * 初始化
     */
    void initContext(Context context, SimplePushConfig config);

    /**
     * 注册推送
     */
    void register();

    /**
     * 注销推送
     */
    void unRegister();

    /**
     * 绑定账号
     */
    void bindAlias(String alias);

    /**
     * 解绑账号
     */
    void unBindAlias(String alias);
}
